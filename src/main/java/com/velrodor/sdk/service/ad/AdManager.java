/*
 * Loads one ad for a position over HTTP, can answer first from a per-user disk cache, and can send
 * report requests. requestAd wraps its arguments in an AdRequest and posts message 1 to the worker
 * handler inherited from BaseManager. handleMessage then does the network and file work and hands
 * results to the AdListener through postToMain. Messages 2 and 3 send a report request with no
 * callback. Every ad, whether parsed by parseAds or read from cache, must pass validate before it
 * is delivered.
 */
package com.velrodor.sdk.service.ad;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.velrodor.k.config.SdkConfig;
import com.velrodor.k.config.base.BaseManager;
import com.velrodor.taf.TafConfig;
import com.velrodor.taf.tls.HttpClient;
import com.velrodor.taf.tls.HttpRequest;
import com.velrodor.taf.tls.HttpResponse;
import com.velrodor.taf.util.FileIo;
import com.velrodor.taf.wup.jce.JceInputStream;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告管理类.
 */
class AdManager extends BaseManager {
    /**
     * Built by the first getInstance call, and the context passed to that call is the one kept.
     */
    private static AdManager sInstance;

    private final HttpClient requestClient;

    private String appId;
    private String platform;

    private AdManager(Context context) {
        super(context);
        requestClient = HttpClient.getInstance();
        // The endpoint and platform are read only once, here. If either is empty at construction,
        // both stay null for the life of the instance.
        if (!TextUtils.isEmpty(SdkConfig.adAddress) && !TextUtils.isEmpty(SdkConfig.adPlatform)) {
            this.appId = SdkConfig.adAddress;
            this.platform = SdkConfig.adPlatform;
        }
    }

    /**
     * synchronized so that concurrent first calls build only one instance; the context argument of
     * later calls is ignored.
     */
    public static synchronized AdManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AdManager(context);
        }
        return sInstance;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Without configuration no request is sent and the listener gets no onResult call at all,
        // not even -1.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(platform)) {
            return true;
        }
        // 1: 获取广告; 2、3: 上报
        switch (msg.what) {
            case 1: {
                final AdRequest request = (AdRequest) msg.obj;
                // Example: platform "android", a null userId and position "home" give
                // "ad_android__home", which is also the cache file name.
                final String cacheKey = String.format("ad_%s_%s_%s", platform, TextUtils.isEmpty(request.userId) ? "" : request.userId,
                        request.position);
                // Marks that a cached ad was already delivered, so a later network failure does
                // not also report -1.
                boolean cacheValid = false;
                if (request.cacheEnabled) {
                    // A valid cached copy is delivered at once, and a fresh network result can
                    // then call the same listener a second time.
                    final UPADInfo data = validate(loadCached(cacheKey));
                    if (data != null) {
                        cacheValid = true;
                        if (request.callback != null) {
                            final AdListener listener = request.callback;
                            postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onResult(0, data);
                                }
                            });
                        }
                    }
                }
                // The network request is made even when the cache already answered, so the cached
                // copy gets refreshed.
                HttpRequest httpRequest = HttpRequest.create(appId);
                httpRequest.setPath("getInfo");
                httpRequest.addParam("platform", platform);
                httpRequest.addParam("position", request.position);
                httpRequest.addParam("userId", request.userId);
                httpRequest.addParam("type", "0");
                httpRequest.addParam("guid", TafConfig.getGuidString(context));
                httpRequest.addParam("xua", TafConfig.getChannel(context));
                HttpResponse respData = requestClient.execute(httpRequest);
                if (respData.isSuccessful()) {
                    final UPADInfo data = parseAds(respData.getJson());
                    // A parsed ad whose first position id differs from the requested position is
                    // handled as a failure.
                    if (data != null && TextUtils.equals(request.position, data.position)) {
                        if (request.callback != null) {
                            final AdListener listener = request.callback;
                            postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onResult(0, data);
                                }
                            });
                        }
                        if (request.cacheEnabled) {
                            // Only a successful, matching result is written, replacing the earlier
                            // file for this key.
                            saveCache(data, cacheKey);
                        }
                        // Returning here skips the failure callback below.
                        return true;
                    }
                }
                // Reached on an HTTP failure, a parse or validation failure, or a position
                // mismatch.
                if (!cacheValid && request.callback != null) {
                    final AdListener listener = request.callback;
                    postToMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(-1, null);
                        }
                    });
                }
                break;
            }
            case 2:
            case 3: {
                final AdRequest request = (AdRequest) msg.obj;
                // Message 2 sends action "0" and message 3 sends action "1"; apart from that both
                // build the same report request.
                final String action = msg.what == 2 ? "0" : "1";
                HttpRequest httpRequest = HttpRequest.create(appId);
                httpRequest.setPath("report");
                httpRequest.addParam("platform", platform);
                httpRequest.addParam("position", request.position);
                httpRequest.addParam("userId", request.userId);
                httpRequest.addParam("type", "0");
                httpRequest.addParam("action", action);
                httpRequest.addParam("adId", request.adId);
                httpRequest.addParam("material", request.material);
                httpRequest.addParam("guid", TafConfig.getGuidString(context));
                httpRequest.addParam("xua", TafConfig.getChannel(context));
                httpRequest.addParam("timestamp", String.valueOf(System.currentTimeMillis()));
                // The response is not read, and no listener is told the outcome.
                requestClient.execute(httpRequest);
                break;
            }
        }
        return true;
    }

    public void requestAd(String position, String userId, boolean useCache, AdListener callback) {
        AdRequest request = new AdRequest(position, null, null, userId, useCache, callback);
        // A fetch passes null adId and material; only the report messages read those fields.
        workerHandler.obtainMessage(1, request).sendToTarget();
    }

    private UPADInfo parseAds(JSONObject ads) {
        // Returns null when the body is missing or its "ads" entry is absent or null.
        if (ads != null && !ads.isNull("ads")) {
            UPADInfo ad = null;
            try {
                JSONArray adList = ads.getJSONArray("ads");
                if (adList.length() <= 0) {
                    return null;
                }
                ad = new UPADInfo();
                // Only the first entry of "ads" is used, and any later ads are ignored.
                JSONObject jsonAd = adList.getJSONObject(0);
                ad.adId = jsonAd.optString("id");
                ad.priority = jsonAd.optInt("pri");
                ad.startTime = jsonAd.optLong("startT");
                ad.endTime = jsonAd.optLong("endT");
                ad.feature = jsonAd.optString("feature");
                if (!jsonAd.isNull("positions")) {
                    JSONArray positions = jsonAd.getJSONArray("positions");
                    if (positions.length() > 0) {
                        // Only the id of the first position is kept; validate rejects the ad if
                        // none was found.
                        ad.position = positions.getJSONObject(0).optString("id");
                    }
                }
                if (!jsonAd.isNull("materials")) {
                    JSONArray materials = jsonAd.getJSONArray("materials");
                    if (materials.length() > 0) {
                        for (int i = 0; i < materials.length(); i++) {
                            UPADMaterialInfo material = new UPADMaterialInfo();
                            JSONObject jsonMaterial = materials.getJSONObject(i);
                            material.materialId = jsonMaterial.optString("id");
                            material.name = jsonMaterial.optString("name");
                            // "info" holds a JSON string that is parsed again; a malformed one
                            // throws, which drops this material and stops the loop.
                            String extra = jsonMaterial.optString("info");
                            if (!TextUtils.isEmpty(extra)) {
                                JSONObject objExtra = new JSONObject(extra);
                                if (!objExtra.isNull("list")) {
                                    JSONArray infos = objExtra.getJSONArray("list");
                                    if (infos.length() > 0) {
                                        JSONObject objMaterial = infos.getJSONObject(0);
                                        if (!objMaterial.isNull("json")) {
                                            // When the first list item has a "json" string, the
                                            // fields below are read from that nested object
                                            // instead of the item itself.
                                            objMaterial = new JSONObject(objMaterial.getString("json"));
                                        }
                                        material.imageUrl = objMaterial.optString("pic");
                                        if (TextUtils.isEmpty(material.imageUrl)) {
                                            // Falls back to "picUrl" when "pic" is absent or
                                            // empty.
                                            material.imageUrl = objMaterial.optString("picUrl");
                                        }
                                        material.imageWidth = objMaterial.optInt("width");
                                        material.imageHeight = objMaterial.optInt("height");
                                        material.title = objMaterial.optString("title");
                                        material.content = objMaterial.optString("content");
                                        material.fontBold = objMaterial.optBoolean("fontBold");
                                        material.fontColor = objMaterial.optString("fontColor");
                                        material.url = objMaterial.optString("link");
                                        // optString gives an empty string when "extra" is absent.
                                        material.extra = objMaterial.optString("extra");
                                    }
                                }
                            }
                            // Added even when "info" was empty, in which case only materialId and
                            // name are set.
                            ad.materials.add(material);
                        }
                    }
                }
            } catch (Exception e) {
                // 解析失败时保留已解析的内容
            }
            // Whatever was filled in before an exception still goes through validate, so a partly
            // parsed ad is returned if it passes.
            return validate(ad);
        }
        return null;
    }

    private UPADInfo validate(UPADInfo data) {
        if (data != null) {
            long time = System.currentTimeMillis();
            // The ad must be live now, with startTime <= now <= endTime. Example: when "startT"
            // and "endT" are missing they parse as 0, so endTime 0 < now and the ad is rejected.
            if (data.startTime > time || data.endTime < time) {
                return null;
            }
            if (TextUtils.isEmpty(data.position)) {
                return null;
            }
            if (TextUtils.isEmpty(data.adId)) {
                return null;
            }
            // A cache file with no material tag leaves the empty list, so this check rejects it.
            if (data.materials.isEmpty()) {
                return null;
            }
        }
        return data;
    }

    private UPADInfo loadCached(String key) {
        try {
            // Any read or decode failure, including a missing file, yields null, and validate
            // returns null for it.
            byte[] cache = FileIo.readBytes(cacheFile(key), Long.MAX_VALUE);
            JceInputStream input = new JceInputStream(cache);
            UPADInfo data = new UPADInfo();
            data.readFrom(input);
            return data;
        } catch (Exception e) {
            // ignore;
        }
        return null;
    }

    private void saveCache(UPADInfo data, String key) {
        try {
            File file = cacheFile(key);
            // Write errors are swallowed; the listener has already been posted the result, so a
            // failed save only loses the cached copy.
            FileIo.writeBytes(data.toByteArray(), file);

        } catch (Exception e) {
            // ignore;
        }
    }

    private File cacheFile(String key) {
        // Cache files live in one fixed subfolder of the external cache directory, which is
        // created on first use.
        File picCacheRoot = new File(context.getExternalCacheDir(), "com.velrodor.service.ad");
        if (!picCacheRoot.exists()) {
            picCacheRoot.mkdirs();
        }
        return new File(picCacheRoot, key);
    }

    /**
     * Carries one message's arguments to the worker: a fetch reads position, userId, cacheEnabled
     * and callback, while a report also reads adId and material.
     */
    class AdRequest {
        final String position;
        final String adId;
        final String material;
        final String userId;
        final boolean cacheEnabled;
        final AdListener callback;

        AdRequest(String position, String adId, String material, String userId, boolean cacheEnabled, AdListener callback) {
            this.position = position;
            this.adId = adId;
            this.material = material;
            this.userId = userId;
            this.cacheEnabled = cacheEnabled;
            this.callback = callback;
        }
    }
}
