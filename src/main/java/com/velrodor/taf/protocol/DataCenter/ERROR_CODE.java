package com.velrodor.taf.protocol.DataCenter;

import java.io.Serializable;

/**
 * 主题错误代码
 */
public final class ERROR_CODE implements Serializable
{
    /**
     失败
     */
    public static final int _E_THEME_ERROR = -1;

    /**
     成功
     */
    public static final int _E_THEME_OK = 0;

    /**
     主题参数错误
     */
    public static final int _E_THEME_PARAM_ERROR = -101;

    /**
     没有该主题
     */
    public static final int _E_THEME_THEME_NULL = -102;

}
