package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import brokersite.BrokerSites;

import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.common.trade.account.TradeAccount;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 交易登录（1001）：账号对、密码错时交易服务器（201，本机站点）拒绝，界面提示拒绝原因且不登录 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JYLoginActivityTest {

	private BrokerSites sites;

	@After
	public void tearDown() {
		sites.close();
		KdsBaseActivity.dismissLoading();
	}

	@Test
	public void wrongPasswordShowsTheServersReason() throws Exception {
		sites = TradeSteps.startSites();
		TradeSteps.login("880001", "111111");

		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(TradeAccount.isLoggedIn());
	}
}
