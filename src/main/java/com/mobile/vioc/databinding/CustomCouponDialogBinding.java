/*
 * Binds a dialog layout whose RelativeLayout root holds a ViewPager2, previous and next image
 * views, a close image, an indicator text and an index container. bind checks six children in a
 * fixed order and takes the seventh reference, dialogMainLayout, straight from the root. A
 * successful bind therefore returns a holder in which every field is non-null. The inflate
 * overloads only build the tree and defer to bind.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class CustomCouponDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Same object as rootView: bind assigns it from the root cast rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout dialogMainLayout;

  @NonNull
  public final CustomTextView indicator;

  @NonNull
  public final RelativeLayout layoutIndex;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView previousBtn;

  /**
   * A ViewPager2 from androidx.viewpager2, unlike the ViewPager from androidx.viewpager used by
   * CustomDialogBinding.
   */
  @NonNull
  public final ViewPager2 viewpager;

  private CustomCouponDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull RelativeLayout dialogMainLayout, @NonNull CustomTextView indicator,
      @NonNull RelativeLayout layoutIndex, @NonNull ImageView nextBtn,
      @NonNull ImageView previousBtn, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.close = close;
    this.dialogMainLayout = dialogMainLayout;
    this.indicator = indicator;
    this.layoutIndex = layoutIndex;
    this.nextBtn = nextBtn;
    this.previousBtn = previousBtn;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the RelativeLayout root that bind casts;
    // attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.custom_coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCouponDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // findChildViewById only searches children, so the root cannot be found by id and is reused
      // directly. This cast runs after the close lookup, so a non-RelativeLayout root with no
      // close view still reports the missing id first.
      RelativeLayout dialogMainLayout = (RelativeLayout) rootView;

      id = R.id.indicator;
      CustomTextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_index;
      RelativeLayout layoutIndex = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.previous_btn;
      ImageView previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casts rootView again, giving the same instance already held in dialogMainLayout.
      return new CustomCouponDialogBinding((RelativeLayout) rootView, close, dialogMainLayout,
          indicator, layoutIndex, nextBtn, previousBtn, viewpager);
    }
    // Example: a layout with close and indicator but no layout_index breaks on the third lookup
    // and names layout_index in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
