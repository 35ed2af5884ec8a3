/*
 * Lists query entries, each a title with an optional thin or thick divider and an optional link
 * that opens on tap. The header-and-footer base class gets the number of data rows from
 * getDataCount and calls createHolder and bindHolder for them. setItems replaces the list and
 * refreshes it. Each bound row stores its InquireItem as the view tag, and the adapter acts as the
 * click listener for every row.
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

import com.velrodor.base2.ui.recyclerview.UPHeaderAndFooterAdapter;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.TradeLayoutRes;

import java.util.List;

/**
 * 交易详情-查询列表
 *
 */
public class TradeInquireListAdapter extends UPHeaderAndFooterAdapter<TradeInquireListAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;

    private List<InquireItem> mItemList;

    public TradeInquireListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getDataCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof InquireItem) {
            InquireItem item = (InquireItem) v.getTag();
            // Entries with a null or empty link do nothing on tap; the others are opened through
            // LoginHelper.openUrl with the adapter's context.
            if (!TextUtils.isEmpty(item.link)) {
                LoginHelper.openUrl(mContext, item.link);
            }
        }
    }

    public void setItems(List<InquireItem> items) {
        mItemList = items;
        notifyDataSetChanged();
    }

    @Override
    public void bindHolder(ViewHolder viewHolder, int position) {
        InquireItem item = mItemList.get(position);
        viewHolder.nameView.setText(item.title);
        // THICK or THIN shows exactly one divider, and any other lineType, including
        // LINE_TYPE_NONE, hides both. Both views are set on every bind because rows are recycled.
        if (item.lineType == LINE_TYPE_THICK) {
            viewHolder.thickLine.setVisibility(View.VISIBLE);
            viewHolder.thinLine.setVisibility(View.GONE);
        } else if (item.lineType == LINE_TYPE_THIN) {
            viewHolder.thickLine.setVisibility(View.GONE);
            viewHolder.thinLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.thickLine.setVisibility(View.GONE);
            viewHolder.thinLine.setVisibility(View.GONE);
        }
        // The tag is reset on every bind so that onClick reads the item this recycled row now
        // shows.
        viewHolder.itemView.setTag(item);
        viewHolder.itemView.setOnClickListener(this);
    }

    @Override
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(TradeLayoutRes.up_trade_inquire_list_item_view, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        View thinLine;
        View thickLine;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.up_trade_inquire_list_item_title);
            thinLine = itemView.findViewById(ViewIds.up_trade_inquire_list_item_thin_line);
            thickLine = itemView.findViewById(ViewIds.up_trade_inquire_list_item_thick_line);
        }
    }

    /**
     * Data for one row. A lineType outside the LINE_TYPE constants shows no divider, and a null or
     * empty link makes the row inert on tap.
     */
    public static class InquireItem {
        String title;
        int lineType;
        String link;

        public InquireItem(String title, int lineType, String link) {
            this.title = title;
            this.lineType = lineType;
            this.link = link;
        }
    }

    /**
     * Divider styles that bindHolder checks against InquireItem.lineType.
     */
    public static final int LINE_TYPE_NONE = 0;
    public static final int LINE_TYPE_THIN = 1;
    public static final int LINE_TYPE_THICK = 2;
}
