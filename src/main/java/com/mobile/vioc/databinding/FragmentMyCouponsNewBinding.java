/*
 * Binds the fragment_my_coupons_new layout, a FrameLayout root with a page title, a coupon list
 * and a no-coupons text, to typed fields. Both inflate overloads end in bind. bind finds the three
 * children in order and throws, naming the first absent one, so a returned instance has all three
 * set.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class FragmentMyCouponsNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView lblMyCouponsPageTitle;

  @NonNull
  public final RecyclerView recyclerMycoupons;

  @NonNull
  public final CustomTextView txtNoMyCoupons;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private FragmentMyCouponsNewBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView lblMyCouponsPageTitle, @NonNull RecyclerView recyclerMycoupons,
      @NonNull CustomTextView txtNoMyCoupons) {
    this.rootView = rootView;
    this.lblMyCouponsPageTitle = lblMyCouponsPageTitle;
    this.recyclerMycoupons = recyclerMycoupons;
    this.txtNoMyCoupons = txtNoMyCoupons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCouponsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCouponsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root rather than the parent comes back for bind.
    View root = inflater.inflate(R.layout.fragment_my_coupons_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCouponsNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // With both recycler_mycoupons and txt_noMyCoupons absent, the break happens at
    // recycler_mycoupons, so that id is named.
    missingId: {
      id = R.id.lbl_my_coupons_page_title;
      CustomTextView lblMyCouponsPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblMyCouponsPageTitle == null) {
        break missingId;
      }

      id = R.id.recycler_mycoupons;
      RecyclerView recyclerMycoupons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMycoupons == null) {
        break missingId;
      }

      id = R.id.txt_noMyCoupons;
      CustomTextView txtNoMyCoupons = ViewBindings.findChildViewById(rootView, id);
      if (txtNoMyCoupons == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here; another root type fails with a ClassCastException
      // after the child lookups.
      return new FragmentMyCouponsNewBinding((FrameLayout) rootView, lblMyCouponsPageTitle,
          recyclerMycoupons, txtNoMyCoupons);
    }
    // getResourceName turns the id of the failed lookup into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
