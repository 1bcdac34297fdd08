/*
 * Runs a screen where the user types a new password twice, shows live checklists for both fields
 * as they type, and on submit hands the password, email and a confirmation token to
 * ConfirmationPINFragment. onCreateView reads the arguments, or falls back to a stored token, then
 * inflates the layout and two detached tooltip views and wires touch, focus, text-change and
 * keyboard-visibility listeners. The touch listeners set the isPassword and isConfirmPassword
 * flags, and the focus and keyboard listeners read those flags to choose which tooltip and spacer
 * to show. showErrorMessage colours the five rule lines for the new password. showErrorMessageCP
 * compares the two fields and enables the submit button only on a non-empty match. onClick runs
 * FormValidation on both fields before it replaces this fragment.
 */
package com.mobile.vioc.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.vioc.R;
import com.mobile.vioc.common.callbacks.ValidationCallBack;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.Constants;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.FormValidation;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

/**
 * Implements View.OnClickListener so that the submit text and the back row both go through
 * onClick, which tells them apart by view id.
 */
public class CreateNewPasswordFragment extends Fragment implements View.OnClickListener {
    private View view;
    /**
     * Tooltip view with the five rule lines and two spacers, inflated without a parent. It is
     * attached to or detached from passwordLayout as focus and password validity change.
     */
    private View passworderrorField;
    /**
     * Spacer inside passworderrorField whose height is forced to the dp50 dimension; it is shown
     * while the confirm field is active.
     */
    private RelativeLayout spaceConfirmPasswordLayout;
    /**
     * Spacer inside passworderrorField whose height is forced to the dp100 dimension; it is shown
     * while the new-password field is active.
     */
    private RelativeLayout spaceLayout;
    private TextView txtError;

    private TextView txtSubmit;
    /**
     * Read from the "activity" argument. It hides the back row and is passed on unchanged to the
     * next fragment.
     */
    private boolean isFromActivity = false;
    /**
     * Replaced by the "email" argument when arguments exist; Bundle.getString yields null if that
     * key is absent.
     */
    private String email = "";
    private LinearLayout layTip;

    private TextView tvNewPassError, tvConfirmError;
    private TextInputLayout tilNewPass, tilConfirmPass;
    private EditText editNewPass, editConfirmPassword;
    private LinearLayout relNewPassError, relPwdError;
    private ScrollView scroll;
    /**
     * Set to true by touching the new-password field and cleared by touching the confirm field.
     * The keyboard listener uses it to decide which tooltip to restore.
     */
    private boolean isPassword = false;
    /**
     * Blank filler appended below the confirm tooltip so the scroll view has room to lift the
     * confirm field above the keyboard. It is created in code, not inflated.
     */
    private LinearLayout pushLayoutUp;
    private TextView textTip;
    private TextView textTip2;
    private TextView textTip3;
    private TextView textTip4;
    private TextView textTip5;
    private LinearLayout layTipcp, passwordLayout, confirmPasswordLayout;
    /**
     * Mirror of isPassword for the confirm field. The touch listeners keep the two flags
     * exclusive, but both start false until a field is touched.
     */
    private boolean isConfirmPassword = false;
    private static final String TAG = "CreateNewPasswordFragment";
    /**
     * Second detached tooltip, holding layTipcp and passwordmsgcp, that shows whether the
     * confirmation matches. It is attached to confirmPasswordLayout.
     */
    private View passworderrorFieldcp;
    private TextView passwordmsgcp;
    /**
     * Taken from the arguments under the key supplied by Constants, or from preferences when there
     * are no arguments. It is forwarded and stored again on submit.
     */
    private String confirmationtoken;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With arguments present, the preference fallback is never read, so a bundle without the
        // token key leaves confirmationtoken null.
        if (getArguments() != null) {
            email = getArguments().getString("email");
            isFromActivity = getArguments().getBoolean("activity");
            confirmationtoken = getArguments().getString(Constants.getInstance().getConfirmationToken());
        } else {
            confirmationtoken = PreferenceManager.PUSH_REG_CONFIRMATION_TOKEN.getStringValue(getContext());
        }

        // All view setup shares one try; if inflation throws, the error is logged and the
        // still-null view field is returned.
        try {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_create_new_password, container, false);
            pushLayoutUp = new LinearLayout(getContext());
            // LinearLayout.LayoutParams takes pixels, so this 400 is applied as 400 px, not
            // converted from dp.
            int heightInDp = 400;

            // LayoutParams for the pushLayoutUp LinearLayout
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, heightInDp);
            pushLayoutUp.setLayoutParams(params);
            CommonUtils.statusBarColor(getActivity(), R.color.white);
            tilNewPass = (TextInputLayout) view.findViewById(R.id.new_pwd_Wrapper);
            tilConfirmPass = (TextInputLayout) view.findViewById(R.id.confirm_pwd_Wrapper);
            editNewPass = (EditText) view.findViewById(R.id.edit_new_pwd);
            editConfirmPassword = (EditText) view.findViewById(R.id.edit_new_cnf_pwd);
            // Both fields start masked; the show-password checkbox switches between this type and
            // plain TYPE_CLASS_TEXT.
            editNewPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            LayoutInflater inflaterPass = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflaterPass != null) {
                // Inflating with a null parent keeps the tooltip detached, so later addView calls
                // can place it under whichever field is active.
                passworderrorField = inflater.inflate(R.layout.passworderror, null, false);
            }
            layTip = passworderrorField.findViewById(R.id.layTip);

            if (inflaterPass != null) {
                passworderrorFieldcp = inflater.inflate(R.layout.tooltipmsg, null, false);
            }
            layTipcp = passworderrorFieldcp.findViewById(R.id.layTipcp);
            passwordmsgcp = passworderrorFieldcp.findViewById(R.id.passwordmsgcp);

            tvNewPassError = (TextView) view.findViewById(R.id.tv_signin_new_password_error);
            tvConfirmError = (TextView) view.findViewById(R.id.tv_signin_password_error);
            relNewPassError = (LinearLayout) view.findViewById(R.id.rel_new_password_error);
            relPwdError = (LinearLayout) view.findViewById(R.id.rel_password_error);
            txtSubmit = (TextView) view.findViewById(R.id.txt_submit);
            scroll = view.findViewById(R.id.scroll);
            passwordLayout = view.findViewById(R.id.newpassword_layout);
            confirmPasswordLayout = view.findViewById(R.id.confirmationpin_layout);

            textTip = passworderrorField.findViewById(R.id.tip);
            textTip2 = passworderrorField.findViewById(R.id.tip2);
            textTip3 = passworderrorField.findViewById(R.id.tip3);
            textTip4 = passworderrorField.findViewById(R.id.tip4);
            textTip5 = passworderrorField.findViewById(R.id.tip5);

            txtError = (TextView) view.findViewById(R.id.txt_pwd_error);
            spaceLayout = passworderrorField.findViewById(R.id.spaceLayout);
            // getDimension returns the dp100 resource already converted to pixels; the int cast
            // drops any fraction.
            int newheight = (int) getResources().getDimension(R.dimen.dp100);
            spaceLayout.getLayoutParams().height = newheight;

            spaceConfirmPasswordLayout = passworderrorField.findViewById(R.id.spaceLayoutConfirmPassword);
            int newheightConfirmPasswordLayout = (int) getResources().getDimension(R.dimen.dp50);
            spaceConfirmPasswordLayout.getLayoutParams().height = newheightConfirmPasswordLayout;

            setInputFieldFont(tilNewPass);
            setInputFieldFont(tilConfirmPass);

            txtSubmit.setOnClickListener(this);

            // Casts the context to Activity, so the fragment must be hosted by an Activity for
            // tracking to run.
            FAAnalytics.screenNameTrack((Activity) getContext(), "create_new_password_screen", ((Activity) getContext()).getClass());

            RelativeLayout rlBack = (RelativeLayout) view.findViewById(R.id.new_pwd_rl);
            // INVISIBLE rather than GONE hides the back row but keeps its space in the layout; the
            // click listener is still attached.
            if (isFromActivity)
                rlBack.setVisibility(View.INVISIBLE);
            else
                rlBack.setVisibility(View.VISIBLE);
            rlBack.setOnClickListener(this);

            AppCompatCheckBox chkShowPass = (AppCompatCheckBox) view.findViewById(R.id.chk_show_pass);
            // Show-password toggle: it swaps the input type of both fields together and then
            // collapses the confirm tooltip, the error row, the filler and the confirm spacer.
            chkShowPass.setOnCheckedChangeListener((compoundButton, b) -> {

                // Turning focusability off clears the current focus. The touch listeners turn it
                // back on, so the next tap fires a fresh focus change that rebuilds the tooltips.
                editNewPass.setFocusable(false);
                editConfirmPassword.setFocusable(false);

                FAAnalytics.onAuthenticationEvent(getContext(), "create_new_password_screen", "show_password", "Show Password", "Tap");
                if (b) {
                    editNewPass.setInputType(InputType.TYPE_CLASS_TEXT);
                    editConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    editNewPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    editConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                layTipcp.setVisibility(View.GONE);
                relPwdError.setVisibility(View.GONE);
                confirmPasswordLayout.removeView(pushLayoutUp);
                spaceConfirmPasswordLayout.setVisibility(View.GONE);
            });

            // Keyboard-visibility listener: when the keyboard closes, every tooltip, spacer and
            // the filler is hidden. When it opens, the tooltip of the last touched field is
            // restored, but only if the password tooltip is currently GONE.
            KeyboardVisibilityEvent.setEventListener(requireActivity(), isOpen -> {
                try {
                    if (!isOpen) {
                        layTip.setVisibility(View.GONE);
                        spaceConfirmPasswordLayout.setVisibility(View.GONE);
                        spaceLayout.setVisibility(View.GONE);
                        confirmPasswordLayout.removeView(pushLayoutUp);
                    } else if (getActivity() != null && isAdded()) {
                        if (layTip.getVisibility() == View.GONE) {
                            if (isPassword) {
                                showErrorMessage(editNewPass.getText().toString());
                                layTip.setVisibility(View.VISIBLE);
                                layTipcp.setVisibility(View.GONE);
                                spaceConfirmPasswordLayout.setVisibility(View.GONE);
                                spaceLayout.setVisibility(View.VISIBLE);
                                // The 600 ms delay lets the just-shown spacer be laid out before
                                // scrolling; the new-password case scrolls to y=1100, the confirm
                                // case to y=2000.
                                new Handler().postDelayed(() -> scroll.smoothScrollTo(0, 1100), 600);
                            } else if (isConfirmPassword) {
                                confirmPasswordLayout.setVisibility(View.VISIBLE);
                                confirmPasswordLayout.removeView(pushLayoutUp);
                                layTipcp.setVisibility(View.GONE);
                                layTip.setVisibility(View.GONE);
                                spaceConfirmPasswordLayout.setVisibility(View.VISIBLE);
                                spaceLayout.setVisibility(View.GONE);
                                new Handler().postDelayed(() -> scroll.smoothScrollTo(0, 2000), 600);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            });


            // The lambda parameter named view shadows the field of the same name; the body uses
            // only the captured fields.
            editNewPass.setOnFocusChangeListener((view, hasFocus) -> {
                try {
                    if (hasFocus) {
                        tvNewPassError.setVisibility(View.GONE);
                        editNewPass.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.edittext_normal));
                        Log.i("test", "onfocus");
                        // Removing before adding avoids the IllegalStateException that addView
                        // throws for a child that already has a parent. The block runs only when
                        // focus arrives without a preceding touch, since a touch sets isPassword
                        // first.
                        if (!isPassword) {
                            passwordLayout.removeView(passworderrorField);
                            passwordLayout.addView(passworderrorField);
                            showErrorMessage(editNewPass.getText().toString());
                            layTip.setVisibility(View.VISIBLE);
                            layTipcp.setVisibility(View.GONE);
                        }

                        spaceConfirmPasswordLayout.setVisibility(View.GONE);
                        spaceLayout.setVisibility(View.VISIBLE);

                    } else {
                        // The rule tooltip is detached whenever the new-password field loses
                        // focus, so it never shows under an inactive field.
                        passwordLayout.removeView(passworderrorField);
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }

            });

            // Records that the new-password field was touched. Returning false lets EditText still
            // handle the touch, so focus and the cursor move as usual.
            editNewPass.setOnTouchListener((v, event) -> {
                v.setFocusableInTouchMode(true);
                v.setFocusable(true);
                tvNewPassError.setVisibility(View.GONE);
                editNewPass.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.edittext_normal));
                isPassword = true;
                isConfirmPassword = false;
                return false;
            });

            // When focus arrives without a prior touch, the tooltip is attached with the filler
            // after it. After a touch, both are removed. showErrorMessageCP then re-attaches the
            // tooltip in every branch, and its non-matching paths remove the filler again.
            editConfirmPassword.setOnFocusChangeListener((view, hasFocus) -> {
                try {
                    if (hasFocus) {
                        tvConfirmError.setVisibility(View.GONE);

                        editConfirmPassword.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.edittext_normal));

                        if (!isConfirmPassword) {
                            confirmPasswordLayout.removeView(passworderrorFieldcp);
                            confirmPasswordLayout.removeView(pushLayoutUp);
                            confirmPasswordLayout.addView(passworderrorFieldcp);
                            confirmPasswordLayout.addView(pushLayoutUp);
                        } else {
                            confirmPasswordLayout.removeView(passworderrorFieldcp);
                            confirmPasswordLayout.removeView(pushLayoutUp);
                        }
                        spaceLayout.setVisibility(View.GONE);
                        spaceConfirmPasswordLayout.setVisibility(View.VISIBLE);

                        showErrorMessageCP();

                        new Handler().postDelayed(() -> scroll.smoothScrollTo(0, 900), 600);

                    } else {
                        // Only the filler is removed on focus loss; the confirm tooltip stays
                        // attached.
                        confirmPasswordLayout.removeView(pushLayoutUp);
                    }

                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            });

            // Same focus-restoring trick as the new-password touch listener, but it flips the
            // flags the other way so the keyboard listener favours the confirm tooltip.
            editConfirmPassword.setOnTouchListener((v, event) -> {
                v.setFocusableInTouchMode(true);
                v.setFocusable(true);
                isPassword = false;
                isConfirmPassword = true;
                tvConfirmError.setVisibility(View.GONE);
                editConfirmPassword.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.edittext_normal));
                return false;
            });


            // Every edit of the new password re-scores the five rules and re-checks the match,
            // because a changed password can break an earlier match.
            editNewPass.addTextChangedListener(new TextWatcher() {
                // Length of the text just before the current edit, kept between beforeTextChanged
                // and afterTextChanged of the same edit.
                private int previousLength;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Store the previous length of text
                    previousLength = s.length();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String newText = s.toString();
                    showErrorMessage(newText);
                    layTip.setVisibility(View.VISIBLE);
                    layTipcp.setVisibility(View.GONE);
                    spaceConfirmPasswordLayout.setVisibility(View.GONE);
                    spaceLayout.setVisibility(View.VISIBLE);
                    // Unlike the focus handlers, this scroll is not delayed; it runs on every
                    // keystroke.
                    scroll.smoothScrollTo(0, 900);
                    // Runs last, so on a mismatch its tail leaves layTipcp visible and spaceLayout
                    // gone, overriding the four settings just above.
                    showErrorMessageCP();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Check if text was deleted
                    if (previousLength > s.length()) {
                        String newText = s.toString();
                        showErrorMessage(newText);
                        layTip.setVisibility(View.VISIBLE);
                        layTipcp.setVisibility(View.GONE);
                        spaceConfirmPasswordLayout.setVisibility(View.GONE);
                        scroll.smoothScrollTo(0, 900);
                        showErrorMessageCP();
                    }
                }
            });

            // Each edit of the confirmation shows only the confirm tooltip and its spacer, then
            // scrolls far down so that tooltip stays visible.
            editConfirmPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    showErrorMessageCP();
                    layTip.setVisibility(View.GONE);
                    layTipcp.setVisibility(View.VISIBLE);
                    spaceConfirmPasswordLayout.setVisibility(View.VISIBLE);

                    spaceLayout.setVisibility(View.GONE);
                    scroll.smoothScrollTo(0, 2000);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }


        return view;
    }

    /**
     * Loads the typeface from assets on every call and applies it to the floating label and, when
     * present, the inner EditText. runOnUiThread runs the block at once when already on the UI
     * thread.
     */
    private void setInputFieldFont(TextInputLayout tilSigninEmail) {
        Typeface tvTypeface = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/Roboto-Light.ttf");
        requireActivity().runOnUiThread(() -> {
            tilSigninEmail.setTypeface(tvTypeface);
            if (tilSigninEmail.getEditText() != null)
                tilSigninEmail.getEditText().setTypeface(tvTypeface);
        });

    }


    /**
     * Handles both the submit text and the back row; any other id falls through the switch and
     * does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_submit:
                FormValidation objFormValidation = FormValidation.getInstance(requireActivity());
                // Both values are trimmed, so leading and trailing spaces are ignored by the
                // checks, and the trimmed password is what gets forwarded.
                String password = editNewPass.getText().toString().trim();
                String cnfPassword = editConfirmPassword.getText().toString().trim();


                // Both validators run before they are combined, so a bad new password and a bad
                // confirmation each show their own error in one tap.
                boolean isPasswordValid = objFormValidation.validateSignupPassword(password, tilNewPass, editNewPass, tvNewPassError, formValidationNewPwdCallBack);
                boolean isCnfPasswordValid = objFormValidation.validateConfirmPassword(cnfPassword, password, tilConfirmPass, editConfirmPassword, tvConfirmError, formValidationConfirmPwdCallBack);

                // When either validator fails, the shared mismatch text is hidden because the
                // per-field callbacks already show the reason.
                if (isPasswordValid && isCnfPasswordValid) {
                    // Passing both validators does not by itself prove equality, so a separate
                    // mismatch shows txtError.
                    if (password.equals(cnfPassword)) {
                        txtError.setVisibility(View.INVISIBLE);
                        FAAnalytics.onAuthenticationEvent(getContext(), "create_new_password_screen", "continue", "Continue", "Tap");
                        Bundle bundle = new Bundle();
                        bundle.putString("email", email);
                        bundle.putString("fScreen", "fp");
                        bundle.putString("pass", password);
                        bundle.putBoolean("activity", isFromActivity);
                        bundle.putString("eMsg", getResources().getString(R.string.temp_change_pwd_confirmation_pin_service_error));
                        // The token is put in the bundle, in the Constants singleton and in
                        // preferences, so the next screen can read it from any of the three.
                        bundle.putString(Constants.getInstance().getConfirmationToken(), confirmationtoken);
                        Constants.getInstance().setConfirmationToken(confirmationtoken);
                        PreferenceManager.PUSH_REG_CONFIRMATION_TOKEN.setStringValue(getContext(), confirmationtoken);
                        ConfirmationPINFragment confirmationPINFragment = new ConfirmationPINFragment();
                        confirmationPINFragment.setArguments(bundle);
                        try {
                            // addToBackStack lets the back button return to this screen with its
                            // fields intact. A failed commit is logged and the user stays here.
                            getFragmentManager().beginTransaction().replace(R.id.content_frame, confirmationPINFragment).addToBackStack(null).commit();
                        } catch (Exception e) {
                            LOG.e(TAG, "Error: ", e);
                        }
                    } else
                        txtError.setVisibility(View.VISIBLE);
                } else
                    txtError.setVisibility(View.INVISIBLE);

                break;
            case R.id.new_pwd_rl:
                FAAnalytics.onAuthenticationEvent(getContext(), "create_new_password_screen", "back", "Back", "Tap");
                // Back returns to the previous back-stack entry; the row is invisible, though
                // still clickable, when opened from an activity.
                getFragmentManager().popBackStack();
                break;
        }

    }

    /**
     * Callback for the new-password validator. onSuccess hides relNewPassError and clears the
     * message; onFailure shows the message and turns the text and background red.
     */
    private final ValidationCallBack formValidationNewPwdCallBack = new ValidationCallBack() {
        @Override
        public void onSuccess(TextInputLayout textInputLayout, EditText editText, TextView textView) {
            textInputLayout.setErrorEnabled(false);
            textInputLayout.setHintEnabled(true);
            relNewPassError.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            textView.setText("");

        }

        @Override
        public void onFailure(TextInputLayout textInputLayout, EditText editText, TextView textView, String string) {
            textInputLayout.setErrorEnabled(false);
            textInputLayout.setHintEnabled(false);
            relNewPassError.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(string);
            editText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red_color_btn));
            editText.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.edittext_red_bg));

        }
    };

    /**
     * Same behaviour as the new-password callback, but it toggles relPwdError for the confirmation
     * field.
     */
    private final ValidationCallBack formValidationConfirmPwdCallBack = new ValidationCallBack() {
        @Override
        public void onSuccess(TextInputLayout textInputLayout, EditText editText, TextView textView) {
            textInputLayout.setErrorEnabled(false);
            textInputLayout.setHintEnabled(true);
            relPwdError.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            textView.setText("");

        }

        @Override
        public void onFailure(TextInputLayout textInputLayout, EditText editText, TextView textView, String string) {
            textInputLayout.setErrorEnabled(false);
            textInputLayout.setHintEnabled(false);
            relPwdError.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(string);
            editText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red_color_btn));
            editText.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.edittext_red_bg));

        }
    };

    /**
     * Three cases: the fields differ, they match and are non-empty, or both are empty. For
     * example, "Abc" against "Ab" differs and disables submit, while "Abc" against "Abc" enables
     * it.
     */
    public void showErrorMessageCP() {
        String newpasswordtext = editNewPass.getText().toString();
        String confirmpasswordtext = editConfirmPassword.getText().toString();

        try {

            // contentEquals compares characters exactly, so case and trailing spaces matter here
            // even though onClick trims before validating.
            if (!confirmpasswordtext.contentEquals(newpasswordtext)) {
                passwordmsgcp.setTextColor(getResources().getColor(R.color.red_color_btn));
                passwordmsgcp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross_icon, 0, 0, 0);
                txtSubmit.setBackground(getResources().getDrawable(R.drawable.grey_rect_corner));
                txtSubmit.setTextColor(getResources().getColor(R.color.inactive_btn_text));
                txtSubmit.setEnabled(false);
            } else if ((confirmpasswordtext.contentEquals(newpasswordtext)) && ((confirmpasswordtext.length() != 0) && (newpasswordtext.length() != 0))) {

                passwordmsgcp.setTextColor(getResources().getColor(R.color.green));
                passwordmsgcp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_icon, 0, 0, 0);
                txtSubmit.setBackground(getResources().getDrawable(R.drawable.ocean_blue_rect_corner));
                txtSubmit.setTextColor(getResources().getColor(R.color.white));
                txtSubmit.setEnabled(true);
                hideSoftKeyBoard();
                layTipcp.postDelayed(() -> {
                            layTipcp.setVisibility(View.GONE);

                        }
                        , 2000);
                try {
                    confirmPasswordLayout.removeView(passworderrorFieldcp);
                    confirmPasswordLayout.addView(passworderrorFieldcp);
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }
                return;
            } else if ((confirmpasswordtext.contentEquals(newpasswordtext)) && ((confirmpasswordtext.length() == 0) && (newpasswordtext.length() == 0))) {
                passwordmsgcp.setTextColor(getResources().getColor(R.color.red_color_btn));
                passwordmsgcp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross_icon, 0, 0, 0);
                txtSubmit.setBackground(getResources().getDrawable(R.drawable.grey_rect_corner));
                txtSubmit.setTextColor(getResources().getColor(R.color.inactive_btn_text));
                txtSubmit.setEnabled(false);
            }
            // Shared tail for the mismatch and both-empty cases: it re-attaches the tooltip, drops
            // the filler, shows the confirm spacer and scrolls to y=900 after 600 ms.
            try {
                confirmPasswordLayout.removeView(passworderrorFieldcp);
                confirmPasswordLayout.addView(passworderrorFieldcp);
                confirmPasswordLayout.removeView(pushLayoutUp);
                new Handler().postDelayed(() -> scroll.smoothScrollTo(0, 900), 600);
                layTipcp.setVisibility(View.VISIBLE);
                spaceConfirmPasswordLayout.setVisibility(View.VISIBLE);
                spaceLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                LOG.e(TAG, "Error: ", e);
            }

        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
    }

    /**
     * Uses the window's currently focused view for the token; if nothing has focus, the keyboard
     * is left as it is.
     */
    private void hideSoftKeyBoard() {
        View view = requireActivity().getWindow().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Scores the text against five rules and marks each rule line with a green tick or a red
     * cross. The tooltip is detached only when every rule passes. For example, "Abcdef1!" passes
     * all five, while "abc" fails length, capital, digit and special.
     */
    public void showErrorMessage(String text) {
        try {
            boolean passwordLengthCheck = false;
            boolean capitalCheck = false;
            boolean numberCheck = false;
            boolean specialCheck = false;
            boolean lowercaseCheck = false;

            // Bounds are inclusive, so 8 to 30 characters pass. String.length counts UTF-16 units,
            // so some emoji count as two.
            if (text.length() < 8 || text.length() > 30) {
                textTip.setTextColor(getResources().getColor(R.color.red_color_btn));
                textTip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross_icon, 0, 0, 0);

            } else {
                passwordLengthCheck = true;
                textTip.setTextColor(getResources().getColor(R.color.green));
                textTip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_icon, 0, 0, 0);
            }

            // find() succeeds on any single match anywhere, so one capital letter satisfies the
            // rule. Only ASCII A to Z counts.
            String upperCaseChars = "[A-Z]";
            Pattern pattern1 = Pattern.compile(upperCaseChars);

            Matcher matcher1 = pattern1.matcher(text);
            if (!matcher1.find()) {
                textTip2.setTextColor(getResources().getColor(R.color.red_color_btn));
                textTip2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross_icon, 0, 0, 0);

            } else {
                capitalCheck = true;
                textTip2.setTextColor(getResources().getColor(R.color.green));
                textTip2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_icon, 0, 0, 0);
            }
            // Without UNICODE_CHARACTER_CLASS, \d matches only the ASCII digits 0 to 9.
            String digits = "\\d";
            Pattern pattern2 = Pattern.compile(digits);

            Matcher matcher2 = pattern2.matcher(text);
            if (!matcher2.find()) {
                textTip3.setTextColor(getResources().getColor(R.color.red_color_btn));
                textTip3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross_icon, 0, 0, 0);

            } else {
                numberCheck = true;
                textTip3.setTextColor(getResources().getColor(R.color.green));
                textTip3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_icon, 0, 0, 0);
            }
            // Only these twelve symbols count as special; characters such as '-', '?' or a space
            // do not satisfy the rule.
            String specialchars = "[!@#$%^&*()_+]";
            Pattern pattern3 = Pattern.compile(specialchars);
            Matcher matcher3 = pattern3.matcher(text);
            if (!matcher3.find()) {
                textTip4.setTextColor(getResources().getColor(R.color.red_color_btn));
                textTip4.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross_icon, 0, 0, 0);

            } else {
                specialCheck = true;
                textTip4.setTextColor(getResources().getColor(R.color.green));
                textTip4.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_icon, 0, 0, 0);
            }
            // Only ASCII a to z counts, so accented lowercase letters fail this rule.
            String lowerCaseChars = "[a-z]";
            Pattern pattern4 = Pattern.compile(lowerCaseChars);
            Matcher matcher4 = pattern4.matcher(text);
            if (!matcher4.find()) {
                textTip5.setTextColor(getResources().getColor(R.color.red_color_btn));
                textTip5.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross_icon, 0, 0, 0);

            } else {
                lowercaseCheck = true;
                textTip5.setTextColor(getResources().getColor(R.color.green));
                textTip5.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_icon, 0, 0, 0);
            }
            // With every rule met, the checklist is removed so it no longer takes space under the
            // field.
            if (passwordLengthCheck && capitalCheck && numberCheck && specialCheck && lowercaseCheck) {
                passwordLayout.removeView(passworderrorField);
            } else {
                // Otherwise the checklist is re-attached, using remove then add to avoid a
                // double-parent error, and the view scrolls to y=900 after the layout settles.
                passwordLayout.removeView(passworderrorField);
                passwordLayout.addView(passworderrorField);
                confirmPasswordLayout.removeView(pushLayoutUp);
                new Handler().postDelayed(() -> scroll.smoothScrollTo(0, 900), 600);
            }


        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
    }
}
