/*
 * Gives typed access to the four child views of the fragment_valvoline_reviews layout: a rating
 * bar, a review list and two text views. Both inflate overloads delegate to bind, which finds each
 * view by ID in order. bind then builds the binding, or throws naming the first ID it could not
 * find.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class FragmentValvolineReviewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatingBar ratingBarReview;

  @NonNull
  public final RecyclerView recyclerReviews;

  @NonNull
  public final CustomTextView txtReviewNumber;

  @NonNull
  public final CustomTextView txtReviewRatingHeader;

  /**
   * Private, and called only from bind once all four lookups have succeeded, so no field of an
   * instance is ever null.
   */
  private FragmentValvolineReviewsBinding(@NonNull FrameLayout rootView,
      @NonNull RatingBar ratingBarReview, @NonNull RecyclerView recyclerReviews,
      @NonNull CustomTextView txtReviewNumber, @NonNull CustomTextView txtReviewRatingHeader) {
    this.rootView = rootView;
    this.ratingBarReview = ratingBarReview;
    this.recyclerReviews = recyclerReviews;
    this.txtReviewNumber = txtReviewNumber;
    this.txtReviewRatingHeader = txtReviewRatingHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValvolineReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValvolineReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the view; if attachToParent is true, it is added by hand
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_valvoline_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValvolineReviewsBinding bind(@NonNull View rootView) {
    int id;
    // The ID is written to id before each search, so breaking out leaves id on the first view that
    // was not found. With ratingBar_review present but recycler_reviews absent, the exception
    // names recycler_reviews.
    missingId: {
      id = R.id.ratingBar_review;
      RatingBar ratingBarReview = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarReview == null) {
        break missingId;
      }

      id = R.id.recycler_reviews;
      RecyclerView recyclerReviews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReviews == null) {
        break missingId;
      }

      id = R.id.txt_review_number;
      CustomTextView txtReviewNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewNumber == null) {
        break missingId;
      }

      id = R.id.txt_review_rating_header;
      CustomTextView txtReviewRatingHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewRatingHeader == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentValvolineReviewsBinding((FrameLayout) rootView, ratingBarReview,
          recyclerReviews, txtReviewNumber, txtReviewRatingHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
