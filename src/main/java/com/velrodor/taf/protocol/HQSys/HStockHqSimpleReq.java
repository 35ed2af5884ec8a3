/*
 * Lighter quote request with a header, a required list of stocks, a push flag and a byte bitmap
 * under tags 0 to 3. It follows the same read and write pattern as the fuller request. The stock
 * list is the only required tag, and the header and bitmap are left out when null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockHqSimpleReq extends JceStruct {
    static HeaderInfo cache_stHeader;
    static HStockUnique[] cache_vStock;
    static int cache_ePushFlag;
    static byte[] cache_vBitmap;
    public HeaderInfo stHeader = null;

    public HStockUnique[] vStock = null;

    public int ePushFlag = 0;

    public byte[] vBitmap = null;

    public HStockHqSimpleReq() {
    }

    public HStockHqSimpleReq(HeaderInfo stHeader, HStockUnique[] vStock, int ePushFlag, byte[] vBitmap) {
        this.stHeader = stHeader;
        this.vStock = vStock;
        this.ePushFlag = ePushFlag;
        this.vBitmap = vBitmap;
    }

    static {
        // Each array prototype gets one element, a fresh HStockUnique or a zero byte, so the
        // stream can tell what each entry decodes to.
        cache_stHeader = new HeaderInfo();
        cache_vStock = new HStockUnique[1];
        cache_vStock[0] = new HStockUnique();
        cache_ePushFlag = 0;
        cache_vBitmap = new byte[1];
        cache_vBitmap[0] = 0;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.stHeader = (HeaderInfo) input.read((JceStruct) cache_stHeader, 0, false);
        // Passing true makes tag 1 required, so a message without the stock list is treated as an
        // error by the stream rather than decoded.
        this.vStock = (HStockUnique[]) input.read((Object[]) cache_vStock, 1, true);
        this.ePushFlag = input.read(this.ePushFlag, 2, false);
        this.vBitmap = input.read(cache_vBitmap, 3, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            output.write((JceStruct) this.stHeader, 0);
        }

        output.write((Object[]) this.vStock, 1);
        output.write(this.ePushFlag, 2);
        if (this.vBitmap != null) {
            output.write(this.vBitmap, 3);
        }

        output.finishWrite();
    }
}
