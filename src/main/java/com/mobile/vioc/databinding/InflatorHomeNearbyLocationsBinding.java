/*
 * Binds the inflator_home_nearby_locations layout, whose root is a CardView, to final fields for
 * its child views. inflate loads the layout, optionally adds it to a parent, and hands the root to
 * bind. bind searches for each child by id in a fixed order and throws NullPointerException naming
 * the first one missing. The root serves twice: getRoot returns it, and the resultCv field holds
 * the same CardView.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

/**
 * Fields are set once in the private constructor and never change. A binding always refers to the
 * views found when bind ran.
 */
public final class InflatorHomeNearbyLocationsBinding implements ViewBinding {
  /**
   * Same object as resultCv; both come from the single rootView argument of bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnCouponls;

  @NonNull
  public final Button btnCouponsDetails1;

  @NonNull
  public final ImageView imvInflatorClocl;

  @NonNull
  public final ImageView imvLocationFav;

  /**
   * Not looked up by id: bind takes it from the root. Changes made to it apply to the whole card.
   */
  @NonNull
  public final CardView resultCv;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RelativeLayout rlayInflatorLocationMiles;

  @NonNull
  public final RelativeLayout rlayInflatorTopHeader;

  @NonNull
  public final CustomTextView txtLocationAddress;

  @NonNull
  public final CustomTextView txtLocationHeader;

  @NonNull
  public final CustomTextView txtLocationHeaderVal;

  @NonNull
  public final CustomTextView txtLocationMilesAway;

  @NonNull
  public final CustomTextView txtLocationName;

  @NonNull
  public final CustomTextView txtOpenTiming;

  /**
   * Stores references only; bind has already confirmed that each one is present.
   */
  private InflatorHomeNearbyLocationsBinding(@NonNull CardView rootView,
      @NonNull LinearLayout btnCouponls, @NonNull Button btnCouponsDetails1,
      @NonNull ImageView imvInflatorClocl, @NonNull ImageView imvLocationFav,
      @NonNull CardView resultCv, @NonNull ImageView rightArrow,
      @NonNull RelativeLayout rlayInflatorLocationMiles,
      @NonNull RelativeLayout rlayInflatorTopHeader,
      @NonNull CustomTextView txtLocationAddress, @NonNull CustomTextView txtLocationHeader,
      @NonNull CustomTextView txtLocationHeaderVal, @NonNull CustomTextView txtLocationMilesAway,
      @NonNull CustomTextView txtLocationName, @NonNull CustomTextView txtOpenTiming) {
    this.rootView = rootView;
    this.btnCouponls = btnCouponls;
    this.btnCouponsDetails1 = btnCouponsDetails1;
    this.imvInflatorClocl = imvInflatorClocl;
    this.imvLocationFav = imvLocationFav;
    this.resultCv = resultCv;
    this.rightArrow = rightArrow;
    this.rlayInflatorLocationMiles = rlayInflatorLocationMiles;
    this.rlayInflatorTopHeader = rlayInflatorTopHeader;
    this.txtLocationAddress = txtLocationAddress;
    this.txtLocationHeader = txtLocationHeader;
    this.txtLocationHeaderVal = txtLocationHeaderVal;
    this.txtLocationMilesAway = txtLocationMilesAway;
    this.txtLocationName = txtLocationName;
    this.txtOpenTiming = txtOpenTiming;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InflatorHomeNearbyLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is not attached and gets no layout params from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflatorHomeNearbyLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the card itself rather
    // than the parent. The parent still supplies layout params for the card.
    View root = inflater.inflate(R.layout.inflator_home_nearby_locations, parent, false);
    // A true value needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only after the card has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static InflatorHomeNearbyLocationsBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the error after a break can name it.
    int id;
    missingId: {
      // An absent id yields null and ends the block. Later views are not searched, so only the
      // first missing one is reported.
      id = R.id.btn_couponls;
      LinearLayout btnCouponls = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponls == null) {
        break missingId;
      }

      id = R.id.btn_coupons_details1;
      Button btnCouponsDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponsDetails1 == null) {
        break missingId;
      }

      id = R.id.imvInflatorClocl;
      ImageView imvInflatorClocl = ViewBindings.findChildViewById(rootView, id);
      if (imvInflatorClocl == null) {
        break missingId;
      }

      id = R.id.imvLocationFav;
      ImageView imvLocationFav = ViewBindings.findChildViewById(rootView, id);
      if (imvLocationFav == null) {
        break missingId;
      }

      // This cast sits between lookups. The four views above must be found first; only then does a
      // root that is not a CardView throw ClassCastException rather than the missing-view error.
      CardView resultCv = (CardView) rootView;

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rlay_inflator_location_miles;
      RelativeLayout rlayInflatorLocationMiles = ViewBindings.findChildViewById(rootView, id);
      if (rlayInflatorLocationMiles == null) {
        break missingId;
      }

      id = R.id.rlay_Inflator_top_header;
      RelativeLayout rlayInflatorTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlayInflatorTopHeader == null) {
        break missingId;
      }

      id = R.id.txt_location_address;
      CustomTextView txtLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationAddress == null) {
        break missingId;
      }

      id = R.id.txt_location_header;
      CustomTextView txtLocationHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationHeader == null) {
        break missingId;
      }

      id = R.id.txt_location_header_val;
      CustomTextView txtLocationHeaderVal = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationHeaderVal == null) {
        break missingId;
      }

      id = R.id.txt_location_miles_away;
      CustomTextView txtLocationMilesAway = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationMilesAway == null) {
        break missingId;
      }

      id = R.id.txt_location_Name;
      CustomTextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      id = R.id.txt_open_timing;
      CustomTextView txtOpenTiming = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenTiming == null) {
        break missingId;
      }

      // The card is passed twice, as the root and as resultCv.
      return new InflatorHomeNearbyLocationsBinding((CardView) rootView, btnCouponls,
          btnCouponsDetails1, imvInflatorClocl, imvLocationFav, resultCv, rightArrow,
          rlayInflatorLocationMiles, rlayInflatorTopHeader, txtLocationAddress, txtLocationHeader,
          txtLocationHeaderVal, txtLocationMilesAway, txtLocationName, txtOpenTiming);
    }
    // Reached only through a break. If txt_open_timing is absent, for example, every earlier
    // lookup has succeeded and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
