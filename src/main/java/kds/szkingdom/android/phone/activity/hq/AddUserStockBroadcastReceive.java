/*
 * Handles the broadcast that adds a stock to the user's watch list. It acts only when the action
 * matches and the AppPackageName extra equals this app's package. It then reads the code, name and
 * market extras and passes them to UserStockHelper.addUserStock under the group label "全部".
 */
package kds.szkingdom.android.phone.activity.hq;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import framework.android.base.app.stock.UserStockHelper;

/**
 * 接收添加自选股的广播
 */
public class AddUserStockBroadcastReceive extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("kds.intent.action.ADD_USER_STOCK".equals(intent.getAction())) {

			// 只处理发给本应用的广播
			CharSequence packageName = intent.getCharSequenceExtra(
					"AppPackageName");
			if (packageName != null
					&& packageName.toString().equals(context.getPackageName())) {
				CharSequence stockCode = intent.getCharSequenceExtra(
						"StockCode");
				CharSequence stockName = intent.getCharSequenceExtra(
						"StockName");
				CharSequence marketType = intent.getCharSequenceExtra(
						"MarketId");
				// If any of the three extras is missing, the broadcast is dropped silently, so no
				// half-filled entry is ever added.
				if (stockCode == null || stockName == null
						|| marketType == null) {
					return;
				}
				UserStockHelper.addUserStock(context, stockName.toString(),
						stockCode.toString(), marketType.toString(), "全部");
			}
		}
	}

}
