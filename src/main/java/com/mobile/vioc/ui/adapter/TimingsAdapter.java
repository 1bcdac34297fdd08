/*
 * Shows a store's opening times in a RecyclerView, one row per StoreTimingsModel with a day name
 * and a time text. The adapter keeps the caller's list itself rather than a copy, so item count
 * and row contents are read from that list each time RecyclerView asks.
 */
package com.mobile.vioc.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.model.StoreTimingsModel;

import java.util.List;

public class TimingsAdapter extends RecyclerView.Adapter<TimingsAdapter.TimingViewHolder> {
    /**
     * Kept as passed in; it must not be null, since getItemCount calls size() on it.
     */
    private final List<StoreTimingsModel> mStoreTimingsModels;

    public TimingsAdapter(Context context, List<StoreTimingsModel> storeTimingsModels) {
        mStoreTimingsModels = storeTimingsModels;
    }

    @Override
    public TimingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves adding the row to its parent to RecyclerView.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflator_timings, parent, false);
        return new TimingViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(TimingViewHolder holder, int position) {
        StoreTimingsModel storeTimingsModel = mStoreTimingsModels.get(position);
        String strTime = storeTimingsModel.getTime();
        // Any time text containing an x in either case is shown as "Closed" instead of the raw
        // value; getTime() must not return null here, because toLowerCase is called on it.
        if (storeTimingsModel.getTime().toLowerCase().contains("x")) {
            strTime = "Closed";
        }
        // Only the row at position 0 is given bold day and time text.
        if (position == 0) {
            holder.mTextDay.setTypeface(null, Typeface.BOLD);
            holder.mTextTimings.setTypeface(null, Typeface.BOLD);
        }
        holder.mTextDay.setText(storeTimingsModel.getDay());
        holder.mTextTimings.setText(strTime);
    }

    @Override
    public int getItemCount() {
        return mStoreTimingsModels.size();
    }

    public static class TimingViewHolder extends RecyclerView.ViewHolder {

        public final TextView mTextDay;
        public final TextView mTextTimings;

        public TimingViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder so binding does not repeat findViewById.
            mTextDay = itemView.findViewById(R.id.txt_day_name);
            mTextTimings = itemView.findViewById(R.id.txt_day_timings);
        }
    }
}
