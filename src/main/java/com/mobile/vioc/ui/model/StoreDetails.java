/*
 * A store as Gson reads it from the api/v1/Stores answer: its number, status, name, franchise
 * name, address parts, phone, one hours text per weekday, and its holidays, services and offers.
 * The class has only getters, so every value comes from the answer, and a key the JSON lacks
 * leaves its field null.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One store of StoreInformation. The day hours are display text, e.g. "8:00am - 6:00pm".
 */
public class StoreDetails implements Serializable {

    @SerializedName("storeNumber")
    String storeNumber;

    @SerializedName("status")
    String status;

    @SerializedName("name")
    String name;

    @SerializedName("franchiseName")
    String franchiseName;

    /**
     * address is a single text; city, state and zip are kept in separate fields.
     */
    @SerializedName("address")
    String address;

    @SerializedName("city")
    String city;

    @SerializedName("state")
    String state;

    @SerializedName("zip")
    String zip;

    @SerializedName("phone")
    String phone;

    /**
     * Each day's hours arrive as one ready-made display string, so code that builds hour rows
     * reads the seven day getters one by one, and a missing day comes back null.
     */
    @SerializedName("sundayHours")
    String sundayHours;

    @SerializedName("mondayHours")
    String mondayHours;

    @SerializedName("tuesdayHours")
    String tuesdayHours;

    @SerializedName("wednesdayHours")
    String wednesdayHours;

    @SerializedName("thursdayHours")
    String thursdayHours;

    @SerializedName("fridayHours")
    String fridayHours;

    @SerializedName("saturdayHours")
    String saturdayHours;

    /**
     * Holidays carry a day and a month but no year.
     */
    @SerializedName("holidays")
    List<StoreHolidays> holidays;

    @SerializedName("services")
    List<StoreServicesModel> services;

    /**
     * Offers here are plain strings, not objects.
     */
    @SerializedName("offers")
    List<String> offers;

    public String getStoreNumber() {
        return storeNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getFranchiseName() {
        return franchiseName;
    }

    public String getAddress() {
        return address;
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

    public String getPhone() {
        return phone;
    }

    public String getSundayHours() {
        return sundayHours;
    }

    public String getMondayHours() {
        return mondayHours;
    }

    public String getTuesdayHours() {
        return tuesdayHours;
    }

    public String getWednesdayHours() {
        return wednesdayHours;
    }

    public String getThursdayHours() {
        return thursdayHours;
    }

    public String getFridayHours() {
        return fridayHours;
    }

    public String getSaturdayHours() {
        return saturdayHours;
    }

    /**
     * Null when the answer has no holidays key, so callers that loop over it check for null first.
     */
    public List<StoreHolidays> getHolidays() {
        return holidays;
    }

    public List<StoreServicesModel> getServices() {
        return services;
    }

    public List<String> getOffers() {
        return offers;
    }
}
