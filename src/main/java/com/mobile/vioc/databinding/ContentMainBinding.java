/*
 * Binds a layout with a RelativeLayout root that contains a BottomNavigationView and a
 * FragmentContainerView. inflate builds the tree and hands it to bind. bind checks both children,
 * bottom bar first and then the container. It returns a holder only when both are present;
 * otherwise it throws with the name of the first absent id.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mobile.vioc.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView activityMainBottomNavigationView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityValvolineLaunch;

  /**
   * Only bind calls this, so both child references are non-null by the time they are stored.
   */
  private ContentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView activityMainBottomNavigationView,
      @NonNull FragmentContainerView navHostFragmentActivityValvolineLaunch) {
    this.rootView = rootView;
    this.activityMainBottomNavigationView = activityMainBottomNavigationView;
    this.navHostFragmentActivityValvolineLaunch = navHostFragmentActivityValvolineLaunch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is handled separately so that root
    // stays the RelativeLayout that bind expects.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error: if both views are missing, only the bottom navigation id is
      // reported.
      id = R.id.activity_main_bottom_navigation_view;
      BottomNavigationView activityMainBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_activity_valvoline_launch;
      FragmentContainerView navHostFragmentActivityValvolineLaunch = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityValvolineLaunch == null) {
        break missingId;
      }

      // The cast waits until both children are found; a different root type gives
      // ClassCastException, not the missing-view message.
      return new ContentMainBinding((RelativeLayout) rootView, activityMainBottomNavigationView,
          navHostFragmentActivityValvolineLaunch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
