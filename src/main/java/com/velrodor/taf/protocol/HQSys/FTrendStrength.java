/*
 * Groups a date with three FTrendStrengthIndexInfo values, SHInfo, SZInfo and SHSZInfo, under tags
 * 0 to 3. readFrom reads every tag as optional. writeTo always writes nDate but skips any null
 * nested value, so a partly filled object goes out with those tags absent. Each nested value is
 * encoded by FTrendStrengthIndexInfo's own readFrom and writeTo.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 趋势强度
 */
public final class FTrendStrength extends JceStruct {

    /**
     * Static prototypes, one per tag, telling the stream to decode an FTrendStrengthIndexInfo;
     * they are shared by every instance.
     */
    static FTrendStrengthIndexInfo cache_SHInfo = new FTrendStrengthIndexInfo();
    static FTrendStrengthIndexInfo cache_SZInfo = new FTrendStrengthIndexInfo();
    static FTrendStrengthIndexInfo cache_SHSZInfo = new FTrendStrengthIndexInfo();
    
    public int nDate = 0;

    public FTrendStrengthIndexInfo SHInfo = null;

    public FTrendStrengthIndexInfo SZInfo = null;

    public FTrendStrengthIndexInfo SHSZInfo = null;

    public FTrendStrength() {
    }

    /**
     * Parameters are spelled sHInfo, sZInfo and sHSZInfo but fill the fields SHInfo, SZInfo and
     * SHSZInfo, which sit at tags 1 to 3.
     */
    public FTrendStrength(int nDate, FTrendStrengthIndexInfo sHInfo, FTrendStrengthIndexInfo sZInfo, FTrendStrengthIndexInfo sHSZInfo) {
        this.nDate = nDate;
        this.SHInfo = sHInfo;
        this.SZInfo = sZInfo;
        this.SHSZInfo = sHSZInfo;
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.nDate = _is.read(this.nDate, 0, false);
        this.SHInfo = (FTrendStrengthIndexInfo) _is.read(cache_SHInfo, 1, false);
        this.SZInfo = (FTrendStrengthIndexInfo) _is.read(cache_SZInfo, 2, false);
        this.SHSZInfo = (FTrendStrengthIndexInfo) _is.read(cache_SHSZInfo, 3, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.nDate, 0);
        if (this.SHInfo != null) {
            _os.write(this.SHInfo, 1);
        }
        if (this.SZInfo != null) {
            _os.write(this.SZInfo, 2);
        }
        if (this.SHSZInfo != null) {
            _os.write(this.SHSZInfo, 3);
        }
        _os.endWrite();
    }
}
