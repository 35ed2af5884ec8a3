/*
 * Carries an array of IndexStockInfo entries with four ints (business type, type, date and mode)
 * under Jce tags 1 to 4, and the array under tag 5. Its int tags match IndexSerialData's, with the
 * stock array in place of the byte payload. readFrom and writeTo handle the tags in ascending
 * order. The ints are always written; the array is written only when non-null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class IndexStockList extends JceStruct {

    static int cache_eBusType;

    static int cache_mode;

    /**
     * Sample array holding one default IndexStockInfo, set in the static block and passed to read
     * for tag 5; it is shared by all instances.
     */
    static IndexStockInfo[] cache_vStock = null;

    public int eBusType = 0;

    public IndexStockInfo[] vStock = null;
    public int iType = 0;

    /**
     * Defaults to 1, the value of DATA_COMPACT_MODE._DCM_JCE.
     */
    public int mode = 1;

    public int iDate = 0;

    public IndexStockList() {
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.eBusType = jceInputStream.read(this.eBusType, 1, false);
        this.iType = jceInputStream.read(this.iType, 2, false);
        this.iDate = jceInputStream.read(this.iDate, 3, false);
        this.mode = jceInputStream.read(this.mode, 4, false);
        this.vStock = (IndexStockInfo[]) jceInputStream.read(cache_vStock, 5, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(_jce_double_precision_);
        jceBuffer.write(this.eBusType, 1);
        jceBuffer.write(this.iType, 2);
        jceBuffer.write(this.iDate, 3);
        jceBuffer.write(this.mode, 4);
        if (this.vStock != null) {
            jceBuffer.write(this.vStock, 5);
        }
        jceBuffer.endWrite();
    }

    /**
     * Parameter order follows tag order 1 to 5; vStock is stored as the given reference, not
     * copied.
     */
    public IndexStockList(int eBusType, int iType, int iDate, int mode, IndexStockInfo[] vStock) {
        this.eBusType = eBusType;
        this.iType = iType;
        this.iDate = iDate;
        this.mode = mode;
        this.vStock = vStock;
    }

    static {
        IndexStockInfo indexstockinfo = new IndexStockInfo();
        cache_vStock = new IndexStockInfo[]{indexstockinfo};
    }
}
