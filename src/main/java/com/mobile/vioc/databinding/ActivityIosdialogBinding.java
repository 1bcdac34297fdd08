/*
 * Holds typed references to the views of the activity_iosdialog layout: a FrameLayout root holding
 * a card with a title, a message, and positive, negative and multiple-option areas. inflate builds
 * the layout and passes it to bind. bind looks up nine required children by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. On success every public
 * field is non-null, and the root is kept for getRoot.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class ActivityIosdialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layout2Options;

  /**
   * This is the same object as the root view: bind assigns it from rootView itself instead of
   * looking it up by id.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final CardView layoutDialog;

  @NonNull
  public final LinearLayout layoutMultipleOptions;

  @NonNull
  public final LinearLayout layoutNegative;

  @NonNull
  public final LinearLayout layoutPositive;

  @NonNull
  public final CustomTextView textViewMessage;

  @NonNull
  public final TextView textViewNegative;

  @NonNull
  public final TextView textViewPositive;

  @NonNull
  public final CustomTextView textViewTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so every field it stores is non-null.
   */
  private ActivityIosdialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layout2Options, @NonNull FrameLayout layoutContent,
      @NonNull CardView layoutDialog, @NonNull LinearLayout layoutMultipleOptions,
      @NonNull LinearLayout layoutNegative, @NonNull LinearLayout layoutPositive,
      @NonNull CustomTextView textViewMessage, @NonNull TextView textViewNegative,
      @NonNull TextView textViewPositive, @NonNull CustomTextView textViewTitle) {
    this.rootView = rootView;
    this.layout2Options = layout2Options;
    this.layoutContent = layoutContent;
    this.layoutDialog = layoutDialog;
    this.layoutMultipleOptions = layoutMultipleOptions;
    this.layoutNegative = layoutNegative;
    this.layoutPositive = layoutPositive;
    this.textViewMessage = textViewMessage;
    this.textViewNegative = textViewNegative;
    this.textViewPositive = textViewPositive;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIosdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false so the returned root is the layout's own FrameLayout,
   * while parent still supplies layout parameters. When attachToParent is true the root is added
   * to parent by hand, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityIosdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_iosdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id in id before searching. A null result breaks out of the labelled block
   * with id still naming the missing view, and the code after the block reports it.
   */
  @NonNull
  public static ActivityIosdialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout2Options;
      LinearLayout layout2Options = ViewBindings.findChildViewById(rootView, id);
      if (layout2Options == null) {
        break missingId;
      }

      // rootView must be a FrameLayout. This cast runs right after the first lookup, so any other
      // root type throws ClassCastException here instead of producing the missing-id error.
      FrameLayout layoutContent = (FrameLayout) rootView;

      id = R.id.layoutDialog;
      CardView layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.layoutMultipleOptions;
      LinearLayout layoutMultipleOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultipleOptions == null) {
        break missingId;
      }

      id = R.id.layoutNegative;
      LinearLayout layoutNegative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNegative == null) {
        break missingId;
      }

      id = R.id.layoutPositive;
      LinearLayout layoutPositive = ViewBindings.findChildViewById(rootView, id);
      if (layoutPositive == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      CustomTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewNegative;
      TextView textViewNegative = ViewBindings.findChildViewById(rootView, id);
      if (textViewNegative == null) {
        break missingId;
      }

      id = R.id.textViewPositive;
      TextView textViewPositive = ViewBindings.findChildViewById(rootView, id);
      if (textViewPositive == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      CustomTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups have found a view.
      return new ActivityIosdialogBinding((FrameLayout) rootView, layout2Options, layoutContent,
          layoutDialog, layoutMultipleOptions, layoutNegative, layoutPositive, textViewMessage,
          textViewNegative, textViewPositive, textViewTitle);
    }
    // getResourceName returns the full package:type/name form, so a missing layoutDialog gives a
    // message ending in id/layoutDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
