package com.fennovik.android.phone.jy.activity.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import brokersite.BrokerSites;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYWTCXListActivity;
import com.fennovik.android.phone.jy.activity.TradeSteps;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.common.account.session.TradeSession;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** 买入委托：确认框 → 委托单发往交易服务器（201，本机站点） → 结果框，之后持仓与当日委托里有这笔；资金不够时显示拒绝原因 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JYTradeActivityTest {

	private BrokerSites sites;

	@Before
	public void setUp() throws Exception {
		sites = TradeSteps.startSites();
		TradeSteps.login("880001", "123456");
		PreferenceHelper.putInt("JY_MM", 0);
		PreferenceHelper.putString("HQ_STOCKCODE", "600000");
		PreferenceHelper.putString("HQ_STOCKNAME", "浦发银行");
	}

	@After
	public void tearDown() {
		sites.close();
		TradeSession.logout();
	}

	/** 填价格、数量，点买入并确认；返回之后弹出的结果框 */
	private AlertDialog buy(JYTradeActivity screen, String price, String quantity) throws Exception {
		screen.priceInput.setText(price);
		screen.quantityInput.setText(quantity);
		screen.findViewById(R.id.jy_sell_button).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getMessage().toString().contains("买入数量：" + quantity + "股"));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// 等到结果框（等待框没有标题；结果框之后可能又弹出等待框）
		for (int i = 0; i < 2000; i++) {
			TradeSteps.settle();
			List<Dialog> shown = ShadowDialog.getShownDialogs();
			for (Dialog d : shown.subList(shown.indexOf(confirm) + 1, shown.size())) {
				if (d instanceof AlertDialog && shadowOf((AlertDialog) d).getTitle().length() > 0) {
					return (AlertDialog) d;
				}
			}
		}
		return null;
	}

	@Test
	public void boughtStockShowsInPositionsAndTodaysOrders() throws Exception {
		JYTradeActivity screen = Robolectric.buildActivity(JYTradeActivity.class).setup().get();
		AlertDialog result = buy(screen, "9.00", "100");

		String message = shadowOf(result).getMessage().toString();
		String orderNo = message.substring(message.indexOf("合同序号：") + 5);
		assertTrue(orderNo.length() > 0);
		// 买入价不低于最新价8.90：按8.90成交，持仓里有这100股（当日买入不可卖）
		for (int i = 0; i < 2000 && (screen.dataCache == null || !Arrays.asList(screen.dataCache.codes).contains("600000")); i++) {
			TradeSteps.settle();
		}
		int row = Arrays.asList(screen.dataCache.codes).indexOf("600000");
		assertEquals("100", screen.dataCache.quantities[row]);
		assertEquals("0", screen.dataCache.directions[row]);

		String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
		PreferenceHelper.bundle.putString("JY_WTCX_START_DATE", today);
		PreferenceHelper.bundle.putString("JY_WTCX_END_DATE", today);
		String[][] orders = TradeSteps.shownRows(Robolectric.buildActivity(JYWTCXListActivity.class).setup().get());
		assertEquals(1, orders.length);
		assertEquals(Arrays.asList("浦发银行", "600000", "买入", "9.00", "100", "100", "8.90", "已成"),
				Arrays.asList(orders[0]).subList(0, 8));
		assertEquals(orderNo, orders[0][10]);
	}

	@Test
	public void orderBeyondTheCashIsRefusedWithTheServersReason() throws Exception {
		// 可用资金200000元，买100000股要900000元
		AlertDialog result = buy(Robolectric.buildActivity(JYTradeActivity.class).setup().get(), "9.00", "100000");

		assertEquals("可用资金不足", ((TextView) result.findViewById(android.R.id.message)).getText().toString());
	}
}
