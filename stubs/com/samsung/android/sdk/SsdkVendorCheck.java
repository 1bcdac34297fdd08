package com.samsung.android.sdk;

import android.os.Build;

/**
 * Stand-in for the Samsung Pass SDK: SsdkVendorCheck, answering from the device manufacturer.
 */
public class SsdkVendorCheck {

    public static boolean isSamsungDevice() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
