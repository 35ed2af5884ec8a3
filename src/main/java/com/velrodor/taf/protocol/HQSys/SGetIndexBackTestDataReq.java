/*
 * Holds a back-test data request for one security code in one market, with a formula id, and
 * converts it to and from the tagged JCE binary form. readFrom and writeTo use the same tags, 0 to
 * 4, so a written object reads back into equal fields. Tags 1 to 3 are required on read. Client
 * info at tag 0 and the formula id at tag 4 may be absent.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceStruct;

public final class SGetIndexBackTestDataReq extends JceStruct {

    /**
     * Sample ClientInfo passed to read so the stream knows which struct type to build for tag 0.
     * It is static, so every request shares it.
     */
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

    /** 公式ID **/
    public int iFormulaId = 0;

    public SGetIndexBackTestDataReq() {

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
        // Optional tag: the current value is passed as the fallback, so a missing tag 4 leaves
        // iFormulaId at 0 on a fresh object.
        this.iFormulaId = _is.read(iFormulaId, 4, false);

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

        _os.write(iFormulaId, 4);

        _os.endWrite();
    }
    public SGetIndexBackTestDataReq(ClientInfo stClientInfo, int eType, short shtMarket, String sCode, int iFormulaId) {

        this.stClientInfo = stClientInfo;
        this.eType = eType;
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.iFormulaId = iFormulaId;

    }
}
