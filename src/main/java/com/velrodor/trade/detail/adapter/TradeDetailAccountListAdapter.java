/*
 * Lists GdlbBean accounts as "jysjc-gddm" rows and highlights the one matching the current bean,
 * using highlight colors picked once in the constructor from the trade type. setData replaces the
 * list and the current bean and rebinds all rows so the highlight follows. A row tap is resolved
 * through the holder's adapter position and passed to the AccountClickListener; the adapter does
 * not change the current bean itself.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.sdk.trade.data.UPTradeLoginRsp;
import com.velrodor.sdk.trade.data.UPTradeLoginRsp.GdlbBean;
import com.velrodor.trade.TradeColorRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.TradeState;
import com.velrodor.trade.ViewIds;

import java.util.List;

/**
 * 交易详情中股东账户列表的Adapter
 */
public class TradeDetailAccountListAdapter extends RecyclerView.Adapter<TradeDetailAccountListAdapter.ViewHolder> {
    private final Context mContext;
    private final AccountClickListener mCallback;
    private int mTradeType;                     // 买卖类型
    private boolean mIsFast;
    private final int mSelectedColor;
    private final int mSelectedBgColor;
    private List<GdlbBean> mGdlbList;
    private UPTradeLoginRsp.GdlbBean mCurrentBean;

    public TradeDetailAccountListAdapter(Context context, int tradeType, boolean isFast, AccountClickListener callback) {
        mContext = context;
        mCallback = callback;
        mTradeType = tradeType;
        mIsFast = isFast;
        // Both highlight colors are fixed at construction: the buy colors when tradeType equals
        // TradeState.sCount, the sell colors for any other value.
        mSelectedColor = ContextCompat.getColor(context, tradeType == TradeState.sCount ?
                TradeColorRes.up_trade_buy_normal_color : TradeColorRes.up_trade_sell_normal_color);
        mSelectedBgColor = ContextCompat.getColor(context, tradeType == TradeState.sCount ?
                TradeColorRes.up_trade_buy_account_delegationn_item_bg_color : TradeColorRes.up_trade_sell_account_delegation_item_bg_color);
    }

    /**
     * Maps account kind "1" to the fund label; null or any other value gives the normal label.
     */
    private String getZhlbString(String zhlb) {
        String text = mContext.getString(TradeStringRes.up_trade_account_type_normal);
        if (TextUtils.equals(zhlb, "1")) {
            text = mContext.getString(TradeStringRes.up_trade_account_type_fund);
        }
        return text;
    }

    @Override
    public int getItemCount() {
        return mGdlbList == null ? 0 : mGdlbList.size();
    }

    /**
     * The list is kept by reference, and the full rebind moves the highlight to whichever row
     * matches the new current bean.
     */
    public void setData(List<GdlbBean> list, GdlbBean currentBean) {
        mGdlbList = list;
        mCurrentBean = currentBean;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The guards return early, leaving the holder as it was, when the list is empty or the
        // position is out of range.
        if (mGdlbList == null || mGdlbList.isEmpty()) {
            return;
        }
        if (position < 0 || position >= mGdlbList.size()) {
            return;
        }

        GdlbBean data = mGdlbList.get(position);

        holder.account.setText(String.format("%s-%s", data.jysjc, data.gddm));
        // A row counts as current only when both gddm and jysjc match, so the same gddm under two
        // jysjc values highlights just one row.
        if (mCurrentBean != null && TextUtils.equals(data.gddm, mCurrentBean.gddm) && TextUtils.equals(data.jysjc, mCurrentBean.jysjc)) {
            holder.account.setTextColor(mSelectedColor);
            holder.itemView.setBackgroundColor(mSelectedBgColor);
        } else {
            holder.account.setTextColor(ContextCompat.getColor(mContext, TradeColorRes.up_common_text_secondary_1_color));
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, TradeColorRes.up_trade_buy_sell_common_dialog_bg_color));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(TradeLayoutRes.up_trade_detail_account_list_item_view, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Not static, so each holder reads the adapter's current list and callback at click time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView account;
        ImageView mainIcon;

        ViewHolder(View itemView) {
            super(itemView);
            account = itemView.findViewById(ViewIds.up_trade_account_item_title);
            mainIcon = itemView.findViewById(ViewIds.up_trade_account_item_main_icon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an update is
            // pending; the range check below drops such taps.
            int position = getAdapterPosition();
            if (mCallback != null && mGdlbList != null && !mGdlbList.isEmpty()) {
                if (position < 0 || position >= mGdlbList.size()) {
                    return;
                }

                mCallback.onClickGdlb(mGdlbList.get(position));
            }
        }
    }

    public interface AccountClickListener {
        void onClickGdlb(GdlbBean bean);
    }

}
