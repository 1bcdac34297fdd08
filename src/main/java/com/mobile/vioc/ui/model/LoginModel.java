/*
 * Request body holding the email and password from the two setters, which Gson writes under
 * "email" and "password".
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /api/en/auth/login.
 */
public class LoginModel {

    @SerializedName("email")
    String email;

    @SerializedName("password")
    String password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
