/*
 * Customer data as Gson reads it, together with a comparator for ordering the offers.
 * UsrOffComparator compares the negated flash flags, and false sorts before true, so flash offers
 * come first. For example, [regular, flash, regular] sorts to [flash, regular, regular].
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.List;

/**
 * Customer data: the customer's id, zip code, home store and personal offers.
 */
public class UserDetailsModel {

    /**
     * Puts flash offers ("flash" type, any case) before the others. Collections.sort is stable,
     * so offers of the same kind keep their order.
     */
    public static final Comparator<UserOffers> UsrOffComparator = (first, second) ->
            Boolean.compare(!isFlash(first), !isFlash(second));

    @SerializedName("customerId")
    String customerId;

    @SerializedName("zipCode")
    String zipCode;

    @SerializedName("storeNumber")
    String storeNumber;

    @SerializedName("offers")
    List<UserOffers> offers;

    /**
     * A null offer, or one whose type is null, counts as not flash and sorts after the flash
     * offers.
     */
    private static boolean isFlash(UserOffers offer) {
        return offer != null && "flash".equalsIgnoreCase(offer.getTypeOfOffer());
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public List<UserOffers> getOffers() {
        return offers;
    }
}
