/*
 * Holds one change record of five numbers (a time value, three share counts and a double) encoded
 * as JCE tags 1 to 5, all optional on read. It has no reference fields, so writeTo emits every tag
 * without any null check.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HLTGChgData extends JceStruct {
    public long lChgTime = 0;
    public long lAFloatShare = 0;
    public long lBFloatShare = 0;
    public long lHFloatShare = 0;
    public double dZGB = 0.0d;

    public HLTGChgData() {
    }

    public HLTGChgData(long lChgTime, long lAFloatShare, long lBFloatShare, long lHFloatShare, double dZGB) {
        this.lChgTime = lChgTime;
        this.lAFloatShare = lAFloatShare;
        this.lBFloatShare = lBFloatShare;
        this.lHFloatShare = lHFloatShare;
        this.dZGB = dZGB;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // readFrom opens with beginRead and writeTo closes with endWrite; every struct here keeps
        // that pairing around its tag reads and writes.
        jceInputStream.beginRead();
        // Each read passes the field's current value as the fallback, so a fresh object decoded
        // from input without tag 1 keeps lChgTime at 0.
        this.lChgTime = jceInputStream.read(this.lChgTime, 1, false);
        this.lAFloatShare = jceInputStream.read(this.lAFloatShare, 2, false);
        this.lBFloatShare = jceInputStream.read(this.lBFloatShare, 3, false);
        this.lHFloatShare = jceInputStream.read(this.lHFloatShare, 4, false);
        this.dZGB = jceInputStream.read(this.dZGB, 5, false);
        // Copies the stream's double-precision setting into the struct, and writeTo passes that
        // value to the buffer before it writes dZGB.
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        jceOutputStream.write(this.lChgTime, 1);
        jceOutputStream.write(this.lAFloatShare, 2);
        jceOutputStream.write(this.lBFloatShare, 3);
        jceOutputStream.write(this.lHFloatShare, 4);
        jceOutputStream.write(this.dZGB, 5);
        jceOutputStream.endWrite();
    }
}
