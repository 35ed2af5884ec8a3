/*
 * Turns a batch-cancel outcome into a two-part list: every submitted CxlbBean becomes a
 * ResultItem, placed in the failed group when a SblbBean with the same wtxh exists and in the
 * success group otherwise. Adapter positions run through all successes first and then all
 * failures, and the first row of each non-empty group also shows a header with that group's count.
 * Failed rows add a tips line carrying the error message and get failure styling, while success
 * rows hide it. Both groups are rebuilt from scratch on each setData call.
 */
package com.velrodor.trade.detail.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.sdk.trade.data.UPTradeKcdwtcxRsp.CxlbBean;
import com.velrodor.sdk.trade.data.UPTradePlcdRsp.SblbBean;
import com.velrodor.trade.TradeColorRes;
import com.velrodor.trade.TradeDrawableRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 撤单结果列表的Adapter
 */
public class TradeCancelResultDialogListAdapter extends RecyclerView.Adapter<TradeCancelResultDialogListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Successes in the order of the submitted list; these fill the first positions.
     */
    private List<ResultItem> mSuccessList;
    /**
     * Failures, also in submitted order, placed after all successes.
     */
    private List<ResultItem> mFailedList;

    public TradeCancelResultDialogListAdapter(Context context) {
        mContext = context;
        mSuccessList = new ArrayList<>();
        mFailedList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // The row count is just both group sizes added; headers are drawn inside item rows, not as
        // separate rows.
        return mSuccessList.size() + mFailedList.size();
    }

    /**
     * A null or empty cancelList leaves both groups empty; a null or empty failList puts every
     * entry in the success group.
     */
    public void setData(List<CxlbBean> cancelList, List<SblbBean> failList) {
        mSuccessList.clear();
        mFailedList.clear();

        if (cancelList != null && !cancelList.isEmpty()) {
            for (int i = 0; i < cancelList.size(); i++) {
                CxlbBean cancelData = cancelList.get(i);

                boolean inFailList = false;
                SblbBean failData = null;
                if (failList != null && !failList.isEmpty()) {
                    // Linear search for each entry, so the cost grows with the product of the two
                    // list sizes; the first SblbBean whose wtxh matches wins.
                    for (int k = 0; k < failList.size(); k++) {
                        failData = failList.get(k);
                        if (TextUtils.equals(cancelData.wtxh, failData.wtxh)) {
                            inFailList = true;
                            break;
                        }
                    }
                }

                ResultItem item = new ResultItem();
                item.stockName = cancelData.zqmc;
                item.direction = cancelData.mmlbsm;
                // failData is read only when a match was found, so it then holds the matching
                // entry.
                if (inFailList) {
                    item.errorMessage = failData.errmsg;
                    mFailedList.add(item);
                } else {
                    mSuccessList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResultItem data;
        // With 3 successes and 2 failures, positions 0 to 2 read mSuccessList, and positions 3 and
        // 4 read mFailedList at indexes 0 and 1.
        if (position >= mSuccessList.size()) {
            data = mFailedList.get(position - mSuccessList.size());
        } else {
            data = mSuccessList.get(position);
        }

        // A success header appears only at position 0 and only when successes exist; with no
        // successes, position 0 equals mSuccessList.size() and the failure header shows there
        // instead.
        if (position == 0 && !mSuccessList.isEmpty()) {
            holder.titleLayout.setVisibility(View.VISIBLE);
            int successSize = mSuccessList.size();
            String s = mContext.getString(TradeStringRes.up_trade_cancel_success_count, successSize);
            SpannableString spannableString = new SpannableString(s);
            // The color span starts at index 2 and covers as many characters as the count has
            // digits, so for 12 successes indexes 2 and 3 are colored; this relies on the count
            // sitting at index 2 of the formatted string.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, TradeColorRes.up_common_brand_color)), 2, String.valueOf(successSize).length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.titleView.setText(spannableString);
        } else if (position == mSuccessList.size()) {
            holder.titleLayout.setVisibility(View.VISIBLE);
            int failSize = mFailedList.size();
            String s = mContext.getString(TradeStringRes.up_trade_cancel_failed_count, failSize);
            SpannableString spannableString = new SpannableString(s);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, TradeColorRes.up_common_text_href_color)), 2, String.valueOf(failSize).length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.titleView.setText(spannableString);
        } else {
            // Other rows hide the header explicitly because a recycled holder may still show one
            // from an earlier bind.
            holder.titleLayout.setVisibility(View.GONE);
        }

        // Status text, color and background are set in both branches so a recycled holder never
        // keeps the other group's styling.
        if (position >= mSuccessList.size()) {
            holder.tipsView.setVisibility(View.VISIBLE);
            holder.tipsView.setText(mContext.getString(TradeStringRes.up_trade_cancel_error_tips, data.errorMessage));

            holder.statusView.setText(TradeStringRes.up_trade_cancel_failed);
            holder.statusView.setTextColor(ContextCompat.getColor(mContext, TradeColorRes.up_trade_cancel_failed_text_color));
            holder.statusView.setBackgroundResource(TradeDrawableRes.up_trade_cancel_failed_bg_shape);
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.tipsView.setVisibility(View.GONE);

            holder.statusView.setText(TradeStringRes.up_trade_cancel_success);
            holder.statusView.setTextColor(ContextCompat.getColor(mContext, TradeColorRes.up_trade_cancel_success_text_color));
            holder.statusView.setBackgroundResource(TradeDrawableRes.up_trade_cancel_success_bg_shape);
            holder.lineView.setVisibility(View.GONE);
        }

        holder.stockNameView.setText(data.stockName);
        // The direction comes only from mmlbsm and is wrapped in the type label string.
        holder.directionView.setText(mContext.getString(TradeStringRes.up_trade_cancel_type, data.direction));
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(TradeLayoutRes.up_trade_cancel_result_dialog_list_item_view, parent, false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        View titleLayout;
        TextView titleView;
        TextView stockNameView;
        TextView directionView;
        TextView statusView;
        TextView tipsView;
        View lineView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleLayout = itemView.findViewById(ViewIds.up_trade_cancel_result_title_layout);
            titleView = itemView.findViewById(ViewIds.up_trade_cancel_result_title);
            stockNameView = itemView.findViewById(ViewIds.up_trade_cancel_result_stock_name);
            directionView = itemView.findViewById(ViewIds.up_trade_cancel_result_direction);
            statusView = itemView.findViewById(ViewIds.up_trade_cancel_result_status);
            tipsView = itemView.findViewById(ViewIds.up_trade_cancel_result_tips);
            lineView = itemView.findViewById(ViewIds.up_trade_cancel_result_line);
        }
    }

    /**
     * Display data for one result row; errorMessage is filled only for failed entries.
     */
    static class ResultItem {
        String stockName;
        String direction;
        String errorMessage;
    }
}
