/*
 * Holds one download's URL, target path, total size and bytes written so far. DownLoader stores it
 * under its URL, and DownLoadOberSerable updates it after each chunk, so a later run can resume.
 */
package com.fennovik.common.download;

public class DownLoadEntity {
    //下载地址
    public String url;
    //保存路径
    public String savePath;
    //文件总大小
    public long contentLength;
    //已下载大小
    public long downloadLength;

    /**
     * Set by DownLoadOberSerable when the server file no longer matches the local one; DownLoader
     * then clears it, zeroes both lengths and restarts.
     */
    public boolean reload = false;

    /**
     * Leaves both lengths at 0, which DownLoader reads as a fresh download with no Range header.
     */
    public DownLoadEntity(String url, String savePath){
        this.url = url;
        this.savePath = savePath;
    }

    public DownLoadEntity(String url, String savePath, long contentLength, long downloadLength) {
        this.url = url;
        this.savePath = savePath;
        this.contentLength = contentLength;
        this.downloadLength = downloadLength;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    public void setDownloadLength(long downloadLength) {
        this.downloadLength = downloadLength;
    }
}
