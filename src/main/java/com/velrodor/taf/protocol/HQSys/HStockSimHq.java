/*
 * Quote snapshot of prices, volume, amount, change figures, an SZTData, a BlockBasicInfo, and
 * opening amount and volume, encoded as JCE tags 1 to 14. The twelve primitive fields are written
 * every time, while the two nested structs are written only when non-null; readFrom treats all
 * fourteen tags as optional. Numeric fields decode with their current values as defaults, and the
 * nested structs decode against static prototypes shared by all instances. The stream's
 * double-precision setting is stored after reading and applied before writing, so a round trip
 * keeps it.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockSimHq extends JceStruct {
    static SZTData cache_ztData;
    static BlockBasicInfo cache_leadBlock;
    public double fNowPrice = 0.0;
    public double fOpen = 0.0;
    public double fHigh = 0.0;
    public double fLow = 0.0;
    public double fClose = 0.0;
    public long lVolume = 0L;
    public double fAmount = 0.0;
    public double fChgValue = 0.0;
    public double fChgRatio = 0.0;
    public double fZhenfu = 0.0;
    public SZTData ztData = null;
    public BlockBasicInfo leadBlock = null;
    public double dOpenAmount = 0.0;
    public long lOpenVolume = 0L;

    static {
        // Built once at class load; readFrom passes them only so the stream knows which struct
        // types sit at tags 11 and 12.
        cache_ztData = new SZTData();
        cache_leadBlock = new BlockBasicInfo();
    }

    public HStockSimHq() {
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.fNowPrice = input.read(this.fNowPrice, 1, false);
        this.fOpen = input.read(this.fOpen, 2, false);
        this.fHigh = input.read(this.fHigh, 3, false);
        this.fLow = input.read(this.fLow, 4, false);
        this.fClose = input.read(this.fClose, 5, false);
        // The volume fields are long, unlike the double prices and amounts, so tags 6 and 14 use
        // the long overloads.
        this.lVolume = input.read(this.lVolume, 6, false);
        this.fAmount = input.read(this.fAmount, 7, false);
        this.fChgValue = input.read(this.fChgValue, 8, false);
        this.fChgRatio = input.read(this.fChgRatio, 9, false);
        this.fZhenfu = input.read(this.fZhenfu, 10, false);
        // A message without tag 11 or 12 still decodes, since both reads are optional.
        this.ztData = (SZTData)input.read(cache_ztData, 11, false);
        this.leadBlock = (BlockBasicInfo)input.read(cache_leadBlock, 12, false);
        this.dOpenAmount = input.read(this.dOpenAmount, 13, false);
        this.lOpenVolume = input.read(this.lOpenVolume, 14, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        output.write(this.fNowPrice, 1);
        output.write(this.fOpen, 2);
        output.write(this.fHigh, 3);
        output.write(this.fLow, 4);
        output.write(this.fClose, 5);
        output.write(this.lVolume, 6);
        output.write(this.fAmount, 7);
        output.write(this.fChgValue, 8);
        output.write(this.fChgRatio, 9);
        output.write(this.fZhenfu, 10);
        // A null nested struct is left out, so the encoded message carries tags 11 and 12 only
        // when they are set.
        if (this.ztData != null) {
            output.write(this.ztData, 11);
        }

        if (this.leadBlock != null) {
            output.write(this.leadBlock, 12);
        }

        // The opening amount and volume follow the optional structs and are always written.
        output.write(this.dOpenAmount, 13);
        output.write(this.lOpenVolume, 14);
        output.endWrite();
    }

    /**
     * Sets all fourteen fields in tag order; the nested structs are stored by reference as given.
     */
    public HStockSimHq(double fNowPrice, double fOpen, double fHigh, double fLow, double fClose, long lVolume, double fAmount, double fChgValue, double fChgRatio, double fZhenfu, SZTData ztData, BlockBasicInfo leadBlock, double dOpenAmount, long lOpenVolume) {
        this.fNowPrice = fNowPrice;
        this.fOpen = fOpen;
        this.fHigh = fHigh;
        this.fLow = fLow;
        this.fClose = fClose;
        this.lVolume = lVolume;
        this.fAmount = fAmount;
        this.fChgValue = fChgValue;
        this.fChgRatio = fChgRatio;
        this.fZhenfu = fZhenfu;
        this.ztData = ztData;
        this.leadBlock = leadBlock;
        this.dOpenAmount = dOpenAmount;
        this.lOpenVolume = lOpenVolume;
    }
}
