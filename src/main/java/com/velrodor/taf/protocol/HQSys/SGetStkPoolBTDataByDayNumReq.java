/*
 * Request bundling client info at tag 0, an integer type at tag 1, a formula id at tag 2 and an
 * int array of day counts at tag 3, for JCE encoding. readFrom and writeTo visit the tags in the
 * same ascending order. The static cache_ fields are shared templates that give the reader the
 * struct and array types.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 按照不同的统计跨度和股票池获取股票池板块指标统计信息请求
 */
public final class SGetStkPoolBTDataByDayNumReq extends JceStruct {
    static ClientInfo cache_stClientInfo;
    static int cache_eType;
    static int[] cache_vDayNum;

    /**
     * 门户ID等基本信息
     */
    public ClientInfo stClientInfo = null;

    /**
     * Sent at tag 1, and the only field in this request decoded with the required flag set.
     */
    public int eType = 0;

    /**
     * 公式
     */
    public int iFormulaId = 0;

    /**
     * 回测天数
     */
    public int[] vDayNum = null;

    static {
        cache_stClientInfo = new ClientInfo();
        cache_eType = 0;
        cache_vDayNum = new int[1];
        cache_vDayNum[0] = 0;
    }

    public SGetStkPoolBTDataByDayNumReq() {

    }

    public SGetStkPoolBTDataByDayNumReq(ClientInfo stClientInfo, int eType, int iFormulaId, int[] vDayNum) {
        this.stClientInfo = stClientInfo;
        this.eType = eType;
        this.iFormulaId = iFormulaId;
        this.vDayNum = vDayNum;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        // cache_stClientInfo is the template that tells readStruct which class to build; it is not
        // required, so a request without tag 0 still decodes.
        stClientInfo = (ClientInfo) _is.readStruct(cache_stClientInfo, 0, false);

        // Passing true marks tag 1 as required; the current eType is given as the fallback value,
        // as with iFormulaId below.
        eType = _is.readInt(eType, 1, true);

        iFormulaId = _is.readInt(iFormulaId, 2, false);

        // The one-element cache_vDayNum array serves as the type template for readIntArray.
        vDayNum = _is.readIntArray(cache_vDayNum, 3, false);

        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        // The precision recorded by readFrom is pushed back to the buffer before any field is
        // written, so a read-then-write round trip keeps it.
        _os.setDoublePrecision(_jce_double_precision_);

        if (null != stClientInfo) {
            _os.writeStruct(stClientInfo, 0);
        }

        // eType and iFormulaId are primitives and are always written, even when 0; only the
        // nullable struct and array can be left out.
        _os.writeInt(eType, 1);

        _os.writeInt(iFormulaId, 2);

        if (null != vDayNum) {
            _os.writeIntArray(vDayNum, 3);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

}
