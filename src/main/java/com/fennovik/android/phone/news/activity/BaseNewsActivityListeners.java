package com.fennovik.android.phone.news.activity;

import android.app.Activity;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.news.NewsDataLoader;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.yj.KDSInfoContentCXProtocol;

import org.json.JSONArray;
import org.json.JSONObject;

/** The three tabs: warnings 5200, my news 5201, notices 5202. */
class TabClickListener implements View.OnClickListener {
	final BaseNewsActivity activity;

	TabClickListener(BaseNewsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		int page = v.getId() == R.id.rb_trade_top_first ? 5200 : v.getId() == R.id.rb_trade_top_second ? 5201 : 5202;
		if (page != activity.pageId) {
			activity.navigateTo(page, null, false);
		}
	}
}

/** The title's right button (刷新): the screen again, which asks for its list again. */
class TitleButtonClickListener implements View.OnClickListener {
	final BaseNewsActivity activity;

	TitleButtonClickListener(BaseNewsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.recreate();
	}
}

/** The quick menu: the page of the picked title (bold_menu_titles / bold_menu_pages). */
class DialogSelectListener implements SelectionDialog.OnSelectListener {
	final KdsBaseActivity activity;

	DialogSelectListener(KdsBaseActivity activity, SelectionDialog dialog) {
		this.activity = activity;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		String title = WatchlistConfig.getInstance().getTitles()[index];
		String[] titles = activity.getResources().getStringArray(R.array.bold_menu_titles);
		int[] pages = activity.getResources().getIntArray(R.array.bold_menu_pages);
		for (int i = 0; i < titles.length; i++) {
			if (titles[i].equals(title)) {
				activity.navigateTo(pages[i], null, false);
			}
		}
	}
}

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
				codes[i] = o.optString("id");
				titles[i] = o.optString("title");
				dates[i] = o.optString("time");
				NewsDataLoader.put(codes[i], titles[i], o.optString("content"));
			}
			screen.newsAdapter.setData(n, titles, dates, codes);
			screen.newsAdapter.notifyDataSetChanged();
			onRows(n);
		} catch (Exception e) {
			onRows(0);
		}
	}

	void onRows(int count) {
	}
}

class WDZXNewsListener extends NewsListListener {
	WDZXNewsListener(Activity a, WDZXNewsActivity screen) {
		super(a, screen);
	}
}

class XXTZNewsListener extends NewsListListener {
	XXTZNewsListener(Activity a, XXTZNewsActivity screen) {
		super(a, screen);
	}
}
