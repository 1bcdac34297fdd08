/*
 * Request body for deleting the account. The token, password and comment are set through the
 * setters and written under the annotated keys; a value that is never set stays null.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of DELETE /api/en/accounts.
 */
public class DeleteAccModel {

    @SerializedName("token")
    String token;

    @SerializedName("password")
    String password;

    @SerializedName("comment")
    String comment;

    public void setToken(String token) {
        this.token = token;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
