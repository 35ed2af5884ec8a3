/*
 * Links a third-party login implementation to the web page flow. setThirdLogin stores the
 * implementation and registers a WebViewBridge listener that forwards relogin and login requests
 * to it. thirdLoginCallback sends the result back to the bridge's current activity.
 */
package com.selmelin.ddwtl;

/**
 * 第三方登录Manager
 */
public class ThirdLoginMgr {
    public static ThirdLogin thirdLogin;
    public static WebViewActivity activity;

    public static void setThirdLogin(final ThirdLogin thirdLogin) {
        ThirdLoginMgr.thirdLogin = thirdLogin;
        // 网厅页面的登录请求经 WebViewBridge 到这里
        WebViewBridge.setListener(new WebViewBridge.SessionListener() {
            public void onRelogin() {
                thirdLogin.reLogin();
            }

            public void onThirdPartyLogin() {
                thirdLogin.login();
            }
        });
    }

    public interface ThirdLogin {
        void login();

        void reLogin();
    }

    // 第三方登录回调
    public static void thirdLoginCallback(String json) {
        // Reads the activity from WebViewBridge, not from this class's own activity field; when
        // none is set, the JSON is dropped.
        WebViewActivity activity = WebViewBridge.activity;
        if (activity != null) {
            activity.postCallback(json);
        }
    }
}
