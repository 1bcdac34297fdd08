/*
 * Failure screen shown after a rejected password-reset request. It offers three actions: back, try
 * again and join now. Back and try again both pop the back stack, returning to ForgotPassword.
 * Join now swaps content_frame for a sign-up fragment. Analytics are recorded under the
 * "create_new_password_screen" name.
 */
package com.mobile.vioc.fragments;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mobile.vioc.R;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.LOG;
import com.urbanairship.UAirship;

/*
 * ForgotPwdFailureFragment - Fragment is responsible for navigation workflow while resetting password in failure scenarios.
 */
public class ForgotPwdFailureFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "ForgotPwdFailureFragment";
    private View fragmentView;
    String currentVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout backLayout;
        TextView txtTryAgain;
        TextView txtJoinNow;
        // Layout and listener setup share one try, so a failure is logged and the view is still
        // returned, possibly without working buttons.
        try {
            fragmentView = inflater.inflate(R.layout.fragment_forgot_pwd_failure, container, false);
            backLayout = (RelativeLayout) fragmentView.findViewById(R.id.forgot_password_back_rl);
            txtTryAgain = (TextView) fragmentView.findViewById(R.id.txt_try_again);
            txtJoinNow = (TextView) fragmentView.findViewById(R.id.txt_sign_up);

            backLayout.setOnClickListener(this);
            txtTryAgain.setOnClickListener(this);
            txtJoinNow.setOnClickListener(this);

            FAAnalytics.screenNameTrack((Activity) getContext(), "create_new_password_screen", ((Activity) getContext()).getClass());

            UAirship.shared().getAnalytics().trackScreen("create_new_password_screen");
        } catch (Exception e) {
           LOG.e(TAG, "Error: ", e);
        }
        try {
            currentVersion = requireActivity().getPackageManager()
                    .getPackageInfo(requireActivity().getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG,e.getMessage());
        }

        // Sent on every view creation, so returning to this screen from the back stack reports the
        // error state again.
        FAAnalytics.onAuthenticationEvent(getContext(), "create_new_password_screen", "error_state", "Error Email Not Found", "Error State");

        return fragmentView;
    }

    @Override
    public void onClick(View v) {
        // All three clickable views set in onCreateView send their clicks here.
        switch (v.getId()) {
            case R.id.forgot_password_back_rl:
                // The stack is popped before the analytics event is sent. The "try again" case
                // below does the same pop, but sends its event first and guards the pop with a
                // try.
                getFragmentManager().popBackStack();
                FAAnalytics.onAuthenticationEvent(getContext(), "create_new_password_screen", "back", "Back", "Tap");
                break;
            case R.id.txt_try_again:
                FAAnalytics.onAuthenticationEvent(getContext(), "create_new_password_screen", "try_again", "Try Again", "Tap");
                try {
                    getFragmentManager().popBackStack();
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }
                break;
            case R.id.txt_sign_up:
                FAAnalytics.onAuthenticationEvent(getContext(), "create_new_password_screen", "join_now", "Join Now", "Tap");
                try {
                    SignUpFragmentNew signUpFragmentNew = new SignUpFragmentNew();
                    Bundle bundle = new Bundle();
                    // Passes "loginAct" as "navigationFrom", the same value ForgotPassword checks
                    // before its back button will pop the stack.
                    bundle.putString("navigationFrom","loginAct");
                    signUpFragmentNew.setArguments(bundle);
                    getFragmentManager().beginTransaction()
                            .replace(R.id.content_frame, signUpFragmentNew)
                            .addToBackStack(null)
                            .commit();
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);

                }
                break;
        }
    }
}
