/*
 * Drives the home screen through full launches against the test backend. Each test signs a user
 * in, puts the host's LocationManager at a coordinate, launches the main screen and waits for the
 * nearby-store cards. Cards are read by binding a new view holder from the list's own adapter.
 * Each card is then checked against the store descriptions in the backend's data file and the wait
 * times the backend reports. The default time zone is pinned before each test and restored after
 * it, so the hours text is computed in the stores' zone.
 */
package com.mobile.vioc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mobile.vioc.AppTestRunner;
import com.mobile.vioc.R;
import com.mobile.vioc.TestBackend;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.fragments.DashBoardFragmentNew;
import com.mobile.vioc.fragments.HomepageFragment;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Home as the splash starts it, with a fix given to the host's LocationManager: the fused client's
 * stand-in (HostLocationShadow) hands it to the app, which loads the nearest stores by itself.
 */
@RunWith(AppTestRunner.class)
public class HomepageFragmentTest {

    /**
     * Holds the JVM's default zone from before the test; TimeZone.setDefault is process-wide and
     * would carry into later tests unless restoreClock puts this back.
     */
    private TimeZone zone;

    @Before
    public void storesClock() {
        // the phone is where its stores are
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
    }

    @After
    public void restoreClock() {
        TimeZone.setDefault(zone);
    }

    /**
     * The nav host's child fragment manager holds the shown destination first; the cast throws if
     * Home is not the screen on show.
     */
    private static HomepageFragment home(ValvolineLaunchActivity activity) {
        return (HomepageFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_valvoline_launch)
                .getChildFragmentManager().getFragments().get(0);
    }

    private static RecyclerView cards(HomepageFragment home) {
        return home.getView().findViewById(R.id.recyclerView_homeNearByLocation);
    }

    /** The host's fix, with location allowed: the host's LocationManager holds it as its last known one. */
    private static void hostAt(double latitude, double longitude) {
        // Fine location is granted on the application's shadow, so the app's permission checks see
        // it as allowed when it reads this position.
        shadowOf((android.app.Application) MainScreen.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The time is set to now, so the position reads as current.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) MainScreen.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    private static void waitForCards(HomepageFragment home, int cards) {
        // Keeps polling through TestBackend.waitFor until the adapter exists and holds exactly
        // this many items, so a list that settles on another count never satisfies the wait.
        TestBackend.waitFor(cards + " store cards", () -> cards(home).getAdapter() != null
                && cards(home).getAdapter().getItemCount() == cards);
    }

    /** Locations, then Home again: Home's new view loads the stores again. */
    private static HomepageFragment backHome(ValvolineLaunchActivity activity) {
        activity.findViewById(R.id.navigation_location).performClick();
        // Waiting for Locations to be shown before tapping Home means the return builds Home's
        // view anew, which is what triggers the reload.
        TestBackend.waitFor("Locations", () -> MainScreen.current(activity) instanceof DashBoardFragmentNew);
        activity.findViewById(R.id.navigation_home).performClick();
        TestBackend.waitFor("Home", () -> MainScreen.current(activity) instanceof HomepageFragment);
        return home(activity);
    }

    /** The card's name, wait badge and hours line. */
    @SuppressWarnings("unchecked")
    private static String[] card(RecyclerView cards, int i) {
        // The adapter's holder type is not known here, so it is cast to the plain ViewHolder form.
        // createViewHolder and bindViewHolder run the adapter's own binding without laying the
        // list out, so any position can be read, not only visible ones.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) cards.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(cards, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return new String[]{
                ((TextView) holder.itemView.findViewById(R.id.txt_location_Name)).getText().toString(),
                ((TextView) holder.itemView.findViewById(R.id.txt_location_header_val)).getText().toString(),
                ((TextView) holder.itemView.findViewById(R.id.txt_open_timing)).getText().toString()};
    }

    /** Store code -> expected wait in seconds, as the stand-in reports it (-1 closed). */
    private static Map<String, Integer> waits(String codes) throws Exception {
        // Asks the backend directly for the same store numbers, so the expected badges follow
        // whatever wait times the backend is serving; the codes are passed comma-separated in one
        // request.
        HttpURLConnection http = (HttpURLConnection) new URL(TestBackend.server().url()
                + "v1/store-wait-time/stores?storeNumbers=" + codes).openConnection();
        http.setRequestProperty("x-api-key", "test");
        Map<String, Integer> waits = new HashMap<>();
        try (InputStream in = http.getInputStream()) {
            // The body is a JSON array of objects with id and expected_wait_time; an element
            // without either field throws and fails the test.
            for (JsonElement e : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray()) {
                waits.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().get("expected_wait_time").getAsInt());
            }
        }
        return waits;
    }

    private static String description(String code) throws Exception {
        // Reads the backend's seed file relative to the working directory and scans its stores
        // array for the entry with this code.
        JsonArray stores = JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("stores");
        for (JsonElement store : stores) {
            if (store.getAsJsonObject().get("code").getAsString().equals(code)) {
                return store.getAsJsonObject().get("description").getAsString();
            }
        }
        // An unknown code fails the test with the code as the message.
        throw new AssertionError(code);
    }

    private static void assertCard(String[] card, String code, int waitSeconds) throws Exception {
        assertEquals(description(code), card[0]);
        // A negative wait means the store is closed, so the card must read CLOSED and show when it
        // opens.
        if (waitSeconds < 0) {
            assertEquals("CLOSED", card[1]);
            assertTrue(card[2], card[2].startsWith("Opens"));
        } else {
            // Waits are bucketed by whole minutes, and anything at 20 minutes or more becomes 21
            // so it lands in the top bucket. For example, 605 seconds is 10 minutes and gives 0-10
            // Mins, 1199 is 19 and gives 10-20 Mins, and 1200 is 20, becomes 21, and gives 20+
            // Mins.
            int minutes = waitSeconds / 60 < 20 ? waitSeconds / 60 : 21;
            assertEquals(minutes <= 10 ? "0-10 Mins" : minutes <= 20 ? "10-20 Mins" : "20+ Mins", card[1]);
            // Either opening text is accepted, so the check holds at any time of day while the
            // store is open.
            assertTrue(card[2], card[2].startsWith("Open today until") || card[2].startsWith("Closes in"));
        }
    }

    @Test
    public void hostFixInColumbusThenInIndianapolisShowsTheNearestStoresWithWaitTimesAndTheNationalCoupons() throws Exception {
        MainScreen.signedIn();
        hostAt(39.96, -83.00);
        ValvolineLaunchActivity activity = MainScreen.launch();
        HomepageFragment home = home(activity);

        RecyclerView coupons = home.getView().findViewById(R.id.recyclerView_homeCoupons);
        TestBackend.waitFor("coupon tray", () -> coupons.getAdapter() != null);
        // The coupon tray and the coupon list CommonUtils keeps for the signed-in user agree on
        // three coupons.
        assertEquals(3, coupons.getAdapter().getItemCount());
        assertEquals(3, CommonUtils.getMyCoupons(activity).size());

        waitForCards(home, 3);
        // The latitude the app stored comes from the host's LocationManager, set by hostAt above.
        assertEquals("39.96", PreferenceManager.CURRENT_LATITUDE.getStringValue(activity));
        Map<String, Integer> waits = waits("2001,2002,2005");
        // five stores lie within 30 miles of Columbus: the nearest three, nearest first
        String[] nearest = {"2001", "2002", "2005"};
        for (int i = 0; i < 3; i++) {
            assertCard(card(cards(home), i), nearest[i], waits.get(nearest[i]));
        }
        // The home store list saved in preferences holds more than the three cards shown: store
        // 2004 is in range and cached but not displayed.
        assertTrue(PreferenceManager.ARRAY_STORE_LIST_HOME.getStringValue(activity).contains("\"2004\""));

        // the next start, the host in Indianapolis: one store near
        hostAt(39.77, -86.16);
        // A second launch reads the new position, and its Home shows the single nearby store
        // instead of the earlier three.
        HomepageFragment next = home(MainScreen.launch());
        waitForCards(next, 1);
        assertCard(card(cards(next), 0), "3001", waits("3001").get("3001"));
    }

    @Test
    public void errorCodeFallsBackToTheCachedStoresElseTheMaintenanceDialog() throws Exception {
        MainScreen.signedIn();
        // The token saved by signedIn is kept so the test can tell when the launch's resume has
        // replaced it.
        String token = PreferenceManager.getAccessToken(MainScreen.app());
        hostAt(39.96, -83.00);
        ValvolineLaunchActivity activity = MainScreen.launch();
        waitForCards(home(activity), 3);
        // Waiting for the resume refresh first keeps that refresh from overwriting the expired
        // token set next.
        TestBackend.waitFor("token on resume", () -> !token.equals(PreferenceManager.getAccessToken(activity)));

        // an access token the backend no longer takes: 401
        PreferenceManager.saveAccessToken(activity, "expired", 0L);
        HomepageFragment home = backHome(activity);
        // Three cards still appear after the 401, and the first is 2001 again, so they come from
        // the list cached in preferences.
        waitForCards(home, 3);
        assertEquals(description("2001"), card(cards(home), 0)[0]);

        // Emptying the cached list leaves no fallback, so the next reload ends in the maintenance
        // dialog.
        PreferenceManager.ARRAY_STORE_LIST_HOME.setStringValue(activity, "");
        home = backHome(activity);
        TestBackend.waitFor("maintenance dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.scheduled_msg),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Pressing the positive button and idling the main looper lets the fragment run its
        // dismissal handling and show its empty-state text.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.locations_empty_schedule),
                ((TextView) home.getView().findViewById(R.id.txt_no_results)).getText().toString());
    }
}
