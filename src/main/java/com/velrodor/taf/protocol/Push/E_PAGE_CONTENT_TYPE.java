package com.velrodor.taf.protocol.Push;

import java.io.Serializable;

/**
 * 页面内容的类型
 */
public final class E_PAGE_CONTENT_TYPE implements Serializable {
    /**
     * URI参数
     */
    public static final int _EPCT_URI = 1;

    /**
     * KV格式
     */
    public static final int _EPCT_KV = 2;
}
