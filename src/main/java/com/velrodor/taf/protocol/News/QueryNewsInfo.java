/*
 * Bundles one news item's details: a required NewsListInfo at tag 0, then an optional author,
 * related list, multimedia array, raw content bytes and tag array at tags 1 to 5. readFrom uses
 * static templates built in the static block to tell the reader each nested type. writeTo always
 * writes listInfo and writes the rest only when they are not null.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 新闻
 */
public final class QueryNewsInfo extends JceStruct {
    static NewsListInfo cache_listInfo;
    static Author cache_author;
    static NewsListInfo[] cache_vRelateList;
    static MultimediaInfo[] cache_mutimedia;
    static byte[] cache_vContent;
    static TagInfo[] cache_vTagInfo;
    public NewsListInfo listInfo = null;
    public Author author = null;
    public NewsListInfo[] vRelateList = null;
    public MultimediaInfo[] mutimedia = null;
    public byte[] vContent = null;
    public TagInfo[] vTagInfo = null;

    static {
        cache_listInfo = new NewsListInfo();
        cache_author = new Author();
        cache_vRelateList = new NewsListInfo[1];
        cache_vRelateList[0] = new NewsListInfo();
        cache_mutimedia = new MultimediaInfo[1];
        cache_mutimedia[0] = new MultimediaInfo();
        cache_vContent = new byte[1];
        cache_vContent[0] = 0;
        cache_vTagInfo = new TagInfo[1];
        cache_vTagInfo[0] = new TagInfo();
    }

    public QueryNewsInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // listInfo is the only tag that is required on read, and it is written without a null
        // check, so anyone building this struct must supply it.
        this.listInfo = (NewsListInfo) jceInputStream.read(cache_listInfo, 0, true);
        this.author = (Author) jceInputStream.read(cache_author, 1, false);
        this.vRelateList = (NewsListInfo[]) jceInputStream.read(cache_vRelateList, 2, false);
        this.mutimedia = (MultimediaInfo[]) jceInputStream.read(cache_mutimedia, 3, false);
        // vContent uses the byte[] overload of read, so it needs no cast, unlike the struct arrays
        // around it.
        this.vContent = jceInputStream.read(cache_vContent, 4, false);
        this.vTagInfo = (TagInfo[]) jceInputStream.read(cache_vTagInfo, 5, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceDisplayer) {
        jceDisplayer.setDoublePrecision(this._jce_double_precision_);
        jceDisplayer.write(this.listInfo, 0);
        if (this.author != null) {
            jceDisplayer.write(this.author, 1);
        }
        if (this.vRelateList != null) {
            jceDisplayer.write(this.vRelateList, 2);
        }
        if (this.mutimedia != null) {
            jceDisplayer.write(this.mutimedia, 3);
        }
        if (this.vContent != null) {
            jceDisplayer.write(this.vContent, 4);
        }
        if (this.vTagInfo != null) {
            jceDisplayer.write(this.vTagInfo, 5);
        }
        jceDisplayer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Keeps the given arrays and byte content by reference.
     */
    public QueryNewsInfo(NewsListInfo listInfo, Author author, NewsListInfo[] vRelateList, MultimediaInfo[] mutimedia, byte[] vContent, TagInfo[] vTagInfo) {
        this.listInfo = listInfo;
        this.author = author;
        this.vRelateList = vRelateList;
        this.mutimedia = mutimedia;
        this.vContent = vContent;
        this.vTagInfo = vTagInfo;
    }
}
