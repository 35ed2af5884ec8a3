/*
 * Shows news on the stock page. A single-entry reply with content is rendered as text, with its
 * time split into two parts. Any other reply becomes a list that replaces the current one, which
 * is pushed onto historyStack for back.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.model.NewsList;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZixunProtocol;

/** News replies (ZixunProtocol): a list is shown in the news view, the earlier list kept for back; an entry is shown as its text. */
class NewsRequestListener extends UINetReceiveListener {
	final HQStockDataInfoActivity page;

	NewsRequestListener(Activity activity, HQStockDataInfoActivity page) {
		super(activity);
		this.page = page;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		ZixunProtocol p = (ZixunProtocol) protocol;
		if (p.resp_content != null && p.resp_count == 1) {
			String time = p.resp_time[0] == null ? "" : p.resp_time[0];
			// The time splits at the first space: "x y" gives "x" and "y". With no space, the
			// whole value is the first part and the second part is empty.
			int space = time.indexOf(' ');
			page.showInfoDetail(page.webView, p.resp_content[0], space < 0 ? time : time.substring(0, space),
					space < 0 ? "" : time.substring(space + 1));
			return;
		}
		NewsList list = NewsList.from(null, p);
		list.url = p.req_key;
		// The first list shown pushes nothing, so back has no earlier list to return to.
		if (page.newsList != null) {
			page.historyStack.push(page.newsList);
		}
		page.newsList = list;
		page.showInfoList(page.webView);
	}
}
