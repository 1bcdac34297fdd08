/*
 * Full-screen list of a store's services, added over ServicesFragment when its View All row is
 * tapped. It makes no network call. The list comes from the JSON that ServicesFragment saved under
 * SERVICES_LIST, and the address header comes from the cached store record. A null parse result
 * swaps the list for the maintenance message and logs an error event.
 */
package com.mobile.vioc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.adapter.ServiceAdapter;
import com.mobile.vioc.ui.model.Content;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class ServicesFullFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_services_fullscreen, container, false);
        RelativeLayout rlBack = view.findViewById(R.id.rl_back);
        TextView mTextAddress = view.findViewById(R.id.txt_address);
        RecyclerView mRecyclerServicesFull = view.findViewById(R.id.recycler_services_full);
        TextView mTextMaintenance = view.findViewById(R.id.txt_maintenance_full);

        // Tracked in onCreateView, so each new view creation counts as a screen view.
        FAAnalytics.screenNameTrack(getActivity(), "store_services_full_screen",
                requireActivity().getClass());

        // Removes whichever fragment currently sits in the nav host container. This is this
        // fragment when it was added by ServicesFragment's View All row.
        rlBack.setOnClickListener(v -> {
            FAAnalytics.onAuthenticationEvent(getContext(), "store_services_full_screen",
                    "back",
                    "Back",
                    "Tap");
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();

            Fragment topFragment = fragmentManager.findFragmentById(R.id.nav_host_fragment_activity_valvoline_launch);

            fragmentManager.beginTransaction()
                    .remove(topFragment)
                    .commitAllowingStateLoss();
        });

        String servicesStrings = PreferenceManager.SERVICES_LIST.getStringValue(getContext());
        Gson gson = new Gson();
        // Parsing into a raw ArrayList turns a JSON string array into a list of strings. A blank
        // stored value gives null, which the check below handles.
        List<String> servicesList = gson.fromJson(servicesStrings, ArrayList.class);

        String storeInfoResponse = PreferenceManager.STORE_INFO_RESPONSE.getStringValue(getContext());
        Content contentValues = CommonUtils.convertJsonToClass(storeInfoResponse, Content.class);

        mTextAddress.setText(String.format("%s\n%s, %s %s", contentValues.getAddress().getLine1(),
                contentValues.getAddress().getCity(),
                contentValues.getAddress().getState(),
                contentValues.getAddress().getZip()));

        LinearLayoutManager gridLayout = new LinearLayoutManager(getContext());
        gridLayout.setOrientation(RecyclerView.VERTICAL);
        mRecyclerServicesFull.setLayoutManager(gridLayout);
        // Null means no list was saved or ServicesFragment blanked it after a failed reply.
        if (servicesList != null) {
            ServiceAdapter storeServicesList = new ServiceAdapter(getContext(), servicesList);
            mRecyclerServicesFull.setAdapter(storeServicesList);
        } else {
            mRecyclerServicesFull.setVisibility(View.GONE);
            mTextMaintenance.setVisibility(View.VISIBLE);
            FAAnalytics.onAuthenticationEvent(getContext(), "store_services_full_screen",
                    "error_state",
                    "Store Services Temporarily Unavailable",
                    "Error State");
        }

        return view;
    }
}
