/*
 * Binds the adapter_expandable_child layout, whose LinearLayout root holds one required
 * CustomTextView, txtExpChild. inflate creates the view and calls bind, which throws naming
 * txt_exp_child when it is absent.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class AdapterExpandableChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView txtExpChild;

  private AdapterExpandableChildBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView txtExpChild) {
    this.rootView = rootView;
    this.txtExpChild = txtExpChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExpandableChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExpandableChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is a separate step, and it throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_expandable_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExpandableChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_exp_child;
      // findChildViewById searches below the root, and the result is cast to CustomTextView on
      // assignment, so a view of another class with this id throws ClassCastException.
      CustomTextView txtExpChild = ViewBindings.findChildViewById(rootView, id);
      if (txtExpChild == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after the lookup has succeeded.
      return new AdapterExpandableChildBinding((LinearLayout) rootView, txtExpChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
