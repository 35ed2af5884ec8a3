/*
 * Lists server addresses as RecyclerView rows, each with a name, a delay text, a status label and
 * a radio button that marks the current address. Binding reads mAddressList and mCurrentAddress. A
 * tap on an unchecked row calls MarketApi.changeServerAddress. On success the adapter stores the
 * new current address, turns off the host activity's switch and rebinds every row; on failure it
 * shows a failure toast. setCurrentAddress does not rebind, so a caller that uses it must also
 * notify a change.
 */
package com.velrodor.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.model.ServerAddress;
import com.velrodor.settings.MarketSiteSettingActivity;

import datong.fennovik.android.phone.R;

import java.util.ArrayList;
import java.util.List;

public class MarketSiteAdapter extends RecyclerView.Adapter<MarketSiteAdapter.ViewHolder> {

    private Context mContext;
    private List<ServerAddress> mAddressList;
    /**
     * Status labels, indexed by the status value 0 to 4 that setSiteStatus computes. Both resource
     * arrays need at least five entries, or the array access throws.
     */
    private final String[] siteStatusTexts;
    /**
     * Text colors matching siteStatusTexts index for index.
     */
    private final int[] siteStatusTextColors;
    private ServerAddress mCurrentAddress;

    public MarketSiteAdapter(Context context, List<ServerAddress> addressList,ServerAddress currentAddress) {
        mContext = context;
        mAddressList = addressList;
        siteStatusTexts = mContext.getResources().getStringArray(R.array.site_status_texts);
        siteStatusTextColors = mContext.getResources().getIntArray(R.array.site_status_text_colors);
        mCurrentAddress = currentAddress;
    }

    /**
     * A row counts as current only when serialNumber, ip and port all match. A null current
     * address or a null serial number yields false, so no row is checked. address.ip must not be
     * null, because equals is called on it.
     */
    private boolean isCurrentAddress(ServerAddress address, ServerAddress currentAddress) {
        return currentAddress != null && currentAddress.serialNumber != null && currentAddress.serialNumber.equals(address.serialNumber)
                && address.ip.equals(currentAddress.ip) && address.port == currentAddress.port;
    }

    /**
     * Status is chosen from the ratio sessionId / timeout when flags is 1: up to 0.3 gives 1, up
     * to 0.5 gives 0, up to 0.7 gives 2, and higher gives 3. Any other flags value gives 4. For
     * example, 40 / 100 = 0.4 gives status 0.
     */
    private void setSiteStatus(TextView textView, ServerAddress address) {
        int status = 0;
        if (address.flags == 1) {
            // The float cast forces floating-point division. With a timeout of 0, the result is
            // Infinity or NaN, both comparisons fail, and status becomes 3.
            double delayRate = address.sessionId / (float)address.timeout;
            if (delayRate <= 0.3) {
                status = 1;
            } else if (delayRate <= 0.5) {
                status = 0;
            } else if (delayRate <= 0.7) {
                status = 2;
            } else {
                status = 3;
            }
        } else {
            status = 4;
        }
        textView.setText(siteStatusTexts[status]);
        textView.setTextColor(siteStatusTextColors[status]);
    }

    @Override
    public int getItemCount() {
        return mAddressList == null ? 0 :  mAddressList.size();
    }

    /**
     * Copies the entries into a new list, so later changes to the caller's list do not reach the
     * rows. A null argument throws at addAll.
     */
    public void setAddressList(List<ServerAddress> addressList) {
        if (mAddressList == null) {
            mAddressList = new ArrayList<>();
        } else {
            mAddressList = new ArrayList<>();
        }
        mAddressList.addAll(addressList);
        notifyDataSetChanged();
    }

    /**
     * Only stores the value. Rows keep their old check state until the next bind.
     */
    public void setCurrentAddress(ServerAddress currentAddress) {
        mCurrentAddress = currentAddress;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ServerAddress address = mAddressList.get(position);
        if (address != null) {
            holder.siteName.setText(address.domainName);
            holder.delayTime.setText(mContext.getString(R.string.settings_delay_unit, address.interval));
            // INVISIBLE rather than GONE keeps the delay text's space, so rows with and without a
            // delay stay aligned.
            holder.delayTime.setVisibility(address.flags == 1 ? View.VISIBLE : View.INVISIBLE);
            setSiteStatus(holder.siteStatus, address);
            holder.radioButton.setChecked(isCurrentAddress(address, mCurrentAddress));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_site_item_view,parent,false));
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
            // The layout must give its radio button the appcompat checkbox id, or this lookup
            // returns null.
            radioButton = itemView.findViewById(androidx.appcompat.R.id.checkbox);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Tapping the row that is already current does nothing and does not resend the change.
            if (radioButton.isChecked()) {
                return;
            }
            int position = getAdapterPosition();
            // Ignores taps whose position is gone, such as -1 during a layout change.
            if (position < 0 || position > mAddressList.size() - 1) {
                return;
            }

            // The toast layout holds success content by default. The failure branch swaps its
            // image and text before showing it.
            View layout = LayoutInflater.from(mContext).inflate(R.layout.main_settings_success_toast_view, null);
            ToastMaker toast = ToastMaker.makeText(mContext, R.string.settings_site_change_success, Toast.LENGTH_SHORT);
            // On success, mContext must be a MarketSiteSettingActivity, because it is cast to one
            // to turn the switch off.
            if (MarketApi.changeServerAddress(mContext, mAddressList.get(position))) {
                toast.show(layout, false,true);
                mCurrentAddress = mAddressList.get(position);
                radioButton.setChecked(true);
                ((MarketSiteSettingActivity)mContext).setSwichButton(false);
                // Rebinding all rows is what unchecks the previously current row's radio button.
                notifyDataSetChanged();
            } else {
                ImageView imageView = layout.findViewById(R.id.toast_img);
                TextView textView = layout.findViewById(R.id.toast_text);
                imageView.setImageResource(R.drawable.main_setting_fail);
                textView.setText(R.string.settings_site_change_fail);
                toast.show(layout, false,true);
            }
        }
    }
}
