/*
 * Response body holding a single HSZFY array at tag 0, decoded through a one-element template and
 * omitted on write when null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HLV2SZFYRsp extends JceStruct {
    static HSZFY[] cache_vMonit = new HSZFY[1];
    public HSZFY[] vMonit = null;

    public HLV2SZFYRsp() {
    }

    public HLV2SZFYRsp(HSZFY[] vMonit) {
        this.vMonit = vMonit;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // This list sits at tag 0, unlike HLTGChgRsp's tag 1; each response type fixes its own
        // tags, and the reader and writer in this class must agree.
        this.vMonit = (HSZFY[]) jceInputStream.read(cache_vMonit, 0, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        if (this.vMonit != null) {
            jceOutputStream.write(this.vMonit, 0);
        }
        jceOutputStream.endWrite();
    }

    static {
        // Fills the template slot; without this line the template's single element would stay
        // null.
        cache_vMonit[0] = new HSZFY();
    }
}
