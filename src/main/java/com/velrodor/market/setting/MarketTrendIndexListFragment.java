/*
 * Base class for the indicator list screens. onStop runs the superclass stop and then the
 * subclass's saveSettings. sendSettingChangedBroadcast announces a change through a local
 * broadcast with a fixed action string.
 */
package com.velrodor.market.setting;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.market.MarketBaseFragment;

/**
 * 指标列表Fragment的基类，停止时保存设置
 */
public abstract class MarketTrendIndexListFragment extends MarketBaseFragment{

    @Override
    public void onStop() {
        super.onStop();
        saveSettings();
    }

    protected abstract void saveSettings();

    public void sendSettingChangedBroadcast() {
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("ACTION_INDEX_SETTING_CHANGED"));
    }
}
