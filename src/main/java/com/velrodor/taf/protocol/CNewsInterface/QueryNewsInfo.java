/*
 * Bundles one news query result: a NewsListInfo, an Author, arrays of related NewsListInfo,
 * MultimediaInfo and TagInfo entries, and raw byte content. These map to tags 0 to 5 of the
 * JceBuffer/JceInputStream encoding. Nested structs, arrays and the byte array are read by passing
 * a static sample of each type, built once in the static block and shared by all instances. Tag 0
 * is the only one read with true; tags 1 to 5 are written only when non-null.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.protocol.News.Author;
import com.velrodor.taf.protocol.News.MultimediaInfo;
import com.velrodor.taf.protocol.News.NewsListInfo;
import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class QueryNewsInfo extends JceStruct
{
    public QueryNewsInfo() {
        this.listInfo = null;
        this.author = null;
        this.vRelateList = null;
        this.mutimedia = null;
        this.vContent = null;
        this.vTagInfo = null;
    }
    
    /**
     * TagInfo is written with its full package name because this package has its own TagInfo
     * class, which the plain name would resolve to.
     */
    public QueryNewsInfo(final NewsListInfo listInfo, final Author author, final NewsListInfo[] vRelateList, final MultimediaInfo[] mutimedia, final byte[] vContent, final com.velrodor.taf.protocol.News.TagInfo[] vTagInfo) {
        this.listInfo = null;
        this.author = null;
        this.vRelateList = null;
        this.mutimedia = null;
        this.vContent = null;
        this.vTagInfo = null;
        this.listInfo = listInfo;
        this.author = author;
        this.vRelateList = vRelateList;
        this.mutimedia = mutimedia;
        this.vContent = vContent;
        this.vTagInfo = vTagInfo;
    }
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // listInfo is written without a null check, unlike tags 1 to 5; it is also the one field
        // readFrom reads with true.
        jceBuffer.write(this.listInfo, 0);
        if (this.author != null) {
            jceBuffer.write(this.author, 1);
        }
        if (this.vRelateList != null) {
            jceBuffer.write(this.vRelateList, 2);
        }
        if (this.mutimedia != null) {
            jceBuffer.write(this.mutimedia, 3);
        }
        if (this.vContent != null) {
            jceBuffer.write(this.vContent, 4);
        }
        if (this.vTagInfo != null) {
            jceBuffer.write(this.vTagInfo, 5);
        }
        jceBuffer.endWrite();
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.listInfo = (NewsListInfo) jceInputStream.read(QueryNewsInfo.cache_listInfo, 0, true);
        this.author = (Author) jceInputStream.read(QueryNewsInfo.cache_author, 1, false);
        this.vRelateList = (NewsListInfo[]) jceInputStream.read(QueryNewsInfo.cache_vRelateList, 2, false);
        this.mutimedia = (MultimediaInfo[]) jceInputStream.read(QueryNewsInfo.cache_mutimedia, 3, false);
        // No cast is needed here because assigning the result straight to a byte[] field compiles
        // only if this overload of read returns byte[].
        this.vContent = jceInputStream.read(QueryNewsInfo.cache_vContent, 4, false);
        this.vTagInfo = (com.velrodor.taf.protocol.News.TagInfo[]) jceInputStream.read(QueryNewsInfo.cache_vTagInfo, 5, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
    
    static NewsListInfo cache_listInfo;
    static Author cache_author;
    static NewsListInfo[] cache_vRelateList;
    static MultimediaInfo[] cache_mutimedia;
    static byte[] cache_vContent;
    static com.velrodor.taf.protocol.News.TagInfo[] cache_vTagInfo;
    
    static {
        cache_listInfo = new NewsListInfo();
        cache_author = new Author();
        // Each array sample is a one-element array holding a fresh instance, so read is given an
        // object of both the array type and the element type.
        QueryNewsInfo.cache_vRelateList = new NewsListInfo[1];
        QueryNewsInfo.cache_vRelateList[0] = new NewsListInfo();
        QueryNewsInfo.cache_mutimedia = new MultimediaInfo[1];
        QueryNewsInfo.cache_mutimedia[0] = new MultimediaInfo();
        (QueryNewsInfo.cache_vContent = new byte[1])[0] = 0;
        QueryNewsInfo.cache_vTagInfo = new com.velrodor.taf.protocol.News.TagInfo[1];
        QueryNewsInfo.cache_vTagInfo[0] = new com.velrodor.taf.protocol.News.TagInfo();
    }
    
    public NewsListInfo listInfo;
    public Author author;
    public NewsListInfo[] vRelateList;
    public MultimediaInfo[] mutimedia;
    public byte[] vContent;
    public com.velrodor.taf.protocol.News.TagInfo[] vTagInfo;
}
