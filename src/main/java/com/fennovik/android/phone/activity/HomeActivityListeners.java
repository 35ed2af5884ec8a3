package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.fennovik.android.phone.SharedBundle;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.util.HomeItemManager;
import com.fennovik.android.phone.home.HomeEntry;
import com.fennovik.android.phone.util.MarketConfig;
import com.fennovik.android.phone.util.NoticeHelper;
import com.fennovik.android.phone.view.block.BlockHelper;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.base.ServerInfo;
import com.fennovik.common.protocol.hq.HQBKProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** A grid item opens its page; 市场 and 板块 open their menus. */
class GridItemClickListener implements AdapterView.OnItemClickListener {
	final HomeActivity activity;

	GridItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HomeEntry item = (HomeEntry) parent.getItemAtPosition(position);
		if (item.getPageId() == HomeItemManager.PAGE_MARKET_DIALOG) {
			activity.showMarketDialog();
		} else if (item.getPageId() == HomeItemManager.PAGE_BLOCK_MENU) {
			activity.showBlockMenu();
		} else {
			activity.navigateTo(item.getPageId(), null, false);
		}
	}
}

/** A long press opens the list of all items, to choose the shown ones. */
class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final HomeActivity activity;

	ItemLongClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		activity.navigateTo(23, null, false);
		return true;
	}
}

/** The sector list arrived: stored and offered as a menu. */
class BlockDialogListener extends UINetReceiveListener {
	final HomeActivity home;

	BlockDialogListener(Activity activity, HomeActivity home) {
		super(activity);
		this.home = home;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		home.showBlockDialog(BlockHelper.fromReply((HQBKProtocol) protocol));
	}
}

/** A market opens its quote page. */
class MarketItemClickListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	MarketItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.navigateTo(MarketConfig.marketPages[which], null, false);
	}
}

/** A sector opens its stock list (page 502). */
class BlockItemClickListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;
	final String[][] list;

	BlockItemClickListener(HomeActivity activity, String[][] list) {
		this.activity = activity;
		this.list = list;
	}

	public void onClick(DialogInterface dialog, int which) {
		SharedBundle.bundle.putString("HQ_BK_CODE", list[0][which]);
		SharedBundle.bundle.putString("HQ_BK_NAME", list[1][which]);
		activity.navigateTo(502, null, false);
	}
}

/** With "don't show again" ticked the notice stays hidden until its text changes. */
class NoticeConfirmListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;
	final CheckBox noTip;
	/** Taken when the dialog opens; the page clears ServerInfo.notice right after. */
	final String notice = ServerInfo.notice;

	NoticeConfirmListener(HomeActivity activity, CheckBox noTip) {
		this.activity = activity;
		this.noTip = noTip;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (noTip.isChecked()) {
			NoticeHelper.hide(notice);
		}
		dialog.dismiss();
	}
}
