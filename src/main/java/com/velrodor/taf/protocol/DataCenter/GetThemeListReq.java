/*
 * Request for a paged, ordered theme list, carried as a tagged struct: writeTo emits the eight
 * fields under tags 0 to 7, and readFrom decodes the same tags back into the fields. Tags, not
 * field order, link the two methods, so each field's tag must match in both methods and with the
 * peer that reads it. Null String or NeedStock fields are skipped on write, while every int is
 * always written, even at 0.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 题材详情列表
 */
public final class GetThemeListReq extends JceStruct {
    /**
     * Passed to read for tag 7 and cast to NeedStock, so it fixes the type decoded into
     * stNeedStock; being static, it is shared by every instance.
     */
    static NeedStock defaultNeedStock = new NeedStock();
    static int defaultIOrderField = 0;
    static int defaultIOrder = 0;

    /**
     * 业务标识
     */
    public String sBusId = "";
    /**
     * 题材层级
     */
    public int iLevel = 0;
    /**
     * 父题材列表
     */
    public String sParentIds = "";
    /**
     * 偏移量
     */
    public int iOffset = 0;
    /**
     * 题材列表数目
     */
    public int iLimit = 0;
    /**
     * 排序字段
     */
    public int iOrderField = 0;
    /**
     * 排序方式
     */
    public int iOrder = 0;
    /**
     * 需要的股票信息
     */
    public NeedStock stNeedStock = null;

    public GetThemeListReq() {
    }

    /**
     * Each read is optional (false), and the int reads receive the current field value, so an
     * absent tag leaves that int as it was, for example 0 in a fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.sBusId = _is.readString(0, false);
        this.iLevel = _is.read(this.iLevel, 1, false);
        this.sParentIds = _is.readString(2, false);
        this.iOffset = _is.read(this.iOffset, 3, false);
        this.iLimit = _is.read(this.iLimit, 4, false);
        this.iOrderField = _is.read(this.iOrderField, 5, false);
        this.iOrder = _is.read(this.iOrder, 6, false);
        this.stNeedStock = ((NeedStock) _is.read(defaultNeedStock, 7, false));
        // Saving the stream's double precision here lets a later writeTo put the same setting on
        // its buffer.
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    public void display(StringBuilder _os, int _level) {
    }

    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != this.sBusId) {
            _os.write(this.sBusId, 0);
        }
        _os.write(this.iLevel, 1);
        if (null != this.sParentIds) {
            _os.write(this.sParentIds, 2);
        }
        _os.write(this.iOffset, 3);
        _os.write(this.iLimit, 4);
        _os.write(this.iOrderField, 5);
        _os.write(this.iOrder, 6);
        if (null != this.stNeedStock) {
            _os.write(this.stNeedStock, 7);
        }
        _os.end();
    }

    public GetThemeListReq(String sBusId, int iLevel, String sParentIds, int iOffset, int iLimit, int iOrderField, int iOrder, NeedStock stNeedStock) {
        this.sBusId = sBusId;
        this.iLevel = iLevel;
        this.sParentIds = sParentIds;
        this.iOffset = iOffset;
        this.iLimit = iLimit;
        this.iOrderField = iOrderField;
        this.iOrder = iOrder;
        this.stNeedStock = stNeedStock;
    }
}
