package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zixun.http.ZixunRequest;
import com.fennovik.common.protocol.zx.ZixunProtocol;

/** One level of the broker news list (ZixunListCSActivity). */
class CsLevelHolder extends LevelHolder {
	CsLevelHolder() {
		super(null);
	}
}

class CsLevelAdapter extends LevelAdapter {
	CsLevelAdapter(ZixunListCSActivity owner, Activity activity) {
		super(null, activity);
	}
}

/** A column opens its level below (up to levelLimit); an article's text is asked for. */
class CsItemClickListener implements AdapterView.OnItemClickListener {
	ZixunListCSActivity activity;
	CsZiXunActivity csActivity;

	CsItemClickListener(ZixunListCSActivity activity) {
		this.activity = activity;
	}

	CsItemClickListener(CsZiXunActivity activity, byte unused) {
		this.csActivity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (csActivity != null) {
			CsZiXunListeners.openRow(csActivity, csActivity.currentLevel.data[position], csActivity.currentLevel.level + 1);
			return;
		}
		String[] row = activity.topLevel.data[position];
		int level = activity.topLevel.level + 1;
		if ("0".equals(row[3]) && level < activity.levelLimit) {
			activity.pendingLevels.add(activity.createLevel(level));
			KdsBaseActivity.showLoading(activity);
			RequestDispatcher.getInstance().send(ZixunRequest.createList(row[2], AppConfig.serverType, 0, 0,
					activity.requestCallback, "zixun_level_" + level, 1));
		} else {
			activity.fetchCSList(row[2]);
		}
	}
}

/** ZixunListCSActivity: a level's rows came and replace the level shown. CsZiXunActivity: an article's text came. */
class CsRequestCallback extends UINetReceiveListener {
	ZixunListCSActivity activity;
	CsZiXunActivity csActivity;

	CsRequestCallback(ZixunListCSActivity owner, ZixunListCSActivity activity) {
		super(activity);
		this.activity = activity;
	}

	CsRequestCallback(CsZiXunActivity owner, CsZiXunActivity activity) {
		super(activity);
		this.csActivity = activity;
	}

	/** Rows {title, time, key, type, flag}. */
	static String[][] rows(AProtocol protocol) {
		ZixunProtocol p = (ZixunProtocol) protocol;
		String[][] rows = new String[p.resp_count][];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new String[] { p.resp_title[i], p.resp_time[i], p.resp_key[i], p.resp_type[i], p.resp_flag[i] };
		}
		return rows;
	}

	/** The article's title, time and source, and its text. */
	static void showContent(KdsBaseActivity activity, AProtocol protocol) {
		ZixunProtocol p = (ZixunProtocol) protocol;
		boolean none = p.resp_count == 0 || p.resp_content == null;
		activity.showAlertDialog(none ? "" : p.resp_title[0], none ? "暂无数据"
				: String.format("%s %s\n%s", p.resp_time[0], p.resp_source == null ? "" : p.resp_source[0], p.resp_content[0]),
				"返回", null, null, null);
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		KdsBaseActivity.dismissLoading();
		if (csActivity != null) {
			showContent(csActivity, protocol);
			return;
		}
		CsLevelHolder holder = activity.pendingLevels.isEmpty() ? activity.topLevel : activity.pendingLevels.poll();
		holder.data = rows(protocol);
		holder.adapter.setData(holder.data);
		holder.adapter.notifyDataSetChanged();
		boolean empty = holder.data.length == 0;
		activity.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
		activity.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
		if (holder != activity.topLevel) {
			if (activity.topLevel.level != 0) {
				activity.levelStack.addFirst(activity.topLevel);
			}
			activity.topLevel = holder;
			activity.bottomBar.setVisibility(View.VISIBLE);
		}
	}
}

/** An article's text came (fetchCSList). */
class CsServiceCallback extends UINetReceiveListener {
	final KdsBaseActivity activity;

	CsServiceCallback(KdsBaseActivity owner, KdsBaseActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		KdsBaseActivity.dismissLoading();
		CsRequestCallback.showContent(activity, protocol);
	}
}

class CsPageCallback extends ListDialogListener {
	CsPageCallback(ZixunListCSActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}

class CsBackClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	CsBackClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.goBack();
	}
}

/** The title's menu button: the quick menu. */
class CsSettingsClickListener extends MoreNavClickListener {
	CsSettingsClickListener(KdsBaseActivity activity) {
		super(activity);
	}
}

/** The paging bar: one screen of rows up (or down for CsNextClickListener). */
class CsPrevClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	CsPrevClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	int step(ListView list) {
		return -list.getChildCount();
	}

	public void onClick(View v) {
		ListView list = activity instanceof CsZiXunActivity ? ((CsZiXunActivity) activity).currentLevel.listView
				: activity instanceof ZixunListCSActivity ? ((ZixunListCSActivity) activity).topLevel.listView
						: ((ZixunListCSHomeActivity) activity).currentLevel.listView;
		list.setSelection(Math.max(0, list.getFirstVisiblePosition() + step(list)));
	}
}

class CsNextClickListener extends CsPrevClickListener {
	CsNextClickListener(KdsBaseActivity activity) {
		super(activity);
	}

	@Override
	int step(ListView list) {
		return list.getChildCount();
	}
}
