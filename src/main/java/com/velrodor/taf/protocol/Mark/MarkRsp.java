/*
 * Response struct with a result code, a message and an optional MarkInfo array, read and written
 * as JCE tags 0 to 2.
 */
package com.velrodor.taf.protocol.Mark;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class MarkRsp extends JceStruct {
    public int iRet = 0;
    public String sMsg = "";
    public MarkInfo[] sMarkList = null;
    /**
     * One-element array shared by all instances; readFrom passes it to ois.read for tag 2 and
     * casts the result to MarkInfo[].
     */
    static MarkInfo[] cache_sMarkList = new MarkInfo[1];

    static {
        cache_sMarkList[0] = new MarkInfo();
    }

    public MarkRsp() {}

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.iRet = ois.read(this.iRet, 0, true);
        this.sMsg = ois.readString(1, true);
        MarkInfo[] arr = cache_sMarkList;
        this.sMarkList = (MarkInfo[]) ois.read(arr, 2, false);

        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(this.iRet, 0);
        os.write(this.sMsg, 1);
        // sMarkList starts null, so tag 2 is omitted unless an array was set or read.
        if(this.sMarkList != null) {
            os.write(this.sMarkList, 2);
        }

        os.endWrite();
    }

    public MarkRsp(int iRet, String sMsg, MarkInfo[] sMarkList) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.sMarkList = sMarkList;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
