package com.velrodor.sdk.hybrid.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.velrodor.sdk.hybrid.HybridBridge;
import com.velrodor.sdk.hybrid.HybridPlugin;
import com.velrodor.taf.tls.HttpClient;
import com.velrodor.taf.tls.HttpRequest;
import com.velrodor.taf.tls.HttpResponse;
import com.velrodor.taf.util.HexUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView底层封装接口类，统一不同浏览器内核的差异化
 *
 */
public abstract class WebEngine {

    /**
     * 浏览器事件监听器
     */
    protected EventListener listener;

    /**
     * 监听touch事件
     *
     * @param listener 监听器
     */
    public abstract void setTouchListener(TouchListener listener);

    /**
     * 监听滚动事件
     *
     * @param listener 监听器
     */
    public abstract void setScrollListener(ScrollListener listener);

    /**
     * 设置浏览器事件监听器
     *
     * @param listener 浏览器事件监听器
     */
    public void setListener(EventListener listener) {
        // Null is allowed. Every relay method checks for it, and without a listener events are
        // dropped or the method returns false.
        this.listener = listener;
    }

    /**
     * 添加JS接口
     *
     * @param object JS接口对象
     * @param name   JS接口对象名称
     */
    public abstract void addJavascriptInterface(Object object, String name);

    /**
     * 打开一个网页
     *
     * @param url 网页的URL地址
     */
    public abstract void loadUrl(String url);

    /**
     * 执行JS回调
     *
     * @param action         要执行的JS方法
     * @param valueCallback2 JS执行结果回调
     */
    public abstract void evaluateJavascript(String action, ValueCallback2 valueCallback2);

    /**
     * 引擎是否可用
     */
    public abstract boolean isAvailable();

    /**
     * 保存当前浏览状态
     *
     * @param outState 用于存储数据的Bundle
     * @return 保存当前浏览状态
     */
    public abstract Object saveState(Bundle outState);

    /**
     * 重载浏览状态
     *
     * @param savedInstanceState 浏览状态数据
     * @return 重载的浏览状态
     */
    public abstract Object restoreState(Bundle savedInstanceState);

    /**
     * 是否排除协议比如file://
     *
     * @param url 当前网址
     * @return 是否拦截
     */
    public boolean shouldInterceptUrl(String url) {
        // The listener is asked first; if it returns true the URL is intercepted whatever its
        // scheme.
        boolean shouldOverride = false;

        // 首先允许用户处理
        if (listener != null) {
            shouldOverride = listener.shouldOverrideUrl(url);
        }
        if (!shouldOverride && interceptSchemes) {
            for (String scheme : SUPPORT_SCHEMES) {
                if (HexUtil.startsWith(url, scheme)) {
                    return false;
                }
            }
            // No listed prefix matched, so the URL is treated as a non-standard scheme and
            // intercepted.
            return true;
        }
        return shouldOverride;
    }

    /**
     * 支持的标准协议
     */
    private static final String[] SUPPORT_SCHEMES = {"file://", "http://", "https://", // 普通协议
        "rtmp://", "rtsp://", "ws://", "wss://" // 音视频流协议
    };

    /**
     * 页面所属的环境
     */
    protected final Context context;

    /**
     * 是否单独页面
     */
    protected final boolean standalone;

    /**
     * JS交互接口
     */
    protected final HybridBridge bridge;

    /**
     * Starts true; while true, shouldInterceptUrl intercepts every URL whose scheme is not in
     * SUPPORT_SCHEMES.
     */
    private boolean interceptSchemes = true;

    /**
     * HTTP请求工具
     */
    protected final HttpClient httpClient;

    /**
     * 用户自定义的请求头
     */
    protected final Map<String, String> headers = new HashMap<>(4);

    /**
     * 是否正在下载
     */
    private boolean downloading = false;

    /**
     * 构造方法
     *
     * @param context   页面环境
     * @param standalone 是否单独页面
     */
    public WebEngine(Context context, boolean standalone) {
        // These fields are assigned before init runs, so a subclass's createView can already use
        // context, standalone, bridge and httpClient.
        this.context = context;
        this.standalone = standalone;
        // The bridge receives this engine, so each engine has its own bridge.
        this.bridge = new HybridBridge(this.context, this);
        // The client comes from HttpClient.getInstance and is set to follow redirects and not save
        // cookies on every construction; httpGet depends on these settings.
        this.httpClient = HttpClient.getInstance();
        this.httpClient.setFollowRedirects(true);
        this.httpClient.setSaveCookies(false);
        // init calls createView inside this constructor, before subclass field initializers and
        // constructor bodies run. A subclass must not rely on its own fields there, and must not
        // give a field that createView sets an initializer, because that would overwrite it.
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        createView();
    }

    /**
     * 创建WebView视图
     */
    public abstract void createView();

    /**
     * 页面加载成功后回调
     *
     * @param url 页面链接地址
     */
    public void onPageFinished(String url) {
        // The url is not passed on; the listener only learns that loading finished.
        if (listener != null) {
            listener.onPageLoadFinished();
        }
    }

    /**
     * 页面开始加载前回调
     *
     * @param url 页面链接地址
     */
    public void onPageStarted(String url) {
        // The bridge is released on every navigation start, and the downloading flag is cleared,
        // so a download begun on the previous page is not resumed by onResume.
        bridge.release();
        downloading = false;
        if (listener != null) {
            listener.onPageLoadStarted();
        }
    }

    /**
     * 页面加载失败后回调
     *
     * @param errorCode 错误代码
     * @param message   错误描述
     * @param failUrl   加载失败的URL
     */
    public void onReceivedError(int errorCode, String message, String failUrl) {
        if (listener != null) {
            // Only the error code reaches the listener; message and failUrl are not passed on.
            listener.onPageLoadError(errorCode);
        }
    }

    /**
     * 添加请求头
     *
     * @param name  名称
     * @param value 值
     */
    public void setHeader(String name, String value) {
        // A null or empty name is ignored completely.
        if (!TextUtils.isEmpty(name)) {
            if (!TextUtils.isEmpty(value)) {
                try {
                    // Name and value are URL-encoded as UTF-8 before they are stored. For example,
                    // "X Id" with "a b" is stored as "X+Id" with "a+b" and sent that way by
                    // httpGet. Setting a name again replaces its earlier value.
                    headers.put(URLEncoder.encode(name, "UTF-8"), URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                // A null or empty value removes the header instead of storing it.
                removeHeader(name);
            }
        }
    }

    /**
     * 移除请求头
     *
     * @param name 名称
     */
    public void removeHeader(String name) {
        if (!TextUtils.isEmpty(name)) {
            try {
                // The name is encoded the same way as in setHeader so the stored key matches;
                // removing a name that was never set changes nothing.
                headers.remove(URLEncoder.encode(name, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置UA
     *
     * @param ua UA
     */
    public abstract void setUserAgent(String ua);

    /**
     * 设置或者禁用滑动
     *
     * @param enabled 是否开启滑动
     */
    public abstract void setScrollingEnabled(boolean enabled);

    /**
     * 是否正在加载
     */
    public abstract boolean isLoading();

    /**
     * 当前浏览URL
     */
    public abstract String getCurrentUrl();

    /**
     * 加载HTML代码
     *
     * @param html HTML代码
     */
    public abstract void loadHtml(String html);

    /**
     * 后退一页
     *
     * @return 有可后退的历史时返回true
     */
    public abstract boolean goBack();

    /**
     * 是否有可后退的历史
     */
    public abstract boolean canGoBack();

    /**
     * 前进一页
     */
    public abstract void goForward();

    /**
     * 重新加载当前页面
     */
    public abstract void reload();

    /**
     * 当前页面标题
     */
    public abstract String getTitle();

    /**
     * 内核名称
     */
    public abstract String getEngineName();

    /**
     * 设置是否忽略SSL证书错误
     *
     * @param ignore 是否忽略
     */
    public abstract void setIgnoreSSLError(boolean ignore);

    /**
     * 生命周期onResume，如有中断的下载则恢复
     */
    public void onResume() {
        // The bridge is told first. If a download started and no later page start cleared the
        // flag, resumeDownload runs once and the flag is reset, so later resumes do not repeat it.
        bridge.onResume();
        if (downloading) {
            resumeDownload();
            downloading = false;
        }
    }

    /**
     * 生命周期onPause
     */
    public void onPause() {
        // onPause, onStop, onStart and onDestroy only notify the bridge; the engine view itself is
        // not touched by these base methods.
        bridge.onPause();
    }

    /**
     * 生命周期onStop
     */
    public void onStop() {
        bridge.onStop();
    }

    /**
     * 生命周期onStart
     */
    public void onStart() {
        bridge.onStart();
    }

    /**
     * 生命周期onDestroy
     */
    public void onDestroy() {
        // Only the bridge is torn down here; the view and the listener are left to subclasses and
        // the host.
        bridge.destroy();
    }

    /**
     * 获取视图
     */
    public abstract View getView();

    /**
     * 是否支持布局放大
     */
    public abstract boolean isZoomEnabled();

    /**
     * 设置是否全屏标识
     *
     * @param fullScreen 是否全屏
     */
    public void setFullscreen(boolean fullScreen) {
        // Only the flag is stored; no view is changed here.
        this.fullscreen = fullScreen;
    }

    /**
     * 是否全屏
     */
    public boolean isFullscreen() {
        return fullscreen;
    }

    /**
     * 是否允许返回
     */
    public boolean isBackEnabled() {
        // backEnabled starts as true.
        return backEnabled;
    }

    /**
     * 隐藏视频等全屏视图
     */
    public void hideCustomView() {
        if (listener != null) {
            // Tells the listener to leave full-screen custom view mode; without a listener nothing
            // happens.
            listener.onHideCustomView();
        }
    }

    /**
     * 添加插件
     *
     * @param plugin 插件
     */
    public void addPlugin(HybridPlugin plugin) {
        bridge.addPlugin(plugin);
    }

    /**
     * 获取应用图标，没有图标时返回灰色占位图
     *
     * @return 图标Bitmap
     */
    public Bitmap getIconBitmap() {
        // A resource id of 0 means the app declares no icon; any positive id is decoded from the
        // app's resources.
        if (context.getApplicationInfo().icon > 0) {
            return BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
        }
        // Without an icon, a 400 by 300 bitmap is filled with grey, and the result of createBitmap
        // on it is returned.
        final Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.RGB_565);
        bitmap.eraseColor(0xFFCCCCCC);
        return Bitmap.createBitmap(bitmap);
    }

    /**
     * 启动新页面并返回结果
     *
     * @param intent      新页面将要打开的意图
     * @param requestCode 请求码
     */
    public void startActivityForResult3(Intent intent, int requestCode) {
        if (listener != null) {
            // Without a listener the intent is not started, so no result will ever reach
            // onActivityResult.
            listener.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 请求权限结果
     *
     * @param permissions 所需权限
     * @param requestCode 请求码
     */
    public void requestPermissions3(String[] permissions, int requestCode) {
        if (listener != null) {
            // Without a listener no permission request is made and no result will reach
            // onRequestPermissionsResult.
            listener.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * 请求权限处理结果回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 处理结果
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go to the bridge, not to the listener; the host must call this so
        // that requests made through requestPermissions3 get an answer.
        bridge.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 新页面调用返回后的处理
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        意图
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are routed to the bridge as well, matching requests made through
        // startActivityForResult3.
        bridge.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 恢复下载
     */
    public abstract void resumeDownload();

    /**
     * 设置下载请求
     *
     * @param url                下载链接
     * @param userAgent          用户代理
     * @param contentDisposition Content-disposition http header
     * @param mimetype           mimetype mime的类型
     * @param contentLength      文件大小
     */
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The flag is set before the listener is called, so a later onResume calls resumeDownload.
        // userAgent and contentLength are not passed to the listener.
        downloading = true;
        if (listener != null) {
            listener.onDownloadUrl(url, contentDisposition, mimetype);
        }
    }

    /**
     * Get请求
     *
     * @param method 请求的方法名称
     * @param url    请求的完整地址
     * @param param  请求参数
     * @return HTTP请求的应答数据，如果请求方法不符合则返回null
     */
    public HttpResponse httpGet(String method, String url, final Map<String, String> param) {
        // Matching is exact and case-sensitive, so "get" or "POST" returns null without making any
        // request.
        if (TextUtils.equals(method, "GET")) {
            HttpRequest request = HttpRequest.create(url);
            if (param != null && !param.isEmpty()) {
                // Entries of param are added as request headers, not as query parameters, and
                // before the custom headers.
                for (Map.Entry<String, String> entry : param.entrySet()) {
                    request.addHeader(entry.getKey(), entry.getValue());
                }
            }
            // 添加自定义请求头
            if (!headers.isEmpty()) {
                // Headers from setHeader are added after param entries, in their stored
                // URL-encoded form.
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    request.addHeader(entry.getKey(), entry.getValue());
                }
            }

            // The request runs on the client set up in the constructor, which follows redirects
            // and does not save cookies.
            return httpClient.execute(request);
        }
        return null;
    }

    /**
     * 获取错误标题
     */
    public abstract String getErrorTitle();

    /**
     * 获取错误提示问题
     */
    public abstract String getErrorMessage();

    /**
     * 处理JS Alert事件，如果列表不处理的情况下走默认逻辑
     *
     * @param url     JS函数所属的页面源
     * @param message alert提示内容
     * @param result  alert回调
     * @return 是否拦截了该事件
     */
    public boolean handleJsAlert(String url, String message, JsDialogResult result) {
        if (listener != null) {
            // The listener's answer is returned as is; without a listener false lets the engine
            // apply its default dialog handling.
            return listener.onJsAlert(url, message, result);
        }
        return false;
    }

    /**
     * 处理JS Confirm事件，如果列表不处理的情况下走默认逻辑
     *
     * @param url     JS函数所属的页面源
     * @param message alert提示内容
     * @param result  alert回调
     * @return 是否拦截了该事件
     */
    public boolean handleJsConfirm(String url, String message, JsDialogResult result) {
        if (listener != null) {
            // Same as alerts: the listener decides, and false without a listener leaves the
            // confirm to the engine.
            return listener.onJsConfirm(url, message, result);
        }
        return false;
    }

    /**
     * 处理JS Prompt事件，如果列表不处理的情况下走默认逻辑，拦截桥接所调用的协议up://
     *
     * @param url          JS函数所属的页面源
     * @param message      alert提示内容
     * @param defaultValue prompt default value. Note that if the embedder is using a bridge pattern, this value may be a
     *                     JSON serialized string.
     * @param result       prompt回调
     * @return 是否拦截了该事件
     */
    public boolean handleJsPrompt(String url, String message, String defaultValue, PromptResult result) {
        if (defaultValue != null && defaultValue.startsWith("up://")) {
            // 解析JSON内容参数并处理
            String payload = defaultValue.substring(5);
            if (!TextUtils.isEmpty(payload)) {
                bridge.dispatchRequest(payload);
                // After the payload is handed to the bridge the prompt is confirmed with null, and
                // true marks the event as handled.
                result.confirm(null);
                return true;
            }
        } else if (listener != null) {
            return listener.onJsPrompt(url, message, defaultValue, result);
        }
        return false;
    }

    /**
     * 页面加载百分比
     *
     * @param percent 百分比
     */
    public void onProgressChanged(int percent) {
        if (listener != null) {
            // Progress is passed on unchanged; without a listener it is dropped.
            listener.onPageLoadProgressChanged(percent);
        }
    }

    /**
     * 页面处理WebView的视频等全屏视图
     *
     * @param view     要显式的完全视图
     * @param callback 回调
     */
    public void onShowCustomView2(View view, CustomViewCallback callback) {
        if (listener != null) {
            // Without a listener the custom view is neither shown nor is callback invoked.
            listener.onShowCustomView(view, callback);
        }
    }

    /**
     * 处理文件选择框
     *
     * @param callback     回调结果
     * @param acceptType   接受类型
     * @param captureEnabled 相机开启
     */
    public void handleFileChooser(FileChooserCallback callback, String acceptType, boolean captureEnabled) {
        if (listener != null) {
            // Without a listener the file chooser request is dropped and callback is never
            // invoked.
            listener.onUploadFile(callback, acceptType, captureEnabled);
        }
    }

    /**
     * 收到网页标题变更通知
     *
     * @param view  浏览器视图
     * @param title 标题
     */
    public void onReceivedTitle2(WebView view, String title) {
        if (listener != null) {
            // The WebView and title are relayed unchanged to the listener.
            listener.onReceivedTitle(view, title);
        }
    }

    /**
     * 展示历史处理
     *
     * @param url     链接地址
     * @param reload  是否刷新
     */
    public void onHistoryUpdated(String url, boolean reload) {
        if (listener != null) {
            // url and reload are not passed on; the listener only learns that history changed.
            listener.onHistoryChange();
        }
    }

    /**
     * 是否是全屏标识
     */
    private boolean fullscreen = false;

    /**
     * 是否允许后退标识
     */
    private boolean backEnabled = true;

    /**
     * 浏览器事件监听
     */
    public interface EventListener {

        /**
         * 当拦截网址返回时触发，不需要加载自身页面
         *
         * @param url 要处理的网址
         * @return 是否处理
         */
        boolean shouldOverrideUrl(String url);

        /**
         * 需要下载文件或者读取文件流时触发
         *
         * @param url                下载链接
         * @param contentDisposition Content-disposition http header
         * @param mimetype           mimetype mime的类型
         */
        void onDownloadUrl(String url, String contentDisposition, String mimetype);

        /**
         * 启动新页面并返回结果
         *
         * @param intent      新页面将要打开的意图
         * @param requestCode 请求码
         */
        void startActivityForResult(Intent intent, int requestCode);

        /**
         * 请求权限结果
         *
         * @param permissions 所需权限
         * @param requestCode 请求码
         */
        void requestPermissions(String[] permissions, int requestCode);

        /**
         * 处理JS Alert事件，如果列表不处理的情况下走默认逻辑
         *
         * @param url     JS函数所属的页面源
         * @param message alert提示内容
         * @param result  alert回调
         * @return 是否拦截了该事件
         */
        boolean onJsAlert(String url, String message, JsDialogResult result);

        /**
         * 处理JS Confirm事件，如果列表不处理的情况下走默认逻辑
         *
         * @param url     JS函数所属的页面源
         * @param message 代表confirm提示内容
         * @param result  confirm回调
         * @return 是否拦截了该事件
         */
        boolean onJsConfirm(String url, String message, JsDialogResult result);

        /**
         * 处理JS Prompt事件，如果列表不处理的情况下走默认逻辑
         *
         * @param url          JS函数所属的页面源
         * @param message      alert提示内容
         * @param defaultValue prompt default value. Note that if the embedder is using a bridge pattern, this value may be a
         *                     JSON serialized string.
         * @param result       prompt回调
         * @return 是否拦截了该事件
         */
        boolean onJsPrompt(String url, String message, String defaultValue, PromptResult result);

        /**
         * 收到网页标题变更通知
         *
         * @param view  浏览器视图
         * @param title 标题
         */
        void onReceivedTitle(WebView view, String title);

        /**
         * 页面处理WebView的视频等全屏视图
         *
         * @param view     要显式的完全视图
         * @param callback 回调
         */
        void onShowCustomView(View view, CustomViewCallback callback);

        /**
         * 隐藏WebView的视频等全屏视图
         */
        void onHideCustomView();

        /**
         * 处理文件选择框
         *
         * @param callback     回调结果
         * @param acceptType   接受类型
         * @param captureEnabled 相机开启
         */
        void onUploadFile(FileChooserCallback callback, String acceptType, boolean captureEnabled);

        /**
         * 页面加载百分比变更
         *
         * @param percent 百分比
         */
        void onPageLoadProgressChanged(int percent);

        /**
         * 页面开始加载
         */
        void onPageLoadStarted();

        /**
         * 页面加载完毕
         */
        void onPageLoadFinished();

        /**
         * 页面加载出错
         *
         * @param errorCode 错误代码
         */
        void onPageLoadError(int errorCode);

        /**
         * 网页历史变更
         */
        void onHistoryChange();
    }

    /**
     * 自定义视图隐藏的回调函数
     */
    public interface CustomViewCallback {

        /**
         * 自定义视图关闭。
         */
        void onCustomViewHidden();
    }

    /**
     * JS提示框处理结果回调
     */
    public interface JsDialogResult {

        /**
         * 确定
         */
        void confirm();

        /**
         * 取消
         */
        void cancel();
    }

    /**
     * 当打开输入提示框的时候回调
     */
    public interface PromptResult {

        /**
         * 确定
         */
        void confirm(final String result);
    }

    /**
     * 当JS函数执行完毕，返回结果的时候回调
     */
    public interface ValueCallback2 {

        /**
         * 处理返回内容
         *
         * @param result 返回值
         */
        void onResult(String result);
    }

    /**
     * 当处理文件流结果的处理
     */
    public interface FileChooserCallback {

        /**
         * 当选择文件结果后回调
         *
         * @param uri 选择文件的路径
         */
        void onFileSelected(final Uri uri);
    }

    /**
     * 触摸事件
     */
    public interface TouchListener {

        /**
         * 触摸
         *
         * @param event 事件信息
         * @return 是否拦截事件
         */
        boolean dispatchTouchEvent(MotionEvent event);
    }

    /**
     * 滚动事件
     */
    public interface ScrollListener {

        /**
         * 滚动
         *
         * @param l x轴坐标
         * @param t y轴坐标
         * @param oldL 旧x轴坐标
         * @param oldT 旧y轴坐标
         */
        void onScrollChanged(int l, int t, int oldL, int oldT);
    }
}
