/*
 * Binds the fragment_valvoline_coupons layout to twenty-one typed child-view fields plus its
 * FrameLayout root. Callers get an instance from either inflate overload or by passing an already
 * inflated view to bind, and every route goes through bind. bind resolves each child ID in
 * declaration order and builds the binding only when all are found. Otherwise it throws with the
 * first missing ID, so an instance always has every field filled. The binding only holds
 * references: it sets no text, adapters, listeners or visibility on any view.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class FragmentValvolineCouponsBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It is private and exposed through getRoot as a
   * FrameLayout, so callers can use FrameLayout methods without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * bullet1, bullet2 and bullet3 are three separate views, bound to the IDs bullet1, bullet2 and
   * bullet3 respectively.
   */
  @NonNull
  public final ImageView bullet1;

  @NonNull
  public final ImageView bullet2;

  @NonNull
  public final ImageView bullet3;

  @NonNull
  public final RelativeLayout guestUser;

  @NonNull
  public final LinearLayout llCoupons;

  @NonNull
  public final CustomTextView logIn;

  @NonNull
  public final ImageView myValvolineLogo;

  /**
   * This field and the next are two different RecyclerViews, bound to recyler_offer_coupons and
   * recyler_offer_mycoupons. Nothing here attaches an adapter or layout manager to either one.
   */
  @NonNull
  public final RecyclerView recylerOfferCoupons;

  @NonNull
  public final RecyclerView recylerOfferMycoupons;

  /**
   * signUp and signup0 are distinct views despite their similar names: signUp is bound to sign_up,
   * and signup0 is bound to signup_0.
   */
  @NonNull
  public final CustomTextView signUp;

  @NonNull
  public final CustomTextView signup0;

  @NonNull
  public final CustomTextView signup1;

  @NonNull
  public final CustomTextView signup2;

  @NonNull
  public final CustomTextView signup3;

  /**
   * signupLayout1 through signupLayout3 are separate containers, looked up under signup_layout1,
   * signup_layout2 and signup_layout3.
   */
  @NonNull
  public final RelativeLayout signupLayout1;

  @NonNull
  public final RelativeLayout signupLayout2;

  @NonNull
  public final RelativeLayout signupLayout3;

  @NonNull
  public final CustomTextView txtCustomerRatingDesc;

  @NonNull
  public final CustomTextView txtMyCoupons;

  @NonNull
  public final CustomTextView txtNoCouponsOffers;

  @NonNull
  public final CustomTextView txtStoreCoupons;

  /**
   * All twenty-two arguments are positional, and many share a type; for example, eleven are
   * CustomTextView. Swapping two of them in bind's call would still compile but would bind the
   * wrong view, so the argument order must match the parameter list exactly.
   */
  private FragmentValvolineCouponsBinding(@NonNull FrameLayout rootView, @NonNull ImageView bullet1,
      @NonNull ImageView bullet2, @NonNull ImageView bullet3, @NonNull RelativeLayout guestUser,
      @NonNull LinearLayout llCoupons, @NonNull CustomTextView logIn,
      @NonNull ImageView myValvolineLogo, @NonNull RecyclerView recylerOfferCoupons,
      @NonNull RecyclerView recylerOfferMycoupons, @NonNull CustomTextView signUp,
      @NonNull CustomTextView signup0, @NonNull CustomTextView signup1,
      @NonNull CustomTextView signup2, @NonNull CustomTextView signup3,
      @NonNull RelativeLayout signupLayout1, @NonNull RelativeLayout signupLayout2,
      @NonNull RelativeLayout signupLayout3, @NonNull CustomTextView txtCustomerRatingDesc,
      @NonNull CustomTextView txtMyCoupons, @NonNull CustomTextView txtNoCouponsOffers,
      @NonNull CustomTextView txtStoreCoupons) {
    this.rootView = rootView;
    this.bullet1 = bullet1;
    this.bullet2 = bullet2;
    this.bullet3 = bullet3;
    this.guestUser = guestUser;
    this.llCoupons = llCoupons;
    this.logIn = logIn;
    this.myValvolineLogo = myValvolineLogo;
    this.recylerOfferCoupons = recylerOfferCoupons;
    this.recylerOfferMycoupons = recylerOfferMycoupons;
    this.signUp = signUp;
    this.signup0 = signup0;
    this.signup1 = signup1;
    this.signup2 = signup2;
    this.signup3 = signup3;
    this.signupLayout1 = signupLayout1;
    this.signupLayout2 = signupLayout2;
    this.signupLayout3 = signupLayout3;
    this.txtCustomerRatingDesc = txtCustomerRatingDesc;
    this.txtMyCoupons = txtMyCoupons;
    this.txtNoCouponsOffers = txtNoCouponsOffers;
    this.txtStoreCoupons = txtStoreCoupons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValvolineCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root stands alone until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValvolineCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters. Attachment, when asked for,
    // happens on the next lines, and then parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_valvoline_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Funnels every inflate path through bind, so missing IDs are caught the same way as when an
    // existing view is bound directly.
    return bind(root);
  }

  @NonNull
  public static FragmentValvolineCouponsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when one returns null and the block is left, id
    // holds exactly that ID. For example, if guest_user is absent, bullet1 to bullet3 are found,
    // the fourth lookup fails, and the message names guest_user. The lookups after it are never
    // run.
    missingId: {
      id = R.id.bullet1;
      ImageView bullet1 = ViewBindings.findChildViewById(rootView, id);
      if (bullet1 == null) {
        break missingId;
      }

      id = R.id.bullet2;
      ImageView bullet2 = ViewBindings.findChildViewById(rootView, id);
      if (bullet2 == null) {
        break missingId;
      }

      id = R.id.bullet3;
      ImageView bullet3 = ViewBindings.findChildViewById(rootView, id);
      if (bullet3 == null) {
        break missingId;
      }

      id = R.id.guest_user;
      RelativeLayout guestUser = ViewBindings.findChildViewById(rootView, id);
      if (guestUser == null) {
        break missingId;
      }

      id = R.id.ll_coupons;
      LinearLayout llCoupons = ViewBindings.findChildViewById(rootView, id);
      if (llCoupons == null) {
        break missingId;
      }

      id = R.id.log_in;
      CustomTextView logIn = ViewBindings.findChildViewById(rootView, id);
      if (logIn == null) {
        break missingId;
      }

      id = R.id.my_valvoline_logo;
      ImageView myValvolineLogo = ViewBindings.findChildViewById(rootView, id);
      if (myValvolineLogo == null) {
        break missingId;
      }

      id = R.id.recyler_offer_coupons;
      RecyclerView recylerOfferCoupons = ViewBindings.findChildViewById(rootView, id);
      if (recylerOfferCoupons == null) {
        break missingId;
      }

      id = R.id.recyler_offer_mycoupons;
      RecyclerView recylerOfferMycoupons = ViewBindings.findChildViewById(rootView, id);
      if (recylerOfferMycoupons == null) {
        break missingId;
      }

      id = R.id.sign_up;
      CustomTextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.signup_0;
      CustomTextView signup0 = ViewBindings.findChildViewById(rootView, id);
      if (signup0 == null) {
        break missingId;
      }

      id = R.id.signup_1;
      CustomTextView signup1 = ViewBindings.findChildViewById(rootView, id);
      if (signup1 == null) {
        break missingId;
      }

      id = R.id.signup_2;
      CustomTextView signup2 = ViewBindings.findChildViewById(rootView, id);
      if (signup2 == null) {
        break missingId;
      }

      id = R.id.signup_3;
      CustomTextView signup3 = ViewBindings.findChildViewById(rootView, id);
      if (signup3 == null) {
        break missingId;
      }

      id = R.id.signup_layout1;
      RelativeLayout signupLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (signupLayout1 == null) {
        break missingId;
      }

      id = R.id.signup_layout2;
      RelativeLayout signupLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (signupLayout2 == null) {
        break missingId;
      }

      id = R.id.signup_layout3;
      RelativeLayout signupLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (signupLayout3 == null) {
        break missingId;
      }

      id = R.id.txt_customer_rating_desc;
      CustomTextView txtCustomerRatingDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerRatingDesc == null) {
        break missingId;
      }

      id = R.id.txt_myCoupons;
      CustomTextView txtMyCoupons = ViewBindings.findChildViewById(rootView, id);
      if (txtMyCoupons == null) {
        break missingId;
      }

      id = R.id.txt_noCouponsOffers;
      CustomTextView txtNoCouponsOffers = ViewBindings.findChildViewById(rootView, id);
      if (txtNoCouponsOffers == null) {
        break missingId;
      }

      id = R.id.txt_store_coupons;
      CustomTextView txtStoreCoupons = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreCoupons == null) {
        break missingId;
      }

      // Casting to FrameLayout means bind also fails, with ClassCastException, if it is handed a
      // view whose root is some other type.
      return new FragmentValvolineCouponsBinding((FrameLayout) rootView, bullet1, bullet2, bullet3,
          guestUser, llCoupons, logIn, myValvolineLogo, recylerOfferCoupons, recylerOfferMycoupons,
          signUp, signup0, signup1, signup2, signup3, signupLayout1, signupLayout2, signupLayout3,
          txtCustomerRatingDesc, txtMyCoupons, txtNoCouponsOffers, txtStoreCoupons);
    }
    // Only reachable after a break. The resource name replaces the bare integer in the exception
    // message, so the failing ID can be found in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
