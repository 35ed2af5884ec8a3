/*
 * Returns an array of Event records with a return code and an error message, using tag 0 for iRet,
 * tag 1 for the array and tag 2 for the message in both writeTo and readFrom.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkMajorEventInfoRsp extends JceStruct {
    public int iRet = 0;
    /**
     * When this is null, writeTo skips tag 1, so a response with no events carries only the code
     * and, if set, the message.
     */
    public com.velrodor.taf.protocol.DataCenter.Event[] vEvent = null;
    public String sErrorMsg = "";

    public StkMajorEventInfoRsp() {
    }

    public StkMajorEventInfoRsp(int iRet, com.velrodor.taf.protocol.DataCenter.Event[] vEvent, String sErrorMsg) {
        this.iRet = iRet;
        this.vEvent = vEvent;
        this.sErrorMsg = sErrorMsg;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(iRet, 0);
        if (null != vEvent) {
            os.write(vEvent, 1);
        }
        if (null != sErrorMsg) {
            os.write(sErrorMsg, 2);
        }
        os.endWrite();
    }

    /**
     * Static one-element Event array shared by all instances and passed to is.read for tag 1.
     */
    static com.velrodor.taf.protocol.DataCenter.Event[] cache_vEvent = new com.velrodor.taf.protocol.DataCenter.Event[]{new com.velrodor.taf.protocol.DataCenter.Event()};

    @Override
    public void readFrom(JceInputStream is) {
        is.beginRead();
        this.iRet = is.read(this.iRet, 0, false);
        this.vEvent = (com.velrodor.taf.protocol.DataCenter.Event[]) is.read(cache_vEvent, 1, false);
        this.sErrorMsg = is.readString(2, false);
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
