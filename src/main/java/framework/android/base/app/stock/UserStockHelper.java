/*
 * Writes the stock through UserStockSQLMgr with fixed values in the other arguments, then
 * broadcasts a refresh action. Only the name, code, market and group vary per call.
 */
package framework.android.base.app.stock;

import android.content.Context;
import android.content.Intent;

import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;

/**
 * Adds a stock to the local watchlist and tells an open watchlist screen to refresh.
 */
public class UserStockHelper {

	public static void addUserStock(Context context, String stockName, String stockCode, String marketId,
			String groupName) {
		UserStockSQLMgr.insertData(context, stockName, stockCode, marketId, "", groupName, "0", "", "");
		// Sent only after insertData returns; any receiver registered for this action string gets
		// it.
		context.sendBroadcast(new Intent("action.hq.zxg.refresh"));
	}
}
