/*
 * Binds the views of the inflate_flashsale_coupon_layout resource to typed final fields, so
 * callers reach each view without repeated lookups. Either inflate overload loads the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up every required child
 * by id and throws if any is absent. The root LinearLayout doubles as the btnCouponsDetails field,
 * and getRoot returns that same view.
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

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * non-null, so a binding always refers to the view objects found when it was built.
 */
public final class InflateFlashsaleCouponLayoutBinding implements ViewBinding {
  /**
   * The view returned by getRoot. It is the very same object as btnCouponsDetails, because bind
   * casts the root once and passes it for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: it is the layout's top-level view. Anything set on it, such as a click
   * listener or visibility, applies to the whole inflated layout.
   */
  @NonNull
  public final LinearLayout btnCouponsDetails;

  @NonNull
  public final Button btnCouponsDetails1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout rel0;

  @NonNull
  public final LinearLayout rel1;

  @NonNull
  public final LinearLayout rel2;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final CustomTextView tvDays;

  @NonNull
  public final CustomTextView tvDaysTitle;

  @NonNull
  public final CustomTextView tvHour;

  @NonNull
  public final CustomTextView tvHourTitle;

  @NonNull
  public final CustomTextView tvMinute;

  @NonNull
  public final CustomTextView tvMinuteTitle;

  @NonNull
  public final CustomTextView tvSecond;

  @NonNull
  public final CustomTextView tvSecondTitle;

  @NonNull
  public final CustomTextView txtCouponCode;

  @NonNull
  public final CustomTextView txtCouponDetail;

  @NonNull
  public final CustomTextView txtCouponValue;

  @NonNull
  public final CustomTextView txtExpiresIn;

  @NonNull
  public final CustomTextView txtFlashsale;

  @NonNull
  public final CustomTextView txtOfferDollar;

  @NonNull
  public final CustomTextView txtOfferOff;

  @NonNull
  public final View viewMargin;

  /**
   * Only stores the references and does no lookups or checks of its own. It relies on bind having
   * found every view first.
   */
  private InflateFlashsaleCouponLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCouponsDetails, @NonNull Button btnCouponsDetails1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout rel0, @NonNull LinearLayout rel1,
      @NonNull LinearLayout rel2, @NonNull ImageView rightArrow, @NonNull CustomTextView tvDays,
      @NonNull CustomTextView tvDaysTitle, @NonNull CustomTextView tvHour,
      @NonNull CustomTextView tvHourTitle, @NonNull CustomTextView tvMinute,
      @NonNull CustomTextView tvMinuteTitle, @NonNull CustomTextView tvSecond,
      @NonNull CustomTextView tvSecondTitle, @NonNull CustomTextView txtCouponCode,
      @NonNull CustomTextView txtCouponDetail, @NonNull CustomTextView txtCouponValue,
      @NonNull CustomTextView txtExpiresIn, @NonNull CustomTextView txtFlashsale,
      @NonNull CustomTextView txtOfferDollar, @NonNull CustomTextView txtOfferOff,
      @NonNull View viewMargin) {
    this.rootView = rootView;
    this.btnCouponsDetails = btnCouponsDetails;
    this.btnCouponsDetails1 = btnCouponsDetails1;
    this.linearLayout2 = linearLayout2;
    this.rel0 = rel0;
    this.rel1 = rel1;
    this.rel2 = rel2;
    this.rightArrow = rightArrow;
    this.tvDays = tvDays;
    this.tvDaysTitle = tvDaysTitle;
    this.tvHour = tvHour;
    this.tvHourTitle = tvHourTitle;
    this.tvMinute = tvMinute;
    this.tvMinuteTitle = tvMinuteTitle;
    this.tvSecond = tvSecond;
    this.tvSecondTitle = tvSecondTitle;
    this.txtCouponCode = txtCouponCode;
    this.txtCouponDetail = txtCouponDetail;
    this.txtCouponValue = txtCouponValue;
    this.txtExpiresIn = txtExpiresIn;
    this.txtFlashsale = txtFlashsale;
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
   * Shorthand for inflating with no parent and no attaching. The caller must add getRoot to a view
   * hierarchy itself.
   */
  @NonNull
  public static InflateFlashsaleCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateFlashsaleCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. The parent, when given, only supplies layout params
    // for the root. Attaching is done below with addView, so the inflater returns the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.inflate_flashsale_coupon_layout, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view is reported only after the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static InflateFlashsaleCouponLayoutBinding bind(@NonNull View rootView) {
    // Each step sets this id before searching. When a lookup fails and breaks out of the block, it
    // still holds the id of the missing view for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup. If the root is not a LinearLayout, this throws
      // ClassCastException rather than the missing-view error.
      LinearLayout btnCouponsDetails = (LinearLayout) rootView;

      // Lookups run in a fixed order and stop at the first missing view, so only that one is
      // reported even if several are absent. The generic result is assigned to the declared type,
      // so a view of another class under this id fails with ClassCastException.
      id = R.id.btn_coupons_details1;
      Button btnCouponsDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponsDetails1 == null) {
        break missingId;
      }

      id = R.id.linear_layout_2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.rel_0;
      LinearLayout rel0 = ViewBindings.findChildViewById(rootView, id);
      if (rel0 == null) {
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

      id = R.id.tv_days;
      CustomTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_days_title;
      CustomTextView tvDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysTitle == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      CustomTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_hour_title;
      CustomTextView tvHourTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHourTitle == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      CustomTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_minute_title;
      CustomTextView tvMinuteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteTitle == null) {
        break missingId;
      }

      id = R.id.tv_second;
      CustomTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      CustomTextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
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

      id = R.id.txt_expires_in;
      CustomTextView txtExpiresIn = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiresIn == null) {
        break missingId;
      }

      id = R.id.txt_flashsale;
      CustomTextView txtFlashsale = ViewBindings.findChildViewById(rootView, id);
      if (txtFlashsale == null) {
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

      // Reached only when every lookup succeeded. The root is passed twice: once as the root and
      // once as btnCouponsDetails.
      return new InflateFlashsaleCouponLayoutBinding((LinearLayout) rootView, btnCouponsDetails,
          btnCouponsDetails1, linearLayout2, rel0, rel1, rel2, rightArrow, tvDays, tvDaysTitle,
          tvHour, tvHourTitle, tvMinute, tvMinuteTitle, tvSecond, tvSecondTitle, txtCouponCode,
          txtCouponDetail, txtCouponValue, txtExpiresIn, txtFlashsale, txtOfferDollar, txtOfferOff,
          viewMargin);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing tv_days gives a message ending in its package:id/tv_days name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
