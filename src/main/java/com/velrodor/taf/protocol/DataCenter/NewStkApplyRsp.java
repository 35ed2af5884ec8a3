/*
 * Returns one page of NewStkApply entries together with a result code, an end flag and an error
 * text, under tags 0 to 3. The array and the text are left out of the output when null, while iRet
 * and bIsEnd are written on every call.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

//新股发行板块接口
public final class NewStkApplyRsp extends JceStruct {
    public int iRet = 0;
    public NewStkApply[] vNewStkApply = null;
    /**
     * Starts as true, so a response built with the no-argument constructor sends true under tag 2
     * unless the sender sets it to false.
     */
    public boolean bIsEnd = true;
    public String sErrorMsg = "";

    public NewStkApplyRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.beginRead();
        this.iRet = jceinputstream.read(this.iRet, 0, false);
        this.vNewStkApply = (NewStkApply[]) jceinputstream.read(cacheVNewStkApply, 1, false);
        this.bIsEnd = jceinputstream.read(this.bIsEnd, 2, false);
        this.sErrorMsg = jceinputstream.readString(3, false);
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(_jce_double_precision_);

        buffer.write(this.iRet, 0);

        if (null != this.vNewStkApply) {
            buffer.write(this.vNewStkApply, 1);
        }

        buffer.write(this.bIsEnd, 2);

        if (null != this.sErrorMsg) {
            buffer.write(this.sErrorMsg, 3);
        }

        buffer.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public NewStkApplyRsp(int iRet, NewStkApply[] vNewStkApply, boolean bIsEnd, String sErrorMsg) {
        this.iRet = iRet;
        this.vNewStkApply = vNewStkApply;
        this.bIsEnd = bIsEnd;
        this.sErrorMsg = sErrorMsg;
    }

    /**
     * A one-element sample array holding a default entry. readFrom passes it to the tag 1 read so
     * that the array is decoded with NewStkApply as its element type.
     */
    static NewStkApply[] cacheVNewStkApply = new NewStkApply[1];

    static {
        cacheVNewStkApply[0] = new NewStkApply();
    }
}
