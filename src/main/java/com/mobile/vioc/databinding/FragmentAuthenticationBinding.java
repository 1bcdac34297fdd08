/*
 * Binds the views of the authentication layout to typed final fields, so callers reach the logo
 * images, the two linear sections and the four text views without doing their own lookups. Either
 * inflate overload builds the tree from R.layout.fragment_authentication and passes its root to
 * bind. bind looks up each required child by id in a fixed order and calls the private constructor
 * only when all eight are found. The object holds only references into that one tree and exposes
 * its RelativeLayout root through getRoot.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

/**
 * Instances come only from bind, so every public field is a non-null view from the same inflated
 * tree and never changes afterwards.
 */
public final class FragmentAuthenticationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImageViewLogo;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final CustomTextView logIn;

  @NonNull
  public final ImageView myValvolineLogo;

  @NonNull
  public final CustomTextView or;

  @NonNull
  public final CustomTextView signUp;

  @NonNull
  public final CustomTextView skipNow;

  @NonNull
  public final LinearLayout top;

  private FragmentAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ImageViewLogo, @NonNull LinearLayout bottom,
      @NonNull CustomTextView logIn, @NonNull ImageView myValvolineLogo, @NonNull CustomTextView or,
      @NonNull CustomTextView signUp, @NonNull CustomTextView skipNow,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.ImageViewLogo = ImageViewLogo;
    this.bottom = bottom;
    this.logIn = logIn;
    this.myValvolineLogo = myValvolineLogo;
    this.or = or;
    this.signUp = signUp;
    this.skipNow = skipNow;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the layout
    // root's layout_ attributes are not applied until the root is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here because the parent is used only to build layout params;
    // the addView below does the attaching, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is overwritten before each lookup and the lookups run in this order, so if both log_in
    // and top were absent, id would still hold R.id.log_in at the break and the message would name
    // that view.
    missingId: {
      id = R.id.ImageView_logo;
      ImageView ImageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewLogo == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.log_in;
      CustomTextView logIn = ViewBindings.findChildViewById(rootView, id);
      if (logIn == null) {
        break missingId;
      }

      id = R.id.my_valvoline_logo;
      ImageView myValvolineLogo = ViewBindings.findChildViewById(rootView, id);
      if (myValvolineLogo == null) {
        break missingId;
      }

      id = R.id.or;
      CustomTextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.sign_up;
      CustomTextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.skip_now;
      CustomTextView skipNow = ViewBindings.findChildViewById(rootView, id);
      if (skipNow == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root class makes bind
      // throw ClassCastException even when all eight children exist.
      return new FragmentAuthenticationBinding((RelativeLayout) rootView, ImageViewLogo, bottom,
          logIn, myValvolineLogo, or, signUp, skipNow, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
