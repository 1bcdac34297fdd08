/*
 * Holds the list read from the "offers" key; Gson leaves it null when an entry has no such key.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of GET discount/v1/discount-offer-info: its offers.
 */
public class ContentStoreOffers implements Serializable {

    @SerializedName("offers")
    List<Offers> offers;

    public List<Offers> getOffers() {
        return offers;
    }
}
