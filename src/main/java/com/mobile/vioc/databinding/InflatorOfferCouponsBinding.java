/*
 * Binds the inflator_offer_coupons layout to typed fields for its root and ten named descendants.
 * The root is a LinearLayout, stored both as the private rootView that getRoot returns and as the
 * public btnCouponsDetails, so both names point to one object. Both inflate overloads end in bind,
 * which finds each required view and throws an exception naming the first absent ID. Otherwise
 * bind passes the full set to the private constructor, and nothing changes after construction.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class InflatorOfferCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child but the root, so changing its listeners or visibility affects the whole inflated
   * row.
   */
  @NonNull
  public final LinearLayout btnCouponsDetails;

  /**
   * A separate button found by btn_coupons_details1 below the root, distinct from the root-backed
   * field above.
   */
  @NonNull
  public final Button btnCouponsDetails1;

  @NonNull
  public final LinearLayout rel1;

  @NonNull
  public final LinearLayout rel2;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final CustomTextView txtCouponCode;

  @NonNull
  public final CustomTextView txtCouponDetail;

  @NonNull
  public final CustomTextView txtCouponValue;

  @NonNull
  public final CustomTextView txtOfferDollar;

  @NonNull
  public final CustomTextView txtOfferOff;

  /**
   * Held as a plain View, so any view class with this ID satisfies bind.
   */
  @NonNull
  public final View viewMargin;

  private InflatorOfferCouponsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCouponsDetails, @NonNull Button btnCouponsDetails1,
      @NonNull LinearLayout rel1, @NonNull LinearLayout rel2, @NonNull ImageView rightArrow,
      @NonNull CustomTextView txtCouponCode, @NonNull CustomTextView txtCouponDetail,
      @NonNull CustomTextView txtCouponValue, @NonNull CustomTextView txtOfferDollar,
      @NonNull CustomTextView txtOfferOff, @NonNull View viewMargin) {
    this.rootView = rootView;
    this.btnCouponsDetails = btnCouponsDetails;
    this.btnCouponsDetails1 = btnCouponsDetails1;
    this.rel1 = rel1;
    this.rel2 = rel2;
    this.rightArrow = rightArrow;
    this.txtCouponCode = txtCouponCode;
    this.txtCouponDetail = txtCouponDetail;
    this.txtCouponValue = txtCouponValue;
    this.txtOfferDollar = txtOfferDollar;
    this.txtOfferOff = txtOfferOff;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree with no container layout params; the caller adds getRoot wherever it
   * belongs.
   */
  @NonNull
  public static InflatorOfferCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflatorOfferCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout-param creation. Passing false keeps the return value the new
    // root, and attaching waits until after inflation.
    View root = inflater.inflate(R.layout.inflator_offer_coupons, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflatorOfferCouponsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing ID is noticed.
      LinearLayout btnCouponsDetails = (LinearLayout) rootView;

      // Ten lookups follow in a fixed order. If rel_2 and view_margin are both absent, the break
      // at rel_2 comes first and only rel_2 is reported.
      id = R.id.btn_coupons_details1;
      Button btnCouponsDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponsDetails1 == null) {
        break missingId;
      }

      id = R.id.rel_1;
      LinearLayout rel1 = ViewBindings.findChildViewById(rootView, id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.rel_2;
      LinearLayout rel2 = ViewBindings.findChildViewById(rootView, id);
      if (rel2 == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.txt_coupon_code;
      CustomTextView txtCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponCode == null) {
        break missingId;
      }

      id = R.id.txt_coupon_detail;
      CustomTextView txtCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponDetail == null) {
        break missingId;
      }

      id = R.id.txt_coupon_value;
      CustomTextView txtCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponValue == null) {
        break missingId;
      }

      id = R.id.txt_offer_dollar;
      CustomTextView txtOfferDollar = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferDollar == null) {
        break missingId;
      }

      id = R.id.txt_offer_off;
      CustomTextView txtOfferOff = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferOff == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      return new InflatorOfferCouponsBinding((LinearLayout) rootView, btnCouponsDetails,
          btnCouponsDetails1, rel1, rel2, rightArrow, txtCouponCode, txtCouponDetail,
          txtCouponValue, txtOfferDollar, txtOfferOff, viewMargin);
    }
    // The resource name comes back as package:type/entry, so the message shows the full entry
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
