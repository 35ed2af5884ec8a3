/*
 * Response holding an array of HOptionBaseInfo at tag 0, converted to and from the JCE tagged
 * format; writeTo skips the array when it is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HOptionBaseInfoRsp extends JceStruct {
    /**
     * One-element array built once in the static block and shared; readFrom passes it as the tag 0
     * argument and casts the result to HOptionBaseInfo[].
     */
    static HOptionBaseInfo[] cache_vBaseInfo;
    public HOptionBaseInfo[] vBaseInfo;

    /**
     * Starts null, so a default response writes no tag 0.
     */
    public HOptionBaseInfoRsp() {
        this.vBaseInfo = null;
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.vBaseInfo = (HOptionBaseInfo[]) jceInputStream.read(HOptionBaseInfoRsp.cache_vBaseInfo, 0, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.startWrite(this._jce_double_precision_);
        if (this.vBaseInfo != null) {
            jceBuffer.write(this.vBaseInfo, 0);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
    }

    static {
        (HOptionBaseInfoRsp.cache_vBaseInfo = new HOptionBaseInfo[1])[0] = new HOptionBaseInfo();
    }

    public HOptionBaseInfoRsp(final HOptionBaseInfo[] vBaseInfo) {
        this.vBaseInfo = null;
        this.vBaseInfo = vBaseInfo;
    }
}
