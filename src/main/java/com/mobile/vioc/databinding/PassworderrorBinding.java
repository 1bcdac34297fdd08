/*
 * Binds the passworderror layout, whose root is a LinearLayout, to eight typed view fields: a tip
 * container, two RelativeLayouts, and five tip TextViews. inflate builds the layout and delegates
 * to bind. bind requires every view and throws with the first missing id, following the same steps
 * as the sign-up binding.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;

public final class PassworderrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layTip;

  @NonNull
  public final RelativeLayout spaceLayout;

  @NonNull
  public final RelativeLayout spaceLayoutConfirmPassword;

  /**
   * The first tip is named tip, not tip1, following its id, while the rest run from tip2 to tip5.
   */
  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView tip4;

  @NonNull
  public final TextView tip5;

  /**
   * Positional arguments: bind passes the two RelativeLayouts and the five TextViews in the same
   * order as declared here, and swapping two of the same type would still compile.
   */
  private PassworderrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layTip,
      @NonNull RelativeLayout spaceLayout, @NonNull RelativeLayout spaceLayoutConfirmPassword,
      @NonNull TextView tip, @NonNull TextView tip2, @NonNull TextView tip3, @NonNull TextView tip4,
      @NonNull TextView tip5) {
    this.rootView = rootView;
    this.layTip = layTip;
    this.spaceLayout = spaceLayout;
    this.spaceLayoutConfirmPassword = spaceLayoutConfirmPassword;
    this.tip = tip;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.tip5 = tip5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassworderrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassworderrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false, so a given parent serves only to build LayoutParams and the inflater returns
    // the layout root, which bind needs.
    View root = inflater.inflate(R.layout.passworderror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassworderrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the first view that was not found.
    missingId: {
      id = R.id.layTip;
      LinearLayout layTip = ViewBindings.findChildViewById(rootView, id);
      if (layTip == null) {
        break missingId;
      }

      id = R.id.spaceLayout;
      RelativeLayout spaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceLayout == null) {
        break missingId;
      }

      id = R.id.spaceLayoutConfirmPassword;
      RelativeLayout spaceLayoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (spaceLayoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip3;
      TextView tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.tip4;
      TextView tip4 = ViewBindings.findChildViewById(rootView, id);
      if (tip4 == null) {
        break missingId;
      }

      id = R.id.tip5;
      TextView tip5 = ViewBindings.findChildViewById(rootView, id);
      if (tip5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new PassworderrorBinding((LinearLayout) rootView, layTip, spaceLayout,
          spaceLayoutConfirmPassword, tip, tip2, tip3, tip4, tip5);
    }
    // getResourceName turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
