/*
 * Base fragment that ties GPS updates and a local location-status broadcast receiver to the
 * fragment lifecycle. onCreate builds a filter for three actions, the receiver (which calls back
 * into this class as its LocationServiceListener), the listener and the LocationManager. All of
 * these must exist before onResume registers the receiver and requests updates. onActivityCreated
 * reports the current on or off state once when permission is held. onPause and onDestroy
 * unregister the receiver and cancel updates.
 */
package com.mobile.vioc.fragments;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.common.callbacks.LocationServiceListener;
import com.mobile.vioc.ui.listener.MyLocationListener;
import com.mobile.vioc.ui.receivers.LocalLocationServiceReceiver;
import com.mobile.vioc.utils.CommonUtils;

public abstract class CoreFragment extends Fragment implements LocationServiceListener {
    private LocalLocationServiceReceiver localLocationServiceReceiver;
    private IntentFilter locationServiceIntentFilter;
    protected MyLocationListener myLocationListener;
    protected LocationManager locationManager;
    /**
     * Set only when the host is the launch activity. Under any other host it stays null.
     */
    protected ValvolineLaunchActivity mValvolineLaunchActivity;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            if (context instanceof ValvolineLaunchActivity) {
                mValvolineLaunchActivity = (ValvolineLaunchActivity) context;
            }
        } catch (Exception e) {
            Log.e("CoreFragment", e.getMessage());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        locationServiceIntentFilter = new IntentFilter();
        locationServiceIntentFilter.addAction("keys.KEY_LOCATION_SERVICE_ON");
        locationServiceIntentFilter.addAction("keys.KEY_LOCATION_SERVICE_OFF");
        locationServiceIntentFilter.addAction("keys.KEY_LOCATION_UPDATE");

        localLocationServiceReceiver = new LocalLocationServiceReceiver(this);

        myLocationListener = new MyLocationListener(requireActivity());
        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without location permission neither callback runs, so subclasses receive no initial
        // state.
        if (CommonUtils.isLocationPermissionGranted(getContext())) {
            if (CommonUtils.isLocationEnabled(getActivity())) {
                locationServicesON();
            } else {
                locationServicesOFF();
            }
        }
    }

    @Override
    public void onResume() {
        // The receiver is registered with the LocalBroadcastManager singleton. onPause and
        // onDestroy unregister it from that same instance.
        LocalBroadcastManager.getInstance(requireActivity().getApplicationContext()).registerReceiver(localLocationServiceReceiver, locationServiceIntentFilter);
        if ((ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) || (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            // Updates are requested only when a location permission is granted and the GPS
            // provider is on. If GPS is off, this resume requests nothing.
            if (CommonUtils.isLocationPermissionGranted(getContext()) && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The arguments set a minimum interval of 60000 ms and a minimum distance of 5000
                // m between GPS fixes delivered to myLocationListener.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000L, 5000.0F, myLocationListener);
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Updates stopped here are requested again in onResume.
        LocalBroadcastManager.getInstance(requireActivity().getApplicationContext()).unregisterReceiver(localLocationServiceReceiver);
        myLocationListener.cancelUpdates(locationManager);
        myLocationListener.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Repeats the unregister and cancel from onPause, after first stopping the listener.
        myLocationListener.onStop();
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(localLocationServiceReceiver);
        myLocationListener.cancelUpdates(locationManager);
        super.onDestroy();
    }
}
