/*
 * Holds one media entry's twelve fields and converts them to and from the tagged binary form used
 * by JceBuffer and JceInputStream, with each field bound to a fixed tag from 0 to 11. writeTo
 * emits the fields in ascending tag order between setDoublePrecision and endWrite, and readFrom
 * takes them back in the same order between beginRead and getDoublePrecision. Both methods work
 * straight on the public fields, so a caller sets the fields, or uses the full constructor, before
 * writeTo and reads them after readFrom.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class NewsVedioInfo extends JceStruct {
    public NewsVedioInfo() {
        this.multiMediaStyle = 0;
        this.multiMediaStatus = 0;
        this.fileUrl = "";
        this.videoUrl = "";
        this.title = "";
        this.teacherName = "";
        this.toUrl = "";
        this.type = 0;
        this.playCount = 0;
        this.vedioId = "";
        this.startTime = 0;
        this.endTime = 0;
    }
    
    /**
     * Every field first gets its default and is then replaced by the matching argument, so a null
     * String argument is stored as null and writeTo later leaves that tag out.
     */
    public NewsVedioInfo(final int multiMediaStyle, final int multiMediaStatus, final String fileUrl, final String videoUrl, final String title, final String teacherName, final String toUrl, final int type, final int playCount, final String vedioId, final int startTime, final int endTime) {
        this.multiMediaStyle = 0;
        this.multiMediaStatus = 0;
        this.fileUrl = "";
        this.videoUrl = "";
        this.title = "";
        this.teacherName = "";
        this.toUrl = "";
        this.type = 0;
        this.playCount = 0;
        this.vedioId = "";
        this.startTime = 0;
        this.endTime = 0;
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
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        // The precision goes to the buffer before any field, so the setting this struct carries
        // applies to every value written after it.
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.multiMediaStyle, 0);
        jceBuffer.write(this.multiMediaStatus, 1);
        // Only the String tags 2 to 6 and 9 are guarded, while the int tags are written
        // unconditionally, so tags 0, 1, 7, 8, 10 and 11 always appear in the output.
        if (this.fileUrl != null) {
            jceBuffer.write(this.fileUrl, 2);
        }
        if (this.videoUrl != null) {
            jceBuffer.write(this.videoUrl, 3);
        }
        if (this.title != null) {
            jceBuffer.write(this.title, 4);
        }
        if (this.teacherName != null) {
            jceBuffer.write(this.teacherName, 5);
        }
        if (this.toUrl != null) {
            jceBuffer.write(this.toUrl, 6);
        }
        jceBuffer.write(this.type, 7);
        jceBuffer.write(this.playCount, 8);
        if (this.vedioId != null) {
            jceBuffer.write(this.vedioId, 9);
        }
        jceBuffer.write(this.startTime, 10);
        jceBuffer.write(this.endTime, 11);
        jceBuffer.endWrite();
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Each int read passes the field's current value and its tag, with false for every tag of
        // this struct, and the reads follow the same ascending tag order as writeTo.
        this.multiMediaStyle = jceInputStream.read(this.multiMediaStyle, 0, false);
        this.multiMediaStatus = jceInputStream.read(this.multiMediaStatus, 1, false);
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
        // The stream's precision is copied back after all fields, so writing this object again
        // reuses the setting it was read with.
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
    
    public int multiMediaStyle;
    public int multiMediaStatus;
    public String fileUrl;
    public String videoUrl;
    public String title;
    public String teacherName;
    public String toUrl;
    public int type;
    public int playCount;
    public String vedioId;
    public int startTime;
    public int endTime;
}
