/*
 * Holds one store's list of offered services, read from "servicesOffered"; Gson leaves the list
 * null when that key is absent.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One store's entry in GET service/v1/store-service-info.
 */
public class ContentService implements Serializable {

    @SerializedName("servicesOffered")
    List<ServicesOffered> servicesOffered;

    public List<ServicesOffered> getServicesOffered() {
        return servicesOffered;
    }
}
