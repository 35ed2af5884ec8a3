/*
 * Describes one program entry as a tagged JCE struct over tags 0 to 11: style and status codes,
 * file and video links, title, teacher name, target link, type, play count, id, and start and end
 * times. readFrom decodes and writeTo encodes the fields by the same tag numbers, so adding or
 * renumbering a field means editing both. The precision read from the input stream is kept in the
 * inherited field and set again on the buffer when writing.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
*节目信息
**/
public final class NewsVedioInfo extends JceStruct
{
    public int multiMediaStyle = 0;
    public int multiMediaStatus = 0;
    public String fileUrl = "";
    public String videoUrl = "";
    public String title = "";
    public String teacherName = "";
    public String toUrl = "";
    public int type = 0;
    public int playCount = 0;
    public String vedioId = "";
    public int startTime = 0;
    public int endTime = 0;

    public NewsVedioInfo()
    {
    }

    /**
     * Takes all twelve values by position; several neighbors share a type, such as the two leading
     * ints, the five strings in a row, or the two times, so swapping them still compiles.
     */
    public NewsVedioInfo(int multiMediaStyle, int multiMediaStatus, String fileUrl, String videoUrl, String title, String teacherName, String toUrl, int type, int playCount, String vedioId, int startTime, int endTime)
    {
        this.multiMediaStyle = multiMediaStyle;
        this.multiMediaStatus = multiMediaStatus;
        this.fileUrl = fileUrl;
        this.videoUrl = videoUrl;
        this.title = title;
        this.teacherName = teacherName;
        this.toUrl = toUrl;
        this.type = type;
        this.playCount = playCount;
        this.vedioId = vedioId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * All twelve reads pass false as the required flag, and the ints pass their current value as
     * the default argument.
     */
    public void readFrom(JceInputStream is)
    {
        is.beginRead();
        this.multiMediaStyle = is.read(this.multiMediaStyle, 0, false);
        this.multiMediaStatus = is.read(this.multiMediaStatus, 1, false);
        this.fileUrl = is.readString(2, false);
        this.videoUrl = is.readString(3, false);
        this.title = is.readString(4, false);
        this.teacherName = is.readString(5, false);
        this.toUrl = is.readString(6, false);
        this.type = is.read(this.type, 7, false);
        this.playCount = is.read(this.playCount, 8, false);
        this.vedioId = is.readString(9, false);
        this.startTime = is.read(this.startTime, 10, false);
        this.endTime = is.read(this.endTime, 11, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    /**
     * The six ints at tags 0, 1, 7, 8, 10 and 11 are always written; the six strings are written
     * only when non-null.
     */
    public void writeTo(JceBuffer jos)
    {
        jos.setDoublePrecision(_jce_double_precision_);
        jos.write(this.multiMediaStyle, 0);
        jos.write(this.multiMediaStatus, 1);
        if (this.fileUrl != null) {
            jos.write(this.fileUrl, 2);
        }
        if (this.videoUrl != null) {
            jos.write(this.videoUrl, 3);
        }
        if (this.title != null) {
            jos.write(this.title, 4);
        }
        if (this.teacherName != null) {
            jos.write(this.teacherName, 5);
        }
        if (this.toUrl != null) {
            jos.write(this.toUrl, 6);
        }
        jos.write(this.type, 7);
        jos.write(this.playCount, 8);
        if (this.vedioId != null) {
            jos.write(this.vedioId, 9);
        }
        jos.write(this.startTime, 10);
        jos.write(this.endTime, 11);
        jos.endWrite();
    }

    public void display(StringBuilder _os, int _level)
    {
    }
}
