/*
 * Holds typed references to the views of the activity_store_details_locator layout: a
 * ConstraintLayout root with a store image, close and favorite icons, a map card, a rating bar
 * with rating and review-count text, an estimate-time text, a scroll view, and a tab layout paired
 * with a view pager. inflate creates the layout and passes it to bind. bind resolves twelve
 * required children by id in a fixed order. Any absent child stops the lookup and raises a
 * NullPointerException naming that id, so a binding that is returned has every field set.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class ActivityStoreDetailsLocatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageStore;

  @NonNull
  public final ImageView imgCloseStore;

  @NonNull
  public final ImageView imgStoreDetailsFavorite;

  @NonNull
  public final LinearLayout llFavoriteIcon;

  @NonNull
  public final CardView mapCard1;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ScrollView scrollTouch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTextView txtEstimateTime;

  @NonNull
  public final CustomTextView txtRatingNo;

  @NonNull
  public final CustomTextView txtReviewCount;

  @NonNull
  public final ViewPager viewpagerStore;

  /**
   * Called only from bind after all twelve lookups have returned views; it stores them without
   * further checks.
   */
  private ActivityStoreDetailsLocatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageStore, @NonNull ImageView imgCloseStore,
      @NonNull ImageView imgStoreDetailsFavorite, @NonNull LinearLayout llFavoriteIcon,
      @NonNull CardView mapCard1, @NonNull RatingBar ratingBar, @NonNull ScrollView scrollTouch,
      @NonNull TabLayout tabLayout, @NonNull CustomTextView txtEstimateTime,
      @NonNull CustomTextView txtRatingNo, @NonNull CustomTextView txtReviewCount,
      @NonNull ViewPager viewpagerStore) {
    this.rootView = rootView;
    this.imageStore = imageStore;
    this.imgCloseStore = imgCloseStore;
    this.imgStoreDetailsFavorite = imgStoreDetailsFavorite;
    this.llFavoriteIcon = llFavoriteIcon;
    this.mapCard1 = mapCard1;
    this.ratingBar = ratingBar;
    this.scrollTouch = scrollTouch;
    this.tabLayout = tabLayout;
    this.txtEstimateTime = txtEstimateTime;
    this.txtRatingNo = txtRatingNo;
    this.txtReviewCount = txtReviewCount;
    this.viewpagerStore = viewpagerStore;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor, the same view that was inflated or
   * bound.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetailsLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the returned root is the layout's own
   * ConstraintLayout and not parent. When attachToParent is true, the root is then added to parent
   * explicitly, and parent must not be null. The single-argument overload passes null and false,
   * so the view is left detached.
   */
  @NonNull
  public static ActivityStoreDetailsLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_details_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order image_store, img_close_store, img_storeDetails_favorite,
   * ll_favorite_icon, map_card1, ratingBar, scroll_touch, tab_layout, txt_estimate_time,
   * txt_rating_no, txt_review_count, viewpager_store. id is updated before each search, so a null
   * result breaks out of the labelled block with id naming the first missing view, and later views
   * are not searched.
   */
  @NonNull
  public static ActivityStoreDetailsLocatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_store;
      ImageView imageStore = ViewBindings.findChildViewById(rootView, id);
      if (imageStore == null) {
        break missingId;
      }

      id = R.id.img_close_store;
      ImageView imgCloseStore = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseStore == null) {
        break missingId;
      }

      id = R.id.img_storeDetails_favorite;
      ImageView imgStoreDetailsFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreDetailsFavorite == null) {
        break missingId;
      }

      id = R.id.ll_favorite_icon;
      LinearLayout llFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (llFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.map_card1;
      CardView mapCard1 = ViewBindings.findChildViewById(rootView, id);
      if (mapCard1 == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.scroll_touch;
      ScrollView scrollTouch = ViewBindings.findChildViewById(rootView, id);
      if (scrollTouch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_estimate_time;
      CustomTextView txtEstimateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimateTime == null) {
        break missingId;
      }

      id = R.id.txt_rating_no;
      CustomTextView txtRatingNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingNo == null) {
        break missingId;
      }

      id = R.id.txt_review_count;
      CustomTextView txtReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewCount == null) {
        break missingId;
      }

      id = R.id.viewpager_store;
      ViewPager viewpagerStore = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerStore == null) {
        break missingId;
      }

      // rootView is cast here only after all twelve lookups succeed, so a root of another type
      // throws ClassCastException at this point.
      return new ActivityStoreDetailsLocatorBinding((ConstraintLayout) rootView, imageStore,
          imgCloseStore, imgStoreDetailsFavorite, llFavoriteIcon, mapCard1, ratingBar, scrollTouch,
          tabLayout, txtEstimateTime, txtRatingNo, txtReviewCount, viewpagerStore);
    }
    // For example, if only viewpager_store is absent, the eleven earlier lookups succeed, id holds
    // R.id.viewpager_store, and the exception message ends in id/viewpager_store.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
