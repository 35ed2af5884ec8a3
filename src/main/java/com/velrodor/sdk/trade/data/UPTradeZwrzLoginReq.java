/*
 * Request of fourteen String fields, sent to one fixed ptjy path whatever the trade server name,
 * that can be passed through a Parcel. writeToParcel and the Parcel constructor handle the fields
 * in one shared order, from sessionid through rzcs, so adding, removing or reordering a field
 * means editing both together.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录请求参数
 */
public class UPTradeZwrzLoginReq extends UPTradeBaseReq implements Parcelable {

    public String sessionid;
    public String khbzlx;
    public String khbz;
    public String jymm;
    public String token;
    public String yybdm;
    public String khdm;
    public String zjzh;
    public String lhxxn;
    public String cssj;
    public String ywlb;
    public String zwdm;
    public String sbdm;
    public String rzcs;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written with writeString, so null values come back as null rather than as
        // empty strings.
        dest.writeString(this.sessionid);
        dest.writeString(this.khbzlx);
        dest.writeString(this.khbz);
        dest.writeString(this.jymm);
        dest.writeString(this.token);
        dest.writeString(this.yybdm);
        dest.writeString(this.khdm);
        dest.writeString(this.zjzh);
        dest.writeString(this.lhxxn);
        dest.writeString(this.cssj);
        dest.writeString(this.ywlb);
        dest.writeString(this.zwdm);
        dest.writeString(this.sbdm);
        dest.writeString(this.rzcs);
    }

    public UPTradeZwrzLoginReq() {
    }

    protected UPTradeZwrzLoginReq(Parcel in) {
        // Reads the fourteen Strings in exactly the order writeToParcel wrote them; a mismatch
        // would shift every later field.
        this.sessionid = in.readString();
        this.khbzlx = in.readString();
        this.khbz = in.readString();
        this.jymm = in.readString();
        this.token = in.readString();
        this.yybdm = in.readString();
        this.khdm = in.readString();
        this.zjzh = in.readString();
        this.lhxxn = in.readString();
        this.cssj = in.readString();
        this.ywlb = in.readString();
        this.zwdm = in.readString();
        this.sbdm = in.readString();
        this.rzcs = in.readString();
    }

    public static final Creator<UPTradeZwrzLoginReq> CREATOR = new Creator<UPTradeZwrzLoginReq>() {
        @Override
        public UPTradeZwrzLoginReq createFromParcel(Parcel source) {
            return new UPTradeZwrzLoginReq(source);
        }

        @Override
        public UPTradeZwrzLoginReq[] newArray(int size) {
            return new UPTradeZwrzLoginReq[size];
        }
    };

    @Override
    public String getApiPath(String tradeServerName) {
        // tradeServerName is ignored, and the ptjy path is returned even for "rzrq".
        return "/api/trade/ptjy/zwrz/login";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
