/*
 * Carries a result code, a message and an array of IconInfo entries in the tagged JCE form under
 * tags 0, 1 and 2. All three tags are optional when read. The array starts as null and is left out
 * of the output until it is set.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class IconInfoRsp extends JceStruct {
    public int iRet = 0;
    public String sMsg = "";
    public IconInfo[] vIconList = null;

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.iRet, 0);
        if (this.sMsg != null) {
            jceBuffer.write(this.sMsg, 1);
        }
        if (this.vIconList != null) {
            jceBuffer.write(this.vIconList, 2);
        }
        jceBuffer.endStruct();
    }

    /**
     * A one-element array holding a default IconInfo, built once at class load and shared by every
     * instance as the sample passed to read.
     */
    static IconInfo[] cache_vIconList;

    static {
        cache_vIconList = new IconInfo[1];
        cache_vIconList[0] = new IconInfo();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startStruct();
        this.iRet = jceInputStream.read(this.iRet, 0, false);
        this.sMsg = jceInputStream.readString(1, false);
        // The array read under tag 2 is returned as a general object and cast back to IconInfo[].
        this.vIconList = (IconInfo[]) jceInputStream.read(cache_vIconList, 2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public IconInfoRsp() {
    }

    public IconInfoRsp(int iRet, String sMsg, IconInfo[] vIconList) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vIconList = vIconList;
    }
}
