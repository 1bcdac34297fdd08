/*
 * Lets a user ask for a password reset by email and routes to the next screen based on the
 * service's answer. onCreateView binds the views, records screen analytics and reads the
 * "navigationFrom" argument that the back handler relies on. Tapping reset flows through
 * resetPassClick, which validates the email, then forgotPassword, which shows a progress dialog
 * and calls the service. The forgotPasswordCallBack field then either stores the confirmation
 * token and opens CreateNewPasswordFragment, or opens ForgotPwdFailureFragment. Each of these
 * screen swaps replaces content_frame and goes on the back stack, so Back returns to this screen.
 */
package com.mobile.vioc.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.vioc.LoginActivity;
import com.mobile.vioc.R;
import com.mobile.vioc.common.callbacks.RetrofitCallBack;
import com.mobile.vioc.common.callbacks.ValidationCallBack;
import com.mobile.vioc.network.services.UserProfileServices;
import com.mobile.vioc.ui.model.RegisterModel;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.Constants;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.FormValidation;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;
import com.urbanairship.UAirship;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/*
 * ForgotPassword - Fragment is responsible for route to Forgot Password service
 */
public class ForgotPassword extends Fragment implements View.OnClickListener {
    /**
     * Log tag used by every LOG.e call in this class.
     */
    private static final String TAG = "ForgotPassword";
    private View fragmentView;
    private TextInputLayout tilEmail;
    private EditText editEmail;
    private TextView txtServiceError;
    /**
     * Created in forgotPassword and dismissed in both callback paths; it is null until the first
     * request is sent.
     */
    private Dialog progressDialog;
    private TextView tvEmailError;
    private LinearLayout relEmailError;

    /**
     * Set in onCreateView and used by forgotPassword without a null check, so the view must have
     * been created before a request is sent.
     */
    private InputMethodManager imm;
    String currentVersion;
    /**
     * Filled from the "navigationFrom" argument; forgotPassClick only acts when it equals
     * "loginAct", ignoring case.
     */
    private String strNavigateFrom = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView txtResetPassword;
        RelativeLayout backLayout;
        // One try covers all the setup, so a failure part-way is logged and the partly built view
        // is still returned.
        try {
            fragmentView = inflater.inflate(R.layout.fragment_forgot_password, container, false);

            CommonUtils.statusBarColor(getActivity(),R.color.white);

            tilEmail = (TextInputLayout) fragmentView.findViewById(R.id.emailWrapper);
            editEmail = (EditText) fragmentView.findViewById(R.id.email);
            tvEmailError = (TextView) fragmentView.findViewById(R.id.tv_signin_email_error);
            relEmailError = (LinearLayout) fragmentView.findViewById(R.id.rel_email_error);
            txtResetPassword = (TextView) fragmentView.findViewById(R.id.txt_reset_password);
            backLayout = (RelativeLayout) fragmentView.findViewById(R.id.forgot_pwd_back_rl);
            txtServiceError = (TextView) fragmentView.findViewById(R.id.txt_reset_password_service);

            txtResetPassword.setOnClickListener(this);
            backLayout.setOnClickListener(this);

            Display display = requireActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            int width = outMetrics.widthPixels;
            int height = outMetrics.heightPixels;
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Diagonal size in inches, from pixels divided by dots per inch on each axis; for
            // example, 1080x1920 at 480 dpi gives sqrt(2.25² + 4²) ≈ 4.59. The value is only
            // written to the debug log.
            double screenInches = Math.sqrt(Math.pow(width / dm.xdpi, 2) + Math.pow(height / dm.ydpi, 2));
            Log.d("debug",  "Screen inches : " + screenInches);
            try {
                currentVersion = requireActivity().getPackageManager()
                        .getPackageInfo(requireActivity().getPackageName(), 0).versionName;

            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG,e.getMessage());
            }

            FAAnalytics.screenNameTrack((Activity) getContext(), "reset_password_screen", ((Activity) getContext()).getClass());

            UAirship.shared().getAnalytics().trackScreen("reset_password_screen");
            // Touching the field pans the window instead of resizing it, and clears the service
            // error and the field's error background from an earlier failed attempt. Returning
            // false lets the touch still reach the EditText, so focus and cursor work as usual.
            editEmail.setOnTouchListener((v, event) -> {
                getActivity().getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                );
                txtServiceError.setVisibility(View.GONE);
                editEmail.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.edittext_normal));
                return false;
            });
            imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // getArguments() is read as-is, so the caller is expected to pass arguments carrying
            // "navigationFrom".
            strNavigateFrom = getArguments().getString("navigationFrom");
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
        return fragmentView;
    }

    @Override
    public void onClick(View v) {

        // Only the reset text and the back row register this listener, so these two ids are the
        // only cases.
        switch (v.getId()) {
            case R.id.txt_reset_password:
                resetPassClick();
                break;
            case R.id.forgot_pwd_back_rl:
                FAAnalytics.onAuthenticationEvent(getContext(), "reset_password_screen", "back", "Back", "Tap");
                forgotPassClick();
                break;
        }
    }
    /**
     * Walks the manager's fragment list from last to first and returns the first non-null entry,
     * taking the end of the list as the top. An empty list, or one holding only nulls, gives null.
     */
    public Fragment getTopFragment() {
        List<Fragment> fragments = getFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f != null)
                return f;
        }
        return null;
    }

    /**
     * Back does nothing unless this screen was opened with "loginAct" and is hosted by
     * LoginActivity. Both inner branches pop the back stack; the keyboard is hidden only when the
     * top fragment is a LogInFragment.
     */
    private void forgotPassClick() {
        if(strNavigateFrom.equalsIgnoreCase("loginAct")){
            if(requireActivity() instanceof LoginActivity) {
                Fragment fragment = getTopFragment();
                if (fragment instanceof LogInFragment) {
                    getFragmentManager().popBackStack();
                    InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (requireActivity().getCurrentFocus() != null && imm != null) {
                        // Both hide calls use the focused view's window token; the null check
                        // before them prevents a crash when nothing has focus.
                        imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), 0);
                        imm.hideSoftInputFromInputMethod(requireActivity().getCurrentFocus().getWindowToken(),0);
                    }
                }
                else{
                    getFragmentManager().popBackStack();
                }
            }
        }
    }


    /**
     * Method - resetPassClick()  - service call [Service call triggers and error, success  CallBack]
     */
    private void resetPassClick() {
        FormValidation formValidation = FormValidation.getInstance(getActivity());
        String strEmail = editEmail.getText().toString().toLowerCase().trim();
        // validateEmail reports through formValidationEmailCallBack, which shows or hides the
        // error row, and its return value decides whether the request is sent.
        if (formValidation.validateEmail(strEmail, tilEmail, editEmail, tvEmailError, formValidationEmailCallBack)) {
            FAAnalytics.onAuthenticationEvent(getContext(), "reset_password_screen", "reset_password", "Reset Password", "Tap");
            forgotPassword(strEmail);
        }
    }

    /**
     * Shows or hides the custom error row under the email field. In both cases the
     * TextInputLayout's own error display is turned off, and the floating hint is hidden only
     * while an error is shown.
     */
    private final ValidationCallBack formValidationEmailCallBack = new ValidationCallBack() {
        @Override
        public void onSuccess(TextInputLayout til, EditText et, TextView tv) {
            til.setErrorEnabled(false);
            til.setHintEnabled(true);
            relEmailError.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            tv.setText("");
        }

        @Override
        public void onFailure(TextInputLayout til, EditText et, TextView tv, String error) {
            til.setErrorEnabled(false);
            til.setHintEnabled(false);
            relEmailError.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
            tv.setText(error);
        }
    };


    /**
     * Method - forgotPassword() - service call [Service call triggers and error, success  CallBack ]
     */
    public void forgotPassword(String email) {
        // The keyboard is hidden first, so it never covers the progress dialog or the no-network
        // alert.
        imm.hideSoftInputFromWindow(editEmail.getWindowToken(), 0);
        // Without a connection no request is made and no dialog is created, so neither callback
        // runs.
        if (CommonUtils.isConnected(getContext())) {
            progressDialog = CommonUtils.showDialog(getContext(), CommonUtils.ScreenName.REST.toString());
            progressDialog.show();
            try {
                RegisterModel registerModel = new RegisterModel();
                registerModel.setEmail(email);
                UserProfileServices.getInstance().forgotPasswordnew(getContext(), registerModel,forgotPasswordCallBack);
            } catch (Exception e) {
                LOG.e(TAG, "Error: ", e);
            }
        } else {
            CommonUtils.showNoNetworkConnectivityAlert(getActivity());
        }
    }

    /* Callback info for ForgotPassword Service available metadata - error & success state with appropriate responses*/
    private final RetrofitCallBack<RegisterModel> forgotPasswordCallBack = new RetrofitCallBack<RegisterModel>() {
        @Override
        public void onResponse(Call<RegisterModel> call, Response<RegisterModel> response) {
            // The dismiss is wrapped so an error while closing the dialog cannot stop the result
            // from being handled.
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                LOG.e(TAG, "Error: ", e);
            }
            // After the user has left the screen, there is nothing to show the answer on.
            if (!isAdded()) {
                return;
            }
            if (response.isSuccessful()) {
                txtServiceError.setVisibility(View.GONE);
                RegisterModel registerModel = response.body();
                String confirmationToken = registerModel.getConfirmationToken();
                // The token is kept both in the Constants singleton and in stored preferences, so
                // it can be read both in memory and from stored settings.
                Constants.getInstance().setConfirmationToken(confirmationToken);
                PreferenceManager.PUSH_REG_CONFIRMATION_TOKEN.setStringValue(getContext(), confirmationToken);

                FAAnalytics.onAuthenticationEvent(getContext(), "reset_password_screen", "success_state", "Email Valid", "Success State");
                Bundle bundle = new Bundle();
                // The email passed on is the field's text as typed, not the lowercased and trimmed
                // value sent to the service.
                bundle.putString("email", editEmail.getText().toString());
                bundle.putString(Constants.getInstance().getConfirmationToken(), confirmationToken);
                bundle.putString("fScreen", "fp");
                // "fScreen" set to "fp" and "activity" set to false are the values this screen
                // passes to CreateNewPasswordFragment.
                bundle.putBoolean("activity", false);

                CreateNewPasswordFragment createPasswordFrag = new CreateNewPasswordFragment();
                createPasswordFrag.setArguments(bundle);
                // The commit can throw if the host state was already saved; the error is only
                // logged and the user stays on this screen.
                try {
                    getFragmentManager().beginTransaction()
                            .replace(R.id.content_frame, createPasswordFrag)
                            .addToBackStack(null)
                            .commit();
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }
            } else {
                // Navigate To Error Screen
                txtServiceError.setText(getString(R.string.forgot_password_service_error));
                txtServiceError.setVisibility(View.VISIBLE);
                // The field is cleared, so going Back from the failure screen shows an empty email
                // box next to the service error.
                editEmail.setText("");
                ForgotPwdFailureFragment forgotPwdFailureFragment = new ForgotPwdFailureFragment();
                getFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, forgotPwdFailureFragment)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        }

        @Override
        public void onFailure(Call<RegisterModel> call, Throwable t) {
            try {
                progressDialog.dismiss();
                CommonUtils.showRequestTimeOutServiceError(getContext());
            } catch (Exception e) {
                LOG.e(TAG, "Error: ", e);
            }
            LOG.e(TAG, "Error: ", t);
            FAAnalytics.onAuthenticationEvent(getContext(), "reset_password_screen", "api_fail_state_forget_password", "API Failure", "API Failure");

        }
    };
}
