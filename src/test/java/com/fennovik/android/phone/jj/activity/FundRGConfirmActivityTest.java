package com.fennovik.android.phone.jj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowToast;

/**
 * 基金（交易服务器201，本机站点）：掌上基金的基金账户查询有应答，基金转换页查出可转换的持有份额；认购确认（2002）的各项值
 * 带名称，认购委托的结果框显示委托编号，当日基金委托里有这笔
 */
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
	public void fundAccountAndConvertibleSharesComeFromTheTradeSite() throws Exception {
		sites = TradeSteps.startSites();
		TradeSteps.login("880001", "123456");
		ShadowToast.reset();
		FundHomeActivity home = Robolectric.buildActivity(FundHomeActivity.class).setup().get();

		((ListView) home.findViewById(R.id.fund_listview)).performItemClick(null, 4, 4); // 基金转换
		FundChangeActivity change = (FundChangeActivity) TradeSteps.opened(home);
		((EditText) change.findViewById(R.id.fund_change_code)).setText("110022");
		EditText available = (EditText) change.findViewById(R.id.fund_change_available);
		for (int i = 0; i < 2000 && available.getText().length() == 0; i++) {
			TradeSteps.settle();
		}

		// 880001 持有易方达消费行业 1200 份；掌上基金的基金账户查询没有提示错误
		assertEquals("1200.00", available.getText().toString());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void subscriptionShowsInTodaysFundOrders() throws Exception {
		sites = TradeSteps.startSites();
		TradeSteps.login("880001", "123456");
		// 认购页记下的确认内容：业务、TA代码、基金账号、基金代码、基金名称、金额、份额类别，最后一项只随委托发出
		PreferenceHelper.bundle.putStringArray("RGINFO",
				new String[] { "基金认购", "98", "F880001", "000001", "华夏成长", "5000", "默认", "0" });

		FundRGConfirmActivity screen = Robolectric.buildActivity(FundRGConfirmActivity.class).setup().get();
		TextView amount = (TextView) screen.findViewById(R.id.date);
		assertEquals("5000", amount.getText().toString());
		// 每个值的左边是它的名称
		assertEquals("认购金额", ((TextView) ((ViewGroup) amount.getParent()).getChildAt(0)).getText().toString());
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
