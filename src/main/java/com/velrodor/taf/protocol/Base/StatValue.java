/*
 * A named statistic value with its count, encoded as JCE tags 0 to 2, all optional on read. The
 * two ints are always written; the name is written only when non-null.
 */
package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 属性结构
 *
 */
public final class StatValue extends JceStruct {
    /**
     * 数值
     */
    public int iValue = 0;
    /**
     * 统计次数
     */
    public int iCount = 0;
    /**
     * 字段名称
     */
    public String sName = "";

    public StatValue() {
    }

    /**
     * Argument order is value, count, name, the same as the tag order 0, 1, 2.
     */
    public StatValue(int iValue, int iCount, String sName) {
        this.iValue = iValue;
        this.iCount = iCount;
        this.sName = sName;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream _is) {
        _is.beginRead();
        iValue = _is.read(iValue, 0, false);
        iCount = _is.read(iCount, 1, false);
        sName = _is.readString(2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iValue, 0);
        _os.write(iCount, 1);
        if (null != sName) {
            _os.write(sName, 2);
        }
        _os.endWrite();
    }
}
