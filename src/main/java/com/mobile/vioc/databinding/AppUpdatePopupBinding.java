/*
 * Holds the views of a popup layout rooted at a MaterialCardView with four CustomTextView
 * children: lblForceUpgradePpTitle, tvAppUpdateContent, tvAppUpdateNow and tvviocnow. Callers
 * obtain it through inflate or bind. bind resolves the four children in declaration order and
 * stops at the first missing one, so a returned binding has all four fields non-null.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class AppUpdatePopupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CustomTextView lblForceUpgradePpTitle;

  @NonNull
  public final CustomTextView tvAppUpdateContent;

  @NonNull
  public final CustomTextView tvAppUpdateNow;

  @NonNull
  public final CustomTextView tvviocnow;

  private AppUpdatePopupBinding(@NonNull MaterialCardView rootView,
      @NonNull CustomTextView lblForceUpgradePpTitle,
      @NonNull CustomTextView tvAppUpdateContent, @NonNull CustomTextView tvAppUpdateNow,
      @NonNull CustomTextView tvviocnow) {
    this.rootView = rootView;
    this.lblForceUpgradePpTitle = lblForceUpgradePpTitle;
    this.tvAppUpdateContent = tvAppUpdateContent;
    this.tvAppUpdateNow = tvAppUpdateNow;
    this.tvviocnow = tvviocnow;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the returned root is unattached, and its root
    // layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated card; attaching is done by hand
    // below, so the same root reaches bind either way.
    View root = inflater.inflate(R.layout.app_update_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdatePopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups search the descendants of rootView, not rootView itself, so each id must belong to
      // a child inside the card.
      id = R.id.lbl_force_upgrade_pp_title;
      CustomTextView lblForceUpgradePpTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblForceUpgradePpTitle == null) {
        break missingId;
      }

      id = R.id.tvAppUpdateContent;
      CustomTextView tvAppUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdateContent == null) {
        break missingId;
      }

      id = R.id.tvAppUpdateNow;
      CustomTextView tvAppUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdateNow == null) {
        break missingId;
      }

      id = R.id.tvviocnow;
      CustomTextView tvviocnow = ViewBindings.findChildViewById(rootView, id);
      if (tvviocnow == null) {
        break missingId;
      }

      return new AppUpdatePopupBinding((MaterialCardView) rootView, lblForceUpgradePpTitle,
          tvAppUpdateContent, tvAppUpdateNow, tvviocnow);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
