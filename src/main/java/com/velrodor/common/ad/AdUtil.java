/*
 * Helpers for the launch ad cache: finding a downloaded image for a URL inside a cache directory,
 * and converting a material to and from a small JSON string holding only its id, image URL and
 * url.
 */
package com.velrodor.common.ad;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.base.encrypt.EncryptHelper;
import com.velrodor.sdk.service.ad.UPADMaterialInfo;
import com.velrodor.taf.util.ExceptionUtil;

import java.io.File;

import org.json.JSONObject;

public class AdUtil {

    public static File getCachedFile(Context context, File cacheDir, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The cache file name is EncryptHelper.encrypt applied to the URL; an empty result means
        // no file can be looked up.
        String urlDigest = EncryptHelper.encrypt(url);
        if (TextUtils.isEmpty(urlDigest)) {
            return null;
        }
        File file = new File(cacheDir, urlDigest);
        if (!file.exists()) {
            return null;
        }
        long fileSize = file.length();
        // 超过 5MB 的缓存文件直接删除
        if (fileSize >= 5 * 1024 * 1024) {
            ExceptionUtil.log("[UPADUtil] file too big, size: " + fileSize + " for url: " + url);
            file.delete();
            return null;
        }
        return file;
    }

    public static String toJson(UPADMaterialInfo info) {
        if (info != null) {
            try {
                JSONObject json = new JSONObject();
                // The material id is written under the key "position", and fromJson reads it back
                // from that key.
                json.put("position", info.materialId);
                json.put("image", info.imageUrl);
                json.put("url", info.url);
                return json.toString();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public static UPADMaterialInfo fromJson(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject json = new JSONObject(str);
                UPADMaterialInfo info = new UPADMaterialInfo();
                // optString does not throw on a missing key, so partial JSON still yields a
                // material with blank fields.
                info.materialId = json.optString("position");
                info.imageUrl = json.optString("image");
                info.url = json.optString("url");
                return info;
            } catch (Exception ignored) {
            }
        }
        // Reached for blank input or JSON that fails to parse.
        return null;
    }
}
