package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.data.IndexQuoteCache;
import com.fennovik.android.phone.dialog.PopupMenuDialog;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.android.toast.MessageToast;

/** The bottom index bar shows the next index every few seconds. */
class IndexRotateTask implements Runnable {
	static final int ROTATE_MILLIS = 3000;
	final KdsBaseActivity activity;

	IndexRotateTask(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void run() {
		KdsBaseActivity.rotateIndexDisplay(activity);
		activity.bottomBar.postDelayed(this, ROTATE_MILLIS);
	}
}

/** Asks for the index quotes again every refresh interval. */
class IndexRefreshTask implements Runnable {
	final KdsBaseActivity activity;

	IndexRefreshTask(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void run() {
		IndexQuoteCache.request();
		activity.bottomBar.postDelayed(this, KdsSysConfig.hqRefreshTimes);
	}
}

/** New index quotes are shown at once. */
class QuoteListener extends UINetReceiveListener {
	final KdsBaseActivity page;

	QuoteListener(Activity activity, KdsBaseActivity page) {
		super(activity);
		this.page = page;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		if (page.indexValueView != null) {
			KdsBaseActivity.rotateIndexDisplay(page);
		}
	}

	@Override
	public void onSentTimeout(NetMsg msg) {
		// an index refresh that timed out is retried by the next refresh
	}
}

/** A main-menu choice opens its page. */
class TradeLoginCallback implements SelectionDialog.OnSelectListener {
	final KdsBaseActivity activity;

	TradeLoginCallback(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		activity.navigateTo(((PopupMenuDialog) dialog).getPageId(index), null, false);
	}
}

/** "Add to watchlist" in the bottom bar. */
class PrimaryTabClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	PrimaryTabClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.addStock();
	}
}

/** "Delete from watchlist" in the bottom bar. */
class SecondaryTabClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	SecondaryTabClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.deleteStock();
	}
}

/** Opens a page by id; the bottom bar's message button and nav buttons. */
class PageClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;
	final int pageId;

	PageClickListener(KdsBaseActivity activity, int pageId) {
		this.activity = activity;
		this.pageId = pageId;
	}

	public void onClick(View v) {
		activity.navigateTo(pageId, null, false);
	}
}

/** The message count opens the stock-warning messages. */
class ThirdTabClickListener extends PageClickListener {
	ThirdTabClickListener(KdsBaseActivity activity) {
		super(activity, 5200);
	}
}

/** Market: the home tabs. */
class MarketNavClickListener extends PageClickListener {
	MarketNavClickListener(KdsBaseActivity activity) {
		super(activity, 10);
	}
}

/** News: the news centre. */
class NewsNavClickListener extends PageClickListener {
	NewsNavClickListener(KdsBaseActivity activity) {
		super(activity, 4000);
	}

	@Override
	public void onClick(View v) {
		KdsBaseActivity.selectNewsNav(activity);
		super.onClick(v);
	}
}

/** Portfolio: the watchlist. */
class PortfolioNavClickListener extends PageClickListener {
	PortfolioNavClickListener(KdsBaseActivity activity) {
		super(activity, 100);
	}
}

/** Trade: the trade home (login first there). */
class TradeNavClickListener extends PageClickListener {
	TradeNavClickListener(KdsBaseActivity activity) {
		super(activity, 1000);
	}
}

/** More: the page's own menu. */
class MoreNavClickListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	MoreNavClickListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.showWatchlistDialog();
	}
}

/** A choice in the page menu opens the page of that title. */
class QuoteDialogCallback implements SelectionDialog.OnSelectListener {
	final KdsBaseActivity activity;

	QuoteDialogCallback(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		int pageId = pageOf(dialog.getContext().getResources().getStringArray(R.array.bold_menu_titles),
				dialog.getContext().getResources().getIntArray(R.array.bold_menu_pages),
				com.fennovik.android.phone.config.WatchlistConfig.getInstance().getTitles()[index]);
		if (pageId > 0) {
			activity.navigateTo(pageId, null, false);
		}
	}

	/** The page of a menu title, 0 for a title with no page. */
	static int pageOf(String[] titles, int[] pages, String title) {
		for (int i = 0; i < titles.length; i++) {
			if (titles[i].equals(title)) {
				return pages[i];
			}
		}
		return 0;
	}
}

/** Confirmed: the page's stock leaves the watchlist and the add button shows again. */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final KdsBaseActivity activity;

	ConfirmDialogListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		UserStockSQLMgr.deleteByStockCode(activity, activity.stockCode, "");
		MessageToast.showMessage(activity, ResourceHelper.getString(R.string.text_delete_watch_list_success));
		activity.updateTabState(true, false, false);
	}
}
