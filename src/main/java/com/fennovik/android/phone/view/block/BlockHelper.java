/*
 * requestBlocks sends one hq_bk request whose reply goes to the given listener. fromReply turns
 * that reply into a BlockItem and also makes it BlockManager's current list. toMenuItems then
 * exposes the item's codes and names for a menu.
 */
package com.fennovik.android.phone.view.block;

import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.net.receiver.INetReceiveListener;
import com.fennovik.common.net.sender.NetMsgSenderProxy;
import com.fennovik.common.protocol.hq.HQBKProtocol;
import com.fennovik.common.protocol.service.HQServices;

/** Fetches the sector list (industry sectors, by change) and turns it into a menu. */
public class BlockHelper {
	static final int PAGE = 100;

	public static void requestBlocks(INetReceiveListener l, ConnectMode mode) {
		// A high connect mode sends at the high message level; any other mode, including null,
		// sends at normal.
		NetMsgSenderProxy.getInstance().send(HQServices.hq_bk((short) 0, (short) 0, (byte) 0, (byte) 1, (short) 0,
				(short) PAGE, "", l, mode == ConnectMode.high ? EMsgLevel.high : EMsgLevel.normal, "hq_bk", 0, true,
				false));
	}

	/** The reply as a sector list; stored as the current one. */
	public static BlockItem fromReply(HQBKProtocol p) {
		BlockItem block = new BlockItem();
		// Without codes, the new item keeps its empty arrays, so isEmpty() is true. An empty item
		// still replaces the stored list.
		if (p.resp_pszBKCode_s != null) {
			block.codes = p.resp_pszBKCode_s;
			block.names = p.resp_pszBKName_s;
			block.markets = p.resp_wMarketID_s;
		}
		BlockManager.getInstance().setCurrentBlock(block);
		return block;
	}

	/** Row 0 the codes, row 1 the names shown. */
	public static String[][] toMenuItems(BlockItem block) {
		// Returns the item's own arrays, not copies.
		return new String[][] { block.codes, block.names };
	}
}
