/*
 * Int result codes kept as static constants: 0 means success, small positive values mark specific
 * failures, and 99 covers anything else.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import java.io.Serializable;

// IBS响应错误码
public final class E_IBS_RES_CODE implements Serializable
{
    // 成功
    public static final int _EIC_OK = 0;

    public static final int _EIC_NOTABLE = 1;

    // 新闻转存信息出错
    public static final int _EIC_ADD_TO_NEWS_ERROR = 2;

    // 其他错误
    public static final int _EIC_OTHER_ERROR = 99;
}
