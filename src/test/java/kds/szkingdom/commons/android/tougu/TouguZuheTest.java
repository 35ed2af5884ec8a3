/*
 * Drives the advisory portfolio screens end to end against the local broker sites started in
 * setUp. openMostProfitable walks from the user's page to the portfolio list and waits for its
 * loader's rows, firstRow builds the first portfolio's row, and logIn completes an SMS login.
 * Following a portfolio is checked in two places: the loader's mTGStr rows and TouguGZSQLMgr's
 * local table. openMostProfitable sets the activity and page fields and replaces them on every
 * call.
 */
package kds.szkingdom.commons.android.tougu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import brokersite.BrokerSites;

import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.net.serverinfo.ServerInfo;
import com.fennovik.common.net.serverinfo.ServerInfoMgr;

import java.time.Duration;
import java.util.concurrent.Callable;

import kds.fennovik.commons.android.tougu.TouguGZSQLMgr;
import kds.szkingdom.wo.android.phone.WoModeActivity;
import kds.szkingdom.wo.android.phone.theme.TouGuBindPhoneFragment;

import launch.BrokerSiteStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 投顾组合：列表来自本机206站点（stubs/brokersite/data/portfolios.txt按行情计值），关注需短信登录后的user_id */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TouguZuheTest {
	/**
	 * Started for each test and closed in tearDown once outstanding requests have been stopped.
	 */
	private BrokerSites sites;
	private Context context;
	private TouguActivity activity;
	/** The 投顾组合 page openMostProfitable opened. */
	private TouguZuheFragment page;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		OriginalContext.setContext(context);
		sites = BrokerSiteStart.start();
	}

	@After
	public void tearDown() throws Exception {
		BrokerSiteStart.stopRequests();
		sites.close();
	}

	/**
	 * Polls done up to 300 times. Each round sleeps 10 ms of real time and then runs the main
	 * looper 20 ms forward, so both background replies and posted UI work can progress. It returns
	 * silently if the condition never holds, leaving the assertions that follow to report the
	 * failure.
	 */
	private static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 300 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	/** 我的组合页上点“投顾组合”，等最赚钱组合列表的应答 */
	private TouguZuiZQZuHe openMostProfitable() throws Exception {
		activity = Robolectric.buildActivity(TouguActivity.class).setup().get();
		// getCurrentFragmentClassName returns the shown fragment object, which is what the
		// instanceof checks test.
		await(() -> false == activity.isFinishing() && activity.getCurrentFragmentClassName() instanceof TouguMyFragment);
		TouguMyFragment mine = (TouguMyFragment) activity.getCurrentFragmentClassName();
		// The switch's first child is the 投顾组合 tab.
		mine.mKdsSwitchTowView.getChildAt(0).performClick();
		await(() -> activity.getCurrentFragmentClassName() instanceof TouguZuheFragment);
		page = (TouguZuheFragment) activity.getCurrentFragmentClassName();
		// The list loader is cached under "0"; the wait ends only once it exists and its mTGStr
		// rows have been filled.
		await(() -> page.loaderCache.get("0") != null && ((TouguZuiZQZuHe) page.loaderCache.get("0")).mTGStr != null);
		return (TouguZuiZQZuHe) page.loaderCache.get("0");
	}

	/** 第一个组合的行（列表头一行是下拉刷新头，第二行是分段标题） */
	private View firstRow(TouguZuiZQZuHe loader) {
		ListView list = loader.mPullRefreshListView.getRefreshableView();
		// Position 2 skips the two header rows. A null convertView makes the adapter build a new
		// row rather than reuse one, so the row is read without the list laying it out.
		return list.getAdapter().getView(2, null, list);
	}

	/** 短信登录：取验证码（本机站点在应答里带回）后确认 */
	private void logIn(String phone) throws Exception {
		// The KEY extra names the fragment WoModeActivity shows: the phone binding form.
		Intent intent = new Intent(context, WoModeActivity.class).putExtra("KEY", TouGuBindPhoneFragment.class.getName());
		WoModeActivity activity = Robolectric.buildActivity(WoModeActivity.class, intent).setup().get();
		final EditText code = (EditText) activity.findViewById(R.id.edt_code);
		((EditText) activity.findViewById(R.id.edt_phone)).setText(phone);
		activity.findViewById(R.id.btn_get_code).performClick();
		// The code field holds six characters once the site's reply has filled it in.
		await(() -> code.getText().length() == 6);
		activity.findViewById(R.id.btn_confirm).performClick();
		// The login is complete when the account's user name equals the phone number.
		await(() -> phone.equals(KdsUserAccount.getUsername()));
	}

	@Test
	public void mostProfitableListIsValuedAtTheLatestPricesAndShown() throws Exception {
		TouguZuiZQZuHe loader = openMostProfitable();

		View row = firstRow(loader);
		assertEquals("科技成长", ((TextView) row.findViewById(R.id.kds_tougu_zuhe_name)).getText().toString());
		assertEquals("11.58", ((TextView) row.findViewById(R.id.kds_tougu_syl)).getText().toString());
		assertEquals(View.VISIBLE, loader.mPullRefreshListView.getVisibility());
		// above it the sub-tab row names both lists, in colours that stand out from the row's
		int bar = ((ColorDrawable) page.mTopTabBar.getBackground()).getColor();
		String[] names = { "最赚钱组合", "人气组合" };
		for (int i = 0; i < names.length; i++) {
			TextView tab = (TextView) page.mTopTabBar.getChildAt(i);
			assertEquals(names[i], tab.getText().toString());
			// Shown and with a height, so each tab really takes room in the bar.
			assertTrue(tab.isShown() && tab.getHeight() > 0);
			assertNotEquals(bar, tab.getCurrentTextColor());
		}
		// The local table's first row for group "102". Before a follow, its third field is "0" and
		// its fourth "30"; a follow turns them into "1" and "31".
		String[] stored = TouguGZSQLMgr.queryAllByGroupId(context, "102")[0];
		assertEquals("0", stored[2]);
		assertEquals("30", stored[3]);
	}

	/** 点组合行打开组合详情：详情的H5页不在源码中，是资产里说明它是什么的占位页 */
	@Test
	public void rowOpensThePortfolioDetailWithItsPlainPage() throws Exception {
		firstRow(openMostProfitable()).performClick();
		// The click starts the detail activity from the TouguActivity that openMostProfitable
		// stored, and its intent then builds a new detail activity.
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Window focus is given after setup and before the loaded URL is read.
		TouguDetailAvtivity detail = Robolectric.buildActivity(TouguDetailAvtivity.class, next).setup()
				.windowFocusChanged(true).get();

		String url = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
		assertEquals("file:///android_asset/TouGu/view/detail/zhDetail.html", url);
	}

	@Test
	public void followAfterAnSmsLoginIsKeptBySiteAndTable() throws Exception {
		logIn("13800000000");
		TouguZuiZQZuHe loader = openMostProfitable();

		firstRow(loader).findViewById(R.id.svg_guanzhu_icon).performClick();
		// Field 6 of the first row leaves "0" once the follow reply has been applied.
		await(() -> !"0".equals(loader.mTGStr[0][6]));

		String[] stored = TouguGZSQLMgr.queryAllByGroupId(context, "102")[0];
		assertEquals("1", stored[2]);
		assertEquals("31", stored[3]);
		// the site kept it: the list of another visit shows it followed
		assertEquals("1", openMostProfitable().mTGStr[0][6]);
	}

	/** 站点连不上时点关注失败；站点恢复后再点，关注照常送出 */
	@Test
	public void followTappedAgainAfterAFailedRequestIsSent() throws Exception {
		logIn("13800000000");
		TouguZuiZQZuHe loader = openMostProfitable();
		// The real entry for site 206 is kept so it can be restored after the failing click.
		ServerInfo site = ServerInfoMgr.getInstance().getDefaultServerInfo(206);
		// Points site 206 at a local port, making the next follow request fail.
		ServerInfoMgr.getInstance().setIP(206, new ServerInfo("http://127.0.0.1:9", 206, "http://127.0.0.1:9", "http://127.0.0.1:9", true, 0));
		// Cleared so the toast awaited below is one produced by this click.
		ShadowToast.reset();

		firstRow(loader).findViewById(R.id.svg_guanzhu_icon).performClick();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		ServerInfoMgr.getInstance().setIP(206, site);
		firstRow(loader).findViewById(R.id.svg_guanzhu_icon).performClick();
		await(() -> "1".equals(loader.mTGStr[0][6]));

		// isClick must be cleared again once the second request has completed.
		assertFalse(loader.isClick);
		assertEquals("1", loader.mTGStr[0][6]);
	}

	@Test
	public void followWithoutALoginIsRefusedWithTheSitesReason() throws Exception {
		KdsUserAccount.setUsername("13800000000"); // a name, but no login cookie
		TouguZuiZQZuHe loader = openMostProfitable();

		firstRow(loader).findViewById(R.id.svg_guanzhu_icon).performClick();
		// The wait ends when isClick is cleared, which here follows the site's refusal.
		await(() -> !loader.isClick);

		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		// The table row still exists and its third field stays "0": the refused follow changed
		// nothing there.
		assertNotNull(TouguGZSQLMgr.queryAllByGroupId(context, "102"));
		assertEquals("0", TouguGZSQLMgr.queryAllByGroupId(context, "102")[0][2]);
	}
}
