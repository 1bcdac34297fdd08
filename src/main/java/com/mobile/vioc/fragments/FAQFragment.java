/*
 * Shows the FAQ entries read from the "FAQ" asset JSON in an expandable list, each entry's name as
 * a group title and its content as the child text, keeping one group expanded at a time. The
 * expand listener collapses the group that was open before and reports the tap, labelling it from
 * the fixed categories array by position rather than from the JSON title.
 */
package com.mobile.vioc.fragments;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.adapter.ExpandableListViewAdapter;
import com.mobile.vioc.ui.model.TextBaseModel;
import com.mobile.vioc.ui.model.TextMainContent;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.FAAnalytics;
import com.urbanairship.UAirship;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class FAQFragment extends Fragment {
    private static final String TAG = "FAQFragment";
    /**
     * Position of the currently expanded group, or -1 when none is open; the expand and collapse
     * listeners both read and reset it.
     */
    private int previousItem = -1;
    /**
     * Analytics labels indexed by group position; they line up with the JSON entries only while
     * both keep the same order, and positions past the array's end are reported with an empty
     * label.
     */
    String[] categories = {"How Does App Calculate Wait Time","Why Do Stores Not Show Wait Time","Why Was Store Wait Time Different",
    "How Do I Use Coupon At Store","How Do I Favorite A Store","How Do I Log In To App Automatically","What Services Do Stores Offer"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        try {
            Log.e("Current Version", "::" + requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
        FAAnalytics.screenNameTrack(requireActivity(), "faq_screen", requireActivity().getClass());
        UAirship.shared().getAnalytics().trackScreen("faq_screen");
        ExpandableListView expandableListViewFAQ = view.findViewById(R.id.expanded_faq);
        // If parsing yields null, both collections stay empty and the list shows no groups. Titles
        // double as map keys, so two entries with the same name keep only the later content.
        String json = CommonUtils.readJSONFromAsset(requireActivity(), "FAQ");
        TextBaseModel textBaseModel = CommonUtils.convertJsonToClass(json, TextBaseModel.class);
        List<String> listTitle = new ArrayList<>();
        HashMap<String, String> listChildData = new HashMap<>();
        if (textBaseModel != null) {
            for (int i = 0; i < textBaseModel.getMainContent().size(); i++) {
                listTitle.add(((TextMainContent) textBaseModel.getMainContent().get(i)).getName());
                listChildData.put(((TextMainContent) textBaseModel.getMainContent().get(i)).getName(), ((TextMainContent) textBaseModel.getMainContent().get(i)).getContent());
            }
        }
        ExpandableListViewAdapter expandableListAdapter = new ExpandableListViewAdapter(getContext(), listTitle, listChildData);
        expandableListViewFAQ.setAdapter(expandableListAdapter);
        expandableListViewFAQ.setOnGroupExpandListener(groupPosition -> {
            // Collapsing the old group fires the collapse listener, which resets previousItem to
            // -1 before the assignment below records the new position.
            if (groupPosition != previousItem)
                expandableListViewFAQ.collapseGroup(previousItem);
            previousItem = groupPosition;
            String strTitle = "";
            if (groupPosition >= 0 && groupPosition < categories.length) {
                strTitle = categories[groupPosition];
            }
            FAAnalytics.onAuthenticationEvent(getContext(), "faq_screen", "faq", strTitle, "Tap");
        });
        // Clearing the record on every collapse means re-expanding that same group later is
        // handled as a fresh expand.
        expandableListViewFAQ.setOnGroupCollapseListener(groupPosition -> {
            if (previousItem != -1) {
                previousItem = -1;
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
