/*
 * Serves two screens, and the constructor decides which field is set. On ZixunCSActivity the rows
 * replace the list. On HomeZiXunActivity, a reply with non-empty first content is shown as an
 * article, and any other reply becomes a NewsList rendered in the web view.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.model.NewsList;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZixunProtocol;

/** ZixunCSActivity: the rows came and are listed. HomeZiXunActivity: a column's rows or an article's text came. */
class NewsListCallback extends UINetReceiveListener {
	ZixunCSActivity activity;
	HomeZiXunActivity home;

	NewsListCallback(ZixunCSActivity owner, ZixunCSActivity activity) {
		super(activity);
		this.activity = activity;
	}

	NewsListCallback(HomeZiXunActivity owner, HomeZiXunActivity home) {
		super(home);
		this.home = home;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		KdsBaseActivity.dismissLoading();
		ZixunProtocol p = (ZixunProtocol) protocol;
		// A null activity means the home variant is in use.
		if (activity != null) {
			activity.newsRows = CsRequestCallback.rows(p);
			activity.listAdapter.setData(activity.newsRows);
			activity.listView.setAdapter(activity.listAdapter);
		} else if (p.resp_count > 0 && p.resp_content != null && p.resp_content[0].length() > 0) {
			// A missing source array gives an empty source string.
			home.showNewsDetail(home.webView, p.resp_content[0], p.resp_time[0], p.resp_source == null ? "" : p.resp_source[0]);
		} else {
			home.newsList = NewsList.from(p.req_key, p);
			home.renderNewsList(home.webView);
		}
	}
}
