/*
 * Loads a launch ad for a position name in two ways. fetchAd asks UPADManager for the ad, takes
 * the first material of an ad whose time window contains now, records it in AdPositionStore and
 * downloads its image into the "image" cache dir. loadCached reads the recorded material back,
 * looks up its downloaded image through AdUtil, and clears the record. Both entry points store the
 * callback in one shared field and post their work to the main looper, so a later call replaces
 * the callback that an earlier pending call will report to.
 */
package com.velrodor.common.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.common.download.DownloadCallback;
import com.velrodor.common.download.DownloadManager;
import com.velrodor.common.download.DownloadResult;
import com.velrodor.common.setting.CacheSizeHelper;
import com.velrodor.sdk.service.ad.AdListener;
import com.velrodor.sdk.service.ad.UPADInfo;
import com.velrodor.sdk.service.ad.UPADMaterialInfo;

/**
 * 启动广告加载器
 *
 */
public class AdLoader {

    /**
     * Shared by all instances; used to move onto the main thread before requesting, before loading
     * the image and before delivering cached results.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private Context context;
    private AdCallback callback;

    public AdLoader(Context context) {
        this.context = ActivityUtils.getApplicationContext(context);
    }

    public void fetchAd(final String position, final com.velrodor.common.ad.AdCallback callback) {
        this.callback = callback;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                requestAd(position);
            }
        });
    }

    private void requestAd(final String positionName) {
        // Clears any material recorded for this position before the new request, so a failed fetch
        // leaves nothing for loadCached to return.
        AdPositionStore.savePosition(context, positionName, null);
        final AdListener callback = new AdListener() {
            @Override
            public void onResult(int code, final UPADInfo info) {
                final UPADMaterialInfo materialInfo;
                // A material is chosen only when code is 0, the ad's window contains the current
                // time and the material list is non-empty; in every other case it is null.
                if (code == 0 && info != null && info.materials != null && !info.materials.isEmpty() &&
                        info != null && isActive(info) && !info.materials.isEmpty()) {
                    materialInfo = info.materials.get(0);
                } else {
                    materialInfo = null;
                }

                if (materialInfo == null) {
                    // Failure is reported directly from the listener, on whatever thread
                    // UPADManager calls it, while success is posted to the main thread first.
                    if (AdLoader.this.callback != null) {
                        AdLoader.this.callback.onResult(new AdResult(-1));
                    }
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadMaterialImage(positionName, materialInfo, info.feature);
                        }
                    });
                }
            }
        };
        com.velrodor.sdk.service.ad.UPADManager.load(context, positionName, "", callback);
    }

    private boolean isActive(UPADInfo info) {
        long curTime = System.currentTimeMillis();
        // Both ends are inclusive: with startTime 1000 and endTime 2000, a current time of 2000 is
        // still active but 2001 is not.
        return info.endTime >= curTime && info.startTime <= curTime;
    }

    private void loadMaterialImage(final String positionName, final UPADMaterialInfo material, final String feature) {
        // The material is recorded before the download finishes, so loadCached can return it even
        // if the download fails; its file lookup then gives null.
        AdPositionStore.savePosition(context, positionName, AdUtil.toJson(material));
        DownloadManager.download(context, material.imageUrl, CacheSizeHelper.getCacheDir(context, "image"),
                new DownloadCallback() {
            @Override
            public void onDownloadResult(DownloadResult downloadResult) {
                // Reads the shared field when the download completes, so the result goes to the
                // callback set most recently.
                if (callback != null) {
                    AdResult result = new AdResult();
                    if (downloadResult.isSuccess()) {
                        result.material = material;
                        result.file = downloadResult.getFile();
                    } else {
                        result.setCode(-1);
                    }
                    callback.onResult(result);
                }
            }
        });
    }

    public void loadCached(String position, AdCallback callback) {
        this.callback = callback;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliverCached(position);
            }
        });
    }

    private void deliverCached(String position) {
        if (callback != null) {
            AdResult result = new AdResult();

            String json = AdPositionStore.getPosition(context, position);
            UPADMaterialInfo material = AdUtil.fromJson(json);
            if (material != null) {
                result.material = material;
                // file is null when the url is empty, the image is not on disk or it is too big;
                // the result still counts as success.
                result.file = AdUtil.getCachedFile(context, CacheSizeHelper.getCacheDir(context, "image"),
                        material.imageUrl);
            } else {
                result.setCode(-1);
            }
            // Cleared after reading, so a recorded material is delivered at most once until
            // fetchAd records another.
            AdPositionStore.savePosition(context, position, null);
            callback.onResult(result);
        }
    }
}
