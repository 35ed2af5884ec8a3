/*
 * Returns a fresh HandicapPopupView on each call. The label strings must match the cases in
 * HandicapPopupView.value, because an unmatched label shows the float market value.
 */
package framework.android.base.app.hq.handicap;

import framework.android.base.app.hq.handicap.popup.HandicapPopupView;

/** 按行情主类型选完整盘口的栏目：指数（1、13）为涨跌家数，其余为个股的换手、市盈、市值 */
public class HandicapPopupViewFactory {

	public static HandicapPopupView createPopupView(int mainType) {
		if (mainType == 1 || mainType == 13) {
			return new HandicapPopupView(new String[] { "今开", "昨收", "最高", "最低", "成交量", "成交额", "振幅", "上涨家数",
					"下跌家数" });
		}
		return new HandicapPopupView(new String[] { "今开", "昨收", "最高", "最低", "成交量", "成交额", "振幅", "换手率", "市盈率",
				"总市值", "流通市值" });
	}
}
