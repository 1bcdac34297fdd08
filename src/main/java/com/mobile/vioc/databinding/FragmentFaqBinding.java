/*
 * Binds the fragment_faq layout: a FrameLayout root holding an expandable list, a RelativeLayout
 * and an image. inflate creates the layout and hands the root to bind, which finds the three
 * children by id in a fixed order. If one is absent, bind throws a NullPointerException with that
 * view's resource name.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpandableListView expandedFaq;

  @NonNull
  public final RelativeLayout faqBackRl;

  @NonNull
  public final ImageView faqImg;

  private FragmentFaqBinding(@NonNull FrameLayout rootView, @NonNull ExpandableListView expandedFaq,
      @NonNull RelativeLayout faqBackRl, @NonNull ImageView faqImg) {
    this.rootView = rootView;
    this.expandedFaq = expandedFaq;
    this.faqBackRl = faqBackRl;
    this.faqImg = faqImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and attaches manually below; attachToParent set to
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so the code after the block can name the view that stopped
    // it.
    missingId: {
      id = R.id.expanded_faq;
      ExpandableListView expandedFaq = ViewBindings.findChildViewById(rootView, id);
      if (expandedFaq == null) {
        break missingId;
      }

      id = R.id.faq_back_rl;
      RelativeLayout faqBackRl = ViewBindings.findChildViewById(rootView, id);
      if (faqBackRl == null) {
        break missingId;
      }

      id = R.id.faq_img;
      ImageView faqImg = ViewBindings.findChildViewById(rootView, id);
      if (faqImg == null) {
        break missingId;
      }

      // Casts the given root to FrameLayout, so binding any other root type throws
      // ClassCastException even when all ids are present.
      return new FragmentFaqBinding((FrameLayout) rootView, expandedFaq, faqBackRl, faqImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
