/*
 * News record of 25 tagged fields numbered 0 to 24 in declaration order. Tags 0 to 4 (id, title,
 * source, timestamp and list type) are read with the flag true and written with no null check.
 * Every later tag is read with false, and writeTo skips a later string, or the image array, only
 * when it is null. Primitive fields are always written, so defaults such as status 1 are sent even
 * when never set.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * 新闻基本信息
 */
public final class NewsBaseInfo extends JceStruct
{
    /**
     * 新闻id
     */
    public String newsId = "";

    /**
     * 标题
     */
    public String title = "";

    /**
     * 来源
     */
    public String source = "";

    /**
     * 时间戳
     */
    public long timestamp = 0L;

    /**
     * 列表图片类型
     */
    public int listType = 0;

    /**
     * 摘要内容
     */
    public String summary = "";

    /**
     * 新闻或者列表栏目链接
     */
    public String toUrl = "";

    /**
     * 新闻状态
     */
    public int status = 1;

    /**
     * 内容长度
     */
    public int contentLength = 0;

    /**
     * 来源站号
     */
    public int stationId = 0;

    /**
     * 图片地址
     */
    static String[] cache_imageUrl;
    /**
     * Runs once when the class loads; the resulting one-element array, holding an empty string, is
     * shared by every instance's readFrom.
     */
    static
    {
        cache_imageUrl = new String[1];
        String defaultUrl = "";
        cache_imageUrl[0] = defaultUrl;
    }

    /**
     * Null by default, so a freshly built object writes no tag 10; cache_imageUrl is only the
     * sample used when reading that tag.
     */
    public String[] imageUrl = null;

    /**
     * 新闻类别
     */
    public int newsType = 0;

    /**
     * 二级新闻类别
     */
    public int categoryId = 0;

    /**
     * 更新日期
     */
    public long updateTime = 0L;

    /**
     * 原文id
     */
    public String originId = "";

    /**
     * 作者
     */
    public String author = "";

    /**
     * 来源状态
     */
    public int sourceStatus = 0;

    /**
     * 提问者
     */
    public String questioner = "";

    /**
     * 头像url
     */
    public String avatar = "";

    /**
     * 抓取时间
     */
    public long crawlTime = 0L;

    /**
     * 一句话说明
     */
    public String introduction = "";

    /**
     * Carried as tag 21, between introduction at 20 and tradeType at 22.
     */
    public int page = 0;

    /**
     * 新闻利空利多信息
     */
    public int tradeType = 0;

    /**
     * 时间戳
     */
    public long tradeTime = 0L;

    /**
     * 副标题
     */
    public String subtitle = "";

    public NewsBaseInfo()
    {
    }

    /**
     * Takes all 25 values in tag order and stores them as given; this replaces the status default
     * of 1 with whatever is passed, and a null newsId, title or source reaches the unguarded
     * writes of tags 0 to 2.
     */
    public NewsBaseInfo(
            String newsId, String title, String source, long timestamp, int listType, String summary, String toUrl,
            int status, int contentLength, int stationId, String[] imageUrl, int newsType, int categoryId,
            long updateTime, String originId, String author, int sourceStatus, String questioner, String avatar,
            long crawlTime, String introduction, int page, int tradeType, long tradeTime, String subtitle)
    {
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
    public void readFrom(JceInputStream jis)
    {
        jis.startRead();
        // Tags 0 to 4 are read with true; the read order follows the tag numbers that writeTo
        // emits.
        this.newsId = jis.readString(0, true);
        this.title = jis.readString(1, true);
        this.source = jis.readString(2, true);
        this.timestamp = jis.read(this.timestamp, 3, true);
        this.listType = jis.read(this.listType, 4, true);
        this.summary = jis.readString(5, false);
        this.toUrl = jis.readString(6, false);
        // On a freshly built object the value handed in here is 1, the only non-zero field default
        // in this class.
        this.status = jis.read(this.status, 7, false);
        this.contentLength = jis.read(this.contentLength, 8, false);
        this.stationId = jis.read(this.stationId, 9, false);
        // Reads tag 10 against the shared string sample; the returned array is assigned to
        // imageUrl as a whole.
        this.imageUrl = jis.read(cache_imageUrl, 10, false);
        this.newsType = jis.read(this.newsType, 11, false);
        this.categoryId = jis.read(this.categoryId, 12, false);
        this.updateTime = jis.read(this.updateTime, 13, false);
        this.originId = jis.readString(14, false);
        this.author = jis.readString(15, false);
        this.sourceStatus = jis.read(this.sourceStatus, 16, false);
        this.questioner = jis.readString(17, false);
        this.avatar = jis.readString(18, false);
        this.crawlTime = jis.read(this.crawlTime, 19, false);
        this.introduction = jis.readString(20, false);
        this.page = jis.read(this.page, 21, false);
        this.tradeType = jis.read(this.tradeType, 22, false);
        this.tradeTime = jis.read(this.tradeTime, 23, false);
        this.subtitle = jis.readString(24, false);
        // Captured after all 25 tags so the next writeTo uses the same precision mode as this
        // stream.
        _jce_double_precision_ = jis.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jos)
    {
        jos.setDoublePrecision(_jce_double_precision_);
        // Tags 0 to 2 have no null checks, unlike every optional string after tag 4.
        jos.write(this.newsId, 0);
        jos.write(this.title, 1);
        jos.write(this.source, 2);
        // timestamp and the other long tags 13, 19 and 23 are written unconditionally, so 0L is
        // sent for any that is unset.
        jos.write(this.timestamp, 3);
        jos.write(this.listType, 4);
        if (null != this.summary) {
            jos.write(this.summary, 5);
        }
        if (null != this.toUrl) {
            jos.write(this.toUrl, 6);
        }
        jos.write(this.status, 7);
        jos.write(this.contentLength, 8);
        jos.write(this.stationId, 9);
        // A null image array drops tag 10 entirely, while an empty array is still written.
        if (null != this.imageUrl) {
            jos.write(this.imageUrl, 10);
        }
        jos.write(this.newsType, 11);
        jos.write(this.categoryId, 12);
        jos.write(this.updateTime, 13);
        if (null != this.originId) {
            jos.write(this.originId, 14);
        }
        if (null != this.author) {
            jos.write(this.author, 15);
        }
        jos.write(this.sourceStatus, 16);
        if (null != this.questioner) {
            jos.write(this.questioner, 17);
        }
        if (null != this.avatar) {
            jos.write(this.avatar, 18);
        }
        jos.write(this.crawlTime, 19);
        if (null != this.introduction) {
            jos.write(this.introduction, 20);
        }
        jos.write(this.page, 21);
        jos.write(this.tradeType, 22);
        jos.write(this.tradeTime, 23);
        // subtitle at tag 24 is the highest tag; a new field goes after it with number 25, in both
        // readFrom and writeTo.
        if (null != this.subtitle) {
            jos.write(this.subtitle, 24);
        }
        jos.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        // do nothing
    }
}
