/*
 * One weekday's open flag and its times as Gson reads them. The times remain text, so callers
 * parse them themselves; "0800" means 8:00 and "1730" means 17:30. The getter for the flag is
 * named getIsOpen.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Opening hours of one weekday. Times are "HHmm" text, e.g. "0800"; isOpen is false when the
 * JSON omits it.
 */
public class Hours implements Serializable {

    @SerializedName("weekday")
    String weekday;

    @SerializedName("isOpen")
    boolean isOpen;

    @SerializedName("openTime")
    String openTime;

    @SerializedName("closeTime")
    String closeTime;

    public String getWeekday() {
        return weekday;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }
}
