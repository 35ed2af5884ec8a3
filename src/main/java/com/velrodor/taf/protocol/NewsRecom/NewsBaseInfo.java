/*
 * Holds the core record of one news item (identifiers, title, source, times, list and category
 * codes, summary and link, image links, author and questioner details) and serializes it as tagged
 * fields 0 to 21. Tags 0 to 4 (newsId, title, source, timestamp, listType) are required on read
 * and written without null checks; the rest are optional, with null strings and a null image array
 * left out on write. readFrom and writeTo walk the tags in the same ascending order. The static
 * image array only supplies the element type for reading tag 10.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsBaseInfo extends JceStruct {
    /**
     * One-element array holding a single string, set in the static block; readFrom passes it to
     * read so the stream knows tag 10 is a list of strings.
     */
    static String[] cache_imageUrl;
    public String newsId = "";
    public String title = "";
    public String source = "";
    public long timestamp = 0L;
    public int listType = 0;
    public String summary = "";
    public String toUrl = "";
    /**
     * status is the only field that starts non-zero: a default-constructed instance writes 1 at
     * tag 7, not 0.
     */
    public int status = 1;
    public int contentLength = 0;
    public int stationId = 0;
    /**
     * Null by default, so tag 10 is absent from the output until an array is assigned.
     */
    public String[] imageUrl = null;
    public int newsType = 0;
    public int categoryId = 0;
    public long updateTime = 0L;
    public String originId = "";
    public String author = "";
    public int sourceStatus = 0;
    public String questioner = "";
    public String avatar = "";
    public long crawlTime = 0L;
    public String introduction = "";
    public int page = 0;

    public NewsBaseInfo() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.newsId = inputStream.readString(0, true);
        this.title = inputStream.readString(1, true);
        this.source = inputStream.readString(2, true);
        // timestamp, updateTime and crawlTime are longs, so their default arguments pick the long
        // reads; the int fields use the int reads.
        this.timestamp = inputStream.read(this.timestamp, 3, true);
        this.listType = inputStream.read(this.listType, 4, true);
        this.summary = inputStream.readString(5, false);
        this.toUrl = inputStream.readString(6, false);
        this.status = inputStream.read(this.status, 7, false);
        this.contentLength = inputStream.read(this.contentLength, 8, false);
        this.stationId = inputStream.read(this.stationId, 9, false);
        // The String[] template selects an overload that returns String[] directly, so unlike the
        // struct reads in other records no cast is needed.
        this.imageUrl = inputStream.read(cache_imageUrl, 10, false);
        this.newsType = inputStream.read(this.newsType, 11, false);
        this.categoryId = inputStream.read(this.categoryId, 12, false);
        this.updateTime = inputStream.read(this.updateTime, 13, false);
        this.originId = inputStream.readString(14, false);
        this.author = inputStream.readString(15, false);
        this.sourceStatus = inputStream.read(this.sourceStatus, 16, false);
        this.questioner = inputStream.readString(17, false);
        this.avatar = inputStream.readString(18, false);
        this.crawlTime = inputStream.read(this.crawlTime, 19, false);
        this.introduction = inputStream.readString(20, false);
        this.page = inputStream.read(this.page, 21, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        // Required tags are written as they are; a default instance sends empty strings for tags 0
        // to 2 and zeros for tags 3 and 4.
        buffer.write(this.newsId, 0);
        buffer.write(this.title, 1);
        buffer.write(this.source, 2);
        buffer.write(this.timestamp, 3);
        buffer.write(this.listType, 4);
        if (this.summary != null) {
            buffer.write(this.summary, 5);
        }

        if (this.toUrl != null) {
            buffer.write(this.toUrl, 6);
        }

        // Optional numeric tags are always written, even when zero, while optional strings depend
        // on a null check.
        buffer.write(this.status, 7);
        buffer.write(this.contentLength, 8);
        buffer.write(this.stationId, 9);
        if (this.imageUrl != null) {
            buffer.write(this.imageUrl, 10);
        }

        buffer.write(this.newsType, 11);
        buffer.write(this.categoryId, 12);
        buffer.write(this.updateTime, 13);
        if (this.originId != null) {
            buffer.write(this.originId, 14);
        }

        if (this.author != null) {
            buffer.write(this.author, 15);
        }

        buffer.write(this.sourceStatus, 16);
        if (this.questioner != null) {
            buffer.write(this.questioner, 17);
        }

        if (this.avatar != null) {
            buffer.write(this.avatar, 18);
        }

        buffer.write(this.crawlTime, 19);
        if (this.introduction != null) {
            buffer.write(this.introduction, 20);
        }

        buffer.write(this.page, 21);
        buffer.endWrite();
    }

    /**
     * Parameters run in tag order 0 to 21, so each argument's position equals its tag number; for
     * example the eleventh argument, imageUrl, is tag 10.
     */
    public NewsBaseInfo(String newsId, String title, String source, long timestamp, int listType, String summary, String toUrl, int status, int contentLength, int stationId, String[] imageUrl,
                        int newsType, int categoryId, long updateTime, String originId, String author, int sourceStatus, String questioner, String avatar, long crawlTime, String introduction, int page) {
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
    }

    static {
        cache_imageUrl = new String[]{""};
    }
}
