/*
 * Handles the result code of an add-to-watchlist request started by AddOptionalClickListener. On
 * success it swaps the row's add button for the remove button and refreshes the adapter, then
 * shows a short toast chosen from the code.
 */
package com.velrodor.search;

import android.view.View;
import android.widget.Toast;

import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.user.api.IntCallback;

class AddOptionalCallback implements IntCallback {
    private final AddOptionalClickListener listener;

    AddOptionalCallback(AddOptionalClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCode(int result) {
        // Starts as the success text; only -1 and -2 replace it.
        int addOptionalStringRes = SearchStringRes.up_search_add_optional_success;
        if (result == 0) {
            listener.holder.mAddOptionalBtn.setVisibility(View.GONE);
            listener.holder.mRemoveOptionalBtn.setVisibility(View.VISIBLE);
            listener.adapter.notifyDataSetChanged();
        } else if (result == -1) {
            addOptionalStringRes = SearchStringRes.up_search_add_optional_failed;
        } else if (result == -2) {
            addOptionalStringRes = SearchStringRes.up_search_add_optional_more_than_limit;
        }
        // Once the fragment has lost its context the toast is skipped, but the button changes
        // above have already run.
        if (listener.fragment.getContext() == null) {
            return;
        }
        ToastMaker.makeText(listener.fragment.getContext(), addOptionalStringRes, Toast.LENGTH_SHORT).show();
    }
}
