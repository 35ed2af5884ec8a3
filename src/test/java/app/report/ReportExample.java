/*
 * Drives the report API end to end for manual runs. It builds the API for the Robolectric
 * application with a token, sends one request per app key and prints each result's fields, then
 * uploads a text log and prints its return value. Nothing is asserted, so the output has to be
 * read by eye.
 */
package app.report;

import android.app.Application;

import app.report.api.ReportApi;
import app.report.model.ReportRequest;
import app.report.model.ReportResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import reportgateway.ReportGateway;

/**
 * Not a unit test (surefire's default includes skip it): starts the local mRPC gateway stand-in
 * (stubs/reportgateway), sends a report with an app key it knows and one with a key it does not
 * through app.report's API, uploads a log, and prints the results. Run with:
 * mvn -q test -Dtest=ReportExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportExample {

    @Test
    public void report() throws Exception {
        // Try-with-resources closes the gateway even when a request throws, so it never outlives
        // the run.
        try (ReportGateway gateway = ReportGateway.start()) {
            ReportApi api = ReportFactory.createApi(RuntimeEnvironment.getApplication(), "token");
            // Each key gets a fresh request with the same event data, so the only difference
            // between the two printed results is the key.
            for (String appKey : new String[] {"fennovik-broker-android", "unknown-app"}) {
                ReportRequest request = new ReportRequest();
                request.appKey = appKey;
                request.data.put("event", "launch");
                request.data.put("os", "android");
                ReportResult result = api.sendRequest(request);
                System.out.println("Report of " + appKey + ": success " + result.isSuccess() + ", status " + result.getStatus()
                        + ", code " + result.resultCode + ", detail " + result.detail + ", error " + result.errorMessage);
            }
            System.out.println("Log uploaded: " + api.uploadLog("crash log"));
        }
    }
}
