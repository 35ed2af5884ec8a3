/*
 * Describes a request for indicator data over a positional window of one security: a start number,
 * a count, an adjustment flag (shtTQ), a period and a formula id. Tags 1 to 5 are required on
 * read. Tags 0 and 6 to 8 are optional. writeTo always emits tags 1 to 8 and omits tag 0 only when
 * the client info is null. The field order in readFrom and writeTo must stay aligned with the tag
 * numbers on both ends.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceStruct;

public final class SGetIndexByIntervalReq extends JceStruct {

    static ClientInfo cache_stClientInfo = new ClientInfo();

    /** 客户端额外信息 **/
    public ClientInfo stClientInfo = null;

    static int cache_eType = 0;

    /** 查询类型 **/
    public int eType = 0;

    /** 市场 **/
    public short shtMarket = 0;

    /** 股票、指数代码 **/
    public String sCode = "";

    /** 获取数据的起始位置 **/
    public long uiStartNum = 0;

    /** 获取数据的数目 **/
    public int ushtNum = 0;

    /** 复权标记(默认为1) **/
    public short shtTQ = 1;

    static int cache_ePeriod = 0;

    /** 数据周期 **/
    public int ePeriod = 0;

    /** 计算的公式id **/
    public int iFormulaId = 0;

    public SGetIndexByIntervalReq() {

    }

    @Override
    public void display(StringBuilder builder, int level) {

    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream _is) {
        _is.startRead();

        this.stClientInfo = (ClientInfo) _is.read(cache_stClientInfo, 0, false);
        this.eType = _is.read(eType, 1, true);
        this.shtMarket = _is.read(shtMarket, 2, true);
        this.sCode = _is.readString(3, true);
        // uiStartNum is a long on the wire. ushtNum at tag 5 is an int, though its name suggests a
        // short.
        this.uiStartNum = _is.read(uiStartNum, 4, true);
        this.ushtNum = _is.read(ushtNum, 5, true);
        // If tag 6 is absent, shtTQ keeps its initializer of 1, not 0, so an old sender gets the
        // default adjustment.
        this.shtTQ = _is.read(shtTQ, 6, false);
        this.ePeriod = _is.read(ePeriod, 7, false);
        this.iFormulaId = _is.read(iFormulaId, 8, false);

        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer _os) {

        _os.setDoublePrecision(_jce_double_precision_);

        if (null != this.stClientInfo) {
            _os.write(stClientInfo, 0);
        }

        _os.write(eType, 1);

        _os.write(shtMarket, 2);

        _os.write(sCode, 3);

        _os.write(uiStartNum, 4);

        _os.write(ushtNum, 5);

        // shtTQ is always written, so the receiver sees 1 explicitly unless the caller changed it.
        _os.write(shtTQ, 6);

        _os.write(ePeriod, 7);

        _os.write(iFormulaId, 8);

        _os.endWrite();
    }
    /**
     * Every argument is stored as given. The no-argument constructor leaves shtTQ at 1, but this
     * one takes whatever is passed, including 0.
     */
    public SGetIndexByIntervalReq(ClientInfo stClientInfo, int eType, short shtMarket, String sCode, long uiStartNum, int ushtNum, short shtTQ, int ePeriod, int iFormulaId) {

        this.stClientInfo = stClientInfo;
        this.eType = eType;
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.uiStartNum = uiStartNum;
        this.ushtNum = ushtNum;
        this.shtTQ = shtTQ;
        this.ePeriod = ePeriod;
        this.iFormulaId = iFormulaId;

    }

}
