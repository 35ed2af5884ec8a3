/*
 * Token refresh request that resends identifiers from an earlier login, such as the session,
 * account, token, branch and utoken. It writes all eight String fields to a Parcel in declaration
 * order and reads them back in the same order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 交易Token刷新请求
 */
public class UPTradeRefreshTokenReq extends UPTradeBaseReq implements Parcelable {

    /**
     * 上次登录交易服务返回的sessionid
     */
    public String sessionid;
    /**
     * 交易账号类型
     */
    public String khbzlx;
    /**
     * 交易账号
     */
    public String khbz;
    /**
     * 上次登录交易服务返回的token
     */
    public String token;
    /**
     * 营业部代码
     */
    public String yybdm;
    /**
     * 上次交易登录返回的lhxxn
     */
    public String lhxxn;
    public String cssj;
    /**
     * utoken里面的内容
     */
    public String utoken;

    public UPTradeRefreshTokenReq() {
    }

    @Override
    public String getApiPath(String channel) {
        // The channel argument is not read, so margin and normal accounts are given the same path.
        return "/api/trade/ptjy/ptyw/gxtoken";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight strings are written in declaration order. token and utoken are both strings, so
        // swapping them here or in the constructor would exchange their values without any error.
        dest.writeString(this.sessionid);
        dest.writeString(this.khbzlx);
        dest.writeString(this.khbz);
        dest.writeString(this.token);
        dest.writeString(this.yybdm);
        dest.writeString(this.lhxxn);
        dest.writeString(this.cssj);
        dest.writeString(this.utoken);
    }

    protected UPTradeRefreshTokenReq(Parcel in) {
        // Reads in exactly the order writeToParcel writes, from sessionid through utoken.
        this.sessionid = in.readString();
        this.khbzlx = in.readString();
        this.khbz = in.readString();
        this.token = in.readString();
        this.yybdm = in.readString();
        this.lhxxn = in.readString();
        this.cssj = in.readString();
        this.utoken = in.readString();
    }

    public static final Parcelable.Creator<UPTradeRefreshTokenReq> CREATOR = new Parcelable.Creator<UPTradeRefreshTokenReq>() {
        @Override
        public UPTradeRefreshTokenReq createFromParcel(Parcel source) {
            return new UPTradeRefreshTokenReq(source);
        }

        @Override
        public UPTradeRefreshTokenReq[] newArray(int size) {
            return new UPTradeRefreshTokenReq[size];
        }
    };
}
