/*
 * A point set through the two setters. Its fields carry no renaming annotations, so its JSON keys
 * are the field names.
 */
package com.mobile.vioc.ui.model;

/**
 * A point of a service-center request.
 */
public class Coordinates {

    private double latitude;
    private double longitude;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
