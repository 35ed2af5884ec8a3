package com.velrodor.taf.protocol.News;

import java.io.Serializable;

/**
 * 栏目分类
 */
public final class E_Column_Type implements Serializable {

    /**
     * 公告分类
     */
    public static final int _ECT_Notice_Type = 0;
    /**
     * 长公告
     */
    public static final int _ECT_Notice_Long = 1;
    /**
     * 短公告
     */
    public static final int _ECT_Notice_Short = 2;
    /**
     * 全部公告
     */
    public static final int _ECT_Notice_All = 3;
}
