/*
 * Startup Runnable: it registers the original context with AppContextHolder before
 * UserManager.init runs, so the context is already set when the stored account is loaded.
 */
package com.fennovik.android.phone.init;

import com.fennovik.android.phone.util.UserManager;
import com.fennovik.common.android.base.AppContextHolder;
import com.fennovik.common.android.base.OriginalContext;

/** The broker app's start task: the app context for services, and the stored account. */
public class AppInitTask implements Runnable {

	public void run() {
		AppContextHolder.setContext(OriginalContext.getContext());
		UserManager.init();
	}
}
