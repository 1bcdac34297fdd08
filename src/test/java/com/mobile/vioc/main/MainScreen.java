/*
 * Shared setup for the main-screen tests. Each session helper first fetches an access token from
 * the test backend through the app's own AuthService and stores it. It then writes the login,
 * guest or location preferences that the launch activity reads. launch builds
 * ValvolineLaunchActivity through Robolectric and waits until the nav host shows a destination;
 * current, navController and destination read that nav host, and drawer taps rows of the drawer's
 * expandable list. Preferences must be written before launch, since the activity reads them on
 * start.
 */
package com.mobile.vioc.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import com.mobile.vioc.R;
import com.mobile.vioc.TestBackend;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.network.services.AuthService;
import com.mobile.vioc.ui.model.AuthResponse;
import com.mobile.vioc.utils.PreferenceManager;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Response;

/**
 * The main screen as the splash opens it: the backend stand-in running, an access token fetched as the
 * splash fetches it, and a signed-in user (an account confirmed at the stand-in) or a guest.
 */
public final class MainScreen {

    /**
     * Counts accounts made in this JVM; together with the nanosecond clock it makes every
     * generated email address one not used before in the run.
     */
    private static int accounts;

    private MainScreen() {
    }

    public static Context app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** The splash's OAuth step: the access token the secured store APIs need. */
    public static void accessToken() throws Exception {
        // server() is called first so the backend is up before AuthService sends its request.
        TestBackend.server();
        // The callback and the waiting loop share this holder; waitFor polls it until the response
        // is set.
        AtomicReference<Response<AuthResponse>> token = new AtomicReference<>();
        AuthService.getInstance().getAuthToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "client_credentials",
                "access_token", TestBackend.into(token));
        TestBackend.waitFor("access token", () -> token.get() != null);
        // body() is null for an error response, so a failed token request throws here and stops
        // the setup.
        PreferenceManager.saveAccessToken(app(), token.get().body().getAccess_token(), System.currentTimeMillis());
    }

    /** A new confirmed account at the stand-in, signed in: what the PIN screen stores. */
    public static String signedIn() throws Exception {
        return signedIn("main" + (++accounts) + "." + System.nanoTime() + "@example.com", "Secret#123");
    }

    /** The account confirmed at the stand-in, signed in on the phone as the PIN screen signs it in. */
    public static String signedIn(String email, String password) throws Exception {
        accessToken();
        String authToken = TestBackend.confirmedAccount(email, password);
        // The returned auth token and email are written with IS_LOGIN true and IS_GUEST_USER
        // false; guest() writes the opposite pair.
        PreferenceManager.AUTH_TOKEN_NEW.setStringValue(app(), authToken);
        PreferenceManager.EMAILID.setStringValue(app(), email);
        PreferenceManager.IS_LOGIN.setBooleanValue(app(), true);
        PreferenceManager.IS_GUEST_USER.setBooleanValue(app(), false);
        return authToken;
    }

    public static void guest() throws Exception {
        accessToken();
        PreferenceManager.IS_GUEST_USER.setBooleanValue(app(), true);
        PreferenceManager.IS_LOGIN.setBooleanValue(app(), false);
    }

    /** A signed-in user, or a guest, at the given point, with the access token the splash fetches. */
    public static void at(String latitude, String longitude, boolean guest) throws Exception {
        accessToken();
        // The guest argument decides which of the two flags is true; the coordinates are stored as
        // strings, the form these preferences hold.
        PreferenceManager.IS_LOGIN.setBooleanValue(app(), !guest);
        PreferenceManager.IS_GUEST_USER.setBooleanValue(app(), guest);
        PreferenceManager.CURRENT_LATITUDE.setStringValue(app(), latitude);
        PreferenceManager.CURRENT_LONGITUDE.setStringValue(app(), longitude);
    }

    /** Starts the main screen as the splash does (no extras) and lets its first answers arrive. */
    public static ValvolineLaunchActivity launch() {
        // setup() runs the activity through create, start, resume and visible, so it is fully
        // shown before polling starts.
        ValvolineLaunchActivity activity = Robolectric.buildActivity(ValvolineLaunchActivity.class).setup().get();
        // Checking both covers the gap in which the controller has a destination but its fragment
        // is not yet in the child fragment manager.
        TestBackend.waitFor("main screen", () -> navController(activity).getCurrentDestination() != null
                && current(activity) != null);
        return activity;
    }

    /** The screen the nav host shows, or null before it shows one. */
    public static Fragment current(ValvolineLaunchActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_valvoline_launch);
        // Returns null rather than throwing while the host is absent, of another type, or empty,
        // so waitFor can poll it.
        if (!(host instanceof NavHostFragment) || host.getChildFragmentManager().getFragments().isEmpty()) {
            return null;
        }
        return host.getChildFragmentManager().getFragments().get(0);
    }

    public static NavController navController(ValvolineLaunchActivity activity) {
        return NavHostFragment.findNavController(activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_valvoline_launch));
    }

    public static int destination(ValvolineLaunchActivity activity) {
        return navController(activity).getCurrentDestination().getId();
    }

    /** Taps a drawer row: the list's group click, as a finger on the row gives it. */
    public static void drawer(ValvolineLaunchActivity activity, int row) {
        ExpandableListView list = activity.findViewById(R.id.navigationmenu);
        // The list has no size until measured, so it is measured at exactly 600 wide and up to
        // 2000 tall, then laid out; getChildAt returns a row view only after layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        // performItemClick with the row view, position and id reaches the list's group-click
        // listener as a tap would, and idling the main looper runs what the click posted.
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a drawer row and waits for the destination it opens. */
    public static void drawer(ValvolineLaunchActivity activity, int row, int destination) {
        drawer(activity, row);
        TestBackend.waitFor("drawer row " + row, () -> destination(activity) == destination);
    }
}
