package com.velrodor.taf.protocol.DataCenter;

import java.io.Serializable;

/**
 * 上市状态
 */
public final class E_ListStatusPar implements Serializable
{
    /**
     发行失败
     */
    public static final int _LSP_ISS_FAIL = 2;

    /**
     已发行未流通
     */
    public static final int _LSP_ISS_NOT_CIRC = 4;

    /**
     已发行未上市
     */
    public static final int _LSP_ISS_NOT_LIST = 3;

    /**
     正常上市
     */
    public static final int _LSP_NORM_LIST = 7;

    /**
     配售期
     */
    public static final int _LSP_PLAC_PERIOD = 1;

    /**
     暂停上市
     */
    public static final int _LSP_SUS_LIST = 5;

    /**
     终止上市
     */
    public static final int _LSP_TERM_LIST = 6;

}
