/*
 * Shows a store's cached reviews as a vertical list and lets the user reorder them from a bottom
 * sheet. onCreateView parses the store details and review JSON kept in preferences, sorts the
 * reviews newest first and binds them to a ReviewAdapterNew. When the review string is empty it
 * shows the error text instead and attaches no sort listeners. Tapping the sort label or the arrow
 * flips the arrow and opens the sheet. Each sheet option re-sorts the one shared list in place,
 * installs a fresh adapter, relabels, reports an analytics event and flips the arrow again.
 */
package com.mobile.vioc.fragments;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.adapter.ReviewAdapterNew;
import com.mobile.vioc.ui.model.ReviewListModel;
import com.mobile.vioc.ui.model.ReviewsModel;
import com.mobile.vioc.ui.model.StoreInformation;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.FCMAnalytics;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ReviewsFragment extends Fragment implements View.OnClickListener {


	/**
	 * Root view returned by onCreateView; if inflation itself throws, it stays null and null is
	 * returned.
	 */
	private View fragmentView;
	private ImageView mImgDropDown;
	private TextView mTextSortBy, mTextErrorMsg;
	private RecyclerView mRecyclerReviews;
	private ReviewAdapterNew mReviewAdapter;
	/**
	 * Holds the most recently opened sheet, which the option listeners dismiss.
	 */
	private BottomSheetDialog mBottomDialogNotificationAction;
	/**
	 * Parsed store details; sendAnalytics reads only its first result.
	 */
	private StoreInformation storeInformation;
	/**
	 * Filled from the package's versionName in onCreateView; stays null if that lookup fails.
	 */
	String currentVersion;
	/**
	 * The single review list that the initial sort and every sheet option sort in place; it is set
	 * only when a cached review string exists.
	 */
	private List<ReviewsModel> mReviewListRecent;

	/**
	 * Takes no arguments because the fragment reads all of its data from preferences in
	 * onCreateView.
	 */
	public static ReviewsFragment newInstance() {
		ReviewsFragment fragment = new ReviewsFragment();
		return fragment;
	}

	public ReviewsFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Any exception during setup is only logged, so the view is still returned with whatever
		// was bound before the failure.
		try {
			fragmentView = inflater.inflate(R.layout.fragment_reviews, container, false);

			mImgDropDown = fragmentView.findViewById(R.id.img_review_drop);
			mTextSortBy = fragmentView.findViewById(R.id.txt_sortby);
			mTextErrorMsg = fragmentView.findViewById(R.id.txt_review_error_msg);
			try {
				// A failed lookup is logged and does not stop the rest of the setup.
				currentVersion = requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				Log.e("ContentValues", e.getMessage());
			}

			storeInformation = CommonUtils.convertJsonToClass(PreferenceManager.STORE_DETAILS_RESPONSE.getStringValue(getContext()), StoreInformation.class);

			mRecyclerReviews = fragmentView.findViewById(R.id.recycler_reviews);

			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
			linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
			mRecyclerReviews.setLayoutManager(linearLayoutManager);

			String storeReviewResponse = PreferenceManager.STORE_REVIEW_RESPONSE.getStringValue(getContext());
			ReviewListModel reviewListModel = CommonUtils.convertJsonToClass(storeReviewResponse, ReviewListModel.class);

			// Emptiness is judged on the raw preference string, not on the parsed model; an empty
			// string means no cached reviews.
			if (Objects.equals(storeReviewResponse, "")) {
				mTextErrorMsg.setVisibility(View.VISIBLE);
				mRecyclerReviews.setVisibility(View.GONE);
			} else {
				mReviewListRecent = reviewListModel.getReviewsModels();
				mTextErrorMsg.setVisibility(View.GONE);
				mRecyclerReviews.setVisibility(View.VISIBLE);

				// Sorts descending by text: for survey dates A and B with A textually before B,
				// the comparator returns B.compareTo(A) > 0, so B is placed first.
				Collections.sort(mReviewListRecent,
						(storeDetailsModel, t1) -> t1.getSurveyDate().compareToIgnoreCase(storeDetailsModel.getSurveyDate()));

				mReviewAdapter = new ReviewAdapterNew(getContext(), mReviewListRecent);
				mRecyclerReviews.setAdapter(mReviewAdapter);

				// Listeners are attached only on this branch, so the sort sheet can open only
				// after mReviewListRecent has been set.
				mImgDropDown.setOnClickListener(this);
				mTextSortBy.setOnClickListener(this);
			}

		} catch (Exception e) {
			LOG.e("ContentValues", "Error: ", e);
		}
		return fragmentView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.txt_sortby:
			case R.id.img_review_drop:
				// Adds 180 degrees to flip the arrow; every sheet option adds another 180, so
				// after a choice the arrow has turned 360 degrees back to its start.
				mImgDropDown.setRotation(mImgDropDown.getRotation() + 180);
				showDialogNotificationAction();
				break;
		}
	}

	private void showDialogNotificationAction() {
		try {
			// Inflated without a parent because the BottomSheetDialog supplies the container when
			// setContentView is called.
			@SuppressLint("InflateParams")
			View view = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.dialog_bottom_reviews, null);

			// A new dialog is built on every open; the field is overwritten so the lambdas below
			// dismiss this one.
			mBottomDialogNotificationAction = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialogTheme);
			mBottomDialogNotificationAction.setContentView(view);
			mBottomDialogNotificationAction.show();
			mBottomDialogNotificationAction.setCanceledOnTouchOutside(false);

			LinearLayout mostRecentLayout = view.findViewById(R.id.ll_most_recent);
			LinearLayout leastFavLayout = view.findViewById(R.id.ll_least_fav);
			LinearLayout mostFavLayout = view.findViewById(R.id.ll_most_fav);
			LinearLayout cancelLayout = view.findViewById(R.id.ll_cancel);

			// Hide the option that is currently selected
			String textSortBy = mTextSortBy.getText().toString();
			// Label text decides which option is hidden: "Recent" hides Most Recent, "Least" hides
			// Least Favorable, and any other text, including "Sort by Most Favorable", hides Most
			// Favorable.
			if (textSortBy.contains("Recent"))
				mostRecentLayout.setVisibility(View.GONE);
			else if (textSortBy.contains("Least"))
				leastFavLayout.setVisibility(View.GONE);
			else
				mostFavLayout.setVisibility(View.GONE);

			mostRecentLayout.setOnClickListener(v -> {
				mTextSortBy.setText("Sort by Most Recent");
				sendAnalytics("Most Recent");
				// Uses the same descending survey-date comparator as onCreateView.
				Collections.sort(mReviewListRecent,
						(storeDetailsModel, t1) -> t1.getSurveyDate().compareToIgnoreCase(storeDetailsModel.getSurveyDate()));

				// Replaces the adapter with a new one over the re-sorted list rather than
				// notifying the old one.
				mReviewAdapter = new ReviewAdapterNew(getContext(), mReviewListRecent);
				mRecyclerReviews.setAdapter(mReviewAdapter);
				mImgDropDown.setRotation(mImgDropDown.getRotation() + 180);
				mBottomDialogNotificationAction.dismiss();
			});

			leastFavLayout.setOnClickListener(v -> {
				mTextSortBy.setText("Sort by Least Favorable");
				sendAnalytics("Least Favorable");

				// Ascending by rating text compared case-insensitively: "2" comes before "5"
				// because '2' < '5'. The comparison is on characters, not numeric values.
				Collections.sort(mReviewListRecent,
						(storeDetailsModel, t1) -> storeDetailsModel.getRating().compareToIgnoreCase(t1.getRating()));

				mReviewAdapter = new ReviewAdapterNew(getContext(), mReviewListRecent);
				mRecyclerReviews.setAdapter(mReviewAdapter);
				mImgDropDown.setRotation(mImgDropDown.getRotation() + 180);
				mBottomDialogNotificationAction.dismiss();
			});

			mostFavLayout.setOnClickListener(v -> {
				mTextSortBy.setText("Sort by Most Favorable");
				sendAnalytics("Most Favorable");

				// Reverses the arguments of the Least Favorable comparator, so the highest rating
				// text comes first.
				Collections.sort(mReviewListRecent,
						(storeDetailsModel, t1) -> t1.getRating().compareToIgnoreCase(storeDetailsModel.getRating()));

				mReviewAdapter = new ReviewAdapterNew(getContext(), mReviewListRecent);
				mRecyclerReviews.setAdapter(mReviewAdapter);
				mImgDropDown.setRotation(mImgDropDown.getRotation() + 180);
				mBottomDialogNotificationAction.dismiss();
			});

			cancelLayout.setOnClickListener(v -> {
				// Cancel still reports an event, but it leaves the label and the order unchanged.
				sendAnalytics("Cancel");
				mImgDropDown.setRotation(mImgDropDown.getRotation() + 180);
				mBottomDialogNotificationAction.dismiss();
			});
		} catch (Exception e) {
			LOG.e("ContentValues", "Error: ", e);
		}
	}

	/**
	 * Reports the chosen sort label together with the first store result's name, city, state,
	 * franchise, number, zip and address. It needs storeInformation to hold at least one result.
	 */
	private void sendAnalytics(String sort) {
		FCMAnalytics.buttonSelectEvent(getContext(), "StoreDetails", "vStrrevsortEvent",
				"Reviews", storeInformation.getResults().get(0).getName(),
				storeInformation.getResults().get(0).getCity(),
				storeInformation.getResults().get(0).getState(),
				storeInformation.getResults().get(0).getFranchiseName(),
				storeInformation.getResults().get(0).getStoreNumber(),
				storeInformation.getResults().get(0).getZip(),
				sort, storeInformation.getResults().get(0).getAddress());
	}

}
