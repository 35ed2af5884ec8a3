/*
 * Describes a ranking request as a tagged struct: an optional header at tag 0, then five numeric
 * fields at tags 1 to 5, read and written in the same order. The domain at tag 1 is the only field
 * read as required, and writeTo always emits it.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HDDERankReq extends JceStruct {

    public HeaderInfo stHeader = null;

    public short shtDomain = 0;

    public short shtStartxh = 0;

    /**
     * Defaults to 100, so an untouched request sends 100 at tag 3.
     */
    public short shtWantNum = 100;

    public int eColumn = 0;

    public int eSort = 0;

    public HDDERankReq() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);
        // Passing true marks tag 1 as mandatory, so the input stream treats its absence as an
        // error instead of falling back to the current value.
        this.shtDomain = _is.read(this.shtDomain, 1, true);
        this.shtStartxh = _is.read(this.shtStartxh, 2, false);
        this.shtWantNum = _is.read(this.shtWantNum, 3, false);
        this.eColumn = _is.read(this.eColumn, 4, false);
        this.eSort = _is.read(this.eSort, 5, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_eColumn = 0;
    static int cache_eSort = 0;
    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        // A null header is omitted, leaving tag 0 out of the message entirely.
        if (this.stHeader != null) {
            _os.write(this.stHeader, 0);
        }
        _os.write(this.shtDomain, 1);
        _os.write(this.shtStartxh, 2);
        _os.write(this.shtWantNum, 3);
        _os.write(this.eColumn, 4);
        _os.write(this.eSort, 5);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _ds, int _level) {

    }

    public HDDERankReq(HeaderInfo stHeader, short shtDomain, short shtStartxh, short shtWantNum, int eColumn, int eSort) {
        this.stHeader = stHeader;
        this.shtDomain = shtDomain;
        this.shtStartxh = shtStartxh;
        this.shtWantNum = shtWantNum;
        this.eColumn = eColumn;
        this.eSort = eSort;
    }

}
