/*
 * Carries twelve boolean markers under JCE tags 0 to 11, and readFrom and writeTo walk the same
 * tags in the same order. Every tag is optional on read and falls back to the field's current
 * value, so decoding into a default instance leaves any absent marker false. No field can be null,
 * so writeTo writes all twelve without guards. The precision exchange with the stream is kept even
 * though no field here is a double.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStaticDataSHSZ extends JceStruct {
    public boolean bMarginMark = false;
    public boolean bSecuritiesMark = false;
    public boolean bIpoFlag = false;
    public boolean bIpoCFlag = false;
    public boolean bSFlag = false;
    public boolean bPFlag = false;
    public boolean bTFlag = false;
    public boolean bDeficit = false;
    public boolean bDiffRight = false;
    public boolean bCDR = false;
    public boolean bGDR = false;
    public boolean bProControl = false;

    public HStaticDataSHSZ() {
    }

    @Override
    public void display(StringBuilder _os_, int _level_) {
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        _is_.startRead();
        // The fallback is the field's current value, not a fixed false. Decoding into an instance
        // built with the twelve-argument constructor keeps that constructor's value for any tag
        // the stream lacks.
        this.bMarginMark = _is_.read(this.bMarginMark, 0, false);
        this.bSecuritiesMark = _is_.read(this.bSecuritiesMark, 1, false);
        this.bIpoFlag = _is_.read(this.bIpoFlag, 2, false);
        this.bIpoCFlag = _is_.read(this.bIpoCFlag, 3, false);
        this.bSFlag = _is_.read(this.bSFlag, 4, false);
        this.bPFlag = _is_.read(this.bPFlag, 5, false);
        this.bTFlag = _is_.read(this.bTFlag, 6, false);
        this.bDeficit = _is_.read(this.bDeficit, 7, false);
        this.bDiffRight = _is_.read(this.bDiffRight, 8, false);
        this.bCDR = _is_.read(this.bCDR, 9, false);
        this.bGDR = _is_.read(this.bGDR, 10, false);
        this.bProControl = _is_.read(this.bProControl, 11, false);
        // This is stored so writeTo can hand the same precision back to the buffer; this struct
        // itself writes no doubles.
        this._jce_double_precision_ = _is_.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os_) {
        _os_.setDoublePrecision(this._jce_double_precision_);
        _os_.write(this.bMarginMark, 0);
        _os_.write(this.bSecuritiesMark, 1);
        _os_.write(this.bIpoFlag, 2);
        _os_.write(this.bIpoCFlag, 3);
        _os_.write(this.bSFlag, 4);
        _os_.write(this.bPFlag, 5);
        _os_.write(this.bTFlag, 6);
        _os_.write(this.bDeficit, 7);
        _os_.write(this.bDiffRight, 8);
        _os_.write(this.bCDR, 9);
        _os_.write(this.bGDR, 10);
        _os_.write(this.bProControl, 11);
        _os_.endWrite();
    }

    /**
     * The argument order follows tag order 0 to 11. Swapping two adjacent booleans here still
     * compiles and sends each value under the other's tag.
     */
    public HStaticDataSHSZ(boolean bMarginMark, boolean bSecuritiesMark, boolean bIpoFlag, boolean bIpoCFlag, boolean bSFlag, boolean bPFlag, boolean bTFlag, boolean bDeficit, boolean bDiffRight, boolean bCDR, boolean bGDR, boolean bProControl) {
        this.bMarginMark = bMarginMark;
        this.bSecuritiesMark = bSecuritiesMark;
        this.bIpoFlag = bIpoFlag;
        this.bIpoCFlag = bIpoCFlag;
        this.bSFlag = bSFlag;
        this.bPFlag = bPFlag;
        this.bTFlag = bTFlag;
        this.bDeficit = bDeficit;
        this.bDiffRight = bDiffRight;
        this.bCDR = bCDR;
        this.bGDR = bGDR;
        this.bProControl = bProControl;
    }
}
