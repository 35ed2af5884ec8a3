/*
 * Carries a query made of an optional header at tag 0, an array of HStockUnique at tag 1, a start
 * index and wanted count at tags 2 and 3, and column and sort codes at tags 4 and 5. Every tag is
 * optional on read, and writeTo omits the header and the array when they are null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HL2MonitReq extends JceStruct {
    public HeaderInfo stHeader = null;
    public HStockUnique[] vStock = null;
    public short shtStartxh = 0;
    /**
     * Defaults to 100; a decoded request missing tag 3 keeps that value rather than 0.
     */
    public short shtWantNum = 100;
    public int eColumn = 0;
    public int eSort = 0;

    public HL2MonitReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        // cache_vStock gives the element type for the array at tag 1, and the false flag lets a
        // stream without tag 1 pass this read.
        this.vStock = (HStockUnique[]) jceInputStream.read(cache_vStock, 1, false);
        this.shtStartxh = jceInputStream.read(this.shtStartxh, 2, false);
        this.shtWantNum = jceInputStream.read(this.shtWantNum, 3, false);
        this.eColumn = jceInputStream.read(this.eColumn, 4, false);
        this.eSort = jceInputStream.read(this.eSort, 5, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        // A null array is not written at all, which the optional read of tag 1 accepts.
        if (this.vStock != null) {
            jceBuffer.write(this.vStock, 1);
        }
        jceBuffer.write(this.shtStartxh, 2);
        jceBuffer.write(this.shtWantNum, 3);
        jceBuffer.write(this.eColumn, 4);
        jceBuffer.write(this.eSort, 5);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
    public HL2MonitReq(HeaderInfo stHeader, HStockUnique[] vStock, short shtStartxh, short shtWantNum, int eColumn, int eSort) {
        this.stHeader = stHeader;
        this.vStock = vStock;
        this.shtStartxh = shtStartxh;
        this.shtWantNum = shtWantNum;
        this.eColumn = eColumn;
        this.eSort = eSort;
    }

    static HeaderInfo cache_stHeader = new HeaderInfo();
    static HStockUnique[] cache_vStock;
    static int cache_eColumn = 0;
    static int cache_eSort = 0;

    static {
        // The template array holds one default HStockUnique, so the element type is known when
        // decoding.
        cache_vStock = new HStockUnique[1];
        HStockUnique unique = new HStockUnique();
        HL2MonitReq.cache_vStock[0] = unique;
    }
}
