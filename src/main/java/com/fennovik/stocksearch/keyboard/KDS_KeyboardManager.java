/*
 * Drives a custom on-screen trading keyboard that replaces the system soft keyboard for EditText
 * fields, or runs without a field in the H5 mode started by loadKeyboardAndShow. Binding
 * suppresses the system input method and attaches a touch listener; a touch makes that field
 * current, shows its keyboard in keyboardView and scrolls contentParent so the field stays above
 * the keyboard. Each key press flows from EditTextKeyListener (or a caller's listener) into
 * handleKeyCodeEvent. It edits the field's Editable, switches layouts by building a new
 * Kds_KeyBoard from XML, or hides the view. mCurrentKeyboard, mCurrentEditText, isH5Keyboard and
 * isRandomKey are shared by all bound fields, so the last touched field decides their values.
 */
package com.fennovik.stocksearch.keyboard;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import androidx.annotation.Keep;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fennovik.stocksearch.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Kds交易键盘管理及控制类
 * **/
@Keep
public class KDS_KeyboardManager {
	/**
	 * Scrolled up by initTypeKeyboard to lift content above the keyboard, and reset to 0,0 when
	 * the keyboard is hidden.
	 */
	public View contentParent;

	public Activity activity;
	public final int ANIMATION_DURATION = 300;
	public OnHandleKeyCodeEventListener mOnHandleKeyCodeEventListener;
	public OnInputContentListener onInputContentListener;
	/**
	 * True means letter keys show lower case; flipped by the shift key and reapplied by initState.
	 */
	public boolean currentIsXiaoxie = true;
	public InputMethodManager imm;
	
	/**
	 * The layout currently shown and edited by case, enter-state and key lookups; replaced on
	 * every layout switch and on every touch of a bound field.
	 */
	public Kds_KeyBoard mCurrentKeyboard;

	/**
	 * Set only when a bound field is touched or loaded; read by the system-keyboard calls and by
	 * initState.
	 */
	public EditText mCurrentEditText;
	/**
	 * Created with no Looper argument, so it posts to the thread that builds the manager; hide,
	 * enter-state and H5 load work all runs there later.
	 */
	public Handler mHandler;

	public Kds_KeyBoardView keyboardView;
	
	/**
	 * The Handler is created here, so the manager must be built on a thread that has a Looper.
	 */
	public KDS_KeyboardManager(Activity activity, View cotentParent, Kds_KeyBoardView keyBoardView){
		super();

		mHandler= new Handler();
		this.activity = activity; 
		this.contentParent = cotentParent; 
		this.keyboardView = keyBoardView;
		imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public final void bundingKdsKeyboard(EditText editTextView, int keyboardXmlId, View.OnClickListener entryViewListener){
		bundingKdsKeyboard(editTextView, keyboardXmlId, entryViewListener, false);
	}

	public final void bundingKdsKeyboardAndLoad(EditText editTextView, int keyboardXmlId, View.OnClickListener entryViewListener){
		bundingKdsKeyboardAndLoad(editTextView, keyboardXmlId, entryViewListener, false);
	}
	
	/**
	 * 绑定控件
	 * @param editTextView
	 * @param keyboardXmlId 键盘Xml文件id
	 * @param entryViewListener 用户自定义的ViewOnClickListener,可以为null
	 * @param isRefhreshKey 点击是否重新刷新键盘布局，（随机布局今天手机号键盘）
	 */
	public final void bundingKdsKeyboard(EditText editTextView, int keyboardXmlId, View.OnClickListener entryViewListener,
										  boolean isRefhreshKey){
		// The system keyboard is suppressed before the listener is attached, so a tap shows only
		// the custom keyboard.
		closeSoftInputMethod(editTextView);
		editTextView.setOnTouchListener(new KdsStockKeyboardListener(editTextView, keyboardXmlId, entryViewListener,
				isRefhreshKey));
	}
	
	/**
	 * 绑定控件并加载键盘
	 * @param editTextView
	 * @param keyboardXmlId 键盘Xml文件id
	 * @param entryViewListener 用户自定义的ViewOnClickListener,可以为null
	 * @param isRefhreshKey 点击是否重新刷新键盘布局，（随机布局今天手机号键盘）
	 */
	public final void bundingKdsKeyboardAndLoad(EditText editTextView, int keyboardXmlId, View.OnClickListener entryViewListener,
												 boolean isRefhreshKey){
		closeSoftInputMethod(editTextView);
		KdsStockKeyboardListener stockKeyboardListener = new KdsStockKeyboardListener(editTextView, keyboardXmlId, entryViewListener,
				isRefhreshKey);
		editTextView.setOnTouchListener(stockKeyboardListener);
		
		// Runs the same path as a touch at once, so the keyboard appears without waiting for the
		// first tap.
		stockKeyboardListener.loadKeyboardUtil(entryViewListener);
	}
	
	
	/**
	 * Sets the window to keep the soft keyboard hidden, then tells the field not to open it on
	 * focus. On API 16+ it calls setShowSoftInputOnFocus(false) and on API 14–15
	 * setSoftInputShownOnFocus(false), both by reflection. Below 14, or when the method is not
	 * found, it sets TYPE_NULL input instead. The other reflection exceptions are only printed.
	 */
	@SuppressLint("NewApi")
	private void closeSoftInputMethod(EditText mInputView) {
		activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			 
		Method method = null ;
		String methodName = null ;
		int version = Build.VERSION.SDK_INT ;
		if (version >= 16){
			// 4.1
			methodName = "setShowSoftInputOnFocus" ;
		} else if (version >= 14){
			// 4.0
			methodName = "setSoftInputShownOnFocus" ;
		}
			 
		if (methodName == null){
			 mInputView.setInputType(InputType.TYPE_NULL);
		} else {
			 Class<EditText> cls = EditText.class;
			 try {
				method = cls.getMethod(methodName, boolean.class);
				method.setAccessible(true);
				method.invoke(mInputView, false );
			 } catch (NoSuchMethodException e) {
				mInputView.setInputType(InputType.TYPE_NULL);
				e.printStackTrace();
			 } catch (IllegalAccessException e) {
				e.printStackTrace();
			 } catch (IllegalArgumentException e) {
				e.printStackTrace();
			 } catch (InvocationTargetException e) {
				e.printStackTrace();
			 }
		 }
	}

	/**
	 * 初始化键盘，keyboardXmlId不大于0时使用默认数字键盘
	 */
	private Kds_KeyBoard initKeyboard(Context context, int keyboardXmlId){
		// The number keyboard is always built and kept in keyNumber. An id of 0 or less makes it
		// the current keyboard; otherwise a keyboard is built from the given XML. Either way the
		// result is also stored as mCurrentKeyboard.
		keyNumber = new Kds_KeyBoard(context, R.xml.kds_stock_keyboard_number_for_switch_abc_v2);
		if(keyboardXmlId <= 0){
			setCurrentKeyboard(keyNumber);
		}else{
			mCurrentKeyboard = new Kds_KeyBoard(context, keyboardXmlId);
			setCurrentKeyboard(mCurrentKeyboard);
		}
		return mCurrentKeyboard;
	}
	
	/**
	 * 加载键盘页面
	 * @param listener
	 * @param editText
	 * @param isRefhreshKey
	 */
	private void loadKeyboard(View.OnClickListener listener,EditText editText,boolean isRefhreshKey){
		showKeyboard();
		// Wrapping the field in EditTextKeyListener sends every key press into handleKeyCodeEvent
		// with the field's live text and selection.
		keyboardView.loadKeyboard(this,mCurrentKeyboard,new EditTextKeyListener(editText),isRefhreshKey);
		// With no caller listener, the hide button falls back to mHideButtonListener, which hides
		// only on the abs__keyboard_hide id.
		if(listener==null){
			keyboardView.setOnClickHideButtonListener(mHideButtonListener);
		}
		else{
			keyboardView.setOnClickHideButtonListener(listener);
		}
	}
	
	@SuppressLint("NewApi")
	public class EditTextKeyListener implements OnClickKeyboardListener{
		public EditText editText;
		@SuppressLint("NewApi")
		@TargetApi(3)
		public EditTextKeyListener(EditText editText)
		{
			this.editText = editText;
		}
		@Override
		public void onKey(int keyCode)
		{
			// The selection is read at each press, not cached; a null field passes a null Editable
			// and -1 positions, so handleKeyCodeEvent edits nothing.
			int dx = -1;
			int start = -1;
			Editable editable = null;
			if (editText != null)
			{
				editable = editText.getText();
				start = editText.getSelectionStart();
				dx = editText.getSelectionEnd();
			}
			handleKeyCodeEvent(keyCode, editable, start, dx);
		}
	}
	
	
	public void setOnInputContentListener(OnInputContentListener onInputContentListener)
	{
		this.onInputContentListener = onInputContentListener;
	}
	
	@Keep
	public void setOnHandleKeyCodeEventListener(OnHandleKeyCodeEventListener onHandleKeyCodeEventListener)
	{
		mOnHandleKeyCodeEventListener = onHandleKeyCodeEventListener;
	}
	
	/**
	 * 隐藏点击hideButton的点击事件监听器
	 */
	public class HideButtonClickListener implements View.OnClickListener
	{
		public HideButtonClickListener()
		{
		}

		public void onClick(View v)
		{
			int id = v.getId();
			if (id == R.id.abs__keyboard_hide){
				hideKeyboard();
			}
		}
	}

    public HideButtonClickListener mHideButtonListener = new HideButtonClickListener();

	public void hideKeyboard()
	{
		// The posted Runnable runs after work already queued on the handler; the visibility check
		// makes repeated hides harmless.
		mHandler.post(new Runnable() {
			public void run()
			{
				if (keyboardView.getVisibility() == View.VISIBLE){
					keyboardView.setVisibility(View.GONE);
					contentParent.scrollTo(0, 0);
				}
			}
		});
	}
	public void showKeyboard() {
		keyboardView.setVisibility(View.VISIBLE);
	}

	public boolean isShowSystemKeyboard = false;
	public Kds_KeyBoard keyNumber;
	public final boolean showSystemKeyboard() {
		// Caches the input method manager's answer in isShowSystemKeyboard, which
		// systemKeyboardIsShow returns.
		isShowSystemKeyboard = imm.showSoftInput(mCurrentEditText, InputMethodManager.SHOW_IMPLICIT);
	return isShowSystemKeyboard;
	}
	public final boolean hideSystemKeyboard()
	{
		// With no current field the flag is set to true without asking the input method manager.
		isShowSystemKeyboard = mCurrentEditText == null ? true : imm
				.hideSoftInputFromWindow(mCurrentEditText.getWindowToken(), 0);
		return isShowSystemKeyboard;
	}
	public final boolean systemKeyboardIsShow(){
		return isShowSystemKeyboard;
	}
	/**
	 * 点击键盘上的键的触发事件
	 * @param keyCode 键盘控件得返回值
	 * @param editable 编辑框中的可编辑内容
	 * @param start 光标开始位置
	 * @param dx 光标结束位置   结束位置-开始位置即为要删除的位数
	 */
	public final void handleKeyCodeEvent(int keyCode,Editable editable,int start,int dx)
	{
			
		// A registered listener returning true consumes the key, and none of the handling below
		// runs, including onInputContentListener.
		if (mOnHandleKeyCodeEventListener != null)
			if (mOnHandleKeyCodeEventListener.onHandleKeyCodeEvent(keyCode, editable, start))
				return;
		
		String res = "";
		// Layout switches use the manager's own isRandomKey field, set in loadKeyboardAndShow, not
		// the value held by a touch listener.
		if(keyCode == KeyCodes.KEYCODE_SWITCH_SYMBOLS){
			switchKeyboard(R.xml.kds_stock_keyboard_symbols_for_switch_num_abc_v2, isRandomKey);
		}else if(keyCode == KeyCodes.KEYCODE_SWITCH_NUMBER){
			
			switchKeyboard(R.xml.kds_stock_keyboard_number_for_switch_abc_v2, isRandomKey);
			
		}else if(keyCode == KeyCodes.KEYCODE_SWITCH_ABC){
			// In H5 mode the letter layout offers a switch to number and symbol layouts; otherwise
			// it offers the number and system-keyboard switches.
			int xmlId ;
			if(isH5Keyboard()){
				xmlId = R.xml.kds_stock_keyboard_abc_for_switch_num_symobls_v2;
			}else{
				xmlId = R.xml.kds_stock_keyboard_abc_for_switch_num_system_v2;
			}
			switchKeyboard(xmlId, isRandomKey);
		}else if(keyCode == KeyCodes.KEYCODE_CANCEL){
			hideKeyboard();
		}else if(keyCode == KeyCodes.KEYCODE_DELETE){
			// 删除键
			// Delete: a collapsed caret (start == dx) removes the one character before it, and a
			// selection removes the selected range. With the caret at 0 nothing is removed. For
			// example, a caret at 5 deletes the range 4..5.
			if(editable != null){
				// If there is no selection, getSelectionStart returns -1, so both values are -1
				// and nothing is deleted.
				if(start == dx && dx > 0)start = start -1;
				if(start >= 0)editable.replace(start, dx, "", 0,0);
				initState();
			}
		}else if(keyCode == KeyCodes.KEYCODE_SHIFT){
			// 大小写切换
			currentIsXiaoxie = !currentIsXiaoxie;
			showKeyDxXie(currentIsXiaoxie);
		}else if(keyCode == KeyCodes.KEYCODE_CLEAR){
			if(editable != null){
				editable.clear();
			}
		}else if(keyCode == KeyCodes.KEYCODE_DONE){
			hideKeyboard();
			
		}else if(keyCode == KeyCodes.KEYCODE_LABEL_00){
			res = "00";
			
		}else if(keyCode == KeyCodes.KEYCODE_LABEL_000){
			res =  "000";
			
		}else if(keyCode == KeyCodes.KEYCODE_LABEL_600){
			res =  "600";
			
		}else if(keyCode == KeyCodes.KEYCODE_LABEL_601){
			res =  "601";
			
		}else if(keyCode == KeyCodes.KEYCODE_LABEL_002){
			res =  "002";
			
		}else if(keyCode == KeyCodes.KEYCODE_LABEL_300){
			res =  "300";
			
		}else if(keyCode == KeyCodes.KEYCODE_LABEL_603){
			res =  "603";
			
		}else if(keyCode == KeyCodes.KEYCODE_SWITCH_TO_SYSKEY){
			// 切换到系统键盘
			isShowSystemKeyboard = showSystemKeyboard();
			hideKeyboard();
		}else if (keyCode == KeyCodes.KEYCODE_TREAD_ALL_CANG || keyCode == KeyCodes.KEYCODE_TREAD_1_2_CANG
				|| keyCode == KeyCodes.KEYCODE_TREAD_1_3_CANG || keyCode == KeyCodes.KEYCODE_TREAD_1_4_CANG || keyCode == KeyCodes.KEYCODE_LABEL_NULL){
			// 这些键不输入内容
		}else{
			// Any other code is taken as a character code, so code 97 inserts "a" at the selection
			// start. A selection is not replaced; the text is inserted before it.
			res = Character.toString((char)keyCode);
		}
		
		// Only keys that produce text insert it and refresh case and enter state; switch, hide,
		// shift and clear keys leave res empty.
		if(!TextUtils.isEmpty(res)){
			if(editable != null && start >= 0){
				editable.insert(start, res);
			}
			
			initState();
		}
		
		// Every key that no registered handler consumed is reported here, with an empty string for
		// keys that produce no text.
		if(onInputContentListener != null){
			onInputContentListener.onInputContent(keyCode,res);
		}
	}

	/**
	 * Flips single-letter keys between cases by moving the key code 32 apart, as in ASCII. With
	 * lower case on, 'A' (65) becomes 'a' (97) and its label is lowered; the shift key's icon
	 * follows the same flag.
	 */
	@SuppressLint({"NewApi", "DefaultLocale"})
	private void showKeyDxXie(boolean isXiaoxie) {
		List<KeyboardKey> keys = mCurrentKeyboard.getKeys();
		for(KeyboardKey key:keys){
			if(key.codes == KeyCodes.KEYCODE_SHIFT){
				key.setKeyIcon(isXiaoxie?R.drawable.kds_keyboard_v2_key_shift_icon:R.drawable.kds_keyboard_v2_key_shift_caps_icon);
			}
			if(key.keyLabel != null && isword(key.keyLabel.toString()) && key.keyLabel.length() == 1){
				
				if(key.codes >= 'A' && key.codes <= 'Z' && isXiaoxie){
					key.keyLabel = key.keyLabel.toString().toLowerCase();
					key.codes +=32;
				}else if(key.codes >='a' && key.codes<='z' && !isXiaoxie){
					key.keyLabel = key.keyLabel.toString().toUpperCase();
					key.codes -= 32;
				}
				key.invalidate();
			}
		}
		
	}

	@SuppressLint("DefaultLocale")
	private final boolean isword(String str){
		String wordstr="abcdefghijklmnopqrstuvwxyz";
		// True when the lower-cased text is found within a–z; the caller also needs a single
		// character, so only one letter passes.
		if (wordstr.indexOf(str.toLowerCase())>-1){
			return true;
		}
		return false;
	}
	
	public final void switchKeyboard(int keyboardXmlId){
		switchKeyboard(keyboardXmlId, false);
	}	
			
	public void switchKeyboard(int keyboardXmlId,boolean isRefhreshKey){
		// A new Kds_KeyBoard is built from XML on each switch, so changes made on the old one
		// (such as letter case) are not kept.
		setCurrentKeyboard(new Kds_KeyBoard(activity,keyboardXmlId));
		
		mCurrentKeyboard.setIsRandomKey(isRefhreshKey);
		
		keyboardView.setKeyboard(this,mCurrentKeyboard,isRefhreshKey);
	}
	
	/**
	 * 初始化键盘控件键盘垂直的位置
	 * @param editViewBottomHeight 输入控件底部到屏幕顶部的距离
	 * @param kdsKeyBoardHeight 键盘的高度
	 */
	@SuppressLint("NewApi")
	public void initTypeKeyboard(int editViewBottomHeight,int kdsKeyBoardHeight){
		Resources resources = activity.getResources();
	    int screenHeight = resources.getDisplayMetrics().heightPixels;
		
		Rect rect= new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect); 
		int statusBarHeightx = rect.top;
		showKeyboard();
		//键盘控件到屏幕底部的距离
		int keysbottomHeight = screenHeight-kdsKeyBoardHeight;
		
		// Example: with screen height 1920 and keyboard height 600, the keyboard top is at 1320. A
		// field bottom of 1400 with a 60 px status bar gives 1400+3+60-1320 = 143, so content
		// scrolls up 143 px. A dx of 0 or less leaves the scroll as it is.
		int dx = editViewBottomHeight+3+statusBarHeightx-keysbottomHeight;
		if(dx>0)
			contentParent.scrollTo(0, dx);
	}
	
	public final void upEnterBtnState(final boolean isUpEnter){
		// Posted so the key state is changed after any layout switch already queued on the
		// handler.
		mHandler.post(new Runnable() {
			public void run()
			{
				changeEnterState(isUpEnter, 1);
			}
		});
	}
	
	private void changeEnterState(boolean isUpEnter,int time){
		// Only the listed number layouts have their enter key toggled. Through upEnterBtnState,
		// time is always 1, so the time check passes.
		if(getCurrentKeyboardXmlId() == R.xml.kds_stock_keyboard_number_for_switch_abc_system
				|| getCurrentKeyboardXmlId() == R.xml.kds_stock_keyboard_number
				|| getCurrentKeyboardXmlId() == R.xml.kds_stock_keyboard_number_for_switch_abc_symbols
				|| getCurrentKeyboardXmlId() == R.xml.kds_stock_keyboard_number_for_trade_buysell
				|| getCurrentKeyboardXmlId() == R.xml.kds_stock_keyboard_number_point
		  ){
			// 确认键
			View enterView = getKey(-4);
			if(enterView != null){
				if(time > 0 || time == -5){
					enterView.setSelected(isUpEnter);
				}
			}
		}
	}
	/**
	 * 初始化键盘状态
	 */
	public final void initState(){
		//初始化大小写
		showKeyDxXie(currentIsXiaoxie);
		// The enter key shows as selected only when the current field holds text; with no current
		// field it is cleared.
		if(mCurrentEditText != null && mCurrentEditText.getText().length()>0){
			upEnterBtnState(true);
		}else{
			upEnterBtnState(false);
		}
	}
	
	/**
	 *   设置hide键的点击事件
	 * @param listener
	 */
	public void setOnClickHideButtonListener(View.OnClickListener listener){
		keyboardView.setOnClickHideButtonListener(listener);
	}
	@SuppressLint("NewApi")
	public void setCurrentKeyboard(Kds_KeyBoard mCurrentKeyboard) {
		this.mCurrentKeyboard = mCurrentKeyboard;
	}
	
	public final int getCurrentKeyboardXmlId() {
		return mCurrentKeyboard.getmCurrentKeyboardXmlId();
	}

	/**
	 * Linear scan returning the first key with the given code; null when there is no keyboard or
	 * no match.
	 */
	public final KeyboardKey getKey(int keyValue){
		if(mCurrentKeyboard != null){
			List<KeyboardKey> keys = mCurrentKeyboard.getKeys();
			for (KeyboardKey key : keys)
			{
				if (keyValue == key.codes)
					return key;
			}
		}
		return null;
	}
	
	public final List<KeyboardKey> getKeys(){
		if(mCurrentKeyboard != null){
			return mCurrentKeyboard.getKeys();
		}
		return null;
	}
	
	/**
	 * One listener is built per bound field and keeps that field's keyboard, so a touch can
	 * restore the field's own layout on the shared manager.
	 */
	@Keep
	public class KdsStockKeyboardListener implements View.OnTouchListener
	{
		public EditText editText;
		public boolean isRandomKey;
		public View.OnClickListener hideButtonListener;
		private Kds_KeyBoard keyboard;
		
		public KdsStockKeyboardListener(EditText editText, int keyboardXmlId,
				View.OnClickListener hideButtonListener, boolean isRefhreshKey)
		{
			// Building the keyboard here also sets the manager's mCurrentKeyboard, before any
			// touch.
			isH5Keyboard = false;
			this.editText = editText;
			keyboard = initKeyboard(activity,keyboardXmlId);
			this.hideButtonListener = hideButtonListener;
			this.isRandomKey= isRefhreshKey;
		} 
		
		/**
		 * H5 form: no field is kept and the keyboard field stays null. Only the overload taking a
		 * y coordinate is meant for it, using the mCurrentKeyboard that initKeyboard set.
		 */
		public KdsStockKeyboardListener(int keyboardXmlId, View.OnClickListener hideButtonListener,boolean isRefhreshKey){
			isH5Keyboard = true;
			initKeyboard(activity,keyboardXmlId);
			this.hideButtonListener = hideButtonListener;
			this.isRandomKey= isRefhreshKey;
		}
		
		/**
		 * Computes the field's bottom edge in screen pixels from its location plus height;
		 * initTypeKeyboard uses it for the scroll.
		 */
		public void loadKeyboardUtil(View.OnClickListener hideButtonListener){
			int location[] = new int[2];
			editText.getLocationOnScreen(location);
			int xCoordinate = location[0];
			int yCoordinate = location[1] + editText.getHeight();
			
			// Marks this field and its keyboard current so later key handling, case and
			// enter-state updates act on them.
			mCurrentEditText = editText;
			setCurrentKeyboard(keyboard);

			mCurrentKeyboard.setIsRandomKey(isRandomKey);
			
			loadKeyboard(hideButtonListener, editText, isRandomKey);
			
			initTypeKeyboard(yCoordinate, mCurrentKeyboard.getKeyBoardHeight());
		}
		
		
		/**
		 * Used without a field: the caller gives the bottom y and its own key listener, and keys
		 * go wherever that listener sends them.
		 */
		public void loadKeyboardUtil(int yCoordinate,OnClickKeyboardListener listener,View.OnClickListener hideButtonListener){
			
			mCurrentKeyboard.setIsRandomKey(isRandomKey);
			
			loadKeyboard(listener, hideButtonListener ,isRandomKey);
			
			initTypeKeyboard(yCoordinate, mCurrentKeyboard.getKeyBoardHeight());
		}
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			
			// Acts on ACTION_DOWN only; returning false lets the EditText still handle the touch
			// for focus and caret placement.
			if (event.getAction() == MotionEvent.ACTION_DOWN){
				hideSystemKeyboard();
				isH5Keyboard = false ; 
				loadKeyboardUtil(hideButtonListener);
			}
			return false;
		}
	}
	
	/**
	 * 
	 * @param entryViewListener
	 * @param hideButtonListener
	 * @param isRefhreshKey
	 */
	private void loadKeyboard(OnClickKeyboardListener entryViewListener,View.OnClickListener hideButtonListener,boolean isRefhreshKey){
		
		// Same as the field-based loadKeyboard, but it does not show the view itself and uses the
		// caller's key listener instead of wrapping a field.
		keyboardView.loadKeyboard(this,mCurrentKeyboard,entryViewListener,isRefhreshKey);
		if(hideButtonListener==null){
			keyboardView.setOnClickHideButtonListener(mHideButtonListener);
		}
		else{
			keyboardView.setOnClickHideButtonListener(hideButtonListener);
		}
	}

	/**
	 * 
	 * @param keyboardXmlId
	 * @param editBottomY
	 * @param entryViewListener
	 * @param hideButtonListener
	 */
	public final void loadKeyboardAndShow(int keyboardXmlId,int editBottomY,OnClickKeyboardListener entryViewListener,
			View.OnClickListener hideButtonListener){
		// Marks H5 mode at once; the posted load in the other overload also sets it through the
		// listener constructor.
		isH5Keyboard=true;
		loadKeyboardAndShow(keyboardXmlId,editBottomY,entryViewListener,hideButtonListener,
				false);
	}
	
	/**
	 * 
	 * @param defKeyboardXmlId
	 * @param editBottomY
	 * @param entryViewListener
	 * @param hideButtonListener
	 * @param isRefhreshKey
	 */
	public final void loadKeyboardAndShow(final int defKeyboardXmlId,final int editBottomY,final OnClickKeyboardListener entryViewListener,
			final View.OnClickListener hideButtonListener,final boolean isRefhreshKey){
		// Set before posting, so switchKeyboard uses this randomization even if a key is handled
		// before the posted load runs.
		isRandomKey=isRefhreshKey;
		mHandler.post(new Runnable() {
			public void run()
			{
				showKeyboard();
				KdsStockKeyboardListener stockKeyboardListener = new KdsStockKeyboardListener(defKeyboardXmlId,hideButtonListener,isRefhreshKey);
				stockKeyboardListener.loadKeyboardUtil(editBottomY, entryViewListener, hideButtonListener);
				// Runs after the load, so it hands the manager to the workspace of the keyboard
				// that was just made current.
				mCurrentKeyboard.getWorkspace().setKeyBoardManager(KDS_KeyboardManager.this);
				
			}
		});

	}
	
	
	public void setKdsKeyboardHeadVisibility(int visibility){
		keyboardView.setKeyboardHeadVisibility(visibility);
	}
	
	public boolean isH5Keyboard() {
		return isH5Keyboard;
	}
	
	public void setKdsKeyboardHideButtonVisibility(int visible){
		keyboardView.setHideButtonVisibility(visible);
	}

	/**
	 * True while the keyboard was opened by loadKeyboardAndShow; a touch on a bound field sets it
	 * back to false.
	 */
	public boolean isH5Keyboard=false;
	
	/**
	 * Randomization flag for layouts built by switchKeyboard; set only by loadKeyboardAndShow.
	 */
	public boolean isRandomKey;
		
	public final boolean isShowBoard(){
		return keyboardView.getVisibility() == View.VISIBLE ? true : false;
	}
}
