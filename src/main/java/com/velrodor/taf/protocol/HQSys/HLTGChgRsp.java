/*
 * Response body carrying a list of HLTGChg entries at tag 1, decoded through a one-element
 * template array and written only when the list is non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HLTGChgRsp extends JceStruct {
    static HLTGChg[] cache_vInfo = new HLTGChg[1];
    public HLTGChg[] vInfo = null;

    public HLTGChgRsp() {
    }

    public HLTGChgRsp(HLTGChg[] vInfo) {
        this.vInfo = vInfo;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The template's element type tells the stream to build HLTGChg objects for tag 1.
        this.vInfo = (HLTGChg[]) jceInputStream.read(cache_vInfo, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        // A null list writes nothing for tag 1, but an empty array is non-null and is still
        // written.
        if (this.vInfo != null) {
            jceOutputStream.write(this.vInfo, 1);
        }
        jceOutputStream.endWrite();
    }

    static {
        cache_vInfo[0] = new HLTGChg();
    }
}
