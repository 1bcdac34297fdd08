/*
 * Walks the launch activity's navigation for a signed-in user and for a guest. It covers the
 * bottom bar, each drawer row, the header logo and back arrow, and the legal links that open the
 * web view destination with a menu_type argument. Drawer rows are tapped by position, so each test
 * first sets up the session that decides which rows exist; a favourite store adds one. The guest
 * test also checks which header parts show and that the sign-in and join buttons start
 * LoginActivity with a navigateTo extra.
 */
package com.mobile.vioc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mobile.vioc.AppTestRunner;
import com.mobile.vioc.LoginActivity;
import com.mobile.vioc.R;
import com.mobile.vioc.TestBackend;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.databinding.ActivityValvolineLaunchBinding;
import com.mobile.vioc.databinding.AppBarMainBinding;
import com.mobile.vioc.databinding.ContentMainBinding;
import com.mobile.vioc.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

@RunWith(AppTestRunner.class)
public class ValvolineLaunchNavigationTest {

    /**
     * Selecting through the view runs the bottom bar's listener; the wait compares the destination
     * id with the item id, so each menu item id must equal its destination id.
     */
    private static void bottom(ValvolineLaunchActivity activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.activity_main_bottom_navigation_view)).setSelectedItemId(item);
        TestBackend.waitFor("bottom navigation", () -> MainScreen.destination(activity) == item);
    }

    private static String menuType(ValvolineLaunchActivity activity) {
        // Reads the arguments of the current back stack entry; a destination opened without
        // arguments gives null here and the call throws.
        return MainScreen.navController(activity).getCurrentBackStackEntry().getArguments().getString("menu_type");
    }

    @Test
    public void signedInBottomBarDrawerAndLegalLinksReachTheirScreens() throws Exception {
        MainScreen.signedIn();
        // A favourite store code adds My Favorite Store to the drawer and shifts every later row
        // down by one.
        PreferenceManager.STORE_FAV.setStringValue(MainScreen.app(), "2001");
        ValvolineLaunchActivity activity = MainScreen.launch();
        NavController nav = MainScreen.navController(activity);

        // the three layouts that hold the nav host are inflated and bind
        View navHost = activity.findViewById(R.id.nav_host_fragment_activity_valvoline_launch);
        // ContentMainBinding is bound on the nav host's parent and AppBarMainBinding on the
        // toolbar's grandparent; bind throws if a view it expects is not found under that root.
        assertNotNull(ContentMainBinding.bind((View) navHost.getParent()).navHostFragmentActivityValvolineLaunch);
        assertNotNull(AppBarMainBinding.bind((View) activity.findViewById(R.id.toolbar).getParent().getParent()).toolbar);
        // assertSame shows that the binding found the very view the activity holds.
        assertSame(activity.findViewById(R.id.drawer_layout_new),
                ActivityValvolineLaunchBinding.bind(activity.findViewById(R.id.drawer_layout_new)).drawerLayoutNew);
        assertEquals(R.id.navigation_home, MainScreen.destination(activity));

        // Each tab is opened and waited on in turn, ending on Home for the drawer checks.
        bottom(activity, R.id.navigation_location);
        bottom(activity, R.id.navigation_coupons);
        bottom(activity, R.id.navigation_home);

        // a signed-in user with a favourite store: Coupons, My Favorite Store, FAQs, Settings, Call Us
        MainScreen.drawer(activity, 0);
        assertEquals(R.id.navigation_coupons, MainScreen.destination(activity));
        MainScreen.drawer(activity, 1);
        assertEquals(R.id.navigation_storeDetails, MainScreen.destination(activity));
        MainScreen.drawer(activity, 2);
        assertEquals(R.id.navigation_faq, MainScreen.destination(activity));
        MainScreen.drawer(activity, 3);
        assertEquals(R.id.navigation_settings, MainScreen.destination(activity));
        MainScreen.drawer(activity, 4);
        // The Call Us row starts no call here; the shadow records a CALL_PHONE request with the
        // activity's request code.
        ShadowActivity.PermissionsRequest call = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, call.requestedPermissions[0]);
        assertEquals(ValvolineLaunchActivity.MY_PERMISSIONS_REQUEST_CALL_PHONE, call.requestCode);

        // the header logo goes home
        activity.findViewById(R.id.imvHeaderLogo).performClick();
        TestBackend.waitFor("home", () -> MainScreen.destination(activity) == R.id.navigation_home);

        activity.findViewById(R.id.tvTermsandCondition).performClick();
        // The legal links are checked right after the click with no wait, as their navigation has
        // already happened when performClick returns.
        assertEquals(R.id.navigation_webviewFragment, MainScreen.destination(activity));
        assertEquals("Terms and Conditions", menuType(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlayGlobalBack).getVisibility());
        // the header back arrow goes back
        activity.findViewById(R.id.rlayGlobalBack).performClick();
        TestBackend.waitFor("back", () -> MainScreen.destination(activity) == R.id.navigation_home);

        activity.findViewById(R.id.tvprivacypolicy).performClick();
        assertEquals("Privacy Notice", menuType(activity));
        activity.findViewById(R.id.rlayGlobalBack).performClick();
        // Idling the main looper lets the back navigation finish before the next link is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tvdonotsellmyinfo).performClick();
        assertEquals(R.id.navigation_webviewFragment, MainScreen.destination(activity));
        assertEquals("Do not sell my information", menuType(activity));
        // nav is the controller taken before any navigation, and it reports the same current
        // destination as a fresh lookup.
        assertEquals(R.id.navigation_webviewFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void guestSignInAndJoinNowOpenLoginWithTheirScreen() throws Exception {
        MainScreen.guest();
        ValvolineLaunchActivity activity = MainScreen.launch();
        // A guest sees the guest block in the header, no sign-out row and no do-not-sell link.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llayGuestUserLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlaySignOut).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvdonotsellmyinfo).getVisibility());
        // guests are not counted for the review prompt
        assertEquals(0, PreferenceManager.APP_OPENCOUNT.getIntegerValue(activity));

        // a guest's drawer has no favourite store: Coupons, FAQs, Settings, Call Us
        MainScreen.drawer(activity, 1);
        assertEquals(R.id.navigation_faq, MainScreen.destination(activity));

        activity.findViewById(R.id.txt_singin).performClick();
        // getNextStartedActivity removes the recorded intent, so the join-now intent read below is
        // the only one left.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("login", login.getStringExtra("navigateTo"));

        activity.findViewById(R.id.txt_joinnow).performClick();
        Intent join = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("signup", join.getStringExtra("navigateTo"));

        activity.findViewById(R.id.tvTermsandCondition).performClick();
        assertEquals("Terms and Conditions", menuType(activity));
    }
}
