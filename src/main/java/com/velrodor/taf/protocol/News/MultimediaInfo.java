/*
 * Describes one media attachment as twelve tagged fields, 0 to 11: a type and a file URL that
 * readFrom reads with the flag true, then a name, size, duration, video URL and several counter
 * and status ints read with false. writeTo emits the same tags in the same order, skipping only
 * name and videoUrl when they are null.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;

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

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.begin();
        this.type = _is.read(this.type, 0, true);
        // fileUrl is the only string read with the flag true, and writeTo writes it on tag 1
        // without a null check, unlike name and videoUrl.
        this.fileUrl = _is.readString(1, true);
        this.name = _is.readString(2, false);
        this.size = _is.read(this.size, 3, false);
        this.duration = _is.read(this.duration, 4, false);
        this.videoUrl = _is.readString(5, false);
        this.heat = _is.read(this.heat, 6, false);
        this.status = _is.read(this.status, 7, false);
        this.showStyle = _is.read(this.showStyle, 8, false);
        this.heatStatus = _is.read(this.heatStatus, 9, false);
        this.like = _is.read(this.like, 10, false);
        this.share = _is.read(this.share, 11, false);
        super._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(super._jce_double_precision_);
        _os.write(this.type, 0);
        _os.write(this.fileUrl, 1);
        if (this.name != null) {
            _os.write(this.name, 2);
        }
        // The ints on tags 3, 4 and 6 to 11 are read with the flag false yet always written, so
        // every struct this class writes carries all of them, zeros included.
        _os.write(this.size, 3);
        _os.write(this.duration, 4);
        if (this.videoUrl != null) {
            _os.write(this.videoUrl, 5);
        }
        _os.write(this.heat, 6);
        _os.write(this.status, 7);
        _os.write(this.showStyle, 8);
        _os.write(this.heatStatus, 9);
        _os.write(this.like, 10);
        _os.write(this.share, 11);
        _os.finish();
    }
}
