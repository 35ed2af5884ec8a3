/*
 * Bundles a date with three FTrendStrengthIndexInfo records, SHInfo, SZInfo and SHSZInfo, and
 * encodes them as tags 0 to 3. The three records share one type, so only their tag numbers tell
 * them apart in the stream. Each is decoded from its own static prototype and skipped on write
 * when null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FTrendStrength extends JceStruct {
    /**
     * Three separate prototype instances, one per tag, all of type FTrendStrengthIndexInfo and
     * shared by every FTrendStrength.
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

    public FTrendStrength(int nDate, FTrendStrengthIndexInfo SHInfo, FTrendStrengthIndexInfo SZInfo, FTrendStrengthIndexInfo SHSZInfo) {
        this.nDate = nDate;
        this.SHInfo = SHInfo;
        this.SZInfo = SZInfo;
        this.SHSZInfo = SHSZInfo;
    }

    @Override
    public void display(StringBuilder sb, int level) {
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
        // Nulls are skipped one by one: with SZInfo null and the others set, the output holds tags
        // 0, 1 and 3.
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
