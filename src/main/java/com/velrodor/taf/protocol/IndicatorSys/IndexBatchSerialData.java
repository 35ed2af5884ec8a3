/*
 * Carries an array of IndexSerialDataItem entries together with a business type, a date and a
 * mode, under Jce tags 1 to 4. readFrom and writeTo walk the tags in the same ascending order. The
 * three ints are always written; the item array is written only when it is non-null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class IndexBatchSerialData extends JceStruct {

    static int cache_eBusType;

    static int cache_mode;

    /**
     * Sample array holding one default item, set in the static block and passed to read for tag 4;
     * it is shared by all instances.
     */
    static IndexSerialDataItem[] cache_vData = null;

    public int eBusType = 0;

    public int iDate = 0;
    /**
     * Defaults to 1, the value of DATA_COMPACT_MODE._DCM_JCE.
     */
    public int mode = 1;

    public IndexSerialDataItem[] vData = null;

    public IndexBatchSerialData() {
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.eBusType = jceInputStream.read(this.eBusType, 1, false);
        this.iDate = jceInputStream.read(this.iDate, 2, false);
        this.mode = jceInputStream.read(this.mode, 3, false);
        this.vData = (IndexSerialDataItem[]) jceInputStream.read(cache_vData, 4, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(_jce_double_precision_);
        jceBuffer.write(this.eBusType, 1);
        jceBuffer.write(this.iDate, 2);
        jceBuffer.write(this.mode, 3);
        if (this.vData != null) {
            jceBuffer.write(this.vData, 4);
        }
        jceBuffer.endWrite();
    }

    /**
     * Parameter order follows tag order 1 to 4; vData is stored as the given reference, not
     * copied.
     */
    public IndexBatchSerialData(int eBusType, int iDate, int mode, IndexSerialDataItem[] vData) {
        this.eBusType = eBusType;
        this.iDate = iDate;
        this.mode = mode;
        this.vData = vData;
    }

    static {
        IndexSerialDataItem serialdataitem = new IndexSerialDataItem();
        cache_vData = new IndexSerialDataItem[]{serialdataitem};
    }
}
