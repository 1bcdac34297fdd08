/*
 * Carries a service's display name and category code. The @SerializedName annotations fix the JSON
 * keys Gson uses, and each field has a plain getter and setter.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServicesOffered implements Serializable{

    /**
     * Both fields are package-private, so code in this package can also reach them directly.
     */
    @SerializedName("customerDisplayName")
    String customerDisplayName;
    @SerializedName("categoryCode")
    String categoryCode;

    public void setCustomerDisplayName(String customerDisplayName) {
        this.customerDisplayName = customerDisplayName;
    }

    public String getCustomerDisplayName() {
        return customerDisplayName;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryCode() {
        return categoryCode;
    }
}
