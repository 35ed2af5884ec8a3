/*
 * Receives the code picked in the stock search and opens page 111, passing the code under the
 * stockCode key.
 */
package com.fennovik.android.phone.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fennovik.android.phone.KActivityMgr;

/** The stock chosen in the stock search (obj: its code) opens in the stock page. */
class KeyHandler extends Handler {
	final MainTabActivity host;

	KeyHandler(MainTabActivity host) {
		// Binding to the main looper lets any thread post here, while the page start always runs
		// on the UI thread.
		super(Looper.getMainLooper());
		this.host = host;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages whose obj is not a String are ignored.
		if (msg.obj instanceof String) {
			Bundle data = new Bundle();
			data.putString("stockCode", (String) msg.obj);
			KActivityMgr.getInstance().startPage(host, 111, data, -1, false);
		}
	}
}
