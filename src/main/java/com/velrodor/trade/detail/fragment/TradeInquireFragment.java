/*
 * Lists the query entries offered on the trade detail screen and wires two links below the list.
 * initView picks the credit list or the normal list from mIsCredit and hands it to the adapter. It
 * also renders the subscription tip from an HTML string resource. onClick dispatches on the
 * clicked view's id.
 */
package com.velrodor.trade.detail.fragment;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.trade.detail.adapter.TradeInquireListAdapter;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeStringRes;

import java.util.ArrayList;
import java.util.List;

public class TradeInquireFragment extends TradeBaseFragment implements View.OnClickListener {

    @Override
    public int getFragmentLayoutId() {
        return TradeLayoutRes.up_trade_inquire_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(TradeStringRes.up_trade_detail_title_inquire);
    }

    @Override
    public void initView(View view) {

        TradeInquireListAdapter adapter = new TradeInquireListAdapter(getContext());
        RecyclerView recyclerView = view.findViewById(ViewIds.up_trade_recycler_view);
        // A vertical LinearLayoutManager is needed before the adapter can lay out any rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // mIsCredit is read once here, so the list stays fixed for the life of this view.
        adapter.setItems(mIsCredit ? getCreditItems() : getNormalItems());

        TextView tvSubscription = view.findViewById(ViewIds.up_trade_subscription);
        TextView tvFeedback = view.findViewById(ViewIds.up_trade_feedback);

        // Only these two views get this fragment as click listener, so only their ids reach
        // onClick from this setup.
        tvSubscription.setOnClickListener(this);
        tvFeedback.setOnClickListener(this);

        // Html.fromHtml lets markup inside the string resource render as styled text.
        tvSubscription.setText(Html.fromHtml(getString(TradeStringRes.up_trade_normal_subscription_tips)));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.up_trade_subscription) {
            // The subscription link goes through LoginHelper.navigate with an empty string as its
            // second argument.
            LoginHelper.navigate(getContext(), "");
        } else if (view.getId() == ViewIds.up_trade_feedback) {

        } else if (view.getId() == ViewIds.up_trade_credit_subscription) {
            // 订阅跳转
            ToastMaker.makeText(getContext(), "暂无跳转地址", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Eight entries for margin accounts: the three normal queries plus asset-liability, contract,
     * financing, margin and collateral securities. Each item takes a title, a number and an empty
     * string; funds flow and contract use 2, and the rest use 1.
     */
    private List<TradeInquireListAdapter.InquireItem> getCreditItems() {
        List<TradeInquireListAdapter.InquireItem> items = new ArrayList<>();
        items.add(new TradeInquireListAdapter.InquireItem(getString(TradeStringRes.up_trade_entrust_inquire), 1, ""));
        items.add(new TradeInquireListAdapter.InquireItem(getString(TradeStringRes.up_trade_transaction_inquire), 1, ""));
        items.add(new TradeInquireListAdapter.InquireItem(getString(TradeStringRes.up_trade_funds_flow_inquire), 2, ""));
        items.add(new TradeInquireListAdapter.InquireItem(getString(TradeStringRes.up_trade_asset_liability), 1, ""));

        items.add(new TradeInquireListAdapter.InquireItem(getString(TradeStringRes.up_trade_contract_inquire), 2, ""));
        items.add(new TradeInquireListAdapter.InquireItem(getString(TradeStringRes.up_trade_financing_securities), 1, ""));
        items.add(new TradeInquireListAdapter.InquireItem(getString(TradeStringRes.up_trade_margin_securities), 1, ""));
        items.add(new TradeInquireListAdapter.InquireItem(getString(TradeStringRes.up_trade_collateral_securities), 1, ""));
        return items;
    }

    /**
     * Three entries for normal accounts, each with 1 as its number, including funds flow, which
     * uses 2 in the credit list.
     */
    private List<TradeInquireListAdapter.InquireItem> getNormalItems() {
        List<TradeInquireListAdapter.InquireItem> items = new ArrayList<>();
        items.add(new TradeInquireListAdapter.InquireItem(getString(TradeStringRes.up_trade_entrust_inquire), 1, ""));
        items.add(new TradeInquireListAdapter.InquireItem(getString(TradeStringRes.up_trade_transaction_inquire), 1, ""));
        items.add(new TradeInquireListAdapter.InquireItem(getString(TradeStringRes.up_trade_funds_flow_inquire), 1, ""));
        return items;
    }
}
