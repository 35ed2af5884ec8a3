package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.data.IndexQuoteCache;
import com.fennovik.android.phone.dialog.PopupMenuDialog;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** The home ribbon's timers: one queue on the main thread; posting a task again restarts it. */
class RefreshScheduler {
	private static final Handler handler = new Handler(Looper.getMainLooper());

	static void post(Runnable task) {
		handler.removeCallbacks(task);
		handler.post(task);
	}

	/** As post(task); the view is the one the task updates. */
	static void post(View view, Runnable task) {
		post(task);
	}

	static void postDelayed(Runnable task, long millis) {
		handler.removeCallbacks(task);
		handler.postDelayed(task, millis);
	}

	static void remove(Runnable task) {
		handler.removeCallbacks(task);
	}
}

/** New index quotes go into the ribbon at once. */
class TabEventListener extends UINetReceiveListener {
	final MainTabActivity host;

	TabEventListener(Activity activity, MainTabActivity host) {
		super(activity);
		this.host = host;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		MainTabActivity.updateIndexRibbon(host);
	}

	@Override
	public void onSentTimeout(NetMsg msg) {
		// retried by the next refresh
	}
}

/** The top tab buttons show their tab; search opens the stock search. */
class TabClickListener implements View.OnClickListener {
	static final String SEARCH = "com.fennovik.android.phone.keyboardelf.KdsSearchActivity";
	final MainTabActivity host;

	TabClickListener(MainTabActivity host) {
		this.host = host;
	}

	public void onClick(View v) {
		if (v == host.searchButton) {
			KActivityMgr.switchWindow(host, SEARCH, null, false);
			return;
		}
		Button button = v == host.tabLayoutThree ? host.tabButtonThree : (Button) v;
		int column = button == host.tabButtonOne ? 0 : button == host.tabButtonTwo ? 1 : 2;
		MainTabActivity.selectTabButton(host, button);
		MainTabActivity.showTab(host.tabConfig[1][column]);
	}
}

/** A tab shown by any means lights its button. */
class TabChangeListener implements TabHost.OnTabChangeListener {
	final MainTabActivity host;

	TabChangeListener(MainTabActivity host) {
		this.host = host;
	}

	public void onTabChanged(String tabId) {
		Button[] buttons = { host.tabButtonOne, host.tabButtonTwo, host.tabButtonThree };
		for (int i = 0; i < buttons.length; i++) {
			if (tabId.equals(host.tabConfig[1][i])) {
				MainTabActivity.selectTabButton(host, buttons[i]);
			}
		}
	}
}

/** Asks for the index quotes again every refresh interval. */
class RefreshTask implements Runnable {
	final MainTabActivity host;

	RefreshTask(MainTabActivity host) {
		this.host = host;
	}

	public void run() {
		IndexQuoteCache.request();
		RefreshScheduler.postDelayed(this, KdsSysConfig.hqRefreshTimes);
	}
}

/** The ribbon shows the next index every few seconds. */
class PollTask implements Runnable {
	final MainTabActivity host;

	PollTask(MainTabActivity host) {
		this.host = host;
	}

	public void run() {
		MainTabActivity.updateIndexRibbon(host);
		RefreshScheduler.postDelayed(this, IndexRotateTask.ROTATE_MILLIS);
	}
}

/** The stock chosen in the stock search (obj: its code) opens in the stock page. */
class KeyHandler extends Handler {
	final MainTabActivity host;

	KeyHandler(MainTabActivity host) {
		super(Looper.getMainLooper());
		this.host = host;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj instanceof String) {
			Bundle data = new Bundle();
			data.putString("stockCode", (String) msg.obj);
			KActivityMgr.getInstance().startPage(host, 111, data, -1, false);
		}
	}
}

/** A main-menu choice opens its page. */
class MenuItemListener implements SelectionDialog.OnSelectListener {
	final MainTabActivity host;

	MenuItemListener(MainTabActivity host) {
		this.host = host;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		KActivityMgr.getInstance().startPage(host, ((PopupMenuDialog) dialog).getPageId(index), null, -1, false);
	}
}

/** While the panels are dragged the ribbon holds still. */
class TabTouchListener implements View.OnTouchListener {
	final MainTabActivity host;

	TabTouchListener(MainTabActivity host) {
		this.host = host;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			host.stopRefresh();
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			host.startRefresh();
		}
		return false;
	}
}
