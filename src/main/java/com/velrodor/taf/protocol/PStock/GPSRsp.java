/*
 * Carries a status code at tag 0, a version string at tag 1, and two arrays: MyStockGroup at tag 2
 * and MyStock at tag 3. The status code is read with the flag true and always written. The other
 * three fields are written only when non-null. Each array is decoded using a one-element static
 * array as its template.
 */
package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GPSRsp extends JceStruct {

    public int statusCode = 0;
    public String version = "";
    public MyStockGroup[] groupItems = null;
    public MyStock[] items = null;

    public GPSRsp() {

    }

    @Override
    public void display(StringBuilder displayer, int indent) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        statusCode = jceInputStream.read(statusCode, 0, true);
        version = jceInputStream.readString(1, false);
        // groupItems and items are read independently under their own tags and with their own
        // templates.
        groupItems = (MyStockGroup[]) jceInputStream.read(cache_groupItems, 2, false);
        items = (MyStock[]) jceInputStream.read(cache_items, 3, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer out) {

        out.setDoublePrecision(_jce_double_precision_);
        out.write(statusCode, 0);
        if (version != null) {
            out.write(version, 1);
        }
        if (groupItems != null) {
            out.write(groupItems, 2);
        }
        if (items != null) {
            out.write(items, 3);
        }
        out.finishWrite();
    }

    public GPSRsp(int statusCode, String version, MyStockGroup[] groupItems, MyStock[] items) {
        this.statusCode = statusCode;
        this.version = version;
        this.groupItems = groupItems;
        this.items = items;
    }

    static int cache_statusCode;
    /**
     * Each template array holds one default-constructed element and is shared by every read.
     */
    static MyStockGroup[] cache_groupItems = new MyStockGroup[]{new MyStockGroup()};
    static MyStock[] cache_items = new MyStock[]{new MyStock()};
}
