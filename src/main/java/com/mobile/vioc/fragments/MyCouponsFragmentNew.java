/*
 * Shows the coupons stored on the device in a vertical list. For guests it also shows a sign-up
 * and log-in prompt that opens LoginActivity. onCreateView shows the shared loading overlay and
 * then calls coupon_status, which fills the list from CommonUtils.getMyCoupons and hides the
 * overlay, all within the same call. Tapping a coupon comes back through onDataReceived, which
 * adds a CouponDetailsFragment over the launch activity's host container. The overlay and the
 * stored coupon text are reached through mValvolineLaunchActivity, which comes from CoreFragment.
 */
package com.mobile.vioc.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.vioc.LoginActivity;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.adapter.OfferCouponsAdapter;
import com.mobile.vioc.ui.model.CouponStatus;
import com.mobile.vioc.ui.model.Offers;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.Constants;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;
import com.urbanairship.UAirship;

import java.util.List;

public class MyCouponsFragmentNew extends CoreFragment implements
		View.OnClickListener, OfferCouponsAdapter.DataReceiveCallback {

	private static final String TAG = "MyCouponsFragmentNew";
	private View fragmentView;
	private TextView mCouponsPageTitle;
	private TextView mTxtNoCoupons;
	private RecyclerView mRecyclerCoupons;
	private RelativeLayout mGuestUserLayout;
	private LinearLayout mLinearLayoutForOnlyCoupon;
	/**
	 * Declared but not assigned in this class.
	 */
	private CouponStatus couponStatus;
	String currentVersion;
	/**
	 * The three location callbacks required by CoreFragment have empty bodies, so location changes
	 * have no effect on this screen.
	 */
	@Override
	public void locationServicesON() {
	}

	@Override
	public void locationServicesOFF() {

	}

	@Override
	public void locationUpdate(Location location) {

	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		TextView joinNow;
		TextView loginNow;
		try {
			fragmentView = inflater.inflate(R.layout.fragment_my_coupons_new,
					container, false);
			try {
				currentVersion = requireActivity().getPackageManager()
						.getPackageInfo(requireActivity().getPackageName(), 0).versionName;
				// The version is read only to be written to the log; both screen names below are
				// sent to UAirship analytics.
				Log.e("Current Version", "::" + currentVersion);
				UAirship.shared().getAnalytics().trackScreen("MyCouponsHamburger");
				Log.i("UA_TRACK","Tracked 1 -MyCouponsHamburger => "+this.getClass().getSimpleName());
			} catch (PackageManager.NameNotFoundException e) {
				Log.e(TAG,e.getMessage());
			}
			UAirship.shared().getAnalytics().trackScreen("coupons_screen");
			mCouponsPageTitle = (TextView) fragmentView.findViewById(R.id.lbl_my_coupons_page_title);
			mTxtNoCoupons = (TextView) fragmentView.findViewById(R.id.txt_noMyCoupons);
			mGuestUserLayout = (RelativeLayout) fragmentView.findViewById(R.id.guest_user);
			mLinearLayoutForOnlyCoupon = (LinearLayout) fragmentView.findViewById(R.id.onlyForCouponsLayout);
			joinNow = (TextView) fragmentView.findViewById(R.id.sign_up);
			loginNow = (TextView) fragmentView.findViewById(R.id.log_in);
			TextView signUpStringFirst = (TextView) fragmentView.findViewById(R.id.signup_1);
			TextView signUpStringSecond = (TextView) fragmentView.findViewById(R.id.signup_2);
			TextView signUpStringThird = (TextView) fragmentView.findViewById(R.id.signup_3);

			joinNow.setOnClickListener(this);
			loginNow.setOnClickListener(this);
			CommonUtils.signUpFormatText(getContext(), signUpStringFirst, signUpStringSecond, signUpStringThird);

			mRecyclerCoupons = (RecyclerView) fragmentView.findViewById(R.id.recycler_mycoupons);
			LinearLayoutManager linear_layout_manager = new LinearLayoutManager(getContext());
			linear_layout_manager.setOrientation(RecyclerView.VERTICAL);
			mRecyclerCoupons.setLayoutManager(linear_layout_manager);

			// The overlay is shown before coupon_status runs; because loading happens in the same
			// call, the overlay is hidden again before the view is returned.
			showLoadingProgressDialog();

			coupon_status();
		} catch (Exception e) {
			LOG.e(TAG, "Error: ", e);

		}
		return fragmentView;
	}

	@Override
	public void onResume() {
		super.onResume();
		hideKeyboard();
		// Reads the guest flag from the Constants singleton, whereas loadCoupons reads it from
		// PreferenceManager, so the two can differ.
		if (Constants.getInstance().isGuestUser()){
			mGuestUserLayout.setVisibility(View.GONE);
		}
	}

	public void showLoadingProgressDialog() {
		// The overlay lives in mValvolineLaunchActivity's layout, not in this fragment's view, and
		// is only switched to VISIBLE when it is not already showing.
		if (mValvolineLaunchActivity.findViewById(R.id.custom_loading_layout).getVisibility() != View.VISIBLE) {
			mValvolineLaunchActivity.findViewById(R.id.custom_loading_layout).setVisibility(View.VISIBLE);
		}
	}

	public void dismissProgressDialog() {
		// Only a NullPointerException is caught, which covers a missing activity or a missing
		// overlay view.
		try {
			if (mValvolineLaunchActivity.findViewById(R.id.custom_loading_layout).getVisibility() == View.VISIBLE) {
				mValvolineLaunchActivity.findViewById(R.id.custom_loading_layout).setVisibility(View.GONE);
			}
		} catch (NullPointerException e) {
			LOG.e(TAG, "Error: ", e);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.sign_up) {
			try {
				Intent signUp = new Intent(getActivity(), LoginActivity.class);
				// LoginActivity reads "navigateTo" to choose the sign-up or the log-in screen, and
				// "screenFrom" to know it was opened from coupons.
				signUp.putExtra("navigateTo", "signup");
				signUp.putExtra("screenFrom", "myCoupons");
				requireActivity().startActivity(signUp);
				FAAnalytics.onAuthenticationEvent(getContext(), "coupons_screen", "join_now", "Join Now", "Tap");
			} catch (Exception e) {
				LOG.e(TAG, "Error: ", e);
			}
		} else if (v.getId() == R.id.log_in) {
			try {
				Intent login = new Intent(getActivity(), LoginActivity.class);
				login.putExtra("navigateTo", "login");
				login.putExtra("screenFrom", "myCoupons");
				requireActivity().startActivity(login);
				FAAnalytics.onAuthenticationEvent(getContext(), "coupons_screen", "sign_in", "Sign In", "Tap");
			} catch (Exception e) {
				LOG.e(TAG, "Error: ", e);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Guests also see the sign-up prompt and, when there are no coupons, the layout kept for that
	 * case. Signed-in users only get either the list or the no-coupons text. In both cases an
	 * analytics event is sent if the MY_COUPONS_API_FAIL flag is set.
	 */
	public void loadCoupons() {

		if (PreferenceManager.IS_GUEST_USER.getBooleanValue(getContext())) {

			mCouponsPageTitle.setVisibility(View.VISIBLE);
			mGuestUserLayout.setVisibility(View.VISIBLE);
			List<Offers> offers = CommonUtils.getMyCoupons(getContext());
			if (!offers.isEmpty()) {
				mCouponsPageTitle.setVisibility(View.VISIBLE);
				setCouponsDate(offers);
				mLinearLayoutForOnlyCoupon.setVisibility(View.GONE);

			} else {
				mLinearLayoutForOnlyCoupon.setVisibility(View.VISIBLE);
				setNoCouponsText();
			}
		} else {
			mCouponsPageTitle.setVisibility(View.VISIBLE);
			List<Offers> offers = CommonUtils.getMyCoupons(getContext());

			if (!offers.isEmpty()) {
				setCouponsDate(offers);
			} else {
				setNoCouponsText();
			}

		}
		if (PreferenceManager.MY_COUPONS_API_FAIL.getBooleanValue(getContext())) {

			FAAnalytics.onAuthenticationEvent(getContext(), "coupons_screen", "api_fail_state_discount_offer_info", "API Failure", "API Failure");
		}

	}

	/**
	 * When the stored MY_COUPONS text contains "temporarily", the label keeps its existing text
	 * and only the error-state event is sent. Otherwise the "no coupons" string is shown.
	 */
	private void setNoCouponsText() {
		mTxtNoCoupons.setVisibility(View.VISIBLE);
		mRecyclerCoupons.setVisibility(View.GONE);

		if (!PreferenceManager.MY_COUPONS.getStringValue(mValvolineLaunchActivity).contains("temporarily")) {
			mTxtNoCoupons.setText(getResources().getString(R.string.no_coupons_avail));
			FAAnalytics.onAuthenticationEvent(getContext(), "coupons_screen", "default_state", "No Coupons Available", "Default State");
		} else {
			FAAnalytics.onAuthenticationEvent(getContext(), "coupons_screen", "error_state", "Coupons Temporarily Unavailable", "Error State");

		}
	}

	private void setCouponsDate(final List<Offers> offers) {
		mTxtNoCoupons.setVisibility(View.GONE);
		mRecyclerCoupons.setVisibility(View.VISIBLE);

		// Handler() is tied to the calling thread's looper, so the adapter is set on a later pass
		// of that loop rather than right away. The success event below is therefore sent before
		// the list is filled.
		Handler handler = new Handler();
		handler.post(() -> {
			// Passing this fragment as the callback is how taps on a coupon reach onDataReceived.
			OfferCouponsAdapter ptm = new OfferCouponsAdapter(getActivity(), offers, "Coupons", null, MyCouponsFragmentNew.this, "screenName");
			mRecyclerCoupons.setAdapter(ptm);
		});
		FAAnalytics.onAuthenticationEvent(getContext(), "coupons_screen", "success_state", "Coupons Display", "Success State");

	}

	/**
	 * Loads the coupons and hides the overlay in the same call.
	 */
	void coupon_status(){
		loadCoupons();
		dismissProgressDialog();
	}

	/**
	 * A null bundle is ignored. The details screen is added rather than replaced, so the coupon
	 * list stays underneath, and Back removes the details through the back-stack entry named TAG.
	 */
	@Override
	public void onDataReceived(Bundle bundle) {
		if (bundle != null) {
			CouponDetailsFragment fragment = new CouponDetailsFragment();
			fragment.setArguments(bundle);
			requireActivity().getSupportFragmentManager().beginTransaction()
					.add(R.id.nav_host_fragment_activity_valvoline_launch, fragment, null)
					.addToBackStack(TAG).commitAllowingStateLoss();
		}
	}

	private void hideKeyboard() {
		// getView() is null before onCreateView or after onDestroyView; in that case the keyboard
		// is left unchanged.
		View view = getView();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}
}
