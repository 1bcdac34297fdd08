/*
 * Exercises the drawer's location features on the main launch activity. HostGeocoderShadow answers
 * Geocoder, and HostMapShadow records map markers. One test types into the drawer search, picks
 * the single suggestion and follows it to DashBoardFragmentNew. The other moves the shadowed GPS
 * fix while a store details screen is open and presses Use My Location. Both end by checking the
 * saved coordinates and the store list in ARRAY_STORE_LIST_LOCATIONS: store 3001 near the second
 * point must be present, and 2001 near the start must be absent.
 */
package com.mobile.vioc.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;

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
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

/**
 * The drawer's place search and Use My Location, from the main screen, against the backend stand-in.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = HostGeocoderShadow.class)
public class DrawerSearchTest {

    private static Context app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** A signed-in user at the given point, on the main screen. */
    private static ValvolineLaunchActivity launchAt(String lat, String lng) throws Exception {
        // Every test starts through here, so each one begins signed in at a known point on the
        // main screen.
        MainScreen.at(lat, lng, false);
        return MainScreen.launch();
    }

    @Test
    public void aChosenPlaceSuggestionIsGeocodedStoredAndSearchedOnLocations() throws Exception {
        Address indianapolis = new Address(Locale.US);
        indianapolis.setLatitude(39.7684);
        indianapolis.setLongitude(-86.1581);
        indianapolis.setLocality("Indianapolis");
        indianapolis.setAdminArea("IN");
        // Only this exact name is registered with the shadow; any other query gets an empty list.
        // The suggestion text asserted below therefore comes from this key.
        HostGeocoderShadow.setAddresses("Indianapolis, IN, USA", Collections.singletonList(indianapolis));
        ValvolineLaunchActivity activity = launchAt("39.9612", "-82.9988");   // Columbus, OH

        AutoCompleteTextView search = activity.findViewById(R.id.autoCompleteTextView_drawer);
        search.setText("indianap");
        ListAdapter suggestions = search.getAdapter();
        // Suggestions load asynchronously, so the wait polls the first item until it is no longer
        // an empty string.
        TestBackend.waitFor("suggestions", () -> !"".equals(suggestions.getItem(0)));
        assertEquals(1, suggestions.getCount());
        assertEquals("Indianapolis, IN, USA", suggestions.getItem(0));

        // a tap on the first row of the drop-down list
        ListView dropDown = new ListView(activity);
        dropDown.setAdapter(suggestions);
        // The listener is called directly, with a ListView that holds the same adapter as the
        // parent, so it can read row 0 as a real drop-down tap would.
        search.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        // The geocoded coordinates are stored as strings at selection time, before any navigation.
        assertEquals("39.7684", PreferenceManager.CURRENT_LATITUDE.getStringValue(app()));
        assertEquals("-86.1581", PreferenceManager.CURRENT_LONGITUDE.getStringValue(app()));
        // 300 ms of looper time lets the delayed switch to the Locations screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TestBackend.waitFor("Locations", () -> MainScreen.current(activity) instanceof DashBoardFragmentNew);
        DashBoardFragmentNew locations = (DashBoardFragmentNew) MainScreen.current(activity);
        assertEquals("drawerMenu", locations.getArguments().getString("strCallFrom"));
        assertEquals("Indianapolis, IN, USA",
                ((AutoCompleteTextView) locations.getView().findViewById(R.id.autoCompleteTextView_location)).getText().toString());
        // The list arrives after a backend request. 3001 present and 2001 absent show that the
        // search used the chosen place, not the launch point.
        TestBackend.waitFor("Indianapolis stores", () ->
                PreferenceManager.ARRAY_STORE_LIST_LOCATIONS.getStringValue(app()).contains("\"3001\""));
        assertTrue(!PreferenceManager.ARRAY_STORE_LIST_LOCATIONS.getStringValue(app()).contains("\"2001\""));
    }

    /**
     * Use My Location closes a store screen layered over the main screen after 4 s, then asks the
     * fused location client for its last fix: the host's (HostLocationShadow), now in Indianapolis.
     * Locations opens with the stores near it and places one marker per store (HostMapShadow).
     */
    @Test
    public void useMyLocationClosesTheStoreScreenThenOpensLocationsAtTheHostsFix() throws Exception {
        // Location permission is granted before launch, so the app can read the shadowed last
        // known fix.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(39.9612, -82.9988));   // Columbus, OH
        ValvolineLaunchActivity activity = launchAt("39.9612", "-82.9988");
        HomepageFragment home = (HomepageFragment) MainScreen.current(activity);
        RecyclerView cards = home.getView().findViewById(R.id.recyclerView_homeNearByLocation);
        // Waits for at least one home card, then opens card 0 through the same method a card tap
        // uses.
        TestBackend.waitFor("store cards", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        home.navigateToStoreInforScreen(0, "Home");
        TestBackend.waitFor("store details", () -> details(activity) != null);

        // The fix moves only after store details are open. The later coordinates can then only be
        // picked up by the Use My Location press.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(39.7684, -86.1581));   // Indianapolis
        // HostMapShadow keeps markers from every map, so the count before the press is the
        // baseline for the new marker.
        int aboutMarkers = HostMapShadow.markers().size();   // the store screen's About map has its own
        activity.findViewById(R.id.rlayUseMyLocation).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        TestBackend.waitFor("Locations", () -> MainScreen.current(activity) instanceof DashBoardFragmentNew);
        // details() scans every fragment in the manager, so null proves the store screen was
        // removed, not merely covered.
        assertEquals(null, details(activity));
        assertEquals("39.7684", PreferenceManager.CURRENT_LATITUDE.getStringValue(app()));
        assertEquals("-86.1581", PreferenceManager.CURRENT_LONGITUDE.getStringValue(app()));
        TestBackend.waitFor("Indianapolis stores", () ->
                PreferenceManager.ARRAY_STORE_LIST_LOCATIONS.getStringValue(app()).contains("\"3001\""));
        JsonArray stores = JsonParser.parseString(PreferenceManager.ARRAY_STORE_LIST_LOCATIONS.getStringValue(app())).getAsJsonArray();
        // Exactly one store comes back near the second fix.
        assertEquals(1, stores.size());
        // The new marker is the one added after the About map's markers, compared by its label and
        // position.
        TestBackend.waitFor("marker", () -> HostMapShadow.markers().size() == aboutMarkers + 1);
        assertEquals(Collections.singletonList("Indianapolis - Keystone Ave at 39.7684,-86.1581"),
                HostMapShadow.markers().subList(aboutMarkers, aboutMarkers + 1));
    }

    private static Location fix(double latitude, double longitude) {
        // A GPS-provider Location with the given coordinates, stamped with the current time.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    private static StoreDetailsFragment details(ValvolineLaunchActivity activity) {
        // Searches every fragment in the activity's manager, not only the main container, so a
        // store screen layered on top is found; returns null when there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoreDetailsFragment) {
                return (StoreDetailsFragment) f;
            }
        }
        return null;
    }
}
