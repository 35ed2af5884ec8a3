/*
 * Checks that a request with an app key the gateway accepts comes back as a success with status 1.
 * The API is built from the Robolectric application and a token.
 */
package app.report.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.report.ReportFactory;
import app.report.model.ReportRequest;
import app.report.model.ReportResult;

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
        // The gateway is opened for this test alone and is closed by try-with-resources, also when
        // an assertion fails.
        try (ReportGateway gateway = ReportGateway.start()) {
            ReportRequest request = new ReportRequest();
            request.appKey = "fennovik-broker-android";
            request.data.put("event", "launch");
            ReportResult result = ReportFactory.createApi(RuntimeEnvironment.getApplication(), "token").sendRequest(request);
            assertTrue(result.isSuccess());
            // The accepted case must carry status 1 as well as isSuccess returning true.
            assertEquals(1, result.getStatus());
        }
    }
}
