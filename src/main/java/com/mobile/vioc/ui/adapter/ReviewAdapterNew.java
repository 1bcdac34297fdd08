/*
 * Displays reviews in a RecyclerView using the inflator_reviews_new row, which adds a survey date
 * and alternates row backgrounds. Each bind paints the row white or platinum by position parity,
 * fills name, rating and message, then reformats the survey timestamp into month/day/year. The
 * context passed in is kept for resolving colors.
 */
package com.mobile.vioc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.model.ReviewsModel;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.LOG;

import java.text.ParseException;
import java.util.List;

/**
 * Review Adapter New
 */
public class ReviewAdapterNew extends RecyclerView.Adapter<ReviewAdapterNew.ReviewHolder> {

    private final List<ReviewsModel> mReviewModelList;
    private final Context mContext;

    public ReviewAdapterNew(Context mContext, List<ReviewsModel> mReviewModelList) {
        this.mReviewModelList = mReviewModelList;
        this.mContext = mContext;
    }

    @Override
    public ReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflator_reviews_new, parent, false);
        return new ReviewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReviewHolder holder, int position) {
        ReviewsModel mReviewObject = mReviewModelList.get(position);

        // Both branches set a color, so a reused holder does not keep the other parity's
        // background; positions 0, 2, 4 get white and 1, 3, 5 get platinum.
        if(position % 2==0) {
            holder.llReview.setBackgroundColor(mContext.getColor(R.color.white));
        }else {
            holder.llReview.setBackgroundColor(mContext.getColor(R.color.platinum));

        }

        if (holder.mUserName != null) {
            holder.mUserName.setText(mReviewObject.getReviewerName());
        }
        if (holder.mUserRating != null) {
            // The rating is stored as text and must parse as a float; Float.parseFloat throws
            // NumberFormatException otherwise.
            holder.mUserRating.setRating(Float.parseFloat(mReviewObject.getRating()));
        }
        if (holder.mUserComments != null) {
            holder.mUserComments.setText(mReviewObject.getReviewMessage());
        }

        if (holder.mUserDate != null) {
            try {
                // The input must match yyyy-MM-dd'T'HH:mm:ss exactly; the time part is dropped and
                // only month/day/year is displayed.
                String format_date = CommonUtils.convertTimeSetDate(mReviewObject.getSurveyDate(), "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy");
                holder.mUserDate.setText(format_date);
            } catch (ParseException exc) {
                LOG.e("DashBoardFragment", "Error: " + exc.getMessage());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mReviewModelList.size();
    }

    public static class ReviewHolder extends RecyclerView.ViewHolder {
        /**
         * Used without a null check in onBindViewHolder, so the row layout must contain ll_review.
         */
        public final LinearLayout llReview;
        public final TextView mUserName;
        public final TextView mUserComments;
        public final RatingBar mUserRating;
        public final TextView mUserDate;

        public ReviewHolder(View itemView) {
            super(itemView);
            llReview = itemView.findViewById(R.id.ll_review);
            mUserName = itemView.findViewById(R.id.txt_review_adp_name);
            mUserComments = itemView.findViewById(R.id.txt_review_adp_desc);
            mUserDate = itemView.findViewById(R.id.txt_review_date);
            mUserRating = itemView.findViewById(R.id.txt_review_adp_rating);
        }
    }
}
