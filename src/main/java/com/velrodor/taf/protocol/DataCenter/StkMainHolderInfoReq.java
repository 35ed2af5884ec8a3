/*
 * Builds a main holder request from an end-date string and a nested CommStkReq, written as tags 0
 * and 1 and read back from the same tags.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkMainHolderInfoReq extends JceStruct {
    public String sEndDate = "";
    /**
     * Null by default, so a request built with the no-argument constructor omits tag 1 entirely
     * until a CommStkReq is set.
     */
    public com.velrodor.taf.protocol.DataCenter.CommStkReq stCommStkReq = null;

    public StkMainHolderInfoReq() {
    }

    public StkMainHolderInfoReq(String sEndDate, com.velrodor.taf.protocol.DataCenter.CommStkReq stCommStkReq) {
        this.sEndDate = sEndDate;
        this.stCommStkReq = stCommStkReq;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        if (null != sEndDate) {
            os.write(sEndDate, 0);
        }
        if (null != stCommStkReq) {
            os.write(stCommStkReq, 1);
        }
        os.endWrite();
    }

    /**
     * Static CommStkReq shared by all instances and passed to is.read as the template for tag 1.
     */
    static com.velrodor.taf.protocol.DataCenter.CommStkReq cache_stCommStkReq = new com.velrodor.taf.protocol.DataCenter.CommStkReq();

    @Override
    public void readFrom(JceInputStream is) {
        is.beginRead();
        this.sEndDate = is.readString(0, false);
        this.stCommStkReq = (com.velrodor.taf.protocol.DataCenter.CommStkReq) is.read(cache_stCommStkReq, 1, false);
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
