/*
 * Encodes and decodes a request made of a header, a business type, a start index and count, an
 * optional HStockUnique list, and column and sort selectors, as JCE tags 0 to 6. Only tag 1,
 * eBussType, is read as required; all the others are optional on read. Null struct or array fields
 * are skipped on write, while the int and short fields are always written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMFlowRankReq extends JceStruct
{
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_eBussType = 0;
    /**
     * This is a one-element template array. Its single HStockUnique, filled in by the static
     * block, is what readArray is given for tag 4.
     */
    static HStockUnique[] cache_vStock = new HStockUnique[1];
    static int cache_eColumn;
    static int cache_eSort;
    public HeaderInfo stHeader = null;
    public int eBussType = 0;
    public short shtStartxh = 0;
    /**
     * It defaults to 100 on a new object, and writeTo sends that value unless the caller changes
     * it.
     */
    public short shtWantNum = 100;
    public HStockUnique[] vStock = null;
    public int eColumn = 0;
    public int eSort = 0;
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.writeStruct(this.stHeader, 0);
        }
        jceBuffer.writeInt(this.eBussType, 1);
        jceBuffer.writeShort(this.shtStartxh, 2);
        jceBuffer.writeShort(this.shtWantNum, 3);
        if (this.vStock != null) {
            jceBuffer.writeArray(this.vStock, 4);
        }
        jceBuffer.writeInt(this.eColumn, 5);
        jceBuffer.writeInt(this.eSort, 6);
        jceBuffer.endWrite();
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo)jceInputStream.readStruct(HMFlowRankReq.cache_stHeader, 0, false);
        // This is the only required read in the struct. writeTo always writes eBussType, so a
        // stream produced by writeTo always carries tag 1.
        this.eBussType = jceInputStream.readInt(this.eBussType, 1, true);
        this.shtStartxh = jceInputStream.readShort(this.shtStartxh, 2, false);
        this.shtWantNum = jceInputStream.readShort(this.shtWantNum, 3, false);
        this.vStock = (HStockUnique[])jceInputStream.readArray(HMFlowRankReq.cache_vStock, 4, false);
        this.eColumn = jceInputStream.readInt(this.eColumn, 5, false);
        this.eSort = jceInputStream.readInt(this.eSort, 6, false);
        this._jce_double_precision_ = jceInputStream.isDoublePrecision();
    }
    
    public HMFlowRankReq() {
    }
    
    public HMFlowRankReq(final HeaderInfo stHeader, final int eBussType, final short shtStartxh, final short shtWantNum, final HStockUnique[] vStock, final int eColumn, final int eSort) {
        this.stHeader = stHeader;
        this.eBussType = eBussType;
        this.shtStartxh = shtStartxh;
        this.shtWantNum = shtWantNum;
        this.vStock = vStock;
        this.eColumn = eColumn;
        this.eSort = eSort;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    static {
        // Fills the template's element during class initialization, before any instance can call
        // readFrom and pass the array to readArray.
        HMFlowRankReq.cache_vStock[0] = new HStockUnique();
    }
}
