/*
 * Decides from a news reply whether to render an article or a column list into the activity's web
 * view.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.model.NewsList;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZixunProtocol;

/** An article's text is shown as the detail page (an article opened alone is its own column); a column's rows as the list page. */
class WebFetchCallback extends UINetReceiveListener {
	final ZixunWebViewActivity activity;

	WebFetchCallback(ZixunWebViewActivity owner, ZixunWebViewActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		KdsBaseActivity.dismissLoading();
		ZixunProtocol p = (ZixunProtocol) protocol;
		// A reply with at least one non-null first content entry is treated as an article;
		// anything else is a column list.
		if (p.resp_count > 0 && p.resp_content != null && p.resp_content[0] != null) {
			// An existing column is kept, so currentIndex still points into the list it came from.
			if (activity.currentColumn == null) {
				activity.currentColumn = NewsList.from(p.req_key, p);
			}
			activity.loadDetailHtml(activity.webView, p.resp_content[0], p.resp_time[0],
					p.resp_source == null ? "" : p.resp_source[0]);
		} else {
			// A list reply replaces the column and resets the index to the first row before
			// rendering.
			activity.currentColumn = NewsList.from(p.req_key, p);
			activity.currentIndex = 0;
			activity.loadListHtml(activity.webView);
			activity.updateNavButtons(true);
		}
	}
}
