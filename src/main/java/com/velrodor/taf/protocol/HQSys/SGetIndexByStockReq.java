/*
 * Describes a request for indicator data for one security over a date range, with an adjustment
 * flag, a period and a formula id. readFrom requires tags 1 to 5 (type, market, code, start and
 * end date) and treats tags 0 and 6 to 8 as optional. writeTo emits every tag except a null client
 * info. It mirrors SGetIndexByIntervalReq, but uses dates at tags 4 and 5 where that class uses a
 * position and a count.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceStruct;

public final class SGetIndexByStockReq extends JceStruct {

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

    /** 开始时间 **/
    public long uiStartDate = 0;

    /** 结束时间 **/
    public long uiEndDate = 0;

    /** 复权标记(默认为1) **/
    public short shtTQ = 1;

    static int cache_ePeriod = 0;

    /** 周期 **/
    public int ePeriod = 0;

    /** 计算的公式id **/
    public int iFormulaId = 0;

    public SGetIndexByStockReq() {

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
        // Both dates are longs and required. A stream missing either one cannot fill this struct.
        this.uiStartDate = _is.read(uiStartDate, 4, true);
        this.uiEndDate = _is.read(uiEndDate, 5, true);
        // A missing tag 6 leaves shtTQ at its initializer of 1.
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

        _os.write(uiStartDate, 4);

        _os.write(uiEndDate, 5);

        _os.write(shtTQ, 6);

        _os.write(ePeriod, 7);

        _os.write(iFormulaId, 8);

        _os.endWrite();
    }
    /**
     * Stores the arguments unchanged, so shtTQ is whatever the caller passes, not the default 1.
     */
    public SGetIndexByStockReq(ClientInfo stClientInfo, int eType, short shtMarket, String sCode, long uiStartDate, long uiEndDate, short shtTQ, int ePeriod, int iFormulaId) {

          this.stClientInfo = stClientInfo;
          this.eType = eType;
          this.shtMarket = shtMarket;
          this.sCode = sCode;
          this.uiStartDate = uiStartDate;
          this.uiEndDate = uiEndDate;
          this.shtTQ = shtTQ;
          this.ePeriod = ePeriod;
          this.iFormulaId = iFormulaId;

      }
}
