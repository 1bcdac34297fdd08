/*
 * Describes one service center: its address and contact details, its map coordinates, its timing
 * figures and its opening hours. The fields use snake_case names, and each one has a getter and
 * setter that touch only that field. The primitive fields default to 0 or 0.0 when never set, so
 * an unset wait time cannot be told apart from a real zero, and unset coordinates read as latitude
 * 0.0 and longitude 0.0. The class is Serializable, so the list stored in hours must itself be
 * serializable when an instance is written.
 */
package com.mobile.vioc.ui.model;

import java.io.Serializable;
import java.util.List;

public class ServiceCenters implements Serializable {
    /**
     * The timing fields are whole ints; this class never converts their unit.
     */
    private int expected_wait_time;
    private int target_time;
    private int vehicles_serviced;
    private String address;
    private String state;
    private String store_contact_number;
    private String city;
    private String timezone;
    private int time_to_bay;
    private int avg_service_time;
    private String zip_code;
    /**
     * Latitude and longitude are doubles in degrees. Nothing here checks their range.
     */
    private double latitude;
    private double longitude;
    /**
     * This is a long, so values above Integer.MAX_VALUE (2147483647) still fit.
     */
    private long t_epoch;
    private String id;
    private int avg_wait_time;
    /**
     * A list of integer lists. This class does not set the inner layout; whoever fills it and
     * whoever reads it must agree on that layout.
     */
    private List<List<Integer>> hours;



    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getAvg_service_time() {
        return avg_service_time;
    }

    public void setAvg_service_time(int avg_service_time) {
        this.avg_service_time = avg_service_time;
    }

    public int getAvg_wait_time() {
        return avg_wait_time;
    }

    public void setAvg_wait_time(int avg_wait_time) {
        this.avg_wait_time = avg_wait_time;
    }

    public int getTarget_time() {
        return target_time;
    }

    public void setTarget_time(int target_time) {
        this.target_time = target_time;
    }

    public int getVehicles_serviced() {
        return vehicles_serviced;
    }

    public void setVehicles_serviced(int vehicles_serviced) {
        this.vehicles_serviced = vehicles_serviced;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getExpected_wait_time() {
        return expected_wait_time;
    }

    public void setExpected_wait_time(int expected_wait_time) {
        this.expected_wait_time = expected_wait_time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStore_contact_number() {
        return store_contact_number;
    }

    public void setStore_contact_number(String store_contact_number) {
        this.store_contact_number = store_contact_number;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public int getTime_to_bay() {
        return time_to_bay;
    }

    public void setTime_to_bay(int time_to_bay) {
        this.time_to_bay = time_to_bay;
    }

    public String getZip_code() {
        return zip_code;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    /**
     * Returns the list that was stored, not a copy, so a change made through it is visible to
     * every holder of this instance.
     */
    public List<List<Integer>> getHours() {
        return hours;
    }

    public void setHours(List<List<Integer>> hours) {
        this.hours = hours;
    }

    public long getT_epoch() {
        return t_epoch;
    }

    public void setT_epoch(long t_epoch) {
        this.t_epoch = t_epoch;
    }


}
