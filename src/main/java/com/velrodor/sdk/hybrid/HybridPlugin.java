package com.velrodor.sdk.hybrid;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件基类
 *
 */
public abstract class HybridPlugin {
    /** 上下文 */
    protected Context context;
    /** 插件服务名称 */
    final String serviceName;
    /** 插件桥 */
    private HybridBridge bridge;

    /**
     * 构造函数，必须指定服务名称
     *
     * @param serviceName 服务名称
     */
    public HybridPlugin(String serviceName) {
        // The name has to match the service part of page requests ("service.action") for the
        // bridge to route calls here.
        this.serviceName = serviceName;
    }

    /**
     * 生命周期形式，插件附加
     *
     * @param context 上下文
     * @param bridge 插件桥
     */
    void attach(Context context, HybridBridge bridge) {
        // Set before onCreate2 runs so a plugin can use context and the bridge from its first
        // callback.
        this.context = context;
        this.bridge = bridge;
        onCreate2();
    }

    /**
     * 插件创建，在附加到插件桥时调用
     */
    public void onCreate2() {

    }

    /**
     * 插件开始，这里方法名与Activity##onStart区分
     */
    public void onStart2() {

    }

    /**
     * 插件恢复，这里方法名与Activity##onResume区分
     */
    public void onResume2() {

    }

    /**
     * 插件暂停，这里方法名与Activity##onPause区分
     */
    public void onPause2() {

    }

    /**
     * 插件停止，这里方法名与Activity##onStop区分
     */
    public void onStop2() {

    }

    /**
     * Called once from HybridBridge.destroy, after pending requests and queued messages are
     * cleared.
     */
    public void onDestroy() {

    }


    /**
     * 执行插件方法
     * <p>
     * 处理结果可通过{@link #sendResponse(String, JSONObject)}或{@link #sendError(String, String)}回复到页面。
     *
     * @param callbackId 回调ID
     * @param action 操作名
     * @param args 方法参数
     * @return {@code true}表示已处理该请求
     * @throws JSONException 参数异常
     */
    public boolean execute(String callbackId, String action, JSONObject args) throws JSONException {
        // Returning false lets the bridge try earlier-added plugins with the same service name,
        // then reply with an error.
        return false;
    }

    /**
     * Activity返回处理
     *
     * @param callbackId 回调ID
     * @param requestCode 请求码
     * @param resultCode 返回码
     * @param data Intent
     * @throws JSONException 异常
     */
    public void onActivityResult2(String callbackId, int requestCode, int resultCode, Intent data) throws JSONException {

    }

    /**
     * 权限申请返回处理
     *
     * @param callbackId 回调ID
     * @param requestCode 请求码
     * @param granted 是否获取权限
     * @throws JSONException 异常
     */
    public void onPermissionResult(String callbackId, int requestCode, boolean granted) throws JSONException {

    }

    /**
     * 发送回复到页面
     *
     * @param callbackId 回调ID
     * @param result 回复内容
     */
    public void sendResponse(String callbackId, JSONObject result) {
        // Only valid after attach; before that, bridge is null. The response is queued to the main
        // thread and dropped after destroy.
        bridge.postResponse(HybridResponse.success(callbackId, result));
    }

    /**
     * 发送错误信息到页面
     *
     * @param callbackId 回调ID
     * @param message 错误信息
     */
    public void sendError(String callbackId, String message) {
        bridge.postResponse(HybridResponse.error(callbackId, message));
    }

    /**
     * 发送事件到页面
     *
     * @param action 动作
     * @param data 附加数据
     */
    public void fireEvent(String action, JSONObject data) {
        // The event is tagged with this plugin's service name, so the page tells sources apart by
        // that name.
        bridge.postEvent(new ScriptEvent(serviceName, action, data));
    }

    /**
     * Activity请求
     *
     * @param callbackId 回调ID
     * @param intent Intent
     * @param requestCode 请求码
     */
    public void startActivityForResult2(String callbackId, Intent intent, int requestCode) {
        // The bridge swaps requestCode for its own code and hands the original back in
        // onActivityResult2.
        bridge.startActivityForResult(this, callbackId, intent, requestCode);
    }

    /**
     * 权限申请
     *
     * @param callbackId 回调ID
     * @param permissions 权限
     * @param requestCode 请求码
     */
    public void requestPermissions2(String callbackId, String[] permissions, int requestCode) {
        // Already granted permissions are answered at once, on the caller's thread, with granted
        // true.
        bridge.requestPermissions(this, callbackId, permissions, requestCode);
    }

    /**
     * Runs on one background thread shared by every bridge, so long tasks delay other plugins.
     */
    public void post(Runnable runnable) {
        bridge.post(runnable);
    }
}
