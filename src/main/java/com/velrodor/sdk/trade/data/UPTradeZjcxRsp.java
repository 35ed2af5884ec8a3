/*
 * Response holding a list of ZjlbBean records, each mixing String and double fields, with two
 * lookups over that list and Parcel support. findFirst takes element 0 whatever its contents.
 * findByHbdm scans in list order for a record whose hbdm matches and whose zcbz is exactly "0".
 * The Parcel path writes the base fields and then the list, and the constructor reads them back in
 * that same order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class UPTradeZjcxRsp extends UPTradeBaseRsp {

    /**
     * Doubles that were never set stay 0.0, so after parcelling a zero cannot be told apart from a
     * value that was never filled in.
     */
    public static class ZjlbBean implements Parcelable {

        public String zjzh;
        public String yybdm;
        public String hbdm;
        public double zzc;
        public double zsz;
        public double zjkqs;
        public double zjkys;
        public double zjye;
        public double yk;
        public double cw;
        public String ssckyk;
        public double wcdbbl;
        public double zfz;
        public double zed;
        public double rzrqzed;
        public double rzsxed;
        public double dbb;
        public double bzj;
        public double kyed;
        public double jzc;
        public String zcbz;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.zjzh);
            dest.writeString(this.yybdm);
            dest.writeString(this.hbdm);
            dest.writeDouble(this.zzc);
            dest.writeDouble(this.zsz);
            dest.writeDouble(this.zjkqs);
            dest.writeDouble(this.zjkys);
            dest.writeDouble(this.zjye);
            dest.writeDouble(this.yk);
            dest.writeDouble(this.cw);
            dest.writeString(this.ssckyk);
            dest.writeDouble(this.wcdbbl);
            dest.writeDouble(this.zfz);
            dest.writeDouble(this.zed);
            dest.writeDouble(this.rzrqzed);
            dest.writeDouble(this.rzsxed);
            dest.writeDouble(this.dbb);
            dest.writeDouble(this.bzj);
            dest.writeDouble(this.kyed);
            dest.writeDouble(this.jzc);
            dest.writeString(this.zcbz);
        }

        public ZjlbBean() {
        }

        protected ZjlbBean(Parcel in) {
            this.zjzh = in.readString();
            this.yybdm = in.readString();
            this.hbdm = in.readString();
            this.zzc = in.readDouble();
            this.zsz = in.readDouble();
            this.zjkqs = in.readDouble();
            this.zjkys = in.readDouble();
            this.zjye = in.readDouble();
            this.yk = in.readDouble();
            this.cw = in.readDouble();
            this.ssckyk = in.readString();
            this.wcdbbl = in.readDouble();
            this.zfz = in.readDouble();
            this.zed = in.readDouble();
            this.rzrqzed = in.readDouble();
            this.rzsxed = in.readDouble();
            this.dbb = in.readDouble();
            this.bzj = in.readDouble();
            this.kyed = in.readDouble();
            this.jzc = in.readDouble();
            this.zcbz = in.readString();
        }

        public static final Creator<ZjlbBean> CREATOR = new Creator<ZjlbBean>() {
            @Override
            public ZjlbBean createFromParcel(Parcel source) {
                return new ZjlbBean(source);
            }

            @Override
            public ZjlbBean[] newArray(int size) {
                return new ZjlbBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Both lookups below treat a null list the same as an empty one.
     */
    public List<ZjlbBean> zjlb;

    /**
     * 获取第一个资金信息
     *
     * @param hbdm 未使用
     * @return 资金信息。如果列表为空则返回null。
     */
    public ZjlbBean findFirst(String hbdm) {
        // The hbdm argument plays no part in the result. A list of one or more records always
        // yields the record at index 0.
        return zjlb != null && !zjlb.isEmpty() ? zjlb.get(0) : null;
    }

    /**
     * 根据币别代码查找资金信息（仅限zcbz为"0"的记录）
     *
     * @param hbdm 指定币别代码
     * @return 资金信息。如果没有币别则返回null。
     */
    public ZjlbBean findByHbdm(String hbdm) {
        if (zjlb == null || zjlb.isEmpty()) {
            return null;
        }
        for (int i = 0; i < zjlb.size(); ++i) {
            ZjlbBean zjlbBean = zjlb.get(i);
            // TextUtils.equals lets a null hbdm argument match a record whose hbdm is also null.
            // For example, with records {hbdm "1", zcbz "1"} then {hbdm "1", zcbz "0"},
            // findByHbdm("1") skips the first and returns the second. If no matching record has
            // zcbz "0", the result is null.
            if (TextUtils.equals(hbdm, zjlbBean.hbdm) && TextUtils.equals(zjlbBean.zcbz, "0")) {
                return zjlbBean;
            }
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields so the Parcel constructor can read the base part first.
        dest.writeTypedList(this.zjlb);
    }

    public UPTradeZjcxRsp() {
    }

    protected UPTradeZjcxRsp(Parcel in) {
        super(in);
        // super(in) runs first, so the list is read from the position right after the base part.
        this.zjlb = in.createTypedArrayList(ZjlbBean.CREATOR);
    }

    public static final Creator<UPTradeZjcxRsp> CREATOR = new Creator<UPTradeZjcxRsp>() {
        @Override
        public UPTradeZjcxRsp createFromParcel(Parcel source) {
            return new UPTradeZjcxRsp(source);
        }

        @Override
        public UPTradeZjcxRsp[] newArray(int size) {
            return new UPTradeZjcxRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
