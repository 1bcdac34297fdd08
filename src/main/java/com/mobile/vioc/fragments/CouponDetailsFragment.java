/*
 * Shows a full-screen pager of coupons, reordered so the chosen coupon comes first, with previous
 * and next arrows and an "n of m" counter. onCreateView sizes the pager from the screen height,
 * reads the coupon lists and flags from the arguments, and calls loadCoupons. loadCoupons drops
 * offers whose start is still ahead and passes the rest to a builder that installs the adapter and
 * sets arraySize. loadPagerView then attaches a page callback that updates the counter and arrow
 * icons and logs the direction of each move. Closing removes the hosted fragment and restores the
 * default brightness.
 */
package com.mobile.vioc.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.mobile.vioc.R;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.ui.adapter.CouponsDetailsAdapter;
import com.mobile.vioc.ui.model.Content;
import com.mobile.vioc.ui.model.Offers;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.Constants;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;
import com.urbanairship.UAirship;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CouponDetailsFragment extends Fragment {
    private static final String TAG = CouponDetailsFragment.class.getSimpleName();
    TextView numberCount, tvHeaderTitle;
    ImageView previous, next;
    ViewPager2 myPager;
    int padding;
    RelativeLayout mRelativeLayoutDialog;
    private String type, strClassName;
    /**
     * previousVal is the last selected page, which onPageSelected compares against to tell a
     * backward move from a forward one. arraySize is the page count after filtering. firstClicked
     * counts the first arrow tap coming from the detail view.
     */
    private int previousVal = 0, arraySize, firstClicked = 0;
    private String pageName;

    public static CouponDetailsFragment newInstance() {
        return new CouponDetailsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.custom_coupon_dialog, container, false);

        Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);

        tvHeaderTitle = ((TextView) toolbar.findViewById(R.id.txt_toolbar_tile));
        tvHeaderTitle.setText(" Coupons ");
        myPager = rootView.findViewById(R.id.viewpager);
        mRelativeLayoutDialog = rootView.findViewById(R.id.dialog_main_layout);
        ImageView close = rootView.findViewById(R.id.close);
        numberCount = rootView.findViewById(R.id.indicator);
        previous = rootView.findViewById(R.id.previous_btn);
        next = rootView.findViewById(R.id.next_btn);

        numberCount.setTextColor(getResources().getColor(R.color.white));
        previous.setImageResource(R.drawable.icon_sq_left_arrow_disable);
        next.setImageResource(R.drawable.icon_sq_right_arrow);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        padding = 35;
        // Side padding doubles to 70 px on screens wider than 1080 px. The list builders later
        // apply it to the pager.
        if (width > 1080) {
            padding = 70;
        }

        ViewGroup.LayoutParams params = myPager.getLayoutParams();
        // Pager height is chosen by screen height in pixels: for example, 1920 gives 1200, 2340
        // gives 1500 and 2960 gives 1950. A height of exactly 2000 falls to the last branch and
        // gets 1950.
        if (height < 2000) {
            params.height = 1200;
        } else if (height > 2000 && height < 2500) {
            params.height = 1500;
        } else {
            params.height = 1950;
        }
        myPager.setLayoutParams(params);
        Bundle args = getArguments();

        if (args != null) {
            String fbName = args.getString("fbName");
            boolean storeCoupons = args.getBoolean("store_coupons", false);
            type = args.getString("type");
            strClassName = args.getString("clName");
            pageName = args.getString("page_name");

            Content storeInfo = (Content) args.getSerializable("store_info");

            // Both lists arrive as serializable extras and are cast without a type check.
            List<Offers> totalList = (List<Offers>) args.getSerializable("total_list");
            List<Offers> couponList = (List<Offers>) args.getSerializable("coupon_list");

            eventsCapture(fbName, storeCoupons, storeInfo);

            loadCoupons(storeCoupons, totalList, couponList);

            previous.setOnClickListener(v -> {
                preNextBtnAction(fbName, "previous_coupon", "Previous Coupon");
                // The check only keeps the index at zero or above. The page callback updates the
                // counter and arrows after the move.
                if (myPager.getCurrentItem() >= 1) {
                    myPager.setCurrentItem(myPager.getCurrentItem() - 1);
                }
            });
            next.setOnClickListener(v -> {
                preNextBtnAction(fbName, "next_coupon", "Next Coupon");
                // arraySize is set by the list builder that loadCoupons runs above, so it is ready
                // before any tap.
                if (myPager.getCurrentItem() < arraySize) {
                    myPager.setCurrentItem(myPager.getCurrentItem() + 1);
                }
            });
        }

        close.setOnClickListener(v -> {

            FAAnalytics.onAuthenticationEvent(getContext(), "full_screen_coupon", "close", "Close", "Tap");
            goBack();
        });

        return rootView;
    }

    private void preNextBtnAction(String fbName, String eve, String lbl) {
        // firstClicked rises to 1 only on a tap where fbName equals "detail_view_coupons",
        // ignoring case. After that, this block is skipped.
        if (firstClicked == 0) {
            Constants.getInstance();
            if ("detail_view_coupons".equalsIgnoreCase(fbName)) {
                firstClicked++;
            }
        }
        if (strClassName != null && !"".equals(strClassName)) {
        }
    }

    private void loadCoupons(boolean isStoreCoupon, List<Offers> totalList, List<Offers> couponList) {
        List<Offers> list;

        // Non-store coupons are always filtered from totalList and ordered by discount code. Store
        // coupons take that path only when totalList has entries; otherwise they are filtered from
        // couponList and ordered by object equality. If that result is empty, the method returns
        // before loadPagerView runs.
        if (!isStoreCoupon) {
            list = getTempCouponList(totalList);
            getTempCouponList2(list, couponList, 0);
        } else {
            if (totalList != null && !totalList.isEmpty()) {
                list = getTempCouponList(totalList);
                getTempCouponList2(list, couponList, 0);
            } else {
                List<Offers> offersList = getTempCouponList(couponList);
                list = getTempCouponList3(offersList, couponList, 0);

                if (list.isEmpty()) {
                    return;
                }
            }
        }
        loadPagerView(0);
    }

    /**
     * Moves every offer equal to the one at the "position" argument in couponList2 to the front
     * and keeps the rest in order. For example, [A,B,C] with position pointing at B gives [B,A,C].
     * position indexes couponList2, the unfiltered list, not list.
     */
    private List<Offers> getTempCouponList3(List<Offers> list, List<Offers> couponList2, int page_selected) {

        List<Offers> tempOffersList = new ArrayList<>();
        Offers redeemObj;
        int position = 0;
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt("position", 0);
        }
        redeemObj = couponList2.get(position);

        for (int i = 0; i < list.size(); i++) {
            if (redeemObj.equals(list.get(i))) {
                tempOffersList.add(0, list.get(i));
            } else {
                tempOffersList.add(list.get(i));
            }
        }

        CouponsDetailsAdapter couponsDetailsAdapter = new CouponsDetailsAdapter(getContext(), tempOffersList);
        myPager.setAdapter(couponsDetailsAdapter);
        myPager.setPadding(padding, 0, padding, 0);
        myPager.setOffscreenPageLimit(1);
        View recyclerView = myPager.getChildAt(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Each page shifts by -8 px per unit of offset from the centre, so a neighbour at +1 moves
        // 8 px left and one at -1 moves 8 px right.
        myPager.setPageTransformer((page, position1) -> {
            page.setTranslationX(-8 * position1);
        });

        arraySize = tempOffersList.size();
        // The counter starts at page_selected + 1. Both callers pass 0, so it first reads "1 of
        // n".
        numberCount.setText(MessageFormat.format("{0} of {1}", page_selected + 1, tempOffersList.size()));
        return tempOffersList;
    }

    private void getTempCouponList2(List<Offers> list, List<Offers> couponList2, int page_selected) {

        List<Offers> tempOffersList = new ArrayList<>();

        Offers redeemObj;
        int position = 0;
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt("position", 0);
        }
        redeemObj = couponList2.get(position);

        // Matching is by discount code, so every offer sharing the selected code moves to the
        // front. Because each one is inserted at index 0, their order among themselves is
        // reversed.
        String redeemCoupon = redeemObj.getDiscount().getCode();

        for (int i = 0; i < list.size(); i++) {
            if (redeemCoupon.equals(list.get(i).getDiscount().getCode())) {
                tempOffersList.add(0, list.get(i));
            } else {
                tempOffersList.add(list.get(i));
            }
        }

        CouponsDetailsAdapter couponsDetailsAdapter = new CouponsDetailsAdapter(getContext(), tempOffersList);
        myPager.setAdapter(couponsDetailsAdapter);
        myPager.setPadding(padding, 0, padding, 0);
        myPager.setOffscreenPageLimit(1);
        View recyclerView = myPager.getChildAt(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        myPager.setPageTransformer((page, position1) -> {
            page.setTranslationX(-8 * position1);
        });
        arraySize = tempOffersList.size();
        numberCount.setText(MessageFormat.format("{0} of {1}", page_selected + 1, tempOffersList.size()));
    }

    private List<Offers> getTempCouponList(List<Offers> list) {

        List<Offers> tempOffersList = new ArrayList<>();

        Offers item;
        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);
            // Offers with a null or empty start time are kept without a date check. The others are
            // checked on their start date and start time joined by a space.
            if (item.getStartTime() != null && item.getStartTime().length() > 0) {
                String startTime = item.getStartDate() + " " + item.getStartTime();
                // A result of true, meaning the start is in the future or could not be parsed,
                // drops the offer. A start at or before now keeps it.
                if (!checkStartDateinMillies(startTime)) {
                    tempOffersList.add(list.get(i));
                }
            } else {
                tempOffersList.add(list.get(i));
            }
        }
        return tempOffersList;
    }

    private void loadPagerView(final int page_selected) {
        int devHeight = PreferenceManager.DEVICE_HEIGHT.getIntegerValue(getContext());

        // Without a bottom navigation bar, the dialog layout height becomes the stored device
        // height minus the dp15 dimension. With one, the layout height is left unchanged.
        if (!CommonUtils.isBottomNavigationPresent(getContext())) {
            devHeight -= (int) getContext().getResources().getDimension(R.dimen.dp15);
            mRelativeLayoutDialog.getLayoutParams().height = devHeight;
        }

        // Jumps to the requested page without animation, before the callback is registered.
        myPager.setCurrentItem(page_selected, false);
        myPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                LOG.e("onscrolled", position + " " + positionOffset + " " + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LOG.e("onpageselected", "" + position);
                // Uses arraySize, set by whichever list builder ran, so the counter total matches
                // the adapter's list.
                numberCount.setText((position + 1) + " of " + arraySize);

                pageSelected(next, previous, position);

                // A move to a lower index logs previous. Any other selection, including the same
                // index, logs next.
                if (previousVal > position) {
                    FAAnalytics.onAuthenticationEvent(getContext(), "full_screen_coupon", "previous_coupon", "Previous Coupon", "Tap");

                } else {
                    FAAnalytics.onAuthenticationEvent(getContext(), "full_screen_coupon", "next_coupon", "Next Coupon", "Tap");
                }

                previousVal = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                LOG.e("onscroll", "" + state);
            }
        });
    }

    private void eventsCapture(String fbName, boolean isStoreCoupon, Content item) {
        FAAnalytics.screenNameTrack((Activity) getContext(), "full_screen_coupon", (((Activity) getContext()).getClass()));
        UAirship.shared().getAnalytics().trackScreen("full_screen_coupon");
    }

    /**
     * Checks whether the given start date and time lies in the future;
     * returns true if it cannot be parsed.
     */
    boolean checkStartDateinMillies(String more) {
        try {
            // The input follows "M/d/yyyy h:mm a" and is rewritten as "yyyy-MM-dd HH:mm:ss", which
            // the SimpleDateFormat below parses back into a Date.
            String formatDate = CommonUtils.convertDate(more, "M/d/yyyy h:mm a", "yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date startDate = df.parse(formatDate);

            // A start time equal to the current moment is not after it, so it counts as not in the
            // future.
            return startDate.after(new Date());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return true;
    }

    private void goBack() {
        // Removes whatever fragment is in the nav host container. commitAllowingStateLoss lets
        // closing go ahead even after the activity state has been saved.
        requireActivity().getSupportFragmentManager().beginTransaction().remove(requireActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_valvoline_launch)).commitAllowingStateLoss();

        // The toolbar title was set to " Coupons " on open. It is reset only when the caller
        // passed page_name "Home", ignoring case.
        if (pageName != null && pageName.equalsIgnoreCase("Home")) {
            tvHeaderTitle.setText("Home");
        }
        ((ValvolineLaunchActivity) requireActivity()).onSetDefaultBrightness();
    }

    /**
     * Updates only the arrow icons: the first page disables previous, the last page disables next,
     * and the others enable both. With a single page, position 0 takes the first branch.
     * previousVal is set here before onPageSelected compares it, so reaching the last page always
     * logs next.
     */
    public void pageSelected(ImageView next, ImageView previous, int position) {

        if (position == 0) {
            previous.setImageResource(R.drawable.icon_sq_left_arrow_disable);
            next.setImageResource(R.drawable.icon_sq_right_arrow);

        } else if (position == arraySize - 1) {
            previous.setImageResource(R.drawable.icon_sq_left_arrow);
            next.setImageResource(R.drawable.icon_sq_right_arrow_disable);
            previousVal = arraySize - 1;
        } else {
            previous.setImageResource(R.drawable.icon_sq_left_arrow);
            next.setImageResource(R.drawable.icon_sq_right_arrow);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
