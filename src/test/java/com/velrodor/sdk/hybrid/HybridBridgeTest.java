package com.velrodor.sdk.hybrid;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.velrodor.sdk.hybrid.app.StoragePlugin;
import com.velrodor.sdk.hybrid.engine.system.SystemWebEngine;
import com.velrodor.sdk.hybrid.web.WebEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HybridBridgeTest {
    private SystemWebEngine engine;

    @Before
    public void setUp() {
        // A fresh engine is built for every test, so plugin state such as stored items does not
        // carry over between tests.
        engine = new SystemWebEngine(RuntimeEnvironment.getApplication(), false);
        engine.addPlugin(new StoragePlugin());
    }

    /** The page calls prompt("", "up://[target, params]"); the reply is evaluated in the page. */
    private String call(String target, String params) {
        engine.handleJsPrompt("https://127.0.0.1/", "", "up://[\"" + target + "\"," + params + "]", new WebEngine.PromptResult() {
            @Override
            public void confirm(String result) {
            }
        });
        // Idling the main looper runs the reply work the engine posted, before the evaluated
        // script is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((WebView) engine.getView()).getLastEvaluatedJavascript();
    }

    @Test
    public void pluginResultGoesBackToThePage() {
        // The getItem below only sees "v1" because it runs on the same engine after this setItem.
        call("Storage.setItem", "{\"callbackId\":\"c1\",\"key\":\"k\",\"value\":\"v1\"}");
        String script = call("Storage.getItem", "{\"callbackId\":\"c2\",\"key\":\"k\"}");
        assertTrue(script, script.contains("\"callbackId\":\"c2\"") && script.contains("\"code\":0")
                && script.contains("\"ret\":\"v1\""));
    }

    @Test
    public void unknownServiceGetsAnErrorReply() {
        // No plugin answers "Nope", so the reply must carry code -1 and name the unhandled target.
        String script = call("Nope.run", "{\"callbackId\":\"c3\"}");
        assertTrue(script, script.contains("\"callbackId\":\"c3\"") && script.contains("\"code\":-1")
                && script.contains("No plugin to handle Nope.run"));
    }
}
