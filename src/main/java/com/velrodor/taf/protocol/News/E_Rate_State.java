/*
 * Six consecutive int codes, 0 to 5, kept as constants on a final class; it declares no
 * constructor, so Java supplies a public no-argument one.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

/**
 * 此枚举主要用于机构评级变动中
 */
public final class E_Rate_State implements Serializable {
    public static final int _ERS_ALL = 0;
    public static final int _ERS_INCREASE = 1;
    public static final int _ERS_KEEP = 2;
    public static final int _ERS_DOWN = 3;
    public static final int _ERS_UNKNOW = 4;
    public static final int _ERS_MAIDEN = 5;
}
