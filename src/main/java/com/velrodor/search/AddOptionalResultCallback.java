/*
 * Handles the add-to-watchlist result for a logged-in user and shows a custom toast view instead
 * of plain text. The toast's text follows the result code. On success (0) the toast also shows an
 * edit control and becomes clickable, opening a group editor through ToastClickListener, and the
 * row's add button is swapped for the remove button.
 */
package com.velrodor.search;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.market.api.MarketData;
import com.velrodor.user.api.IntCallback;

class AddOptionalResultCallback implements IntCallback {
    final MarketData marketData;
    final AddOptionalClickListener listener;

    AddOptionalResultCallback(AddOptionalClickListener listener, MarketData marketData) {
        this.marketData = marketData;
        this.listener = listener;
    }

    @Override
    public void onCode(int result) {
        // Any code other than -1 or -2 keeps the success text, but only 0 triggers the success
        // changes below.
        int addOptionalStringRes = SearchStringRes.up_search_add_optional_success;
        if (result == -1) {
            addOptionalStringRes = SearchStringRes.up_search_add_optional_failed;
        } else if (result == -2) {
            addOptionalStringRes = SearchStringRes.up_search_add_optional_more_than_limit;
        }
        if (listener.fragment.getContext() == null) {
            return;
        }
        View view = View.inflate(listener.fragment.getContext(), SearchLayoutRes.up_search_stock_add_opt_toast_layout, null);
        TextView editGroupBtn = (TextView) view.findViewById(ResourceIds.up_search_sdi_add_opt_result);
        editGroupBtn.setText(addOptionalStringRes);
        // The ToastMaker is created with the same string, but it is shown with the inflated custom
        // view below.
        ToastMaker toast = ToastMaker.makeText(listener.fragment.getContext(), listener.fragment.getString(addOptionalStringRes), Toast.LENGTH_SHORT);
        if (result == 0) {
            view.findViewById(ResourceIds.up_search_sdi_add_opt_edit).setVisibility(View.VISIBLE);
            // ToastClickListener reads marketData and listener from this object, which is why both
            // fields are package-visible.
            view.setOnClickListener(new ToastClickListener(this));

            listener.holder.mAddOptionalBtn.setVisibility(View.GONE);
            listener.holder.mRemoveOptionalBtn.setVisibility(View.VISIBLE);
            listener.adapter.notifyDataSetChanged();
        }
        // 弹出添加自选股结果Toast
        toast.show(view, true, true);
    }
}
