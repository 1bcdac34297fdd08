/*
 * Binds the views of one inflated layout into an object of final, public fields, so callers reach
 * each child without repeated lookups. Callers use one of the two inflate overloads or call bind
 * directly. Both inflate paths end in bind, which resolves every required id under the root and
 * only then calls the private constructor. A missing id stops the lookup and throws, so a returned
 * binding holds every view non-null. The instance keeps no state beyond these references and does
 * not change after construction.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class ActivityStoreLocatorNewBinding implements ViewBinding {
  /**
   * Layout root, cast to MaterialCardView in bind and returned by getRoot. It is never looked up
   * by id.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgDetailClose;

  @NonNull
  public final ImageView imgStoreClose;

  @NonNull
  public final ImageView imgStoreFavorite;

  @NonNull
  public final RelativeLayout llFavorite;

  @NonNull
  public final LinearLayout llStoreinfo;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recylerTimings;

  @NonNull
  public final RelativeLayout relPopularTimes;

  @NonNull
  public final RelativeLayout relTimings;

  @NonNull
  public final ScrollView scrollTouch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTextView txtFav;

  @NonNull
  public final CustomTextView txtFavoriteDialog;

  @NonNull
  public final CustomTextView txtHrs;

  @NonNull
  public final CustomTextView txtOpen;

  @NonNull
  public final CustomTextView txtPopularTimes;

  @NonNull
  public final CustomTextView txtStoreAddress;

  @NonNull
  public final CustomTextView txtStoreName;

  @NonNull
  public final CustomTextView txtStorePhone;

  @NonNull
  public final CustomTextView txtStoreReviewno;

  @NonNull
  public final CustomTextView txtStoreStateZip;

  @NonNull
  public final CustomTextView txtStoreVioc;

  @NonNull
  public final CustomTextView txtStoreWaitlistTime;

  @NonNull
  public final CustomTextView txtTimings;

  @NonNull
  public final ViewPager viewpagerStore;

  /**
   * Private, so instances come only from bind. It stores each reference once and does no checking
   * of its own, relying on bind to have rejected any null.
   */
  private ActivityStoreLocatorNewBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgDetailClose, @NonNull ImageView imgStoreClose,
      @NonNull ImageView imgStoreFavorite, @NonNull RelativeLayout llFavorite,
      @NonNull LinearLayout llStoreinfo, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recylerTimings, @NonNull RelativeLayout relPopularTimes,
      @NonNull RelativeLayout relTimings, @NonNull ScrollView scrollTouch,
      @NonNull TabLayout tabLayout, @NonNull CustomTextView txtFav,
      @NonNull CustomTextView txtFavoriteDialog, @NonNull CustomTextView txtHrs,
      @NonNull CustomTextView txtOpen, @NonNull CustomTextView txtPopularTimes,
      @NonNull CustomTextView txtStoreAddress, @NonNull CustomTextView txtStoreName,
      @NonNull CustomTextView txtStorePhone, @NonNull CustomTextView txtStoreReviewno,
      @NonNull CustomTextView txtStoreStateZip, @NonNull CustomTextView txtStoreVioc,
      @NonNull CustomTextView txtStoreWaitlistTime, @NonNull CustomTextView txtTimings,
      @NonNull ViewPager viewpagerStore) {
    this.rootView = rootView;
    this.imgDetailClose = imgDetailClose;
    this.imgStoreClose = imgStoreClose;
    this.imgStoreFavorite = imgStoreFavorite;
    this.llFavorite = llFavorite;
    this.llStoreinfo = llStoreinfo;
    this.ratingBar = ratingBar;
    this.recylerTimings = recylerTimings;
    this.relPopularTimes = relPopularTimes;
    this.relTimings = relTimings;
    this.scrollTouch = scrollTouch;
    this.tabLayout = tabLayout;
    this.txtFav = txtFav;
    this.txtFavoriteDialog = txtFavoriteDialog;
    this.txtHrs = txtHrs;
    this.txtOpen = txtOpen;
    this.txtPopularTimes = txtPopularTimes;
    this.txtStoreAddress = txtStoreAddress;
    this.txtStoreName = txtStoreName;
    this.txtStorePhone = txtStorePhone;
    this.txtStoreReviewno = txtStoreReviewno;
    this.txtStoreStateZip = txtStoreStateZip;
    this.txtStoreVioc = txtStoreVioc;
    this.txtStoreWaitlistTime = txtStoreWaitlistTime;
    this.txtTimings = txtTimings;
    this.viewpagerStore = viewpagerStore;
  }

  /**
   * Returns the same root view the binding was built from, typed as MaterialCardView so callers
   * need no cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a root with no container. It passes a null parent and no attachment, so
   * the layout's root gets no parent-derived layout params.
   */
  @NonNull
  public static ActivityStoreLocatorNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view by hand afterward. Passing the
   * parent still lets the inflater build layout params from that container. If attachToParent is
   * true, the parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityStoreLocatorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_locator_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws with the view already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a MaterialCardView for the cast before the constructor.
   * Each id must also resolve to a view assignable to its field type, because the generic lookup
   * result is cast on assignment. Either mismatch throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static ActivityStoreLocatorNewBinding bind(@NonNull View rootView) {
    // Stops at the first required view missing from the layout and reports its id.
    int id;
    // The labeled block lets every failed lookup share one error path. Each step first stores its
    // id in id, so after a break id names exactly the view that was absent. Lookups run in a fixed
    // order, img_detail_close first and viewpager_store last, so when several are absent only the
    // earliest in that order is named.
    missingId: {
      id = R.id.img_detail_close;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when nothing below carries the id.
      ImageView imgDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailClose == null) {
        break missingId;
      }

      id = R.id.img_store_close;
      ImageView imgStoreClose = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreClose == null) {
        break missingId;
      }

      id = R.id.img_store_favorite;
      ImageView imgStoreFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreFavorite == null) {
        break missingId;
      }

      // Example: if ll_favorite is absent, the three image lookups succeed, id becomes
      // R.id.ll_favorite and this lookup returns null. The break then leaves the later twenty-one
      // lookups unrun.
      id = R.id.ll_favorite;
      RelativeLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.ll_storeinfo;
      LinearLayout llStoreinfo = ViewBindings.findChildViewById(rootView, id);
      if (llStoreinfo == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recyler_timings;
      RecyclerView recylerTimings = ViewBindings.findChildViewById(rootView, id);
      if (recylerTimings == null) {
        break missingId;
      }

      id = R.id.rel_popular_times;
      RelativeLayout relPopularTimes = ViewBindings.findChildViewById(rootView, id);
      if (relPopularTimes == null) {
        break missingId;
      }

      id = R.id.rel_timings;
      RelativeLayout relTimings = ViewBindings.findChildViewById(rootView, id);
      if (relTimings == null) {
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

      id = R.id.txt_fav;
      CustomTextView txtFav = ViewBindings.findChildViewById(rootView, id);
      if (txtFav == null) {
        break missingId;
      }

      id = R.id.txt_favorite_dialog;
      CustomTextView txtFavoriteDialog = ViewBindings.findChildViewById(rootView, id);
      if (txtFavoriteDialog == null) {
        break missingId;
      }

      id = R.id.txt_hrs;
      CustomTextView txtHrs = ViewBindings.findChildViewById(rootView, id);
      if (txtHrs == null) {
        break missingId;
      }

      id = R.id.txt_open;
      CustomTextView txtOpen = ViewBindings.findChildViewById(rootView, id);
      if (txtOpen == null) {
        break missingId;
      }

      id = R.id.txt_popular_times;
      CustomTextView txtPopularTimes = ViewBindings.findChildViewById(rootView, id);
      if (txtPopularTimes == null) {
        break missingId;
      }

      id = R.id.txt_store_address;
      CustomTextView txtStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreAddress == null) {
        break missingId;
      }

      id = R.id.txt_store_name;
      CustomTextView txtStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreName == null) {
        break missingId;
      }

      id = R.id.txt_store_phone;
      CustomTextView txtStorePhone = ViewBindings.findChildViewById(rootView, id);
      if (txtStorePhone == null) {
        break missingId;
      }

      id = R.id.txt_store_reviewno;
      CustomTextView txtStoreReviewno = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreReviewno == null) {
        break missingId;
      }

      id = R.id.txt_store_state_zip;
      CustomTextView txtStoreStateZip = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreStateZip == null) {
        break missingId;
      }

      id = R.id.txt_store_vioc;
      CustomTextView txtStoreVioc = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreVioc == null) {
        break missingId;
      }

      id = R.id.txt_store_waitlist_time;
      CustomTextView txtStoreWaitlistTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreWaitlistTime == null) {
        break missingId;
      }

      id = R.id.txt_timings;
      CustomTextView txtTimings = ViewBindings.findChildViewById(rootView, id);
      if (txtTimings == null) {
        break missingId;
      }

      id = R.id.viewpager_store;
      ViewPager viewpagerStore = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerStore == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null; the root itself is not looked
      // up, only cast.
      return new ActivityStoreLocatorNewBinding((MaterialCardView) rootView, imgDetailClose,
          imgStoreClose, imgStoreFavorite, llFavorite, llStoreinfo, ratingBar, recylerTimings,
          relPopularTimes, relTimings, scrollTouch, tabLayout, txtFav, txtFavoriteDialog, txtHrs,
          txtOpen, txtPopularTimes, txtStoreAddress, txtStoreName, txtStorePhone, txtStoreReviewno,
          txtStoreStateZip, txtStoreVioc, txtStoreWaitlistTime, txtTimings, viewpagerStore);
    }
    // getResourceName turns the integer id into its full package:type/entry name, ending in
    // id/ll_favorite in the example above, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and both inflate overloads
    // never need a null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
