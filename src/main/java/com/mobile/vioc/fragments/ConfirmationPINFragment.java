/*
 * Runs the six-digit confirmation PIN screen for two flows: sign-up, and password reset when
 * fromScreen equals "fp". onCreateView reads the token, email, password and mode from the
 * arguments, wires the views and starts a 60-second countdown that keeps the resend button locked.
 * A full six-character PIN enables Validate, which sends either a confirm-PIN request or a
 * change-password request; Resend sends either a resend-token request or a forgot-password
 * request. Each request shows the shared loadingDialog, and its Retrofit callback dismisses it and
 * updates the inline message views. A successful verification writes the auth token and login
 * flags to preferences and the Constants singleton, then opens the next screen.
 */
package com.mobile.vioc.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mobile.vioc.R;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.common.callbacks.RetrofitCallBack;
import com.mobile.vioc.common.exception.BaseException;
import com.mobile.vioc.network.services.UserProfileServices;
import com.mobile.vioc.ui.model.ChangePasswordModel;
import com.mobile.vioc.ui.model.ConfirmPINModel;
import com.mobile.vioc.ui.model.RegisterCouponInfo;
import com.mobile.vioc.ui.model.RegisterModel;
import com.mobile.vioc.ui.model.Token;
import com.mobile.vioc.ui.model.UserDetailsModel;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.Constants;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;
import com.mobile.vioc.utils.otpview.OtpView;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One onClick handles all three clickable views (Validate, Resend and the back area), telling them
 * apart by view id.
 */
public class ConfirmationPINFragment extends Fragment implements View.OnClickListener {
    /**
     * HTTP status codes that the error handlers compare with response.code(); other failing codes
     * skip the message mapping.
     */
    public static final int FOURHUNDRED = 400;
    public static final int FOUROFOUR = 404;
    private static final String TAG = "ConfirmationPINFragment";
    /**
     * Comes from the arguments, or from the PUSH_REG_CONFIRMATION_TOKEN preference when there are
     * none. The sign-up confirm and resend requests send it, and a successful forgot-password
     * response replaces it.
     */
    private String confirmationToken;
    /**
     * Starts empty so that, with no arguments bundle, the title keeps its layout text instead of
     * showing a server message.
     */
    private String errorMsg = "";
    /**
     * Only "fp" (case-insensitive) selects the password-reset branches; any other value, including
     * the empty default, follows sign-up.
     */
    private String fromScreen = "";
    /**
     * The change-password request sends email and pass, and both success paths store them in
     * preferences, the email lowercased.
     */
    private String email = "";
    private String pass = "";
    private View fragmentView;
    private TextView tvValidatePIN;
    private TextView tvConfirmationPINTitle;
    private OtpView mEditTempConfiramtionPIN;
    private TextView txResendPIN;
    /**
     * Decides where a successful verification goes: false restarts the launch activity, true adds
     * the dashboard fragment to the current activity.
     */
    private boolean isFromActivity = false;
    /**
     * Tracks the keyboard only through showKeyboard and dismissKeyboard. It is never read from the
     * system, so checkKeyboardVisibility toggles by this flag alone.
     */
    private boolean mKeyboardStatus = false;
    /**
     * Set in onCreateView and set again on each show or dismiss call, so callConfirmationPINReq
     * can use it directly.
     */
    private InputMethodManager imm;
    /**
     * One dialog reference shared by every request. Each callback dismisses whichever dialog was
     * stored last.
     */
    private Dialog loadingDialog;
    private TextView txtServiceError;
    private TextView tvResendtimer;
    /**
     * At most one countdown runs, because startCountDownTimer cancels the previous one before
     * creating a new one.
     */
    CountDownTimer cdTimer = null;

    /**
     * Mode strings. Only strForgotPScreen is compared with input; the other two are assigned to
     * screenName locals.
     */
    String strForgotPScreen = "fp";
    String strResetPScreen = "Reset Password";
    String SignupActivity  = "Signup Activity";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //stop the count down timer while going back.
    @Override
    public void onDestroyView() {
        // Without this cancel, onTick and onFinish would keep changing the resend views after the
        // view hierarchy is gone; only onCreateView or a resend success starts a new timer.
        super.onDestroyView();
        Log.i("ACTIVITY_TRACK", "onDestroyView");
        if (null != cdTimer) {
            cdTimer.cancel();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Every setup step sits in one try. If any step throws, the error is logged, the steps
        // after it are skipped, and the view is still returned below with the timer started.
        try {
            fragmentView = inflater.inflate(R.layout.fragment_confirmation_pin, container, false);
            CommonUtils.statusBarColor(getActivity(), R.color.white);

            Bundle bundle = this.getArguments();
            if (null != bundle) {
                // The token key comes from Constants, so the fragment that builds these arguments
                // must use the same key.
                confirmationToken = bundle.getString(Constants.getInstance().getConfirmationToken());
                errorMsg = bundle.getString("eMsg");
                fromScreen = bundle.getString("fScreen");
                email = bundle.getString("email");
                pass = bundle.getString("pass");
                isFromActivity = bundle.getBoolean("activity");
            } else {
                // Without arguments only the token is restored; email, pass and fromScreen stay
                // empty, so the screen behaves as sign-up.
                confirmationToken = PreferenceManager.PUSH_REG_CONFIRMATION_TOKEN.getStringValue(getContext());
            }

            if(strForgotPScreen.equalsIgnoreCase(fromScreen)){
                // Both branches cast the host context to Activity, so the fragment must be
                // attached to an Activity at this point.
                FAAnalytics.screenNameTrack((Activity) getContext(),"reset_password_confirmation_pin_screen",((Activity) getContext()).getClass());

            }else {
                FAAnalytics.screenNameTrack((Activity) getContext(), "join_now_confirmation_pin_screen", ((Activity) getContext()).getClass());
            }
            imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            tvValidatePIN = fragmentView.findViewById(R.id.txt_validate_pin);
            txResendPIN = fragmentView.findViewById(R.id.txt_resend_pin);
            tvConfirmationPINTitle = fragmentView.findViewById(R.id.txt_enter_confirmation_pin_title);
            txtServiceError = fragmentView.findViewById(R.id.txt_service_error);
            tvResendtimer = fragmentView.findViewById(R.id.tvResendtimer);
            mEditTempConfiramtionPIN = fragmentView.findViewById(R.id.confirm_pin);
            // Focus goes to the PIN view first so that the keyboard opened next types into it.
            mEditTempConfiramtionPIN.requestFocus();
            mEditTempConfiramtionPIN.setFocusable(true);

            // On first entry mKeyboardStatus is false, so the toggle takes the show branch.
            checkKeyboardVisibility();           //show keyboard when opening the screen


            RelativeLayout confirmationPinBackLayout = fragmentView.findViewById(R.id.confirmation_pin_back_rl);

            // Validate starts grey and disabled; only the text watcher enables it, once six
            // characters are entered.
            tvValidatePIN.setTextColor(ContextCompat.getColor(requireContext(),R.color.inactive_btn_text));
            tvValidatePIN.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.grey_rect_corner));
            tvValidatePIN.setEnabled(false);
            // A message passed in the arguments replaces the title text and hides the service
            // error line, so only one of the two shows.
            if (errorMsg.trim().length() > 0) {
                tvConfirmationPINTitle.setVisibility(View.VISIBLE);
                txtServiceError.setVisibility(View.GONE);
                tvConfirmationPINTitle.setText(errorMsg);
            }

            // Returning false lets the PIN view still handle the touch itself (focus, cursor). The
            // listener only switches the window to pan mode and resets the field background.
            mEditTempConfiramtionPIN.setOnTouchListener((view, motionEvent) -> {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                mEditTempConfiramtionPIN.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.edittext_normal));
                return false;
            });

            tvValidatePIN.setOnClickListener(this);
            txResendPIN.setOnClickListener(this);
            confirmationPinBackLayout.setOnClickListener(this);

            //Edittext changed
            mEditTempConfiramtionPIN.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Only exactly six characters enable Validate. Checking the keyboard here
                    // hides it after the sixth digit: opened on entry means the flag is true, so
                    // the toggle dismisses it. If a digit is deleted and retyped, the flag is now
                    // false, so the sixth digit shows the keyboard again.
                    if (s.length() == 6) {
                        tvValidatePIN.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.ocean_blue_rect_corner));
                        tvValidatePIN.setTextColor(ContextCompat.getColor(requireContext(),R.color.white));
                        tvValidatePIN.setEnabled(true);
                        checkKeyboardVisibility();
                    } else {
                        tvValidatePIN.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.grey_rect_corner));
                        tvValidatePIN.setTextColor(ContextCompat.getColor(requireContext(),R.color.inactive_btn_text));
                        tvValidatePIN.setEnabled(false);

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } catch (Exception ex) {
            LOG.e(TAG, "Error: ", ex);
        }

        // Runs after the try block so that the resend lock and countdown apply even if setup
        // failed partway.
        resendgreyBorder();
        startCountDownTimer();
        return fragmentView;
    }

    /**
     * Cancels the old timer first so that two countdowns never write to the same views. A new
     * timer lasts 60,000 ms and ticks every 1,000 ms.
     */
    private void startCountDownTimer(){
        if (null != cdTimer){
            cdTimer.cancel();
        }
        cdTimer = new CountDownTimer(60 * 1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Re-locking on every tick keeps Resend disabled for the whole countdown, even if
                // a callback enabled it during that time.
                txResendPIN.setEnabled(false);
                resendgreyBorder();
                // Splits the remaining time into days, hours, minutes and seconds. With a
                // 60-second maximum, day and hours are always 0; for example, 45,300 ms gives 0
                // minutes and 45 seconds.
                long day = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished - TimeUnit.DAYS.toMillis(day));
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(hours) - TimeUnit.DAYS.toMillis(day));
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.MINUTES.toMillis(minutes) - TimeUnit.HOURS.toMillis(hours) - TimeUnit.DAYS.toMillis(day));
                // sDownHour holds the minutes and sDownMin the seconds, each padded to two digits,
                // so 45,300 ms shows "00:45".
                String sDownHour = String.format("%02d", minutes);
                String sDownMin = String.format("%02d", seconds);
                tvResendtimer.setText("A new PIN can be sent in " + sDownHour +":"+ sDownMin);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the timer text is hidden. Only a successful resend
                // response makes it visible again.
                txResendPIN.setEnabled(true);
                tvResendtimer.setVisibility(View.GONE);
                resendBlueBorder();

            }
        }.start();
    }

    /**
     * The try catches the exception requireContext throws once the fragment is detached, for
     * example when a timer or callback fires after leaving.
     */
    private void resendBlueBorder(){
        try {
            txResendPIN.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.ocean_blue_rect_corner));
            txResendPIN.setTextColor(ContextCompat.getColor(requireContext(),R.color.white));
        }catch (Exception e){
            Log.d(TAG, "resendBlueBorder: "+e.getMessage());
        }
    }

    /**
     * Shares the same detached-context guard as resendBlueBorder. Used while the resend button is
     * locked.
     */
    private void resendgreyBorder(){
        try {
            txResendPIN.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.grey_rect_corner));
            txResendPIN.setTextColor(ContextCompat.getColor(requireContext(),R.color.inactive_btn_text));
        }catch (Exception e){
            Log.d(TAG, "resendgreyBorder: "+e.getMessage());
        }
    }

    //Toggle the keyboard depending on whether it is visible
    private void checkKeyboardVisibility() {

        // Reads only the cached flag, so the choice is correct only if the keyboard was not opened
        // or closed outside these two methods.
        if (isKeyboardActive()) {
            dismissKeyboard();

        } else {
            showKeyboard();
        }
    }

    //Keyboard Visibility
    public void dismissKeyboard() {
        // Hides the keyboard through the PIN view's window token, so the view must be attached for
        // this call to work.
        imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditTempConfiramtionPIN.getWindowToken(), 0);
        mKeyboardStatus = false;

    }

    //This method for show the keyboard focus in edittext
    public void showKeyboard() {
        imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED toggles the soft keyboard open regardless of focus; the flag is then set to
        // record it as visible.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        mKeyboardStatus = true;

    }


    /**
     * Returns the cached flag, not the keyboard's actual state.
     */
    private boolean isKeyboardActive() {
        return mKeyboardStatus;

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_validate_pin) {
            // The length check repeats the text watcher's rule, so a click is ignored unless the
            // trimmed input has exactly six characters.
            String strInput = mEditTempConfiramtionPIN.getText().toString().trim();
            if (strInput.length() == 6) {
                // Password reset verifies the PIN through the change-password call, together with
                // the new password and email from the arguments, rather than through the
                // confirmation token.
                if (strForgotPScreen.equalsIgnoreCase(fromScreen)) {
                    FAAnalytics.onAuthenticationEvent(getContext(), "reset_password_confirmation_pin_screen", "submit", "Submit", "Tap");
                    if(CommonUtils.isConnected(getContext())) {
                        // The dialog is shown before the call; createNewPasswordCallBacknew
                        // dismisses it on response or failure.
                        loadingDialog = CommonUtils.showDialog(getContext(), CommonUtils.ScreenName.REST.toString());
                        loadingDialog.show();

                        ChangePasswordModel changePasswordModel = new ChangePasswordModel();
                        changePasswordModel.setPassword(pass);
                        changePasswordModel.setPin(mEditTempConfiramtionPIN.getText().toString().trim());
                        changePasswordModel.setEmail(email);

                        try {
                            // A synchronous exception from the service call is only logged here.
                            UserProfileServices.getInstance().changePassword(getContext(), changePasswordModel, createNewPasswordCallBacknew);
                        } catch (Exception e) {
                            LOG.e(TAG, "Error: ", e);
                        }
                    }
                    else{
                        CommonUtils.showNoNetworkConnectivityAlert(getActivity());
                    }
                } else {
                    FAAnalytics.onAuthenticationEvent(getContext(), "join_now_confirmation_pin_screen", "submit", "Submit", "Tap");
                    // Sign-up mode delegates to callConfirmationPINReq, which checks connectivity
                    // and shows its own dialog.
                    callConfirmationPINReq(strInput);
                }
            }
        } else if (v.getId() == R.id.txt_resend_pin) {
            // Resend is locked at once so it cannot be tapped twice. It is unlocked by a failing
            // response, by onFailure, or by the countdown started on success.
            txResendPIN.setEnabled(false);
            resendgreyBorder();

            if (strForgotPScreen.equalsIgnoreCase(fromScreen)) {
                FAAnalytics.onAuthenticationEvent(getContext(), "reset_password_confirmation_pin_screen", "send_new_pin", "Send New Pin", "Tap");
                if(CommonUtils.isConnected(getContext())) {
                    loadingDialog = CommonUtils.showDialog(getContext(), CommonUtils.ScreenName.REST.toString());
                    loadingDialog.show();
                    try {
                        // Password-reset resend asks for a new PIN by email only.
                        // forgotPasswordCallBack then takes the new confirmation token from the
                        // response.
                        RegisterModel registerModel = new RegisterModel();
                        registerModel.setEmail(email);
                        UserProfileServices.getInstance().forgotPasswordnew(getContext(), registerModel, forgotPasswordCallBack);
                    } catch (Exception ex) {
                        LOG.e(TAG, "Error: ", ex);
                    }
                }
                else{
                    CommonUtils.showNoNetworkConnectivityAlert(getActivity());
                }
            } else {
                FAAnalytics.onAuthenticationEvent(getContext(), "join_now_confirmation_pin_screen", "send_new_pin", "Send New Pin", "Tap");
                callResendPINReq();
            }
        } else if (v.getId() == R.id.confirmation_pin_back_rl) {
            if (strForgotPScreen.equalsIgnoreCase(fromScreen)) {
                FAAnalytics.onAuthenticationEvent(getContext(), "reset_password_confirmation_pin_screen", "back", "Back", "Tap");
            }else{
                FAAnalytics.onAuthenticationEvent(getContext(), "join_now_confirmation_pin_screen", "back", "Back", "Tap");
            }
            // Going back pops this fragment, and onDestroyView then cancels the countdown.
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Confirmation PIN Request call back
     *
     * @param strInput
     */
    public void callConfirmationPINReq(String strInput) {
        // The keyboard is hidden before the request so that the loading dialog is not covered by
        // it.
        imm.hideSoftInputFromWindow(mEditTempConfiramtionPIN.getWindowToken(), 0);


        if(CommonUtils.isConnected(getContext())) {
            loadingDialog = CommonUtils.showDialog(getContext(), CommonUtils.ScreenName.SIGNUP2.toString());
            loadingDialog.show();

            ConfirmPINModel confirmationPINModel = new ConfirmPINModel();
            // The stored confirmation token and the typed PIN together identify the sign-up being
            // confirmed.
            confirmationPINModel.setToken(confirmationToken);
            confirmationPINModel.setPin(strInput);

            try {
                UserProfileServices.getInstance().getConfirmPIN(getContext(), confirmationPINModel, confirmationPINCallback);
            } catch (BaseException e) {
                LOG.e(TAG, "Error: ", e);
            }
        }else{
            CommonUtils.showNoNetworkConnectivityAlert(getActivity());
        }



    }

    /**
     * Handles the sign-up confirm response. A success stores the session and navigates; a failure
     * maps the server error text to an inline message.
     */
    private final RetrofitCallBack<RegisterCouponInfo> confirmationPINCallback
            = new RetrofitCallBack<RegisterCouponInfo>() {
        @Override
        public void onResponse(Call<RegisterCouponInfo> call, Response<RegisterCouponInfo> response) {
            // Dismissed first so that no result branch leaves the dialog on screen.
            loadingDialog.dismiss();
            if (response.isSuccessful()) {
                parseSuccessResponse(response);
            } else {
                parseNonSuccessResponse(response);

            }
        }

        // Reads the "error" field of the JSON error body. Clearing the PIN also disables Validate
        // through the text watcher. The visible message changes only for 400 or 404; for example,
        // 400 with error "PIN is incorrect" shows pin_not_exist_error, and an unrecognised text
        // leaves the service error line showing its earlier text.
        private void parseNonSuccessResponse(Response<RegisterCouponInfo> response) {
            try {
                if(response.errorBody()!=null) {
                    String strError = "";
                    JSONObject jObjError = new JSONObject(response.errorBody().string());

                    if (jObjError.has("error")) {
                        strError = jObjError.getString("error");

                    }
                    txtServiceError.setTextColor(ContextCompat.getColor(requireContext(),R.color.red_color_btn));
                    mEditTempConfiramtionPIN.setText("");

                    if (response.code() == FOUROFOUR || response.code() == FOURHUNDRED) {
                        tvConfirmationPINTitle.setVisibility(View.GONE);
                        txtServiceError.setVisibility(View.VISIBLE);
                        // Matching ignores case, but the server text must otherwise match exactly,
                        // including the trailing period.
                        if (strError.equalsIgnoreCase("Confirmation Token does not exist.") || strError.equalsIgnoreCase("PIN is incorrect")) {
                            txtServiceError.setText(getString(R.string.pin_not_exist_error));
                            FAAnalytics.onAuthenticationEvent(getContext(), "join_now_confirmation_pin_screen", "error_state", "Error Incorrect PIN", "Error State");
                        } else if (strError.equalsIgnoreCase("Confirmation token is too old.") || strError.equalsIgnoreCase("Confirmation token does not exist") || strError.equalsIgnoreCase("PIN expired") ) {
                            txtServiceError.setText(getString(R.string.pin_too_old_error));
                            FAAnalytics.onAuthenticationEvent(getContext(), "join_now_confirmation_pin_screen", "error_state", "Error Expired PIN", "Error State");
                        }
                        if (strForgotPScreen.equalsIgnoreCase(fromScreen)) {
                            String screenName = strResetPScreen;
                        } else {
                            String screenName = SignupActivity;
                        }
                    }
                }
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
            }
        }

        // Stores the whole response, converted to JSON and encrypted, under ONE_TIME_OFFERS. It
        // stores the auth token twice, once encrypted (AUTH_TOKEN) and once as received
        // (AUTH_TOKEN_NEW), then sets the login flags and Constants state before navigating. Any
        // exception, such as an empty body, stops the rest of these steps.
        private void parseSuccessResponse(Response<RegisterCouponInfo> response) {
            try {
                RegisterCouponInfo couponInfo = response.body();
                txtServiceError.setVisibility(View.GONE);
                tvConfirmationPINTitle.setVisibility(View.VISIBLE);
                String authToken = couponInfo.getAuthToken();
                String strUserProfileResponse = CommonUtils.encryptData(CommonUtils.convertClassToJson(couponInfo));
                PreferenceManager.ONE_TIME_OFFERS.setStringValue(getContext(), strUserProfileResponse);
                String strNewsLettersResponse = CommonUtils.encryptData(authToken);

                PreferenceManager.AUTH_TOKEN.setStringValue(getContext(), strNewsLettersResponse);
                PreferenceManager.AUTH_TOKEN_NEW.setStringValue(getContext(), authToken);
                FAAnalytics.onAuthenticationEvent(getContext(), "join_now_confirmation_pin_screen", "success_state", "Correct PIN", "Success State");
                PreferenceManager.EMAILID.setStringValue(getContext(), email.toLowerCase());
                PreferenceManager.LOGIN_PWD.setStringValue(getContext(), CommonUtils.encryptPassword(pass));
                PreferenceManager.IS_GUEST_USER.setBooleanValue(getContext(), false);
                Constants.getInstance().setGuestUser(true);
                Constants.getInstance().setToken(authToken);
                Constants.getInstance().setGuestUserConfirmation(true);
                Constants.getInstance().setLoginFromGuest(true);

                PreferenceManager.IS_LOGIN.setBooleanValue(getContext(), true);
                PreferenceManager.IS_FIRST_LAUNCH.setBooleanValue(getContext(), true);

                // The launch activity gets the token under two extra keys and replaces this
                // activity. When started from within an activity, the dashboard is added over
                // content_frame instead.
                if (!isFromActivity) {
                    Intent intent = new Intent(getActivity(), ValvolineLaunchActivity.class);
                    intent.putExtra(Constants.getInstance().getAuthToken(), authToken);
                    intent.putExtra(Constants.getInstance().getToken(), authToken);
                    requireActivity().startActivity(intent);
                    requireActivity().finish();
                } else {
                    DashBoardFragmentNew dashBoardFragment = new DashBoardFragmentNew();
                    FragmentTransaction framentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                    framentTransaction.add(R.id.content_frame, dashBoardFragment, "DashBoardFragment_new");
                    framentTransaction.commit();

                }
            } catch (Exception ex) {
                LOG.e(TAG, "Error: ", ex);
            }
        }

        // Covers network errors and timeouts where no HTTP response arrived. The user gets a
        // timeout alert and the inline network error text.
        @Override
        public void onFailure(Call<RegisterCouponInfo> call, Throwable t) {
            try {
                loadingDialog.dismiss();
                CommonUtils.showRequestTimeOutServiceError(getContext());
                tvConfirmationPINTitle.setVisibility(View.GONE);
                txtServiceError.setVisibility(View.VISIBLE);
                txtServiceError.setText(getString(R.string.temp_network_connection_error));
                txtServiceError.setTextColor(ContextCompat.getColor(requireContext(),R.color.red_color_btn));
                FAAnalytics.onAuthenticationEvent(getContext(), "join_now_confirmation_pin_screen", "api_fail_state_confirm", "API Failure", "API Failure");
            } catch (Exception ex) {
                LOG.e(TAG, "Error: ", ex);
            }
            // Logged outside the try so that the original failure is recorded even if the UI
            // updates threw.
            LOG.e(TAG, "Error: ", t);
        }
    };


    /**
     * Clearing the PIN first also disables Validate through the watcher, so an old PIN cannot be
     * submitted with the new one.
     */
    public void callResendPINReq() {
        mEditTempConfiramtionPIN.setText("");
        if(CommonUtils.isConnected(getContext())) {
            loadingDialog = CommonUtils.showDialog(getContext(), CommonUtils.ScreenName.REST.toString());
            loadingDialog.show();
            Token token = new Token();
            token.setToken(confirmationToken);
            // The resend request carries only the current confirmation token;
            // callResendPINReqCallBack handles the result.
            UserProfileServices.getInstance().doResendReq(getContext(), token, callResendPINReqCallBack);
        }else{
            CommonUtils.showNoNetworkConnectivityAlert(getActivity());
        }
    }

    private final RetrofitCallBack<String> callResendPINReqCallBack
            = new RetrofitCallBack<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            try {

                // Checked before dismissing because this dialog may already be gone or never have
                // been created.
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();

                // A success restarts the full 60-second lock before showing the message.
                if (response.isSuccessful()) {
                    tvResendtimer.setVisibility(View.VISIBLE);
                    startCountDownTimer();
                    handlePositiveResponse(response);

                }else{
                    // On failure the lock is lifted at once, so the user can retry without waiting
                    // for a countdown.
                    tvResendtimer.setVisibility(View.GONE);
                    txResendPIN.setEnabled(true);
                    resendBlueBorder();
                    handleNegativeResponse(response);
                }
            } catch (Exception ex) {
                LOG.e(TAG, "Error: ", ex.getMessage());

            }
        }

        // Only 400 and 404 are mapped. strError defaults to "test", so a body without an "error"
        // key matches neither branch and the message line is left unchanged.
        private void handleNegativeResponse(Response<String> response) {
            if (response.code() == FOUROFOUR || response.code() == FOURHUNDRED) {
                txtServiceError.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_color_btn));
                mEditTempConfiramtionPIN.setText("");
                try {
                    JSONObject jObjError = new JSONObject(response.errorBody() != null ? response.errorBody().string() : null);
                    String strError = "test";
                    if (jObjError.has("error")) {
                        strError = jObjError.getString("error");
                    }
                    // An invalid or missing token shows a fixed literal text; an expired PIN or
                    // token shows pin_too_old_error.
                    if ("token is not Confirmation token".equalsIgnoreCase(strError)|| "Confirmation Token does not exist".equalsIgnoreCase(strError)) {
                        txtServiceError.setVisibility(View.VISIBLE);
                        tvConfirmationPINTitle.setVisibility(View.GONE);
                        txtServiceError.setText("token is not Confirmation token");

                    }else if(strError.equalsIgnoreCase("Confirmation token is too old")||strError.equalsIgnoreCase("PIN expired")){
                        txtServiceError.setVisibility(View.VISIBLE);
                        tvConfirmationPINTitle.setVisibility(View.GONE);
                        txtServiceError.setText(getString(R.string.pin_too_old_error));
                    }
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage());
                }
            }
        }

        // Expects a JSON body with a boolean "success". getBoolean throws when the key is missing,
        // which is caught here, leaving the red message line visible with its previous text. When
        // success is true, the text is chosen by mode.
        private void handlePositiveResponse(Response<String> response) {
            try {
                String strResp = response.body();
                tvConfirmationPINTitle.setVisibility(View.GONE);
                txtServiceError.setVisibility(View.VISIBLE);
                txtServiceError.setTextColor(ContextCompat.getColor(requireContext(),R.color.red_color_btn));
                JSONObject jObjResp = new JSONObject(strResp);
                if (jObjResp.getBoolean("success")) {
                    if (strForgotPScreen.equalsIgnoreCase(fromScreen)) {
                        txtServiceError.setText(getString(R.string.temp_change_pwd_confirmation_pin_service_error));
                    }else {
                        txtServiceError.setText(getString(R.string.temp_confirmation_pin_service_error));
                    }
                }
                if (strForgotPScreen.equalsIgnoreCase(fromScreen)) {
                    String screenName = strResetPScreen;
                } else {
                    String screenName = SignupActivity;
                }

            } catch (Exception ex) {
                Log.e(TAG, "Error: " + ex.getMessage());
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            try{
                // Unlike the response path, a transport failure also unlocks Resend at once and
                // shows the timeout alert.
                tvResendtimer.setVisibility(View.GONE);
                txResendPIN.setEnabled(true);
                resendBlueBorder();
                loadingDialog.dismiss();
                CommonUtils.showRequestTimeOutServiceError(getContext());}
            catch (Exception ex){
                LOG.e(TAG, "Error: ", ex);
            }
        }
    };



    /**
     * Handles the password-reset Validate request, whose body is a JSON string carrying
     * "authToken".
     */
    private final RetrofitCallBack<String> createNewPasswordCallBacknew
            = new RetrofitCallBack<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            // Dismisses only a showing dialog whose host activity is not finishing, so the dismiss
            // does not run against a window that is closing.
            if (loadingDialog != null && loadingDialog.isShowing() &&
                    !(getContext() instanceof  Activity && ((Activity) getContext()).isFinishing())) {
                loadingDialog.dismiss();
            }
            // A success also requires a non-null body. optString does not throw when "authToken"
            // is missing, so the session is stored and navigation runs either way.
            if (response.isSuccessful()&&null!=response.body()) {
                try {
                    txtServiceError.setVisibility(View.GONE);
                    JSONObject jobj = new JSONObject(response.body());
                    String authToken = jobj.optString("authToken");
                    createNewPassPositiveResponseHandle(authToken);
                    navigationHandle(authToken);
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }
            } else {
                createNewPassNegativeResponseHandle(response);

            }
        }

        // Same navigation as the sign-up success: a new launch activity with the token under two
        // keys, or the dashboard added to content_frame.
        private void navigationHandle(String authToken) {
            if (!isFromActivity) {
                Intent intent = new Intent(getActivity(), ValvolineLaunchActivity.class);
                intent.putExtra(Constants.getInstance().getAuthToken(), authToken);
                intent.putExtra(Constants.getInstance().getToken(), authToken);
                requireActivity().startActivity(intent);
                requireActivity().finish();
            } else {
                DashBoardFragmentNew dashBoardFragment = new DashBoardFragmentNew();
                FragmentTransaction framentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                framentTransaction.add(R.id.content_frame, dashBoardFragment, "DashBoardFragment_new");
                framentTransaction.commit();

            }

        }

        // Writes the same session state as the sign-up success, except for ONE_TIME_OFFERS, which
        // this response does not carry.
        private void createNewPassPositiveResponseHandle(String authToken) {
            if (strForgotPScreen.equalsIgnoreCase(fromScreen)) {
                String screenName = strResetPScreen;
            } else {
                String screenName = SignupActivity;
            }
            FAAnalytics.onAuthenticationEvent(getContext(), "reset_password_confirmation_pin_screen", "success_state", "Correct PIN", "Success State");

            String strAuthToken = CommonUtils.encryptData(authToken);
            PreferenceManager.AUTH_TOKEN.setStringValue(getContext(), strAuthToken);
            PreferenceManager.AUTH_TOKEN_NEW.setStringValue(getContext(), authToken);
            PreferenceManager.EMAILID.setStringValue(getContext(), email.toLowerCase());
            PreferenceManager.LOGIN_PWD.setStringValue(getContext(), CommonUtils.encryptPassword(pass));
            PreferenceManager.IS_GUEST_USER.setBooleanValue(getContext(), false);
            Constants.getInstance().setGuestUser(true);
            Constants.getInstance().setToken(authToken);
            Constants.getInstance().setGuestUserConfirmation(true);
            Constants.getInstance().setLoginFromGuest(true);
            PreferenceManager.IS_LOGIN.setBooleanValue(getContext(), true);
            PreferenceManager.IS_FIRST_LAUNCH.setBooleanValue(getContext(), true);
        }

        // Handles any non-success, including a success with an empty body, without checking the
        // status code.
        private void createNewPassNegativeResponseHandle(Response<String> response) {
            try {
                JSONObject jObjError;
                jObjError = new JSONObject(response.errorBody() != null ? response.errorBody().string() : null);
                String strError = "test";
                if (jObjError.has("error")) {
                    strError = jObjError.getString("error");
                }
                txtServiceError.setVisibility(View.VISIBLE);
                tvConfirmationPINTitle.setVisibility(View.GONE);
                txtServiceError.setTextColor(ContextCompat.getColor(requireContext(),R.color.red_color_btn));
                mEditTempConfiramtionPIN.setText("");

                // Expiry texts, plus "User does not exist", show pin_too_old_error; "Bad
                // credentials." and "PIN is incorrect" show pin_not_exist_error. Every comparison
                // trims first except the one for "PIN expired".
                if (strError.trim().equalsIgnoreCase("Confirmation token is too old.")|| strError.trim().equalsIgnoreCase("Confirmation token does not exist")||strError.trim().equalsIgnoreCase("User does not exist")||strError.equalsIgnoreCase("PIN expired")) {
                    txtServiceError.setText(getString(R.string.pin_too_old_error));
                    FAAnalytics.onAuthenticationEvent(getContext(), "reset_password_confirmation_pin_screen", "error_state", "Error Expired PIN", "Error State");
                }else if(strError.trim().equalsIgnoreCase("Bad credentials.")||strError.trim().equalsIgnoreCase("PIN is incorrect")){
                    txtServiceError.setText(getString(R.string.pin_not_exist_error));
                    FAAnalytics.onAuthenticationEvent(getContext(), "reset_password_confirmation_pin_screen", "error_state", "Error Incorrect PIN", "Error State");
                }
                if (strForgotPScreen.equalsIgnoreCase(fromScreen)) {
                    String screenName = strResetPScreen;
                } else {
                    String screenName = SignupActivity;
                }
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            try {
                // The dialog is dismissed inside the try, so a failure here still reaches the log
                // below.
                loadingDialog.dismiss();
                CommonUtils.showRequestTimeOutServiceError(getContext());
                FAAnalytics.onAuthenticationEvent(getContext(), "reset_password_confirmation_pin_screen", "api_fail_state_confirm", "API Failure", "API Failure");
            } catch (Exception ex) {
                LOG.e(TAG, "Error: ", ex);
            }
            LOG.e(TAG, "Error: ", t);
        }
    };

    /**
     * Handles the password-reset resend. A success returns the new confirmation token and restarts
     * the countdown.
     */
    private final RetrofitCallBack<RegisterModel> forgotPasswordCallBack
            = new RetrofitCallBack<RegisterModel>() {
        @Override
        public void onResponse(Call<RegisterModel> call, Response<RegisterModel> response) {
            try {

                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();

                if (response.isSuccessful()) {
                    tvResendtimer.setVisibility(View.VISIBLE);
                    startCountDownTimer();
                    tvConfirmationPINTitle.setVisibility(View.GONE);
                    txtServiceError.setVisibility(View.VISIBLE);

                    // The new token is kept in three places: the Constants singleton, the
                    // preference that onCreateView falls back to without arguments, and this
                    // fragment's field.
                    String confirmationPin = response.body().getConfirmationToken();
                    Constants.getInstance().setConfirmationToken(confirmationPin);
                    PreferenceManager.PUSH_REG_CONFIRMATION_TOKEN.setStringValue(getContext(), confirmationPin);
                    confirmationToken = confirmationPin;

                    // The confirmation notice uses the red error colour and replaces the title
                    // line.
                    txtServiceError.setTextColor(ContextCompat.getColor(requireContext(),R.color.red_color_btn));
                    txtServiceError.setText(getString(R.string.temp_change_pwd_confirmation_pin_service_error));
                } else {
                    tvResendtimer.setVisibility(View.GONE);
                    txResendPIN.setEnabled(true);
                    resendBlueBorder();
                    // Same error mapping as handleNegativeResponse, again limited to 400 and 404.
                    if (response.code() == FOUROFOUR || response.code() == FOURHUNDRED) {
                        txtServiceError.setTextColor(ContextCompat.getColor(requireContext(),R.color.red_color_btn));
                        mEditTempConfiramtionPIN.setText("");
                        try {
                            JSONObject jObjError;
                            jObjError = new JSONObject(response.errorBody() != null ? response.errorBody().string() : null);
                            String strError = "test";
                            if (jObjError.has("error")) {
                                strError = jObjError.getString("error");
                            }
                            if ("token is not Confirmation token".equalsIgnoreCase(strError)|| "Confirmation Token does not exist".equalsIgnoreCase(strError)) {
                                txtServiceError.setVisibility(View.VISIBLE);
                                tvConfirmationPINTitle.setVisibility(View.GONE);
                                txtServiceError.setText("token is not Confirmation token");

                            }else if(strError.equalsIgnoreCase("Confirmation token is too old")||strError.equalsIgnoreCase("PIN expired")){
                                txtServiceError.setVisibility(View.VISIBLE);
                                tvConfirmationPINTitle.setVisibility(View.GONE);
                                txtServiceError.setText(getString(R.string.pin_too_old_error));
                            }
                        } catch (Exception ex) {
                            Log.e(TAG, ex.getMessage());
                        }
                    }
                }
            } catch (Exception ex) {
                LOG.e(TAG, "Error: ", ex.getMessage());

            }
        }

        @Override
        public void onFailure(Call<RegisterModel> call, Throwable t) {
            try{
                // Unlocks Resend so the user can retry. No alert is shown here, unlike the other
                // onFailure handlers.
                loadingDialog.dismiss();
                tvResendtimer.setVisibility(View.GONE);
                txResendPIN.setEnabled(true);
                resendBlueBorder();
            }
            catch(Exception ex){
                LOG.e(TAG, "Error: ", ex);
            }
            LOG.e(TAG, "Error: ", t);
        }
    };

    /**
     * Fetches customer data by user name. A success with a body sets IS_LOGIN, then copies the
     * customer id and zip code into Constants and preferences; a failure only logs the message.
     */
    public void getUserDetails(String userName) {
        try {
            UserProfileServices.getInstance().getCustomerData(getContext(), userName, new RetrofitCallBack<UserDetailsModel>() {
                @Override
                public void onResponse(Call<UserDetailsModel> call, Response<UserDetailsModel> response) {

                    if (response.isSuccessful() && response.body() != null) {
                        PreferenceManager.IS_LOGIN.setBooleanValue(getContext(), true);
                        try {
                            Constants.getInstance().setCustomerID(response.body().getCustomerId());
                            Constants.getInstance().setZipCode(response.body().getZipCode());
                            // Uses getActivity as the context for these writes, while the IS_LOGIN
                            // write just above uses getContext.
                            PreferenceManager.ZIPCODE.setStringValue(getActivity(), response.body().getZipCode());
                            PreferenceManager.CUSTOMERID.setStringValue(getActivity(), response.body().getCustomerId());
                        } catch (Exception e) {
                            LOG.e(TAG, "Error: ", e);
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserDetailsModel> call, Throwable t) {
                    // Only the throwable's message is logged, wrapped in an argument array.
                    Object[] objArgs = new Object[1];
                    objArgs[0] = t.getMessage();
                    LOG.e(TAG, "Error: ", objArgs);
                }
            });
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
    }
}
