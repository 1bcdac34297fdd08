/*
 * Shows coupon details as a full-screen dialog with a ViewPager, built from intent extras that
 * carry coupon lists, store info, the tapped position and analytics labels. Setup logs a screen
 * view, drops coupons whose start time is still ahead, moves the tapped coupon to the front and
 * hands the list to CouponDetailsAdapter, so paging starts at index 0 on that coupon. Arrow
 * buttons and swipes both move the pager, and a page-change listener keeps the "n of N" indicator
 * and arrow images in step. Leaving by close or back sets window brightness from the system
 * setting and finishes with the exit transition.
 */
package com.mobile.vioc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.mobile.vioc.ui.adapter.CouponDetailsAdapter;
import com.mobile.vioc.ui.model.StoreDetails;
import com.mobile.vioc.ui.model.StoreInformation;
import com.mobile.vioc.ui.model.StoreOffers;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.Constants;
import com.mobile.vioc.utils.FCMAnalytics;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;
import com.urbanairship.UAirship;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DialogActivity extends AppCompatActivity {
    RelativeLayout mRelativeLayoutDialog;
    ViewPager myPager;
    TextView numberCount;
    Context mContext;
    /**
     * Index of the last selected page; onPageSelected compares the new index with it to tell a
     * backward move from a forward one.
     */
    private int previousVal = 0;
    /**
     * Page count, set when the list is built; it bounds the next arrow, fills the indicator and
     * marks the last page.
     */
    private int arraySize;
    ImageView next;
    ImageView previous;
    private String strClassName;
    private String type;
    private int firstClicked = 1 - 1;
    /**
     * Set by an arrow handler that has logged its own navigation event, so onPageSelected does not
     * log the same move again.
     */
    private boolean arrowTap;
    /**
     * Lowest window brightness setBrighness allows, 0.1.
     */
    public static final float POINTZEROONE = 0.1f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // enable activity transitions
        requestWindowFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.custom_dialog);
        mContext = DialogActivity
                .this;
        uiInitialization();
    }

    private void uiInitialization() {
        Bundle mBundle = getIntent().getExtras();
        String fbName = mBundle.getString("fbName");
        boolean isCoupons = mBundle.getBoolean("store_coupons", false);
        type = mBundle.getString("type");
        strClassName = getIntent().getExtras().getString("clName");
        StoreInformation storeInfo;
        storeInfo = (StoreInformation) mBundle.getSerializable("store_info");
        List<StoreOffers> total_list = (List<StoreOffers>) mBundle.getSerializable("total_list");
        List<StoreOffers> selected_list = (List<StoreOffers>) mBundle.getSerializable("coupon_list");
        myPager = findViewById(R.id.viewpager);
        mRelativeLayoutDialog = findViewById(R.id.dialog_main_layout);
        ImageView close = findViewById(R.id.close);
        numberCount = findViewById(R.id.indicator);
        previous = findViewById(R.id.previous_btn);
        next = findViewById(R.id.next_btn);
        numberCount.setTextColor(getResources().getColor(R.color.white));
        // Paging starts at index 0, so the previous arrow starts disabled and next enabled.
        previous.setImageResource(R.drawable.prev_disabled);
        next.setImageResource(R.drawable.next_enable);
        eventsCapture(fbName, isCoupons, storeInfo);
        loadCoupons(isCoupons, total_list, selected_list, storeInfo);
        // Logs first so arrowTap is set while the page moves, then clears it so later swipes are
        // logged by the page listener; the >= 1 check keeps the index from going below 0.
        previous.setOnClickListener((v) -> {
            preNextBtnAction(fbName, "Prev Arrow");
            if (myPager.getCurrentItem() >= 1)
                myPager.setCurrentItem(myPager.getCurrentItem() - 1);
            arrowTap = false;
        });

        next.setOnClickListener((v) -> {
            preNextBtnAction(fbName, "Next Arrow");
            // Allows current + 1 up to arraySize; ViewPager clamps the index to the last page, so
            // a tap on the last page leaves it there.
            if (myPager.getCurrentItem() < arraySize)
                myPager.setCurrentItem(myPager.getCurrentItem() + 1);
            arrowTap = false;
        });
        close.setOnClickListener((v) -> goBack());
    }

    /**
     * Sends the arrow event and sets arrowTap only when a class name came with the intent;
     * otherwise the move is left for onPageSelected to log.
     */
    private void preNextBtnAction(String fbName, String eventName) {
        if (firstClicked == 0) {
            Constants.getInstance();
            if ("detail_view_coupons".equalsIgnoreCase(fbName))
                firstClicked++;
        }
        if (strClassName != null && !"".equals(strClassName)) {
            FCMAnalytics.couponsDetailsArrowClick(mContext, strClassName, "vNavarrwEvent", eventName, type);
            arrowTap = true;
        }
    }

    /**
     * Every path puts the tapped coupon first. total_list is filtered and matched by code when
     * isCoupons is false, or when it is true and total_list has items; otherwise selected_list
     * itself is filtered and matched by equals, and an empty result returns before the dialog
     * height and page listener are set.
     */
    private void loadCoupons(boolean isCoupons, List<StoreOffers> total_list, List<StoreOffers> selected_list, StoreInformation storeInfo) {
        if (!isCoupons) {
            List<StoreOffers> mFilterArray = getTempCouponList(total_list);
            getTempCouponList2(mFilterArray, selected_list, 0, storeInfo);
        } else {
            if (total_list != null && total_list.size() > 0) {
                List<StoreOffers> mFilterArray = getTempCouponList(total_list);
                getTempCouponList2(mFilterArray, selected_list, 0, storeInfo);
            } else {
                List<StoreOffers> mTempCouponList = getTempCouponList(selected_list);
                mTempCouponList = getTempCouponList3(mTempCouponList, selected_list, 0, storeInfo);
                if (mTempCouponList.size() == 0)
                    return;
            }

        }
        loadPagerView(0);
    }

    /**
     * Moves each item equal to selected_list[position] to the front and appends the rest in order,
     * e.g. [A, B, C] with B selected gives [A], then [B, A], then [B, A, C]. position must index
     * selected_list; the sole caller passes 0 for i, so the indicator starts at 1.
     */
    private List<StoreOffers> getTempCouponList3(List<StoreOffers> mTempCouponList, List<StoreOffers> selected_list, int i, StoreInformation storeInfo) {
        int mPosition = getIntent().getExtras().getInt("position", 0);
        List<StoreOffers> custom = new ArrayList<>();
        for (int j = 0; j < mTempCouponList.size(); j++) {
            if (selected_list.get(mPosition).equals(mTempCouponList.get(j))) {
                custom.add(0, mTempCouponList.get(j));
            } else {
                custom.add(mTempCouponList.get(j));
            }
        }
        myPager.setAdapter(new CouponDetailsAdapter(mContext, custom, storeInfo));
        arraySize = custom.size();
        numberCount.setText(MessageFormat.format("{0} of {1}", i + 1, custom.size()));
        return custom;
    }

    /**
     * Same reordering as getTempCouponList3, but an item matches when its code equals the code of
     * selected_list[position] rather than by equals.
     */
    private void getTempCouponList2(List<StoreOffers> mTempCouponList, List<StoreOffers> selected_list, int i, StoreInformation storeInfo) {
        final List<StoreOffers> custom = new ArrayList<>();
        int mPosition = getIntent().getExtras().getInt("position", 0);
        String mCode = selected_list.get(mPosition).getCode();
        for (int j = 0; j < mTempCouponList.size(); j++) {
            if (mCode.equals(mTempCouponList.get(j).getCode())) {
                custom.add(0, mTempCouponList.get(j));
            } else {
                custom.add(mTempCouponList.get(j));
            }
        }
        myPager.setAdapter(new CouponDetailsAdapter(mContext, custom, storeInfo));
        arraySize = custom.size();
        numberCount.setText(MessageFormat.format("{0} of {1}", i + 1, custom.size()));
    }

    /**
     * Keeps coupons with no start time and those whose start is not after now, in their original
     * order; checkStartDateinMillies returns true for a future or unparsable start, so both are
     * dropped.
     */
    private List<StoreOffers> getTempCouponList(List<StoreOffers> total_list) {
        List<StoreOffers> mTempCouponList = new ArrayList<>();
        for (int j = 0; j < total_list.size(); j++) {
            if (total_list.get(j).getStartTime() != null && total_list.get(j).getStartTime().length() > 0) {
                if (!checkStartDateinMillies(total_list.get(j).getStartDate() + " " + total_list.get(j).getStartTime())) {
                    mTempCouponList.add(total_list.get(j));
                }
            } else {
                mTempCouponList.add(total_list.get(j));
            }
        }
        return mTempCouponList;
    }

    private void loadPagerView(int i) {
        // Dialog height is the stored device height less the dp15 dimension; the params object is
        // changed in place.
        int mDialogHeight = PreferenceManager.DEVICE_HEIGHT.getIntegerValue(mContext);
        ViewGroup.LayoutParams params = mRelativeLayoutDialog.getLayoutParams();
        params.height = mDialogHeight - (int) mContext.getResources().getDimension(R.dimen.dp15);
        // The listener is attached after this call, so moving to page 0 here logs nothing.
        myPager.setCurrentItem(i);
        myPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                LOG.e("onscrolled", i + " " + v + " " + i1);
            }

            @Override
            public void onPageSelected(int i) {
                LOG.e("onpageselected", "" + i);
                numberCount.setText((i + 1) + " of " + arraySize);
                pageSelected(next, previous, i);
                // Equal indices count as forward. Events are skipped while arrowTap is set, since
                // the arrow handler already logged this move.
                if (previousVal > i) {
                    if (!arrowTap)
                        FCMAnalytics.couponsDetailsArrowClick(mContext, strClassName, "vNavarrwEvent", "Prev Arrow", type);
                    previousVal = i;
                } else {
                    if (!arrowTap)
                        FCMAnalytics.couponsDetailsArrowClick(mContext, strClassName, "vNavarrwEvent", "Next Arrow", type);
                    previousVal = i;
                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {
                LOG.e("onscroll", "" + i);
            }
        });
    }

    /**
     * Picks one screen name from fbName ("Coupons", "detail_view_coupons" split by isCoupons, or
     * anything else) and sends it to both FCMAnalytics and Airship. In the store-details branch a
     * second Airship screen appends the store number of the first result, so storeInfo must hold
     * at least one StoreDetails result there.
     */
    private void eventsCapture(String fbName, boolean isCoupons, StoreInformation storeInfo) {
        if (fbName.equalsIgnoreCase("Coupons")) {
            FCMAnalytics.screenNameTrack((Activity) mContext, "MyCoupons DetailView (HMenu)", ((Activity) mContext).getClass());
            UAirship.shared().getAnalytics().trackScreen("MyCoupons DetailView (HMenu)");
        } else {
            Constants.getInstance();
            if (fbName.equalsIgnoreCase("detail_view_coupons")) {
                if (isCoupons) {
                    FCMAnalytics.screenNameTrack((Activity) mContext, "StoreCoupons DetailView (StoreDetails)", mContext.getClass());
                    UAirship.shared().getAnalytics().trackScreen("StoreCoupons DetailView (StoreDetails)");
                    UAirship.shared().getAnalytics().trackScreen("StoreCoupons DetailView (StoreDetails)_" + ((StoreDetails) storeInfo.getResults().get(0)).getStoreNumber());
                } else {
                    FCMAnalytics.screenNameTrack((Activity) mContext, "MyCoupons DetailView (StoreDetails)", ((Activity) mContext).getClass());
                    UAirship.shared().getAnalytics().trackScreen("MyCoupons DetailView (StoreDetails)");
                    UAirship.shared().getAnalytics().trackScreen("MyCoupons DetailView (StoreDetails)_" + ((StoreDetails) storeInfo.getResults().get(0)).getStoreNumber());
                }
            } else {
                FCMAnalytics.screenNameTrack((Activity) mContext, "MyCoupons DetailsView (SliderTray)", ((Activity) mContext).getClass());
                UAirship.shared().getAnalytics().trackScreen("MyCoupons DetailsView (SliderTray)");
            }
        }
    }

    /**
     * Converts a "M/d/yyyy h:mm a" string to "yyyy-MM-dd HH:mm:ss", parses it in the default time
     * zone and returns true when it is later than now. Any failure returns true, so a coupon with
     * a bad start is treated as not yet started.
     */
    boolean checkStartDateinMillies(String dates) {
        try {
            String startDate = CommonUtils.convertDate(dates, "M/d/yyyy h:mm a", "yyyy-MM-dd HH:mm:ss");
            Log.i("DTVAL", "Start in date and time after conversion : " + startDate);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date startDateFormat = format.parse(startDate);
            Date mCurrentDate = new Date();
            return startDateFormat.after(mCurrentDate);
        } catch (Exception e) {
            Log.e("DialogActivity", e.getMessage());
            return true;
        }
    }


    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void goBack() {
        setBrighness(android.provider.Settings.System.getInt(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 0));
        ActivityCompat.finishAfterTransition(DialogActivity.this);
        DialogActivity.this.finish();
    }

    private void setBrighness(int screenBrightness) {
        Window mywindow = getWindow();
        WindowManager.LayoutParams lp = mywindow.getAttributes();
        // Divides the system value by 10 and raises anything under 0.1 to 0.1, e.g. 0 gives 0.1
        // and 5 gives 0.5.
        lp.screenBrightness = screenBrightness / 10.0f;
        if (lp.screenBrightness < POINTZEROONE) {
            lp.screenBrightness = POINTZEROONE;
        }
        mywindow.setAttributes(lp);
    }

    /**
     * Only the first matching case applies, so with one page (index 0 is also last) previous stays
     * disabled and next enabled. On the last page it also sets previousVal to that index.
     */
    public void pageSelected(ImageView next, ImageView previous, int position) {
        if (position == 0) {
            previous.setImageResource(R.drawable.prev_disabled);
            next.setImageResource(R.drawable.next_enable);
        } else if (position == arraySize - 1) {
            previous.setImageResource(R.drawable.prev_enabled);
            next.setImageResource(R.drawable.next_diabled);
            previousVal = arraySize - 1;
        } else {
            previous.setImageResource(R.drawable.prev_enabled);
            next.setImageResource(R.drawable.next_enable);
        }
    }
}
