/*
 * Assigns each first-level module an int code, from 0 for unknown up to 9, with no gaps or
 * repeats. As static final ints these are compile-time constants, so code that uses them holds its
 * own copies and must be recompiled if a value changes.
 */
package com.velrodor.taf.protocol.SA;

import java.io.Serializable;

/**
 *
 * 一级模块
 */
public final class E_MODULE implements Serializable {

    /**
     * 未知
     */
    public static final int _EM_UNKNOW = 0;

    public static final int _EM_CLAIM = 1;

    public static final int _EM_INDEX = 2;

    /**
     * 资金流向
     */
    public static final int _EM_MONEY = 3;

    /**
     * 报告评级
     */
    public static final int _EM_REPORT = 4;

    /**
     * 操作指南
     */
    public static final int _EM_OPER = 5;

    /**
     * 交易指标
     */
    public static final int _EM_TRADE = 6;

    /**
     * 主题板块
     */
    public static final int _EM_THEMATIC = 7;

    /**
     * 股价预测
     */
    public static final int _EM_PREDICTION = 8;

    /**
     * K线形态
     */
    public static final int _EM_K_LINE = 9;

}
