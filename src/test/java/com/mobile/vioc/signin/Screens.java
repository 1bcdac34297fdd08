package com.mobile.vioc.signin;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mobile.vioc.R;
import com.mobile.vioc.TestBackend;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * What the sign-in tests share: the screen in content_frame, a view found by its text, and
 * accounts made ready on the backend stand-in the way a user would (register, then the e-mailed PIN).
 */
final class Screens {

    private Screens() {
    }

    static Fragment current(FragmentActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    static void waitForScreen(FragmentActivity activity, Class<? extends Fragment> screen) {
        TestBackend.waitFor(screen.getSimpleName(), () -> screen.isInstance(current(activity)));
    }

    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A confirmed account on the stand-in. */
    static void account(String email, String password) throws Exception {
        String token = post("api/en/accounts", "{\"email\":\"" + email + "\",\"password\":\"" + password
                + "\",\"firstName\":\"Pat\",\"lastName\":\"Lee\",\"zipCode\":\"43215\",\"registrationType\":\"secondary\"}", 200)
                .replaceAll(".*\"confirmationToken\":\"([^\"]+)\".*", "$1");
        post("api/en/accounts/confirm", "{\"token\":\"" + token + "\",\"pin\":\""
                + TestBackend.server().lastPinFor(email) + "\"}", 200);
    }

    static void assertLogsIn(String email, String password) throws Exception {
        post("api/en/auth/login", "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}", 200);
    }

    static String post(String path, String json, int expectedCode) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(TestBackend.server().url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(path, expectedCode, connection.getResponseCode());
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static int get(String path, String bearer) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(TestBackend.server().url() + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + bearer);
        return connection.getResponseCode();
    }
}
