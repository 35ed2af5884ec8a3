package kds.szkingdom.android.phone.activity.hq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.fennovik.common.android.base.OriginalContext;

import java.time.Duration;
import java.util.Arrays;

import kds.szkingdom.android.phone.util.BundleCustomKeyValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StockDetailFromListTest {

	@Test
	public void aRowOfTheQuotesListOpensTheDetailOfThatStock() {
		OriginalContext.setContext(RuntimeEnvironment.getApplication());
		Bundle data = new Bundle();
		data.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 0);
		data.putInt("HQ_SHICHANG_MARKETID", 3);
		Intent open = new Intent().putExtras(data);
		HqShiChangActivity list = Robolectric.buildActivity(HqShiChangActivity.class, open).setup().get();
		String[] row = new String[list.dataLen];
		Arrays.fill(row, "--");
		row[0] = "浦发银行";
		row[1] = "600000";
		row[16] = "1";
		row[17] = "1";
		list.hqData = new String[][] { row };
		list.onItemClick(null, null, 0, 0);

		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(HQStockDataInfoFragmentActivity.class.getName(), detail.getComponent().getClassName());
		HQStockDataInfoFragmentActivity screen = Robolectric.buildActivity(HQStockDataInfoFragmentActivity.class, detail).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals("浦发银行(600000)", screen.getSupportActionBar().getTitle().toString());
		assertEquals("600000", screen.mCurrentHQStockDataInfoLayout.mStockData.stockCode);
		assertNotNull(screen.mCurrentHQStockDataInfoLayout.mKdsStockDataInfoView);
		screen.mScroolRefreshRunnable.run();
		assertNotNull(screen.mCurrentHQStockDataInfoLayout.mKdsFKlineZixunLayoutNew);
	}
}
