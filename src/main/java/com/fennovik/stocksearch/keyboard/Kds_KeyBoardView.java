/*
 * Inflates a layout holding a header area, a hide button and a Kds_KeyBoardInputView, then wires a
 * Kds_KeyBoard and a KDS_KeyboardManager into it. loadKeyboard first installs the keyboard, which
 * builds its workspace. It then links the manager to that workspace and calls initState, and
 * finally sets the click listener on the input view.
 */
package com.fennovik.stocksearch.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.Keep;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fennovik.stocksearch.R;

/**
 * 成功打开键盘布局 {@link KDS_KeyboardManager}
 *
 */
@Keep
public class Kds_KeyBoardView extends FrameLayout {

	public Kds_KeyBoardInputView keyboardInputView;
	public ImageView mHideButton;
	public ViewGroup mKeyboardHead;

	public Kds_KeyBoardView(Context context) {
		this(context, null);
	}

	public Kds_KeyBoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The inflated views are attached to this FrameLayout, so the findViewById lookups below
		// resolve inside it.
		LayoutInflater.from(context).inflate(R.layout.kds_keyboard_v2_view_layout, this, true);
		keyboardInputView = (Kds_KeyBoardInputView) findViewById(R.id.abs__keyboard_input_view);
		mHideButton = (ImageView) findViewById(R.id.abs__keyboard_hide);
		mKeyboardHead = (ViewGroup) findViewById(R.id.rl_keyboard_head);
	}
	
	public ViewGroup getHeaderContainer() {
		return mKeyboardHead;
	}

	/**
	 * 打开键盘
	 */
	@SuppressLint("NewApi")
	public void loadKeyboard(KDS_KeyboardManager kdsKeyBoardManager, Kds_KeyBoard kdsKeyBoard, OnClickKeyboardListener clickListener, boolean enableRoundKey) {
		setKeyboard(kdsKeyBoardManager, kdsKeyBoard, enableRoundKey);
		keyboardInputView.setOnKeyboardClickListener(clickListener);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consumes touches that no child handles, so they are not passed up to parent views.
		return true;
	}

	public void setKeyboard(Kds_KeyBoard keyboard) {
		keyboardInputView.setKeyboard(keyboard);
	}

	public void setKeyboard(KDS_KeyboardManager kdsKeyBoardManager,
			Kds_KeyBoard kdsKeyBoard, boolean enableRoundKey) {
		// Must run first, because getWorkspace is only set once setKeyboard has built the keyboard
		// view.
		setKeyboard(kdsKeyBoard);
		kdsKeyBoard.getWorkspace().setKeyBoardManager(kdsKeyBoardManager);
		kdsKeyBoardManager.initState();
	}

	public void setOnClickHideButtonListener(
			final android.view.View.OnClickListener l) {

		mHideButton.setOnClickListener(l);
	}
	
	public void setRoundKeyEnable(boolean isRoundKeyEnable){
	}
	
	public void setKeyboardHeadVisibility(int visibility) {
		mKeyboardHead.setVisibility(visibility);
	}
	
	public void setHideButtonVisibility(int visibility) {
		mHideButton.setVisibility(visibility);
	}
}
