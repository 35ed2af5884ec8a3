/*
 * Holds a download outcome: a state code, where only 0 counts as success, and the file it refers
 * to.
 */
package com.velrodor.common.download;

import java.io.File;

/**
 * 功能描述：下载结果类
 */
public class DownloadResult {
    /**
     * Defaults to 0, so a result reads as successful until another state is set.
     */
    private int state = 0;          // 下载结果
    private File file;             // 下载文件

    public void setState(int state) {
        this.state = state;
    }

    /**
     * @return 如果返回true表示下载结果正确，false表示下载错误
     */
    public boolean isSuccess() {
        return this.state == 0;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setMessage(String url) {

    }
}
