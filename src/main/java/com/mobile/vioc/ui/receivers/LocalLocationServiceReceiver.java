/*
 * Turns local broadcasts into calls on a LocationServiceListener. It remembers the last action it
 * saw so that repeated on or off broadcasts reach the listener only once. Location update
 * broadcasts pass through every time.
 */
package com.mobile.vioc.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.mobile.vioc.common.callbacks.LocationServiceListener;

public class LocalLocationServiceReceiver extends BroadcastReceiver {

    private static final String TAG = "LLServiceReceiver";
    private LocationServiceListener locationServiceListener;
    /**
     * Starts empty, so the first ON or OFF broadcast always reaches the listener.
     */
    private String previousAction = "";

    public LocalLocationServiceReceiver(LocationServiceListener locationServiceListener) {
        this.locationServiceListener = locationServiceListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null && !action.isEmpty()) {
            // An ON broadcast fires only if the previous action was not also ON. So ON, ON, OFF
            // gives one ON call and one OFF call. The sequence ON, UPDATE, ON gives two ON calls,
            // because the update in between replaces previousAction.
            if (action.equals("keys.KEY_LOCATION_SERVICE_ON") && !action.equals(previousAction)) {
                locationServiceListener.locationServicesON();
            } else if (action.equals("keys.KEY_LOCATION_SERVICE_OFF") && !action.equals(previousAction)) {
                locationServiceListener.locationServicesOFF();
            } else if (action.equals("keys.KEY_LOCATION_UPDATE")) {
                // Reads the Location parcelable from the "Location" extra. If that extra is
                // absent, getParcelable returns null and the listener receives null.
                Location location = intent.getExtras().getParcelable("Location");
                locationServiceListener.locationUpdate(location);
            }
            // This is updated after every non-empty action, including updates and unrecognised
            // actions, and every one of them resets the duplicate check.
            previousAction = action;
        }
    }
}
