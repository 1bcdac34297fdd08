/*
 * Builds one ViewPager page per offer, showing the formatted amount, expiry date, fixed offer
 * terms, short text and a Code 39 barcode of the discount code. Each instantiateItem call rereads
 * the stored device size and picks the text-area and barcode heights from it. It then trims zero
 * decimals from the amount, decorates it according to the amount-format description, colours it by
 * rank and rewrites the expiry date as M/d/yyyy from one of three input layouts. The size fields
 * are shared instance state that every page build overwrites. destroyItem removes the page view
 * that instantiateItem added to the container.
 */
package com.mobile.vioc.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.model.Offers;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CouponDetailsAdapter extends PagerAdapter {
    /**
     * The list passed in is held as given; getCount reads its size on every call.
     */
    private final List<Offers> mCouponsModelList;
    Context mContext;
    LayoutInflater mLayoutInflater;
    /**
     * The three size fields are reset in each instantiateItem call; barCodeHeight is chosen by the
     * height branches and read by the barcode encoding later in the same call.
     */
    int screenHeight;
    int screenWidth;
    int barCodeHeight;

    public CouponDetailsAdapter(Context context, List<Offers> offerModels) {
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mCouponsModelList = offerModels;
    }

    @Override
    public int getCount() {
        return mCouponsModelList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the View itself, because instantiateItem returns the inflated view as
        // its key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.inflator_newcoupon_details, container, false);

        TextView expireDate = itemView.findViewById(R.id.expire_date);

        screenHeight = PreferenceManager.DEVICE_HEIGHT.getIntegerValue(mContext);
        screenWidth = PreferenceManager.DEVICE_WIDTH.getIntegerValue(mContext);

        TextView offerDetails = itemView.findViewById(R.id.offer_details);
        TextView description = itemView.findViewById(R.id.description);


        ImageView barcodeImage = (ImageView) itemView.findViewById(R.id.barcode_img);

        TextView offerValue = itemView.findViewById(R.id.TxtOfferValue);
        TextView offLabel = itemView.findViewById(R.id.off);

        ScrollView scrollText = itemView.findViewById(R.id.scroll_text);

        ViewGroup.LayoutParams layoutPar = scrollText.getLayoutParams();

        // Viewport height converted to dp; it is consulted only in the middle height band.
        int dpVal = CommonUtils.pxToDp(CommonUtils.getViewportHeight(mContext), mContext);

        // Size the text area and barcode by screen height
        if (screenHeight < 2000) {
            // Scroll heights are raw pixel values, while barcode heights come from dimension
            // resources that getDimension converts to pixels.
            layoutPar.height = 245;
            barCodeHeight = (int) mContext.getResources().getDimension(R.dimen.dp45);
        } else if (screenHeight > 2000 && screenHeight < 2500) {
            if (dpVal > 735)
                layoutPar.height = 445;
            else
                layoutPar.height = 400;

            barCodeHeight = (int) mContext.getResources().getDimension(R.dimen.dp60);
        } else {
            layoutPar.height = 600;
            barCodeHeight = (int) mContext.getResources().getDimension(R.dimen.dp70);
        }

        scrollText.setLayoutParams(layoutPar);

        String offerVal = mCouponsModelList.get(position).getAmount().replace(".0", "");

        // Both fonts are loaded from assets again for every page that is built.
        Typeface boldTypeface = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/OpenSans-Bold.ttf");
        offerValue.setTypeface(boldTypeface, Typeface.BOLD);
        offLabel.setTypeface(boldTypeface, Typeface.BOLD);

        Typeface custom_font = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/OpenSans-Regular.ttf");
        description.setTypeface(custom_font, Typeface.BOLD);

        String finalOffer;

        // count is the length from the first '.' to the end, dot included. "5.0" gives 2 and
        // becomes "5", while "5.5" stays as it is. "5.00" gives 3 and becomes "5", while "5.50"
        // stays as it is. An amount with no dot is only trimmed.
        if (mCouponsModelList.get(position).getAmount().contains(".")) {
            int count = mCouponsModelList.get(position).getAmount().substring(mCouponsModelList.get(position).getAmount().indexOf(".")).length();
            Log.i("DT", "After Decimal Length : " + count);
            if (count==2) {
                if (mCouponsModelList.get(position).getAmount().contains(".0")) {
                    offerVal = mCouponsModelList.get(position).getAmount().replace(".0", "");
                } else {
                    offerVal = mCouponsModelList.get(position).getAmount();
                }
            } else {
                if (mCouponsModelList.get(position).getAmount().contains(".00")) {
                    offerVal = mCouponsModelList.get(position).getAmount().replace(".00", "");
                } else {
                    offerVal = mCouponsModelList.get(position).getAmount();
                }
            }
        } else {
            offerVal = mCouponsModelList.get(position).getAmount().trim();
        }

        // A null or empty description skips the decoration branches, and the amount is shown as
        // "$" plus the value with the OFF label left in its layout state.
        if (mCouponsModelList.get(position).getAmountFormat().getDescription() != null &&
                !mCouponsModelList.get(position).getAmountFormat().getDescription().isEmpty()) {
            // After lowercasing, only the lowercase patterns in each test can match. For example,
            // "${0} Off" becomes "${0} off", so an amount of "5" is shown as "$5" with the OFF
            // label visible.
            String amountFormat = mCouponsModelList.get(position).getAmountFormat().getDescription().toLowerCase();

            if (amountFormat.contains("${0} Off") || amountFormat.contains("$ Off") || amountFormat.contains("$ off") || amountFormat.contains("${0} off")) {
                finalOffer = "$" + offerVal;
                offLabel.setVisibility(View.VISIBLE);
            } else if (amountFormat.contains("% Off") || amountFormat.contains("% off") || amountFormat.contains("%{0} Off") || amountFormat.contains("%{0} off")) {
                // The percent form strips " Off" and appends "%", so "15" becomes "15%" with the
                // OFF label shown.
                finalOffer = offerVal.replace(" Off", "") + "%";
                offLabel.setVisibility(View.VISIBLE);
            } else if (amountFormat.contains("Free") || amountFormat.contains("free")) {
                offLabel.setVisibility(View.GONE);
                finalOffer = "FREE";
            } else if (amountFormat.contains("Number") || amountFormat.contains("number")) {
                offLabel.setVisibility(View.GONE);
                finalOffer = offerVal;
            } else if (amountFormat.contains("Price Point") || amountFormat.contains("price point")) {
                offLabel.setVisibility(View.GONE);
                finalOffer = "$" + offerVal;
            } else {
                offLabel.setVisibility(View.GONE);
                // Unmatched formats get "$", the value and a trailing space, with the OFF label
                // hidden.
                finalOffer = "$" + offerVal + " ";
            }
        } else {
            finalOffer = "$" + offerVal;
        }

        String ranking;

        // Rank "10000" colours the amount yellow and any other non-null rank colours it red; a
        // null rank keeps the layout's colour.
        if (mCouponsModelList.get(position).getRank() != null) {
            ranking = mCouponsModelList.get(position).getRank();

            if (ranking != null) {
                if (ranking.equalsIgnoreCase("10000")) {
                    offerValue.setTextColor(ContextCompat.getColor(mContext, R.color.price_yellow));
                } else {
                    offerValue.setTextColor(ContextCompat.getColor(mContext, R.color.price_red));
                }
            }
        }

        offerValue.setText(finalOffer);

        String couponExpireDate = mCouponsModelList.get(position).getExpirationDate();

        // Strings longer than 12 characters are parsed as yyyy-MM-dd'T'HH:mm:ss in EST. Shorter
        // strings with '-' are read as MM-dd-yyyy, and the rest as MM/dd/yyyy. On a parse failure
        // the original string is kept and shown.
        if (couponExpireDate.length() > 12) {
            try {
                couponExpireDate = convertDate(couponExpireDate, "yyyy-MM-dd'T'HH:mm:ss", "M/d/yyyy");
            } catch (ParseException e) {
                LOG.e("CouponAdapter", "Error: " + e.getMessage());
            }
        } else if (couponExpireDate.contains("-")) {
            try {
                couponExpireDate = CommonUtils.convertAnotherDate(couponExpireDate, "MM-dd-yyyy", "M/d/yyyy");
            } catch (ParseException e) {
                LOG.e("CouponAdapter", "Error: " + e.getMessage());
            }
        } else {
            try {
                couponExpireDate = CommonUtils.convertAnotherDate(couponExpireDate, "MM/dd/yyyy", "M/d/yyyy");
            } catch (ParseException e) {
                LOG.e("CouponAdapter", "Error: " + e.getMessage());
            }
        }

        // The expire string resource takes the converted date as its format argument.
        expireDate.setText(mContext.getString(R.string.expire, couponExpireDate));

        String couponCode = mCouponsModelList.get(position).getDiscount().getCode();

        // The same fixed terms text is shown on every page, whatever the offer.
        offerDetails.setText("Offer Details: Includes up to 5 quarts of the oil type and grade advertised in " +
                "the coupon (diesel quarts may vary; see store for details), filter (prem. extra), lube & maintenance check; " +
                "plus tax, if applicable; not valid with same service offers / discounts (including fleet); see store for " +
                "additional details or restrictions; good only at participating locations. " +
                "No cash or credit back; cash value $0.001.");
        description.setText(mCouponsModelList.get(position).getShortText());

        // A barcode is drawn only when the stored flag equals 1; otherwise a toast is shown and
        // the image stays empty.
        if (PreferenceManager.JOURNEY_ZXING_SDK_VAL.getIntegerValue(mContext) == 1) {
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            try {
                int screenWidthVal;
                // Leaves a horizontal margin: for example, 1440 px yields a width of 1380, and
                // 1080 px yields 980.
                if (screenWidth > 1080)
                    screenWidthVal = screenWidth - 60;
                else
                    screenWidthVal = screenWidth - 100;
                // Encodes the discount code as CODE_39 at the chosen pixel width and
                // barCodeHeight. A WriterException is logged and the page is added without a
                // barcode.
                BitMatrix bitMatrix = multiFormatWriter.encode(couponCode, BarcodeFormat.CODE_39, screenWidthVal, barCodeHeight);
                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
                barcodeImage.setImageBitmap(bitmap);
            } catch (WriterException e) {
                LOG.e("CouponAdapter", "Error: " + e.getMessage());
            }
        } else {
            Toast.makeText(mContext, "Encoding failed !", Toast.LENGTH_SHORT).show();
        }

        // add the page to the ViewPager
        container.addView(itemView);

        return itemView;
    }


    /**
     * The cast requires the root of inflator_newcoupon_details to be a LinearLayout, since that
     * root is the object instantiateItem returns.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // remove the current page
        container.removeView((LinearLayout) object);
    }

    /**
     * Parses the text with the input pattern and re-emits it with the output pattern, both in
     * Locale.US; a parse failure is thrown to the caller. Converting to "M/d/yyyy" drops the time
     * part and any leading zeros, so a month of "03" prints as "3".
     */
    public static String convertDate(String dateInMilliseconds, String dateInputFormat, String dateOutputFormat) throws ParseException {

        SimpleDateFormat dateFormat = new SimpleDateFormat(dateInputFormat, Locale.US);
        TimeZone estZone = TimeZone.getTimeZone("EST");
        // The input time is read as fixed-offset EST, and the output is formatted in the same
        // zone, so the shown day does not depend on the device's default zone.
        dateFormat.setTimeZone(estZone);
        Date yourDate = dateFormat.parse(dateInMilliseconds);

        SimpleDateFormat outputFormat = new SimpleDateFormat(dateOutputFormat, Locale.US);
        outputFormat.setTimeZone(estZone);
        return outputFormat.format(yourDate);
    }
}
