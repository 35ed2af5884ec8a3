/*
 * Wraps one SubjectByChg array under tag 1, optional on read and left out on write when it is
 * null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 概念涨跌幅筛选(2)
 */
public final class FilterSubjectByChgRsp extends JceStruct {

    /**
     * One-element array whose SubjectByChg instance only tells the stream the element type; it
     * does not bound the list length.
     */
    static SubjectByChg[] cache_vSubjectByChg;

    static {
        cache_vSubjectByChg = new SubjectByChg[1];
        cache_vSubjectByChg[0] = new SubjectByChg();
    }

    // 筛选后的概念列表
    public SubjectByChg[] vSubjectByChg = null;

    public FilterSubjectByChgRsp() {
    }

    public FilterSubjectByChgRsp(SubjectByChg[] vSubjectByChg) {
        this.vSubjectByChg = vSubjectByChg;
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();

        vSubjectByChg = (SubjectByChg[]) _is.read(cache_vSubjectByChg, 1, false);

        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (vSubjectByChg != null) {
            _os.write(vSubjectByChg, 1);
        }

        _os.endWrite();
    }
}
