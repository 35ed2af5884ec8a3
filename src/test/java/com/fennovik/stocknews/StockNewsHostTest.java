package com.fennovik.stocknews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.news.channel.data.ChannelItem;

import com.fennovik.stocknews.activity.MainActivity;
import com.fennovik.stocknews.eventbus.StockNewsEvent;
import com.fennovik.stocknews.mainview.KDS_FragmentMain;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 资讯模块自己的宿主：启动后显示资讯首页；选了栏目后翻页按栏目重建 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.fennovik.stocknews.MyApplication.class)
public class StockNewsHostTest {

	@Test
	public void mainActivityShowsTheNewsHomeAndRebuildsPagesForChosenChannels() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		KDS_FragmentMain home = (KDS_FragmentMain) activity.fm.findFragmentById(R.id.simple_fragment);
		assertNotNull(home.getView().findViewById(R.id.ll_root_mainview));
		assertEquals(0, home.mKDS_View_main.mViewPager.getAdapter().getCount());
		// 没有栏目时页签条只占一行，右边是栏目按钮；翻页区占其余
		assertNotNull(home.mKDS_View_main.button_more_columns.getDrawable());
		assertTrue(home.mKDS_View_main.mViewPager.getHeight() > 0);

		ChannelItem item = new ChannelItem();
		item.funName = "产品播报";
		item.funType = "C";
		StockNewsEvent.ChannelSelectEvent event = new StockNewsEvent.ChannelSelectEvent();
		event.userChannelList = new ArrayList<ChannelItem>();
		event.userChannelList.add(item);
		event.otherChannelList = new ArrayList<ChannelItem>();
		EventBus.getDefault().post(event);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, home.mKDS_View_main.mViewPager.getAdapter().getCount());
		assertEquals("产品播报", home.mKDS_View_main.getTabName(0));
	}
}
