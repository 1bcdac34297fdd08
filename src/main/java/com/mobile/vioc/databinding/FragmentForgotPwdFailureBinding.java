/*
 * Binds the fragment_forgot_pwd_failure layout: a FrameLayout root holding two images, a
 * RelativeLayout and four text views. inflate creates the layout and passes the root to bind. bind
 * looks up the seven children by id in a fixed order and builds the binding only when it finds all
 * of them; otherwise it throws a NullPointerException naming the first id it could not find.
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

/**
 * Implements ViewBinding, so getRoot returns the FrameLayout that bind was given.
 */
public final class FragmentForgotPwdFailureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ImageViewLogo;

  @NonNull
  public final RelativeLayout forgotPasswordBackRl;

  @NonNull
  public final ImageView forgotPwdFailImg;

  @NonNull
  public final CustomTextView txtCreatePwd;

  @NonNull
  public final CustomTextView txtPwdError;

  @NonNull
  public final CustomTextView txtSignUp;

  @NonNull
  public final CustomTextView txtTryAgain;

  /**
   * Private; only bind constructs an instance, and only with seven non-null children and a root
   * already cast to FrameLayout.
   */
  private FragmentForgotPwdFailureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ImageViewLogo, @NonNull RelativeLayout forgotPasswordBackRl,
      @NonNull ImageView forgotPwdFailImg, @NonNull CustomTextView txtCreatePwd,
      @NonNull CustomTextView txtPwdError, @NonNull CustomTextView txtSignUp,
      @NonNull CustomTextView txtTryAgain) {
    this.rootView = rootView;
    this.ImageViewLogo = ImageViewLogo;
    this.forgotPasswordBackRl = forgotPasswordBackRl;
    this.forgotPwdFailImg = forgotPwdFailImg;
    this.txtCreatePwd = txtCreatePwd;
    this.txtPwdError = txtPwdError;
    this.txtSignUp = txtSignUp;
    this.txtTryAgain = txtTryAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPwdFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply the root's layout_ attributes and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPwdFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. attachToParent set to true with a null
    // parent throws at addView, before bind runs.
    View root = inflater.inflate(R.layout.fragment_forgot_pwd_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPwdFailureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so after a break the code below knows which view was
    // missing.
    missingId: {
      id = R.id.ImageView_logo;
      // This lookup searches only below this root, so sharing R.id.ImageView_logo with the
      // forgot-password layout causes no clash.
      ImageView ImageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewLogo == null) {
        break missingId;
      }

      id = R.id.forgot_password_back_rl;
      RelativeLayout forgotPasswordBackRl = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBackRl == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_fail_img;
      ImageView forgotPwdFailImg = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdFailImg == null) {
        break missingId;
      }

      id = R.id.txt_create_pwd;
      CustomTextView txtCreatePwd = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatePwd == null) {
        break missingId;
      }

      id = R.id.txt_pwd_error;
      CustomTextView txtPwdError = ViewBindings.findChildViewById(rootView, id);
      if (txtPwdError == null) {
        break missingId;
      }

      id = R.id.txt_sign_up;
      CustomTextView txtSignUp = ViewBindings.findChildViewById(rootView, id);
      if (txtSignUp == null) {
        break missingId;
      }

      id = R.id.txt_try_again;
      CustomTextView txtTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (txtTryAgain == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentForgotPwdFailureBinding((FrameLayout) rootView, ImageViewLogo,
          forgotPasswordBackRl, forgotPwdFailImg, txtCreatePwd, txtPwdError, txtSignUp,
          txtTryAgain);
    }
    // For example, if only txt_try_again is missing, id is R.id.txt_try_again here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
