/*
 * Bridges share requests from a web page to the native share module. execute turns the action and
 * JSON args into a ShareContent and a target channel, then either shares at once or, for the
 * "view" action, lets the user pick a target in a popup that is created on first use. Every share
 * outcome goes through sendResult, which answers the callbackId stored by the latest execute call
 * with ret 0 for success, -1 for failure or -2 for cancel. On failure it also shows a toast when
 * the matching app is reported as not installed.
 */
package com.velrodor.common.webview.plugin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.CommonStrings;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.common.share.SharePopupWindow;
import com.velrodor.module.share.ShareHelper;
import com.velrodor.module.share.model.ShareContent;
import com.velrodor.sdk.hybrid.HybridPlugin;

import org.json.JSONException;
import org.json.JSONObject;

public class SharePlugin extends HybridPlugin {
    /**
     * Created on the first "view" request and then reused for every later one.
     */
    private SharePopupWindow shareDialog;// 分享对话框
    /**
     * Holds the callbackId of the most recent execute call; all later share results are sent to
     * it, so a newer call redirects the result of an older share still in progress.
     */
    private String pendingCallbackId;

    public SharePlugin() {
        super("Share");
    }

    /**
     * 获取分享对话框
     * 
     * @return 分享对话框
     */
    private SharePopupWindow getShareDialog() {
        // The popup needs the plugin's context, so it is built only when a "view" request actually
        // arrives.
        if (shareDialog == null) {
            shareDialog = new SharePopupWindow(context);
        }
        return shareDialog;
    }

    @Override
    public boolean execute(String callbackId, String action, JSONObject args) throws JSONException {
        Log.d("Share", "callbackId : " + callbackId + " action: " + action);
        Log.d("Share", "args : " + args.toString());
        // Stored before the action is checked, so even an unsupported action that returns false
        // replaces the pending id.
        this.pendingCallbackId = callbackId;

        // For "view", the content kind comes from args.contentType; e.g. action "view" with
        // contentType "link" builds type 1 and later opens the picker.
        String realAction = action;
        if (TextUtils.equals(action, "view")) {
            realAction = args.optString("contentType");
        }
        // 内容类型：0 文本，1 链接，2 图片，3 小程序
        final ShareContent shareContent;
        if (TextUtils.equals(realAction, "image")) {
            shareContent = new ShareContent(2);
        } else if (TextUtils.equals(realAction, "text")) {
            shareContent = new ShareContent(0);
        } else if (TextUtils.equals(realAction, "link")) {
            shareContent = new ShareContent(1);
        } else if (TextUtils.equals(realAction, "mini")) {
            shareContent = new ShareContent(3);
            shareContent.userName = args.optString("userName");
            shareContent.path = args.optString("path");
            shareContent.miniType = args.optInt("miniType");
        } else {
            // Returning false tells the bridge that this action was not handled.
            return false;
        }

        // Stays 2 when type is missing or unrecognised; the "view" path ignores this value and
        // uses the view id the user picked instead.
        int channel = 2;// 需要分享给微信还是qq：0 为 qq，1 为微信，2 为朋友圈
        final String type = args.optString("type");
        if ("qq".equals(type)) {
            channel = 0;
        } else if ("wechat".equals(type)) {
            channel = 1;
        } else if ("circle".equals(type)) {
            channel = 2;
        }

        shareContent.title = args.optString("title");
        shareContent.message = args.optString("message");
        shareContent.imageUrl = args.optString("imageurl");
        shareContent.linkUrl = args.optString("linkurl");
        // Only link and mini-program content get a thumbnail. A malformed base64 string throws
        // IllegalArgumentException, is logged, and leaves image null so the fallbacks below still
        // apply.
        if (shareContent.type == 1 || shareContent.type == 3) {
            final String imageBase64 = args.optString("image");
            if (!TextUtils.isEmpty(imageBase64)) {
                try {
                    shareContent.image = Base64.decode(imageBase64, Base64.DEFAULT);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            // Fallback order: imageUrl is reused as thumbUrl, otherwise the default image from
            // DensityHelper is used.
            if (shareContent.image == null) {
                if (!TextUtils.isEmpty(shareContent.imageUrl)) {
                    shareContent.thumbUrl = shareContent.imageUrl;
                } else {
                    shareContent.image = DensityHelper.defaultImage(context);
                }
            }
        }

        if (TextUtils.equals(action, "view")) {
            // The cast requires the plugin's context to be an Activity. The popup passes the
            // clicked view id through as the share channel.
            getShareDialog().show((Activity) context, new SharePopupWindow.ShareItemListener() {
                @Override
                public void onItemClick(SharePopupWindow dialog, int viewId) {
                    dialog.dismiss();
                    shareContent(context, viewId, shareContent);
                }
            });
        } else {
            shareContent(context, channel, shareContent);
        }
        return true;
    }

    private void shareContent(final Context context, final int channel, final ShareContent content) {
        ShareHelper.share(context, channel, content, new ShareHelper.ShareCallback() {
            @Override
            public void onCancel(int platform) {
                sendResult(-2);
            }

            @Override
            public void onFail(int platform) {
                sendResult(-1);

                // Platforms 1 and 2 are both checked against WeChat and platform 0 against QQ; the
                // toast comes after the failure result has already been sent.
                if (platform == 1 || platform == 2) {
                    if (!ShareHelper.isWechatInstalled(SharePlugin.this.context)) {
                        ToastMaker.makeToast(SharePlugin.this.context, 
                                CommonStrings.up_common_webview_toast_wx_uninstall, Toast.LENGTH_SHORT).show();
                    }
                } else if (platform == 0) {
                    if (!ShareHelper.isQqInstalled(SharePlugin.this.context)) {
                        ToastMaker.makeToast(SharePlugin.this.context, 
                                CommonStrings.up_common_webview_toast_qq_uninstall, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onSuccess(int platform) {
                sendResult(0);
            }
            
        });
    }

    private void sendResult(int result) {
        try {
            JSONObject json = new JSONObject();
            json.put("ret", result);
            sendResponse(pendingCallbackId, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
