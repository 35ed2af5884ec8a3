/*
 * Carries one live-list entry: required base info at tag 0, then optional byte content, a list of
 * base infos and multimedia info at tags 1 to 3. readFrom reads the four tags in order, and
 * writeTo writes them back under the same tags but skips any optional field that is null. The
 * static cache fields are prototypes handed to the reader, and all instances share them.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

public final class LiveListInfo extends JceStruct {
    static NewsBaseInfo cache_baseInfo = new NewsBaseInfo();
    static byte[] cache_liveContent;
    static NewsBaseInfo[] cache_vList;
    /**
     * 基础信息
     */
    public NewsBaseInfo baseInfo = null;
    public byte[] liveContent = null;
    /**
     * This field is static even though it is declared among instance fields; the static block
     * below assigns it, and that block runs after this declaration in textual order.
     */
    static MultimediaInfo cache_mutilmediaInfo;
    public MultimediaInfo mutilmediaInfo = null;
    public NewsBaseInfo[] vList = null;

    static {
        byte[] content = new byte[1];
        cache_liveContent = content;
        content[0] = 0;
        cache_vList = new NewsBaseInfo[1];
        cache_vList[0] = new NewsBaseInfo();
        cache_mutilmediaInfo = new MultimediaInfo();
    }

    public LiveListInfo() {
    }

    /**
     * The parameter order follows the tag order 0 to 3 that readFrom and writeTo use.
     */
    public LiveListInfo(NewsBaseInfo baseInfo, byte[] liveContent, NewsBaseInfo[] vList, MultimediaInfo mutilmediaInfo) {
        this.baseInfo = baseInfo;
        this.liveContent = liveContent;
        this.vList = vList;
        this.mutilmediaInfo = mutilmediaInfo;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceReader reader) {
        reader.beginRead();
        this.baseInfo = (NewsBaseInfo) reader.readStruct(cache_baseInfo, 0, true);
        this.liveContent = reader.readBytes(cache_liveContent, 1, false);
        this.vList = (NewsBaseInfo[]) reader.readArray(cache_vList, 2, false);
        this.mutilmediaInfo = (MultimediaInfo) reader.readStruct(cache_mutilmediaInfo, 3, false);
        // The precision setting is read back only after all fields are read, and writeTo passes it
        // to the writer unchanged.
        this._jce_double_precision_ = reader.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer writer) {
        writer.setDoublePrecision(this._jce_double_precision_);
        writer.writeStruct(this.baseInfo, 0);
        if (this.liveContent != null) {
            writer.writeBytes(this.liveContent, 1);
        }
        if (this.vList != null) {
            writer.writeArray(this.vList, 2);
        }
        if (this.mutilmediaInfo != null) {
            writer.writeStruct(this.mutilmediaInfo, 3);
        }
        writer.endWrite();
    }
}
