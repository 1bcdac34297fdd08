package com.urbanairship;

import android.app.Application;

/**
 * Stand-in for the Airship SDK: Autopilot, which takes off the shared UAirship instance.
 */
public class Autopilot {

    public static void automaticTakeOff(Application application) {
        // The application argument is ignored, whereas Airship's Autopilot loads its configuration
        // from it.
        UAirship.takeOff();
    }
}
