/*
 * Request body that pairs a token with the PIN the user typed, written by Gson under "token" and
 * "pin".
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /api/en/accounts/confirm.
 */
public class ConfirmPINModel {

    @SerializedName("token")
    String token;

    @SerializedName("pin")
    String pin;

    public void setToken(String token) {
        this.token = token;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
