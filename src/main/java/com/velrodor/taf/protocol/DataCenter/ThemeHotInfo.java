/*
 * Combines a ThemeInfo struct at tag 0 with an array of String-to-Double maps at tag 1. readFrom
 * decodes the struct against a static ThemeInfo and the array against a one-element array holding
 * a sample map. writeTo writes either field only when it is non-null and reapplies the precision
 * flag read earlier.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInput;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class ThemeHotInfo extends JceStruct {
    static ThemeInfo cache_stData = new ThemeInfo();
    /**
     * Java cannot create a generic array directly, so this raw Map array is filled in the static
     * block with one map whose String key and Double value fix the element shape.
     */
    static Map<String, Double>[] cache_vDateHotInfo = new Map[1];
    public ThemeInfo stData = null;
    public Map<String, Double>[] vDateHotInfo = null;

    static {
        Map<String, Double> map = new HashMap<>();
        map.put("", 0.0);
        cache_vDateHotInfo[0] = map;
    }

    public ThemeHotInfo() {
    }

    @Override
    public void readFrom(JceInput jceInput) {
        jceInput.beginRead();
        stData = (ThemeInfo) jceInput.readStruct(cache_stData, 0, false);
        vDateHotInfo = (Map[]) jceInput.readObject((Object) cache_vDateHotInfo, 1, false);
        _jce_double_precision_ = jceInput.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.stData != null) {
            jceBuffer.writeStruct(this.stData, 0);
        }
        if (this.vDateHotInfo != null) {
            jceBuffer.writeArray(this.vDateHotInfo, 1);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public ThemeHotInfo(ThemeInfo stData, Map<String, Double>[] vDateHotInfo) {
        this.stData = stData;
        this.vDateHotInfo = vDateHotInfo;
    }
}
