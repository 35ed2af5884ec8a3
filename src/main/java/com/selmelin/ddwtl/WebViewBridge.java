/*
 * Static link between outside code and the open WebViewActivity: sendToPage forwards data to the
 * page when an activity is set, and setListener registers the session callbacks.
 */
package com.selmelin.ddwtl;

public class WebViewBridge {
    static SessionListener listener;
    static WebViewActivity activity;

    public static void setListener(SessionListener l) {
        listener = l;
    }

    public static void sendToPage(String data) {
        if (activity != null) {
            activity.postCallback(data);
        }
    }

    public interface SessionListener {
        void onRelogin();

        void onThirdPartyLogin();
    }
}
