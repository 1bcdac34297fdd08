/*
 * Binds the fragment_loading layout, a FrameLayout root holding a back container, a progress bar,
 * a logo, and header and version texts, to typed fields. Both inflate overloads end in bind. bind
 * finds the five children in order and throws, naming the first absent id, so a returned instance
 * always has every field set.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class FragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayoutBack;

  @NonNull
  public final ProgressBar customProgress;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final CustomTextView txtHeader;

  @NonNull
  public final CustomTextView txtVersion;

  /**
   * Private; bind is the only caller, and only after all five lookups succeed.
   */
  private FragmentLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout RelativeLayoutBack, @NonNull ProgressBar customProgress,
      @NonNull ImageView imageViewLogo, @NonNull CustomTextView txtHeader,
      @NonNull CustomTextView txtVersion) {
    this.rootView = rootView;
    this.RelativeLayoutBack = RelativeLayoutBack;
    this.customProgress = customProgress;
    this.imageViewLogo = imageViewLogo;
    this.txtHeader = txtHeader;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root bind needs; the parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, since it is cast when the instance is built. That cast comes
   * only after all lookups, so a missing child is reported before a wrong root type.
   */
  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in this order, which decides the reported id when several are missing: with
      // both custom_progress and txt_version absent, custom_progress is named.
      id = R.id.RelativeLayout_back;
      RelativeLayout RelativeLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayoutBack == null) {
        break missingId;
      }

      id = R.id.custom_progress;
      ProgressBar customProgress = ViewBindings.findChildViewById(rootView, id);
      if (customProgress == null) {
        break missingId;
      }

      id = R.id.imageView_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.txt_header;
      CustomTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_version;
      CustomTextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      return new FragmentLoadingBinding((FrameLayout) rootView, RelativeLayoutBack, customProgress,
          imageViewLogo, txtHeader, txtVersion);
    }
    // id still holds the id of the lookup that broke out of the block, and getResourceName turns
    // it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
