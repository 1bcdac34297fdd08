/*
 * Gets the device location from Google Play services' fused provider and passes it on as local
 * broadcasts and stored preferences. The constructor builds and connects a GoogleApiClient, and
 * onConnected then builds a high-accuracy request, starts a location-settings check and requests
 * updates; a successful settings result requests them again. Every fix arrives in
 * onLocationChanged, which broadcasts it, saves latitude and longitude, and calls onPause so fused
 * updates stop after that fix. Provider on and off events from the platform LocationManager are
 * rebroadcast, and cancelUpdates and onStop release that registration and the client.
 */
package com.mobile.vioc.ui.listener;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.LocationSource;
import com.mobile.vioc.utils.PreferenceManager;

public class MyLocationListener implements LocationListener, LocationSource.OnLocationChangedListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<LocationSettingsResult>, android.location.LocationListener {
    /**
     * Used for permission checks, broadcasts and preference writes, so it must stay valid while
     * the listener is registered.
     */
    private Context context;
    /**
     * Reassigned on every broadcast; holds only the most recently sent intent.
     */
    private Intent broadcastIntent;
    GoogleApiClient googleApiClient;
    /**
     * Null until createLocationRequest runs, which onConnected does before getLocation needs it.
     */
    LocationRequest locationRequest;
    LocationSettingsRequest.Builder locationSettingsRequest;
    private static final String TAG = "MyLocationListener";

    public MyLocationListener(Context context) {
        this.context = context;
        googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(MyLocationListener.this)
                .addOnConnectionFailedListener(MyLocationListener.this)
                .addApi(LocationServices.API).build();
        // connect() is asynchronous; location work starts only when onConnected is called back.
        if (!googleApiClient.isConnected()) {
            googleApiClient.connect();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        broadcastIntent = new Intent("keys.KEY_LOCATION_UPDATE");
        broadcastIntent.putExtra("Location", location);
        // Receivers registered with LocalBroadcastManager for "keys.KEY_LOCATION_UPDATE" get the
        // Location under the "Location" extra.
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
        // Coordinates are stored as decimal strings, for example 41.5 becomes "41.5".
        PreferenceManager.CURRENT_LATITUDE.setStringValue(context, String.valueOf(location.getLatitude()));
        PreferenceManager.CURRENT_LONGITUDE.setStringValue(context, String.valueOf(location.getLongitude()));
        // Removes the fused updates right after the first fix; registrations made on a
        // LocationManager are not touched here and need cancelUpdates.
        onPause();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        broadcastIntent = new Intent("keys.KEY_LOCATION_SERVICE_ON");
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
    }

    @Override
    public void onProviderDisabled(String provider) {
        broadcastIntent = new Intent("keys.KEY_LOCATION_SERVICE_OFF");
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
    }

    public void cancelUpdates(LocationManager locationManager) {
        // Returns without removing anything unless fine or coarse location permission is granted.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager.removeUpdates(MyLocationListener.this);
    }

    public void onPause() {
        // Nothing is removed when the client is not connected or neither permission is granted.
        if (googleApiClient.isConnected()) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            } else {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
        }
    }

    public void onStop() {
        if (googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    //Forcing Dialog to Show
    public void createLocationRequest() {
        // Asks for high-accuracy fixes every 2000 ms, accepting them as often as every 500 ms.
        locationRequest = LocationRequest.create().setPriority
                (LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(2000).setFastestInterval(500);
        locationSettingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // setAlwaysShow(true) asks Play services to show the location-settings dialog every time
        // the settings check needs user action.
        locationSettingsRequest.setAlwaysShow(true);

        // The check runs asynchronously and its outcome is delivered to onResult on this object.
        PendingResult<LocationSettingsResult> pendingResult = LocationServices.SettingsApi.
                checkLocationSettings(googleApiClient, locationSettingsRequest.build());
        pendingResult.setResultCallback(MyLocationListener.this);
    }

    public void getLocation() {
        // Skipped without any error when the client is not connected or neither location
        // permission is granted.
        if (googleApiClient.isConnected()) {
            if (ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            } else {
                // locationRequest must already be built, so createLocationRequest has to run
                // first.
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient,
                        locationRequest, MyLocationListener.this);
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The order matters: createLocationRequest sets locationRequest, which getLocation then
        // passes to requestLocationUpdates.
        createLocationRequest();
        getLocation();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        // Only SUCCESS is handled; any other settings status leaves things unchanged.
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS: {
                getLocation();
                break;
            }
        }
    }
}
