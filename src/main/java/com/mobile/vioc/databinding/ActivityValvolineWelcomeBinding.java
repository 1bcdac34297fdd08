/*
 * Binds the activity_valvoline_welcome layout, whose root is a RelativeLayout, to six required
 * child views plus the root itself. inflate creates the tree and delegates to bind. bind checks
 * each child id in a fixed order and throws on the first missing one, naming it by resource name.
 * Instances come only from bind, so every field is non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomButton;

public final class ActivityValvolineWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root view itself, the same object that getRoot returns, not a separately found
   * child.
   */
  @NonNull
  public final RelativeLayout activityValvolineWelcome;

  @NonNull
  public final CustomButton welcomeBtnNext;

  @NonNull
  public final CustomButton welcomeBtnPrevious;

  @NonNull
  public final ImageView welcomeBtnRefresh;

  @NonNull
  public final ImageView welcomeBtnSkip;

  @NonNull
  public final LinearLayout welcomeLayoutdots;

  @NonNull
  public final ViewPager welcomeViewPager;

  /**
   * Only bind reaches this constructor, once all six lookups have succeeded.
   */
  private ActivityValvolineWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityValvolineWelcome, @NonNull CustomButton welcomeBtnNext,
      @NonNull CustomButton welcomeBtnPrevious, @NonNull ImageView welcomeBtnRefresh,
      @NonNull ImageView welcomeBtnSkip, @NonNull LinearLayout welcomeLayoutdots,
      @NonNull ViewPager welcomeViewPager) {
    this.rootView = rootView;
    this.activityValvolineWelcome = activityValvolineWelcome;
    this.welcomeBtnNext = welcomeBtnNext;
    this.welcomeBtnPrevious = welcomeBtnPrevious;
    this.welcomeBtnRefresh = welcomeBtnRefresh;
    this.welcomeBtnSkip = welcomeBtnSkip;
    this.welcomeLayoutdots = welcomeLayoutdots;
    this.welcomeViewPager = welcomeViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValvolineWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValvolineWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step below, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_valvoline_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValvolineWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing-id check.
      RelativeLayout activityValvolineWelcome = (RelativeLayout) rootView;

      // The checks run next, then previous, refresh, skip, dots, then the view pager; this order
      // decides which id is reported when several are absent.
      id = R.id.welcome_btn_next;
      CustomButton welcomeBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBtnNext == null) {
        break missingId;
      }

      id = R.id.welcome_btn_previous;
      CustomButton welcomeBtnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBtnPrevious == null) {
        break missingId;
      }

      id = R.id.welcome_btn_refresh;
      // welcome_btn_refresh and welcome_btn_skip are typed as ImageView here, so views with these
      // ids but another class fail the cast on assignment.
      ImageView welcomeBtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBtnRefresh == null) {
        break missingId;
      }

      id = R.id.welcome_btn_skip;
      ImageView welcomeBtnSkip = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBtnSkip == null) {
        break missingId;
      }

      id = R.id.welcome_layoutdots;
      LinearLayout welcomeLayoutdots = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLayoutdots == null) {
        break missingId;
      }

      id = R.id.welcome_view_pager;
      ViewPager welcomeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (welcomeViewPager == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as activityValvolineWelcome.
      return new ActivityValvolineWelcomeBinding((RelativeLayout) rootView,
          activityValvolineWelcome, welcomeBtnNext, welcomeBtnPrevious, welcomeBtnRefresh,
          welcomeBtnSkip, welcomeLayoutdots, welcomeViewPager);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into its full name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
