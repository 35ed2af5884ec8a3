/*
 * WebEngine implementation backed by the platform WebView. createView builds and configures the
 * view, and most other methods forward engine calls to it. Two inner client classes turn WebView
 * callbacks into the parent's hooks: page start and finish, errors, progress, JavaScript dialogs,
 * fullscreen views and file choosers. An inner WebView subclass passes touch and scroll events to
 * the listeners stored here. The progress field, updated by the chrome client, is what isLoading
 * reads.
 */
package com.velrodor.sdk.hybrid.engine.system;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velrodor.sdk.hybrid.StringResources;
import com.velrodor.sdk.hybrid.web.WebEngine;

/**
 * 系统WebView内核
 *
 */
public class SystemWebEngine extends WebEngine {

    /** 浏览器视图，在父类构造时由createView创建，故不可有初始值 */
    private EngineWebView webView;
    /**
     * Set after construction and read by EngineWebView on every touch. While null, events go
     * straight to the WebView.
     */
    private TouchListener touchListener;
    private ScrollListener scrollListener;
    /**
     * Read in onReceivedSslError. It is false by default, so certificate errors cancel the request
     * until setIgnoreSSLError(true) is called.
     */
    private boolean ignoreSSLError;
    /**
     * Last progress reported by the chrome client, 0 to 100. It starts at 0, so isLoading is true
     * before any page reports.
     */
    private int progress;

    public SystemWebEngine(Context context, boolean standalone) {
        super(context, standalone);
    }

    @Override
    public void createView() {
        webView = new EngineWebView(context);
        WebSettings settings = webView.getSettings();
        // JavaScript, DOM storage and database storage are switched on for page scripts. Wide
        // viewport with overview mode makes pages honour their viewport meta tag and start zoomed
        // out to fit the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // In compatibility mode a secure page may load some insecure content, such as images,
        // while the WebView still blocks insecure scripts.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 页面调用方传入调试开关
        WebView.setWebContentsDebuggingEnabled(standalone);
        webView.setWebViewClient(new EngineClient());
        webView.setWebChromeClient(new EngineChromeClient());
        // The WebView does not handle downloads itself. Every download request goes to the
        // parent's onDownloadStart.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                SystemWebEngine.this.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
            }
        });
    }

    @Override
    public void setTouchListener(TouchListener listener) {
        touchListener = listener;
    }

    @Override
    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    @Override
    public void loadUrl(String url) {
        // headers comes from the parent class and is sent with every load made through this
        // method.
        webView.loadUrl(url, headers);
    }

    @Override
    public void evaluateJavascript(String action, final ValueCallback2 valueCallback2) {
        // A null callback is passed to the WebView as null. Otherwise the result, already
        // JSON-encoded by the WebView, reaches the caller on the UI thread.
        webView.evaluateJavascript(action, valueCallback2 == null ? null : new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                valueCallback2.onResult(value);
            }
        });
    }

    @Override
    public boolean isAvailable() {
        // The platform WebView is always present, so this engine never reports itself as
        // unavailable.
        return true;
    }

    @Override
    public Object saveState(Bundle outState) {
        // Returns what the platform returns: the back-forward list, or null when saving failed.
        return webView.saveState(outState);
    }

    @Override
    public Object restoreState(Bundle savedInstanceState) {
        return webView.restoreState(savedInstanceState);
    }

    @Override
    public void setUserAgent(String ua) {
        WebSettings settings = webView.getSettings();
        // The given string is appended after a space to the platform default, for example ua "abc"
        // gives "<default> abc". A second call replaces the earlier suffix because it starts again
        // from the default.
        settings.setUserAgentString(WebSettings.getDefaultUserAgent(context) + " " + ua);
    }

    @Override
    public void setScrollingEnabled(boolean enabled) {
        // Only controls nested scrolling with a parent view, not the WebView's own scrolling.
        webView.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isLoading() {
        // Anything under 100 counts as loading, including the initial 0.
        return progress < 100;
    }

    @Override
    public String getCurrentUrl() {
        return webView.getUrl();
    }

    @Override
    public void loadHtml(String html) {
        // A null base URL loads the HTML as about:blank, so relative links and resources in it do
        // not resolve.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public boolean goBack() {
        // Returns whether a step back happened, so the caller can use its own handling when the
        // history is empty.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public void goForward() {
        webView.goForward();
    }

    @Override
    public void reload() {
        webView.reload();
    }

    @Override
    public String getTitle() {
        return webView.getTitle();
    }

    @Override
    public String getEngineName() {
        return "System";
    }

    @Override
    public void setIgnoreSSLError(boolean ignore) {
        ignoreSSLError = ignore;
    }

    @Override
    public View getView() {
        return webView;
    }

    @Override
    public boolean isZoomEnabled() {
        return webView.getSettings().supportZoom();
    }

    @Override
    public void resumeDownload() {
        // 下载已交给其他应用，这里无需恢复
    }

    @Override
    public String getErrorTitle() {
        return context.getString(StringResources.up_hybrid_sdk_error_text);
    }

    @Override
    public String getErrorMessage() {
        return context.getString(StringResources.up_hybrid_sdk_ssl_error);
    }

    @Override
    public void onDestroy() {
        // Parent cleanup runs first. Then the WebView is destroyed and must not be used again.
        super.onDestroy();
        webView.destroy();
    }

    /**
     * 转发触摸与滚动事件的WebView
     */
    private class EngineWebView extends WebView {
        EngineWebView(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // A listener that returns true consumes the event and the WebView never sees it.
            // Otherwise normal dispatch follows.
            if (touchListener != null && touchListener.dispatchTouchEvent(event)) {
                return true;
            }
            return super.dispatchTouchEvent(event);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            // The WebView updates its own scroll state first. Listeners then get the new (l, t)
            // and old (oldl, oldt) offsets in pixels.
            super.onScrollChanged(l, t, oldl, oldt);
            if (scrollListener != null) {
                scrollListener.onScrollChanged(l, t, oldl, oldt);
            }
        }
    }

    private class EngineClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A true result from shouldInterceptUrl tells the WebView not to load the URL itself.
            // False lets the load go ahead.
            return shouldInterceptUrl(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            SystemWebEngine.this.onPageStarted(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            SystemWebEngine.this.onPageFinished(url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // 只有主页面出错才算加载失败
            if (request.isForMainFrame()) {
                // getDescription returns a CharSequence, which String.valueOf turns into a String.
                SystemWebEngine.this.onReceivedError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // proceed continues the load despite the certificate problem, and cancel aborts the
            // request.
            if (ignoreSSLError) {
                handler.proceed();
            } else {
                handler.cancel();
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            // Every history change, including reloads flagged by isReload, is reported to the
            // parent.
            onHistoryUpdated(url, isReload);
        }
    }

    private class EngineChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Stored before the parent is notified, so isLoading already gives the new value
            // inside that callback.
            progress = newProgress;
            SystemWebEngine.this.onProgressChanged(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            onReceivedTitle2(view, title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The platform result is wrapped so the parent can confirm or cancel it. The returned
            // boolean tells the WebView whether the dialog was handled here.
            return handleJsAlert(url, message, wrap(result));
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return handleJsConfirm(url, message, wrap(result));
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
            // The wrapper exposes only confirm(value), which answers the prompt with the given
            // text.
            return handleJsPrompt(url, message, defaultValue, new PromptResult() {
                @Override
                public void confirm(String value) {
                    result.confirm(value);
                }
            });
        }

        @Override
        public void onShowCustomView(View view, final WebChromeClient.CustomViewCallback callback) {
            // Wraps the platform callback. Calling onCustomViewHidden on the wrapper tells the
            // WebView that the custom view has closed.
            onShowCustomView2(view, new WebEngine.CustomViewCallback() {
                @Override
                public void onCustomViewHidden() {
                    callback.onCustomViewHidden();
                }
            });
        }

        @Override
        public void onHideCustomView() {
            // Called when the page leaves fullscreen content. The parent's hideCustomView handles
            // it.
            hideCustomView();
        }

        @Override
        public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
            String[] types = params.getAcceptTypes();
            String acceptType = types != null && types.length > 0 ? types[0] : null;
            handleFileChooser(new FileChooserCallback() {
                @Override
                public void onFileSelected(Uri uri) {
                    // At most one file is returned. A null uri sends null, which the WebView
                    // treats as a cancelled selection.
                    filePathCallback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
                }
            }, acceptType, params.isCaptureEnabled());
            // Returning true takes over filePathCallback. It must be answered once, or the WebView
            // will not open another file chooser.
            return true;
        }

        /**
         * Adapter from the platform JsResult to the engine-neutral JsDialogResult that forwards
         * confirm and cancel unchanged.
         */
        private JsDialogResult wrap(final JsResult result) {
            return new JsDialogResult() {
                @Override
                public void confirm() {
                    result.confirm();
                }

                @Override
                public void cancel() {
                    result.cancel();
                }
            };
        }
    }
}
