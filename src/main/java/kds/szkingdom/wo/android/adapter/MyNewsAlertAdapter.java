/*
 * Shows each NewsData as a single TextView with the title above the time, greyed when readFlag is
 * the string "true". setNewsItems keeps the list it is given instead of copying it and doesn't
 * call notifyDataSetChanged, so the caller has to request the redraw.
 */
package kds.szkingdom.wo.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import news.app.model.data.bean.NewsData;

/**
 * 我的消息列表：每行标题和时间，已读的为灰色
 */
public class MyNewsAlertAdapter extends BaseAdapter {

	public Context mContext;
	public List<NewsData> mNewsItems = new ArrayList<NewsData>();

	public MyNewsAlertAdapter(Context context) {
		mContext = context;
	}

	/** null 时列表为空 */
	public void setNewsItems(List<NewsData> items) {
		mNewsItems = items == null ? new ArrayList<NewsData>() : items;
	}

	@Override
	public int getCount() {
		return mNewsItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mNewsItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = (TextView) convertView;
		if (tv == null) {
			tv = new TextView(mContext);
			// Padding is set only on new views; recycled ones already have it.
			int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
			tv.setPadding(pad, pad, pad, pad);
		}
		NewsData item = mNewsItems.get(position);
		tv.setText(item.title + "\n" + item.time);
		// Any other readFlag, including null, counts as unread.
		tv.setTextColor("true".equals(item.readFlag) ? 0xFF888888 : 0xFF333333);
		return tv;
	}
}
