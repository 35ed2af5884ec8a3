/*
 * Opens the quotes market list HqShiChangActivity from the bundle keys it reads and checks what it
 * builds from them. The first test goes through KActivityMgr.switchWindow, which must resolve a
 * class name under another package prefix to this activity. The second builds the list straight
 * from a third-board bundle. Pending requests are stopped after each test.
 */
package kds.szkingdom.android.phone.activity.hq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.common.android.base.OriginalContext;

import custom.szkingdom2014.android.phone.R;

import kds.fennovik.android.phone.util.HQViewControl;
import kds.szkingdom.android.phone.util.BundleCustomKeyValue;

import launch.BrokerSiteStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HqShiChangActivityTest {

	/** The app's requests still on their way when a test ends are answered before the next one. */
	@After
	public void tearDown() throws Exception {
		BrokerSiteStart.stopRequests();
	}

	@Test
	public void aMarketListOpensByItsClassNameAndShowsItsColumns() {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		// The static context is set before switchWindow and before the list is built.
		OriginalContext.setContext(from.getApplication());
		Bundle data = new Bundle();
		data.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 0);
		data.putString("Title", "沪深A股");
		data.putInt("HQ_SHICHANG_MARKETID", 3);
		// named under the other prefix, as the broker's strings do
		KActivityMgr.switchWindow(from, "kds.fennovik.android.phone.activity.hq.HqShiChangActivity", data, false);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(HqShiChangActivity.class.getName(), intent.getComponent().getClassName());

		HqShiChangActivity list = Robolectric.buildActivity(HqShiChangActivity.class, intent).setup().get();
		// The titles are those for data type 0 under the list's own sort field; the header cell
		// with view id 2 must show titles[2].
		String[] titles = HQViewControl.getHQTitles(0, list.pxField);
		TextView second = (TextView) list.slv_hq.findViewById(2).findViewById(R.id.tv_hq_list_head);
		assertEquals(titles[2], second.getText().toString());
	}

	/** 股转's 更多 opens its section's list with the section's sort field, which the request sends. */
	@Test
	public void aThirdBoardSectionsListAsksForItsSectionsSortField() {
		OriginalContext.setContext(Robolectric.buildActivity(Activity.class).setup().get().getApplication());
		Bundle data = new Bundle();
		data.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 7);
		data.putString("Title", "股转");
		data.putInt("HQ_SHICHANG_MARKETID", 4);
		data.putInt("sectionSortType", 30); // HQGuZhuanViewLoader.PX_SFZFGP
		data.putInt("sectionSortMode", -1);
		// The extras go straight into the intent, without switchWindow.
		HqShiChangActivity list = Robolectric.buildActivity(HqShiChangActivity.class, new Intent().putExtras(data)).setup().get();
		// pxField is taken from sectionSortType rather than left at the list's default.
		assertEquals(30, list.pxField);
	}
}
