/*
 * Binds the views of the one-time coupon popup layout to typed, non-null fields, so callers can
 * reach each child without looking it up themselves. `inflate` builds the view tree from the
 * layout resource and passes it to `bind`. `bind` finds each required child by ID in a fixed
 * order, then hands them all to the private constructor. The root must be a FrameLayout, and it is
 * also exposed as `dialogMainLayout`. If any required child is absent, `bind` throws instead of
 * returning a partial object, so a returned instance has every field set.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class OneTimeCouponPopupBinding implements ViewBinding {
  /**
   * The layout root that `getRoot` returns; `bind` also stores the same object in
   * `dialogMainLayout`.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout RelativeLayoutPrice;

  @NonNull
  public final CustomTextView TxtOfferValue;

  @NonNull
  public final ImageView barcodeImg;

  @NonNull
  public final Button btnCouponsDetails;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CustomTextView code;

  @NonNull
  public final CustomTextView codeDetail;

  @NonNull
  public final CustomTextView codeDetails;

  @NonNull
  public final CustomTextView description;

  /**
   * This view is not looked up by ID: `bind` stores the root view itself here, so this field and
   * `getRoot` refer to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout dialogMainLayout;

  @NonNull
  public final CustomTextView expireDate;

  @NonNull
  public final CustomTextView expireDateDetails;

  @NonNull
  public final LinearLayout linearTapForDetails;

  @NonNull
  public final LinearLayout linearUserInfo;

  @NonNull
  public final CustomTextView offTxtDetail;

  @NonNull
  public final CustomTextView offerDescription;

  @NonNull
  public final CustomTextView offerDetails;

  @NonNull
  public final RelativeLayout relativeDetailsPopUp;

  @NonNull
  public final RelativeLayout relativeOfferPopUp;

  @NonNull
  public final CustomTextView txtCouponCode;

  @NonNull
  public final CustomTextView txtCouponDetail;

  @NonNull
  public final CustomTextView txtCouponValue;

  @NonNull
  public final CustomTextView txtHello;

  @NonNull
  public final CustomTextView txtOfferDollar;

  @NonNull
  public final CustomTextView txtOfferOff;

  @NonNull
  public final CustomTextView txtSignuUp;

  /**
   * Private so that instances only come from `bind`, which has already checked each view against
   * null; the constructor stores its arguments without checking them again.
   */
  private OneTimeCouponPopupBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout RelativeLayoutPrice, @NonNull CustomTextView TxtOfferValue,
      @NonNull ImageView barcodeImg, @NonNull Button btnCouponsDetails, @NonNull ImageView close,
      @NonNull CustomTextView code, @NonNull CustomTextView codeDetail,
      @NonNull CustomTextView codeDetails, @NonNull CustomTextView description,
      @NonNull FrameLayout dialogMainLayout, @NonNull CustomTextView expireDate,
      @NonNull CustomTextView expireDateDetails, @NonNull LinearLayout linearTapForDetails,
      @NonNull LinearLayout linearUserInfo, @NonNull CustomTextView offTxtDetail,
      @NonNull CustomTextView offerDescription, @NonNull CustomTextView offerDetails,
      @NonNull RelativeLayout relativeDetailsPopUp, @NonNull RelativeLayout relativeOfferPopUp,
      @NonNull CustomTextView txtCouponCode, @NonNull CustomTextView txtCouponDetail,
      @NonNull CustomTextView txtCouponValue, @NonNull CustomTextView txtHello,
      @NonNull CustomTextView txtOfferDollar, @NonNull CustomTextView txtOfferOff,
      @NonNull CustomTextView txtSignuUp) {
    this.rootView = rootView;
    this.RelativeLayoutPrice = RelativeLayoutPrice;
    this.TxtOfferValue = TxtOfferValue;
    this.barcodeImg = barcodeImg;
    this.btnCouponsDetails = btnCouponsDetails;
    this.close = close;
    this.code = code;
    this.codeDetail = codeDetail;
    this.codeDetails = codeDetails;
    this.description = description;
    this.dialogMainLayout = dialogMainLayout;
    this.expireDate = expireDate;
    this.expireDateDetails = expireDateDetails;
    this.linearTapForDetails = linearTapForDetails;
    this.linearUserInfo = linearUserInfo;
    this.offTxtDetail = offTxtDetail;
    this.offerDescription = offerDescription;
    this.offerDetails = offerDetails;
    this.relativeDetailsPopUp = relativeDetailsPopUp;
    this.relativeOfferPopUp = relativeOfferPopUp;
    this.txtCouponCode = txtCouponCode;
    this.txtCouponDetail = txtCouponDetail;
    this.txtCouponValue = txtCouponValue;
    this.txtHello = txtHello;
    this.txtOfferDollar = txtOfferDollar;
    this.txtOfferOff = txtOfferOff;
    this.txtSignuUp = txtSignuUp;
  }

  /**
   * Required by ViewBinding; it hands back exactly the view that `bind` received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container; the caller must add or show the returned root itself.
   */
  @NonNull
  public static OneTimeCouponPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The caller owns attaching: passing true also requires a non-null parent, because the view is
   * added to it directly.
   */
  @NonNull
  public static OneTimeCouponPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. With attach
    // true, LayoutInflater returns the parent rather than the layout's own root, and `bind` needs
    // that root to cast it to FrameLayout.
    View root = inflater.inflate(R.layout.one_time_coupon_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneTimeCouponPopupBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a failed lookup leaves the block, it still names that ID
    // for the error message.
    int id;
    // Labelled block: each failed lookup breaks out of it, which skips the return and falls
    // through to the throw below, so `bind` stops at the first missing view.
    missingId: {
      id = R.id.RelativeLayout_price;
      // `findChildViewById` searches the root's descendants, and the result is cast to the
      // declared type. A view with this ID but a different class therefore fails with a
      // ClassCastException instead of null.
      LinearLayout RelativeLayoutPrice = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.btn_coupons_details;
      Button btnCouponsDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponsDetails == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.code;
      CustomTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_detail;
      CustomTextView codeDetail = ViewBindings.findChildViewById(rootView, id);
      if (codeDetail == null) {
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

      // The root is cast rather than searched for, so a root that is not a FrameLayout throws
      // ClassCastException here, after the earlier lookups have already succeeded.
      FrameLayout dialogMainLayout = (FrameLayout) rootView;

      id = R.id.expire_date;
      CustomTextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.expire_date_details;
      CustomTextView expireDateDetails = ViewBindings.findChildViewById(rootView, id);
      if (expireDateDetails == null) {
        break missingId;
      }

      id = R.id.linearTapForDetails;
      LinearLayout linearTapForDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearTapForDetails == null) {
        break missingId;
      }

      id = R.id.linearUserInfo;
      LinearLayout linearUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearUserInfo == null) {
        break missingId;
      }

      id = R.id.off_txt_detail;
      CustomTextView offTxtDetail = ViewBindings.findChildViewById(rootView, id);
      if (offTxtDetail == null) {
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

      id = R.id.relativeDetailsPopUp;
      RelativeLayout relativeDetailsPopUp = ViewBindings.findChildViewById(rootView, id);
      if (relativeDetailsPopUp == null) {
        break missingId;
      }

      id = R.id.relativeOfferPopUp;
      RelativeLayout relativeOfferPopUp = ViewBindings.findChildViewById(rootView, id);
      if (relativeOfferPopUp == null) {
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

      id = R.id.txt_hello;
      CustomTextView txtHello = ViewBindings.findChildViewById(rootView, id);
      if (txtHello == null) {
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

      id = R.id.txt_signu_up;
      CustomTextView txtSignuUp = ViewBindings.findChildViewById(rootView, id);
      if (txtSignuUp == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again for the
      // `rootView` field.
      return new OneTimeCouponPopupBinding((FrameLayout) rootView, RelativeLayoutPrice,
          TxtOfferValue, barcodeImg, btnCouponsDetails, close, code, codeDetail, codeDetails,
          description, dialogMainLayout, expireDate, expireDateDetails, linearTapForDetails,
          linearUserInfo, offTxtDetail, offerDescription, offerDetails, relativeDetailsPopUp,
          relativeOfferPopUp, txtCouponCode, txtCouponDetail, txtCouponValue, txtHello,
          txtOfferDollar, txtOfferOff, txtSignuUp);
    }
    // `getResourceName` turns the numeric ID into its full resource name, so a missing close
    // button is reported with a name of the form com.mobile.vioc:id/close.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the missing ID in the message, instead of a later null dereference
    // somewhere in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
