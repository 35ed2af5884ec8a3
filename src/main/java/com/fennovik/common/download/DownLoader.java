/*
 * Runs resumable file downloads, one per URL, and delivers results on a chosen scheduler. download
 * builds a save path from the URL's last segment. startDownLoad checks the record stored in
 * ObjectPrefs to skip finished files or resume partial ones, then runs DownLoadOberSerable on the
 * io scheduler with a Range request. The calls map holds each running Call keyed by URL to block
 * duplicate starts; cancel removes it when a download finishes, fails or restarts.
 */
package com.fennovik.common.download;

import android.support.annotation.NonNull;

import android.content.Context;

import c.p.b.b.ObjectPrefs;
import c.p.b.d.DebugLog;
import c.p.b.i.CacheFiles;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.util.HashMap;

public class DownLoader {
    public final static String TAG = "DownLoader";
    public final static String CACHE_FILE_ROOT = "download";

    /**
     * In-flight calls by URL; an entry exists from startDownLoad until cancel.
     */
    public final HashMap<String, Call> calls;
    public final OkHttpClient okHttpClient;

    /**
     * Holder idiom: the instance is created when getInstance first loads this class.
     */
    public static class DownloaderHolder {
        public static final DownLoader ourInstance = new DownLoader();
    }

    public static DownLoader getInstance() {
        return DownloaderHolder.ourInstance;
    }


    private DownLoader() {
        calls = new HashMap<>();
        okHttpClient = new OkHttpClient();
    }

    /**
     * 根据url生成文件名
     */
    @NonNull
    private String getNameFromUrl(String url) {
        // Example: a URL ending in /files/app.apk gives app.apk; a URL without a slash is returned
        // whole.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    private Call createCall(DownLoadEntity entity) {
        long contentLength = entity.getContentLength();
        long range = entity.getDownloadLength();
        Request.Builder builder = new Request.Builder();
        builder.url(entity.getUrl());
        // Only resumed downloads send a Range; e.g. 500 of 2000 bytes gives bytes=500-2000.
        if (range != 0) {
            builder.addHeader("RANGE", "bytes=" + range + "-" + contentLength);
        }
        Request request = builder.build();
        return okHttpClient.newCall(request);
    }


    /**
     * 开始下载
     *
     * @param mDownLoadEntity 下载相关信息的实体类
     * @param listener        下载进度监听
     */
    private void startDownLoad(DownLoadEntity mDownLoadEntity, final OnDownLoadListener listener, final Scheduler scheduler) {


        // When the stored record's file exists, the record replaces the fresh entity, so its save
        // path and offsets win.
        final DownLoadEntity oldtemp = ObjectPrefs.getInstance().get(mDownLoadEntity.getUrl(), DownLoadEntity.class);

        if (oldtemp != null) {
            File oldFile = new File(oldtemp.getSavePath());
            if (oldFile.exists()) {

                // A download counts as finished when file size, recorded total and downloaded
                // bytes all match. Success is still posted through the scheduler, so the callback
                // runs on the same thread as for a real download.
                if (oldFile.length() == oldtemp.getContentLength() && oldtemp.getContentLength() == oldtemp.getDownloadLength()) {
                    DebugLog.log(TAG, "如果文件大小相同 ,则不用重复下载");
                    scheduler.createWorker().schedule(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(oldtemp, new File(oldtemp.getSavePath()));
                        }
                    });
                    return;
                } else {
                    //文件未下载完成, 则启动断点续传
                    mDownLoadEntity = oldtemp;
                }
            }
        }

        // A download already running for this URL is left alone, and this listener gets no
        // callbacks.
        if (calls.containsKey(mDownLoadEntity.getUrl())) {
            return;
        }
        final Call mCall = createCall(mDownLoadEntity);
        calls.put(mDownLoadEntity.getUrl(), mCall);
        // Final copy for the anonymous observer, since mDownLoadEntity is reassigned above.
        final DownLoadEntity tempEntity = mDownLoadEntity;

        Observable.create(new DownLoadOberSerable(mCall, mDownLoadEntity))
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler)
                .subscribe(new Observer<DownLoadEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DownLoadEntity downLoadEntity) {
                        // Server file changed: drop the call, zero the lengths and start over; the
                        // deleted file makes startDownLoad ignore the stored record.
                        if (downLoadEntity.reload){
                            cancel(downLoadEntity.getUrl());
                            downLoadEntity.reload = false;
                            downLoadEntity.setContentLength(0);
                            downLoadEntity.setDownloadLength(0);
                            startDownLoad(downLoadEntity, listener, scheduler);
                        }else {
                            // Example: 500 of 2000 bytes gives (500 / 2000) * 100 = 25.
                            int progress = (int) ((downLoadEntity.getDownloadLength() * 1.0f / downLoadEntity.getContentLength()) * 100);
                            listener.onDownloading(downLoadEntity, progress);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onDownloadFailed(tempEntity, e);
                        // Removing the call lets a later download of the same URL start again.
                        cancel(tempEntity.getUrl());
                    }

                    @Override
                    public void onComplete() {
                        listener.onDownloadSuccess(tempEntity, new File(tempEntity.getSavePath()));
                        cancel(tempEntity.getUrl());
                    }
                });
    }

    /**
     * 取消下载
     *
     * @param url
     */
    public void cancel(String url) {
        // Cancelling an unknown URL does nothing.
        Call mCall = calls.get(url);

        if (mCall != null) {
            mCall.cancel();
            calls.remove(url);
        }
    }

    /**
     * 清空指定的下载缓存
     *
     * @param url
     */
    public void clearCache(String url) {
        // Stops any running transfer before deleting its file.
        cancel(url);
        DownLoadEntity entity = ObjectPrefs.getInstance().get(url, DownLoadEntity.class);
        if (entity == null) {
            return;
        }

        File file = new File(entity.getSavePath());
        if (file.exists()) {
            CacheFiles.delete(file);
        }

        //替换掉保存下载文件的信息
        String name = getNameFromUrl(url);
        String savePath = CacheFiles.getCacheDir(c.p.b.a.AppContextHolder.getContext(), CACHE_FILE_ROOT).getPath() + File.separator + name;
        // The record is replaced by one at the default cache path with both lengths 0.
        ObjectPrefs.getInstance().put(url, new DownLoadEntity(url, savePath));
    }


    /**
     * 下载
     *
     * @param context
     * @param mUrl
     * @param listener
     */
    public void download(@NonNull Context context, @NonNull String mUrl, @NonNull OnDownLoadListener listener) {
        // Saves under the context's download cache directory and delivers callbacks on the main
        // thread.
        download(mUrl, CacheFiles.getCacheDir(context, CACHE_FILE_ROOT).getPath(), listener);
    }


    /**
     * 下载
     *
     * @param context
     * @param mUrl
     * @param listener
     * @param scheduler
     */
    public void download(@NonNull Context context, @NonNull String mUrl, @NonNull OnDownLoadListener listener, Scheduler scheduler) {
        // Same cache directory, with callbacks on the given scheduler.
        download(mUrl, CacheFiles.getCacheDir(context, CACHE_FILE_ROOT).getPath(), listener, scheduler);
    }

    /**
     * 下载
     *
     * @param mUrl
     * @param cacheRootPath
     * @param listener
     */
    public void download(@NonNull String mUrl, @NonNull String cacheRootPath, OnDownLoadListener listener) {

        //默认使用主线程
        download(mUrl, cacheRootPath, listener, AndroidSchedulers.mainThread());
    }

    /**
     * 下载
     *
     * @param mUrl
     * @param cacheRootPath
     * @param listener
     * @param scheduler
     */
    public void download(@NonNull String mUrl, @NonNull String cacheRootPath, @NonNull OnDownLoadListener listener, Scheduler scheduler) {



        // The entity starts with both lengths 0; startDownLoad may swap it for the stored record.
        String name = getNameFromUrl(mUrl);
        String savePath = cacheRootPath + File.separator + name;
        DownLoadEntity entity = new DownLoadEntity(mUrl, savePath);
        startDownLoad(entity, listener, scheduler);
    }

}
