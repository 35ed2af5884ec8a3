/*
 * Article reply handler that puts the first returned content string into contentText.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZixunProtocol;

/** An article's text came. */
class ContentLoadCallback extends UINetReceiveListener {
	final ZixunContentActivity activity;

	/**
	 * owner is ignored; activity serves as both the UI owner and the target.
	 */
	ContentLoadCallback(ZixunContentActivity owner, ZixunContentActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		ZixunProtocol p = (ZixunProtocol) protocol;
		// With zero results or a null array the text is cleared instead of throwing.
		activity.contentText.setText(p.resp_count > 0 && p.resp_content != null ? p.resp_content[0] : "");
	}
}
