/*
 * Holds the reply to a subscription query: the fields of UPTradeBaseRsp followed by a list of
 * CxlbBean rows, carried across Android Parcels. writeToParcel writes the base part and then the
 * list. The Parcel constructor reads them back in that order, rebuilding each row with
 * CxlbBean.CREATOR. This CxlbBean is a separate type from the CxlbBean rows nested in other
 * replies in this package. Code that has more than one in scope must write
 * UPTradeXgsgZqcxRsp.CxlbBean.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 新股申购查询的应答。
 */
public class UPTradeXgsgZqcxRsp extends UPTradeBaseRsp {
    /** 查询结果列表 */
    public ArrayList<CxlbBean> cxlb;

    public UPTradeXgsgZqcxRsp() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list follows the base fields; a null list is written as -1.
        dest.writeTypedList(this.cxlb);
    }

    protected UPTradeXgsgZqcxRsp(Parcel in) {
        super(in);
        // The list is read only after super(in) has consumed the base fields, matching
        // writeToParcel. A list written as null comes back as null, not empty.
        this.cxlb = in.createTypedArrayList(CxlbBean.CREATOR);
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding the reply from a
     * Parcel.
     */
    public static final Creator<UPTradeXgsgZqcxRsp> CREATOR = new Creator<UPTradeXgsgZqcxRsp>() {
        @Override
        public UPTradeXgsgZqcxRsp createFromParcel(Parcel source) {
            return new UPTradeXgsgZqcxRsp(source);
        }

        @Override
        public UPTradeXgsgZqcxRsp[] newArray(int size) {
            return new UPTradeXgsgZqcxRsp[size];
        }
    };

    /**
     * One result row, with 36 public fields: 18 strings, 8 ints, 3 longs and 7 doubles. Amounts
     * and prices such as jkje, sgjg and jg are doubles, and khdm, zqsl and wtxh are longs, so each
     * needs the matching Parcel call. Here sgjg is a double, unlike the String sgjg in the row
     * type of UPTradeXgsgDrxglbcxRsp.
     */
    public static class CxlbBean implements Parcelable {
        public String dwc;
        /** 委托日期 */
        public int wtrq;
        /** 成交时间 */
        public String cjsj;
        /** 客户代码 */
        public long khdm;
        /** 资金账号 */
        public String zjzh;
        /** 股东代码 */
        public String gddm;
        /** 交易市场代码 */
        public String jysdm;
        /** 板块 */
        public String bk;
        public long zqsl;
        /** 成交日期 */
        public int cjrq;
        /** 证券代码 */
        public String zqdm;
        /** 证券名称 */
        public String zqmc;
        public int zqrq;
        public int qsrq;
        public double jkje;
        public double yjkje;
        /** 备注 */
        public String bz;
        /** 买卖类别 */
        public String mmlb;
        public double zqje;
        /** 申购价格 */
        public double sgjg;
        /** 证券类型 */
        public String zqlb;
        public int yjksl;
        public String rgxxzt;
        public String fqrgbz;
        /** 证券类型说明 */
        public String zqlbsm;
        public int jssx;
        /** 流程状态 */
        public String lczt;
        /** 委托序号 */
        public long wtxh;
        /** 价格 */
        public double jg;
        public int yfqsl;
        public double zjkys;
        /** 买卖类别说明 */
        public String mmlbsm;
        public int bdfqsl;
        public double zqqkje;
        public String rgxxztsm;
        public String fqrgbzsm;

        public CxlbBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order does not follow declaration order. For example, cjrq goes out
            // second, while wtrq, declared right after dwc, goes out ninth. The Parcel constructor
            // must repeat this exact sequence.
            dest.writeString(this.dwc);
            dest.writeInt(this.cjrq);
            dest.writeString(this.cjsj);
            // khdm is a long and takes eight bytes in the Parcel; writing or reading it as an int
            // would shift every later field.
            dest.writeLong(this.khdm);
            dest.writeString(this.zjzh);
            dest.writeString(this.gddm);
            dest.writeString(this.jysdm);
            dest.writeLong(this.zqsl);
            dest.writeInt(this.wtrq);
            dest.writeString(this.zqdm);
            dest.writeString(this.zqmc);
            dest.writeInt(this.zqrq);
            // Five doubles run from jkje to sgjg, with zjkys placed between jkje and yjkje rather
            // than where it is declared.
            dest.writeDouble(this.jkje);
            dest.writeDouble(this.zjkys);
            dest.writeDouble(this.yjkje);
            dest.writeDouble(this.zqje);
            dest.writeDouble(this.sgjg);
            dest.writeInt(this.yjksl);
            dest.writeDouble(this.jg);
            dest.writeInt(this.jssx);
            dest.writeString(this.lczt);
            dest.writeLong(this.wtxh);
            dest.writeString(this.bk);
            dest.writeString(this.mmlb);
            dest.writeString(this.mmlbsm);
            dest.writeString(this.bz);
            dest.writeInt(this.yfqsl);
            dest.writeInt(this.bdfqsl);
            dest.writeDouble(this.zqqkje);
            dest.writeString(this.rgxxzt);
            dest.writeString(this.fqrgbz);
            dest.writeString(this.rgxxztsm);
            dest.writeString(this.fqrgbzsm);
            // qsrq is declared next to zqrq but written near the end; moving it on one side only
            // would misread it and the two strings after it.
            dest.writeInt(this.qsrq);
            dest.writeString(this.zqlb);
            dest.writeString(this.zqlbsm);
        }

        protected CxlbBean(Parcel in) {
            // Reads each slot in the same order and with the same type as writeToParcel. A string
            // written as null comes back as null, and numbers come back exactly as written.
            this.dwc = in.readString();
            this.cjrq = in.readInt();
            this.cjsj = in.readString();
            this.khdm = in.readLong();
            this.zjzh = in.readString();
            this.gddm = in.readString();
            this.jysdm = in.readString();
            this.zqsl = in.readLong();
            this.wtrq = in.readInt();
            this.zqdm = in.readString();
            this.zqmc = in.readString();
            this.zqrq = in.readInt();
            this.jkje = in.readDouble();
            this.zjkys = in.readDouble();
            this.yjkje = in.readDouble();
            this.zqje = in.readDouble();
            this.sgjg = in.readDouble();
            this.yjksl = in.readInt();
            this.jg = in.readDouble();
            this.jssx = in.readInt();
            this.lczt = in.readString();
            this.wtxh = in.readLong();
            this.bk = in.readString();
            this.mmlb = in.readString();
            this.mmlbsm = in.readString();
            this.bz = in.readString();
            this.yfqsl = in.readInt();
            this.bdfqsl = in.readInt();
            this.zqqkje = in.readDouble();
            this.rgxxzt = in.readString();
            this.fqrgbz = in.readString();
            this.rgxxztsm = in.readString();
            this.fqrgbzsm = in.readString();
            this.qsrq = in.readInt();
            this.zqlb = in.readString();
            this.zqlbsm = in.readString();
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
}
