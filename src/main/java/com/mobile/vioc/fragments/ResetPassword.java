/*
 * Lets a user enter a temporary password for the email passed in the fragment arguments, and
 * exchanges it for an auth token. `onCreateView` inflates the layout, creates a progress dialog,
 * reads the email, wires the validate and back controls and records screen analytics. `onClick`
 * checks the entry through FormValidation, which reports through `formValidationTempCallBack`, and
 * calls `resetPassword` only when the check passes. `resetPassword` sends the email and password
 * through the login service. `resetPasswordCallBack` closes the dialog, then either shows a
 * service error or stores the email and replaces the content frame with CreateNewPasswordFragment
 * carrying the token.
 */
package com.mobile.vioc.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.vioc.R;
import com.mobile.vioc.common.callbacks.RetrofitCallBack;
import com.mobile.vioc.common.callbacks.ValidationCallBack;
import com.mobile.vioc.common.exception.BaseException;
import com.mobile.vioc.network.services.UserProfileServices;
import com.mobile.vioc.ui.model.LoginModel;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.Constants;
import com.mobile.vioc.utils.FCMAnalytics;
import com.mobile.vioc.utils.FormValidation;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;
import com.urbanairship.UAirship;

import retrofit2.Call;
import retrofit2.Response;

public class ResetPassword extends Fragment implements View.OnClickListener {

    private static final String TAG = "ResetPassword";
    private TextInputLayout mTilTempPwd;
    private EditText mEditTempPass;
    private TextView tvPwdError;
    private TextView txtServiceError;
    /**
     * Read from the "email" argument and left null when no arguments were given; it is sent as the
     * login email and saved in lower case on success.
     */
    private String email;
    private LinearLayout reltempPwdError;
    private View fragmentView;
    /**
     * Progress dialog created once in `onCreateView`, shown before each request and dismissed in
     * both callback paths.
     */
    private Dialog dialog;
    /**
     * Kept from `onCreateView` so that `resetPassword` can hide the keyboard before sending.
     */
    private InputMethodManager imm;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; input
     * arrives through the arguments Bundle instead.
     */
    public ResetPassword() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressWarnings("unused")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Setup errors are logged, not rethrown, and whatever view was built so far is still
        // returned.
        try {
            fragmentView = inflater.inflate(R.layout.fragment_reset_password, container, false);
            dialog = CommonUtils.showDialog(getContext(),
                    CommonUtils.ScreenName.REST.toString());
            CommonUtils.statusBarColor(requireActivity(), R.color.white);

            Bundle bundle = this.getArguments();
            if (bundle != null) {
                email = bundle.getString("email");
            }
            imm = (InputMethodManager) requireActivity().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            TextView validatePwd = fragmentView.findViewById(R.id.txt_validate_password);
            tvPwdError = fragmentView.findViewById(R.id.tv_temp_password_error);
            txtServiceError = fragmentView.findViewById(R.id.txt_service_error);
            mEditTempPass = fragmentView.findViewById(R.id.edit_temp_pwd);
            RelativeLayout reset_pwd_back_button = fragmentView.findViewById(R.id.reset_pwd_back_rl);
            reltempPwdError = fragmentView.findViewById(R.id.rel_temppassword_error);
            mTilTempPwd = fragmentView.findViewById(R.id.temppasswordWrapper);

            // Touching the field switches the window to pan mode so the keyboard does not resize
            // the layout, and clears the previous error styling. Returning false lets the touch
            // still reach the EditText, so it gains focus and places the cursor.
            mEditTempPass.setOnTouchListener((v, event) -> {
                requireActivity().getWindow().
                        setSoftInputMode(WindowManager.
                                LayoutParams.SOFT_INPUT_ADJUST_PAN);
                tvPwdError.setVisibility(View.GONE);
                mEditTempPass.setBackground(ContextCompat.
                        getDrawable(requireActivity(), R.drawable.edittext_normal));
                return false;
            });
            validatePwd.setOnClickListener(this);
            reset_pwd_back_button.setOnClickListener(this);
            // `getContext` is cast to Activity, so this relies on the fragment being attached to
            // an Activity.
            FCMAnalytics.screenNameTrack((Activity) getContext(),
                    "Temporary Password OTP Screen",
                    ((Activity) getContext()).getClass());
            UAirship.shared().getAnalytics().
                    trackScreen("Temporary Password OTP Screen");
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }

        return fragmentView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_validate_password) {
            String tempfinal = mEditTempPass.getText()
                    .toString().trim();
            // `validateTemporaryPassword` returns the verdict and also reports it through
            // `formValidationTempCallBack`, which updates the error views; the request is sent
            // only when it returns true.
            if (FormValidation.getInstance(requireActivity()).
                    validateTemporaryPassword(tempfinal, mTilTempPwd,
                            mEditTempPass, tvPwdError,
                            formValidationTempCallBack))
                resetPassword(tempfinal);
        } else if (id == R.id.reset_pwd_back_rl) {
            // Goes back to the previous screen by popping the fragment back stack.
            getFragmentManager().popBackStack();
        }
    }

    public void resetPassword(String tempfinal) {
        // The keyboard is hidden first, even when there turns out to be no network.
        imm.hideSoftInputFromWindow(mEditTempPass.getWindowToken(), 0);
        LoginModel mLoginModel;
        // With no connection, no request is sent and the dialog is never shown; the user sees only
        // the connectivity alert.
        if (CommonUtils.isConnected(getContext())) {
            dialog.show();
            mLoginModel = new LoginModel();
            mLoginModel.setPassword(tempfinal);
            mLoginModel.setEmail(email);
            try {
                // The temporary password is submitted through the regular login call, and its
                // reply arrives in `resetPasswordCallBack`.
                UserProfileServices.getInstance().userLogin
                        (getContext(), mLoginModel, resetPasswordCallBack);
            } catch (BaseException e) {
                LOG.e(TAG, "Error: ", e);
            }
        } else {
            CommonUtils.showNoNetworkConnectivityAlert(requireActivity());
        }
    }

    /**
     * Success hides every error view and clears the message; failure shows the message in the
     * TextView it is given and turns the field text and background red.
     */
    private final ValidationCallBack formValidationTempCallBack = new ValidationCallBack() {
        @Override
        public void onSuccess(TextInputLayout lay, EditText editText, TextView tv) {
            lay.setErrorEnabled(false);
            lay.setHintEnabled(true);
            reltempPwdError.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            tv.setText("");
            txtServiceError.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(TextInputLayout lay, EditText editText, TextView tv, String alertMessage) {
            lay.setHintEnabled(false);
            lay.setErrorEnabled(false);
            reltempPwdError.setVisibility(View.VISIBLE);
            txtServiceError.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            tv.setText(alertMessage);
            editText.setTextColor(ContextCompat.
                    getColor(requireActivity(), R.color.red_color_btn));
            editText.setBackground(ContextCompat.
                    getDrawable(requireActivity(), R.drawable.edittext_red_bg));
        }
    };

    /**
     * Handles the login reply, whose String body holds the auth token.
     */
    private final RetrofitCallBack<String> resetPasswordCallBack = new RetrofitCallBack<String>() {

        @Override
        public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
            try {
                // Dismissed before the `isAdded` check so that the dialog closes even when nothing
                // else is shown.
                dialog.dismiss();
            } catch (Exception e) {
                LOG.e(TAG, "Error: ", e);
            }
            // After the user has left the screen, there is nothing to show the answer on.
            if (!isAdded()) {
                return;
            }
            if (response.isSuccessful()) {
                // The body carries the auth token, so it is not logged
                LOG.i("test", "onsucess---" + ">");
                // Shows the same service error and failed analytics event as the unsuccessful
                // branch below.
                if (response.code() == 400) {
                    mTilTempPwd.setHintEnabled(false);
                    txtServiceError.setVisibility(View.VISIBLE);
                    txtServiceError.setText(getString(R.string.temp_password_service_error));
                    FCMAnalytics.onLoginEvent(getContext(), "ResetTemporaryPassword", "vRegfrgtpsswrdEvent", "Submit", "Failed", "");
                } else {
                    FCMAnalytics.onLoginEvent(getContext(), "ResetTemporaryPassword", "vRegfrgtpsswrdEvent", "Submit", "Success", "");
                    txtServiceError.setVisibility(View.GONE);

                    // `returnTokenFromJson` pulls the token out of the body; it is handed to the
                    // next screen under the key from Constants, not kept here.
                    String authToken = CommonUtils.returnTokenFromJson(response.body());
                    try {
                        // The email is stored in lower case before navigating; any exception in
                        // this block is logged and leaves the user on this screen.
                        PreferenceManager.EMAILID.setStringValue(getContext(), email.toLowerCase());
                        CreateNewPasswordFragment newPWDFragment = new CreateNewPasswordFragment();
                        Bundle args = new Bundle();
                        args.putBoolean("activity", false);
                        args.putString(Constants.getInstance().getAuthToken(), authToken);
                        newPWDFragment.setArguments(args);
                        // Committed without `addToBackStack`, so pressing back on the new-password
                        // screen does not return here.
                        getFragmentManager().beginTransaction().replace(R.id.content_frame, newPWDFragment).commit();
                    } catch (Exception e) {
                        LOG.e(TAG, "Error: ", e);
                    }
                }

            } else {
                mTilTempPwd.setHintEnabled(false);
                txtServiceError.setVisibility(View.VISIBLE);
                txtServiceError.setText(getString(R.string.temp_password_service_error));
                FCMAnalytics.onLoginEvent(getContext(), "ResetTemporaryPassword", "vRegfrgtpsswrdEvent", "Submit", "Failed", "");
            }
        }

        // On a network failure, such as a timeout, the dialog is dismissed and the timeout alert
        // is shown. Both steps share one try, so an error while dismissing skips the alert.
        @Override
        public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {

            try {
                dialog.dismiss();
                CommonUtils.showRequestTimeOutServiceError(getContext());
            } catch (Exception e) {
                LOG.e(TAG, "Error: ", e);
            }
        }
    };
}
