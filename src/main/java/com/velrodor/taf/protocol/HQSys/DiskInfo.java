/*
 * Disk figures for one entry, stored under JCE tags 0 to 3. Only the permission string is checked
 * for null before writing; the numeric fields are always sent.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

@SuppressWarnings({"RedundantFieldInitialization", "UnusedDeclaration"})
public final class DiskInfo extends JceStruct {
    public long lFileType = 0L;
    public String sPermission = "";
    // The size fields are float, so large sizes keep only about seven significant digits, and this
    // class fixes no unit for them.
    public float disk_total_size = 0.0f;
    public float disk_free_size = 0.0f;

    public DiskInfo() {

    }

    public DiskInfo(long lFileType, String sPermission, float disk_total_size, float disk_free_size) {
        this.lFileType = lFileType;
        this.sPermission = sPermission;
        this.disk_total_size = disk_total_size;
        this.disk_free_size = disk_free_size;
    }

    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Each primitive read passes the current value as its default, so a missing tag keeps the
        // value the constructor set.
        lFileType = jceInputStream.read(lFileType, 0, false);
        sPermission = jceInputStream.readString(1, false);
        disk_total_size = jceInputStream.read(disk_total_size, 2, false);
        disk_free_size = jceInputStream.read(disk_free_size, 3, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(lFileType, 0);
        if (null != sPermission) {
            jceBuffer.write(sPermission, 1);
        }
        jceBuffer.write(disk_total_size, 2);
        jceBuffer.write(disk_free_size, 3);
        jceBuffer.finishWrite();
    }

    public void display(StringBuilder sb, int indentLevel) {

    }
}
