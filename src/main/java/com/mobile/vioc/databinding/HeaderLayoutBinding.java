/*
 * Binds the header_layout tree, whose root is a ConstraintLayout, to typed references for an app
 * icon, a material autocomplete field, a close image, a use-my-location row with icon and text, a
 * find-a-location text, two RelativeLayout sections and a plain View. inflate builds the tree and
 * calls bind. bind fetches the ten children by id in a fixed order and throws on the first missing
 * one. llayheaderConstraint is not a lookup: it is the root cast, so it and getRoot return one
 * object.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.mobile.vioc.R;

public final class HeaderLayoutBinding implements ViewBinding {
  /**
   * Root of the tree and the value returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteTextViewDrawer;

  @NonNull
  public final AppCompatImageView closeDrawer;

  @NonNull
  public final AppCompatImageView imvUseMyLoc;

  /**
   * Alias of rootView, set in bind by casting the root rather than by searching for an id.
   */
  @NonNull
  public final ConstraintLayout llayheaderConstraint;

  @NonNull
  public final RelativeLayout rlayHeaderSearchlocation;

  @NonNull
  public final RelativeLayout rlayHeaderTop;

  @NonNull
  public final RelativeLayout rlayUseMyLocation;

  @NonNull
  public final AppCompatTextView txtFindaLocation;

  @NonNull
  public final AppCompatTextView txtUseMyLocation;

  /**
   * Typed as plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View vDelimeter;

  private HeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIcon,
      @NonNull MaterialAutoCompleteTextView autoCompleteTextViewDrawer,
      @NonNull AppCompatImageView closeDrawer, @NonNull AppCompatImageView imvUseMyLoc,
      @NonNull ConstraintLayout llayheaderConstraint,
      @NonNull RelativeLayout rlayHeaderSearchlocation, @NonNull RelativeLayout rlayHeaderTop,
      @NonNull RelativeLayout rlayUseMyLocation, @NonNull AppCompatTextView txtFindaLocation,
      @NonNull AppCompatTextView txtUseMyLocation, @NonNull View vDelimeter) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.autoCompleteTextViewDrawer = autoCompleteTextViewDrawer;
    this.closeDrawer = closeDrawer;
    this.imvUseMyLoc = imvUseMyLoc;
    this.llayheaderConstraint = llayheaderConstraint;
    this.rlayHeaderSearchlocation = rlayHeaderSearchlocation;
    this.rlayHeaderTop = rlayHeaderTop;
    this.rlayUseMyLocation = rlayUseMyLocation;
    this.txtFindaLocation = txtFindaLocation;
    this.txtUseMyLocation = txtUseMyLocation;
    this.vDelimeter = vDelimeter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand means the root enters parent at most once;
    // parent still decides the layout params.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters only for reporting: the first id found missing in this sequence is the one
      // named in the exception, and later ids are not searched.
      id = R.id.appIcon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextView_drawer;
      // The declared type must match the view with this id; a different widget there throws
      // ClassCastException on assignment, not the missing-view exception.
      MaterialAutoCompleteTextView autoCompleteTextViewDrawer = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewDrawer == null) {
        break missingId;
      }

      id = R.id.close_drawer;
      AppCompatImageView closeDrawer = ViewBindings.findChildViewById(rootView, id);
      if (closeDrawer == null) {
        break missingId;
      }

      id = R.id.imv_use_my_loc;
      AppCompatImageView imvUseMyLoc = ViewBindings.findChildViewById(rootView, id);
      if (imvUseMyLoc == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root's own id could not be found; a
      // cast is used instead, and it throws if the root is not a ConstraintLayout.
      ConstraintLayout llayheaderConstraint = (ConstraintLayout) rootView;

      id = R.id.rlay_header_searchlocation;
      RelativeLayout rlayHeaderSearchlocation = ViewBindings.findChildViewById(rootView, id);
      if (rlayHeaderSearchlocation == null) {
        break missingId;
      }

      id = R.id.rlayHeaderTop;
      RelativeLayout rlayHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (rlayHeaderTop == null) {
        break missingId;
      }

      id = R.id.rlayUseMyLocation;
      RelativeLayout rlayUseMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlayUseMyLocation == null) {
        break missingId;
      }

      id = R.id.txt_findaLocation;
      AppCompatTextView txtFindaLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtFindaLocation == null) {
        break missingId;
      }

      id = R.id.txt_use_my_location;
      AppCompatTextView txtUseMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtUseMyLocation == null) {
        break missingId;
      }

      id = R.id.vDelimeter;
      View vDelimeter = ViewBindings.findChildViewById(rootView, id);
      if (vDelimeter == null) {
        break missingId;
      }

      return new HeaderLayoutBinding((ConstraintLayout) rootView, appIcon, autoCompleteTextViewDrawer,
          closeDrawer, imvUseMyLoc, llayheaderConstraint, rlayHeaderSearchlocation, rlayHeaderTop,
          rlayUseMyLocation, txtFindaLocation, txtUseMyLocation, vDelimeter);
    }
    // The int id is converted to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
