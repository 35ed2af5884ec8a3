/*
 * Downloads a URL into a directory, naming the file by a digest of the URL, and reports the
 * outcome through a DownloadCallback. One lazily created instance passes itself as the listener to
 * each HttpDownloader it starts. The static tasks map, keyed by URL, ties each running download to
 * its target file, temp file and callback until the finish or failure callback removes it. Data is
 * written to a "_temp" file and renamed onto the target only when the download finishes, so a
 * target that already exists is reported as a success at once.
 */
package com.velrodor.common.download;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.base.encrypt.DigestUtil;
import com.velrodor.taf.tls.HttpDownloader;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能描述：文件下载管理类
 */
public class DownloadManager implements HttpDownloader.HttpDownloaderListener {
    private static volatile DownloadManager instance;
    /**
     * An entry lives from startDownload until onHttpDownloaderFinished or onHttpDownloaderFailed,
     * and blocks a second download of the same URL during that time.
     */
    private static ConcurrentHashMap<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    /**
     * The context is not kept.
     */
    private DownloadManager(Context context) {
    }

    /**
     * 网络文件下载
     * @param context       Context实例
     * @param url           待下载文件的链接
     * @param saveDir       下载文件的存储路径
     * @param callback      下载结果回调
     */
    public static void download(Context context, String url, File saveDir, DownloadCallback callback) {
        getInstance(context).startDownload(url, saveDir, callback);
    }

    /**
     * 返回DownloadManager实例
     * @param context       Context实例
     * @return              返回DownloadManager实例
     */
    private static DownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 开始下载文件
     * @param url           待下载文件的链接
     * @param saveDir       下载文件的存储路径
     * @param callback      下载结果回调
     */
    private void startDownload(String url, File saveDir, DownloadCallback callback) {
        // A null or empty URL returns without calling the callback.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // 当前正在下载的任务中 有此任务，则直接返回
        if (tasks.containsKey(url)) {
            // A repeat request for a URL still in progress returns here, and its callback is never
            // called.
            return;
        }
        // 文件名称
        final String fileName = DigestUtil.digest(url);
        if (TextUtils.isEmpty(fileName)) {
            // If the digest is empty no file name can be formed, so this also returns without a
            // callback.
            return;
        }
        File targetFile = new File(saveDir, fileName);
        // 目标文件已存在，则直接返回
        if (targetFile.exists()) {
            // State 0 makes DownloadResult.isSuccess() true, so a cached file is delivered without
            // any network call.
            notifyResult(callback, 0, url, targetFile);
            return;
        }
        // 临时下载文件地址
        File tempFile = new File(saveDir, fileName + "_temp");
        // Removes any temp file left by an earlier attempt before the new download writes to it.
        tempFile.delete();
        HttpDownloader downloader = new HttpDownloader(url, tempFile, this);
        // The task is registered before start so the listener callbacks can find it by URL.
        tasks.put(url, new DownloadTask(downloader, targetFile, tempFile, callback));
        downloader.start();
    }

    /**
     * State 0 means success and -1 failure; the URL goes to setMessage, and a null callback skips
     * reporting.
     */
    private void notifyResult(DownloadCallback callback, int state, String url, File file) {
        if (callback != null) {
            DownloadResult result = new DownloadResult();
            result.setState(state);
            result.setMessage(url);
            result.setFile(file);
            callback.onDownloadResult(result);
        }
    }

    @Override
    public void onHttpDownloaderProgress(HttpDownloader downloader, int progress) {
    }

    @Override
    public void onHttpDownloaderFinished(HttpDownloader downloader) {
        // The downloader's URL is the same key startDownload stored the task under.
        String url = downloader.getUrl();
        DownloadTask task = tasks.get(url);
        if (task != null) {
            File targetFile = task.targetFile;
            File tempFile = task.tempFile;
            // The old target is removed first so the rename has no existing file in its way.
            targetFile.delete();
            if (tempFile.renameTo(targetFile)) {
                notifyResult(task.listener, 0, url, targetFile);
            } else {
                // The result still carries the target path, but with state -1 isSuccess() is
                // false.
                notifyResult(task.listener, -1, url, targetFile);
            }
        }
        // Removal runs even when no task was found.
        tasks.remove(url);
    }

    @Override
    public void onHttpDownloaderFailed(HttpDownloader downloader, Exception e) {
        String url = downloader.getUrl();
        DownloadTask task = tasks.get(url);
        if (task != null) {
            File targetFile = task.targetFile;
            File tempFile = task.tempFile;
            // Only the partial temp file is removed; the target file is left as it is.
            tempFile.delete();
            notifyResult(task.listener, -1, url, targetFile);
        }
        tasks.remove(url);
    }

    /**
     * The downloader passed in is not stored.
     */
    private static class DownloadTask {
        File targetFile;
        File tempFile;
        DownloadCallback listener;

        DownloadTask(HttpDownloader downloader, File file, File tempFile, DownloadCallback listener) {
            this.targetFile = file;
            this.tempFile = tempFile;
            this.listener = listener;
        }
    }
}
