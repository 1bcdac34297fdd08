/*
 * Request body that pairs a Coordinates point with a radius; a radius that is never set stays 0.
 */
package com.mobile.vioc.ui.model;

/**
 * Service centers around a point; radius in meters.
 */
public class ServiceCenterRequest {

    private Coordinates coordinates;
    private int radius;

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
