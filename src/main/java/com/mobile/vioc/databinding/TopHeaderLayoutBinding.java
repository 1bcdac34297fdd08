/*
 * Binds the top_header_layout view tree to typed fields: a back image and back text, a menu
 * FontTextView, a logo image, two RelativeLayout containers and a toolbar title. Each inflate
 * overload inflates detached, optionally adds the root to a parent, and delegates to bind. bind
 * resolves the children by id in declaration order, except topHeader, which is the root itself
 * rather than a looked-up child. Any missing child aborts with a NullPointerException naming its
 * id. rootView and topHeader therefore refer to the same ConstraintLayout object.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;
import com.mobile.vioc.utils.fontawesome.FontTextView;

public final class TopHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvBackImg;

  @NonNull
  public final FontTextView imvHamburgerMenu;

  @NonNull
  public final AppCompatImageView imvHeaderLogo;

  @NonNull
  public final RelativeLayout rlayGlobalBack;

  @NonNull
  public final RelativeLayout rlayHeaderTop;

  /**
   * Same object as rootView, since bind casts the root for both fields.
   */
  @NonNull
  public final ConstraintLayout topHeader;

  @NonNull
  public final CustomTextView txtGlobalBack;

  @NonNull
  public final CustomTextView txtToolbarTile;

  private TopHeaderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvBackImg,
      @NonNull FontTextView imvHamburgerMenu, @NonNull AppCompatImageView imvHeaderLogo,
      @NonNull RelativeLayout rlayGlobalBack, @NonNull RelativeLayout rlayHeaderTop,
      @NonNull ConstraintLayout topHeader, @NonNull CustomTextView txtGlobalBack,
      @NonNull CustomTextView txtToolbarTile) {
    this.rootView = rootView;
    this.imvBackImg = imvBackImg;
    this.imvHamburgerMenu = imvHamburgerMenu;
    this.imvHeaderLogo = imvHeaderLogo;
    this.rlayGlobalBack = rlayGlobalBack;
    this.rlayHeaderTop = rlayHeaderTop;
    this.topHeader = topHeader;
    this.txtGlobalBack = txtGlobalBack;
    this.txtToolbarTile = txtToolbarTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static TopHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true the root is added with addView, which
   * requires a non-null parent.
   */
  @NonNull
  public static TopHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the last id tried: if imvBack_img through rlayHeaderTop are found but txt_global_back
   * is not, the break leaves id at R.id.txt_global_back and that name is reported.
   */
  @NonNull
  public static TopHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported with its id below.
    int id;
    missingId: {
      id = R.id.imvBack_img;
      ImageView imvBackImg = ViewBindings.findChildViewById(rootView, id);
      if (imvBackImg == null) {
        break missingId;
      }

      id = R.id.imvHamburgerMenu;
      FontTextView imvHamburgerMenu = ViewBindings.findChildViewById(rootView, id);
      if (imvHamburgerMenu == null) {
        break missingId;
      }

      id = R.id.imvHeaderLogo;
      AppCompatImageView imvHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvHeaderLogo == null) {
        break missingId;
      }

      id = R.id.rlayGlobalBack;
      RelativeLayout rlayGlobalBack = ViewBindings.findChildViewById(rootView, id);
      if (rlayGlobalBack == null) {
        break missingId;
      }

      id = R.id.rlayHeaderTop;
      RelativeLayout rlayHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (rlayHeaderTop == null) {
        break missingId;
      }

      // The root itself is used instead of a lookup, so this step cannot break out and leaves id
      // unchanged; a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout topHeader = (ConstraintLayout) rootView;

      id = R.id.txt_global_back;
      CustomTextView txtGlobalBack = ViewBindings.findChildViewById(rootView, id);
      if (txtGlobalBack == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_tile;
      CustomTextView txtToolbarTile = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTile == null) {
        break missingId;
      }

      // rootView gets the same cast root as topHeader, so both fields point at one view.
      return new TopHeaderLayoutBinding((ConstraintLayout) rootView, imvBackImg, imvHamburgerMenu,
          imvHeaderLogo, rlayGlobalBack, rlayHeaderTop, topHeader, txtGlobalBack, txtToolbarTile);
    }
    // Resolves the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
