/*
 * Feeds the ranking screens canned HQPXProtocol replies through their callbacks and checks the
 * expandable list adapter. The checks cover which group each callback fills, how many rows are
 * shown, row colours, clicks and scrolling. Each test idles the main looper after a callback
 * because the adapter is updated from posted work.
 */
package com.fennovik.android.phone.zhpm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.util.KFloat;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SAGActivityTest {

	@Before
	public void setUp() {
		// The activities read OriginalContext during setup, so it is set before each test.
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		// Dismisses any loading dialog a test left open.
		KdsBaseActivity.dismissLoading();
	}

	/** A ranking reply of n stocks S0.. at prices 10.00, 11.00 …, each above a close of 10.50. */
	private static HQPXProtocol reply(int n) {
		// Builds a ranking reply of n stocks coded 60000i, with latest prices 10.00 + i and a
		// previous close of 10.50.
		HQPXProtocol p = new HQPXProtocol("hq_zhpm");
		p.resp_wCount = (short) n;
		p.resp_pszName_s = new String[n];
		p.resp_pszCode_s = new String[n];
		p.resp_nZjcj_s = new int[n];
		p.resp_nZrsp_s = new int[n];
		p.resp_nZdf_s = new int[n];
		p.resp_n5Min_s = new int[n];
		for (int i = 0; i < n; i++) {
			p.resp_pszName_s[i] = "S" + i;
			p.resp_pszCode_s[i] = "60000" + i;
			// With 2 decimal digits, 1000 + 100 × 1 = 1100 shows as "11.00"; float2int packs the
			// value into the int the reply field holds.
			p.resp_nZjcj_s[i] = new KFloat(1000 + 100 * i, 2, 0).float2int();
			p.resp_nZrsp_s[i] = new KFloat(1050, 2, 0).float2int();
		}
		return p;
	}

	private static Object cell(StockRankAdapter a, int group, int row, String key) {
		// Each adapter child is a map from column key, such as "MC" or "XJ", to its shown value.
		return ((Map) a.getChild(group, row)).get(key);
	}

	@Test
	public void replyFillsTheFirstFiveRowsInServerOrderAndARowOpensItsStock() {
		SAGActivity sag = Robolectric.buildActivity(SAGActivity.class).setup().get();
		// RankQueryCallback fills group 0 only.
		new RankQueryCallback(sag, sag).onSuccess(null, reply(6));
		shadowOf(Looper.getMainLooper()).idle();

		// Six stocks arrive but the group shows five, kept in server order.
		assertEquals(5, sag.adapter.getChildrenCount(0));
		assertEquals("S0", cell(sag.adapter, 0, 0, "MC"));
		assertEquals("S4", cell(sag.adapter, 0, 4, "MC"));
		assertEquals("11.00", cell(sag.adapter, 0, 1, "XJ"));
		// Group 1 receives no data, so it shows "--".
		assertEquals("--", cell(sag.adapter, 1, 0, "MC"));

		// Clicking group 0, row 2 opens the detail screen for 600002.
		sag.childClickListener.onChildClick(sag.rankList, null, 0, 2, 0);
		Intent detail = shadowOf(sag).getNextStartedActivity();
		assertEquals("com.fennovik.android.phone.activity.MyHQStockDataInfoActivity",
				detail.getComponent().getClassName());
		assertEquals("600002", detail.getStringExtra("stockCode"));
	}

	/** 沪A股排名：往下滚过第一组的几行时，顶上那行所在的第一组仍展开 */
	@Test
	public void scrollingWithinTheFirstRankKeepsItOpen() {
		HAGActivity hag = Robolectric.buildActivity(HAGActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Scrolls one pixel past the top of the fourth visible view, so it becomes the first
		// visible position.
		hag.listView.scrollListBy(hag.listView.getChildAt(3).getTop() + 1);
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(hag.listView.isGroupExpanded(0));
		assertEquals(3, hag.listView.getFirstVisiblePosition());
	}

	@Test
	public void riseSpeedRowsAreColouredAgainstThePreviousClose() {
		SAGActivity sag = Robolectric.buildActivity(SAGActivity.class).setup().get();
		// RankQueryCallback3 fills group 3, the rise-speed group.
		new RankQueryCallback3(sag, sag).onSuccess(null, reply(2));
		shadowOf(Looper.getMainLooper()).idle();

		View below = sag.adapter.getChildView(3, 0, false, null, sag.rankList);
		View above = sag.adapter.getChildView(3, 1, false, null, sag.rankList);
		// Row 0 at 10.00 is below the 10.50 close and shows green (0, 153, 0); row 1 at 11.00 is
		// above it and shows red.
		assertEquals(Color.rgb(0, 153, 0), ((TextView) below.findViewById(R.id.zhpm_price)).getCurrentTextColor());
		assertEquals(Color.RED, ((TextView) above.findViewById(R.id.zhpm_price)).getCurrentTextColor());
	}

	@Test
	public void pageIdOpensTheRankingScreen() {
		SAGActivity sag = Robolectric.buildActivity(SAGActivity.class).setup().get();
		// Page id 702 is resolved by KActivityMgr to SAGActivity.
		KActivityMgr.getInstance().startPage(sag, 702, null, -1, false);
		assertEquals(SAGActivity.class.getName(), shadowOf(sag).getNextStartedActivity().getComponent().getClassName());
	}

}
