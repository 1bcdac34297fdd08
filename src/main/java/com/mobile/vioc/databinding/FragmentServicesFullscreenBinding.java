/*
 * Holds typed references to the views of the full-screen services layout, including a back
 * control, an address text and a list. Both inflate overloads end in bind, which resolves six
 * required child views by ID in a fixed order. bind then passes them to the private constructor,
 * which stores them in final fields. A caller with a view inflated elsewhere can call bind on it
 * directly.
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

public final class FragmentServicesFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerServicesFull;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final CustomTextView txtAddress;

  @NonNull
  public final CustomTextView txtBack;

  @NonNull
  public final CustomTextView txtMaintenanceFull;

  private FragmentServicesFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgBack, @NonNull RecyclerView recyclerServicesFull,
      @NonNull RelativeLayout rlBack, @NonNull CustomTextView txtAddress,
      @NonNull CustomTextView txtBack, @NonNull CustomTextView txtMaintenanceFull) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.recyclerServicesFull = recyclerServicesFull;
    this.rlBack = rlBack;
    this.txtAddress = txtAddress;
    this.txtBack = txtBack;
    this.txtMaintenanceFull = txtMaintenanceFull;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root stays detached and no
    // container supplies layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, but parent is still passed so the root gets that container's
    // layout params. When attachToParent is true the root is added with addView, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_services_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesFullscreenBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing leaves the block with its ID in "id".
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recycler_services_full;
      RecyclerView recyclerServicesFull = ViewBindings.findChildViewById(rootView, id);
      if (recyclerServicesFull == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.txt_address;
      CustomTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_back;
      CustomTextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txt_maintenance_full;
      CustomTextView txtMaintenanceFull = ViewBindings.findChildViewById(rootView, id);
      if (txtMaintenanceFull == null) {
        break missingId;
      }

      // Only a layout whose root is a FrameLayout can be bound; any other root type fails this
      // cast with ClassCastException.
      return new FragmentServicesFullscreenBinding((FrameLayout) rootView, imgBack,
          recyclerServicesFull, rlBack, txtAddress, txtBack, txtMaintenanceFull);
    }
    // Only reached when a lookup returned null, so id holds the first missing ID. getResourceName
    // turns it into a readable name, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
