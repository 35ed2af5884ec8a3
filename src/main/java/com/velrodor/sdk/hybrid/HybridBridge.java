/*
 * Connects a web page to native plugins. Page requests arrive as strings through dispatchRequest
 * and a Handler queues them onto the main thread. There they are parsed into a service name, an
 * action and JSON arguments, then given to the matching plugin, which answers through postResponse
 * or postEvent as script run in the WebEngine host. Activity-result and permission flows give the
 * host a bridge-issued request code and keep the plugin, its callback ID and its own code in
 * pendingRequests until the host reports back. After destroy(), the methods that check the
 * destroyed flag do nothing.
 */
package com.velrodor.sdk.hybrid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.velrodor.sdk.hybrid.web.WebEngine;

/**
 * 插件桥
 *
 */
public final class HybridBridge implements Handler.Callback {
    /** 请求码，从1000起 */
    private int nextRequestCode = 1000;
    /** 映射数据, 存储需要交由插件处理返回的请求信息 */
    private final SparseArrayCompat<PendingRequest> pendingRequests;

    /** 上下文 */
    private final Context context;
    /** 插件列表, 不同的插件执行不同的操作 */
    private final List<HybridPlugin> plugins;
    /** 页面宿主 */
    private final WebEngine host;

    /** UI线程队列 */
    private final Handler handler;
    /** 字符串构造器 */
    private final StringBuilder builder;
    /** 线程池 */
    private static ExecutorService executor;

    /** 是否销毁 */
    private boolean destroyed = false;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param host WebView
     */
    public HybridBridge(Context context, WebEngine host) {
        this.context = context;
        this.host = host;

        plugins = new ArrayList<>(8);
        // The executor is static, so the first bridge creates it and every later bridge reuses it;
        // the second check inside the lock keeps two bridges built at once from each creating one.
        if (executor == null) {
            synchronized (HybridBridge.class) {
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor();
                }
            }
        }

        // Bound to the main looper whatever thread builds the bridge, so handleMessage, and with
        // it every plugin execute call and script evaluation, runs on the UI thread.
        handler = new Handler(Looper.getMainLooper(), this);
        builder = new StringBuilder(256);
        pendingRequests = new SparseArrayCompat<>();

        // Added first, so any plugin later registered under the same service name is tried before
        // it, because dispatch scans the list from the end.
        addPlugin(new UpEventPlugin());
    }

    /**
     * 添加插件
     *
     * @param plugin 插件
     */
    public void addPlugin(HybridPlugin plugin) {
        // Plugins are never removed and duplicates are allowed; attach runs the plugin's onCreate2
        // at once, even when the bridge is already destroyed.
        plugins.add(plugin);
        plugin.attach(context, this);
    }

    /**
     * 生命周期形式，对应Activity##onStart()
     */
    public void onStart() {
        if (!destroyed) {
            // Lifecycle calls reach plugins in the order they were added.
            for (HybridPlugin plugin : plugins) {
                plugin.onStart2();
            }
        }
    }

    /**
     * 生命周期形式，对应Activity##onResume()
     */
    public void onResume() {
        if (!destroyed) {
            for (HybridPlugin plugin : plugins) {
                plugin.onResume2();
            }
        }
    }

    /**
     * 生命周期形式，对应Activity##onPause()
     */
    public void onPause() {
        if (!destroyed) {
            for (HybridPlugin plugin : plugins) {
                plugin.onPause2();
            }
        }
    }

    /**
     * 生命周期形式，对应Activity##onStop()
     */
    public void onStop() {
        if (!destroyed) {
            for (HybridPlugin plugin : plugins) {
                plugin.onStop2();
            }
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Removing queued messages drops requests, responses and events posted but not yet
        // handled; later activity or permission results then find no pending entry and are
        // ignored.
        pendingRequests.clear();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message codes: 100 carries a raw page request string, 1000 a HybridResponse and 1001 a
        // ScriptEvent, as posted by dispatchRequest, postResponse and postEvent.
        switch (msg.what) {
            case 1000: // Native回调至页面
                HybridResponse response = (HybridResponse) msg.obj;
                try {
                    // Both script cases share one builder, which works because handleMessage only
                    // runs on the main thread; it must be emptied first since toScript appends to
                    // it.
                    builder.setLength(0);
                    host.evaluateJavascript(response.toScript(builder), null);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            case 1001: // 发送事件到页面
                ScriptEvent event = (ScriptEvent) msg.obj;
                try {
                    builder.setLength(0);
                    host.evaluateJavascript(event.toScript(builder), null);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            case 100: // 页面发送请求至Native
                String request = (String) msg.obj; // 请求内容
                // Stays empty if parsing fails before the params object is read, so such an error
                // response carries an empty callback ID.
                String callbackId = "";
                try {
                    // The request must be a JSON array with at least two elements: the target such
                    // as "UPEvent.send" and the JSON object text of the parameters.
                    JSONArray requestArray = new JSONArray(request);
                    if (requestArray.length() < 2) { //数组内的元素过少，请求参数错误
                        throw new IllegalArgumentException("Bad request argument: " + request);
                    }
                    String target = requestArray.getString(0); //形如"服务名.动作名"
                    String params = requestArray.getString(1); //请求参数
                    String service = null;
                    String action = null;
                    String[] classAction;
                    // Splits on literal dots: "UPEvent.send" gives service UPEvent and action
                    // send, "a.b.c" gives a and b and ignores the rest, and a target without a dot
                    // leaves both null and is rejected below.
                    if (!TextUtils.isEmpty(target)
                            && (classAction = target.split("\\.")) != null && classAction.length >= 2) {
                        service = classAction[0];
                        action = classAction[1];
                    }
                    JSONObject jo = new JSONObject(params);

                    // Read before the checks below so that a missing service or action is still
                    // answered to the right page callback.
                    callbackId = jo.optString("callbackId"); //回调ID
                    if (TextUtils.isEmpty(service)) {
                        throw new IllegalArgumentException("Service name is empty");
                    }
                    if (TextUtils.isEmpty(action)) {
                        throw new IllegalArgumentException("Action name is empty");
                    }
                    if (TextUtils.isEmpty(callbackId)) {
                        throw new IllegalArgumentException("callbackId is empty");
                    }

                    boolean executed = false;
                    // Scans from the last added plugin backwards; a plugin whose execute returns
                    // false lets the search go on to earlier plugins with the same service name.
                    for (int i = plugins.size() - 1; i >= 0; --i) {
                        HybridPlugin plugin = plugins.get(i);
                        if (TextUtils.equals(plugin.serviceName, service)) {
                            if (plugin.execute(callbackId, action, jo)) { //分发到此
                                executed = true;
                                break;
                            }
                        }
                    }
                    if (!executed) {
                        throw new IllegalArgumentException("No plugin to handle " + service + "." + action);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    postResponse(HybridResponse.error(callbackId, e.getMessage()));
                }
                break;
            default:
                break;
        }
        // Returning true marks every message as handled, unknown codes included.
        return true;
    }

    /**
     * Activity的返回结果，必须在Activity中调用
     *
     * @param requestCode 同Activity请求码的值
     * @param resultCode 同Activity返回码的值
     * @param data 同Activity结果Intent的值
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!destroyed) {
            // Taking removes the entry, so a second result with the same code finds nothing, and
            // codes the bridge never issued are ignored.
            PendingRequest request = takeRequest(requestCode);
            if (request != null) {
                // The plugin is held weakly, so if it has been collected the result is dropped;
                // the plugin gets back its own request code, not the one the host used.
                HybridPlugin plugin = request.plugin.get();
                if (plugin != null) {
                    try {
                        plugin.onActivityResult2(request.callbackId, request.requestCode, resultCode, data);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 权限请求返回处理
     *
     * @param requestCode 同Activity请求码的值
     * @param permissions 权限数组
     * @param grantResults 权限结果
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!destroyed) {
            PendingRequest mr = takeRequest(requestCode);
            if (mr != null) {
                HybridPlugin plugin = mr.plugin.get();
                if (plugin != null) {
                    boolean granted = grantResults != null && grantResults.length > 0;
                    // An empty or null grantResults counts as not granted.
                    if (granted) {
                        // Every entry must be granted: {PERMISSION_GRANTED, PERMISSION_DENIED}
                        // turns granted false at the second entry and the loop stops there.
                        for (int result : grantResults) {
                            granted &= result == PackageManager.PERMISSION_GRANTED;
                            if (!granted) {
                                break;
                            }
                        }
                    }
                    try {
                        plugin.onPermissionResult(mr.callbackId, mr.requestCode, granted);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Set before release so that any dispatch, response or event posted from a plugin's
        // onDestroy is ignored.
        destroyed = true;
        release();
        for (HybridPlugin plugin : plugins) {
            plugin.onDestroy();
        }
    }

    /**
     * 页面请求响应
     *
     * @param request 请求内容
     */
    public void dispatchRequest(String request) {
        if (!destroyed) {
            // Only queues the string; parsing and plugin dispatch happen later on the main thread.
            handler.obtainMessage(100, request).sendToTarget();
        }
    }

    /**
     * 返回对页面请求的响应结果
     *
     * @param response 响应结果
     */
    public void postResponse(HybridResponse response) {
        if (!destroyed) {
            handler.obtainMessage(1000, response).sendToTarget();
        }
    }

    /**
     * 事件发送到页面
     *
     * @param sevent 事件
     */
    public void postEvent(ScriptEvent sevent) {
        if (!destroyed) {
            handler.obtainMessage(1001, sevent).sendToTarget();
        }
    }

    /**
     * 页面请求开启Activity
     *
     * @param plugin 插件
     * @param callbackId 回调Id
     * @param intent Intent
     * @param requestCode 请求码
     */
    public void startActivityForResult(HybridPlugin plugin, String callbackId, Intent intent, int requestCode) {
        if (!destroyed) {
            // The host gets a bridge-issued code from registerRequest, while the plugin's own
            // requestCode is stored and handed back when the result arrives.
            int nativeRequestCode = registerRequest(plugin, callbackId, requestCode);
            host.startActivityForResult3(intent, nativeRequestCode);
        }
    }

    /**
     * 页面请求申请权限
     *
     * @param plugin 插件
     * @param callbackId 回调Id
     * @param permissions 权限数组
     * @param requestCode 请求码
     */
    public void requestPermissions(HybridPlugin plugin, String callbackId, String[] permissions, int requestCode) {
        if (!destroyed) {
            List<String> pms = null;
            // Only permissions not yet granted are kept, so the host is asked just for the missing
            // ones.
            if (permissions != null && permissions.length > 0) {
                pms = new ArrayList<>(permissions.length);
                for (String permission : permissions) {
                    int result = ContextCompat.checkSelfPermission(context, permission);
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        pms.add(permission);
                    }
                }
            }
            // Null, empty or already granted permission lists report success to the plugin at
            // once, synchronously and without registering a request code.
            if (pms == null || pms.isEmpty()) {
                // 权限已全部允许
                try {
                    plugin.onPermissionResult(callbackId, requestCode, true);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                String[] apms = pms.toArray(new String[pms.size()]);
                int nativeRequestCode = registerRequest(plugin, callbackId, requestCode);
                host.requestPermissions3(apms, nativeRequestCode);
            }
        }
    }

    public void post(Runnable runnable) {
        // Runs on the executor shared by all bridges, one task at a time in submission order; it
        // does not check destroyed.
        executor.execute(runnable);
    }

    /**
     * 注册请求，以进行请求后的回调
     *
     * @param plugin 插件
     * @param callbackId 回调id
     * @param requestCode 请求码
     * @return 请求码
     */
    private int registerRequest(HybridPlugin plugin, String callbackId, int requestCode) {
        // Codes run from 1000 upward and wrap before 0x7fff: after 0x7ffe is issued the counter
        // becomes 0x7fff and is reset to 1000, so issued codes stay between 1000 and 0x7ffe.
        int nativeRequestCode = nextRequestCode;
        nextRequestCode++;
        if (nextRequestCode >= 0x7fff) {
            nextRequestCode = 1000;
        }
        pendingRequests.put(nativeRequestCode, new PendingRequest(plugin, callbackId, requestCode));
        return nativeRequestCode;
    }

    /**
     * 从请求映射中取出并移除请求
     *
     * @param requestCode 请求码
     * @return 匹配的请求，不存在时为null
     */
    private PendingRequest takeRequest(int requestCode) {
        PendingRequest r = null;
        // A negative index means no entry for that code, and null is returned.
        int index = pendingRequests.indexOfKey(requestCode);
        if (index >= 0) {
            r = pendingRequests.valueAt(index);
            pendingRequests.removeAt(index);
        }
        return r;
    }

    /**
     * 插件请求
     * <p>也叫作待处理请求，Native将收到的请求转发至插件，然后插件处理完请求后再交由Native回调至页面</p>
     */
    class PendingRequest {
        /** 插件 */
        final WeakReference<HybridPlugin> plugin;
        /** 页面请求回调ID */
        final String callbackId;
        /** 页面请求码，不会用于开启Activity之类 */
        final int requestCode;

        /**
         * 构造函数
         *
         * @param plugin 插件
         * @param callbackId 回调ID
         * @param requestCode 请求码
         */
        public PendingRequest(HybridPlugin plugin, String callbackId, int requestCode) {
            // The weak reference keeps a pending entry from holding the plugin reachable.
            this.plugin = new WeakReference<HybridPlugin>(plugin);
            this.callbackId = callbackId;
            this.requestCode = requestCode;
        }
    }

    /**
     * 事件发送插件
     *
     */
    class UpEventPlugin extends HybridPlugin {

        /**
         * 构造函数
         */
        public UpEventPlugin() {
            super("UPEvent");
        }

        @Override
        public boolean execute(String callbackId, String action, JSONObject args) throws JSONException {
            // Claims every action of the UPEvent service without replying, so dispatch stops here
            // and the page gets no error.
            return true;
        }
    }

}
