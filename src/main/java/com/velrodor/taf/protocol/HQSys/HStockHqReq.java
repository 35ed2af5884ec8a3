/*
 * Requests quotes for a list of stocks, encoded as a JCE struct. It carries a header, the stock
 * list, three int flags, a delay flag, a byte bitmap and a short diff type. The stock list is the
 * one required tag: readFrom demands tag 1 and writeTo writes it without a null check. The header
 * and bitmap are skipped when null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockHqReq extends JceStruct {
    /**
     * These prototypes are filled in the static block below. Each array prototype holds one
     * element so the stream can see the element type.
     */
    static HeaderInfo cache_stHeader;
    static HStockUnique[] cache_vStock;
    static int cache_ePushFlag;
    static int cache_eHqData;
    static int cache_eEnvData;
    static byte[] cache_vBitmap;
    public HeaderInfo stHeader = null;

    public HStockUnique[] vStock = null;

    public int ePushFlag = 0;

    public int eHqData = 0;

    public int eEnvData = 0;

    public int iDelayFlag = 0;

    public byte[] vBitmap = null;

    public short shtDiffType = 0;

    public HStockHqReq() {
    }

    public HStockHqReq(HeaderInfo stHeader, HStockUnique[] vStock, int ePushFlag, int eHqData, int eEnvData, int iDelayFlag, byte[] vBitmap, short shtDiffType) {
        this.stHeader = stHeader;
        this.vStock = vStock;
        this.ePushFlag = ePushFlag;
        this.eHqData = eHqData;
        this.eEnvData = eEnvData;
        this.iDelayFlag = iDelayFlag;
        this.vBitmap = vBitmap;
        this.shtDiffType = shtDiffType;
    }

    static {
        cache_stHeader = new HeaderInfo();
        cache_vStock = new HStockUnique[1];
        cache_vStock[0] = new HStockUnique();
        cache_ePushFlag = 0;
        cache_eHqData = 0;
        cache_eEnvData = 0;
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
        this.vStock = (HStockUnique[]) input.read((Object[]) cache_vStock, 1, true);
        // For the int and short fields the current value goes in as the default, so an absent tag
        // leaves the constructor value, 0 here, in place.
        this.ePushFlag = input.read(this.ePushFlag, 2, false);
        this.eHqData = input.read(this.eHqData, 3, false);
        this.eEnvData = input.read(this.eEnvData, 4, false);
        // Tag 5 is not used by this struct. Tags 6 to 8 must keep these numbers to match the peer.
        this.iDelayFlag = input.read(this.iDelayFlag, 6, false);
        this.vBitmap = input.read(cache_vBitmap, 7, false);
        this.shtDiffType = input.read(this.shtDiffType, 8, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            output.write((JceStruct) this.stHeader, 0);
        }

        // vStock is written with no null check, in line with the required read of tag 1.
        output.write((Object[]) this.vStock, 1);
        output.write(this.ePushFlag, 2);
        output.write(this.eHqData, 3);
        output.write(this.eEnvData, 4);
        output.write(this.iDelayFlag, 6);
        if (this.vBitmap != null) {
            output.write(this.vBitmap, 7);
        }

        output.write(this.shtDiffType, 8);
        output.finishWrite();
    }
}
