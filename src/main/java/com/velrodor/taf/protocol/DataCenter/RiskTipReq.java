/*
 * Request record with two optional strings under tags 0 and 1 and an int array under tag 2. Only
 * vType is marked required on read. writeTo writes the strings only when they are not null and
 * writes vType with no check.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RiskTipReq extends JceStruct {
    static int[] cache_vType;
    public String sGuid = "";

    public String sXua = "";

    public int[] vType = null;

    static {
        cache_vType = new int[1];
        cache_vType[0] = 0;
    }

    public RiskTipReq() {
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.sGuid = _is.read(0, false);
        this.sXua = _is.read(1, false);
        // This is the only required tag in the struct. cache_vType gives read an int array
        // template, and the no-argument constructor leaves vType null until it is set.
        this.vType = _is.read(cache_vType, 2, true);
        this._jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer _os) {
        _os.write(this._jce_double_precision_);
        if (this.sGuid != null) {
            _os.write(this.sGuid, 0);
        }
        if (this.sXua != null) {
            _os.write(this.sXua, 1);
        }
        // Written with no null check, in line with the required read of tag 2, so vType has to be
        // set before writeTo is called.
        _os.write(this.vType, 2);
        _os.end();
    }

    public RiskTipReq(String sGuid, String sXua, int[] vType) {
        this.sGuid = sGuid;
        this.sXua = sXua;
        this.vType = vType;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
    }
}
