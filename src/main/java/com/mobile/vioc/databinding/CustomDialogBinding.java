/*
 * Binds a dialog layout rooted at a RelativeLayout that holds an androidx.viewpager ViewPager and
 * the controls around it. These are close, previous and next images, an indicator text, an index
 * container, a pager wrapper and two plain View fields. bind resolves nine children in a fixed
 * order and reuses the root itself as dialogMainLayout, so a returned holder has all eleven
 * references set. inflate only builds the view tree and hands it to bind.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Alias of rootView, taken from the root in bind because the root is not among the children that
   * findChildViewById searches.
   */
  @NonNull
  public final RelativeLayout dialogMainLayout;

  @NonNull
  public final CustomTextView indicator;

  @NonNull
  public final RelativeLayout layoutIndex;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View leftMargin;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView previousBtn;

  @NonNull
  public final View rightMargin;

  @NonNull
  public final RelativeLayout viewPaggerLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private constructor; all eleven arguments arrive already null-checked or cast by bind.
   */
  private CustomDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull RelativeLayout dialogMainLayout, @NonNull CustomTextView indicator,
      @NonNull RelativeLayout layoutIndex, @NonNull View leftMargin, @NonNull ImageView nextBtn,
      @NonNull ImageView previousBtn, @NonNull View rightMargin,
      @NonNull RelativeLayout viewPaggerLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.close = close;
    this.dialogMainLayout = dialogMainLayout;
    this.indicator = indicator;
    this.layoutIndex = layoutIndex;
    this.leftMargin = leftMargin;
    this.nextBtn = nextBtn;
    this.previousBtn = previousBtn;
    this.rightMargin = rightMargin;
    this.viewPaggerLayout = viewPaggerLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the RelativeLayout root, not the parent.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; passing null with true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast happens after the close lookup, so a root of another type throws
      // ClassCastException here only if close was found.
      RelativeLayout dialogMainLayout = (RelativeLayout) rootView;

      id = R.id.indicator;
      CustomTextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_index;
      RelativeLayout layoutIndex = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex == null) {
        break missingId;
      }

      // Lookups follow alphabetical id order, which decides the id reported when several are
      // absent; for example, left_margin is named before right_margin.
      id = R.id.left_margin;
      View leftMargin = ViewBindings.findChildViewById(rootView, id);
      if (leftMargin == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.previous_btn;
      ImageView previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }

      id = R.id.right_margin;
      View rightMargin = ViewBindings.findChildViewById(rootView, id);
      if (rightMargin == null) {
        break missingId;
      }

      id = R.id.view_pagger_layout;
      RelativeLayout viewPaggerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPaggerLayout == null) {
        break missingId;
      }

      // Last check; reaching the constructor means all nine child lookups returned non-null.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new CustomDialogBinding((RelativeLayout) rootView, close, dialogMainLayout, indicator,
          layoutIndex, leftMargin, nextBtn, previousBtn, rightMargin, viewPaggerLayout, viewpager);
    }
    // Example: a layout missing only view_pagger_layout passes seven lookups, sets id to
    // R.id.view_pagger_layout and throws naming it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
