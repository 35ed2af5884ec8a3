/*
 * Any message, whatever it holds, makes the adapter refresh. It is built without a Looper
 * argument, so it runs on the creating thread's Looper.
 */
package com.fennovik.android.phone.viewadapter;

import android.os.Handler;
import android.os.Message;

/** Redraws the gallery once a picture has loaded. */
class ImageHandler extends Handler {
	final ImageAdapter adapter;

	ImageHandler(ImageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		adapter.notifyDataSetChanged();
	}
}
