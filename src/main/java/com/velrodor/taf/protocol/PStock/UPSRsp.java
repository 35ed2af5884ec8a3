/*
 * Decodes and encodes a response holding a status code at tag 0, read with the required flag set,
 * then an optional version string, group array and stock array at tags 1 to 3. writeTo emits the
 * same tags in the same order and leaves out any of the last three that are null.
 */
package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class UPSRsp extends JceStruct {
    /**
     * A one-element prototype array, created once per class, tells readArray which element type to
     * build for tag 2; cache_items does the same for tag 3.
     */
    static MyStockGroup[] cache_groupItems = {new MyStockGroup()};
    static MyStock[] cache_items;
    static int cache_statusCode;
    public MyStockGroup[] groupItems = null;
    public MyStock[] items = null;
    public int statusCode = 0;
    public String version = "";

    static {
        MyStock[] stocks = new MyStock[1];
        stocks[0] = new MyStock();
        cache_items = stocks;
    }

    public UPSRsp() {
    }

    @Override
    public void readFrom(JceInputStream _os) {
        _os.beginRead();
        this.statusCode = _os.readInt(this.statusCode, 0, true);
        this.version = _os.readString(1, false);
        this.groupItems = (MyStockGroup[]) _os.readArray(cache_groupItems, 2, false);
        this.items = (MyStock[]) _os.readArray(cache_items, 3, false);
        this._jce_double_precision_ = _os.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.writeInt(this.statusCode, 0);
        if (this.version != null) {
            _os.writeString(this.version, 1);
        }
        if (this.groupItems != null) {
            _os.writeArray(this.groupItems, 2);
        }
        if (this.items != null) {
            _os.writeArray(this.items, 3);
        }
        _os.endWrite();
    }

    /**
     * Parameters follow tag order 0 to 3.
     */
    public UPSRsp(int statusCode, String version, MyStockGroup[] groupItems, MyStock[] items) {
        this.statusCode = statusCode;
        this.version = version;
        this.groupItems = groupItems;
        this.items = items;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
