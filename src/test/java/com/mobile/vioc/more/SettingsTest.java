/*
 * Opens settings for a signed-in user and checks that each checkbox stores its choice. Auto-login
 * goes to a preference, and fingerprint goes to a preference only when
 * GITHUB_AJALT_FINGERPRINT_SDK_VAL is 1 before launch. Push notifications add or remove the user's
 * email as a tag on the push channel. The delete-account link must navigate to that destination.
 */
package com.mobile.vioc.more;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.test.core.app.ApplicationProvider;

import com.mobile.vioc.AppTestRunner;
import com.mobile.vioc.main.MainScreen;
import com.mobile.vioc.R;
import com.mobile.vioc.TestBackend;
import com.mobile.vioc.utils.PreferenceManager;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.urbanairship.UAirship;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class SettingsTest {

    @Test
    public void switchesStoreTheirChoiceAndDeleteAccountOpens() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        MainScreen.signedIn("more-settings@example.com", "Secret#123");
        // Set before launch so the settings screen reads it when built; with 1 the fingerprint box
        // is enabled and a tap stores true.
        PreferenceManager.GITHUB_AJALT_FINGERPRINT_SDK_VAL.setIntegerValue(context, 1);
        ValvolineLaunchActivity activity = MainScreen.launch();
        MainScreen.drawer(activity, 2, R.id.navigation_settings);

        AppCompatCheckBox autoLogin = activity.findViewById(R.id.checkbox_autologin);
        AppCompatCheckBox fingerprint = activity.findViewById(R.id.checkbox_fingerprint);
        AppCompatCheckBox push = activity.findViewById(R.id.checkbox_pushnotification);
        // Auto-login starts ticked for this freshly signed-in user, so one tap turns it off and
        // stores false.
        assertTrue(autoLogin.isChecked());
        autoLogin.performClick();
        assertFalse(PreferenceManager.IS_AUTO_LOGIN.getBooleanValue(context));
        assertTrue(fingerprint.isEnabled());
        fingerprint.performClick();
        assertTrue(PreferenceManager.IS_FINGERPRINT_ENABLED.getBooleanValue(context));

        // The first tap adds the email as a channel tag and the second removes it again.
        push.performClick();
        assertTrue(UAirship.shared().getChannel().getTags().contains("more-settings@example.com"));
        push.performClick();
        assertFalse(UAirship.shared().getChannel().getTags().contains("more-settings@example.com"));

        activity.findViewById(R.id.tvDelAcc).performClick();
        TestBackend.waitFor("delete account", () -> MainScreen.navController(activity).getCurrentDestination().getId() == R.id.navigation_deleteAccount);
    }

    @Test
    public void fingerprintStaysOffWithoutConsent() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        MainScreen.signedIn("more-noconsent@example.com", "Secret#123");
        // With 0 stored, a tap on the fingerprint box leaves the preference false.
        PreferenceManager.GITHUB_AJALT_FINGERPRINT_SDK_VAL.setIntegerValue(context, 0);
        ValvolineLaunchActivity activity = MainScreen.launch();
        MainScreen.drawer(activity, 2, R.id.navigation_settings);

        activity.findViewById(R.id.checkbox_fingerprint).performClick();
        assertFalse(PreferenceManager.IS_FINGERPRINT_ENABLED.getBooleanValue(context));
    }
}
