/*
 * Connects the inflator_newcoupon_details layout to typed references for its eleven named
 * descendants, so callers reach them as fields instead of looking each one up by ID. Both inflate
 * overloads end in bind, and only bind calls the private constructor, after it has found every
 * view. A returned instance therefore never holds a null field. The root must be a LinearLayout;
 * it stays private and is reached through getRoot. The binding keeps no other state, and its
 * fields never change after construction.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class InflatorNewcouponDetailsBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; it is the top of the inflated tree that
   * getRoot hands back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayoutPrice;

  @NonNull
  public final CustomTextView TxtOfferValue;

  @NonNull
  public final ImageView barcodeImg;

  /**
   * Typed only as View, so the layout may use any view class under this ID and bind still accepts
   * it.
   */
  @NonNull
  public final View couponsLineDivider;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final CustomTextView expireDate;

  @NonNull
  public final ImageView imgCpnLogo;

  @NonNull
  public final CustomTextView off;

  @NonNull
  public final CustomTextView offerDetails;

  @NonNull
  public final RelativeLayout rlayExpLayout;

  @NonNull
  public final ScrollView scrollText;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private InflatorNewcouponDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RelativeLayoutPrice, @NonNull CustomTextView TxtOfferValue,
      @NonNull ImageView barcodeImg, @NonNull View couponsLineDivider,
      @NonNull CustomTextView description, @NonNull CustomTextView expireDate,
      @NonNull ImageView imgCpnLogo, @NonNull CustomTextView off,
      @NonNull CustomTextView offerDetails, @NonNull RelativeLayout rlayExpLayout,
      @NonNull ScrollView scrollText) {
    this.rootView = rootView;
    this.RelativeLayoutPrice = RelativeLayoutPrice;
    this.TxtOfferValue = TxtOfferValue;
    this.barcodeImg = barcodeImg;
    this.couponsLineDivider = couponsLineDivider;
    this.description = description;
    this.expireDate = expireDate;
    this.imgCpnLogo = imgCpnLogo;
    this.off = off;
    this.offerDetails = offerDetails;
    this.rlayExpLayout = rlayExpLayout;
    this.scrollText = scrollText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With no parent, the root gets no layout params from a container, and
   * the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static InflatorNewcouponDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflatorNewcouponDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching
    // waits for the next step, so the inflater returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.inflator_newcoupon_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, as long as the root is a LinearLayout and every
   * required ID is present below it.
   */
  @NonNull
  public static InflatorNewcouponDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path.
    // The block can't end normally, because its last statement returns.
    missingId: {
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

      id = R.id.coupons_line_divider;
      View couponsLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (couponsLineDivider == null) {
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

      id = R.id.img_cpn_logo;
      ImageView imgCpnLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgCpnLogo == null) {
        break missingId;
      }

      id = R.id.off;
      CustomTextView off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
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

      id = R.id.scroll_text;
      ScrollView scrollText = ViewBindings.findChildViewById(rootView, id);
      if (scrollText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and this happens
      // only after all eleven lookups have passed.
      return new InflatorNewcouponDetailsBinding((LinearLayout) rootView, RelativeLayoutPrice,
          TxtOfferValue, barcodeImg, couponsLineDivider, description, expireDate, imgCpnLogo, off,
          offerDetails, rlayExpLayout, scrollText);
    }
    // If barcode_img and scroll_text are both absent, the lookups stop at barcode_img, so the
    // message names only that entry, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
