/*
 * Request for the top ten theme details, naming the business id, the sort field and the sort
 * direction under tags 0, 1 and 2. The two sort ints are always written, so 0 is sent rather than
 * left out; only a null sBusId drops its tag.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * top10题材详情列表
 */
public final class GetTop10ThemeListReq extends JceStruct {
    static int defaultIOrderField = 0;
    static int defaultIOrder = 0;

    /**
     * 业务标识
     */
    public String sBusId = "";
    /**
     * 排序字段
     */
    public int iOrderField = 0;
    /**
     * 排序方式
     */
    public int iOrder = 0;

    public GetTop10ThemeListReq() {
    }

    /**
     * The int reads receive the current values, so a missing tag 1 or 2 leaves iOrderField or
     * iOrder unchanged; the tags line up one to one with those in writeTo.
     */
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.sBusId = _is.readString(0, false);
        this.iOrderField = _is.read(this.iOrderField, 1, false);
        this.iOrder = _is.read(this.iOrder, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    public void display(StringBuilder _os, int _level) {
    }

    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != this.sBusId) {
            _os.write(this.sBusId, 0);
        }
        _os.write(this.iOrderField, 1);
        _os.write(this.iOrder, 2);
        _os.end();
    }

    public GetTop10ThemeListReq(String sBusId, int iOrderField, int iOrder) {
        this.sBusId = sBusId;
        this.iOrderField = iOrderField;
        this.iOrder = iOrder;
    }
}
