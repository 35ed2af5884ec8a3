/*
 * Response of the personal-info query: a list of rows that mix strings with one int and two long
 * fields. Each row writes its values in declaration order, using the Parcel call that matches each
 * type. The outer class writes the parent's state before the list, and the Parcel constructor
 * reads them back in that order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UPTradeGrxxcxRsp extends UPTradeBaseRsp {
    public List<FhxxBean> fhxx;

    public UPTradeGrxxcxRsp() {
        super();
    }

    /**
     * Unlike the other rows in this package, khrq, zjjsrq and dqrq are numeric, so in a new row
     * they start at 0 rather than null.
     */
    public static class FhxxBean implements Parcelable {
        /**
         *客户姓名
         */
        public String khxm;
        /**
         * 性别
         */
        public String xb;
        /**
         *客户标志
         */
        public String khbz;
        /**
         * 资金账号
         */
        public String zjzh;
        /**
         * 联系方式
         */
        public String lxfs;
        /**
         * 邮箱
         */
        public String yx;
        /**
         * 开户日期
         */
        public int khrq;
        /**
         * 最近交收日期
         */
        public long zjjsrq;
        /**
         *到期日期
         */
        public long dqrq;
        /**
         * 营业部代码
         */
        public String yybdm;
        /**
         *证件类别
         */
        public String zjlb;
        /**
         *证件号码
         */
        public String zjhm;

        public FhxxBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order and width both matter here. Six strings come first, then writeInt for khrq and
            // writeLong for zjjsrq and dqrq, then three strings. Reading khrq with readLong
            // instead would shift every value that follows.
            dest.writeString(this.khxm);
            dest.writeString(this.xb);
            dest.writeString(this.khbz);
            dest.writeString(this.zjzh);
            dest.writeString(this.lxfs);
            dest.writeString(this.yx);
            dest.writeInt(this.khrq);
            dest.writeLong(this.zjjsrq);
            dest.writeLong(this.dqrq);
            dest.writeString(this.yybdm);
            dest.writeString(this.zjlb);
            dest.writeString(this.zjhm);
        }

        protected FhxxBean(Parcel in) {
            this.khxm = in.readString();
            this.xb = in.readString();
            this.khbz = in.readString();
            this.zjzh = in.readString();
            this.lxfs = in.readString();
            this.yx = in.readString();
            // readInt and readLong must mirror writeInt and writeLong exactly, field by field.
            this.khrq = in.readInt();
            this.zjjsrq = in.readLong();
            this.dqrq = in.readLong();
            this.yybdm = in.readString();
            this.zjlb = in.readString();
            this.zjhm = in.readString();
        }

        public static final Creator<FhxxBean> CREATOR = new Creator<FhxxBean>() {
            @Override
            public FhxxBean createFromParcel(Parcel source) {
                return new FhxxBean(source);
            }

            @Override
            public FhxxBean[] newArray(int size) {
                return new FhxxBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent goes first to match super(in), then the list of rows.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.fhxx);
    }

    protected UPTradeGrxxcxRsp(Parcel in) {
        super(in);
        // Each row is rebuilt by FhxxBean.CREATOR; a list written as null comes back null.
        this.fhxx = in.createTypedArrayList(FhxxBean.CREATOR);
    }

    public static final Creator<UPTradeGrxxcxRsp> CREATOR = new Creator<UPTradeGrxxcxRsp>() {
        @Override
        public UPTradeGrxxcxRsp createFromParcel(Parcel source) {
            return new UPTradeGrxxcxRsp(source);
        }

        @Override
        public UPTradeGrxxcxRsp[] newArray(int size) {
            return new UPTradeGrxxcxRsp[size];
        }
    };
}
