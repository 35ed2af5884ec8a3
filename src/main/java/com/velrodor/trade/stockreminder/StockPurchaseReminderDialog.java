/*
 * Lists today's new stocks and convertible bonds in a dialog, lets the user open the matching
 * subscription page, and records when the dialog was shown. The caller passes both lists with
 * setReminderItems and then shows the dialog. onCreate merges the lists into one list for
 * TradesStockZqtxListAdapter. onClick chooses the route from the stock list and loginType, then
 * closes the dialog.
 */
package com.velrodor.trade.stockreminder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.setting.LoginHelper;
import com.velrodor.sdk.trade.data.UPTradeXgsgDrxglbcxRsp;
import com.velrodor.sdk.trade.data.UPTradeZghsDrkzzlbcxRsp;
import com.velrodor.trade.dialog.adapter.TradesStockZqtxListAdapter;
import com.velrodor.trade.dialog.adapter.TradesStockZqtxListAdapter.StockZqtxItem;
import com.velrodor.trade.util.TradePreferences;

import datong.fennovik.android.phone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 新股新债申购提醒：列出今日可申购的新股与可转债，每天提醒一次
 */
public class StockPurchaseReminderDialog extends Dialog implements View.OnClickListener {

    /**
     * Only the value rzrq changes the route; any other value, including null, opens the ptjy page.
     */
    private final String loginType;
    private ArrayList<UPTradeXgsgDrxglbcxRsp.CxlbBean> xgList;
    private ArrayList<UPTradeZghsDrkzzlbcxRsp.CxlbBean> kzzList;

    public StockPurchaseReminderDialog(Context context, String loginType) {
        super(context, R.style.customDialogStyle);
        this.loginType = loginType;
    }

    /**
     * Must be called before the dialog is first shown, because the visible list is built once in
     * onCreate. A later call only changes which route confirm picks.
     */
    public void setReminderItems(ArrayList<UPTradeXgsgDrxglbcxRsp.CxlbBean> xgList, ArrayList<UPTradeZghsDrkzzlbcxRsp.CxlbBean> kzzList) {
        this.xgList = xgList;
        this.kzzList = kzzList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_trade_stock_purchase_reminder_dialog);
        // New stocks come first, then bonds. A null list is skipped, so two null lists give an
        // empty dialog.
        List<StockZqtxItem> items = new ArrayList<>();
        if (xgList != null) {
            for (UPTradeXgsgDrxglbcxRsp.CxlbBean bean : xgList) {
                items.add(item(bean.sgdm, bean.sgdmmc));
            }
        }
        if (kzzList != null) {
            for (UPTradeZghsDrkzzlbcxRsp.CxlbBean bean : kzzList) {
                items.add(item(bean.sgdm, bean.sgdmmc));
            }
        }
        RecyclerView listView = findViewById(R.id.up_trade_zq_list_view);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        TradesStockZqtxListAdapter adapter = new TradesStockZqtxListAdapter(getContext());
        // Dividers are drawn between all rows of the merged list, including between the last stock
        // and the first bond.
        adapter.setShowView(true);
        listView.setAdapter(adapter);
        adapter.setData(items);
        findViewById(R.id.up_base_ui_confirm).setOnClickListener(this);
        findViewById(R.id.up_trade_sg_dialog_close_img).setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // 记录提醒时间，当天不再查询
        TradePreferences.putPreference(getContext(), "DATA_TRADE", "SHOW_NEWSTOCK_TIME_STAMP", String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_base_ui_confirm) {
            // 有新股时去新股申购，否则去新债申购
            if (xgList != null && !xgList.isEmpty()) {
                LoginHelper.navigate(getContext(), "rzrq".equals(loginType) ? "/rzrq/xgsg" : "/ptjy/xgsg");
            } else {
                LoginHelper.navigate(getContext(), "/ptjy/xzsg");
            }
        }
        // Both the confirm button and the close icon dismiss the dialog; confirm navigates first.
        dismiss();
    }

    private static StockZqtxItem item(String code, String name) {
        StockZqtxItem item = new StockZqtxItem();
        item.code = code;
        item.name = name;
        return item;
    }
}
