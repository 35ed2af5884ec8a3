/*
 * Carries a response with a result code, two required NewsListInfo arrays, an optional
 * NewsBannerInfo array and a message, and encodes and decodes it with JCE tags 0 to 4. readFrom
 * and writeTo use the same tag numbers in the same order. One-element cache_ arrays, filled in the
 * static block, tell the stream the element type of each list.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ResearchFrontRsp extends JceStruct {
    /**
     * vInnerList and vNewsList have the same element type, but each one gets its own template
     * array.
     */
    static NewsListInfo[] cache_vInnerList = new NewsListInfo[1];
    static NewsListInfo[] cache_vNewsList = new NewsListInfo[1];
    static NewsBannerInfo[] cache_vBannerList = new NewsBannerInfo[1];
    public int ret = 0;
    public NewsListInfo[] vInnerList = null;
    public NewsListInfo[] vNewsList = null;
    public NewsBannerInfo[] vBannerList = null;
    public String msgInfo = "";

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Tags 0, 1 and 2 are flagged required, and tags 3 and 4 optional.
        this.ret = jceInputStream.read(this.ret, 0, true);
        this.vInnerList = (NewsListInfo[]) jceInputStream.read(cache_vInnerList, 1, true);
        this.vNewsList = (NewsListInfo[]) jceInputStream.read(cache_vNewsList, 2, true);
        this.vBannerList = (NewsBannerInfo[]) jceInputStream.read(cache_vBannerList, 3, false);
        this.msgInfo = jceInputStream.readString(4, false);
        this._jce_double_precision_ = jceInputStream.finishRead();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.startWrite(this._jce_double_precision_);
        jceBuffer.write(this.ret, 0);
        // Both NewsListInfo arrays are written unconditionally, matching their required status on
        // read, so they need to be set before writeTo.
        jceBuffer.write(this.vInnerList, 1);
        jceBuffer.write(this.vNewsList, 2);
        // The banner list and the message are left out of the output when null.
        if (this.vBannerList != null) {
            jceBuffer.write(this.vBannerList, 3);
        }
        if (this.msgInfo != null) {
            jceBuffer.write(this.msgInfo, 4);
        }
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public ResearchFrontRsp() {
    }

    /**
     * Arrays are stored by reference, so any later change the caller makes shows up in this
     * object.
     */
    public ResearchFrontRsp(int ret, NewsListInfo[] vInnerList, NewsListInfo[] vNewsList, NewsBannerInfo[] vBannerList, String msgInfo) {
        this.ret = ret;
        this.vInnerList = vInnerList;
        this.vNewsList = vNewsList;
        this.vBannerList = vBannerList;
        this.msgInfo = msgInfo;
    }

    static {
        cache_vInnerList[0] = new NewsListInfo();
        cache_vNewsList[0] = new NewsListInfo();
        cache_vBannerList[0] = new NewsBannerInfo();
    }
}
