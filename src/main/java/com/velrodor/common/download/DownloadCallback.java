package com.velrodor.common.download;

/**
 * 功能描述：下载回调接口
 */
public interface DownloadCallback {
    /**
     * 下载完成
     * @param result    下载结果，主要判断下载结果中的{@link DownloadResult#isSuccess()}是否为true。为true表示下载成功，则结果{@link DownloadResult#getFile()}返回的是下载好的文件，否则为下载失败
     */
    void onDownloadResult(DownloadResult result);
}
