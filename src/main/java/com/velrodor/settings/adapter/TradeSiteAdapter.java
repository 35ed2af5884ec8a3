/*
 * Shows trade server addresses as RecyclerView rows, each with a name, a delay, a load status and
 * a radio button that is checked when the address matches the current one. The status text and
 * color come from two parallel resource arrays, at an index computed from the connection counts.
 * Tapping an unchecked row saves that address through TradeApi, shows a toast, makes it current,
 * calls the hosting TradeSiteSettingActivity and redraws all rows so the radio follows the new
 * current address.
 */
package com.velrodor.settings.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.sdk.trade.internal.address.UPTradeAddress;
import com.velrodor.settings.TradeSiteSettingActivity;

import datong.fennovik.android.phone.R;

import java.util.ArrayList;
import java.util.List;

public class TradeSiteAdapter extends RecyclerView.Adapter<TradeSiteAdapter.ViewHolder> {
    private Context mContext;
    private List<UPTradeAddress> mAddressList;
    private UPTradeAddress mCurrentAddress;
    /**
     * Indexed 0 to 4 by setSiteStatus, so both resource arrays need at least five entries in
     * matching order.
     */
    private final String[] siteStatusTexts;
    private final int[] siteStatusTextColors;

    public TradeSiteAdapter(Context context, List<UPTradeAddress> addressList, UPTradeAddress currentAddress) {
        mContext = context;
        mAddressList = addressList;
        Resources resources = mContext.getResources();
        siteStatusTexts = resources.getStringArray(R.array.site_status_texts);
        siteStatusTextColors = resources.getIntArray(R.array.site_status_text_colors);
        mCurrentAddress = currentAddress;
    }

    /**
     * Only an equal servantName, ip and port match; a null current address, or one without a
     * servantName, matches no row.
     */
    private boolean isCurrentAddress(UPTradeAddress address, UPTradeAddress currentAddress) {
        if (currentAddress == null || currentAddress.servantName == null || !currentAddress.servantName.equals(address.servantName) || !address.ip.equals(currentAddress.ip) || address.port != currentAddress.port) {
            return false;
        }
        return true;
    }

    private void setSiteStatus(TextView view, UPTradeAddress address) {
        // status index is chosen by the connection load ratio; 4 means the site test failed
        int index = 0;
        if (address.testResult == 1) {
            // The cast makes this float division: curConn 40 of maxConn 100 gives 0.4 and index 0,
            // while 20 of 100 gives 0.2 and index 1. A maxConn of 0 gives Infinity or NaN, which
            // fail every test below and end at index 3.
            float percent = (float) address.curConn / address.maxConn;
            if (percent <= 0.3) {
                index = 1;
            } else if (percent <= 0.5) {
                index = 0;
            } else if (percent <= 0.7) {
                index = 2;
            } else {
                index = 3;
            }
        } else {
            index = 4;
        }
        view.setText(siteStatusTexts[index]);
        view.setTextColor(siteStatusTextColors[index]);
    }

    @Override
    public int getItemCount() {
        return mAddressList == null ? 0 : mAddressList.size();
    }

    /**
     * Clears and refills the list object held since the constructor, so a caller who passed that
     * list sees its contents replaced.
     */
    public void setAddressList(List<UPTradeAddress> list) {
        if (mAddressList == null) {
            mAddressList = new ArrayList<>();
        } else {
            mAddressList.clear();
        }
        mAddressList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only stores the value; rows pick it up at their next bind.
     */
    public void setCurrentAddress(UPTradeAddress currentAddress) {
        mCurrentAddress = currentAddress;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UPTradeAddress address = mAddressList.get(position);
        if (address != null) {
            holder.siteName.setText(address.displayName);
            holder.delayTime.setText(mContext.getString(R.string.settings_delay_unit, address.delayMillis));
            // INVISIBLE keeps the delay's space in the row when the test result is not 1.
            holder.delayTime.setVisibility(address.testResult != 1 ? View.INVISIBLE : View.VISIBLE);
            setSiteStatus(holder.siteStatus, address);
            // Recomputed on every bind because recycled views would otherwise keep an earlier
            // row's checked state.
            holder.radioButton.setChecked(isCurrentAddress(address, mCurrentAddress));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // still passed so the item layout's params apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_site_item_view, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView siteName;
        private TextView siteStatus;
        private TextView delayTime;
        private RadioButton radioButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            siteName = itemView.findViewById(R.id.site_name);
            siteStatus = itemView.findViewById(R.id.site_status);
            delayTime = itemView.findViewById(R.id.delay_time);
            radioButton = itemView.findViewById(androidx.appcompat.R.id.checkbox);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Tapping the current row does nothing, so it is not saved again and no toast shows.
            if (radioButton.isChecked()) {
                return;
            }
            int position = getAdapterPosition();
            // getAdapterPosition returns -1 while the holder has no position, such as during a
            // pending update; the range check skips those taps.
            if (position >= 0 && position <= mAddressList.size() - 1) {
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.main_settings_success_toast_view, null);
                ToastMaker toastMaker = ToastMaker.makeText(mContext, R.string.settings_site_change_success, Toast.LENGTH_SHORT);

                TradeApi.saveAddressList(mContext, mAddressList.get(position));
                toastMaker.show(contentView, false, true);
                mCurrentAddress = mAddressList.get(position);
                radioButton.setChecked(true);
                ((TradeSiteSettingActivity) mContext).setSwitchButton(false);
                // The cast above needs the adapter to be built with a TradeSiteSettingActivity as
                // its context. Rebinding every row unchecks the old radio, since each bind
                // compares with the new mCurrentAddress.
                TradeSiteAdapter.this.notifyDataSetChanged();
            }
        }
    }
}
