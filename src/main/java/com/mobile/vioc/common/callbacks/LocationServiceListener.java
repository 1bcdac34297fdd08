/*
 * Callbacks for location fixes and for location services being switched on or off.
 */
package com.mobile.vioc.common.callbacks;

import android.location.Location;

public interface LocationServiceListener {
    void locationUpdate(Location location);

    void locationServicesON();

    void locationServicesOFF();
}
