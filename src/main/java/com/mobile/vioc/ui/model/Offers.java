/*
 * Holds one offer parsed by Gson from the JSON keys named in @SerializedName, plus a few values
 * without annotations (offer type, expire time, start date and time, rank) that are set
 * separately. Because it implements Serializable, any non-null AmountFormat or Discount it
 * references must be serializable too, or Java serialization of an Offers fails.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Offers implements Serializable {

    @SerializedName("barcodeUrl")
    String barcodeUrl;

    @SerializedName("disclaimerShortText")
    String disclaimerShortText;

    @SerializedName("disclaimerLongText")
    String disclaimerLongText;

    @SerializedName("amountFormat")
    AmountFormat amountFormat;

    @SerializedName("shortText")
    String shortText;

    /**
     * Kept as the raw text from JSON; nothing here parses it into a date.
     */
    @SerializedName("expirationDate")
    String expirationDate;

    @SerializedName("longText")
    String longText;

    /**
     * An int, so it reads 0 when the key is missing.
     */
    @SerializedName("daysToExpire")
    int daysToExpire;

    @SerializedName("discount")
    Discount discount;

    /**
     * The amount stays text, so any arithmetic needs it parsed first.
     */
    @SerializedName("amount")
    String amount;

    @SerializedName("conditions")
    String conditions;

    @SerializedName("name")
    String name;

    @SerializedName("id")
    String id;

    private String typeOfOffer;

    private String expireTime;

    private String startDate, startTime;

    /**
     * Stored as text, so sorting compares it by characters, for example "10" before "9".
     */
    private String rank;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getTypeOfOffer() {
        return typeOfOffer;
    }

    public void setTypeOfOffer(String typeOfOffer) {
        this.typeOfOffer = typeOfOffer;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setBarcodeUrl(String barcodeUrl) {
        this.barcodeUrl = barcodeUrl;
    }

    public String getBarcodeUrl() {
        return barcodeUrl;
    }

    public void setDisclaimerShortText(String disclaimerShortText) {
        this.disclaimerShortText = disclaimerShortText;
    }

    public String getDisclaimerShortText() {
        return disclaimerShortText;
    }

    public void setDisclaimerLongText(String disclaimerLongText) {
        this.disclaimerLongText = disclaimerLongText;
    }

    public String getDisclaimerLongText() {
        return disclaimerLongText;
    }

    public void setAmountFormat(AmountFormat amountFormat) {
        this.amountFormat = amountFormat;
    }

    public AmountFormat getAmountFormat() {
        return amountFormat;
    }

    public void setShortText(String shortText) {
        this.shortText = shortText;
    }

    public String getShortText() {
        return shortText;
    }

    public void setLongText(String longText) {
        this.longText = longText;
    }

    public String getLongText() {
        return longText;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setDaysToExpire(int daysToExpire) {
        this.daysToExpire = daysToExpire;
    }

    public int getDaysToExpire() {
        return daysToExpire;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public Discount getDiscount() {
        return discount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public String getConditions() {
        return conditions;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }


}
