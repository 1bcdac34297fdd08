/*
 * Runs an account sign-up form with six fields and a terms checkbox that together decide whether
 * the sign-up button is enabled. Tapping the button sends a registration request, and a successful
 * reply opens a confirmation-PIN screen. Each field's TextWatcher is attached only while that
 * field has focus. Each watcher repaints its tool tip and then re-checks the button through
 * enableDisablSignUpButton. The password and confirm watchers write the shared isPassValid and
 * isconfirmPassValid flags that every button check reads. Focus and keyboard listeners change the
 * root padding, the scroll margin and the scroll position so the lower fields and the button stay
 * reachable.
 */
package com.mobile.vioc.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.vioc.LoginActivity;
import com.mobile.vioc.R;
import com.mobile.vioc.WebViewActivity;
import com.mobile.vioc.common.callbacks.RetrofitCallBack;
import com.mobile.vioc.network.services.UserProfileServices;
import com.mobile.vioc.ui.model.RegisterCouponInfo;
import com.mobile.vioc.ui.model.RegisterModel;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.Constants;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.FormValidation;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;
import com.urbanairship.UAirship;

import java.util.List;
import java.util.regex.Pattern;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Also serves as the click listener for the back control and the sign-up text; onClick tells them
 * apart by view id.
 */
public class SignUpFragmentNew extends Fragment implements View.OnClickListener {

    private static final String TAG = SignUpFragmentNew.class.getSimpleName();
    // Delay before hiding a tool tip once its field is valid
    private static final long TIME_DELAY = 2000L;
    /**
     * Bound in onCreateView; every watcher, listener and the network callback reads these, so none
     * of them may run before the view is created.
     */
    private EditText editEmail, editPassword, editConfirmPassword, editFirstName, editLastName, editZipCode;
    private CheckBox mChheckboxTermsandConditions;
    /**
     * errorMessage is the inline banner filled by errorMessage(String) and hidden by the name, zip
     * and email watchers on any keystroke; pwdTip1 to pwdTip5 are the five password-rule rows that
     * validatePassword paints red or green on every call.
     */
    private TextView fNameErrorMsg, lNameErrorMsg, zipCodeErrorMsg, emailErrorMsg, mTxtSignUP, pwdTip1, pwdTip2, pwdTip3, pwdTip4, pwdTip5, confirmPasswordErrorMsg, errorMessage;
    /**
     * Filled from the "navigationFrom" argument; goBack pops the back stack only when it equals
     * "loginAct" (any case), and otherwise finishes the activity, so with no arguments the empty
     * default finishes the activity.
     */
    private String strNavigateFrom = "";
    private NestedScrollView scroll;

    /**
     * Tool-tip containers: shown with a red cross while a field is invalid and hidden once it
     * passes, either at once or after TIME_DELAY.
     */
    private LinearLayout linearEmailToolTip, linearFirstNameToolTip, linearLastNameToolTip,
            linearZipCodeToolTip, linearPasswordToolTip, linearConfirmPasswordToolTip;

    /**
     * Version name of the installed package, read in onCreateView; it stays null if the lookup
     * throws.
     */
    String currentVersion;
    /**
     * Progress dialog built once in onCreateView, shown just before the register request and
     * dismissed in both onResponse and onFailure.
     */
    private Dialog dialogNew;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.new_signup, container, false);
        try {
            // The lookup uses this app's own package name; a NameNotFoundException is only logged
            // and leaves currentVersion unset.
            currentVersion = requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }
        //FA and UA Analytics
        FAAnalytics.screenNameTrack((Activity) getContext(), "create_an_account_screen", ((Activity)getContext()).getClass());
        UAirship.shared().getAnalytics().trackScreen("create_an_account_screen");

        // Arguments are optional; without them strNavigateFrom keeps its empty default.
        Bundle bundle = getArguments();
        if (null != bundle) {
            String strGuestUser = bundle.getString("GuestUser");
            strNavigateFrom = bundle.getString("navigationFrom");
        }
        CommonUtils.statusBarColor(requireActivity(), R.color.white);
        mChheckboxTermsandConditions = (CheckBox) view.findViewById(R.id.CheckBox_);
        editFirstName = (EditText) view.findViewById(R.id.edFirstName);
        editLastName = (EditText) view.findViewById(R.id.edLastName);
        editZipCode = (EditText) view.findViewById(R.id.edZipCode);
        editEmail = (EditText) view.findViewById(R.id.email);
        editPassword = (EditText) view.findViewById(R.id.password);
        editConfirmPassword = (EditText) view.findViewById(R.id.confirm_pin);
        TextView mByRegistration = view.findViewById(R.id.by_registration);
        scroll = (NestedScrollView)view.findViewById(R.id.nestedScrollViewInitialCompanySelection);
        RelativeLayout mBackBtn = (RelativeLayout) view.findViewById(R.id.sign_up_btn_back_rl);
        mBackBtn.setOnClickListener(this);
        mTxtSignUP = (TextView) view.findViewById(R.id.txt_signup);
        mTxtSignUP.setOnClickListener(this);
        //tool tips
        linearEmailToolTip = (LinearLayout) view.findViewById(R.id.linearEmailToolTip);
        linearFirstNameToolTip = (LinearLayout) view.findViewById(R.id.linearFirstNameToolTip);
        linearLastNameToolTip = (LinearLayout) view.findViewById(R.id.linearLastNameToolTip);
        linearZipCodeToolTip = (LinearLayout) view.findViewById(R.id.linearZipToolTip);
        linearPasswordToolTip = (LinearLayout) view.findViewById(R.id.linearPasswordToolTip);
        linearConfirmPasswordToolTip = (LinearLayout) view.findViewById(R.id.linearConfirmPasswordToolTip);

        emailErrorMsg = (TextView) view.findViewById(R.id.emailErrorMsg);
        fNameErrorMsg = (TextView) view.findViewById(R.id.firstNameErrorMsg);
        lNameErrorMsg = (TextView) view.findViewById(R.id.lastNameErrorMsg);
        zipCodeErrorMsg = (TextView) view.findViewById(R.id.zipcodeErrorMsg);

        pwdTip1 = (TextView) view.findViewById(R.id.tip1);
        pwdTip2 = (TextView) view.findViewById(R.id.tip2);
        pwdTip3 = (TextView) view.findViewById(R.id.tip3);
        pwdTip4 = (TextView) view.findViewById(R.id.tip4);
        pwdTip5 = (TextView) view.findViewById(R.id.tip5);

        confirmPasswordErrorMsg = (TextView) view.findViewById(R.id.confirmPasswordErrorMsg);
        errorMessage = (TextView) view.findViewById(R.id.txtsignuperror);

        // Masks both password fields from the start, which matches the unchecked state of the
        // show-password box handled below.
        editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);


        // One LayoutParams instance is shared by the focus, editor-action and keyboard listeners;
        // a margin change only takes effect when setLayoutParams is called again, which each of
        // those sites does.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scroll.getLayoutParams();
        final ConstraintLayout rootLayout = view.findViewById(R.id.constraintLayoutInitialCompanySelection);


        AppCompatCheckBox mShowPassCheckBox = view.findViewById(R.id.chk_show_pass);
        // Starts with no bottom padding; the password focus listeners and the keyboard listener
        // raise it later.
        rootLayout.setPadding(0,0,0,0);

        // Switches both fields between plain and masked text together, then moves each cursor back
        // to the end, because swapping the transformation method can reset the selection.
        mShowPassCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                editConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            editPassword.setSelection(editPassword.getText().length());
            editConfirmPassword.setSelection(editConfirmPassword.getText().length());

            FAAnalytics.onAuthenticationEvent(getContext(), "create_an_account_screen", "show_password", "Show Password", "Tap");
        });

        // Attaching on focus gain and removing on focus loss keeps one watcher instance per field
        // and validates only text typed while the field is focused. The last-name, zip and email
        // listeners below follow the same pattern.
        editFirstName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editFirstName.addTextChangedListener(firstNameTextWatcher);
            } else {
                editFirstName.removeTextChangedListener(firstNameTextWatcher);
            }
        });

        editLastName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editLastName.addTextChangedListener(lastNameTextWatcher);
            } else {
                editLastName.removeTextChangedListener(lastNameTextWatcher);
            }
        });

        editZipCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editZipCode.addTextChangedListener(zipcodeTextWatcher);
            } else {
                editZipCode.removeTextChangedListener(zipcodeTextWatcher);
            }
        });

        editEmail.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editEmail.addTextChangedListener(emailTextWatcher);
            } else {
                editEmail.removeTextChangedListener(emailTextWatcher);
            }
        });

        // A tap makes the password field focusable in touch mode, so the focus listener further
        // down can fire. The confirm field below gets the same handler.
        editPassword.setOnClickListener(v -> {
            v.setFocusableInTouchMode(true);
            v.setFocusable(true);
        });

        editConfirmPassword.setOnClickListener(v -> {
            v.setFocusableInTouchMode(true);
            v.setFocusable(true);
        });

        // DONE clears the scroll margin and scrolls to the bottom, then returns false so the
        // default IME handling still runs. NEXT and PREVIOUS return true, which consumes the
        // action and stops focus from moving out of the field.
        editConfirmPassword.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_DONE:
                    layoutParams.setMargins(0, 0, 0, 0);
                    scroll.setLayoutParams(layoutParams);
                    smoothScrollToBottom();
                    break;
                case EditorInfo.IME_ACTION_NEXT:
                case EditorInfo.IME_ACTION_PREVIOUS:
                    return true;
                default:
                    break;
            }
            return false;
        });

        // On focus the root gets the smaller bottom padding and the scroll view a dp150 bottom
        // margin. On blur the padding goes back to the larger _230sdp value and the watcher is
        // detached.
        editPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if(isAdded() && getActivity()!=null){
                    rootLayout.setPadding(0,0,0,(int) getActivity().getResources().getDimension(R.dimen._150sdp));
                }
                layoutParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.dp150));
                scroll.setLayoutParams(layoutParams);
                // Posted so the scroll runs after the layout pass applies the new margin, bringing
                // the sign-up text into view.
                scroll.post(() -> scroll.smoothScrollTo(0, mTxtSignUP.getBottom()));
                editPassword.addTextChangedListener(passwordTextWatcher);
            } else {
                if(isAdded() && getActivity()!=null){
                    rootLayout.setPadding(0,0,0,(int) getActivity().getResources().getDimension(R.dimen._230sdp));
                }
                editPassword.removeTextChangedListener(passwordTextWatcher);
            }
        });

        // Same layout handling as the password field, but for the confirm field and its own
        // watcher.
        editConfirmPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if(isAdded() && getActivity()!=null){
                    rootLayout.setPadding(0,0,0,(int) getActivity().getResources().getDimension(R.dimen._150sdp));
                }
                layoutParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.dp150));
                scroll.setLayoutParams(layoutParams);
                scroll.post(() -> scroll.smoothScrollTo(0, mTxtSignUP.getBottom()));
                editConfirmPassword.addTextChangedListener(confirmPasswordTextWatcher);
            } else {
                if(isAdded() && getActivity()!=null){
                    rootLayout.setPadding(0,0,0,(int) getActivity().getResources().getDimension(R.dimen._230sdp));
                }
                editConfirmPassword.removeTextChangedListener(confirmPasswordTextWatcher);
            }
        });

        // Re-runs full validation from the current field text each time the box changes. It uses
        // the new isChecked value instead of reading the box, and it takes password strength from
        // isPassValid as last set by a password or confirm watcher.
        mChheckboxTermsandConditions.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Get the user input data

            String email = editEmail.getText().toString().trim();
            String pass = editPassword.getText().toString().trim();
            String confirmpass = editConfirmPassword.getText().toString().trim();
            String fName = editFirstName.getText().toString().trim();
            String lName = editLastName.getText().toString().trim();
            String zipCode = editZipCode.getText().toString().trim();

            // Perform form validation
            FormValidation formValidation = FormValidation.getInstance(requireActivity());
            boolean validEmail = formValidation.validateEmail(email);
            boolean validFname = formValidation.validateString(fName);
            boolean validLname = formValidation.validateString(lName);
            boolean validZipcode = formValidation.validateNumber(zipCode);

            // Besides the validators, the zip must be longer than four characters and the two
            // passwords must be non-empty and equal. For example, with zip "1234" the length check
            // gives 4 > 4 = false, so the button stays grey whatever validateNumber returns.
            if (validFname && validLname && validZipcode && zipCode.length() > 4 && validEmail && pass.length() != 0 && confirmpass.length() != 0 && isPassValid && pass.equals(confirmpass) && isChecked) {

                mTxtSignUP.setBackground(getResources().getDrawable(R.drawable.ocean_blue_rect_corner));
                mTxtSignUP.setTextColor(getResources().getColor(R.color.white));
                mTxtSignUP.setEnabled(true);
            } else {
                mTxtSignUP.setBackground(getResources().getDrawable(R.drawable.grey_rect_corner, null));
                mTxtSignUP.setTextColor(getResources().getColor(R.color.inactive_btn_text, null));
                mTxtSignUP.setEnabled(false);
            }
        });

        // Only records analytics; both this listener and the checked-change listener above fire on
        // a tap.
        mChheckboxTermsandConditions.setOnClickListener(v -> FAAnalytics.onAuthenticationEvent(getContext(), "create_an_account_screen", "legal_conditions", "Agree To Terms And Privacy", "Tap"));

        // sign up terms and condition tab
        SpannableString tacsp = new SpannableString(getString(R.string.by_reg));

        // Opens the terms page in WebViewActivity when a network is available; otherwise it shows
        // the no-connectivity alert and opens nothing.
        ClickableSpan tenderMsg = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                FAAnalytics.onAuthenticationEvent(getContext(), "create_an_account_screen", "legal_conditions", "Terms And Conditions", "Tap");
                if (CommonUtils.isConnected(getContext())) {
                    Intent mTermsIntent = new Intent(requireActivity(), WebViewActivity.class);
                    mTermsIntent.putExtra("Content", "Terms");
                    mTermsIntent.putExtra("frm_screen", "signup");

                    startActivity(mTermsIntent);
                } else {
                    CommonUtils.showNoNetworkConnectivityAlert(getContext());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // Same flow as the terms span, but it opens the privacy content.
        ClickableSpan mOffer = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                FAAnalytics.onAuthenticationEvent(getContext(), "create_an_account_screen", "legal_conditions", "Privacy Notice", "Tap");
                if (CommonUtils.isConnected(getContext())) {
                    Intent mPrivacyIntent = new Intent(requireActivity(), WebViewActivity.class);
                    mPrivacyIntent.putExtra("Content", "Privacy");
                    mPrivacyIntent.putExtra("frm_screen", "signup");
                    startActivity(mPrivacyIntent);

                } else {
                    CommonUtils.showNoNetworkConnectivityAlert(getContext());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // The offsets 15–33 and 38–52 are fixed indices into R.string.by_reg. Editing or
        // translating that string moves the links, and setSpan throws if an end index goes past
        // the string's length.
        tacsp.setSpan(tenderMsg,
                15,
                33,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Colours the same range the clickable span covers; the bold span that follows uses the
        // same range too.
        tacsp.setSpan(new ForegroundColorSpan(Color.parseColor("#078BC7")),
                15,
                33,
                0);

        tacsp.setSpan(new StyleSpan(Typeface.BOLD), 15, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // The second link range gets the same three spans: click handler, colour and bold.
        tacsp.setSpan(mOffer,
                38,
                52,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        tacsp.setSpan(new ForegroundColorSpan(Color.parseColor("#078BC7")),
                38,
                52,
                0);

        tacsp.setSpan(new StyleSpan(Typeface.BOLD), 38, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mByRegistration.setText(tacsp);
        // LinkMovementMethod is what passes taps on to the ClickableSpans; the transparent
        // highlight hides the press highlight.
        mByRegistration.setMovementMethod(LinkMovementMethod.getInstance());
        mByRegistration.setHighlightColor(Color.TRANSPARENT);

        // Built here so onClick only has to show it and the callback only has to dismiss it.
        dialogNew = CommonUtils.showDialog(getContext(), CommonUtils.ScreenName.REST.toString());

        //Adjust layout in respect to keyboard visibility
        KeyboardVisibilityEvent.setEventListener(
                requireActivity(),
                isOpen -> {
                    if (!isOpen) {
                        layoutParams.setMargins(0, 0, 0, 0);
                        scroll.setLayoutParams(layoutParams);
                        smoothScrollToBottom();
                        rootLayout.setPadding(0,0,0,0);
                    } else {
                        if(isAdded() && getActivity()!=null){
                            rootLayout.setPadding(0,0,0,(int) getActivity().getResources().getDimension(R.dimen._230sdp));
                        }
                    }
                });

        return view;
    }


    /**
     * Posts to a Handler on the calling thread's looper, then force-toggles the soft keyboard
     * using the first-name field's window token.
     */
    private void showVirtualKeyboard() {
        Handler handler = new Handler();
        handler.post(() -> {
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInputFromWindow(editFirstName.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        });
    }

    /**
     * Puts the required-asterisk HTML in front of the layout's current hint and clears its
     * padding; each call adds another marker, so calling it twice gives two.
     */
    public void setRequired(TextInputLayout loginPassword) {
        loginPassword.setHint(android.text.TextUtils.concat(Html.fromHtml(this.getContext().getString(R.string.required_asterisk)), loginPassword.getHint()));
        loginPassword.setPadding(0, 0, 0, 0);
    }

    //subscribe button change according to (TOC ,fname ,lname , email,password and confirm pass)
    private void enableDisablSignUpButton() {
        FormValidation formValidation = FormValidation.getInstance(requireActivity());
        // Get the user input data
        String email = editEmail.getText().toString().toLowerCase().trim();
        String fName = editFirstName.getText().toString().trim();
        String lName = editLastName.getText().toString().trim();
        String zipcode = editZipCode.getText().toString().trim();

        // Perform form validation
        boolean validEmail = formValidation.validateEmail(email);
        boolean validFname = formValidation.validateString(fName);
        boolean validLname = formValidation.validateString(lName);
        boolean validZipcode = formValidation.validateNumber(zipcode);


        // All seven conditions must hold for the active blue style; any single failure grays the
        // button and disables it.
        if (validFname && validLname && validZipcode && validEmail && isPassValid && isconfirmPassValid && mChheckboxTermsandConditions.isChecked()) {
            mTxtSignUP.setBackground(getResources().getDrawable(R.drawable.ocean_blue_rect_corner));
            mTxtSignUP.setTextColor(getResources().getColor(R.color.white));
            mTxtSignUP.setEnabled(true);
        } else {
            mTxtSignUP.setBackground(getResources().getDrawable(R.drawable.grey_rect_corner));
            mTxtSignUP.setTextColor(getResources().getColor(R.color.inactive_btn_text));
            mTxtSignUP.setEnabled(false);
        }

    }

    /**
     * Hides the server banner on any edit, repaints the first-name tool tip, then re-checks the
     * button.
     */
    TextWatcher firstNameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
            if (errorMessage.getVisibility() == View.VISIBLE) {
                errorMessage.setVisibility(View.GONE);
            }
            String firstName = s.toString().trim();
            // Validate first name
            validateFirstName(firstName);
            enableDisablSignUpButton();
        }

        // Valid, non-empty text hides the tool tip and enables the terms box; anything else shows
        // it with a red cross. This method never disables the box.
        private void validateFirstName(String firstName) {
            boolean isValid = FormValidation.getInstance(requireActivity()).validateString(firstName);
            // Display validation message based on validity
            if (isValid && !firstName.isEmpty()) {
                mChheckboxTermsandConditions.setEnabled(true);
                linearFirstNameToolTip.setVisibility(View.GONE);
            } else {
                linearFirstNameToolTip.setVisibility(View.VISIBLE);
                fNameErrorMsg.setTextColor(getResources().getColor(R.color.red_color_btn));
                fNameErrorMsg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross_icon, 0, 0, 0);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same flow as the first-name watcher; here empty text is treated however validateString
     * treats it, with no separate isEmpty check.
     */
    TextWatcher lastNameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
            if (errorMessage.getVisibility() == View.VISIBLE) {
                errorMessage.setVisibility(View.GONE);
            }
            String lastName = s.toString().trim();
            // Validate last name
            validateLastName(lastName);
            enableDisablSignUpButton();
        }

        private void validateLastName(String lastName) {
            boolean isValid = FormValidation.getInstance(requireActivity()).validateString(lastName);
            // Display validation message based on validity
            if (!isValid) {
                linearLastNameToolTip.setVisibility(View.VISIBLE);
                lNameErrorMsg.setTextColor(getResources().getColor(R.color.red_color_btn));
                lNameErrorMsg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross_icon, 0, 0, 0);
            } else {
                mChheckboxTermsandConditions.setEnabled(true);
                linearLastNameToolTip.setVisibility(View.GONE);
            }
        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Hides the banner, updates the zip tool tip, then re-checks the button.
     */
    TextWatcher zipcodeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override
        public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
            if (errorMessage.getVisibility() == View.VISIBLE) {
                errorMessage.setVisibility(View.GONE);
            }
            String zipCode = s.toString().trim();
            // Validate zip code
            validateZipcode(zipCode);
            enableDisablSignUpButton();
        }
        @Override
        public void afterTextChanged(Editable s) {

        }
        // The tool tip depends only on the trimmed length: "12345" hides it and enables the terms
        // box, while "1234" or empty text shows it with a red cross.
        private void validateZipcode(String zipcode) {
            boolean isValid = FormValidation.getInstance(requireActivity()).validateString(zipcode);

            if (!TextUtils.isEmpty(zipcode) && zipcode.length() > 4) {
                mChheckboxTermsandConditions.setEnabled(true);
                linearZipCodeToolTip.setVisibility(View.GONE);
            } else {
                linearZipCodeToolTip.setVisibility(View.VISIBLE);
                zipCodeErrorMsg.setTextColor(getResources().getColor(R.color.red_color_btn));
                zipCodeErrorMsg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross_icon, 0, 0, 0);
            }
        }
    };
    /**
     * Validates the text as typed, without trimming. Empty text skips both branches, so the button
     * is not re-checked here; afterTextChanged hides the tool tip in that case.
     */
    TextWatcher emailTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
            if (errorMessage.getVisibility() == View.VISIBLE) {
                errorMessage.setVisibility(View.GONE);
            }
            String email = s.toString();
            // Validate email
            boolean isValid = FormValidation.getInstance(requireActivity()).validateEmail(email);
            if (!TextUtils.isEmpty(email)) {
                if (!isValid) {
                    linearEmailToolTip.setVisibility(View.VISIBLE);
                    emailErrorMsg.setTextColor(getResources().getColor(R.color.red_color_btn));
                    emailErrorMsg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross_icon, 0, 0, 0);
                    enableDisablSignUpButton();
                } else {
                    emailErrorMsg.setTextColor(getResources().getColor(R.color.green));
                    emailErrorMsg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_icon, 0, 0, 0);
                    // A valid email shows a green tick first, then hides the tool tip after
                    // TIME_DELAY.
                    linearEmailToolTip.postDelayed(() -> linearEmailToolTip.setVisibility(View.GONE), TIME_DELAY);
                    enableDisablSignUpButton();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the field removes the tool tip, since onTextChanged does nothing for empty
            // text.
            if (TextUtils.isEmpty(s.toString())) {
                linearEmailToolTip.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Recomputes both password flags on each confirm keystroke, repaints the tips and updates the
     * terms box once the two fields match.
     */
    TextWatcher confirmPasswordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
            String pass = editPassword.getText().toString();
            String confirmpass = editConfirmPassword.getText().toString();
            String email = editEmail.getText().toString();
            // Get the user input data
            String confirmPassword = s.toString();
            // Computing isPassValid here too repaints the five password tips and keeps the flag
            // current, even though only the confirm field changed.
            isconfirmPassValid = validateConfirmPassword(confirmPassword);
            isPassValid = validatePassword(pass);

            if (!TextUtils.isEmpty(confirmPassword)) {
                if (!isconfirmPassValid) {
                    linearConfirmPasswordToolTip.setVisibility(View.VISIBLE);
                    enableDisablSignUpButton();
                } else {
                    linearConfirmPasswordToolTip.postDelayed(() -> linearConfirmPasswordToolTip.setVisibility(View.GONE), TIME_DELAY);
                    enableDisablSignUpButton();
                    // In this branch the passwords already match and are non-empty, so the else
                    // below runs only when the email field is empty, and then the terms box is
                    // disabled.
                    if (pass.length() != 0 && confirmpass.length() != 0 && pass.equals(confirmpass) && email.length() != 0) {
                        if (isPassValid) {
                            mChheckboxTermsandConditions.setEnabled(true);
                            if (mChheckboxTermsandConditions.isChecked()) {
                                enableDisablSignUpButton();
                            }
                        }
                    } else {
                        mChheckboxTermsandConditions.setEnabled(false);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                linearConfirmPasswordToolTip.setVisibility(View.GONE);
            }
        }
    };

    /**
     * A password edit can make or break a match with the confirm field, so both flags are
     * recomputed here before any tool tip is updated.
     */
    TextWatcher passwordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
            // Get the user input data
            String password = s.toString();
            // For example, "Abcdef1!" has 8 characters, a capital, a digit, a listed special
            // character and a lower-case letter, so isPassValid becomes true.
            isPassValid = validatePassword(password);

            String confirmPassword = editConfirmPassword.getText().toString();
            isconfirmPassValid = validateConfirmPassword(confirmPassword);

            String pass = editPassword.getText().toString();
            String confirmpass = editConfirmPassword.getText().toString();
            String email = editEmail.getText().toString();

            if (!TextUtils.isEmpty(password)) {
                if (!isPassValid) {
                    linearPasswordToolTip.setVisibility(View.VISIBLE);
                    enableDisablSignUpButton();
                } else {
                    // A valid password shows all-green tips, then the tool tip hides after
                    // TIME_DELAY.
                    linearPasswordToolTip.postDelayed(() -> linearPasswordToolTip.setVisibility(View.GONE), TIME_DELAY);

                    enableDisablSignUpButton();
                    // validate confirm password only if the new password is valid
                    if (confirmpass.length() != 0) {

                        if (!isconfirmPassValid) {
                            linearConfirmPasswordToolTip.setVisibility(View.VISIBLE);
                        } else {
                            // Attaches confirmPasswordTextWatcher to the confirm field here, in
                            // addition to attaching it when that field gains focus.
                            editConfirmPassword.addTextChangedListener(confirmPasswordTextWatcher);
                            linearConfirmPasswordToolTip.setVisibility(View.GONE);
                            // The terms box is enabled only when the email is also non-empty; the
                            // button is re-checked only if the box is already ticked.
                            if (pass.length() != 0 && pass.equals(confirmpass) && email.length() != 0 && isPassValid) {
                                mChheckboxTermsandConditions.setEnabled(true);
                                if (mChheckboxTermsandConditions.isChecked()) {
                                    enableDisablSignUpButton();
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                linearPasswordToolTip.setVisibility(View.GONE);
            }
        }


    };

    /**
     * Back goes through goBack. Sign-up reads the trimmed values, lower-cases the email and sends
     * the registration with mSignUpCallBack as the result handler.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.sign_up_btn_back_rl) {
            goBack();
        } else if (viewId == R.id.txt_signup) {
            String email = editEmail.getText().toString().toLowerCase().trim();
            String password = editPassword.getText().toString().trim();
            String firstName = editFirstName.getText().toString().trim();
            String lastName = editLastName.getText().toString().trim();
            String zipCode = editZipCode.getText().toString().trim();

            // The else-if chain shows only the first empty field's tool tip, checking first name,
            // then last name, then zip; when all three are filled, all three tool tips are hidden.
            if (TextUtils.isEmpty(firstName)) {
                linearFirstNameToolTip.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(lastName)) {
                linearLastNameToolTip.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(zipCode)) {
                linearZipCodeToolTip.setVisibility(View.VISIBLE);
            } else {
                linearFirstNameToolTip.setVisibility(View.GONE);
                linearLastNameToolTip.setVisibility(View.GONE);
                linearZipCodeToolTip.setVisibility(View.GONE);
            }

            if (CommonUtils.isConnected(getContext())) {
                // Shown before the request so the user sees progress; both callback paths dismiss
                // it.
                dialogNew.show();

                if (CommonUtils.isConnected(getContext())) {
                    RegisterModel registerModel = new RegisterModel();
                    registerModel.setEmail(email);
                    registerModel.setPassword(password);
                    registerModel.setFirstName(firstName);
                    registerModel.setLastName(lastName);
                    registerModel.setZipCode(zipCode);
                    // Every request from this screen uses the registration type "secondary".
                    registerModel.setRegistrationType("secondary");

                    UserProfileServices userObj = UserProfileServices
                            .getInstance();

                    try {
                        // Runs asynchronously; an exception thrown while starting the call is only
                        // logged.
                        userObj.register(getContext(), registerModel, mSignUpCallBack);
                    } catch (Exception e) {
                        LOG.e(TAG, "Error: ", e);
                    }
                    FAAnalytics.onAuthenticationEvent(getContext(), "create_an_account_screen", "create_account", "Create Account", "Tap");
                } else {
                    CommonUtils.showNoNetworkConnectivityAlert(requireActivity());
                }
            } else {
                CommonUtils.showNoNetworkConnectivityAlert(requireActivity());
            }
        }
    }

    /**
     * Written by the password and confirm watchers and read by every button check. Both start
     * false, so the button stays disabled until the password watchers have run.
     */
    boolean isPassValid;
    boolean isconfirmPassValid;

    /**
     * Handles the register reply: dismisses the dialog, then either moves to the PIN screen or
     * shows an error.
     */
    private final RetrofitCallBack<RegisterCouponInfo> mSignUpCallBack = new RetrofitCallBack<RegisterCouponInfo>() {

        @Override
        public void onResponse(Call<RegisterCouponInfo> call, Response<RegisterCouponInfo> response) {
            try {
                // Wrapped in try so a dismiss failure cannot stop the handling below.
                dialogNew.dismiss();
            } catch (Exception e) {
                LOG.e(TAG, "Error: ", e);
            }

            if (response.isSuccessful()) {
                try {
                    RegisterCouponInfo updatemodel = response.body();
                    // Moves on only when the confirmation token is non-empty. An empty token does
                    // nothing more, and a null body or token throws inside this try and is only
                    // logged.
                    if (updatemodel.getConfirmationToken().length() > 0) {
                        FAAnalytics.onAuthenticationEvent(getContext(), "create_an_account_screen", "success_state", "Criteria Valid", "Success State");

                        PreferenceManager.EMAILID.setStringValue(getContext(), editEmail.getText().toString().toLowerCase());
                        PreferenceManager.CUSTOMER_FIRST_NAME.setStringValue(getContext(), editFirstName.getText().toString().trim());


                        // The token is saved in preferences first, and the bundle below reads it
                        // back from there.
                        PreferenceManager.PUSH_REG_CONFIRMATION_TOKEN.setStringValue(getContext(), updatemodel.getConfirmationToken());
                        Bundle bundle = new Bundle();
                        // Passes the token under the key from Constants, a fallback error text,
                        // the source screen tag "signupnew", and the email and password, both
                        // trimmed.
                        bundle.putString(Constants.getInstance().getConfirmationToken(), PreferenceManager.PUSH_REG_CONFIRMATION_TOKEN.getStringValue(getContext()));
                        bundle.putString("eMsg", getString(R.string.temp_confirmation_pin_service_error));
                        bundle.putString("fScreen", "signupnew");
                        bundle.putString("email", editEmail.getText().toString().trim().toLowerCase());
                        bundle.putString("pass", editPassword.getText().toString().trim());
                        ConfirmationPINFragment confirmationPINFragment = new ConfirmationPINFragment();
                        confirmationPINFragment.setArguments(bundle);
                        // Replaces content_frame and adds the change to the back stack, so back
                        // returns to this form. commitAllowingStateLoss lets the commit go ahead
                        // if the reply arrives after state has been saved.
                        getParentFragmentManager().beginTransaction().replace(R.id.content_frame, confirmationPINFragment, "ConfirmationPINFragment").addToBackStack(null).commitAllowingStateLoss();
                    }
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }
            } else {
                try {
                    // The error body is parsed as JSON. Only these three exact server messages,
                    // compared case-insensitively, show the already-exists banner. Any other text,
                    // or a body with no "error" key, shows the general service error.
                    JSONObject errorBody = new JSONObject(response.errorBody().string());
                    String errorMessage;
                    if (errorBody.has("error")) {
                        errorMessage = errorBody.getString("error");
                    } else {
                        errorMessage = "";
                    }
                    if (errorMessage.equalsIgnoreCase("Email Already Exists. Authentication Token Exists.") || errorMessage.equalsIgnoreCase("Email Already Exists. No Token Exists.") || errorMessage.equalsIgnoreCase("User already exists")) {
                        errorMessage = getString(R.string.email_exit_error_new);

                        // The banner shows the app's own string, not the server text, and stays
                        // until the next edit of a name, zip or email field.
                        errorMessage(errorMessage);

                        FAAnalytics.onAuthenticationEvent(getContext(), "create_an_account_screen", "error_state", "Error User Already Exists", "Error State");
                    } else {
                        CommonUtils.showRequestTimeOutServiceError(getContext());
                    }
                } catch (Exception e) {
                    // A missing or non-JSON error body lands here and shows the same general
                    // error.
                    LOG.e(TAG, "Error: ", e);
                    CommonUtils.showRequestTimeOutServiceError(getContext());
                }
            }
        }

        @Override
        public void onFailure(Call<RegisterCouponInfo> call, Throwable t) {
            try {
                dialogNew.dismiss();
                LOG.e(
                        TAG, "Error: ",
                        "ON_FAILURE: " + t.getMessage());
                CommonUtils.showRequestTimeOutServiceError(getContext());
            } catch (Exception e) {
                LOG.e(TAG, "Error: ", e);
            }
            FAAnalytics.onAuthenticationEvent(getContext(), "create_an_account_screen", "api_fail_state_account", "API Failure", "API Failure");
            LOG.e(
                    TAG, "Error: ",
                    "ON_FAILURE: " + t.getMessage());
        }
    };

    /**
     * Walks the fragment list from the end and returns the last non-null entry, or null when the
     * list is empty or holds only nulls.
     */
    public Fragment getTopFragment() {
        List<Fragment> fragments = getFragmentManager().getFragments();
        Fragment topFragment = null;
        for (int i = fragments.size() - 1; i >= 0; i--) {
            topFragment = fragments.get(i);
            if (topFragment != null) {
                break;
            }
        }
        return topFragment;
    }

    /**
     * Only a "loginAct" origin inside LoginActivity pops the back stack; any other case finishes
     * the hosting activity.
     */
    private void goBack() {
        Log.i("ScreenFrom", strNavigateFrom);
        if (strNavigateFrom.equalsIgnoreCase("loginAct") && (requireActivity() instanceof LoginActivity)) {

            // When this fragment is on top, it records the back event, pops the stack and hides
            // the keyboard; otherwise it only pops.
            if(getTopFragment() instanceof SignUpFragmentNew){
                FAAnalytics.onAuthenticationEvent(getContext(), "create_an_account_screen", "back", "Back", "Tap");
                getFragmentManager().popBackStack();
                InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Skipped when nothing has focus, because the window token comes from the focused
                // view.
                if (requireActivity().getCurrentFocus() != null && inputManager != null) {
                    // Hide Keyboard
                    inputManager.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), 0);
                    inputManager.hideSoftInputFromInputMethod(requireActivity().getCurrentFocus().getWindowToken(), 0);
                }
                }else{
                getFragmentManager().popBackStack();
            }

        } else {
            requireActivity().finish();
        }
    }

    /**
     * Posted so the scroll runs after pending layout. The target y is the view's bottom edge, and
     * smoothScrollTo clamps it to the furthest scroll position.
     */
    private void smoothScrollToBottom() {
        scroll.post(() -> scroll.smoothScrollTo(0,scroll.getBottom()));
    }

    /**
     * Runs five independent checks, paints each matching tip green or red, and returns true only
     * if all five pass. For example, "abcdefg1!" fails only the capital check, so tip2 turns red
     * and the result is false.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private boolean validatePassword(String password) {

        boolean validLength = false, hasCapital = false, hasNumber = false, hasSpecial = false, hasSmall = false;


        // Allows 8 to 30 characters inclusive: length 8 passes, and lengths 7 and 31 fail.
        if (password.length() < 8 || password.length() > 30) {
            pwdTip1.setTextColor(getResources().getColor(R.color.red_color_btn));
            pwdTip1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross_icon, 0, 0, 0);

        } else {
            validLength = true;
            pwdTip1.setTextColor(getResources().getColor(R.color.green));
            pwdTip1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_icon, 0, 0, 0);
        }

        // find() matches anywhere in the text; the range covers only ASCII capitals, so an
        // accented capital does not count.
        Pattern patternCapital = Pattern.compile("[A-Z]");
        if (true != patternCapital.matcher(password).find()) {
            pwdTip2.setTextColor(getResources().getColor(R.color.red_color_btn));
            pwdTip2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross_icon, 0, 0, 0);

        } else {
            hasCapital = true;
            pwdTip2.setTextColor(getResources().getColor(R.color.green));
            pwdTip2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_icon, 0, 0, 0);

        }

        Pattern patternNumber = Pattern.compile("\\d");
        if (true != patternNumber.matcher(password).find()) {
            pwdTip3.setTextColor(getResources().getColor(R.color.red_color_btn));
            pwdTip3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross_icon, 0, 0, 0);

        } else {
            hasNumber = true;
            pwdTip3.setTextColor(getResources().getColor(R.color.green));
            pwdTip3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_icon, 0, 0, 0);

        }


        // Only the listed characters count as special, so a password whose only symbol is, for
        // example, "." or "," or a space fails this check.
        if (password.contains("&") || (password.contains("@")) || (password.contains("!")) || (password.contains("#")) || (password.contains("$")) ||
                (password.contains("*")) || (password.contains("%")) || (password.contains("^")) || (password.contains("(")) || (password.contains(")")) ||
                (password.contains("{")) || (password.contains("}")) || (password.contains("[")) || (password.contains("]")) || (password.contains("-")) ||
                (password.contains("_")) || (password.contains("~")) || (password.contains("/")) || (password.contains("\\")) || (password.contains(":")) ||
                (password.contains(";")) || (password.contains("\"")) || (password.contains("'")) || (password.contains("?")) || (password.contains("`")) ||
                (password.contains("|")) || (password.contains("√")) || (password.contains("π")) || (password.contains("£")) ||
                (password.contains("¥")) || (password.contains("•")) || (password.contains("÷")) || (password.contains("×")) ||
                (password.contains("¶")) || (password.contains("∆")) || (password.contains("¢")) || (password.contains("€")) || (password.contains("°")) || (password.contains("=")) ||
                (password.contains("©")) || (password.contains("®")) || (password.contains("™")) || (password.contains("\u2713")) || (password.contains("<")) || (password.contains(">")) ||
                (password.contains("+"))) {
            hasSpecial = true;
            pwdTip4.setTextColor(getResources().getColor(R.color.green));
            pwdTip4.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_icon, 0, 0, 0);


        } else {
            pwdTip4.setTextColor(getResources().getColor(R.color.red_color_btn));
            pwdTip4.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross_icon, 0, 0, 0);

        }


        Pattern patternSmall = Pattern.compile("[a-z]");
        if (true != patternSmall.matcher(password).find()) {
            pwdTip5.setTextColor(getResources().getColor(R.color.red_color_btn));
            pwdTip5.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross_icon, 0, 0, 0);

        } else {
            hasSmall = true;
            pwdTip5.setTextColor(getResources().getColor(R.color.green));
            pwdTip5.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_icon, 0, 0, 0);

        }
        // True only when all five flags are true.
        return validLength != false && hasCapital != false && hasNumber != false && hasSpecial != false && hasSmall != false;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private boolean validateConfirmPassword(String confirmPassword) {
        String password = editPassword.getText().toString();

        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword) && password.contentEquals(confirmPassword)) {
            confirmPasswordErrorMsg.setTextColor(getResources().getColor(R.color.green));
            confirmPasswordErrorMsg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_icon, 0, 0, 0);
            return true;
        } else {
            confirmPasswordErrorMsg.setTextColor(getResources().getColor(R.color.red_color_btn));
            confirmPasswordErrorMsg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cross_icon, 0, 0, 0);
            return false;
        }
    }


    /**
     * Any exception is caught and logged, including the one thrown when no view has focus.
     */
    private void hideSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
    }

    /**
     * Shows the banner with the given text; the name, zip and email watchers hide it on the next
     * keystroke.
     */
    private void errorMessage(final String msz) {
        errorMessage.setVisibility(View.VISIBLE);
        errorMessage.setText(msz);
    }
}
