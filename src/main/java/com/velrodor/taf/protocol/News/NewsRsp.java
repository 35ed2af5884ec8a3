/*
 * Carries a response as tagged JCE fields: an int at tag 0, a string at tag 1 and an array of
 * NewsSummInfo at tag 2, each of which holds a NewsServerNode. readFrom and writeTo use the same
 * tag numbers in the same order, so what one writes the other reads back.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsRsp extends JceStruct {
    public int ret = 0;
    public String msgInfo = "";
    public NewsSummInfo[] vList = null;

    public NewsRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // This is the only read here with the third argument true; tags 1 and 2 pass false.
        this.ret = jceInputStream.read(this.ret, 0, true);
        this.msgInfo = jceInputStream.readString(1, false);
        this.vList = (NewsSummInfo[]) jceInputStream.read(cache_vList, 2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    /**
     * Shared one-slot sample array passed to read for tag 2. The static block fills slot 0, and
     * because static initializers run in text order, the array already exists when it does.
     */
    static NewsSummInfo[] cache_vList = new NewsSummInfo[1];

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        jceOutputStream.write(this.ret, 0);
        if (this.msgInfo != null) {
            jceOutputStream.write(this.msgInfo, 1);
        }

        if (this.vList != null) {
            jceOutputStream.write(this.vList, 2);
        }

        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder ___sb, int ____indentLevel) {
    }

    /**
     * Keeps the caller's array itself, not a copy, so later changes to it show in what writeTo
     * sends.
     */
    public NewsRsp(int ret, String msgInfo, NewsSummInfo[] vList) {
        this.ret = ret;
        this.msgInfo = msgInfo;
        this.vList = vList;
    }

    static {
        cache_vList[0] = new NewsSummInfo();
    }
}
