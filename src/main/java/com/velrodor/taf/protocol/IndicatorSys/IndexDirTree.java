/*
 * Holds the seven fields of one entry carried in IndexDirTreeRsp.vTree: ints id, pid, sortId,
 * eBusType and iType, and strings dirName and alias, under Jce tags 1 to 7. readFrom and writeTo
 * handle the tags in the same ascending order. The five ints are always written, and the two
 * strings only when non-null.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class IndexDirTree extends JceStruct {

    static int cache_eBusType;

    public int id = 0;

    public int pid = 0;

    public String dirName = "";

    public String alias = "";

    public int sortId = 0;
    public int eBusType = 0;
    public int iType = 0;

    public IndexDirTree() {
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.id = jceInputStream.read(this.id, 1, false);
        this.pid = jceInputStream.read(this.pid, 2, false);
        this.dirName = jceInputStream.readString(3, false);
        this.alias = jceInputStream.readString(4, false);
        this.sortId = jceInputStream.read(this.sortId, 5, false);
        this.eBusType = jceInputStream.read(this.eBusType, 6, false);
        this.iType = jceInputStream.read(this.iType, 7, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(_jce_double_precision_);
        jceBuffer.write(this.id, 1);
        jceBuffer.write(this.pid, 2);
        // Null strings are skipped, so a reader finds tags 3 or 4 absent, while the int tags
        // around them are always present.
        if (this.dirName != null) {
            jceBuffer.write(this.dirName, 3);
        }
        if (this.alias != null) {
            jceBuffer.write(this.alias, 4);
        }
        jceBuffer.write(this.sortId, 5);
        jceBuffer.write(this.eBusType, 6);
        jceBuffer.write(this.iType, 7);
        jceBuffer.endWrite();
    }

    /**
     * Parameter order follows tag order 1 to 7; reordering tags or parameters means updating
     * callers and both serializers together.
     */
    public IndexDirTree(int id, int pid, String dirName, String alias, int sortId, int eBusType, int iType) {
        this.id = id;
        this.pid = pid;
        this.dirName = dirName;
        this.alias = alias;
        this.sortId = sortId;
        this.eBusType = eBusType;
        this.iType = iType;
    }
}
