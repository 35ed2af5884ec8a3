/*
 * Callers get the screen's Activity and stack depth, and push back presses and visibility changes
 * to it, with both the old and the new visibility.
 */
package com.fennovik.common.android.phone;

import android.app.Activity;

/**
 * A screen as the page manager sees it: the activity it starts from, its depth in the page
 * stack, and the back and visibility events it is sent.
 */
public interface ActivityCallback {
	Activity getActivity();

	int getStackLevel();

	void onBackKey();

	void onVisibilityChanged(boolean newVisible, boolean oldVisible);
}
