/*
 * Logs in against the local broker sites and checks the rows of the positions query screen for
 * account 880001, waiting for them through TradeSteps.shownRows.
 */
package com.fennovik.android.phone.jy.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import brokersite.BrokerSites;

import com.fennovik.common.account.session.TradeSession;

import launch.BrokerSiteStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 持仓查询（1020）：登录后持仓来自交易服务器（201，本机站点），市值与盈亏按最新价算出 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JYCCCXActivityTest {

	private BrokerSites sites;

	@After
	public void tearDown() throws Exception {
		BrokerSiteStart.stopRequests();
		sites.close();
		TradeSession.logout();
	}

	@Test
	public void positionsComeFromTheTradeServer() throws Exception {
		sites = TradeSteps.startSites();
		TradeSteps.login("880001", "123456");

		String[][] rows = TradeSteps.shownRows(Robolectric.buildActivity(JYCCCXActivity.class).setup().get());

		assertEquals(3, rows.length);
		// 招商银行 2000股，成本20.15，最新价21.92
		assertEquals("600036", rows[0][1]);
		// Market value is 2000 × 21.92 = 43840.00; the profit in column 6 is (21.92 − 20.15) ×
		// 2000 = 3540.00.
		assertEquals("43840.00", rows[0][7]);
		assertEquals("3540.00", rows[0][6]);
		assertEquals("A880001001", rows[0][9]);
	}
}
