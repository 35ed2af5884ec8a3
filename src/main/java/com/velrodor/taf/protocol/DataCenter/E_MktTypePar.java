package com.velrodor.taf.protocol.DataCenter;

import java.io.Serializable;

/**
 * 市场细分
 */
public final class E_MktTypePar implements Serializable
{
    /**
     银行间
     */
    public static final int _MTP_BANK = 3;

    /**
     德国
     */
    public static final int _MTP_GERMAN = 30;

    /**
     香港
     */
    public static final int _MTP_HK = 7;

    /**
     美国ICE
     */
    public static final int _MTP_INTER_USA_ICE = 50;

    /**
     伦敦
     */
    public static final int _MTP_LONDON = 11;

    /**
     纳斯达克
     */
    public static final int _MTP_NASDAQ = 9;

    /**
     纽约
     */
    public static final int _MTP_NEWYORK = 10;

    /**
     国际市场美
     */
    public static final int _MTP_NEWYORK_NYMEX = 49;

    /**
     柜台
     */
    public static final int _MTP_OTC = 4;

    /**
     PARIS
     */
    public static final int _MTP_PARIS = 28;

    /**
     沪
     */
    public static final int _MTP_SH = 2;

    /**
     中小企业板
     */
    public static final int _MTP_SME = 176;

    /**
     深
     */
    public static final int _MTP_SZ = 1;

    /**
     TOKYO
     */
    public static final int _MTP_TOKYO = 58;

    /**
     美国市场
     */
    public static final int _MTP_USA = 15;

}
