package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.fennovik.android.phone.Globals;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.SharedBundle;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.util.MarketConfig;
import com.fennovik.android.phone.view.PriceColors;
import com.fennovik.android.phone.view.board.BoardManager;
import com.fennovik.common.data.number.DecimalValue;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/**
 * A page of a quote list (HQPX) into the table. A row: 0 name, 1 code, 2 price, 3 change %, 4 change,
 * 5 volume, 6 amount, 7 turnover, 8 volume ratio, 9 amplitude, 10 previous close, 11 open, 12 high,
 * 13 market id, 14 stock type; price and change coloured against the previous close.
 */
class HQListReply extends UINetReceiveListener {
	final HQListActivity list;
	HQPXProtocol reply;

	HQListReply(Activity a, HQListActivity list) {
		super(a);
		this.list = list;
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		reply = (HQPXProtocol) protocol;
		list.maxCount = reply.resp_wTotalCount;
		int n = reply.resp_wCount;
		int width = Math.max(15, Math.max(list.colCount, list.colCountAlt));
		String[][] rows = new String[n][width];
		int[][] colors = new int[n][width];
		for (int i = 0; i < n; i++) {
			java.util.Arrays.fill(rows[i], "");
			java.util.Arrays.fill(colors[i], PriceColors.EQUAL);
			rows[i][0] = reply.resp_pszName_s[i];
			rows[i][1] = reply.resp_pszCode_s[i];
			int[][] values = { reply.resp_nZjcj_s, reply.resp_nZdf_s, reply.resp_nZd_s, reply.resp_nZl_s, reply.resp_nCjje_s,
					reply.resp_nHsl_s, reply.resp_nLb_s, reply.resp_nZf_s, reply.resp_nZrsp_s, reply.resp_nJrkp_s, reply.resp_nZgcj_s };
			for (int c = 0; c < values.length; c++) {
				rows[i][c + 2] = values[c] == null ? "--" : new DecimalValue().set(values[c][i]).toString();
			}
			rows[i][13] = reply.resp_wMarketID_s == null ? "0" : String.valueOf(reply.resp_wMarketID_s[i]);
			rows[i][14] = reply.resp_wType_s == null ? "0" : String.valueOf(reply.resp_wType_s[i]);
			if (reply.resp_nZjcj_s != null && reply.resp_nZrsp_s != null) {
				int cmp = DecimalValue.compare(new DecimalValue().set(reply.resp_nZjcj_s[i]), new DecimalValue().set(reply.resp_nZrsp_s[i]));
				int color = cmp > 0 ? PriceColors.UP : cmp < 0 ? PriceColors.DOWN : PriceColors.EQUAL;
				colors[i][2] = colors[i][3] = colors[i][4] = color;
			}
		}
		list.rowData = rows;
		list.rowIds = colors;
		list.setData(rows, colors, list.offset);
	}
}

/** The timed refresh of a quote list: its page again. */
class HQListRefresh implements Runnable {
	final HQListActivity list;

	HQListRefresh(HQListActivity list) {
		this.list = list;
	}

	public void run() {
		list.loadData();
	}
}

/** The market tabs: 大盘 106, 市场 (market menu), 板块 (sectors), 港股 and 期货 (menus), 全球 401, 外汇 601. */
class DtsqThemeListener implements View.OnClickListener {
	final HQListActivity activity;

	DtsqThemeListener(HQListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.hq_tabhost_button1) {
			activity.navigateTo(106, null, false);
		} else if (id == R.id.hq_tabhost_button2) {
			activity.showMarketDialog();
		} else if (id == R.id.hq_tabhost_button3) {
			activity.onChangeBoard();
		} else if (id == R.id.hq_tabhost_button4) {
			activity.showHKDialog();
		} else if (id == R.id.hq_tabhost_button5) {
			activity.showFutureDialog();
		} else if (id == R.id.hq_tabhost_button6) {
			activity.navigateTo(401, null, false);
		} else if (id == R.id.hq_tabhost_button7) {
			activity.navigateTo(601, null, false);
		}
	}
}

/** A closed menu ends the loading dialog it may have left. */
class DtsqDayListener implements DialogInterface.OnDismissListener {
	DtsqDayListener(HQListActivity activity) {
	}

	public void onDismiss(DialogInterface dialog) {
		KdsBaseActivity.dismissLoading();
	}
}

/** The sectors' reply: kept in the current kind, then its menu. */
class DialogCallback extends HQListReply {
	DialogCallback(Activity a, HQListActivity list) {
		super(a, list);
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		HQPXProtocol p = (HQPXProtocol) protocol;
		BoardManager.getInstance().getCurrent().setItems(p.resp_pszCode_s, p.resp_pszName_s);
		list.showBoardDialog(BoardManager.getInstance().getCurrent());
	}
}

/** A sector of the menu ({ codes, names }): its stocks (502). */
class DtcxQueryCallback implements DialogInterface.OnClickListener {
	final HQListActivity activity;
	final String[][] items;

	DtcxQueryCallback(HQListActivity activity, String[][] items) {
		this.activity = activity;
		this.items = items;
	}

	public void onClick(DialogInterface dialog, int which) {
		SharedBundle.bundle.putInt("HQ_BK_MARKET", 3);
		SharedBundle.bundle.putString("HQ_BK_CODE", items[0][which]);
		activity.navigateTo(502, null, false);
	}
}

/** A market of the menu: the market list (107) of its market id and stock type. */
class MarketItemListener implements DialogInterface.OnClickListener {
	final HQListActivity activity;

	MarketItemListener(HQListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		Globals.preferenceHelper.putInt("HQ_SHICHANG_MARKETID", MarketConfig.marketDefaults[0][which]);
		Globals.preferenceHelper.putInt("HQ_SHICHANG_TYPE", MarketConfig.marketDefaults[1][which]);
		activity.navigateTo(107, null, false);
	}
}

/** A Hong Kong list of the menu (201). */
class HKItemListener implements DialogInterface.OnClickListener {
	final HQListActivity activity;

	HKItemListener(HQListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		ViewParams.bundle.putInt("HQ_GANGGU_TYPE", MarketConfig.hkTypes[which]);
		activity.navigateTo(201, null, false);
	}
}

/** A futures list of the menu (301). */
class DtsqWeekdayListener implements DialogInterface.OnClickListener {
	final HQListActivity activity;

	DtsqWeekdayListener(HQListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		ViewParams.bundle.putInt("HQ_QIHUO_MARKETID", MarketConfig.futuresDefaults[0][which]);
		ViewParams.bundle.putInt("HQ_QIHUO_TYPE", MarketConfig.futuresDefaults[1][which]);
		activity.navigateTo(301, null, false);
	}
}

/** The quick menu: the page of the picked title (bold_menu_titles / bold_menu_pages). */
class ListDialogListener implements SelectionDialog.OnSelectListener {
	final KdsBaseActivity activity;

	ListDialogListener(KdsBaseActivity activity, SelectionDialog dialog) {
		this.activity = activity;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		String title = WatchlistConfig.getInstance().getTitles()[index];
		String[] titles = activity.getResources().getStringArray(R.array.bold_menu_titles);
		int[] pages = activity.getResources().getIntArray(R.array.bold_menu_pages);
		for (int i = 0; i < titles.length; i++) {
			if (titles[i].equals(title)) {
				activity.navigateTo(pages[i], null, false);
			}
		}
	}
}

/** The title's home button: the main page (10). */
class DtcxClickListener implements View.OnClickListener {
	final HQListActivity activity;

	DtcxClickListener(HQListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.navigateTo(10, null, true);
	}
}

/** The title's back button. */
class DtcxScrollCallback extends CsBackClickListener {
	DtcxScrollCallback(HQListActivity activity) {
		super(activity);
	}
}

/** Scrolls the tab strip one screen on, where the selected tab of a later market sits. */
class DtcxSlvListener implements Runnable {
	final HorizontalScrollView tab;
	final int width;

	DtcxSlvListener(HQListActivity activity, HorizontalScrollView tab, int width) {
		this.tab = tab;
		this.width = width;
	}

	public void run() {
		tab.scrollTo(width, 0);
	}
}

class DtsqKeyListener extends DtcxSlvListener {
	DtsqKeyListener(HQListActivity activity, HorizontalScrollView tab, int width) {
		super(activity, tab, width);
	}
}

class DtsqFrequencyListener extends DtcxSlvListener {
	DtsqFrequencyListener(HQListActivity activity, HorizontalScrollView tab, int width) {
		super(activity, tab, width);
	}
}

/** While the tab strip moves: the left arrow shows when it is scrolled, the right one while more lies beyond. */
class DtsqLimitListener implements View.OnTouchListener {
	final HorizontalScrollView tab;
	final ImageView right;
	final ImageView left;

	DtsqLimitListener(HQListActivity activity, HorizontalScrollView tab, ImageView right, ImageView left) {
		this.tab = tab;
		this.right = right;
		this.left = left;
	}

	public boolean onTouch(View v, MotionEvent event) {
		left.setVisibility(tab.getScrollX() > 0 ? View.VISIBLE : View.GONE);
		View strip = tab.getChildAt(0);
		right.setVisibility(strip != null && strip.getWidth() > tab.getScrollX() + tab.getWidth() ? View.VISIBLE : View.GONE);
		return false;
	}
}

/** The first three tabs of the index lists: 大盘 106, 市场 (market menu), 板块 501. */
class ZSTabClickListener implements View.OnClickListener {
	final HQZSListActivity activity;

	ZSTabClickListener(HQZSListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v.getId() == R.id.hq_tabhost_button1) {
			activity.navigateTo(106, null, false);
		} else if (v.getId() == R.id.hq_tabhost_button2) {
			activity.showMarketDialog();
		} else {
			activity.navigateTo(501, null, false);
		}
	}
}

/** The timed refresh waits while the tab strip is touched. */
class ZSTabTouchListener implements View.OnTouchListener {
	final HQZSListActivity activity;

	ZSTabTouchListener(HQZSListActivity activity) {
		this.activity = activity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.lifecycleHelper.pause();
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.lifecycleHelper.resume();
		}
		return false;
	}
}

// ---- the list pages' replies and timed refreshes ----

class ShiChangRequestListener extends HQListReply {
	ShiChangRequestListener(Activity a, HQShiChangActivity list) { super(a, list); }
}

class ShiChangRefreshRunnable extends HQListRefresh {
	ShiChangRefreshRunnable(HQShiChangActivity list) { super(list); }
}

/** The index list's reply, kept as the page's dataRequest. */
class HQDaPanCallback extends HQListReply {
	HQDaPanCallback(Activity a, HQDaPanActivity list) { super(a, list); }

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		((HQDaPanActivity) list).dataRequest = (HQPXProtocol) protocol;
		super.onSuccess(msg, protocol);
	}
}

class HQDaPanRefresh extends HQListRefresh {
	HQDaPanRefresh(HQDaPanActivity list) { super(list); }
}

/** A sector's stocks, kept as the page's dataRequest. */
class HQBanKuaiContentCallback extends HQListReply {
	HQBanKuaiContentCallback(Activity a, HQBanKuaiContentActivity list) { super(a, list); }

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		((HQBanKuaiContentActivity) list).dataRequest = (HQPXProtocol) protocol;
		super.onSuccess(msg, protocol);
	}
}

class GGZXContentRefresh extends HQListRefresh {
	GGZXContentRefresh(HQBanKuaiContentActivity list) { super(list); }
}

/** A Hong Kong list, kept as the page's gangGuData. */
class DsdeItemClickListener extends HQListReply {
	DsdeItemClickListener(Activity a, HQGangGuActivity list) { super(a, list); }

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		((HQGangGuActivity) list).gangGuData = (HQPXProtocol) protocol;
		super.onSuccess(msg, protocol);
	}
}

class DqlcmxSlvListener extends HQListRefresh {
	DqlcmxSlvListener(HQGangGuActivity list) { super(list); }
}

class QuanQiuCallback extends HQListReply {
	QuanQiuCallback(Activity a, HQQuanQiuGuZhiActivity list) { super(a, list); }
}

class QuanQiuRefreshTask extends HQListRefresh {
	QuanQiuRefreshTask(HQQuanQiuGuZhiActivity list) { super(list); }
}

class WaihuiBridge extends HQListReply {
	WaihuiBridge(Activity a, HQWaihuiActivity list) { super(a, list); }
}

class WaihuiRefreshTask extends HQListRefresh {
	WaihuiRefreshTask(HQWaihuiActivity list) { super(list); }
}
