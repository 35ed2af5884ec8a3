package com.fennovik.android.phone.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.model.NewsList;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZixunProtocol;

import java.util.ArrayList;
import java.util.Arrays;

/** A column (type 0) is listed in its place; an article is kept in the CS_NEWS_* lists and opens in ZixunWebViewActivity. */
class NewsItemClickListener implements AdapterView.OnItemClickListener {
	final ZixunCSActivity activity;

	NewsItemClickListener(ZixunCSActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String[] row = activity.newsRows[position];
		if ("0".equals(row[3])) {
			activity.requestNews(row[2]);
			return;
		}
		for (String key : new String[] { "CS_NEWS_KEY", "CS_NEWS_TITLE", "CS_NEWS_TYPE", "CS_NEWS_EXPAND", "CS_NEWS_COLOR" }) {
			if (!PreferenceHelper.bundle.containsKey(key)) {
				PreferenceHelper.bundle.putStringArrayList(key, new ArrayList<String>());
			}
		}
		activity.newsList = new ArrayList<String>(Arrays.asList(row));
		ZixunCSActivity.saveNewsItem(activity);
		PreferenceHelper.putString("XX_RESOURCE_KEY", row[2]);
		PreferenceHelper.putInt("XX_RESCOURCE_TYPE", 1);
		KActivityMgr.switchWindow(activity, ZixunWebViewActivity.class);
	}
}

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
		if (activity != null) {
			activity.newsRows = CsRequestCallback.rows(p);
			activity.listAdapter.setData(activity.newsRows);
			activity.listView.setAdapter(activity.listAdapter);
		} else if (p.resp_count > 0 && p.resp_content != null && p.resp_content[0] != null) {
			home.showNewsDetail(home.webView, p.resp_content[0], p.resp_time[0], p.resp_source == null ? "" : p.resp_source[0]);
		} else {
			home.newsList = NewsList.from(p.req_key, p);
			home.renderNewsList(home.webView);
		}
	}
}

class ZixunCSLogoClickListener extends CsBackClickListener {
	ZixunCSLogoClickListener(ZixunCSActivity activity) {
		super(activity);
	}
}

/** Home news: a link's href is the row's index; the list shown is kept for back. Web news load as they are. */
class NewsWebViewClient extends WebViewClient {
	final HomeZiXunActivity activity;

	NewsWebViewClient(HomeZiXunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (AppConfig.isWebNews() || activity.newsList == null) {
			return false;
		}
		activity.selectedIndex = Integer.parseInt(url.substring(url.lastIndexOf('/') + 1));
		activity.pendingNews.addFirst(activity.newsList);
		KdsBaseActivity.showLoading(activity);
		activity.logLifecycle(activity.newsList.urls[activity.selectedIndex]);
		return true;
	}
}
