/*
 * A discount's code and end date as Gson reads them. setCode can replace the code, but the end
 * date can only be read and stays unparsed text.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Discount of an offer. endDate is text in yyyy-MM-dd form.
 */
public class Discount implements Serializable {

    @SerializedName("code")
    String code;

    @SerializedName("endDate")
    String endDate;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getEndDate() {
        return endDate;
    }
}
