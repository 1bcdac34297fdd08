/*
 * Binds the new-password layout's nineteen required views to typed final fields: two
 * AppCompatEditText inputs with their TextInputLayout wrappers, a show-password checkbox, a
 * ScrollView, error rows and text views, and three images. The inflate overloads build
 * R.layout.fragment_create_new_password, optionally attach it to a parent, and pass the root to
 * bind. bind looks up each child by id in a fixed order. It constructs the object only if none is
 * missing, and otherwise throws a NullPointerException naming the first missing id. getRoot
 * returns the RelativeLayout root that bind received, and every field refers into that same tree.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class FragmentCreateNewPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImageViewLogo;

  @NonNull
  public final AppCompatCheckBox chkShowPass;

  /**
   * Each TextInputLayout wrapper and its AppCompatEditText are found by their own ids. The wrapper
   * field and the edit field are therefore separate references, and code that changes one does not
   * reach the other through this binding.
   */
  @NonNull
  public final TextInputLayout confirmPwdWrapper;

  @NonNull
  public final LinearLayout confirmationpinLayout;

  /**
   * editNewCnfPwd and editNewPwd share a type and sit next to each other in the constructor's
   * parameter list. Only their argument order in bind keeps each field tied to the right input.
   */
  @NonNull
  public final AppCompatEditText editNewCnfPwd;

  @NonNull
  public final AppCompatEditText editNewPwd;

  @NonNull
  public final ImageView myValvolineLogo;

  @NonNull
  public final ImageView newPwdImg;

  @NonNull
  public final RelativeLayout newPwdRl;

  @NonNull
  public final TextInputLayout newPwdWrapper;

  @NonNull
  public final LinearLayout newpasswordLayout;

  @NonNull
  public final LinearLayout relNewPasswordError;

  @NonNull
  public final LinearLayout relPasswordError;

  /**
   * The ScrollView here is a descendant found by the id scroll, not the root. getRoot still
   * returns the outer RelativeLayout.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final CustomTextView tvSigninNewPasswordError;

  @NonNull
  public final CustomTextView tvSigninPasswordError;

  @NonNull
  public final CustomTextView txtCreatePwd;

  @NonNull
  public final CustomTextView txtPwdError;

  @NonNull
  public final CustomTextView txtSubmit;

  /**
   * There are twenty positional parameters, including five CustomTextViews, four LinearLayouts,
   * three ImageViews, two TextInputLayouts and two AppCompatEditTexts. Reordering the arguments in
   * bind within any of these same-type groups still compiles but binds fields to the wrong views.
   */
  private FragmentCreateNewPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ImageViewLogo, @NonNull AppCompatCheckBox chkShowPass,
      @NonNull TextInputLayout confirmPwdWrapper, @NonNull LinearLayout confirmationpinLayout,
      @NonNull AppCompatEditText editNewCnfPwd, @NonNull AppCompatEditText editNewPwd,
      @NonNull ImageView myValvolineLogo, @NonNull ImageView newPwdImg,
      @NonNull RelativeLayout newPwdRl, @NonNull TextInputLayout newPwdWrapper,
      @NonNull LinearLayout newpasswordLayout, @NonNull LinearLayout relNewPasswordError,
      @NonNull LinearLayout relPasswordError, @NonNull ScrollView scroll,
      @NonNull CustomTextView tvSigninNewPasswordError,
      @NonNull CustomTextView tvSigninPasswordError, @NonNull CustomTextView txtCreatePwd,
      @NonNull CustomTextView txtPwdError, @NonNull CustomTextView txtSubmit) {
    this.rootView = rootView;
    this.ImageViewLogo = ImageViewLogo;
    this.chkShowPass = chkShowPass;
    this.confirmPwdWrapper = confirmPwdWrapper;
    this.confirmationpinLayout = confirmationpinLayout;
    this.editNewCnfPwd = editNewCnfPwd;
    this.editNewPwd = editNewPwd;
    this.myValvolineLogo = myValvolineLogo;
    this.newPwdImg = newPwdImg;
    this.newPwdRl = newPwdRl;
    this.newPwdWrapper = newPwdWrapper;
    this.newpasswordLayout = newpasswordLayout;
    this.relNewPasswordError = relNewPasswordError;
    this.relPasswordError = relPasswordError;
    this.scroll = scroll;
    this.tvSigninNewPasswordError = tvSigninNewPasswordError;
    this.tvSigninPasswordError = tvSigninPasswordError;
    this.txtCreatePwd = txtCreatePwd;
    this.txtPwdError = txtPwdError;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, so the parent only supplies layout params. The
    // addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateNewPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With nineteen checks in sequence, a layout missing several ids reports only the earliest
    // one. For example, if edit_new_pwd and txt_submit were both absent, id would still hold
    // R.id.edit_new_pwd at the break.
    missingId: {
      id = R.id.ImageView_logo;
      ImageView ImageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewLogo == null) {
        break missingId;
      }

      id = R.id.chk_show_pass;
      AppCompatCheckBox chkShowPass = ViewBindings.findChildViewById(rootView, id);
      if (chkShowPass == null) {
        break missingId;
      }

      // The capital W is part of the id, because R.id constant names mirror the layout's id
      // spelling exactly. Renaming the id in the layout changes the constant this line refers to.
      id = R.id.confirm_pwd_Wrapper;
      TextInputLayout confirmPwdWrapper = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdWrapper == null) {
        break missingId;
      }

      id = R.id.confirmationpin_layout;
      LinearLayout confirmationpinLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationpinLayout == null) {
        break missingId;
      }

      id = R.id.edit_new_cnf_pwd;
      AppCompatEditText editNewCnfPwd = ViewBindings.findChildViewById(rootView, id);
      if (editNewCnfPwd == null) {
        break missingId;
      }

      id = R.id.edit_new_pwd;
      AppCompatEditText editNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (editNewPwd == null) {
        break missingId;
      }

      id = R.id.my_valvoline_logo;
      ImageView myValvolineLogo = ViewBindings.findChildViewById(rootView, id);
      if (myValvolineLogo == null) {
        break missingId;
      }

      id = R.id.new_pwd_img;
      ImageView newPwdImg = ViewBindings.findChildViewById(rootView, id);
      if (newPwdImg == null) {
        break missingId;
      }

      id = R.id.new_pwd_rl;
      RelativeLayout newPwdRl = ViewBindings.findChildViewById(rootView, id);
      if (newPwdRl == null) {
        break missingId;
      }

      id = R.id.new_pwd_Wrapper;
      TextInputLayout newPwdWrapper = ViewBindings.findChildViewById(rootView, id);
      if (newPwdWrapper == null) {
        break missingId;
      }

      id = R.id.newpassword_layout;
      LinearLayout newpasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newpasswordLayout == null) {
        break missingId;
      }

      id = R.id.rel_new_password_error;
      LinearLayout relNewPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (relNewPasswordError == null) {
        break missingId;
      }

      id = R.id.rel_password_error;
      LinearLayout relPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (relPasswordError == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_signin_new_password_error;
      CustomTextView tvSigninNewPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninNewPasswordError == null) {
        break missingId;
      }

      id = R.id.tv_signin_password_error;
      CustomTextView tvSigninPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninPasswordError == null) {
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

      id = R.id.txt_submit;
      CustomTextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // The nineteen found views are passed in constructor order. The RelativeLayout cast throws
      // ClassCastException if the layout root is any other class, even when every child was found.
      return new FragmentCreateNewPasswordBinding((RelativeLayout) rootView, ImageViewLogo,
          chkShowPass, confirmPwdWrapper, confirmationpinLayout, editNewCnfPwd, editNewPwd,
          myValvolineLogo, newPwdImg, newPwdRl, newPwdWrapper, newpasswordLayout,
          relNewPasswordError, relPasswordError, scroll, tvSigninNewPasswordError,
          tvSigninPasswordError, txtCreatePwd, txtPwdError, txtSubmit);
    }
    // The resource name is in package:type/entry form, for example ending in :id/txt_submit when
    // txt_submit was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
