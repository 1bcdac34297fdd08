/*
 * Robolectric replaces both static factory methods of LocationServices with ones that return a
 * dynamic proxy. Each call makes a new proxy bound to the given context. Each getLastLocation call
 * reads the location manager afresh, so fixes set after the client was made are still seen.
 */
package com.mobile.vioc;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

/**
 * Stands in for the Google Play services app behind LocationServices' fused location client, absent on
 * the host: getLastLocation() answers, as a completed Task, with the host's newest last known fix
 * (LocationManager.getLastKnownLocation, held by Robolectric's ShadowLocationManager), or null when the
 * host has none. The client answers no other call.
 */
@Implements(LocationServices.class)
public class HostLocationShadow {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        // An Activity is a Context, so both overloads share one proxy builder.
        return client(activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(context);
    }

    private static FusedLocationProviderClient client(Context context) {
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    // Only the no-argument getLastLocation is answered. Overloads with arguments,
                    // and every other method including equals and hashCode, reach the throw below.
                    if (method.getName().equals("getLastLocation") && method.getParameterCount() == 0) {
                        return Tasks.forResult(lastKnownLocation(context));
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
    }

    private static Location lastKnownLocation(Context context) {
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : locations.getAllProviders()) {
            Location fix = locations.getLastKnownLocation(provider);
            // Only a strictly newer time replaces the kept fix, so among equal times the first
            // provider listed wins. For example, gps at 1000 and network at 2000 gives the network
            // fix.
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                newest = fix;
            }
        }
        return newest;
    }
}
