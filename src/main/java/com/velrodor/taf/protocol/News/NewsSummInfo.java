/*
 * Pairs a string id at tag 0 with a NewsServerNode at tag 1, both read as optional. NewsRsp
 * carries arrays of these, so this struct sits between a response and its news nodes.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsSummInfo extends JceStruct {
    public String infoId = "";
    public NewsServerNode summ = null;

    public NewsSummInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.infoId = jceInputStream.readString(0, false);
        // The static cache_summ instance, shared by all instances, is passed as the sample for the
        // nested struct, and the result is cast back to NewsServerNode.
        this.summ = (NewsServerNode) jceInputStream.read(cache_summ, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    static NewsServerNode cache_summ = new NewsServerNode();

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        // Both fields are references, so a null id or node leaves its tag out. An instance built
        // with both set to null writes no fields at all.
        if (this.infoId != null) {
            jceOutputStream.write(this.infoId, 0);
        }

        if (this.summ != null) {
            jceOutputStream.write(this.summ, 1);
        }

        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder ___sb, int ____indentLevel) {
    }

    public NewsSummInfo(String infoId, NewsServerNode summ) {
        this.infoId = infoId;
        this.summ = summ;
    }
}
