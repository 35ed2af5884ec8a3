package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;

import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.common.android.base.stock.UserStockManager;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQListProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** The watchlist's quotes, kept as the page's quoteProtocol. */
class RefreshCallback extends HQZXRowsReply {
	RefreshCallback(Activity a, UserStockActivity list) {
		super(a, list);
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		((UserStockActivity) list).quoteProtocol = (HQListProtocol) protocol;
		super.onSuccess(msg, protocol);
	}
}

class UserStockRefresh extends HQListRefresh {
	UserStockRefresh(UserStockActivity list) {
		super(list);
	}
}

/** A menu item: handled as the row's context menu item. */
class MenuListener implements MenuItem.OnMenuItemClickListener {
	final UserStockActivity page;

	MenuListener(Activity a, UserStockActivity page) {
		this.page = page;
	}

	public boolean onMenuItemClick(MenuItem item) {
		return page.onContextItemSelected(item);
	}
}

/** The menu: 编辑自选 (101), 上传自选, 下载自选 (the list again), 最近浏览 (102). */
class UserStockDialogCallback implements SelectionDialog.OnSelectListener {
	final UserStockActivity page;

	UserStockDialogCallback(UserStockActivity page, SelectionDialog dialog) {
		this.page = page;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		String title = WatchlistConfig.getInstance().getTitles()[index];
		if ("编辑自选".equals(title)) {
			page.navigateTo(101, null, false);
		} else if ("上传自选".equals(title)) {
			UserStockManager.getInstance().upload();
		} else if ("下载自选".equals(title)) {
			page.onRefresh();
		} else {
			page.navigateTo(102, null, false);
		}
	}
}

/** The title's right button: the edit question. */
class UserStockRightClickListener implements View.OnClickListener {
	final UserStockActivity page;

	UserStockRightClickListener(UserStockActivity page) {
		this.page = page;
	}

	public void onClick(View v) {
		page.showOptionDialog();
	}
}

/** The title's left button: the list again. */
class UserStockLogoClickListener implements View.OnClickListener {
	final UserStockActivity page;

	UserStockLogoClickListener(UserStockActivity page) {
		this.page = page;
	}

	public void onClick(View v) {
		page.onRefresh();
	}
}

/** Yes to the edit question: the edit screen (101). */
class UserStockEditAction implements DialogInterface.OnClickListener {
	final UserStockActivity page;

	UserStockEditAction(UserStockActivity page) {
		this.page = page;
	}

	public void onClick(DialogInterface dialog, int which) {
		page.navigateTo(101, null, false);
	}
}
