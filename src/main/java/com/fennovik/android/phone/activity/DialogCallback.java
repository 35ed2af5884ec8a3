/*
 * Handles the sector list reply that feeds the sector menu. The codes and names go into
 * BoardManager's current board, and the list activity then shows that board's dialog.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.view.board.BoardManager;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** The sectors' reply: kept in the current kind, then its menu. */
class DialogCallback extends HQListReply {
	DialogCallback(Activity a, HQListActivity list) {
		super(a, list);
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		// The inherited onSuccess is not called, so the table's rows stay as they were.
		HQPXProtocol p = (HQPXProtocol) protocol;
		BoardManager.getInstance().getCurrent().setItems(p.resp_pszCode_s, p.resp_pszName_s);
		list.showBoardDialog(BoardManager.getInstance().getCurrent());
	}
}
