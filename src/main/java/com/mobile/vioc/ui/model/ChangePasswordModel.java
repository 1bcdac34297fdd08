/*
 * Request body for a password change. The setters fill the email, PIN and new password, and Gson
 * writes them under the annotated keys; there are no getters.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /api/en/auth/changepassword.
 */
public class ChangePasswordModel {

    @SerializedName("email")
    String email;

    @SerializedName("pin")
    String pin;

    @SerializedName("password")
    String password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
