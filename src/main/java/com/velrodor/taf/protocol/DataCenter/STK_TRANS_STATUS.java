/*
 * Integer code for a stock's suspension status.
 */
package com.velrodor.taf.protocol.DataCenter;

import java.io.Serializable;

/**
 * 停牌复牌信息
 */
public final class STK_TRANS_STATUS implements Serializable {
    public static final int _E_STK_STOPPED = 1; // 停牌
}
