/*
 * Parcelable pair of an enabled flag and a text content. writeToParcel stores the flag as one
 * byte, 1 or 0, followed by the string. The Parcel constructor reads them back in the same order
 * and treats any non-zero byte as true, so the two methods must change together.
 */
package com.velrodor.user.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlagMessage implements Parcelable {


    /**
     * 标识消息是否启用
     */
    public boolean enabled;

    /**
     * 标识消息内容
     */
    public String content;

    public FlagMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.content);
    }

    protected FlagMessage(Parcel in) {
        this.enabled = in.readByte() != 0;
        this.content = in.readString();
    }

    public static final Creator<FlagMessage> CREATOR = new Creator<FlagMessage>() {
        @Override
        public FlagMessage createFromParcel(Parcel source) {
            return new FlagMessage(source);
        }

        @Override
        public FlagMessage[] newArray(int size) {
            return new FlagMessage[size];
        }
    };
}
