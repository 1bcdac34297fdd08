/*
 * Opens store details from the home screen's first nearby store card, then checks each tab against
 * TestBackend data. About covers the map marker, the call and directions intents, and the week of
 * hours. Services covers the list and its full view. Coupons covers the coupon list and coupon
 * details with the barcode and screen brightness. openNearestStore is the shared entry, and every
 * later lookup reads the view it returns. find looks up fragments by type across the whole
 * manager, and selectTab idles the looper so the chosen tab is bound.
 */
package com.mobile.vioc.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code39Reader;
import com.mobile.vioc.AppTestRunner;
import com.mobile.vioc.HostMapShadow;
import com.mobile.vioc.R;
import com.mobile.vioc.TestBackend;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.fragments.HomepageFragment;
import com.mobile.vioc.fragments.ServicesFullFragment;
import com.mobile.vioc.fragments.StoreDetailsFragment;
import com.mobile.vioc.main.MainScreen;
import com.mobile.vioc.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The About, Services and Coupons tabs of store details and the coupon details, opened from a home
 * store card, against the backend stand-in.
 */
@RunWith(AppTestRunner.class)
public class StoreTabsTest {

    private static Context app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** A signed-in user at the given point, on the main screen. */
    private static ValvolineLaunchActivity launchAt(String lat, String lng) throws Exception {
        MainScreen.at(lat, lng, false);
        return MainScreen.launch();
    }

    private static <T extends Fragment> T find(ValvolineLaunchActivity activity, Class<T> type) {
        // Scans every fragment, so screens added over the main screen, such as store details and
        // the full services list, are found; returns null when none matches.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Loads the home cards and opens the nearest store's details; returns the details screen. */
    private static View openNearestStore(ValvolineLaunchActivity activity, String code) {
        HomepageFragment home = (HomepageFragment) MainScreen.current(activity);
        // refreshDashBoard(true) loads the home cards. The wait needs at least one card, because
        // card 0 is opened next.
        home.refreshDashBoard(true);
        RecyclerView cards = home.getView().findViewById(R.id.recyclerView_homeNearByLocation);
        TestBackend.waitFor("store cards", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        home.navigateToStoreInforScreen(0, "Home");
        // The store code is matched with its quotes, so a cached response for another store does
        // not satisfy the wait. The address view must also be inflated before the caller reads the
        // screen.
        TestBackend.waitFor("store details", () -> PreferenceManager.STORE_INFO_RESPONSE.getStringValue(app()).contains("\"" + code + "\"")
                && find(activity, StoreDetailsFragment.class) != null
                && activity.findViewById(R.id.txt_store_address) != null);
        return find(activity, StoreDetailsFragment.class).getView();
    }

    private static void selectTab(View screen, int index) {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(index).select();
        // Idling flushes the tab change, so the selected page's views exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutCallsAndRoutesToTheStoreAndListsTheWeeksHoursWithHolidays() throws Exception {
        // location already allowed, so the start asks for no permission (one request at a time)
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ValvolineLaunchActivity activity = launchAt("39.9687", "-82.9377");   // at store 2002
        View about = openNearestStore(activity, "2002");

        // the map: About's map fragment calls back, and the chosen store gets its marker
        TestBackend.waitFor("About's map", () -> !HostMapShadow.markers().isEmpty());
        // The only marker recorded is the chosen store's position, and its label is recorded as
        // the literal text null.
        assertEquals(Collections.singletonList("null at 39.9687,-82.9377"), HostMapShadow.markers());

        // phone: CALL_PHONE is asked for, and once granted the store's number is called
        about.findViewById(R.id.txt_store_phone).performClick();
        // The click only requests CALL_PHONE. The call intent starts after the activity gets a
        // granted result, delivered here with the request's own code and permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:(614) 555-0102", call.getData().toString());

        about.findViewById(R.id.ll_direction).performClick();
        Intent directions = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The directions intent carries an empty start address and the store's coordinates as its
        // destination.
        assertEquals("http://maps.google.com/maps?saddr=&daddr=39.9687,-82.9377", directions.getData().toString());

        // the week from today: the stand-in's hours, or "Closed (name)" on a closed holiday
        Map<String, String> hours = new HashMap<>();
        hours.put("Sunday", "10:00am - 4:00pm");
        for (String day : new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday"}) {
            hours.put(day, "8:00am - 6:00pm");
        }
        hours.put("Saturday", "8:00am - 5:00pm");
        Map<String, String> holidays = new HashMap<>();
        holidays.put("2026-12-25", "Christmas Day");
        holidays.put("2027-01-01", "New Year's Day");
        holidays.put("2027-11-25", "Thanksgiving Day");
        holidays.put("2027-12-25", "Christmas Day");
        RecyclerView week = about.findViewById(R.id.recycler_timings);
        // The week list starts collapsed, and a tap on rel_timings shows it.
        assertEquals(View.GONE, week.getVisibility());
        about.findViewById(R.id.rel_timings).performClick();
        assertEquals(View.VISIBLE, week.getVisibility());
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) week.getAdapter();
        assertEquals(7, rows.getItemCount());
        Calendar day = Calendar.getInstance();
        String today = null;
        for (int i = 0; i < 7; i++) {
            // Rows are created and bound straight from the adapter, so all seven are checked
            // however many the RecyclerView has laid out.
            RecyclerView.ViewHolder row = rows.createViewHolder(week, rows.getItemViewType(i));
            rows.bindViewHolder(row, i);
            String name = new SimpleDateFormat("EEEE").format(day.getTime());
            String holiday = holidays.get(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
            String expected = holiday != null ? "Closed (" + holiday + ")" : hours.get(name);
            assertEquals(name, text(row.itemView, R.id.txt_day_name));
            assertEquals(expected, text(row.itemView, R.id.txt_day_timings));
            if (i == 0) {
                today = expected;
            }
            day.add(Calendar.DATE, 1);
        }
        // today's line: open until closing, otherwise closed with the next opening
        String open = text(about, R.id.txt_open);
        String timing = text(about, R.id.txt_timings);
        // The branch depends on the real time of day. When the store is open, the closing time is
        // the part after " - " in today's hours, so "8:00am - 6:00pm" gives "Closes 6:00pm". When
        // closed, only the "Opens " prefix is checked.
        if (open.equals("Open")) {
            assertEquals("Closes " + today.split(" - ")[1], timing);
        } else {
            assertEquals("Closed", open);
            assertTrue(timing, timing.startsWith("Opens "));
        }
    }

    /** On a device in another language the week still starts with today, named in English. */
    @Test
    @Config(qualifiers = "fr-rFR")
    public void aboutListsTheWeekOnADeviceInAnotherLanguage() throws Exception {
        ValvolineLaunchActivity activity = launchAt("39.9687", "-82.9377");   // at store 2002
        RecyclerView week = openNearestStore(activity, "2002").findViewById(R.id.recycler_timings);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) week.getAdapter();
        assertEquals(7, rows.getItemCount());
        RecyclerView.ViewHolder today = rows.createViewHolder(week, rows.getItemViewType(0));
        rows.bindViewHolder(today, 0);
        // The expected name is formatted with Locale.ENGLISH, because the default locale is French
        // under this test's qualifiers.
        assertEquals(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date()), text(today.itemView, R.id.txt_day_name));
    }

    @Test
    public void servicesViewAllShowsTheSameListWithTheStoreAddress() throws Exception {
        ValvolineLaunchActivity activity = launchAt("39.9612", "-82.9988");
        View screen = openNearestStore(activity, "2001");
        RecyclerView services = screen.findViewById(R.id.recycler_services);
        TestBackend.waitFor("services", () -> services.getAdapter() != null);
        // With a valid token the maintenance text stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.txt_maintenance).getVisibility());
        selectTab(screen, 1);
        screen.findViewById(R.id.rl_viewAll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View full = find(activity, ServicesFullFragment.class).getView();
        RecyclerView all = full.findViewById(R.id.recycler_services_full);
        // The full list must show as many services as the tab's list.
        assertEquals(services.getAdapter().getItemCount(), all.getAdapter().getItemCount());
        assertEquals(View.GONE, full.findViewById(R.id.txt_maintenance_full).getVisibility());
        assertEquals("1450 N High St\nColumbus, OH 43201", text(full, R.id.txt_address));
    }

    /**
     * A refused access token: store details fall back to the cached home card, Services and its
     * full list show the maintenance text, Coupons the unavailable text.
     */
    @Test
    public void refusedRequestsShowTheCachedStoreAndTheUnavailableTexts() throws Exception {
        ValvolineLaunchActivity activity = launchAt("39.9612", "-82.9988");
        HomepageFragment home = (HomepageFragment) MainScreen.current(activity);
        home.refreshDashBoard(true);
        RecyclerView cards = home.getView().findViewById(R.id.recyclerView_homeNearByLocation);
        TestBackend.waitFor("store cards", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        // Clearing STORE_INFO_RESPONSE drops the cached store info. Saving "revoked" as the access
        // token makes the next requests carry a token the backend did not issue.
        PreferenceManager.STORE_INFO_RESPONSE.setStringValue(app(), "");
        PreferenceManager.saveAccessToken(app(), "revoked", System.currentTimeMillis());
        home.navigateToStoreInforScreen(0, "Home");
        // The wait ends only when the maintenance text is visible, which means the refused request
        // has been handled.
        TestBackend.waitFor("store details", () -> find(activity, StoreDetailsFragment.class) != null
                && activity.findViewById(R.id.txt_maintenance) != null
                && activity.findViewById(R.id.txt_maintenance).getVisibility() == View.VISIBLE);
        View screen = find(activity, StoreDetailsFragment.class).getView();
        // The address, trailing space included, comes from the cached home card, since the store
        // info request was refused.
        assertEquals("1450 N High St ", text(screen, R.id.txt_store_address));
        assertEquals(app().getString(R.string.service_maintenance), text(screen, R.id.txt_maintenance));
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_services).getVisibility());
        selectTab(screen, 1);
        screen.findViewById(R.id.rl_viewAll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View full = find(activity, ServicesFullFragment.class).getView();
        assertEquals(View.VISIBLE, full.findViewById(R.id.txt_maintenance_full).getVisibility());
        assertEquals(app().getString(R.string.service_maintenance), text(full, R.id.txt_maintenance_full));
        // Back returns from the full list to the details screen before the Coupons tab is
        // selected.
        full.findViewById(R.id.rl_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        selectTab(screen, 2);
        assertEquals(app().getString(R.string.coupons_unavailable_msg), text(screen, R.id.txt_noCouponsOffers));
    }

    /**
     * Store 2003 has no offers; saved as the favourite, the drawer's My Favorite Store opens its
     * details with no arguments.
     */
    @Test
    public void aStoreWithoutOffersShowsNoCouponsAndTheDrawerOpensTheFavouriteStore() throws Exception {
        // Clears any saved favourite, so the value read after the tap is only what the tap stored.
        PreferenceManager.STORE_FAV.setStringValue(app(), "");
        ValvolineLaunchActivity activity = launchAt("40.0334", "-83.1588");   // at store 2003
        View screen = openNearestStore(activity, "2003");
        selectTab(screen, 2);
        TestBackend.waitFor("coupons tab", () -> screen.findViewById(R.id.txt_noCouponsOffers) != null
                && screen.findViewById(R.id.txt_noCouponsOffers).getVisibility() == View.VISIBLE);
        assertEquals(app().getString(R.string.no_coupons_avail), text(screen, R.id.txt_noCouponsOffers));
        assertNull(((RecyclerView) screen.findViewById(R.id.recyler_offer_coupons)).getAdapter());
        screen.findViewById(R.id.ll_favorite_icon).performClick();
        assertEquals("2003", PreferenceManager.STORE_FAV.getStringValue(app()));

        // next start: the menu lists the favourite second
        PreferenceManager.STORE_INFO_RESPONSE.setStringValue(app(), "");
        ValvolineLaunchActivity again = launchAt("39.9612", "-82.9988");
        ExpandableListView menu = again.findViewById(R.id.navigationmenu);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is clicked with its child view and id, as a tap on that row would.
        menu.performItemClick(menu.getChildAt(1), 1, menu.getItemIdAtPosition(1));
        TestBackend.waitFor("favourite store", () -> MainScreen.current(again) instanceof StoreDetailsFragment
                && PreferenceManager.STORE_INFO_RESPONSE.getStringValue(app()).contains("\"2003\"")
                && MainScreen.current(again).getView().findViewById(R.id.txt_store_address) != null);
        StoreDetailsFragment favourite = (StoreDetailsFragment) MainScreen.current(again);
        // Opened from the menu, the details fragment has no arguments, and img_close_store is
        // hidden.
        assertNull(favourite.getArguments());
        assertEquals("3900 Cemetery Rd ", text(favourite.getView(), R.id.txt_store_address));
        assertEquals(View.GONE, favourite.getView().findViewById(R.id.img_close_store).getVisibility());
    }

    @Test
    public void couponDetailsDrawTheCodeAsCode39AndShowTheExpiryThenCloseToTheUsersBrightness() throws Exception {
        Settings.System.putInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);   // 40 % of 255
        ValvolineLaunchActivity activity = launchAt("39.9687", "-82.9377");   // at store 2002
        View screen = openNearestStore(activity, "2002");
        selectTab(screen, 2);
        RecyclerView coupons = screen.findViewById(R.id.recyler_offer_coupons);
        TestBackend.waitFor("coupons", () -> coupons.getAdapter() != null && coupons.getChildCount() > 0);
        // Redeem on the first coupon card opens the coupon details.
        coupons.getChildAt(0).findViewById(R.id.btn_coupons_redeem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.waitFor("coupon details", () -> activity.findViewById(R.id.barcode_img) != null);
        // The expiry is shown as M/d/yyyy, the same conversion CouponExpiryTest checks.
        assertEquals("Expires 12/31/2030", text(activity.getWindow().getDecorView(), R.id.expire_date));
        // The barcode bitmap is read back to pixels and decoded with ZXing's Code39Reader, so the
        // test checks what the image encodes, not just that an image is shown.
        Bitmap barcode = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.barcode_img)).getDrawable()).getBitmap();
        int[] pixels = new int[barcode.getWidth() * barcode.getHeight()];
        barcode.getPixels(pixels, 0, barcode.getWidth(), 0, 0, barcode.getWidth(), barcode.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(barcode.getWidth(), barcode.getHeight(), pixels)));
        assertEquals("ST2002PRICE", new Code39Reader().decode(image).getText());
        // While coupon details are open the window brightness is 0.9. Closing them restores 0.4,
        // the 102/255 system setting made above.
        assertEquals(0.9f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        activity.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.4f, activity.getWindow().getAttributes().screenBrightness, 0.01f);
    }
}
