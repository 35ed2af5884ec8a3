package com.fennovik.common.android.phone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fennovik.common.android.base.AppContextHolder;
import com.fennovik.common.android.base.lifecycle.LifecycleHelper;
import com.fennovik.common.util.StringUtils;

/**
 * Base activity that runs a fixed create sequence and routes the back key to onBackKey instead of
 * the default finish.
 */
public abstract class ABaseActivity extends Activity implements ActivityCallback {

	/*
	 * 内置pageId
	 */
	public String pageName;
	public String pageTitle;

	private void logLifecycle(String methodName) {
		System.out.println(this.getClass().getName() + ":" + methodName);
	}

	public final LifecycleHelper lifecycleHelper = new LifecycleHelper();

	/** Page id in the KActivityMgr table, the page this one was opened from, and its stock. */
	public int pageId;
	protected int fromPageId;
	public String stockCode;
	/** The page's own layout (getLayoutId), for a frame layout to take in. */
	protected int pageLayoutId;
	/** The page's refresh period in milliseconds (0: the page does not refresh by itself). */
	protected int refreshInterval;
	private ABaseActivity switchingListener;

	/**
	 * True when bit 0x10 is not set in flag.
	 */
	protected static boolean isFlagClear(int flag) {
		return (flag & 0x10) == 0;
	}

	protected int lastResultCode = 0;
	protected int lastRequestCode = 0;
	protected ViewGroup contentRoot;
	public int stackLevel = 0;
	/**
	 * Defaults to this activity; setCurrentHost redirects callbacks and resetCurrentHost restores
	 * it.
	 */
	public ActivityCallback currentHost = this;

	public final ActivityCallback getCurrentHost() {
		return this.currentHost;
	}
	
	protected abstract void initViews();

	protected int getLayoutId() {
		return 0;
	}

	/** The frame layout that holds the page's own layout (inflateContent); 0 for none. */
	protected int getMainLayoutId() {
		return 0;
	}

	protected void inflateContent() {
	}

	protected void initTitleView() {
	}

	protected void initBottomBar() {
	}

	protected void initNavBar() {
	}

	protected int getMenuCount() {
		return 0;
	}

	protected void onPreLoad() {
	}

	protected void onPostLoad() {
	}

	protected void onPreRender() {
	}

	/** Called on every resume, before the page is shown again. */
	protected void onResumeRefresh() {
	}

	/** The listener told (onSwitched) each time this page comes to front. */
	public final void setOnActivitySwitchingListener(ABaseActivity listener) {
		this.switchingListener = listener;
	}

	public void onSwitched() {
	}

	public void switchTab(boolean selected, boolean reset) {
	}

	public void goBack() {
		finish();
	}

	/** The page's own back (title back button, back key where a page routes it). */
	public void onNavigateBack() {
		goBack();
	}

	public boolean addStock() {
		return false;
	}

	public boolean deleteStock() {
		return false;
	}

	public void onStateChanged(boolean isNetworkAvailable, boolean isSessionAvailable) {
	}

	public boolean isNavHidden() {
		return false;
	}

	public boolean isTitleHidden() {
		return false;
	}

	public void onStartTrade() {
	}

	public void onSearch() {
	}

	public final int getStackLevel() {
		return this.stackLevel;
	}
	
	public final void hideKeyboard(EditText view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public final void setCurrentHost(ActivityCallback host) {
		this.currentHost = host;
	}

	/**
	 * A button is added only when its caption is non-empty; a null listener gets a default one,
	 * and with both captions empty the dialog has no buttons.
	 */
	public final void showSpannableDialog(String title, Spannable spMsg, String strOKCaption, String strCancelCaption,
			DialogInterface.OnClickListener listenerOK, DialogInterface.OnClickListener listenerCancel) {
		AlertDialog.Builder dlg = new AlertDialog.Builder(this);
		dlg.setTitle(title);
		dlg.setMessage(spMsg);
		if (!StringUtils.isEmpty(strOKCaption)) {
			if (listenerOK == null) {
				listenerOK = new PositiveClickListener(this);
			}
			dlg.setPositiveButton(strOKCaption, listenerOK);
		}

		if (!StringUtils.isEmpty(strCancelCaption)) {
			if (listenerCancel == null) {
				listenerCancel = new NegativeClickListener(this);
			}
			dlg.setNegativeButton(strCancelCaption, listenerCancel);
		}

		dlg.show();
	}

	public void showMessageDialog(String title, String strMsg, String strOKCaption, String strCancelCaption,
			DialogInterface.OnClickListener listenerOK, DialogInterface.OnClickListener listenerCancel) {
		AlertDialog.Builder dlg = new AlertDialog.Builder(this);
		dlg.setTitle(title);
		dlg.setMessage(strMsg);
		if (!StringUtils.isEmpty(strOKCaption)) {
			if (listenerOK == null) {
				listenerOK = new MessagePositiveClickListener(this);
			}
			dlg.setPositiveButton(strOKCaption, listenerOK);
		}

		if (!StringUtils.isEmpty(strCancelCaption)) {
			if (listenerCancel == null) {
				listenerCancel = new MessageNegativeClickListener(this);
			}
			dlg.setNegativeButton(strCancelCaption, listenerCancel);
		}

		dlg.show();
	}

	@Override
	public final Activity getActivity() {
		return this;
	}

	@Override
	public void onBackKey() {
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean effected = false;
		int action = event.getAction();
		// Action 0 is ACTION_DOWN; only the down event of BACK is consumed, so onBackKey fires
		// once per press and the default back handling never runs.
		if (action == 0) {
			int keycode = event.getKeyCode();
			if (keycode == KeyEvent.KEYCODE_BACK) {
				this.onBackKey();
				effected = true;
			} else {
				effected = super.dispatchKeyEvent(event);
			}
		} else {
			// The BACK up event still goes to the superclass.
			effected = super.dispatchKeyEvent(event);
		}
		return effected;
	}

	public void onNotify(short id, String action, String data, short transId) {
	}

	public void onRefresh() {
	}

	public boolean shouldInterceptBack() {
		return false;
	}

	public boolean isDialogShowing() {
		return false;
	}

	public void onPageHidden() {
	}

	public void resetCurrentHost() {
		this.currentHost = this;
	}

	@Override
	public void onVisibilityChanged(boolean newVisible, boolean oldVisible) {
	}

	protected void onPreCreate() {
	}

	protected void onInitListeners() {
	}

	protected void onPostInit() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		logLifecycle("onCreate");
		super.onCreate(savedInstanceState);
        // getDefaultLayoutId wins over getLayoutId; if both return 0 no content view is set and
        // initViews must cope with that. A frame layout takes the page layout inside it.
        if (this.getMainLayoutId() != 0) {
        	// Read once before any content is set: a page may request window features there.
        	this.pageLayoutId = this.getLayoutId();
        	this.setContentView(this.getMainLayoutId());
        	this.inflateContent();
        } else if(this.getDefaultLayoutId() != 0){
    		this.setContentView(this.getDefaultLayoutId());
        } else if (this.getLayoutId() != 0) {
    		this.setContentView(this.getLayoutId());
        }
		// Order is fixed: frame (title, bottom bar, nav bar), views, then onPreCreate, listeners,
		// onPostInit, and data last so listeners exist when data arrives.
		this.onPreLoad();
		this.initTitleView();
		this.initBottomBar();
		this.initNavBar();
		this.onPreRender();
		this.initViews();
		this.onPreCreate();
		this.onInitListeners();
		this.onPostInit();
		this.initData();
		this.onPostLoad();
	}

	protected void initData() {
	}

	protected int getDefaultLayoutId(){
		return 0;
	}
	
	@Override
	protected void onDestroy() {
		logLifecycle("onDestroy");
		lifecycleHelper.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		logLifecycle("onPause");
		lifecycleHelper.pause();
		Log.i("", "---onPause--onPause----");
		super.onPause();
	}

	@Override
	protected void onResume() {
		logLifecycle("onResume");
		// Fills the shared context holder only when it is still empty, using the application
		// context rather than this activity.
		if (null == AppContextHolder.getContext()) {
			AppContextHolder.setContext(this.getApplicationContext());
		}

		lifecycleHelper.resume();
		super.onResume();
		if (switchingListener != null) {
			switchingListener.onSwitched();
		}
	}

	@Override
	protected void onStop() {
		logLifecycle("onStop");
		super.onStop();
	}
}
