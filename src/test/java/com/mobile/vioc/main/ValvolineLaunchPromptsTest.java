/*
 * Covers the dialogs and side effects of the launch activity: the sign-out confirmation and
 * backend logout, and the forced-update dialog driven by remote config values the test backend
 * serves. It also covers the rating prompt counted by app opens, the Call Us permission flow and
 * the access token refresh on resume. Dialogs are found by scanning Robolectric's record of shown
 * dialogs for one holding a known view id. Buttons are tapped by id and followed by a main-looper
 * idle, so posted work runs before the next check.
 */
package com.mobile.vioc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mobile.vioc.AppTestRunner;
import com.mobile.vioc.LoginActivity;
import com.mobile.vioc.R;
import com.mobile.vioc.TestBackend;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.network.services.UserProfileServices;
import com.mobile.vioc.network.services.ViocStoreInfoService;
import com.mobile.vioc.ui.model.StoreInfoResponse;
import com.mobile.vioc.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import retrofit2.Call;
import retrofit2.Response;

@RunWith(AppTestRunner.class)
public class ValvolineLaunchPromptsTest {

    /** The latest showing dialog that holds this view (the app's own dialogs, not the library's). */
    private static Dialog shown(int view) {
        // The search runs from the newest shown dialog back, so it returns the most recent one
        // still showing; null means none showing holds the view.
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(view) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private static void tap(Dialog dialog, int button) {
        // Idling after the click runs what the click posted, such as the dismissal and any next
        // dialog, before the caller looks again.
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signOutLogsOutAtTheBackendClearsTheSessionAndOpensLogin() throws Exception {
        String authToken = MainScreen.signedIn();
        ValvolineLaunchActivity activity = MainScreen.launch();

        // "No" keeps the user signed in
        activity.findViewById(R.id.rlaySignOut).performClick();
        // In this dialog btn_positive is the No answer; btn_negative, tapped below, confirms
        // sign-out.
        tap(shown(R.id.btn_negative), R.id.btn_positive);
        assertTrue(PreferenceManager.IS_LOGIN.getBooleanValue(activity));

        activity.findViewById(R.id.rlaySignOut).performClick();
        Dialog confirm = shown(R.id.btn_negative);
        assertEquals("Are you sure you want to sign out?", ((TextView) confirm.findViewById(R.id.tvMessage)).getText().toString());
        tap(confirm, R.id.btn_negative);
        // The activity finishing marks the end of the sign-out; the cleared preferences are
        // checked only after that.
        TestBackend.waitFor("login screen", () -> activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PreferenceManager.IS_LOGIN.getBooleanValue(activity));
        assertEquals("", PreferenceManager.AUTH_TOKEN_NEW.getStringValue(activity));
        assertEquals("", PreferenceManager.MY_COUPONS.getStringValue(activity));
        // the backend no longer knows the token
        AtomicReference<Response<String>> again = new AtomicReference<>();
        // Logging out again with the same token gets 404, which shows the first logout removed the
        // session at the backend.
        UserProfileServices.getInstance().doLogout(activity, authToken, TestBackend.into(again));
        TestBackend.waitFor("second logout", () -> again.get() != null);
        assertEquals(404, again.get().code());
    }

    private static void remoteConfig(BackendServer server, String latest) {
        // The value is set on the backend, then fetched with a zero minimum interval, so Firebase
        // always asks the backend instead of using its cache. fetch does not activate, so callers
        // choose when the values take effect.
        server.setRemoteConfig("latest_version_of_app", latest);
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        AtomicReference<Boolean> fetched = new AtomicReference<>();
        config.fetch(0).addOnCompleteListener(task -> fetched.set(task.isSuccessful()));
        TestBackend.waitFor("remote config", () -> fetched.get() != null);
        // A failed fetch stops the test here instead of leaving earlier values in place.
        assertTrue(fetched.get());
    }

    @Test
    public void newerVersionInRemoteConfigShowsTheUpdateDialogUntilTheAppIsCurrent() throws Exception {
        BackendServer server = TestBackend.server();
        MainScreen.signedIn();
        server.setRemoteConfig("force_popup_title", "Update available");
        server.setRemoteConfig("android_force_popup_message", "Please update to keep using the app.");
        try {
            // values fetched and activated before this start: 1.0.1 is above the app's 1.0
            remoteConfig(server, "1.0.1");
            FirebaseRemoteConfig.getInstance().activate();
            ValvolineLaunchActivity activity = MainScreen.launch();
            Dialog update = shown(R.id.lbl_force_upgrade_pp_title);
            assertTrue(update.isShowing());
            // Not cancelable, so back or a tap outside leaves the dialog up.
            assertFalse(shadowOf(update).isCancelable());
            assertEquals("Update available", ((TextView) update.findViewById(R.id.lbl_force_upgrade_pp_title)).getText().toString());
            assertEquals("Please update to keep using the app.",
                    ((TextView) update.findViewById(R.id.tvAppUpdateContent)).getText().toString());

            update.findViewById(R.id.tvAppUpdateNow).performClick();
            Intent market = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals("market://details?id=com.mobile.vioc", market.getDataString());

            // a real-time update to the app's own version takes the dialog away on the home screen
            remoteConfig(server, "1.0");
            // No activate call follows this fetch; the wait relies on the running home screen
            // reacting to the changed value.
            TestBackend.waitFor("dialog dismissed", () -> !update.isShowing());
        } finally {
            // Resetting the latest version to empty and activating it keeps the newer version from
            // carrying into later tests in this JVM.
            remoteConfig(server, "");
            FirebaseRemoteConfig.getInstance().activate();
        }
    }

    @Test
    public void reviewPromptOnTheSecondOpenLeadsToTheStoreOrToTheFeedbackMail() throws Exception {
        MainScreen.signedIn();
        ValvolineLaunchActivity first = MainScreen.launch();
        // The first signed-in launch counts one open and shows no prompt; the prompt comes with
        // the second launch.
        assertEquals(1, PreferenceManager.APP_OPENCOUNT.getIntegerValue(first));
        assertNull(shown(R.id.btn_negative));

        ValvolineLaunchActivity second = MainScreen.launch();
        Dialog prompt = shown(R.id.btn_negative);
        assertTrue(prompt.isShowing());
        tap(prompt, R.id.btn_negative);                          // Yes, enjoying the app
        tap(shown(R.id.btn_negative), R.id.btn_negative);  // Yes, rate it
        Intent store = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.mobile.vioc", store.getDataString());
        // The rating path leaves the open count at 6.
        assertEquals(6, PreferenceManager.APP_OPENCOUNT.getIntegerValue(second));
        // the seventh open is past both prompt points
        ShadowDialog.reset();
        MainScreen.launch();
        assertNull(shown(R.id.btn_negative));

        // another user's second open: not enjoying it, then send feedback
        PreferenceManager.APP_OPENCOUNT.setIntegerValue(second, 1);
        PreferenceManager.IS_APPREVIEW.setBooleanValue(second, false);
        PreferenceManager.APP_JOURNEYCOUNT.setIntegerValue(second, 0);
        ValvolineLaunchActivity third = MainScreen.launch();
        tap(shown(R.id.btn_negative), R.id.btn_positive);  // No
        tap(shown(R.id.btn_negative), R.id.btn_negative);  // Yes, send feedback
        Intent chooser = shadowOf(third).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the mail intent in EXTRA_INTENT, and that intent's selector holds a
        // mailto URI so only mail apps are offered.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("app_feedback@oilchange.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("mailto", mail.getSelector().getData().getScheme());
    }

    @Test
    public void callUsAsksForThePhonePermissionThenCallsTheNumberShown() throws Exception {
        MainScreen.signedIn();
        ValvolineLaunchActivity activity = MainScreen.launch();
        // a signed-in user without a favourite: Coupons, FAQs, Settings, Call Us
        MainScreen.drawer(activity, 3);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The permission request also records a started activity; removing it leaves the call
        // intent as the next one.
        shadowOf(activity).getNextStartedActivity();  // the system's permission screen

        // No permission screen runs under Robolectric, so the grant is made on the application's
        // shadow and the result callback is called by hand with the same request code.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(ValvolineLaunchActivity.MY_PERMISSIONS_REQUEST_CALL_PHONE,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant the activity shows an AlertDialog with the number; its positive button
        // starts the call.
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        assertEquals("(800) 555-0199", ((TextView) call.findViewById(android.R.id.message)).getText().toString());
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:(800) 555-0199", dial.getDataString());
    }

    @Test
    public void resumeRefreshesTheAccessTokenFromTheBackend() throws Exception {
        MainScreen.signedIn();
        // A token saved with time 0 lets the test tell when the launch replaces it.
        PreferenceManager.saveAccessToken(MainScreen.app(), "stale", 0L);
        ActivityController<ValvolineLaunchActivity> controller = Robolectric.buildActivity(ValvolineLaunchActivity.class).setup();
        TestBackend.waitFor("token", () -> !"stale".equals(PreferenceManager.getAccessToken(MainScreen.app())));
        String first = PreferenceManager.getAccessToken(MainScreen.app());
        assertNotNull(first);

        // Pausing then resuming runs onResume again on the same activity, and the wait expects it
        // to fetch yet another token.
        controller.pause().resume();
        TestBackend.waitFor("token again", () -> !first.equals(PreferenceManager.getAccessToken(MainScreen.app())));
        // the secured store API takes the refreshed token
        AtomicReference<Response<StoreInfoResponse>> store = new AtomicReference<>();
        // The store API is called with the token now in preferences; a 200 shows the backend
        // accepts the refreshed one.
        ViocStoreInfoService.getInstance().getStoreInfoByCode(MainScreen.app(), "2001", TestBackend.into(store));
        TestBackend.waitFor("store", () -> store.get() != null);
        assertEquals(200, store.get().code());
        assertNotEquals(first, PreferenceManager.getAccessToken(MainScreen.app()));
    }
}
