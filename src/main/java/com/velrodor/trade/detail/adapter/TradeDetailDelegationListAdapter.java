/*
 * Shows a list of delegation types and highlights the row whose item type matches the value passed
 * to setData. The caller hands over the list and the current type together through setData, which
 * redraws every row, and each bind compares its item's type with that value to choose highlight or
 * plain colors. A tap reads the item at the holder's current adapter position and passes its type
 * to DelegationSelectListener. The highlight does not move on a tap; it changes only when the
 * caller calls setData again.
 */
package com.velrodor.trade.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.trade.TradeColorRes;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeState;
import com.velrodor.trade.util.TradeFormat;

import java.util.List;

/**
 * 交易详情-委托列表
 *
 */
public class TradeDetailDelegationListAdapter extends RecyclerView.Adapter<TradeDetailDelegationListAdapter.ViewHolder> {

    private final Context mContext;
    private final DelegationSelectListener mCallback;
    private List<TradeFormat.DelegationType> mDelegationList;
    /**
     * Type of the row to highlight. It is compared with each item's type field, not with a list
     * index.
     */
    private int mDelegationType;
    /**
     * Highlight colors are resolved once in the constructor, so a different mode needs a new
     * adapter.
     */
    private final int mSelectedColor;
    private final int mSelectedBgColor;

    public TradeDetailDelegationListAdapter(Context context, int mode, DelegationSelectListener callback) {
        mContext = context;
        mCallback = callback;
        // A mode equal to TradeState.sCount picks the buy text and background colors; any other
        // mode picks the sell colors.
        mSelectedColor = ContextCompat.getColor(context, mode == TradeState.sCount
            ? TradeColorRes.up_trade_buy_normal_color : TradeColorRes.up_trade_sell_normal_color);
        mSelectedBgColor = ContextCompat.getColor(context, mode == TradeState.sCount
            ? TradeColorRes.up_trade_buy_account_delegationn_item_bg_color : TradeColorRes.up_trade_sell_account_delegation_item_bg_color);
    }

    @Override
    public int getItemCount() {
        return mDelegationList == null ? 0 : mDelegationList.size();
    }

    public void setData(List<TradeFormat.DelegationType> delegationList, int type) {
        mDelegationList = delegationList;
        mDelegationType = type;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // For an empty list or an out-of-range position the row is left unbound and keeps its
        // previous text and colors.
        if (mDelegationList == null || mDelegationList.isEmpty() || position < 0 || position >= mDelegationList.size()) {
            return;
        }
        TradeFormat.DelegationType item = mDelegationList.get(position);
        holder.titleView.setText(item.label);
        if (mDelegationType == item.type) {
            holder.titleView.setTextColor(mSelectedColor);
            holder.titleView.setBackgroundColor(mSelectedBgColor);
        } else {
            holder.titleView.setTextColor(ContextCompat.getColor(mContext, TradeColorRes.up_common_text_secondary_1_color));
            holder.titleView.setBackgroundColor(ContextCompat.getColor(mContext, TradeColorRes.up_trade_buy_sell_common_dialog_bg_color));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(TradeLayoutRes.up_trade_delegation_list_item_view, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;

        ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.up_trade_delegation_item_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return NO_POSITION (-1) while a layout is pending, so the
            // position is range-checked before the list is indexed.
            int position = getAdapterPosition();
            if (mCallback != null && mDelegationList != null && !mDelegationList.isEmpty() && position >= 0 && position < mDelegationList.size()) {
                mCallback.onDelegationSelected(mDelegationList.get(position).type);
            }
        }
    }

    public interface DelegationSelectListener {
        void onDelegationSelected(int type);
    }
}
