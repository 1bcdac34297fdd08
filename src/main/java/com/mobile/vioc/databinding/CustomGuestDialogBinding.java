/*
 * Binds a dialog layout with a LinearLayout root and four CustomTextView children: guestHeader,
 * guestText, txtDiagSignup and txtGuestContinue. Both inflate overloads build the root, attach it
 * if asked, and call bind. bind checks the four ids in order and either returns a holder with
 * every field set or throws NullPointerException naming the first missing id.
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

public final class CustomGuestDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView guestHeader;

  @NonNull
  public final CustomTextView guestText;

  @NonNull
  public final CustomTextView txtDiagSignup;

  @NonNull
  public final CustomTextView txtGuestContinue;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private CustomGuestDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView guestHeader, @NonNull CustomTextView guestText,
      @NonNull CustomTextView txtDiagSignup, @NonNull CustomTextView txtGuestContinue) {
    this.rootView = rootView;
    this.guestHeader = guestHeader;
    this.guestText = guestText;
    this.txtDiagSignup = txtDiagSignup;
    this.txtGuestContinue = txtGuestContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGuestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGuestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the LinearLayout root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.custom_guest_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGuestDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // guest_header is checked first; if the layout had none of the four views, this is the id
      // named in the error.
      id = R.id.guest_header;
      CustomTextView guestHeader = ViewBindings.findChildViewById(rootView, id);
      if (guestHeader == null) {
        break missingId;
      }

      id = R.id.guest_text;
      CustomTextView guestText = ViewBindings.findChildViewById(rootView, id);
      if (guestText == null) {
        break missingId;
      }

      id = R.id.txt_diag_signup;
      CustomTextView txtDiagSignup = ViewBindings.findChildViewById(rootView, id);
      if (txtDiagSignup == null) {
        break missingId;
      }

      id = R.id.txt_guest_continue;
      CustomTextView txtGuestContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtGuestContinue == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type throws ClassCastException only
      // after every child is found.
      return new CustomGuestDialogBinding((LinearLayout) rootView, guestHeader, guestText,
          txtDiagSignup, txtGuestContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
