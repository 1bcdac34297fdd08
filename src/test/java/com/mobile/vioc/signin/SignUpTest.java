/*
 * Drives the sign-up form in LoginActivity and the PIN confirmation that follows, against the test
 * backend. signUpScreen opens the activity on the sign-up fragment, fill types each field with
 * focus and toggles the terms box, signUp submits and waits for ConfirmationPINFragment, and
 * enterPin types a PIN and submits it. The tests check that the form's rules enable submit only
 * for a strong, matching password, that a taken email is refused, that a wrong PIN is refused, and
 * that the issued or resent PIN signs the user in and stores their credentials.
 */
package com.mobile.vioc.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.mobile.vioc.AppTestRunner;
import com.mobile.vioc.LoginActivity;
import com.mobile.vioc.R;
import com.mobile.vioc.TestBackend;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.fragments.ConfirmationPINFragment;
import com.mobile.vioc.fragments.SignUpFragmentNew;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

import backend.BackendServer;

@RunWith(AppTestRunner.class)
public class SignUpTest {

    /** Sign up as the app's other screens open it. */
    private static LoginActivity signUpScreen() {
        // navigateTo "signup" makes the activity open on SignUpFragmentNew, which the assertion
        // below confirms.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class)
                .putExtra("navigateTo", "signup").putExtra("screenFrom", "home");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertTrue(Screens.current(login) instanceof SignUpFragmentNew);
        return login;
    }

    /** Types into a field as a user does: the form's live checks listen only while it has focus. */
    private static void type(View form, int id, String text) {
        EditText field = form.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    private static View fill(LoginActivity login, String email, String password, String confirm) {
        View form = Screens.current(login).requireView();
        type(form, R.id.edFirstName, "Pat");
        type(form, R.id.edLastName, "Lee");
        type(form, R.id.edZipCode, "43215");
        type(form, R.id.email, email);
        type(form, R.id.password, password);
        // The third password argument goes into the field with id confirm_pin, the form's
        // confirmation field.
        type(form, R.id.confirm_pin, confirm);
        CheckBox terms = form.findViewById(R.id.CheckBox_);
        // setChecked(true) on an already checked box changes nothing, so unchecking first makes
        // every fill raise a checked change, even on a form filled before.
        terms.setChecked(false);
        terms.setChecked(true);
        return form;
    }

    private static ConfirmationPINFragment signUp(LoginActivity login, String email) {
        View form = fill(login, email, "Secret#123", "Secret#123");
        // The button is enabled only once every rule of the form passes.
        assertTrue(form.findViewById(R.id.txt_signup).isEnabled());
        form.findViewById(R.id.txt_signup).performClick();
        Screens.waitForScreen(login, ConfirmationPINFragment.class);
        return (ConfirmationPINFragment) Screens.current(login);
    }

    private static void enterPin(View pinScreen, String pin) {
        ((EditText) pinScreen.findViewById(R.id.confirm_pin)).setText(pin);
        // The validate button must be enabled with a PIN typed before it can be clicked.
        assertTrue(pinScreen.findViewById(R.id.txt_validate_pin).isEnabled());
        pinScreen.findViewById(R.id.txt_validate_pin).performClick();
    }

    @Test
    public void signUpThenTheEmailedPinSignsIn() {
        BackendServer server = TestBackend.server();
        LoginActivity login = signUpScreen();
        // Mixed-case email; the PIN lookup and the stored email both use the lowercased address.
        View pinScreen = signUp(login, "New.User@example.com").requireView();

        enterPin(pinScreen, server.lastPinFor("new.user@example.com"));
        TestBackend.waitFor("launch screen", () -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(ValvolineLaunchActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferenceManager.AUTH_TOKEN_NEW.getStringValue(login).isEmpty());
        assertTrue(PreferenceManager.IS_LOGIN.getBooleanValue(login));
        assertEquals("new.user@example.com", PreferenceManager.EMAILID.getStringValue(login));
        // The stored password decrypts to the one typed in the form.
        assertEquals("Secret#123", CommonUtils.decryptPassword(PreferenceManager.LOGIN_PWD.getStringValue(login)));
    }

    @Test
    public void formRulesGateTheButtonAndATakenEmailIsRefused() throws Exception {
        TestBackend.server();
        TestBackend.confirmedAccount("taken@example.com", "Secret#123");
        LoginActivity login = signUpScreen();

        // Each fill overwrites every field of the same form, so each check below sees only its own
        // values.
        View form = fill(login, "taken@example.com", "secret123", "secret123");
        assertFalse("no capital, no special character", form.findViewById(R.id.txt_signup).isEnabled());
        form = fill(login, "taken@example.com", "Secret#123", "Secret#124");
        assertFalse("passwords differ", form.findViewById(R.id.txt_signup).isEnabled());
        form = fill(login, "taken@example.com", "Secret#123", "Secret#123");
        // Only a password with a capital and a special character, matching its confirmation,
        // enables the button.
        assertTrue(form.findViewById(R.id.txt_signup).isEnabled());

        form.findViewById(R.id.txt_signup).performClick();
        TextView error = form.findViewById(R.id.txtsignuperror);
        TestBackend.waitFor("sign-up error", () -> error.getVisibility() == View.VISIBLE);
        // The taken email is refused by the backend and the error text comes from the string
        // resource.
        assertEquals(login.getString(R.string.email_exit_error_new), error.getText().toString());
        // A refusal keeps the user on the sign-up form.
        assertTrue(Screens.current(login) instanceof SignUpFragmentNew);
    }

    @Test
    public void wrongPinIsRefusedAndTheResentPinSignsIn() {
        BackendServer server = TestBackend.server();
        LoginActivity login = signUpScreen();
        View pinScreen = signUp(login, "resend@example.com").requireView();
        String firstPin = server.lastPinFor("resend@example.com");
        TextView message = pinScreen.findViewById(R.id.txt_service_error);

        // Chooses a PIN sure to differ from the issued one: 111111 when the first PIN is 000000,
        // 000000 otherwise.
        enterPin(pinScreen, firstPin.equals("000000") ? "111111" : "000000");
        TestBackend.waitFor("PIN error", () -> message.getVisibility() == View.VISIBLE);
        assertEquals(login.getString(R.string.pin_not_exist_error), message.getText().toString());

        View resend = pinScreen.findViewById(R.id.txt_resend_pin);
        // Right after sign-up the resend button is disabled.
        assertFalse("a new PIN waits a minute", resend.isEnabled());
        // Advancing the main looper's clock by 61 seconds passes the minute without real waiting,
        // after which the button is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        resend.performClick();
        // The same message view that showed the PIN error now shows the resend confirmation text,
        // which is what the wait looks for.
        TestBackend.waitFor("PIN resent", () -> login.getString(R.string.temp_confirmation_pin_service_error)
                .contentEquals(message.getText()));
        String newPin = server.lastPinFor("resend@example.com");
        // The backend must have issued a different PIN for the second request.
        assertNotEquals(firstPin, newPin);

        // The resent PIN completes sign-up and starts the launch screen.
        enterPin(pinScreen, newPin);
        TestBackend.waitFor("launch screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(ValvolineLaunchActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
