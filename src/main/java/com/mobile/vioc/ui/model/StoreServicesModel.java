/*
 * Keeps only a service's name; Gson skips any other keys the JSON holds.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A service a store offers.
 */
public class StoreServicesModel implements Serializable {

    @SerializedName("name")
    String name;

    public String getName() {
        return name;
    }
}
