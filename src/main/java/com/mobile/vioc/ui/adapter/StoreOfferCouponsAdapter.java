/*
 * Shows coupon offers as inflator_newoffer_coupons rows and hands a tapped coupon's details to the
 * host through DataReceiveCallback. Every position reports the single view type LAYOUT_ONE, so
 * onCreateViewHolder always builds a ViewHolderOne and onBindViewHolder routes to
 * initHolderViewOne. That method turns the offer's amount and amount-format description into the
 * headline value, fills the details and expiry, and wires the redeem button. On a tap it logs an
 * analytics event, then packs both offer lists, the position, the store and the constructor's
 * labels into a Bundle for the callback.
 */
package com.mobile.vioc.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.vioc.R;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.ui.model.Content;
import com.mobile.vioc.ui.model.Offers;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.LOG;

import java.io.Serializable;
import java.util.List;

public class StoreOfferCouponsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<Offers> mCouponList;
    /**
     * Passed into the Bundle as total_list; the displayed rows come only from mCouponList.
     */
    private final List<Offers> mTotalList;
    private final boolean storeCoupons;
    private Content mStoreInfo;
    private final String firebaseScreenName;

    private final String strClassName;
    /**
     * Fixed in the constructor from storeCoupons (Store coupon when true, My Coupon when false)
     * and sent in the Bundle under type.
     */
    private final String type;
    /**
     * The only value getItemViewType returns.
     */
    private static final int LAYOUT_ONE = 0;

    private final OnItemCallback mcallback;
    private final DataReceiveCallback mdataReceiveCallback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        // viewType is not checked because getItemViewType returns LAYOUT_ONE for every position.
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.inflator_newoffer_coupons, viewGroup, false);
        return new ViewHolderOne(v);

    }

    public StoreOfferCouponsAdapter(Context context, List<Offers> mCouponList, List<Offers> mTotalList, boolean storeCoupons, Content mStoreInfo, String firebaseScreenName,
                                    OnItemCallback mcallback, DataReceiveCallback mdataReceiveCallback) {
        this.context = context;
        this.mCouponList = mCouponList;
        this.mTotalList = mTotalList;
        this.storeCoupons = storeCoupons;
        this.mStoreInfo = mStoreInfo;
        this.firebaseScreenName = firebaseScreenName;
        this.mcallback = mcallback;
        this.mdataReceiveCallback = mdataReceiveCallback;
        this.strClassName = "StoreDetail";
        if(storeCoupons){
            this.type = "Store coupon";
        }else{
            this.type = "My Coupon";
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case LAYOUT_ONE:
                initHolderViewOne((ViewHolderOne) holder, position);
                break;
        }

    }

    /**
     * Used to set data to layout one views.
     *
     * @param holder   ViewHolderOne
     * @param position Integer
     */
    private void initHolderViewOne(final ViewHolderOne holder, final int position) {

        final Offers mOfferList = mCouponList.get(position);
        String strDollar="";

        String fontPath = "fonts/OpenSans-Bold.ttf";
        // The bold font is loaded from the app assets and applied to the value text on each bind.
        Typeface tfOpenSansBold = Typeface.createFromAsset(context.getAssets(), fontPath);
        holder.mTextDollarValue.setTypeface(tfOpenSansBold, Typeface.BOLD);

        // Trailing zero decimals are dropped by measuring the part from the dot onward: 12.0 gives
        // .0 (length 2) and becomes 12, and 12.00 gives .00 (length 3) and becomes 12. 12.5 and
        // 12.50 stay as they are because they lack .0 or .00 respectively.
        if (mOfferList.getAmount().contains(".")) {
            String aFterDot = mOfferList.getAmount().substring(mOfferList.getAmount().indexOf("."));
            int Count = aFterDot.length();
            Log.i("DT","After Decimal Length : "+Count);
            if (Count == 2) {
                if (mOfferList.getAmount().contains(".0")) {
                    strDollar = mOfferList.getAmount().replace(".0", "");
                } else {
                    strDollar = mOfferList.getAmount();
                }
            } else {
                if (mOfferList.getAmount().contains(".00")) {
                    strDollar = mOfferList.getAmount().replace(".00", "");
                } else {
                    strDollar = mOfferList.getAmount();
                }
            }
        } else {
            strDollar = mOfferList.getAmount();
        }

       // The description is lower-cased before matching. With an amount of 20: a $ off description
       // gives $20 plus the coupond_onlyoff text, % off gives 20% plus that text, free gives FREE,
       // number keeps 20, price point gives $20, and anything else gives $20 followed by a space.
       if(mOfferList.getAmountFormat().getDescription() != null && !mOfferList.getAmountFormat().getDescription().isEmpty()){
           String coupon_type=mOfferList.getAmountFormat().getDescription().toLowerCase();

           if (coupon_type.contains("$ Off") || coupon_type.contains("$ off") || coupon_type.contains("${0} Off") || coupon_type.contains("${0} off")) {
               strDollar="$"+strDollar+" "+context.getString(R.string.coupond_onlyoff);
           }else if (coupon_type.contains("% Off") || coupon_type.contains("% off") || coupon_type.contains("%{0} Off") || coupon_type.contains("%{0} off")) {
               // A literal " Off" is removed from the amount text before the percent sign is
               // appended.
               strDollar=strDollar.replace(" Off","")+"%"+" "+ context.getString(R.string.coupond_onlyoff);
           }else if (coupon_type.contains("Free") || coupon_type.contains("free")) {
               strDollar="FREE";
           }else if (coupon_type.contains("Number") || coupon_type.contains("number")) {
               // plain number: the amount is shown as it is
           }else if (coupon_type.contains("Price Point") || coupon_type.contains("price point")) {
               strDollar="$"+strDollar;
           }else{
               strDollar="$"+strDollar+" ";
           }
       }else{
           // With no description the value is treated as a dollar discount: a dollar sign, the
           // amount, a space, then the coupond_onlyoff string.
           strDollar="$"+strDollar+" "+ context.getString(R.string.coupond_onlyoff);
       }

        holder.mTextDollarValue.setText(strDollar);
        holder.mTextDetails.setText(mOfferList.getShortText());

        // The expires format string is filled with the expiration date exactly as the offer
        // returns it, without reformatting.
        String expire = String.format(context.getString(R.string.expires),mOfferList.getExpirationDate());
        holder.mTextExpire.setText(expire);


        // Read once at bind time, so the click listener reports this row's discount code.
        final String finalCode = mOfferList.getDiscount().getCode();
        holder.mButtonRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The event label carries the bound position, such as Store Coupon 0 for the
                    // first row, plus the store code and the discount code.
                    FAAnalytics.onStoreCouponEvent(context, "store_coupons_screen", "coupon_store_details", "Store Coupon "+position, "Tap",mStoreInfo.getCode(), finalCode);
                    // onSeBrightness is called only when the hosting context is a
                    // ValvolineLaunchActivity; other contexts skip it.
                    if (context instanceof ValvolineLaunchActivity) {
                        ((ValvolineLaunchActivity) context).onSeBrightness();
                    }
                    Bundle bundle = new Bundle();
                    // Both lists are cast to Serializable, so their runtime classes must implement
                    // it. A ClassCastException here, like any exception in this block, is caught
                    // below and the callback is not invoked.
                    bundle.putSerializable("total_list", (Serializable) mTotalList);
                    bundle.putSerializable("coupon_list", (Serializable) mCouponList);
                    bundle.putInt("position", position);
                    bundle.putString("fbName", firebaseScreenName);
                    bundle.putBoolean("store_coupons", storeCoupons);
                    bundle.putSerializable("store_info", mStoreInfo);
                    bundle.putString("type", type);
                    bundle.putString("clName", strClassName);

                    // Without a DataReceiveCallback the tap only logs the analytics event, and the
                    // built Bundle is discarded.
                    if(mdataReceiveCallback!=null) {
                        mdataReceiveCallback.onDataReceivedStoreCoupons(bundle);
                    }
                } catch (Exception exc) {
                    LOG.e("OfferCoupons", "Error: " + exc);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCouponList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return LAYOUT_ONE;
    }

    public class ViewHolderOne extends RecyclerView.ViewHolder {
        private final TextView mTextDollarValue;
        private final TextView mTextDetails;
        private final TextView mTextExpire;
        private final Button mButtonRedeem;

        public ViewHolderOne(View itemView) {
            super(itemView);
            mTextDollarValue = (TextView) itemView.findViewById(R.id.txt_offer_dollar);
            mTextDetails = (TextView) itemView.findViewById(R.id.txt_coupon_detail);
            mTextExpire = (TextView) itemView.findViewById(R.id.txt_coupon_expire);
            mButtonRedeem = (Button) itemView.findViewById(R.id.btn_coupons_redeem);
        }
    }

    public interface OnItemCallback{
        void refreshStoreCoupons();
    }

    /**
     * Receives the Bundle built on a redeem tap, keyed total_list, coupon_list, position, fbName,
     * store_coupons, store_info, type and clName.
     */
    public interface DataReceiveCallback{
        void onDataReceivedStoreCoupons(Bundle data);
    }
}
