package com.samsung.android.sdk;

/**
 * Stand-in for the Samsung Pass SDK: SsdkUnsupportedException, thrown when the device cannot run
 * the SDK.
 */
public class SsdkUnsupportedException extends Exception {

    public SsdkUnsupportedException(String message) {
        super(message);
    }
}
