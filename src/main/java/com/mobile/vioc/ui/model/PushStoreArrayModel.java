/*
 * Holds a list of Offers for a store; the list is stored as given and is null until set.
 */
package com.mobile.vioc.ui.model;

import java.util.List;

public class PushStoreArrayModel {
    private List<Offers> storeOffers;

    public List<Offers> getStoreOffers() {
        return storeOffers;
    }

    public void setStoreOffers(List<Offers> storeOffers) {
        this.storeOffers = storeOffers;
    }
}
