/*
 * Binds the eleven required child views of the inflator_coupon_details layout, whose root is a
 * LinearLayout, to final fields. inflate loads the layout, optionally adds it to a parent, then
 * calls bind. bind finds each child by id in a fixed order and throws NullPointerException naming
 * the first one that is missing. No field refers to the root itself; it is reachable only through
 * getRoot.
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

public final class InflatorCouponDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayoutPrice;

  @NonNull
  public final CustomTextView TxtOfferValue;

  @NonNull
  public final ImageView barcodeImg;

  @NonNull
  public final CustomTextView code;

  @NonNull
  public final CustomTextView codeDetails;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final CustomTextView expireDate;

  @NonNull
  public final CustomTextView off;

  @NonNull
  public final CustomTextView offerDescription;

  @NonNull
  public final CustomTextView offerDetails;

  @NonNull
  public final RelativeLayout rlayExpLayout;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, after all eleven
   * views have been found.
   */
  private InflatorCouponDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RelativeLayoutPrice, @NonNull CustomTextView TxtOfferValue,
      @NonNull ImageView barcodeImg, @NonNull CustomTextView code,
      @NonNull CustomTextView codeDetails, @NonNull CustomTextView description,
      @NonNull CustomTextView expireDate, @NonNull CustomTextView off,
      @NonNull CustomTextView offerDescription, @NonNull CustomTextView offerDetails,
      @NonNull RelativeLayout rlayExpLayout) {
    this.rootView = rootView;
    this.RelativeLayoutPrice = RelativeLayoutPrice;
    this.TxtOfferValue = TxtOfferValue;
    this.barcodeImg = barcodeImg;
    this.code = code;
    this.codeDetails = codeDetails;
    this.description = description;
    this.expireDate = expireDate;
    this.off = off;
    this.offerDescription = offerDescription;
    this.offerDetails = offerDetails;
    this.rlayExpLayout = rlayExpLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflatorCouponDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching. The caller must add getRoot to
    // a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflatorCouponDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is left to the addView below, so the
    // inflater returns the layout's root, which is what bind needs.
    View root = inflater.inflate(R.layout.inflator_coupon_details, parent, false);
    // When this is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflatorCouponDetailsBinding bind(@NonNull View rootView) {
    // Assigned before each search, so after a break it holds the id that was not found.
    int id;
    missingId: {
      // Every child is required. The first null result leaves the labeled block, skipping the
      // remaining lookups and the constructor.
      id = R.id.RelativeLayout_price;
      RelativeLayout RelativeLayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayoutPrice == null) {
        break missingId;
      }

      id = R.id.TxtOfferValue;
      CustomTextView TxtOfferValue = ViewBindings.findChildViewById(rootView, id);
      if (TxtOfferValue == null) {
        break missingId;
      }

      id = R.id.barcode_img;
      ImageView barcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImg == null) {
        break missingId;
      }

      id = R.id.code;
      CustomTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_details;
      CustomTextView codeDetails = ViewBindings.findChildViewById(rootView, id);
      if (codeDetails == null) {
        break missingId;
      }

      id = R.id.description;
      CustomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expire_date;
      CustomTextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.off;
      CustomTextView off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }

      id = R.id.offer_description;
      CustomTextView offerDescription = ViewBindings.findChildViewById(rootView, id);
      if (offerDescription == null) {
        break missingId;
      }

      id = R.id.offer_details;
      CustomTextView offerDetails = ViewBindings.findChildViewById(rootView, id);
      if (offerDetails == null) {
        break missingId;
      }

      id = R.id.rlayExpLayout;
      RelativeLayout rlayExpLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlayExpLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root of another type therefore fails with
      // ClassCastException even though every child was present.
      return new InflatorCouponDetailsBinding((LinearLayout) rootView, RelativeLayoutPrice,
          TxtOfferValue, barcodeImg, code, codeDetails, description, expireDate, off,
          offerDescription, offerDetails, rlayExpLayout);
    }
    // If the description view is missing, for example, id holds R.id.description. The message then
    // reads "Missing required view with ID: " followed by its package:id/description name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
