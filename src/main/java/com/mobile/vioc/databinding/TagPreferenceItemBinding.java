/*
 * Wraps a tag_preference_item view tree in typed fields for a tag label and a delete button.
 * Callers either inflate the layout, optionally attaching it to a parent, or pass an existing tree
 * to bind. Both paths run the same id lookups. The result is either a complete binding or a
 * NullPointerException naming the missing view.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;

public final class TagPreferenceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton deleteTagButton;

  @NonNull
  public final TextView tagText;

  private TagPreferenceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton deleteTagButton, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.deleteTagButton = deleteTagButton;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagPreferenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached, so parent is used only for layout parameters; addView then attaches the
   * root when asked and needs a non-null parent to do so.
   */
  @NonNull
  public static TagPreferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_preference_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * delete_tag_button is checked first, so a tree that lacks both views reports delete_tag_button.
   */
  @NonNull
  public static TagPreferenceItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported with its id below.
    int id;
    missingId: {
      id = R.id.delete_tag_button;
      ImageButton deleteTagButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteTagButton == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new TagPreferenceItemBinding((LinearLayout) rootView, deleteTagButton, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
