/*
 * One type serves both requests because Gson leaves out every field that was never set.
 * confirmationToken has no setter, so it is filled only when Gson reads an answer into this type.
 * The setters return nothing and cannot be chained.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the register and forgot-password requests; the forgot-password answer fills
 * confirmationToken. Fields left null are not sent.
 */
public class RegisterModel {

    @SerializedName("email")
    String email;

    @SerializedName("password")
    String password;

    @SerializedName("firstName")
    String firstName;

    @SerializedName("lastName")
    String lastName;

    @SerializedName("zipCode")
    String zipCode;

    @SerializedName("registrationType")
    String registrationType;

    @SerializedName("confirmationToken")
    String confirmationToken;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }

    /**
     * Null until an answer carrying confirmationToken has been read into this object.
     */
    public String getConfirmationToken() {
        return confirmationToken;
    }
}
