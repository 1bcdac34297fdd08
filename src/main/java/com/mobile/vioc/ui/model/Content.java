/*
 * Holds one store record parsed by Gson, with each annotated field taken from the JSON key named
 * in @SerializedName. The unannotated fields at the end are filled by the app for display, such as
 * distance, status, colour code, open time and favourite flag. Because Content implements
 * Serializable, every non-null referenced object must be serializable too, or Java serialization
 * throws NotSerializableException.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Content implements Serializable {

    @SerializedName("holidays")
    List<Holidays> holidays;

    @SerializedName("locationDirections")
    String locationDirections;

    @SerializedName("storeCloseDate")
    String storeCloseDate;

    @SerializedName("communitiesServed")
    String communitiesServed;

    @SerializedName("temporaryClosed")
    String temporaryClosed;

    @SerializedName("company")
    Company company;

    @SerializedName("phone")
    String phone;

    @SerializedName("updatedOn")
    String updatedOn;

    @SerializedName("brand")
    Brand brand;

    /**
     * Primitive fields take Java defaults when the key is absent: 0.0 for latitude and longitude,
     * and false for active.
     */
    @SerializedName("latitude")
    double latitude;

    @SerializedName("longitude")
    double longitude;

    @SerializedName("active")
    boolean active;

    @SerializedName("code")
    String code;

    @SerializedName("manager")
    Manager manager;

    /**
     * Gson parses this key into a Date using its date handling, whereas storeCloseDate is kept as
     * the raw string.
     */
    @SerializedName("storeOpenDate")
    Date storeOpenDate;

    @SerializedName("address")
    Address address;

    @SerializedName("hours")
    List<Hours> hours;

    @SerializedName("timezoneOffset")
    String timezoneOffset;

    @SerializedName("description")
    String description;
    String strT_EPOCH, strExceptedWaititme;
    private String status;
    /**
     * Defaults to 0 until setCalculateDistance is called, so an unset record reads as zero
     * distance.
     */
    private double calculateDistance;
    private int nColorCode;
    private long storeRemainingCloseHrs;
    private String storeOpenTime;
    private boolean storeFav;
    /**
     * Starts false, so a record counts as having no wait list until setWaitListAvailable(true) is
     * called.
     */
    private boolean isWaitListAvailable = false;
    private ServiceCenters serviceCenters;

    public void setHolidays(List<Holidays> holidays) {
        this.holidays = holidays;
    }

    public List<Holidays> getHolidays() {
        return holidays;
    }

    public void setLocationDirections(String locationDirections) {
        this.locationDirections = locationDirections;
    }

    public String getLocationDirections() {
        return locationDirections;
    }

    public void setStoreOpenDate(Date storeOpenDate) {
        this.storeOpenDate = storeOpenDate;
    }

    public Date getStoreOpenDate() {
        return storeOpenDate;
    }

    public void setStoreCloseDate(String storeCloseDate) {
        this.storeCloseDate = storeCloseDate;
    }

    public String getStoreCloseDate() {
        return storeCloseDate;
    }

    public void setCommunitiesServed(String communitiesServed) {
        this.communitiesServed = communitiesServed;
    }

    public String getCommunitiesServed() {
        return communitiesServed;
    }

    public void setTemporaryClosed(String temporaryClosed) {
        this.temporaryClosed = temporaryClosed;
    }

    public String getTemporaryClosed() {
        return temporaryClosed;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public Company getCompany() {
        return company;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Returns the same field as isActive.
     */
    public boolean getActive() {
        return active;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setManager(Manager manager) {
        this.manager = manager;
    }

    public Manager getManager() {
        return manager;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }

    public void setHours(List<Hours> hours) {
        this.hours = hours;
    }

    public List<Hours> getHours() {
        return hours;
    }

    public void setTimezoneOffset(String timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public String getTimezoneOffset() {
        return timezoneOffset;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }


    /**
     * Alternative getter for active, returning the same value as getActive.
     */
    public boolean isActive() {
        return active;
    }

    public double getCalculateDistance() {
        return calculateDistance;
    }

    public void setCalculateDistance(double calculateDistance) {
        this.calculateDistance = calculateDistance;
    }

    public String getStrT_EPOCH() {
        return strT_EPOCH;
    }

    public void setStrT_EPOCH(String strT_EPOCH) {
        this.strT_EPOCH = strT_EPOCH;
    }

    public String getStrExceptedWaititme() {
        return strExceptedWaititme;
    }

    public void setStrExceptedWaititme(String strExceptedWaititme) {
        this.strExceptedWaititme = strExceptedWaititme;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getnColorCode() {
        return nColorCode;
    }

    public void setnColorCode(int nColorCode) {
        this.nColorCode = nColorCode;
    }

    public long getStoreRemainingCloseHrs() {
        return storeRemainingCloseHrs;
    }

    public void setStoreRemainingCloseHrs(long storeRemainingCloseHrs) {
        this.storeRemainingCloseHrs = storeRemainingCloseHrs;
    }

    public String getStoreOpenTime() {
        return storeOpenTime;
    }

    public void setStoreOpenTime(String storeOpenTime) {
        this.storeOpenTime = storeOpenTime;
    }

    public boolean isStoreFav() {
        return storeFav;
    }

    public void setStoreFav(boolean storeFav) {
        this.storeFav = storeFav;
    }

    public boolean isWaitListAvailable() {
        return isWaitListAvailable;
    }

    public void setWaitListAvailable(boolean waitListAvailable) {
        isWaitListAvailable = waitListAvailable;
    }

    public ServiceCenters getServiceCenters() {
        return serviceCenters;
    }

    public void setServiceCenters(ServiceCenters serviceCenters) {
        this.serviceCenters = serviceCenters;
    }
}
