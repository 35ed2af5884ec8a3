/*
 * Represents a pushed list update: a list type and an array of NewsNode, both required on read,
 * plus optional banners, a version string, chip news, a curTime value and two integer-keyed maps,
 * one of string arrays and one of DelDataNode arrays. readFrom decodes tags 0 to 7 using static
 * one-element arrays and one-entry maps as type templates. writeTo encodes the same tags and skips
 * null optional fields.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 新闻
 */
public final class PushData extends JceStruct {
    static NewsNode[] cache_vList;
    static NewsBannerInfo[] cache_vBannerList;
    static NewsListInfo[] cache_vChipNews;
    static Map<Integer, String[]> cache_delData;
    static Map<Integer, DelDataNode[]> cache_delDataNodeList;
    public int listType = 0;
    public NewsNode[] vList = null;
    public NewsBannerInfo[] vBannerList = null;
    public String _version = "";
    public NewsListInfo[] vChipNews = null;
    public long curTime = 0;
    public Map<Integer, String[]> delData = null;
    public Map<Integer, DelDataNode[]> delDataNodeList = null;

    static {
        cache_vList = new NewsNode[1];
        cache_vList[0] = new NewsNode();
        cache_vBannerList = new NewsBannerInfo[1];
        cache_vBannerList[0] = new NewsBannerInfo();
        cache_vChipNews = new NewsListInfo[1];
        cache_vChipNews[0] = new NewsListInfo();
        cache_delData = new HashMap();
        String[] strArr = new String[1];
        strArr[0] = "";
        cache_delData.put(Integer.valueOf(0), strArr);
        cache_delDataNodeList = new HashMap();
        DelDataNode[] delDataNodeArr = new DelDataNode[1];
        delDataNodeArr[0] = new DelDataNode();
        cache_delDataNodeList.put(Integer.valueOf(0), delDataNodeArr);
    }

    public PushData() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Tags 0 and 1 are read with the required flag set, unlike every later tag.
        this.listType = jceInputStream.read(this.listType, 0, true);
        this.vList = (NewsNode[]) jceInputStream.read(cache_vList, 1, true);
        this.vBannerList = (NewsBannerInfo[]) jceInputStream.read(cache_vBannerList, 2, false);
        this._version = jceInputStream.readString(3, false);
        this.vChipNews = (NewsListInfo[]) jceInputStream.read(cache_vChipNews, 4, false);
        this.curTime = jceInputStream.read(this.curTime, 5, false);
        this.delData = (Map) jceInputStream.read((Object) cache_delData, 6, false);
        this.delDataNodeList = (Map) jceInputStream.read((Object) cache_delDataNodeList, 7, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceDisplayer) {
        jceDisplayer.setDoublePrecision(this._jce_double_precision_);
        jceDisplayer.write(this.listType, 0);
        // vList is written without a null check, so it has to be set before writeTo; listType and
        // curTime are primitives and are always written.
        jceDisplayer.write(this.vList, 1);
        if (this.vBannerList != null) {
            jceDisplayer.write(this.vBannerList, 2);
        }
        if (this._version != null) {
            jceDisplayer.write(this._version, 3);
        }
        if (this.vChipNews != null) {
            jceDisplayer.write(this.vChipNews, 4);
        }
        jceDisplayer.write(this.curTime, 5);
        if (this.delData != null) {
            jceDisplayer.write(this.delData, 6);
        }
        if (this.delDataNodeList != null) {
            jceDisplayer.write(this.delDataNodeList, 7);
        }
        jceDisplayer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * The version parameter is stored in _version, and the arrays and maps are kept by reference
     * rather than copied.
     */
    public PushData(int listType, NewsNode[] vList, NewsBannerInfo[] vBannerList, String version, NewsListInfo[] vChipNews, long curTime, Map<Integer, String[]> delData, Map<Integer, DelDataNode[]> delDataNodeList) {
        this.listType = listType;
        this.vList = vList;
        this.vBannerList = vBannerList;
        this._version = version;
        this.vChipNews = vChipNews;
        this.curTime = curTime;
        this.delData = delData;
        this.delDataNodeList = delDataNodeList;
    }
}
