package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import brokersite.BrokerSites;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.common.account.session.TradeSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 交易首页的买入委托页：代码框里输入代码即查出最新价、五档与可买数量（交易站点201，本机）；低于最新价的买单未成交，
 * 撤单页列出它，点它确认后撤销
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JYWTCDActivityTest {

	private BrokerSites sites;

	@After
	public void tearDown() {
		sites.close();
		TradeSession.logout();
	}

	/** 点确认框的确定，等到之后弹出的有标题的框 */
	private static AlertDialog confirm() throws Exception {
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AlertDialog next = confirm;
		for (int i = 0; i < 2000 && (next == confirm || shadowOf(next).getTitle().length() == 0); i++) {
			TradeSteps.settle();
			next = ShadowAlertDialog.getLatestAlertDialog();
		}
		return next;
	}

	private static ListView list(View v) {
		if (v instanceof ListView) {
			return (ListView) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			ListView found = list(((ViewGroup) v).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void typedOrderBelowTheLastPriceIsListedForCancelAndCancelled() throws Exception {
		sites = TradeSteps.startSites();
		TradeSteps.login("880001", "123456");
		PreferenceHelper.putInt("JY_MM", 0);
		PreferenceHelper.putString("HQ_STOCKCODE", "");
		JYTradeActivity buy = Robolectric.buildActivity(JYTradeActivity.class).setup().get();

		EditText code = (EditText) buy.findViewById(R.id.jy_trade_stockcode);
		assertTrue(code.isShown() && code.getHeight() > 0);
		code.setText("600000");
		TextView available = (TextView) buy.findViewById(R.id.jy_trade_available_quantity);
		for (int i = 0; i < 2000 && available.getText().length() == 0; i++) {
			TradeSteps.settle();
		}
		// 浦发银行最新价8.90，卖一8.91；可用资金200000元按卖一价可买22400股
		assertEquals("8.90", ((TextView) buy.findViewById(R.id.jy_query_title_stockname)).getText().toString());
		assertEquals("8.91", ((TextView) buy.findViewById(R.id.jy_trade_price5)).getText().toString());
		assertEquals("22400", available.getText().toString());
		((EditText) buy.findViewById(R.id.jy_trade_price)).setText("8.80");
		((EditText) buy.findViewById(R.id.jy_trade_amount)).setText("100");
		buy.findViewById(R.id.jy_trade_operate_button).performClick();
		String message = shadowOf(confirm()).getMessage().toString();
		String orderNo = message.substring(message.indexOf("合同序号：") + 5);

		JYWTCDActivity cancel = Robolectric.buildActivity(JYWTCDActivity.class).setup().get();
		for (int i = 0; i < 2000 && !cancel.loaded; i++) {
			TradeSteps.settle();
		}
		assertEquals(orderNo, cancel.orderIds[0]);
		assertEquals("已报", cancel.cellValues[0][7]);
		ListView rows = list(cancel.resultListView);
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		cancel.loaded = false;
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		for (int i = 0; i < 2000 && !cancel.loaded; i++) {
			TradeSteps.settle();
		}
		assertEquals(0, cancel.orderIds.length);
	}
}
