/*
 * Drives the delete-account screen reached from settings. A complete form with the right password
 * must remove the account at the test backend and sign the app out. An incomplete form must keep
 * the button disabled, and a wrong password must show an error and leave the account in place.
 * Both tests start from openDeleteAccount, which signs a user in, opens settings through the
 * drawer and waits for the delete form, and each test uses its own account email.
 */
package com.mobile.vioc.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.mobile.vioc.AppTestRunner;
import com.mobile.vioc.LoginActivity;
import com.mobile.vioc.main.MainScreen;
import com.mobile.vioc.R;
import com.mobile.vioc.TestBackend;
import com.mobile.vioc.utils.PreferenceManager;
import com.mobile.vioc.ValvolineLaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(AppTestRunner.class)
public class DeleteAccountTest {

    /**
     * Signs the given email in with the shared test password, so the password typed later in the
     * form matches or deliberately differs; it waits for the delete button before returning, so
     * callers can look up the form's views straight away.
     */
    private static ValvolineLaunchActivity openDeleteAccount(String email) throws Exception {
        MainScreen.signedIn(email, "Secret#123");
        ValvolineLaunchActivity activity = MainScreen.launch();
        MainScreen.drawer(activity, 2, R.id.navigation_settings);
        activity.findViewById(R.id.tvDelAcc).performClick();
        TestBackend.waitFor("delete account", () -> activity.findViewById(R.id.del_acc_button) != null);
        return activity;
    }

    @Test
    public void deletesTheAccountAtTheBackendAndReturnsToLogIn() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ValvolineLaunchActivity activity = openDeleteAccount("more-delete@example.com");
        ((EditText) activity.findViewById(R.id.editDeleteReason)).setText("Moving away");
        ((EditText) activity.findViewById(R.id.ed_del_password)).setText("Secret#123");
        ((CheckBox) activity.findViewById(R.id.chkAgree)).performClick();
        View delete = activity.findViewById(R.id.del_acc_button);
        assertTrue(delete.isEnabled());
        // The tap opens a confirmation dialog, read next as the latest dialog, whose title is
        // checked before its positive button is pressed.
        delete.performClick();

        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertEquals("Delete Account!", ((TextView) confirmation.findViewById(R.id.tvTile)).getText().toString());
        confirmation.findViewById(R.id.btn_positive).performClick();
        TestBackend.waitFor("the success alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog success = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(success.isShowing());

        // Advancing the main looper three seconds lets the success alert close on its own and the
        // sign-out run: the login flag is cleared, the stored token becomes empty, the login
        // screen is started and this activity finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(success.isShowing());
        assertFalse(PreferenceManager.IS_LOGIN.getBooleanValue(context));
        assertEquals("", PreferenceManager.AUTH_TOKEN_NEW.getStringValue(context));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A 404 from a backend login with the same email and password shows the account itself is
        // gone, not only the local session.
        assertEquals(404, TestBackend.logInStatus("more-delete@example.com", "Secret#123"));
    }

    @Test
    public void wrongPasswordIsShownAndIncompleteFormSendsNothing() throws Exception {
        ValvolineLaunchActivity activity = openDeleteAccount("more-keep@example.com");
        EditText password = activity.findViewById(R.id.ed_del_password);
        CheckBox agree = activity.findViewById(R.id.chkAgree);
        View delete = activity.findViewById(R.id.del_acc_button);
        // an untouched form, an unticked box, then an empty password leave the button off
        assertFalse(delete.isEnabled());
        password.setText("Wrong#123");
        assertFalse(delete.isEnabled());
        // Only with both a non-empty password and the tick does the button turn on.
        agree.performClick();
        assertTrue(delete.isEnabled());
        password.setText("");
        assertFalse(delete.isEnabled());

        password.setText("Wrong#123");
        delete.performClick();
        // Confirming sends the wrong password; the error view is then compared with the app's
        // incorrect-password string once the wait ends.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        TextView error = activity.findViewById(R.id.txterror);
        String incorrect = activity.getString(R.string.incorrect_password);
        TestBackend.waitFor("the error", () -> incorrect.equals(error.getText().toString()));
        assertEquals(View.VISIBLE, error.getVisibility());
        // The account still logs in with its real password, so the failed attempt deleted nothing.
        assertEquals(200, TestBackend.logInStatus("more-keep@example.com", "Secret#123"));
    }
}
