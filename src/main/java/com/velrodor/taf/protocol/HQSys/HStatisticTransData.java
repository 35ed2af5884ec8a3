/*
 * Wraps two nested structs, an HPriceVolInfo under tag 0 and an HPriceVolStats under tag 1, either
 * of which may be null. readFrom passes static prototype instances so the reader knows which
 * struct type to decode at each tag. writeTo omits any null member, so an absent tag on the wire
 * corresponds to a null field.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStatisticTransData extends JceStruct {
    /**
     * These prototypes are static, so every instance of this class shares them as type templates
     * in readFrom, and any change to them affects every decode.
     */
    static HPriceVolInfo cache_transMax = new HPriceVolInfo();
    static HPriceVolStats cache_transStats = new HPriceVolStats();
    public HPriceVolInfo transMax = null;
    public HPriceVolStats transStats = null;

    public HStatisticTransData() {
    }

    @Override
    public void display(StringBuilder _os_, int _level_) {
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        _is_.startRead();
        this.transMax = (HPriceVolInfo)_is_.read(cache_transMax, 0, false);
        this.transStats = (HPriceVolStats)_is_.read(cache_transStats, 1, false);
        this._jce_double_precision_ = _is_.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os_) {
        _os_.setDoublePrecision(this._jce_double_precision_);
        if (null != this.transMax) {
            _os_.write(this.transMax, 0);
        }

        if (null != this.transStats) {
            _os_.write(this.transStats, 1);
        }
        _os_.endWrite();
    }

    public HStatisticTransData(HPriceVolInfo transMax, HPriceVolStats transStats) {
        this.transMax = transMax;
        this.transStats = transStats;
    }
}
