/*
 * Dismisses a dialog popup on behalf of DismissManager, postponing the dismissal until onAttach if
 * the fragment is not yet added, and removes itself from DismissManager whenever its dialog is
 * dismissed.
 */
package com.velrodor.popup;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.velrodor.common.DismissManager;

abstract class PopupBaseFragment extends DialogFragment implements DismissManager.PopupListener {
    private boolean mDismissWhenAttach;

    @Override
    public void dismissPopup() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        } else {
            // Remembered, so that onAttach dismisses the popup as soon as it attaches.
            mDismissWhenAttach = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mDismissWhenAttach) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DismissManager.remove(this);
    }
}
