/*
 * Robolectric tests for the report API built by ReportFactory, each run against a ReportGateway
 * opened and closed by try-with-resources. One test checks that a request with a known appKey
 * comes back successful with status 1. The other sends a known and an unknown appKey from two
 * threads through one api instance and checks that each Future gets its own outcome.
 */
package app.report.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.report.ReportFactory;
import app.report.model.ReportRequest;
import app.report.model.ReportResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import reportgateway.ReportGateway;

/** The data-report client against the local mRPC gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportApiImplTest {

    @Test
    public void reportTheGatewayTakesReachesTheCallerAsAccepted() throws Exception {
        // The gateway lives only inside the try block, so each request must complete before it
        // closes.
        try (ReportGateway gateway = ReportGateway.start()) {
            ReportRequest request = new ReportRequest();
            request.appKey = "fennovik-broker-android";
            request.data.put("event", "launch");
            ReportResult result = ReportFactory.createApi(RuntimeEnvironment.getApplication(), "token").sendRequest(request);
            assertTrue(result.isSuccess());
            assertEquals(1, result.getStatus());
        }
    }

    @Test
    public void twoReportsSentAtOnceEachGetTheirOwnResult() throws Exception {
        try (ReportGateway gateway = ReportGateway.start()) {
            ReportApi api = ReportFactory.createApi(RuntimeEnvironment.getApplication(), "token");
            ReportRequest known = new ReportRequest();
            known.appKey = "fennovik-broker-android";
            ReportRequest unknown = new ReportRequest();
            unknown.appKey = "unknown-app";
            // Two threads let both sendRequest calls be in flight on the same ReportApi object.
            ExecutorService pool = Executors.newFixedThreadPool(2);
            Future<ReportResult> knownResult = pool.submit(() -> api.sendRequest(known));
            Future<ReportResult> unknownResult = pool.submit(() -> api.sendRequest(unknown));
            // get() blocks until each call ends; if the results were swapped between the calls,
            // one of these two assertions would fail.
            assertTrue(knownResult.get().isSuccess());
            assertFalse(unknownResult.get().isSuccess());
            pool.shutdown();
        }
    }
}
