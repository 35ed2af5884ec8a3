/*
 * Core description of a news item spread over 25 tagged fields, 0 to 24, covering identity, text,
 * links, status, timing and trade data. readFrom and writeTo walk the tags in the same ascending
 * order; tags 0 to 4 (id, title, source, timestamp, list type) are read with the flag true and
 * written without null checks. Of the later tags, the strings and the image URL array are written
 * only when non-null, while every int and long is always written. The static cache_imageUrl is
 * handed to the reader for the array on tag 10.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;

public final class NewsBaseInfo extends JceStruct {
    public String newsId = "";
    public String title = "";
    public String source = "";
    public long timestamp = 0;
    public int listType = 0;
    public String summary = "";
    public String toUrl = "";
    /**
     * Starts at 1, the only non-zero numeric default in this class, and writeTo always emits it on
     * tag 7 even if it was never set.
     */
    public int status = 1;
    public int contentLength = 0;
    public int stationId = 0;
    /**
     * The only array field; when null, writeTo leaves tag 10 out of the stream.
     */
    public String[] imageUrl = null;
    public int newsType = 0;
    public int categoryId = 0;
    public long updateTime = 0;
    public String originId = "";
    public String author = "";
    public int sourceStatus = 0;
    public String questioner = "";
    public String avatar = "";
    public long crawlTime = 0;
    public String introduction = "";
    public int page = 0;
    public int tradeType = 0;
    public long tradeTime = 0;
    public String subtitle = "";

    public NewsBaseInfo() {
    }

    /**
     * Takes all 25 fields in tag order and stores each argument as given, so the imageUrl array is
     * shared with the caller, not copied.
     */
    public NewsBaseInfo(String newsId, String title, String source, long timestamp, int listType, String summary, String toUrl, int status, int contentLength, int stationId, String[] imageUrl, int newsType, int categoryId, long updateTime, String originId, String author, int sourceStatus, String questioner, String avatar, long crawlTime, String introduction, int page, int tradeType, long tradeTime, String subtitle) {
        this.newsId = newsId;
        this.title = title;
        this.source = source;
        this.timestamp = timestamp;
        this.listType = listType;
        this.summary = summary;
        this.toUrl = toUrl;
        this.status = status;
        this.contentLength = contentLength;
        this.stationId = stationId;
        this.imageUrl = imageUrl;
        this.newsType = newsType;
        this.categoryId = categoryId;
        this.updateTime = updateTime;
        this.originId = originId;
        this.author = author;
        this.sourceStatus = sourceStatus;
        this.questioner = questioner;
        this.avatar = avatar;
        this.crawlTime = crawlTime;
        this.introduction = introduction;
        this.page = page;
        this.tradeType = tradeType;
        this.tradeTime = tradeTime;
        this.subtitle = subtitle;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.begin();
        // Tags 0 to 24 are all in use, so a new field needs tag 25 or above, with a matching write
        // in writeTo.
        this.newsId = _is.readString(0, true);
        this.title = _is.readString(1, true);
        this.source = _is.readString(2, true);
        this.timestamp = _is.read(this.timestamp, 3, true);
        this.listType = _is.read(this.listType, 4, true);
        this.summary = _is.readString(5, false);
        this.toUrl = _is.readString(6, false);
        this.status = _is.read(this.status, 7, false);
        this.contentLength = _is.read(this.contentLength, 8, false);
        this.stationId = _is.read(this.stationId, 9, false);
        // The static one-string cache is the template argument for tag 10.
        this.imageUrl = _is.read(cache_imageUrl, 10, false);
        this.newsType = _is.read(this.newsType, 11, false);
        this.categoryId = _is.read(this.categoryId, 12, false);
        this.updateTime = _is.read(this.updateTime, 13, false);
        this.originId = _is.readString(14, false);
        this.author = _is.readString(15, false);
        this.sourceStatus = _is.read(this.sourceStatus, 16, false);
        this.questioner = _is.readString(17, false);
        this.avatar = _is.readString(18, false);
        this.crawlTime = _is.read(this.crawlTime, 19, false);
        this.introduction = _is.readString(20, false);
        this.page = _is.read(this.page, 21, false);
        this.tradeType = _is.read(this.tradeType, 22, false);
        this.tradeTime = _is.read(this.tradeTime, 23, false);
        this.subtitle = _is.readString(24, false);
        super._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(super._jce_double_precision_);
        // newsId, title and source get no null check, unlike every later string field.
        _os.write(this.newsId, 0);
        _os.write(this.title, 1);
        _os.write(this.source, 2);
        _os.write(this.timestamp, 3);
        _os.write(this.listType, 4);
        if (this.summary != null) {
            _os.write(this.summary, 5);
        }
        if (this.toUrl != null) {
            _os.write(this.toUrl, 6);
        }
        _os.write(this.status, 7);
        _os.write(this.contentLength, 8);
        _os.write(this.stationId, 9);
        // A null imageUrl drops tag 10 entirely; an empty array is still written, since only null
        // is checked.
        if (this.imageUrl != null) {
            _os.write(this.imageUrl, 10);
        }
        _os.write(this.newsType, 11);
        _os.write(this.categoryId, 12);
        _os.write(this.updateTime, 13);
        if (this.originId != null) {
            _os.write(this.originId, 14);
        }
        if (this.author != null) {
            _os.write(this.author, 15);
        }
        _os.write(this.sourceStatus, 16);
        if (this.questioner != null) {
            _os.write(this.questioner, 17);
        }
        if (this.avatar != null) {
            _os.write(this.avatar, 18);
        }
        // The long fields on tags 3, 13, 19 and 23 are always written, so zero values still appear
        // in the stream.
        _os.write(this.crawlTime, 19);
        if (this.introduction != null) {
            _os.write(this.introduction, 20);
        }
        _os.write(this.page, 21);
        _os.write(this.tradeType, 22);
        _os.write(this.tradeTime, 23);
        if (this.subtitle != null) {
            _os.write(this.subtitle, 24);
        }
        _os.finish();
    }

    /**
     * A one-element array holding an empty string, used only as the template handed to the reader
     * for tag 10.
     */
    static String[] cache_imageUrl = new String[]{""};
}
