/*
 * A Robolectric shadow of Geocoder backed by a static map from place name to addresses. Tests
 * register results with setAddresses, isPresent always reports a geocoder as available, and
 * getFromLocationName returns at most maxResults of the registered addresses.
 */
package com.mobile.vioc.stores;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the host's geocoding service behind Geocoder.getFromLocationName(String, int), which
 * Robolectric does not shadow: it answers with the addresses a test sets for a place name.
 */
@Implements(Geocoder.class)
public class HostGeocoderShadow {

    private static final Map<String, List<Address>> ADDRESSES = new HashMap<>();

    public static void setAddresses(String locationName, List<Address> addresses) {
        ADDRESSES.put(locationName, addresses);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> found = ADDRESSES.getOrDefault(locationName, new ArrayList<>());
        // An unknown name gives an empty list. The result is copied, so callers cannot change the
        // registered list, and maxResults 0 gives an empty list.
        return new ArrayList<>(found.subList(0, Math.min(maxResults, found.size())));
    }
}
