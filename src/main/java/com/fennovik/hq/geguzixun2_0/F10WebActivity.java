/*
 * Hosts the F10 screen: it reads a JSON string from the launching intent, requires a non-empty
 * "name" field in it, and gives both the name and the raw JSON to a new F10WebFragment before
 * showing it through switchWebViewForStack. If parsing fails or the name is empty, a toast is
 * shown and the fragment is never shown. Around its lifetime it uses reflection to set, and later
 * clear, a window manager held statically inside WebView's internals.
 */
package com.fennovik.hq.geguzixun2_0;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;

import common.mobile.base.util.StringUtil;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.widget.KdsToast;

import custom.szkingdom2014.android.phone.R;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class F10WebActivity extends BaseSherlockFragmentActivity {

	public String					url;
	public String					title;
	public Activity				activity;
	public String					initData;

	/**
	 * 用 Java 反射来动态加入 WindowManager
	 * 
	 * @param windowManager
	 *            被注入的 WindowManager 对象
	 */
	public void injectWindowManager(WindowManager windowManager){

		// Walks WebView.mWebViewCore, then mBrowserFrame, then sConfigCallback through each
		// field's declared type; where any field does not exist, the lookup throws and the empty
		// catch turns the whole method into a no-op.
		try{
			Field fld = WebView.class.getDeclaredField( "mWebViewCore"); // ──获得字段
			fld = fld.getType().getDeclaredField( "mBrowserFrame"); // ────mWebViewCore.mBrowserFrame
			fld = fld.getType().getDeclaredField( "sConfigCallback"); // ───mWebViewCore.mBrowserFrame.sConfigCallback
			fld.setAccessible( true); // ────────────────────────────────────╮
			// Passing null to get reads a static field, so no WebView instance is needed.
			Object configCallback = fld.get( null); // ──────────────────────╯
			// With no callback object there is nothing to set the window manager on.
			if(null == configCallback)
				return;

			fld = fld.getType().getDeclaredField( "mWindowManager"); // ────mWebViewCore.mBrowserFrame.sConfigCallback.mWindowManager
			fld.setAccessible( true); // ────────────────────────────────────╮
			fld.set( configCallback, windowManager); // ──────────────────────╯

		} catch( Exception e){}
	}//end--->>>>>>>>>>> public void injectWindowManager( WindowManager windowManager)

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView with the application context's window manager; onDestroy
		// passes null to undo it.
		injectWindowManager((WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
		setContentView(R.layout.fragment_f10_web);
		F10WebFragment f10Fragment = new F10WebFragment();
		getIntent().getStringExtra("key_h5url");
		initData = getIntent().getStringExtra("initDatas");
		f10Fragment.activity = this;
		JSONObject jobj;
		try {
			// A string that is not a JSON object, or one with no "name" key (getString throws),
			// ends in the catch below.
			jobj = new JSONObject(initData);
			String title = jobj.getString("name");
			if(!StringUtil.isEmpty(title)){
				f10Fragment.setTitle(title);
				// The raw JSON, not just the name, is passed on so each page's script can receive
				// it.
				f10Fragment.setInitData2(initData);
			}else{
				KdsToast.showMessage(this, "异常...");
				return;
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			KdsToast.showMessage(this, "异常...");
			return;
		}
		switchWebViewForStack(f10Fragment);
	}
	
	@Override
	public void onDestroy() {
		// Clears the injected reference before the activity is torn down.
		injectWindowManager(null);
		super.onDestroy();
	}

}
