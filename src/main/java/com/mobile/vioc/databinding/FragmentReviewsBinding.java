/*
 * Binds the fragment_reviews layout, a FrameLayout root with a drop image, a review list, an error
 * text and a sort text, to typed fields. The inflate overloads inflate without attaching and hand
 * the root to bind. bind resolves the four children by id in order and throws, naming the first
 * absent one.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class FragmentReviewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgReviewDrop;

  @NonNull
  public final RecyclerView recyclerReviews;

  @NonNull
  public final CustomTextView txtReviewErrorMsg;

  @NonNull
  public final CustomTextView txtSortby;

  /**
   * Private; bind calls it once all four lookups succeed, passing the views in field order.
   */
  private FragmentReviewsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgReviewDrop,
      @NonNull RecyclerView recyclerReviews, @NonNull CustomTextView txtReviewErrorMsg,
      @NonNull CustomTextView txtSortby) {
    this.rootView = rootView;
    this.imgReviewDrop = imgReviewDrop;
    this.recyclerReviews = recyclerReviews;
    this.txtReviewErrorMsg = txtReviewErrorMsg;
    this.txtSortby = txtSortby;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; the parent, when given, only shapes
    // its layout params until it is attached below.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callers holding an already inflated fragment_reviews root can call this directly instead of
   * inflate; the root must be a FrameLayout for the final cast.
   */
  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // img_review_drop is checked first, so it is the id named whenever it is absent, whatever
      // else is missing.
      id = R.id.img_review_drop;
      ImageView imgReviewDrop = ViewBindings.findChildViewById(rootView, id);
      if (imgReviewDrop == null) {
        break missingId;
      }

      id = R.id.recycler_reviews;
      RecyclerView recyclerReviews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReviews == null) {
        break missingId;
      }

      id = R.id.txt_review_error_msg;
      CustomTextView txtReviewErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewErrorMsg == null) {
        break missingId;
      }

      id = R.id.txt_sortby;
      CustomTextView txtSortby = ViewBindings.findChildViewById(rootView, id);
      if (txtSortby == null) {
        break missingId;
      }

      // Reached only with all four views found.
      return new FragmentReviewsBinding((FrameLayout) rootView, imgReviewDrop, recyclerReviews,
          txtReviewErrorMsg, txtSortby);
    }
    // id here is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
