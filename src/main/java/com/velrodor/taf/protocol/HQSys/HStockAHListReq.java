/*
 * Asks for a list of entries: an optional header at tag 0, two shorts named for a start and a
 * wanted count at tags 1 and 2, and two int selectors at tags 3 and 4. Every read except the
 * header falls back to the field's current value. writeTo writes all four numbers every time and
 * the header only when it is non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockAHListReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_eColumn = 0;
    static int cache_eSort = 0;
    public HeaderInfo stHeader = null;
    public short shtStartxh = 0;
    /**
     * The default of 100 also serves as the read fallback; decoding into a fresh instance whose
     * stream lacks tag 2 leaves 100 here.
     */
    public short shtWantNum = 100;
    public int eColumn = 0;
    public int eSort = 0;

    public HStockAHListReq() {
    }

    @Override
    public void display(StringBuilder _os_, int _level_) {
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        _is_.startRead();
        this.stHeader = (HeaderInfo)_is_.read(cache_stHeader, 0, false);
        this.shtStartxh = _is_.read(this.shtStartxh, 1, false);
        this.shtWantNum = _is_.read(this.shtWantNum, 2, false);
        this.eColumn = _is_.read(this.eColumn, 3, false);
        this.eSort = _is_.read(this.eSort, 4, false);
        this._jce_double_precision_ = _is_.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os_) {
        _os_.setDoublePrecision(this._jce_double_precision_);
        if (null != this.stHeader) {
            _os_.write(this.stHeader, 0);
        }

        // The shorts are written even when they are 0, so the receiver always finds tags 1 and 2.
        _os_.write(this.shtStartxh, 1);
        _os_.write(this.shtWantNum, 2);
        _os_.write(this.eColumn, 3);
        _os_.write(this.eSort, 4);
        _os_.endWrite();
    }

    public HStockAHListReq(HeaderInfo stHeader, short shtStartxh, short shtWantNum, int eColumn, int eSort) {
        this.stHeader = stHeader;
        this.shtStartxh = shtStartxh;
        this.shtWantNum = shtWantNum;
        this.eColumn = eColumn;
        this.eSort = eSort;
    }
}
