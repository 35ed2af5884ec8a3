/*
 * Carries optional attributes of a news item (type and flag codes, batch and tag identifiers, a
 * timestamp, title, a map from integer keys to StockInfo arrays, and station, source and author
 * strings) and serializes them as tagged fields 0 to 10. Every tag is read as optional, and
 * writeTo skips each reference field that is null, so a partly filled instance writes only the
 * tags it has. The static map is shared by all instances and only tells readFrom the shape of tag
 * 7.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.protocol.News.StockInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class NewsAttr extends JceStruct {
    /**
     * Template map filled once in the static block with key 0 mapped to a one-element StockInfo
     * array; readFrom hands it to read to describe the key and value types, and every instance
     * shares it.
     */
    static Map<Integer, StockInfo[]> cache_relatedTagMap = new HashMap<>();
    public int type = 0;
    public int flag = 0;
    public String batchId = "";
    public String tagUniCode = "";
    public long timestamp = 0L;
    public String title = "";
    public int subType = 0;
    /**
     * Starts null rather than empty, so a default instance writes no tag 7.
     */
    public Map<Integer, StockInfo[]> relatedTagMap = null;
    public String stationId = "";
    public String source = "";
    public String author = "";

    public NewsAttr() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.type = inputStream.read(this.type, 0, false);
        this.flag = inputStream.read(this.flag, 1, false);
        this.batchId = inputStream.readString(2, false);
        this.tagUniCode = inputStream.readString(3, false);
        // timestamp is a long, so the long overload of read is picked by the type of the default
        // argument.
        this.timestamp = inputStream.read(this.timestamp, 4, false);
        this.title = inputStream.readString(5, false);
        this.subType = inputStream.read(this.subType, 6, false);
        // read returns Object here, so the result is cast to a raw Map; its entries follow the
        // Integer to StockInfo[] shape of the template.
        this.relatedTagMap = (Map) inputStream.read((Object) cache_relatedTagMap, 7, false);
        this.stationId = inputStream.readString(8, false);
        this.source = inputStream.readString(9, false);
        this.author = inputStream.readString(10, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        buffer.write(this.type, 0);
        buffer.write(this.flag, 1);
        if (this.batchId != null) {
            buffer.write(this.batchId, 2);
        }

        if (this.tagUniCode != null) {
            buffer.write(this.tagUniCode, 3);
        }

        buffer.write(this.timestamp, 4);
        if (this.title != null) {
            buffer.write(this.title, 5);
        }

        buffer.write(this.subType, 6);
        if (this.relatedTagMap != null) {
            buffer.write(this.relatedTagMap, 7);
        }

        if (this.stationId != null) {
            buffer.write(this.stationId, 8);
        }

        if (this.source != null) {
            buffer.write(this.source, 9);
        }

        if (this.author != null) {
            buffer.write(this.author, 10);
        }

        buffer.endWrite();
    }

    public NewsAttr(int type, int flag, String batchId, String tagUniCode, long timestamp, String title, int subType, Map<Integer, StockInfo[]> relatedTagMap, String stationId, String source, String author) {
        this.type = type;
        this.flag = flag;
        this.batchId = batchId;
        this.tagUniCode = tagUniCode;
        this.timestamp = timestamp;
        this.title = title;
        this.subType = subType;
        this.relatedTagMap = relatedTagMap;
        this.stationId = stationId;
        this.source = source;
        this.author = author;
    }

    static {
        // The single default StockInfo gives the template array its element type, and the boxed 0
        // gives the key type.
        cache_relatedTagMap.put(Integer.valueOf(0), new StockInfo[]{new StockInfo()});
    }
}
