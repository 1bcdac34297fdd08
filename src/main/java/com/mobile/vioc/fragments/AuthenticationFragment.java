/*
 * Shows the entry screen where the user can sign in, join, or skip as a guest, and sends each
 * choice to the next screen. onCreateView reads the "screen" and "navigationFrom" arguments into
 * fields. onClick later passes navigationFrom on to the login or sign-up fragment, and fromScreen
 * decides how the guest path leaves. Every route logs an analytics tap and sets the IS_GUEST_USER
 * preference before moving on. Skipping opens a two-button dialog whose callback either repeats
 * the join path or marks the user as a guest.
 */
package com.mobile.vioc.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mobile.vioc.R;
import com.mobile.vioc.ValvolineApplication;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;
import com.mobile.vioc.utils.iosdialogs.IOSDialog;
import com.mobile.vioc.utils.iosdialogs.IOSDialogButton;
import com.urbanairship.UAirship;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationFragment extends Fragment implements View.OnClickListener {
    private final static String TAG = AuthenticationFragment.class.getSimpleName();
    private View fragmentView;
    /**
     * strNavigationFrom starts empty, so it is forwarded as "" when no arguments arrive.
     * fromScreen stays null in that case, which sends the guest path to a new launch activity
     * instead of popping the back stack.
     */
    private String fromScreen, strNavigationFrom = "";

    @Override
    public void onResume() {
        super.onResume();
        // The screen view is logged on every resume, so returning from a pushed login or sign-up
        // fragment logs it again. Both casts require the host context to be an Activity.
        FAAnalytics.screenNameTrack((Activity) getContext(), "sign_in_join_now_screen", (((Activity) getContext()).getClass()));
        UAirship.shared().getAnalytics().trackScreen("sign_in_join_now_screen");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any failure while inflating or wiring is logged and swallowed. If inflate itself threw,
        // fragmentView keeps its earlier value, which is null on the first creation.
        try {
            fragmentView = inflater.inflate(R.layout.fragment_authentication, container, false);

            if (getArguments() != null) {
                fromScreen = getArguments().getString("screen");
                strNavigationFrom = getArguments().getString("navigationFrom");
            }

            CommonUtils.statusBarColor(getActivity(), R.color.white);

            final TextView logIn = fragmentView.findViewById(R.id.log_in);
            final TextView signUp = fragmentView.findViewById(R.id.sign_up);
            final TextView skipNow = fragmentView.findViewById(R.id.skip_now);

            logIn.setOnClickListener(this);
            signUp.setOnClickListener(this);
            skipNow.setOnClickListener(this);

            // The first-launch flag is written to false the first time this screen builds its
            // view. When it is already false, nothing is written.
            if (PreferenceManager.IS_FIRST_LAUNCH.getBooleanValue(getActivity())) {
                PreferenceManager.IS_FIRST_LAUNCH.setBooleanValue(getActivity(), false);
            }

        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
        return fragmentView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.log_in) {
            FAAnalytics.onAuthenticationEvent(getContext(), "sign_in_join_now_screen", "sign_in", "Sign In", "Tap");
            try {
                // Signing in clears guest mode before the login fragment replaces this one.
                // addToBackStack lets Back return to this screen.
                PreferenceManager.IS_GUEST_USER.setBooleanValue(getContext(), false);
                LogInFragment myDailyDrawerFragment = new LogInFragment();
                Bundle bundle = new Bundle();
                bundle.putString("navigationFrom", strNavigationFrom);
                myDailyDrawerFragment.setArguments(bundle);
                getFragmentManager().beginTransaction().replace(R.id.content_frame, myDailyDrawerFragment, "login").addToBackStack(null).commit();
            } catch (Exception e) {
                LOG.e(TAG, "Error: ", e);
            }
        } else if (v.getId() == R.id.sign_up) {
            FAAnalytics.onAuthenticationEvent(getContext(), "sign_in_join_now_screen", "join_now", "Join Now", "Tap");
            try {
                PreferenceManager.IS_GUEST_USER.setBooleanValue(getContext(), false);
                SignUpFragmentNew signUpFragment = new SignUpFragmentNew();
                Bundle bundle = new Bundle();
                bundle.putString("navigationFrom", strNavigationFrom);
                signUpFragment.setArguments(bundle);

                getFragmentManager().beginTransaction().replace(R.id.content_frame, signUpFragment, "SignUp").addToBackStack(null).commit();
            } catch (Exception e) {
                LOG.e(TAG, "Error: ", e);
            }

        } else if (v.getId() == R.id.skip_now) {
            // The consent string is only logged here and has no effect on the skip path.
            String consentStatus = ValvolineApplication.getInstance().getOTPublisherSDK().getOTConsentJSForWebView();
            Log.i("otPublishersHeadlessSDK", "ConsentStatusForSDK: " + consentStatus);

            FAAnalytics.onAuthenticationEvent(getContext(), "sign_in_join_now_screen", "skip_for_now", "Skip For Now", "Tap");
            // This literal is used as the bundle key under which the dialog's join branch stores
            // strNavigationFrom, so it matches the key the other buttons use.
            callNewDialog("navigationFrom");
        }
    }

    /**
     * Button ids 1 and 2 link each IOSDialogButton to a branch of the listener below. Any other id
     * only dismisses the dialog.
     */
    private void callNewDialog(String navigationFrom) {
        List<IOSDialogButton> buttons = new ArrayList<>();
        buttons.add(new IOSDialogButton(1, getResources().getString(R.string.join_now), true, 1));
        buttons.add(new IOSDialogButton(2, getResources().getString(R.string.continue_guest)));

        FAAnalytics.screenNameTrack((Activity) getContext(), "sign_in_join_now_skip_for_now_pop_up", (((Activity) getContext()).getClass()));
        new IOSDialog.Builder(requireActivity()).title(R.string.dont_not).message(R.string.sign_up_now_to).multiOptions(true).multiOptionsListeners((dialog, buttonModel) -> {
            dialog.dismiss();
            if (buttonModel.getId() == 1) {
                try {
                    FAAnalytics.onAuthenticationEvent(getContext(), "sign_in_join_now_skip_for_now_pop_up", "join_now", "Join Now", "Tap");

                    PreferenceManager.IS_GUEST_USER.setBooleanValue(getContext(), false);
                    SignUpFragmentNew signUpFragment = new SignUpFragmentNew();
                    Bundle bundle = new Bundle();
                    // The "GuestUser" extra lets the sign-up fragment tell it was opened from this
                    // pop-up rather than from the Join Now button.
                    bundle.putString("GuestUser", "guestpopup");
                    bundle.putString(navigationFrom, strNavigationFrom);
                    signUpFragment.setArguments(bundle);
                    getFragmentManager().beginTransaction().replace(R.id.content_frame, signUpFragment, "SignUp").addToBackStack(null).commit();
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }
            } else if (buttonModel.getId() == 2) {
                try {
                    FAAnalytics.onAuthenticationEvent(getContext(), "sign_in_join_now_skip_for_now_pop_up", "continue_as_guest", "Continue As Guest", "Tap");

                    PreferenceManager.IS_GUEST_USER.setBooleanValue(getContext(), true);
                    // A non-null fromScreen means this screen was pushed over another one, so
                    // popping returns there. Otherwise the launch activity is started and this
                    // activity finished, so Back does not come back here.
                    if (fromScreen != null) {
                        getFragmentManager().popBackStack();
                    } else {
                        startActivity(new Intent(getContext(), ValvolineLaunchActivity.class));
                        requireActivity().finish();
                    }

                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }
            }
        }).iosDialogButtonList(buttons).build().show();

    }

}
