/*
 * Request body with a HeaderInfo at tag 0 and an HStockUnique array at tag 1, both optional on
 * read and both skipped on write when null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HLTGChgReq extends JceStruct {
    /**
     * Static templates shared by every instance; cache_vStock's one slot is filled in the static
     * block before any decode can use it.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static HStockUnique[] cache_vStock = new HStockUnique[1];
    public HeaderInfo stHeader = null;
    public HStockUnique[] vStock = null;

    public HLTGChgReq() {
    }

    public HLTGChgReq(HeaderInfo stHeader, HStockUnique[] vStock) {
        this.stHeader = stHeader;
        this.vStock = vStock;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Numbering starts at tag 0 here, while the response types start at 1; tag numbers must
        // stay as they are for the other side to decode this message.
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this.vStock = (HStockUnique[]) jceInputStream.read(cache_vStock, 1, false);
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
        jceOutputStream.endWrite();
    }

    static {
        cache_vStock[0] = new HStockUnique();
    }
}
