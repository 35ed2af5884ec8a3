/*
 * Shows the market sites in a list and lets the user choose one by hand or switch to automatic
 * choice. onCreate reads the manually set address for level2Type 0 and sets the switch on only
 * when there is none. It then starts an AddressTester, whose onAllAddressesTested callback fills
 * the adapter. Turning the switch on clears the stored address and removes the adapter's current
 * selection. onDestroy calls setEnabled(false) on the tester.
 */
package com.velrodor.settings;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.market.address.AddressCache;
import com.velrodor.market.address.AddressTester;
import com.velrodor.market.model.ServerAddress;
import com.velrodor.settings.adapter.MarketSiteAdapter;

import datong.fennovik.android.phone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情站点：测速后列出站点，可手动指定，或打开开关自动选择
 */
public class MarketSiteSettingActivity extends UPBaseActivity implements AddressTester.AddressTesterListener, CompoundButton.OnCheckedChangeListener {
    private MarketSiteAdapter mAdapter;
    private Switch mAutoSwitch;
    private AddressTester mTester;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_site_activity);
        ((TextView) findViewById(R.id.settings_title_view)).setText(R.string.settings_market_site);
        // 手动指定过的站点（level2Type 0）
        ServerAddress current = AddressCache.getSettingAddress(this, 0);
        mAutoSwitch = findViewById(R.id.settings_site_auto_switch);
        // Runs before the listener is set, and setSwichButton reattaches it only after setChecked,
        // so this initial state never reaches onCheckedChanged.
        setSwichButton(current == null);
        RecyclerView listView = findViewById(R.id.settings_site_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty and is filled only when the tester reports all addresses.
        mAdapter = new MarketSiteAdapter(this, new ArrayList<ServerAddress>(), current);
        listView.setAdapter(mAdapter);
        // The tester gets the application context, so it holds no reference to this activity.
        mTester = new AddressTester(getApplicationContext(), this);
        mTester.startTest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // setEnabled(false) is called after super.onDestroy, once the activity is being destroyed,
        // which is also when isFinishing in onAllAddressesTested returns true.
        mTester.setEnabled(false);
    }

    /**
     * 设置自动选择开关，不触发切换
     */
    public void setSwichButton(boolean checked) {
        // Taking the listener off first keeps this programmatic change from clearing the stored
        // address in onCheckedChanged.
        mAutoSwitch.setOnCheckedChangeListener(null);
        mAutoSwitch.setChecked(checked);
        mAutoSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 打开开关即取消手动指定的站点
        if (isChecked) {
            AddressCache.clearSettingAddress(this, 0);
            mAdapter.setCurrentAddress(null);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAddressTested(ServerAddress address) {
    }

    @Override
    public void onAllAddressesTested(List<ServerAddress> addresses) {
        // A null list or a finishing activity leaves the adapter unchanged.
        if (!isFinishing() && addresses != null) {
            mAdapter.setAddressList(addresses);
        }
    }
}
