/*
 * Binds the inflator_newoffer_coupons layout to typed fields for its five named children, with the
 * LinearLayout root also serving as the details control. The inflate overloads route through bind,
 * which checks every child and only then calls the private constructor, so every field is set and
 * non-null. The root is exposed twice: privately as rootView behind getRoot, and publicly as
 * btnCouponsDetails.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class InflatorNewofferCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so a listener or visibility change set here applies to the whole
   * inflated root.
   */
  @NonNull
  public final LinearLayout btnCouponsDetails;

  @NonNull
  public final AppCompatButton btnCouponsRedeem;

  @NonNull
  public final ImageView offerIcon;

  @NonNull
  public final CustomTextView txtCouponDetail;

  @NonNull
  public final CustomTextView txtCouponExpire;

  @NonNull
  public final CustomTextView txtOfferDollar;

  private InflatorNewofferCouponsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCouponsDetails, @NonNull AppCompatButton btnCouponsRedeem,
      @NonNull ImageView offerIcon, @NonNull CustomTextView txtCouponDetail,
      @NonNull CustomTextView txtCouponExpire, @NonNull CustomTextView txtOfferDollar) {
    this.rootView = rootView;
    this.btnCouponsDetails = btnCouponsDetails;
    this.btnCouponsRedeem = btnCouponsRedeem;
    this.offerIcon = offerIcon;
    this.txtCouponDetail = txtCouponDetail;
    this.txtCouponExpire = txtCouponExpire;
    this.txtOfferDollar = txtOfferDollar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflatorNewofferCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflatorNewofferCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The root is returned detached and attached just
    // below when asked.
    View root = inflater.inflate(R.layout.inflator_newoffer_coupons, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflatorNewofferCouponsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // The root itself becomes this view, with no ID lookup. This cast runs first, so a root that
      // is not a LinearLayout throws ClassCastException before any child is checked.
      LinearLayout btnCouponsDetails = (LinearLayout) rootView;

      // The lookups run in a fixed order. If offer_icon and txt_offer_dollar are both absent, only
      // offer_icon is reported.
      id = R.id.btn_coupons_redeem;
      AppCompatButton btnCouponsRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponsRedeem == null) {
        break missingId;
      }

      id = R.id.offer_icon;
      ImageView offerIcon = ViewBindings.findChildViewById(rootView, id);
      if (offerIcon == null) {
        break missingId;
      }

      id = R.id.txt_coupon_detail;
      CustomTextView txtCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponDetail == null) {
        break missingId;
      }

      id = R.id.txt_coupon_expire;
      CustomTextView txtCouponExpire = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponExpire == null) {
        break missingId;
      }

      id = R.id.txt_offer_dollar;
      CustomTextView txtOfferDollar = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferDollar == null) {
        break missingId;
      }

      return new InflatorNewofferCouponsBinding((LinearLayout) rootView, btnCouponsDetails,
          btnCouponsRedeem, offerIcon, txtCouponDetail, txtCouponExpire, txtOfferDollar);
    }
    // getResourceName gives the name in package:type/entry form. It throws
    // Resources.NotFoundException itself if these resources don't know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
