/*
 * Gives typed access to the tooltipmsg layout: an inner LinearLayout container and a TextView for
 * the message. Both inflate overloads inflate the layout and hand the root to bind. bind finds
 * both children under the root by id. It throws a NullPointerException naming the first one
 * missing.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;

public final class TooltipmsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id in bind and held separately from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout layTipcp;

  @NonNull
  public final TextView passwordmsgcp;

  private TooltipmsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layTipcp,
      @NonNull TextView passwordmsgcp) {
    this.rootView = rootView;
    this.layTipcp = layTipcp;
    this.passwordmsgcp = passwordmsgcp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipmsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent controls only the addView call after inflation, and a true value needs a
   * non-null parent.
   */
  @NonNull
  public static TooltipmsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tooltipmsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * layTipcp is looked up before passwordmsgcp, so if both are absent the message names layTipcp.
   */
  @NonNull
  public static TooltipmsgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported with its id below.
    int id;
    missingId: {
      id = R.id.layTipcp;
      LinearLayout layTipcp = ViewBindings.findChildViewById(rootView, id);
      if (layTipcp == null) {
        break missingId;
      }

      id = R.id.passwordmsgcp;
      TextView passwordmsgcp = ViewBindings.findChildViewById(rootView, id);
      if (passwordmsgcp == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new TooltipmsgBinding((LinearLayout) rootView, layTipcp, passwordmsgcp);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
