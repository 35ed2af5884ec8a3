/*
 * Native methods an advisor H5 page may call. Every method returns void and takes only strings;
 * getLoginStateTG and getUserInforTG also take a callback argument.
 */
package kds.szkingdom.commons.android.tougu;

/**
 * 投顾H5页面可调用的本地方法
 */
public interface TouguInterface {

	void gotoInfoDetail(String infoId);

	void gotoTransferRecord(String groupId);

	void gotoGroupConfig(String groupId);

	void setTGTotalIncomeRate(String rate);

	void gotoTradeLoginViewTG(String funKey);

	void gotoLoginPage();

	void closeCurrentWindow();

	void useridLevelUp(String msg1, String msg2, String msg3);

	void ShowRegisterView(String msg);

	void showShareTG(String title, String content, String url, String image);

	void getLoginStateTG(String callback);

	void getUserInforTG(String msg, String callback);

	void gotoStockDetailTG(String stockCode, String marketId, String stockType);

	void showKeyBoardTG(String type, String y);

	void selfserviceAccount(String msg);

	void openAccountVideoAuth(String msg);

	void youwenTalkingTimeOut(String msg);

	void openNewWindow(String url);

	void gotoTradePlaceAnOrderTG(String stockCode, String marketId, String type);

	void gotoMoreInfos(String stockCodes);

	void gotoTradePositionViewTG(String msg);

	void pickImage(String data);

	void showToast(String msg, String duration);
}
