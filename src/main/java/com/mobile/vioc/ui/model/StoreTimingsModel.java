/*
 * A holder for one row of hours. The day and time are set and read through plain accessors, and
 * nothing checks or formats them.
 */
package com.mobile.vioc.ui.model;

/**
 * One row of a store's hours: the day label and its time text (or "Closed").
 */
public class StoreTimingsModel {

    private String day;
    private String time;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
