/*
 * Exposes methods that pages in a WebView call from JavaScript to open the login screen, point the
 * default trade server at a new address, and move between web views. Every method works through
 * the hosting WebkitSherlockFragment given at construction. That fragment supplies the activity
 * used for window switches and broadcasts, and it owns the stack that new pages are pushed onto.
 * The function-type key given at construction decides which fragment class a forward navigation
 * creates.
 */
package kds.fennovik.jiaoyi.android.javascriptinterface;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import common.mobile.base.log.LogUtil;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;

import kds.szkingdom.commons.android.webkit.JavascriptInterface;
import kds.szkingdom.commons.android.webkit.WebkitSherlockFragment;

public class NextJavascriptInterface extends JavascriptInterface
{

	public String mKeyFunType;
	public WebkitSherlockFragment mBaseFragment;
	
	/**
	 * Holds the fragment most recently pushed by switchWebView; each forward navigation replaces
	 * it.
	 */
	public LocalSherlockFragment mLocalSherlockFragment;

	public NextJavascriptInterface(WebkitSherlockFragment baseFragment, String keyFunType)
	{
		super(baseFragment);
		mKeyFunType = keyFunType;
		mBaseFragment = baseFragment;
	}
	
	@android.webkit.JavascriptInterface
	public void ShowRegisterView()
	{
		LogUtil.info("NextJavascriptInterface", "ShowRegisterView ShowRegisterView");
		// 打开注册页面
		Bundle b = new Bundle();
		// Tells the login screen which entry point opened it.
		b.putString("from", "jymode_rzrq");
		KActivityMgr.switchWindow((ISubTabView)mBaseFragment.getActivity(),
				"kds.fennovik.modeinit.android.activity.login.UserLoginFragmentActivity", b, true);
	}
	
	@android.webkit.JavascriptInterface
	public void setTradeUrl(String jiaoYiSerUrl) {
		LogUtil.info("NextJavascriptInterface", "setTradeUrl = "+ jiaoYiSerUrl);
		// Pages may pass addresses that are not trade sites; those are ignored, so the default
		// server stays unchanged.
		if (!isTradeSite(jiaoYiSerUrl)) { // 只换成交给网页的交易站点
			return;
		}
		// One string serves as the address and both host names. Only the HTTPS port is carried
		// over, read from the current default entry for 201.
		String ip = jiaoYiSerUrl;
		int port = 201;
		String oriHost = jiaoYiSerUrl;
		String tgwHost = jiaoYiSerUrl;
		int httpsPort = ServerInfoMgr.getInstance().getDefaultServerInfo(201).getHttpsPort();
		ServerInfo serverInfo = new ServerInfo(ip, port, oriHost, tgwHost, false, httpsPort);
		ServerInfoMgr.getInstance().setDefaultServerInfo(serverInfo);
	}
	
	@Override
	@SuppressLint("NewApi")
	@android.webkit.JavascriptInterface
	public void switchWebView(String url, int hasRefresh, int direction)
	{
		LogUtil.debug("NextJavascriptInterface", "switchWebView url = "+url+",hasRefresh="+hasRefresh+",direction="+direction);
		// The page passes a path relative to /kds519/view/, so "a.html" is resolved through
		// Configs.getJiaoYiUrl as "/kds519/view/a.html".
		url = Configs.getJiaoYiUrl(mBaseFragment.mActivity, "/kds519/view/" + url);
		mBaseFragment.hideKdsKeyboard();

		// A direction of -100 broadcasts the resolved URL for the trade home page to reload, then
		// closes this view.
		if (direction == -100)
		{
			Intent eventIntent = mBaseFragment.getIntent();
			if (eventIntent != null && eventIntent.getExtras() != null)
			{
				// A page opened with the KDS_SM_WTJY input key first broadcasts a switch to the
				// KDS_Trade tab, sent before the reload broadcast.
				if (eventIntent.getExtras().getString("InputContentKey", "").equals("KDS_SM_WTJY"))
				{
					Intent intent2 = new Intent("action." + mBaseFragment.mActivity.getPackageName() + ".jiaoyi.homepage.resetLoadUrl");
					intent2.putExtra("resultUrl", url);
					intent2.putExtra("resetLoadFlag", true);
					Intent intent3 = new Intent("action.fragment.switch");
					intent3.putExtra("FUN_KRY", "KDS_Trade");
					mBaseFragment.mActivity.sendBroadcast(intent3);
					mBaseFragment.mActivity.sendBroadcast(intent2);
					mBaseFragment.finishWebView();
				}
				else
				{
					Intent intent2 = new Intent("action." + mBaseFragment.mActivity.getPackageName() + ".jiaoyi.homepage.resetLoadUrl");
					intent2.putExtra("resultUrl", url);
					intent2.putExtra("resetLoadFlag", true);
					mBaseFragment.mActivity.sendBroadcast(intent2);
					mBaseFragment.finishWebView();	//关闭当前fragment
				}
			}
			else
			{
				Intent intent2 = new Intent("action." + mBaseFragment.mActivity.getPackageName() + ".jiaoyi.homepage.resetLoadUrl");
				intent2.putExtra("resultUrl", url);
				intent2.putExtra("resetLoadFlag", true);
				mBaseFragment.mActivity.sendBroadcast(intent2);
				// With no launch extras, the whole activity is finished rather than just the web
				// view.
				mBaseFragment.finishActivity();
			}
		}
		else if (direction == 0)
		{
			// A direction of 0 reloads the current fragment in place instead of pushing a new one.
			mBaseFragment.setUrl(url);
			mBaseFragment.resetLoadUrl(mBaseFragment.getUrl());
		}
		else
		{
			if ("KDS_STOCK_QUIZ".equalsIgnoreCase(mKeyFunType))
			{
				mLocalSherlockFragment = new JYShamActionBarFragment();
			}
			else
			{
				mLocalSherlockFragment = new LocalSherlockFragment();
				// mKeyFunType is static on LocalSherlockFragment, so this value is shared by every
				// instance. The stock-quiz branch leaves it as it was.
				LocalSherlockFragment.mKeyFunType = mKeyFunType;
			}
			mLocalSherlockFragment.setUrl(url);
			mLocalSherlockFragment.setHasRefresh(hasRefresh);
			// The resolved URL is also used as the fragment's tag.
			mLocalSherlockFragment.setKdsTag(url);
			mLocalSherlockFragment.setDirection(direction);
			mBaseFragment.switchWebViewForStack(mLocalSherlockFragment);
		}
	}

}
