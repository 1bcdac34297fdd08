/*
 * Covers the two ways out of a fresh start. One is the splash activity's consent dialog, leading
 * to LoginActivity with an OAuth token saved. The other is the sign-in screen's skip, leading to
 * the launch activity as a guest. Both tests find the next screen through the shadow's
 * started-intent queue and check the PreferenceManager flags the flow sets.
 */
package com.mobile.vioc.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import androidx.test.core.app.ApplicationProvider;

import com.mobile.vioc.AppTestRunner;
import com.mobile.vioc.LoginActivity;
import com.mobile.vioc.R;
import com.mobile.vioc.TestBackend;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.ValvolineSplashScreenActivity;
import com.mobile.vioc.fragments.AuthenticationFragment;
import com.mobile.vioc.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchAcceptsConsentAndOpensSignInWithTheIssuedToken() throws Exception {
        TestBackend.server();
        ValvolineSplashScreenActivity splash = Robolectric.buildActivity(ValvolineSplashScreenActivity.class).setup().get();

        // The banner appears asynchronously, so the wait checks both that a latest dialog exists
        // and that it is showing.
        TestBackend.waitFor("consent banner", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog banner = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Accept All", banner.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        banner.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Two seconds of looper time let the delayed work after acceptance run, which starts
        // LoginActivity and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The token fetch completes independently of navigation, so it is awaited separately
        // before use.
        TestBackend.waitFor("OAuth token", () -> !TextUtils.isEmpty(PreferenceManager.getAccessToken(splash)));
        String token = PreferenceManager.getAccessToken(splash);
        // the stand-in accepts only tokens it issued
        assertEquals(200, TestBackend.get("api/organization/v1/store-info?storeCodes=2001", token));
        // Appending a character gives a token the backend never issued, so the same request must
        // get 401. This shows the 200 above depended on the saved token.
        assertEquals(401, TestBackend.get("api/organization/v1/store-info?storeCodes=2001", token + "0"));

        // LoginActivity is built from the splash's own intent, so it opens as sent, on
        // AuthenticationFragment, with IS_FIRST_LAUNCH already cleared.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(Screens.current(login) instanceof AuthenticationFragment);
        assertFalse(PreferenceManager.IS_FIRST_LAUNCH.getBooleanValue(login));
    }

    @Test
    public void skipThenContinueAsGuestOpensTheAppAsGuest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class)).setup().get();
        login.findViewById(R.id.skip_now).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The guest option is found by its label in the dialog's decor view. If no view has that
        // text, withText returns null and the click throws.
        Screens.withText(dialog.getWindow().getDecorView(), login.getString(R.string.continue_guest)).performClick();
        // idle runs the work posted by the click, so the started intent, the finish and the
        // dismissal are visible below.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ValvolineLaunchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PreferenceManager.IS_GUEST_USER.getBooleanValue(login));
        assertTrue(login.isFinishing());
        assertFalse(dialog.isShowing());
    }
}
