/*
 * Shows the trade long-link sites and lets the user pick one by hand or switch to automatic
 * choice. onCreate reads the specified long-type address and sets the switch on only when none is
 * stored. The adapter receives the full address list and marks either the specified address or,
 * when there is none, the one TradeApi.getAddress returns. Turning the switch on calls
 * TradeApi.saveAddressList with null and shows the address TradeApi now reports as current.
 */
package com.velrodor.settings;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.sdk.trade.internal.address.AddressStore;
import com.velrodor.sdk.trade.internal.address.UPTradeAddress;
import com.velrodor.settings.adapter.TradeSiteAdapter;
import com.velrodor.trade.api.TradeApi;

import datong.fennovik.android.phone.R;

/**
 * 交易站点：列出长链接站点，可手动指定，或打开开关自动选择
 */
public class TradeSiteSettingActivity extends UPBaseActivity implements CompoundButton.OnCheckedChangeListener {
    private TradeSiteAdapter mAdapter;
    private Switch mAutoSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_site_activity);
        ((TextView) findViewById(R.id.settings_title_view)).setText(R.string.settings_trade_site);
        UPTradeAddress specified = AddressStore.getSpecifiedAddress(this, UPTradeAddress.ADDRESS_TYPE_LONG);
        mAutoSwitch = findViewById(R.id.settings_site_auto_switch);
        // Set before the listener is attached, so this initial state never runs onCheckedChanged.
        setSwitchButton(specified == null);
        RecyclerView listView = findViewById(R.id.settings_site_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // Automatic mode still highlights a row, taken from TradeApi.getAddress.
        mAdapter = new TradeSiteAdapter(this, TradeApi.getAddressList(this), specified != null ? specified : TradeApi.getAddress(this));
        listView.setAdapter(mAdapter);
    }

    /**
     * 设置自动选择开关，不触发切换
     */
    public void setSwitchButton(boolean checked) {
        // Without removing the listener, setChecked would call onCheckedChanged and pass null to
        // saveAddressList.
        mAutoSwitch.setOnCheckedChangeListener(null);
        mAutoSwitch.setChecked(checked);
        mAutoSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 打开开关即取消手动指定的站点
        if (isChecked) {
            TradeApi.saveAddressList(this, null);
            // The current address is read again after the save, so the highlight follows whatever
            // TradeApi now returns.
            mAdapter.setCurrentAddress(TradeApi.getAddress(this));
            mAdapter.notifyDataSetChanged();
        }
    }
}
