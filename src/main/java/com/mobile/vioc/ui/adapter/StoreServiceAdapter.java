/*
 * Shows the services a store offers as inflator_store_service rows, each displaying one
 * StoreServicesModel's name. A null list is treated as empty, giving zero rows.
 */
package com.mobile.vioc.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.model.StoreServicesModel;

import java.util.List;

/**
 * Services offered in stores
 */
public class StoreServiceAdapter extends RecyclerView.Adapter<StoreServiceAdapter.ServiceHolder> {

    /**
     * The adapter reads this list directly, so the owner's later changes appear once the adapter
     * is notified.
     */
    private final List<StoreServicesModel> mStoreServicesModelList;

    public StoreServiceAdapter(List<StoreServicesModel> mStoreServicesModelList) {
        this.mStoreServicesModelList = mStoreServicesModelList;
    }

    @Override
    public ServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflator_store_service, parent, false);
        return new ServiceHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceHolder holder, int position) {
        StoreServicesModel mStoreServicesModel = mStoreServicesModelList.get(position);
        holder.mServiceName.setText(mStoreServicesModel.getName());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder, which reads the list without a check,
        // is not reached.
        if (mStoreServicesModelList != null) {
            return mStoreServicesModelList.size();
        }
        return 0;
    }

    public static class ServiceHolder extends RecyclerView.ViewHolder {

        public final TextView mServiceName;

        public ServiceHolder(View itemView) {
            super(itemView);
            // The layout must contain txt_service_name, because the view is used without a null
            // check when binding.
            mServiceName=(TextView)itemView.findViewById(R.id.txt_service_name);
        }
    }
}
