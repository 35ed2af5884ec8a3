/*
 * Sorts F10 replies by their message flag. A flag starting with hq_f10_content_ means a tab's
 * text, which goes into titleText. Any other reply is the menu: it is turned into {key, title}
 * rows, and the page builds its tabs from them.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZixunProtocol;

/** F10 replies: the menu (one tab per entry, the first one's content loaded), or a tab's text. */
class F10TabCallback extends UINetReceiveListener {
	final F10Activity page;

	F10TabCallback(Activity activity, F10Activity page) {
		super(activity);
		this.page = page;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		ZixunProtocol p = (ZixunProtocol) protocol;
		if (msg.getMsgFlag().startsWith("hq_f10_content_")) {
			page.titleText.setText(p.resp_count > 0 ? p.resp_content[0] : "");
			return;
		}
		String[][] menus = new String[p.resp_count][];
		for (int i = 0; i < menus.length; i++) {
			menus[i] = new String[] { p.resp_key[i], p.resp_title[i] };
		}
		page.createTabs(menus);
		// An empty menu builds no tabs and loads nothing; otherwise the first tab's key is
		// fetched.
		if (menus.length > 0) {
			page.loadContent(menus[0][0]);
		}
	}
}
