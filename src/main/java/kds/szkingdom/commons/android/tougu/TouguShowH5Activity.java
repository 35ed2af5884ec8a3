/*
 * Creates a WebView in code with JavaScript on and a plain WebViewClient, then loads the address
 * from the launching intent.
 */
package kds.szkingdom.commons.android.tougu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows an H5 page: extra key_h5url (or url, from KActivityMgr.webClickSwitch); a title of
 * "title" when given.
 */
public class TouguShowH5Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        // Without a client, link taps would go to an external browser instead of loading here.
        web.setWebViewClient(new WebViewClient());
        setContentView(web);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        String url = getIntent().getStringExtra("key_h5url");
        // key_h5url wins when both extras are present.
        if (url == null) {
            url = getIntent().getStringExtra("url");
        }
        if (url != null) {
            web.loadUrl(url);
        }
        // With no address the WebView is hidden, leaving a blank screen.
        web.setVisibility(url == null ? View.GONE : View.VISIBLE);
    }
}
