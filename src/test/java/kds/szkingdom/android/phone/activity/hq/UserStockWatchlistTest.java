package kds.szkingdom.android.phone.activity.hq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.stock.UserStockManager;

import custom.szkingdom2014.android.phone.R;

import framework.app.business.android.userstock.UserStockGroupStore;

import java.util.Arrays;

import kds.szkingdom.android.phone.widget.KdsTouchInterceptor;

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
		UserStockSQLMgr.deleteAll(context);
	}

	private void broadcast(String packageName, String code, String name, String market) {
		Intent i = new Intent("kds.intent.action.ADD_USER_STOCK");
		i.putExtra("AppPackageName", packageName);
		i.putExtra("StockCode", code);
		i.putExtra("StockName", name);
		i.putExtra("MarketId", market);
		new AddUserStockBroadcastReceive().onReceive(context, i);
	}

	@Test
	public void stockIsAddedMovedToTopAndRemoved() {
		broadcast(context.getPackageName(), "600000", "浦发银行", "1");
		broadcast(context.getPackageName(), "000001", "平安银行", "2");
		broadcast(context.getPackageName(), "300750", "宁德时代", "2");
		assertEquals("300750,000001,600000", UserStockSQLMgr.getStockCodes(context));

		UserStockManager.getInstance().setCurrentStockCode("600000");
		UserStockManager.getInstance().addStock(0, false);
		assertEquals("600000,300750,000001", UserStockSQLMgr.getStockCodes(context));
		assertEquals("浦发银行", UserStockSQLMgr.queryAllInvert(context)[0][1]);

		UserStockSQLMgr.deleteByStockCode(context, "300750", "2");
		assertArrayEquals(new String[] { "600000,000001", "1,2" }, UserStockSQLMgr.queryStockCodesInvert(context));
	}

	@Test
	public void groupDraggedByItsHandleIsStoredInItsNewPlace() {
		for (String g : new String[] { "A", "B", "C" }) {
			UserStockGroupStore.addGroup(context, g);
		}
		UserStockGroupEditActivity activity = Robolectric.buildActivity(UserStockGroupEditActivity.class).setup().get();
		KdsTouchInterceptor list = (KdsTouchInterceptor) activity.findViewById(R.id.ti_userstock);
		float handle = list.getWidth() - 5;
		touch(list, MotionEvent.ACTION_DOWN, handle, list.getChildAt(2).getTop() + 5);
		touch(list, MotionEvent.ACTION_MOVE, handle, list.getChildAt(0).getTop() + 5);
		touch(list, MotionEvent.ACTION_UP, handle, list.getChildAt(0).getTop() + 5);
		assertEquals(Arrays.asList("C", "A", "B"), UserStockGroupStore.getGroupNames(context));
	}

	private static void touch(KdsTouchInterceptor list, int action, float x, float y) {
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void broadcastForAnotherAppOrWithoutMarketAddsNothing() {
		broadcast("com.other.app", "600000", "浦发银行", "1");
		broadcast(context.getPackageName(), "600000", "浦发银行", null);
		assertEquals(0, UserStockSQLMgr.getUserStockCount(context));
	}
}
