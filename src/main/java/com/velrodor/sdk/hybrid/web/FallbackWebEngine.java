/*
 * Acts as a WebEngine when no real browser engine could be built. Its only content is a scroll
 * container holding a centred error text. Loading, navigation, JS and state calls do nothing, and
 * queries return false, null or fixed strings. isAvailable returning false lets callers tell it
 * apart from a working engine. The view is made in createView, which the WebEngine constructor
 * calls, so it already exists when construction finishes.
 */
package com.velrodor.sdk.hybrid.web;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * 内核创建失败时的兜底实现，只显示错误提示
 *
 */
public final class FallbackWebEngine extends WebEngine {

    /**
     * 滑动容器
     */
    private NestedScrollView scrollView;

    /**
     * 构造方法
     *
     * @param context 环境
     */
    public FallbackWebEngine(Context context) {
        // standalone is always false here; the superclass constructor still builds the bridge,
        // sets up the HTTP client and calls createView.
        super(context, false);
    }

    /**
     * 创建视图
     */
    @Override
    public void createView() {
        // This runs inside the superclass constructor, before this class's field initializers run.
        // scrollView has no initializer, so the value set here is kept; giving it one would reset
        // it to null afterwards.
        scrollView = new NestedScrollView(context);
        final TextView textView = new TextView(context);
        textView.setTextSize(32);
        textView.setText("\nPage load failed\n\nPlease check system settings");
        textView.setTextColor(0xffff0000);
        textView.setGravity(Gravity.CENTER);
        scrollView.addView(textView);
    }

    /**
     * 设置触摸监听
     *
     * @param listener 触摸监听器
     */
    @Override
    public void setTouchListener(TouchListener listener) {
        // nothing
    }

    /**
     * 设置滚动监听
     *
     * @param listener 滚动监听
     */
    @Override
    public void setScrollListener(ScrollListener listener) {
        // nothing
    }

    @Override
    public boolean isAvailable() {
        // false marks this engine as a placeholder rather than a working browser.
        return false;
    }

    @Override
    public Object saveState(Bundle outState) {
        // There is no browsing state, so nothing is written to outState and null is returned.
        return null;
    }

    @Override
    public Object restoreState(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        // nothing
    }

    @Override
    public void loadUrl(String url) {
        // nothing
    }

    @Override
    public void evaluateJavascript(String action, ValueCallback2 valueCallback2) {
        // nothing
    }

    @Override
    public void loadHtml(String html) {
        // nothing
    }

    @Override
    public boolean goBack() {
        return false;
    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public void goForward() {
        // nothing
    }

    @Override
    public void reload() {
        // nothing
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getEngineName() {
        // This name and the error strings below are fixed, so hosts that show them get the same
        // text as the view.
        return "Fallback";
    }

    @Override
    public void setIgnoreSSLError(boolean ignore) {
        // nothing
    }

    @Override
    public String getErrorTitle() {
        return "Error";
    }

    @Override
    public String getErrorMessage() {
        return "Page load failed, please check system settings";
    }

    @Override
    public String getCurrentUrl() {
        return "";
    }

    @Override
    public void setUserAgent(String ua) {
        // nothing
    }

    @Override
    public void setScrollingEnabled(boolean enabled) {
        // Relies on scrollView having been set by createView during construction; only nested
        // scrolling of the container is toggled.
        scrollView.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean isZoomEnabled() {
        return false;
    }

    @Override
    public View getView() {
        // Returns the container from createView; hosts attach this view to show the error text.
        return scrollView;
    }

    @Override
    public void resumeDownload() {
        // nothing
    }

}
