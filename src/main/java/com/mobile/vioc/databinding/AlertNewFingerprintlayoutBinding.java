/*
 * Binds the alert_new_fingerprintlayout layout, whose LinearLayout root holds one ImageView and
 * two CustomTextViews, all required. inflate creates the tree and calls bind. bind resolves the
 * three ids in order and throws on the first missing one, naming it by resource name. The
 * constructor is private, so every returned binding holds all three views.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class AlertNewFingerprintlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAlertTouchid;

  @NonNull
  public final CustomTextView txtAlertTouchidCancel;

  @NonNull
  public final CustomTextView txtAlertTouchidUsepassword;

  private AlertNewFingerprintlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAlertTouchid, @NonNull CustomTextView txtAlertTouchidCancel,
      @NonNull CustomTextView txtAlertTouchidUsepassword) {
    this.rootView = rootView;
    this.imgAlertTouchid = imgAlertTouchid;
    this.txtAlertTouchidCancel = txtAlertTouchidCancel;
    this.txtAlertTouchidUsepassword = txtAlertTouchidUsepassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertNewFingerprintlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertNewFingerprintlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is a separate step, and a null parent
    // with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.alert_new_fingerprintlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertNewFingerprintlayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks: img_alert_touchid, txt_alert_touchid_cancel, then
      // txt_alert_touchid_usepassword. For example, if the image and the cancel view are both
      // missing, only img_alert_touchid is reported.
      id = R.id.img_alert_touchid;
      ImageView imgAlertTouchid = ViewBindings.findChildViewById(rootView, id);
      if (imgAlertTouchid == null) {
        break missingId;
      }

      id = R.id.txt_alert_touchid_cancel;
      CustomTextView txtAlertTouchidCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertTouchidCancel == null) {
        break missingId;
      }

      id = R.id.txt_alert_touchid_usepassword;
      // The generic result is cast to CustomTextView on assignment, so a view of another class
      // with this id fails with ClassCastException rather than the missing-id message.
      CustomTextView txtAlertTouchidUsepassword = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertTouchidUsepassword == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed.
      return new AlertNewFingerprintlayoutBinding((LinearLayout) rootView, imgAlertTouchid,
          txtAlertTouchidCancel, txtAlertTouchidUsepassword);
    }
    // id holds the failing lookup's id; the thrown type is NullPointerException, so callers must
    // catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
