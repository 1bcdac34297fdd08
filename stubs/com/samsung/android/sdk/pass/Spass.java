package com.samsung.android.sdk.pass;

import android.content.Context;
import android.content.pm.PackageManager;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.SsdkVendorCheck;

/**
 * Stand-in for the Samsung Pass SDK: Spass, the feature check. Only Samsung devices initialize, and
 * the fingerprint feature is enabled when the device has a fingerprint sensor.
 */
public class Spass {

    public static final int DEVICE_FINGERPRINT = 0;

    private Context context;

    public void initialize(Context context) throws SsdkUnsupportedException {
        if (!SsdkVendorCheck.isSamsungDevice()) {
            throw new SsdkUnsupportedException("Samsung Pass runs on Samsung devices only");
        }
        this.context = context.getApplicationContext();
    }

    /**
     * @throws IllegalStateException when initialize has not succeeded
     */
    public boolean isFeatureEnabled(int type) {
        if (context == null) {
            throw new IllegalStateException("initialize has not been called");
        }
        return type == DEVICE_FINGERPRINT
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }
}
