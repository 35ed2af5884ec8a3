/*
 * Shows a popup that cannot be cancelled, listing the xgsg and zghs query results together in one
 * RecyclerView, and lets the user open a query page, close the popup or silence it. The caller
 * passes both lists through setData, and a key through setReminderKey, before the first show.
 * onCreate then binds views in initViews and fills rows in updateView, which picks one of four
 * layouts from which lists are empty. Button taps go to onClick and taps on flagged rows go to the
 * adapter listener, and both choose a route from the same list state and accountType.
 */
package com.velrodor.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.widget.UPStateTextView;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.home.cache.HomeDbManager;
import com.velrodor.sdk.trade.data.UPTradeXgsgZqcxRsp;
import com.velrodor.sdk.trade.data.UPTradeZghsZqcxRsp;
import com.velrodor.trade.dialog.adapter.TradesNewStockZqtxListAdapter;
import com.velrodor.trade.dialog.adapter.TradesNewStockZqtxListAdapter.NewStockZqtxItem;
import com.velrodor.trade.util.CollectionUtils;

import datong.fennovik.android.phone.R;

import java.util.ArrayList;
import java.util.List;

public class TradeNewStockZqDialog extends Dialog implements View.OnClickListener{
    private final Context context;
    private UPStateTextView confirmBtn;
    /**
     * Stored with the current time when the no-reminder button is tapped; it keeps its initial
     * value unless setReminderKey runs first.
     */
    private String reminderKey = "";
    private TradesNewStockZqtxListAdapter adapter;
    /**
     * Both lists are kept as passed to setData and read again in updateView and onClick, so which
     * of them is empty decides both the layout and the route a confirm tap takes.
     */
    private ArrayList<UPTradeXgsgZqcxRsp.CxlbBean> xgsgList;
    private ArrayList<UPTradeZghsZqcxRsp.CxlbBean> zghsList;
    /**
     * Compared with "rzrq" by calling equals on this value, so it must be non-null once an xgsg
     * route is chosen; any other value picks the "/ptjy/xgsg/cx" route.
     */
    private String accountType;
    public TradeNewStockZqDialog(Context context, String accountType) {
        super(context, R.style.customDialogStyle);
        this.context = context;
        this.accountType = accountType;
        // With cancelling turned off, a touch outside the dialog does not close it, so only the
        // buttons, flagged rows or the back key dismiss it.
        setCancelable(false);
    }
    @Override
    public void onBackPressed() {
        // The base call does not close a non-cancelable dialog, so the explicit dismiss is what
        // lets the back key close it.
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.up_base_ui_confirm) {
            // The shared confirm button opens a page only when exactly one list has entries; when
            // both are empty it just closes, and when both have entries updateView has hidden it.
            if (!CollectionUtils.isEmpty(xgsgList) && CollectionUtils.isEmpty(zghsList)) {
                if (accountType.equals("rzrq")) {
                    LoginHelper.navigate(view.getContext(), "/rzrq/xgsg/cx");
                } else {
                    LoginHelper.navigate(view.getContext(), "/ptjy/xgsg/cx");
                }
            }else if (CollectionUtils.isEmpty(xgsgList) && !CollectionUtils.isEmpty(zghsList)) {
                LoginHelper.navigate(view.getContext(), "/ptjy/xzsg/zqcx");
            }
            dismiss();
        } else if(view.getId() == R.id.up_trade_sg_dialog_close_img){
            dismiss();
        } else if (view.getId() == R.id.up_trade_xg_confirm_btn) {
            if (accountType.equals("rzrq")) {
                LoginHelper.navigate(view.getContext(), "/rzrq/xgsg/cx");
            } else {
                LoginHelper.navigate(view.getContext(), "/ptjy/xgsg/cx");
            }
            dismiss();
        } else if(view.getId() == R.id.up_trade_xz_confirm_btn){
            LoginHelper.navigate(view.getContext(), "/ptjy/xzsg/zqcx");
            dismiss();
        } else if(view.getId() == R.id.up_trade_dialog_no_reminder_btn){
            // Saves the reminder key with the tap time in epoch milliseconds through
            // HomeDbManager, then closes.
            HomeDbManager.getInstance(context).saveStockWin(this.reminderKey, System.currentTimeMillis());
            dismiss();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views, and initViews must run
        // before updateView, which uses confirmBtn and adapter.
        setContentView(R.layout.up_trade_new_stock_zq_list_dialog_layout);
        initViews();
        updateView();
    }

    private void updateView() {
            confirmBtn.setVisibility(View.VISIBLE);
         if (!CollectionUtils.isEmpty(xgsgList) && !CollectionUtils.isEmpty(zghsList)) {
            // both lists present: the first item of each section carries its own detail button
            List<NewStockZqtxItem> xgsgItemList = buildXgsgItems(xgsgList);
            // With three xgsg and two zghs entries, itemList holds five rows, and rows 0 and 3 get
            // the detail button with extra 1 and 2, which the row listener in initViews uses to
            // choose a route. The fresh item keeps get(0) from running on an empty result.
            NewStockZqtxItem xgItemList = xgsgItemList.isEmpty() ? new NewStockZqtxItem() : xgsgItemList.get(0);
            xgItemList.showDetailButton = true;
            xgItemList.extra=1;

            List<NewStockZqtxItem> zghsItemList = buildZghsItems(zghsList);
            NewStockZqtxItem zghsItemData = zghsItemList.isEmpty() ? new NewStockZqtxItem() : zghsItemList.get(0);
                zghsItemData.showDetailButton = true;
                // showDivider is set only on this first zghs row, the row that directly follows
                // the last xgsg row.
                zghsItemData.showDivider = true;
                zghsItemData.extra=2;
            List<NewStockZqtxItem> itemList = new ArrayList<>();
                itemList.addAll(xgsgItemList);
                itemList.addAll(zghsItemList);
                // setShowView(true) is passed only in this branch; the single-list branches pass
                // false.
                adapter.setShowView(true);
                adapter.setData(itemList);
                // With the shared confirm button hidden, the flagged rows are the only way to open
                // a query page from this layout.
                confirmBtn.setVisibility(View.GONE);
        }else if (!CollectionUtils.isEmpty(xgsgList) && CollectionUtils.isEmpty(zghsList)) {
                List<NewStockZqtxItem> xgsgItemList = buildXgsgItems(xgsgList);
                adapter.setShowView(false);
                adapter.setData(xgsgItemList);
                confirmBtn.setVisibility(View.VISIBLE);
        }else if (CollectionUtils.isEmpty(xgsgList) && !CollectionUtils.isEmpty(zghsList)) {
                List<NewStockZqtxItem> zghsItemData = buildZghsItems(zghsList);
                adapter.setShowView(false);
                adapter.setData(zghsItemData);
            confirmBtn.setVisibility(View.VISIBLE);
        }else {
            // With both lists empty the adapter gets no data, and confirm only closes the dialog.
            confirmBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only stores the references; updateView runs only from onCreate, so lists passed after the
     * first show do not change what is displayed.
     */
    public void setData(ArrayList<UPTradeXgsgZqcxRsp.CxlbBean> xgsgList, ArrayList<UPTradeZghsZqcxRsp.CxlbBean> zghsList) {
        this.xgsgList = xgsgList;
        this.zghsList = zghsList;
    }
    private void initViews() {
        ImageView closeImg = findViewById(R.id.up_trade_sg_dialog_close_img);
        TextView noReminderBtn = findViewById(R.id.up_trade_dialog_no_reminder_btn);
        confirmBtn = findViewById(R.id.up_base_ui_confirm);
        RecyclerView recyclerView = findViewById(R.id.up_trade_zq_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TradesNewStockZqtxListAdapter(context);
        adapter.setOnItemClickListener(
            new TradesNewStockZqtxListAdapter.NewStockZqtxClickListener() {
                @Override
                public void onItemClick(NewStockZqtxItem item) {
                    // Only rows with extra 1 or 2 open a route and close the dialog; any other
                    // value leaves the dialog open.
                    if (item == null) {
                        return;
                    }
                    // extra 1: new stock subscription section, extra 2: new bond subscription section
                    if(item.extra == 1){
                        if (accountType.equals("rzrq")) {
                            LoginHelper.navigate(context, "/rzrq/xgsg/cx");
                        } else {
                            LoginHelper.navigate(context, "/ptjy/xgsg/cx");
                        }
                        dismiss();
                    }else if (item.extra == 2){
                        LoginHelper.navigate(context, "/ptjy/xzsg/zqcx");
                        dismiss();
                    }
                }
            });
        recyclerView.setAdapter(adapter);

        // Only these three views get this click listener; row taps are handled by the adapter
        // listener above.
        closeImg.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        noReminderBtn.setOnClickListener(this);
    }

    /**
     * Turns each non-null bean into a row with zqdm as code and zqmc as name, in input order; null
     * beans are dropped, so [a, null, b] gives two rows, and an empty list gives an empty result.
     */
    private List<NewStockZqtxItem> buildZghsItems(ArrayList<UPTradeZghsZqcxRsp.CxlbBean> zghsList) {
        List<NewStockZqtxItem>  itemList = new ArrayList<>();
        if (CollectionUtils.isEmpty(zghsList)) {
            return itemList;
        }
        for (UPTradeZghsZqcxRsp.CxlbBean zq : zghsList) {
            if (zq != null) {
                NewStockZqtxItem Item = new NewStockZqtxItem();
                Item.code = zq.zqdm;;
                Item.name = zq.zqmc;
                long sl = zq.zqsl;
                itemList.add( Item);
            }
        }
        return itemList;
    }


    public void setReminderKey(String key) {
        this.reminderKey = key;
    }

    /**
     * Same conversion for xgsg beans; updateView flags index 0 of the result, so a dropped null
     * bean shifts which bean that first row comes from.
     */
    private List<NewStockZqtxItem> buildXgsgItems(ArrayList<UPTradeXgsgZqcxRsp.CxlbBean> list) {
        List<NewStockZqtxItem>  itemList = new ArrayList<>();
        if (CollectionUtils.isEmpty(list)) {
            return itemList;
        }
        for (UPTradeXgsgZqcxRsp.CxlbBean xg : list) {
            if (xg != null) {
                NewStockZqtxItem Item = new NewStockZqtxItem();
                Item.code = xg.zqdm;;
                Item.name = xg.zqmc;
                long sl = xg.zqsl;


                itemList.add( Item);
            }
        }
        return itemList;
    }
}
