/*
 * Reports one server probe into its row. When a status arrives, the row's progress view is hidden
 * and its text shows the milliseconds since this listener was made, or 超时 for any nonzero code.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.TextView;

import com.fennovik.common.protocol.service.ANetReceiveUIListener;
import com.fennovik.common.protocol.service.NetMsg;

class ProbeListener extends ANetReceiveUIListener {
	/**
	 * Set at construction, so the time includes sending the request.
	 */
	private final long start = System.currentTimeMillis();
	private final int status;
	private final int progress;

	ProbeListener(ServerSelectActivity activity, int status, int progress) {
		super(activity);
		this.status = status;
		this.progress = progress;
	}

	@Override
	public void onShowStatus(int code, NetMsg msg) {
		activity.findViewById(progress).setVisibility(View.GONE);
		((TextView) activity.findViewById(status)).setText(code == 0
				? (System.currentTimeMillis() - start) + "ms" : "超时");
		((ServerSelectActivity) activity).finished = true;
	}
}
