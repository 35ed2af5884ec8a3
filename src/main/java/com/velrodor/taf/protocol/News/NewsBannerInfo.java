/*
 * One banner entry: a nested NewsBaseInfo on tag 0 and a banner type on tag 1, both read with the
 * flag true, plus an optional picture path and target URL on tags 2 and 3. readFrom hands the
 * static cache_baseInfo to the reader for tag 0, and writeTo writes the two strings only when they
 * are non-null.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;

public final class NewsBannerInfo extends JceStruct {
    public NewsBaseInfo baseInfo = null;
    public int bannerType = 0;
    public String picturePath = "";
    public String toUrl = "";

    public NewsBannerInfo() {
    }

    public NewsBannerInfo(NewsBaseInfo baseInfo, int bannerType, String picturePath, String toUrl) {
        this.baseInfo = baseInfo;
        this.bannerType = bannerType;
        this.picturePath = picturePath;
        this.toUrl = toUrl;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceReader _is) {
        _is.begin();
        this.baseInfo = (NewsBaseInfo) _is.read(cache_baseInfo, 0, true);
        this.bannerType = _is.read(this.bannerType, 1, true);
        this.picturePath = _is.readString(2, false);
        this.toUrl = _is.readString(3, false);
        super._jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(super._jce_double_precision_);
        _os.write(this.baseInfo, 0);
        _os.write(this.bannerType, 1);
        if (this.picturePath != null) {
            _os.write(this.picturePath, 2);
        }
        if (this.toUrl != null) {
            _os.write(this.toUrl, 3);
        }
        _os.finish();
    }

    /**
     * Shared by all instances and only passed to the reader; readFrom stores the reader's return
     * value, cast to NewsBaseInfo, in baseInfo.
     */
    static NewsBaseInfo cache_baseInfo = new NewsBaseInfo();
}
