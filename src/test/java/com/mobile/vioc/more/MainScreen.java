package com.mobile.vioc.more;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ExpandableListView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mobile.vioc.R;
import com.mobile.vioc.TestBackend;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.utils.PreferenceManager;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/**
 * A signed-in user: an account confirmed at the backend stand-in, the preferences a log-in leaves,
 * and the main screen the splash opens for such a user.
 */
final class MainScreen {

    private MainScreen() {
    }

    /** Registers and confirms the account at the stand-in and signs it in on the phone. */
    static String signIn(String email, String password) throws Exception {
        BackendServer server = TestBackend.server();
        JsonObject register = new JsonObject();
        register.addProperty("email", email);
        register.addProperty("password", password);
        register.addProperty("firstName", "Test");
        register.addProperty("lastName", "User");
        register.addProperty("zipCode", "43215");
        register.addProperty("registrationType", "APP");
        String confirmationToken = post("api/en/accounts", register).get("confirmationToken").getAsString();
        JsonObject confirm = new JsonObject();
        confirm.addProperty("token", confirmationToken);
        confirm.addProperty("pin", server.lastPinFor(email));
        String authToken = post("api/en/accounts/confirm", confirm).get("authToken").getAsString();

        Context context = ApplicationProvider.getApplicationContext();
        PreferenceManager.IS_LOGIN.setBooleanValue(context, true);
        PreferenceManager.IS_GUEST_USER.setBooleanValue(context, false);
        PreferenceManager.EMAILID.setStringValue(context, email);
        PreferenceManager.AUTH_TOKEN_NEW.setStringValue(context, authToken);
        return authToken;
    }

    /** The HTTP status of a log-in at the stand-in. */
    static int logInStatus(String email, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("email", email);
        login.addProperty("password", password);
        return request("api/en/auth/login", login).getResponseCode();
    }

    static ValvolineLaunchActivity start() {
        ValvolineLaunchActivity activity = Robolectric.buildActivity(ValvolineLaunchActivity.class).setup().get();
        TestBackend.waitFor("the home screen", () -> nav(activity).getCurrentDestination() != null);
        return activity;
    }

    static NavController nav(ValvolineLaunchActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_activity_valvoline_launch);
    }

    /** Taps the drawer entry at the given row, as a user does after opening the drawer. */
    static void tapDrawerEntry(ValvolineLaunchActivity activity, int row, int destination) {
        ExpandableListView list = activity.findViewById(R.id.navigationmenu);
        list.performItemClick(list.getChildAt(row), row, row);
        TestBackend.waitFor("the drawer entry", () -> nav(activity).getCurrentDestination().getId() == destination);
    }

    private static JsonObject post(String path, JsonObject body) throws Exception {
        HttpURLConnection connection = request(path, body);
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static HttpURLConnection request(String path, JsonObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(TestBackend.server().url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }
}
