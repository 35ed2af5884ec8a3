/*
 * Turns a message list reply into adapter rows for the owning screen and stores each message's
 * text in NewsDataLoader so a details page can read it by id. onRows is called last with the row
 * count, or with 0 when parsing fails, for subclasses to react.
 */
package com.fennovik.android.phone.news.activity;

import android.app.Activity;

import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.news.NewsDataLoader;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.yj.KDSInfoContentCXProtocol;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A message list reply (JSON {"sms":[{id,title,content,time}...]}): the rows go to the list, each
 * message's text is kept for its details.
 */
class NewsListListener extends UINetReceiveListener {
	final BaseNewsActivity screen;

	NewsListListener(Activity a, BaseNewsActivity screen) {
		super(a);
		this.screen = screen;
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		// Runs for every status, so the loading indicator closes whether the request succeeded or
		// failed.
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		try {
			JSONArray sms = new JSONObject(((KDSInfoContentCXProtocol) protocol).rep_smsArray).getJSONArray("sms");
			int n = sms.length();
			String[] titles = new String[n], dates = new String[n], codes = new String[n];
			for (int i = 0; i < n; i++) {
				JSONObject o = sms.getJSONObject(i);
				// optString yields an empty string for a missing key rather than failing.
				codes[i] = o.optString("id");
				titles[i] = o.optString("title");
				dates[i] = o.optString("time");
				NewsDataLoader.put(codes[i], titles[i], o.optString("content"));
			}
			screen.newsAdapter.setData(n, titles, dates, codes);
			screen.newsAdapter.notifyDataSetChanged();
			onRows(n);
		} catch (Exception e) {
			// A failed cast, bad JSON or a missing "sms" array lands here; the adapter keeps its
			// old rows.
			onRows(0);
		}
	}

	void onRows(int count) {
	}
}
