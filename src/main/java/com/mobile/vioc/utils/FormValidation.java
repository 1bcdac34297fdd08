/*
 * Checks form input against fixed rules and, for sign-up and login fields, reports the result to a
 * ValidationCallBack together with an error string from resources. The regex strings are built
 * once, when the class loads, by getValidPattern; validate compiles the one that fits the Type and
 * needs a full match after rejecting blank input. The field helpers either hand off to validate or
 * test only for emptiness or equality, and the context is used only to fetch the error messages.
 */
package com.mobile.vioc.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.vioc.R;
import com.mobile.vioc.common.callbacks.ValidationCallBack;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormValidation {
    private static FormValidation instance;
    private final Context context;

    public static final int MIN_PASSWORD_LENGTH = 8;
    public static final int MAX_PASSWORD_LENGTH = 30;

    //regular and exactly pattern matching
    private static final String VALID_NAME_PATTERN = getValidPattern(Type.NAME);
    /**
     * With the length constants filled in, this pattern ends in .{8,30}, and its lookaheads demand
     * an upper case letter, a lower case letter, a digit and one of #?!@$%^&*-; for example
     * Passw0rd! matches while password1 does not.
     */
    public static final String VALID_PASSWORD_PATTERN = getValidPattern(Type.PASSWORD);
    private static final String VALID_PHONE_NUMBER_PATTERN = getValidPattern(Type.PHONE_NUMBER);
    private static final String VALID_US_PHONE_NUMBER_PATTERN = getValidPattern(Type.US_PHONE_NUMBER);
    private static final String VALID_ZIP_CODE_PATTERN = getValidPattern(Type.ZIP_CODE);
    private static final String VALID_ADDRESS_PATTERN = getValidPattern(Type.ADDRESS);


    private FormValidation(Context context) {
        this.context = context;
    }

    public static FormValidation getInstance(Context context) {
        return (instance == null) ? new FormValidation(context) : instance;
    }

    public enum Type {
        NAME, EMAIL, PASSWORD, DOB, ZIP_CODE, PHONE_NUMBER, US_PHONE_NUMBER, ADDRESS, PAYMENT_CODE, CREDIT_CARD_NUMBER
    }

    /**
     * Returns null for DOB, PAYMENT_CODE and CREDIT_CARD_NUMBER, and also for EMAIL, which
     * validate checks with the platform email pattern instead.
     */
    private static String getValidPattern(Type type) {

        switch (type) {
            case DOB:
                break;
            case NAME:
                return "^[a-zA-Z\\s\\.\\']*$"; // return true empty string or character
            case PASSWORD:
                // Password rule: it must contain 1 upper case letter, 1 lower case letter,
                // 1 number and 1 special character, 8 to 30 characters long
                return "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{" + MIN_PASSWORD_LENGTH + "," + MAX_PASSWORD_LENGTH + "}$";
            case PHONE_NUMBER:
                // The group repeats ten times and each repeat takes one or more digits, so any run
                // of ten or more digits matches, such as 5551234567, while nine digits do not.
                return "^([0-9]+){10}$"; // return true for at least 10 digits
            case US_PHONE_NUMBER:
                return "^\\([0-9]{3}\\)\\s[0-9]{3}-[0-9]{4}$";
            case ZIP_CODE:
                // By the same repetition any run of five or more digits matches, so 1234 fails and
                // 1234567 passes.
                return "^([0-9]+){5,6}$"; // return true if it is a number with at least 5 digits. Like 33133 or 413643
            case PAYMENT_CODE:
                break;
            case CREDIT_CARD_NUMBER:
                break;
            case ADDRESS:
                return "^[a-zA-Z0-9\\s\\.\\']*$"; // return true for number, character
        }

        return null;
    }

    /**
     * Uses matches, so the whole text must fit the pattern, not just a part of it.
     */
    public boolean isPatternValid(String text, Pattern pattern) {
        boolean result = false;
        Matcher matcher = pattern.matcher(text);
        if (matcher.matches()) {
            result = true;
        }

        return result;
    }

    /**
     * content must not be null, because every checking case trims it first; text that is empty
     * after trimming gives false for every type. DOB, PAYMENT_CODE and CREDIT_CARD_NUMBER always
     * give false.
     */
    public boolean validate(Type type, String content) {
        switch (type) {
            case ADDRESS:
                if (!TextUtils.isEmpty(content.trim())) {
                    Pattern pattern = Pattern.compile(VALID_ADDRESS_PATTERN);
                    if (isPatternValid(content, pattern)) {
                        return true;
                    }
                }
                break;
            case NAME:
                if (null != VALID_NAME_PATTERN && !TextUtils.isEmpty(content.trim())) {
                    Pattern pattern = Pattern.compile(VALID_NAME_PATTERN);
                    if (isPatternValid(content, pattern)) {
                        return true;
                    }
                }
                break;
            case PASSWORD:
                if (!TextUtils.isEmpty(content.trim())) {
                    Pattern pattern = Pattern.compile(VALID_PASSWORD_PATTERN);
                    // The pattern sees the raw text while the length bounds apply to the trimmed
                    // text, so both must fall within 8 to 30; for example " Abcdef1!" has 9
                    // characters for the pattern and 8 after trimming, and passes.
                    if (isPatternValid(content, pattern) && content.trim().length() >= MIN_PASSWORD_LENGTH && content.trim().length() <= MAX_PASSWORD_LENGTH) {
                        return true;
                    }
                }
                break;
            case PHONE_NUMBER:
                if (!TextUtils.isEmpty(content.trim())) {
                    Pattern pattern = Pattern.compile(VALID_PHONE_NUMBER_PATTERN);
                    if (isPatternValid(content, pattern)) {
                        return true;
                    }
                }
                break;
            case US_PHONE_NUMBER:
                if (!TextUtils.isEmpty(content.trim())) {
                    Pattern pattern = Pattern.compile(VALID_US_PHONE_NUMBER_PATTERN);
                    if (isPatternValid(content, pattern)) {
                        return true;
                    }
                }
                break;
            case DOB:
                break;
            case PAYMENT_CODE:
                break;
            case ZIP_CODE:
                if (!TextUtils.isEmpty(content.trim())) {
                    Pattern pattern = Pattern.compile(VALID_ZIP_CODE_PATTERN);
                    if (isPatternValid(content, pattern)) {
                        return true;
                    }
                }
                break;
            case EMAIL:
                if (!TextUtils.isEmpty(content.trim())) {
                    // The untrimmed text is matched, so leading or trailing spaces make an address
                    // fail.
                    if (Patterns.EMAIL_ADDRESS.matcher(content).matches()) {
                        return true;
                    }
                }
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * Unlike the callback overload, this needs content to meet the full password rules as well as
     * equal password exactly, case included; Passw0rd! against Passw0rd! is true, while password1
     * against itself is false.
     */
    public boolean validateConfirmPassword(String password, String content) {
        if (validate(Type.PASSWORD, content)) {
            if (content.equals(password)) return true;
        }
        return false;
    }

    /**
     * Blank or whitespace-only text gives false; otherwise the NAME pattern allows only letters,
     * spaces, dots and apostrophes, so O'Neil passes and Anne2 fails.
     */
    public boolean validateString(String content) {
        if (!TextUtils.isEmpty(content.trim())) {
            return validate(Type.NAME, content);
        } else {
            return false;
        }
    }

    /**
     * Uses the ZIP_CODE rule, so only strings of five or more digits are accepted.
     */
    public boolean validateNumber(String content) {
        if (!TextUtils.isEmpty(content.trim())) {
            return validate(Type.ZIP_CODE, content);
        } else {
            return false;
        }
    }

    /**
     * Blank input reports the empty-email message and a malformed address the sign-up email
     * message; exactly one of onSuccess or onFailure is called and its outcome returned, the same
     * as the callback form of validateEmail.
     */
    public boolean validateLoginEmail(String email, TextInputLayout layout, EditText textView, TextView errorView, ValidationCallBack validationCallBack) {
        if (!TextUtils.isEmpty(email.trim())) {
            if (validate(Type.EMAIL, email)) {
                validationCallBack.onSuccess(layout, textView, errorView);
                return true;
            } else {
                validationCallBack.onFailure(layout, textView, errorView, context.getString(R.string.reg_error_email_signup));
                return false;
            }
        } else {
            validationCallBack.onFailure(layout, textView, errorView, context.getString(R.string.reg_error_email_empty));
            return false;
        }
    }

    public boolean validateEmail(String email, TextInputLayout layout, EditText textView, TextView errorView, ValidationCallBack validationCallBack) {
        if (!TextUtils.isEmpty(email.trim())) {
            if (validate(Type.EMAIL, email)) {
                validationCallBack.onSuccess(layout, textView, errorView);
                return true;
            } else {
                validationCallBack.onFailure(layout, textView, errorView, context.getString(R.string.reg_error_email_signup));
                return false;
            }
        } else {
            validationCallBack.onFailure(layout, textView, errorView, context.getString(R.string.reg_error_email_empty));
            return false;
        }
    }

    public boolean validateEmail(String email) {
        if (!TextUtils.isEmpty(email.trim())) {
            return validate(Type.EMAIL, email);
        } else {
            return false;
        }
    }

    /**
     * Only checks that the text is non-empty, without trimming, so a password made of spaces is
     * accepted, while a null one reports the empty message.
     */
    public boolean validatePassword(String password, TextInputLayout layout, EditText textView, TextView errorView, ValidationCallBack validationCallBack) {
        if (!TextUtils.isEmpty(password)) {
            validationCallBack.onSuccess(layout, textView, errorView);
            return true;
        } else {
            validationCallBack.onFailure(layout, textView, errorView, context.getString(R.string.reg_error_password_empty));
            return false;
        }
    }

    /**
     * Empty text gets its own sign-up message; anything else must meet the full PASSWORD rules, or
     * the invalid-password message is sent.
     */
    public boolean validateSignupPassword(String password, TextInputLayout layout, EditText textView, TextView errorView, ValidationCallBack validationCallBack) {
        if (!TextUtils.isEmpty(password)) {
            if (validate(Type.PASSWORD, password)) {
                validationCallBack.onSuccess(layout, textView, errorView);
                return true;
            } else {
                validationCallBack.onFailure(layout, textView, errorView, context.getString(R.string.reg_error_password_invalid));
                return false;
            }
        } else {
            validationCallBack.onFailure(layout, textView, errorView, context.getString(R.string.reg_error_password_empty_signup));
            return false;
        }
    }

    /**
     * Checks only emptiness and exact equality, not the password rules; a null password with a
     * filled confirmation reports the mismatch message.
     */
    public boolean validateConfirmPassword(String confirmPassword, String password, TextInputLayout layout, EditText textView, TextView errorView, ValidationCallBack validationCallBack) {
        if (!TextUtils.isEmpty(confirmPassword)) {
            if (!confirmPassword.equals(password)) {
                validationCallBack.onFailure(layout, textView, errorView, context.getString(R.string.reg_error_password_not_match));
                return false;
            } else {
                validationCallBack.onSuccess(layout, textView, errorView);
                return true;
            }
        } else {
            validationCallBack.onFailure(layout, textView, errorView, context.getString(R.string.reg_error_confirm_password_empty));
            return false;
        }
    }

    /**
     * Like validatePassword, only non-emptiness is checked, with the temporary-password message on
     * failure.
     */
    public boolean validateTemporaryPassword(String password, TextInputLayout layout, EditText textView, TextView errorView, ValidationCallBack validationCallBack) {
        if (!TextUtils.isEmpty(password)) {
            validationCallBack.onSuccess(layout, textView, errorView);
            return true;
        } else {
            validationCallBack.onFailure(layout, textView, errorView, context.getString(R.string.reg_error_temp_password_empty));
            return false;
        }
    }
}
