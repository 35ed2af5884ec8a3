/*
 * Describes one disk entry with a long type value, a permission string and total and free sizes as
 * floats, serialized as JCE tags 0 to 3, with the flag false on every read.
 */
package com.velrodor.taf.protocol.Monitor;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class DiskInfo extends JceStruct {
    public long lFileType = 0L;
    public String sPermission = "";
    public float disk_total_size = 0.0F;
    public float disk_free_size = 0.0F;

    public DiskInfo() {}

    @Override
    public void readFrom(JceInputStream ois) {
        ois.beginRead();
        this.lFileType = ois.read(this.lFileType, 0, false);
        this.sPermission = ois.readString(1, false);
        this.disk_total_size = ois.read(this.disk_total_size, 2, false);
        this.disk_free_size = ois.read(this.disk_free_size, 3, false);
        this._jce_double_precision_ = ois.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(this.lFileType, 0);
        // Only sPermission can be null, so it is the one field whose tag may be missing from the
        // output; the other three are always written.
        if(this.sPermission != null) {
            os.write(this.sPermission, 1);
        }

        os.write(this.disk_total_size, 2);
        os.write(this.disk_free_size, 3);
        os.endWrite();
    }

    /**
     * Sizes are stored as given; nothing checks that the free size is at most the total.
     */
    public DiskInfo(long lFileType, String sPermission, float disk_total_size, float disk_free_size) {
        this.lFileType = lFileType;
        this.sPermission = sPermission;
        this.disk_total_size = disk_total_size;
        this.disk_free_size = disk_free_size;
    }

    @Override
    public void display(StringBuilder sb, int level) {

    }
}
