/*
 * Describes a request for indicator data for one security, starting at a position and capped at a
 * count. Tags 1 to 3 (type, market, code) are required. The start position and count at tags 4 and
 * 5 are optional on read, but writeTo always emits them. Client info at tag 0 is written only when
 * present.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceStruct;

public final class SGetIndexByStartPosReq extends JceStruct {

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

    /** 起始位置 **/
    public int iStartPos = 0;

    /** 请求数量 **/
    public int iNum = 0;

    public SGetIndexByStartPosReq() {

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
        // Both paging fields fall back to their current values. On a fresh object, missing tags 4
        // and 5 mean a start of 0 and a count of 0.
        this.iStartPos = _is.read(iStartPos, 4, false);
        this.iNum = _is.read(iNum, 5, false);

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

        _os.write(iStartPos, 4);

        _os.write(iNum, 5);

        _os.endWrite();
    }
    /**
     * Assigns the fields directly. Fields with no matching argument do not exist here, so this
     * constructor sets the whole state.
     */
    public SGetIndexByStartPosReq(ClientInfo stClientInfo, int eType, short shtMarket, String sCode, int iStartPos, int iNum) {

          this.stClientInfo = stClientInfo;
          this.eType = eType;
          this.shtMarket = shtMarket;
          this.sCode = sCode;
          this.iStartPos = iStartPos;
          this.iNum = iNum;

      }
}
