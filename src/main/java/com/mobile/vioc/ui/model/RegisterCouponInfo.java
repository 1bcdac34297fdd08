/*
 * Holds a coupon registration response: an error text, an auth token, a confirmation token and the
 * list of user offers. The list is stored as given and is null until set.
 */
package com.mobile.vioc.ui.model;

import java.util.List;

public class RegisterCouponInfo {
    /**
     * error and authToken are separate fields that share one declaration.
     */
    private String error, authToken;
    private List<UserOffers> offers;
    private String confirmationToken;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getConfirmationToken() {
        return confirmationToken;
    }

    public void setConfirmationToken(String confirmationToken) {
        this.confirmationToken = confirmationToken;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public List<UserOffers> getOffers() {
        return offers;
    }

    public void setOffers(List<UserOffers> offers) {
        this.offers = offers;
    }
}
