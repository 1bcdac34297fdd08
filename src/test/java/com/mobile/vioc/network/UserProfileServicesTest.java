/*
 * Calls the profile service end to end against the test backend. Register returns a confirmation
 * token. That token, plus the PIN the backend last issued for the email, confirms the account and
 * yields an auth token, and the same email and password then log in. Each call's response lands in
 * an AtomicReference through TestBackend.into, and the test waits until it is set before reading
 * the body.
 */
package com.mobile.vioc.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.mobile.vioc.AppTestRunner;
import com.mobile.vioc.TestBackend;
import com.mobile.vioc.network.services.UserProfileServices;
import com.mobile.vioc.ui.model.ConfirmPINModel;
import com.mobile.vioc.ui.model.LoginModel;
import com.mobile.vioc.ui.model.RegisterCouponInfo;
import com.mobile.vioc.ui.model.RegisterModel;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import retrofit2.Response;

@RunWith(AppTestRunner.class)
public class UserProfileServicesTest {

    @Test
    public void registersConfirmsTheEmailedPinAndLogsIn() throws Exception {
        BackendServer server = TestBackend.server();
        Context context = ApplicationProvider.getApplicationContext();
        UserProfileServices services = UserProfileServices.getInstance();

        RegisterModel register = new RegisterModel();
        register.setEmail("network@example.com");
        register.setPassword("Secret#123");
        register.setFirstName("Net");
        register.setLastName("Work");
        register.setZipCode("43215");
        register.setRegistrationType("APP");
        AtomicReference<Response<RegisterCouponInfo>> registered = new AtomicReference<>();
        // The holder carries the response given to the callback to the wait condition and the
        // lines after it.
        services.register(context, register, TestBackend.into(registered));
        TestBackend.waitFor("register", () -> registered.get() != null);
        String confirmationToken = registered.get().body().getConfirmationToken();

        ConfirmPINModel confirm = new ConfirmPINModel();
        confirm.setToken(confirmationToken);
        // The PIN comes from the server's record for this email, so it matches what the confirm
        // call checks.
        confirm.setPin(server.lastPinFor("network@example.com"));
        AtomicReference<Response<RegisterCouponInfo>> confirmed = new AtomicReference<>();
        services.getConfirmPIN(context, confirm, TestBackend.into(confirmed));
        TestBackend.waitFor("confirm", () -> confirmed.get() != null);
        String authToken = confirmed.get().body().getAuthToken();
        assertTrue(authToken != null && !authToken.isEmpty());

        LoginModel login = new LoginModel();
        login.setEmail("network@example.com");
        login.setPassword("Secret#123");
        AtomicReference<Response<String>> loggedIn = new AtomicReference<>();
        services.userLogin(context, login, TestBackend.into(loggedIn));
        TestBackend.waitFor("login", () -> loggedIn.get() != null);
        assertEquals(200, loggedIn.get().code());
        // The login body is typed as a String, so finding authToken in its text is enough to show
        // a token came back.
        assertTrue(loggedIn.get().body().contains("authToken"));
    }
}
