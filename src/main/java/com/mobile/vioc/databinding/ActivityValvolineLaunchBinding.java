/*
 * Inflates or wraps the activity_valvoline_launch layout and resolves its required views into
 * final fields, with a DrawerLayout as the root. Both inflate overloads create the view tree and
 * then pass it to bind, which is the only path to the private constructor. bind looks up seventeen
 * child ids one at a time in a fixed order. It stops at the first id it cannot find and throws
 * with that id's resource name, so a returned binding never holds a null view. The drawerLayoutNew
 * field and getRoot return the same root object.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class ActivityValvolineLaunchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it holds the same instance as drawerLayoutNew.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout customProgress;

  /**
   * This is the root view itself, not a child found by id, so it is never looked up and cannot be
   * reported as missing.
   */
  @NonNull
  public final DrawerLayout drawerLayoutNew;

  @NonNull
  public final ImageView imvLogout;

  @NonNull
  public final LinearLayout llayGuestUserLayout;

  @NonNull
  public final LinearLayout llaySinginLayout;

  @NonNull
  public final ImageView myValvolineLogo;

  @NonNull
  public final NavigationView navHeader;

  @NonNull
  public final NavigationView navMiddle;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ExpandableListView navigationmenu;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlaySignOut;

  @NonNull
  public final CustomTextView tvAppVersion;

  @NonNull
  public final CustomTextView tvTermsandCondition;

  @NonNull
  public final CustomTextView tvdonotsellmyinfo;

  @NonNull
  public final CustomTextView tvprivacypolicy;

  @NonNull
  public final CustomTextView txtJoinnow;

  @NonNull
  public final CustomTextView txtSingin;

  /**
   * Private, so instances come only from bind, and bind calls this only after every lookup has
   * returned non-null.
   */
  private ActivityValvolineLaunchBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout customProgress, @NonNull DrawerLayout drawerLayoutNew,
      @NonNull ImageView imvLogout, @NonNull LinearLayout llayGuestUserLayout,
      @NonNull LinearLayout llaySinginLayout, @NonNull ImageView myValvolineLogo,
      @NonNull NavigationView navHeader, @NonNull NavigationView navMiddle,
      @NonNull NavigationView navView, @NonNull ExpandableListView navigationmenu,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlaySignOut,
      @NonNull CustomTextView tvAppVersion, @NonNull CustomTextView tvTermsandCondition,
      @NonNull CustomTextView tvdonotsellmyinfo, @NonNull CustomTextView tvprivacypolicy,
      @NonNull CustomTextView txtJoinnow, @NonNull CustomTextView txtSingin) {
    this.rootView = rootView;
    this.customProgress = customProgress;
    this.drawerLayoutNew = drawerLayoutNew;
    this.imvLogout = imvLogout;
    this.llayGuestUserLayout = llayGuestUserLayout;
    this.llaySinginLayout = llaySinginLayout;
    this.myValvolineLogo = myValvolineLogo;
    this.navHeader = navHeader;
    this.navMiddle = navMiddle;
    this.navView = navView;
    this.navigationmenu = navigationmenu;
    this.progressBar = progressBar;
    this.rlaySignOut = rlaySignOut;
    this.tvAppVersion = tvAppVersion;
    this.tvTermsandCondition = tvTermsandCondition;
    this.tvdonotsellmyinfo = tvdonotsellmyinfo;
    this.tvprivacypolicy = tvprivacypolicy;
    this.txtJoinnow = txtJoinnow;
    this.txtSingin = txtSingin;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no parent to resolve against, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityValvolineLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValvolineLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attachToRoot stays false
    // so that inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_valvoline_launch, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root that was already added to the parent stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityValvolineLaunchBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id that failed and the
    // message below names the right view.
    int id;
    // Every break jumps to the throw after the block; the only normal exit is the return at the
    // end of the block.
    missingId: {
      id = R.id.custom_progress;
      // findChildViewById searches the root's descendants. Its generic result is cast to the
      // declared type on assignment, so a view with this id but a different class fails with
      // ClassCastException rather than the missing-id message.
      RelativeLayout customProgress = ViewBindings.findChildViewById(rootView, id);
      if (customProgress == null) {
        break missingId;
      }

      // This cast runs after the custom_progress check, so a missing custom_progress is reported
      // before a root of the wrong type is detected.
      DrawerLayout drawerLayoutNew = (DrawerLayout) rootView;

      id = R.id.imvLogout;
      ImageView imvLogout = ViewBindings.findChildViewById(rootView, id);
      if (imvLogout == null) {
        break missingId;
      }

      id = R.id.llayGuestUserLayout;
      LinearLayout llayGuestUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (llayGuestUserLayout == null) {
        break missingId;
      }

      id = R.id.llaySinginLayout;
      LinearLayout llaySinginLayout = ViewBindings.findChildViewById(rootView, id);
      if (llaySinginLayout == null) {
        break missingId;
      }

      id = R.id.my_valvoline_logo;
      ImageView myValvolineLogo = ViewBindings.findChildViewById(rootView, id);
      if (myValvolineLogo == null) {
        break missingId;
      }

      id = R.id.nav_header;
      NavigationView navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }

      id = R.id.nav_middle;
      NavigationView navMiddle = ViewBindings.findChildViewById(rootView, id);
      if (navMiddle == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigationmenu;
      ExpandableListView navigationmenu = ViewBindings.findChildViewById(rootView, id);
      if (navigationmenu == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlaySignOut;
      RelativeLayout rlaySignOut = ViewBindings.findChildViewById(rootView, id);
      if (rlaySignOut == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      CustomTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvTermsandCondition;
      CustomTextView tvTermsandCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsandCondition == null) {
        break missingId;
      }

      id = R.id.tvdonotsellmyinfo;
      CustomTextView tvdonotsellmyinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvdonotsellmyinfo == null) {
        break missingId;
      }

      id = R.id.tvprivacypolicy;
      CustomTextView tvprivacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvprivacypolicy == null) {
        break missingId;
      }

      id = R.id.txt_joinnow;
      CustomTextView txtJoinnow = ViewBindings.findChildViewById(rootView, id);
      if (txtJoinnow == null) {
        break missingId;
      }

      id = R.id.txt_singin;
      CustomTextView txtSingin = ViewBindings.findChildViewById(rootView, id);
      if (txtSingin == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as drawerLayoutNew, followed by the
      // seventeen looked-up children.
      return new ActivityValvolineLaunchBinding((DrawerLayout) rootView, customProgress,
          drawerLayoutNew, imvLogout, llayGuestUserLayout, llaySinginLayout, myValvolineLogo,
          navHeader, navMiddle, navView, navigationmenu, progressBar, rlaySignOut, tvAppVersion,
          tvTermsandCondition, tvdonotsellmyinfo, tvprivacypolicy, txtJoinnow, txtSingin);
    }
    // Turns the numeric id into its full resource name. For example, if nav_middle is absent, id
    // still holds R.id.nav_middle at this point, and nav_view and every later id were never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException, because that is
    // the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
