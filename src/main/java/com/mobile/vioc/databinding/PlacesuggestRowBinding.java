/*
 * Wraps the placesuggest_row layout, whose root is itself a CustomTextView with no children, so
 * the binding holds just that root.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class PlacesuggestRowBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  private PlacesuggestRowBinding(@NonNull CustomTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacesuggestRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacesuggestRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.placesuggest_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacesuggestRowBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard. It reports the
    // parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given root is not a CustomTextView.
    return new PlacesuggestRowBinding((CustomTextView) rootView);
  }
}
