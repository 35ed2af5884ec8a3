/*
 * Shows a list of CxlbBean orders in a RecyclerView and reports which one the user tapped. setData
 * stores the list and redraws every row. onBindViewHolder fills each row's six text views from its
 * bean, stores the bean as the row view's tag and sets the adapter itself as the row's click
 * listener. onClick reads that tag back and hands the bean to the OnItemClickListener given at
 * construction.
 */
package com.velrodor.trade.fast.adapter;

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
import com.velrodor.trade.ViewIds;

import java.util.List;

/**
 * 交易页面快速交易撤单列表的数据适配器类
 *
 */
public class TradeFastCancelListAdapter extends RecyclerView.Adapter<TradeFastCancelListAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Holds the list passed to setData as is; it stays null until then, and getItemCount reports
     * that as zero rows.
     */
    private List<CxlbBean> mDataList;

    private OnItemClickListener mCallback;
    private Context mContext;

    /**
     * 构造方法
     *
     * @param context  Context
     * @param callback {@link OnItemClickListener}
     */
    public TradeFastCancelListAdapter(Context context, OnItemClickListener callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself, while the
        // parent still supplies the layout params.
        View itemView = LayoutInflater.from(mContext).inflate(TradeLayoutRes.up_trade_fast_cancel_list_item_view, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CxlbBean item = mDataList.get(position);
        // Empty or null fields show "--" instead of a blank cell.
        holder.stockNameView.setText(TextUtils.isEmpty(item.zqmc) ? "--" : item.zqmc);
        holder.stockCodeView.setText(TextUtils.isEmpty(item.zqdm) ? "--" : item.zqdm);
        holder.statusView.setText(TextUtils.isEmpty(item.wtztsm) ? "--" : item.wtztsm);
        holder.entrustPriceView.setText(TextUtils.isEmpty(item.wtjg) ? "--" : item.wtjg);
        holder.entrustCountView.setText(TextUtils.isEmpty(item.wtsl) ? "--" : item.wtsl);
        holder.transactionCountView.setText(TextUtils.isEmpty(item.cjsl) ? "--" : item.cjsl);

        // The tag carries the bound bean so one listener serves every row; rebinding a recycled
        // view overwrites it with the new row's bean.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onClick(View v) {
        // Views whose tag is not a bean are skipped, and a click is dropped when no callback was
        // given.
        if (v.getTag() instanceof CxlbBean) {
            CxlbBean bean = (CxlbBean) v.getTag();
            if (mCallback != null) {
                mCallback.onItemClick(bean);
            }
        }
    }

    /**
     * ItemViewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView stockNameView;
        TextView stockCodeView;
        TextView entrustCountView;
        TextView transactionCountView;
        TextView entrustPriceView;
        TextView statusView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            stockNameView = itemView.findViewById(ViewIds.up_trade_cancel_item_stock_name);
            stockCodeView = itemView.findViewById(ViewIds.up_trade_cancel_item_stock_code);
            entrustCountView = itemView.findViewById(ViewIds.up_trade_cancel_item_entrust_count);
            transactionCountView = itemView.findViewById(ViewIds.up_trade_cancel_item_deal_count);
            entrustPriceView = itemView.findViewById(ViewIds.up_trade_cancel_item_entrust_price);
            statusView = itemView.findViewById(ViewIds.up_trade_cancel_item_state);
        }
    }

    /**
     * 设置数据 {@link CxlbBean}
     *
     * @param dataList 数据
     */
    public void setData(List<CxlbBean> dataList) {
        // The list is kept by reference, so later changes made to it show only after another
        // notify call.
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Item点击回调的接口
     */
    public interface OnItemClickListener {
        void onItemClick(CxlbBean bean);
    }
}
