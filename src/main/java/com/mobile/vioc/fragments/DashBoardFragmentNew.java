/*
 * Fetches stores on every resume and draws them as map markers once both the list and the map are
 * ready. getStores reads the stored point and either asks ViocStoreInfoService or goes straight to
 * an empty list. The callback passes its result to showStores, which keeps it in contentList,
 * toggles the no-results text and calls addMarkers. onMapReady calls addMarkers as well, so
 * whichever of the map and the answer arrives last draws the markers. binding is null outside the
 * view's lifetime.
 */
package com.mobile.vioc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mobile.vioc.R;
import com.mobile.vioc.common.callbacks.RetrofitCallBack;
import com.mobile.vioc.databinding.FragmentDashBoardNewBinding;
import com.mobile.vioc.network.services.ViocStoreInfoService;
import com.mobile.vioc.ui.model.Content;
import com.mobile.vioc.ui.model.StoreInfoResponse;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The Locations screen: the stores near the stored point (CURRENT_LATITUDE / CURRENT_LONGITUDE, which the
 * drawer's search and Use My Location set before they open it) on the map in its container, or the
 * no-results text where there are none. The list is cached as ARRAY_STORE_LIST_LOCATIONS for store details.
 */
public class DashBoardFragmentNew extends Fragment implements OnMapReadyCallback {

    private static final String TAG = DashBoardFragmentNew.class.getSimpleName();
    /**
     * Radius in miles and the most stores asked for, as the home screen asks.
     */
    private static final String RADIUS = "30";
    private static final String SIZE = "100";
    /**
     * The instance on screen, else null.
     */
    private static DashBoardFragmentNew instance;
    private FragmentDashBoardNewBinding binding;
    /**
     * Starts empty, so addMarkers draws nothing before the first answer arrives.
     */
    private List<Content> contentList = new ArrayList<>();
    /**
     * Null until onMapReady runs, and addMarkers does nothing while it is null.
     */
    private GoogleMap googleMap;
    private String city;
    private String state;

    public DashBoardFragmentNew() {
    }

    public static DashBoardFragmentNew getInstance() {
        return instance;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDashBoardNewBinding.inflate(inflater, container, false);
        Bundle bundle = getArguments();
        // The location field gets strAutoCompText only when the fragment was opened from the
        // drawer menu; from any other caller it stays as the layout left it.
        if (bundle != null && "drawerMenu".equals(bundle.getString("strCallFrom"))) {
            binding.autoCompleteTextViewLocation.setText(bundle.getString("strAutoCompText"));
        }
        // A fresh map fragment goes into RelativeLayout_map_location each time the view is
        // created, and getMapAsync later calls onMapReady on this fragment.
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getChildFragmentManager().beginTransaction().replace(R.id.RelativeLayout_map_location, mapFragment).commit();
        mapFragment.getMapAsync(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The instance is set before the fetch, so getInstance sees this fragment for as long as
        // it is resumed; the stores are fetched again on every resume.
        instance = this;
        getStores();
    }

    @Override
    public void onPause() {
        super.onPause();
        instance = null;
    }

    private void getStores() {
        String latitude = PreferenceManager.CURRENT_LATITUDE.getStringValue(getContext());
        String longitude = PreferenceManager.CURRENT_LONGITUDE.getStringValue(getContext());
        // Without a stored point no request is sent; the empty list shows the no-results text and
        // clears the map.
        if (latitude == null || latitude.isEmpty() || longitude == null || longitude.isEmpty()) {
            showStores(new ArrayList<>());
            return;
        }
        try {
            ViocStoreInfoService.getInstance().getStoreInfo(getContext(), latitude, longitude, RADIUS, SIZE, storeInfoCallBack);
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
    }

    private final RetrofitCallBack<StoreInfoResponse> storeInfoCallBack = new RetrofitCallBack<StoreInfoResponse>() {
        @Override
        public void onResponse(Call<StoreInfoResponse> call, Response<StoreInfoResponse> response) {
            List<Content> stores = new ArrayList<>();
            // Only a successful answer with a content list replaces the cache. Any other answer
            // shows no stores and leaves the cached list as it was.
            if (response.isSuccessful() && response.body() != null && response.body().getContent() != null) {
                stores = response.body().getContent();
                PreferenceManager.ARRAY_STORE_LIST_LOCATIONS.setStringValue(getContext(), CommonUtils.convertClassToJson(stores));
            }
            showStores(stores);
        }

        @Override
        public void onFailure(Call<StoreInfoResponse> call, Throwable t) {
            // A failed request also ends in the no-results text and an empty map.
            showStores(new ArrayList<>());
        }
    };

    private void showStores(List<Content> stores) {
        // The list is kept before the binding check, so a map that becomes ready later still draws
        // these stores.
        contentList = stores;
        if (binding == null) {
            return;
        }
        // For example, 0 stores makes the text VISIBLE and 3 stores makes it GONE.
        binding.txtNoResultsNew.setVisibility(stores.isEmpty() ? View.VISIBLE : View.GONE);
        addMarkers();
    }

    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        googleMap = map;
        addMarkers();
    }

    private void addMarkers() {
        if (googleMap == null) {
            return;
        }
        // Clearing first keeps markers from an earlier list off the map when a newer answer
        // arrives.
        googleMap.clear();
        for (Content content : contentList) {
            googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(content.getLatitude(), content.getLongitude()))
                    .title(content.getDescription()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once this is null, a late answer only updates contentList and touches no views.
        binding = null;
    }
}
