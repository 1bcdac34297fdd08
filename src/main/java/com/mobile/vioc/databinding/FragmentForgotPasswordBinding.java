/*
 * Binds the fragment_forgot_password layout, whose root is a RelativeLayout. inflate builds the
 * layout and passes the root to bind. bind looks up sixteen children by id in a fixed order, while
 * the signUpLl field is not looked up at all but is the root itself. A failed lookup stops binding
 * and throws a NullPointerException naming the id that was missing. All fields are final and set
 * once in the private constructor.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

/**
 * Exposes the root both through getRoot and, because of how bind fills it, through the public
 * signUpLl field.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImageViewLogo;

  @NonNull
  public final LinearLayout LinearLayoutEmail;

  @NonNull
  public final CustomTextView createAccount;

  @NonNull
  public final AppCompatEditText email;

  /**
   * The TextInputLayout that wraps the email field; both are bound separately, so code can change
   * the field's text and the wrapper's state independently.
   */
  @NonNull
  public final TextInputLayout emailWrapper;

  @NonNull
  public final RelativeLayout forgotPwdBackRl;

  @NonNull
  public final ImageView forgotPwdImg;

  @NonNull
  public final ImageView myValvolineLogo;

  @NonNull
  public final LinearLayout relEmailError;

  /**
   * Holds the same object as the private root, not a child view, so changes made through signUpLl
   * and through getRoot affect one and the same view.
   */
  @NonNull
  public final RelativeLayout signUpLl;

  @NonNull
  public final CustomTextView tvSigninEmailError;

  @NonNull
  public final CustomTextView txtEnterResetPassword;

  @NonNull
  public final CustomTextView txtResetPassword;

  @NonNull
  public final CustomTextView txtResetPassword1;

  @NonNull
  public final CustomTextView txtResetPassword2;

  @NonNull
  public final CustomTextView txtResetPassword3;

  @NonNull
  public final CustomTextView txtResetPassword4;

  @NonNull
  public final CustomTextView txtResetPasswordService;

  /**
   * Private and reached only from bind, after every lookup has succeeded and the root has been
   * cast to RelativeLayout.
   */
  private FragmentForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ImageViewLogo, @NonNull LinearLayout LinearLayoutEmail,
      @NonNull CustomTextView createAccount, @NonNull AppCompatEditText email,
      @NonNull TextInputLayout emailWrapper, @NonNull RelativeLayout forgotPwdBackRl,
      @NonNull ImageView forgotPwdImg, @NonNull ImageView myValvolineLogo,
      @NonNull LinearLayout relEmailError, @NonNull RelativeLayout signUpLl,
      @NonNull CustomTextView tvSigninEmailError, @NonNull CustomTextView txtEnterResetPassword,
      @NonNull CustomTextView txtResetPassword, @NonNull CustomTextView txtResetPassword1,
      @NonNull CustomTextView txtResetPassword2, @NonNull CustomTextView txtResetPassword3,
      @NonNull CustomTextView txtResetPassword4,
      @NonNull CustomTextView txtResetPasswordService) {
    this.rootView = rootView;
    this.ImageViewLogo = ImageViewLogo;
    this.LinearLayoutEmail = LinearLayoutEmail;
    this.createAccount = createAccount;
    this.email = email;
    this.emailWrapper = emailWrapper;
    this.forgotPwdBackRl = forgotPwdBackRl;
    this.forgotPwdImg = forgotPwdImg;
    this.myValvolineLogo = myValvolineLogo;
    this.relEmailError = relEmailError;
    this.signUpLl = signUpLl;
    this.tvSigninEmailError = tvSigninEmailError;
    this.txtEnterResetPassword = txtEnterResetPassword;
    this.txtResetPassword = txtResetPassword;
    this.txtResetPassword1 = txtResetPassword1;
    this.txtResetPassword2 = txtResetPassword2;
    this.txtResetPassword3 = txtResetPassword3;
    this.txtResetPassword4 = txtResetPassword4;
    this.txtResetPasswordService = txtResetPasswordService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes unapplied and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters. Attaching happens in
    // the next step, and only on request.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // A true attachToParent needs a non-null parent; a null parent here throws at addView before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing child is reported while the view is already
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so after a break id holds the id that failed. The first view
    // missing in this order is the one reported.
    missingId: {
      // The lookup searches only below this root, so R.id.ImageView_logo can also appear in other
      // layouts without a clash.
      id = R.id.ImageView_logo;
      ImageView ImageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewLogo == null) {
        break missingId;
      }

      id = R.id.LinearLayout_email;
      LinearLayout LinearLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutEmail == null) {
        break missingId;
      }

      id = R.id.create_account;
      CustomTextView createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailWrapper;
      TextInputLayout emailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailWrapper == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_back_rl;
      RelativeLayout forgotPwdBackRl = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdBackRl == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_img;
      ImageView forgotPwdImg = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdImg == null) {
        break missingId;
      }

      id = R.id.my_valvoline_logo;
      ImageView myValvolineLogo = ViewBindings.findChildViewById(rootView, id);
      if (myValvolineLogo == null) {
        break missingId;
      }

      id = R.id.rel_email_error;
      LinearLayout relEmailError = ViewBindings.findChildViewById(rootView, id);
      if (relEmailError == null) {
        break missingId;
      }

      // The root itself serves as signUpLl, with no id lookup. The cast throws ClassCastException
      // if the root is not a RelativeLayout, and it happens before the later lookups run. id is
      // not updated here, so a later failure still reports that later lookup's id.
      RelativeLayout signUpLl = (RelativeLayout) rootView;

      // For example, if every earlier view is present but this one is not, id is
      // R.id.tv_signin_email_error when the block is left, and the exception names it.
      id = R.id.tv_signin_email_error;
      CustomTextView tvSigninEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninEmailError == null) {
        break missingId;
      }

      id = R.id.txt_enter_reset_password;
      CustomTextView txtEnterResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterResetPassword == null) {
        break missingId;
      }

      id = R.id.txt_reset_password;
      CustomTextView txtResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtResetPassword == null) {
        break missingId;
      }

      id = R.id.txt_reset_password1;
      CustomTextView txtResetPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (txtResetPassword1 == null) {
        break missingId;
      }

      id = R.id.txt_reset_password2;
      CustomTextView txtResetPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (txtResetPassword2 == null) {
        break missingId;
      }

      id = R.id.txt_reset_password3;
      CustomTextView txtResetPassword3 = ViewBindings.findChildViewById(rootView, id);
      if (txtResetPassword3 == null) {
        break missingId;
      }

      id = R.id.txt_reset_password4;
      CustomTextView txtResetPassword4 = ViewBindings.findChildViewById(rootView, id);
      if (txtResetPassword4 == null) {
        break missingId;
      }

      id = R.id.txt_reset_password_service;
      CustomTextView txtResetPasswordService = ViewBindings.findChildViewById(rootView, id);
      if (txtResetPasswordService == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The root is passed twice, once as
      // the root and once as signUpLl.
      return new FragmentForgotPasswordBinding((RelativeLayout) rootView, ImageViewLogo,
          LinearLayoutEmail, createAccount, email, emailWrapper, forgotPwdBackRl, forgotPwdImg,
          myValvolineLogo, relEmailError, signUpLl, tvSigninEmailError, txtEnterResetPassword,
          txtResetPassword, txtResetPassword1, txtResetPassword2, txtResetPassword3,
          txtResetPassword4, txtResetPasswordService);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
