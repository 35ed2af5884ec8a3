/*
 * Describes one video or multimedia item as twelve JCE fields at tags 0 to 11. Six ints hold
 * style, status, type, play count, start time and end time, and six strings hold URLs, a title, a
 * teacher name and the id in vedioId. readFrom and writeTo visit the tags in the same order, and
 * readFrom passes false as the third argument for every field. The stream's double precision is
 * copied onto the struct on read and restored on the output stream before writing.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsVedioInfo extends JceStruct {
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

    public NewsVedioInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Each int read passes the field's current value, which selects the int overload; on a new
        // instance all of these are 0.
        this.multiMediaStyle = jceInputStream.read(this.multiMediaStyle, 0, false);
        this.multiMediaStatus = jceInputStream.read(this.multiMediaStatus, 1, false);
        // String fields go through readString rather than the typed read overloads used for the
        // ints.
        this.fileUrl = jceInputStream.readString(2, false);
        this.videoUrl = jceInputStream.readString(3, false);
        this.title = jceInputStream.readString(4, false);
        this.teacherName = jceInputStream.readString(5, false);
        this.toUrl = jceInputStream.readString(6, false);
        this.type = jceInputStream.read(this.type, 7, false);
        this.playCount = jceInputStream.read(this.playCount, 8, false);
        this.vedioId = jceInputStream.readString(9, false);
        this.startTime = jceInputStream.read(this.startTime, 10, false);
        this.endTime = jceInputStream.read(this.endTime, 11, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        // The six ints are always written, so zero values still appear in the output. The six
        // strings are skipped when null.
        jceOutputStream.write(this.multiMediaStyle, 0);
        jceOutputStream.write(this.multiMediaStatus, 1);
        if (this.fileUrl != null) {
            jceOutputStream.write(this.fileUrl, 2);
        }

        if (this.videoUrl != null) {
            jceOutputStream.write(this.videoUrl, 3);
        }

        if (this.title != null) {
            jceOutputStream.write(this.title, 4);
        }

        if (this.teacherName != null) {
            jceOutputStream.write(this.teacherName, 5);
        }

        if (this.toUrl != null) {
            jceOutputStream.write(this.toUrl, 6);
        }

        jceOutputStream.write(this.type, 7);
        jceOutputStream.write(this.playCount, 8);
        if (this.vedioId != null) {
            jceOutputStream.write(this.vedioId, 9);
        }

        // startTime and endTime are written as two independent ints, and nothing here relates one
        // to the other.
        jceOutputStream.write(this.startTime, 10);
        jceOutputStream.write(this.endTime, 11);
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder ___sb, int ____indentLevel) {
    }

    /**
     * Stores all twelve values as given, with no range checks. A null string argument becomes a
     * missing tag on write.
     */
    public NewsVedioInfo(int multiMediaStyle, int multiMediaStatus, String fileUrl, String videoUrl, String title, String teacherName, String toUrl, int type, int playCount, String vedioId, int startTime, int endTime) {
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
}
