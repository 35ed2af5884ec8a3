/*
 * Carries fourteen integer counts as one tagged JCE struct, each count bucketed by the percentage
 * range its field comment gives. readFrom fills the fields from a JceInputStream under tags 0 to
 * 13, and writeTo emits the same tags to a JceBuffer, so both methods must keep the same
 * tag-to-field pairs. FZDFenBuTrend carries arrays of this struct.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FZDFenBuCurrent extends JceStruct {

    // 5%
    public int iZPer5Num = 0;

    // -5%
    public int iDPer5Num = 0;

    // 自然涨停
    public int iZTNum = 0;

    // 8%以上
    public int iZPer8Num = 0;

    // 6%-8%
    public int iZPer6Num = 0;

    // 4%-6%
    public int iZPer4Num = 0;

    // 2%-4%
    public int iZPer2Num = 0;

    // 0%-2%
    public int iZPer0Num = 0;

    // -2%-0%
    public int iDPer0Num = 0;

    // -4%--2%
    public int iDPer2Num = 0;

    // -6%--4%
    public int iDPer4Num = 0;

    // -8%--6%
    public int iDPer6Num = 0;

    // -8%以下
    public int iDPer8Num = 0;

    /**
     * Has no range comment of its own. It travels under tag 13, the last tag, after the ten
     * ordered range buckets.
     */
    public int iDTNum = 0;

    public FZDFenBuCurrent() {
    }

    /**
     * Parameters follow the field order, which is also the tag order 0 to 13. All fourteen are
     * int, so two swapped arguments still compile and silently put counts in the wrong buckets.
     */
    public FZDFenBuCurrent(int iZPer5Num, int iDPer5Num, int iZTNum, int iZPer8Num, int iZPer6Num, int iZPer4Num, int iZPer2Num, int iZPer0Num,
                           int iDPer0Num, int iDPer2Num, int iDPer4Num, int iDPer6Num, int iDPer8Num, int iDTNum) {
        this.iZPer5Num = iZPer5Num;
        this.iDPer5Num = iDPer5Num;
        this.iZTNum = iZTNum;
        this.iZPer8Num = iZPer8Num;
        this.iZPer6Num = iZPer6Num;
        this.iZPer4Num = iZPer4Num;
        this.iZPer2Num = iZPer2Num;
        this.iZPer0Num = iZPer0Num;
        this.iDPer0Num = iDPer0Num;
        this.iDPer2Num = iDPer2Num;
        this.iDPer4Num = iDPer4Num;
        this.iDPer6Num = iDPer6Num;
        this.iDPer8Num = iDPer8Num;
        this.iDTNum = iDTNum;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // Each field is read as optional, with its current value passed in beside its tag. Tags 3
        // to 12 run through the ranges from the highest (8% and above) down to the lowest (below
        // -8%), and tags 0 and 1 hold the plus and minus 5% counts ahead of them.
        iZPer5Num = _is.read(iZPer5Num, 0, false);
        iDPer5Num = _is.read(iDPer5Num, 1, false);
        iZTNum = _is.read(iZTNum, 2, false);
        iZPer8Num = _is.read(iZPer8Num, 3, false);
        iZPer6Num = _is.read(iZPer6Num, 4, false);
        iZPer4Num = _is.read(iZPer4Num, 5, false);
        iZPer2Num = _is.read(iZPer2Num, 6, false);
        iZPer0Num = _is.read(iZPer0Num, 7, false);
        iDPer0Num = _is.read(iDPer0Num, 8, false);
        iDPer2Num = _is.read(iDPer2Num, 9, false);
        iDPer4Num = _is.read(iDPer4Num, 10, false);
        iDPer6Num = _is.read(iDPer6Num, 11, false);
        iDPer8Num = _is.read(iDPer8Num, 12, false);
        iDTNum = _is.read(iDTNum, 13, false);
        // The precision setting is taken from the stream only after all fourteen tags.
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _buf) {
        _buf.write(_jce_double_precision_);
        // Primitive ints need no null guard, so every count is written under its tag on every
        // call, even when it is zero.
        _buf.write(iZPer5Num, 0);
        _buf.write(iDPer5Num, 1);
        _buf.write(iZTNum, 2);
        _buf.write(iZPer8Num, 3);
        _buf.write(iZPer6Num, 4);
        _buf.write(iZPer4Num, 5);
        _buf.write(iZPer2Num, 6);
        _buf.write(iZPer0Num, 7);
        _buf.write(iDPer0Num, 8);
        _buf.write(iDPer2Num, 9);
        _buf.write(iDPer4Num, 10);
        _buf.write(iDPer6Num, 11);
        _buf.write(iDPer8Num, 12);
        _buf.write(iDTNum, 13);
        // Flushing after tag 13 completes the struct in the buffer.
        _buf.flush();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
