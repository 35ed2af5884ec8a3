/*
 * Encodes one record made of a nested StockInfo at tag 0, two booleans at tags 1 and 2, an int at
 * tag 3 and six doubles at tags 4 to 9, and decodes it with the same tags. FMDaySubNewStock holds
 * arrays of these records. The static cache_stock is shared by all instances as the type sample
 * readStruct needs for tag 0. writeTo applies the stored double precision first, and readFrom
 * stores it last, so a decoded record is re-sent with the precision it arrived with.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FMDaySubNewStockInfo extends JceStruct {
    static StockInfo cache_stock = new StockInfo();

    public StockInfo stock = null;
    public boolean bUnOpenNewStock = false;
    public boolean bIsST = false;
    public int nMaxConBoard = 0;
    public double dNowPrice = 0.0;
    public double dIncrease = 0.0;
    public double dTurnOver = 0.0;
    public double dAttackWave = 0.0;
    public double dTurnOverWave = 0.0;
    public double dOpenChgRatio = 0.0;

    public FMDaySubNewStockInfo() {
    }

    /**
     * Stores every argument unchanged; a null stock is allowed, and writeTo simply omits it.
     */
    public FMDaySubNewStockInfo(StockInfo stock, boolean bUnOpenNewStock, boolean bIsST, int nMaxConBoard, double dNowPrice, double dIncrease, double dTurnOver, double dAttackWave, double dTurnOverWave, double dOpenChgRatio) {
        this.stock = stock;
        this.bUnOpenNewStock = bUnOpenNewStock;
        this.bIsST = bIsST;
        this.nMaxConBoard = nMaxConBoard;
        this.dNowPrice = dNowPrice;
        this.dIncrease = dIncrease;
        this.dTurnOver = dTurnOver;
        this.dAttackWave = dAttackWave;
        this.dTurnOverWave = dTurnOverWave;
        this.dOpenChgRatio = dOpenChgRatio;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // A null stock is skipped, while the boolean, int and double fields cannot be null and are
        // always written.
        if (this.stock != null) {
            jceBuffer.writeStruct(this.stock, 0);
        }
        // The booleans go through writeBoolean at tags 1 and 2, so readFrom must use readBoolean
        // on those same tags.
        jceBuffer.writeBoolean(this.bUnOpenNewStock, 1);
        jceBuffer.writeBoolean(this.bIsST, 2);
        jceBuffer.writeInt(this.nMaxConBoard, 3);
        jceBuffer.writeDouble(this.dNowPrice, 4);
        jceBuffer.writeDouble(this.dIncrease, 5);
        jceBuffer.writeDouble(this.dTurnOver, 6);
        jceBuffer.writeDouble(this.dAttackWave, 7);
        jceBuffer.writeDouble(this.dTurnOverWave, 8);
        jceBuffer.writeDouble(this.dOpenChgRatio, 9);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.stock = (StockInfo) jceInputStream.readStruct(cache_stock, 0, false);
        // Each optional read falls back to the field's current value, so a missing tag leaves
        // false or 0.0 on a fresh object.
        this.bUnOpenNewStock = jceInputStream.readBoolean(this.bUnOpenNewStock, 1, false);
        this.bIsST = jceInputStream.readBoolean(this.bIsST, 2, false);
        this.nMaxConBoard = jceInputStream.readInt(this.nMaxConBoard, 3, false);
        this.dNowPrice = jceInputStream.readDouble(this.dNowPrice, 4, false);
        this.dIncrease = jceInputStream.readDouble(this.dIncrease, 5, false);
        this.dTurnOver = jceInputStream.readDouble(this.dTurnOver, 6, false);
        this.dAttackWave = jceInputStream.readDouble(this.dAttackWave, 7, false);
        this.dTurnOverWave = jceInputStream.readDouble(this.dTurnOverWave, 8, false);
        this.dOpenChgRatio = jceInputStream.readDouble(this.dOpenChgRatio, 9, false);
        // Read after the fields, so the next writeTo uses it for the six doubles.
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
