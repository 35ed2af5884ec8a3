/*
 * Carries one stock group of nine fields at tags 0 to 8. groupid and username are read with the
 * flag true and written on every call, username with no null check. groupname and position are
 * written only when non-null, and the remaining numeric fields are always written. GPSRsp reads
 * arrays of this type.
 */
package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MyStockGroup extends JceStruct {

    public int groupid = 0;
    public String username = "";
    public String groupname = "";
    public int priority = 0;
    public String position = "";
    public short status = 0;
    public long deletetime = 0;
    public long updatetime = 0;
    public long createtime = 0;

    public MyStockGroup() {

    }

    @Override
    public void display(StringBuilder displayer, int indent) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();

        groupid = jceInputStream.read(groupid, 0, true);
        username = jceInputStream.readString(1, true);
        groupname = jceInputStream.readString(2, false);
        priority = jceInputStream.read(priority, 3, false);
        // Tag numbers differ from MyStock for fields with the same name: position is tag 4 here
        // and tag 5 there. The two layouts therefore cannot be read with each other's code.
        position = jceInputStream.readString(4, false);
        // status is a short and the three time fields are longs. The current value passed in fixes
        // which read overload is used.
        status = jceInputStream.read(status, 5, false);
        deletetime = jceInputStream.read(deletetime, 6, false);
        updatetime = jceInputStream.read(updatetime, 7, false);
        createtime = jceInputStream.read(createtime, 8, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer out) {

        out.setDoublePrecision(_jce_double_precision_);
        out.write(groupid, 0);
        out.write(username, 1);
        if (groupname != null) {
            out.write(groupname, 2);
        }
        out.write(priority, 3);
        if (position != null) {
            out.write(position, 4);
        }
        out.write(status, 5);
        out.write(deletetime, 6);
        out.write(updatetime, 7);
        out.write(createtime, 8);
        out.finishWrite();
    }

    /**
     * Assigns all nine fields as passed. Only groupname and position are null-checked later by
     * writeTo.
     */
    public MyStockGroup(int groupid, String username, String groupname, int priority, String position, short status,
            long deletetime, long updatetime, long createtime) {
        this.groupid = groupid;
        this.username = username;
        this.groupname = groupname;
        this.priority = priority;
        this.position = position;
        this.status = status;
        this.deletetime = deletetime;
        this.updatetime = updatetime;
        this.createtime = createtime;
    }

}
