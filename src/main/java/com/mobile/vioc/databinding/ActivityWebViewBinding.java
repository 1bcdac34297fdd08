/*
 * Binds the activity_web_view layout to four required children under a RelativeLayout root: a
 * RelativeLayout, a CustomTextView, an ImageView and a WebView. inflate creates the tree and calls
 * bind. bind looks up the children in order and throws a NullPointerException naming the first id
 * it cannot find. The constructor is private, so a returned binding always has all four views.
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

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a child found by the id img_webback_rl, not the root; the root is kept separately in
   * rootView.
   */
  @NonNull
  public final RelativeLayout imgWebbackRl;

  @NonNull
  public final CustomTextView txtHeader;

  @NonNull
  public final ImageView webImg;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imgWebbackRl, @NonNull CustomTextView txtHeader,
      @NonNull ImageView webImg, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgWebbackRl = imgWebbackRl;
    this.txtHeader = txtHeader;
    this.webImg = webImg;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // A null parent with attachToParent true throws at addView, and a bind failure afterwards
    // leaves the added root in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order img_webback_rl, txt_header, web_img, webView; only the first
      // missing id is reported.
      id = R.id.img_webback_rl;
      RelativeLayout imgWebbackRl = ViewBindings.findChildViewById(rootView, id);
      if (imgWebbackRl == null) {
        break missingId;
      }

      id = R.id.txt_header;
      CustomTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.web_img;
      ImageView webImg = ViewBindings.findChildViewById(rootView, id);
      if (webImg == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so missing children are reported before a
      // root of the wrong type is detected.
      return new ActivityWebViewBinding((RelativeLayout) rootView, imgWebbackRl, txtHeader, webImg,
          webView);
    }
    // id holds whichever lookup broke out of the block; its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
