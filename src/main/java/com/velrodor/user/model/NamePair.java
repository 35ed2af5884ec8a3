/*
 * Parcelable pair of a name string and a code string. writeToParcel writes name before code, and
 * the Parcel constructor reads them in that same order, so both must keep it. CREATOR rebuilds
 * instances through that constructor.
 */
package com.velrodor.user.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NamePair implements Parcelable {
    /**
     * 名称
     */
    public String name;
    /**
     * 代码
     */
    public String code;

    public NamePair() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
    }

    protected NamePair(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
    }

    public static final Creator<NamePair> CREATOR = new Creator<NamePair>() {
        @Override
        public NamePair createFromParcel(Parcel source) {
            return new NamePair(source);
        }

        @Override
        public NamePair[] newArray(int size) {
            return new NamePair[size];
        }
    };
}
