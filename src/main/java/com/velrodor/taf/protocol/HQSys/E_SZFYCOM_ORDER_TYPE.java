/*
 * Nine field codes, 0 to 8 with no gaps: the three commented fields, then the BUY fields and the
 * SELL fields.
 */
package com.velrodor.taf.protocol.HQSys;

public final class E_SZFYCOM_ORDER_TYPE implements java.io.Serializable {
    //证券代码
    public static final int _E_SZFYCOM_CODE = 0;

    //现价
    public static final int _E_SZFYCOM_PRICE = 1;

    //涨跌幅度
    public static final int _E_SZFYCOM_CHG = 2;

    public static final int _E_SZFYCOM_BUY_COUNT = 3;

    public static final int _E_SZFYCOM_BUY_VOL = 4;

    public static final int _E_SZFYCOM_BUY_AMT = 5;

    /**
     * The SELL fields repeat the BUY order COUNT, VOL, AMT three codes higher, e.g.
     * _E_SZFYCOM_SELL_VOL 7 is _E_SZFYCOM_BUY_VOL 4 plus 3.
     */
    public static final int _E_SZFYCOM_SELL_COUNT = 6;

    public static final int _E_SZFYCOM_SELL_VOL = 7;

    public static final int _E_SZFYCOM_SELL_AMT = 8;
};
