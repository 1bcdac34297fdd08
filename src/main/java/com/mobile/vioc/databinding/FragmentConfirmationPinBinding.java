/*
 * Binds the confirmation PIN layout's views to typed final fields: the OtpView, a second
 * RelativeLayout, two images, two linear layouts and seven CustomTextViews. Both inflate overloads
 * inflate R.layout.fragment_confirmation_pin without attaching it, add the root to the parent only
 * on request, and then pass it to bind. bind resolves thirteen children by id and builds the
 * object only when every one is present. Otherwise it throws with the resource name of the first
 * id that was missing. The object keeps no state besides these view references, and getRoot
 * returns the same root that bind received.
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

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;
import com.mobile.vioc.utils.otpview.OtpView;

public final class FragmentConfirmationPinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImageViewLogo;

  /**
   * The field's type is the app's OtpView, and findChildViewById returns an unchecked generic
   * type. If the layout places a different view class under confirm_pin, the assignment in bind
   * throws ClassCastException rather than producing the missing-view message.
   */
  @NonNull
  public final OtpView confirmPin;

  @NonNull
  public final RelativeLayout confirmationPinBackRl;

  @NonNull
  public final ImageView confirmationPinImg;

  @NonNull
  public final CustomTextView confirmationpin;

  @NonNull
  public final LinearLayout confirmationpinLayout;

  /**
   * Held as a LinearLayout, so the view at rel_tempconfirmationpin_error must be a LinearLayout or
   * a subclass of it, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout relTempconfirmationpinError;

  @NonNull
  public final CustomTextView tvResendtimer;

  @NonNull
  public final CustomTextView tvTempConfirmationpinError;

  @NonNull
  public final CustomTextView txtEnterConfirmationPinTitle;

  @NonNull
  public final CustomTextView txtResendPin;

  @NonNull
  public final CustomTextView txtServiceError;

  @NonNull
  public final CustomTextView txtValidatePin;

  /**
   * The arguments are positional, and seven of them share the CustomTextView type. Swapping two of
   * them in the call from bind still compiles but silently binds those fields to each other's
   * views.
   */
  private FragmentConfirmationPinBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ImageViewLogo, @NonNull OtpView confirmPin,
      @NonNull RelativeLayout confirmationPinBackRl, @NonNull ImageView confirmationPinImg,
      @NonNull CustomTextView confirmationpin, @NonNull LinearLayout confirmationpinLayout,
      @NonNull LinearLayout relTempconfirmationpinError, @NonNull CustomTextView tvResendtimer,
      @NonNull CustomTextView tvTempConfirmationpinError,
      @NonNull CustomTextView txtEnterConfirmationPinTitle, @NonNull CustomTextView txtResendPin,
      @NonNull CustomTextView txtServiceError, @NonNull CustomTextView txtValidatePin) {
    this.rootView = rootView;
    this.ImageViewLogo = ImageViewLogo;
    this.confirmPin = confirmPin;
    this.confirmationPinBackRl = confirmationPinBackRl;
    this.confirmationPinImg = confirmationPinImg;
    this.confirmationpin = confirmationpin;
    this.confirmationpinLayout = confirmationpinLayout;
    this.relTempconfirmationpinError = relTempconfirmationpinError;
    this.tvResendtimer = tvResendtimer;
    this.tvTempConfirmationpinError = tvTempConfirmationpinError;
    this.txtEnterConfirmationPinTitle = txtEnterConfirmationPinTitle;
    this.txtResendPin = txtResendPin;
    this.txtServiceError = txtServiceError;
    this.txtValidatePin = txtValidatePin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the root gets layout params sized for that parent while
    // attaching waits for addView. A true attachToParent with a null parent therefore throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_confirmation_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationPinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Thirteen lookups run in this order, and a layout missing several ids reports only the
    // earliest one. For example, if both tvResendtimer and txt_resend_pin are absent, the message
    // names tvResendtimer because it is checked first.
    missingId: {
      id = R.id.ImageView_logo;
      ImageView ImageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewLogo == null) {
        break missingId;
      }

      id = R.id.confirm_pin;
      OtpView confirmPin = ViewBindings.findChildViewById(rootView, id);
      if (confirmPin == null) {
        break missingId;
      }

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

      id = R.id.confirmationpin;
      CustomTextView confirmationpin = ViewBindings.findChildViewById(rootView, id);
      if (confirmationpin == null) {
        break missingId;
      }

      id = R.id.confirmationpin_layout;
      LinearLayout confirmationpinLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationpinLayout == null) {
        break missingId;
      }

      id = R.id.rel_tempconfirmationpin_error;
      LinearLayout relTempconfirmationpinError = ViewBindings.findChildViewById(rootView, id);
      if (relTempconfirmationpinError == null) {
        break missingId;
      }

      id = R.id.tvResendtimer;
      CustomTextView tvResendtimer = ViewBindings.findChildViewById(rootView, id);
      if (tvResendtimer == null) {
        break missingId;
      }

      id = R.id.tv_temp_confirmationpin_error;
      CustomTextView tvTempConfirmationpinError = ViewBindings.findChildViewById(rootView, id);
      if (tvTempConfirmationpinError == null) {
        break missingId;
      }

      id = R.id.txt_enter_confirmation_pin_title;
      CustomTextView txtEnterConfirmationPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterConfirmationPinTitle == null) {
        break missingId;
      }

      id = R.id.txt_resend_pin;
      CustomTextView txtResendPin = ViewBindings.findChildViewById(rootView, id);
      if (txtResendPin == null) {
        break missingId;
      }

      id = R.id.txt_service_error;
      CustomTextView txtServiceError = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceError == null) {
        break missingId;
      }

      id = R.id.txt_validate_pin;
      CustomTextView txtValidatePin = ViewBindings.findChildViewById(rootView, id);
      if (txtValidatePin == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. The cast assumes a
      // RelativeLayout root and throws ClassCastException for any other root class.
      return new FragmentConfirmationPinBinding((RelativeLayout) rootView, ImageViewLogo, confirmPin,
          confirmationPinBackRl, confirmationPinImg, confirmationpin, confirmationpinLayout,
          relTempconfirmationpinError, tvResendtimer, tvTempConfirmationpinError,
          txtEnterConfirmationPinTitle, txtResendPin, txtServiceError, txtValidatePin);
    }
    // getResourceName returns the id in package:type/entry form, so if txt_validate_pin were the
    // missing view, the message would end in :id/txt_validate_pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
