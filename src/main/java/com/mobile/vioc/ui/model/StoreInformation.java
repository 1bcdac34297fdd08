/*
 * Holds the StoreDetails list from the answer's "results" key; Gson leaves it null when that key
 * is absent.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of GET api/v1/Stores: the stores found.
 */
public class StoreInformation implements Serializable {

    @SerializedName("results")
    List<StoreDetails> results;

    public List<StoreDetails> getResults() {
        return results;
    }
}
