/*
 * Holds the query parameters for a paged list of the day's convertible bonds and names its one
 * fixed endpoint. Its five fields go through a Parcel in one shared order, with qqhs stored as an
 * int among the strings.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UPTradeZghsDrkzzlbcxReq extends UPTradeBaseReq implements Parcelable {

    /**
     * 证券代码(填写)
     */
    public String zqdm;
    /**
     * 交易市场代码(填写)
     */
    public String jysdm;
    /**
     * 申购日期(填写)
     */
    public String sgrq;
    /**
     * 请求行数(填写)
     */
    public int qqhs;
    /**
     * 定位串(填写)
     */
    public String dwc;

    @Override
    public String getApiPath(String type) {
        // Ignores the type argument and returns the same path for every caller.
        return "/api/trade/ptjy/zghs/drkzzlbcx";
    }

    public UPTradeZghsDrkzzlbcxReq() {
    }

    /**
     * Reads the fields in writeToParcel's order; qqhs is read as an int in fourth place because it
     * is written as an int in fourth place.
     */
    protected UPTradeZghsDrkzzlbcxReq(Parcel in) {
        this.zqdm = in.readString();
        this.jysdm = in.readString();
        this.sgrq = in.readString();
        this.qqhs = in.readInt();
        this.dwc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this sequence needs the same change in the Parcel constructor, or each
        // later field reads bytes of the wrong type.
        dest.writeString(this.zqdm);
        dest.writeString(this.jysdm);
        dest.writeString(this.sgrq);
        dest.writeInt(this.qqhs);
        dest.writeString(this.dwc);
    }

    public static final Parcelable.Creator<UPTradeZghsDrkzzlbcxReq> CREATOR = new Parcelable.Creator<UPTradeZghsDrkzzlbcxReq>() {
        @Override
        public UPTradeZghsDrkzzlbcxReq createFromParcel(Parcel source) {
            return new UPTradeZghsDrkzzlbcxReq(source);
        }

        @Override
        public UPTradeZghsDrkzzlbcxReq[] newArray(int size) {
            return new UPTradeZghsDrkzzlbcxReq[size];
        }
    };
}
