/*
 * Holds one indicator entry for the settings lists and passes it between screens as a Parcelable.
 * writeToParcel writes the six fields in a fixed order, and the Parcel constructor reads them back
 * in exactly that order. CREATOR rebuilds instances through that constructor, so a new field must
 * be added to both methods at the same position.
 */
package com.velrodor.market.setting;

import android.os.Parcel;
import android.os.Parcelable;

public class MarketIndexInfo implements Parcelable {

    public String name;

    public int type;
    // 指标标题
    public String title;
    /**
     * 指标是否开启
     */
    public boolean enabled;
    /**
     * 指标是否被选中
     */
    public boolean selected;

    public int order;

    public MarketIndexInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        // Booleans are written as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.order);
    }

    protected MarketIndexInfo(Parcel in) {
        this.name = in.readString();
        this.type = in.readInt();
        this.title = in.readString();
        this.enabled = in.readByte() != 0;
        this.selected = in.readByte() != 0;
        this.order = in.readInt();
    }

    public static final Creator<MarketIndexInfo> CREATOR = new Creator<MarketIndexInfo>() {
        @Override
        public MarketIndexInfo createFromParcel(Parcel source) {
            return new MarketIndexInfo(source);
        }

        @Override
        public MarketIndexInfo[] newArray(int size) {
            return new MarketIndexInfo[size];
        }
    };
}
