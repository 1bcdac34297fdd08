/*
 * Shows the services a store offers. onCreateView reads the cached store record from preferences
 * and asks ViocStoreInfoService for that store's services using the record's code, and
 * serviceCallBack fills the list when the reply arrives. The callback keeps only names found in
 * dataArray and adds Fleet Services. It then drops duplicates and sorts the names with
 * Full-Service Oil Change forced first, and saves the result as JSON under SERVICES_LIST.
 * ServicesFullFragment, opened from the View All row, reads that saved list. On an empty or
 * non-200 reply the saved list is blanked and a maintenance message replaces the list.
 */
package com.mobile.vioc.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.vioc.R;
import com.mobile.vioc.common.callbacks.RetrofitCallBack;
import com.mobile.vioc.network.services.ViocStoreInfoService;
import com.mobile.vioc.ui.adapter.ServiceAdapter;
import com.mobile.vioc.ui.model.Content;
import com.mobile.vioc.ui.model.ContentService;
import com.mobile.vioc.ui.model.ServiceResponse;
import com.mobile.vioc.ui.model.ServicesOffered;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ServicesFragment extends Fragment {

    private static final String TAG = ServicesFragment.class.getSimpleName();
    RecyclerView mRecyclerServices;
    TextView mTextMaintenance;
    /**
     * Kept as its own field so the callback can take this name out before sorting and put it back
     * at index 0.
     */
    String fullService = "Full-Service Oil Change";

    /**
     * Names the screen may show; a name from the server passes only on an exact equals match, so
     * spelling and case must agree.
     */
    ArrayList<String> dataArray = new ArrayList<>(Arrays.asList(fullService,
            "Air Conditioning",
            "Air Filters",
            "Battery Replacement",
            "Differential Service",
            "Electric Vehicle Services",
            "Fleet Services",
            "Fuel System Cleaning",
            "Light Bulb Replacement",
            "Radiator Service",
            "Serpentine Belt Replacement",
            "State Inspections",
            "Tire Rotation",
            "Transmission Service",
            "Wiper Blade Replacement"));


    public static ServicesFragment newInstance() {
        return new ServicesFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_services, container, false);
        RelativeLayout rlViewAll = view.findViewById(R.id.rl_viewAll);

        mRecyclerServices = view.findViewById(R.id.recycler_services);
        TextView txtCustomerRatingDesc = view.findViewById(R.id.txt_customer_rating_desc);
        Typeface typeFaceForPText = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/OpenSans-Italic.ttf");
        txtCustomerRatingDesc.setTypeface(typeFaceForPText);

        mTextMaintenance = view.findViewById(R.id.txt_maintenance);
        Typeface typeFaceForPTextRegular = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/OpenSans-Regular.ttf");
        mTextMaintenance.setTypeface(typeFaceForPTextRegular);

        // The store record is a JSON string held in preferences; its code picks which store's
        // services are requested below.
        String storeInfoResponse = PreferenceManager.STORE_INFO_RESPONSE.getStringValue(getContext());
        Content contentValues = CommonUtils.convertJsonToClass(storeInfoResponse, Content.class);

        // Logs the tap, then adds ServicesFullFragment over the nav host container. add keeps this
        // fragment's view underneath, and the back-stack entry lets Back return here.
        // commitAllowingStateLoss lets the commit run even after state has been saved, at the cost
        // that it may be lost on restore.
        rlViewAll.setOnClickListener(v -> {
            FAAnalytics.onAuthenticationEvent(getContext(), "store_services_screen",
                    "store_details",
                    "View All Services",
                    "Tap");
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.nav_host_fragment_activity_valvoline_launch, ServicesFullFragment.class, null)
                    .addToBackStack(ServicesFullFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        });

        LinearLayoutManager gridLayout = new LinearLayoutManager(getContext());
        gridLayout.setOrientation(RecyclerView.VERTICAL);
        mRecyclerServices.setLayoutManager(gridLayout);
        // Any exception while starting the request is only logged, and then neither the list nor
        // the maintenance text is changed.
        try {
            ViocStoreInfoService.getInstance().getServicesByCode(getContext(),
                    contentValues.getCode(), serviceCallBack);
        } catch (Exception e) {
            LOG.e(TAG, e.getMessage());
        }

        return view;
    }

    /**
     * Built as a field initialiser, so it already exists when onCreateView passes it to the
     * request.
     */
    private final RetrofitCallBack<ServiceResponse> serviceCallBack = new RetrofitCallBack<ServiceResponse>() {
        @Override
        public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
            // Only a 200 with a body holding at least one content entry counts as success. Any
            // other response clears the cached list and shows the maintenance message.
            if (response.code() == 200 && response.body() != null
                    && !response.body().getContent().isEmpty()) {
                // Example: the server sends Tire Rotation, Air Filters, Tire Rotation and Oil
                // Disposal. The filter keeps Tire Rotation, Air Filters and Tire Rotation, and
                // Fleet Services is added. The set drops the second Tire Rotation, and sorting
                // gives Air Filters, Fleet Services, Tire Rotation. Full-Service Oil Change then
                // goes in front, even though the server did not list it.
                List<String> service = new ArrayList<>();
                // Only the first content entry is read, and it is cast to ContentService.
                List<ServicesOffered> servicesOfferedList = ((ContentService) response.body().getContent().get(0)).getServicesOffered();
                for (ServicesOffered servicesOffered : servicesOfferedList) {
                    if (dataArray.contains(servicesOffered.getCustomerDisplayName())) {
                        service.add(servicesOffered.getCustomerDisplayName());
                    }
                }
                // Added whatever the server returned, before de-duplication, so it appears once
                // even if the server also listed it.
                service.add("Fleet Services");
                // The HashSet removes duplicates but loses order, which the sort below restores.
                service = new ArrayList<>(new HashSet<String>(service));
                // Removing and re-inserting at 0 keeps this entry first and present exactly once,
                // whatever its alphabetical place.
                service.remove(fullService);
                Collections.sort(service);
                service.add(0, fullService);
                // Saved as a JSON string array before the adapter is set; ServicesFullFragment
                // reads this value rather than calling the service again.
                PreferenceManager.SERVICES_LIST.setStringValue(getContext(), CommonUtils.convertClassToJson(service));
                ServiceAdapter storeServicesList = new ServiceAdapter(getContext(), service);
                mRecyclerServices.setAdapter(storeServicesList);
                mTextMaintenance.setVisibility(View.GONE);
                FAAnalytics.onAuthenticationEvent(getContext(), "store_services_screen",
                        "success_state",
                        "Store Services Information Displays",
                        "Success State");
            } else {
                // An empty string makes Gson return null in ServicesFullFragment, which then shows
                // its own maintenance message.
                PreferenceManager.SERVICES_LIST.setStringValue(getContext(), "");
                mRecyclerServices.setVisibility(View.GONE);
                mTextMaintenance.setVisibility(View.VISIBLE);
                FAAnalytics.onAuthenticationEvent(getContext(), "store_services_screen",
                        "error_state",
                        "Store Services Temporarily Unavailable",
                        "Error State");
            }
        }

        // SERVICES_LIST is not touched here, so it keeps whatever value was last saved.
        @Override
        public void onFailure(Call<ServiceResponse> call, Throwable t) {
            LOG.e(TAG, "Error: ", t.getMessage());
            CommonUtils.showRequestTimeOutServiceError(getContext());
            FAAnalytics.onAuthenticationEvent(getContext(), "store_services_screen",
                    "api_fail_state_store_service_info",
                    "API Failure",
                    "API Failure");
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        FAAnalytics.screenNameTrack(getActivity(), "store_services_screen", requireActivity().getClass());
    }

}
