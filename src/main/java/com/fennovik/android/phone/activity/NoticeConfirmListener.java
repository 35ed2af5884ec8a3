/*
 * Handles the notice dialog's button. When the check box is ticked, it hides the notice text
 * captured when this listener was built. In every case it then dismisses the dialog.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.fennovik.android.phone.util.NoticeHelper;
import com.fennovik.common.protocol.base.ServerInfo;

/** With "don't show again" ticked the notice stays hidden until its text changes. */
class NoticeConfirmListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;
	final CheckBox noTip;
	/** Taken when the dialog opens; the page clears ServerInfo.notice right after. */
	final String notice = ServerInfo.notice;

	NoticeConfirmListener(HomeActivity activity, CheckBox noTip) {
		this.activity = activity;
		this.noTip = noTip;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The box is read at click time, so its state when the button is pressed is what counts.
		if (noTip.isChecked()) {
			NoticeHelper.hide(notice);
		}
		dialog.dismiss();
	}
}
