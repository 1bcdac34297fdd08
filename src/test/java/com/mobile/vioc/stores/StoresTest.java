/*
 * Drives the main screen for signed-in and guest users under AppTestRunner, then checks both the
 * views and the PreferenceManager values that the app writes from network answers. Each test
 * passes a position and guest flag to MainScreen.at, launches, then clicks a tab, card or button.
 * It polls with TestBackend.waitFor because the answers land later, and it idles the main looper
 * where rows must be laid out or a dialog closed before the next step. Some tests clear a
 * preference first, so that a wait cannot pass on a value an earlier test left behind.
 */
package com.mobile.vioc.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.mobile.vioc.AppTestRunner;
import com.mobile.vioc.HostMapShadow;
import com.mobile.vioc.R;
import com.mobile.vioc.TestBackend;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.fragments.DashBoardFragmentNew;
import com.mobile.vioc.fragments.HomepageFragment;
import com.mobile.vioc.fragments.StoreDetailsFragment;
import com.mobile.vioc.main.MainScreen;
import com.mobile.vioc.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Locations and store details from the main screen, against the backend stand-in. The map is the
 * host's stand-in for the Play services app (HostMapShadow): it draws nothing and prints each marker.
 */
@RunWith(AppTestRunner.class)
public class StoresTest {

    private static Context app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** A signed-in user at the given point, on the main screen. */
    private static ValvolineLaunchActivity launchAt(String lat, String lng) throws Exception {
        // This overload always passes guest as false, so it is the signed-in case; the
        // three-argument form below lets a test start as a guest.
        MainScreen.at(lat, lng, false);
        return MainScreen.launch();
    }

    private static ValvolineLaunchActivity launchAt(String lat, String lng, boolean guest) throws Exception {
        MainScreen.at(lat, lng, guest);
        return MainScreen.launch();
    }

    private static void locationsTab(ValvolineLaunchActivity activity) {
        activity.findViewById(R.id.navigation_location).performClick();
        // The click alone is not asserted on; the test polls until MainScreen reports the
        // locations fragment as current, and the label names what was awaited if the wait gives
        // up.
        TestBackend.waitFor("Locations", () -> MainScreen.current(activity) instanceof DashBoardFragmentNew);
    }

    private static JsonArray cachedLocations() {
        String json = PreferenceManager.ARRAY_STORE_LIST_LOCATIONS.getStringValue(app());
        // A missing or empty stored value counts as no stores instead of reaching the parser, so
        // right after the cache is cleared size() reads 0.
        return json == null || json.isEmpty() ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
    }

    @Test
    public void locationsTabPlacesAMarkerForEachStoreNearTheStoredPoint() throws Exception {
        // Emptying the cached list first means the five-store wait below can only pass once this
        // launch's fetch has written its own result.
        PreferenceManager.ARRAY_STORE_LIST_LOCATIONS.setStringValue(app(), "");
        ValvolineLaunchActivity activity = launchAt("39.9612", "-82.9988");   // Columbus, OH
        locationsTab(activity);
        TestBackend.waitFor("Columbus stores", () -> cachedLocations().size() == 5);
        // The first cached entry must be store 2001, so the order of the cache is part of what is
        // checked, not just its size.
        assertEquals("2001", cachedLocations().get(0).getAsJsonObject().get("code").getAsString());
        TestBackend.waitFor("markers", () -> HostMapShadow.markers().size() == 5);
        // Markers are compared index by index against the cache, so their order must match the
        // cache. Each expected string is description, " at ", then latitude and longitude printed
        // as doubles and joined by a comma.
        for (int i = 0; i < 5; i++) {
            com.google.gson.JsonObject store = cachedLocations().get(i).getAsJsonObject();
            assertEquals(store.get("description").getAsString() + " at " + store.get("latitude").getAsDouble()
                    + "," + store.get("longitude").getAsDouble(), HostMapShadow.markers().get(i));
        }
        // With stores found, the no-results text must stay hidden; the Honolulu test below covers
        // the opposite case.
        View noResults = MainScreen.current(activity).getView().findViewById(R.id.txt_no_results_new);
        assertEquals(View.GONE, noResults.getVisibility());
    }

    @Test
    public void locationsFarFromEveryStoreShowTheNoResultsText() throws Exception {
        ValvolineLaunchActivity activity = launchAt("21.3069", "-157.8583");  // Honolulu
        locationsTab(activity);
        View noResults = MainScreen.current(activity).getView().findViewById(R.id.txt_no_results_new);
        // The empty answer arrives after the tab switch, so visibility is polled, not asserted at
        // once; the cache must then hold zero stores.
        TestBackend.waitFor("no results", () -> noResults.getVisibility() == View.VISIBLE);
        assertEquals(0, cachedLocations().size());
    }

    @Test
    public void homeStoreCardOpensDetailsWithAboutAndTheHeartSavesAndClearsTheFavourite() throws Exception {
        // The favourite starts unset, so the first heart click below must store "2001" and the
        // second must clear it back to "".
        PreferenceManager.STORE_FAV.setStringValue(app(), "");
        ValvolineLaunchActivity activity = launchAt("39.9612", "-82.9988");
        HomepageFragment home = (HomepageFragment) MainScreen.current(activity);
        home.refreshDashBoard(true);
        RecyclerView cards = home.getView().findViewById(R.id.recyclerView_homeNearByLocation);
        TestBackend.waitFor("store cards", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        // Opens the details for the first card, position 0, which the wait above ensured exists.
        home.navigateToStoreInforScreen(0, "Home");
        // Both conditions are needed: the cached store-info must hold the quoted code "2001", and
        // the address view must already be inflated.
        TestBackend.waitFor("store details", () -> PreferenceManager.STORE_INFO_RESPONSE.getStringValue(app()).contains("\"2001\"")
                && activity.findViewById(R.id.txt_store_address) != null);
        // If several details fragments are present, the last one in the list wins; if none is
        // present, details stays null and the next line fails with NullPointerException.
        StoreDetailsFragment details = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoreDetailsFragment) {
                details = (StoreDetailsFragment) f;
            }
        }
        View screen = details.getView();
        RecyclerView services = screen.findViewById(R.id.recycler_services);
        TestBackend.waitFor("services", () -> services.getAdapter() != null);
        // every name the code lists, Fleet Services once
        assertEquals(15, services.getAdapter().getItemCount());
        ((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(2).select();
        TestBackend.waitFor("coupons", () -> screen.findViewById(R.id.recyler_offer_coupons) != null);
        RecyclerView coupons = screen.findViewById(R.id.recyler_offer_coupons);
        // store 2001's expired coupon is left out
        assertEquals(1, coupons.getAdapter().getItemCount());
        // Idling lays out the coupon rows; getChildAt(0) returns null until a row is attached.
        shadowOf(Looper.getMainLooper()).idle();
        coupons.getChildAt(0).findViewById(R.id.btn_coupons_redeem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.waitFor("coupon details", () -> activity.findViewById(R.id.barcode_img) != null);
        // The pager indicator counts from 1 over the one coupon listed, and the window brightness
        // is expected at 0.9 while the barcode shows.
        assertEquals("1 of 1", ((TextView) activity.findViewById(R.id.indicator)).getText().toString());
        assertTrue(((android.widget.ImageView) activity.findViewById(R.id.barcode_img)).getDrawable() != null);
        assertEquals(0.9f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        activity.findViewById(R.id.close).performClick();
        // The close click only takes effect once the looper runs, so the details screen is read
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected address keeps its trailing space, so trimming in the app would break this
        // assertion.
        assertEquals("1450 N High St ", ((TextView) screen.findViewById(R.id.txt_store_address)).getText().toString());
        assertEquals("(614) 555-0101", ((TextView) screen.findViewById(R.id.txt_store_phone)).getText().toString());
        screen.findViewById(R.id.ll_favorite_icon).performClick();
        assertEquals("2001", PreferenceManager.STORE_FAV.getStringValue(app()));
        assertTrue(PreferenceManager.FAV_STORE_DETAILS.getStringValue(app()).contains("Columbus - North High St"));
        screen.findViewById(R.id.ll_favorite_icon).performClick();
        assertEquals("", PreferenceManager.STORE_FAV.getStringValue(app()));
    }

    @Test
    public void guestMyCouponsShowsTheNationalCouponsAndTheJoinBanner() throws Exception {
        ValvolineLaunchActivity activity = launchAt("39.9612", "-82.9988", true);
        // The guest's national coupons must be cached before the tab opens, so the list can be
        // built from MY_COUPONS.
        TestBackend.waitFor("national coupons cached", () -> PreferenceManager.MY_COUPONS.getStringValue(app()).contains("NAT10OFF"));
        activity.findViewById(R.id.navigation_coupons).performClick();
        TestBackend.waitFor("My coupons", () -> MainScreen.current(activity) instanceof com.mobile.vioc.fragments.MyCouponsFragmentNew);
        View screen = MainScreen.current(activity).getView();
        RecyclerView coupons = screen.findViewById(R.id.recycler_mycoupons);
        TestBackend.waitFor("coupon list", () -> coupons.getAdapter() != null && coupons.getChildCount() > 0);
        // Three national coupons fill the list for a guest, which is why the detail indicator
        // below reads "1 of 3".
        assertEquals(3, coupons.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.guest_user).getVisibility());
        coupons.getChildAt(0).findViewById(R.id.btn_coupons_redeem).performClick();
        TestBackend.waitFor("coupon details", () -> activity.findViewById(R.id.barcode_img) != null);
        assertEquals("1 of 3", ((TextView) activity.findViewById(R.id.indicator)).getText().toString());
        activity.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.sign_up).performClick();
        // Robolectric only records the started intent here, so the test checks its target class
        // and the navigateTo extra without opening the login screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.mobile.vioc.LoginActivity", next.getComponent().getClassName());
        assertEquals("signup", next.getStringExtra("navigateTo"));
    }
}
