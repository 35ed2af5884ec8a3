package com.fennovik.common.download;

import a.b.a.f0;

import android.content.Context;

import c.p.b.b.c_2;
import c.p.b.d.a_2;
import c.p.b.i.d_2;

import d.a.l;
import d.a.r;
import d.a.s;
import d.a.x.b_2;

import h.a0;
import h.e_2;
import h.x;

import java.io.File;
import java.util.HashMap;

public class DownLoader {
    public final static String TAG = "DownLoader";
    public final static String CACHE_FILE_ROOT = "download";

    /**
     * Keyed by url; an entry means a download is running, and it blocks a second start for the
     * same url.
     */
    public final HashMap<String, e_2> calls;
    public final x okHttpClient;

    /**
     * Holder idiom: the singleton is created on first getInstance call, thread-safely by class
     * loading.
     */
    public static class DownloaderHolder {
        public static final DownLoader ourInstance = new DownLoader();
    }

    public static DownLoader getInstance() {
        return DownloaderHolder.ourInstance;
    }


    private DownLoader() {
        calls = new HashMap<>();
        okHttpClient = new x();
    }

    /**
     * 根据url生成文件名
     */
    @f0
    private String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    private e_2 createCall(DownLoadEntity entity) {
        long contentLength = entity.getContentLength();
        long range = entity.getDownloadLength();
        a0.b_2 builder = new a0.b_2();
        builder.b(entity.getUrl());
        if (range != 0) {
            // Asks for the bytes from the saved offset; a zero offset sends no header so the full
            // body is fetched.
            builder.a("RANGE", "bytes=" + range + "-" + contentLength);
        }
        a0 request = builder.a();
        return okHttpClient.a(request);
    }


    /**
     * 开始下载
     *
     * @param mDownLoadEntity 下载相关信息的实体类
     * @param listener        下载进度监听
     */
    private void startDownLoad(DownLoadEntity mDownLoadEntity, final OnDownLoadListener listener, final s scheduler) {


        // Saved state from an earlier run takes precedence over the new entity, including its save
        // path.
        final DownLoadEntity oldtemp = c_2.a().a(mDownLoadEntity.getUrl(), DownLoadEntity.class);

        if (oldtemp != null) {
            File oldFile = new File(oldtemp.getSavePath());
            if (oldFile.exists()) {

                // Complete only when the file size, recorded total and recorded progress all
                // agree.
                if (oldFile.length() == oldtemp.getContentLength() && oldtemp.getContentLength() == oldtemp.getDownloadLength()) {
                    a_2.a(TAG, "如果文件大小相同 ,则不用重复下载");
                    scheduler.a().a(new Runnable() {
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

        // Checked after the cache lookup, so a finished download still reports success while
        // another call is running.
        if (calls.containsKey(mDownLoadEntity.getUrl())) {
            return;
        }
        final e_2 mCall = createCall(mDownLoadEntity);
        calls.put(mDownLoadEntity.getUrl(), mCall);
        // Callbacks report this entity; with a resume it is the cached one, not the caller's.
        final DownLoadEntity tempEntity = mDownLoadEntity;

        l.create(new DownLoadOberSerable(mCall, mDownLoadEntity))
                .subscribeOn(d.a.e0.a_2.b())
                .observeOn(scheduler)
                .subscribe(new r<DownLoadEntity>() {

                    @Override
                    public void onSubscribe(b_2 d) {

                    }

                    @Override
                    public void onNext(DownLoadEntity downLoadEntity) {
                        // Drops the current call so the restart is not blocked by the url check,
                        // then downloads from zero.
                        if (downLoadEntity.reload){
                            cancel(downLoadEntity.getUrl());
                            downLoadEntity.setContentLength(0);
                            downLoadEntity.setDownloadLength(0);
                            startDownLoad(downLoadEntity, listener, scheduler);
                        }else {
                            // With an unknown total of 0 the division gives infinity and the cast
                            // yields Integer.MAX_VALUE.
                            int progress = (int) ((downLoadEntity.getDownloadLength() * 1.0f / downLoadEntity.getContentLength()) * 100);
                            listener.onDownloading(downLoadEntity, progress);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onDownloadFailed(tempEntity, e);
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
        e_2 mCall = calls.get(url);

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
        // Cancels first so a running call cannot rewrite the file or state being cleared.
        cancel(url);
        DownLoadEntity entity = c_2.a().a(url, DownLoadEntity.class);
        if (entity == null) {
            return;
        }

        File file = new File(entity.getSavePath());
        if (file.exists()) {
            d_2.a(file);
        }

        //替换掉保存下载文件的信息
        String name = getNameFromUrl(url);
        String savePath = d_2.a(c.p.b.a.a_2.a(), CACHE_FILE_ROOT).getPath() + File.separator + name;
        // Stores a fresh entity with zero lengths so the next download starts from the beginning.
        c_2.a().a(url, new DownLoadEntity(url, savePath));
    }


    /**
     * 下载
     *
     * @param context
     * @param mUrl
     * @param listener
     */
    public void download(@f0 Context context, @f0 String mUrl, @f0 OnDownLoadListener listener) {
        download(mUrl, d_2.a(context, CACHE_FILE_ROOT).getPath(), listener);
    }


    /**
     * 下载
     *
     * @param context
     * @param mUrl
     * @param listener
     * @param scheduler
     */
    public void download(@f0 Context context, @f0 String mUrl, @f0 OnDownLoadListener listener, s scheduler) {
        download(mUrl, d_2.a(context, CACHE_FILE_ROOT).getPath(), listener, scheduler);
    }

    /**
     * 下载
     *
     * @param mUrl
     * @param cacheRootPath
     * @param listener
     */
    public void download(@f0 String mUrl, @f0 String cacheRootPath, OnDownLoadListener listener) {

        //默认使用主线程
        download(mUrl, cacheRootPath, listener, d.a.w.b.a_2.a());
    }

    /**
     * 下载
     *
     * @param mUrl
     * @param cacheRootPath
     * @param listener
     * @param scheduler
     */
    public void download(@f0 String mUrl, @f0 String cacheRootPath, @f0 OnDownLoadListener listener, s scheduler) {



        String name = getNameFromUrl(mUrl);
        // The file name is everything after the last slash, query string included.
        String savePath = cacheRootPath + File.separator + name;
        DownLoadEntity entity = new DownLoadEntity(mUrl, savePath);
        startDownLoad(entity, listener, scheduler);
    }

}
