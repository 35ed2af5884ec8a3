/*
 * Holds one media item (type code, file link, name, size, duration, video link and counters such
 * as heat, like and share) and converts it to and from a tagged binary record. readFrom reads tags
 * 0 to 11 in ascending order, and writeTo emits the same tags in the same order, so the two stay
 * symmetric. Only tags 0 and 1 are read as required.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MultimediaInfo extends JceStruct {
    public int type = 0;
    public String fileUrl = "";
    public String name = "";
    public int size = 0;
    public int duration = 0;
    public String videoUrl = "";
    public int heat = 0;
    public int status = 0;
    public int showStyle = 0;
    public int heatStatus = 0;
    public int like = 0;
    public int share = 0;

    public MultimediaInfo() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        // Each numeric read passes the field's current value as the default for that tag, so the
        // int overload is chosen by the argument's type.
        this.type = inputStream.read(this.type, 0, true);
        this.fileUrl = inputStream.readString(1, true);
        this.name = inputStream.readString(2, false);
        this.size = inputStream.read(this.size, 3, false);
        this.duration = inputStream.read(this.duration, 4, false);
        this.videoUrl = inputStream.readString(5, false);
        this.heat = inputStream.read(this.heat, 6, false);
        this.status = inputStream.read(this.status, 7, false);
        this.showStyle = inputStream.read(this.showStyle, 8, false);
        this.heatStatus = inputStream.read(this.heatStatus, 9, false);
        this.like = inputStream.read(this.like, 10, false);
        this.share = inputStream.read(this.share, 11, false);
        this._jce_double_precision_ = inputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        // Tags 0 and 1 are written with no null check, matching their required flag in readFrom.
        buffer.write(this.type, 0);
        buffer.write(this.fileUrl, 1);
        // Optional strings are left out when null, so the record lacks that tag rather than
        // carrying an empty value.
        if (this.name != null) {
            buffer.write(this.name, 2);
        }

        // Numeric optional tags are always written, even when zero.
        buffer.write(this.size, 3);
        buffer.write(this.duration, 4);
        if (this.videoUrl != null) {
            buffer.write(this.videoUrl, 5);
        }

        buffer.write(this.heat, 6);
        buffer.write(this.status, 7);
        buffer.write(this.showStyle, 8);
        buffer.write(this.heatStatus, 9);
        buffer.write(this.like, 10);
        buffer.write(this.share, 11);
        buffer.endWrite();
    }

    /**
     * Arguments follow tag order 0 to 11; strings are stored as given, including null, which
     * writeTo then skips for name and videoUrl.
     */
    public MultimediaInfo(int type, String fileUrl, String name, int size, int duration, String videoUrl, int heat, int status, int showStyle, int heatStatus, int like, int share) {
        this.type = type;
        this.fileUrl = fileUrl;
        this.name = name;
        this.size = size;
        this.duration = duration;
        this.videoUrl = videoUrl;
        this.heat = heat;
        this.status = status;
        this.showStyle = showStyle;
        this.heatStatus = heatStatus;
        this.like = like;
        this.share = share;
    }
}
