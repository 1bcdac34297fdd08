/*
 * Binds the inflator_services layout to eight typed descendants of a LinearLayout root: four image
 * views, two relative layouts and two text views. The inflate overloads hand the new tree to bind,
 * which looks up all eight IDs in order. Bind reaches the private constructor only when every one
 * is found, so the fields are always non-null. The instance holds references only and adds no
 * behaviour beyond getRoot.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class InflatorServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgExtraClock;

  @NonNull
  public final ImageView imgSeperator;

  @NonNull
  public final ImageView imgServiceClock;

  @NonNull
  public final ImageView imgServiceIcon;

  @NonNull
  public final RelativeLayout rlExtra;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final CustomTextView txtServiceName;

  @NonNull
  public final CustomTextView txtServiceTime;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null.
   */
  private InflatorServicesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgExtraClock, @NonNull ImageView imgSeperator,
      @NonNull ImageView imgServiceClock, @NonNull ImageView imgServiceIcon,
      @NonNull RelativeLayout rlExtra, @NonNull RelativeLayout rlService,
      @NonNull CustomTextView txtServiceName, @NonNull CustomTextView txtServiceTime) {
    this.rootView = rootView;
    this.imgExtraClock = imgExtraClock;
    this.imgSeperator = imgSeperator;
    this.imgServiceClock = imgServiceClock;
    this.imgServiceIcon = imgServiceIcon;
    this.rlExtra = rlExtra;
    this.rlService = rlService;
    this.txtServiceName = txtServiceName;
    this.txtServiceTime = txtServiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree without container layout params; the caller attaches getRoot.
   */
  @NonNull
  public static InflatorServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflatorServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Inflating unattached keeps the return value
    // the new root instead of the parent.
    View root = inflater.inflate(R.layout.inflator_services, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflatorServicesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    // A break from this labelled block skips the constructor call and lands on the exception
    // below.
    missingId: {
      // The order here fixes which ID gets reported. If img_seperator and txt_serviceTime are both
      // absent, only img_seperator is named.
      id = R.id.img_extra_clock;
      ImageView imgExtraClock = ViewBindings.findChildViewById(rootView, id);
      if (imgExtraClock == null) {
        break missingId;
      }

      id = R.id.img_seperator;
      ImageView imgSeperator = ViewBindings.findChildViewById(rootView, id);
      if (imgSeperator == null) {
        break missingId;
      }

      id = R.id.img_service_clock;
      ImageView imgServiceClock = ViewBindings.findChildViewById(rootView, id);
      if (imgServiceClock == null) {
        break missingId;
      }

      id = R.id.img_service_icon;
      ImageView imgServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgServiceIcon == null) {
        break missingId;
      }

      id = R.id.rl_extra;
      RelativeLayout rlExtra = ViewBindings.findChildViewById(rootView, id);
      if (rlExtra == null) {
        break missingId;
      }

      id = R.id.rl_service;
      RelativeLayout rlService = ViewBindings.findChildViewById(rootView, id);
      if (rlService == null) {
        break missingId;
      }

      id = R.id.txt_service_name;
      CustomTextView txtServiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceName == null) {
        break missingId;
      }

      id = R.id.txt_serviceTime;
      CustomTextView txtServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceTime == null) {
        break missingId;
      }

      // Casting after all eight lookups means a root that is not a LinearLayout is reported as
      // ClassCastException only once every child was found.
      return new InflatorServicesBinding((LinearLayout) rootView, imgExtraClock, imgSeperator,
          imgServiceClock, imgServiceIcon, rlExtra, rlService, txtServiceName, txtServiceTime);
    }
    // The name comes back in package:type/entry form, so the message identifies the layout entry
    // rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
