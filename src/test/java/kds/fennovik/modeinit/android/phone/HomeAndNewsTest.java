/*
 * Tests of the main screen's tabs after a full start. setUp runs BrokerStart with the local sites
 * and tearDown stops them. Each test taps entries by their visible text and waits with settle or
 * Await. The tests cover home cards surviving re-taps and pull-to-refresh, and a late home news
 * answer arriving while the quotes tab shows. They also cover the default watchlist and tab state
 * in quotes across a pause, the news list's order and detail page, and the watchlist news page.
 * The pages opened by home cards and shortcuts are read through TradeSteps.opened and the WebView
 * shadows.
 */
package kds.fennovik.modeinit.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.evsanor.home.ui.YtHomeMainFragment;
import com.fennovik.android.phone.MyApplication;
import com.fennovik.android.phone.jy.activity.TradeSteps;
import com.fennovik.stocknews.activity.KDS_XGRLActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kds.szkingdom.android.phone.activity.hq.HangQingSherlockFragment;
import kds.szkingdom.commons.android.tougu.TouguShowH5Activity;
import kds.szkingdom.commons.android.webkit.WebkitSherlockFragment;
import kds.szkingdom.jiaoyi.android.phone.activity.jy.JiaoYiLoginSherlockFragmentActivity;
import kds.szkingdom.jiaoyi.android.phone.activity.jy.JiaoYiModeActivity;
import kds.szkingdom.jiaoyi.android.phone.activity.jy.JiaoYiModeFragment;
import kds.szkingdom.modemain.android.phone.UserMainActivity;
import kds.szkingdom.zx.android.phone.ZXDetailSherlockFragmentActivity;

import launch.Await;
import launch.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home and news tabs after the start, filled by the broker site stand-in (stubs/brokersite/data), and the pages home cards open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HomeAndNewsTest {
    /**
     * JUnit makes a new object per test method, so each test gets its own start. main is whatever
     * run ended on, so a failed start makes the casts to UserMainActivity throw.
     */
    private final BrokerStart start = new BrokerStart();
    private Activity main;

    @Before
    public void setUp() throws Exception {
        start.startSites();
        main = start.run(15000);
    }

    @After
    public void tearDown() throws Exception {
        start.stopSites();
    }

    /** Taps the bottom bar's entry of that name, or else the home page's text. */
    private void tap(String name) throws InterruptedException {
        View bar = ((UserMainActivity) main).mBottomBarLayout;
        // The bottom bar is searched first so a name such as 资讯 hits the tab rather than a
        // same-named text on the page. The two seconds that follow let the page load.
        Screens.tapText(Screens.findText(bar, name) != null ? bar : main.getWindow().getDecorView(), name);
        BrokerStart.settle(2000);
    }

    @Test
    public void homeShowsTheCardsOfTheSystemSiteAndKeepsThemWhenItsTabIsTappedAgain() throws Exception {
        String shown = Screens.visibleTexts(main.getWindow().getDecorView()).toString();
        // The visible texts are the failure message, so a missing card shows what was on screen
        // instead.
        assertTrue(shown, shown.contains("国债逆回购") && shown.contains("股价预警") && shown.contains("系统维护通知"));

        tap("首页");
        pullDown(main.getWindow().getDecorView()); // each pull loads the cards again
        pullDown(main.getWindow().getDecorView());
        List<String> texts = Screens.visibleTexts(main.getWindow().getDecorView());
        // After two reloads the card still appears once, so a reload replaces the cards rather
        // than appending them.
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "国债逆回购"));
    }

    /** Back on the main screen, 行情 tapped at once: the home news answer that comes after finds its page still there, hidden. */
    @Test
    public void homeNewsAnsweredAfterQuotesWasTappedMeetsNoException() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream err = System.err;
        // Autoflush is on so each print lands in the buffer at once.
        System.setErr(new PrintStream(printed, true)); // the home page prints what its answer's handling throws
        try {
            // Pausing and stopping, then restarting, replays a return from another screen, which
            // makes home ask again for its news.
            start.main.pause().stop(); // a screen opened from home, then closed
            start.main.restart().start().resume(); // home asks for its news a second later
            YtHomeMainFragment home = (YtHomeMainFragment) ((UserMainActivity) main).getCurrentFragmentClassName();
            // The array reference is kept so the wait can tell when the answer has replaced it.
            String[][] cached = home.datas; // the cached rows, until the answer's replace them
            Screens.tapText(((UserMainActivity) main).mBottomBarLayout, "行情"); // the answer comes while the quotes tab shows
            // A new datas reference together with a watchlist name visible on the quotes tab shows
            // the answer was handled while home was hidden.
            assertTrue(Await.until(() -> home.datas != cached && Screens.visibleTexts(main.getWindow().getDecorView()).contains("浦发银行")));
        } finally {
            // stderr is restored in finally, so later tests print normally even if the wait fails.
            System.setErr(err);
        }
        // Any printed trace naming the home fragment class fails the test, with the captured text
        // as the message.
        assertFalse(printed.toString(), printed.toString().contains(YtHomeMainFragment.class.getName()));
    }

    /** Pulls the home page's refresh frame down and lets it go. */
    private static boolean pullDown(View v) throws InterruptedException {
        // A depth-first search for the first PtrFrameLayout. It returns true once one has been
        // pulled, which stops the search.
        if (v instanceof PtrFrameLayout) {
            long t = SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                // Down at y 100, then move and up at y 500, all with the same event time: a 400 px
                // drag straight down at x 100.
                v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, action == MotionEvent.ACTION_DOWN ? 100 : 500, 0));
            }
            BrokerStart.settle(2000);
            return true;
        }
        // The ViewGroup check sits in the loop condition, so a leaf view ends the loop at once and
        // returns false.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (pullDown(((ViewGroup) v).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void quotesTabListsTheDefaultWatchlistAndKeepsItsSwitchAndItsTabWhenAListOpenedFromItCloses() throws Exception {
        tap("行情");
        // a new guest's watchlist: the init reply's defaults (stubs/brokersite/data/system.txt), named by their quotes
        List<String> shown = Screens.visibleTexts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("浦发银行", "贵州茅台", "平安银行", "上证指数")));
        View bar = ((UserMainActivity) main).getSupportActionBar().getActionBarView();
        assertTrue(bar.isShown());
        assertTrue(Screens.visibleTexts(bar).containsAll(Arrays.asList("自选", "行情")));
        // Tapping 行情 in the action bar switches the quotes page to its 行情 tab, checked by the type
        // of the current fragment.
        Screens.findText(bar, "行情").performClick();
        BrokerStart.settle(1000);
        assertTrue(((UserMainActivity) main).getCurrentFragmentClassName() instanceof HangQingSherlockFragment);

        // The same pause, stop and restart as a closing screen; the fragment and the bar's 行情
        // entry must survive it.
        start.main.pause().stop(); // a list opened from the quotes page, then closed
        start.main.restart().start().resume();
        BrokerStart.settle(1000);
        assertTrue(((UserMainActivity) main).getCurrentFragmentClassName() instanceof HangQingSherlockFragment);
        assertTrue(Screens.visibleTexts(bar).contains("行情"));
    }

    @Test
    public void newsTabListsTheHeadlinesNewestFirstAndOpensOneInFull() throws Exception {
        tap("资讯");
        TextView first = Screens.findText(main.getWindow().getDecorView(), "央行开展逆回购操作维护流动性合理充裕");
        assertNotNull(Screens.visibleTexts(main.getWindow().getDecorView()).toString(), first);
        View row = first;
        // Walks up from the headline text to the row view that is a direct child of the ListView.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        // The next child row holds the second headline in a view with the same id, so newest-first
        // order is checked by adjacency; this needs that row to be laid out as a child.
        TextView second = (TextView) list.getChildAt(list.indexOfChild(row) + 1).findViewById(first.getId());
        assertEquals("沪深两市成交额连续三日超万亿元", second.getText().toString());

        // performItemClick with the row's own position and id acts as a tap; the started intent is
        // then taken from the shadow.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ZXDetailSherlockFragmentActivity.class.getName(), detail.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(ZXDetailSherlockFragmentActivity.class, detail).setup().get();
        BrokerStart.settle(1500);
        String shown = Screens.visibleTexts(page.getWindow().getDecorView()).toString();
        // The body text shows and no raw <p> tag does, so the HTML was rendered rather than shown
        // as text.
        assertTrue(shown, shown.contains("央行今日以利率招标方式开展7天期逆回购操作") && !shown.contains("<p>"));
    }

    @Test
    public void newsTabsWatchlistPageListsTheNewsOfTheWatchlistsStocks() throws Exception {
        tap("资讯");
        Screens.tapText(main.getWindow().getDecorView(), "自选");
        BrokerStart.settle(2000);
        // Drawing frames lets the pager finish settling, so onScreen sees the page in its final
        // place.
        Screens.drawFrames(main.getWindow().getDecorView()); // the pager settles on the page
        // a news item (stubs/brokersite/data/news.txt) of a stock of the default watchlist (600000, 600519, 000001: system.txt)
        View shown = main.getWindow().getDecorView();
        // onScreen requires the text to be actually on screen, not just present somewhere in the
        // view tree.
        assertTrue(Screens.visibleTexts(shown).toString(), Screens.onScreen(shown, "浦发银行:发行绿色金融债券获批"));
    }

    /** 新股申购卡片：H5交易包不在，打开资产里的占位页，以页面的标题为标题（页上经页面的桥打开原生界面的链接见TradeTabTest） */
    @Test
    public void newSharesCardOpensThePlainPageUnderItsTitle() throws Exception {
        tap("今日可申购");
        // TradeSteps.opened builds the activity the tap started.
        JiaoYiModeActivity screen = (JiaoYiModeActivity) TradeSteps.opened(main);
        JiaoYiModeFragment page = screen.mJiaoYiModeFragment;

        assertEquals("file:///android_asset/kds519/view/xgsg/xgzx/ptjy-xgzx.html", page.getUrl());
        // the WebView reports the page's <title> when it has loaded it; it is the screen's title
        shadowOf(page.getKdsWebView()).getWebChromeClient().onReceivedTitle(page.getKdsWebView(), "新股申购");
        assertEquals("新股申购", screen.getSupportActionBar().getTitle().toString());
    }

    /** 国债逆回购卡片：如 HqOtherViewLoader，交易登录界面打开H5交易包的逆回购页（资产里的占位页） */
    @Test
    public void reverseRepoCardOpensTheTradeScreenAtItsPage() throws Exception {
        tap("国债逆回购");
        // peek leaves the intent in place for TradeSteps.opened to take.
        assertEquals(JiaoYiLoginSherlockFragmentActivity.class.getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());
        JiaoYiLoginSherlockFragmentActivity screen = (JiaoYiLoginSherlockFragmentActivity) TradeSteps.opened(main);
        assertEquals("KDS_SM_GZNHG", screen.mKeyFunType);
        WebView web = ((WebkitSherlockFragment) screen.getCurrentFragmentClassName()).getKdsWebView();
        assertEquals("file:///android_asset/kds519/view/gznhg/home/home.html", shadowOf(web).getLastLoadedUrl());
        // Opening the asset throws IOException if the page file is missing, so this checks that
        // the loaded address points at a real asset.
        screen.getAssets().open("kds519/view/gznhg/home/home.html").close();
    }

    /** 投顾组合卡片：网页打开卡片的地址（stubs/brokersite/data/home.json，站点206上组合101的分享页） */
    @Test
    public void advisorCardOpensItsPortfolioPageAddress() throws Exception {
        tap("名家组合");
        TouguShowH5Activity screen = (TouguShowH5Activity) TradeSteps.opened(main);
        WebView web = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1:18206/api/tg-service/view/detail/detailshare.html?groupid=101", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theNewShareShortcutOpensTheCalendarListingTodaysSharesUnderTheHomeCardsCount() throws Exception {
        List<String> home = Screens.visibleTexts(main.getWindow().getDecorView());
        // The count is read as the text that follows the card's label in visible order.
        String card = home.get(home.indexOf("今日可申购") + 1); // the new-share card's count of today's shares
        // The first match is taken, which is the shortcut grid's entry rather than the card's.
        Screens.tapText(main.getWindow().getDecorView(), "新股申购"); // the first: the shortcut grid's
        Activity calendar = TradeSteps.opened(main);
        assertEquals(KDS_XGRLActivity.class, calendar.getClass());
        BrokerStart.settle(2000);
        View shown = calendar.getWindow().getDecorView();
        // stubs/brokersite/data/newshares.txt: one share open today (not the one of tomorrow), one waiting for its listing
        assertEquals("1", card);
        // The calendar screen must show the same count as the home card.
        assertEquals(card, ((TextView) calendar.findViewById(com.fennovik.stocknews.R.id.txt_jrksgxg)).getText().toString());
        // The share listed for a later day must be absent. The two listed shares must each be laid
        // out with a non-zero width and height.
        assertNull(Screens.findText(shown, "华鑫电子"));
        for (String name : new String[] { "芯联微电", "智新科技" }) {
            TextView row = Screens.findText(shown, name);
            assertNotNull(Screens.visibleTexts(shown).toString(), row);
            assertTrue(name, row.getWidth() > 0 && row.getHeight() > 0);
        }
    }
}
