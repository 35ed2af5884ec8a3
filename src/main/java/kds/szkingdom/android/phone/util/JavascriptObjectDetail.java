/*
 * Connects a web page shown in a WebkitSherlockFragment to native navigation. switchWebView routes
 * on vnParam: -100 does nothing, -1 goes back by reloading the previous fragment in the host
 * activity's stack with the new URL, and any other value opens a detail activity by class name and
 * also notifies the fragment. mHandler pushes newFragment onto the stack when it receives
 * SWITCH_WEBVIEW, so newFragment must be set before that message is sent. Every navigation method
 * works through the fragment given to the constructor.
 */
package kds.szkingdom.android.phone.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.actionbarsherlock.app.SherlockFragment;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.android.phone.ISubTabView;

import java.util.List;

import kds.szkingdom.android.phone.activity.hq.HQZXDetailFragment;
import kds.szkingdom.commons.android.webkit.JavascriptInterface;
import kds.szkingdom.commons.android.webkit.WebkitSherlockFragment;

/**
 *
 * 类描述：咨询详细webview 的javascript与Java交互的类
 *
 */
public class JavascriptObjectDetail {

	public String interfaceName = "KDS_Native";
	public String currentUrl;
	public String title;
	public String stockCode;



	public WebkitSherlockFragment mBaseFragment;

	/**
	 * The message what code that mHandler acts on; any other code gets only the base handling.
	 */
	public final int SWITCH_WEBVIEW = 0;
	public JavascriptObjectDetail(WebkitSherlockFragment poBaseFragment) {
		this.mBaseFragment = poBaseFragment;
	}
	/**
	 * Webview 内部的返回
	 * @param vaAppWebUrl
	 */
	public void UIBack(String vaAppWebUrl){
		// Acts only when the back stack holds at least two entries; with fewer, the call does
		// nothing. The second-to-last entry of getFragmentList is taken as the page underneath,
		// and it must be a WebkitSherlockFragment or the cast throws.
		if (((BaseSherlockFragmentActivity)mBaseFragment.mActivity
                    ).getBackStackEntryCount() >= 2) {
			List<SherlockFragment> vaList = ((BaseSherlockFragmentActivity)mBaseFragment.mActivity).getFragmentList();
			WebkitSherlockFragment vsLastWebkitSherlockFragment =  (WebkitSherlockFragment) vaList.get(vaList.size()-2);

			//将要去除top处的
			vsLastWebkitSherlockFragment.setUrl(vaAppWebUrl);
			// Reloads that fragment with the URL just set, before the current web view finishes
			// and the stack switches back to it.
			vsLastWebkitSherlockFragment.resetLoadUrl(vsLastWebkitSherlockFragment.getUrl());
			mBaseFragment.finishWebView();
		    mBaseFragment.switchWebViewForStack(vsLastWebkitSherlockFragment);

		}
	}

	public HQZXDetailFragment newFragment = null;
	/**
	 * A Handler built with no arguments binds to the Looper of the thread that constructs this
	 * object. The object must therefore be created on a thread that has a Looper, and
	 * handleMessage runs on that thread.
	 */
	public Handler mHandler = new Handler(){
	       @Override
	    public void handleMessage (Message msg)
	    {
	           super.handleMessage(msg);
	           if(msg.what == SWITCH_WEBVIEW){
	        	   mBaseFragment.switchFragmentForStack(newFragment);
	           }
	    }
    };
	public String getCurrentUrl() {
		return currentUrl;
	}
	public String getInterfaceName() {
		return interfaceName;
	}

	public String getStockCode() {
		return stockCode;
	}



	public String getTitle() {
		return title;
	}

	/**
	 * 创建JavascriptInterface
	 */
	public JavascriptInterface onChangeJavascriptInterface(WebkitSherlockFragment poBaseFragment){

		// Returns a new interface bound to the given fragment on each call; nothing is kept here.
		return new JavascriptInterface(poBaseFragment);
	}

	public void onSwitchWebView(String vsAppWebUrl, int vnHasRefresh,
			int vsParam) {
		Bundle voBundle = new Bundle();
		voBundle.putString("url", vsAppWebUrl);
		voBundle.putString("title", getTitle());
		voBundle.putInt("hasRefresh", vnHasRefresh);
		// The target activity is named by a class-name string, and getActivity() must be an
		// ISubTabView or the cast throws. Unlike JavascriptObject, this bundle carries no stock
		// code.
		KActivityMgr.switchWindow((ISubTabView)mBaseFragment.getActivity(), "kds.szkingdom.zx.android.phone.ZXDetailSherlockFragmentActivity", voBundle, false  );
	}

	public void setCurrentUrl(String currentUrl) {
		this.currentUrl = currentUrl;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}
	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void switchWebView(String vsUrl, int vnHasRefresh, int vnParam) {
		// -100 suppresses navigation entirely, before any URL is built.
		if(vnParam == -100){
			return;
		}
		String vaAppWebUrl = "file:///android_asset/QuanShang/ZiXun/dongguan/"
				+ vsUrl;
		if(vnParam == -1){
			UIBack(vaAppWebUrl);
		}else{
			onSwitchWebView(vaAppWebUrl, vnHasRefresh, vnParam);
			// The fragment gets the relative vsUrl, not the asset-prefixed URL that was passed to
			// onSwitchWebView.
			mBaseFragment.onSwitchWebView(vsUrl, vnHasRefresh);
		}

	}
}
