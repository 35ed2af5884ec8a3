/*
 * Hides the soft keyboard of the top activity. Every other method is only an alias that calls
 * hideInput, so any of them can be called before or after a trade screen switch.
 */
package com.fennovik.android.phone.settings;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fennovik.android.phone.activity.stack.ActivityStack;

/**
 * 交易界面切换前后收起软键盘（各界面的不同叫法都落到hideInput）
 */
public class SettingsManager {

	/** 收起最上层界面的软键盘 */
	public static void hideInput() {
		// With no top activity, or no focused view in it, there is no window token to use, so
		// nothing is done.
		Activity top = ActivityStack.getInstance().getTopActivity();
		View focus = top == null ? null : top.getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) top.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static void apply() {
		hideInput();
	}

	public static void begin() {
		hideInput();
	}

	public static void end() {
		hideInput();
	}

	public static void reset() {
		hideInput();
	}

	public static void refresh() {
		hideInput();
	}

	public static void onButtonClick() {
		hideInput();
	}

	public static void save() {
		hideInput();
	}

	public static void load() {
		hideInput();
	}

	public static void saveSettings() {
		hideInput();
	}

	public static void loadSettings() {
		hideInput();
	}
}
