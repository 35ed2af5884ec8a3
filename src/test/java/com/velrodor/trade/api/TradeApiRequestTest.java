package com.velrodor.trade.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.velrodor.sdk.trade.data.UPTradeAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeCccxRsp;
import com.velrodor.sdk.trade.data.UPTradeKcdwtcxRsp;
import com.velrodor.sdk.trade.data.UPTradeLoginRsp;
import com.velrodor.sdk.trade.data.UPTradeWtcdRsp;
import com.velrodor.sdk.trade.data.UPTradeWtxdRsp;
import com.velrodor.sdk.trade.data.UPTradeZjcxRsp;

import java.util.concurrent.atomic.AtomicReference;

import marketserver.MarketServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The trade SDK as the native trade screens call it (their account type is ""), against the market server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TradeApiRequestTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MarketServer server;

    @Before
    public void startServer() throws Exception {
        server = MarketServer.start();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    @Test
    public void ordersChangeCashAndPositionsAndACancelReleasesTheCash() throws Exception {
        TradeResult<UPTradeAccountInfo> login = call(cb -> TradeApi.login(context, "", "3100001234", "", "135246", cb));
        assertTrue(login.getData().body.getResultMessage(), login.getData().body.isSuccess());
        assertEquals("张明", login.getData().body.dlxx.get(0).khxm);
        UPTradeLoginRsp.GdlbBean shanghai = login.getData().body.gdlb.get(0);
        assertEquals("1", shanghai.jysdm);

        // 浦发银行 last 8.97: a buy at 9.50 fills at 8.97, one at 8.00 stays open
        TradeResult<UPTradeWtxdRsp> filled = call(cb -> TradeApi.placeEntrustOrder(context, "", "1", shanghai.gddm, "B", "600000", "100", "9.50", "0", "", false, cb));
        assertTrue(filled.getData().getResultMessage(), filled.getData().isSuccess());
        TradeResult<UPTradeWtxdRsp> open = call(cb -> TradeApi.placeEntrustOrder(context, "", "1", shanghai.gddm, "B", "600000", "200", "8.00", "0", "", false, cb));
        String openNumber = open.getData().htxx.get(0).wtxh;

        UPTradeCccxRsp.CclbBean position = call((TradeCallback<UPTradeCccxRsp> cb) -> TradeApi.queryDealRecords(context, "", "", 1000, "", cb)).getData().cclb.get(0);
        assertEquals("600000", position.zqdm);
        assertEquals("2100", position.ccsl);
        assertEquals("2000", position.kysl); // bought today, sellable tomorrow
        assertEquals(200000 - 897 - 1600, funds().zjkys, 0.001);

        UPTradeKcdwtcxRsp cancellable = call((TradeCallback<UPTradeKcdwtcxRsp> cb) -> TradeApi.requestCancelableOrders(context, "", "", "", 0L, "", 1000, "", cb)).getData();
        assertEquals(1, cancellable.cxlb.size());
        assertEquals(openNumber, cancellable.cxlb.get(0).wtxh);
        UPTradeWtcdRsp cancel = call((TradeCallback<UPTradeWtcdRsp> cb) -> TradeApi.requestCancelOrder(context, "", "1", shanghai.gddm, openNumber, cb)).getData();
        assertTrue(cancel.isSuccess());
        assertEquals(200000 - 897, funds().zjkys, 0.001);
        UPTradeWtcdRsp again = call((TradeCallback<UPTradeWtcdRsp> cb) -> TradeApi.requestCancelOrder(context, "", "1", shanghai.gddm, openNumber, cb)).getData();
        assertEquals("委托已撤单", again.getResultMessage());
    }

    private UPTradeZjcxRsp.ZjlbBean funds() throws Exception {
        return call((TradeCallback<UPTradeZjcxRsp> cb) -> TradeApi.queryFundInfo(context, "", "", cb)).getData().zjlb.get(0);
    }

    interface Request<T> {
        void send(TradeCallback<T> callback);
    }

    /** Sends one request and runs the main looper until its result arrives. */
    private static <T> TradeResult<T> call(Request<T> request) throws Exception {
        final AtomicReference<TradeResult<T>> result = new AtomicReference<>();
        request.send(new TradeCallback<T>() {
            @Override
            public void onResult(TradeResult<T> data) {
                result.set(data);
            }
        });
        long end = System.currentTimeMillis() + 20000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("callback not called", result.get());
        assertTrue("request failed: " + result.get().getException(), result.get().isSuccess());
        assertNotNull("no reply body", result.get().getData());
        return result.get();
    }
}
