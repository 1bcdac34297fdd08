/*
 * Binds the fragment_valvoline_settings layout, whose root is a LinearLayout rather than a
 * FrameLayout, to eleven typed child-view fields. Both inflate overloads inflate the layout and
 * pass it to bind, which is the only path to the private constructor. bind finds each child by ID
 * in declaration order, building the binding only if all are present, and otherwise throws naming
 * the first missing ID. The three checkbox fields are only references: the binding neither reads
 * nor sets their checked state and registers no listeners.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class FragmentValvolineSettingsBinding implements ViewBinding {
  /**
   * The layout's top view. Its type is LinearLayout here, so getRoot and the cast in bind both use
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * checkboxAutologin, checkboxFingerprint and checkboxPushnotification are bound to
   * checkbox_autologin, checkbox_fingerprint and checkbox_pushnotification respectively.
   */
  @NonNull
  public final AppCompatCheckBox checkboxAutologin;

  @NonNull
  public final AppCompatCheckBox checkboxFingerprint;

  @NonNull
  public final AppCompatCheckBox checkboxPushnotification;

  /**
   * The next three fields have ll prefixes but are declared as RelativeLayout, matching what bind
   * looks up under ll_autologin, ll_fingerprint and ll_push_notification.
   */
  @NonNull
  public final RelativeLayout llAutologin;

  @NonNull
  public final RelativeLayout llFingerprint;

  @NonNull
  public final RelativeLayout llPushNotification;

  @NonNull
  public final CardView resultCv;

  @NonNull
  public final RelativeLayout rlayDelAcc;

  @NonNull
  public final RelativeLayout settingsBackRl;

  @NonNull
  public final ImageView settingsImg;

  @NonNull
  public final CustomTextView tvDelAcc;

  /**
   * Reached only from bind after every lookup is non-null. Four arguments are RelativeLayout and
   * three are AppCompatCheckBox, so argument order decides which view lands in which field.
   */
  private FragmentValvolineSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkboxAutologin, @NonNull AppCompatCheckBox checkboxFingerprint,
      @NonNull AppCompatCheckBox checkboxPushnotification, @NonNull RelativeLayout llAutologin,
      @NonNull RelativeLayout llFingerprint, @NonNull RelativeLayout llPushNotification,
      @NonNull CardView resultCv, @NonNull RelativeLayout rlayDelAcc,
      @NonNull RelativeLayout settingsBackRl, @NonNull ImageView settingsImg,
      @NonNull CustomTextView tvDelAcc) {
    this.rootView = rootView;
    this.checkboxAutologin = checkboxAutologin;
    this.checkboxFingerprint = checkboxFingerprint;
    this.checkboxPushnotification = checkboxPushnotification;
    this.llAutologin = llAutologin;
    this.llFingerprint = llFingerprint;
    this.llPushNotification = llPushNotification;
    this.resultCv = resultCv;
    this.rlayDelAcc = rlayDelAcc;
    this.settingsBackRl = settingsBackRl;
    this.settingsImg = settingsImg;
    this.tvDelAcc = tvDelAcc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentValvolineSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root's layout attributes are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValvolineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true, the root is
    // added to parent below, and a null parent then causes a NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_valvoline_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValvolineSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves id on the failing ID. If
    // checkbox_fingerprint is missing, the first lookup succeeds, the second fails, and the
    // exception names checkbox_fingerprint, with no later lookups run.
    missingId: {
      id = R.id.checkbox_autologin;
      AppCompatCheckBox checkboxAutologin = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAutologin == null) {
        break missingId;
      }

      id = R.id.checkbox_fingerprint;
      AppCompatCheckBox checkboxFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFingerprint == null) {
        break missingId;
      }

      id = R.id.checkbox_pushnotification;
      AppCompatCheckBox checkboxPushnotification = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPushnotification == null) {
        break missingId;
      }

      id = R.id.ll_autologin;
      RelativeLayout llAutologin = ViewBindings.findChildViewById(rootView, id);
      if (llAutologin == null) {
        break missingId;
      }

      id = R.id.ll_fingerprint;
      RelativeLayout llFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (llFingerprint == null) {
        break missingId;
      }

      id = R.id.ll_push_notification;
      RelativeLayout llPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (llPushNotification == null) {
        break missingId;
      }

      id = R.id.result_cv;
      CardView resultCv = ViewBindings.findChildViewById(rootView, id);
      if (resultCv == null) {
        break missingId;
      }

      id = R.id.rlay_del_acc;
      RelativeLayout rlayDelAcc = ViewBindings.findChildViewById(rootView, id);
      if (rlayDelAcc == null) {
        break missingId;
      }

      id = R.id.settings_back_rl;
      RelativeLayout settingsBackRl = ViewBindings.findChildViewById(rootView, id);
      if (settingsBackRl == null) {
        break missingId;
      }

      id = R.id.settings_img;
      ImageView settingsImg = ViewBindings.findChildViewById(rootView, id);
      if (settingsImg == null) {
        break missingId;
      }

      id = R.id.tvDelAcc;
      CustomTextView tvDelAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvDelAcc == null) {
        break missingId;
      }

      // bind accepts any View, but this cast throws ClassCastException unless the root is a
      // LinearLayout.
      return new FragmentValvolineSettingsBinding((LinearLayout) rootView, checkboxAutologin,
          checkboxFingerprint, checkboxPushnotification, llAutologin, llFingerprint,
          llPushNotification, resultCv, rlayDelAcc, settingsBackRl, settingsImg, tvDelAcc);
    }
    // Only reached by a break. The ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
