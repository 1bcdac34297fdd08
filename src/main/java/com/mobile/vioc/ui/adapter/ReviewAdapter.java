/*
 * Displays a list of reviews in a RecyclerView, one inflator_reviews row per ReviewsModel, showing
 * the reviewer name, a star rating and the message. The adapter keeps the list reference it is
 * given, so the row count and the items bound follow that same list object.
 */
package com.mobile.vioc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.model.ReviewsModel;

import java.util.List;

/**
 * Review Adapter
 */
public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewHolder> {

    private final List<ReviewsModel> mReviewModelList;

    public ReviewAdapter(Context mContext, List<ReviewsModel> mReviewModelList) {
        this.mReviewModelList = mReviewModelList;
    }

    @Override
    public ReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // lets the row take its layout params from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflator_reviews, parent, false);
        return new ReviewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReviewHolder holder, int position) {
        ReviewsModel mReviewObject = mReviewModelList.get(position);
        // Each view is null-checked because findViewById returns null when the inflated layout
        // lacks that id, in which case that field is just not shown.
        if (holder.mUserName != null) {
            holder.mUserName.setText(mReviewObject.getReviewerName());
        }
        if (holder.mUserRating != null) {
            // The rating arrives as text and is parsed here, so a non-numeric value makes
            // Float.parseFloat throw NumberFormatException out of the bind.
            holder.mUserRating.setRating(Float.parseFloat(mReviewObject.getRating()));
        }
        if (holder.mUserComments != null) {
            holder.mUserComments.setText(mReviewObject.getReviewMessage());
        }
    }

    @Override
    public int getItemCount() {
        return mReviewModelList.size();
    }

    public static class ReviewHolder extends RecyclerView.ViewHolder {

        public final TextView mUserName;
        public final TextView mUserComments;
        public final RatingBar mUserRating;

        public ReviewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so binding a reused row does no further
            // searching.
            mUserName = (TextView) itemView.findViewById(R.id.txt_review_adp_name);
            mUserRating = (RatingBar) itemView.findViewById(R.id.txt_review_adp_rating);
            mUserComments = (TextView) itemView.findViewById(R.id.txt_review_adp_desc);
        }

    }
}
