/*
 * Holds a result code, a message and two counts, and converts them to and from the tagged binary
 * form of the JceStruct base class. readFrom and writeTo use the same tags, 0 to 3, so an object
 * written by one side and read by the other gets the same fields back.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewSgRsp extends JceStruct {
    public int iRet = 0;
    public String sMsg = "";

    /**
     * 申购的新股数
     */
    public int iNewStock = 0;

    /**
     * 申购的新债数
     */
    public int iNewBond = 0;

    public NewSgRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.beginRead();
        this.iRet = jceinputstream.read(this.iRet, 0, false);
        this.sMsg = jceinputstream.readString(1, false);
        this.iNewStock = jceinputstream.read(this.iNewStock, 2, false);
        this.iNewBond = jceinputstream.read(this.iNewBond, 3, false);

        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(_jce_double_precision_);

        // The three ints are written on every call, but sMsg is skipped when null. For example,
        // with sMsg null the output holds only tags 0, 2 and 3.
        buffer.write(this.iRet, 0);

        if (null != this.sMsg) {
            buffer.write(this.sMsg, 1);
        }

        buffer.write(this.iNewStock, 2);

        buffer.write(this.iNewBond, 3);

        buffer.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public NewSgRsp(int iRet, String sMsg, int iNewStock, int iNewBond) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.iNewStock = iNewStock;
        this.iNewBond = iNewBond;
    }
}
