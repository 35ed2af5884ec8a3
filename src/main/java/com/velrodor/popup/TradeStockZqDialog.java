/*
 * Shows a popup that cannot be cancelled, with the xgsg and zghs results in two separate
 * RecyclerViews, each inside its own parent layout within a scroll view. setData and
 * setReminderKey are to be called before the first show. onCreate inflates the layout, initViews
 * binds views and adapters, and updateView picks one of four visibility states from which lists
 * are empty. onClick handles every button by view id and chooses a route from the same list state
 * and accountType, then closes the dialog.
 */
package com.velrodor.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.widget.UPStateTextView;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.home.cache.HomeDbManager;
import com.velrodor.sdk.trade.data.UPTradeXgsgZqcxRsp;
import com.velrodor.sdk.trade.data.UPTradeZghsZqcxRsp;
import com.velrodor.trade.dialog.adapter.TradesStockZqtxListAdapter;
import com.velrodor.trade.dialog.adapter.TradesStockZqtxListAdapter.StockZqtxItem;
import com.velrodor.trade.util.CollectionUtils;

import datong.fennovik.android.phone.R;

import java.util.ArrayList;
import java.util.List;

public class TradeStockZqDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private LinearLayout xgsgParentLayout;
    private LinearLayout xzsgParentLayout;
    private UPStateTextView confirmBtn;
    private UPStateTextView xgConfirmBtn;
    private UPStateTextView xzConfirmBtn;
    /**
     * Shown only in the state where both sections are visible.
     */
    private View reminderDivider;
    /**
     * Stored with the current time when the no-reminder button is tapped; it keeps its initial
     * value unless setReminderKey runs first.
     */
    private String reminderKey = "";
    /**
     * Each adapter feeds one RecyclerView: xgAdapter gets the xgsg rows and xzAdapter the zghs
     * rows.
     */
    private TradesStockZqtxListAdapter xgAdapter;
    private TradesStockZqtxListAdapter xzAdapter;
    private ArrayList<UPTradeXgsgZqcxRsp.CxlbBean> xgsgList;
    /**
     * Both lists are kept as passed to setData and read again in updateView and onClick, so which
     * one is empty decides both the layout and the confirm route.
     */
    private ArrayList<UPTradeZghsZqcxRsp.CxlbBean> zghsList;
    private NestedScrollView scrollView;
    /**
     * Compared with "rzrq" by calling equals on this value, so it must be non-null once an xgsg
     * route is chosen; any other value picks "/ptjy/xgsg/cx".
     */
    private String accountType;

    public TradeStockZqDialog(Context context,String accountType) {
        super(context, R.style.customDialogStyle);
        this.context = context;
        this.accountType = accountType;
        // With cancelling turned off, a touch outside the dialog does not close it; only the
        // buttons or the back key dismiss it.
        setCancelable(false);
    }

    private void updateView() {
        // The scroll view and shared confirm start visible each time; only the empty branch hides
        // the scroll view, and only the both-lists branch hides the confirm.
        scrollView.setVisibility(View.VISIBLE);
        confirmBtn.setVisibility(View.VISIBLE);
        if (!CollectionUtils.isEmpty(xgsgList) && !CollectionUtils.isEmpty(zghsList)) {
            // both sections shown, each with its own confirm button instead of the shared one
            List<StockZqtxItem> xgsgItemList = buildXgsgItems(xgsgList);
            List<StockZqtxItem> zghsItemList = buildZghsItems(zghsList);
            // setShowView(true) goes to both adapters only here; the single-list branches pass
            // false to both.
            xgAdapter.setShowView(true);
            xzAdapter.setShowView(true);
            xgAdapter.setData(xgsgItemList);
            xzAdapter.setData(zghsItemList);

            xgsgParentLayout.setVisibility(View.VISIBLE);
            xzsgParentLayout.setVisibility(View.VISIBLE);
            // Each section gets its own button that routes to its page, so the shared confirm,
            // which routes only when exactly one list has entries, is hidden.
            xgConfirmBtn.setVisibility(View.VISIBLE);
            xzConfirmBtn.setVisibility(View.VISIBLE);
            confirmBtn.setVisibility(View.GONE);
            reminderDivider.setVisibility(View.VISIBLE);
        } else if (!CollectionUtils.isEmpty(xgsgList) && CollectionUtils.isEmpty(zghsList)) {
            List<StockZqtxItem> xgsgItemList = buildXgsgItems(xgsgList);
            xgAdapter.setShowView(false);
            xzAdapter.setShowView(false);
            // Only xgAdapter receives rows here; xzAdapter keeps whatever it held, but its parent
            // layout is hidden.
            xgAdapter.setData(xgsgItemList);
            xgsgParentLayout.setVisibility(View.VISIBLE);
            xzsgParentLayout.setVisibility(View.GONE);
            xgConfirmBtn.setVisibility(View.GONE);
            xzConfirmBtn.setVisibility(View.GONE);
            confirmBtn.setVisibility(View.VISIBLE);
            reminderDivider.setVisibility(View.GONE);
        } else if (CollectionUtils.isEmpty(xgsgList) && !CollectionUtils.isEmpty(zghsList)) {
            List<StockZqtxItem> zghsItemList = buildZghsItems(zghsList);
            xgAdapter.setShowView(false);
            xzAdapter.setShowView(false);
            // Only xzAdapter receives rows here; the xgsg parent layout is hidden, so xgAdapter's
            // contents are not shown.
            xzAdapter.setData(zghsItemList);
            xgsgParentLayout.setVisibility(View.GONE);
            xzsgParentLayout.setVisibility(View.VISIBLE);
            xgConfirmBtn.setVisibility(View.GONE);
            xzConfirmBtn.setVisibility(View.GONE);
            confirmBtn.setVisibility(View.VISIBLE);
            reminderDivider.setVisibility(View.GONE);
        }  else {
            // With nothing to list, the whole scroll view is hidden, and the shared confirm only
            // closes the dialog.
            xgsgParentLayout.setVisibility(View.GONE);
            xzsgParentLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            xgConfirmBtn.setVisibility(View.GONE);
            xzConfirmBtn.setVisibility(View.GONE);
            confirmBtn.setVisibility(View.VISIBLE);
            reminderDivider.setVisibility(View.GONE);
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
            // Opens a page only when exactly one list has entries; with both empty the tap just
            // closes, and with both present this button is hidden.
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
            // This button is visible only in the both-lists state; the route still depends on
            // accountType.
            if (accountType.equals("rzrq")) {
                LoginHelper.navigate(view.getContext(), "/rzrq/xgsg/cx");
            } else {
                LoginHelper.navigate(view.getContext(), "/ptjy/xgsg/cx");
            }
            dismiss();
        } else if(view.getId() == R.id.up_trade_xz_confirm_btn){
            // Always opens "/ptjy/xzsg/zqcx", whatever accountType holds.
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
        // before updateView, which uses every view field it assigns.
        setContentView(R.layout.up_trade_stock_zq_list_dialog_layout);
        initViews();
        updateView();
    }

    private void initViews() {
        ImageView closeImg = findViewById(R.id.up_trade_sg_dialog_close_img);
        xgsgParentLayout = findViewById(R.id.up_trade_jrxgsg_parent_layout);
        xzsgParentLayout = findViewById(R.id.up_trade_jrxzsg_parent_layout);
        reminderDivider = findViewById(R.id.up_trade_stock_reminder_divider);
        TextView noReminderBtn = findViewById(R.id.up_trade_dialog_no_reminder_btn);
        scrollView = findViewById(R.id.up_trade_scrollview);
        xgConfirmBtn = findViewById(R.id.up_trade_xg_confirm_btn);
        xzConfirmBtn = findViewById(R.id.up_trade_xz_confirm_btn);
        confirmBtn = findViewById(R.id.up_base_ui_confirm);
        RecyclerView xgRecyclerView = findViewById(R.id.up_trade_xg_list_view);
        // Each RecyclerView gets its own layout manager and adapter instance, so the two sections
        // scroll and update independently.
        xgRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        xgAdapter = new TradesStockZqtxListAdapter(context);
        xgRecyclerView.setAdapter(xgAdapter);

        RecyclerView xzRecyclerView = findViewById(R.id.up_trade_xz_list_view);
        xzRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        xzAdapter = new TradesStockZqtxListAdapter(context);
        xzRecyclerView.setAdapter(xzAdapter);

        // All five controls share onClick, which tells them apart by view id.
        xgConfirmBtn.setOnClickListener(this);
        xzConfirmBtn.setOnClickListener(this);
        closeImg.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        noReminderBtn.setOnClickListener(this);
    }

    /**
     * Turns each non-null bean into a row with zqdm as code and zqmc as name, in input order; null
     * beans are dropped, so [a, null, b] gives two rows, and an empty list gives an empty result.
     */
    private List<StockZqtxItem> buildZghsItems(ArrayList<UPTradeZghsZqcxRsp.CxlbBean> zghsList) {
        List<StockZqtxItem>  itemList = new ArrayList<>();
        if (CollectionUtils.isEmpty(zghsList)) {
            return itemList;
        }
        for (UPTradeZghsZqcxRsp.CxlbBean zq : zghsList) {
            if (zq != null) {
                StockZqtxItem Item = new StockZqtxItem();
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
     * Same conversion for xgsg beans; the result goes to xgAdapter, which is shown whenever the
     * xgsg list has entries.
     */
    private List<StockZqtxItem> buildXgsgItems(ArrayList<UPTradeXgsgZqcxRsp.CxlbBean> list) {
        List<StockZqtxItem>  itemList = new ArrayList<>();
        if (CollectionUtils.isEmpty(list)) {
            return itemList;
        }
        for (UPTradeXgsgZqcxRsp.CxlbBean xg : list) {
            if (xg != null) {
                StockZqtxItem Item = new StockZqtxItem();
                Item.code = xg.zqdm;;
                Item.name = xg.zqmc;
                long sl = xg.zqsl;
                itemList.add( Item);
            }
        }
        return itemList;
    }

}
