/*
 * Request for the login call. Its seventeen string fields are filled by the caller, flattened into
 * a Parcel field by field, and sent to an rzrq or ptjy login path chosen by the type argument. No
 * field is checked or changed here, so each value travels exactly as set.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UPTradeLoginReq extends UPTradeBaseReq implements Parcelable {

    // 会话ID
    public String sessionid;
    // 客户标志类型
    public String khbzlx;
    // 客户标志
    public String khbz;
    // 交易密码
    public String jymm;
    // 会话令牌
    public String token;
    // 营业部代码
    public String yybdm;
    // 联合信息号
    public String lhxxn;
    // 认证方式
    public String rzfs;
    // 认证内容
    public String rznr;
    public String wldz;
    public String fjrsjxh;
    // 客户代码
    public String khdm;
    // 资金账号
    public String zjzh;
    public String ywlx;
    // 用户令牌
    public String utoken;
    // 客户姓名
    public String khxm;
    public String cssj;

    public UPTradeLoginReq() {
    }

    @Override
    public String getApiPath(String type) {
        // Only an exact "rzrq" selects the rzrq login path. Null or any other string yields the
        // ptjy path.
        return TextUtils.equals(type, "rzrq") ? "/api/trade/rzrq/ptyw/login" : "/api/trade/ptjy/ptyw/login";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seventeen strings in declaration order, sessionid through cssj. Only the fields declared
        // here are written, with no call to the superclass.
        dest.writeString(this.sessionid);
        dest.writeString(this.khbzlx);
        dest.writeString(this.khbz);
        dest.writeString(this.jymm);
        dest.writeString(this.token);
        dest.writeString(this.yybdm);
        dest.writeString(this.lhxxn);
        dest.writeString(this.rzfs);
        dest.writeString(this.rznr);
        dest.writeString(this.wldz);
        dest.writeString(this.fjrsjxh);
        dest.writeString(this.khdm);
        dest.writeString(this.zjzh);
        dest.writeString(this.ywlx);
        dest.writeString(this.utoken);
        dest.writeString(this.khxm);
        dest.writeString(this.cssj);
    }

    /**
     * Reads the seventeen strings back in the order writeToParcel wrote them. Adding a field on
     * only one side would shift every later value into the next field's slot.
     */
    protected UPTradeLoginReq(Parcel in) {
        this.sessionid = in.readString();
        this.khbzlx = in.readString();
        this.khbz = in.readString();
        this.jymm = in.readString();
        this.token = in.readString();
        this.yybdm = in.readString();
        this.lhxxn = in.readString();
        this.rzfs = in.readString();
        this.rznr = in.readString();
        this.wldz = in.readString();
        this.fjrsjxh = in.readString();
        this.khdm = in.readString();
        this.zjzh = in.readString();
        this.ywlx = in.readString();
        this.utoken = in.readString();
        this.khxm = in.readString();
        this.cssj = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR. newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<UPTradeLoginReq> CREATOR = new Creator<UPTradeLoginReq>() {
        @Override
        public UPTradeLoginReq createFromParcel(Parcel source) {
            return new UPTradeLoginReq(source);
        }

        @Override
        public UPTradeLoginReq[] newArray(int size) {
            return new UPTradeLoginReq[size];
        }
    };
}
