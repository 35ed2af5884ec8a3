/*
 * The intent's contents are ignored; every broadcast triggers a recheck, and NetStatusMonitor
 * decides whether anything changed.
 */
package com.fennovik.common.android.netstatus.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fennovik.common.android.netstatus.NetStatusMonitor;

/** Connectivity broadcasts go to the NetStatusMonitor. */
public class NetStatusBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		NetStatusMonitor.getInstance().onChange();
	}
}
