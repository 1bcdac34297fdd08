/*
 * Binds the dialog_popular_time layout: a RelativeLayout root with an MPAndroidChart BarChart,
 * seven CustomTextView day buttons, three ImageViews for close, next week and previous week, and a
 * LinearLayout named week_lyt. The inflate overloads create the tree and pass it to bind. bind
 * resolves all twelve children by ID and either passes them to the private constructor or throws
 * with the name of the first missing ID. Every field is final and set once in the constructor.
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

import com.github.mikephil.charting.charts.BarChart;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class DialogPopularTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind only locates the chart; its data, axes and styling are left to the code that holds the
   * binding.
   */
  @NonNull
  public final BarChart barchart;

  /**
   * The day fields are declared in alphabetical order (Fri, Mon, Sat, Sun, Thu, Tue, Wed), not
   * weekday order. The constructor parameters and the call in bind use the same sequence, so all
   * three places must change together when a day view is added or removed.
   */
  @NonNull
  public final CustomTextView btnFri;

  @NonNull
  public final CustomTextView btnMon;

  @NonNull
  public final CustomTextView btnSat;

  @NonNull
  public final CustomTextView btnSun;

  @NonNull
  public final CustomTextView btnThu;

  @NonNull
  public final CustomTextView btnTue;

  @NonNull
  public final CustomTextView btnWed;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ImageView nextWeek;

  @NonNull
  public final ImageView previousWeek;

  @NonNull
  public final LinearLayout weekLyt;

  /**
   * Private, so bind is the only way to create an instance, and an instance therefore exists only
   * when all twelve children were found.
   */
  private DialogPopularTimeBinding(@NonNull RelativeLayout rootView, @NonNull BarChart barchart,
      @NonNull CustomTextView btnFri, @NonNull CustomTextView btnMon,
      @NonNull CustomTextView btnSat, @NonNull CustomTextView btnSun,
      @NonNull CustomTextView btnThu, @NonNull CustomTextView btnTue,
      @NonNull CustomTextView btnWed, @NonNull ImageView dialogClose,
      @NonNull ImageView nextWeek, @NonNull ImageView previousWeek,
      @NonNull LinearLayout weekLyt) {
    this.rootView = rootView;
    this.barchart = barchart;
    this.btnFri = btnFri;
    this.btnMon = btnMon;
    this.btnSat = btnSat;
    this.btnSun = btnSun;
    this.btnThu = btnThu;
    this.btnTue = btnTue;
    this.btnWed = btnWed;
    this.dialogClose = dialogClose;
    this.nextWeek = nextWeek;
    this.previousWeek = previousWeek;
    this.weekLyt = weekLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopularTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment give a detached tree that the caller adds to a dialog or
    // window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopularTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.dialog_popular_time, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopularTimeBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in declaration order, and the first null breaks out of this block
    // with id still set. If a layout variant lacks both btnMon and week_lyt, the message names
    // btnMon, because it is tried fourth and week_lyt last.
    missingId: {
      id = R.id.barchart;
      BarChart barchart = ViewBindings.findChildViewById(rootView, id);
      if (barchart == null) {
        break missingId;
      }

      id = R.id.btnFri;
      CustomTextView btnFri = ViewBindings.findChildViewById(rootView, id);
      if (btnFri == null) {
        break missingId;
      }

      id = R.id.btnMon;
      CustomTextView btnMon = ViewBindings.findChildViewById(rootView, id);
      if (btnMon == null) {
        break missingId;
      }

      id = R.id.btnSat;
      CustomTextView btnSat = ViewBindings.findChildViewById(rootView, id);
      if (btnSat == null) {
        break missingId;
      }

      id = R.id.btnSun;
      CustomTextView btnSun = ViewBindings.findChildViewById(rootView, id);
      if (btnSun == null) {
        break missingId;
      }

      id = R.id.btnThu;
      CustomTextView btnThu = ViewBindings.findChildViewById(rootView, id);
      if (btnThu == null) {
        break missingId;
      }

      id = R.id.btnTue;
      CustomTextView btnTue = ViewBindings.findChildViewById(rootView, id);
      if (btnTue == null) {
        break missingId;
      }

      id = R.id.btnWed;
      CustomTextView btnWed = ViewBindings.findChildViewById(rootView, id);
      if (btnWed == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.next_week;
      ImageView nextWeek = ViewBindings.findChildViewById(rootView, id);
      if (nextWeek == null) {
        break missingId;
      }

      id = R.id.previous_week;
      ImageView previousWeek = ViewBindings.findChildViewById(rootView, id);
      if (previousWeek == null) {
        break missingId;
      }

      id = R.id.week_lyt;
      LinearLayout weekLyt = ViewBindings.findChildViewById(rootView, id);
      if (weekLyt == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with a different root type fails here with a
      // ClassCastException, not the missing-view error.
      return new DialogPopularTimeBinding((RelativeLayout) rootView, barchart, btnFri, btnMon,
          btnSat, btnSun, btnThu, btnTue, btnWed, dialogClose, nextWeek, previousWeek, weekLyt);
    }
    // Only reached through a break, so id is the ID that failed and getResourceName turns it into
    // a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
