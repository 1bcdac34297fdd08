/*
 * Looks up a time zone name for a latitude and longitude through a JSON web endpoint. Every
 * request runs on one shared background thread, so calls queue up and finish in order. The result,
 * or any error, is posted back to the main thread through the callback. A reply with a failing
 * HTTP status, or with JSON that has no timeZoneId, is reported as a failure.
 */
package com.mobile.vioc.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TimeZoneApi {
    /**
     * One client, one Gson and one single-thread executor are shared by every call for the life of
     * the process.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();
    private static final ExecutorService executorService = Executors.newSingleThreadExecutor();
    public static void fetchTimeZone(Context context, String latitude, String longitude, TimeZoneCallback callback) {


        context.getPackageName();
        CommonUtils.getSHA1Fingerprint(context);

        String apiKey = "YOUR_API_KEY";


        executorService.execute(() -> {
            try {
                // The timestamp is in whole Unix seconds: 5,432 ms since the epoch becomes 5.
                String url = Constants.getServerUrl() + "maps/api/timezone/json?location=" + latitude + "," + longitude +
                        "&timestamp=" + (System.currentTimeMillis() / 1000) +
                        "&key=" + apiKey;

                Request request = new Request.Builder().url(url).build();

                // try-with-resources closes the response, and with it the body, on every path out
                // of this block.
                try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(request))) {
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response);
                    }

                    String responseBody = response.body().string();
                    TimeZoneResponse timeZoneResponse = gson.fromJson(responseBody, TimeZoneResponse.class);
                    // Gson leaves timeZoneId null when the JSON lacks it, as in an error status
                    // reply; that case is routed to onFailure through the catch below.
                    if (timeZoneResponse == null || timeZoneResponse.timeZoneId == null) {
                        throw new IOException("No time zone in response: " + responseBody);
                    }
                    // Posting to the main looper lets the callback touch views; it runs later,
                    // after this background task has moved on.
                    new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(timeZoneResponse.timeZoneId));
                    Log.d("API_DEBUG", "Response: " + responseBody);
                }
            } catch (Exception e) {
                // Catches every exception, including a malformed-JSON error from Gson, and sends
                // it to onFailure on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(e));
                Log.e("API_ERROR", "Failed to fetch time zone", e);
            }
        });
    }

    public interface TimeZoneCallback {
        void onSuccess(String timeZoneId);

        void onFailure(Exception e);
    }


    private static class TimeZoneResponse {
        @SerializedName("timeZoneId")
        String timeZoneId;
    }
}
