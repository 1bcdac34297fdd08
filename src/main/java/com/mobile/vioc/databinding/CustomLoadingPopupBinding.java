/*
 * Binds a layout whose RelativeLayout root contains a ProgressBar. bind aliases the root as
 * customLoadingLayout and looks up the single progressBar child. If that child is absent, bind
 * throws NullPointerException with its resource name.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;

public final class CustomLoadingPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView, kept as a separate public field that bind fills from the root cast.
   */
  @NonNull
  public final RelativeLayout customLoadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  private CustomLoadingPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customLoadingLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.customLoadingLayout = customLoadingLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoadingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoadingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RelativeLayout itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.custom_loading_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoadingPopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast comes before the only lookup, so a root of another type throws
      // ClassCastException before the missing-progressBar error can occur.
      RelativeLayout customLoadingLayout = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new CustomLoadingPopupBinding((RelativeLayout) rootView, customLoadingLayout,
          progressBar);
    }
    // id can only be R.id.progressBar here, since that is the single lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
