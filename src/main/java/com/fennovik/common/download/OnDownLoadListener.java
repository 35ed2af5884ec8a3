/*
 * Receives a download's outcome from DownLoader: progress as a 0–100 percentage, success with the
 * saved file, or failure with the error.
 */
package com.fennovik.common.download;

import java.io.File;

public interface OnDownLoadListener {
    /**
     * 下载成功
     */
    void onDownloadSuccess(DownLoadEntity entity,File file);

    /**
     * 下载进度
     *
     * @param progress
     */
    void onDownloading(DownLoadEntity entity,int progress);

    /**
     * 下载失败
     */
    void onDownloadFailed(DownLoadEntity entity,Throwable e);
}
