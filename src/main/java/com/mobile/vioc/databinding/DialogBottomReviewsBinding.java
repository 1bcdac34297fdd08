/*
 * Binds the dialog_bottom_reviews layout: a LinearLayout root with four LinearLayout children,
 * ll_cancel, ll_least_fav, ll_most_fav and ll_most_recent. The inflate overloads inflate the
 * layout and funnel into bind. bind finds each child by ID in that order and either builds the
 * binding or throws naming the first missing ID.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;

public final class DialogBottomReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four fields share one type, so the compiler cannot catch a swap between them; each one
   * gets its view only through its own ID lookup in bind.
   */
  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llLeastFav;

  @NonNull
  public final LinearLayout llMostFav;

  @NonNull
  public final LinearLayout llMostRecent;

  private DialogBottomReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llLeastFav,
      @NonNull LinearLayout llMostFav, @NonNull LinearLayout llMostRecent) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llLeastFav = llLeastFav;
    this.llMostFav = llMostFav;
    this.llMostRecent = llMostRecent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachment, if wanted, is done below so that bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_bottom_reviews, parent, false);
    // Requires a non-null parent when true; addView on a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomReviewsBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id set to the ID just tried. If ll_least_fav is missing,
    // the error names ll_least_fav even when later IDs are also absent.
    missingId: {
      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_least_fav;
      LinearLayout llLeastFav = ViewBindings.findChildViewById(rootView, id);
      if (llLeastFav == null) {
        break missingId;
      }

      id = R.id.ll_most_fav;
      LinearLayout llMostFav = ViewBindings.findChildViewById(rootView, id);
      if (llMostFav == null) {
        break missingId;
      }

      id = R.id.ll_most_recent;
      LinearLayout llMostRecent = ViewBindings.findChildViewById(rootView, id);
      if (llMostRecent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; getRoot returns that same object.
      return new DialogBottomReviewsBinding((LinearLayout) rootView, llCancel, llLeastFav,
          llMostFav, llMostRecent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
