/*
 * getBoardItems returns the board's own code and name arrays as a two-row table. requestBoard
 * sends one fixed HQReq.reqBanKuai call whose reply goes to the listener.
 */
package com.fennovik.android.phone.view.board;

import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.receiver.INetReceiveListener;

/** The sector list: { codes, names } of a kind, and its request (sectors of 沪深, type 8). */
public class BoardHelper {

	public static String[][] getBoardItems(BoardInfo board) {
		return new String[][] { board.codes, board.names };
	}

	public static void requestBoard(INetReceiveListener l, ConnectMode mode) {
		HQReq.reqBanKuai(3, 8, 1, 0, 0, 1000, "", l, "hq_bankuai_list", false);
	}
}
