package com.velrodor.taf.protocol.NewsRecom;

import java.io.Serializable;

/**
 * 定义标签类型
 **/
public final class DefineTagType implements Serializable {
    // 新闻类型(头)
    public static final int _NEWSTYPE = -1;
}
