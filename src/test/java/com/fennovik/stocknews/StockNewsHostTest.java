/*
 * Runs the news module's MainActivity against BrokerSites. Its tabs come from the page
 * configuration and each tab's list from the news site. setUp starts the sites, builds the
 * activity and takes the KDS_ViewMain out of its fragment. Tests then click tabs, list rows or the
 * channel button and wait for the asynchronous loads. tearDown stops requests before the activity
 * and sites go away.
 */
package com.fennovik.stocknews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.keyboardelf.UserStockSQLMgr;
import com.fennovik.stocknews.activity.KDS_NewsDetailsActivity;
import com.fennovik.stocknews.activity.MainActivity;
import com.fennovik.stocknews.channel.ChannelActivity;
import com.fennovik.stocknews.mainview.KDS_BasebaseNewsView;
import com.fennovik.stocknews.mainview.KDS_FragmentMain;
import com.fennovik.stocknews.mainview.KDS_ViewMain;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import launch.Await;
import launch.BrokerSiteStart;
import launch.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** 资讯模块自己的宿主：栏目来自页面配置，各栏目的资讯来自资讯站点（stubs/brokersite） */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.fennovik.stocknews.MyApplication.class)
public class StockNewsHostTest {
	/**
	 * Opened in setUp and closed last in tearDown.
	 */
	private brokersite.BrokerSites sites;
	private ActivityController<MainActivity> controller;
	/**
	 * The view inside the fragment that holds the tab strip, the pager and the channel button.
	 */
	private KDS_ViewMain main;

	@Before
	public void setUp() throws Exception {
		sites = BrokerSiteStart.start();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Gives the first channel loads time to finish before the fragment's view is read.
		StockNewsLaunch.settle(1500);
		main = ((KDS_FragmentMain) controller.get().fm.findFragmentById(R.id.simple_fragment)).mKDS_View_main;
	}

	@After
	public void tearDown() throws Exception {
		// Stops outstanding requests first, so none completes against a destroyed activity or a
		// closed site.
		BrokerSiteStart.stopRequests();
		controller.pause().stop().destroy();
		sites.close();
	}

	/** 页签是我的栏目；点"研报"翻到它的资讯，点一条打开它的全文网页 */
	@Test
	public void channelTabsShowTheirNewsAndAnItemOpensInFull() throws Exception {
		// Only the first three tab texts are compared; any later tabs are not checked here.
		assertEquals(Arrays.asList("要闻", "自选", "研报"), Screens.visibleTexts(main.mPagerSlidingTab).subList(0, 3));
		// A non-zero height shows the pager has been laid out.
		assertTrue(main.mViewPager.getHeight() > 0);

		Screens.findText(main.mPagerSlidingTab, "研报").performClick();
		assertTrue(Await.until(() -> Screens.findText(main.mViewPager, "7月策略：震荡中寻找结构性机会") != null));
		assertEquals(2, main.mViewPager.getCurrentItem());
		View row = Screens.findText(main.mViewPager, "7月策略：震荡中寻找结构性机会");
		// Walks up from the text view to the direct child of the ListView, which performItemClick
		// and getPositionForView need.
		while (!(row.getParent() instanceof ListView)) {
			row = (View) row.getParent();
		}
		ListView list = (ListView) row.getParent();
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		Intent detail = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(KDS_NewsDetailsActivity.class.getName(), detail.getComponent().getClassName());
		// The clicked item carries its column's funType, N3, to the detail screen.
		assertEquals("N3", detail.getStringExtra("funType"));

		// The detail screen is built from the same intent and waits until its own request has
		// returned.
		KDS_NewsDetailsActivity page = Robolectric.buildActivity(KDS_NewsDetailsActivity.class, detail).setup().get();
		assertTrue(Await.until(() -> page.newsDetailsProtocol != null));
		String url = shadowOf(page.mWebView).getLastLoadedUrl();
		String html = new String(Files.readAllBytes(new File(url.substring("file://".length())).toPath()), StandardCharsets.UTF_8);
		assertEquals("7月策略：震荡中寻找结构性机会", page.newsDetailsProtocol.resp_title);
		assertTrue(html, html.contains("<p>展望7月，市场或维持震荡格局"));
	}

	/** 自选页签列出自选股的资讯；滑到底再没有更多时，列表还在，不说"您暂无自选资讯" */
	@Test
	public void watchlistNewsStayWhenNoMoreLoad() throws Exception {
		Screens.findText(main.mPagerSlidingTab, "自选").performClick();
		KDS_BasebaseNewsView page = null;
		// Searches the pager's child pages for the one whose funType is S4; the watchlist page
		// must already be built for this.
		for (int i = 0; i < main.mViewPager.getChildCount(); i++) {
			View child = main.mViewPager.getChildAt(i);
			if (child instanceof KDS_BasebaseNewsView && "S4".equals(((KDS_BasebaseNewsView) child).getFunType())) {
				page = (KDS_BasebaseNewsView) child;
			}
		}
		// Resets the watchlist database to one stock, 600000, before the pull-down reads it.
		UserStockSQLMgr.deleteAll(controller.get());
		UserStockSQLMgr.insertData(controller.get(), "浦发银行", "600000", "1", "0", "", "", "", "");
		// a pull-down with one stock in the watchlist
		page.mLvComment.c();
		assertTrue(Await.until(() -> Screens.findText(main.mViewPager, "浦发银行：发行绿色金融债券获批") != null));
		View footer = page.lvComment_foot_more;
		// the list stops scrolling at its end
		page.mLvComment.onScrollStateChanged(page.mLvComment, 0);
		// When the site has no more items, the footer is hidden, not left spinning.
		assertTrue(Await.until(() -> footer.getVisibility() == View.GONE));
		// The empty-list text must not appear, and the loaded item stays.
		assertNull(Screens.findText(main.mViewPager, "您暂无自选资讯"));
		assertNotNull(Screens.findText(main.mViewPager, "浦发银行：发行绿色金融债券获批"));
	}

	/** 栏目按钮打开栏目编辑；移进我的栏目的栏目，离开编辑后成为页签 */
	@Test
	public void channelButtonOpensTheEditingAndItsChoiceBecomesTheTabs() throws Exception {
		main.button_more_columns.performClick();
		// The button starts the editing screen for a result, passing the current tab name.
		Intent editing = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
		assertEquals("要闻", editing.getStringExtra("name"));
		// Builds the editing screen from that intent, as the system would.
		ChannelActivity channels = Robolectric.buildActivity(ChannelActivity.class, editing).setup().get();
		TextView other = Screens.findText(channels.getWindow().getDecorView(), "证券新闻");
		other.performClick();
		channels.finish();
		StockNewsLaunch.settle(500);
		// The moved channel is added as the last tab after the three already there.
		assertEquals("[要闻, 自选, 研报, 证券新闻]", Screens.visibleTexts(main.mPagerSlidingTab).toString());
	}
}
