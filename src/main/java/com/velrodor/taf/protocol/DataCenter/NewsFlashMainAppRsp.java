/*
 * Wraps a page of NewsFlashMainApp entries with a result code and an end flag, under tags 0 to 2.
 * The list is written only when it is not null. On reading, it is decoded through a static sample
 * array whose single default entry sets the element type.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsFlashMainAppRsp extends JceStruct {
    public int iRet = 0;
    public NewsFlashMainApp[] vNewsFlashMain = null;
    public boolean bIsEnd = true;

    public NewsFlashMainAppRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.beginRead();
        this.iRet = jceinputstream.read(this.iRet, 0, false);
        // The struct-array read returns a wider type, so the cast narrows it to NewsFlashMainApp[]
        // for tag 1.
        this.vNewsFlashMain = (NewsFlashMainApp[]) jceinputstream.read(cacheVNewsFlashMain, 1, false);
        this.bIsEnd = jceinputstream.read(this.bIsEnd, 2, false);
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(_jce_double_precision_);

        buffer.write(this.iRet, 0);

        if (null != this.vNewsFlashMain) {
            buffer.write(this.vNewsFlashMain, 1);
        }

        // bIsEnd is written even when the list is null, so such a response still carries tags 0
        // and 2.
        buffer.write(this.bIsEnd, 2);

        buffer.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public NewsFlashMainAppRsp(int iRet, NewsFlashMainApp[] vNewsFlashMain, boolean bIsEnd) {
        this.iRet = iRet;
        this.vNewsFlashMain = vNewsFlashMain;
        this.bIsEnd = bIsEnd;
    }

    static int cacheIRet;

    static NewsFlashMainApp[] cacheVNewsFlashMain = new NewsFlashMainApp[1];

    static {
        cacheVNewsFlashMain[0] = new NewsFlashMainApp();
    }
}
