/*
 * One company name at tag 0 and a string array at tag 1, written and read as a tagged struct; a
 * null name or a null array is left out on write.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class PartnerRelaComp extends JceStruct {
    /**
     * Filled once by the static block with a one-element array holding an empty string; readFrom
     * passes it to read as the element-type template for tag 1.
     */
    static String[] cache_partnerRelaStockList;
    public String sPartnerRelaCompName = "";
    public String[] partnerRelaStockList = null;

    public PartnerRelaComp() {
    }

    public PartnerRelaComp(String sPartnerRelaCompName, String[] partnerRelaStockList) {
        this.sPartnerRelaCompName = sPartnerRelaCompName;
        this.partnerRelaStockList = partnerRelaStockList;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void writeTo(JceOutputStream jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.sPartnerRelaCompName != null) {
            jceBuffer.write(this.sPartnerRelaCompName, 0);
        }
        if (this.partnerRelaStockList != null) {
            jceBuffer.write(this.partnerRelaStockList, 1);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sPartnerRelaCompName = jceInputStream.readString(0, false);
        // The array read for tag 1 replaces partnerRelaStockList, and the cached template serves
        // only as the argument to read.
        this.partnerRelaStockList = jceInputStream.read(cache_partnerRelaStockList, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    static {
        String[] strArr = new String[1];
        strArr[0] = "";
        cache_partnerRelaStockList = strArr;
    }
}
