/*
 * Integer codes for stock tag types.
 */
package com.velrodor.taf.protocol.DataCenter;

import java.io.Serializable;

/**
 * TAG类型枚举
 */
public final class STK_TAG implements Serializable {
    public static final int _E_3DAYS_LIMIT_UP = 2; // 连续三天涨停的股票
    public static final int _E_5DAYS_CAPITAL_INFLOWS = 1; // 连续5日大资金流入
    public static final int _E_FACE_LEADING = 3;
    public static final int _E_MARKET_LEADING = 4; // 市场领涨板块
}
