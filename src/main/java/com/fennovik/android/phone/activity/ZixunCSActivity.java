/*
 * Loads a news list for one category and stores chosen items in shared lists. initViews builds the
 * category path, sends the request through requestNews, whose reply goes to a new
 * NewsListCallback, and attaches the item click listener. saveNewsItem parses newsList into one
 * item and appends its key, title, type, expand and color to five parallel lists kept in
 * PreferenceHelper.bundle.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.manager.NewsItem;
import com.fennovik.android.phone.manager.NewsParser;
import com.fennovik.android.phone.request.NewsRequestSender;
import com.fennovik.android.phone.viewadapter.ZixunListAdapter;
import com.fennovik.common.protocol.zixun.http.ZixunRequest;

import java.util.ArrayList;

public class ZixunCSActivity extends KdsBaseActivity {
	
	String[][] newsRows;
	int[][] newsStates;
	int pageIndex;
	protected ZixunListAdapter listAdapter;
	ListView listView;
	ArrayList newsList = null;
	ArrayList keyList = null;
	ArrayList titleList = null;
	ArrayList typeList = null;
	ArrayList expandList = null;
	ArrayList colorList = null;
	/**
	 * Created with the activity and attached to listView in initViews.
	 */
	AdapterView.OnItemClickListener itemClickListener = new NewsItemClickListener(this);

	// 把当前新闻追加到共享的新闻列表中
	static void saveNewsItem(ZixunCSActivity activity) {
		// Each list must already be in the bundle, because getStringArrayList returns null for a
		// missing key.
		NewsItem item = NewsParser.parse(activity.newsList);
		activity.keyList = PreferenceHelper.bundle.getStringArrayList("CS_NEWS_KEY");
		// The index is the key list's size, so with 3 keys the item goes in at index 3 in every
		// list. The other four lists must be at least as long as the key list, or add throws.
		int index = activity.keyList.size() - 1 + 1;
		activity.keyList.add(index, item.key);
		// Each list is put back into the bundle under its key after the add.
		PreferenceHelper.bundle.putStringArrayList("CS_NEWS_KEY", activity.keyList);
		activity.titleList = PreferenceHelper.bundle.getStringArrayList("CS_NEWS_TITLE");
		activity.titleList.add(index, item.title);
		PreferenceHelper.bundle.putStringArrayList("CS_NEWS_TITLE", activity.titleList);
		activity.typeList = PreferenceHelper.bundle.getStringArrayList("CS_NEWS_TYPE");
		activity.typeList.add(index, String.valueOf(item.type));
		PreferenceHelper.bundle.putStringArrayList("CS_NEWS_TYPE", activity.typeList);
		activity.expandList = PreferenceHelper.bundle.getStringArrayList("CS_NEWS_EXPAND");
		activity.expandList.add(index, item.expand);
		PreferenceHelper.bundle.putStringArrayList("CS_NEWS_EXPAND", activity.expandList);
		activity.colorList = PreferenceHelper.bundle.getStringArrayList("CS_NEWS_COLOR");
		activity.colorList.add(index, String.valueOf(item.color));
		PreferenceHelper.bundle.putStringArrayList("CS_NEWS_COLOR", activity.colorList);
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_zixun_chsh_;
	}

	protected final void requestNews(String categoryIds) {
		// Each call creates a new NewsListCallback bound to this activity.
		NewsRequestSender.send(categoryIds, AppConfig.clientFlag, 1000,
				10, new NewsListCallback(this, this), 0);
	}

	private String categoryId;
	@Override
	protected final void initTitleView() {
		super.initTitleView();
		if (null == titleView) {
			View view = getLayoutInflater().inflate(R.layout.title_bar_layout, (ViewGroup)getWindow().getDecorView(), false);
			this.titleView = view;
			view.findViewById(R.id.btn_title_logo).setOnClickListener(new ZixunCSLogoClickListener(this));
		}
		this.setTitleView(titleView);
	}
	@Override
	protected final void initViews() {
		super.initViews();
		listView = (ListView) findViewById(R.id.lv_zixun);
		listAdapter = new ZixunListAdapter(this);
		// The category path is built from "0" and "0" and requested at once, before the click
		// listener is attached.
		categoryId =  ZixunRequest.path("0", "0");
		requestNews(categoryId);
		listView.setOnItemClickListener(this.itemClickListener);	
	}
}
