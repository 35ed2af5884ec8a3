/*
 * Handles the add-to-watchlist answer for a logged-in user. It picks a message from the result
 * code and shows it in a custom toast view. On success it swaps the row's add and remove buttons
 * and lets a tap on the toast open the group-editing dialog.
 */
package com.velrodor.search.view;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.market.api.MarketData;
import com.velrodor.user.api.IntCallback;
import com.velrodor.search.ResourceIds;
import com.velrodor.search.SearchLayoutRes;
import com.velrodor.search.SearchStringRes;

class AddOptionalListener implements IntCallback {
    final SearchStockViewHolder holder;
    final MarketData stock;

    AddOptionalListener(SearchStockViewHolder holder, MarketData stock) {
        this.holder = holder;
        this.stock = stock;
    }

    @Override
    public void onCode(int code) {
        int tips = SearchStringRes.up_search_add_optional_success;
        // Code -1 means failure and -2 means over the limit. Code 0 and any other code keep the
        // success text, but only 0 swaps the buttons.
        if (code == -1) {
            tips = SearchStringRes.up_search_add_optional_failed;
        } else if (code == -2) {
            tips = SearchStringRes.up_search_add_optional_more_than_limit;
        }
        View view = View.inflate(holder.mContext, SearchLayoutRes.up_search_stock_add_opt_toast_layout, null);
        TextView addOptResultTv = (TextView) view.findViewById(ResourceIds.up_search_sdi_add_opt_result);
        addOptResultTv.setText(tips);
        final ToastMaker toast = ToastMaker.make(holder.mContext, holder.mContext.getString(tips), Toast.LENGTH_SHORT);
        if (code == 0) {
            View ivEditOpt = view.findViewById(ResourceIds.up_search_sdi_add_opt_edit);
            ivEditOpt.setVisibility(View.VISIBLE);
            // The click listener reads the holder and stock back through this object.
            view.setOnClickListener(new EditOptGroupClickListener(this));
            holder.mAddOptionalBtn.setVisibility(View.GONE);
            holder.mRemoveOptionalBtn.setVisibility(View.VISIBLE);
        }
        toast.show(view, true, true);
    }
}
