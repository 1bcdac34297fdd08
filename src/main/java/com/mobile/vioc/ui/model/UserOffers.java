/*
 * A personal offer as Gson reads it: its type, amount text, code, barcode address, start and end,
 * body text and disclaimer. There are only getters, so every value comes from the answer, and a
 * missing key leaves its field null.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

/**
 * A personal offer of UserDetailsModel. amount is display text such as "$10 off" or "20% off";
 * expiration and startDate are M/d/yyyy text, expireTime and startTime the time after them.
 */
public class UserOffers {

    /**
     * UserDetailsModel's comparator checks this against "flash" ignoring case; any other value
     * counts as a regular offer.
     */
    @SerializedName("typeOfOffer")
    String typeOfOffer;

    @SerializedName("amount")
    String amount;

    @SerializedName("code")
    String code;

    /**
     * The field and its getter keep the underscore of the JSON key.
     */
    @SerializedName("barcode_url")
    String barcode_url;

    /**
     * The date and its time are separate strings, so a caller joins expiration and expireTime
     * before parsing, and does the same with startDate and startTime.
     */
    @SerializedName("expiration")
    String expiration;

    @SerializedName("expireTime")
    String expireTime;

    @SerializedName("startDate")
    String startDate;

    @SerializedName("startTime")
    String startTime;

    @SerializedName("text")
    String text;

    @SerializedName("disclaimer")
    String disclaimer;

    public String getTypeOfOffer() {
        return typeOfOffer;
    }

    public String getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public String getBarcode_url() {
        return barcode_url;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getText() {
        return text;
    }

    public String getDisclaimer() {
        return disclaimer;
    }
}
