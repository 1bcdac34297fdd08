/*
 * Wraps an inflated popup layout whose root is a MaterialCardView and exposes its title, content
 * and two action text views as final fields. Both inflate overloads funnel into bind. bind looks
 * each required child up once, in a fixed order, then either builds the holder or throws naming
 * the first absent id. The only state is the view references captured at construction, so callers
 * read the fields directly instead of searching the tree again.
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

public final class AppServerSessionTimeoutPopupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CustomTextView lblSessionExpirationPpTitle;

  @NonNull
  public final CustomTextView tvSessionExpirationPpBtnExtend;

  @NonNull
  public final CustomTextView tvSessionExpirationPpBtnSignout;

  @NonNull
  public final CustomTextView tvSessionExpirationPpContent;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private AppServerSessionTimeoutPopupBinding(@NonNull MaterialCardView rootView,
      @NonNull CustomTextView lblSessionExpirationPpTitle,
      @NonNull CustomTextView tvSessionExpirationPpBtnExtend,
      @NonNull CustomTextView tvSessionExpirationPpBtnSignout,
      @NonNull CustomTextView tvSessionExpirationPpContent) {
    this.rootView = rootView;
    this.lblSessionExpirationPpTitle = lblSessionExpirationPpTitle;
    this.tvSessionExpirationPpBtnExtend = tvSessionExpirationPpBtnExtend;
    this.tvSessionExpirationPpBtnSignout = tvSessionExpirationPpBtnSignout;
    this.tvSessionExpirationPpContent = tvSessionExpirationPpContent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppServerSessionTimeoutPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from for the card, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppServerSessionTimeoutPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return the
    // parent instead of the card root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.app_server_session_timeout_popup, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppServerSessionTimeoutPopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lbl_session_expiration_pp_title;
      CustomTextView lblSessionExpirationPpTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSessionExpirationPpTitle == null) {
        break missingId;
      }

      id = R.id.tv_session_expiration_pp_btn_extend;
      CustomTextView tvSessionExpirationPpBtnExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionExpirationPpBtnExtend == null) {
        break missingId;
      }

      id = R.id.tv_session_expiration_pp_btn_signout;
      CustomTextView tvSessionExpirationPpBtnSignout = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionExpirationPpBtnSignout == null) {
        break missingId;
      }

      id = R.id.tv_session_expiration_pp_content;
      CustomTextView tvSessionExpirationPpContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionExpirationPpContent == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root that is not a MaterialCardView
      // throws ClassCastException rather than the missing-view error.
      return new AppServerSessionTimeoutPopupBinding((MaterialCardView) rootView,
          lblSessionExpirationPpTitle, tvSessionExpirationPpBtnExtend,
          tvSessionExpirationPpBtnSignout, tvSessionExpirationPpContent);
    }
    // Example: if the layout lacks the sign-out view, the title and extend lookups pass, id is
    // left at R.id.tv_session_expiration_pp_btn_signout, and the message carries that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
