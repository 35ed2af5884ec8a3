/*
 * Holds the native side's view of the H5 trade login in static fields, so every instance and
 * screen shares one state. Instances only carry an activity and set the one static listener. The
 * static clear methods lower loginStatus and raise the url-change flags, so the trade pages reload
 * their home url the next time they show.
 */
package com.fennovik.android.phone.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Login state of the H5 trade module (normal trading "ptjy" and margin "rzrq") as the native side
 * knows it. loginStatus: 0/1 ptjy logged out/in, 10/11 rzrq logged out/in.
 */
public class JYStatusUtil {

    public interface OnLoginAccountListener {
        void onLoginAccount(int loginStatus, String jyUrl);
    }

    public static int loginStatus;
    public static String loginType = "";
    /**
     * There is only one static listener, so setting it from any instance replaces the previous one
     * for everyone.
     */
    public static OnLoginAccountListener mOnLoginAccountListener;
    /** The trade pages reload their home url when they show next. */
    public static boolean isChangePTJYUrl, isChangeRZRQUrl;
    public static boolean isClearLoginInfo;
    public static Fragment ptjyHomePageFragment, currentRzrqFragment;

    public final Activity activity;

    /** fromNative: the state is read by a native screen (not the H5 pages). */
    public JYStatusUtil(Activity activity, boolean fromNative) {
        this.activity = activity;
    }

    public void setOnLoginAccountListener(OnLoginAccountListener listener) {
        mOnLoginAccountListener = listener;
    }

    /** Logs both trade modules out on the native side; their pages start over. */
    public static void clearLoginInfo() {
        loginStatus = 0;
        loginType = "";
        isChangePTJYUrl = true;
        isChangeRZRQUrl = true;
    }

    /**
     * Only a logged-in ptjy status (1) drops to 0. A rzrq code of 10 or 11 is left alone, but the
     * ptjy reload flag is raised in every case.
     */
    public static void clearPtjyLoginOnNative(Activity activity) {
        if (loginStatus == 1) {
            loginStatus = 0;
        }
        isChangePTJYUrl = true;
    }

    /**
     * Only a logged-in rzrq status (11) drops to 10. A ptjy code is left alone, but the rzrq
     * reload flag is raised in every case.
     */
    public static void clearRzrqLoginOnNative(Activity activity) {
        if (loginStatus == 11) {
            loginStatus = 10;
        }
        isChangeRZRQUrl = true;
    }
}
