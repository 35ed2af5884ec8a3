/*
 * Reply handler for the JYPHCX query. It turns the reply into rows and default colors and hands
 * both to the table. It then switches between the empty-state layout and the content, and resets
 * the title with paging mode "click".
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.view.View;

import com.fennovik.common.protocol.AProtocol;

/** 配号查询应答：有记录时填表，没有时显示无数据提示 */
class PhcxQueryCallback extends JYReply {
	final JYPHCXActivity screen;

	PhcxQueryCallback(Activity activity, JYPHCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.cellStrings = JYTables.rows(p, screen.columnCount);
		screen.cellInts = JYTables.colors(screen.cellStrings, screen.columnCount, -1);
		screen.setData(screen.cellStrings, screen.cellInts);
		// With zero rows, loadingLayout stays visible as the empty notice and contentLayout is
		// hidden; otherwise the reverse.
		boolean empty = screen.cellStrings.length == 0;
		screen.loadingLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		screen.contentLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
		screen.pageMode = "click";
		screen.initTitleView();
	}
}
