/*
 * Holds typed references to the views of the fragment_delete_acc layout, so callers can use them
 * without looking each one up again. A caller either calls inflate, which builds the layout from
 * its resource and passes the root to bind, or calls bind on a view tree it already has. bind
 * finds each required child by id and throws a NullPointerException naming the first one it cannot
 * find. Every reference, including the root, is final and is set once in the private constructor.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * this class's fields.
 */
public final class FragmentDeleteAccBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, with the narrower ConstraintLayout type, because
   * bind casts the view it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below comes from the bind lookup for the matching id and is never null,
   * because bind throws rather than construct an instance with a missing view.
   */
  @NonNull
  public final CheckBox chkAgree;

  @NonNull
  public final CheckBox chkShowPass;

  @NonNull
  public final ConstraintLayout constraintDelAccContent;

  @NonNull
  public final AppCompatButton delAccButton;

  @NonNull
  public final AppCompatEditText edDelPassword;

  @NonNull
  public final CustomTextView edReasonTitle;

  @NonNull
  public final AppCompatEditText editDeleteReason;

  @NonNull
  public final LinearLayout llayContent;

  @NonNull
  public final NestedScrollView scrollVDelAcc;

  @NonNull
  public final CustomTextView tvLegaTextContent;

  @NonNull
  public final CustomTextView tvLegaTextContentTwo;

  @NonNull
  public final CustomTextView tvLegalTextContentPrivacyPolicy;

  @NonNull
  public final CustomTextView tvRetypePwdTitle;

  @NonNull
  public final CustomTextView txterror;

  /**
   * Private, so bind is the only way in, and bind calls this only after all fourteen lookups have
   * succeeded.
   */
  private FragmentDeleteAccBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox chkAgree,
      @NonNull CheckBox chkShowPass, @NonNull ConstraintLayout constraintDelAccContent,
      @NonNull AppCompatButton delAccButton, @NonNull AppCompatEditText edDelPassword,
      @NonNull CustomTextView edReasonTitle, @NonNull AppCompatEditText editDeleteReason,
      @NonNull LinearLayout llayContent, @NonNull NestedScrollView scrollVDelAcc,
      @NonNull CustomTextView tvLegaTextContent, @NonNull CustomTextView tvLegaTextContentTwo,
      @NonNull CustomTextView tvLegalTextContentPrivacyPolicy,
      @NonNull CustomTextView tvRetypePwdTitle, @NonNull CustomTextView txterror) {
    this.rootView = rootView;
    this.chkAgree = chkAgree;
    this.chkShowPass = chkShowPass;
    this.constraintDelAccContent = constraintDelAccContent;
    this.delAccButton = delAccButton;
    this.edDelPassword = edDelPassword;
    this.edReasonTitle = edReasonTitle;
    this.editDeleteReason = editDeleteReason;
    this.llayContent = llayContent;
    this.scrollVDelAcc = scrollVDelAcc;
    this.tvLegaTextContent = tvLegaTextContent;
    this.tvLegaTextContentTwo = tvLegaTextContentTwo;
    this.tvLegalTextContentPrivacyPolicy = tvLegalTextContentPrivacyPolicy;
    this.tvRetypePwdTitle = tvRetypePwdTitle;
    this.txterror = txterror;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, not a new one.
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply the root's layout_ attributes against a container,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so it can supply layout parameters, while attachToRoot stays
    // false; any attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_delete_acc, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required id is missing the exception is thrown while the
    // view is already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so when a lookup fails and breaks out of the
    // block, id still holds the id that was not found. Only the first missing view in this order
    // is reported.
    missingId: {
      id = R.id.chkAgree;
      // For example, if chkAgree is found but chkShowPass is not, id is left at R.id.chkShowPass
      // and the exception names that resource.
      CheckBox chkAgree = ViewBindings.findChildViewById(rootView, id);
      if (chkAgree == null) {
        break missingId;
      }

      id = R.id.chkShowPass;
      CheckBox chkShowPass = ViewBindings.findChildViewById(rootView, id);
      if (chkShowPass == null) {
        break missingId;
      }

      id = R.id.constraint_del_acc_content;
      ConstraintLayout constraintDelAccContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintDelAccContent == null) {
        break missingId;
      }

      id = R.id.del_acc_button;
      AppCompatButton delAccButton = ViewBindings.findChildViewById(rootView, id);
      if (delAccButton == null) {
        break missingId;
      }

      id = R.id.ed_del_password;
      AppCompatEditText edDelPassword = ViewBindings.findChildViewById(rootView, id);
      if (edDelPassword == null) {
        break missingId;
      }

      id = R.id.edReasonTitle;
      CustomTextView edReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (edReasonTitle == null) {
        break missingId;
      }

      id = R.id.editDeleteReason;
      AppCompatEditText editDeleteReason = ViewBindings.findChildViewById(rootView, id);
      if (editDeleteReason == null) {
        break missingId;
      }

      id = R.id.llayContent;
      LinearLayout llayContent = ViewBindings.findChildViewById(rootView, id);
      if (llayContent == null) {
        break missingId;
      }

      id = R.id.scroll_v_del_acc;
      NestedScrollView scrollVDelAcc = ViewBindings.findChildViewById(rootView, id);
      if (scrollVDelAcc == null) {
        break missingId;
      }

      id = R.id.tvLegaTextContent;
      CustomTextView tvLegaTextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLegaTextContent == null) {
        break missingId;
      }

      id = R.id.tvLegaTextContent_two;
      CustomTextView tvLegaTextContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLegaTextContentTwo == null) {
        break missingId;
      }

      id = R.id.tvLegalTextContent_privacy_policy;
      CustomTextView tvLegalTextContentPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalTextContentPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRetypePwdTitle;
      CustomTextView tvRetypePwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRetypePwdTitle == null) {
        break missingId;
      }

      id = R.id.txterror;
      CustomTextView txterror = ViewBindings.findChildViewById(rootView, id);
      if (txterror == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDeleteAccBinding((ConstraintLayout) rootView, chkAgree, chkShowPass,
          constraintDelAccContent, delAccButton, edDelPassword, edReasonTitle, editDeleteReason,
          llayContent, scrollVDelAcc, tvLegaTextContent, tvLegaTextContentTwo,
          tvLegalTextContentPrivacyPolicy, tvRetypePwdTitle, txterror);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
