/*
 * Declares the native actions a hosted web page can call: account setup, login and its cancel,
 * switching or opening web views, stock detail and watchlist, local key-value storage, the trade
 * keyboard, sharing, a date picker, a timer and closing the app. Only getLocalData hands a value
 * back to the page; every other call returns nothing.
 */
package kds.szkingdom.commons.android.webkit;

/**
 * 网页（H5）可调用的原生接口
 */
public interface BaseInterface {

	void selfserviceAccount();

	void switchWebView(String url, int index, int launchMode);

	void setAccount(String loginType, String personalSftjycs, String nameJs, String sftjymm, String uRole, String chartJs, String jyUrl);

	void JumpStockDetailInterface(String stockCode, String mktType);

	void addUserStock(String stockName, String stockCode, String mktType);

	void closeApp();

	String getLocalData(String key);

	void saveOrUpdateLocalData(String key, String value);

	void openThirdPartyWebInterface(String closeNative, String jyUrl);

	void showKeyBoard(String type, String y);

	void hideKeyBoard();

	void shareToWechat(String title, String url);

	/**
	 * Overload that also carries a description; the two-argument form has none.
	 */
	void shareToWechat(String title, String url, String desc);

	void showDateDialog(String type, String minDate, String maxDate, String prehintDate);

	void onInterfaceA(String parameterJson);

	void onLoginAccount(String jyUrl);

	void timerAction(String userFlag, String startType);

	void onCancelLogin();
}
