/*
 * Holds typed references into an inflated guest_layout tree: a LinearLayout root with three bullet
 * images, a guest-user area, five text views and three signup layouts. inflate builds the tree,
 * optionally adds it to a parent, then calls bind. bind looks up all twelve children by id in a
 * fixed order and either returns a binding holding them all or throws on the first one absent.
 * Fields are final and set once in the private constructor, so a binding always refers to one
 * tree.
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

public final class GuestLayoutBinding implements ViewBinding {
  /**
   * Root of the tree; the layout's top element must be a LinearLayout, since bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bullet1;

  @NonNull
  public final ImageView bullet2;

  @NonNull
  public final ImageView bullet3;

  @NonNull
  public final RelativeLayout guestUser;

  @NonNull
  public final CustomTextView signUp;

  @NonNull
  public final CustomTextView signup0;

  @NonNull
  public final CustomTextView signup1;

  @NonNull
  public final CustomTextView signup2;

  @NonNull
  public final CustomTextView signup3;

  @NonNull
  public final RelativeLayout signupLayout1;

  @NonNull
  public final RelativeLayout signupLayout2;

  @NonNull
  public final RelativeLayout signupLayout3;

  /**
   * Private: instances come only from bind, after every view is found, so no field is ever null.
   */
  private GuestLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView bullet1,
      @NonNull ImageView bullet2, @NonNull ImageView bullet3,
      @NonNull RelativeLayout guestUser, @NonNull CustomTextView signUp,
      @NonNull CustomTextView signup0, @NonNull CustomTextView signup1,
      @NonNull CustomTextView signup2, @NonNull CustomTextView signup3,
      @NonNull RelativeLayout signupLayout1, @NonNull RelativeLayout signupLayout2,
      @NonNull RelativeLayout signupLayout3) {
    this.rootView = rootView;
    this.bullet1 = bullet1;
    this.bullet2 = bullet2;
    this.bullet3 = bullet3;
    this.guestUser = guestUser;
    this.signUp = signUp;
    this.signup0 = signup0;
    this.signup1 = signup1;
    this.signup2 = signup2;
    this.signup3 = signup3;
    this.signupLayout1 = signupLayout1;
    this.signupLayout2 = signupLayout2;
    this.signupLayout3 = signupLayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching; parent, when given, only supplies layout
    // params, and the step below adds the root once.
    View root = inflater.inflate(R.layout.guest_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order and id is reassigned before each, so the reported id is the
      // first absent one. For example, with bullet1 present and bullet2 absent, id is R.id.bullet2
      // at the break and bullet3 onward is never searched.
      id = R.id.bullet1;
      ImageView bullet1 = ViewBindings.findChildViewById(rootView, id);
      if (bullet1 == null) {
        break missingId;
      }

      id = R.id.bullet2;
      ImageView bullet2 = ViewBindings.findChildViewById(rootView, id);
      if (bullet2 == null) {
        break missingId;
      }

      id = R.id.bullet3;
      ImageView bullet3 = ViewBindings.findChildViewById(rootView, id);
      if (bullet3 == null) {
        break missingId;
      }

      id = R.id.guest_user;
      RelativeLayout guestUser = ViewBindings.findChildViewById(rootView, id);
      if (guestUser == null) {
        break missingId;
      }

      id = R.id.sign_up;
      CustomTextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.signup_0;
      CustomTextView signup0 = ViewBindings.findChildViewById(rootView, id);
      if (signup0 == null) {
        break missingId;
      }

      id = R.id.signup_1;
      CustomTextView signup1 = ViewBindings.findChildViewById(rootView, id);
      if (signup1 == null) {
        break missingId;
      }

      id = R.id.signup_2;
      CustomTextView signup2 = ViewBindings.findChildViewById(rootView, id);
      if (signup2 == null) {
        break missingId;
      }

      id = R.id.signup_3;
      CustomTextView signup3 = ViewBindings.findChildViewById(rootView, id);
      if (signup3 == null) {
        break missingId;
      }

      id = R.id.signup_layout1;
      RelativeLayout signupLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (signupLayout1 == null) {
        break missingId;
      }

      id = R.id.signup_layout2;
      RelativeLayout signupLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (signupLayout2 == null) {
        break missingId;
      }

      id = R.id.signup_layout3;
      RelativeLayout signupLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (signupLayout3 == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the root to be a LinearLayout, else
      // ClassCastException.
      return new GuestLayoutBinding((LinearLayout) rootView, bullet1, bullet2, bullet3, guestUser,
          signUp, signup0, signup1, signup2, signup3, signupLayout1, signupLayout2, signupLayout3);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; the
    // failure is thrown as NullPointerException, not returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
