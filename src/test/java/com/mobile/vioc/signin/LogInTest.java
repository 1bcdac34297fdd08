/*
 * Drives LoginActivity's email-and-password and fingerprint sign-in against the test backend. Each
 * test starts the backend, seeds a confirmed account, builds the activity with the extras other
 * screens use, and waits until it starts ValvolineLaunchActivity or shows an error. Success is
 * checked through the preferences the app writes: auth token, login flag, lowercased email, and an
 * encrypted password that decrypts to the typed one. The fingerprint test sets up stored
 * credentials, device features and the sensor before the activity starts, so it signs in without
 * typing.
 */
package com.mobile.vioc.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.mobile.vioc.AppTestRunner;
import com.mobile.vioc.LoginActivity;
import com.mobile.vioc.R;
import com.mobile.vioc.TestBackend;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;

@RunWith(AppTestRunner.class)
public class LogInTest {

    /** Log in as the app's other screens open it. */
    private static Intent logInIntent() {
        return new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class)
                .putExtra("navigateTo", "login").putExtra("screenFrom", "home");
    }

    /**
     * Sets both fields and clicks log in; no focus is requested, so this relies only on the values
     * present at click time.
     */
    private static void type(LoginActivity login, String email, String password) {
        ((TextView) login.findViewById(R.id.email)).setText(email);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.txt_log_in).performClick();
    }

    @Test
    public void emailAndPasswordSignIn() throws Exception {
        TestBackend.server();
        TestBackend.confirmedAccount("login@example.com", "Secret#123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, logInIntent()).setup().get();

        // Email typed with capitals; the stored email is expected lowercased.
        type(login, "Login@Example.com", "Secret#123");
        TestBackend.waitFor("launch screen", () -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ValvolineLaunchActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PreferenceManager.AUTH_TOKEN_NEW.getStringValue(login).isEmpty());
        assertTrue(PreferenceManager.IS_LOGIN.getBooleanValue(login));
        assertEquals("login@example.com", PreferenceManager.EMAILID.getStringValue(login));
        String stored = PreferenceManager.LOGIN_PWD.getStringValue(login);
        // The stored value must not contain the plain password yet must decrypt back to it.
        assertFalse("kept encrypted", stored.contains("Secret#123"));
        assertEquals("Secret#123", CommonUtils.decryptPassword(stored));
    }

    @Test
    public void wrongPasswordShowsAttemptsLeftAndEmptyEmailSendsNothing() throws Exception {
        TestBackend.server();
        TestBackend.confirmedAccount("wrong@example.com", "Secret#123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, logInIntent()).setup().get();
        // Fetched once; the same view is polled later for its visibility.
        TextView error = login.findViewById(R.id.txtloginerror);

        type(login, "", "Secret#123");
        // Runs the tasks queued on the main looper so the validation error is shown before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        TextView emailError = login.findViewById(R.id.tv_signin_email_error);
        assertEquals(View.VISIBLE, emailError.getVisibility());
        assertEquals(login.getString(R.string.reg_error_email_empty), emailError.getText().toString());
        // getLatestDialog stays null because no dialog of any kind was shown so far in this test.
        assertNull("no request, no progress dialog", ShadowDialog.getLatestDialog());

        // Password off by one character, so the backend refuses it.
        type(login, "wrong@example.com", "Secret#1234");
        TestBackend.waitFor("login error", () -> error.getVisibility() == View.VISIBLE);
        // After this first failure the message reports 4 attempts remaining.
        assertEquals("Invalid email or password. Please try again. You have 4 attempts remaining.", error.getText().toString());
        // Null means no activity was started after the refusal.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void identifiedFingerprintSignsInWithTheStoredCredentials() throws Exception {
        TestBackend.server();
        TestBackend.confirmedAccount("finger@example.com", "Secret#123");
        Application app = ApplicationProvider.getApplicationContext();
        PreferenceManager.IS_FINGERPRINT_ENABLED.setBooleanValue(app, true);
        PreferenceManager.EMAILID.setStringValue(app, "finger@example.com");
        // Saved encrypted, as the app stores it after a sign-in, so the fingerprint path can
        // decrypt it.
        PreferenceManager.LOGIN_PWD.setStringValue(app, CommonUtils.encryptPassword("Secret#123"));
        // Manufacturer, permission and fingerprint feature are set before the activity is created,
        // so they are in place when it first checks the device.
        ShadowBuild.setManufacturer("samsung");
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);

        // Only create(), unlike setup(), so the sensor can be configured before the activity
        // starts.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, logInIntent()).create();
        LoginActivity login = controller.get();
        // Shadow.extract gives Robolectric's shadow of the activity's FingerprintManager, through
        // which hardware and enrolled prints are faked.
        ShadowFingerprintManager sensor = Shadow.extract(login.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        // The rest of the lifecycle, with no saved state for postCreate.
        controller.start().postCreate(null).resume().visible();

        // By the time the activity is visible its fingerprint prompt dialog must be showing.
        assertTrue("fingerprint prompt", ShadowDialog.getLatestDialog().isShowing());
        // Reports a successful match to the registered callback.
        sensor.authenticationSucceeds();
        // Advances the main looper's clock by one second, running anything posted with a delay up
        // to that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.waitFor("launch screen", () -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ValvolineLaunchActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PreferenceManager.AUTH_TOKEN_NEW.getStringValue(login).isEmpty());
        assertTrue(PreferenceManager.IS_LOGIN.getBooleanValue(login));
    }
}
