/*
 * Builds a request from a HeaderInfo, a date, a long refresh time and an int array of tag types,
 * encoded as tags 0 to 3. On write, the header and the array are skipped when null. On read, both
 * are decoded against static prototypes.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.protocol.HQSys.HeaderInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FUltraShortStkNewReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    /**
     * One-element int prototype that marks tag 3 as an int array when reading.
     */
    static int[] cache_vecTagType = new int[1];

    static {
        cache_vecTagType[0] = 0;
    }

    public HeaderInfo stHeader = null;
    public int nDate = 0;
    public long lRefreshTime = 0;
    public int[] vecTagType = null;

    public FUltraShortStkNewReq() {
    }

    public FUltraShortStkNewReq(HeaderInfo stHeader, int nDate, long lRefreshTime, int[] vecTagType) {
        this.stHeader = stHeader;
        this.nDate = nDate;
        this.lRefreshTime = lRefreshTime;
        this.vecTagType = vecTagType;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        this.nDate = _is.read(this.nDate, 1, false);
        this.lRefreshTime = _is.read(this.lRefreshTime, 2, false);
        // Unlike the struct reads, this read needs no cast, because the overload taking an int[]
        // prototype returns int[].
        this.vecTagType = _is.read(cache_vecTagType, 3, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (this.stHeader != null) {
            _os.write(this.stHeader, 0);
        }
        _os.write(this.nDate, 1);
        _os.write(this.lRefreshTime, 2);
        // A null vecTagType drops tag 3, but an empty array is non-null and is still written.
        if (this.vecTagType != null) {
            _os.write(this.vecTagType, 3);
        }
        _os.endWrite();
    }

}
