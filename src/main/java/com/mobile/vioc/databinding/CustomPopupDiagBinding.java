/*
 * Wraps the inflated custom_popup_diag layout, a RelativeLayout holding an image and a text view,
 * and gives callers typed references to those two children. Either inflate overload builds the
 * view tree and passes it to bind, or a caller hands an already inflated root straight to bind.
 * bind resolves each child by resource ID and either builds the binding or throws naming the ID it
 * could not find.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;

public final class CustomPopupDiagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.sharedViewId rather than an ID matching the field name, so that ID must stay
   * on the image in the layout.
   */
  @NonNull
  public final ImageView popupImage;

  @NonNull
  public final TextView textDialog;

  private CustomPopupDiagBinding(@NonNull RelativeLayout rootView, @NonNull ImageView popupImage,
      @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.popupImage = popupImage;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPopupDiagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopupDiagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; parent only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.custom_popup_diag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopupDiagBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the constructor call while id still holds the
    // ID that failed. For example, if sharedViewId resolves but text_dialog does not, the message
    // names text_dialog.
    missingId: {
      id = R.id.sharedViewId;
      ImageView popupImage = ViewBindings.findChildViewById(rootView, id);
      if (popupImage == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      return new CustomPopupDiagBinding((RelativeLayout) rootView, popupImage, textDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
