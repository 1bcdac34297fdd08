/*
 * Binds the dashboard layout's views to typed final fields: a map-location RelativeLayout, a
 * MaterialAutoCompleteTextView, its container, a no-results text and an overlay view. The inflate
 * overloads build R.layout.fragment_dash_board_new and pass the root to bind, which requires a
 * FrameLayout root and five children found by id. Unlike the other lookups, flayLayout is the root
 * itself, so it and getRoot return the same object.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class FragmentDashBoardNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayoutMapLocation;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteTextViewLocation;

  @NonNull
  public final FrameLayout flayLayout;

  @NonNull
  public final RelativeLayout rlayAutoCompleteView;

  @NonNull
  public final CustomTextView txtNoResultsNew;

  /**
   * Typed as a plain View, so any view class at view_overlay satisfies the lookup, and only its
   * presence is checked.
   */
  @NonNull
  public final View viewOverlay;

  private FragmentDashBoardNewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout RelativeLayoutMapLocation,
      @NonNull MaterialAutoCompleteTextView autoCompleteTextViewLocation,
      @NonNull FrameLayout flayLayout, @NonNull RelativeLayout rlayAutoCompleteView,
      @NonNull CustomTextView txtNoResultsNew, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.RelativeLayoutMapLocation = RelativeLayoutMapLocation;
    this.autoCompleteTextViewLocation = autoCompleteTextViewLocation;
    this.flayLayout = flayLayout;
    this.rlayAutoCompleteView = rlayAutoCompleteView;
    this.txtNoResultsNew = txtNoResultsNew;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashBoardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout root's layout_ attributes are not applied until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashBoardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dash_board_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashBoardNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.RelativeLayout_map_location;
      RelativeLayout RelativeLayoutMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayoutMapLocation == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextView_location;
      MaterialAutoCompleteTextView autoCompleteTextViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewLocation == null) {
        break missingId;
      }

      // flayLayout is the root itself, taken by a cast rather than a lookup, because
      // findChildViewById searches only the root's descendants. id is not updated here, so a
      // non-FrameLayout root throws ClassCastException at this line once the first two lookups
      // have succeeded.
      FrameLayout flayLayout = (FrameLayout) rootView;

      id = R.id.rlayAutoCompleteView;
      RelativeLayout rlayAutoCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (rlayAutoCompleteView == null) {
        break missingId;
      }

      id = R.id.txt_no_results_new;
      CustomTextView txtNoResultsNew = ViewBindings.findChildViewById(rootView, id);
      if (txtNoResultsNew == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // This second cast yields the same object already held in flayLayout, so the rootView field
      // and flayLayout always refer to one FrameLayout.
      return new FragmentDashBoardNewBinding((FrameLayout) rootView, RelativeLayoutMapLocation,
          autoCompleteTextViewLocation, flayLayout, rlayAutoCompleteView, txtNoResultsNew,
          viewOverlay);
    }
    // Only the first missing id in lookup order is reported. For example, if both
    // rlayAutoCompleteView and view_overlay were absent, the message would name
    // rlayAutoCompleteView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
