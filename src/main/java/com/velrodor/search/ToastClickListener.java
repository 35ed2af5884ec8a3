/*
 * Opens the watchlist group editor when the success toast is tapped. It passes the added stock and
 * the row's add and remove buttons, and it does nothing once the fragment has no context.
 */
package com.velrodor.search;

import android.view.View;

import com.velrodor.search.view.UPSearchEditOptGroupDialog;

class ToastClickListener implements View.OnClickListener{
    private final AddOptionalResultCallback resultCallback;

    public ToastClickListener(AddOptionalResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onClick(View view) {
        if (resultCallback.listener.fragment.getContext() != null) {
            UPSearchEditOptGroupDialog dialog = new UPSearchEditOptGroupDialog(resultCallback.listener.fragment.getContext(), resultCallback.marketData,
                    resultCallback.listener.holder.mAddOptionalBtn, resultCallback.listener.holder.mRemoveOptionalBtn);
            dialog.show();
        }
    }
}
