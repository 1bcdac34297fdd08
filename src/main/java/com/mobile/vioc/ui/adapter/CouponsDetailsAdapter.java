/*
 * Binds each coupon offer to a card that shows the discount amount, the short description, an
 * expiry line, combined offer-details text and a horizontal CODE_39 barcode of the discount code.
 * onCreateViewHolder inflates the card, and the nested ViewHolder caches its child views once.
 * onBindViewHolder reads the device height from preferences, sizes the scroll area and picks the
 * barcode height, formats the amount and the date, and then draws the barcode into a bitmap. The
 * barCodeHeight field is written by the sizing step and read later in the same bind by the barcode
 * step, so sizing must run first. convertDate is a static helper used for timestamp-style expiry
 * dates.
 */
package com.mobile.vioc.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.mobile.vioc.R;
import com.mobile.vioc.ui.model.Offers;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class CouponsDetailsAdapter extends RecyclerView.Adapter<CouponsDetailsAdapter.ViewHolder> {
    List<Offers> mCouponsModelList;

    LayoutInflater mLayoutInflater;
    Context mContext;
    /**
     * Both values are read again from preferences on every bind rather than once at construction.
     */
    int screenHeight, screenWidth;
    /**
     * Barcode bitmap height in pixels, set by the sizing branch of each bind and used as the
     * bitmap's row count.
     */
    int barCodeHeight;

    public CouponsDetailsAdapter(Context context, List<Offers> couponsModelList) {
        mContext = context;
        mCouponsModelList = couponsModelList;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.inflator_newcoupon_details, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        // Only screenHeight feeds the sizing branches below; screenWidth is stored but not read in
        // this method.
        screenHeight = PreferenceManager.DEVICE_HEIGHT.getIntegerValue(mContext);
        screenWidth = PreferenceManager.DEVICE_WIDTH.getIntegerValue(mContext);

        // Size the details scroll area and the barcode according to the device height
        ViewGroup.LayoutParams params = holder.scrollView.getLayoutParams();
        // Viewport height converted to dp, used only to choose between two sizes within a
        // pixel-height band.
        int heightDpiDevice = CommonUtils.pxToDp(CommonUtils.getViewportHeight(mContext), mContext);
        // Pixel thresholds come first and the dp value breaks ties. For example, 2200 px at 760 dp
        // gives a 445 px scroll area and a 60 dp barcode. A height of exactly 2000 px fails both
        // of the first two tests and falls to the dp check.
        if (screenHeight < 2000) {
            params.height = 245;
            barCodeHeight = (int) mContext.getResources().getDimension(R.dimen.dp45);
        } else if (screenHeight > 2000 && screenHeight < 2500) {
            if (heightDpiDevice > 735) {
                params.height = 445;
            } else {
                params.height = 400;
            }
            barCodeHeight = (int) mContext.getResources().getDimension(R.dimen.dp60);
        } else if (heightDpiDevice > 800) {
            params.height = 680;
            barCodeHeight = (int) mContext.getResources().getDimension(R.dimen.dp70);
        } else {
            params.height = 600;
            barCodeHeight = (int) mContext.getResources().getDimension(R.dimen.dp60);
        }

        // Re-setting the params makes the view apply the new height; changing the field alone
        // would not request a layout.
        holder.scrollView.setLayoutParams(params);


        // Both typefaces are created from assets on every bind.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/OpenSans-Bold.ttf");
        holder.dollarValue.setTypeface(typeface, Typeface.BOLD);
        holder.txtOff.setTypeface(typeface, Typeface.BOLD);

        Typeface typefaceRegular = Typeface.createFromAsset(mContext.getAssets(), "fonts/OpenSans-Regular.ttf");
        holder.txtDescription.setTypeface(typefaceRegular, Typeface.BOLD);

        String amount = "";

        // Trailing zero decimals are stripped. "25.0" gives ".0" (length 2) and becomes "25",
        // "25.00" becomes "25", and "25.50" and "25.5" are kept as they are.
        if (mCouponsModelList.get(i).getAmount().contains(".")) {
            String s = mCouponsModelList.get(i).getAmount().substring(mCouponsModelList.get(i).getAmount().indexOf("."));
            // The length includes the dot, so 2 means one decimal digit and anything else means
            // two or more.
            int lengthAfterDecimal = s.length();
            Log.i("DT", "After Decimal Length : " + lengthAfterDecimal);

            if (lengthAfterDecimal == 2) {
                if (mCouponsModelList.get(i).getAmount().contains(".0"))
                    amount = mCouponsModelList.get(i).getAmount().replace(".0", "");
                else
                    amount = mCouponsModelList.get(i).getAmount();
            } else {
                if (mCouponsModelList.get(i).getAmount().contains(".00"))
                    amount = mCouponsModelList.get(i).getAmount().replace(".00", "");
                else
                    amount = mCouponsModelList.get(i).getAmount();
            }
        } else {
            amount = mCouponsModelList.get(i).getAmount().trim();
        }

        // The description is lower-cased before matching, and the first branch that matches
        // decides the prefix or suffix and whether the "Off" label shows. For example, "${0} off"
        // turns "25" into "$25" with the label visible.
        if (mCouponsModelList.get(i).getAmountFormat().getDescription() != null && !mCouponsModelList.get(i).getAmountFormat().getDescription().isEmpty()) {
            String discountAmountDescription = mCouponsModelList.get(i).getAmountFormat().getDescription().toLowerCase();
            if (discountAmountDescription.contains("$ Off") || discountAmountDescription.contains("$ off") || discountAmountDescription.contains("${0} Off") || discountAmountDescription.contains("${0} off")) {
                amount = "$" + amount;
                holder.txtOff.setVisibility(View.VISIBLE);
            } else if (discountAmountDescription.contains("% Off") || discountAmountDescription.contains("% off") || discountAmountDescription.contains("%{0} Off") || discountAmountDescription.contains("%{0} off")) {
                // A percent-off amount such as "15" becomes "15%", and any " Off" text already in
                // the amount is removed first.
                amount = amount.replace(" Off", "") + "%";
                holder.txtOff.setVisibility(View.VISIBLE);
            } else if (discountAmountDescription.contains("Free") || discountAmountDescription.contains("free")) {
                amount = "FREE";
                holder.txtOff.setVisibility(View.GONE);
            } else if (discountAmountDescription.contains("Number") || discountAmountDescription.contains("number")) {
                // Number-style offers show the bare amount with no symbol and no "Off" label.
                holder.txtOff.setVisibility(View.GONE);
            } else if (discountAmountDescription.contains("Price Point") || discountAmountDescription.contains("price point")) {
                amount = "$" + amount;
                holder.txtOff.setVisibility(View.GONE);
            } else {
                // A description that matches no known form gets a dollar prefix, a trailing space
                // and no "Off" label.
                amount = "$" + amount + " ";
                holder.txtOff.setVisibility(View.GONE);
            }
        } else {
            // A null or empty description is treated as dollars off.
            amount = "$" + amount;
            holder.txtOff.setVisibility(View.VISIBLE);
        }


        holder.dollarValue.setText(amount);

        String exp = mCouponsModelList.get(i).getExpirationDate();

        // Values longer than 12 characters are taken as full timestamps, and shorter ones as plain
        // dates with dashes or slashes. Every path outputs M/d/yyyy, so leading zeros in month and
        // day are dropped.
        if (exp.length() > 12) {
            try {
                exp = convertDate(exp,"yyyy-MM-dd'T'HH:mm:ss","M/d/yyyy");
            } catch (ParseException e) {
                LOG.e("CouponAdapter", "Error: " + e.getMessage());
            }
        } else {
            if (exp.contains("-")) {
                try {
                    exp = CommonUtils.convertAnotherDate(exp, "MM-dd-yyyy", "M/d/yyyy");
                } catch (ParseException e) {
                    LOG.e("CouponAdapter", "Error: " + e.getMessage());
                }
            } else {
                try {
                    exp = CommonUtils.convertAnotherDate(exp, "MM/dd/yyyy", "M/d/yyyy");
                } catch (ParseException e) {
                    LOG.e("CouponAdapter", "Error: " + e.getMessage());
                }
            }
        }


        holder.exp.setText(mContext.getString(R.string.expire, exp));

        String code = mCouponsModelList.get(i).getDiscount().getCode();

        Offers detailModel = mCouponsModelList.get(i);

        String textDisclaimer = detailModel.getDisclaimerLongText();

        String text = detailModel.getConditions();


        // Joins conditions and disclaimer with one space and skips any part that is null; if both
        // are null, only the label and ": " are shown.
        StringBuilder sb = new StringBuilder();

        if (text != null) {
            sb.append(text);
        }

        if (textDisclaimer != null) {
            if (sb.length() > 0) sb.append(" ");
            sb.append(textDisclaimer);
        }

        String combinedText = sb.toString();

        holder.textView.setText(mContext.getString(R.string.offer_details) + ": " + combinedText);

        holder.txtDescription.setText(mCouponsModelList.get(i).getShortText());

        //Bar Code Horizontal
        try {

            MultiFormatWriter writer = new MultiFormatWriter();

            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put( EncodeHintType.CHARACTER_SET, "UTF-8");

            // The barcode is always encoded 600 px wide, with the height chosen by the sizing
            // block above.
            BitMatrix bitMatrix = writer.encode(code, BarcodeFormat.CODE_39, 600, barCodeHeight, hints);

            // Pixels are stored row by row, so the module at x=5, y=2 lands at index 2*600+5 =
            // 1205.
            int[] pixels = new int[barCodeHeight * 600];

            for (int y = 0; y < barCodeHeight; y++) {
                for (int x = 0; x < 600; x++) {
                    pixels[y * 600 + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            //Bitmap will carry the bitmap data
            Bitmap imageBitmap = Bitmap.createBitmap(600, barCodeHeight, Bitmap.Config.ARGB_8888);
            // The stride of 600 matches the row width used to fill the array above.
            imageBitmap.setPixels(pixels, 0, 600, 0, 0, 600, barCodeHeight);

            // Display the barcode image
            holder.imageViewBarCode.setImageBitmap(imageBitmap);

        } catch (WriterException e) {
            // On an encoding failure the image view is not updated in this bind.
            LOG.e("CouponAdapter", "Error: " + e.getMessage());
        }

    }

    @Override
    public int getItemCount() {
        return mCouponsModelList.size();
    }

    /**
     * Looks up the card's views once per inflated layout so that binds only set their content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewBarCode;
        TextView textView, txtDescription, dollarValue;
        TextView exp, txtOff;
        ScrollView scrollView;

        public ViewHolder(View view) {
            super(view);
            imageViewBarCode = (ImageView) view.findViewById(R.id.barcode_img);
            textView = (TextView) view.findViewById(R.id.offer_details);
            txtDescription = (TextView) view.findViewById(R.id.description);
            dollarValue = (TextView) view.findViewById(R.id.TxtOfferValue);
            txtOff = (TextView) view.findViewById(R.id.off);
            scrollView = (ScrollView) view.findViewById(R.id.scroll_text);
            exp = (TextView) view.findViewById(R.id.expire_date);
        }

    }
    
    /**
     * Parses and formats in US locale with the fixed-offset "EST" zone, so the shown day does not
     * depend on the device's default zone.
     */
    public static String convertDate(String inputDate,String inputPattern,String outputPattern) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(inputPattern, Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("EST"));
        Date origDate = sdf.parse(inputDate);
        // applyPattern keeps the zone and locale set above, so the output is formatted in the same
        // zone the input was parsed in.
        sdf.applyPattern(outputPattern);
        return sdf.format(origDate);
    }
   
}
