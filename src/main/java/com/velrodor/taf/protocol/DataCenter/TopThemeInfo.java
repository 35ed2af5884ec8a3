/*
 * Bundles a ThemeInfo struct at tag 0 with an array of StockInfo at tag 1. readFrom decodes both
 * as optional tags, using static prototypes for their types. writeTo writes each field only when
 * it is non-null and carries over the precision flag captured on read.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInput;
import com.velrodor.taf.wup.jce.JceStruct;

public final class TopThemeInfo extends JceStruct {
    static ThemeInfo cache_stData = new ThemeInfo();
    /**
     * Single-element prototype array; its element, created in the static block, tells readArray to
     * build StockInfo entries.
     */
    static StockInfo[] cache_vStockList = new StockInfo[1];
    public ThemeInfo stData = null;
    public StockInfo[] vStockList = null;

    static {
        cache_vStockList[0] = new StockInfo();
    }

    public TopThemeInfo() {
    }

    @Override
    public void readFrom(JceInput jceInput) {
        jceInput.beginRead();
        stData = (ThemeInfo) jceInput.readStruct(cache_stData, 0, false);
        vStockList = (StockInfo[]) jceInput.readArray(cache_vStockList, 1, false);
        _jce_double_precision_ = jceInput.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.stData != null) {
            jceBuffer.writeStruct(this.stData, 0);
        }
        if (this.vStockList != null) {
            jceBuffer.writeArray(this.vStockList, 1);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public TopThemeInfo(ThemeInfo stData, StockInfo[] vStockList) {
        this.stData = stData;
        this.vStockList = vStockList;
    }
}
