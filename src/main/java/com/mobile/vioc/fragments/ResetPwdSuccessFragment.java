/*
 * Shows the confirmation after a password reset and offers two ways on. The login link replaces
 * the content frame with LogInFragment, and the back key replaces it with ForgotPassword instead
 * of leaving. Both transactions are added to the back stack.
 */
package com.mobile.vioc.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mobile.vioc.R;
import com.mobile.vioc.utils.FCMAnalytics;
import com.mobile.vioc.utils.LOG;

public class ResetPwdSuccessFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "ResetPwdSuccessFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View viewResultResetpwd = inflater.inflate(R.layout.fragment_reset_pwd_success, container, false);

        TextView loginText = viewResultResetpwd.findViewById(R.id.txt_newpwd_login);
        loginText.setOnClickListener(this);
        // The root must be focusable and hold focus, otherwise its key listener would not receive
        // the back key.
        viewResultResetpwd.setFocusableInTouchMode(true);
        viewResultResetpwd.requestFocus();
        viewResultResetpwd.setOnKeyListener((v, keyCode, event) -> {
            LOG.i(TAG, "keyCode: " + keyCode);
            // Acting only on ACTION_UP means one press starts one transaction. Returning true
            // consumes the key so that the default back handling does not also run.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_UP) {
                LOG.i(TAG, "onKey Back listener is working!!!");
                ForgotPassword fragment = new ForgotPassword();
                getFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, fragment)
                        .addToBackStack(null).commit();
                return true;
            }
            return false;
        });

        return viewResultResetpwd;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt_newpwd_login) {
            FCMAnalytics.onLoginEvent(getContext(), "ResetPassword", "vRegfrgtpsswrdEvent", "Log In", "", "");
            try {
                LogInFragment mLogInFragment = new LogInFragment();
                getFragmentManager().beginTransaction().replace(R.id.content_frame, mLogInFragment)
                        .addToBackStack(null).commit();
            } catch (Exception e) {
                LOG.e(TAG, "Error: ", e);
            }
        }
    }
}
