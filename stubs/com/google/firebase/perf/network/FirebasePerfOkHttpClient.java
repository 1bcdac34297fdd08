package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for the Firebase Performance SDK: FirebasePerfOkHttpClient. No trace is recorded; the
 * call is executed as it is.
 */
public class FirebasePerfOkHttpClient {

    public static Response execute(Call call) throws IOException {
        // The real SDK wraps this call to log a network request metric.
        return call.execute();
    }
}
