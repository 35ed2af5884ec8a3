/*
 * Three-field tagged record, a name string at tag 0 and two floats at tags 1 and 2, written and
 * read in the same tag order; StkCirHolderInfoRsp carries arrays of it.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkCirHolderInfo extends JceStruct {

    public StkCirHolderInfo() {
    }

    public String sShrHldrName = "";

    public float fHoldShrProp;

    public float fHoldShrChg;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        sShrHldrName = _is.read(0,false);
        // The float overload of read is chosen by passing the field's current float value.
        fHoldShrProp = _is.read(fHoldShrProp,1,false);
        fHoldShrChg = _is.read(fHoldShrChg,2,false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(_jce_double_precision_);
        // A null name is skipped, but both floats are always written.
        if (null!=sShrHldrName)
            _os.write(sShrHldrName,0);
        _os.write(fHoldShrProp,1);
        _os.write(fHoldShrChg,2);
        _os.end();
    }

    public StkCirHolderInfo(String sShrHldrName, float fHoldShrProp, float fHoldShrChg) {
        this.sShrHldrName = sShrHldrName;
        this.fHoldShrProp = fHoldShrProp;
        this.fHoldShrChg = fHoldShrChg;
    }

    /**
     * disabled
     */
    @Override
    public void display(StringBuilder _os, int _level) {

    }
}
