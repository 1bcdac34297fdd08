/*
 * Binds the fragment_home layout to typed view references, so callers can reach its scroll root,
 * header images, two lists, three row containers, status texts and a nested shop card without
 * repeated lookups. Callers either use an inflate overload, which ends in bind, or pass an already
 * inflated root straight to bind. bind resolves each child by id in a fixed order and builds the
 * instance only when every one is present. Otherwise it throws, naming the first missing id. All
 * fields are final and are set once by the private constructor.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

/**
 * Instances come only from bind, so every field is non-null once an instance exists.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Held separately from homePageScroll, although bind passes the same view for both; getRoot
   * returns this one.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView: bind takes it from the root itself instead of from a child lookup.
   */
  @NonNull
  public final NestedScrollView homePageScroll;

  @NonNull
  public final CustomTextView homeTitle;

  @NonNull
  public final ImageView imvHometopCar;

  @NonNull
  public final ImageView imvHometopClock;

  @NonNull
  public final ImageView imvHometopClose;

  @NonNull
  public final RecyclerView recyclerViewHomeCoupons;

  @NonNull
  public final RecyclerView recyclerViewHomeNearByLocation;

  @NonNull
  public final RelativeLayout rlay1strow;

  @NonNull
  public final RelativeLayout rlay2ndrow;

  @NonNull
  public final RelativeLayout rlay3rdrow;

  /**
   * Holds a nested binding built from the shop_card_layout child rather than a plain view, so that
   * child's own views are reached through it.
   */
  @NonNull
  public final GuestLayoutNewBinding shopCardLayout;

  @NonNull
  public final CustomTextView txtHomeCoupons;

  @NonNull
  public final CustomTextView txtHomeLocationNearyou;

  @NonNull
  public final CustomTextView txtNoResults;

  @NonNull
  public final CustomTextView txtTempNoCouponAvail;

  /**
   * Private so that an instance only arises from bind after every lookup has succeeded; it stores
   * its arguments without checks.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView homePageScroll, @NonNull CustomTextView homeTitle,
      @NonNull ImageView imvHometopCar, @NonNull ImageView imvHometopClock,
      @NonNull ImageView imvHometopClose, @NonNull RecyclerView recyclerViewHomeCoupons,
      @NonNull RecyclerView recyclerViewHomeNearByLocation, @NonNull RelativeLayout rlay1strow,
      @NonNull RelativeLayout rlay2ndrow, @NonNull RelativeLayout rlay3rdrow,
      @NonNull GuestLayoutNewBinding shopCardLayout, @NonNull CustomTextView txtHomeCoupons,
      @NonNull CustomTextView txtHomeLocationNearyou, @NonNull CustomTextView txtNoResults,
      @NonNull CustomTextView txtTempNoCouponAvail) {
    this.rootView = rootView;
    this.homePageScroll = homePageScroll;
    this.homeTitle = homeTitle;
    this.imvHometopCar = imvHometopCar;
    this.imvHometopClock = imvHometopClock;
    this.imvHometopClose = imvHometopClose;
    this.recyclerViewHomeCoupons = recyclerViewHomeCoupons;
    this.recyclerViewHomeNearByLocation = recyclerViewHomeNearByLocation;
    this.rlay1strow = rlay1strow;
    this.rlay2ndrow = rlay2ndrow;
    this.rlay3rdrow = rlay3rdrow;
    this.shopCardLayout = shopCardLayout;
    this.txtHomeCoupons = txtHomeCoupons;
    this.txtHomeLocationNearyou = txtHomeLocationNearyou;
    this.txtNoResults = txtNoResults;
    this.txtTempNoCouponAvail = txtTempNoCouponAvail;
  }

  /**
   * Returns the NestedScrollView root, the view to place on screen for this layout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true it would return the parent instead of
    // the layout root, and bind needs the root; the parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching by hand after inflating keeps the returned binding wrapped around the layout root,
    // not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of fragment_home; the root is cast to NestedScrollView on the first step, so
   * a root of another type fails with a ClassCastException before any missing-view check.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Example of the reported id: if txt_no_results and txt_temp_no_coupon_avail are both absent,
    // the break happens at txt_no_results, so that name appears in the message.
    missingId: {
      // The root itself is used here because findChildViewById searches only beneath the root and
      // would never match the root's own id.
      NestedScrollView homePageScroll = (NestedScrollView) rootView;

      id = R.id.home_title;
      // findChildViewById returns null when no descendant carries the id, which triggers each
      // break below; a found view of a different class fails with a ClassCastException on
      // assignment.
      CustomTextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.imvHometopCar;
      ImageView imvHometopCar = ViewBindings.findChildViewById(rootView, id);
      if (imvHometopCar == null) {
        break missingId;
      }

      id = R.id.imvHometopClock;
      ImageView imvHometopClock = ViewBindings.findChildViewById(rootView, id);
      if (imvHometopClock == null) {
        break missingId;
      }

      id = R.id.imvHometopClose;
      ImageView imvHometopClose = ViewBindings.findChildViewById(rootView, id);
      if (imvHometopClose == null) {
        break missingId;
      }

      id = R.id.recyclerView_homeCoupons;
      RecyclerView recyclerViewHomeCoupons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHomeCoupons == null) {
        break missingId;
      }

      id = R.id.recyclerView_homeNearByLocation;
      RecyclerView recyclerViewHomeNearByLocation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHomeNearByLocation == null) {
        break missingId;
      }

      id = R.id.rlay1strow;
      RelativeLayout rlay1strow = ViewBindings.findChildViewById(rootView, id);
      if (rlay1strow == null) {
        break missingId;
      }

      id = R.id.rlay2ndrow;
      RelativeLayout rlay2ndrow = ViewBindings.findChildViewById(rootView, id);
      if (rlay2ndrow == null) {
        break missingId;
      }

      id = R.id.rlay3rdrow;
      RelativeLayout rlay3rdrow = ViewBindings.findChildViewById(rootView, id);
      if (rlay3rdrow == null) {
        break missingId;
      }

      id = R.id.shop_card_layout;
      // Looked up as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View shopCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCardLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything GuestLayoutNewBinding.bind throws surfaces
      // ahead of later missing-id checks.
      GuestLayoutNewBinding binding_shopCardLayout = GuestLayoutNewBinding.bind(shopCardLayout);

      id = R.id.txt_home_coupons;
      CustomTextView txtHomeCoupons = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeCoupons == null) {
        break missingId;
      }

      id = R.id.txt_home_location_nearyou;
      CustomTextView txtHomeLocationNearyou = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeLocationNearyou == null) {
        break missingId;
      }

      id = R.id.txt_no_results;
      CustomTextView txtNoResults = ViewBindings.findChildViewById(rootView, id);
      if (txtNoResults == null) {
        break missingId;
      }

      id = R.id.txt_temp_no_coupon_avail;
      CustomTextView txtTempNoCouponAvail = ViewBindings.findChildViewById(rootView, id);
      if (txtTempNoCouponAvail == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; rootView is passed twice, once as the root
      // and once as homePageScroll.
      return new FragmentHomeBinding((NestedScrollView) rootView, homePageScroll, homeTitle,
          imvHometopCar, imvHometopClock, imvHometopClose, recyclerViewHomeCoupons,
          recyclerViewHomeNearByLocation, rlay1strow, rlay2ndrow, rlay3rdrow,
          binding_shopCardLayout, txtHomeCoupons, txtHomeLocationNearyou, txtNoResults,
          txtTempNoCouponAvail);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means the caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
