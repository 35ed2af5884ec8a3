/*
 * Robolectric tests of MarketApi.requestHq, the quote request for one stock. The private request
 * helper issues the call and pumps the main looper until the callback delivers a ResponseBundle or
 * twenty seconds pass. One test runs against a local MarketServer and checks the decoded
 * MarketData. The other runs with no server started and expects an unsuccessful bundle.
 */
package com.velrodor.sdk.market.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import marketserver.MarketServer;

/**
 * The quote engine against the server on the address of up_market_sdk_config.xml: the market server
 * stand-in, and no server at all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuoteEngineTest {

    @Test
    public void quoteOfOneStockComesBackAsMarketData() throws Exception {
        try (MarketServer market = MarketServer.start()) {
            // Market id 1 with symbol 600000 is the stock the server's data serves here.
            ResponseBundle rsp = request(new StockSubscription(1, "600000"));

            assertTrue(rsp.isSuccessful());
            MarketData data = rsp.getHeaders().get(0);
            assertEquals(1, data.marketId);
            assertEquals("600000", data.symbol2);
            assertEquals("浦发银行", data.name);
            // the last minute bar of stubs/marketserver/data against the previous close 8.12
            assertEquals(8.70, data.nowPrice, 1e-9);
            // The change ratio is derived from the two prices: (8.70 - 8.12) / 8.12 = 0.58 / 8.12,
            // about 0.0714.
            assertEquals((8.70 - 8.12) / 8.12, data.changeRatio, 1e-9);
        }
    }

    @Test
    public void unreachableServerReachesTheErrorCallback() throws Exception {
        // No MarketServer is started in this test, so the connection fails and the error path must
        // still call back.
        ResponseBundle rsp = request(new StockSubscription(0, "000001"));

        assertFalse(rsp.isSuccessful());
    }

    private ResponseBundle request(StockSubscription param) throws Exception {
        // An AtomicReference holds the answer because the callback may be invoked from another
        // thread than the polling loop.
        final AtomicReference<ResponseBundle> result = new AtomicReference<>();
        MarketApi.requestHq(RuntimeEnvironment.getApplication(), param, result::set);
        long end = System.currentTimeMillis() + 20000;
        // Each pass runs due main-looper work, then sleeps 20 ms of real time so network threads
        // can make progress. The loop ends at the answer or at the 20-second deadline.
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The deadline passing without a callback fails here, rather than as a null dereference in
        // the caller.
        assertNotNull("no answer", result.get());
        return result.get();
    }
}
