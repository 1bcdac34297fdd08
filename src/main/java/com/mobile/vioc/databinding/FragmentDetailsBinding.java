/*
 * Binds the fragment_details layout: it inflates the layout or takes an existing root, looks up
 * the button, two RecyclerViews and the text view by id, and keeps them with the root FrameLayout
 * as fields. Both inflate overloads end in bind, the one place views are resolved.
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
import com.mobile.vioc.ui.views.CustomButton;
import com.mobile.vioc.ui.views.CustomTextView;

public final class FragmentDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton btnGetdirection;

  @NonNull
  public final RecyclerView recylerServices;

  @NonNull
  public final RecyclerView recylerServicesEven;

  @NonNull
  public final CustomTextView txtDetailsServices;

  private FragmentDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButton btnGetdirection, @NonNull RecyclerView recylerServices,
      @NonNull RecyclerView recylerServicesEven, @NonNull CustomTextView txtDetailsServices) {
    this.rootView = rootView;
    this.btnGetdirection = btnGetdirection;
    this.recylerServices = recylerServices;
    this.recylerServicesEven = recylerServicesEven;
    this.txtDetailsServices = txtDetailsServices;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards when asked, so parent must be
    // non-null whenever attachToParent is true; the one-argument overload passes false.
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when one returns null the break leaves the
    // block with that id and the exception names the missing view; the return is reached only when
    // all four are found.
    missingId: {
      id = R.id.btn_getdirection;
      CustomButton btnGetdirection = ViewBindings.findChildViewById(rootView, id);
      if (btnGetdirection == null) {
        break missingId;
      }

      id = R.id.recyler_services;
      RecyclerView recylerServices = ViewBindings.findChildViewById(rootView, id);
      if (recylerServices == null) {
        break missingId;
      }

      id = R.id.recyler_services_even;
      RecyclerView recylerServicesEven = ViewBindings.findChildViewById(rootView, id);
      if (recylerServicesEven == null) {
        break missingId;
      }

      id = R.id.txt_details_services;
      CustomTextView txtDetailsServices = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailsServices == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails.
      return new FragmentDetailsBinding((FrameLayout) rootView, btnGetdirection, recylerServices,
          recylerServicesEven, txtDetailsServices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
