/*
 * Shows stock rows from a query response list, each with name, market name and code, and remembers
 * the last tapped position. setData replaces the list and redraws it. Each bind stores the row's
 * position in its holder and marks the row selected when that position equals mCurrentSelect. A
 * tap sets mCurrentSelect to the holder's stored position and passes that list entry to
 * StockSelectListener. The selected state shows only on rows bound after the tap.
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

import com.velrodor.sdk.trade.data.UPTradeZqjyxxcxRsp;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.detail.TradeDetailUtils;

import java.util.List;

/**
 * 交易详情-股票列表弹窗-股票列表
 *
 */
public class TradeDetailStockListDialogListAdapter extends RecyclerView.Adapter<TradeDetailStockListDialogListAdapter.ViewHolder> {

    private List<UPTradeZqjyxxcxRsp.CxlbBean> mCxlbList;
    /**
     * -1 means no row has been chosen; the value is compared only with bind positions.
     */
    private int mCurrentSelect = -1;
    private final Context mContext;


    private StockSelectListener onItemClickListener;

    public TradeDetailStockListDialogListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mCxlbList == null ? 0 : mCxlbList.size();
    }

    public void setData(List<UPTradeZqjyxxcxRsp.CxlbBean> list) {
        mCxlbList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(StockSelectListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UPTradeZqjyxxcxRsp.CxlbBean item = mCxlbList.get(position);
        // For a null entry the row keeps its previous text and its previous stored position.
        if (item == null) {
            return;
        }
        // Stored so that onClick can find the entry. It is the position at bind time and does not
        // change if items move without a rebind.
        holder.position = position;
        // An empty code or name shows "--". The market name comes from TradeDetailUtils, looked up
        // by the item's jysdm.
        String zqdm = TextUtils.isEmpty(item.zqdm) ? "--" :  item.zqdm;
        String zqmc = TextUtils.isEmpty(item.zqmc) ? "--" :  item.zqmc;
        String jysdmName = TradeDetailUtils.getMarketName(mContext,item.jysdm);

        holder.stockNameView.setText(zqmc);
        holder.stockTypeView.setText(jysdmName);
        holder.stockCodeView.setText(zqdm);
        // The selected flag drives how the row looks through its layout, and it is refreshed only
        // when the row is rebound.
        holder.itemView.setSelected(mCurrentSelect == position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(TradeLayoutRes.up_trade_detail_stock_dialog_list_item_view, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView stockNameView;
        TextView stockTypeView;
        TextView stockCodeView;
        int position;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            stockNameView = itemView.findViewById(ViewIds.up_trade_item_stock_name);
            stockTypeView = itemView.findViewById(ViewIds.up_trade_item_stock_type);
            stockCodeView = itemView.findViewById(ViewIds.up_trade_item_stock_code);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The selection is recorded before the callback runs, so a rebind started from the
            // listener already sees it.
            mCurrentSelect = position;
            if (onItemClickListener != null) {
                onItemClickListener.onStockSelected(mCxlbList.get(position));
            }
        }
    }

    public interface StockSelectListener{
        void onStockSelected(UPTradeZqjyxxcxRsp.CxlbBean bean);
    }
}
