/*
 * Shows the first sign-in fragment in content_frame the first time the activity is created, and
 * hands that fragment its origin under the navigationFrom argument.
 */
package com.mobile.vioc;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mobile.vioc.fragments.AuthenticationFragment;
import com.mobile.vioc.fragments.LogInFragment;
import com.mobile.vioc.fragments.SignUpFragmentNew;

/**
 * Hosts the sign-in screens in content_frame. The caller's "navigateTo" extra picks the first one:
 * "login" opens log in, "signup" opens sign up, anything else (the splash) the authentication choice.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        // On recreation the fragment manager restores the fragment that is already in
        // content_frame, so replacing it again here would throw away the restored one and its
        // state.
        if (savedInstanceState != null) {
            return;
        }
        String navigateTo = getIntent().getStringExtra("navigateTo");
        String screenFrom = getIntent().getStringExtra("screenFrom");
        Fragment fragment;
        Bundle bundle = new Bundle();
        if ("login".equals(navigateTo)) {
            fragment = new LogInFragment();
            // A missing screenFrom is passed as an empty string, so the fragment always finds a
            // non-null navigationFrom.
            bundle.putString("navigationFrom", screenFrom == null ? "" : screenFrom);
        } else if ("signup".equals(navigateTo)) {
            fragment = new SignUpFragmentNew();
            bundle.putString("navigationFrom", screenFrom == null ? "" : screenFrom);
        } else {
            // Log in and sign up opened from here pop back to it ("loginAct").
            fragment = new AuthenticationFragment();
            bundle.putString("navigationFrom", "loginAct");
        }
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }
}
