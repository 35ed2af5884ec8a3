/*
 * Encodes and decodes an update request as JCE tags 0 to 7. The request carries an access token,
 * an increment flag, a version string, arrays of stock groups and stocks, two identity strings and
 * a nested ClientToken. readFrom and writeTo visit the tags in the same ascending order. Tags 0
 * and 1 are read with the required flag set and are always written, and every other field is
 * written only when non-null. The static cache_ values are class-wide prototypes handed to
 * readArray and readStruct so the stream knows which element and struct types to build.
 */
package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class UPSReq extends JceStruct {
    static MyStockGroup[] cache_groupItems;
    static ClientToken cache_clientToken = new ClientToken();
    static MyStock[] cache_items;
    public String accessToken = "";
    public ClientToken clientToken = null;
    public MyStockGroup[] groupItems = null;
    /**
     * Defaults to true, so a no-arg instance written without setting it sends true at tag 1.
     */
    public boolean inc = true;
    public MyStock[] items = null;
    public String sGuid = "";
    public String sXua = "";
    public String version = "";

    static {
        MyStockGroup[] groups = new MyStockGroup[1];
        groups[0] = new MyStockGroup();
        cache_groupItems = groups;
        MyStock[] stocks = new MyStock[1];
        stocks[0] = new MyStock();
        cache_items = stocks;
    }

    public UPSReq() {
    }

    @Override
    public void readFrom(JceInputStream _os) {
        _os.beginRead();
        this.accessToken = _os.readString(0, true);
        this.inc = _os.readBoolean(this.inc, 1, true);
        this.version = _os.readString(2, false);
        this.groupItems = (MyStockGroup[]) _os.readArray(cache_groupItems, 3, false);
        this.items = (MyStock[]) _os.readArray(cache_items, 4, false);
        this.sXua = _os.readString(5, false);
        this.sGuid = _os.readString(6, false);
        this.clientToken = (ClientToken) _os.readStruct(cache_clientToken, 7, false);
        this._jce_double_precision_ = _os.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.writeString(this.accessToken, 0);
        _os.writeBoolean(this.inc, 1);
        if (this.version != null) {
            _os.writeString(this.version, 2);
        }
        if (this.groupItems != null) {
            _os.writeArray(this.groupItems, 3);
        }
        if (this.items != null) {
            _os.writeArray(this.items, 4);
        }
        if (this.sXua != null) {
            _os.writeString(this.sXua, 5);
        }
        if (this.sGuid != null) {
            _os.writeString(this.sGuid, 6);
        }
        if (this.clientToken != null) {
            _os.writeStruct(this.clientToken, 7);
        }
        _os.endWrite();
    }

    public UPSReq(String accessToken, boolean inc, String version, MyStockGroup[] groupItems, MyStock[] items, String sXua, String sGuid, ClientToken clientToken) {
        this.accessToken = accessToken;
        this.inc = inc;
        this.version = version;
        this.groupItems = groupItems;
        this.items = items;
        this.sXua = sXua;
        this.sGuid = sGuid;
        this.clientToken = clientToken;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
