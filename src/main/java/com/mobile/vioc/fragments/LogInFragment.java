/*
 * Drives the email-and-password sign-in screen. onCreateView inflates the form and wires focus,
 * touch and text listeners for inline validation; when the manufacturer is "Samsung", it also
 * probes fingerprint support and may open a fingerprint prompt. A tap on the sign-in text runs
 * logIn, which validates both fields through FormValidation and passes valid input to
 * loginService. A successful fingerprint callback instead reads the stored email and decrypted
 * password and calls loginService directly. loginService keeps the submitted credentials in fields
 * that loginCallBack reads on HTTP 200 to persist token and credentials and launch
 * ValvolineLaunchActivity, while error bodies go to handleError, which maps server messages to
 * on-screen text.
 */
package com.mobile.vioc.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.vioc.LoginActivity;
import com.mobile.vioc.R;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.common.callbacks.RetrofitCallBack;
import com.mobile.vioc.common.callbacks.ValidationCallBack;
import com.mobile.vioc.network.services.UserProfileServices;
import com.mobile.vioc.ui.model.LoginModel;
import com.mobile.vioc.ui.model.UserDetailsModel;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.Constants;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.FingerPrintUtils;
import com.mobile.vioc.utils.FormValidation;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;
import com.mobile.vioc.utils.TouchIdUtils;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.SsdkVendorCheck;
import com.samsung.android.sdk.pass.Spass;
import com.urbanairship.UAirship;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as click listener for its three tappable views and as callback target for both
 * fingerprint helpers; the fingerprint callbacks below funnel into startFingerprintLoginProcess or
 * reCallFingerPrint, except onFingerprintFailed, which does nothing.
 */
public class LogInFragment extends Fragment implements View.OnClickListener, TouchIdUtils.IFingerprintCallback, FingerPrintUtils.FingerprintCallback {
    private static final String TAG = "LogInFragment";
    /**
     * Password from the latest loginService call; the success path of loginCallBack encrypts it
     * and writes it to preferences.
     */
    private String pass;
    /**
     * Created in loginService and dismissed by whichever response path runs; each use checks it
     * for null because the request may never have started.
     */
    private Dialog progressDialog;
    private TextView mLoginError;
    private AppCompatEditText editEmail;
    private AppCompatEditText editPassword;
    /**
     * Manufacturer string filled by getDeviceName, which onCreateView calls before comparing it
     * case-insensitively with "Samsung".
     */
    private String deviceMan;
    /**
     * Email from the latest loginService call; the success path lowercases it before saving it as
     * the stored login email.
     */
    private String eIDfiled;
    private InputMethodManager imm;
    /**
     * Non-null only when the manufacturer matched, which is also the only case in which
     * onCreateView calls showTouchIDScreen.
     */
    private TouchIdUtils touchIdUtils;
    private TextInputLayout tilEmail, tilPassword;
    private TextView tvEmailError, tvPasswordError;
    private LinearLayout relEmailError, relPwdError;
    private View fragmentView;
    /**
     * Copied from the "navigationFrom" argument; the back tap pops the back stack only when this
     * equals "loginAct".
     */
    private String strNavigateFrom = "";
    /**
     * Loaded from preferences in onCreateView before the fingerprint probe, it gates whether any
     * prompt opens; reCallFingerPrint switches it off both here and in preferences.
     */
    private boolean isFingerPrintEnabled;

    void getDeviceName() {
        deviceMan = Build.MANUFACTURER;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The whole setup sits in one try, so any exception is logged and the method still returns
        // fragmentView, which may then be null or only partly wired.
        try {
            getDeviceName();
            // Pan mode keeps the layout fixed while the keyboard is shown; the focus and touch
            // listeners below reapply the same mode each time a field is engaged.
            requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            fragmentView = inflater.inflate(R.layout.fragment_log_in, container, false);
            CommonUtils.statusBarColor(requireActivity(), R.color.white);

            // A case-insensitive manufacturer match decides whether TouchIdUtils is used at all;
            // on every other device touchIdUtils stays null and no fingerprint probe runs.
            if (deviceMan.equalsIgnoreCase("Samsung")) {
                touchIdUtils = TouchIdUtils.getInstance(requireActivity());
            } else {
                touchIdUtils = null;
            }

            imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            TextView mLoginForget = fragmentView.findViewById(R.id.forgot_password);
            mLoginError = fragmentView.findViewById(R.id.txtloginerror);
            TextView mLoginTxt = fragmentView.findViewById(R.id.txt_log_in);
            TextView mSignup = fragmentView.findViewById(R.id.signup_acc);
            editEmail = fragmentView.findViewById(R.id.email);
            tilEmail = fragmentView.findViewById(R.id.emailWrapper);
            tilPassword = fragmentView.findViewById(R.id.passwordWrapper);
            editPassword = fragmentView.findViewById(R.id.password);
            // Set in code so the password starts masked; the show-password checkbox later swaps
            // only the transformation method and leaves this input type as is.
            editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            tvEmailError = fragmentView.findViewById(R.id.tv_signin_email_error);
            tvPasswordError = fragmentView.findViewById(R.id.tv_signin_password_error);
            relEmailError = fragmentView.findViewById(R.id.rel_email_error);
            relPwdError = fragmentView.findViewById(R.id.rel_password_error);
            RelativeLayout backLayout = fragmentView.findViewById(R.id.log_in_back_rl);
            AppCompatCheckBox showPassword = fragmentView.findViewById(R.id.chk_show_pass);
            mLoginForget.setOnClickListener(this);
            mLoginTxt.setOnClickListener(this);
            backLayout.setOnClickListener(this);
            // getArguments is dereferenced directly, so the fragment must be created with a
            // Bundle; without one the outer catch logs the exception and the remaining setup,
            // including the listeners below, is skipped.
            strNavigateFrom = getArguments().getString("navigationFrom");

            FAAnalytics.screenNameTrack((Activity) getContext(), "sign_in_screen", ((Activity) getContext()).getClass());
            //For Urban airship
            UAirship.shared().getAnalytics().trackScreen("sign_in_screen");

            //Removing whitespace from edittext.
            InputFilter filter = (source, start, end, dest, dstart, dend) -> {
                for (int i = start; i < end; i++) {
                    if (Character.isWhitespace(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            };

            editEmail.setFilters(new InputFilter[]{filter});

            // Revalidates the trimmed email on every change and shows the inline error only when
            // the text is non-empty and invalid, so clearing the field hides the error again.
            TextWatcher emaillogintxtwatch = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        String editTextInput = s.toString().trim();
                        FormValidation instance = FormValidation.getInstance(requireActivity());
                        boolean booleanValue = instance.validateEmail(editTextInput);
                        if (!TextUtils.isEmpty(editTextInput) && !booleanValue) {
                            tvEmailError.setVisibility(View.VISIBLE);
                        } else {
                            tvEmailError.setVisibility(View.GONE);
                        }
                    } catch (Exception mE) {
                        Log.e(TAG, mE.getMessage());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s.toString())) {

                    }
                }
            };

            // The watcher is attached on focus and detached on blur, so live validation runs only
            // while the field is focused; gaining focus also hides any earlier inline error.
            editEmail.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    tvEmailError.setVisibility(View.GONE);
                    editEmail.addTextChangedListener(emaillogintxtwatch);
                } else {
                    editEmail.removeTextChangedListener(emaillogintxtwatch);
                }
            });

            // Returning false lets the touch reach the EditText, so cursor placement and the
            // keyboard work as usual; the touch only clears the general login error.
            editEmail.setOnTouchListener((v, event) -> {
                requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                mLoginError.setVisibility(View.GONE);
                return false;
            });

            editPassword.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    tvPasswordError.setVisibility(View.GONE);
                }
            });

            editPassword.setOnTouchListener((v, event) -> {
                requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                tvPasswordError.setVisibility(View.GONE);
                mLoginError.setVisibility(View.GONE);
                return false;
            });

            // HideReturnsTransformationMethod shows the password as plain text and
            // PasswordTransformationMethod masks it again; each toggle is also logged as an
            // analytics event.
            showPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
                FAAnalytics.onAuthenticationEvent(getContext(), "sign_in_screen", "show_password", "Show Password", "Tap");
                if (isChecked) {
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            });
            // Opens SignUpFragmentNew in content_frame with navigationFrom "loginAct" and adds the
            // transaction to the back stack, so Back returns to this screen.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View textView) {
                    try {
                        FAAnalytics.onAuthenticationEvent(getContext(), "sign_in_screen", "join_now", "Join Now", "Tap");
                        SignUpFragmentNew signUpFragment = new SignUpFragmentNew();
                        Bundle bundle = new Bundle();
                        bundle.putString("navigationFrom", "loginAct");
                        signUpFragment.setArguments(bundle);
                        getFragmentManager().beginTransaction().replace(R.id.content_frame, signUpFragment).addToBackStack(null).commit();
                    } catch (Exception e) {
                        LOG.e(TAG, "Error: ", e);
                    }
                }

                // Keeps the span's own colour and bold style but drops the default link underline.
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };

            String message = "Don't have an account?   Join Now";
            SpannableString ss = new SpannableString(message);
            // Index 23 up to 33 (exclusive) covers the last two of the three spaces plus the eight
            // characters of "Join Now", which start at index 25; editing the message text means
            // recomputing both numbers.
            int start = 23;
            int end = 33;
            ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#078BC7")), start, end, 0);
            ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSignup.setText(ss);
            mSignup.setMovementMethod(LinkMovementMethod.getInstance());
            // A highlight colour of 0 is fully transparent, so tapping the link shows no selection
            // flash.
            mSignup.setHighlightColor(0);
            // Read before showTouchIDScreen runs, because that method uses this flag to decide
            // whether to open the prompt.
            isFingerPrintEnabled = PreferenceManager.IS_FINGERPRINT_ENABLED.getBooleanValue(getContext());
            if (touchIdUtils != null) {
                showTouchIDScreen();
            }
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
        return fragmentView;
    }

    /**
     * Records which fingerprint path the device supports, then opens the prompt if the
     * USE_FINGERPRINT permission is granted and the user has fingerprint sign-in on. Vendor type 1
     * is saved when TouchIdUtils reports the feature as supported, 2 when FingerPrintUtils does,
     * and 0 otherwise; showFingerPrintDialog reads that value back to pick a helper.
     */
    private void showTouchIDScreen() {
        boolean mIsSsdkUnsupportedException = TouchIdUtils.getInstance(requireActivity()).isFeatureUnsupported();
        if (!mIsSsdkUnsupportedException) {
            PreferenceManager.saveFingerprintVendorType(requireActivity(), 1);
        } else {
            try {
                FingerPrintUtils fingerPrintUtils = new FingerPrintUtils(requireActivity());
                fingerPrintUtils.initScannerFingerPrint();
                if (fingerPrintUtils.isFeatureSupported()) {
                    PreferenceManager.saveFingerprintVendorType(requireActivity(), 2);
                } else {
                    PreferenceManager.saveFingerprintVendorType(requireActivity(), 0);
                }
            } catch (NoClassDefFoundError mE) {
                LOG.e(TAG, "Error: ", mE);
                PreferenceManager.saveFingerprintVendorType(requireActivity(), 0);
            }
        }
        // With the permission granted, a device without detected platform hardware is tried
        // through Spass if it is a Samsung device. A device with hardware needs at least one
        // enrolled fingerprint. Both branches also require isFingerPrintEnabled.
        FingerprintManager fingerprintManager = requireActivity().getSystemService(FingerprintManager.class);
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            Log.i(TAG, "Permission Granted");
        } else {
            if (!fingerprintManager.isHardwareDetected()) {
                if (SsdkVendorCheck.isSamsungDevice()) {
                    Spass spass = new Spass();
                    try {
                        spass.initialize(getContext());
                        if (spass.isFeatureEnabled(Spass.DEVICE_FINGERPRINT) && isFingerPrintEnabled) {
                            showFingerPrintDialog();
                        }
                    } catch (SsdkUnsupportedException | UnsupportedOperationException e) {
                        Log.i(TAG, "SsdkUnsupportedException");
                    }
                }
            } else {
                if (!fingerprintManager.hasEnrolledFingerprints()) {
                    Log.i(TAG, "User hasn't enrolled any fingerprints to authenticate");
                } else {
                    if (isFingerPrintEnabled) {
                        showFingerPrintDialog();
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the saved vendor type. Value 1 starts TouchIdUtils verification and registers
     * this fragment for its results. Value 2 builds a fresh FingerPrintUtils, shows its popup and
     * registers this fragment. Any other value shows nothing.
     */
    public void showFingerPrintDialog() {
        int fingerPrintVendor = PreferenceManager.getFingerprintVendor(requireActivity());

        if (fingerPrintVendor == 1) {
            touchIdUtils.startVerifyTouchId(requireActivity());
            touchIdUtils.setSamsungFingerprintCallback(this);
        } else if (fingerPrintVendor == 2) {
            FingerPrintUtils fingerPrintUtils = new FingerPrintUtils(requireActivity());
            fingerPrintUtils.initScannerFingerPrint();
            fingerPrintUtils.fingerPrintPopup(requireActivity());
            fingerPrintUtils.setFingerPrintFailedCallback(this);
        }
    }

    /**
     * Runs after a failed fingerprint attempt: asks for typed credentials and turns fingerprint
     * sign-in off in both the field and preferences, so the next onCreateView opens no prompt; the
     * failed-attempt flag is persisted as well.
     */
    public void reCallFingerPrint() {
        mLoginError.setVisibility(View.VISIBLE);
        mLoginError.setText("Please input your username and password below.");
        isFingerPrintEnabled = false;
        PreferenceManager.IS_FINGERPRINT_ENABLED.setBooleanValue(getContext(), isFingerPrintEnabled);
        PreferenceManager.isFingerPrintAttemptFailed.setBooleanValue(getContext(), true);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Any id other than the three listed throws, so each new view given this listener needs
        // its own case here.
        switch (view.getId()) {
            case R.id.forgot_password:
                FAAnalytics.onAuthenticationEvent(getContext(), "sign_in_screen", "reset_password", "Reset Password", "Tap");
                imm.hideSoftInputFromWindow(editPassword.getWindowToken(), 0);
                try {
                    ForgotPassword forgetPasswordFragment = new ForgotPassword();
                    Bundle bundle = new Bundle();
                    bundle.putString("navigationFrom", "loginAct");
                    forgetPasswordFragment.setArguments(bundle);
                    getFragmentManager().beginTransaction().replace(R.id.content_frame, forgetPasswordFragment).addToBackStack(null).commit();
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }
                break;
            case R.id.txt_log_in:
                imm.hideSoftInputFromWindow(editPassword.getWindowToken(), 0);
                logIn();
                break;
            case R.id.log_in_back_rl:
                FAAnalytics.onAuthenticationEvent(getContext(), "sign_in_screen", "back", "Back", "Tap");
                Log.i("ScreenFrom", strNavigateFrom);
                // Pops back only when opened with "loginAct" inside LoginActivity; from any other
                // origin the hosting activity is finished.
                if (strNavigateFrom.equalsIgnoreCase("loginAct") && requireActivity() instanceof LoginActivity) {
                    getFragmentManager().popBackStack();
                    imm.hideSoftInputFromWindow(editPassword.getWindowToken(), 0);
                } else {
                    requireActivity().finish();
                }
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * Walks the manager's list from the end and returns the last non-null entry, or null when the
     * list is empty or holds only nulls; for [A, B, null] it returns B.
     */
    public Fragment getTopFragment() {
        List<Fragment> fragmentList = getFragmentManager().getFragments();
        for (int i = fragmentList.size() - 1; i >= 0; i--) {
            Fragment fragment = fragmentList.get(i);
            if (fragment != null) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Takes no action; the screen changes only on the attempt-failure and success callbacks below.
     */
    @Override
    public void onFingerprintFailed() {

    }

    @Override
    public void onFingerprintResult(int i) {
        // Only a result of 0 starts the stored-credential login; every other value is ignored.
        if (i == 0) {
            startFingerprintLoginProcess();
        }
    }

    @Override
    public void showErrorOnFaliedAttempt() {
        reCallFingerPrint();
    }

    @Override
    public void onFingerprintFailedAttempt() {
        reCallFingerPrint();
    }

    @Override
    public void onFingerprintSuccess() {
        startFingerprintLoginProcess();
    }

    /**
     * Signs in with the credentials saved by the last successful login: the stored email and the
     * decrypted stored password. Nothing happens if either is null or empty, so fingerprint login
     * needs one earlier password login.
     */
    public void startFingerprintLoginProcess() {
        String stringValue = PreferenceManager.EMAILID.getStringValue(getContext());
        String stringValue1 = CommonUtils.decryptPassword(PreferenceManager.LOGIN_PWD.getStringValue(getContext()));
        try {
            if (stringValue != null && stringValue.length() > 0 && stringValue1 != null && stringValue1.length() > 0) {
                loginService(stringValue, stringValue1);
            }
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
    }

    private void logIn() {
        FormValidation instance = FormValidation.getInstance(requireActivity());

        if (editEmail.getText() == null || editPassword.getText() == null) {
            return;
        }

        String emailInput = editEmail.getText().toString().toLowerCase().trim();
        String passwordInput = editPassword.getText().toString().trim();

        if (emailInput.contains(" ")) {
            editEmail.setText(emailInput.trim());
            emailInput = emailInput.trim();
        }

        // Both validators run before the combined check, so errors for both fields can appear at
        // once; each reports through its own callback, which toggles the matching error row.
        boolean validEmail = instance.validateLoginEmail(emailInput, tilEmail, editEmail, tvEmailError, formValidationEmailCallBack);
        boolean validPassword = instance.validatePassword(passwordInput, tilPassword, editPassword, tvPasswordError, formValidationPwdCallBack);

        if (validEmail && validPassword) {
            loginService(emailInput, passwordInput);
        }
    }

    /**
     * Drives the email error row. The TextInputLayout's built-in error stays disabled because the
     * separate TextView carries the message, and a failure also hides the general login error so
     * only the field message shows.
     */
    private final ValidationCallBack formValidationEmailCallBack = new ValidationCallBack() {
        @Override
        public void onSuccess(TextInputLayout mTIL, EditText mEditText, TextView mErrorTv) {
            mTIL.setErrorEnabled(false);
            relEmailError.setVisibility(View.GONE);
            mErrorTv.setVisibility(View.GONE);
            mErrorTv.setText("");
        }

        @Override
        public void onFailure(TextInputLayout mTIL, EditText mEditText, TextView mErrorTv, String message) {
            mTIL.setErrorEnabled(false);
            relEmailError.setVisibility(View.VISIBLE);
            mErrorTv.setVisibility(View.VISIBLE);
            mLoginError.setVisibility(View.GONE);
            mErrorTv.setText(message);
        }
    };

    /**
     * Without connectivity it only shows an alert. Otherwise it saves email and password in fields
     * before sending, because loginCallBack reads them on success to persist the credentials. The
     * progress dialog shown here is dismissed by the callback, or by the catch if the call could
     * not be started.
     */
    public void loginService(String email, String password) {
        if (CommonUtils.isConnected(getContext())) {
            LoginModel mLoginModel = new LoginModel();
            mLoginModel.setEmail(email);
            mLoginModel.setPassword(password);
            eIDfiled = email;
            pass = password;
            try {
                progressDialog = CommonUtils.showDialog(requireActivity(), CommonUtils.ScreenName.LOGIN.toString());
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                FAAnalytics.onAuthenticationEvent(getContext(), "sign_in_screen", "sign_in", "Sign In", "Tap");
                UserProfileServices.getInstance().userLogin(getContext(), mLoginModel, loginCallBack);
            } catch (Exception mE) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (!(getContext() instanceof Activity) || !((Activity) getContext()).isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
                LOG.e(TAG, "Error: ", mE);
            }
        } else {
            CommonUtils.showNoNetworkConnectivityAlert(requireActivity());
        }
    }

    /**
     * Same pattern as the email callback, but it toggles the password error row.
     */
    private final ValidationCallBack formValidationPwdCallBack = new ValidationCallBack() {
        @Override
        public void onSuccess(TextInputLayout mTIL, EditText mEditText, TextView mErrorTv) {
            mTIL.setErrorEnabled(false);
            relPwdError.setVisibility(View.GONE);
            mErrorTv.setVisibility(View.GONE);
            mErrorTv.setText("");
        }

        @Override
        public void onFailure(TextInputLayout mTIL, EditText mEditText, TextView mErrorTv, String message) {
            mTIL.setErrorEnabled(false);
            relPwdError.setVisibility(View.VISIBLE);
            mErrorTv.setVisibility(View.VISIBLE);
            mLoginError.setVisibility(View.GONE);
            mErrorTv.setText(message);
        }
    };

    /**
     * Handles the sign-in response: dismisses the dialog, maps known error statuses to messages,
     * and on 200 persists the session and credentials before moving to the launch screen.
     */
    private final RetrofitCallBack<String> loginCallBack = new RetrofitCallBack<String>() {

        @Override
        public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
            //dismiss dialog
            if (progressDialog != null && progressDialog.isShowing()) {
                // Dismissal is skipped while the hosting activity is finishing.
                if (!(getContext() instanceof Activity) || !((Activity) getContext()).isFinishing()) {
                    progressDialog.dismiss();
                }
            }
            // Error bodies are parsed only for 400, 404, 423 and 424; any other failing status
            // changes nothing beyond dismissing the dialog. The body must be JSON with an "error"
            // string, which handleError matches.
            if (!(response.code() == 400 || response.code() == 404 || response.code() == 423 || response.code() == 424)) {
                //do nothing
            } else if (!response.isSuccessful()) {
                try {
                    JSONObject err = new JSONObject(response.errorBody().string());
                    String sErrorMessage = err.getString("error");
                    LOG.i("test", "onResponse error--->" + sErrorMessage);
                    handleError(sErrorMessage);
                } catch (Exception mE) {
                    Log.e(TAG, mE.getMessage());
                }

            }
            // On 200 the body is a JSON string whose "authToken" becomes the session token;
            // optString yields an empty string when the key is missing.
            if (response.isSuccessful() && response.code() == 200) {
                try {
                    LOG.i("test_login_pref", "encrption --->" + PreferenceManager.IS_LOGIN.getBooleanValue(requireActivity()));
                    JSONObject object = new JSONObject(response.body());
                    String auth_token = object.optString("authToken");
                    LOG.i("test", "TOKEN ---> received");
                    try {
                        // The encrypted token and the raw token go under separate keys; if
                        // encryption throws, neither is written, but the login still goes on.
                        String s1 = CommonUtils.encryptData(auth_token);
                        LOG.i("test_login_common", "encrption ---> done");
                        PreferenceManager.AUTH_TOKEN.setStringValue(getContext(), s1);
                        PreferenceManager.AUTH_TOKEN_NEW.setStringValue(getContext(), auth_token);
                    } catch (Exception mE) {
                        LOG.e(TAG, "Error: ", mE);
                    }
                    PreferenceManager.IS_LOGIN.setBooleanValue(getContext(), true);
                    PreferenceManager.EMAILID.setStringValue(getContext(), eIDfiled.toLowerCase());
                    // Email and encrypted password are saved here so startFingerprintLoginProcess
                    // can reuse them on a later launch.
                    PreferenceManager.LOGIN_PWD.setStringValue(getContext(), CommonUtils.encryptPassword(pass));
                    PreferenceManager.IS_GUEST_USER.setBooleanValue(getContext(), false);
                    Constants.getInstance().setGuestUser(false);
                    Constants.getInstance().setToken(auth_token);
                    Constants.getInstance().setAuthToken(auth_token);
                    Constants.getInstance().setGuestUserConfirmation(true);
                    Constants.getInstance().setLoginFromGuest(true);

                    if (progressDialog != null && progressDialog.isShowing()) {
                        if (!(getContext() instanceof Activity) || !((Activity) getContext()).isFinishing()) {
                            progressDialog.dismiss();
                        }
                    }
                    FAAnalytics.onAuthenticationEvent(getContext(), "sign_in_screen", "success_state", "Correct Email and Password", "Success State");
                    // finish followed by finishAffinity closes this activity and the ones beneath
                    // it in the task, leaving only the launch activity just started.
                    PreferenceManager.IS_FIRST_LAUNCH.setBooleanValue(requireActivity(), true);
                    Intent mDashboard = new Intent(requireActivity(), ValvolineLaunchActivity.class);
                    mDashboard.putExtra(Constants.getInstance().getAuthToken(), auth_token);
                    mDashboard.putExtra("guest", "guest");
                    requireActivity().startActivity(mDashboard);
                    requireActivity().finish();
                    requireActivity().finishAffinity();

                } catch (Exception mE) {
                    Log.e(TAG, mE.getMessage());
                }
            }
        }

        @Override
        public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (!(getContext() instanceof Activity) || !((Activity) getContext()).isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
                // Transport failures such as timeouts show a generic timeout error rather than a
                // message from the server.
                CommonUtils.showRequestTimeOutServiceError(getContext());
            } catch (Exception mE) {
                LOG.e(TAG, "Error: ", mE);
            }
            LOG.e(TAG, "Error: ", t);
            FAAnalytics.onAuthenticationEvent(getContext(), "sign_in_screen", "api_fail_state_account", "API Failure", "API Failure");
        }
    };

    /**
     * Matches the server's error text case-insensitively against fixed messages; an unmatched
     * message leaves the error view visible with whatever text it already had.
     */
    private void handleError(String sErrorMessage) {
        LOG.i("test", "handleError--->" + sErrorMessage);
        if (progressDialog != null && progressDialog.isShowing()) {
            if (!(getContext() instanceof Activity) || !((Activity) getContext()).isFinishing()) {
                progressDialog.dismiss();
            }
        }
        mLoginError.setVisibility(View.VISIBLE);
        if (sErrorMessage.equalsIgnoreCase("Temporary Password Expired. Change your password or request a new temporary password.")) {
            mLoginError.setText(getString(R.string.temp_experied));
        } else if (sErrorMessage.equalsIgnoreCase("Account is locked. User must reset password.")) {
            mLoginError.setText(getString(R.string.accountlocked));
            FAAnalytics.onAuthenticationEvent(getContext(), "sign_in_screen", "error_state", "Error Account Locked", "Error State");
        } else if (sErrorMessage.equalsIgnoreCase("Invalid Username.") || sErrorMessage.equalsIgnoreCase("User does not exist")) {
            mLoginError.setText("Email not found. Please try again.");
            FAAnalytics.onAuthenticationEvent(getContext(), "sign_in_screen", "error_state", "Error Email Not Found", "Error State");
        } else if (sErrorMessage.equalsIgnoreCase("User hasn't completed authentication process.")) {
            mLoginError.setText(getString(R.string.no_acc_with_this_email));
            FAAnalytics.onAuthenticationEvent(getContext(), "sign_in_screen", "error_state", "Error Email Not Found", "Error State");
        } else if (sErrorMessage.split("\\.")[0].equalsIgnoreCase("Invalid Credentials")) {
            char[] charArray = sErrorMessage.split("\\.")[1].trim().toCharArray();
            int mAttemptwithInvalidCred = Integer.parseInt(Character.toString(charArray[charArray.length - 1]));
            LOG.i(TAG, "mAttemptwithInvalidCred===>" + mAttemptwithInvalidCred);
            String message;
            if (mAttemptwithInvalidCred == 1) {
                message = "Password is incorrect " + mAttemptwithInvalidCred + " attempt remaining.";
                mLoginError.setText("Invalid email or password. Please try again. You have " + mAttemptwithInvalidCred + " attempt remaining.");
            } else if (mAttemptwithInvalidCred > 1) {
                message = "Password is incorrect " + mAttemptwithInvalidCred + " attempts remaining.";
                mLoginError.setText("Invalid email or password. Please try again. You have " + mAttemptwithInvalidCred + " attempts remaining.");
            } else {
                mLoginError.setText(getString(R.string.accountlocked));
            }
            FAAnalytics.onAuthenticationEvent(getContext(), "sign_in_screen", "error_state", "Error Password Incorrect", "Error State");
        }
    }

    /**
     * Fetches customer data for the given email. On success it marks the user as logged in and
     * stores customer id and zip code both in Constants and in preferences; failures are only
     * logged.
     */
    public void getUserDetails(String emailId) {
        try {
            UserProfileServices.getInstance().getCustomerData(getContext(), emailId, new RetrofitCallBack<UserDetailsModel>() {
                @Override
                public void onResponse(@NonNull Call<UserDetailsModel> call, @NonNull Response<UserDetailsModel> response) {
                    if (response.isSuccessful()) {
                        PreferenceManager.IS_LOGIN.setBooleanValue(getContext(), true);
                        try {
                            Constants.getInstance().setCustomerID(response.body().getCustomerId());
                            Constants.getInstance().setZipCode(response.body().getZipCode());
                            PreferenceManager.ZIPCODE.setStringValue(getActivity(), response.body().getZipCode());
                            PreferenceManager.CUSTOMERID.setStringValue(getActivity(), response.body().getCustomerId());
                        } catch (Exception mE) {
                            LOG.e(TAG, "Error: ", mE);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UserDetailsModel> call, @NonNull Throwable throwable) {
                    LOG.e(TAG, "Error: ", new Object[]{throwable.getMessage()});
                }
            });
        } catch (Exception mE) {
            LOG.e(TAG, "Error: ", mE);
        }
    }

}
