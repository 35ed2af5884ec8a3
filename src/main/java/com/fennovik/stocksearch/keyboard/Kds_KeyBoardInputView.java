/*
 * Hosts one keyboard's workspace view as its only child and keeps a click listener that outlives
 * keyboard swaps. setKeyboard removes any previous child, adds the view built by
 * Kds_KeyBoard.getKeyBoardView and reapplies the stored listener to the new workspace.
 * setOnKeyboardClickListener stores the listener and forwards it at once when a keyboard is
 * already set.
 */
package com.fennovik.stocksearch.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Kds_KeyBoardInputView extends FrameLayout {
	public Kds_KeyBoard mKeyboard;
	public OnClickKeyboardListener onKeyboardClickListener;

	public Kds_KeyBoardInputView(Context context) {
		this(context, null);
	}

	public Kds_KeyBoardInputView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public Kds_KeyBoardInputView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setKeyboard(Kds_KeyBoard k) {
		mKeyboard = k;
		this.removeAllViews();
		this.addView(mKeyboard.getKeyBoardView());
		if (onKeyboardClickListener != null) {
			setOnKeyboardClickListener(onKeyboardClickListener);
		}
	}

	/**
	 * 设置键盘点击监听
	 * 
	 * @param onKeyboardClickListener
	 */
	public void setOnKeyboardClickListener(
			OnClickKeyboardListener onKeyboardClickListener) {
		this.onKeyboardClickListener = onKeyboardClickListener;
		// 键盘尚未设置时只保存监听, setKeyboard时再应用
		if (mKeyboard != null) {
			mKeyboard.getWorkspace().setOnKeyboardClickListener(
					onKeyboardClickListener);
		}
	}
}
