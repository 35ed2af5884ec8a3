/*
 * Flat record of two int times, three long volumes and four double ratios at tags 0 to 8, with
 * each volume followed by its matching ratio. readFrom and writeTo walk the tags in the same
 * ascending order. All reads are optional, and every field is written, since none of them is a
 * reference that could be null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FOpenBoardDetail extends JceStruct {

    public int iZDTTime = 0;
    public int iZDTOpenTime = 0;
    /**
     * The double fields at tags 2, 4, 6 and 8 are the ones whose encoding depends on the precision
     * carried in _jce_double_precision_.
     */
    public double dLowRatio = 0.0;
    public long lFirstZDTVol = 0;
    public double dFirstZDTRatio = 0.0;
    public long lLastZDTVol = 0;
    public double dLastZDTRatio = 0.0;
    public long lHighZDTVol = 0;
    public double dHighZDTRatio = 0.0;

    @Override
    public void display(StringBuilder sb, int level) {

    }

    public FOpenBoardDetail() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The int, long or double overload of read is chosen by the type of the field passed in.
        // That is why each call hands in the field itself, and a field's type must match what the
        // writer used for that tag.
        jceInputStream.beginRead();
        this.iZDTTime = jceInputStream.read(this.iZDTTime, 0, false);
        this.iZDTOpenTime = jceInputStream.read(this.iZDTOpenTime, 1, false);
        this.dLowRatio = jceInputStream.read(this.dLowRatio, 2, false);
        this.lFirstZDTVol = jceInputStream.read(this.lFirstZDTVol, 3, false);
        this.dFirstZDTRatio = jceInputStream.read(this.dFirstZDTRatio, 4, false);
        this.lLastZDTVol = jceInputStream.read(this.lLastZDTVol, 5, false);
        this.dLastZDTRatio = jceInputStream.read(this.dLastZDTRatio, 6, false);
        this.lHighZDTVol = jceInputStream.read(this.lHighZDTVol, 7, false);
        this.dHighZDTRatio = jceInputStream.read(this.dHighZDTRatio, 8, false);
        // Capturing the stream's precision here lets writeTo reuse it, so a decoded record
        // re-encodes its ratios with the same setting.
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // Precision must be set before the first double, at tag 2, is written.
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.iZDTTime, 0);
        jceBuffer.write(this.iZDTOpenTime, 1);
        jceBuffer.write(this.dLowRatio, 2);
        jceBuffer.write(this.lFirstZDTVol, 3);
        jceBuffer.write(this.dFirstZDTRatio, 4);
        jceBuffer.write(this.lLastZDTVol, 5);
        jceBuffer.write(this.dLastZDTRatio, 6);
        jceBuffer.write(this.lHighZDTVol, 7);
        jceBuffer.write(this.dHighZDTRatio, 8);
        jceBuffer.endWrite();
    }

    public FOpenBoardDetail(int iZDTTime, int iZDTOpenTime, double dLowRatio, long lFirstZDTVol, double dFirstZDTRatio, long lLastZDTVol, double dLastZDTRatio, long lHighZDTVol, double dHighZDTRatio) {
        this.iZDTTime = iZDTTime;
        this.iZDTOpenTime = iZDTOpenTime;
        this.dLowRatio = dLowRatio;
        this.lFirstZDTVol = lFirstZDTVol;
        this.dFirstZDTRatio = dFirstZDTRatio;
        this.lLastZDTVol = lLastZDTVol;
        this.dLastZDTRatio = dLastZDTRatio;
        this.lHighZDTVol = lHighZDTVol;
        this.dHighZDTRatio = dHighZDTRatio;
    }
}
