/*
 * Passes the context and the stock unchanged to NewGroupDialog and adds no behavior of its own.
 */
package com.velrodor.market.view;

import android.content.Context;

import com.velrodor.market.api.MarketData;

/**
 * 个股详情页新建自选分组并把该股加入分组的弹框
 */
public class UPMarketNewOptGroupDialog extends NewGroupDialog {
    public UPMarketNewOptGroupDialog(Context context, MarketData stock) {
        super(context, stock);
    }
}
