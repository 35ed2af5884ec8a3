/*
 * One statistic event: a required type code at tag 0 and an optional StatValue array at tag 1,
 * read and written in JCE form.
 */
package com.velrodor.taf.protocol.Base;

import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 属性上报结构
 *
 */
public final class StatEvent extends JceStruct {
    public int eType = 0;
    static int cache_eType;
    public StatValue[] vtValues = null;
    /**
     * One-element template giving read the element type for tag 1.
     */
    static StatValue[] cache_vtValues = new StatValue[1];

    static {
        cache_vtValues[0] = new StatValue();
    }

    public StatEvent() {
    }

    public StatEvent(int eType, StatValue[] vtValues) {
        this.eType = eType;
        this.vtValues = vtValues;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(com.velrodor.taf.wup.jce.JceInputStream _is) {
        _is.beginRead();
        eType = _is.read(eType, 0, true);
        vtValues = (StatValue[]) (_is.read(cache_vtValues, 1, false));
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(com.velrodor.taf.wup.jce.JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(eType, 0);
        // A null array is omitted, which readFrom accepts because tag 1 is optional.
        if (null != vtValues) {
            _os.write(vtValues, 1);
        }
        _os.endWrite();
    }
}
