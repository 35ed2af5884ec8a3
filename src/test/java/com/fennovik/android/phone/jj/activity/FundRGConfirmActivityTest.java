package com.fennovik.android.phone.jj.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.widget.TextView;

import brokersite.BrokerSites;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.jy.activity.TradeSteps;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.common.account.session.TradeSession;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** 基金认购确认（2002）：认购委托发往交易服务器（201，本机站点），结果框显示委托编号，当日基金委托里有这笔 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FundRGConfirmActivityTest {

	private BrokerSites sites;

	@After
	public void tearDown() {
		sites.close();
		KdsBaseActivity.dismissLoading();
		TradeSession.logout();
	}

	@Test
	public void subscriptionShowsInTodaysFundOrders() throws Exception {
		sites = TradeSteps.startSites();
		TradeSteps.login("880001", "123456");
		// 认购页记下的确认内容：业务、TA代码、基金账号、基金代码、基金名称、金额、收费方式、份额类别
		PreferenceHelper.bundle.putStringArray("RGINFO",
				new String[] { "基金认购", "98", "F880001", "000001", "华夏成长", "5000", "默认", "0" });

		FundRGConfirmActivity screen = Robolectric.buildActivity(FundRGConfirmActivity.class).setup().get();
		assertEquals("5000", ((TextView) screen.findViewById(R.id.date)).getText().toString());
		screen.rightButton2.performClick();
		AlertDialog result = null;
		for (int i = 0; i < 2000 && result == null; i++) {
			TradeSteps.settle();
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			result = d != null && d.isShowing() && shadowOf(d).getTitle().length() > 0 ? d : null;
		}
		String message = shadowOf(result).getMessage().toString();
		String orderNo = message.substring(message.indexOf("委托编号：") + 5);

		String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
		PreferenceHelper.bundle.putString("JY_WTCX_START_DATE", today);
		PreferenceHelper.bundle.putString("JY_WTCX_END_DATE", today);
		FundWTCXListActivity orders = Robolectric.buildActivity(FundWTCXListActivity.class).setup().get();
		for (int i = 0; i < 2000 && orders.resultTable.length == 0; i++) {
			TradeSteps.settle();
		}
		assertEquals(1, orders.resultTable.length);
		assertEquals(Arrays.asList("华夏成长", "000001", "认购", "5000.00"), Arrays.asList(orders.resultTable[0]).subList(0, 4));
		assertEquals(orderNo, orders.resultTable[0][8]);
	}
}
