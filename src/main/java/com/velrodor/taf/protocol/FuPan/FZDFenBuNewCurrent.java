/*
 * Carries a finer distribution of up and down counts as one JCE struct. It has 1%-wide buckets
 * from 8% down to -8%, edge buckets at 9.9% and -9.9%, two end counts, and four attribute counts.
 * readFrom and writeTo share tags 0 to 25, so a field keeps its wire tag only while both methods
 * list it with the same number. FZDFenBuNewTrend carries arrays of this struct.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * Field order runs from tag 0 to tag 25, rising side first, then falling side, then the four
 * attribute counts.
 */
public final class FZDFenBuNewCurrent extends JceStruct {

    // 自然涨停
    public int iZTNum = 0;

    // 9.9%以上
    public int iZPer9Num = 0;

    // 8%以上
    public int iZPer8Num = 0;

    // 7%-8%
    public int iZPer7Num = 0;

    // 6%-7%
    public int iZPer6Num = 0;

    // 5%-6%
    public int iZPer5Num = 0;

    // 4%-5%
    public int iZPer4Num = 0;

    // 3%-4%
    public int iZPer3Num = 0;

    // 2%-3%
    public int iZPer2Num = 0;

    // 1%-2%
    public int iZPer1Num = 0;

    // 0%-1%
    public int iZPer0Num = 0;

    // -1%-0%
    public int iDPer0Num = 0;

    // -2%--1%
    public int iDPer1Num = 0;

    // -3%--2%
    public int iDPer2Num = 0;

    // -4%--3%
    public int iDPer3Num = 0;

    // -5%--4%
    public int iDPer4Num = 0;

    // -6%--5%
    public int iDPer5Num = 0;

    // -7%--6%
    public int iDPer6Num = 0;

    // -8%--7%
    public int iDPer7Num = 0;

    // -9.9%--8%
    public int iDPer8Num = 0;

    // -9.9%以下
    public int iDPer9Num = 0;

    // 自然跌停
    public int iDTNum = 0;

    // 属性PP
    public int iPPNum = 0;

    // 属性ZP
    public int iZPNum = 0;

    // 属性*
    public int iZNum = 0;

    // 属性D
    public int iDNum = 0;

    public FZDFenBuNewCurrent() {
    }

    /**
     * Takes twenty-six ints in tag order 0 to 25. Because every parameter has the same type, the
     * compiler cannot catch two arguments given in the wrong order. Check the call against the
     * parameter list when adding a bucket.
     */
    public FZDFenBuNewCurrent(int iZTNum, int iZPer9Num, int iZPer8Num, int iZPer7Num, int iZPer6Num, int iZPer5Num, int iZPer4Num, int iZPer3Num,
                              int iZPer2Num, int iZPer1Num, int iZPer0Num, int iDPer0Num, int iDPer1Num, int iDPer2Num, int iDPer3Num, int iDPer4Num,
                              int iDPer5Num, int iDPer6Num, int iDPer7Num, int iDPer8Num, int iDPer9Num, int iDTNum, int iPPNum, int iZPNum, int iZNum,
                              int iDNum) {
        this.iZTNum = iZTNum;
        this.iZPer9Num = iZPer9Num;
        this.iZPer8Num = iZPer8Num;
        this.iZPer7Num = iZPer7Num;
        this.iZPer6Num = iZPer6Num;
        this.iZPer5Num = iZPer5Num;
        this.iZPer4Num = iZPer4Num;
        this.iZPer3Num = iZPer3Num;
        this.iZPer2Num = iZPer2Num;
        this.iZPer1Num = iZPer1Num;
        this.iZPer0Num = iZPer0Num;
        this.iDPer0Num = iDPer0Num;
        this.iDPer1Num = iDPer1Num;
        this.iDPer2Num = iDPer2Num;
        this.iDPer3Num = iDPer3Num;
        this.iDPer4Num = iDPer4Num;
        this.iDPer5Num = iDPer5Num;
        this.iDPer6Num = iDPer6Num;
        this.iDPer7Num = iDPer7Num;
        this.iDPer8Num = iDPer8Num;
        this.iDPer9Num = iDPer9Num;
        this.iDTNum = iDTNum;
        this.iPPNum = iPPNum;
        this.iZPNum = iZPNum;
        this.iZNum = iZNum;
        this.iDNum = iDNum;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        // The rising buckets go from the top down. Tag 0 is the count whose comment reads natural
        // limit-up, tag 1 is 9.9% and above, and tags 2 to 10 step down to 0%-1%.
        iZTNum = _is.read(iZTNum, 0, false);
        iZPer9Num = _is.read(iZPer9Num, 1, false);
        iZPer8Num = _is.read(iZPer8Num, 2, false);
        iZPer7Num = _is.read(iZPer7Num, 3, false);
        iZPer6Num = _is.read(iZPer6Num, 4, false);
        iZPer5Num = _is.read(iZPer5Num, 5, false);
        iZPer4Num = _is.read(iZPer4Num, 6, false);
        iZPer3Num = _is.read(iZPer3Num, 7, false);
        iZPer2Num = _is.read(iZPer2Num, 8, false);
        iZPer1Num = _is.read(iZPer1Num, 9, false);
        iZPer0Num = _is.read(iZPer0Num, 10, false);
        // The falling buckets mirror the rising ones. Tag 11 is -1% to 0, and each later tag
        // covers the next lower 1% band, down to tag 20 for below -9.9% and tag 21 for the count
        // whose comment reads natural limit-down.
        iDPer0Num = _is.read(iDPer0Num, 11, false);
        iDPer1Num = _is.read(iDPer1Num, 12, false);
        iDPer2Num = _is.read(iDPer2Num, 13, false);
        iDPer3Num = _is.read(iDPer3Num, 14, false);
        iDPer4Num = _is.read(iDPer4Num, 15, false);
        iDPer5Num = _is.read(iDPer5Num, 16, false);
        iDPer6Num = _is.read(iDPer6Num, 17, false);
        iDPer7Num = _is.read(iDPer7Num, 18, false);
        iDPer8Num = _is.read(iDPer8Num, 19, false);
        iDPer9Num = _is.read(iDPer9Num, 20, false);
        iDTNum = _is.read(iDTNum, 21, false);
        // Tags 22 to 25 hold the four attribute counts labelled PP, ZP, * and D. They sit after
        // the price buckets, so new buckets would need tags past 25 to keep these numbers stable.
        iPPNum = _is.read(iPPNum, 22, false);
        iZPNum = _is.read(iZPNum, 23, false);
        iZNum = _is.read(iZNum, 24, false);
        iDNum = _is.read(iDNum, 25, false);
        // The precision setting is read last, after all twenty-six optional tags.
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _buf) {
        _buf.write(_jce_double_precision_);
        // All twenty-six counts are written unconditionally, in the same tag order readFrom uses.
        _buf.write(iZTNum, 0);
        _buf.write(iZPer9Num, 1);
        _buf.write(iZPer8Num, 2);
        _buf.write(iZPer7Num, 3);
        _buf.write(iZPer6Num, 4);
        _buf.write(iZPer5Num, 5);
        _buf.write(iZPer4Num, 6);
        _buf.write(iZPer3Num, 7);
        _buf.write(iZPer2Num, 8);
        _buf.write(iZPer1Num, 9);
        _buf.write(iZPer0Num, 10);
        _buf.write(iDPer0Num, 11);
        _buf.write(iDPer1Num, 12);
        _buf.write(iDPer2Num, 13);
        _buf.write(iDPer3Num, 14);
        _buf.write(iDPer4Num, 15);
        _buf.write(iDPer5Num, 16);
        _buf.write(iDPer6Num, 17);
        _buf.write(iDPer7Num, 18);
        _buf.write(iDPer8Num, 19);
        _buf.write(iDPer9Num, 20);
        _buf.write(iDTNum, 21);
        _buf.write(iPPNum, 22);
        _buf.write(iZPNum, 23);
        _buf.write(iZNum, 24);
        _buf.write(iDNum, 25);
        // Flushing comes after tag 25, so every count is in the buffer before this returns.
        _buf.flush();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
