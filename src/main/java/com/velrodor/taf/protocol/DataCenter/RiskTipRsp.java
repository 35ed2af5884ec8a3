/*
 * Response carrying a return code at tag 0, a message at tag 1 and, at tag 2, a map from integer
 * keys to arrays of RiskTip. Only iRet is required on read. writeTo always writes iRet and skips
 * the message and the map when they are null. The map is decoded by giving read a static sample
 * map whose single entry shows the key and value types.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class RiskTipRsp extends JceStruct {
    static Map<Integer, RiskTip[]> cache_mRiskTip;
    public int iRet = 0;

    public String sMsg = "";

    public Map<Integer, RiskTip[]> mRiskTip = null;

    static {
        // Built once: key 0 maps to a one-element array holding a default RiskTip, so the sample
        // shows an Integer key and a RiskTip array value.
        cache_mRiskTip = new HashMap<>();
        Integer key = 0;
        RiskTip[] tips = new RiskTip[1];
        tips[0] = new RiskTip();
        cache_mRiskTip.put(key, tips);
    }

    public RiskTipRsp() {
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.iRet = _is.read(this.iRet, 0, true);
        this.sMsg = _is.read(1, false);
        // The Object cast selects the read overload that takes a general object, and the raw Map
        // cast turns the result back into the field's type.
        this.mRiskTip = (Map) _is.read((Object) cache_mRiskTip, 2, false);
        this._jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer _os) {
        _os.write(this._jce_double_precision_);
        _os.write(this.iRet, 0);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
        if (this.mRiskTip != null) {
            _os.write(this.mRiskTip, 2);
        }
        _os.end();
    }

    public RiskTipRsp(int iRet, String sMsg, Map<Integer, RiskTip[]> mRiskTip) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.mRiskTip = mRiskTip;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
    }
}
