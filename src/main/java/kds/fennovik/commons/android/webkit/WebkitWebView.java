/*
 * Sets up a web view subclass with fixed settings at construction: software layer rendering on API
 * 11 and up, JavaScript, zoom, a transparent background, DOM storage, databases and app cache
 * under one directory in the app's files area. Both constructors end in init, which also installs
 * a client that keeps every navigated URL inside this view.
 */
package kds.fennovik.commons.android.webkit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import kds.szkingdom.commons.android.webkit.KdsWebView;
import kds.szkingdom.commons.android.webkit.KdsWebViewClient;

public class WebkitWebView extends KdsWebView {
	
	public static final String APP_CACAHE_DIRNAME = "/webcache";
	public Context context;
	
	public WebkitWebView(Context context) {
		this(context, null);
	}

	public WebkitWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Stored before init runs, because init reads context to build the cache path.
		this.context = context;
		init();
	}
	
	@SuppressLint("NewApi")
	private void init()
	{
		if (Build.VERSION.SDK_INT >= 11) {
			this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		getSettings().setSupportZoom(true);
		this.setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
		this.setBackgroundColor(Color.TRANSPARENT);

        getSettings().setJavaScriptEnabled(true);
        getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setDomStorageEnabled(true);
        getSettings().setDatabaseEnabled(true);
        // For example, a files directory of /data/user/0/app/files gives
        // /data/user/0/app/files/webcache, shared by the database and app cache settings.
        String appCachePath = context.getFilesDir().getAbsolutePath()
                + APP_CACAHE_DIRNAME;
        getSettings().setDatabasePath(appCachePath);
        getSettings().setAppCachePath(appCachePath);
        getSettings().setAppCacheEnabled(true); 
        this.setFocusable(false);
        
		setKdsWebViewClient(new KdsWebViewClient(){
				
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Returning true after loading in the same view keeps the link from being
					// handed elsewhere.
					view.loadUrl(url);
					return true;
				}

			});
		
	}

}
