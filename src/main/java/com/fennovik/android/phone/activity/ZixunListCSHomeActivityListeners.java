package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zixun.http.ZixunRequest;

/** One level of the home news list (ZixunListCSHomeActivity). */
class HomeLevelHolder extends LevelHolder {
	HomeLevelHolder() {
		super(null);
	}
}

class HomeLevelAdapter extends LevelAdapter {
	HomeLevelAdapter(ZixunListCSHomeActivity owner, Activity activity) {
		super(null, activity);
	}
}

/** A column opens its level below (up to levelLimit) in the same list; an article's text is asked for. */
class HomeItemClickListener implements AdapterView.OnItemClickListener {
	final ZixunListCSHomeActivity activity;

	HomeItemClickListener(ZixunListCSHomeActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String[] row = activity.currentLevel.data[position];
		int level = activity.currentLevel.level + 1;
		KdsBaseActivity.showLoading(activity);
		if ("0".equals(row[3]) && level < activity.levelLimit) {
			HomeLevelHolder next = new HomeLevelHolder();
			next.data = new String[0][0];
			next.adapter = new HomeLevelAdapter(activity, activity);
			next.listView = activity.currentLevel.listView;
			next.level = level;
			activity.pendingLevels.add(next);
			RequestDispatcher.getInstance().send(ZixunRequest.createList(row[2], AppConfig.serverType, 0, 0,
					activity.requestCallback, "zixun_level_" + level, 1));
		} else {
			RequestDispatcher.getInstance().send(ZixunRequest.createContent(row[2], AppConfig.serverType, 0,
					activity.serviceCallback, "zixun_content_" + row[2], 1));
		}
	}
}

/** A level's rows came: they replace the level shown; the one before is kept for back. */
class HomeRequestCallback extends UINetReceiveListener {
	final ZixunListCSHomeActivity activity;

	HomeRequestCallback(ZixunListCSHomeActivity owner, ZixunListCSHomeActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		KdsBaseActivity.dismissLoading();
		activity.loadingView.setVisibility(View.GONE);
		HomeLevelHolder holder = activity.pendingLevels.isEmpty() ? activity.currentLevel : activity.pendingLevels.poll();
		holder.data = CsRequestCallback.rows(protocol);
		holder.adapter.setData(holder.data);
		holder.listView.setAdapter(holder.adapter);
		boolean empty = holder.data.length == 0;
		activity.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
		activity.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
		if (holder != activity.currentLevel) {
			if (activity.currentLevel.level != 0) {
				activity.levelStack.addFirst(activity.currentLevel);
			}
			activity.currentLevel = holder;
			activity.bottomBar.setVisibility(View.VISIBLE);
		}
	}
}

/** An article's text came. */
class HomeServiceCallback extends CsServiceCallback {
	HomeServiceCallback(ZixunListCSHomeActivity owner, ZixunListCSHomeActivity activity) {
		super(owner, activity);
	}
}

class HomePrevClickListener extends CsPrevClickListener {
	HomePrevClickListener(ZixunListCSHomeActivity activity) {
		super(activity);
	}
}

class HomeNextClickListener extends CsNextClickListener {
	HomeNextClickListener(ZixunListCSHomeActivity activity) {
		super(activity);
	}
}
