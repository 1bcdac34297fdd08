/*
 * An offer's code and start as Gson reads them. The class has only getters, and the start is split
 * over two text fields, so a caller joins startDate and startTime before parsing the date with an
 * M/d/yyyy pattern.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A store offer of the coupon pager. startDate is M/d/yyyy text, startTime the time that goes
 * after it.
 */
public class StoreOffers implements Serializable {

    @SerializedName("code")
    String code;

    @SerializedName("startDate")
    String startDate;

    @SerializedName("startTime")
    String startTime;

    public String getCode() {
        return code;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }
}
