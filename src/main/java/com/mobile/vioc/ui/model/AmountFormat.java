/*
 * Holds one description text, which Gson reads from "description" and setDescription can replace.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How an offer's amount reads, e.g. "$ off" or "% off".
 */
public class AmountFormat implements Serializable {

    @SerializedName("description")
    String description;

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
