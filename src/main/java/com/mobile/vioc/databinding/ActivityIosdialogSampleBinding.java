/*
 * Holds typed references to the views of the activity_iosdialog_sample layout: a ConstraintLayout
 * root with a title, a message, positive and negative buttons and two dividers. inflate builds the
 * layout and passes it to bind. bind finds six required children by id, in field order, and fails
 * with a NullPointerException naming the first one that is absent. A returned binding therefore
 * has every field non-null.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;

public final class ActivityIosdialogSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerH;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTile;

  /**
   * Only bind calls this, once all six lookups have succeeded.
   */
  private ActivityIosdialogSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull View divider,
      @NonNull View dividerH, @NonNull TextView tvMessage, @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.divider = divider;
    this.dividerH = dividerH;
    this.tvMessage = tvMessage;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIosdialogSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false during inflation, so the returned root is the ConstraintLayout
   * itself. Adding it to parent is done separately, and only when attachToParent is true, in which
   * case parent must be non-null.
   */
  @NonNull
  public static ActivityIosdialogSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_iosdialog_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block lets every lookup share one error path. On a null result, break leaves id
   * set to the view that was not found, and the two lines after the block turn it into a resource
   * name.
   */
  @NonNull
  public static ActivityIosdialogSampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerH;
      View dividerH = ViewBindings.findChildViewById(rootView, id);
      if (dividerH == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      // The root is cast only after all six views are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-id message.
      return new ActivityIosdialogSampleBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, divider, dividerH, tvMessage, tvTile);
    }
    // For example, if tvMessage is absent, the first four lookups succeed, id holds
    // R.id.tvMessage, and the message ends in id/tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
