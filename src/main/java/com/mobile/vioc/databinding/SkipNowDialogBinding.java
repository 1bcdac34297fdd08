/*
 * Holds typed references to the six views of the skip_now_dialog layout: title, content, positive
 * and negative buttons as CustomTextView, and two spacers as plain View. inflate turns the layout
 * into a view tree and passes it to bind. bind looks up each child by id and builds the binding
 * only when all six are present. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class SkipNowDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView content;

  @NonNull
  public final CustomTextView negativeButton;

  @NonNull
  public final CustomTextView positiveButton;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id; the same holds for
   * space1.
   */
  @NonNull
  public final View space;

  @NonNull
  public final View space1;

  @NonNull
  public final CustomTextView title;

  private SkipNowDialogBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView content,
      @NonNull CustomTextView negativeButton, @NonNull CustomTextView positiveButton,
      @NonNull View space, @NonNull View space1, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.space = space;
    this.space1 = space1;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static SkipNowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches the root; attachToParent true leads to parent.addView, so
   * parent must then be non-null.
   */
  @NonNull
  public static SkipNowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skip_now_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id is reported: if content and negative_button exist
   * but positive_button does not, id holds R.id.positive_button when the block is left.
   */
  @NonNull
  public static SkipNowDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported with its id below.
    int id;
    missingId: {
      id = R.id.content;
      CustomTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.negative_button;
      CustomTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      CustomTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space1;
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new SkipNowDialogBinding((RelativeLayout) rootView, content, negativeButton,
          positiveButton, space, space1, title);
    }
    // id is assigned before every break, so it names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
