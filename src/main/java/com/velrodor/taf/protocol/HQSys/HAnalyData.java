/*
 * Holds one analysis record of prices, amounts, volumes and two nested structures, and moves it to
 * and from the JCE tagged format. readFrom fills each field from a numbered tag and then copies
 * the stream's double precision into the object. writeTo sets that precision on the buffer first,
 * then writes the same tags in ascending order, skipping the two nested structures when they are
 * null. The tag numbers in the two methods must stay equal pair by pair, so that a record written
 * here reads back into the same fields.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HAnalyData extends JceStruct {
    /**
     * Shared static instances handed to read as the prototypes for the nested tags 1 and 10; every
     * object of this class uses the same two.
     */
    static HDateTime cache_sttDateTime = new HDateTime();
    static HTogetherZhiShu cache_sttZhiShu = new HTogetherZhiShu();
    public HDateTime sttDateTime = null;
    public double fOpen = 0.0;
    public double fHigh = 0.0;
    public double fLow = 0.0;
    public double fClose = 0.0;
    public double fAmount = 0.0;
    public long lVolume = 0L;
    public double dSettlementPrice = 0.0;
    public HTogetherZhiShu sttZhiShu = null;
    public long uiAtpVolume = 0L;
    public double dAtpAmount = 0.0;
    public long uiAtpTradeNum = 0L;
    public float fZhenfu = 0.0F;
    public float fTurnoverRate = 0.0F;

    public HAnalyData() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        // Tags run from 1 to 15 with 8 unused; a new field needs a tag not yet taken, and the same
        // number here and in writeTo.
        this.sttDateTime = (HDateTime)input.read(cache_sttDateTime, 1, false);
        this.fOpen = input.read(this.fOpen, 2, false);
        this.fHigh = input.read(this.fHigh, 3, false);
        this.fLow = input.read(this.fLow, 4, false);
        this.fClose = input.read(this.fClose, 5, false);
        this.fAmount = input.read(this.fAmount, 6, false);
        this.lVolume = input.read(this.lVolume, 7, false);
        this.dSettlementPrice = input.read(this.dSettlementPrice, 9, false);
        this.sttZhiShu = (HTogetherZhiShu)input.read(cache_sttZhiShu, 10, false);
        this.uiAtpVolume = input.read(this.uiAtpVolume, 11, false);
        this.dAtpAmount = input.read(this.dAtpAmount, 12, false);
        this.uiAtpTradeNum = input.read(this.uiAtpTradeNum, 13, false);
        this.fZhenfu = input.read(this.fZhenfu, 14, false);
        this.fTurnoverRate = input.read(this.fTurnoverRate, 15, false);
        // Read after the fields, so writeTo can hand the same precision back to the buffer when
        // the object is sent again.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        // A null nested field gets no tag at all, while the primitive fields are always written,
        // even when they are zero.
        if(this.sttDateTime != null) {
            output.write(this.sttDateTime, 1);
        }

        output.write(this.fOpen, 2);
        output.write(this.fHigh, 3);
        output.write(this.fLow, 4);
        output.write(this.fClose, 5);
        output.write(this.fAmount, 6);
        output.write(this.lVolume, 7);
        output.write(this.dSettlementPrice, 9);
        if(this.sttZhiShu != null) {
            output.write(this.sttZhiShu, 10);
        }

        output.write(this.uiAtpVolume, 11);
        output.write(this.dAtpAmount, 12);
        output.write(this.uiAtpTradeNum, 13);
        output.write(this.fZhenfu, 14);
        output.write(this.fTurnoverRate, 15);
        output.endWrite();
    }

    public HAnalyData(HDateTime sttDateTime, double fOpen, double fHigh, double fLow, double fClose, double fAmount, long lVolume, double dSettlementPrice, HTogetherZhiShu sttZhiShu, long uiAtpVolume, double dAtpAmount, long uiAtpTradeNum, float fZhenfu, float fTurnoverRate) {
        this.sttDateTime = sttDateTime;
        this.fOpen = fOpen;
        this.fHigh = fHigh;
        this.fLow = fLow;
        this.fClose = fClose;
        this.fAmount = fAmount;
        this.lVolume = lVolume;
        this.dSettlementPrice = dSettlementPrice;
        this.sttZhiShu = sttZhiShu;
        this.uiAtpVolume = uiAtpVolume;
        this.dAtpAmount = dAtpAmount;
        this.uiAtpTradeNum = uiAtpTradeNum;
        this.fZhenfu = fZhenfu;
        this.fTurnoverRate = fTurnoverRate;
    }
}
