/*
 * Request body combining a header, a list of HStockUnique entries, and paging and ordering
 * settings: a start position, a wanted count, three int selectors and a detail flag. The fields
 * map to tags 0 to 7 in declaration order and are all optional on read. Only the header and the
 * stock list are guarded against null on write; the six primitives are always emitted.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HLV2SZFYReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static HStockUnique[] cache_vStock = new HStockUnique[1];
    static int cache_eColumn = 0;
    static int cache_eOrder = 0;
    static int cache_eSort = 0;
    public HeaderInfo stHeader = null;
    public HStockUnique[] vStock = null;
    public short shtStartxh = 0;
    /**
     * The default of 100 applies to new objects and, because readFrom passes the current value as
     * the fallback, also whenever tag 3 is absent from the input.
     */
    public short shtWantNum = 100;
    /**
     * eColumn, eOrder and eSort travel as plain ints; neither readFrom nor writeTo checks their
     * range.
     */
    public int eColumn = 0;
    public int eOrder = 0;
    public int eSort = 0;
    public boolean blnDetail = false;

    public HLV2SZFYReq() {
    }

    public HLV2SZFYReq(HeaderInfo stHeader, HStockUnique[] vStock, short shtStartxh, short shtWantNum, int eColumn, int eOrder, int eSort, boolean blnDetail) {
        this.stHeader = stHeader;
        this.vStock = vStock;
        this.shtStartxh = shtStartxh;
        this.shtWantNum = shtWantNum;
        this.eColumn = eColumn;
        this.eOrder = eOrder;
        this.eSort = eSort;
        this.blnDetail = blnDetail;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this.vStock = (HStockUnique[]) jceInputStream.read(cache_vStock, 1, false);
        // Example: decoding a stream that holds only tags 0 and 1 into a fresh instance leaves
        // shtStartxh 0, shtWantNum 100 and blnDetail false. If an instance is reused for a second
        // decode, it keeps the values from the first wherever a tag is missing.
        this.shtStartxh = jceInputStream.read(this.shtStartxh, 2, false);
        this.shtWantNum = jceInputStream.read(this.shtWantNum, 3, false);
        this.eColumn = jceInputStream.read(this.eColumn, 4, false);
        this.eOrder = jceInputStream.read(this.eOrder, 5, false);
        this.eSort = jceInputStream.read(this.eSort, 6, false);
        this.blnDetail = jceInputStream.read(this.blnDetail, 7, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        if (this.stHeader != null) {
            jceOutputStream.write(this.stHeader, 0);
        }
        if (this.vStock != null) {
            jceOutputStream.write(this.vStock, 1);
        }
        jceOutputStream.write(this.shtStartxh, 2);
        jceOutputStream.write(this.shtWantNum, 3);
        jceOutputStream.write(this.eColumn, 4);
        jceOutputStream.write(this.eOrder, 5);
        jceOutputStream.write(this.eSort, 6);
        jceOutputStream.write(this.blnDetail, 7);
        jceOutputStream.endWrite();
    }

    static {
        cache_vStock[0] = new HStockUnique();
    }
}
