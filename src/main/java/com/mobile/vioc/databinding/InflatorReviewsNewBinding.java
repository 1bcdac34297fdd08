/*
 * Binds the inflator_reviews_new layout to typed fields for four named descendants and its
 * LinearLayout root, which is also exposed publicly as llReview. Creation runs through inflate,
 * then bind, then the private constructor. Bind reaches the constructor only after every lookup
 * succeeds, so no field is ever null, and the final fields are set once.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class InflatorReviewsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout llReview;

  @NonNull
  public final CustomTextView txtReviewAdpDesc;

  @NonNull
  public final CustomTextView txtReviewAdpName;

  /**
   * The layout must supply a RatingBar here despite the txt prefix, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RatingBar txtReviewAdpRating;

  @NonNull
  public final CustomTextView txtReviewDate;

  private InflatorReviewsNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReview, @NonNull CustomTextView txtReviewAdpDesc,
      @NonNull CustomTextView txtReviewAdpName, @NonNull RatingBar txtReviewAdpRating,
      @NonNull CustomTextView txtReviewDate) {
    this.rootView = rootView;
    this.llReview = llReview;
    this.txtReviewAdpDesc = txtReviewAdpDesc;
    this.txtReviewAdpName = txtReviewAdpName;
    this.txtReviewAdpRating = txtReviewAdpRating;
    this.txtReviewDate = txtReviewDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree with no parent layout params; the caller must add getRoot to a
   * hierarchy.
   */
  @NonNull
  public static InflatorReviewsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflatorReviewsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. Attaching happens after inflation, so the return value
    // is always the new root, and a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.inflator_reviews_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflatorReviewsNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // Cast first, with no lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any child is checked.
      LinearLayout llReview = (LinearLayout) rootView;

      // The lookups run in a fixed order. If txt_review_adp_desc and txt_review_date are both
      // absent, only txt_review_adp_desc is reported.
      id = R.id.txt_review_adp_desc;
      CustomTextView txtReviewAdpDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewAdpDesc == null) {
        break missingId;
      }

      id = R.id.txt_review_adp_name;
      CustomTextView txtReviewAdpName = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewAdpName == null) {
        break missingId;
      }

      id = R.id.txt_review_adp_rating;
      RatingBar txtReviewAdpRating = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewAdpRating == null) {
        break missingId;
      }

      id = R.id.txt_review_date;
      CustomTextView txtReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewDate == null) {
        break missingId;
      }

      return new InflatorReviewsNewBinding((LinearLayout) rootView, llReview, txtReviewAdpDesc,
          txtReviewAdpName, txtReviewAdpRating, txtReviewDate);
    }
    // Gives a readable package:type/entry name for the failed ID, and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
