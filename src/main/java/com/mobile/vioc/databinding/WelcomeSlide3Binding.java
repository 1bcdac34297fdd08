/*
 * Typed access to the welcome_slide3 layout: a Lottie animation view and a welcome text under a
 * RelativeLayout root. Each inflate overload inflates detached, optionally attaches to a parent,
 * and calls bind. bind finds both children by id and returns a binding only if both exist.
 * Otherwise it throws a NullPointerException that names the id it failed on.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class WelcomeSlide3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView3;

  @NonNull
  public final CustomTextView welcomeText;

  private WelcomeSlide3Binding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView3, @NonNull CustomTextView welcomeText) {
    this.rootView = rootView;
    this.animationView3 = animationView3;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters are not applied against a container.
   */
  @NonNull
  public static WelcomeSlide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only decides the addView call after inflation; when it is true, parent must be
   * non-null.
   */
  @NonNull
  public static WelcomeSlide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welcome_slide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order matters for the error: with both children missing, the break happens at
   * animation_view3, and that id is reported.
   */
  @NonNull
  public static WelcomeSlide3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported with its id below.
    int id;
    missingId: {
      id = R.id.animation_view3;
      LottieAnimationView animationView3 = ViewBindings.findChildViewById(rootView, id);
      if (animationView3 == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      CustomTextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails here with ClassCastException.
      return new WelcomeSlide3Binding((RelativeLayout) rootView, animationView3, welcomeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
