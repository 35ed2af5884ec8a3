/*
 * Response carrying an int result code, a message and an array of PartnerRelaComp records under
 * tags 0, 1 and 2. writeTo emits the code on every call, and the message and the array only when
 * they are non-null. readFrom reads all three tags with false and casts the array result.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class PartnerRelaCompRsp extends JceStruct {
    /**
     * Set by the static block to a one-element array holding a default PartnerRelaComp, and passed
     * to read as the template that gives the element type for tag 2.
     */
    static PartnerRelaComp[] cache_partnerRelaCompList;
    public int iRet = 0;
    public String sMsg = "";
    public PartnerRelaComp[] partnerRelaCompList = null;

    public PartnerRelaCompRsp() {
    }

    public PartnerRelaCompRsp(int iRet, String sMsg, PartnerRelaComp[] partnerRelaCompList) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.partnerRelaCompList = partnerRelaCompList;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void writeTo(JceOutputStream jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.iRet, 0);
        if (this.sMsg != null) {
            jceBuffer.write(this.sMsg, 1);
        }
        if (this.partnerRelaCompList != null) {
            jceBuffer.write(this.partnerRelaCompList, 2);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iRet = jceInputStream.read(this.iRet, 0, false);
        this.sMsg = jceInputStream.readString(1, false);
        this.partnerRelaCompList = (PartnerRelaComp[]) jceInputStream.read(cache_partnerRelaCompList, 2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    static {
        PartnerRelaComp[] partnerRelaCompArr = {new PartnerRelaComp()};
        cache_partnerRelaCompList = partnerRelaCompArr;
    }
}
