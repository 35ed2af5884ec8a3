package com.fennovik.android.phone.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZixunProtocol;

/** One level of the stock news tree: rows {title, time, key, type}; selected is the article open. */
class GGZXLevel {
	int level;
	int selected = -1;
	String[][] data;
	ListView listView;
	GGZXAdapter adapter;

	GGZXLevel(byte unused) {
	}
}

class GGZXAdapter extends BaseAdapter {
	private final Context context;
	private String[][] data = new String[0][0];

	GGZXAdapter(Context context, GGZXActivity activity, byte unused) {
		this.context = context;
	}

	void setData(String[][] data) {
		this.data = data;
	}

	public int getCount() {
		return data.length;
	}

	public Object getItem(int position) {
		return data[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		((TextView) view.findViewById(android.R.id.text1)).setText(data[position][0]);
		((TextView) view.findViewById(android.R.id.text2)).setText(data[position][1]);
		return view;
	}
}

/** Opens an entry of the current level: its article, or (type "0") its column one level down. */
class GGZXItemClickListener implements AdapterView.OnItemClickListener {
	final GGZXActivity activity;

	GGZXItemClickListener(GGZXActivity activity, byte unused) {
		this.activity = activity;
	}

	static void openArticle(GGZXActivity activity, int position) {
		String[] row = activity.currentLevel.data[position];
		activity.currentLevel.selected = position;
		activity.titleText.setText(row[0]);
		activity.titleText.setVisibility(View.VISIBLE);
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.bottomBar3.setVisibility(View.VISIBLE);
		activity.loadContent(row[2]);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String[] row = activity.currentLevel.data[position];
		if ("0".equals(row[3])) {
			activity.levelStack.addFirst(activity.currentLevel);
			activity.currentLevel = activity.createLevel(activity.currentLevel.level + 1);
			activity.loadLevel(row[2], activity.currentLevel.level);
		} else {
			openArticle(activity, position);
		}
	}
}

/** A column's entries: into the current level. */
class GGZXRequestCallback extends UINetReceiveListener {
	final GGZXActivity activity;

	GGZXRequestCallback(GGZXActivity owner, GGZXActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		ZixunProtocol p = (ZixunProtocol) protocol;
		String[][] rows = new String[p.resp_count][];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new String[] { p.resp_title[i], p.resp_time[i], p.resp_key[i], p.resp_type[i] };
		}
		activity.dataLoaded = true;
		activity.currentLevel.data = rows;
		activity.currentLevel.adapter.setData(rows);
		activity.currentLevel.adapter.notifyDataSetChanged();
	}
}

/** An article's text: shown under its title. */
class GGZXContentCallback extends GGZXRequestCallback {
	GGZXContentCallback(GGZXActivity owner, GGZXActivity activity) {
		super(owner, activity);
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		ZixunProtocol p = (ZixunProtocol) protocol;
		((TextView) activity.loadingView.findViewById(R.id.ggzx_content_text))
				.setText(p.resp_count > 0 && p.resp_content != null ? p.resp_content[0] : "");
	}
}

class GGZXTitleBackClickListener extends CsBackClickListener {
	GGZXTitleBackClickListener(GGZXActivity activity) {
		super(activity);
	}
}

/** The title's refresh: the screen's article or column asked again. */
class GGZXActionClickListener implements View.OnClickListener {
	final GGZXActivity activity;

	GGZXActionClickListener(GGZXActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if ("0".equals(activity.newsType)) {
			activity.loadContent(activity.resourceKey);
		} else if (activity.currentLevel.level == 0) {
			activity.loadLevel(activity.resourceKey, 1);
		}
	}
}

/** The article before the open one in its column. */
class GGZXPrevClickListener implements View.OnClickListener {
	final GGZXActivity activity;

	GGZXPrevClickListener(GGZXActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.currentLevel.selected > 0) {
			GGZXItemClickListener.openArticle(activity, activity.currentLevel.selected - 1);
		}
	}
}

/** The article after the open one in its column. */
class GGZXNextClickListener implements View.OnClickListener {
	final GGZXActivity activity;

	GGZXNextClickListener(GGZXActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		int next = activity.currentLevel.selected + 1;
		if (activity.currentLevel.selected >= 0 && next < activity.currentLevel.data.length) {
			GGZXItemClickListener.openArticle(activity, next);
		}
	}
}
