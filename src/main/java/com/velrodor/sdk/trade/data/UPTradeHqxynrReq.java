/*
 * Collects twelve strings describing the customer, their documents and the product for a single
 * fixed endpoint, and makes them parcelable. writeToParcel and the Parcel constructor use the same
 * order: khmc through cpfxdj as declared, then qsbz, jgbz and cpmc. The position of each field
 * must stay identical in both methods.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link UPTradeHqxynrReq} 获取协议内容请求数据
 *
 */
public class UPTradeHqxynrReq extends UPTradeBaseReq implements Parcelable {

    /**
     * 客户姓名
     */
    public String khmc;
    /**
     * 证件类别
     */
    public String zjlb;
    /**
     * 证件名称
     */
    public String zjmc;
    /**
     * 证件号码
     */
    public String zjhm;
    /**
     * 手机号码
     */
    public String sjhm;
    /**
     * 业务类型
     */
    public String ywlx;
    /**
     * 业务流水号
     */
    public String ywlsh;
    /**
     * 客户风险等级
     */
    public String khfxdj;
    /**
     * 产品风险等级
     */
    public String cpfxdj;
    /**
     * qsbz, jgbz and cpmc sit last in the parcel, after cpfxdj. A new field appended here must
     * also be appended at the end of both writeToParcel and the Parcel constructor, so that the
     * earlier positions stay unchanged.
     */
    public String qsbz;
    public String jgbz;
    public String cpmc;

    public UPTradeHqxynrReq() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(khmc);
        dest.writeString(zjlb);
        dest.writeString(zjmc);
        dest.writeString(zjhm);
        dest.writeString(sjhm);
        dest.writeString(ywlx);
        dest.writeString(ywlsh);
        dest.writeString(khfxdj);
        dest.writeString(cpfxdj);
        dest.writeString(qsbz);
        dest.writeString(jgbz);
        dest.writeString(cpmc);

    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the same path for any businessType, including null.
     */
    @Override
    public String getApiPath(String businessType) {
        return "/api/trade/ptjy/zhyw/hqxynr";
    }

    /**
     * Twelve reads in the exact order of writeToParcel above.
     */
    protected UPTradeHqxynrReq(Parcel in) {
        khmc = in.readString();
        zjlb = in.readString();
        zjmc = in.readString();
        zjhm = in.readString();
        sjhm = in.readString();
        ywlx = in.readString();
        ywlsh = in.readString();
        khfxdj = in.readString();
        cpfxdj = in.readString();
        qsbz = in.readString();
        jgbz = in.readString();
        cpmc = in.readString();
    }

    public static final Creator<UPTradeHqxynrReq> CREATOR = new Creator<UPTradeHqxynrReq>() {
        @Override
        public UPTradeHqxynrReq createFromParcel(Parcel in) {
            return new UPTradeHqxynrReq(in);
        }

        @Override
        public UPTradeHqxynrReq[] newArray(int size) {
            return new UPTradeHqxynrReq[size];
        }
    };

}
