/*
 * Shows one store's detail screen: a list of its services split across two lists, a small
 * non-interactive map with a custom badge marker, and a button that opens turn-by-turn directions.
 * The store record, service-center record and wait time are read as JSON or strings from
 * PreferenceManager in onCreateView, and onMapReady later uses them to work out the badge text and
 * whether a wait estimate is shown. That outcome is kept in the waitTime, boolVal and mins fields
 * so the "store favorite" broadcast receiver can redraw the same badge with a different icon. The
 * receiver and the child map fragment are set up in onCreateView and torn down in onDestroyView.
 */
package com.mobile.vioc.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.adapter.StoreServiceAdapter;
import com.mobile.vioc.ui.model.ServiceCenters;
import com.mobile.vioc.ui.model.StoreDetails;
import com.mobile.vioc.ui.model.StoreInformation;
import com.mobile.vioc.ui.model.StoreServicesModel;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.FCMAnalytics;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DetailsFragment extends CoreFragment implements OnMapReadyCallback, View.OnClickListener {
    private static final String TAG = DetailsFragment.class.getSimpleName();
    private GoogleMap mMap;
    private View fragmentView;
    private SupportMapFragment mSupportMapFragment;
    /**
     * Parsed in onCreateView; supplies coordinates, time zone, per-day hours and id for the marker
     * and directions, so onMapReady relies on onCreateView having run first.
     */
    private ServiceCenters mServiceCentersInfo;
    private String mCurrentStoreWaittime;
    private StoreInformation storeInformation;
    /**
     * Static, so its value is shared by every instance of this fragment; true when the shown wait
     * is one minute or less.
     */
    private static Boolean mins = false;
    /**
     * Badge text from the last onMapReady: a wait number, "call\nstore", "CLOSED", a stored status
     * or empty; reused by the broadcast receiver.
     */
    private String waitTime = "";
    /**
     * True only when the badge should show an estimated wait with its labels.
     */
    private Boolean boolVal = false;
    /**
     * Read from the package manager and only logged.
     */
    String currentVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Any exception in this block skips every later step, such as the click listener, but
            // the inflated view is still returned.
            fragmentView = inflater.inflate(R.layout.fragment_details, container, false);
            //Broadcast
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("store favorite");
            // Paired with the unregisterReceiver call in onDestroyView.
            requireActivity().registerReceiver(broadcastReceiver, intentFilter);
            try {
                PackageManager packageManager = requireActivity().getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(requireActivity().getPackageName(), 0);
                currentVersion = packageInfo.versionName;
                Log.e("Current Version", "::" + currentVersion);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, e.getMessage());
            }

            mSupportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_details);
            if (mSupportMapFragment != null) {
                // onMapReady runs later, asynchronously, after the fields below have been filled.
                mSupportMapFragment.getMapAsync(this);
                mSupportMapFragment.getView().setClickable(false);
            }
            Button mbtnSetDirection = (Button) fragmentView.findViewById(R.id.btn_getdirection);
            RecyclerView rv_services = (RecyclerView) fragmentView.findViewById(R.id.recyler_services);
            rv_services.setLayoutManager(new GridLayoutManager(getContext(), 1));

            RecyclerView rv_services_even = (RecyclerView) fragmentView.findViewById(R.id.recyler_services_even);
            rv_services_even.setLayoutManager(new GridLayoutManager(getContext(), 1));

            storeInformation = CommonUtils.convertJsonToClass(PreferenceManager.STORE_DETAILS_RESPONSE.getStringValue(getContext()), StoreInformation.class);
            List<StoreServicesModel> storeServicesModels = new ArrayList<>();
            List<StoreServicesModel> storeServicesModels_even = new ArrayList<>();
            // Only the first result is used; an empty results list throws and is caught below.
            if (storeInformation.getResults().get(0).getServices() != null) {
                for (int i = 0; i < storeInformation.getResults().get(0).getServices().size(); i++) {
                    // Even indices go to the first list and odd ones to the second, e.g. services
                    // A, B, C give A, C and B.
                    if (i % 2 == 0) {
                        storeServicesModels.add(storeInformation.getResults().get(0).getServices().get(i));
                    } else {
                        storeServicesModels_even.add(storeInformation.getResults().get(0).getServices().get(i));
                    }
                }
            }
            StoreServiceAdapter mAdapter = new StoreServiceAdapter(storeServicesModels);
            rv_services.setAdapter(mAdapter);
            StoreServiceAdapter mAdapters_even = new StoreServiceAdapter(storeServicesModels_even);
            rv_services_even.setAdapter(mAdapters_even);
            mServiceCentersInfo = CommonUtils.convertJsonToClass(PreferenceManager.SERVICE_CENTER_INFO.getStringValue(getContext()), ServiceCenters.class);
            mCurrentStoreWaittime = PreferenceManager.CURRENT_STORE_WAITTIME.getStringValue(getContext());
            mbtnSetDirection.setOnClickListener(this);
            String underline = "<u>" + getResources().getString(R.string.details_txt_services) + "</u>";
            TextView tv_services = (TextView) fragmentView.findViewById(R.id.txt_details_services);
            tv_services.setText(Html.fromHtml(underline));
        } catch (Exception exception) {
            LOG.e(TAG, "Error: ", exception);
        }
        return fragmentView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            mMap = googleMap;
            mMap.getUiSettings().setAllGesturesEnabled(true);
            mMap.getUiSettings().setMapToolbarEnabled(false);
            LatLng storeLatLng = new LatLng(mServiceCentersInfo.getLatitude(), mServiceCentersInfo.getLongitude());
            // The camera centre is moved slightly north and east of the store, so the marker sits
            // below and left of the screen centre.
            LatLng shiftMapCenterPoint = new LatLng(mServiceCentersInfo.getLatitude() + 0.0060, mServiceCentersInfo.getLongitude() + 0.0007);
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(shiftMapCenterPoint, 3.3f));
            // Formats only the hour of day, 00 to 23, for comparing with the opening hours.
            SimpleDateFormat simpleDaysDateFormat = new SimpleDateFormat("HH");
            // The current hour is read in the store's own time zone.
            simpleDaysDateFormat.setTimeZone(TimeZone.getTimeZone(mServiceCentersInfo.getTimezone()));
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.HOUR, 0);
            // DAY_OF_WEEK is 1 for Sunday to 7 for Saturday, so day - 1 indexes a list of seven
            // daily entries.
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            // Current Time With store timezone
            Calendar cal = Calendar.getInstance();
            // This format-and-parse block only logs the current time in the store zone as epoch
            // seconds; nothing below uses it.
            SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone(mServiceCentersInfo.getTimezone()));
            String date = format.format(cal.getTime());
            try {
                Date mDate = format.parse(date);
                LOG.i("test", "time ------>" + mDate.getTime() / 1000);
            } catch (ParseException e) {
                Log.e(TAG, e.getMessage());
            }
            // A stored status of "closed" skips every hour and wait-time check and shows the
            // status text.
            if (!PreferenceManager.STORE_STATUS.getStringValue(requireContext()).equalsIgnoreCase("closed")) {
                if (mServiceCentersInfo.getHours() != null) {
                    // Each day entry holds two values that are divided by 60 and compared with the
                    // current hour; e.g. 480 and 1080 give 8 and 18, so hours 8 through 18
                    // inclusive count as open and 19 gives "CLOSED".
                    if (mServiceCentersInfo.getHours().get(day - 1).get(0) / 60 <= (Integer.parseInt(simpleDaysDateFormat.format(calendar.getTime())))) {
                        if (mServiceCentersInfo.getHours().get(day - 1).get(1) / 60 >= (Integer.parseInt(simpleDaysDateFormat.format(calendar.getTime())))) {
                            // A value that is not numeric makes parseInt throw, which skips to the
                            // outer catch and no marker is added.
                            if (mCurrentStoreWaittime.length() > 0) {
                                // The value 5000 turns into the "call\nstore" badge with no
                                // estimate.
                                if (Integer.parseInt(mCurrentStoreWaittime) == 5000) {
                                    waitTime = "call\nstore";
                                    boolVal = false;
                                } else {
                                    if (Integer.parseInt(mCurrentStoreWaittime) < 20) {
                                        waitTime = Integer.parseInt(mCurrentStoreWaittime) + "";
                                        if (Integer.parseInt(mCurrentStoreWaittime) <= 1) {
                                            mins = true;
                                        } else {
                                            mins = false;
                                        }
                                    } else {
                                        // Any wait of 20 or more is stored as "21", which the
                                        // marker builder then shows as "20+".
                                        waitTime = "21";
                                    }
                                    boolVal = true;
                                }
                            } else {
                                waitTime = "";
                                boolVal = false;
                            }
                        } else {
                            waitTime = "CLOSED";
                            boolVal = false;
                        }
                    } else {
                        waitTime = "CLOSED";
                        boolVal = false;

                    }
                } else {
                    // Without hours, the stored status string is used as the wait text directly.
                    waitTime = PreferenceManager.STORE_STATUS.getStringValue(getContext());
                    if (waitTime != null) {
                        if (waitTime.equalsIgnoreCase("CLOSED") || waitTime.equalsIgnoreCase("call\nstore") || waitTime.length() == 0) {
                            boolVal = false;
                        } else {
                            boolVal = true;
                            // strip the trailing "+" only for the minutes check
                            String waitMinutes = waitTime;
                            if (waitMinutes.contains("+")) {
                                waitMinutes = waitMinutes.substring(0, waitMinutes.length() - 1).trim();
                            }
                            if (Integer.parseInt(waitMinutes) <= 1) {
                                mins = true;
                            } else {
                                mins = false;
                            }

                        }
                    }
                }
            } else {
                boolVal = false;
                waitTime = (PreferenceManager.STORE_STATUS.getStringValue(getContext()));
            }
            int icon;
            // The favourite variant of the badge is used when the stored favourite id matches this
            // store.
            if (PreferenceManager.STORE_FAV.getStringValue(requireContext()).equalsIgnoreCase(mServiceCentersInfo.getId())) {
                if (waitTime.equalsIgnoreCase("call\nstore")) {
                    icon = R.drawable.call_store_badge_fav;
                } else {
                    icon = R.drawable.badge_fav_blue;
                }
            } else {
                if (waitTime.equalsIgnoreCase("call\nstore")) {
                    icon = R.drawable.call_store_badge_normal;
                } else {
                    icon = R.drawable.badge_normal_blue;
                }
            }
            // A second animation to zoom 13 follows the zoom 3.3 one above, so the camera ends up
            // close in on the store.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(shiftMapCenterPoint, 13));
            MarkerOptions markerOptions = new MarkerOptions().position(storeLatLng).icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapFromView(icon, waitTime, boolVal, mins)));
            mMap.addMarker(markerOptions);
            // Gestures are turned off once the marker is placed, leaving the map static.
            mMap.getUiSettings().setAllGesturesEnabled(false);
            // Returning true consumes marker taps, so the map's default tap handling does not run.
            mMap.setOnMarkerClickListener(marker -> true);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Inflates the marker layout, fills it from the wait text and flags, and draws it into a
     * bitmap; returns null if anything throws, e.g. a non-numeric wait with hasEtaTime true.
     */
    public Bitmap getMarkerBitmapFromView(int icon, String waitTime, Boolean hasEtaTime, Boolean minute) {
        Bitmap returnedBitmap = null;
        try {
            LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View customMarkerView = (inflater).inflate(R.layout.map_icon, null);
            TextView est_wt = (TextView) customMarkerView.findViewById(R.id.TextView_estwt);
            TextView min = (TextView) customMarkerView.findViewById(R.id.TextView_min);
            TextView wt = (TextView) customMarkerView.findViewById(R.id.TextView_count);
            ImageView markerImageView = (ImageView) customMarkerView.findViewById(R.id.ImageView_mapicon);
            ImageView call_img = customMarkerView.findViewById(R.id.call_icon);
            // This size is replaced below in the estimate case and the closed-without-estimate
            // case.
            if (waitTime.equalsIgnoreCase("CLOSED")) {
                wt.setTextSize(getResources().getDimension(R.dimen.font12));
            } else {
                wt.setTextSize(getResources().getDimension(R.dimen.font20));
            }
            if (!waitTime.equalsIgnoreCase("call\nstore")) {
                call_img.setVisibility(View.GONE);
                if (Boolean.TRUE.equals(hasEtaTime)) {
                    est_wt.setVisibility(View.VISIBLE);
                    min.setVisibility(View.VISIBLE);
                    est_wt.setTextSize(9);
                    min.setTextSize(9);
                    wt.setTextSize(19);
                    // A "+" is removed before parsing, so "20+" parses as 20.
                    int stTime = Integer.parseInt(waitTime.replace("+", "").trim());
                    if (waitTime.contains("+")) {
                        min.setText(getString(R.string.mins));
                    } else if (stTime <= 20) {
                        if (stTime >= 0 && stTime <= 10) {
                            waitTime = "0-10";
                        } else if (stTime >= 11) {
                            waitTime = "10-20";
                        }
                        min.setText(getString(R.string.mins));
                    } else {
                        waitTime = "20+";
                        min.setText(getString(R.string.mins));
                    }
                } else {
                    est_wt.setVisibility(View.INVISIBLE);
                    min.setVisibility(View.INVISIBLE);
                    if (waitTime.equalsIgnoreCase("closed")) {
                        wt.setVisibility(View.VISIBLE);
                        wt.setTextSize(10);
                    } else {
                        wt.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // For "call\nstore" every text view is hidden, and call_icon is set invisible too,
                // so only the badge image is visible.
                call_img.setVisibility(View.INVISIBLE);
                wt.setVisibility(View.INVISIBLE);
                wt.setTextSize(10);
                est_wt.setVisibility(View.INVISIBLE);
                min.setVisibility(View.INVISIBLE);
            }
            wt.setText(waitTime);
            markerImageView.setImageResource(icon);
            // A new DisplayMetrics has zero sizes, so measure gets 0 specs, which mean unspecified
            // mode, and the view takes its natural wrap-content size.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            customMarkerView.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            customMarkerView.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
            customMarkerView.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
            customMarkerView.buildDrawingCache();
            int width = customMarkerView.getMeasuredWidth();
            int height = customMarkerView.getMeasuredHeight();
            // The bitmap matches the measured size of the inflated view.
            returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            customMarkerView.draw(canvas);
            customMarkerView.setDrawingCacheEnabled(false);
            return returnedBitmap;
        } catch (Exception e) {
            LOG.e(TAG, "BASE_EXCEPTION:", e);
            return returnedBitmap;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btn_getdirection) {
                // The analytics event is sent first; if it throws, for example with no store
                // record, directions are not opened.
                FCMAnalytics.onGetDirectionButtonEvent(getContext(), "StoreDetails", "vStrgetdrctnEvent", "Get Directions", storeInformation.getResults().get(0).getName(), storeInformation.getResults().get(0).getCity(), storeInformation.getResults().get(0).getState(),
                        storeInformation.getResults().get(0).getFranchiseName(), storeInformation.getResults().get(0).getStoreNumber(), storeInformation.getResults().get(0).getZip(),
                        storeInformation.getResults().get(0).getStatus());
                callGoogleMapDirection();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public void callGoogleMapDirection() {
        try {
            // Only the destination is filled with the store coordinates; the start address is left
            // empty. A missing handler activity throws and is only logged.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=&daddr=" + mServiceCentersInfo.getLatitude() + "," + mServiceCentersInfo.getLongitude())));
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Redraws the marker when the favourite store changes, reusing waitTime, boolVal and mins from
     * the last onMapReady instead of working them out again.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("store favorite")) {
                // Broadcasts that arrive before the map is ready are ignored.
                if (mMap != null) {
                    // Clearing removes the old marker before the one with the new icon is added.
                    mMap.clear();
                    LatLng storeLatLng = new LatLng(mServiceCentersInfo.getLatitude(), mServiceCentersInfo.getLongitude());
                    //center map
                    LatLng shiftMapCenterPoint = new LatLng(mServiceCentersInfo.getLatitude() + 0.0060, mServiceCentersInfo.getLongitude() + 0.0007);
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(shiftMapCenterPoint, 3.3f));
                    int icon;
                    if (PreferenceManager.STORE_FAV.getStringValue(getContext()).equalsIgnoreCase(mServiceCentersInfo.getId())) {
                        if (waitTime.equalsIgnoreCase("call\nstore"))
                            icon = R.drawable.call_store_badge_fav;
                        else
                            icon = R.drawable.badge_fav_blue;
                    } else {
                        if (waitTime.equalsIgnoreCase("call\nstore"))
                            icon = R.drawable.call_store_badge_normal;
                        else
                            icon = R.drawable.badge_normal_blue;
                    }
                    MarkerOptions markerOptions = new MarkerOptions().position(storeLatLng).icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapFromView(icon, waitTime, boolVal, mins)));
                    mMap.addMarker(markerOptions);
                    //zoom
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(shiftMapCenterPoint, 13));
                    mMap.getUiSettings().setAllGesturesEnabled(false);
                }
            }
        }
    };

    /**
     * The location callbacks are empty, so location changes have no effect on this screen.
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
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Wrapped in a try because unregistering throws if the receiver is not registered,
            // e.g. when onCreateView failed before registering it.
            requireActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
        try {
            mSupportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_details);
            if (mSupportMapFragment != null) {
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                // The child map fragment is removed explicitly; commitAllowingStateLoss lets the
                // commit proceed even after state has been saved.
                fragmentTransaction.remove(mSupportMapFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            mSupportMapFragment = null;
            LOG.e("TAG", "Error: " + e);
        }
    }
}
