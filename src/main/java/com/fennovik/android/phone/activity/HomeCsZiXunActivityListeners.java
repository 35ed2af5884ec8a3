package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zixun.http.ZixunRequest;

import custom.android.toast.MessageToast;

/** One level of the stock news menu: rows {title, time, key, type, flag}. */
class CsLevel {
	String[][] rows;
	CsMenuAdapter adapter;
	ListView listView;
	int position;

	CsLevel(byte unused) {
	}
}

class CsMenuAdapter extends LevelAdapter {
	CsMenuAdapter(HomeCsZiXunActivity owner, Activity activity, byte unused) {
		super(null, activity);
	}

	void setRows(String[][] rows) {
		setData(rows);
	}
}

/** The menu's rows came: they fill the level shown. */
class CsClickHandler extends UINetReceiveListener {
	final HomeCsZiXunActivity activity;

	CsClickHandler(HomeCsZiXunActivity owner, HomeCsZiXunActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		KdsBaseActivity.dismissLoading();
		activity.loadingView.setVisibility(View.GONE);
		CsLevel level = activity.currentLevel;
		level.rows = CsRequestCallback.rows(protocol);
		level.adapter.setRows(level.rows);
		level.adapter.notifyDataSetChanged();
		if (level.rows.length == 0) {
			MessageToast.showMessage(activity, "暂无资讯");
		}
	}
}

/** Home button: back to the first level. */
class HomeClickListener implements View.OnClickListener {
	final HomeCsZiXunActivity activity;

	HomeClickListener(HomeCsZiXunActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		HomeCsListeners.back(activity, true);
	}
}

class HomeCsListeners {
	/** A column (type 0) is asked for as the next level (up to levelCount); an article opens in ZixunContentActivity. */
	static void openRow(HomeCsZiXunActivity activity, int position) {
		String[] row = activity.currentLevel.rows[position];
		if (!"0".equals(row[3])) {
			PreferenceHelper.bundle.putString("XX_RESOURCE_KEY", row[2]);
			KActivityMgr.switchWindow(activity, ZixunContentActivity.class);
		} else if (activity.levelStack.size() < activity.levelCount) {
			activity.currentLevel = activity.createLevel();
			activity.currentLevel.position = position;
			activity.levelStack.addFirst(activity.currentLevel);
			KdsBaseActivity.showLoading(activity);
			RequestDispatcher.getInstance().send(ZixunRequest.createList(row[2], AppConfig.zixunAddress, 0, 0,
					activity.clickHandler, "zixun_level_" + activity.levelStack.size(), 1));
		}
	}

	/** Up one level (or to the first with toTop); at the first level the page's own back. */
	static void back(HomeCsZiXunActivity activity, boolean toTop) {
		if (activity.levelStack.size() <= 1) {
			if (!toTop) {
				activity.onNavigateBack();
			}
			return;
		}
		do {
			activity.levelStack.poll();
		} while (toTop && activity.levelStack.size() > 1);
		activity.currentLevel = (CsLevel) activity.levelStack.peek();
		activity.currentLevel.listView.setAdapter(activity.currentLevel.adapter);
	}
}
