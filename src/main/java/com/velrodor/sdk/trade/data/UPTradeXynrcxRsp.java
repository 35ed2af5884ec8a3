/*
 * Holds the reply to an agreement-content query: the base reply fields followed by a list of
 * CxlbBean rows of five strings each, carried across Android Parcels. writeToParcel writes the
 * base part first and the list second. The Parcel constructor reads super(in) and then the list,
 * so the two orders must change together.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 协议内容查询的应答。
 */
public class UPTradeXynrcxRsp extends UPTradeBaseRsp {

    /** 协议内容查询结果列表 */
    public List<CxlbBean> cxlb;

    /**
     * Each row holds only strings, written and read in the order xyxxdz, xyslid, xymc, ywdm, cpdm.
     * Because every slot is a string, a mismatch between the two sides would put values into the
     * wrong fields without failing. ywdm and cpdm share their names with the fields of
     * UPTradeXynrcxReq.
     */
    public static class CxlbBean implements Parcelable {
        /** 协议信息地址 */
        public String xyxxdz;
        /** 协议实例ID */
        public String xyslid;
        /** 协议名称 */
        public String xymc;
        /** 业务代码 */
        public String ywdm;
        /** 产品代码 */
        public String cpdm;


        public CxlbBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.xyxxdz);
            dest.writeString(this.xyslid);
            dest.writeString(this.xymc);
            dest.writeString(this.ywdm);
            dest.writeString(this.cpdm);
        }

        protected CxlbBean(Parcel in) {
            this.xyxxdz = in.readString();
            this.xyslid = in.readString();
            this.xymc = in.readString();
            this.ywdm = in.readString();
            this.cpdm = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CxlbBean> CREATOR = new Creator<CxlbBean>() {
            @Override
            public CxlbBean createFromParcel(Parcel source) {
                return new CxlbBean(source);
            }

            @Override
            public CxlbBean[] newArray(int size) {
                return new CxlbBean[size];
            }
        };
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // cxlb is declared as a List, but it is rebuilt with createTypedArrayList, so after
        // unparcelling it holds either an ArrayList or null.
        dest.writeTypedList(this.cxlb);
    }

    public UPTradeXynrcxRsp() {
    }

    protected UPTradeXynrcxRsp(Parcel in) {
        super(in);
        this.cxlb = in.createTypedArrayList(CxlbBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UPTradeXynrcxRsp> CREATOR = new Creator<UPTradeXynrcxRsp>() {
        @Override
        public UPTradeXynrcxRsp createFromParcel(Parcel source) {
            return new UPTradeXynrcxRsp(source);
        }

        @Override
        public UPTradeXynrcxRsp[] newArray(int size) {
            return new UPTradeXynrcxRsp[size];
        }
    };
}
