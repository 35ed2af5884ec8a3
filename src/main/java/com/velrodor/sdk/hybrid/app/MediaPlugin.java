/*
 * Plugin named Media that saves a page-supplied image to the device gallery. execute stores the
 * image address and asks for write permission. onPermissionResult picks the address back up and
 * posts a task that decodes a data: URL or downloads the address, inserts the bitmap through
 * MediaStore and replies with a toast. Only one image waits for a permission result at a time, so
 * a second saveImage call replaces the first address.
 */
package com.velrodor.sdk.hybrid.app;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.velrodor.sdk.hybrid.HybridPlugin;
import com.velrodor.sdk.hybrid.StringResources;
import com.velrodor.taf.tls.HttpClient;
import com.velrodor.taf.tls.HttpRequest;
import com.velrodor.taf.tls.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 媒体插件，页面把图片保存到相册
 *
 */
public class MediaPlugin extends HybridPlugin {

    /**
     * Request code that onPermissionResult checks to recognise the answer to the save-image
     * permission request.
     */
    private static final int REQUEST_SAVE_IMAGE = 1;

    /**
     * Toasts are posted to the main looper, so they can be shown whichever thread calls toast.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 等待权限结果的图片地址 */
    private String pendingImage;

    public MediaPlugin() {
        super("Media");
    }

    @Override
    public boolean execute(String callbackId, String action, JSONObject args) throws JSONException {
        if (TextUtils.equals(action, "saveImage")) {
            String image = args.optString("url");
            if (TextUtils.isEmpty(image)) {
                sendError(callbackId, "url is empty");
            } else {
                // Kept in a field because the permission answer arrives later, in a separate
                // callback.
                pendingImage = image;
                requestPermissions2(callbackId, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_SAVE_IMAGE);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPermissionResult(final String callbackId, int requestCode, boolean granted) throws JSONException {
        // The field is read and cleared first, so each permission result uses the pending image
        // once. A later or unrelated result finds null and returns without replying.
        final String image = pendingImage;
        pendingImage = null;
        if (requestCode != REQUEST_SAVE_IMAGE || image == null) {
            return;
        }
        if (!granted) {
            toast(StringResources.up_hybrid_sdk_save_image_permission);
            sendError(callbackId, "permission denied");
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = decode(image);
                // insertImage returns null when the insert fails, so a failed decode, a failed
                // download and a failed insert all end in the same error reply.
                String uri = bitmap != null ? MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null) : null;
                if (uri != null) {
                    toast(StringResources.up_hybrid_sdk_save_image_success);
                    sendResponse(callbackId, null);
                } else {
                    toast(StringResources.up_hybrid_sdk_save_image_failed);
                    sendError(callbackId, "save image failed");
                }
            }
        });
    }

    /**
     * 图片可以是data:URL（base64）或网络地址
     */
    private static Bitmap decode(String image) {
        byte[] data;
        if (image.startsWith("data:")) {
            // Everything after the first comma is Base64 data. The prefix is always "data:", so
            // comma > 0 is false only when there is no comma, which leaves data null.
            int comma = image.indexOf(',');
            data = comma > 0 ? Base64.decode(image.substring(comma + 1), Base64.DEFAULT) : null;
        } else {
            // Any address not starting with data: is fetched through HttpClient. A null or
            // unsuccessful response gives null data.
            HttpResponse response = HttpClient.getInstance().execute(HttpRequest.create(image));
            data = response != null && response.isSuccessful() ? response.data : null;
        }
        // decodeByteArray returns null for bytes that are not an image, and the caller reports
        // that as a failed save.
        return data != null ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
    }

    private void toast(final int resId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
