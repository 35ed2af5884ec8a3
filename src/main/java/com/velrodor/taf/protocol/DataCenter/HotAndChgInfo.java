/*
 * Holds two double figures and an array of string-to-double maps, and reads or writes them as JCE
 * tags 0, 1 and 2. The static prototype array tells the decoder the element type. The precision
 * flag saved at the end of readFrom is set again on the buffer at the start of writeTo.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HotAndChgInfo extends JceStruct {
    public double fHotIndex = 0.0D;

    public double fChgRatio = 0.0D;

    public Map<String, Double>[] vDateHotInfo = null;

    public HotAndChgInfo() {
    }

    public HotAndChgInfo(double fHotIndex, double fChgRatio, Map<String, Double>[] vDateHotInfo) {
        this.fHotIndex = fHotIndex;
        this.fChgRatio = fChgRatio;
        this.vDateHotInfo = vDateHotInfo;
    }

    static Map<String, Double>[] cache_vDateHotInfo = (Map<String, Double>[]) new Map[1];

    // Prototype element telling the decoder the map's key and value types.
    static {
        Map<String, Double> map = new HashMap<String, Double>();
        map.put("", Double.valueOf(0.0D));
        cache_vDateHotInfo[0] = map;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.fHotIndex = _is.read(this.fHotIndex, 0, false);

        this.fChgRatio = _is.read(this.fChgRatio, 1, false);

        // The Object cast makes Java choose a read overload whose parameter accepts Object. The
        // result is cast back to the map array type, which throws ClassCastException if the
        // decoder returns another type.
        this.vDateHotInfo = (Map<String, Double>[]) _is.read((Object) cache_vDateHotInfo, 2, false);

        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.fHotIndex, 0);
        _os.write(this.fChgRatio, 1);
        if (null != this.vDateHotInfo) {
            _os.write(this.vDateHotInfo, 2);
        }
        _os.end();
    }

    @Override
    public void display(StringBuilder _os, int _level) {}
}
