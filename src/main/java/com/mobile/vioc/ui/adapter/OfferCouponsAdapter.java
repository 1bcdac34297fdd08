/*
 * Shows coupon offers in a RecyclerView, formatting each amount according to the offer's
 * amount-format description and handling the redeem button. Each row shows the formatted amount,
 * short text and expiry date. Tapping redeem logs an analytics event and may set the first-launch
 * preference. If the context is ValvolineLaunchActivity it asks that activity to adjust
 * brightness, then packs the lists, the position and the screen names into a Bundle and passes it
 * to DataReceiveCallback. The constructor also loads a "coupons" asset into a UserDetailsModel,
 * and fixes storeCoupons and type, which go into every bundle.
 */
package com.mobile.vioc.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.vioc.R;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.ui.model.Offers;
import com.mobile.vioc.ui.model.UserDetailsModel;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class OfferCouponsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ActivityCompat.OnRequestPermissionsResultCallback {
    private static final int LAYOUT_ONE = 0;
    private final Context context;
    private final List<Offers> mCouponList;
    private final OnItemCallback mcallback;
    private final DataReceiveCallback mdataReceiveCallback;
    private final String firebaseScreenName;
    private final String strClassName;
    private final String strHomeName;
    private final boolean storeCoupons;
    private final String type;
    private List<Offers> mTotalList;
    private UserDetailsModel userDetailsModel;

    public OfferCouponsAdapter(Context context, List<Offers> mCouponList, String firebaseScreenName,
                               OnItemCallback mOnItemCallback, DataReceiveCallback dataReceiveCallback, String strHomeName) {
        this.context = context;
        this.mCouponList = mCouponList;
        this.firebaseScreenName = firebaseScreenName;
        this.mcallback = mOnItemCallback;
        // Same value as firebaseScreenName; a tap compares it with "Home" to choose the analytics
        // screen name.
        strClassName = firebaseScreenName;
        mdataReceiveCallback = dataReceiveCallback;
        this.strHomeName = strHomeName;
        // If the asset cannot be read or converted, the error is logged, userDetailsModel stays
        // null and construction still completes.
        try {
            userDetailsModel = CommonUtils.convertJsonToClass(CommonUtils.readJSONFromAsset(context, "coupons"), UserDetailsModel.class);
        } catch (Exception e) {
            LOG.e("OfferCouponsAdapter", "Error: ", e);
        }
        storeCoupons = true;
        type = "My Coupon";
    }

    @Override
    public int getItemCount() {
        // Every coupon gets a row; there is no cap.
        return mCouponList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return LAYOUT_ONE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflator_newoffer_coupons, parent, false);
        return new ViewHolderOne(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initHolderViewOne((ViewHolderOne) holder, position);
    }

    @SuppressLint("CheckResult")
    private void initHolderViewOne(OfferCouponsAdapter.ViewHolderOne mHolder, final int position) {
        final Offers mCoupon = mCouponList.get(position);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Bold.ttf");
        mHolder.mTextDollarValue.setTypeface(typeface, Typeface.BOLD);

        String couponAmt = "";
        // Trims a zero-only fraction: aDotLength counts the dot and the digits after it, so "5.0"
        // (length 2) becomes "5", "5.00" (length 3) becomes "5", and "5.5" or "5.50" are kept.
        if (mCoupon.getAmount().contains(".")) {
            int aDotLength = mCoupon.getAmount().substring(mCoupon.getAmount().indexOf(".")).length();
            Log.i("DT", "After Decimal Length : " + aDotLength);
            if (aDotLength == 2) {
                if (mCoupon.getAmount().contains(".0")) {
                    couponAmt = mCoupon.getAmount().replace(".0", "");
                } else {
                    couponAmt = mCoupon.getAmount();
                }
            } else {
                if (mCoupon.getAmount().contains(".00")) {
                    couponAmt = mCoupon.getAmount().replace(".00", "");
                } else {
                    couponAmt = mCoupon.getAmount();
                }
            }
        } else {
            couponAmt = mCoupon.getAmount();
        }

        // An empty or null description skips the branches below and falls to the final else,
        // giving "$" + amount + " " + the off string.
        if (!Objects.equals(mCoupon.getAmountFormat().getDescription(), "") && mCoupon.getAmountFormat().getDescription() != null) {
            String description = mCoupon.getAmountFormat().getDescription().toLowerCase();
            // Matching runs on the lowercased description, so "${0} Off" matches through "${0}
            // off"; e.g. amount "5.00" becomes "$5 " plus the coupond_onlyoff string.
            if (description.contains("$ Off") ||
                    description.contains("$ off") || description.contains("${0} Off") || description.contains("${0} off")) {
                couponAmt = "$" + couponAmt + " " + context.getString(R.string.coupond_onlyoff);
            } else if (description.contains("% Off") || description.contains("% off") || description.contains("%{0} Off") || description.contains("%{0} off")) {
                // Percent offers drop any " Off" from the amount and append "% " plus the off
                // string, e.g. "20" becomes "20% " followed by that string.
                String string = couponAmt.replace(" Off", "");
                couponAmt = string + "% " + context.getString(R.string.coupond_onlyoff);
            } else if (description.contains("Free") || description.contains("free")) {
                couponAmt = "FREE";
            } else if (!description.contains("Number") && !description.contains("number")) {
                // "number" amounts are shown as they are
                if (description.contains("Price Point") || description.contains("price point")) {
                    // Price-point amounts get only a dollar sign; any other description that does
                    // not mention "number" gets a dollar sign and a trailing space.
                    couponAmt = "$" + couponAmt;
                } else
                    couponAmt = "$" + couponAmt + " ";
            }
        } else
            couponAmt = "$" + couponAmt + " " + context.getString(R.string.coupond_onlyoff);
        mHolder.mTextDollarValue.setText(couponAmt);

        mHolder.mTextDetails.setText(mCoupon.getShortText());

        // The expires resource is a format string that takes the expiration date as its argument.
        String strExpire = String.format(context.getString(R.string.expires), mCoupon.getExpirationDate());
        mHolder.mTextExpire.setText(strExpire);
        // The code is read at bind time, so every tap on this row sends the same code.
        final String code = mCoupon.getDiscount().getCode();
        mHolder.mButtonRedeem.setOnClickListener(v -> {
            try {
                // Home screens log under strHomeName, all others under "coupons_screen"; the label
                // uses the 0-based position, so the first row logs "User Coupon 0".
                if (strClassName.equalsIgnoreCase("Home")) {
                    FAAnalytics.onPassingCouponCodeEvent(context, strHomeName, "coupon", "User Coupon " + position, "Tap", code);
                } else {
                    FAAnalytics.onPassingCouponCodeEvent(context, "coupons_screen", "coupon", "User Coupon " + position, "Tap", code);
                }

                // The first-launch flag is set only when the user is neither a guest nor
                // auto-logged-in.
                if (!PreferenceManager.IS_GUEST_USER.getBooleanValue(context)
                        && !PreferenceManager.IS_AUTO_LOGIN.getBooleanValue(context)) {
                    PreferenceManager.IS_FIRST_LAUNCH.setBooleanValue(context, true);
                }

                if (context instanceof ValvolineLaunchActivity) {
                    ((ValvolineLaunchActivity) context).onSeBrightness();
                }

                Bundle bundle = new Bundle();
                // The casts require Serializable list objects; otherwise a ClassCastException is
                // thrown, caught below, and no bundle is delivered.
                bundle.putSerializable("total_list", (Serializable) mTotalList);
                bundle.putSerializable("coupon_list", (Serializable) mCouponList);
                bundle.putInt("position", position);
                bundle.putString("fbName", firebaseScreenName);
                bundle.putBoolean("store_coupons", storeCoupons);
                bundle.putString("type", type);
                bundle.putString("clName", strClassName);

                // Without a DataReceiveCallback the bundle is built and dropped.
                if (mdataReceiveCallback != null) {
                    mdataReceiveCallback.onDataReceived(bundle);
                }
            } catch (Exception e) {
                // Any failure during the tap is logged and swallowed, so the button stays usable.
                LOG.e("OfferCoupons", "Error: " + e);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int nRequestCode, @NonNull String[] strAllPermissions, @NonNull int[] nRequestResults) {
    }

    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        private final TextView mTextDollarValue;
        private final TextView mTextDetails;
        private final TextView mTextExpire;
        private final Button mButtonRedeem;

        public ViewHolderOne(View v) {
            super(v);
            mTextDollarValue = (TextView) v.findViewById(R.id.txt_offer_dollar);
            mTextExpire = (TextView) v.findViewById(R.id.txt_coupon_expire);
            mTextDetails = (TextView) v.findViewById(R.id.txt_coupon_detail);
            mButtonRedeem = (Button) v.findViewById(R.id.btn_coupons_redeem);
        }
    }

    public interface OnItemCallback {
        void refreshCouponTray();
    }

    /**
     * Receives the bundle built on redeem, with keys total_list, coupon_list, position, fbName,
     * store_coupons, type and clName.
     */
    public interface DataReceiveCallback {
        void onDataReceived(Bundle bundle1);
    }
}
