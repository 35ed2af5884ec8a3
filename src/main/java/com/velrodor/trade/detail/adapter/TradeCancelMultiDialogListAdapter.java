/*
 * Binds a list of CxlbBean entries into read-only rows for a multi-order cancel confirmation, each
 * field showing a label string from resources followed by the bean's value. setData replaces the
 * list and the credit flag together and rebinds everything; rows have no click handling.
 */
package com.velrodor.trade.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.sdk.trade.data.UPTradeKcdwtcxRsp.CxlbBean;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.ViewIds;

import java.util.List;

/**
 * 多条委托撤单确认列表的Adapter
 */
public class TradeCancelMultiDialogListAdapter extends RecyclerView.Adapter<TradeCancelMultiDialogListAdapter.ViewHolder> {
    private Context mContext;
    private List<CxlbBean> mCancelList;
    private boolean mIsCredit;

    public TradeCancelMultiDialogListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mCancelList == null ? 0 : mCancelList.size();
    }

    /**
     * The list is kept as given, not copied, so later changes by the caller show after the next
     * rebind.
     */
    public void setData(List<CxlbBean> list, boolean isCredit) {
        mCancelList = list;
        mIsCredit = isCredit;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CxlbBean data = mCancelList.get(position);

        holder.stockNameView.setText(String.format("%s %s", data.zqmc, data.zqdm));
        // The direction value prefers ywmc, then mmlbsm, then "--", whatever the credit flag
        // holds.
        holder.directionView.setText(String.format("%s %s", mContext.getString(TradeStringRes.up_trade_cancel_entrust_category), TextUtils.isEmpty(data.ywmc) ? TextUtils.isEmpty(data.mmlbsm) ? "--" : data.mmlbsm : data.ywmc));
        // Each field is built as "label value", with "--" shown in place of an empty value.
        holder.statusView.setText(String.format("%s %s", mContext.getString(TradeStringRes.up_trade_cancel_entrust_status), TextUtils.isEmpty(data.wtztsm) ? "--" : data.wtztsm));
        holder.entrustPriceView.setText(String.format("%s %s", mContext.getString(TradeStringRes.up_trade_cancel_entrust_price), TextUtils.isEmpty(data.wtjg) ? "--" : data.wtjg));
        // Here wtsl is shown as the raw string, without the TradeFormat step the selectable list
        // applies.
        holder.entrustCountView.setText(String.format("%s %s", mContext.getString(TradeStringRes.up_trade_cancel_entrust_count), !TextUtils.isEmpty(data.wtsl) ? data.wtsl : "--"));
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent and attachToRoot false so the RecyclerView adds the row itself
        // while the parent's layout params still apply.
        View v = LayoutInflater.from(mContext).inflate(TradeLayoutRes.up_trade_cancel_multi_dialog_list_item_view, parent, false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView stockNameView;
        TextView directionView;
        TextView statusView;
        TextView entrustPriceView;
        TextView entrustCountView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            stockNameView = itemView.findViewById(ViewIds.up_trade_cancel_item_stock_name);
            directionView = itemView.findViewById(ViewIds.up_trade_cancel_item_direction);
            statusView = itemView.findViewById(ViewIds.up_trade_cancel_item_status);
            entrustPriceView = itemView.findViewById(ViewIds.up_trade_cancel_item_entrust_price);
            entrustCountView = itemView.findViewById(ViewIds.up_trade_cancel_item_entrust_count);
        }
    }
}
