package com.velrodor.taf.protocol.Push;

import java.io.Serializable;

/**
 * 消息动作
 */
public final class E_NOTIFY_MSG_ACTION implements Serializable {
    /**
     * 空：不做处理
     */
    public static final int _ENMA_NULL = 0;

    /**
     * 打开应用
     */
    public static final int _ENMA_OPEN_APP = 1;

    /**
     * 打开指定页面
     */
    public static final int _ENMA_OPEN_APP_PAGE = 2;

    /**
     * 打开指定url链接
     */
    public static final int _ENMA_OPEN_URL = 3;

    /**
     * 下载url地址指定的文件
     */
    public static final int _ENMA_DOWNLOAD_URL = 4;
}
