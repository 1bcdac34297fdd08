package com.google.firebase.perf.network;

import java.net.URLConnection;

/**
 * Stand-in for the Firebase Performance SDK: FirebasePerfUrlConnection. No trace is recorded; the
 * connection is returned as it is.
 */
public class FirebasePerfUrlConnection {

    public static Object instrument(URLConnection connection) {
        // The real SDK returns a wrapping connection that records the request.
        return connection;
    }
}
