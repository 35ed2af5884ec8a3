/*
 * Encodes one record made of an int type code at tag 0, a nested FCaUnuActInfo at tag 1 and five
 * doubles at tags 2 to 6, and decodes it field by field with the same tags. The order of
 * statements in writeTo and readFrom mirrors the tag numbers, and a peer relies on those tags to
 * match values. The static cache_stCaUnuAct is shared by every instance as the type sample for tag
 * 1.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FLastCaUnuActTypeInfo extends JceStruct {
    static int cache_eCaType = 0;
    static FCaUnuActInfo cache_stCaUnuAct = new FCaUnuActInfo();

    public int eCaType = 0;
    public FCaUnuActInfo stCaUnuAct = null;
    public double dOpenPrice = 0.0;
    public double dOpenChgRatio = 0.0;
    public double dOpenAmount = 0.0;
    public double dNowChgRatio = 0.0;
    public double dPreCallAmoutRatio = 0.0;

    public FLastCaUnuActTypeInfo() {
    }

    public FLastCaUnuActTypeInfo(int eCaType, FCaUnuActInfo stCaUnuAct, double dOpenPrice, double dOpenChgRatio, double dOpenAmount, double dNowChgRatio, double dPreCallAmoutRatio) {
        this.eCaType = eCaType;
        this.stCaUnuAct = stCaUnuAct;
        this.dOpenPrice = dOpenPrice;
        this.dOpenChgRatio = dOpenChgRatio;
        this.dOpenAmount = dOpenAmount;
        this.dNowChgRatio = dNowChgRatio;
        this.dPreCallAmoutRatio = dPreCallAmoutRatio;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // Applied before the five writeDouble calls, so they all use the precision this object was
        // last read with.
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.writeInt(this.eCaType, 0);
        // Skipped when null, so the encoding then goes straight from tag 0 to tag 2.
        if (this.stCaUnuAct != null) {
            jceBuffer.writeStruct(this.stCaUnuAct, 1);
        }
        jceBuffer.writeDouble(this.dOpenPrice, 2);
        jceBuffer.writeDouble(this.dOpenChgRatio, 3);
        jceBuffer.writeDouble(this.dOpenAmount, 4);
        jceBuffer.writeDouble(this.dNowChgRatio, 5);
        jceBuffer.writeDouble(this.dPreCallAmoutRatio, 6);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // All reads are optional, so on a fresh object a stream without tags 2 to 6 leaves those
        // doubles at 0.0.
        this.eCaType = jceInputStream.readInt(this.eCaType, 0, false);
        this.stCaUnuAct = (FCaUnuActInfo) jceInputStream.readStruct(cache_stCaUnuAct, 1, false);
        this.dOpenPrice = jceInputStream.readDouble(this.dOpenPrice, 2, false);
        this.dOpenChgRatio = jceInputStream.readDouble(this.dOpenChgRatio, 3, false);
        this.dOpenAmount = jceInputStream.readDouble(this.dOpenAmount, 4, false);
        this.dNowChgRatio = jceInputStream.readDouble(this.dNowChgRatio, 5, false);
        this.dPreCallAmoutRatio = jceInputStream.readDouble(this.dPreCallAmoutRatio, 6, false);
        // Stored last, after every tag has been read, for the next writeTo to apply.
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
