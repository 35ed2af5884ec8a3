package app.report.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** The data-report client on the mRPC stand-in, which has no gateway in this build. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportApiImplTest {

    @Test
    public void reportWithoutGatewayFailsAndSaysWhy() throws Exception {
        ReportApi api = ReportFactory.createApi(RuntimeEnvironment.getApplication(), "token");
        ReportResult result = api.sendRequest(new ReportRequest());
        assertFalse(result.isSuccess());
        assertEquals(2, result.getStatus());
        assertTrue(result.errorMessage.contains("no mRPC gateway"));
        assertFalse(api.uploadLog("crash log"));
    }

    @Test
    public void statusTellsAcceptedAndAppKeyErrorApart() {
        ReportResult accepted = new ReportResult();
        accepted.completed = true;
        accepted.detail = "ok";
        assertEquals(1, accepted.getStatus());
        ReportResult badKey = new ReportResult();
        badKey.errorMessage = "APPKEY_ERROR";
        assertEquals(3, badKey.getStatus());
    }
}
