/*
 * Binds the dialog_add_tags layout, whose LinearLayout root contains a RelativeLayout, an
 * ImageButton, an EditText and a ListView. The inflate overloads build the view tree and pass it
 * to bind. bind looks the four children up in a fixed order and either hands them to the private
 * constructor or throws naming the first one it could not find.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;

public final class DialogAddTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout newTag;

  @NonNull
  public final ImageButton newTagButton;

  @NonNull
  public final EditText newTagText;

  @NonNull
  public final ListView tagsList;

  private DialogAddTagsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout newTag,
      @NonNull ImageButton newTagButton, @NonNull EditText newTagText, @NonNull ListView tagsList) {
    this.rootView = rootView;
    this.newTag = newTag;
    this.newTagButton = newTagButton;
    this.newTagText = newTagText;
    this.tagsList = tagsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_tags, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, which is why the
    // one-argument overload passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTagsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order new_tag, new_tag_button, new_tag_text, tags_list decides which ID is
    // reported. If both the button and the list are absent, the message names new_tag_button,
    // because the block exits at the first null.
    missingId: {
      id = R.id.new_tag;
      RelativeLayout newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.new_tag_button;
      ImageButton newTagButton = ViewBindings.findChildViewById(rootView, id);
      if (newTagButton == null) {
        break missingId;
      }

      id = R.id.new_tag_text;
      EditText newTagText = ViewBindings.findChildViewById(rootView, id);
      if (newTagText == null) {
        break missingId;
      }

      id = R.id.tags_list;
      ListView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails with a ClassCastException here,
      // after all four children were found.
      return new DialogAddTagsBinding((LinearLayout) rootView, newTag, newTagButton, newTagText,
          tagsList);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // id/tags_list after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
