/*
 * Street line, city, state and zip of a store, each filled by Gson from the key named in its
 * annotation; a key the JSON lacks leaves that field null.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Store address within Content.
 */
public class Address implements Serializable {

    @SerializedName("line1")
    String line1;

    @SerializedName("city")
    String city;

    @SerializedName("state")
    String state;

    @SerializedName("zip")
    String zip;

    public String getLine1() {
        return line1;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }
}
