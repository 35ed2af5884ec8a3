/*
 * Response that carries an error code, a list of executives and an error message as tags 0 to 2.
 * readFrom relies on a static one-element Executives array to learn the element type. writeTo
 * writes the int unconditionally and the array and message only when they are non-null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 高管信息应答
 */
public final class StkComExecutivesInfoRsp extends JceStruct {

    /**
     * 返回的错误码
     */
    public int iRet = 0;

    /**
     * 高管列表
     */
    public Executives vExecutives[] = null;

    /**
     * 错误消息
     */
    public String sErrorMsg = "";

    public StkComExecutivesInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        iRet = _is.read(iRet, 0, false);
        // The prototype array's element type decides what each decoded entry becomes, so the cast
        // to Executives[] holds.
        vExecutives = (Executives[]) _is.read(cache_vExecutives, 1, false);
        sErrorMsg = _is.readString(2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iRet, 0);
        // Leaving vExecutives null drops tag 1 from the output, while an empty array is still
        // encoded.
        if (null != vExecutives) {
            _os.write(vExecutives, 1);
        }
        if (null != sErrorMsg) {
            _os.write(sErrorMsg, 2);
        }
        _os.endWrite();
    }

    public StkComExecutivesInfoRsp(int iRet, Executives[] vExecutives, String sErrorMsg) {
        this.iRet = iRet;
        this.vExecutives = vExecutives;
        this.sErrorMsg = sErrorMsg;
    }

    static Executives[] cache_vExecutives;

    static {
        // The prototype is built once in this static block. The reader needs element 0 only for
        // its type.
        cache_vExecutives = new Executives[1];
        cache_vExecutives[0] = new Executives();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }
}
