/*
 * Encodes one item record of fourteen fields at tags 0 to 13 and decodes it by the same tags. Tags
 * 0 to 3, three strings and a long timestamp, are marked required on read and written without a
 * null check, while the other strings and the three containers are written only when non-null. The
 * static samples give the reader the element types of the string array, the integer-keyed map of
 * StockInfo arrays and the TagInfo array.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.protocol.News.StockInfo;
import com.velrodor.taf.protocol.News.TagInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class InfoBaseVal extends JceStruct {
    // Sample values that tell the reader the element types of the containers.
    static String[] cache_imageUrl = new String[1];
    /**
     * Declared without an initializer; the static block below builds it, along with cache_vTag,
     * once when the class loads.
     */
    static Map<Integer, StockInfo[]> cache_relatedTagMap;
    static TagInfo[] cache_vTag;
    public String infoId;
    public String title;
    public String source;
    public long timestamp;
    public String summary;
    public String toUrl;
    public int status;
    public int contentLength;
    public int stationId;
    public String[] imageUrl;
    public Map<Integer, StockInfo[]> relatedTagMap;
    public int newsType;
    public TagInfo[] vTag;
    public int categoryId;

    static {
        // Static initializers run in textual order, so cache_imageUrl already holds its one-slot
        // array when this line fills it.
        cache_imageUrl[0] = "";
        cache_relatedTagMap = new HashMap<>();
        // Boxed to Integer so the sample key matches the Integer key type of relatedTagMap.
        Integer key = 0;
        cache_relatedTagMap.put(key, new StockInfo[]{new StockInfo()});
        cache_vTag = new TagInfo[1];
        cache_vTag[0] = new TagInfo();
    }

    public InfoBaseVal() {
        this.infoId = "";
        this.title = "";
        this.source = "";
        this.timestamp = 0L;
        this.summary = "";
        this.toUrl = "";
        // status defaults to 1, unlike the other ints, so an instance built with no arguments
        // writes 1 at tag 6.
        this.status = 1;
        this.contentLength = 0;
        this.stationId = 0;
        this.imageUrl = null;
        this.relatedTagMap = null;
        this.newsType = 0;
        this.vTag = null;
        this.categoryId = 0;
    }

    public InfoBaseVal(String infoId, String title, String source, long timestamp, String summary, String toUrl, int status, int contentLength, int stationId, String[] imageUrl, Map<Integer, StockInfo[]> relatedTagMap, int newsType, TagInfo[] vTag, int categoryId) {
        this.infoId = "";
        this.title = "";
        this.source = "";
        this.timestamp = 0L;
        this.summary = "";
        this.toUrl = "";
        this.status = 1;
        this.contentLength = 0;
        this.stationId = 0;
        this.imageUrl = null;
        this.relatedTagMap = null;
        this.newsType = 0;
        this.vTag = null;
        this.categoryId = 0;
        // The arguments overwrite the defaults set above, so a null passed for infoId, title or
        // source reaches writeTo, which writes those tags with no null check.
        this.infoId = infoId;
        this.title = title;
        this.source = source;
        this.timestamp = timestamp;
        this.summary = summary;
        this.toUrl = toUrl;
        this.status = status;
        this.contentLength = contentLength;
        this.stationId = stationId;
        this.imageUrl = imageUrl;
        this.relatedTagMap = relatedTagMap;
        this.newsType = newsType;
        this.vTag = vTag;
        this.categoryId = categoryId;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.infoId = _is.readString(0, true);
        this.title = _is.readString(1, true);
        this.source = _is.readString(2, true);
        this.timestamp = _is.read(this.timestamp, 3, true);
        this.summary = _is.readString(4, false);
        this.toUrl = _is.readString(5, false);
        this.status = _is.read(this.status, 6, false);
        this.contentLength = _is.read(this.contentLength, 7, false);
        this.stationId = _is.read(this.stationId, 8, false);
        // imageUrl needs no cast because its sample is a String array, while the map and TagInfo
        // reads at tags 10 and 12 are cast.
        this.imageUrl = _is.read(cache_imageUrl, 9, false);
        this.relatedTagMap = (Map)_is.read((Object)cache_relatedTagMap, 10, false);
        this.newsType = _is.read(this.newsType, 11, false);
        this.vTag = (TagInfo[])_is.read(cache_vTag, 12, false);
        this.categoryId = _is.read(this.categoryId, 13, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        // Written unconditionally, unlike summary and toUrl below, so infoId, title and source
        // must be non-null before writeTo.
        _os.write(this.infoId, 0);
        _os.write(this.title, 1);
        _os.write(this.source, 2);
        _os.write(this.timestamp, 3);
        String text = this.summary;
        if (text != null) {
            _os.write(text, 4);
        }

        text = this.toUrl;
        if (text != null) {
            _os.write(text, 5);
        }

        _os.write(this.status, 6);
        _os.write(this.contentLength, 7);
        _os.write(this.stationId, 8);
        if (this.imageUrl != null) {
            _os.write(this.imageUrl, 9);
        }

        if (this.relatedTagMap != null) {
            _os.write(this.relatedTagMap, 10);
        }

        // newsType and categoryId are ints and are always written, between and after the optional
        // containers.
        _os.write(this.newsType, 11);
        if (this.vTag != null) {
            _os.write(this.vTag, 12);
        }

        _os.write(this.categoryId, 13);
        _os.endWrite();
    }
}
