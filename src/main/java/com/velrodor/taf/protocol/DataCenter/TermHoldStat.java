/*
 * Pairs a string at tag 0 with a String-to-HoldStat map at tag 1 and moves them through the JCE
 * stream. readFrom decodes the map via readObject, guided by a static sample map. writeTo emits
 * each field only when it is non-null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInput;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TermHoldStat extends JceStruct {
    /**
     * Shared sample map; its one entry, added in the static block, gives readObject the key and
     * value types for tag 1.
     */
    static Map<String, HoldStat> cache_mHoldStat = new HashMap<>();
    public String sTerm = "";
    public Map<String, HoldStat> mHoldStat = null;

    static {
        cache_mHoldStat.put("", new HoldStat());
    }

    public TermHoldStat() {
    }

    @Override
    public void readFrom(JceInput jceInput) {
        jceInput.beginRead();
        sTerm = jceInput.readString(0, false);
        mHoldStat = (Map) jceInput.readObject((Object) cache_mHoldStat, 1, false);
        _jce_double_precision_ = jceInput.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.sTerm != null) {
            jceBuffer.writeString(this.sTerm, 0);
        }
        if (this.mHoldStat != null) {
            jceBuffer.writeMap(this.mHoldStat, 1);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public TermHoldStat(String sTerm, Map<String, HoldStat> mHoldStat) {
        this.sTerm = sTerm;
        this.mHoldStat = mHoldStat;
    }
}
