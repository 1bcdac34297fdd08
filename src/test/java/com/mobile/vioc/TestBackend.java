package com.mobile.vioc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mobile.vioc.common.callbacks.RetrofitCallBack;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The backend stand-in on a free loopback port, with the app's server setting pointed at it; accounts made
 * ready there the way a user would (register, then the e-mailed PIN); and a wait that lets the main looper
 * run until the app's asynchronous answers have arrived.
 */
public final class TestBackend {

    /**
     * Shared by every test in the JVM. Nothing here stops it.
     */
    private static BackendServer server;

    private TestBackend() {
    }

    /**
     * Synchronized so that two threads cannot start two servers. The property is set before the
     * server is first returned.
     */
    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("vioc.server", server.url());
        }
        return server;
    }

    /**
     * An app callback that keeps the answer; a failed call fails the test.
     */
    public static <T> RetrofitCallBack<T> into(AtomicReference<Response<T>> answer) {
        return new RetrofitCallBack<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                answer.set(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Thrown on whichever thread delivers the callback.
                throw new AssertionError(t);
            }
        };
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline uses wall-clock time, not the looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each round first runs everything queued on the main looper, so callbacks posted
            // since the last round run before the condition is checked. The condition is always
            // checked at least once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The 20 ms pause gives other threads time to post their answers.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing, so callers can still see the
                // interrupt.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A confirmed account on the stand-in; returns its auth token.
     */
    public static String confirmedAccount(String email, String password) throws Exception {
        // Email and password are inserted without escaping, so they must not contain quotes or
        // backslashes. The regex keeps the confirmationToken value from a one-line body:
        // {"confirmationToken":"abc"} gives abc. If that key is absent, replaceAll returns the
        // body unchanged.
        String token = post("api/en/accounts", "{\"email\":\"" + email + "\",\"password\":\"" + password
                + "\",\"firstName\":\"Pat\",\"lastName\":\"Lee\",\"zipCode\":\"43215\",\"registrationType\":\"APP\"}", 200)
                .replaceAll(".*\"confirmationToken\":\"([^\"]+)\".*", "$1");
        return post("api/en/accounts/confirm", "{\"token\":\"" + token + "\",\"pin\":\""
                + server().lastPinFor(email) + "\"}", 200)
                .replaceAll(".*\"authToken\":\"([^\"]+)\".*", "$1");
    }

    /**
     * The HTTP status of a log-in at the stand-in.
     */
    public static int logInStatus(String email, String password) throws Exception {
        // Returns any status, errors included, because getResponseCode does not throw for 4xx or
        // 5xx answers.
        return request("POST", "api/en/auth/login", "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}", null)
                .getResponseCode();
    }

    public static String post(String path, String json, int expectedCode) throws Exception {
        HttpURLConnection connection = request("POST", path, json, null);
        // The status is checked before the body is read, with the path as the failure message.
        assertEquals(path, expectedCode, connection.getResponseCode());
        // Error statuses carry their body on the error stream, since getInputStream throws for
        // them. This branch is reached only when the expected code is 400 or above.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static int get(String path, String bearer) throws Exception {
        return request("GET", path, null, bearer).getResponseCode();
    }

    private static HttpURLConnection request(String method, String path, String json, String bearer) throws Exception {
        // The path is appended directly to url(), as in api/en/accounts.
        HttpURLConnection connection = (HttpURLConnection) new URL(server().url() + path).openConnection();
        connection.setRequestMethod(method);
        if (bearer != null) {
            connection.setRequestProperty("Authorization", "Bearer " + bearer);
        }
        if (json != null) {
            // Opening the output stream sends the headers, so both doOutput and the content type
            // must be set before it.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Returned unread. The caller's first getResponseCode completes the exchange.
        return connection;
    }
}
