/*
 * Binds the inflator_reviews layout to three typed fields, two text views and a rating bar, found
 * below a LinearLayout root. Both inflate overloads defer to bind, which returns an instance only
 * when all three are present, so callers can use the fields without null checks.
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

public final class InflatorReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView txtReviewAdpDesc;

  @NonNull
  public final CustomTextView txtReviewAdpName;

  /**
   * The view under this ID must be a RatingBar, whatever its prefix suggests. Any other class
   * makes bind fail with ClassCastException at the assignment.
   */
  @NonNull
  public final RatingBar txtReviewAdpRating;

  private InflatorReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView txtReviewAdpDesc, @NonNull CustomTextView txtReviewAdpName,
      @NonNull RatingBar txtReviewAdpRating) {
    this.rootView = rootView;
    this.txtReviewAdpDesc = txtReviewAdpDesc;
    this.txtReviewAdpName = txtReviewAdpName;
    this.txtReviewAdpRating = txtReviewAdpRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflatorReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflatorReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root is returned. The parent, when given, only
    // supplies layout params, and a true attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.inflator_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflatorReviewsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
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

      // The root cast comes after the three lookups, so a wrong root type surfaces as
      // ClassCastException only once every child was found.
      return new InflatorReviewsBinding((LinearLayout) rootView, txtReviewAdpDesc, txtReviewAdpName,
          txtReviewAdpRating);
    }
    // If txt_review_adp_name is absent, id still holds that value here, and the message names it
    // as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
