/*
 * Holds typed references to the views of the services list layout so callers use fields instead of
 * repeated ID lookups. Either inflate overload inflates the layout and hands the resulting root to
 * bind. bind can also be called directly on an already inflated view. It finds six required
 * children by ID and builds the holder. Every field is assigned once in the private constructor
 * and never changes.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class FragmentServicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgViewAll;

  @NonNull
  public final RecyclerView recyclerServices;

  @NonNull
  public final RelativeLayout rlViewAll;

  @NonNull
  public final CustomTextView txtCustomerRatingDesc;

  @NonNull
  public final CustomTextView txtMaintenance;

  @NonNull
  public final CustomTextView txtViewAll;

  private FragmentServicesBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgViewAll,
      @NonNull RecyclerView recyclerServices, @NonNull RelativeLayout rlViewAll,
      @NonNull CustomTextView txtCustomerRatingDesc, @NonNull CustomTextView txtMaintenance,
      @NonNull CustomTextView txtViewAll) {
    this.rootView = rootView;
    this.imgViewAll = imgViewAll;
    this.recyclerServices = recyclerServices;
    this.rlViewAll = rlViewAll;
    this.txtCustomerRatingDesc = txtCustomerRatingDesc;
    this.txtMaintenance = txtMaintenance;
    this.txtViewAll = txtViewAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no parent, and layout params for it
    // come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, while parent is still passed so the root gets
    // layout params suited to that container. Attaching is done separately with addView, so
    // attachToParent set to true needs a non-null parent. The returned binding wraps the inflated
    // root itself, never the parent.
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing leaves the block with its ID in "id".
    int id;
    missingId: {
      id = R.id.img_viewAll;
      ImageView imgViewAll = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAll == null) {
        break missingId;
      }

      id = R.id.recycler_services;
      RecyclerView recyclerServices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerServices == null) {
        break missingId;
      }

      id = R.id.rl_viewAll;
      RelativeLayout rlViewAll = ViewBindings.findChildViewById(rootView, id);
      if (rlViewAll == null) {
        break missingId;
      }

      id = R.id.txt_customer_rating_desc;
      CustomTextView txtCustomerRatingDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerRatingDesc == null) {
        break missingId;
      }

      id = R.id.txt_maintenance;
      CustomTextView txtMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (txtMaintenance == null) {
        break missingId;
      }

      id = R.id.txt_viewAll;
      CustomTextView txtViewAll = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAll == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a different root type throws
      // ClassCastException here rather than the missing-view error below.
      return new FragmentServicesBinding((FrameLayout) rootView, imgViewAll, recyclerServices,
          rlViewAll, txtCustomerRatingDesc, txtMaintenance, txtViewAll);
    }
    // Reached only through a break, with id still holding the first missing ID. For example, if
    // recycler_services is absent, the message names that ID and the later views are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
