/*
 * Puts a fetched article's text into the ggzx_content_text view inside loadingView; an empty reply
 * or missing content clears it. The inherited onSuccess is not called, so the current level's rows
 * stay as they were.
 */
package com.fennovik.android.phone.activity;

import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZixunProtocol;

/** An article's text: shown under its title. */
class GGZXContentCallback extends GGZXRequestCallback {
	GGZXContentCallback(GGZXActivity owner, GGZXActivity activity) {
		super(owner, activity);
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		ZixunProtocol p = (ZixunProtocol) protocol;
		((TextView) activity.loadingView.findViewById(R.id.ggzx_content_text))
				.setText(p.resp_count > 0 && p.resp_content != null ? p.resp_content[0] : "");
	}
}
