/*
 * Writes a stock screenshot to a fixed cache file and then shares it as an image. Writing happens
 * on whichever thread runs this Runnable. Sharing is posted back to the activity's UI thread, and
 * a toast appears only when the share fails.
 */
package com.velrodor.market.stock;

import android.app.Activity;
import android.widget.Toast;

import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.market.MarketStringRes;
import com.velrodor.module.share.ShareHelper;
import com.velrodor.module.share.model.ShareContent;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 在工作线程把个股截图写入缓存目录，再以图片方式分享
 */
final class ShareImageWriter implements Runnable {
    private final Activity mActivity;
    private final byte[] mImage;
    private final int mShareTo;

    ShareImageWriter(Activity activity, byte[] image, int shareTo) {
        mActivity = activity;
        mImage = image;
        mShareTo = shareTo;
    }

    @Override
    public void run() {
        // A null image ends the task with no file written and nothing shared.
        if (mImage == null) {
            return;
        }
        // The file name never changes, so each share overwrites the previous screenshot.
        File file = new File(mActivity.getCacheDir(), "stock_share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(mImage);
        } catch (Exception e) {
            return;
        }
        final ShareContent content = new ShareContent(2);
        content.imageUrl = file.toURI().toString();
        // ShareHelper is called from the UI thread because it shows UI from the activity.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareHelper.share(mActivity, mShareTo, content, new ShareHelper.ShareCallback() {
                    @Override
                    public void onCancel(int platform) {
                    }

                    @Override
                    public void onFail(int platform) {
                        // Platform 0 shows the up_common_webview_toast_qq_uninstall text, and any
                        // other platform shows the wx one.
                        ToastMaker.makeText(mActivity, platform == 0 ? MarketStringRes.up_common_webview_toast_qq_uninstall
                                : MarketStringRes.up_common_webview_toast_wx_uninstall, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(int platform) {
                    }
                });
            }
        });
    }
}
