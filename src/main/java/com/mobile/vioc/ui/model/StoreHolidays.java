/*
 * A store holiday as Gson reads it. There is no year, so day 25 with month 12 names the same date
 * in every year. A missing day or month reads as 0, which is outside 1-12.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A holiday of a store: day of month, month (1-12) and its name.
 */
public class StoreHolidays implements Serializable {

    @SerializedName("day")
    int day;

    @SerializedName("month")
    int month;

    @SerializedName("name")
    String name;

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }
}
