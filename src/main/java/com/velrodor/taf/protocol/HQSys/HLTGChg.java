/*
 * Carries one instrument's list of HLTGChgData records, keyed by a market number, a code string
 * and a version number, and converts it to and from the tagged JCE wire form. readFrom fills the
 * fields from tags 1 to 4, and writeTo emits the same tags in the same order, so the two methods
 * must change together.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HLTGChg extends JceStruct {
    /**
     * Shared by all instances: a one-element array whose single HLTGChgData, set in the static
     * block below, is the element template the stream uses to decode tag 4.
     */
    static HLTGChgData[] cache_vData = new HLTGChgData[1];
    public short shtMarket = 0;
    public String sCode = "";
    public long lVer = 0;
    public HLTGChgData[] vData = null;

    public HLTGChg() {
    }

    public HLTGChg(short shtMarket, String sCode, long lVer, HLTGChgData[] vData) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.lVer = lVer;
        this.vData = vData;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Passing the current value as the default means a missing optional tag leaves the field
        // unchanged, e.g. shtMarket stays 0 on a fresh object.
        this.shtMarket = jceInputStream.read(this.shtMarket, 1, false);
        this.sCode = jceInputStream.readString(2, false);
        this.lVer = jceInputStream.read(this.lVer, 3, false);
        this.vData = (HLTGChgData[]) jceInputStream.read(cache_vData, 4, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        jceOutputStream.write(this.shtMarket, 1);
        // Null references are skipped rather than written, so a reader sees tag 2 as absent.
        if (this.sCode != null) {
            jceOutputStream.write(this.sCode, 2);
        }
        jceOutputStream.write(this.lVer, 3);
        if (this.vData != null) {
            jceOutputStream.write(this.vData, 4);
        }
        jceOutputStream.endWrite();
    }

    static {
        cache_vData[0] = new HLTGChgData();
    }
}
