/*
 * Network reply handler: a successful sector reply is cast to HQBKProtocol, turned into a list by
 * BlockHelper.fromReply, and shown through HomeActivity.showBlockDialog.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.view.block.BlockHelper;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQBKProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** The sector list arrived: stored and offered as a menu. */
class BlockDialogListener extends UINetReceiveListener {
	final HomeActivity home;

	BlockDialogListener(Activity activity, HomeActivity home) {
		super(activity);
		this.home = home;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		// The cast throws ClassCastException if the request behind this listener returns a
		// different protocol.
		home.showBlockDialog(BlockHelper.fromReply((HQBKProtocol) protocol));
	}
}
