package com.fennovik.android.phone.jy.activity.wisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import brokersite.BrokerSites;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYLoginActivity;
import com.fennovik.android.phone.jy.activity.TradeSteps;
import com.fennovik.common.account.session.TradeSession;

import java.time.Duration;
import java.util.Arrays;

import kds.szkingdom.android.phone.activity.hq.HQStockDataInfoFragmentActivity;
import kds.szkingdom.android.phone.activity.hq.HqShiChangActivity;
import kds.szkingdom.android.phone.util.BundleCustomKeyValue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 行情页的买入键：未登录交易时先交易登录，然后是买卖页（5401），带着行情页上那只股票的代码、名称与行情（五档）；
 * 买入确认后委托发往交易站点（stubs/brokersite），结果框给出合同序号，表单下的持仓里有这笔
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyJYTradeActivityTest {

	private BrokerSites sites;

	@After
	public void tearDown() {
		sites.close();
		TradeSession.logout();
	}

	@Test
	public void buyKeyOfAStockPageOpensTheTradeScreenOnThatStockAndBuysIt() throws Exception {
		sites = TradeSteps.startSites();
		Bundle market = new Bundle();
		market.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 0);
		market.putInt("HQ_SHICHANG_MARKETID", 3);
		HqShiChangActivity list = Robolectric.buildActivity(HqShiChangActivity.class, new Intent().putExtras(market)).setup().get();
		for (int i = 0; i < 2000 && (list.hqData == null || list.hqData.length == 0); i++) {
			TradeSteps.settle();
		}
		int row = 0;
		while (!"600000".equals(list.hqData[row][1])) {
			row++;
		}
		list.onItemClick(null, null, row, row);
		HQStockDataInfoFragmentActivity stock = (HQStockDataInfoFragmentActivity) TradeSteps.opened(list); // 窗口得到焦点时建起底部栏
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // 行情页在布局后建起股票视图
		stock.mBottomBarLayout.findViewWithTag("KDS_Buy").performClick();
		JYLoginActivity login = (JYLoginActivity) TradeSteps.opened(stock);
		TradeSteps.submit(login, "880001", "123456");
		MyJYTradeActivity buy = (MyJYTradeActivity) TradeSteps.opened(login);
		for (int i = 0; i < 2000 && buy.availableView.getText().length() == 0; i++) {
			TradeSteps.settle();
		}

		assertEquals("600000\t浦发银行", buy.stockInfoEdit.getText().toString());
		// 浦发银行：卖一8.91，买一8.90；可用资金200000元按卖一价可买22400股
		assertEquals("8.91", buy.upperLevelViews[0][0].getText().toString());
		assertEquals("8.90", buy.lowerLevelViews[0][0].getText().toString());
		assertEquals("22400", buy.availableView.getText().toString());
		buy.priceEdit.setText("9.00");
		buy.quantityEdit.setText("100");
		buy.findViewById(R.id.jy_sell_button).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getMessage().toString().contains("证券名称：浦发银行"));
		assertTrue(shadowOf(TradeSteps.result(confirm.getButton(DialogInterface.BUTTON_POSITIVE))).getMessage().toString()
				.startsWith("委托已提交，合同序号："));
		// 买入价不低于最新价8.90：按8.90成交，持仓里有这100股
		for (int i = 0; i < 2000 && !Arrays.asList(buy.quoteHelper.codes).contains("600000"); i++) {
			TradeSteps.settle();
		}
		assertEquals("100", buy.quoteHelper.quantities[Arrays.asList(buy.quoteHelper.codes).indexOf("600000")]);
		assertTrue(buy.findViewById(R.id.jy_sell_listview).isShown()); // the holdings under the form
	}
}
