/*
 * Registers a push alias or tag set through JPushInterface and retries when the request times out.
 * setAlias and setTag check their input, then post a message to mHandler. handleMessage makes the
 * setAliasAndTags call and passes the callback for that kind of request. When a callback gets code
 * 6002 and the device has a network, it posts the same alias or tags back to mHandler after 60
 * seconds. A timed-out request therefore goes round the handler until some other code comes back.
 * The constructor's context is shared by the handler, both callbacks and the toasts.
 */
package com.fennovik.android.phone.jpush;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import common.mobile.base.log.LogUtil;
import common.mobile.base.util.StringUtil;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 极光推送设置别名、标签
 */
public class JPushUtils {
    /**
     * Message codes for mHandler; msg.obj holds the payload, a String alias for MSG_SET_ALIAS and
     * a Set of tags for MSG_SET_TAGS.
     */
    public static final int MSG_SET_ALIAS = 1001;
    public static final int MSG_SET_TAGS = 1002;

    public Context context = null;

    public JPushUtils(Context context) {
        this.context = context;
    }

    // 设置别名的回调
    public final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs = "";
            switch (code) {
            case 0:
                logs = "Set tag and alias success";
                break;
            case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                // 延迟 60 秒来调用 Handler 设置别名
                if (isConnected(context)) {
                    // 1000 * 60 is 60,000 ms; with no network no retry is queued, so the alias is
                    // dropped until setAlias is called again.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                }
                break;
            default:
                logs = "Failed with errorCode = " + code;
            }
            LogUtil.i("[JPushReceiver]mAliasCallback", logs + "别名：：" + alias);
        }
    };

    // 设置标签的回调
    public final TagAliasCallback mTagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs = "";
            switch (code) {
            case 0:
                break;
            case 6002:
                // 延迟 60 秒来调用 Handler 设置标签
                if (isConnected(context)) {
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                }
                break;
            default:
                logs = "Failed with errorCode = " + code;
            }
        }
    };

    public final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case MSG_SET_ALIAS:
                // Each branch sends only one of alias or tags and hands the result to the callback
                // that retries that same kind of request.
                JPushInterface.setAliasAndTags(context, (String) msg.obj, null, mAliasCallback);
                break;
            case MSG_SET_TAGS:
                JPushInterface.setAliasAndTags(context, null, (Set<String>) msg.obj, mTagsCallback);
                break;
            default:
            }
        }
    };

    /**
     * getActiveNetworkInfo gives null when no network is active, which counts as not connected
     * here.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();

        return (info != null && info.isConnected());
    }

    public void setAlias(String strAlias) {
        // An invalid alias only shows a toast; nothing is queued and no callback runs.
        if (!StringUtil.isValid(strAlias)) {
            Toast.makeText(this.context, "格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, strAlias));
    }

    public void setTag(String strTags) {
        // split drops trailing empty strings, so "a,b," gives two items; if any item fails
        // StringUtil.isValid, the whole set is rejected and nothing is sent.
        String[] sArray = strTags.split(",");
        // LinkedHashSet drops repeated tags and keeps the first-seen order, so "a,b,a" becomes [a,
        // b].
        Set<String> tagSet = new LinkedHashSet<String>();
        for (String sTagItme : sArray) {
            if (!StringUtil.isValid(sTagItme)) {
                Toast.makeText(this.context, "格式错误", Toast.LENGTH_SHORT).show();
                return;
            }
            tagSet.add(sTagItme);
        }

        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tagSet));
    }
}
