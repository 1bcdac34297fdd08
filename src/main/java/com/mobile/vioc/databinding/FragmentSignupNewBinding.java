/*
 * Connects the sign-up form layout to typed Java references, one final field per view that the
 * form's code touches. Callers get an instance through either inflate overload or through bind on
 * a view tree they already have; the inflate overloads load the layout resource and then call
 * bind. bind looks up each view by id in a fixed order and hands every result to the private
 * constructor, which stores it. Once an instance exists, every view field is non-null, because one
 * missing view makes bind throw before any object is built. The root is kept separately and
 * returned by getRoot.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

/**
 * Holds the fields only for the lifetime of the views it was bound to, and there is no setter: to
 * point at a new view tree, call bind or inflate again and use the new instance. Fields keep the
 * exact widget class of each view, so, for example, edFirstName is a TextInputEditText while
 * edLastName and edZipCode are AppCompatEditText and expose fewer text-field helpers.
 */
public final class FragmentSignupNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that was passed to bind, cast
   * to ConstraintLayout, so it is the outermost view of the layout and not a lookup result.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the view whose id is R.id.CheckBox_, with a trailing underscore, so searching for the
   * field name alone will not find the id.
   */
  @NonNull
  public final AppCompatCheckBox CheckBox;

  /**
   * Bound to R.id.ImageView_logo; the field name drops the underscore and changes the case.
   */
  @NonNull
  public final ImageView ImageViewLogo;

  @NonNull
  public final CustomTextView byRegistration;

  /**
   * Bound to R.id.chk_show_pass. Like the other fields from snake_case ids, its name is the id
   * converted to camelCase.
   */
  @NonNull
  public final AppCompatCheckBox chkShowPass;

  @NonNull
  public final TextInputLayout confPinWrapper;

  @NonNull
  public final TextView confirmPasswordErrorMsg;

  @NonNull
  public final LinearLayout confirmPasswordLayout;

  @NonNull
  public final TextInputEditText confirmPin;

  @NonNull
  public final LinearLayout confirmationpinLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutInitialCompanySelection;

  @NonNull
  public final CustomTextView createAccount;

  @NonNull
  public final TextInputEditText edFirstName;

  @NonNull
  public final AppCompatEditText edLastName;

  @NonNull
  public final AppCompatEditText edZipCode;

  /**
   * Typed as AppCompatEditText, while password and confirmPin are TextInputEditText, so code
   * written for one text field does not always carry over to the other.
   */
  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final TextView emailErrorMsg;

  @NonNull
  public final TextInputLayout emailWrapper;

  @NonNull
  public final TextView firstNameErrorMsg;

  @NonNull
  public final TextInputLayout firstNameWrapper;

  @NonNull
  public final TextView lastNameErrorMsg;

  @NonNull
  public final LinearLayout layTipcp;

  @NonNull
  public final LinearLayout linearConfirmPasswordToolTip;

  @NonNull
  public final LinearLayout linearEmailToolTip;

  @NonNull
  public final LinearLayout linearFirstNameToolTip;

  @NonNull
  public final LinearLayout linearLastNameToolTip;

  @NonNull
  public final LinearLayout linearPasswordToolTip;

  @NonNull
  public final LinearLayout linearZipToolTip;

  @NonNull
  public final LinearLayout llayEmail;

  @NonNull
  public final LinearLayout llayFirstName;

  @NonNull
  public final LinearLayout llayZipCode;

  @NonNull
  public final LinearLayout llaylastName;

  @NonNull
  public final RelativeLayout mainRlayContent;

  @NonNull
  public final CustomTextView mandate;

  @NonNull
  public final ImageView myValvolineLogo;

  @NonNull
  public final NestedScrollView nestedScrollViewInitialCompanySelection;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordWrapper;

  @NonNull
  public final RelativeLayout signUpBtnBackRl;

  @NonNull
  public final ImageView signUpImg;

  /**
   * Declared as a plain View, so the lookup for R.id.spaceView accepts any widget class at that id
   * without a cast failure.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final RelativeLayout termsandcondition;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView tip4;

  @NonNull
  public final TextView tip5;

  @NonNull
  public final TextInputLayout txtInputZipCodeField;

  @NonNull
  public final TextInputLayout txtInputlastNameField;

  @NonNull
  public final CustomTextView txtSignup;

  @NonNull
  public final CustomTextView txtsignuperror;

  @NonNull
  public final TextView zipcodeErrorMsg;

  /**
   * Only bind calls this constructor, which is why the class cannot be built with any null view.
   * The parameter order must match both the field order and the argument order in bind's return
   * statement. Many neighbouring parameters share a type (more than a dozen LinearLayouts, five
   * TextViews named tip1 to tip5), so swapping two of them still compiles and silently binds a
   * field to the wrong view.
   */
  private FragmentSignupNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox CheckBox, @NonNull ImageView ImageViewLogo,
      @NonNull CustomTextView byRegistration, @NonNull AppCompatCheckBox chkShowPass,
      @NonNull TextInputLayout confPinWrapper, @NonNull TextView confirmPasswordErrorMsg,
      @NonNull LinearLayout confirmPasswordLayout, @NonNull TextInputEditText confirmPin,
      @NonNull LinearLayout confirmationpinLayout,
      @NonNull ConstraintLayout constraintLayoutInitialCompanySelection,
      @NonNull CustomTextView createAccount, @NonNull TextInputEditText edFirstName,
      @NonNull AppCompatEditText edLastName, @NonNull AppCompatEditText edZipCode,
      @NonNull AppCompatEditText email, @NonNull TextView emailErrorMsg,
      @NonNull TextInputLayout emailWrapper, @NonNull TextView firstNameErrorMsg,
      @NonNull TextInputLayout firstNameWrapper, @NonNull TextView lastNameErrorMsg,
      @NonNull LinearLayout layTipcp, @NonNull LinearLayout linearConfirmPasswordToolTip,
      @NonNull LinearLayout linearEmailToolTip, @NonNull LinearLayout linearFirstNameToolTip,
      @NonNull LinearLayout linearLastNameToolTip, @NonNull LinearLayout linearPasswordToolTip,
      @NonNull LinearLayout linearZipToolTip, @NonNull LinearLayout llayEmail,
      @NonNull LinearLayout llayFirstName, @NonNull LinearLayout llayZipCode,
      @NonNull LinearLayout llaylastName, @NonNull RelativeLayout mainRlayContent,
      @NonNull CustomTextView mandate, @NonNull ImageView myValvolineLogo,
      @NonNull NestedScrollView nestedScrollViewInitialCompanySelection,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordWrapper,
      @NonNull RelativeLayout signUpBtnBackRl, @NonNull ImageView signUpImg,
      @NonNull View spaceView, @NonNull RelativeLayout termsandcondition, @NonNull TextView tip1,
      @NonNull TextView tip2, @NonNull TextView tip3, @NonNull TextView tip4, @NonNull TextView tip5,
      @NonNull TextInputLayout txtInputZipCodeField,
      @NonNull TextInputLayout txtInputlastNameField, @NonNull CustomTextView txtSignup,
      @NonNull CustomTextView txtsignuperror, @NonNull TextView zipcodeErrorMsg) {
    // Each assignment copies a reference only; the views stay owned by the view hierarchy that
    // rootView heads.
    this.rootView = rootView;
    this.CheckBox = CheckBox;
    this.ImageViewLogo = ImageViewLogo;
    this.byRegistration = byRegistration;
    this.chkShowPass = chkShowPass;
    this.confPinWrapper = confPinWrapper;
    this.confirmPasswordErrorMsg = confirmPasswordErrorMsg;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmPin = confirmPin;
    this.confirmationpinLayout = confirmationpinLayout;
    this.constraintLayoutInitialCompanySelection = constraintLayoutInitialCompanySelection;
    this.createAccount = createAccount;
    this.edFirstName = edFirstName;
    this.edLastName = edLastName;
    this.edZipCode = edZipCode;
    this.email = email;
    this.emailErrorMsg = emailErrorMsg;
    this.emailWrapper = emailWrapper;
    this.firstNameErrorMsg = firstNameErrorMsg;
    this.firstNameWrapper = firstNameWrapper;
    this.lastNameErrorMsg = lastNameErrorMsg;
    this.layTipcp = layTipcp;
    this.linearConfirmPasswordToolTip = linearConfirmPasswordToolTip;
    this.linearEmailToolTip = linearEmailToolTip;
    this.linearFirstNameToolTip = linearFirstNameToolTip;
    this.linearLastNameToolTip = linearLastNameToolTip;
    this.linearPasswordToolTip = linearPasswordToolTip;
    this.linearZipToolTip = linearZipToolTip;
    this.llayEmail = llayEmail;
    this.llayFirstName = llayFirstName;
    this.llayZipCode = llayZipCode;
    this.llaylastName = llaylastName;
    this.mainRlayContent = mainRlayContent;
    this.mandate = mandate;
    this.myValvolineLogo = myValvolineLogo;
    this.nestedScrollViewInitialCompanySelection = nestedScrollViewInitialCompanySelection;
    this.password = password;
    this.passwordWrapper = passwordWrapper;
    this.signUpBtnBackRl = signUpBtnBackRl;
    this.signUpImg = signUpImg;
    this.spaceView = spaceView;
    this.termsandcondition = termsandcondition;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.tip5 = tip5;
    this.txtInputZipCodeField = txtInputZipCodeField;
    this.txtInputlastNameField = txtInputlastNameField;
    this.txtSignup = txtSignup;
    this.txtsignuperror = txtsignuperror;
    this.zipcodeErrorMsg = zipcodeErrorMsg;
  }

  /**
   * Returns the ConstraintLayout given to bind. Fragments and activities usually hand this view to
   * the framework as their content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent and
   * is not added anywhere; the caller must attach it itself.
   */
  @NonNull
  public static FragmentSignupNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always calls inflate with attachToParent false, so the call returns the layout's own root
    // and not the parent. The parent, when given, is still used to build matching layout params
    // for that root.
    View root = inflater.inflate(R.layout.fragment_signup_new, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a view is missing, the exception is raised
    // while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Looks up 51 views one after another and checks each for null straight after its lookup. If all
   * are found, it builds the binding and returns it. If any is missing, control leaves the labeled
   * block with id still set to the id that failed, and the method throws. The cast of rootView to
   * ConstraintLayout happens only after every lookup succeeds, so a root of another class produces
   * a ClassCastException and not the missing-view error.
   */
  @NonNull
  public static FragmentSignupNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block gives one shared failure path, so there is no need to repeat the throw
    // after each lookup. Falling out of the block is possible only through a break, because its
    // last statement is a return.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the value of the
      // lookup that returned null. If a new lookup is added without this assignment first, the
      // error would name the previous view.
      id = R.id.CheckBox_;
      // findChildViewById searches the children of rootView and their descendants. The generic
      // result is cast to the declared local type on assignment, so a view that has the right id
      // but an incompatible class throws a ClassCastException here instead of giving null.
      AppCompatCheckBox CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (CheckBox == null) {
        break missingId;
      }

      id = R.id.ImageView_logo;
      ImageView ImageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewLogo == null) {
        break missingId;
      }

      id = R.id.by_registration;
      CustomTextView byRegistration = ViewBindings.findChildViewById(rootView, id);
      if (byRegistration == null) {
        break missingId;
      }

      id = R.id.chk_show_pass;
      AppCompatCheckBox chkShowPass = ViewBindings.findChildViewById(rootView, id);
      if (chkShowPass == null) {
        break missingId;
      }

      id = R.id.conf_pin_wrapper;
      TextInputLayout confPinWrapper = ViewBindings.findChildViewById(rootView, id);
      if (confPinWrapper == null) {
        break missingId;
      }

      id = R.id.confirmPasswordErrorMsg;
      TextView confirmPasswordErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordErrorMsg == null) {
        break missingId;
      }

      id = R.id.confirm_password_layout;
      LinearLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.confirm_pin;
      TextInputEditText confirmPin = ViewBindings.findChildViewById(rootView, id);
      if (confirmPin == null) {
        break missingId;
      }

      id = R.id.confirmationpin_layout;
      LinearLayout confirmationpinLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationpinLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayoutInitialCompanySelection;
      // This nested ConstraintLayout is a separate view from the root ConstraintLayout that bind
      // receives; the two should not be used in each other's place.
      ConstraintLayout constraintLayoutInitialCompanySelection = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutInitialCompanySelection == null) {
        break missingId;
      }

      id = R.id.create_account;
      CustomTextView createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.edFirstName;
      TextInputEditText edFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edFirstName == null) {
        break missingId;
      }

      id = R.id.edLastName;
      AppCompatEditText edLastName = ViewBindings.findChildViewById(rootView, id);
      if (edLastName == null) {
        break missingId;
      }

      id = R.id.edZipCode;
      AppCompatEditText edZipCode = ViewBindings.findChildViewById(rootView, id);
      if (edZipCode == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailErrorMsg;
      TextView emailErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorMsg == null) {
        break missingId;
      }

      id = R.id.emailWrapper;
      TextInputLayout emailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailWrapper == null) {
        break missingId;
      }

      id = R.id.firstNameErrorMsg;
      TextView firstNameErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (firstNameErrorMsg == null) {
        break missingId;
      }

      id = R.id.firstNameWrapper;
      TextInputLayout firstNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (firstNameWrapper == null) {
        break missingId;
      }

      id = R.id.lastNameErrorMsg;
      TextView lastNameErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (lastNameErrorMsg == null) {
        break missingId;
      }

      id = R.id.layTipcp;
      LinearLayout layTipcp = ViewBindings.findChildViewById(rootView, id);
      if (layTipcp == null) {
        break missingId;
      }

      id = R.id.linearConfirmPasswordToolTip;
      LinearLayout linearConfirmPasswordToolTip = ViewBindings.findChildViewById(rootView, id);
      if (linearConfirmPasswordToolTip == null) {
        break missingId;
      }

      id = R.id.linearEmailToolTip;
      LinearLayout linearEmailToolTip = ViewBindings.findChildViewById(rootView, id);
      if (linearEmailToolTip == null) {
        break missingId;
      }

      id = R.id.linearFirstNameToolTip;
      LinearLayout linearFirstNameToolTip = ViewBindings.findChildViewById(rootView, id);
      if (linearFirstNameToolTip == null) {
        break missingId;
      }

      id = R.id.linearLastNameToolTip;
      LinearLayout linearLastNameToolTip = ViewBindings.findChildViewById(rootView, id);
      if (linearLastNameToolTip == null) {
        break missingId;
      }

      id = R.id.linearPasswordToolTip;
      LinearLayout linearPasswordToolTip = ViewBindings.findChildViewById(rootView, id);
      if (linearPasswordToolTip == null) {
        break missingId;
      }

      id = R.id.linearZipToolTip;
      LinearLayout linearZipToolTip = ViewBindings.findChildViewById(rootView, id);
      if (linearZipToolTip == null) {
        break missingId;
      }

      id = R.id.llayEmail;
      LinearLayout llayEmail = ViewBindings.findChildViewById(rootView, id);
      if (llayEmail == null) {
        break missingId;
      }

      id = R.id.llayFirstName;
      LinearLayout llayFirstName = ViewBindings.findChildViewById(rootView, id);
      if (llayFirstName == null) {
        break missingId;
      }

      id = R.id.llayZipCode;
      LinearLayout llayZipCode = ViewBindings.findChildViewById(rootView, id);
      if (llayZipCode == null) {
        break missingId;
      }

      id = R.id.llaylastName;
      LinearLayout llaylastName = ViewBindings.findChildViewById(rootView, id);
      if (llaylastName == null) {
        break missingId;
      }

      id = R.id.mainRlayContent;
      RelativeLayout mainRlayContent = ViewBindings.findChildViewById(rootView, id);
      if (mainRlayContent == null) {
        break missingId;
      }

      id = R.id.mandate;
      CustomTextView mandate = ViewBindings.findChildViewById(rootView, id);
      if (mandate == null) {
        break missingId;
      }

      id = R.id.my_valvoline_logo;
      ImageView myValvolineLogo = ViewBindings.findChildViewById(rootView, id);
      if (myValvolineLogo == null) {
        break missingId;
      }

      // The scroll container is looked up by its own id, like every other view. Views inside it
      // still resolve, because the search reaches all descendants of rootView.
      id = R.id.nestedScrollViewInitialCompanySelection;
      NestedScrollView nestedScrollViewInitialCompanySelection = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewInitialCompanySelection == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordWrapper;
      TextInputLayout passwordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (passwordWrapper == null) {
        break missingId;
      }

      id = R.id.sign_up_btn_back_rl;
      RelativeLayout signUpBtnBackRl = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtnBackRl == null) {
        break missingId;
      }

      id = R.id.sign_up_img;
      ImageView signUpImg = ViewBindings.findChildViewById(rootView, id);
      if (signUpImg == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.termsandcondition;
      RelativeLayout termsandcondition = ViewBindings.findChildViewById(rootView, id);
      if (termsandcondition == null) {
        break missingId;
      }

      // tip1 to tip5 are five separate ids looked up in numeric order. Removing one from the
      // layout makes bind fail with that tip's id, even when the others exist.
      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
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

      id = R.id.txtInputZipCodeField;
      TextInputLayout txtInputZipCodeField = ViewBindings.findChildViewById(rootView, id);
      if (txtInputZipCodeField == null) {
        break missingId;
      }

      id = R.id.txtInputlastNameField;
      TextInputLayout txtInputlastNameField = ViewBindings.findChildViewById(rootView, id);
      if (txtInputlastNameField == null) {
        break missingId;
      }

      id = R.id.txt_signup;
      CustomTextView txtSignup = ViewBindings.findChildViewById(rootView, id);
      if (txtSignup == null) {
        break missingId;
      }

      id = R.id.txtsignuperror;
      CustomTextView txtsignuperror = ViewBindings.findChildViewById(rootView, id);
      if (txtsignuperror == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 51 ids resolved to non-null
      // views of compatible types.
      id = R.id.zipcodeErrorMsg;
      TextView zipcodeErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeErrorMsg == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. For example, tip1 through tip5
      // sit between termsandcondition and txtInputZipCodeField in both lists, and a mismatch here
      // would still compile when the types agree.
      return new FragmentSignupNewBinding((ConstraintLayout) rootView, CheckBox, ImageViewLogo,
          byRegistration, chkShowPass, confPinWrapper, confirmPasswordErrorMsg,
          confirmPasswordLayout, confirmPin, confirmationpinLayout,
          constraintLayoutInitialCompanySelection, createAccount, edFirstName, edLastName, edZipCode,
          email, emailErrorMsg, emailWrapper, firstNameErrorMsg, firstNameWrapper, lastNameErrorMsg,
          layTipcp, linearConfirmPasswordToolTip, linearEmailToolTip, linearFirstNameToolTip,
          linearLastNameToolTip, linearPasswordToolTip, linearZipToolTip, llayEmail, llayFirstName,
          llayZipCode, llaylastName, mainRlayContent, mandate, myValvolineLogo,
          nestedScrollViewInitialCompanySelection, password, passwordWrapper, signUpBtnBackRl,
          signUpImg, spaceView, termsandcondition, tip1, tip2, tip3, tip4, tip5,
          txtInputZipCodeField, txtInputlastNameField, txtSignup, txtsignuperror, zipcodeErrorMsg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in the package:type/entry form, for example an id ending in id/tip3, so the message
    // names the view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an unchecked exception and never a null return, so callers of bind and inflate
    // need no null check. A layout that is missing any listed id fails the first time this binding
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
