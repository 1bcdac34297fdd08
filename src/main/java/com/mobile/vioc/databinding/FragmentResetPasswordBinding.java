/*
 * Holds direct references to the twelve required child views of the fragment_reset_password
 * layout, plus its RelativeLayout root. Both inflate overloads funnel into bind, which looks up
 * each id under the root in a fixed order. bind calls the private constructor only if all twelve
 * are found; otherwise it throws with the missing id's name. After construction the fields never
 * change.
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

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomEditTextView;
import com.mobile.vioc.ui.views.CustomTextView;

public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind only casts it and does not look it up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImageViewLogo;

  @NonNull
  public final CustomEditTextView editTempPwd;

  @NonNull
  public final LinearLayout passwordLayout;

  /**
   * Typed LinearLayout: the view carrying rel_temppassword_error must be a LinearLayout or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout relTemppasswordError;

  @NonNull
  public final RelativeLayout resetPwdBackRl;

  @NonNull
  public final ImageView resetPwdImg;

  @NonNull
  public final CustomTextView resetpwd;

  @NonNull
  public final TextInputLayout temppasswordWrapper;

  @NonNull
  public final CustomTextView tvTempPasswordError;

  @NonNull
  public final CustomTextView txtEnterTempPwdIncorrect;

  @NonNull
  public final CustomTextView txtServiceError;

  @NonNull
  public final CustomTextView txtValidatePassword;

  /**
   * Private; only bind calls it, after every argument was checked non-null.
   */
  private FragmentResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ImageViewLogo, @NonNull CustomEditTextView editTempPwd,
      @NonNull LinearLayout passwordLayout, @NonNull LinearLayout relTemppasswordError,
      @NonNull RelativeLayout resetPwdBackRl, @NonNull ImageView resetPwdImg,
      @NonNull CustomTextView resetpwd, @NonNull TextInputLayout temppasswordWrapper,
      @NonNull CustomTextView tvTempPasswordError,
      @NonNull CustomTextView txtEnterTempPwdIncorrect, @NonNull CustomTextView txtServiceError,
      @NonNull CustomTextView txtValidatePassword) {
    this.rootView = rootView;
    this.ImageViewLogo = ImageViewLogo;
    this.editTempPwd = editTempPwd;
    this.passwordLayout = passwordLayout;
    this.relTemppasswordError = relTemppasswordError;
    this.resetPwdBackRl = resetPwdBackRl;
    this.resetPwdImg = resetPwdImg;
    this.resetpwd = resetpwd;
    this.temppasswordWrapper = temppasswordWrapper;
    this.tvTempPasswordError = tvTempPasswordError;
    this.txtEnterTempPwdIncorrect = txtEnterTempPwdIncorrect;
    this.txtServiceError = txtServiceError;
    this.txtValidatePassword = txtValidatePassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is never attached during inflation. A true attachToParent adds it afterward, which
   * needs a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attachment, so a layout missing an id is already in parent when the exception
    // propagates.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout for the final cast. Any view whose id matches but whose
   * class doesn't fit its field throws ClassCastException at the assignment.
   */
  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first required view missing from the layout and reports its id.
    int id;
    missingId: {
      // Example: if only txt_service_error is missing, ten lookups pass and id then holds
      // R.id.txt_service_error. That lookup returns null, the message names that id, and
      // txt_validate_password is never checked.
      id = R.id.ImageView_logo;
      ImageView ImageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewLogo == null) {
        break missingId;
      }

      id = R.id.edit_temp_pwd;
      CustomEditTextView editTempPwd = ViewBindings.findChildViewById(rootView, id);
      if (editTempPwd == null) {
        break missingId;
      }

      id = R.id.password_layout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.rel_temppassword_error;
      LinearLayout relTemppasswordError = ViewBindings.findChildViewById(rootView, id);
      if (relTemppasswordError == null) {
        break missingId;
      }

      id = R.id.reset_pwd_back_rl;
      RelativeLayout resetPwdBackRl = ViewBindings.findChildViewById(rootView, id);
      if (resetPwdBackRl == null) {
        break missingId;
      }

      id = R.id.reset_pwd_img;
      ImageView resetPwdImg = ViewBindings.findChildViewById(rootView, id);
      if (resetPwdImg == null) {
        break missingId;
      }

      id = R.id.resetpwd;
      CustomTextView resetpwd = ViewBindings.findChildViewById(rootView, id);
      if (resetpwd == null) {
        break missingId;
      }

      id = R.id.temppasswordWrapper;
      TextInputLayout temppasswordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (temppasswordWrapper == null) {
        break missingId;
      }

      id = R.id.tv_temp_password_error;
      CustomTextView tvTempPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvTempPasswordError == null) {
        break missingId;
      }

      id = R.id.txt_enter_temp_pwd_incorrect;
      CustomTextView txtEnterTempPwdIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterTempPwdIncorrect == null) {
        break missingId;
      }

      id = R.id.txt_service_error;
      CustomTextView txtServiceError = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceError == null) {
        break missingId;
      }

      id = R.id.txt_validate_password;
      CustomTextView txtValidatePassword = ViewBindings.findChildViewById(rootView, id);
      if (txtValidatePassword == null) {
        break missingId;
      }

      // Every one of the twelve lookups succeeded to get here.
      return new FragmentResetPasswordBinding((RelativeLayout) rootView, ImageViewLogo,
          editTempPwd, passwordLayout, relTemppasswordError, resetPwdBackRl, resetPwdImg, resetpwd,
          temppasswordWrapper, tvTempPasswordError, txtEnterTempPwdIncorrect, txtServiceError,
          txtValidatePassword);
    }
    // Converts the numeric id saved before the break into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract on bind and on both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
