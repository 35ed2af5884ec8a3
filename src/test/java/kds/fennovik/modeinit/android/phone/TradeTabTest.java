/*
 * Robolectric tests of the main screen's trade tab and its web page. Each test starts the sites,
 * runs the start to the main screen and taps the bottom bar item tagged KDS_Trade. It then acts on
 * the tab's web page or on a bridge built for it. Tracing started activities with TradeSteps, the
 * tests follow the page link through the trade home to the login, a wrong and then a right
 * password, and the back paths out. One test checks that the bridge's trade-site choice only
 * accepts sites from the type 201 server list. Each finally block stops the sites and resets what
 * the test changed: the trade session or the default server.
 */
package kds.fennovik.modeinit.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fennovik.android.phone.MyApplication;
import com.fennovik.android.phone.jy.activity.JYHomeActivity;
import com.fennovik.android.phone.jy.activity.JYLoginActivity;
import com.fennovik.android.phone.jy.activity.MyJYCCCXActivity;
import com.fennovik.android.phone.jy.activity.TradeSteps;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;
import com.fennovik.common.trade.account.TradeAccount;

import kds.fennovik.jiaoyi.android.javascriptinterface.NextJavascriptInterface;
import kds.szkingdom.commons.android.webkit.WebkitSherlockFragment;
import kds.szkingdom.modemain.android.phone.UserMainActivity;

import launch.Await;
import launch.PageLinks;
import launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 交易页（H5交易包不在，是资产里的占位页）：页上的“交易登录”经页面的桥打开原生交易首页，首页先要交易登录；
 * 密码错时交易站点（stubs/brokersite）拒绝并提示原因，对了就到持仓，登录页与首页随之关闭，持仓返回回到交易页
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class TradeTabTest {

    @Test
    public void tradeLoginLinkOpensTheNativeTradeHomeWhichAsksForTheLogin() throws Exception {
        BrokerStart start = new BrokerStart();
        start.startSites();
        try {
            UserMainActivity main = (UserMainActivity) start.run(15000);
            // Clicking the item tagged KDS_Trade switches the main screen's current fragment to
            // the trade tab.
            main.mBottomBarLayout.findViewWithTag("KDS_Trade").performClick();
            // The settle gives the tab switch time to complete before the current fragment is
            // read.
            BrokerStart.settle(500);
            // The value returned is the current fragment itself, cast here to the web fragment.
            WebkitSherlockFragment tab = (WebkitSherlockFragment) main.getCurrentFragmentClassName();
            assertTrue(tab.getKdsWebView().isShown());

            // The link is found by its text on the page loaded at the tab's URL and tapped.
            PageLinks.tap(tab.getKdsWebView(), tab.getUrl(), "交易登录");
            // Each opened(x) call returns the activity that x started. Here the page's bridge
            // starts the trade home, and the trade home in turn starts the login.
            Activity home = TradeSteps.opened(main);
            assertEquals(JYHomeActivity.class, home.getClass());
            JYLoginActivity login = (JYLoginActivity) TradeSteps.opened(home);

            // With the wrong password the site refuses, the reason appears as a toast, and the
            // account stays signed out.
            TradeSteps.submit(login, "880001", "111111");
            assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
            assertFalse(TradeAccount.isLoggedIn());
            // The same login screen is submitted again, this time with the accepted password.
            TradeSteps.submit(login, "880001", "123456");
            Activity positions = TradeSteps.opened(login);
            assertEquals(MyJYCCCXActivity.class, positions.getClass());
            // the login and the trade home it stood in for are closed: 返回 goes back to the trade tab
            assertTrue(login.isFinishing() && home.isFinishing());
            // The back label on the positions screen is tapped, as a user would tap it.
            Screens.tapText(positions.getWindow().getDecorView(), "返回");
            assertTrue(positions.isFinishing());
            // No activity is started: positions only finishes, which uncovers the trade tab
            // beneath it.
            assertNull(shadowOf(positions).getNextStartedActivity());
        } finally {
            start.stopSites();
            // Logging out in the finally block keeps this test's trade session from carrying into
            // later tests.
            TradeSession.logout();
        }
    }

    /** 返回 from the login without signing in (the back key runs the same goBack): the main screen comes back on its 交易 tab */
    @Test
    public void backFromTheTradeLoginBringsTheMainScreenBackOnItsTradeTab() throws Exception {
        BrokerStart start = new BrokerStart();
        start.startSites();
        try {
            UserMainActivity main = (UserMainActivity) start.run(15000);
            main.mBottomBarLayout.findViewWithTag("KDS_Trade").performClick();
            // This test waits for the fragment swap itself instead of settling for a fixed time.
            assertTrue(Await.until(() -> main.getCurrentFragmentClassName() instanceof WebkitSherlockFragment));
            WebkitSherlockFragment tab = (WebkitSherlockFragment) main.getCurrentFragmentClassName();
            PageLinks.tap(tab.getKdsWebView(), tab.getUrl(), "交易登录");
            // The main screen is paused and stopped as if the trade screens now covered it. This
            // makes the restart below follow a real lifecycle.
            start.main.pause().stop();
            // Two hops lead from main to the trade home and then from the trade home to its login.
            JYLoginActivity login = (JYLoginActivity) TradeSteps.opened(TradeSteps.opened(main));

            Screens.tapText(login.getWindow().getDecorView(), "返回");
            // Back does not simply finish the login: it starts an intent aimed at
            // UserMainActivity.
            Intent back = shadowOf(login).getNextStartedActivity();
            assertEquals(UserMainActivity.class.getName(), back.getComponent().getClassName());
            assertTrue(login.isFinishing());
            start.main.newIntent(back).restart().start().resume(); // a singleTask screen: the running one, brought to front
            // The == check requires the same fragment instance as before, not a rebuilt one, and
            // its web view must be visible again.
            assertTrue(main.getCurrentFragmentClassName() == tab && tab.getKdsWebView().isShown());
        } finally {
            start.stopSites();
        }
    }

    /** 交易页经桥选交易站点（页面从 setApiUrl 给的站点里选）：站点表里的站点成为默认，别的地址不换掉默认 */
    @Test
    public void thePagesTradeSiteChoiceIsTakenOnlyFromTheTradeSites() throws Exception {
        BrokerStart start = new BrokerStart();
        start.startSites();
        // The variable stays null if the start fails before the default is read, so the finally
        // block only restores a default it actually saved.
        ServerInfo before = null;
        try {
            UserMainActivity main = (UserMainActivity) start.run(15000);
            // The default is read for type 201, the same key used below for the site list and the
            // checks.
            before = ServerInfoMgr.getInstance().getDefaultServerInfo(201);
            main.mBottomBarLayout.findViewWithTag("KDS_Trade").performClick();
            assertTrue(Await.until(() -> main.getCurrentFragmentClassName() instanceof WebkitSherlockFragment));
            // The bridge is built directly on the current tab fragment with the name KDS_Trade, so
            // setTradeUrl can be called without the page.
            NextJavascriptInterface bridge = new NextJavascriptInterface((WebkitSherlockFragment) main.getCurrentFragmentClassName(), "KDS_Trade");
            String site = ServerInfoMgr.getInstance().getServerInfos(201).get(0).getUrl();
            // An address taken from the list becomes the default.
            bridge.setTradeUrl(site);
            assertEquals(site, ServerInfoMgr.getInstance().getDefaultServerInfo(201).getUrl());
            // This address is not in the list, so the default keeps the site set above.
            bridge.setTradeUrl("http://127.0.0.2:18201");
            assertEquals(site, ServerInfoMgr.getInstance().getDefaultServerInfo(201).getUrl());
        } finally {
            if (before != null) {
                // The default found at the start is put back so later tests see the original trade
                // site.
                ServerInfoMgr.getInstance().setDefaultServerInfo(before);
            }
            start.stopSites();
        }
    }
}
