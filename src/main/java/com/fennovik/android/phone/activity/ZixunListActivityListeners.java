package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZixunProtocol;

import custom.android.toast.MessageToast;

/** One level of the news tree: rows {title, time, key, type, flag}. */
class LevelHolder {
	int level;
	String[][] data;
	ListView listView;
	LevelAdapter adapter;

	LevelHolder(ZixunListActivity activity) {
	}
}

class LevelAdapter extends BaseAdapter {
	private final Activity activity;
	String[][] data = new String[0][0];

	LevelAdapter(ZixunListActivity owner, Activity activity) {
		this.activity = activity;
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

	void setData(String[][] data) {
		this.data = data;
	}

	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.zixun_list_item, parent, false);
		}
		((TextView) view.findViewById(R.id.zixun_item_title)).setText(data[position][0]);
		((TextView) view.findViewById(R.id.zixun_item_time)).setText(data[position][1]);
		return view;
	}
}

/** A column opens its level below; an article opens in ZixunContentActivity. */
class LevelItemClickListener implements AdapterView.OnItemClickListener {
	final ZixunListActivity activity;
	HomeCsZiXunActivity home;

	LevelItemClickListener(ZixunListActivity activity) {
		this.activity = activity;
	}

	LevelItemClickListener(HomeCsZiXunActivity home, byte unused) {
		this(null);
		this.home = home;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (home != null) {
			HomeCsListeners.openRow(home, position);
			return;
		}
		String[] row = activity.currentLevel.data[position];
		if ("0".equals(row[3])) {
			LevelHolder next = activity.createLevel(activity.currentLevel.level + 1);
			activity.pendingLevels.add(next);
			activity.fetchList(row[2], next.level);
		} else {
			PreferenceHelper.bundle.putString("XX_RESOURCE_KEY", row[2]);
			KActivityMgr.switchWindow(activity, ZixunContentActivity.class);
		}
	}
}

/** A level's rows came: it replaces the level shown (the root fills the first level). */
class ListRequestCallback extends UINetReceiveListener {
	final ZixunListActivity activity;

	ListRequestCallback(ZixunListActivity owner, ZixunListActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		ZixunProtocol p = (ZixunProtocol) protocol;
		LevelHolder holder = activity.pendingLevels.isEmpty() ? activity.currentLevel : activity.pendingLevels.poll();
		String[][] rows = new String[p.resp_count][];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new String[] { p.resp_title[i], p.resp_time[i], p.resp_key[i], p.resp_type[i], p.resp_flag[i] };
		}
		holder.data = rows;
		holder.adapter.data = rows;
		holder.adapter.notifyDataSetChanged();
		if (rows.length == 0) {
			MessageToast.showMessage(activity, "暂无资讯");
		}
		if (holder != activity.currentLevel) {
			activity.levels.push(activity.currentLevel);
			activity.levelContainer.removeAllViews();
			activity.levelContainer.addView(holder.listView);
			activity.currentLevel = holder;
		}
	}
}

/** Back: up one level, or leave at the top. */
class BackClickListener implements View.OnClickListener {
	final ZixunListActivity activity;
	HomeCsZiXunActivity home;

	BackClickListener(ZixunListActivity activity) {
		this.activity = activity;
	}

	BackClickListener(HomeCsZiXunActivity home) {
		this((ZixunListActivity) null);
		this.home = home;
	}

	public void onClick(View v) {
		if (home != null) {
			HomeCsListeners.back(home, false);
			return;
		}
		if (activity.levels.isEmpty()) {
			activity.finish();
		} else {
			activity.currentLevel = activity.levels.pop();
			activity.levelContainer.removeAllViews();
			activity.levelContainer.addView(activity.currentLevel.listView);
		}
	}
}

/** An article's text came. */
class ContentLoadCallback extends UINetReceiveListener {
	final ZixunContentActivity activity;

	ContentLoadCallback(ZixunContentActivity owner, ZixunContentActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		ZixunProtocol p = (ZixunProtocol) protocol;
		activity.contentText.setText(p.resp_count > 0 && p.resp_content != null ? p.resp_content[0] : "");
	}
}

class ZixunContentLogoClickListener implements View.OnClickListener {
	final ZixunContentActivity activity;

	ZixunContentLogoClickListener(ZixunContentActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
