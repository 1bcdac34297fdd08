/*
 * Shows a store's coupons using store and coupon JSON already saved in preferences; nothing is
 * fetched here. onCreateView inflates the layout and wires the sign-up and sign-in links to
 * LoginActivity. It then parses the cached responses and either attaches a
 * StoreOfferCouponsAdapter or shows a message saying why no coupons are listed. The adapter calls
 * back through two interfaces: refreshStoreCoupons asks the visible StoreDetailsFragment to
 * rebuild its adapter, and onDataReceivedStoreCoupons stacks a CouponDetailsFragment on top. Every
 * analytics call made here uses the same "store_coupons_screen" name.
 */
package com.mobile.vioc.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.vioc.LoginActivity;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.adapter.StoreOfferCouponsAdapter;
import com.mobile.vioc.ui.model.Content;
import com.mobile.vioc.ui.model.CouponStatus;
import com.mobile.vioc.ui.model.Offers;
import com.mobile.vioc.ui.model.StoreCouponsResponse;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.Constants;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class CouponsFragment extends Fragment implements StoreOfferCouponsAdapter.OnItemCallback, StoreOfferCouponsAdapter.DataReceiveCallback {
    private static final String TAG = "CouponsFragment";
    /**
     * Sent as the origin screen twice before LoginActivity opens: to Constants.setScreen and as
     * the "screenFrom" extra.
     */
    private String storeName = "StoreDetails";
    private View fragmentView;
    private TextView mTxtCoupons;
    /**
     * Parsed from the cached store-info JSON on each onCreateView and handed to the adapter.
     */
    private Content storeInformation;
    private LinearLayout llCoupons;
    private CouponStatus couponStatus;
    public static CouponsFragment newInstance() {
        return new CouponsFragment();
    }
    /**
     * A separate list holding the same offers as the parsed list, rebuilt empty on each
     * onCreateView and passed to the adapter as its second list.
     */
    private List<Offers> totalStoreList;
    /**
     * Passed to the adapter as the screen name for coupon views opened from this list.
     */
    private String viewScreenName = "detail_view_coupons";
    @SuppressLint({"MissingInflatedId", "SetTextI18n"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any exception below is logged and the method still returns fragmentView: null if
        // inflation threw, or a partly set-up view if a later step threw.
        try {

            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            fragmentView = inflater.inflate(R.layout.fragment_valvoline_coupons, container, false);

            FAAnalytics.screenNameTrack(getActivity(),
                    "store_coupons_screen",requireActivity().getClass());

            mTxtCoupons = fragmentView.findViewById(R.id.txt_noCouponsOffers);

            mTxtCoupons.setTypeface(Typeface.createFromAsset(getContext().
                    getAssets(), "fonts/OpenSans-Regular.ttf"));

            TextView txt_myCoupons = fragmentView.findViewById(R.id.txt_myCoupons);
            llCoupons = fragmentView.findViewById(R.id.ll_coupons);

            RelativeLayout guestUser = fragmentView.findViewById(R.id.guest_user);
            TextView sign_up = fragmentView.findViewById(R.id.sign_up);
            TextView log_it = fragmentView.findViewById(R.id.log_in);

            TextView signup_1 = fragmentView.findViewById(R.id.signup_1);
            TextView signup_2 = fragmentView.findViewById(R.id.signup_2);
            TextView signup_3 = fragmentView.findViewById(R.id.signup_3);

            CommonUtils.signUpFormatText(getContext(), signup_1, signup_2, signup_3);

            // Records the origin screen before launching, so it is set by the time LoginActivity
            // starts; its own try/catch means a failing tap is only logged.
            sign_up.setOnClickListener(view -> {
                try {
                    Constants.getInstance().setScreen(storeName);
                    FAAnalytics.onAuthenticationEvent(getContext(),
                            "store_coupons_screen",
                            "join_now",
                            "Join Now",
                            "Tap");
                    Intent signUpIntent = new Intent(getActivity(), LoginActivity.class);
                    signUpIntent.putExtra("navigateTo",
                            "signup");
                    signUpIntent.putExtra("screenFrom",
                            storeName);
                    requireActivity().startActivity(signUpIntent);
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }
            });

            // Same flow as the sign-up link, but with "login" as the navigateTo extra.
            log_it.setOnClickListener(view -> {
                try {
                    Constants.getInstance().setScreen(storeName);
                    FAAnalytics.onAuthenticationEvent(getContext(),
                            "store_coupons_screen",
                            "sign_in",
                            "Sign In",
                            "Tap");
                    Intent logInIntent = new Intent(getActivity(), LoginActivity.class);
                    logInIntent.putExtra("navigateTo",
                            "login");
                    logInIntent.putExtra("screenFrom",
                            storeName);
                    requireActivity().
                            startActivity(logInIntent);
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }
            });

            TextView customer_rating = fragmentView.findViewById(R.id.txt_customer_rating_desc);
            customer_rating.setTypeface(Typeface.createFromAsset(getContext().
                    getAssets(), "fonts/OpenSans-Italic.ttf"));

            RecyclerView storeOffersRecyclerView = fragmentView.findViewById(R.id.recyler_offer_coupons);
            @SuppressLint("UseRequireInsteadOfGet") LinearLayoutManager storeOfferLinearLayoutManager = new LinearLayoutManager(getContext());
            storeOfferLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            storeOffersRecyclerView.setLayoutManager(storeOfferLinearLayoutManager);

            // Both responses are read from preferences, so the list reflects whatever was last
            // stored there.
            String storeInfoResonse = PreferenceManager.STORE_INFO_RESPONSE.getStringValue(getContext());
            storeInformation = CommonUtils.convertJsonToClass(storeInfoResonse,
                    Content.class);

            String offersResponse = PreferenceManager.STORE_COUPONS_RESPONSE.getStringValue(getContext());
            StoreCouponsResponse offersObject = CommonUtils.convertJsonToClass(offersResponse, StoreCouponsResponse.class);
            // Receives both the parsed object and the raw string.
            List<Offers> storeOffersList = CommonUtils.getStoreOfferList(offersObject,offersResponse);


            RecyclerView myStoreOffersRecyclerView = fragmentView.findViewById(R.id.recyler_offer_mycoupons);
            @SuppressLint("UseRequireInsteadOfGet") LinearLayoutManager myStoreOfferLinearLayoutManager = new LinearLayoutManager(getContext());
            myStoreOfferLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            myStoreOffersRecyclerView.setLayoutManager(myStoreOfferLinearLayoutManager);
            CommonUtils.getOffersData(getContext());
            // Filled only when offers exist, so it stays empty in the no-coupons branch.
            totalStoreList = new ArrayList<>();
            if (storeOffersList!=null && !storeOffersList.isEmpty()){
                totalStoreList.addAll(storeOffersList);
            }

            // The adapter is attached only for a non-empty list; this fragment serves as both its
            // item callback and its data callback.
            if (storeOffersList != null && !storeOffersList.isEmpty()) {
                StoreOfferCouponsAdapter adapter = new StoreOfferCouponsAdapter(getContext(),
                        storeOffersList,
                        totalStoreList,
                        true,
                        storeInformation,viewScreenName,this,this);
                storeOffersRecyclerView.setAdapter(adapter);
                FAAnalytics.onAuthenticationEvent(getContext(),
                        "store_coupons_screen",
                        "success_state",
                        "Coupons Display",
                        "Success State");
            } else {
                // The raw response text decides the message. If it contains "temporarily
                // unavailable", that raw text is shown as it is; any other empty or unparsable
                // response, such as an empty offer list, shows the no_coupons_avail string.
                if(offersResponse.contains("temporarily unavailable")){
                    mTxtCoupons.setText(offersResponse);
                    FAAnalytics.onAuthenticationEvent(getContext(),
                            "store_coupons_screen",
                            "error_state",
                            "Coupons Temporarily Unavailable",
                            "Error State");
                }else{
                    mTxtCoupons.setText(getResources().getText(R.string.no_coupons_avail));
                    FAAnalytics.onAuthenticationEvent(getContext(),
                            "store_coupons_screen",
                            "default_state",
                            "No Coupons Available",
                            "Default State");
                }
                // The message view is made visible only in this branch; with offers, its state
                // comes from the layout.
                mTxtCoupons.setVisibility(View.VISIBLE);
            }
            // The "my coupons" heading is hidden in every case.
            txt_myCoupons.setVisibility(View.GONE);
            // The guest sign-up banner follows the stored guest flag each time the view is
            // created.
            if(PreferenceManager.IS_GUEST_USER.getBooleanValue(getContext())){
                guestUser.setVisibility(View.VISIBLE);
            }else{
                guestUser.setVisibility(View.GONE);
            }
            couponStatusApi();
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
        return fragmentView;
    }
    /**
     * Scans the activity's fragments in manager order and calls setAdapter on the first visible
     * StoreDetailsFragment before returning it. It returns null, with no side effect, if none is
     * visible. requireActivity throws if the fragment is detached.
     */
    public Fragment getVisibleFragment(){
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for(Fragment fragment : fragments){
            if(fragment != null && fragment.isVisible() && fragment instanceof StoreDetailsFragment) {
                ((StoreDetailsFragment) fragment).setAdapter();
                return fragment;
            }
        }
        return null;
    }

    /**
     * The adapter uses this to refresh its parent screen; the fragment found by getVisibleFragment
     * is not needed here, so its return value is dropped.
     */
    @Override
    public void refreshStoreCoupons() {
        getVisibleFragment();
    }

    @Override
    public void onDataReceivedStoreCoupons(Bundle bundle) {
        // A null bundle is ignored, so nothing opens.
        if(bundle!=null) {

            // add keeps this screen under the details screen, and the named back-stack entry lets
            // Back return to it. commitAllowingStateLoss commits even after state is saved, at the
            // cost of possibly losing the transaction if the activity is restored.
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.nav_host_fragment_activity_valvoline_launch, CouponDetailsFragment.class,
                            bundle)
                    .addToBackStack("CouponDetailsFragment")
                    .commitAllowingStateLoss();
        }
    }

    void couponStatusApi() {
    }
}
