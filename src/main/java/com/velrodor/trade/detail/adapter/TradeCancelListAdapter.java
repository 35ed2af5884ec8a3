/*
 * Shows cancellable CxlbBean entries as tappable rows and keeps a separate list of the entries the
 * user has picked. A tap on a row finds its bean through the view tag, toggles that bean in the
 * selection list, tells the SelectionListener and rebinds every row so the check icons follow.
 * setData swaps the whole list and empties the selection, and selectAll fills or empties the
 * selection in one step. Membership is tested with List.contains, so a bean counts as selected
 * when it equals an element already in the list.
 */
package com.velrodor.trade.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.sdk.trade.data.UPTradeKcdwtcxRsp.CxlbBean;
import com.velrodor.trade.TradeDrawableRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.util.TradeFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * 可撤单列表的Adapter
 */
public class TradeCancelListAdapter extends RecyclerView.Adapter<TradeCancelListAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<CxlbBean> mDataList;
    /**
     * Selected beans in the order they were picked; owned by this adapter and emptied by setData
     * and selectAll.
     */
    private List<CxlbBean> mSelectedDataList;
    /**
     * When true, the direction column prefers ywmc over mmlbsm.
     */
    private boolean mIsCredit;
    private SelectionListener mCallback;

    public TradeCancelListAdapter(Context context, SelectionListener callback, boolean isCredit) {
        mContext = context;
        mCallback = callback;
        mIsCredit = isCredit;
        mSelectedDataList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Clearing first keeps beans from appearing twice; with select true every current bean is
     * copied in, and with false or no data the selection stays empty.
     */
    public void selectAll(boolean select) {
        mSelectedDataList.clear();
        if (select && mDataList != null) {
            mSelectedDataList.addAll(mDataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller change which rows show as
     * selected.
     */
    public List<CxlbBean> getSelectedDataList() {
        return mSelectedDataList;
    }

    /**
     * The old selection is dropped because its beans may not be in the new list; the listener is
     * then called so it sees the emptied selection.
     */
    public void setData(List<CxlbBean> list) {
        mDataList = list;
        mSelectedDataList.clear();
        notifyDataSetChanged();
        if (mCallback != null) {
            mCallback.onSelectedChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CxlbBean data = mDataList.get(position);

        // Recycled holders are reset on every bind, so the icon is set in both the selected and
        // the unselected case.
        holder.selectImage.setImageResource(mSelectedDataList.contains(data) ? TradeDrawableRes.up_trade_cancel_selected_icon : TradeDrawableRes.up_trade_cancel_unselected_icon);
        holder.stockNameView.setText(String.format("%s %s", data.zqmc, data.zqdm));
        holder.dateView.setText(String.format("%s %s", getCancelDateStr(data.wtrq), getCancelTimeStr(data.wtsj)));
        holder.directionTitle.setText(TradeStringRes.up_trade_cancel_category);
        // Credit mode shows ywmc, falling back to mmlbsm and then "--"; otherwise mmlbsm or "--"
        // is shown.
        holder.directionView.setText(mIsCredit ? !TextUtils.isEmpty(data.ywmc) ? data.ywmc : !TextUtils.isEmpty(data.mmlbsm) ? data.mmlbsm : "--" : !TextUtils.isEmpty(data.mmlbsm) ? data.mmlbsm : "--");
        holder.statusView.setText(TextUtils.isEmpty(data.wtztsm) ? "--" : data.wtztsm);
        holder.entrustPriceView.setText(TextUtils.isEmpty(data.wtjg) ? "--" : data.wtjg);
        holder.entrustCountView.setText(TradeFormat.formatThousands(TradeFormat.toLongOrZero(data.wtsl)));
        holder.transactionCountView.setText(!TextUtils.isEmpty(data.cjsl) ? data.cjsl : "--");
        // The divider is hidden only under the last row.
        holder.bottomLine.setVisibility(position == mDataList.size() - 1 ? View.GONE : View.VISIBLE);

        // The bean rides on the row view so the shared onClick can tell which entry was tapped
        // without a position lookup.
        holder.itemView.setTag(data);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(TradeLayoutRes.up_trade_cancel_list_item_view, parent, false);
        return new ViewHolder(v);
    }

    /**
     * A tapped bean is removed if already selected and added otherwise; the listener runs before
     * the full rebind.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof CxlbBean) {
            CxlbBean data = (CxlbBean) v.getTag();
            if (mSelectedDataList.contains(data)) {
                mSelectedDataList.remove(data);
            } else {
                mSelectedDataList.add(data);
            }

            if (mCallback != null) {
                mCallback.onSelectedChanged();
            }

            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView selectImage;
        TextView stockNameView;
        TextView dateView;
        TextView directionTitle;
        TextView directionView;
        TextView statusView;
        TextView entrustPriceView;
        TextView entrustCountView;
        TextView transactionPriceView;
        TextView transactionCountView;
        View bottomLine;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            selectImage = itemView.findViewById(ViewIds.up_trade_cancel_item_select_icon);
            stockNameView = itemView.findViewById(ViewIds.up_trade_cancel_item_stock_name);
            dateView = itemView.findViewById(ViewIds.up_trade_cancel_item_date);
            directionTitle = itemView.findViewById(ViewIds.up_trade_cancel_item_direction);
            directionView = itemView.findViewById(ViewIds.up_trade_cancel_item_direction_value);
            statusView = itemView.findViewById(ViewIds.up_trade_cancel_item_status_value);
            entrustPriceView = itemView.findViewById(ViewIds.up_trade_cancel_item_entrust_price_value);
            entrustCountView = itemView.findViewById(ViewIds.up_trade_cancel_item_entrust_count_value);
            transactionCountView = itemView.findViewById(ViewIds.up_trade_cancel_item_transaction_count_value);
            bottomLine = itemView.findViewById(ViewIds.up_trade_cancel_item_bottom_line);
        }
    }

    public interface SelectionListener {
        void onSelectedChanged();
    }

    /**
     * Puts dots into a date of eight or more characters: "12345678" becomes "1234.5678" after the
     * first insert and "1234.56.78" after the second, since the first dot moves the second insert
     * point from 6 to 7. Null, empty or shorter input gives an empty string.
     */
    private String getCancelDateStr(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }

        StringBuilder strBuffer = new StringBuilder(10);
        strBuffer.append(date);
        int size = strBuffer.length();
        if (size < 8) {
            return "";
        }
        strBuffer.insert(4, ".");
        strBuffer.insert(7, ".");
        return strBuffer.toString();
    }

    /**
     * Left-pads with zeros to six characters and inserts colons after the second and fourth
     * digits, so "93015" becomes "093015" and then "09:30:15". Input of six or more characters is
     * not padded; null or empty input gives "--".
     */
    private String getCancelTimeStr(String time) {
        if (TextUtils.isEmpty(time)) {
            return "--";
        }

        StringBuilder strBuffer = new StringBuilder(8);
        strBuffer.append(time);
        int len = 6 - strBuffer.length();
        for (int i = 0; i < len; i++) {
            strBuffer.insert(0, "0");
        }
        strBuffer.insert(2, ":");
        strBuffer.insert(5, ":");
        return strBuffer.toString();
    }
}
