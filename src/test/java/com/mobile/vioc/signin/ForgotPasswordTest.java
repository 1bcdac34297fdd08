/*
 * Drives the login activity's forgot-password flow end to end against the test backend. Each test
 * starts the backend, seeds accounts as it needs, opens the forgot-password screen from the login
 * form, then clicks through fragments, waiting for each to become current before it touches that
 * fragment's views. forgotPasswordScreen and resetFor are the shared steps.
 * temporaryPasswordScreen pushes a ResetPassword fragment directly with an email argument. Two
 * tests pop the back stack while a request's progress dialog is still showing, then check that its
 * late answer leaves the user on the screen they went back to.
 */
package com.mobile.vioc.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.mobile.vioc.AppTestRunner;
import com.mobile.vioc.LoginActivity;
import com.mobile.vioc.R;
import com.mobile.vioc.TestBackend;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.fragments.ConfirmationPINFragment;
import com.mobile.vioc.fragments.CreateNewPasswordFragment;
import com.mobile.vioc.fragments.ForgotPassword;
import com.mobile.vioc.fragments.ForgotPwdFailureFragment;
import com.mobile.vioc.fragments.LogInFragment;
import com.mobile.vioc.fragments.SignUpFragmentNew;
import com.mobile.vioc.fragments.ResetPassword;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(AppTestRunner.class)
public class ForgotPasswordTest {

    /** Log in, as the app's other screens open it, then its "forgot password" link. */
    private static LoginActivity forgotPasswordScreen() {
        // Same extras the app's other screens send; with navigateTo "login" the activity opens on
        // the login form, whose forgot_password link is clicked next.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class)
                .putExtra("navigateTo", "login").putExtra("screenFrom", "home");
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and respond to clicks.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The test then waits until ForgotPassword is the current screen rather than assuming the
        // click switched it at once.
        login.findViewById(R.id.forgot_password).performClick();
        Screens.waitForScreen(login, ForgotPassword.class);
        return login;
    }

    private static void resetFor(LoginActivity login, String email) {
        // requireView throws IllegalStateException if the current fragment has no view yet, so a
        // wrong screen fails here rather than on a null.
        View screen = Screens.current(login).requireView();
        ((EditText) screen.findViewById(R.id.email)).setText(email);
        // The next screen depends on the backend's answer: CreateNewPasswordFragment for a known
        // account, ForgotPwdFailureFragment for an unknown one, as the tests below expect.
        screen.findViewById(R.id.txt_reset_password).performClick();
    }

    @Test
    public void newPasswordConfirmedByPinSignsIn() throws Exception {
        // The server handle is kept to read the PIN the backend issues later in the flow.
        BackendServer server = TestBackend.server();
        TestBackend.confirmedAccount("forgot@example.com", "Secret#123");
        LoginActivity login = forgotPasswordScreen();

        resetFor(login, "forgot@example.com");
        // For a confirmed account the reset goes straight to choosing a new password.
        Screens.waitForScreen(login, CreateNewPasswordFragment.class);
        View newPassword = Screens.current(login).requireView();
        ((EditText) newPassword.findViewById(R.id.edit_new_pwd)).setText("Changed#456");
        ((EditText) newPassword.findViewById(R.id.edit_new_cnf_pwd)).setText("Changed#456");
        // Both fields hold the same value, so submitting leads on to PIN confirmation.
        newPassword.findViewById(R.id.txt_submit).performClick();
        Screens.waitForScreen(login, ConfirmationPINFragment.class);

        View pinScreen = Screens.current(login).requireView();
        ((EditText) pinScreen.findViewById(R.id.confirm_pin)).setText(server.lastPinFor("forgot@example.com"));
        pinScreen.findViewById(R.id.txt_validate_pin).performClick();
        // peekNextStartedActivity leaves the intent queued, so the assertion below can still take
        // it with getNextStartedActivity.
        TestBackend.waitFor("launch screen", () -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(ValvolineLaunchActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferenceManager.AUTH_TOKEN_NEW.getStringValue(login).isEmpty());
        // The stored password is encrypted; decrypting it must give the new password, not the
        // seeded one.
        assertEquals("Changed#456", CommonUtils.decryptPassword(PreferenceManager.LOGIN_PWD.getStringValue(login)));
        // The backend itself must now accept the new password, answering 200.
        assertEquals(200, TestBackend.logInStatus("forgot@example.com", "Changed#456"));
    }

    /** The temporary-password screen, in content_frame over the forgot-password screen. */
    private static View temporaryPasswordScreen(LoginActivity login, String email) {
        // ResetPassword is pushed directly, with the email in its arguments.
        ResetPassword screen = new ResetPassword();
        Bundle args = new Bundle();
        args.putString("email", email);
        screen.setArguments(args);
        // addToBackStack(null) is what lets popBackStackImmediate later return to ForgotPassword.
        login.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, screen).addToBackStack(null).commit();
        return Screens.current(login).requireView();
    }

    @Test
    public void temporaryPasswordOpensNewPasswordAndAnAnswerAfterLeavingIsDropped() throws Exception {
        TestBackend.server();
        TestBackend.confirmedAccount("temp@example.com", "Temp#1234");
        LoginActivity login = forgotPasswordScreen();

        View screen = temporaryPasswordScreen(login, "temp@example.com");
        ((EditText) screen.findViewById(R.id.edit_temp_pwd)).setText("Wrong#1234");
        screen.findViewById(R.id.txt_validate_password).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Leaves the screen while its request is still in flight, shown by the progress dialog
        // above.
        login.getSupportFragmentManager().popBackStackImmediate();
        // The dialog closing marks that the answer arrived; the next line checks it did not move
        // the user off ForgotPassword.
        TestBackend.waitFor("the answer", () -> !progress.isShowing());
        assertTrue(Screens.current(login) instanceof ForgotPassword);

        // A fresh ResetPassword; the seeded password serves as the temporary one and opens
        // CreateNewPasswordFragment.
        screen = temporaryPasswordScreen(login, "temp@example.com");
        ((EditText) screen.findViewById(R.id.edit_temp_pwd)).setText("Temp#1234");
        screen.findViewById(R.id.txt_validate_password).performClick();
        Screens.waitForScreen(login, CreateNewPasswordFragment.class);
    }

    @Test
    public void unknownEmailOffersTryAgainAndJoinNow() {
        TestBackend.server();
        LoginActivity login = forgotPasswordScreen();
        resetFor(login, "nobody@example.com");
        Dialog progress = ShadowDialog.getLatestDialog();
        // Popping ForgotPassword while the unknown-email request is pending returns to the login
        // form.
        login.getSupportFragmentManager().popBackStackImmediate();
        TestBackend.waitFor("the answer after leaving", () -> !progress.isShowing());
        // After the answer, the screen is still LogInFragment, so the failure screen was not
        // pushed over it.
        assertTrue(Screens.current(login) instanceof LogInFragment);

        login.findViewById(R.id.forgot_password).performClick();
        Screens.waitForScreen(login, ForgotPassword.class);
        resetFor(login, "nobody@example.com");
        // Staying on the screen this time, the unknown email leads to the failure screen.
        Screens.waitForScreen(login, ForgotPwdFailureFragment.class);
        // Try again returns to ForgotPassword for another attempt.
        Screens.current(login).requireView().findViewById(R.id.txt_try_again).performClick();
        Screens.waitForScreen(login, ForgotPassword.class);

        resetFor(login, "nobody@example.com");
        Screens.waitForScreen(login, ForgotPwdFailureFragment.class);
        Screens.current(login).requireView().findViewById(R.id.txt_sign_up).performClick();
        Screens.waitForScreen(login, SignUpFragmentNew.class);
        // isResumed checks the sign-up fragment is running, not only added.
        assertTrue(Screens.current(login).isResumed());
    }
}
