/*
 * Starts the local broker sites, opens the old news tree screen and waits for its own requests to
 * fill the list. Four root entries come first; after the second entry is tapped, three articles
 * appear on level 1. The sites are closed by try-with-resources, and the loading dialog is
 * dismissed in finally even when an assert fails.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import brokersite.BrokerSites;

import com.fennovik.common.android.base.OriginalContext;

import launch.BrokerSiteStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old news tree screen asks the news site (stubs/brokersite) for its root level and a column's articles. */
@RunWith(RobolectricTestRunner.class)
public class ZixunListCSActivityTest {

	private static void await(ListView list, int rows) throws InterruptedException {
		// Polls for about three seconds (300 rounds of 10 ms) and idles the main looper so that
		// callbacks posted by the answer run. On timeout it returns silently and the next assert
		// reports the mismatch.
		for (int i = 0; i < 300 && list.getAdapter().getCount() != rows; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The app's requests still on their way when a test ends are answered before the next one. */
	@After
	public void tearDown() throws Exception {
		BrokerSiteStart.stopRequests();
	}

	@Test
	public void rootLevelIsAskedForAndAColumnOpensItsArticles() throws Exception {
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
		try (BrokerSites sites = BrokerSiteStart.start()) {
			ZixunListCSActivity act = Robolectric.buildActivity(ZixunListCSActivity.class).setup().get();
			ListView list = (ListView) act.findViewById(com.fennovik.android.phone.R.id.zixun_zx_cs_list_view);
			await(list, 4);
			// data[i][0] holds each row's title; rows 0 and 3 are the first and last of the four
			// root entries.
			assertEquals("要闻", act.topLevel.data[0][0]);
			assertEquals("行业动态", act.topLevel.data[3][0]);

			list.performItemClick(null, 1, 1); // 研报
			await(list, 3);
			assertEquals(1, act.topLevel.level);
			assertEquals("招商银行：零售优势稳固，维持买入评级", act.topLevel.data[0][0]);
		} finally {
			KdsBaseActivity.dismissLoading();
		}
	}
}
