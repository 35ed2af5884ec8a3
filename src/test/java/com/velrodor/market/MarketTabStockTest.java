/*
 * Each test starts a local market server in try-with-resources and reaches the screen under test
 * by one of two routes. showMarketTab adds MarketMainFragment to a bare FragmentActivity.
 * marketPage opens the full app through its home link, under the UPApplication config and a
 * phone-sized qualifier. Quotes arrive asynchronously, so every check on loaded data polls, either
 * through waitFor, which idles the main looper between tries, or through Await.until. The private
 * helpers walk the view tree depth-first to reach the first populated stock list, chart or
 * fragment of a kind. Canvases that override drawText or drawLine record what custom views draw,
 * since those views have no child TextViews to inspect.
 */
package com.velrodor.market;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.UPApplication;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.common.widget.UPFixedColumnAdapter;
import com.velrodor.fragment.MarketMainFragment;
import com.velrodor.market.adapter.MarketBlockListAdapter;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.hq.MarketRiseFallActivity;
import com.velrodor.market.hq.fragment.MarketHqBlockFragment;
import com.velrodor.market.hq.fragment.MarketHqHKFragment;
import com.velrodor.market.hq.fragment.MarketHqHSJFragment;
import com.velrodor.market.hq.fragment.MarketHqNewStockFragment;
import com.velrodor.market.stock.MarketStockActivity;
import com.velrodor.market.stock.MarketStockLandActivity;
import com.velrodor.market.view.MarketBlockFlowTop3View;
import com.velrodor.optional.OptionalResourceIds;
import com.velrodor.optional.UPOptionalEditActivity;
import com.velrodor.optional.fragment.UPOptionalFragment;
import com.velrodor.sdk.market.internal.codedb.CodeDatabase;
import com.velrodor.sdk.market.internal.quote.CodeEntity;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.indicator.KLineChart;
import com.velrodor.sdk.marketui.indicator2.MinuteChart;
import com.velrodor.sdk.marketui.util.ChartUtils;
import com.velrodor.user.api.OptionalFacade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import launch.Await;
import launch.Screens;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The market tab and the stock screen against the market server stand-in (stubs/marketserver, whose
 * data the expected values come from): index prices, the short-term alerts, the rise list sorted by
 * the server and sorted the other way by a tap on its column, the 换手率 ranking by turnover, the rise/fall counts;
 * a tap and a velrodor:// link open the
 * stock screen, whose header, handicap, intraday chart and daily K-line show the stock's prices, its
 * more panel its turnover and market value, and whose bottom bar trades it. Only the market page
 * shown refreshes; the watchlist rows show their stocks' quotes, and its editor deletes the stock selected. The 板块
 * page shows its money flow chart and its sector grids, a sector opens its members, 行业板块's 更多 ranks every industry; the 新股 page lists the new shares
 * by their change since listing, 更多 the sub-new ones. 港股's tabs each list the Hong Kong shares; 更多's 要约, 发行, 指数
 * and 期权T型报价 list no A shares.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketTabStockTest {

    @Test
    public void marketTabListsPricesSortedAndOpensIndexDetail() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            // The bare host has only the market tab, so quotes on its decor view come from that
            // tab alone.
            FragmentActivity host = showMarketTab();
            View decor = host.getWindow().getDecorView();

            // 上证指数's and 科创50's last minute prices, and the A-share list by change ratio, highest first
            waitFor(() -> Screens.findText(decor, "3607.74") != null && "东方财富".equals(firstShownName(decor)));
            assertNotNull(Screens.findText(decor, "829.02"));
            // 涨跌分布: the stocks up and down at the last minute (15:00), the figures beside its bar
            View counts = find(host.getSupportFragmentManager(), MarketHqHSJFragment.class).getView().findViewById(MarketViewIds.up_market_hs_statistics_container);
            TextView up = counts.findViewById(MarketViewIds.up_market_statistics_txt_up);
            TextView down = counts.findViewById(MarketViewIds.up_market_statistics_txt_down);
            // isShown is part of the condition because the container can hold the figures while it
            // is still hidden.
            waitFor(() -> "28".contentEquals(up.getText()) && "4".contentEquals(down.getText()) && counts.isShown());
            // the tabs of the block under 资金流向 have their words
            for (String tab : new String[]{"板块异动", "短线精灵", "个股异动"}) {
                assertTrue(tab, Screens.findText(decor, tab) != null);
            }
            // The adapter's data, in the order the server sent it; the first row is the highest
            // riser.
            List<MarketData> rise = rows(decor);
            assertEquals(19.39, rise.get(0).nowPrice, 1e-9);
            // its row: the price with 2 decimals, change ratio, change, amplitude and today's open; the
            // previous close
            List<String> row = firstRowTexts(list(decor));
            // The row is located by its price because the name cells come before it and their
            // number varies.
            int price = row.indexOf("19.39");
            // Worked number: 19.39 − 17.52 = 1.87, and 1.87 / 17.52 ≈ 0.1067, which is +10.67%.
            assertEquals(Arrays.asList("19.39", "+10.67%", "+1.87", "11.87%", "17.53"), row.subList(price, price + 5));
            assertTrue(row.contains("17.52"));
            assertSorted(rise, -1);
            // the newest short-term alert: 万科A reached its limit-up price 6.69 at 14:58
            waitFor(() -> Screens.findText(decor, "现价6.69") != null);
            assertNotNull(Screens.findText(decor, "14:58:00"));

            // a ranking's stock opens its stock screen, the pages of its neighbours (with their tabs) built
            View longi = Screens.findText(decor, "隆基绿能");
            // Climbs from the name text to the row view, the direct child of the RecyclerView,
            // because that is the view the tap is performed on.
            while (!(longi.getParent() instanceof RecyclerView)) {
                longi = (View) longi.getParent();
            }
            longi.performClick();
            // The stock screen is built from the intent the tap started, so the neighbour pages
            // come from that intent's extras.
            View stock = Robolectric.buildActivity(MarketStockActivity.class, shadowOf(host).getNextStartedActivity()).setup().get().getWindow().getDecorView();
            waitFor(() -> Screens.findText(stock, "21.05") != null);

            // Tapping the sorted column's header asks for the list in the opposite order; the
            // first row changes once that list arrives.
            Screens.findText(decor, "涨幅").performClick();
            waitFor(() -> "格力电器".equals(firstShownName(decor)));
            // Direction 1 checks ascending change ratio.
            assertSorted(rows(decor), 1);
            // the 换手率 ranking: highest turnover first
            Screens.findText(decor, "换手率").performClick();
            waitFor(() -> "牧原股份".equals(firstShownName(decor)));
            List<MarketData> turnover = rows(decor);
            // Each row's changeRate may not exceed the one above it. Ties pass, so rows with equal
            // turnover may come in any order.
            for (int i = 1; i < turnover.size(); i++) {
                assertTrue(turnover.get(i).name, turnover.get(i).changeRate <= turnover.get(i - 1).changeRate);
            }

            ((View) Screens.findText(decor, "上证指数").getParent()).performClick();
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(MarketStockActivity.class.getName(), next.getComponent().getClassName());
            // The screen receives a list of items plus the index of the one to show; the −1
            // default would throw here if "default" were missing.
            MarketData index = next.<MarketData>getParcelableArrayListExtra("data").get(next.getIntExtra("default", -1));
            assertEquals("000001", index.code);
            assertEquals(1, index.setCode);
            // the index's screen lists its constituents, highest change first, and its bottom bar sets alerts instead of trading
            MarketStockActivity indexScreen = Robolectric.buildActivity(MarketStockActivity.class, next).setup().get();
            // The name of a constituent has to appear as well as the tab, so that the list's data,
            // not just its heading, is in.
            waitFor(() -> Screens.findText(indexScreen.getWindow().getDecorView(), "成分股") != null && Screens.findText(indexScreen.getWindow().getDecorView(), "隆基绿能") != null);
            // Alarm shown and buy hidden is what tells an index's bottom bar from a stock's.
            assertTrue(indexScreen.findViewById(MarketViewIds.up_market_stock_bottom_alarm).isShown());
            assertFalse(indexScreen.findViewById(MarketViewIds.up_market_stock_bottom_buy).isShown());
        }
    }

    @Test
    public void indexPageSwipedAwayAndBackShowsItsOwnIndices() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            FragmentActivity host = showMarketTab();
            View decor = host.getWindow().getDecorView();
            // two layout passes build the 沪深 page and its index pager before any quote is in
            for (int i = 0; i < 2; i++) {
                decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
                decor.layout(0, 0, decor.getWidth(), decor.getHeight());
            }
            ViewPager pager = find(host.getSupportFragmentManager(), MarketHqHSJFragment.class).getView().findViewById(MarketViewIds.up_market_index_viewpager);
            // to the last of the three index pages and back to the first
            pager.setCurrentItem(2, false);
            pager.setCurrentItem(0, false);
            // the first page: 上证指数's 3607.74, not 科创50's 829.02 of the second page
            waitFor(() -> Screens.onScreen(pager, "3607.74") || Screens.onScreen(pager, "829.02"));
            assertTrue(Screens.onScreen(pager, "3607.74"));
            assertFalse(Screens.onScreen(pager, "科创50"));
        }
    }

    @Test
    public void shownMarketPageRefreshesAndStopsWhenTheWatchlistIsShownWithItsQuotes() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            int[] added = {-1};
            // The callback stores the code the add reports; the test goes on only once it reports
            // 0.
            OptionalFacade.addGroupItem(RuntimeEnvironment.getApplication(), 1, "601012", "隆基绿能", 0, code -> added[0] = code);
            waitFor(() -> added[0] == 0);
            FragmentActivity host = showMarketTab();
            // Idling runs the work the fragment posted, so visibility is settled before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            UPCommonFragment hsj = find(host.getSupportFragmentManager(), MarketHqHSJFragment.class);
            assertTrue(hsj.isVisibleToUser());

            // Switching to 自选 hides the 沪深 page, which is what stops its refreshing.
            Screens.findText(host.getWindow().getDecorView(), "自选").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(hsj.isVisibleToUser());
            // the watchlist row: the last price and the change ratio against the previous close 19.20; 涨速 against 20.98 five
            // minutes before, 量比 the day's volume against the mean of the five days before
            View watchlist = find(host.getSupportFragmentManager(), UPOptionalFragment.class).getView();
            // Worked numbers: 21.05 − 19.20 = 1.85, and 1.85 / 19.20 ≈ 0.0964, which is +9.64%.
            // Also (21.05 − 20.98) / 20.98 ≈ 0.0033, which is 0.33%.
            waitFor(() -> Screens.findText(watchlist, "21.05") != null && Screens.findText(watchlist, "+9.64%") != null
                    && Screens.findText(watchlist, "0.33%") != null && Screens.findText(watchlist, "1.09") != null);
            // a tap on the row opens that stock's screen
            View row = Screens.findText(watchlist, "隆基绿能");
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            // its 分时 column draws the day's minute line, not only the dashed line of no data
            View line = row.findViewWithTag("分时");
            int[] segments = {0};
            // The recording canvas only counts drawLine calls, so any segment drawn, minute line
            // or dashed line, raises the count.
            line.draw(new Canvas(Bitmap.createBitmap(line.getWidth(), line.getHeight(), Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                    segments[0]++;
                }
            });
            assertTrue(segments[0] > 0);
            row.performClick();
            // A watchlist row opens the stock through a link, read from the started intent's data
            // rather than its extras.
            Uri stockLink = shadowOf(host).getNextStartedActivity().getData();
            assertEquals("601012", stockLink.getQueryParameter("code"));
            assertEquals("1", stockLink.getQueryParameter("setcode"));
            // This callback stores code + 1, so the value 1 can come only from this add's success
            // code of 0 and not from the earlier add.
            OptionalFacade.addGroupItem(RuntimeEnvironment.getApplication(), 0, "000858", "五粮液", 0, code -> added[0] = code + 1);
            waitFor(() -> added[0] == 1);
            // the list's 编辑 opens the stock editor: the stock's row, 全选 and 删除 on screen
            watchlist.findViewById(OptionalResourceIds.up_market_title_edit).performClick();
            // The editor is built from the intent 编辑 started, so it opens on the list the
            // watchlist was showing.
            Activity editor = Robolectric.buildActivity(UPOptionalEditActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View edit = editor.getWindow().getDecorView();
            for (String text : new String[]{"隆基绿能", "全选", "删除"}) {
                assertTrue(text, Screens.onScreen(edit, text));
            }
            // 五粮液 selected, 删除(1) and the dialog's 删除 remove it, and only it, from the editor and the watchlist
            Screens.tapText(edit, "五粮液");
            // The label carries the number of rows selected, so 删除(1) also proves exactly one row
            // is selected.
            Screens.tapText(edit, "删除(1)");
            Screens.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
            // Waits for the stored list to shrink, because the deletion completes asynchronously.
            waitFor(() -> OptionalFacade.loadOptionalsByGroup(RuntimeEnvironment.getApplication(), 0).size() == 1);
            assertEquals("601012", OptionalFacade.loadOptionalsByGroup(RuntimeEnvironment.getApplication(), 0).get(0).code);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(Screens.findText(edit, "五粮液"));
            assertTrue(Screens.onScreen(edit, "隆基绿能"));
            // The empty-state text must not appear while a stock remains.
            assertNull(Screens.findText(edit, "暂无自选股"));

            // the watchlist's index strip: its three indices side by side on screen
            View decor = host.getWindow().getDecorView();
            // onScreen, unlike findText, also requires the text to be visible within the screen.
            assertTrue(Screens.onScreen(decor, "上证") && Screens.onScreen(decor, "深证") && Screens.onScreen(decor, "创业"));
            // 编辑 opens the group editor: the default groups and 新建分组 on screen
            Screens.findText(decor, "编辑").performClick();
            Activity groups = Robolectric.buildActivity(UPOptionalEditActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(Screens.onScreen(groups.getWindow().getDecorView(), "沪深") && Screens.onScreen(groups.getWindow().getDecorView(), "新建分组"));
        }
    }

    @Test
    public void moreOpensTheIndexListWithPricesAndChanges() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            FragmentActivity host = showMarketTab();
            View decor = host.getWindow().getDecorView();
            // 更多 opens a panel in the same window; idling lays it out before its entries are
            // looked up.
            Screens.findText(decor, "更多").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Screens.findText(decor, "沪深指数").performClick();
            // The index list is a separate activity, built from the intent the 沪深指数 entry started.
            Activity list = Robolectric.buildActivity(MarketRiseFallActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            View screen = list.getWindow().getDecorView();
            // its six indices by change ratio, 深证成指 first with its last price, change ratio and change
            waitFor(() -> Screens.onScreen(screen, "上证指数"));
            // firstRowTexts binds row 0 itself, so the row is read even if it is not laid out.
            List<String> row = firstRowTexts(list(screen));
            assertTrue(row.contains("深证成指"));
            // Worked number: the previous close is 7384.40 − 370.39 = 7014.01, and 370.39 /
            // 7014.01 ≈ 0.0528, which is +5.28%.
            assertEquals(Arrays.asList("7384.40", "+5.28%", "+370.39"), row.subList(row.indexOf("7384.40"), row.indexOf("7384.40") + 3));
        }
    }

    @Test
    @Config(application = UPApplication.class, qualifiers = "w360dp-h640dp")
    public void hkTabsEachListTheHongKongShares() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            Activity host = marketPage();
            // drawFrames lets the pager switch to the 港股 page as the screen draws; before that the
            // fragment's view may not be built.
            Screens.tapText(host.getWindow().getDecorView(), "港股");
            Screens.drawFrames(host.getWindow().getDecorView());
            View page = find(((FragmentActivity) host).getSupportFragmentManager(), MarketHqHKFragment.class).getView();
            // one tab a list the page builds (the 港股通 lists of Shanghai and Shenzhen), each showing the server's shares
            ViewGroup tabs = page.findViewById(MarketViewIds.up_market_list_type_layout);
            // Taps the tabs from last to first, so the loop ends with the first tab selected. Each
            // tap's list is waited for before the next tap.
            for (int i = tabs.getChildCount() - 1; i >= 0; i--) {
                tabs.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(Await.until(() -> Screens.onScreen(page, "腾讯控股") && Screens.onScreen(page, "394.44")));
            }
            // The tab labels in layout order, compared after all of them have been tapped.
            assertEquals(Arrays.asList("港股通(沪)", "港股通(深)"), Screens.visibleTexts(tabs));
        }
    }

    @Test
    @Config(application = UPApplication.class, qualifiers = "w360dp-h640dp")
    public void hkPageShowsItsIndexStrip() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            Activity host = marketPage();
            Screens.tapText(host.getWindow().getDecorView(), "港股");
            Screens.drawFrames(host.getWindow().getDecorView());
            View page = find(((FragmentActivity) host).getSupportFragmentManager(), MarketHqHKFragment.class).getView();
            // the strip above the lists: the three Hong Kong indices
            for (String index : new String[]{"恒生指数", "国企指数", "恒生科技"}) {
                assertTrue(index, Screens.onScreen(page, index));
            }
            // and their figures: 恒生指数's last price
            waitFor(() -> Screens.onScreen(page, "21694.20"));
        }
    }

    @Test
    public void moreOpensOffersIssuesIndicesAndOptionUnderlyingsNotTheAShares() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            View decor = showMarketTab().getWindow().getDecorView();
            Screens.findText(decor, "更多").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // 新三板's 要约, 发行 and 指数, and 期权T型报价, ask their own lists, of which the server's data holds no rows
            for (String entry : new String[]{"要约", "发行", "指数", "期权T型报价"}) {
                Screens.findText(decor, entry).performClick();
                // Screens.started gives the activity the entry's tap started, so each entry's
                // screen is checked on its own.
                View screen = Screens.started().getWindow().getDecorView();
                // The list has to finish loading to show 暂无数据, so waiting for it also covers the
                // request.
                assertTrue(entry, Await.until(() -> Screens.onScreen(screen, "暂无数据")));
                // An A-share name here would mean the screen fell back to the A-share list.
                assertNull(Screens.findText(screen, "东方财富"));
            }
        }
    }

    @Test
    @Config(application = UPApplication.class, qualifiers = "w360dp-h640dp")
    public void blockPageShowsTheMoneyFlowAndTheSectorGridsAndASectorItsMembers() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            Activity host = marketPage();
            View decor = host.getWindow().getDecorView();
            Screens.tapText(decor, "板块");
            // the pager moves to the page the tab chose as the screen draws: the page asks for its data once there
            Screens.drawFrames(decor);
            View page = find(((FragmentActivity) host).getSupportFragmentManager(), MarketHqBlockFragment.class).getView();
            // the 行业/概念/地区 grids: the sectors by change ratio, each with its own kind
            assertTrue(Await.until(() -> Screens.findText(page, "白酒") != null && Screens.findText(page, "上海板块") != null));
            assertNotNull(Screens.findText(page, "房地产开发"));
            // a sector's cell: its change, its leading stock and that stock's change
            assertEquals(Arrays.asList("证券", "+9.22%", "东方财富", "+10.67%"), texts((View) Screens.findText(page, "证券").getParent(), new ArrayList<>()));
            // the 资金流向 chart: the industries of most and of least main net inflow, and the inflows in 亿
            assertTrue(Await.until(() -> !flowTexts(page).isEmpty()));
            // The six names come first and then the six inflows, in the order the chart draws
            // them.
            assertEquals(Arrays.asList("酿酒行业", "新能源", "食品饮料", "医药制造", "石油行业", "家电行业", "7.19", "6.83", "5.18", "0.21", "0.18", "-0.42"), flowTexts(page));

            // a sector opens its screen, which lists its members
            Screens.tapText(page, "白酒");
            View sector = Screens.started().getWindow().getDecorView();
            assertTrue(Await.until(() -> Screens.findText(sector, "成分股") != null && Screens.findText(sector, "泸州老窖") != null));
            assertNotNull(Screens.findText(sector, "贵州茅台"));
            assertNull(Screens.findText(sector, "招商银行"));
            // its 分时: 241 minute points, its members' mean change on a base of 1000, the last at 1057.15
            ((View) Screens.findText(sector, "分时").getParent()).performClick();
            // The count is −1 while no intraday chart is laid out, so the wait covers both the tab
            // switch and the loading.
            assertTrue(Await.until(() -> chartItems(sector, MinuteChart.class) == 241));
            // The drawn label joins a caption and the value with a colon, with no space between
            // them.
            assertTrue(minuteChartTexts(sector).contains("价格:1057.15"));
        }
    }

    @Test
    @Config(application = UPApplication.class, qualifiers = "w360dp-h640dp")
    public void newSharesPageCountsTodaysSubscriptionsAndListsTheNewAndSubNewShares() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            Activity host = marketPage();
            View decor = host.getWindow().getDecorView();
            Screens.tapText(decor, "新股");
            Screens.drawFrames(decor);
            View page = find(((FragmentActivity) host).getSupportFragmentManager(), MarketHqNewStockFragment.class).getView();
            // today's subscriptions, and the shares listed within 20 trading days by their change since listing
            assertTrue(Await.until(() -> Screens.findText(page, "今日有2只新股可申购") != null && Screens.findText(page, "爱尔眼科") != null));
            assertEquals("中芯国际", firstShownName(page));
            assertNull(Screens.findText(page, "汇川技术"));

            Screens.tapText(decor, "更多");
            shadowOf(Looper.getMainLooper()).idle();
            Screens.tapText(decor, "次新股");
            View list = Screens.started().getWindow().getDecorView();
            assertTrue(Await.until(() -> Screens.findText(list, "汇川技术") != null && Screens.findText(list, "中国中免") != null));
            assertEquals(2, rows(list).size());
            // 汇川技术's 量比 (the day's volume against the mean of the five days before) and its change over five days
            assertTrue(Screens.findText(list, "0.94") != null && Screens.findText(list, "+8.73%") != null);
        }
    }

    @Test
    @Config(application = UPApplication.class, qualifiers = "w360dp-h640dp")
    public void moneyFlowLabelOpensTheStocksByMainNetInflow() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            Activity host = marketPage();
            // The label's tap starts a list activity, not a page inside the market tab.
            Screens.tapText(host.getWindow().getDecorView(), "资金流向");
            Activity list = Screens.started();
            View screen = list.getWindow().getDecorView();
            // The list is laid out and drawn only after its first rows are in, so the title is
            // read after that.
            assertTrue(Await.until(() -> firstShownName(screen) != null));
            Screens.drawFrames(screen);
            assertEquals("资金流入", ((TextView) list.findViewById(MarketViewIds.up_market_activity_title)).getText().toString());
            // the stocks by main net inflow, highest first: 汇川技术's 3.97亿 under its title
            assertEquals("汇川技术", firstShownName(screen));
            // The row view is two levels above the name text.
            List<String> row = texts((View) Screens.findText(screen, "汇川技术").getParent().getParent(), new ArrayList<>());
            assertTrue(row.toString(), row.contains("3.97亿"));
            // its industry under 所属板块, its main inflow split into 2.20亿 super-large and 1.77亿 large orders
            assertEquals(Arrays.asList("新能源", "+20.83", "2.20亿", "+11.55", "1.77亿"), row.subList(row.indexOf("新能源"), row.indexOf("新能源") + 5));
        }
    }

    @Test
    @Config(application = UPApplication.class, qualifiers = "w360dp-h640dp")
    public void industryMoreRanksEveryIndustryWithItsLeaderAndCountsAndARowOpensItsMembers() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            Activity host = marketPage();
            Screens.tapText(host.getWindow().getDecorView(), "板块");
            Screens.drawFrames(host.getWindow().getDecorView());
            View page = find(((FragmentActivity) host).getSupportFragmentManager(), MarketHqBlockFragment.class).getView();
            assertTrue(Await.until(() -> Screens.findText(page, "白酒") != null));
            ((View) Screens.findText(page, "行业板块").getParent()).findViewById(MarketViewIds.up_market_more_icon).performClick();
            View screen = Screens.started().getWindow().getDecorView();
            assertTrue(Await.until(() -> Screens.findText(screen, "酿酒行业") != null));
            // the server's 15 industries, by change, highest first, no concept among them
            View row = (View) Screens.findText(screen, "酿酒行业").getParent().getParent();
            // The ranking is read from the adapter, so rows not laid out on screen are counted
            // too.
            List<MarketData> ranked = ((MarketBlockListAdapter) ((RecyclerView) row.getParent()).getAdapter()).getItemList();
            assertEquals(15, ranked.size());
            // Direction −1 checks descending change ratio.
            assertSorted(ranked, -1);
            assertNull(Screens.findText(screen, "白酒"));
            // a row: the sector's change, its leading stock and that stock's change, its members up, flat and down
            assertEquals(Arrays.asList("酿酒行业", "+5.71%", "贵州茅台", "+9.56%"), texts(row, new ArrayList<>()));
            View counts = row.findViewById(MarketViewIds.up_market_rate_view);
            List<String> drawn = new ArrayList<>();
            // The counts view draws its figures directly onto the canvas, so they are recorded
            // from drawText calls.
            counts.draw(new Canvas(Bitmap.createBitmap(counts.getWidth(), counts.getHeight(), Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    drawn.add(text);
                }
            });
            assertEquals(Arrays.asList("2", "0", "1"), drawn);

            // a row opens that sector's screen, which lists its members
            Screens.tapText(screen, "证券");
            View sector = Screens.started().getWindow().getDecorView();
            assertTrue(Await.until(() -> Screens.findText(sector, "成分股") != null && Screens.findText(sector, "中信证券") != null));
            assertNotNull(Screens.findText(sector, "东方财富"));
        }
    }

    /** The app's main screen, opened by its link: its 行情 tab, 市场 segment, 沪深 page. */
    private static Activity marketPage() throws Exception {
        // Opened through the home link, so the app starts as its link handling sets it up, not
        // from a bare host.
        Activity main = Screens.open("velrodor://home");
        View decor = main.getWindow().getDecorView();
        Screens.tapText(decor, "行情");
        // 市场 appears only after the 行情 tab has switched, which is why it is waited for before the
        // tap.
        assertTrue(Await.until(() -> Screens.findText(decor, "市场") != null));
        Screens.tapText(decor, "市场");
        // the market page in place of the 自选 page, whose index bar has 上证's 3607.74 too once its quote is in
        assertTrue(Await.until(() -> Screens.onScreen(decor, "上证指数") && Screens.onScreen(decor, "3607.74")));
        return main;
    }

    /** The market tab's 沪深 page in a bare activity. */
    private static FragmentActivity showMarketTab() {
        // Called before the fragment is created, so that the new fragment can pick up the market
        // and hs page it names.
        MarketMainFragment.goMarket("market", "hs", null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow makes the fragment's views exist when this method returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MarketMainFragment()).commitNow();
        return host;
    }

    /**
     * Searches depth-first through each fragment's child manager and returns the first instance of
     * the type, or null. The type must be a subtype of UPCommonFragment, because the match is cast
     * to it.
     */
    private static UPCommonFragment find(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            UPCommonFragment found = type.isInstance(fragment) ? (UPCommonFragment) fragment : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void stockLinkShowsTheStockItsIntradayChartAndItsDailyKLine() throws Exception {
        // The stock is added to the code database before the screen opens, so the screen can find
        // its name there.
        CodeEntity stock = new CodeEntity();
        stock.setCode = 1;
        // The code and its normalized form are set together, as are the name and its normalized
        // form.
        stock.code = stock.normalizedCode = "600000";
        stock.name = stock.normalizedName = "浦发银行";
        CodeDatabase.getInstance(RuntimeEnvironment.getApplication()).saveCodeEntities(Collections.singletonList(stock));

        try (MarketServer server = MarketServer.start()) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // setcode and code pick the stock; trend=minute asks for the intraday chart first.
            assertTrue(CommonWebHelper.openUrl(host, "velrodor://market/stock?setcode=1&code=600000&trend=minute"));
            Intent link = shadowOf(host).getNextStartedActivity();
            MarketStockActivity detail = Robolectric.buildActivity(MarketStockActivity.class, link).setup().get();
            // Runs the posted work so the header is bound and laid out before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            TextView name = detail.findViewById(MarketViewIds.up_market_stock_name);
            assertEquals("浦发银行", name.getText().toString());
            assertTrue("the title is laid out", name.getHeight() > 0);

            // the last day's 241 minute points on the sessions 09:30-11:30 and 13:00-15:00, the middle label the
            // previous close; the header: 8.70 against it
            waitFor(() -> chartItems(detail.getWindow().getDecorView(), MinuteChart.class) == 241);
            // The sessions are in minutes since midnight: 570 = 9 × 60 + 30 for 09:30, 690 for
            // 11:30, 780 for 13:00 and 900 for 15:00.
            assertArrayEquals(new short[][]{{570, 690, 0}, {780, 900, 0}}, ChartUtils.loadTradingSessions(detail, 1, "600000", 0, false));
            TextView price = detail.findViewById(MarketViewIds.up_market_stock_now_price);
            // The header shows -- until the first quote is in.
            waitFor(() -> !"--".contentEquals(price.getText()));
            assertTrue(minuteChartTexts(detail.getWindow().getDecorView()).contains("8.12"));
            // Worked number: 8.70 − 8.12 = 0.58, and 0.58 / 8.12 ≈ 0.0714, which is +7.14%.
            assertEquals("8.70", price.getText().toString());
            assertEquals("+0.58", ((TextView) detail.findViewById(MarketViewIds.up_market_stock_change_value)).getText().toString());
            assertEquals("+7.14%", ((TextView) detail.findViewById(MarketViewIds.up_market_stock_change_ratio)).getText().toString());
            // the handicap's previous close
            assertTrue(Screens.findText(detail.getWindow().getDecorView(), "8.12") != null);
            // the first ask level, a cent over the last price, to the cent
            TextView ask = ((View) Screens.findText(detail.getWindow().getDecorView(), "卖1").getParent()).findViewById(MarketViewIds.up_market_sdi_btm_five_price);
            waitFor(() -> ask.length() > 0 && !"--".contentEquals(ask.getText()));
            // 8.70 + 0.01 = 8.71.
            assertEquals("8.71", ask.getText().toString());
            // 明细: the last ten minutes' trades, each at its time of day
            ((View) Screens.findText(detail.getWindow().getDecorView(), "明细").getParent()).performClick();
            // A trade at 15:00 shows the last minute of the day has been listed.
            waitFor(() -> Screens.findText(detail.getWindow().getDecorView(), "15:00") != null);
            // the bottom bar's index button: 上证指数's last price
            waitFor(() -> Screens.findText(detail.getWindow().getDecorView(), "3607.74") != null);
            // a stock (a Shanghai A share in the server's code table): its bottom bar buys and sells, its tabs hold no constituents
            waitFor(() -> detail.findViewById(MarketViewIds.up_market_stock_bottom_buy).isShown());
            assertEquals("卖出", ((TextView) detail.findViewById(MarketViewIds.up_market_stock_bottom_sell)).getText().toString());
            assertNull(Screens.findText(detail.getWindow().getDecorView(), "成分股"));
            // the more panel: turnover 91,110,300 of 29,352,000,000 float shares, and the market value at 8.70
            detail.findViewById(MarketViewIds.up_market_handicap_content).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The more panel opens as a dialog, so its texts are read from the latest dialog's
            // window. Each figure sits right after its label.
            List<String> more = Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            // Worked number: 91,110,300 / 29,352,000,000 ≈ 0.0031, which is 0.31%.
            assertEquals("0.31%", more.get(more.indexOf("换手率") + 1));
            // Worked number: 293.52亿 shares × 8.70 ≈ 2553.62亿.
            assertEquals("2553.62亿", more.get(more.indexOf("总市值") + 1));
            assertEquals("293.52亿", more.get(more.indexOf("总股本") + 1));
            // the day's range 8.13-8.93 over the previous close
            assertEquals("9.85%", more.get(more.indexOf("振幅") + 1));
            // 所属板块: its industry, the sector of the server's blocks that holds it
            View moreView = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            Screens.findText(moreView, "所属板块").performClick();
            waitFor(() -> Screens.findText(moreView, "银行") != null);
            // The dialog is dismissed so that the lookups below reach the activity's own views.
            ShadowDialog.getLatestDialog().dismiss();

            // one bar a day of the 120 trading days in the data
            ((View) Screens.findText(detail.getWindow().getDecorView(), "日K").getParent()).performClick();
            // −1 until the K-line is laid out, so the wait also covers the tab switch.
            waitFor(() -> chartItems(detail.getWindow().getDecorView(), KLineChart.class) == 120);
            // the last bar, at the chart's right edge, closes at the day's last price
            UPMarketUIStockTrendView kLine = trendView(detail.getWindow().getDecorView(), KLineChart.class);
            // The lookup takes an offset just inside the view's width, which the test expects to
            // land on the last bar.
            assertEquals(8.70, kLine.getMainRender().getDataItem(kLine.getWidth() - 2).closePrice, 1e-9);
        }
    }

    /** Closing a stock screen ends the worker thread it started for sharing. */
    @Test
    public void closedStockScreenEndsItsWorkerThread() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // Only the link's intent is used here; the screen is built from it below.
            assertTrue(CommonWebHelper.openUrl(host, "velrodor://market/stock?setcode=1&code=600000"));
            // Threads are counted before the screen is built, so screens from earlier tests that
            // are still alive do not shift the expected count.
            long before = workers();
            ActivityController<MarketStockActivity> detail = Robolectric.buildActivity(MarketStockActivity.class, shadowOf(host).getNextStartedActivity()).setup();
            // Setting the screen up starts exactly one thread with that name.
            assertEquals(before + 1, workers());
            detail.pause().stop().destroy();
            // Waits rather than asserting at once, since the thread may end only some time after
            // destroy.
            waitFor(() -> workers() == before);
        }
    }

    /** The landscape stock screen's daily K-line shows the chip panel beside it (the chip setting is on by default). */
    @Test
    @Config(application = UPApplication.class, qualifiers = "w640dp-h360dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void landscapeDailyKLineShowsTheChipPanel() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            assertTrue(CommonWebHelper.openUrl(host, "velrodor://market/stock?setcode=1&code=600000&trend=day"));
            // setClass sends the link's intent, with its extras, to the landscape activity
            // instead.
            Intent link = shadowOf(host).getNextStartedActivity().setClass(host, MarketStockLandActivity.class);
            MarketStockLandActivity land = Robolectric.buildActivity(MarketStockLandActivity.class, link).setup().get();
            waitFor(() -> chartItems(land.getWindow().getDecorView(), KLineChart.class) == 120);
            View chip = land.findViewById(MarketViewIds.up_market_stock_kline_chip_layout);
            waitFor(() -> chip.isShown());
            // getGlobalVisibleRect is true only when some part of the panel is visible within the
            // window.
            assertTrue(chip.getGlobalVisibleRect(new Rect()) && chip.getHeight() > 0);
        }
    }

    /** With 五档明细 at 底部 stored, the stock screen keeps its chart's height above the bottom 五档/明细 panel: scrolled to, the chart shows. */
    @Test
    @Config(application = UPApplication.class, qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bottomTradePanelLeavesTheChartItsHeight() throws Exception {
        // Stores 1 for the position before anything reads the setting.
        HqSettings.setFbPosition(RuntimeEnvironment.getApplication(), 1);
        // as the main screen does at the start
        MarketUserSession.init(RuntimeEnvironment.getApplication());
        try (MarketServer server = MarketServer.start()) {
            View decor = Screens.open("velrodor://market/stock?setcode=1&code=600000").getWindow().getDecorView();
            // Both the handicap label and a laid-out intraday chart must be there before the chart
            // is scrolled to.
            waitFor(() -> Screens.findText(decor, "卖1") != null && trendView(decor, MinuteChart.class) != null);
            View chart = trendView(decor, MinuteChart.class);
            // immediate true scrolls at once, so the visible rect can be read straight after.
            chart.requestRectangleOnScreen(new Rect(0, 0, chart.getWidth(), chart.getHeight()), true);
            Rect shown = new Rect();
            // More than half the chart visible counts as the chart keeping its height.
            assertTrue(chart.getGlobalVisibleRect(shown) && shown.height() > chart.getHeight() / 2);
        }
    }

    /** Runs the main looper until the condition holds, 20 s at most. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A wall-clock deadline 20 000 ms ahead. The assert fails with "timed out" only at a check
        // made after the deadline has passed.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives the server and the background threads time to deliver between idles.
            Thread.sleep(50);
        }
    }

    /** The share worker threads of stock screens alive now. */
    private static long workers() {
        // Counts threads alive now by the exact name the stock screen gives its worker.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> "MarketStockActivity_work".equals(t.getName())).count();
    }

    /**
     * direction −1 requires descending change ratio and 1 ascending. Equal neighbours pass either
     * way. Example with direction −1: a row at 9.22 after one at 10.67 gives compare −1, times −1
     * is 1, so the check passes.
     */
    private static void assertSorted(List<MarketData> rows, int direction) {
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i - 1).name + " before " + rows.get(i).name, Double.compare(rows.get(i).changeRatio, rows.get(i - 1).changeRatio) * direction >= 0);
        }
    }

    /** The first stock list that has rows, or null. */
    @SuppressWarnings("unchecked")
    private static RecyclerView list(View v) {
        // Only lists backed by UPFixedColumnAdapter with non-empty data count. An empty or
        // still-loading list is skipped and the search goes on into the views after it.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof UPFixedColumnAdapter) {
            List<MarketData> data = ((UPFixedColumnAdapter<MarketData>) ((RecyclerView) v).getAdapter()).getData();
            if (data != null && !data.isEmpty()) {
                return (RecyclerView) v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Depth-first, in child order, so the first populated list in layout order wins.
                RecyclerView found = list(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The name in the first row laid out on screen of the first stock list that has one. */
    private static String firstShownName(View v) {
        // Only a RecyclerView that is laid out and has row views qualifies. Its first row view is
        // the top row on screen, which need not be row 0 of the data.
        if (v instanceof RecyclerView && v.getHeight() > 0 && ((RecyclerView) v).getChildCount() > 0) {
            TextView name = ((RecyclerView) v).getChildAt(0).findViewById(MarketViewIds.up_market_name);
            // A hidden name returns null, so the caller's loop moves on to the sibling views.
            return name != null && name.isShown() ? name.getText().toString() : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String found = firstShownName(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows of the first stock list that has any. */
    @SuppressWarnings("unchecked")
    private static List<MarketData> rows(View v) {
        RecyclerView list = list(v);
        // An empty list rather than null when no stock list has rows, so callers can take its size
        // directly.
        return list == null ? Collections.<MarketData>emptyList() : ((UPFixedColumnAdapter<MarketData>) list.getAdapter()).getData();
    }

    /** The texts of the list's first row as its adapter draws them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> firstRowTexts(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Builds and binds a fresh holder for position 0 instead of reading a laid-out row, so the
        // result does not depend on scrolling. The list must not be null and its adapter must hold
        // at least one item.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        return texts(row.itemView, new ArrayList<>());
    }

    /**
     * Collects texts in pre-order: a TextView's own text comes before those of its children, so
     * the order follows the layout hierarchy. Appends to out and returns it.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** The texts the first shown money flow chart that draws any draws, none when none does. */
    private static List<String> flowTexts(View v) {
        List<String> out = new ArrayList<>();
        // Only a shown chart is drawn, into a bitmap of its own size, with drawText calls
        // recorded.
        if (v instanceof MarketBlockFlowTop3View && v.isShown()) {
            v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    out.add(text);
                }
            });
        }
        // The out.isEmpty() test stops the search at the first chart that drew anything. A chart
        // that drew nothing lets the search go on into its children and the views after it.
        for (int i = 0; out.isEmpty() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(flowTexts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The texts the shown intraday chart draws. */
    private static List<String> minuteChartTexts(View v) {
        // Expects a laid-out intraday chart; the lookup returns null when there is none.
        UPMarketUIStockTrendView trend = trendView(v, MinuteChart.class);
        List<String> out = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(trend.getWidth(), trend.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                out.add(text);
            }
        };
        // Calls the main render's drawContent directly with the view's size, so only the chart's
        // own content is recorded and not the rest of the view.
        trend.getMainRender().drawContent(canvas, new Paint(), trend.getWidth(), trend.getHeight());
        return out;
    }

    /** The trend view laid out on screen whose main chart is of the given kind (K-line, intraday), or null when none is. */
    private static UPMarketUIStockTrendView trendView(View v, Class<?> chart) {
        // A view of size zero is skipped, so a chart that has not been laid out, or sits on a
        // hidden page, does not count.
        if (v instanceof UPMarketUIStockTrendView && v.getWidth() > 0 && v.getHeight() > 0
                && chart.isInstance(((UPMarketUIStockTrendView) v).getMainRender())) {
            return (UPMarketUIStockTrendView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                UPMarketUIStockTrendView found = trendView(((ViewGroup) v).getChildAt(i), chart);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The items (bars, minute points) the shown chart of the given kind holds, or -1 when none is shown. */
    private static int chartItems(View v, Class<?> chart) {
        UPMarketUIStockTrendView trend = trendView(v, chart);
        // −1 rather than 0 when no chart is shown, so a wait for a positive count cannot be met
        // before a chart is laid out.
        return trend == null ? -1 : trend.getMainRender().items.size();
    }
}
