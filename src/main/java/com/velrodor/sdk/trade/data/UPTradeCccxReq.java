/*
 * Paging request (cxfx, qqhs, dwc) for the cccx endpoint, whose path getApiPath picks from the
 * account category. The three fields are parceled in that order and read back in the same order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UPTradeCccxReq extends UPTradeBaseReq implements Parcelable {
    /**
     * cxfx : 2
     * qqhs : 1
     * dwc :
     */

    public String cxfx;
    public int qqhs;
    public String dwc;

    public UPTradeCccxReq() {
    }

    @Override
    public String getApiPath(String zhlb) {
        // Only an exact, case-sensitive "rzrq" selects the rzrq path. Null, "RZRQ" or any other
        // value falls through to the ptjy path.
        return TextUtils.equals(zhlb, "rzrq") ? "/api/trade/rzrq/ptyw/cccx" : "/api/trade/ptjy/ptyw/cccx";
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
    }

    protected UPTradeCccxReq(Parcel in) {
        this.cxfx = in.readString();
        this.qqhs = in.readInt();
        this.dwc = in.readString();
    }

    public static final Creator<UPTradeCccxReq> CREATOR = new Creator<UPTradeCccxReq>() {
        @Override
        public UPTradeCccxReq createFromParcel(Parcel source) {
            return new UPTradeCccxReq(source);
        }

        @Override
        public UPTradeCccxReq[] newArray(int size) {
            return new UPTradeCccxReq[size];
        }
    };
}
