/*
 * Binds up to three nearby stores into a RecyclerView, each row showing name, address, distance, a
 * wait-time badge, a favorite heart and an open/close line. onCreateViewHolder inflates one
 * layout, and onBindViewHolder casts each holder to ViewHolderOne and fills it from the Content at
 * that position. The open/close line is either static store text or, when that text contains
 * "Closes in" and time remains, a CountDownTimer kept on the holder that rewrites the line every
 * second. A rebind cancels the holder's earlier timer before it starts a new one or writes static
 * text. Taps on the row or the arrow report the position and store code to OnItemCallback and log
 * an analytics event.
 */
package com.mobile.vioc.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.model.Content;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.FAAnalytics;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class NearByLoactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Held by reference as passed in; only its first three entries are ever shown (see
     * getItemCount).
     */
    private final List<Content> mStoreDetailList;
    private final Context context;
    private final OnItemCallback mcallback;

    public NearByLoactionsAdapter(Context context, List<Content> mStoreList, OnItemCallback mcallback) {
        this.context = context;
        this.mStoreDetailList = mStoreList;
        this.mcallback = mcallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflator_home_nearby_locations, parent, false);
        return new ViewHolderOne(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initHolderViewOne((ViewHolderOne) holder, position);
    }

    private void initHolderViewOne(NearByLoactionsAdapter.ViewHolderOne mHolder, int pos) {
        // pos stays within 0..2 because getItemCount caps the row count at three.
        final Content mStore = mStoreDetailList.get(pos);
        String strExceptedWaititme = mStore.getStrExceptedWaititme();
        String strLocationName = mStore.getDescription();
        // Address reads "line1, city, state zip", with a comma after line1 and city and a single
        // space before the zip.
        String strLocationAddress = mStore.getAddress().getLine1()
                + ", " + mStore.getAddress().getCity()
                + ", " + mStore.getAddress().getState()
                + " " + mStore.getAddress().getZip();
        double mMilesAwayValue = mStore.getCalculateDistance();
        String strStoreOpenTime = mStore.getStoreOpenTime();
        long lngStoreRemTiming = mStore.getStoreRemainingCloseHrs();
        int nColorCode = mStore.getnColorCode();

        // The font is loaded from assets again on every bind and applied only to the badge value.
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/PassionOne-Regular.ttf");
        mHolder.mEstimatedWaitTimeValue.setTypeface(typeface);

        mHolder.mLocationName.setText(strLocationName);
        mHolder.mLocationAddress.setText(strLocationAddress);
        // One decimal place in the default locale, e.g. 2.36 becomes "2.4 mi away".
        mHolder.mMilesAwayValue.setText(String.format("%.1f", mMilesAwayValue) + " mi away");

        mHolder.mRightArrow.setImageDrawable(CommonUtils.
                getDrawableImg(context,
                        R.string.fa_chevron_circle_right_solid,
                        true, false, 60,
                        ContextCompat.getColor(context, R.color.ocean_blue), false));

        mHolder.mLocationEstimatedClock.setImageDrawable(CommonUtils.
                getDrawableImg(context, R.string.fa_clock,
                        true, false, 30,
                        ContextCompat.getColor(context, R.color.white), false));

        // Every bind sets the badge background, so a recycled row never keeps colours from an
        // earlier store.
        mHolder.mRlayEstimatedWaittime.setBackgroundColor(ContextCompat.getColor(context, R.color.txt_primary));

        // A wait time of "CLOSED" in any case, or any text containing "CALL", takes this branch
        // and is not parsed as a number.
        if (strExceptedWaititme.equalsIgnoreCase("CLOSED")
                || strExceptedWaititme.contains("CALL")) {
            showTimerForYettoClose(mHolder, strStoreOpenTime, lngStoreRemTiming, nColorCode);
            mHolder.mEstimatedWaitTimeValue.setTextColor(ContextCompat.getColor(context, R.color.white));
            mHolder.mRlayEstimatedWaittime.setVisibility(View.VISIBLE);
            mHolder.mLocationEstimatedClock.setVisibility(View.VISIBLE);
            mHolder.mEstimatedWaitTimeHeader.setVisibility(View.VISIBLE);
            mHolder.mEstimatedWaitTimeValue.setVisibility(View.VISIBLE);
            // For "CALL" texts the badge stays visible but its clock, header and value are hidden;
            // "CLOSED" is shown as the value itself.
            if (strExceptedWaititme.contains("CALL")) {
                mHolder.mLocationEstimatedClock.setVisibility(View.INVISIBLE);
                mHolder.mEstimatedWaitTimeHeader.setVisibility(View.INVISIBLE);
                mHolder.mEstimatedWaitTimeValue.setVisibility(View.INVISIBLE);
            } else {
                mHolder.mEstimatedWaitTimeValue.setText(strExceptedWaititme);
            }
        } else {
            mHolder.mEstimatedWaitTimeValue.setTextColor(ContextCompat.getColor(context, R.color.white));
            // A blank wait time clears the badge text and still fills the open/close line, so a
            // recycled row does not keep its earlier text there.
            if (strExceptedWaititme.trim().length() > 0) {
                // Any other non-blank wait time must be a whole number, optionally padded with
                // spaces; otherwise parseInt throws and the bind stops here.
                int nTime = Integer.parseInt(strExceptedWaititme.trim());
                String strWaitTimeRange = "";
                // Buckets: 0 to 10 gives "0-10", 11 to 20 gives "10-20", above 20 gives "20+";
                // e.g. "15" shows "10-20 Mins". A negative number matches no bucket and leaves
                // only " Mins".
                if (nTime <= 20) {
                    if (nTime >= 0 && nTime <= 10) {
                        strWaitTimeRange = "0-10";
                    } else if (nTime >= 11) {
                        strWaitTimeRange = "10-20";
                    }
                } else {
                    strWaitTimeRange = "20+";
                }
                mHolder.mEstimatedWaitTimeValue.setText(strWaitTimeRange.concat(" Mins"));
            } else {
                mHolder.mEstimatedWaitTimeValue.setText("");
            }
            showTimerForYettoClose(mHolder, strStoreOpenTime, lngStoreRemTiming, nColorCode);
        }

        // The heart is set on every bind so a recycled row shows the current store's favorite
        // state.
        if (mStore.isStoreFav()) {
            mHolder.mLocationFav.setImageResource(R.drawable.icon_heart_pink);
        } else {
            mHolder.mLocationFav.setImageResource(R.drawable.icon_heart_blue_empty);
        }

        // The listener captures pos and mStore from this bind, so a tap reports the store the row
        // was last bound to.
        mHolder.mRightArrow.setOnClickListener(view -> {
            mcallback.navigateToStoreInforScreen(pos, mStore.getCode());
            // The analytics label counts rows from 1, so pos 0 logs "Location Near You 1".
            FAAnalytics.onPassingStoreIDEvent(context, "home_screen_location_services_on", "location_near_you", "Location Near You " + (pos + 1), "Tap", mStore.getCode());
        });

        mHolder.itemView.setOnClickListener(view -> {
            mcallback.navigateToStoreInforScreen(pos, mStore.getCode());
            FAAnalytics.onPassingStoreIDEvent(context, "home_screen_location_services_on", "location_near_you", "Location Near You " + (pos + 1), "Tap", mStore.getCode());
        });
    }

    /**
     * Runs a per-second countdown only when time remains and the store text contains "Closes in";
     * otherwise it stops any running timer and shows the store text as is. Both paths apply
     * nColorCode and make the line visible.
     */
    private void showTimerForYettoClose(final NearByLoactionsAdapter.ViewHolderOne mHolderss, final String strLocationOpen
            , long lngStoreRemTiming, final int nColorCode) {
        if (lngStoreRemTiming > 0 && strLocationOpen.contains("Closes in")) {
            // A recycled holder may still have a running timer from its previous store; cancelling
            // it keeps two timers from writing to the same TextView.
            if (mHolderss.timer != null) {
                mHolderss.timer.cancel();
            }
            // Counts down lngStoreRemTiming milliseconds in 1000 ms ticks and starts at once; the
            // holder owns the new timer.
            mHolderss.timer = new CountDownTimer(lngStoreRemTiming, 1000) {
                @SuppressLint("SetTextI18n")
                public void onTick(long millisUntilFinished) {
                    @SuppressLint("DefaultLocale") String min = String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                    // timesAlign is what is left after the whole minutes, e.g. 125000 ms gives min
                    // "02", timesAlign 5000 and sec "05".
                    long timesAlign = millisUntilFinished - TimeUnit.MINUTES.toMillis(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                    @SuppressLint("DefaultLocale") String sec = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(timesAlign));
                    String minutes;
                    // The label reads " min" below 2 and " minutes" from 2 up.
                    if (Integer.parseInt(min) > 9) {
                        minutes = String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                    } else {
                        minutes = String.format("%d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                    }
                    String add;
                    if (Integer.parseInt(minutes) < 2) {
                        add = " min";
                    } else {
                        add = " minutes";
                    }
                    // Every tick with a non-negative count updates the label, including ticks
                    // whose seconds part is 0.
                    if (Integer.parseInt(minutes) >= 0 && Integer.parseInt(sec) >= 0) {
                        // The label is the store text followed directly by the minute count and
                        // unit, e.g. the count 2 is followed by " minutes"; seconds are not shown.
                        mHolderss.mStoreOpenTiming.setText(strLocationOpen + minutes + add);
                        mHolderss.mStoreOpenTiming.setTextColor(nColorCode);
                    } else {
                        mHolderss.timer.cancel();
                    }
                }

                // When the countdown ends, the line keeps the text of the last tick.
                public void onFinish() {
                    mHolderss.timer.cancel();
                }
            }.start();

        } else {
            // Stopping a timer left from an earlier bind keeps it from overwriting the static text
            // set next.
            if (mHolderss.timer != null) {
                mHolderss.timer.cancel();
            }
            mHolderss.mStoreOpenTiming.setText(strLocationOpen);
            mHolderss.mStoreOpenTiming.setTextColor(nColorCode);
        }

        mHolderss.mStoreOpenTiming.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Shows at most three stores: five stores give three rows, two stores give two.
        return Math.min(mStoreDetailList.size(), 3);
    }

    @Override
    public int getItemViewType(int nPosition) {
        // A single view type matches the unconditional ViewHolderOne cast in onBindViewHolder.
        return 0;
    }

    @Override
    public void onRequestPermissionsResult(int nRequestCode, @NonNull String[] strAllPermissions,
                                           @NonNull int[] nRequestResults) {
    }

    @SuppressLint("CheckResult")
    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        private final RelativeLayout mRlayEstimatedWaittime;
        private final TextView mLocationName;
        private final TextView mLocationAddress;
        private final TextView mMilesAwayValue;
        private final TextView mEstimatedWaitTimeHeader;
        private final TextView mEstimatedWaitTimeValue;
        private final TextView mStoreOpenTiming;
        private final ImageView mRightArrow;
        private final ImageView mLocationFav;
        private final ImageView mLocationEstimatedClock;
        /**
         * Package-private so showTimerForYettoClose can cancel and replace it; it is null until
         * the first countdown starts on this holder.
         */
        CountDownTimer timer;

        public ViewHolderOne(View v) {
            super(v);
            mRlayEstimatedWaittime = (RelativeLayout) v.findViewById(R.id.rlay_Inflator_top_header);
            mEstimatedWaitTimeHeader = (TextView) v.findViewById(R.id.txt_location_header);
            mEstimatedWaitTimeValue = (TextView) v.findViewById(R.id.txt_location_header_val);
            mLocationName = (TextView) v.findViewById(R.id.txt_location_Name);
            mLocationAddress = (TextView) v.findViewById(R.id.txt_location_address);
            mMilesAwayValue = (TextView) v.findViewById(R.id.txt_location_miles_away);
            mStoreOpenTiming = (TextView) v.findViewById(R.id.txt_open_timing);
            mRightArrow = (ImageView) v.findViewById(R.id.right_arrow);
            mLocationFav = (ImageView) v.findViewById(R.id.imvLocationFav);
            mLocationEstimatedClock = (ImageView) v.findViewById(R.id.imvInflatorClocl);
        }
    }

    /**
     * Implemented by the host to open the details of the tapped store, given its row position and
     * store code.
     */
    public interface OnItemCallback {
        void navigateToStoreInforScreen(int position, String strCode);
    }
}
