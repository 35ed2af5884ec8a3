/*
 * Exercises the local watchlist: add-stock broadcasts, moving a stock to the top, deletion,
 * reordering groups by drag, and the main screen's watchlist tab with its edit, sync, row and
 * search paths. Each test starts with the static context set and the stock table emptied.
 * watchlistTab builds the main screen on the quotes tab and runs its delayed steps. Tests that
 * need the whole app run under MyApplication and the rest under a bare Application.
 */
package kds.szkingdom.android.phone.activity.hq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import brokersite.BrokerSites;

import com.fennovik.android.phone.KdsUserAccount;
import com.fennovik.android.phone.MyApplication;
import com.fennovik.android.phone.keyboardelf.KdsSearchActivity;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.stock.UserStockManager;

import custom.szkingdom2014.android.phone.R;

import framework.app.business.android.userstock.UserStockGroupStore;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kds.szkingdom.android.phone.widget.KdsTouchInterceptor;
import kds.szkingdom.modeinit.android.activity.login.KdsUserLoginAndRegFragment;
import kds.szkingdom.modeinit.android.activity.login.UserLoginFragmentActivity;
import kds.szkingdom.modemain.android.phone.UserMainActivity;

import launch.Await;
import launch.BrokerSiteStart;
import launch.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** 自选股：广播加入、移到首位、删除，都落在本地自选股表里；分组拖动后按新次序保存 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserStockWatchlistTest {
	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		OriginalContext.setContext(context);
		// Emptied so the order and counts asserted below start from nothing.
		UserStockSQLMgr.deleteAll(context);
	}

	/** The main screen's watchlist and index quotes it sent last are still on their way when a test ends. */
	@After
	public void tearDown() throws Exception {
		BrokerSiteStart.stopRequests();
	}

	private void broadcast(String packageName, String code, String name, String market) {
		Intent i = new Intent("kds.intent.action.ADD_USER_STOCK");
		i.putExtra("AppPackageName", packageName);
		i.putExtra("StockCode", code);
		i.putExtra("StockName", name);
		i.putExtra("MarketId", market);
		// The receiver is called directly with the app context, without being registered.
		new AddUserStockBroadcastReceive().onReceive(context, i);
	}

	@Test
	public void stockIsAddedMovedToTopAndRemoved() {
		broadcast(context.getPackageName(), "600000", "浦发银行", "1");
		broadcast(context.getPackageName(), "000001", "平安银行", "2");
		broadcast(context.getPackageName(), "300750", "宁德时代", "2");
		// Each add goes to the head of the list, so adds of 600000, 000001 and 300750 read back as
		// 300750,000001,600000.
		assertEquals("300750,000001,600000", UserStockSQLMgr.getStockCodes(context));

		UserStockManager.getInstance().setCurrentStockCode("600000");
		// Adding a code that is already listed at position 0 moves it to the front without a
		// duplicate, giving 600000,300750,000001.
		UserStockManager.getInstance().addStock(0, false);
		assertEquals("600000,300750,000001", UserStockSQLMgr.getStockCodes(context));
		// queryAllInvert rows come in the same order, and column 1 is the name.
		assertEquals("浦发银行", UserStockSQLMgr.queryAllInvert(context)[0][1]);

		// Deletion matches on the market as well as the code.
		UserStockSQLMgr.deleteByStockCode(context, "300750", "2");
		// queryStockCodesInvert returns two comma-joined strings, the codes and then their
		// markets, in list order.
		assertArrayEquals(new String[] { "600000,000001", "1,2" }, UserStockSQLMgr.queryStockCodesInvert(context));
	}

	@Test
	public void groupDraggedByItsHandleIsStoredInItsNewPlace() {
		// the groups' table helper is static: a run of this test before in the JVM left its groups
		for (String g : UserStockGroupStore.getGroupNames(context)) {
			UserStockGroupStore.deleteGroup(context, g);
		}
		// The groups are stored in the order A, B, C.
		for (String g : new String[] { "A", "B", "C" }) {
			UserStockGroupStore.addGroup(context, g);
		}
		UserStockGroupEditActivity activity = Robolectric.buildActivity(UserStockGroupEditActivity.class).setup().get();
		KdsTouchInterceptor list = (KdsTouchInterceptor) activity.findViewById(R.id.ti_userstock);
		// A touch 5 pixels in from the right edge is where the drag is expected to start.
		float handle = list.getWidth() - 5;
		// Drags the third row, C, up to the first row's top and releases it there, which must
		// store C, A, B.
		touch(list, MotionEvent.ACTION_DOWN, handle, list.getChildAt(2).getTop() + 5);
		touch(list, MotionEvent.ACTION_MOVE, handle, list.getChildAt(0).getTop() + 5);
		touch(list, MotionEvent.ACTION_UP, handle, list.getChildAt(0).getTop() + 5);
		assertEquals(Arrays.asList("C", "A", "B"), UserStockGroupStore.getGroupNames(context));
	}

	private static void touch(View list, int action, float x, float y) {
		// Event times and meta state are 0, so only the action and the position carry meaning.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** The main screen (a debug build) on its quotes tab's watchlist, shown once its timed steps ran. */
	private static UserMainActivity watchlistTab() {
		RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		// The static index is set before the build, so the quotes tab opens on its watchlist at
		// index 0.
		UserMainActivity.currentHQFragmentIndex = 0;
		UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
		main.mBottomBarLayout.findViewWithTag("KDS_HangQing").performClick();
		// One second of looper time lets the tab's delayed steps run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return main;
	}

	@Test
	@Config(application = MyApplication.class)
	public void editOpensTheEditPageAndDoneComesBackToTheList() {
		// One stored stock keeps the watchlist out of its empty state, so its bar offers 编辑.
		UserStockSQLMgr.insertData(context, "浦发银行", "600000", "1", "1", "自选", "0", "", "");
		UserMainActivity main = watchlistTab();
		View bar = main.getSupportActionBar().getActionBarView();
		Screens.findText(bar, "编辑").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getCurrentFragmentClassName() instanceof UserStockEditFragment);

		Screens.findText(bar, "完成").performClick();
		// Leaving the edit page has delayed steps, so the looper runs for a second before the
		// checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(main.getCurrentFragmentClassName() instanceof KdsUserStockSherlockFragment);
		assertFalse(main.isFinishing());
		// the watchlist's own bar again: 编辑, not the edit page's 完成 and 添加
		List<String> shown = Screens.visibleTexts(bar);
		assertTrue(shown.toString(), shown.contains("编辑") && !shown.contains("完成") && !shown.contains("添加"));
	}

	@Test
	@Config(application = MyApplication.class)
	public void syncBarLogsInAndTheAccountsWatchlistReplacesTheLocalOne() throws Exception {
		BrokerSites sites = BrokerSiteStart.start();
		try {
			// the account's watchlist on the system site (204), markets numbered as the app does (SH 2, SZ 1)
			new URL("http://127.0.0.1:18204/api/system/favor/update/?phone=13800000000&favors=2:600519").openStream().close();
			KdsUserAccount.setUsername(""); // a guest
			// The local 600000 lets the test tell replacement from merging.
			UserStockSQLMgr.insertData(context, "浦发银行", "600000", "2", "1", "自选", "0", "", "");
			UserMainActivity main = watchlistTab();
			Screens.tapText(main.getWindow().getDecorView(), "点此同步账号自选股");
			Intent next = shadowOf(main).getNextStartedActivity();
			UserLoginFragmentActivity login = Robolectric.buildActivity(UserLoginFragmentActivity.class, next).setup().get();
			KdsUserLoginAndRegFragment page = (KdsUserLoginAndRegFragment) login.getCurrentFragmentClassName();
			page.edt_phone.setText("13800000000");
			page.txt_getCode.performClick(); // the site's reply fills in the code
			// The code arrives asynchronously, so the test waits for it before submitting.
			assertTrue(Await.until(() -> page.edt_code.length() > 0));
			page.btn_reg.performClick();
			// Only 600519 is left, so the local 600000 was dropped rather than merged.
			assertTrue(Await.until(() -> "600519".equals(UserStockSQLMgr.getStockCodes(context))));
			assertArrayEquals(new String[] { "600519", "2" }, UserStockSQLMgr.queryStockCodesInvert(context));
			// The login screen closes itself once the sync is done.
			assertTrue(login.isFinishing());
		} finally {
			sites.close();
			KdsUserAccount.setUsername("");
		}
	}

	@Test
	@Config(application = MyApplication.class)
	public void rowTappedAfterAddingStocksOpensItsPageWithNoErrorOnAnyThread() {
		// added rows carry no stock type until a quote names it
		broadcast(context.getPackageName(), "600000", "浦发银行", "1");
		broadcast(context.getPackageName(), "000001", "平安银行", "2");
		UserMainActivity main = watchlistTab();
		// Exceptions on any thread are collected by swapping in a new default handler, and the old
		// one is put back in finally.
		List<Throwable> thrown = new CopyOnWriteArrayList<Throwable>();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.add(e));
		try {
			View row = Screens.findText(main.getWindow().getDecorView(), "浦发银行");
			int[] at = new int[2];
			row.getLocationInWindow(at);
			// A real down and up at the row's window position, so the list's own click handling
			// runs rather than a direct call.
			touch(main.getWindow().getDecorView(), MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5);
			touch(main.getWindow().getDecorView(), MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5);
			// the rows the stock page pages through are kept by a background thread
			assertTrue(Await.until(() -> StockCacheInfo.getCacheList().size() == UserStockSQLMgr.getUserStockCount(context)
					|| !thrown.isEmpty()));
			// Compared as a list, so a failure prints the exceptions caught.
			assertEquals(Arrays.asList(), thrown);
			assertEquals(HQStockDataInfoFragmentActivity.class.getName(),
					shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}

	/** The empty watchlist's add icon and the bar's 搜索 each open the stock search, once. */
	@Test
	@Config(application = MyApplication.class)
	public void emptyWatchlistsAddIconAndSearchOpenTheStockSearchOnce() {
		UserMainActivity main = watchlistTab();
		((KdsUserStockSherlockFragment) main.getCurrentFragmentClassName()).iv_icon.performClick();
		main.getSupportActionBar().getActionBarView().findViewById(R.id.search).performClick();
		List<String> started = new ArrayList<String>();
		// Drains every started intent, so a count of exactly 2 catches a missing launch as well as
		// a doubled one.
		for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null;) {
			started.add(String.valueOf(i.getComponent()));
		}
		assertEquals(started.toString(), 2, Collections.frequency(started, new ComponentName(main, KdsSearchActivity.class).toString()));
	}

	@Test
	public void broadcastForAnotherAppOrWithoutMarketAddsNothing() {
		// One broadcast names another package and the other has no market; neither may add a row.
		broadcast("com.other.app", "600000", "浦发银行", "1");
		broadcast(context.getPackageName(), "600000", "浦发银行", null);
		assertEquals(0, UserStockSQLMgr.getUserStockCount(context));
	}
}
