/*
 * Binds the fragment_log_in layout to typed fields under a LinearLayout root: email and password
 * inputs with their TextInputLayout wrappers, a show-password checkbox, error rows and texts, a
 * lock timer text, links and logos. Callers use either inflate overload, which ends in bind, or
 * call bind on a root they already hold. bind looks up twenty-one children in a fixed order and
 * stops at the first absent one, throwing an exception that names it. Only when all are found does
 * it cast the root and call the private constructor; the fields are final, so a binding never
 * changes which views it points to.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

/**
 * Instances come only from bind, so no field of a returned binding is null.
 */
public final class FragmentLogInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImageViewLogo;

  @NonNull
  public final LinearLayout LinearLayoutEmail;

  /**
   * Found by id alone; bind does not tie this checkbox to the password field.
   */
  @NonNull
  public final AppCompatCheckBox chkShowPass;

  @NonNull
  public final LinearLayout confirmationpinLayout;

  /**
   * Looked up separately from emailWrapper; bind does not check how the input and its wrapper are
   * nested.
   */
  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final TextInputLayout emailWrapper;

  @NonNull
  public final CustomTextView forgotPassword;

  @NonNull
  public final RelativeLayout logInBackRl;

  @NonNull
  public final ImageView logInImg;

  @NonNull
  public final ImageView myValvolineLogo;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final TextInputLayout passwordWrapper;

  @NonNull
  public final LinearLayout relEmailError;

  @NonNull
  public final LinearLayout relPasswordError;

  @NonNull
  public final CustomTextView signupAcc;

  /**
   * Required like every other field, so the layout must contain tvLockAccTimer even when the
   * screen never shows it.
   */
  @NonNull
  public final CustomTextView tvLockAccTimer;

  @NonNull
  public final CustomTextView tvSigninEmailError;

  @NonNull
  public final CustomTextView tvSigninPasswordError;

  @NonNull
  public final CustomTextView txtLogIn;

  @NonNull
  public final CustomTextView txtloginerror;

  @NonNull
  public final CustomTextView txtsignin;

  /**
   * Private and unchecked. The argument order must match the call in bind, where many parameters
   * share the CustomTextView type, so a swap would still compile and silently cross two fields.
   */
  private FragmentLogInBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImageViewLogo,
      @NonNull LinearLayout LinearLayoutEmail, @NonNull AppCompatCheckBox chkShowPass,
      @NonNull LinearLayout confirmationpinLayout, @NonNull AppCompatEditText email,
      @NonNull TextInputLayout emailWrapper, @NonNull CustomTextView forgotPassword,
      @NonNull RelativeLayout logInBackRl, @NonNull ImageView logInImg,
      @NonNull ImageView myValvolineLogo, @NonNull AppCompatEditText password,
      @NonNull TextInputLayout passwordWrapper, @NonNull LinearLayout relEmailError,
      @NonNull LinearLayout relPasswordError, @NonNull CustomTextView signupAcc,
      @NonNull CustomTextView tvLockAccTimer, @NonNull CustomTextView tvSigninEmailError,
      @NonNull CustomTextView tvSigninPasswordError, @NonNull CustomTextView txtLogIn,
      @NonNull CustomTextView txtloginerror, @NonNull CustomTextView txtsignin) {
    this.rootView = rootView;
    this.ImageViewLogo = ImageViewLogo;
    this.LinearLayoutEmail = LinearLayoutEmail;
    this.chkShowPass = chkShowPass;
    this.confirmationpinLayout = confirmationpinLayout;
    this.email = email;
    this.emailWrapper = emailWrapper;
    this.forgotPassword = forgotPassword;
    this.logInBackRl = logInBackRl;
    this.logInImg = logInImg;
    this.myValvolineLogo = myValvolineLogo;
    this.password = password;
    this.passwordWrapper = passwordWrapper;
    this.relEmailError = relEmailError;
    this.relPasswordError = relPasswordError;
    this.signupAcc = signupAcc;
    this.tvLockAccTimer = tvLockAccTimer;
    this.tvSigninEmailError = tvSigninEmailError;
    this.tvSigninPasswordError = tvSigninPasswordError;
    this.txtLogIn = txtLogIn;
    this.txtloginerror = txtloginerror;
    this.txtsignin = txtsignin;
  }

  /**
   * Returns the concrete LinearLayout type rather than a plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the inflated root itself; attaching, when
    // requested, happens by hand just below.
    View root = inflater.inflate(R.layout.fragment_log_in, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation, so bind still receives the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is assigned to a typed local. A view with a matching id but a different class
   * therefore fails there with a ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static FragmentLogInBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The labelled block gives all twenty-one checks one shared exit. Control leaves it without
    // returning only through a break, because the block otherwise ends in return.
    missingId: {
      // This order sets which id the exception names when several views are absent: with both
      // email and password missing, email is reported.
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

      id = R.id.chk_show_pass;
      AppCompatCheckBox chkShowPass = ViewBindings.findChildViewById(rootView, id);
      if (chkShowPass == null) {
        break missingId;
      }

      id = R.id.confirmationpin_layout;
      LinearLayout confirmationpinLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationpinLayout == null) {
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

      id = R.id.forgot_password;
      CustomTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.log_in_back_rl;
      RelativeLayout logInBackRl = ViewBindings.findChildViewById(rootView, id);
      if (logInBackRl == null) {
        break missingId;
      }

      id = R.id.log_in_img;
      ImageView logInImg = ViewBindings.findChildViewById(rootView, id);
      if (logInImg == null) {
        break missingId;
      }

      id = R.id.my_valvoline_logo;
      ImageView myValvolineLogo = ViewBindings.findChildViewById(rootView, id);
      if (myValvolineLogo == null) {
        break missingId;
      }

      // Found independently of chk_show_pass; nothing in bind links the checkbox to this field.
      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The wrapper is a required view of its own; a layout that keeps the password input but
      // drops passwordWrapper stops here.
      id = R.id.passwordWrapper;
      TextInputLayout passwordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (passwordWrapper == null) {
        break missingId;
      }

      id = R.id.rel_email_error;
      LinearLayout relEmailError = ViewBindings.findChildViewById(rootView, id);
      if (relEmailError == null) {
        break missingId;
      }

      id = R.id.rel_password_error;
      LinearLayout relPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (relPasswordError == null) {
        break missingId;
      }

      id = R.id.signup_acc;
      CustomTextView signupAcc = ViewBindings.findChildViewById(rootView, id);
      if (signupAcc == null) {
        break missingId;
      }

      id = R.id.tvLockAccTimer;
      CustomTextView tvLockAccTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvLockAccTimer == null) {
        break missingId;
      }

      id = R.id.tv_signin_email_error;
      CustomTextView tvSigninEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninEmailError == null) {
        break missingId;
      }

      id = R.id.tv_signin_password_error;
      CustomTextView tvSigninPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninPasswordError == null) {
        break missingId;
      }

      id = R.id.txt_log_in;
      CustomTextView txtLogIn = ViewBindings.findChildViewById(rootView, id);
      if (txtLogIn == null) {
        break missingId;
      }

      id = R.id.txtloginerror;
      CustomTextView txtloginerror = ViewBindings.findChildViewById(rootView, id);
      if (txtloginerror == null) {
        break missingId;
      }

      // The last lookup; passing it means every required child exists.
      id = R.id.txtsignin;
      CustomTextView txtsignin = ViewBindings.findChildViewById(rootView, id);
      if (txtsignin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a wrong root type is reported
      // after every child was found.
      return new FragmentLogInBinding((LinearLayout) rootView, ImageViewLogo, LinearLayoutEmail,
          chkShowPass, confirmationpinLayout, email, emailWrapper, forgotPassword, logInBackRl,
          logInImg, myValvolineLogo, password, passwordWrapper, relEmailError, relPasswordError,
          signupAcc, tvLockAccTimer, tvSigninEmailError, tvSigninPasswordError, txtLogIn,
          txtloginerror, txtsignin);
    }
    // Builds the message from the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves the caller with no binding at all, never a partly built one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
