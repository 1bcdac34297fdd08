/*
 * Binds a dialog layout with a LinearLayout root and four CustomTextView children: callHeader,
 * callNo, txtAllow and txtDntallow. The two inflate overloads only build or attach the view tree,
 * then defer to bind. bind checks the four ids in a fixed order and either returns a holder with
 * every field set or throws NullPointerException naming the first id it could not find.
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

public final class CustomCallDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView callHeader;

  @NonNull
  public final CustomTextView callNo;

  @NonNull
  public final CustomTextView txtAllow;

  @NonNull
  public final CustomTextView txtDntallow;

  /**
   * Private, so every instance passes through bind's null checks before its fields are set.
   */
  private CustomCallDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView callHeader, @NonNull CustomTextView callNo,
      @NonNull CustomTextView txtAllow, @NonNull CustomTextView txtDntallow) {
    this.rootView = rootView;
    this.callHeader = callHeader;
    this.callNo = callNo;
    this.txtAllow = txtAllow;
    this.txtDntallow = txtDntallow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_call_dialog, parent, false);
    if (attachToParent) {
      // Because inflation used attachToRoot false, the view is added here by hand, so inflate and
      // bind always see the LinearLayout root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCallDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is resolved among the root's descendants; the header is checked first, so a layout
      // missing every view reports call_header.
      id = R.id.call_header;
      CustomTextView callHeader = ViewBindings.findChildViewById(rootView, id);
      if (callHeader == null) {
        break missingId;
      }

      id = R.id.call_no;
      CustomTextView callNo = ViewBindings.findChildViewById(rootView, id);
      if (callNo == null) {
        break missingId;
      }

      id = R.id.txt_allow;
      CustomTextView txtAllow = ViewBindings.findChildViewById(rootView, id);
      if (txtAllow == null) {
        break missingId;
      }

      id = R.id.txt_dntallow;
      CustomTextView txtDntallow = ViewBindings.findChildViewById(rootView, id);
      if (txtDntallow == null) {
        break missingId;
      }

      return new CustomCallDialogBinding((LinearLayout) rootView, callHeader, callNo, txtAllow,
          txtDntallow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
