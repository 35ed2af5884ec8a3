/*
 * Carries one stock entry of ten fields at tags 0 to 9. Only scode at tag 0 is read with the flag
 * true and written without a null check. The other fields are read with the flag false, and of
 * those only the two Strings, platform and position, are skipped on write when null. GPSRsp reads
 * arrays of this type.
 */
package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MyStock extends JceStruct {

    public String scode = "";
    public String platform = "";
    public int groupid = 0;
    public int marketid = 0;
    public int priority = 0;
    public String position = "";
    public short status = 0;
    public long deletetime = 0;
    public long updatetime = 0;
    public long createtime = 0;

    public MyStock() {

    }

    @Override
    public void display(StringBuilder displayer, int indent) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        scode = jceInputStream.readString(0, true);
        platform = jceInputStream.readString(1, false);
        groupid = jceInputStream.read(groupid, 2, false);
        marketid = jceInputStream.read(marketid, 3, false);
        priority = jceInputStream.read(priority, 4, false);
        position = jceInputStream.readString(5, false);
        // status is a short. The short field passed in selects the short overload of read, so the
        // result is assigned back without a cast.
        status = jceInputStream.read(status, 6, false);
        // The three time fields are longs, read and written as long values. No conversion or unit
        // is applied here.
        deletetime = jceInputStream.read(deletetime, 7, false);
        updatetime = jceInputStream.read(updatetime, 8, false);
        createtime = jceInputStream.read(createtime, 9, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer out) {

        out.setDoublePrecision(_jce_double_precision_);
        out.write(scode, 0);
        if (platform != null) {
            out.write(platform, 1);
        }
        out.write(groupid, 2);
        out.write(marketid, 3);
        out.write(priority, 4);
        if (position != null) {
            out.write(position, 5);
        }
        // The short status and the three longs are written on every call through the overloads
        // matching their types, in tag order 6 to 9.
        out.write(status, 6);
        out.write(deletetime, 7);
        out.write(updatetime, 8);
        out.write(createtime, 9);
        out.finishWrite();
    }

    /**
     * Assigns all ten fields as passed; status must be supplied as a short. A null scode is not
     * filtered out before writeTo.
     */
    public MyStock(String scode, String platform, int groupid, int marketid, int priority, String position,
            short status, long deletetime, long updatetime, long createtime) {
        this.scode = scode;
        this.platform = platform;
        this.groupid = groupid;
        this.marketid = marketid;
        this.priority = priority;
        this.position = position;
        this.status = status;
        this.deletetime = deletetime;
        this.updatetime = updatetime;
        this.createtime = createtime;
    }

}
