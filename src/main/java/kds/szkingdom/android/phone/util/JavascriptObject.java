/*
 * Holds a page's title and stock code for a script bridge and opens HQGeGuZiXunActivity when the
 * page asks to switch. switchWebView prefixes vsUrl with a fixed asset folder and passes the url,
 * stockCode, title and hasRefresh in a Bundle to KActivityMgr.switchWindow.
 * setBaseSherlockFragmentActivity, setTitle and setStockCode must therefore run first, or null
 * values are passed on.
 */
package kds.szkingdom.android.phone.util;

import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;

import kds.szkingdom.android.phone.activity.hq.HQGeGuZiXunActivity;

/**
 *
 * 类描述：javascript与Java交互的类
 *
 */
public class JavascriptObject {

	public String interfaceName = "KDS_Native";
	public String currentUrl;
	public String title;
	public String stockCode;

	public BaseSherlockFragmentActivity mBaseSherlockFragmentActivity;

	public JavascriptObject() {

	}
	public BaseSherlockFragmentActivity getBaseSherlockFragmentActivity() {
		return mBaseSherlockFragmentActivity;
	}
	public String getCurrentUrl() {
		return currentUrl;
	}
	public String getInterfaceName() {
		return interfaceName;
	}
	public String getStockCode() {
		return stockCode;
	}

	public void setBaseSherlockFragmentActivity(
			BaseSherlockFragmentActivity poBaseSherlockFragmentActivity) {
		mBaseSherlockFragmentActivity = poBaseSherlockFragmentActivity;
	}
	public void setCurrentUrl(String currentUrl) {
		this.currentUrl = currentUrl;
	}
	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void switchWebView(String vsUrl, int vnHasRefresh, int vnParam) {
		String vaAppWebUrl = "file:///android_asset/QuanShang/ZiXun/dongguan/"
				+ vsUrl;
		Bundle voBundle = new Bundle();
		voBundle.putString("url", vaAppWebUrl);
		voBundle.putString("stockCode", getStockCode());
		voBundle.putString("title", title);
		voBundle.putInt("hasRefresh", vnHasRefresh);
		KActivityMgr.switchWindow(mBaseSherlockFragmentActivity,
				HQGeGuZiXunActivity.class, voBundle, false);

	}
}
