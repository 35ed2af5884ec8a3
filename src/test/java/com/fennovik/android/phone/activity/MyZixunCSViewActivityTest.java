/*
 * Tests the news tree screen by feeding replies straight to a ZixunResponseListener bound to it,
 * with no server involved. The root reply holds one column and one article. Tapping the article
 * starts the content screen with the article's key. Tapping the column moves one level down, where
 * an empty reply leaves an empty list and a toast. Navigating back then restores the root's two
 * rows.
 */
package com.fennovik.android.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.protocol.zx.ZixunProtocol;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyZixunCSViewActivityTest {

	@After
	public void tearDown() {
		KdsBaseActivity.dismissLoading();
	}

	private static ZixunProtocol reply(String... rows) {
		ZixunProtocol p = new ZixunProtocol("zixun");
		// Arguments come in triples of key, type and title: the six strings given in the test
		// yield two rows. Integer division drops a trailing partial triple, and no arguments yield
		// an empty reply.
		p.resp_count = rows.length / 3;
		p.resp_key = new String[p.resp_count];
		p.resp_type = new String[p.resp_count];
		p.resp_title = new String[p.resp_count];
		p.resp_flag = new String[p.resp_count];
		p.resp_time = new String[p.resp_count];
		for (int i = 0; i < p.resp_count; i++) {
			p.resp_key[i] = rows[3 * i];
			p.resp_type[i] = rows[3 * i + 1];
			p.resp_title[i] = rows[3 * i + 2];
			// Every row gets flag "0" and an empty time; the tests vary only the key, type and
			// title.
			p.resp_flag[i] = "0";
			p.resp_time[i] = "";
		}
		return p;
	}

	/** Root: a column and an article. The article opens its text; the column's empty level says so, back returns. */
	@Test
	public void columnsOpenALevelArticlesOpenTheirTextAndBackReturns() {
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
		MyZixunCSViewActivity act = Robolectric.buildActivity(MyZixunCSViewActivity.class).setup().get();
		ZixunResponseListener l = new ZixunResponseListener(act, act);
		l.onSuccess(null, reply("c1", "0", "要闻", "a1", "1", "公告一"));
		ListView list = (ListView) act.findViewById(com.fennovik.android.phone.R.id.listview);
		assertEquals(2, list.getAdapter().getCount());

		list.performItemClick(null, 1, 1);
		Intent started = shadowOf(act).getNextStartedActivity();
		assertEquals(ZixunContentActivity.class.getName(), started.getComponent().getClassName());
		// The article's key reaches the content screen through the shared PreferenceHelper.bundle.
		assertEquals("a1", PreferenceHelper.bundle.getString("XX_RESOURCE_KEY"));

		list.performItemClick(null, 0, 0);
		// The column's level is answered with an empty reply.
		l.onSuccess(null, reply());
		assertEquals(1, act.activeHolder.level);
		assertEquals(0, list.getAdapter().getCount());
		assertEquals("暂无资讯", ShadowToast.getTextOfLatestToast());

		act.onNavigateBack();
		assertEquals(0, act.activeHolder.level);
		// The root rows come back without a new reply, so the root level's data is kept while a
		// lower level is shown.
		assertEquals(2, list.getAdapter().getCount());
	}
}
