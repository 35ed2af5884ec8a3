/*
 * Shares content to QQ, WeChat chats or WeChat Moments, and launches WeChat mini programs. QQ gets
 * a plain-text system share intent sent on the caller's thread. A WeChat request is built on a
 * worker thread, because image and thumbnail bytes may have to be downloaded. It is then posted to
 * the main looper, where a one-shot receiver is registered before the request goes out. That
 * receiver turns WeChat's reply broadcast into onSuccess, onCancel or onFail. Content type 0 is
 * sent as text, 2 as an image, 3 as a mini program, and any other value as a web page.
 */
package com.velrodor.module.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velrodor.app.info.ActivityUtils;
import com.velrodor.module.share.model.MiniProgramParams;
import com.velrodor.module.share.model.ShareContent;
import com.velrodor.taf.tls.HttpClient;
import com.velrodor.taf.tls.HttpRequest;
import com.velrodor.taf.tls.HttpResponse;

import java.io.ByteArrayOutputStream;

/**
 * 分享到QQ、微信、朋友圈，打开微信小程序。
 * 渠道（platform）：0 QQ，1 微信，2 朋友圈
 */
public final class ShareHelper {
    /** WXEntryActivity收到微信回复后发出的广播 */
    private static final String ACTION_WX_RESP = "com.velrodor.sdk.open.wxapi.ACTION_WEIXIN_SEND_AUTH_RESP";
    /**
     * Main-looper handler that hands built WeChat requests back from the worker thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ShareHelper() {
    }

    public static boolean isWechatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQqInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * Treats a package as installed when PackageManager can look it up; only NameNotFoundException
     * means absent, and any other exception propagates.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开小程序，只支持微信（platform 1）
     *
     * @return 是否已交给微信
     */
    public static boolean openMiniProgram(Context context, int platform, MiniProgramParams params) {
        // Returns false without contacting WeChat when the platform is not 1, params is null,
        // userName is empty, or WeChat is not installed.
        if (platform != 1 || params == null || TextUtils.isEmpty(params.userName) || !isWechatInstalled(context)) {
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = params.userName;
        req.path = params.path;
        req.miniprogramType = params.type;
        // The result only says whether sendReq accepted the request, not whether the mini program
        // opened.
        return createApi(context).sendReq(req);
    }

    /**
     * 分享，结果在主线程回调
     */
    public static void share(final Context context, final int platform, final ShareContent content, final ShareCallback callback) {
        // Every platform other than 0 is handled as WeChat; platforms 1 and 2 are told apart only
        // when the scene is chosen.
        if (platform == 0) {
            shareToQq(context, content, callback);
            return;
        }
        // A missing WeChat is reported at once on the caller's thread, so callback must not be
        // null.
        if (!isWechatInstalled(context)) {
            callback.onFail(platform);
            return;
        }
        // 图片与缩略图需先下载
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread because buildWxRequest may block on HTTP downloads.
                final SendMessageToWX.Req req = buildWxRequest(platform, content);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // The receiver is registered on and later removed from the application
                        // context, which outlives the calling Activity.
                        sendToWx(context.getApplicationContext(), platform, req, callback);
                    }
                });
            }
        }, "ShareHelper").start();
    }

    private static void shareToQq(Context context, ShareContent content, ShareCallback callback) {
        if (!isQqInstalled(context) || content.type == 2 || content.type == 3) {
            // QQ只能通过系统分享发送文字与链接
            callback.onFail(0);
            return;
        }
        StringBuilder text = new StringBuilder();
        // Non-empty parts are joined with newlines: title "A", no message and link "u" give
        // "A\nu".
        for (String part : new String[]{content.title, content.message, content.linkUrl}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // setPackage limits the send to QQ; if QQ has no matching activity, startActivity throws
        // and onFail(0) is reported.
        intent.setPackage("com.tencent.mobileqq");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            // Success here only means the QQ screen was started, not that the user finished
            // sharing.
            callback.onSuccess(0);
        } catch (Exception e) {
            callback.onFail(0);
        }
    }

    private static SendMessageToWX.Req buildWxRequest(int platform, ShareContent content) {
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = content.title;
        msg.description = content.message;
        // Title and description are set for every type; only the media object and the thumbnail
        // depend on content.type.
        if (content.type == 0) {
            msg.mediaObject = new WXTextObject(content.message);
        } else if (content.type == 2) {
            // A failed download leaves data null. Both the image data and the thumbnail are then
            // null, and sendToWx fails on that.
            byte[] data = download(content.imageUrl);
            msg.mediaObject = new WXImageObject(data);
            msg.thumbData = thumb(data);
        } else {
            if (content.type == 3) {
                WXMiniProgramObject mini = new WXMiniProgramObject();
                mini.webpageUrl = content.linkUrl;
                mini.userName = content.userName;
                mini.path = content.path;
                mini.miniprogramType = content.miniType;
                msg.mediaObject = mini;
            } else {
                msg.mediaObject = new WXWebpageObject(content.linkUrl);
            }
            // Bytes already in content.image are used before downloading thumbUrl; if neither
            // yields a decodable image, thumbData stays null.
            msg.thumbData = thumb(content.image != null ? content.image : download(content.thumbUrl));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // 小程序只能发给好友
        req.scene = platform == 2 && content.type != 3 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return req;
    }

    private static void sendToWx(final Context context, final int platform, SendMessageToWX.Req req, final ShareCallback callback) {
        // Only image shares are rejected for missing data; other types are sent even without a
        // thumbnail.
        if (req.message.mediaObject instanceof WXImageObject && ((WXImageObject) req.message.mediaObject).imageData == null) {
            callback.onFail(platform);
            return;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The receiver unregisters itself on the first reply, so it delivers one result
                // and no later broadcasts reach it.
                context.unregisterReceiver(this);
                Bundle data = intent.getBundleExtra("data");
                // A broadcast without the data bundle counts as ERR_COMM and ends in onFail.
                int code = data != null ? new SendMessageToWX.Resp(data).errCode : BaseResp.ErrCode.ERR_COMM;
                if (code == BaseResp.ErrCode.ERR_OK) {
                    callback.onSuccess(platform);
                } else if (code == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    callback.onCancel(platform);
                } else {
                    callback.onFail(platform);
                }
            }
        };
        // Registered before sendReq so the receiver is in place before WeChat can answer.
        ActivityUtils.registerNotExportedReceiver(context, receiver, new IntentFilter(ACTION_WX_RESP));
        // On a rejected request the receiver is removed right away and onFail is reported, instead
        // of waiting for a broadcast.
        if (!createApi(context).sendReq(req)) {
            context.unregisterReceiver(receiver);
            callback.onFail(platform);
        }
    }

    /**
     * 应用没有配置微信AppID，与WXEntryActivity一致
     */
    private static IWXAPI createApi(Context context) {
        return WXAPIFactory.createWXAPI(context, null);
    }

    private static byte[] download(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Blocks until the response arrives, which is why callers run it on the worker thread; a
        // null or unsuccessful response yields null.
        HttpResponse response = HttpClient.getInstance().execute(HttpRequest.create(url));
        return response != null && response.isSuccessful() ? response.data : null;
    }

    /**
     * 微信缩略图不超过32KB：缩到150像素宽的JPEG
     */
    private static byte[] thumb(byte[] data) {
        Bitmap bitmap = data != null ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
        if (bitmap == null) {
            return null;
        }
        // The height keeps the aspect ratio at width 150: a 600x400 image gives 400*150/600 = 100.
        // Both Math.max calls guard against a zero width or a zero result.
        int height = Math.max(1, bitmap.getHeight() * 150 / Math.max(1, bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 150, height, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80 of the 150-pixel-wide copy.
        scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    /**
     * 分享结果
     */
    public interface ShareCallback {
        /**
         * Only the WeChat path calls this, when the reply carries ERR_USER_CANCEL; the QQ path
         * reports only success or failure.
         */
        void onCancel(int platform);

        void onFail(int platform);

        void onSuccess(int platform);
    }
}
