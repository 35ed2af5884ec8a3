/*
 * Carries the nineteen string parameters of an account-business request and moves them across
 * Android Parcels. writeToParcel writes the fields in their declared order, and the Parcel
 * constructor reads them back in that same order. getApiPath returns one fixed route.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 账户业务请求参数。
 */
public class UPTradeYztzmReq extends UPTradeBaseReq implements Parcelable {

    /** 客户名称 */
    public String khmc;
    /** 证件类别 */
    public String zjlb;
    /** 证件名称 */
    public String zjmc;
    /** 证件号码 */
    public String zjhm;
    /** 手机号码 */
    public String sjhm;
    public String tzm;
    /** 业务流水号 */
    public String ywlsh;
    /** 业务类型 */
    public String ywlx;
    /** 电话号码 */
    public String dhhm;
    /** 通讯地址 */
    public String txdz;
    /** 邮政编码 */
    public String yzbm;
    /** 电子邮箱 */
    public String dzyx;
    /** 到期日期 */
    public String dqrq;
    /** 管理人 */
    public String glr;
    /** 托管人 */
    public String tgr;
    public String jgbz;
    /** 客户风险等级 */
    public String khfxdj;
    /** 产品风险等级 */
    public String cpfxdj;
    /** 产品名称 */
    public String cpmc;


    public UPTradeYztzmReq() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All nineteen values are strings, so an order mismatch would not fail: the Parcel
        // constructor would simply place each value into the wrong field. A new field must be
        // added at the same position on both sides.
        dest.writeString(this.khmc);
        dest.writeString(this.zjlb);
        dest.writeString(this.zjmc);
        dest.writeString(this.zjhm);
        dest.writeString(this.sjhm);
        dest.writeString(this.tzm);
        dest.writeString(this.ywlsh);
        dest.writeString(this.ywlx);
        dest.writeString(this.dhhm);
        dest.writeString(this.txdz);
        dest.writeString(this.yzbm);
        dest.writeString(this.dzyx);
        dest.writeString(this.dqrq);
        dest.writeString(this.glr);
        dest.writeString(this.tgr);
        dest.writeString(this.jgbz);
        dest.writeString(this.khfxdj);
        dest.writeString(this.cpfxdj);
        dest.writeString(this.cpmc);
    }

    protected UPTradeYztzmReq(Parcel in) {
        // Reads in the same sequence as writeToParcel. A field that was null when written reads
        // back as null.
        this.khmc = in.readString();
        this.zjlb = in.readString();
        this.zjmc = in.readString();
        this.zjhm = in.readString();
        this.sjhm = in.readString();
        this.tzm = in.readString();
        this.ywlsh = in.readString();
        this.ywlx = in.readString();
        this.dhhm = in.readString();
        this.txdz = in.readString();
        this.yzbm = in.readString();
        this.dzyx = in.readString();
        this.dqrq = in.readString();
        this.glr = in.readString();
        this.tgr = in.readString();
        this.jgbz = in.readString();
        this.khfxdj = in.readString();
        this.cpfxdj = in.readString();
        this.cpmc = in.readString();
    }

    @Override
    public String getApiPath(String loginFlag) {
        // A fixed path; loginFlag is not used, so "rzrq" and every other flag get the same route.
        return "/api/trade/ptjy/zhyw/yztzm";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UPTradeYztzmReq> CREATOR = new Creator<UPTradeYztzmReq>() {
        @Override
        public UPTradeYztzmReq createFromParcel(Parcel source) {
            return new UPTradeYztzmReq(source);
        }

        @Override
        public UPTradeYztzmReq[] newArray(int size) {
            return new UPTradeYztzmReq[size];
        }
    };
}
