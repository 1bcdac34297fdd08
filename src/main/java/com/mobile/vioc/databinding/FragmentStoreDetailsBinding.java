/*
 * Holds typed references to the twelve child views of the fragment_store_details layout, so
 * callers reach them through final fields instead of repeated lookups. Both inflate overloads end
 * in bind, and bind is the only caller of the private constructor. bind looks up every child by
 * resource ID, in a fixed order, before it creates anything. If any ID is absent, no instance is
 * made and bind throws, naming the first missing ID. getRoot hands back the layout's top
 * FrameLayout.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class FragmentStoreDetailsBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and reachable only through getRoot, which returns it
   * with the narrower FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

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
   * Only bind calls this, and only after every lookup has come back non-null, so the NonNull
   * annotations on the public fields hold for every instance.
   */
  private FragmentStoreDetailsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageStore,
      @NonNull ImageView imgCloseStore, @NonNull ImageView imgStoreDetailsFavorite,
      @NonNull LinearLayout llFavoriteIcon, @NonNull CardView mapCard1,
      @NonNull RatingBar ratingBar, @NonNull ScrollView scrollTouch, @NonNull TabLayout tabLayout,
      @NonNull CustomTextView txtEstimateTime, @NonNull CustomTextView txtRatingNo,
      @NonNull CustomTextView txtReviewCount, @NonNull ViewPager viewpagerStore) {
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters for that container, but
    // attachment is always false here and the view is added by hand below. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_store_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a null result breaks out with id still
    // naming the view that failed. Lookups run top to bottom: if image_store and tab_layout are
    // both absent, only image_store is reported.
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

      // The cast requires the layout's root to be a FrameLayout; a root of any other type makes
      // bind throw ClassCastException.
      return new FragmentStoreDetailsBinding((FrameLayout) rootView, imageStore, imgCloseStore,
          imgStoreDetailsFavorite, llFavoriteIcon, mapCard1, ratingBar, scrollTouch, tabLayout,
          txtEstimateTime, txtRatingNo, txtReviewCount, viewpagerStore);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
