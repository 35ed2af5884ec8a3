/*
 * Pairs a ThemeInfo under tag 0 with a StockInfo under tag 1, each a nested struct read and
 * written through the same stream calls as its parent. Both are optional on read and both start
 * null. A fresh instance therefore makes writeTo only write the precision flag and call end.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RelThemeInfo extends JceStruct {
    /**
     * Static instances built once when the class loads and passed to read as samples of each
     * nested type; readFrom casts what read returns back to ThemeInfo and StockInfo.
     */
    static ThemeInfo cache_stData;
    static StockInfo cache_stStockRelaInfo;
    public ThemeInfo stData = null;

    public StockInfo stStockRelaInfo = null;

    static {
        cache_stData = new ThemeInfo();
        cache_stStockRelaInfo = new StockInfo();
    }

    public RelThemeInfo() {
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.stData = (ThemeInfo) _is.read(cache_stData, 0, false);
        this.stStockRelaInfo = (StockInfo) _is.read(cache_stStockRelaInfo, 1, false);
        this._jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer _os) {
        _os.write(this._jce_double_precision_);
        if (this.stData != null) {
            _os.write(this.stData, 0);
        }
        if (this.stStockRelaInfo != null) {
            _os.write(this.stStockRelaInfo, 1);
        }
        _os.end();
    }

    public RelThemeInfo(ThemeInfo stData, StockInfo stStockRelaInfo) {
        this.stData = stData;
        this.stStockRelaInfo = stStockRelaInfo;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
    }
}
