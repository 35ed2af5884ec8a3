/*
 * Scrolls a ScrollView to half the screen height when an EditText gains focus, is clicked, is
 * pressed or receives non-empty text, and hides the soft keyboard on the Done or Go editor action.
 * All four scroll triggers use the same target, displayHeight / 2, so each route into the field
 * shows the same part of the form.
 */
package com.fennovik.android.phone.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

public class EditTextViewFocusListener extends Activity implements View.OnTouchListener, View.OnClickListener, View.OnFocusChangeListener, TextWatcher,TextView.OnEditorActionListener {
	public ScrollView scrollView;
	public EditText editText;
	public int displayHeight;
	public Activity activity;
	public EditTextViewFocusListener(Activity activity,ScrollView scrollView,EditText editText){
		this.activity=activity;
		// Read once here, so a later rotation or resize does not change the scroll target; it
		// stays at half the height seen when this object was built.
		this.displayHeight=activity.getWindowManager().getDefaultDisplay().getHeight();
		this.scrollView=scrollView;
		this.editText=editText;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,	int after) {
	}
	@Override
	public void afterTextChanged(Editable s) {
		String contactNumInput = s.toString();
		if (contactNumInput.length() > 0) {
			scrollView.smoothScrollTo(0,this.displayHeight / 2); // 向上移动scrollview的区域
		}
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			scrollView.smoothScrollTo(0,this.displayHeight / 2); // 向上移动scrollview的区域
		}
	}
	@Override
	public void onClick(View v) {
		scrollView.smoothScrollTo(0,this.displayHeight / 2); // 向上移动scrollview的区域
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			scrollView.smoothScrollTo(0,this.displayHeight / 2); // 向上移动scrollview的区域
		}
		// Returning false leaves the touch unconsumed, so the EditText still receives and handles
		// the press itself.
		return false;
	}
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_DONE||actionId==EditorInfo.IME_ACTION_GO){  
        	InputMethodManager imm = (InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        	imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        // False lets the default editor-action handling run after the keyboard has been hidden.
        return false;  
	}
}
