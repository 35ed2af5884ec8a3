package com.velrodor.taf.protocol.DataCenter;

import java.io.Serializable;

/**
 * 市场类型
 */
public final class E_MktType implements Serializable
{
    /**
     港股通（沪）
     */
    public static final int _ggth = 2;

    /**
     港股通（深）
     */
    public static final int _ggts = 4;

    /**
     沪股通
     */
    public static final int _hgt = 1;

    /**
     深股通
     */
    public static final int _sgt = 3;

}
