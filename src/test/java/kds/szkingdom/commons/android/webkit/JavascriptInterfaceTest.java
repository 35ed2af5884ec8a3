/*
 * Robolectric tests of the web page bridge. addUserStock stores a stock in the local watchlist
 * table under a market number that differs from the page's. A sync reply with a server error takes
 * that stock out again. The sham page's bridge applies a title colour on the main thread and skips
 * a colour string that does not parse. Each test starts from an empty table and a bridge built on
 * a web fragment whose activity is constructed but not set up.
 */
package kds.szkingdom.commons.android.webkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.protocol.hq.HQZXGTBAddProtocol;

import kds.fennovik.jiaoyi.android.javascriptinterface.JYShamActionBarFragment;
import kds.fennovik.jiaoyi.android.javascriptinterface.ShamJavascriptInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** 网页调用 addUserStock：股票按交易市场号存入本地自选表；同步被服务器拒绝时撤回 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JavascriptInterfaceTest {
	private Context context;
	private JavascriptInterface bridge;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		OriginalContext.setContext(context);
		// The table is emptied first, so rows from an earlier test cannot satisfy these
		// assertions.
		UserStockSQLMgr.deleteAll(context);
		WebkitSherlockFragment page = new WebkitSherlockFragment();
		// The activity is built without setup, because the bridge only needs it as a reference.
		page.mActivity = Robolectric.buildActivity(SherlockFragmentActivity.class).get();
		bridge = new JavascriptInterface(page);
	}

	@Test
	public void addUserStockStoresTheStockUnderItsQuoteMarket() {
		// The market the page passes is mapped: "0" is stored as "1" here and "3" as "2" below, as
		// the isExistStock checks show.
		bridge.addUserStock("平安银行", "000001", "0");
		bridge.addUserStock("招商银行", "600036", "3");

		assertTrue(UserStockSQLMgr.isExistStock(context, "000001", "1"));
		assertTrue(UserStockSQLMgr.isExistStock(context, "600036", "2"));
	}

	@Test
	public void refusedSyncTakesTheStockOutAgain() {
		bridge.addUserStock("平安银行", "000001", "0");
		HQZXGTBAddProtocol reply = new HQZXGTBAddProtocol("zxgtbselect");
		// req_favors names stored market 1 and the code. A nonzero serverErrCode marks the
		// refusal.
		reply.req_favors = "1:000001";
		reply.serverErrCode = 1;

		// The listener is created as an inner instance of the bridge and handed the reply
		// directly, as if the sync had answered.
		bridge.new UserStockHQListener(bridge.mBaseFragment.mActivity).onSuccess(null, reply);

		assertFalse(UserStockSQLMgr.isExistStock(context, "000001", "1"));
	}

	@Test
	public void shamPageColoursItsTitleOnTheUiThreadAndSkipsAnUnparsableColour() throws Exception {
		final JYShamActionBarFragment page = new JYShamActionBarFragment();
		page.mActivity = bridge.mBaseFragment.mActivity;
		page.titleLayout = new View(context);
		final ShamJavascriptInterface sham = new ShamJavascriptInterface(page, null);
		// Both calls run off the main thread, as bridge calls from a page do. The unparsable
		// colour must not throw, or the second call would never run.
		Thread bridgeThread = new Thread(() -> {
			sham.setActionBarBgColor("no colour");
			sham.setActionBarBgColor("#ff0000");
		});
		bridgeThread.start();
		bridgeThread.join();
		// Nothing has been applied yet, because the colour change waits on the main looper.
		assertNull(page.titleLayout.getBackground());

		shadowOf(Looper.getMainLooper()).idle();
		// After the looper is idled, only the parsable red colour has been applied.
		assertEquals(Color.RED, ((ColorDrawable) page.titleLayout.getBackground()).getColor());
	}
}
