package com.mobile.vioc.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import com.mobile.vioc.R;
import com.mobile.vioc.TestBackend;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.common.callbacks.RetrofitCallBack;
import com.mobile.vioc.network.services.AuthService;
import com.mobile.vioc.network.services.UserProfileServices;
import com.mobile.vioc.ui.model.AuthResponse;
import com.mobile.vioc.ui.model.ConfirmPINModel;
import com.mobile.vioc.ui.model.RegisterCouponInfo;
import com.mobile.vioc.ui.model.RegisterModel;
import com.mobile.vioc.utils.PreferenceManager;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The main screen as the splash opens it: the backend stand-in running, an access token fetched as the
 * splash fetches it, and a signed-in user (an account confirmed at the stand-in) or a guest.
 */
final class MainScreen {

    private static int accounts;

    private MainScreen() {
    }

    static Context app() {
        return ApplicationProvider.getApplicationContext();
    }

    private static <T> RetrofitCallBack<T> into(AtomicReference<Response<T>> answer) {
        return new RetrofitCallBack<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                answer.set(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                throw new AssertionError(t);
            }
        };
    }

    /** The splash's OAuth step: the access token the secured store APIs need. */
    static void accessToken() throws Exception {
        TestBackend.server();
        AtomicReference<Response<AuthResponse>> token = new AtomicReference<>();
        AuthService.getInstance().getAuthToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "client_credentials",
                "access_token", into(token));
        TestBackend.waitFor("access token", () -> token.get() != null);
        PreferenceManager.saveAccessToken(app(), token.get().body().getAccess_token(), System.currentTimeMillis());
    }

    /** Signs up and confirms a new account at the stand-in and stores what the PIN screen stores. */
    static String signedIn() throws Exception {
        BackendServer server = TestBackend.server();
        accessToken();
        String email = "main" + (++accounts) + "." + System.nanoTime() + "@example.com";
        RegisterModel register = new RegisterModel();
        register.setEmail(email);
        register.setPassword("Secret#123");
        register.setFirstName("Main");
        register.setLastName("Screen");
        register.setZipCode("43215");
        register.setRegistrationType("APP");
        AtomicReference<Response<RegisterCouponInfo>> registered = new AtomicReference<>();
        UserProfileServices.getInstance().register(app(), register, into(registered));
        TestBackend.waitFor("register", () -> registered.get() != null);
        ConfirmPINModel confirm = new ConfirmPINModel();
        confirm.setToken(registered.get().body().getConfirmationToken());
        confirm.setPin(server.lastPinFor(email));
        AtomicReference<Response<RegisterCouponInfo>> confirmed = new AtomicReference<>();
        UserProfileServices.getInstance().getConfirmPIN(app(), confirm, into(confirmed));
        TestBackend.waitFor("confirm", () -> confirmed.get() != null);
        String authToken = confirmed.get().body().getAuthToken();
        PreferenceManager.AUTH_TOKEN_NEW.setStringValue(app(), authToken);
        PreferenceManager.EMAILID.setStringValue(app(), email);
        PreferenceManager.IS_LOGIN.setBooleanValue(app(), true);
        PreferenceManager.IS_GUEST_USER.setBooleanValue(app(), false);
        return authToken;
    }

    static void guest() throws Exception {
        accessToken();
        PreferenceManager.IS_GUEST_USER.setBooleanValue(app(), true);
        PreferenceManager.IS_LOGIN.setBooleanValue(app(), false);
    }

    /** Starts the main screen as the splash does (no extras) and lets its first answers arrive. */
    static ValvolineLaunchActivity launch() {
        ValvolineLaunchActivity activity = Robolectric.buildActivity(ValvolineLaunchActivity.class).setup().get();
        TestBackend.waitFor("main screen", () -> navController(activity).getCurrentDestination() != null);
        return activity;
    }

    static NavController navController(ValvolineLaunchActivity activity) {
        return NavHostFragment.findNavController(activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_valvoline_launch));
    }

    static int destination(ValvolineLaunchActivity activity) {
        return navController(activity).getCurrentDestination().getId();
    }

    /** Taps a drawer row: the list's group click, as a finger on the row gives it. */
    static void drawer(ValvolineLaunchActivity activity, int row) {
        ExpandableListView list = activity.findViewById(R.id.navigationmenu);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
