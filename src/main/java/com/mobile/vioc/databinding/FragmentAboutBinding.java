/*
 * Binds the fragment_about layout: a FrameLayout root with twenty-one required children, namely
 * five ImageViews, two LinearLayouts, a CardView, a RecyclerView, two RelativeLayouts and ten
 * CustomTextViews. The inflate overloads create the view tree and pass it to bind. bind looks the
 * children up one by one in alphabetical ID order and either passes them all to the private
 * constructor or throws naming the first ID it could not find. Every field is final, so the
 * references hold for the life of the binding.
 */
package com.mobile.vioc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.views.CustomTextView;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * dotDist and dotDistance come from the separate IDs dot_dist and dot_distance. Both must exist
   * in the layout even though their names are close.
   */
  @NonNull
  public final ImageView dotDist;

  @NonNull
  public final ImageView dotDistance;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgDetailClose;

  @NonNull
  public final ImageView imgHrsClock;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llDirection;

  /**
   * The lookup returns a generic type that is cast on assignment, so a layout that puts map_card
   * on a view that is not a CardView fails with a ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public final CardView mapCard;

  /**
   * bind only finds this list. A RecyclerView shows nothing until a layout manager and an adapter
   * are set, and the holder of the binding must do both.
   */
  @NonNull
  public final RecyclerView recyclerTimings;

  @NonNull
  public final RelativeLayout relTimings;

  @NonNull
  public final RelativeLayout rlDuration;

  @NonNull
  public final CustomTextView txtCustomerRatingDesc;

  @NonNull
  public final CustomTextView txtHrs;

  @NonNull
  public final CustomTextView txtOpen;

  @NonNull
  public final CustomTextView txtStoreAddress;

  @NonNull
  public final CustomTextView txtStoreDetailsDesc;

  @NonNull
  public final CustomTextView txtStoreDistance;

  @NonNull
  public final CustomTextView txtStoreDuration;

  @NonNull
  public final CustomTextView txtStorePhone;

  @NonNull
  public final CustomTextView txtStoreStateZip;

  @NonNull
  public final CustomTextView txtTimings;

  /**
   * Twenty-two positional parameters of which ten share the CustomTextView type, so a reordering
   * here or in the call in bind would swap text views without any compile error.
   */
  private FragmentAboutBinding(@NonNull FrameLayout rootView, @NonNull ImageView dotDist,
      @NonNull ImageView dotDistance, @NonNull ImageView imgCar,
      @NonNull ImageView imgDetailClose, @NonNull ImageView imgHrsClock,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llDirection,
      @NonNull CardView mapCard, @NonNull RecyclerView recyclerTimings,
      @NonNull RelativeLayout relTimings, @NonNull RelativeLayout rlDuration,
      @NonNull CustomTextView txtCustomerRatingDesc, @NonNull CustomTextView txtHrs,
      @NonNull CustomTextView txtOpen, @NonNull CustomTextView txtStoreAddress,
      @NonNull CustomTextView txtStoreDetailsDesc, @NonNull CustomTextView txtStoreDistance,
      @NonNull CustomTextView txtStoreDuration, @NonNull CustomTextView txtStorePhone,
      @NonNull CustomTextView txtStoreStateZip, @NonNull CustomTextView txtTimings) {
    this.rootView = rootView;
    this.dotDist = dotDist;
    this.dotDistance = dotDistance;
    this.imgCar = imgCar;
    this.imgDetailClose = imgDetailClose;
    this.imgHrsClock = imgHrsClock;
    this.llAddress = llAddress;
    this.llDirection = llDirection;
    this.mapCard = mapCard;
    this.recyclerTimings = recyclerTimings;
    this.relTimings = relTimings;
    this.rlDuration = rlDuration;
    this.txtCustomerRatingDesc = txtCustomerRatingDesc;
    this.txtHrs = txtHrs;
    this.txtOpen = txtOpen;
    this.txtStoreAddress = txtStoreAddress;
    this.txtStoreDetailsDesc = txtStoreDetailsDesc;
    this.txtStoreDistance = txtStoreDistance;
    this.txtStoreDuration = txtStoreDuration;
    this.txtStorePhone = txtStorePhone;
    this.txtStoreStateZip = txtStoreStateZip;
    this.txtTimings = txtTimings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, leaving the root detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's root; passing true here would make the
    // inflater return the parent instead.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // A true flag requires a non-null parent, since addView on null throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early by a break on the first null lookup, with id still holding that ID.
    // If img_car and txt_timings are both absent, the error names img_car, the third lookup, and
    // never reaches txt_timings.
    missingId: {
      id = R.id.dot_dist;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // nothing carries the ID.
      ImageView dotDist = ViewBindings.findChildViewById(rootView, id);
      if (dotDist == null) {
        break missingId;
      }

      id = R.id.dot_distance;
      ImageView dotDistance = ViewBindings.findChildViewById(rootView, id);
      if (dotDistance == null) {
        break missingId;
      }

      id = R.id.img_car;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.img_detail_close;
      ImageView imgDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailClose == null) {
        break missingId;
      }

      id = R.id.img_hrs_clock;
      ImageView imgHrsClock = ViewBindings.findChildViewById(rootView, id);
      if (imgHrsClock == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_direction;
      LinearLayout llDirection = ViewBindings.findChildViewById(rootView, id);
      if (llDirection == null) {
        break missingId;
      }

      id = R.id.map_card;
      // The CardView comes from androidx.cardview, so the layout must declare that class or a
      // subclass under map_card.
      CardView mapCard = ViewBindings.findChildViewById(rootView, id);
      if (mapCard == null) {
        break missingId;
      }

      id = R.id.recycler_timings;
      // A view found under recycler_timings that is not a RecyclerView fails the assignment cast
      // here rather than reaching the constructor.
      RecyclerView recyclerTimings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTimings == null) {
        break missingId;
      }

      id = R.id.rel_timings;
      RelativeLayout relTimings = ViewBindings.findChildViewById(rootView, id);
      if (relTimings == null) {
        break missingId;
      }

      id = R.id.rl_duration;
      RelativeLayout rlDuration = ViewBindings.findChildViewById(rootView, id);
      if (rlDuration == null) {
        break missingId;
      }

      id = R.id.txt_customer_rating_desc;
      // The ten CustomTextView lookups run from txt_customer_rating_desc to txt_timings. A missing
      // one among them is reported only if all eleven earlier IDs resolved.
      CustomTextView txtCustomerRatingDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerRatingDesc == null) {
        break missingId;
      }

      id = R.id.txt_hrs;
      CustomTextView txtHrs = ViewBindings.findChildViewById(rootView, id);
      if (txtHrs == null) {
        break missingId;
      }

      id = R.id.txt_open;
      CustomTextView txtOpen = ViewBindings.findChildViewById(rootView, id);
      if (txtOpen == null) {
        break missingId;
      }

      id = R.id.txt_store_address;
      CustomTextView txtStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreAddress == null) {
        break missingId;
      }

      id = R.id.txt_store_details_desc;
      CustomTextView txtStoreDetailsDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreDetailsDesc == null) {
        break missingId;
      }

      id = R.id.txt_store_distance;
      CustomTextView txtStoreDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreDistance == null) {
        break missingId;
      }

      id = R.id.txt_store_duration;
      CustomTextView txtStoreDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreDuration == null) {
        break missingId;
      }

      id = R.id.txt_store_phone;
      CustomTextView txtStorePhone = ViewBindings.findChildViewById(rootView, id);
      if (txtStorePhone == null) {
        break missingId;
      }

      id = R.id.txt_store_state_zip;
      CustomTextView txtStoreStateZip = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreStateZip == null) {
        break missingId;
      }

      id = R.id.txt_timings;
      CustomTextView txtTimings = ViewBindings.findChildViewById(rootView, id);
      if (txtTimings == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws after all twenty-one children
      // were found. The arguments follow the same order as the constructor parameters.
      return new FragmentAboutBinding((FrameLayout) rootView, dotDist, dotDistance, imgCar,
          imgDetailClose, imgHrsClock, llAddress, llDirection, mapCard, recyclerTimings,
          relTimings, rlDuration, txtCustomerRatingDesc, txtHrs, txtOpen, txtStoreAddress,
          txtStoreDetailsDesc, txtStoreDistance, txtStoreDuration, txtStorePhone,
          txtStoreStateZip, txtTimings);
    }
    // id still holds the ID that failed, and getResourceName turns it into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
