/*
 * Carries paging fields (cxfx, qqhs, dwc) plus exchange and security codes for a query whose
 * response rows hold cost prices. The fields go into a Parcel in declaration order, and the Parcel
 * constructor must read them in the same order because Parcel values carry no names.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UPTradeCccbcxReq extends UPTradeBaseReq implements Parcelable {
    /**
     * cxfx : 2
     * qqhs : 1
     * dwc :
     * jysdm :
     * zqdm :
     */

    public String cxfx;
    public int qqhs;
    public String dwc;
    public String jysdm;
    public String zqdm;

    public UPTradeCccbcxReq() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cxfx);
        dest.writeInt(this.qqhs);
        dest.writeString(this.dwc);
        dest.writeString(this.jysdm);
        dest.writeString(this.zqdm);
    }

    protected UPTradeCccbcxReq(Parcel in) {
        this.cxfx = in.readString();
        this.qqhs = in.readInt();
        this.dwc = in.readString();
        this.jysdm = in.readString();
        this.zqdm = in.readString();
    }

    public static final Creator<UPTradeCccbcxReq> CREATOR = new Creator<UPTradeCccbcxReq>() {
        @Override
        public UPTradeCccbcxReq createFromParcel(Parcel source) {
            return new UPTradeCccbcxReq(source);
        }

        @Override
        public UPTradeCccbcxReq[] newArray(int size) {
            return new UPTradeCccbcxReq[size];
        }
    };

    @Override
    public String getApiPath(String zhlb) {
        // zhlb is not consulted, so every account category, rzrq included, gets the same ptjy
        // path.
        return "/api/trade/ptjy/ptyw/cccbcx";
    }
}
