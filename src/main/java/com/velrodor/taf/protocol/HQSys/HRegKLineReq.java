/*
 * K-line registration request for one code, carried as JCE tags 0 to 4, 6 and 7; tag 5 is never
 * read or written. The code and the line type are read as required, so a buffer lacking tag 1 or
 * tag 2 fails to decode. The other fields are read with their current values passed as defaults.
 * writeTo mirrors readFrom tag for tag and skips only the header when it is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * K线注册请求数据包
 */
public final class HRegKLineReq extends JceStruct {

    static HeaderInfo cache_stHeader = new HeaderInfo();

    static int cache_eLineType = 0;
    static int cache_ePushFlag = 0;
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public int eLineType = 0;

    //数据日期
    public long lDate = 0;
    /**
     * A new request asks for 100 entries unless the caller sets another count. That value is also
     * what readFrom passes as the default for tag 4.
     */
    public int iWantNum = 100;

    public int ePushFlag = 0;
    public boolean bXRXDFlag = false;

    public HRegKLineReq() {

    }

    public HRegKLineReq(HeaderInfo stHeader, String sCode, int eLineType, long lDate, int iWantNum, int ePushFlag, boolean bXRXDFlag) {

        this.stHeader = stHeader;
        this.sCode = sCode;
        this.eLineType = eLineType;
        this.lDate = lDate;
        this.iWantNum = iWantNum;
        this.ePushFlag = ePushFlag;
        this.bXRXDFlag = bXRXDFlag;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        this.sCode = _is.readString(1, true);
        this.eLineType = _is.read(this.eLineType, 2, true);
        this.lDate = _is.read(this.lDate, 3, false);
        this.iWantNum = _is.read(this.iWantNum, 4, false);
        this.ePushFlag = _is.read(this.ePushFlag, 6, false);
        this.bXRXDFlag = _is.read(this.bXRXDFlag, 7, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            _os.write(this.stHeader, 0);
        }
        _os.write(this.sCode, 1);
        _os.write(this.eLineType, 2);
        _os.write(this.lDate, 3);
        _os.write(this.iWantNum, 4);
        _os.write(this.ePushFlag, 6);
        _os.write(this.bXRXDFlag, 7);
        _os.finishWrite();
    }

}
