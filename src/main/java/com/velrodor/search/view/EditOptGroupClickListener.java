/*
 * Opens the watchlist group-editing dialog for the just-added stock when the success toast is
 * tapped.
 */
package com.velrodor.search.view;

import android.view.View;

class EditOptGroupClickListener implements View.OnClickListener {
    final AddOptionalListener outer;

    EditOptGroupClickListener(AddOptionalListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // Skips the dialog when there is no context or the callback reports the activity as
        // destroyed.
        if (outer.holder.mContext == null || (outer.holder.mCallback != null && outer.holder.mCallback.isActivityDestroy())) {
            return;
        }
        new UPSearchEditOptGroupDialog(outer.holder.mContext, outer.stock,
                outer.holder.mAddOptionalBtn,
                outer.holder.mRemoveOptionalBtn).show();
    }
}
