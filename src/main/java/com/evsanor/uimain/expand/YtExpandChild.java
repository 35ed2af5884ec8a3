/*
 * Parcelable child model for expandable lists, with no fields of its own; YtExpandGroup uses it as
 * its item type.
 */
package com.evsanor.uimain.expand;

import android.os.Parcel;
import android.os.Parcelable;

public class YtExpandChild implements Parcelable{

    public YtExpandChild() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one string, which the Parcel constructor reads and drops; the two must stay
        // matched to keep the parcel position aligned.
        dest.writeString("");
    }

    public static final Creator<YtExpandChild> CREATOR = new Creator<YtExpandChild>() {
        @Override
        public YtExpandChild createFromParcel(Parcel in) {
            return new YtExpandChild(in);
        }

        @Override
        public YtExpandChild[] newArray(int size) {
            return new YtExpandChild[size];
        }
    };

    public YtExpandChild(Parcel in) {
        in.readString();
    }
}
