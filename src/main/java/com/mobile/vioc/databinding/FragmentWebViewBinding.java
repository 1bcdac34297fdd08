/*
 * Wraps an inflated fragment_web_view tree and holds typed references to its web view, header
 * text, back area and arrow image. Both inflate methods build the tree and pass it to bind. bind
 * looks up each child by id, stops at the first one not found and throws with that id's resource
 * name; otherwise it returns a binding whose fields all point into that one tree, with the root
 * itself doubling as rlayWebVFrag.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class FragmentWebViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot hands out this same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView fragWebView;

  @NonNull
  public final RelativeLayout imgWebBack;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout rlayWebVFrag;

  @NonNull
  public final CustomTextView txtHeader;

  @NonNull
  public final ImageView webImgArrow;

  private FragmentWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView fragWebView, @NonNull RelativeLayout imgWebBack,
      @NonNull RelativeLayout rlayWebVFrag, @NonNull CustomTextView txtHeader,
      @NonNull ImageView webImgArrow) {
    this.rootView = rootView;
    this.fragWebView = fragWebView;
    this.imgWebBack = imgWebBack;
    this.rlayWebVFrag = rlayWebVFrag;
    this.txtHeader = txtHeader;
    this.webImgArrow = webImgArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container without adding
    // it, so the root is attached at most once, by the step below.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.frag_webView;
      WebView fragWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragWebView == null) {
        break missingId;
      }

      id = R.id.img_webBack;
      RelativeLayout imgWebBack = ViewBindings.findChildViewById(rootView, id);
      if (imgWebBack == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the view carrying this id, the root
      // itself, is taken by a cast; a root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout rlayWebVFrag = (RelativeLayout) rootView;

      id = R.id.txt_header;
      CustomTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.web_img_arrow;
      ImageView webImgArrow = ViewBindings.findChildViewById(rootView, id);
      if (webImgArrow == null) {
        break missingId;
      }

      return new FragmentWebViewBinding((RelativeLayout) rootView, fragWebView, imgWebBack,
          rlayWebVFrag, txtHeader, webImgArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
