/*
 * Describes one banner: a nested base record from the News package, a banner type code, and
 * picture and destination link strings, serialized as tags 0 to 3. Tags 0 and 1 are required on
 * read and always written; tags 2 and 3 are optional and skipped on write when null.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsBannerInfo extends JceStruct {
    /**
     * Fully qualified because this package declares its own NewsBaseInfo; the News one is the type
     * read and written at tag 0.
     */
    static com.velrodor.taf.protocol.News.NewsBaseInfo cache_baseInfo;
    public com.velrodor.taf.protocol.News.NewsBaseInfo baseInfo = null;
    public int bannerType = 0;
    public String picturePath = "";
    public String toUrl = "";

    public NewsBannerInfo() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        // The static instance built in the static block is passed to read as the template for the
        // nested struct, and the Object result is cast back.
        this.baseInfo = (com.velrodor.taf.protocol.News.NewsBaseInfo) inputStream.read(cache_baseInfo, 0, true);
        this.bannerType = inputStream.read(this.bannerType, 1, true);
        this.picturePath = inputStream.readString(2, false);
        this.toUrl = inputStream.readString(3, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        buffer.write(this.baseInfo, 0);
        buffer.write(this.bannerType, 1);
        if (this.picturePath != null) {
            buffer.write(this.picturePath, 2);
        }

        if (this.toUrl != null) {
            buffer.write(this.toUrl, 3);
        }

        buffer.endWrite();
    }

    public NewsBannerInfo(com.velrodor.taf.protocol.News.NewsBaseInfo baseInfo, int bannerType, String picturePath, String toUrl) {
        this.baseInfo = baseInfo;
        this.bannerType = bannerType;
        this.picturePath = picturePath;
        this.toUrl = toUrl;
    }

    static {
        cache_baseInfo = new com.velrodor.taf.protocol.News.NewsBaseInfo();
    }
}
