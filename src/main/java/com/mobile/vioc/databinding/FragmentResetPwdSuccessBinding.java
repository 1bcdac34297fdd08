/*
 * Wraps the fragment_reset_pwd_success layout: a FrameLayout root and six required children,
 * resolved once by bind and held in final fields. Both inflate overloads end in bind. bind checks
 * ids in a fixed order and throws, naming the first absent one, instead of returning a partial
 * binding.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class FragmentResetPwdSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ImageViewLogo;

  @NonNull
  public final RelativeLayout confirmationPinBackRl;

  @NonNull
  public final ImageView confirmationPinImg;

  @NonNull
  public final CustomTextView txtCreatePwd;

  @NonNull
  public final CustomTextView txtNewpwdLogin;

  @NonNull
  public final CustomTextView txtPwdError;

  /**
   * Private; the only caller is bind, which has already rejected null views.
   */
  private FragmentResetPwdSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ImageViewLogo, @NonNull RelativeLayout confirmationPinBackRl,
      @NonNull ImageView confirmationPinImg, @NonNull CustomTextView txtCreatePwd,
      @NonNull CustomTextView txtNewpwdLogin, @NonNull CustomTextView txtPwdError) {
    this.rootView = rootView;
    this.ImageViewLogo = ImageViewLogo;
    this.confirmationPinBackRl = confirmationPinBackRl;
    this.confirmationPinImg = confirmationPinImg;
    this.txtCreatePwd = txtCreatePwd;
    this.txtNewpwdLogin = txtNewpwdLogin;
    this.txtPwdError = txtPwdError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent-derived layout params and is not
   * attached.
   */
  @NonNull
  public static FragmentResetPwdSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. With attachToParent true, the view is added to parent by hand, so
   * parent must be non-null, and binding happens after that add.
   */
  @NonNull
  public static FragmentResetPwdSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reset_pwd_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout and each found view must fit its field's type, otherwise
   * ClassCastException is thrown instead of the missing-view error.
   */
  @NonNull
  public static FragmentResetPwdSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first required view missing from the layout and reports its id.
    int id;
    missingId: {
      id = R.id.ImageView_logo;
      ImageView ImageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewLogo == null) {
        break missingId;
      }

      // Example: if confirmation_pin_back_rl is absent, ImageView_logo passes and id becomes
      // R.id.confirmation_pin_back_rl. The break skips the last four lookups, and that name
      // appears in the message.
      id = R.id.confirmation_pin_back_rl;
      RelativeLayout confirmationPinBackRl = ViewBindings.findChildViewById(rootView, id);
      if (confirmationPinBackRl == null) {
        break missingId;
      }

      id = R.id.confirmation_pin_img;
      ImageView confirmationPinImg = ViewBindings.findChildViewById(rootView, id);
      if (confirmationPinImg == null) {
        break missingId;
      }

      id = R.id.txt_create_pwd;
      CustomTextView txtCreatePwd = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatePwd == null) {
        break missingId;
      }

      id = R.id.txt_newpwd_login;
      CustomTextView txtNewpwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtNewpwdLogin == null) {
        break missingId;
      }

      id = R.id.txt_pwd_error;
      CustomTextView txtPwdError = ViewBindings.findChildViewById(rootView, id);
      if (txtPwdError == null) {
        break missingId;
      }

      return new FragmentResetPwdSuccessBinding((FrameLayout) rootView, ImageViewLogo,
          confirmationPinBackRl, confirmationPinImg, txtCreatePwd, txtNewpwdLogin, txtPwdError);
    }
    // id still holds the value set just before the failed lookup, so the resource name reported is
    // always the missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
