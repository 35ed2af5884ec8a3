/*
 * Carries three arrays under tags 0, 1 and 2: news ids, NewsAttr entries and NewsListInfo entries.
 * Each is written only when non-null. readFrom passes each tag its own one-element static template
 * array, filled in the static block at the bottom of the class.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.protocol.News.NewsListInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RecomInfo extends JceStruct
{
    static String[] cache_newsIDs = new String[1];
    static NewsAttr[] cache_id2Attrs;
    static NewsListInfo[] cache_id2ListInfo;
    public String[] newsIDs = null;
    public NewsAttr[] id2Attrs = null;
    public NewsListInfo[] id2ListInfo = null;

    public RecomInfo()
    {
    }

    public RecomInfo(String[] newsIDs, NewsAttr[] id2Attrs, NewsListInfo[] id2ListInfo)
    {
        this.newsIDs = newsIDs;
        this.id2Attrs = id2Attrs;
        this.id2ListInfo = id2ListInfo;
    }

    public void readFrom(JceInputStream is)
    {
        is.beginRead();
        // The string-array read returns String[] with no cast, while the two struct-array reads
        // are cast to their element array types.
        this.newsIDs = is.read(cache_newsIDs, 0, false);
        this.id2Attrs = ((NewsAttr[])is.read(cache_id2Attrs, 1, false));
        this.id2ListInfo = ((NewsListInfo[])is.read(cache_id2ListInfo, 2, false));
        _jce_double_precision_ = is.getDoublePrecision();
    }

    public void writeTo(JceBuffer jos)
    {
        jos.setDoublePrecision(_jce_double_precision_);
        if (this.newsIDs != null) {
            jos.write(this.newsIDs, 0);
        }
        if (this.id2Attrs != null) {
            jos.write(this.id2Attrs, 1);
        }
        if (this.id2ListInfo != null) {
            jos.write(this.id2ListInfo, 2);
        }
        jos.endWrite();
    }

    public void display(StringBuilder _os, int _level)
    {
    }

    /**
     * Runs during class initialization after the field initializers above, so cache_newsIDs
     * already has its one slot here, while the other two template arrays are first created in this
     * block.
     */
    static
    {
        cache_newsIDs[0] = "";

        cache_id2Attrs = new NewsAttr[1];
        cache_id2Attrs[0] = new NewsAttr();

        cache_id2ListInfo = new NewsListInfo[1];
        cache_id2ListInfo[0] = new NewsListInfo();
    }
}
