/*
 * Holds one footprint entry and carries it across Parcel boundaries. Only name, code, setCode,
 * createTime, type, uid, syncFailure and columnDelete are written, so every other field comes back
 * at its default after unparcelling.
 */
package com.velrodor.common.footprint.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FootprintItem implements Parcelable {

    public String name;
    public String code;
    public int setCode;
    /**
     * Boxed so it can be null; writeValue and readValue carry that null across the parcel.
     */
    public Long createTime = null;
    public String type;
    public String uid;

    public boolean isNew;
    public int status = 0;
    public boolean isHot;
    public boolean syncFailure;
    public int count = 0;
    public double price = 0d;
    public double changeRate = 0d;
    public double volume = 0d;
    public double amount;
    public int level;
    public boolean columnDelete;
    public String remark = "";

    public FootprintItem() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor, field for field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeInt(this.setCode);
        dest.writeValue(this.createTime);
        dest.writeString(this.type);
        dest.writeString(this.uid);
        dest.writeByte(this.syncFailure ? (byte) 1 : (byte) 0);
        dest.writeByte(this.columnDelete ? (byte) 1 : (byte) 0);
    }

    protected FootprintItem(Parcel in) {
        // z starts true and is cleared only when the last byte is 0. This gives the same rule as
        // syncFailure: any non-zero byte means true.
        boolean z = true;
        this.name = in.readString();
        this.code = in.readString();
        this.setCode = in.readInt();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.type = in.readString();
        this.uid = in.readString();
        this.syncFailure = in.readByte() != (byte) 0;
        if (in.readByte() == (byte) 0) {
            z = false;
        }
        this.columnDelete = z;
    }

    public static final Creator<FootprintItem> CREATOR = new Creator<FootprintItem>() {
        public FootprintItem createFromParcel(Parcel in) {
            return new FootprintItem(in);
        }

        public FootprintItem[] newArray(int size) {
            return new FootprintItem[size];
        }
    };
}
