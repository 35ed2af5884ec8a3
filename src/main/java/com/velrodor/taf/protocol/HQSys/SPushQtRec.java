/*
 * Carries a map from string keys to SQtRec records from the IC package under tag 1, and converts
 * it to and from jce form with the double-precision setting passed through.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.protocol.IC.SQtRec;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SPushQtRec extends JceStruct
{
    /**
     * Shared sample map from one string key to a default SQtRec, passed to read for tag 1 so the
     * decoded map's values come back as SQtRec.
     */
    static Map<String, SQtRec> cache_mData;
    public Map<String, SQtRec> mData;
    
    static {
        (SPushQtRec.cache_mData = new HashMap<String, SQtRec>()).put("", new SQtRec());
    }
    
    public SPushQtRec() {
        this.mData = null;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // mData takes whatever read returns for tag 1; its current value is not passed, only the
        // static sample.
        this.mData = (Map<String, SQtRec>)jceInputStream.read((Object)SPushQtRec.cache_mData, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.mData != null) {
            jceBuffer.write(this.mData, 1);
        }
        jceBuffer.endWrite();
    }
    
    public SPushQtRec(final Map<String, SQtRec> mData) {
        this.mData = mData;
    }
}
