/*
 * Carries setCode, code and sName between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must keep the same order: int, then string, then string. CREATOR is what
 * the framework uses to rebuild single instances and arrays.
 */
package com.velrodor.optional.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UPOptionalStock implements Parcelable {

    public int setCode = 0;
    public String code = "";
    public String sName = "";

    public UPOptionalStock(int setCode, String code, String sName) {
        super();
        this.setCode = setCode;
        this.code = code;
        this.sName = sName;
    }

    @Override
    public int describeContents() {
        // Zero: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(setCode);
        dest.writeString(code);
        dest.writeString(sName);
    }

    protected UPOptionalStock(Parcel in) {
        setCode = in.readInt();
        code = in.readString();
        sName = in.readString();
    }

    public static final Creator<UPOptionalStock> CREATOR = new Creator<UPOptionalStock>() {
        @Override
        public UPOptionalStock createFromParcel(Parcel source) {
            return new UPOptionalStock(source);
        }

        @Override
        public UPOptionalStock[] newArray(int size) {
            return new UPOptionalStock[size];
        }
    };
}
