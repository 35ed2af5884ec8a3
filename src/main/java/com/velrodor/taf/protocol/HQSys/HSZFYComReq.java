/*
 * Request carrying an optional header, a type code, two shorts for the start position and the
 * wanted count, and order and sort codes, as JCE tags 0 to 5. Every tag is optional on read, and
 * writeTo keeps the same tag order.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HSZFYComReq extends JceStruct {
    static HeaderInfo cacheStHeader = new HeaderInfo();
    static int cacheEType = 0;
    static int cacheEOrder = 0;
    static int cacheESort = 0;
    public HeaderInfo stHeader = null;
    public int eType = 0;
    public short shtStartxh = 0;
    /**
     * Defaults to 100 rather than 0. A new request writes 100 in tag 3 unless the value is
     * changed, and because readFrom passes the current value, decoding bytes without tag 3 into a
     * fresh object also yields 100.
     */
    public short shtWantNum = 100;
    public int eOrder = 0;
    public int eSort = 0;

    public HSZFYComReq() {
    }

    @Override
    public void readFrom(JceInputStream _jis) {
        _jis.resetDoublePrecision();
        this.stHeader = (HeaderInfo) _jis.read(cacheStHeader, 0, false);
        this.eType = _jis.read(this.eType, 1, false);
        this.shtStartxh = _jis.read(this.shtStartxh, 2, false);
        this.shtWantNum = _jis.read(this.shtWantNum, 3, false);
        this.eOrder = _jis.read(this.eOrder, 4, false);
        this.eSort = _jis.read(this.eSort, 5, false);
        this._jce_double_precision_ = _jis.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _jos) {
        _jos.setDoublePrecision(this._jce_double_precision_);
        // Only the header is null-checked. The other five tags are primitives and always written,
        // so even an all-default request emits tags 1 to 5.
        if (this.stHeader != null) {
            _jos.write(this.stHeader, 0);
        }
        _jos.write(this.eType, 1);
        _jos.write(this.shtStartxh, 2);
        _jos.write(this.shtWantNum, 3);
        _jos.write(this.eOrder, 4);
        _jos.write(this.eSort, 5);
        _jos.resetDoublePrecision();
    }

    @Override
    public void display(StringBuilder _out, int _level) {
    }

    public HSZFYComReq(HeaderInfo stHeader, int eType, short shtStartxh, short shtWantNum, int eOrder, int eSort) {
        this.stHeader = stHeader;
        this.eType = eType;
        this.shtStartxh = shtStartxh;
        this.shtWantNum = shtWantNum;
        this.eOrder = eOrder;
        this.eSort = eSort;
    }
}
