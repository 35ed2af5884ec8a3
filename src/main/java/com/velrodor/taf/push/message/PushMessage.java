/*
 * Parcelable app-level push message, filled by PushDataCodec.toPushMessage and its parseExtJson
 * step. getCmdCode derives a command code by hashing type and subType through PushSender.
 * compareTo sorts messages newest first by seqId, then by sendTime. writeToParcel and the Parcel
 * constructor must move the fields in the same order.
 */
package com.velrodor.taf.push.message;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.velrodor.taf.push.codec.PushSender;

/**
 * 推送消息实体类
 */
public class PushMessage implements Parcelable, Comparable<PushMessage> {

    /**
     * 消息ID
     */
    public long msgId;
    /**
     * 推送信息ID
     */
    public int pushId;
    /**
     * 序列ID
     */
    public long seqId;
    /**
     * 用户uid
     */
    public String uid = "";
    /**
     * 用户uid类型
     */
    public int uidType = 0;
    /**
     * 消息类型
     */
    public int type = 0;
    /**
     * 消息子类型
     */
    public String subType = "";
    /**
     * 消息标题
     */
    public String title = "";
    /**
     * 消息摘要
     */
    public String digest = "";
    /**
     * 消息对应的URL
     */
    public String url = "";
    /**
     * 发送时间
     */
    public long sendTime = 0;
    /**
     * 过期时间
     */
    public long endTime = 0;
    /**
     * 消息分类
     */
    public String category = "";
    /**
     * 图标
     */
    public String icon = "";
    /**
     * 消息展示方式
     */
    public int showType = 0;
    /**
     * 是否保存到数据库
     */
    public boolean saveToDB = true;
    /**
     * 消息图片URL
     */
    public String picUrl = "";
    /**
     * 消息扩展字段
     */
    public String extraData;

    /**
     * 获取命令码
     *
     * @return 命令码
     */
    public int getCmdCode() {
        // The code depends only on type and subType, so messages that share both get the same
        // code, and a null subType hashes like "".
        return PushSender.sendCommand(type, subType);
    }

    @Override
    public String toString() {
        // category and icon are left out of the string.
        return "msgId=" + msgId
                + ", pushId=" + pushId
                + ", seqId=" + seqId
                + ", uid=" + uid
                + ", uidType=" + uidType
                + ", type=" + type
                + ", subType=" + subType
                + ", title=" + title
                + ", digest=" + digest
                + ", url=" + url
                + ", sendTime=" + sendTime
                + ", endTime=" + endTime
                + ", showType=" + showType
                + ", saveToDB=" + saveToDB
                + ", picUrl=" + picUrl
                + ", extraData=" + extraData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, msgId through extraData, must match field for field the reads in
        // PushMessage(Parcel). Adding a field means adding it at the same position on both sides.
        dest.writeLong(this.msgId);
        dest.writeInt(this.pushId);
        dest.writeLong(this.seqId);
        dest.writeString(this.uid);
        dest.writeInt(this.uidType);
        dest.writeInt(this.type);
        dest.writeString(this.subType);
        dest.writeString(this.title);
        dest.writeString(this.digest);
        dest.writeString(this.url);
        dest.writeLong(this.sendTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.category);
        dest.writeString(this.icon);
        dest.writeInt(this.showType);
        // The boolean travels as one byte, 1 or 0, and the constructor reads any non-zero byte as
        // true.
        dest.writeByte(this.saveToDB ? (byte) 1 : (byte) 0);
        dest.writeString(this.picUrl);
        dest.writeString(this.extraData);
    }

    public PushMessage() {
    }

    @Override
    public int compareTo(@NonNull PushMessage o) {
        if (seqId > o.seqId) {
            return -1;
        } else if (seqId < o.seqId) {
            return 1;
        }
        if (sendTime > o.sendTime) {
            return -1;
        } else if (sendTime < o.sendTime) {
            return 1;
        }
        return 0;
    }

    protected PushMessage(Parcel in) {
        this.msgId = in.readLong();
        this.pushId = in.readInt();
        this.seqId = in.readLong();
        this.uid = in.readString();
        this.uidType = in.readInt();
        this.type = in.readInt();
        this.subType = in.readString();
        this.title = in.readString();
        this.digest = in.readString();
        this.url = in.readString();
        this.sendTime = in.readLong();
        this.endTime = in.readLong();
        this.category = in.readString();
        this.icon = in.readString();
        this.showType = in.readInt();
        this.saveToDB = in.readByte() != 0;
        this.picUrl = in.readString();
        this.extraData = in.readString();
    }

    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };
}
