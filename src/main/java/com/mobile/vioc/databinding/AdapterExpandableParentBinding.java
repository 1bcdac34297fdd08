/*
 * Binds the adapter_expandable_parent layout, whose LinearLayout root holds two required views: an
 * ImageView, imgExpParent, and a CustomTextView, txtExpParent. inflate creates the view and calls
 * bind. bind looks up both views in order and throws naming the first one missing, so a returned
 * binding has both views set.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class AdapterExpandableParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgExpParent;

  @NonNull
  public final CustomTextView txtExpParent;

  private AdapterExpandableParentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgExpParent, @NonNull CustomTextView txtExpParent) {
    this.rootView = rootView;
    this.imgExpParent = imgExpParent;
    this.txtExpParent = txtExpParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExpandableParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExpandableParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent
    // without adding it, so the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.adapter_expandable_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExpandableParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_exp_parent is checked first; if both views are absent, only this id appears in the
      // error.
      id = R.id.img_exp_parent;
      ImageView imgExpParent = ViewBindings.findChildViewById(rootView, id);
      if (imgExpParent == null) {
        break missingId;
      }

      id = R.id.txt_exp_parent;
      CustomTextView txtExpParent = ViewBindings.findChildViewById(rootView, id);
      if (txtExpParent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a missing view is
      // reported before a root of the wrong type is detected.
      return new AdapterExpandableParentBinding((LinearLayout) rootView, imgExpParent, txtExpParent
          );
    }
    // id still holds the id of the failed lookup; getResourceName converts it to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
