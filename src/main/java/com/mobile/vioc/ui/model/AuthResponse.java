/*
 * Keeps only the token that Gson reads from the answer's "access_token" key.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth answer of POST access_token.
 */
public class AuthResponse {

    @SerializedName("access_token")
    String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
