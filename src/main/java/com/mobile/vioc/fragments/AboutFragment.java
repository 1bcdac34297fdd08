/*
 * Shows one saved store's details: address, formatted phone, directions text, distance and drive
 * estimate, today's open/closed status with an expandable seven-day hours list, and a static map
 * with a badge marker. The data comes from JSON and strings stored in PreferenceManager, and the
 * distance is worked out from stored coordinates, not live location updates. setTimeHours and
 * onMapReady both write the shared waitTime string. getMarkerBitmapFromView and the "store
 * favorite" broadcast receiver read it to pick the marker badge. Taps go through onClick to the
 * maps intent, the call-permission flow or the hours toggle. The receiver registered in
 * onCreateView and the child map fragment are removed in onDestroy.
 */
package com.mobile.vioc.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.adapter.TimingsAdapter;
import com.mobile.vioc.ui.model.Content;
import com.mobile.vioc.ui.model.ServiceCenters;
import com.mobile.vioc.ui.model.StoreTimingsModel;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AboutFragment extends CoreFragment implements View.OnClickListener, OnMapReadyCallback {

    private static final String TAG = "AboutFragment";

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * with any other code are ignored by this class.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1000;


    private View fragmentView;
    private TextView mTextPhoneNo, mTextOpenClose, mTextTiming;
    private ImageView mImgClock, mImgDetailClose;
    private RecyclerView mRecyclerTiming;
    /**
     * Parsed from the stored store-info JSON and supplies the address, phone, directions text and
     * hours. When it is null, those views keep their layout defaults.
     */
    private Content storeInfoResponse;
    private List<StoreTimingsModel> listStoreTiming;
    private GoogleMap mMap;
    private SupportMapFragment mSupportMapFragment;
    /**
     * Parsed from the stored service-center JSON and supplies the map position, the id compared
     * with the favourite id, and the timezone. onMapReady, the marker builder, the directions
     * intent and the receiver all read it, so a null value sends each of them into its catch.
     */
    private ServiceCenters mServiceCentersInfo;
    /**
     * waitTime is shared badge state. setTimeHours sets it to "CLOSED" when the store is shut,
     * onMapReady may overwrite it from mCurrentStoreWaittime or the stored status, and the marker
     * builder and receiver read it. mCurrentStoreWaittime holds the raw stored wait-time string.
     */
    private String waitTime = "", mCurrentStoreWaittime;


    /**
     * Use this method to observe Device Location Services & Location updates
     *
     * Will get Service status in "locationServicesON" & "locationServicesOFF" methods
     *
     * Will get device Location in "locationUpdate" method
     *
     * */

    @Override
    public void locationServicesON() {}

    /**
     * Left empty because the distance on this screen is computed once, in onCreateView, from
     * coordinates stored in preferences.
     */
    @Override
    public void locationServicesOFF() {}

    @Override
    public void locationUpdate(Location location) {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            fragmentView = inflater.inflate(R.layout.fragment_about, container, false);

            @SuppressLint("UnspecifiedRegisterReceiverFlag")
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("store favorite");
                // RECEIVER_NOT_EXPORTED means only broadcasts from within this app are delivered.
                // The receiver is registered on the activity, not the view, and stays registered
                // until onDestroy. If an earlier line throws, it is never registered and the
                // unregister in onDestroy fails into its catch.
                this.requireActivity().registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);

            FAAnalytics.screenNameTrack(getActivity(), "store_about_screen", requireActivity().getClass());

            //Get Google Map instance
            try {
                // The map is a child fragment of the inflated layout, so this lookup only works
                // after inflate. The marker is drawn later in onMapReady, which getMapAsync calls
                // once the map is ready.
                mSupportMapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_details));
                if (mSupportMapFragment != null) {
                    mSupportMapFragment.getMapAsync(this);
                    // Map clicks are turned off here, and onMapReady disables gestures again after
                    // placing the marker, so the map stays static.
                    mSupportMapFragment.getView().setClickable(false);
                }
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }


            listStoreTiming = new ArrayList<StoreTimingsModel>();

            TextView mTextStoreAddress = (TextView) fragmentView.findViewById(R.id.txt_store_address);
            TextView mTextStoreStateZip = (TextView) fragmentView.findViewById(R.id.txt_store_state_zip);
            mTextPhoneNo = (TextView) fragmentView.findViewById(R.id.txt_store_phone);
            TextView mTextStoreDuration = (TextView) fragmentView.findViewById(R.id.txt_store_duration);
            TextView mTextDistance = (TextView) fragmentView.findViewById(R.id.txt_store_distance);
            mTextOpenClose = (TextView) fragmentView.findViewById(R.id.txt_open);
            mTextTiming = (TextView) fragmentView.findViewById(R.id.txt_timings);
            TextView mTextDetailsDesc = (TextView) fragmentView.findViewById(R.id.txt_store_details_desc);
            TextView  mCustomerRateDesc = (TextView) fragmentView.findViewById(R.id.txt_customer_rating_desc);
            // If the font asset is missing, the exception skips all remaining setup and the outer
            // catch returns the partly bound view.
            mCustomerRateDesc.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Italic.ttf"));

            mImgClock = (ImageView) fragmentView.findViewById(R.id.img_hrs_clock);
            mImgDetailClose = (ImageView) fragmentView.findViewById(R.id.img_detail_close);

            LinearLayout mLL_Direction = (LinearLayout) fragmentView.findViewById(R.id.ll_direction);
            RelativeLayout mLL_Timings = (RelativeLayout) fragmentView.findViewById(R.id.rel_timings);
            RelativeLayout mRLDuration = (RelativeLayout) fragmentView.findViewById(R.id.rl_duration);
            mRecyclerTiming = (RecyclerView) fragmentView.findViewById(R.id.recycler_timings);
            LinearLayoutManager mLinearManager = new LinearLayoutManager(getContext());
            mLinearManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerTiming.setLayoutManager(mLinearManager);
            mRecyclerTiming.setVisibility(View.GONE);

            mTextPhoneNo.setOnClickListener(this);
            mLL_Direction.setOnClickListener(this);
            mLL_Timings.setOnClickListener(this);

            // Both JSON strings are read once per view creation; later changes to the stored
            // values are not picked up until the view is recreated.
            storeInfoResponse = CommonUtils.convertJsonToClass(PreferenceManager.STORE_INFO_RESPONSE.getStringValue(getContext()), Content.class);
            mServiceCentersInfo = CommonUtils.convertJsonToClass(PreferenceManager.SERVICE_CENTER_INFO.getStringValue(getContext()), ServiceCenters.class);
            mCurrentStoreWaittime = PreferenceManager.CURRENT_STORE_WAITTIME.getStringValue(getContext());

            if (storeInfoResponse != null) {

                mTextStoreAddress.setText(storeInfoResponse.getAddress().getLine1() + " ");
                mTextStoreStateZip.setText(storeInfoResponse.getAddress().getCity() + ", " +
                        storeInfoResponse.getAddress().getState() + " " + storeInfoResponse.getAddress().getZip());
                String strPhNo = storeInfoResponse.getPhone();
                // Expects a phone like "555-123-4567": the first three characters go in brackets
                // and the character at index 3 is dropped, giving "(555) 123-4567". A phone
                // shorter than four characters throws, and the outer catch skips the rest.
                // callIntent dials this formatted text.
                final String formattedPhNo = "(" + strPhNo.substring(0, 3) + ") " + strPhNo.substring(4);
                mTextPhoneNo.setText(formattedPhNo);

                mTextDetailsDesc.setText(storeInfoResponse.getLocationDirections());

                // Must run after the recycler has its layout manager and the status views are
                // bound, because it fills all of them.
                setTimeHours(storeInfoResponse);

                // The duration row is hidden only when both stored coordinates are empty. If just
                // one is empty, parseDouble throws and the outer catch leaves distance and
                // duration unset.
                if ("".equals(PreferenceManager.CURRENT_LATITUDE.getStringValue(mValvolineLaunchActivity)) &&
                        "".equals(PreferenceManager.CURRENT_LONGITUDE.getStringValue(mValvolineLaunchActivity))) {
                    mRLDuration.setVisibility(View.INVISIBLE);
                } else {
                    double dDistance = CommonUtils.distance(Double.parseDouble(PreferenceManager.CURRENT_LATITUDE.getStringValue(mValvolineLaunchActivity)),
                            Double.parseDouble(PreferenceManager.CURRENT_LONGITUDE.getStringValue(mValvolineLaunchActivity)),
                            storeInfoResponse.getLatitude(), storeInfoResponse.getLongitude());

                    // One decimal in the default locale, e.g. 2.34 becomes "2.3 mi".
                    mTextDistance.setText(String.format("%.1f", dDistance) + " mi");
                    // Converts miles to km and allows two minutes per km: 3 mi → 4.828 km → 4.828
                    // / 0.5 = 9.66 → "10 min".
                    mTextStoreDuration.setText(Math.round(((dDistance * 1.60934) / 0.5)) + " min");
                }
            }
            return fragmentView;
        } catch (Exception exc) {
            Log.e(TAG, exc.toString());
            return fragmentView;
        }
    }

    /**
     * Builds the seven-day hours list for the adapter, then uses its first entry to set the
     * Open/Closed label and the status text. Hours are expected as "open - close", and the
     * comparisons rely on CommonUtils turning those times and the current time into comparable
     * longs.
     */
    private void setTimeHours(Content storeImfo) {

        if (storeImfo != null) {

            try {
                List<Content> listContent = new ArrayList<>();
                listContent.add(storeImfo);
                // With offset 0, the first entry returned is treated below as today's hours.
                listStoreTiming = CommonUtils.timeForNextSevenDays(listContent, 0);
                TimingsAdapter mAdapter = new TimingsAdapter(getContext(), listStoreTiming);
                mRecyclerTiming.setAdapter(mAdapter);

                String storHours;
                String currentDayHours = listStoreTiming.get(0).getTime();
                // An "x" in the hours text, in either case, marks the day as closed.
                if (currentDayHours.toLowerCase().contains("x")) {
                    currentDayHours = "Closed";
                }
                // Closed today: the text comes from checkForOpenClose over the whole list, and
                // waitTime is left unchanged.
                if (currentDayHours.contains("Closed")) {
                    String mStatus = CommonUtils.checkForOpenClose(listStoreTiming, false);
                    setOpenClose(false);
                    mTextTiming.setText(mStatus);
                } else {
                    // Text without " - " throws ArrayIndexOutOfBoundsException here, which the
                    // catch below logs.
                    String openHour = currentDayHours.split(" - ")[0];
                    String closeHour;
                    closeHour = currentDayHours.split(" - ")[1];

                    String storActualOpenHr = CommonUtils.getStorActualHour(openHour);
                    String storActualCloseHr = CommonUtils.getStorActualHour(closeHour);
                    // The flag is true only when the opening hour contains lowercase "pm". The
                    // close hour always passes true, and the "24:00" end-of-day value passes
                    // false.
                    boolean isMorning = openHour.contains("pm");
                    long currentStoreOpenTime = CommonUtils.getLongValue(storActualOpenHr, isMorning);
                    long currentStoreCloseTime = CommonUtils.getLongValue(storActualCloseHr, true);
                    long closedTime = CommonUtils.getLongValue("24:00", false);
                    long currentDateTime = CommonUtils.getCurrentDateTime();
                    // The order of checks matters. At or before opening, it shows "Opens <open>".
                    // Up to closing, it shows open. After closing but before the "24:00" value, it
                    // shows the next opening from checkForOpenClose.
                    if (currentDateTime <= currentStoreOpenTime) {
                        waitTime = "CLOSED";
                        setOpenClose(false);
                        storHours = "Opens " + currentDayHours.split(" - ")[0];
                    } else if (currentDateTime <= currentStoreCloseTime) {
                        boolean is30Min = CommonUtils.getTimeDifference(currentDateTime, currentStoreCloseTime);
                        if (is30Min) {
                            long diff = currentStoreCloseTime - currentDateTime;
                            // In this branch currentDateTime ≤ currentStoreCloseTime, so diff is
                            // never negative. It is 0 only at the exact closing time, which is the
                            // only case here that shows closed.
                            if (diff > 0) {
                                storHours = "Closes " + currentDayHours.split(" - ")[1];
                                setOpenClose(true);
                            } else {
                                waitTime = "CLOSED";
                                storHours = CommonUtils.checkForOpenClose(listStoreTiming, false);
                                setOpenClose(false);
                            }
                        } else {
                            storHours = "Closes " + currentDayHours.split(" - ")[1];
                            setOpenClose(true);
                        }
                    } else if (currentDateTime < closedTime) {
                        waitTime = "CLOSED";
                        storHours = CommonUtils.checkForOpenClose(listStoreTiming, false);
                        setOpenClose(false);
                    } else {
                        // Past the "24:00" value the text is blank and setOpenClose is not called,
                        // so the label keeps its earlier state.
                        storHours = "";
                    }
                    mTextTiming.setText(storHours);
                }
            } catch (Exception e) {
                // An empty timing list or a malformed hours string ends here, leaving the views as
                // they were at the point of failure.
                LOG.e(TAG,"Error: ",e);
            }
        }
    }

    /**
     * Changes the status label, its colour and the clock icon together. getResources throws if the
     * fragment is no longer attached to a context.
     */
    private void setOpenClose(boolean isTrue) {

        if (isTrue) {
            mTextOpenClose.setText("Open");
            mTextOpenClose.setTextColor(getResources().getColor(R.color.open_green));
            mImgClock.setImageDrawable(getResources().getDrawable(R.drawable.icon_clock_green));
        } else {
            mTextOpenClose.setText("Closed");
            mTextOpenClose.setTextColor(getResources().getColor(R.color.close_red));
            mImgClock.setImageDrawable(getResources().getDrawable(R.drawable.icon_clock_red));
        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.ll_direction) {
            FAAnalytics.onAuthenticationEvent(getContext(), "store_about_screen","store_about", "Directions", "Tap");
            callGoogleMapDirection();
        } else if (view.getId() == R.id.txt_store_phone) {
            try {
                FAAnalytics.onAuthenticationEvent(getContext(), "store_about_screen","store_about", "Phone Number", "Tap");
                // Dialling needs CALL_PHONE. If it is not yet granted, the call is placed later
                // from onRequestPermissionsResult.
                checkPermission();
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
            }
        } else if (view.getId() == R.id.rel_timings) {
            // Each tap toggles the hours list and turns the arrow by another 180°, so the rotation
            // runs 0, 180, 360… and the arrow flips on every tap.
            if (mRecyclerTiming.getVisibility() == View.VISIBLE) {
                mRecyclerTiming.setVisibility(View.GONE);
                mImgDetailClose.setRotation(mImgDetailClose.getRotation() + 180f);
                FAAnalytics.onAuthenticationEvent(getContext(), "store_about_screen","store_about", "Collapse All Store Hours", "Tap");
            } else {
                try {
                    mRecyclerTiming.setVisibility(View.VISIBLE);
                    mImgDetailClose.setRotation(mImgDetailClose.getRotation() + 180f);
                    FAAnalytics.onAuthenticationEvent(getContext(), "store_about_screen","store_about", "Expand All Store Hours", "Tap");
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage());
                }
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            mMap = googleMap;
            // Gestures are enabled only while the map is being set up; they are disabled again
            // after the marker is added.
            mMap.getUiSettings().setAllGesturesEnabled(true);
            mMap.getUiSettings().setMapToolbarEnabled(false);
            // Marker at the store, camera centred slightly north of it
            LatLng tempLatLng = new LatLng(mServiceCentersInfo.getLatitude(), mServiceCentersInfo.getLongitude());
            // 0.006° of latitude is about 0.67 km, so the store marker sits below the map centre.
            LatLng midPointMap = new LatLng(mServiceCentersInfo.getLatitude() + 0.006, mServiceCentersInfo.getLongitude() + 0.0007);
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(midPointMap, 3.3f));

            SimpleDateFormat sdf = new SimpleDateFormat("HH");
            if (!CommonUtils.timeZone().contains("America/"))
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.HOUR, 0);
            int dayNumber = cal.get(Calendar.DAY_OF_WEEK);

            Calendar c = Calendar.getInstance();
            SimpleDateFormat formatRequired = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
            formatRequired.setTimeZone(TimeZone.getTimeZone(mServiceCentersInfo.getTimezone()));
            String date_time_loc = formatRequired.format(c.getTime());
            try {
                Date date = formatRequired.parse(date_time_loc);
                long epoch = date.getTime() / 1000;
                LOG.i("test", "time ------>" + epoch);
            } catch (ParseException ex) {
                Log.e(TAG, ex.getMessage());
            }
            // A stored status of "closed", in any case, skips the wait-time lookup. waitTime then
            // holds that status text, which the marker builder matches case-insensitively against
            // "CLOSED".
            if (!PreferenceManager.STORE_STATUS.getStringValue(requireContext()).equalsIgnoreCase("closed")) {
                if (mServiceCentersInfo.getHours() != null) {
                    // Turns the raw stored wait time into badge text. A non-numeric value throws,
                    // and the catch below means no marker is added.
                    checkWTBasedCurrentStoreTime(mCurrentStoreWaittime);
                } else {
                    waitTime = PreferenceManager.STORE_STATUS.getStringValue(getContext());
                    checkWTBasedCurrentStoreTime(mCurrentStoreWaittime);
                }
            } else {
                waitTime = PreferenceManager.STORE_STATUS.getStringValue(getContext());
            }
            int iconResId = R.drawable.badge_fav_blue;
            // Final camera target: the same offset point at zoom 13.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(midPointMap, 13));
            // getMarkerBitmapFromView reads the waitTime field just set above to pick the badge.
            final MarkerOptions markerOptions = new MarkerOptions().position(tempLatLng).icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapFromView(iconResId, waitTime)));
            mMap.addMarker(markerOptions);
            mMap.getUiSettings().setAllGesturesEnabled(false);

            // Returning true consumes marker taps, so the map's default info window and camera
            // move do not happen.
            mMap.setOnMarkerClickListener(marker -> true);

        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    /**
     * Maps the raw wait minutes to badge text: "" stays "", "5000" becomes "call\nstore", "7"
     * becomes "7", and "20" or "45" become "21". A non-number throws NumberFormatException to the
     * caller, and a null value fails on length().
     */
    private void checkWTBasedCurrentStoreTime(String mCurrentStoreWaittimeValue) {
        if (mCurrentStoreWaittimeValue.length() > 0) {
            if (Integer.parseInt(mCurrentStoreWaittimeValue) == 5000) {
                waitTime = "call\nstore";
            } else if (Integer.parseInt(mCurrentStoreWaittimeValue) < 20) {
                waitTime = "" + Integer.parseInt(mCurrentStoreWaittimeValue);
            } else {
                // Every value of 20 or more becomes "21", which the marker builder maps to the
                // above-20 badge.
                waitTime = "21";
            }
        } else {
            waitTime = "";
        }
    }

    /**
     * Inflates the map_icon layout, sets a badge chosen from the favourite flag and waitTime, and
     * draws it into an ARGB_8888 bitmap for the marker. The badge comes from the field
     * this.waitTime, not the parameter; both callers pass the field. Returns null when any step
     * throws.
     */
    public Bitmap getMarkerBitmapFromView(int iconResId, String waitTime) {
        Bitmap mBitmap = null;
        try {
            LayoutInflater layoutInflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View customMarkerView = layoutInflater.inflate(R.layout.map_icon, null);
            ImageView markerImageView = (ImageView) customMarkerView.findViewById(R.id.ImageView_mapicon);
            // Default badge, kept when no branch below picks another, e.g. a negative wait time,
            // or an empty one for a non-favourite.
            int drawableResource = R.drawable.badge_normal_blue;
            // The store counts as the favourite when the stored favourite id equals its id,
            // ignoring case.
            if (PreferenceManager.STORE_FAV.getStringValue(mValvolineLaunchActivity).equalsIgnoreCase(mServiceCentersInfo.getId())) {
                if (this.waitTime.equalsIgnoreCase("call\nstore")) {
                    drawableResource = R.drawable.call_store_badge_fav;
                } else if (this.waitTime.equalsIgnoreCase("CLOSED") || this.waitTime.isEmpty()) {
                    drawableResource = R.drawable.badge_fav_blue;
                } else {
                    // In the favourite branch a non-numeric wait time makes parseInt
                    // throw here, so the method returns null.
                    int getWaitTime = Integer.parseInt(this.waitTime.trim());
                    // 0–10 gives the 10 badge, 11–20 the 20 badge and over 20 the above-20 badge.
                    // With the "21" cap, a raw 19 shows the 20 badge and a raw 20 the above-20
                    // badge.
                    if (getWaitTime <= 20) {
                        if (getWaitTime >= 0 && getWaitTime <= 10) {
                            drawableResource = R.drawable.badge_fav_10;
                        } else if (getWaitTime >= 11) {
                            drawableResource = R.drawable.badge_fav_20;
                        }
                    } else {
                        drawableResource = R.drawable.badge_fav_above_20;
                    }
                }
            } else {
                if (this.waitTime.equalsIgnoreCase("call\nstore")) {
                    drawableResource = R.drawable.call_store_badge_normal;
                } else if (this.waitTime.equalsIgnoreCase("CLOSED")) {
                    drawableResource = R.drawable.badge_normal_blue;
                } else if (!this.waitTime.isEmpty()) {
                    // A non-numeric value throws here too, so the method returns null.
                    int getWaitTime = Integer.parseInt(this.waitTime.trim());
                    if (getWaitTime <= 20) {
                        if (getWaitTime >= 0 && getWaitTime <= 10) {
                            drawableResource = R.drawable.badge_normal_10;
                        } else if (getWaitTime >= 11) {
                            drawableResource = R.drawable.badge_normal_20;
                        }
                    } else {
                        drawableResource = R.drawable.badge_normal_above_20;
                    }
                }
            }
            markerImageView.setImageResource(drawableResource);
            // A new DisplayMetrics has zero width and height, and a measure spec of 0 means
            // UNSPECIFIED, so the view measures to its own content size.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            customMarkerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            customMarkerView.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
            customMarkerView.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
            customMarkerView.buildDrawingCache();

            // The bitmap takes the measured size. For example, a 60×80 px view needs 60·80·4 =
            // 19,200 bytes at ARGB_8888.
            mBitmap = Bitmap.createBitmap(customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mBitmap);
            customMarkerView.draw(canvas);
            customMarkerView.setDrawingCacheEnabled(false);
        } catch (Exception exc) {
            LOG.e(TAG, "BASE_EXCEPTION:", exc);
        }
        return mBitmap;
    }

    public void callGoogleMapDirection() {
        try {
            // The empty source address leaves the route start to the app that handles the link,
            // and the destination is the service centre's latitude,longitude. If no app can handle
            // it, the exception is logged.
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?saddr=&daddr=" + mServiceCentersInfo.getLatitude() + "," + mServiceCentersInfo.getLongitude()));
            startActivity(intent);
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    private void callIntent() {
        // Dials the displayed, formatted number, e.g. "(555) 123-4567". It is only reached once
        // CALL_PHONE is granted, since ACTION_CALL without it throws SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mTextPhoneNo.getText().toString()));
        startActivity(intent);
    }

    private void checkPermission() {
        // The fragment's own requestPermissions delivers the result to this fragment's
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted, request it
            requestPermissions(
                    new String[]{Manifest.permission.CALL_PHONE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE
            );
        } else {
            // Permission is already granted, perform the action
            callIntent();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // An empty grantResults, as when the request is interrupted, counts as denied and
            // shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Re-checks the permission against the context before dialling.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Permission is granted, perform the action
                    callIntent();
                }
            } else {
                // Permission denied
                Toast.makeText(getContext(), "Permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Rebuilds the marker when the "store favorite" broadcast arrives, so the badge follows
     * favourite changes. It reuses the last waitTime rather than recomputing it, and does nothing
     * until the map is ready.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("store favorite")) {
                try {
                    if (mMap != null) {
                        // Clearing first removes the old marker, so only one badge stays on the
                        // map.
                        mMap.clear();
                        // Marker at the store, camera centred slightly north of it
                        LatLng latLng = new LatLng(mServiceCentersInfo.getLatitude(), mServiceCentersInfo.getLongitude());
                        LatLng midPointMap = new LatLng(mServiceCentersInfo.getLatitude() + 0.006, mServiceCentersInfo.getLongitude() + 0.0007);
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(midPointMap, 3.3f));

                        int iconResId = (PreferenceManager.STORE_FAV.getStringValue(getContext()) != null) && PreferenceManager.STORE_FAV.getStringValue(getContext()).equalsIgnoreCase(mServiceCentersInfo.getId()) ?
                                waitTime.equalsIgnoreCase("call\nstore") ?
                                        R.drawable.call_store_badge_fav :
                                        R.drawable.badge_fav_blue :
                                waitTime.equalsIgnoreCase("call\nstore") ?
                                        R.drawable.call_store_badge_normal :
                                        R.drawable.badge_normal_blue;

                        final MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapFromView(iconResId, waitTime)));
                        mMap.addMarker(markerOptions);
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(midPointMap, 13));
                        // Gestures stay off after the rebuild, matching the state left by
                        // onMapReady.
                        mMap.getUiSettings().setAllGesturesEnabled(false);
                    }
                } catch (Exception exception) {
                    Log.d(TAG, "exception: " + exception.toString());
                }
            }
        }
    };


    @Override
    public void onDestroy() {
        // Unregistering throws if the receiver was never registered, e.g. when onCreateView failed
        // early, and requireActivity throws if the fragment is detached; both cases are logged.
        super.onDestroy();
        try {
            this.requireActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e){
            LOG.e(TAG,"Error: ",e);
        }

        try {
            // Removes the child map fragment. commitAllowingStateLoss is used because the state
            // may already be saved at this point, and commit() would then throw
            // IllegalStateException.
            mSupportMapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_details));
            if (mSupportMapFragment != null){
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.remove(mSupportMapFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception ex){
            mSupportMapFragment = null;
            LOG.e("TAG","Error: "+ex);
        }
    }
}
