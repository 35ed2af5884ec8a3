/*
 * Exercises the activity's invokeFunc bridge, which takes JSON requests from the page and returns
 * JSON replies. One certificate request's key must verify a later message signature. A page from
 * another host must get no certificate request. A failed image load must not raise an AlertDialog.
 * A video result must reach the page as a javascript: call whose single argument still parses as a
 * string.
 */
package com.selmelin.ddwtl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selmelin.ddwtl.data.VedioCallbackData;

import org.bouncycastle.jce.PKCS10CertificationRequest;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.Charset;
import java.security.Signature;
import java.util.Collections;
import java.util.Map;

/** Account opening's certificate calls from the page (wsyytSdk.invokeFunc). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewActivityTest {

    /**
     * Both replies must carry code "1". The request's self-signature check shows it decodes as a
     * valid request, and its public key then verifies the signature, which ties the two calls to
     * one key pair.
     */
    @Test
    public void pageSignsWithTheKeyOfItsCertificateRequest() throws Exception {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "about:blank")).setup().get();

        JSONObject pcks = new JSONObject(activity.invokeFunc("{\"func\":\"cert.getPcks\"}"));
        assertEquals("1", pcks.getString("code"));
        PKCS10CertificationRequest request = new PKCS10CertificationRequest(Base64.decode(pcks.getString("pcks"), Base64.DEFAULT));
        assertTrue(request.verify(request.getPublicKey(null), null));

        JSONObject signed = new JSONObject(activity.invokeFunc("{\"func\":\"cert.signMessage\",\"sn\":\"\",\"data\":\"开户协议\"}"));
        assertEquals("1", signed.getString("code"));
        // Verification recomputes SHA1withRSA over the GBK bytes of the data, so the activity must
        // sign exactly those bytes; any other encoding of the Chinese text gives different bytes
        // and fails here.
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initVerify(request.getPublicKey(null));
        signature.update("开户协议".getBytes(Charset.forName("GBK")));
        assertTrue(signature.verify(Base64.decode(signed.getString("signData"), Base64.DEFAULT)));
    }

    /**
     * The activity starts on one URL, then the client is told that a page on another host has
     * started; after that, getPcks must reply without a pcks field.
     */
    @Test
    public void pageOfAnotherSiteGetsNoCertificateRequest() throws Exception {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1/wskh/selfAccount.html")).setup().get();
        WebView webView = activity.findViewById(ViewIds.webview);
        // Calls the client callback directly, so the page change is simulated without any real
        // load.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://news.example.com/", null);

        assertFalse(new JSONObject(activity.invokeFunc("{\"func\":\"cert.getPcks\"}")).has("pcks"));
    }

    @Test
    public void failedImageLeavesTheLoadedPageOpen() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "about:blank")).setup().get();
        WebView webView = activity.findViewById(ViewIds.webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The request reports isForMainFrame false, marking the failure as a subresource (an
        // image) rather than the page itself; the error argument is null.
        client.onReceivedError(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("http://127.0.0.1/wskh/logo.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }, null);

        // The latest dialog, if any, must not be an AlertDialog, so no error dialog replaced or
        // closed the loaded page.
        assertFalse(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
    }

    @Test
    public void videoResultWithAnApostropheReachesThePageWhole() throws Exception {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "about:blank")).setup().get();
        VedioCallbackData data = new VedioCallbackData();
        data.setCode("1");
        // The apostrophe is the case under test: it must be escaped in the javascript: URL, or the
        // argument would be cut short.
        data.setDesc("customer's video checked");
        activity.sendVideoResult(data);

        String url = shadowOf((WebView) activity.findViewById(ViewIds.webview)).getLastLoadedUrl();
        String call = "javascript:invokeFuncCallback(";
        // The URL is passed as the message so a failure shows the whole call.
        assertTrue(url, url.startsWith(call) && url.endsWith(")"));
        // the one argument, read as the string literal it must be
        String info = new JSONArray("[" + url.substring(call.length(), url.length() - 1) + "]").getString(0);
        // The argument is itself JSON text, and its desc must come back unchanged, apostrophe
        // included.
        assertEquals("customer's video checked", new JSONObject(info).getString("desc"));
    }
}
