/*
 * Reports the result of validating one text field, passing back its input layout, edit text and
 * error view, plus the message when validation fails.
 */
package com.mobile.vioc.common.callbacks;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public interface ValidationCallBack {
    void onSuccess(TextInputLayout input, EditText editText, TextView errorTextView);

    void onFailure(TextInputLayout input, EditText editText, TextView errorTextView, String errorMessage);
}
