/*
 * Describes one media item as twelve tagged fields numbered 0 through 11 in declaration order.
 * type and fileUrl are read with the flag true, and every later tag with false. writeTo emits
 * every field in tag order and skips only name and videoUrl when they are null, so the int fields
 * always go out, including their zero defaults when unset.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class MultimediaInfo extends JceStruct
{
    // 类型
    public int type = 0;

    // 图片或者视频第一帧地址
    public String fileUrl = "";

    public String name = "";

    // 大小
    public int size = 0;

    // 时长
    public int duration = 0;

    // 视频链接
    public String videoUrl = "";

    // 热度
    public int heat = 0;

    // 状态
    public int status = 0;

    // 视频播放时横屏/竖屏
    public int showStyle = 0;

    // 热度状态
    public int heatStatus = 0;

    // 喜欢个数
    public int like = 0;

    // 分享个数
    public int share = 0;

    public MultimediaInfo()
    {
    }

    /**
     * Arguments map one-to-one onto tags 0 through 11 in this order; strings are stored as given,
     * so a null fileUrl reaches the unguarded write of tag 1.
     */
    public MultimediaInfo(
            int type, String fileUrl, String name, int size, int duration, String videoUrl,
            int heat, int status, int showStyle, int heatStatus, int like, int share)
    {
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
    public void readFrom(JceInputStream jis)
    {
        jis.startRead();
        // Tags 0 and 1 are read with true; each later int read passes the field's current value,
        // which is 0 on a fresh object.
        this.type = jis.read(this.type, 0, true);
        this.fileUrl = jis.readString(1, true);
        this.name = jis.readString(2, false);
        this.size = jis.read(this.size, 3, false);
        this.duration = jis.read(this.duration, 4, false);
        // videoUrl, like name at tag 2, is read with false and null-checked on write.
        this.videoUrl = jis.readString(5, false);
        this.heat = jis.read(this.heat, 6, false);
        this.status = jis.read(this.status, 7, false);
        this.showStyle = jis.read(this.showStyle, 8, false);
        this.heatStatus = jis.read(this.heatStatus, 9, false);
        this.like = jis.read(this.like, 10, false);
        this.share = jis.read(this.share, 11, false);
        // Saves the stream's precision mode for the next writeTo on this object.
        _jce_double_precision_ = jis.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jos)
    {
        jos.setDoublePrecision(_jce_double_precision_);
        jos.write(this.type, 0);
        // fileUrl has no null guard, matching its true read flag, while the two optional strings
        // are guarded.
        jos.write(this.fileUrl, 1);
        if (null != this.name) {
            jos.write(this.name, 2);
        }
        jos.write(this.size, 3);
        jos.write(this.duration, 4);
        if (null != this.videoUrl) {
            jos.write(this.videoUrl, 5);
        }
        // Tags 6 to 11 are plain ints written unconditionally, so a receiver always gets values
        // for heat, status, showStyle, heatStatus, like and share.
        jos.write(this.heat, 6);
        jos.write(this.status, 7);
        jos.write(this.showStyle, 8);
        jos.write(this.heatStatus, 9);
        jos.write(this.like, 10);
        jos.write(this.share, 11);
        jos.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        // do nothing
    }
}
