/*
 * Shows a loading dialog whose header and version texts are shown or hidden by a screen name
 * passed in the fragment arguments.
 */
package com.mobile.vioc.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.mobile.vioc.R;

public class LoadingFragment extends DialogFragment {
    private static final String TAG = "LoadingFragment";
    private View view;

    /**
     * Returns a fragment with no arguments, so switchScreen keeps the layout's default visibility
     * unless the caller sets arguments first.
     */
    public static LoadingFragment newInstance() {

        return new LoadingFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        try {
            // view is assigned before switchScreen runs, so if that step throws, the catch logs
            // the error and the inflated view is still returned.
            view = inflater.inflate(R.layout.fragment_loading, container,
                    false);
            switchScreen(getArguments());
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
        return view;
    }

    private void switchScreen(Bundle bundle) {
        if (bundle != null) {
            final String keys = bundle
                    .getString(CommonUtils.ScreenName.BUNDLEKEY
                            .toString());

            // A missing screen-name entry leaves keys null and this call throws, which lands in
            // the catch in onCreateView; the match ignores case.
            if (keys.equalsIgnoreCase(CommonUtils.ScreenName.LOGIN.toString())) {

                view.findViewById(R.id.txt_header).setVisibility(View.VISIBLE);
                view.findViewById(R.id.txt_version).setVisibility(View.GONE);

            } else if (keys.equalsIgnoreCase(CommonUtils.ScreenName.SIGNUP
                    .toString())) {
                view.findViewById(R.id.txt_version)
                        .setVisibility(View.VISIBLE);
                view.findViewById(R.id.txt_header).setVisibility(View.GONE);
            }
            else {
                view.findViewById(R.id.txt_header).setVisibility(View.GONE);
                view.findViewById(R.id.txt_version).setVisibility(View.GONE);
            }
        }
    }

}
