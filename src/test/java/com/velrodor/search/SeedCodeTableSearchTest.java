/*
 * Robolectric tests of StockSearchProvider over the stock code table. One test searches the table
 * shipped in assets by initials and by code. It checks ordering, market ids and the highlight
 * span. The other starts MarketCodeService against a local MarketServer. It waits until a search
 * reflects the server's table, then checks that the result stays after the server is closed.
 */
package com.velrodor.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.velrodor.market.api.MarketData;
import com.velrodor.sdk.market.internal.service.MarketCodeService;
import com.velrodor.search.manager.SearchResult;
import com.velrodor.search.manager.UPSearchRequest;
import com.velrodor.search.provider.StockSearchProvider;

import launch.Await;
import marketserver.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Search over the code table shipped in assets (up_market_dat.zip), before and after the server's code table replaces it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeedCodeTableSearchTest {

    @Test
    public void initialsMatchingSeveralStocksComeBackSortedWithTheirMarkets() {
        // The initials match two listings of the same company, and both must come back.
        List<MarketData> stocks = search("zgpa").stocks;
        assertEquals(2, stocks.size());
        for (MarketData stock : stocks) {
            assertEquals("中国平安", stock.name);
            // an initials match is highlighted in the name: all four characters
            assertEquals(2, stock.statusInfo.type);
            assertEquals(3, stock.statusInfo.end);
        }
        // The listing on market 1 is sorted before the one on market 2.
        assertEquals("601318", stocks.get(0).symbol2);
        assertEquals(1, stocks.get(0).marketId);
        assertEquals("02318", stocks.get(1).symbol2);
        assertEquals(2, stocks.get(1).marketId);
        assertEquals("浦发银行", search("600000").stocks.get(0).name);
        // A keyword that matches nothing yields no result object at all, not an empty list.
        assertNull(search("zzzz"));
    }

    @Test
    public void initialsStillFindTheStockOnceTheServersCodeTableReplacesTheShippedOne() throws Exception {
        try (MarketServer server = MarketServer.start()) {
            // The service downloads the server's code table. The searches below poll until its
            // data, with category 3, replaces the shipped entry.
            new MarketCodeService(RuntimeEnvironment.getApplication()).start();
            // the server's row: 招商银行 a Shanghai A share (沪A, category 3), with the reading initials match
            assertTrue(Await.until(() -> {
                SearchResult result = search("ZSYH");
                return result != null && result.stocks.get(0).category == 3;
            }));
        }
        // This runs after the server is closed, so the replaced table must persist rather than
        // being served live.
        assertEquals("招商银行", search("ZSYH").stocks.get(0).name);
    }

    private static SearchResult search(String keyword) {
        UPSearchRequest request = new UPSearchRequest();
        request.query = keyword;
        // A one-element array lets the callback lambda store the result, since a captured local
        // must be effectively final.
        final SearchResult[] out = {null};
        new StockSearchProvider(RuntimeEnvironment.getApplication()).search(request, (req, result) -> out[0] = result);
        // The provider delivers through the main looper, so idling it runs the callback. A null
        // return means no callback ran or the result was null.
        shadowOf(Looper.getMainLooper()).idle();
        return out[0];
    }
}
