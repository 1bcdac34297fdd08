/*
 * Lists the services a store offers as inflator_services rows, each built from a plain service
 * name string. Binding first resets the separator and the two optional sections, then a switch on
 * the exact name picks the service icon, a clock image, a time range written into the service_time
 * string, and for some services an extra section with a green clock. The Context passed in is kept
 * to resolve drawables and strings, and the list is read directly for both the row count and
 * last-row detection.
 */
package com.mobile.vioc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.vioc.R;

import java.util.List;

/**
 * Service Adapter for store details
 */
public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceHolder> {

    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is not called.
     */
    private final List<String> mServiceOfferedList;
    private final Context mContext;

    public ServiceAdapter(Context mContext, List<String> mServiceOfferedList) {
        this.mServiceOfferedList = mServiceOfferedList;
        this.mContext = mContext;
    }

    @Override
    public ServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row gets its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflator_services, parent, false);
        return new ServiceHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceHolder holder, int position) {
        String mServiceObject = mServiceOfferedList.get(position);
        // The separator is hidden only under the final row: with 3 services, position 2 has none
        // while 0 and 1 show it. Both branches set visibility because holders are reused at other
        // positions.
        if ((mServiceOfferedList.size() - 1) == position) {
            holder.mImageSeperator.setVisibility(View.GONE);
        } else {
            holder.mImageSeperator.setVisibility(View.VISIBLE);
        }
        // Reset on every bind before the switch. The extra section starts INVISIBLE and the time
        // section VISIBLE, so a reused row only differs from these defaults where a case changes
        // them. INVISIBLE keeps the extra section's space in the layout, unlike GONE.
        holder.mRelNoAdditional.setVisibility(View.INVISIBLE);
        holder.mRelServiceTime.setVisibility(View.VISIBLE);
        // A null name skips all text and icon updates, and only the visibility resets above apply.
        if (mServiceObject != null) {
            holder.mServiceName.setText(mServiceObject);
            // A switch on a String compares with equals, so names must match the labels below
            // exactly, including case, spacing and hyphens.
            switch (mServiceObject) {
                // Air Filters, Differential Service, Light Bulb Replacement and Wiper Blade
                // Replacement are the four cases that also show the extra section and set its
                // green clock.
                case "Air Filters":
                    holder.mImageIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_airfilterreplacement));
                    holder.mRelNoAdditional.setVisibility(View.VISIBLE);
                    holder.mImageService.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_clock_10));
                    // String.format fills the service_time resource with the range text, here
                    // 5-10, so the wording around the number comes from the string resource.
                    holder.mServiceTime.setText(String.format(mContext.getString(R.string.service_time), "5-10"));
                    holder.mImageAdditional.setImageDrawable(mContext.getDrawable(R.drawable.icon_clock_green_10));
                    break;

                // Cases without the extra section rely on the INVISIBLE reset above and set only
                // the icon, clock image and time text.
                case "Air Conditioning":
                    holder.mImageIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_airconditioning));
                    holder.mImageService.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_clock_60));
                    holder.mServiceTime.setText(String.format(mContext.getString(R.string.service_time), "30-60"));
                    break;

                case "Battery Replacement":
                    holder.mImageIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_batteryreplacement));
                    holder.mImageService.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_clock_20));
                    holder.mServiceTime.setText(String.format(mContext.getString(R.string.service_time), "10-20"));
                    break;

                case "Differential Service":
                    holder.mImageIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_differential));
                    holder.mRelNoAdditional.setVisibility(View.VISIBLE);
                    holder.mImageService.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_clock_15));
                    holder.mServiceTime.setText(String.format(mContext.getString(R.string.service_time), "10-15"));
                    holder.mImageAdditional.setImageDrawable(mContext.getDrawable(R.drawable.icon_clock_green_15));
                    break;

                // Services with no listed time hide the whole time section with GONE so it takes
                // no space, and their clock and time text are not set.
                case "Electric Vehicle Services":
                    holder.mImageIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_electricvehicle));
                    holder.mRelServiceTime.setVisibility(View.GONE);
                    break;

                case "Fleet Services":
                    holder.mImageIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_fleetservices));
                    holder.mRelServiceTime.setVisibility(View.GONE);
                    break;

                case "Fuel System Cleaning":
                    holder.mImageIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_fuelsystemcleaning));
                    holder.mImageService.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_clock_40));
                    holder.mServiceTime.setText(String.format(mContext.getString(R.string.service_time), "30-40"));
                    break;

                // A single value such as 15 is passed the same way as a range; the text is
                // inserted into service_time as given.
                case "Full-Service Oil Change":
                    holder.mImageIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_fullserviceoilchange));
                    holder.mImageService.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_clock_15));
                    holder.mServiceTime.setText(String.format(mContext.getString(R.string.service_time), "15"));
                    break;

                case "Light Bulb Replacement":
                    holder.mImageIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_headlight));
                    holder.mRelNoAdditional.setVisibility(View.VISIBLE);
                    holder.mImageService.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_clock_10));
                    holder.mServiceTime.setText(String.format(mContext.getString(R.string.service_time), "5-10"));
                    holder.mImageAdditional.setImageDrawable(mContext.getDrawable(R.drawable.icon_clock_green_10));
                    break;

                case "Radiator Service":
                    holder.mImageIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_radiator));
                    holder.mImageService.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_clock_25));
                    holder.mServiceTime.setText(String.format(mContext.getString(R.string.service_time), "20-25"));
                    break;

                // Serpentine Belt Replacement and State Inspections share the same clock image and
                // the 30-45 range.
                case "Serpentine Belt Replacement":
                    holder.mImageIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_serpentinebelt));
                    holder.mImageService.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_clock_45));
                    holder.mServiceTime.setText(String.format(mContext.getString(R.string.service_time), "30-45"));
                    break;

                case "State Inspections":
                    holder.mImageIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_stateinspection));
                    holder.mImageService.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_clock_45));
                    holder.mServiceTime.setText(String.format(mContext.getString(R.string.service_time), "30-45"));
                    break;

                // Like Full-Service Oil Change, Tire Rotation shows a single value rather than a
                // range.
                case "Tire Rotation":
                    holder.mImageIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_tirerotation));
                    holder.mImageService.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_clock_20));
                    holder.mServiceTime.setText(String.format(mContext.getString(R.string.service_time), "20"));
                    break;

                case "Transmission Service":
                    holder.mImageIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_transmission));
                    holder.mImageService.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_clock_30));
                    holder.mServiceTime.setText(String.format(mContext.getString(R.string.service_time), "20-30"));
                    break;

                case "Wiper Blade Replacement":
                    holder.mImageIcon.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_windshieldwiper));
                    holder.mRelNoAdditional.setVisibility(View.VISIBLE);
                    holder.mImageService.setImageDrawable(mContext.getDrawable(R.drawable.icon_s_clock_10));
                    holder.mServiceTime.setText(String.format(mContext.getString(R.string.service_time), "5-10"));
                    holder.mImageAdditional.setImageDrawable(mContext.getDrawable(R.drawable.icon_clock_green_10));
                    break;

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        if (mServiceOfferedList != null) {
            return mServiceOfferedList.size();
        }
        return 0;
    }

    /**
     * Holds the row's views, looked up once. All eight are used without a null check in
     * onBindViewHolder, so inflator_services must contain every one of these ids.
     */
    public static class ServiceHolder extends RecyclerView.ViewHolder {

        public final TextView mServiceName;
        public final TextView mServiceTime;
        public final RelativeLayout mRelServiceTime;
        public final RelativeLayout mRelNoAdditional;
        public final ImageView mImageIcon;
        public final ImageView mImageService;
        public final ImageView mImageAdditional;
        public final ImageView mImageSeperator;

        public ServiceHolder(View itemView) {
            super(itemView);
            mServiceName=(TextView)itemView.findViewById(R.id.txt_service_name);
            mServiceTime= (TextView)itemView.findViewById(R.id.txt_serviceTime);
            mRelServiceTime=(RelativeLayout) itemView.findViewById(R.id.rl_service);
            mRelNoAdditional=(RelativeLayout)itemView.findViewById(R.id.rl_extra);
            mImageIcon=(ImageView) itemView.findViewById(R.id.img_service_icon);
            mImageService=(ImageView) itemView.findViewById(R.id.img_service_clock);
            mImageAdditional=(ImageView) itemView.findViewById(R.id.img_extra_clock);
            mImageSeperator=(ImageView)itemView.findViewById(R.id.img_seperator);
        }
    }
}
