/*
 * Holds a single token string that Gson binds from the JSON key "token".
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

public class Token {

    @SerializedName("token")
    String token;

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
