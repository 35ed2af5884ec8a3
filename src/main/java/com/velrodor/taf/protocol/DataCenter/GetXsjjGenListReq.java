/*
 * Request for a list by stock and date range: the business id, a StkCodeInfo and the start and end
 * date strings go under tags 0 to 3. Every field is an object, so each write is guarded and a null
 * field simply drops its tag; the dates are plain strings, and their format is not checked here.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 获取限售股解禁列表
 */
public final class GetXsjjGenListReq extends JceStruct {
    /**
     * Shared StkCodeInfo passed to read for tag 1; its type decides what is decoded, and the cast
     * in readFrom must match it.
     */
    static StkCodeInfo defaultStStkCodeInfo = new StkCodeInfo();

    /**
     * 业务标识
     */
    public String sBusId = "";
    /**
     * 股票信息
     */
    public StkCodeInfo stStkCodeInfo = null;
    /**
     * 开始日期
     */
    public String sStartDate = "";
    /**
     * 结束日期
     */
    public String sEndDate = "";

    public GetXsjjGenListReq() {
    }

    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.sBusId = _is.readString(0, false);
        this.stStkCodeInfo = ((StkCodeInfo) _is.read(defaultStStkCodeInfo, 1, false));
        this.sStartDate = _is.readString(2, false);
        this.sEndDate = _is.readString(3, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Tags are written in the same order readFrom reads them, 0 to 3.
     */
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != this.sBusId) {
            _os.write(this.sBusId, 0);
        }
        if (null != this.stStkCodeInfo) {
            _os.write(this.stStkCodeInfo, 1);
        }
        if (null != this.sStartDate) {
            _os.write(this.sStartDate, 2);
        }
        if (null != this.sEndDate) {
            _os.write(this.sEndDate, 3);
        }
        _os.end();
    }

    public GetXsjjGenListReq(String sBusId, StkCodeInfo stStkCodeInfo, String sStartDate, String sEndDate) {
        this.sBusId = sBusId;
        this.stStkCodeInfo = stStkCodeInfo;
        this.sStartDate = sStartDate;
        this.sEndDate = sEndDate;
    }
}
