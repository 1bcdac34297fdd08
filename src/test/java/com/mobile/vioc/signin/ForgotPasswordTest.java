package com.mobile.vioc.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import com.mobile.vioc.fragments.SignUpFragmentNew;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import backend.BackendServer;

@RunWith(AppTestRunner.class)
public class ForgotPasswordTest {

    /** Log in, as the app's other screens open it, then its "forgot password" link. */
    private static LoginActivity forgotPasswordScreen() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class)
                .putExtra("navigateTo", "login").putExtra("screenFrom", "home");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.findViewById(R.id.forgot_password).performClick();
        Screens.waitForScreen(login, ForgotPassword.class);
        return login;
    }

    private static void resetFor(LoginActivity login, String email) {
        View screen = Screens.current(login).requireView();
        ((EditText) screen.findViewById(R.id.email)).setText(email);
        screen.findViewById(R.id.txt_reset_password).performClick();
    }

    @Test
    public void newPasswordConfirmedByPinSignsIn() throws Exception {
        BackendServer server = TestBackend.server();
        TestBackend.confirmedAccount("forgot@example.com", "Secret#123");
        LoginActivity login = forgotPasswordScreen();

        resetFor(login, "forgot@example.com");
        Screens.waitForScreen(login, CreateNewPasswordFragment.class);
        View newPassword = Screens.current(login).requireView();
        ((EditText) newPassword.findViewById(R.id.edit_new_pwd)).setText("Changed#456");
        ((EditText) newPassword.findViewById(R.id.edit_new_cnf_pwd)).setText("Changed#456");
        newPassword.findViewById(R.id.txt_submit).performClick();
        Screens.waitForScreen(login, ConfirmationPINFragment.class);

        View pinScreen = Screens.current(login).requireView();
        ((EditText) pinScreen.findViewById(R.id.confirm_pin)).setText(server.lastPinFor("forgot@example.com"));
        pinScreen.findViewById(R.id.txt_validate_pin).performClick();
        TestBackend.waitFor("launch screen", () -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(ValvolineLaunchActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferenceManager.AUTH_TOKEN_NEW.getStringValue(login).isEmpty());
        assertEquals("Changed#456", CommonUtils.decryptPassword(PreferenceManager.LOGIN_PWD.getStringValue(login)));
        assertEquals(200, TestBackend.logInStatus("forgot@example.com", "Changed#456"));
    }

    @Test
    public void unknownEmailOffersTryAgainAndJoinNow() {
        TestBackend.server();
        LoginActivity login = forgotPasswordScreen();

        resetFor(login, "nobody@example.com");
        Screens.waitForScreen(login, ForgotPwdFailureFragment.class);
        Screens.current(login).requireView().findViewById(R.id.txt_try_again).performClick();
        Screens.waitForScreen(login, ForgotPassword.class);

        resetFor(login, "nobody@example.com");
        Screens.waitForScreen(login, ForgotPwdFailureFragment.class);
        Screens.current(login).requireView().findViewById(R.id.txt_sign_up).performClick();
        Screens.waitForScreen(login, SignUpFragmentNew.class);
        assertTrue(Screens.current(login).isResumed());
    }
}
