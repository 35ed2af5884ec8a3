/*
 * Holds the response of a same-day order query as a list of order rows, and lets the whole
 * response pass through an Android Parcel. The outer class writes the parent's state first and
 * then the row list. Each row writes its 32 string fields one after another. Reading rebuilds the
 * parent part, then the list, then each row field by field. The writer and the reader of each
 * class must therefore stay in the same order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 当日委托查询的响应数据
 *
 */
public class UPTradeDrwtcxRsp extends UPTradeBaseRsp {
    /**
     * 委托查询列表
     */
    public List<CxlbBean> cxlb;

    /**
     * Leaves cxlb null; nothing in this class allocates the list, so code that reads it must allow
     * for null.
     */
    public UPTradeDrwtcxRsp() {
        super();
    }

    /**
     * 委托查询列表信息
     */
    public static class CxlbBean implements Parcelable {

        /**
         * 定位串
         */
        public String dwc;
        /**
         * 委托日期
         */
        public String wtrq;
        /**
         * 操作日期
         */
        public String czrq;
        /**
         * 委托序号
         */
        public String wtxh;
        /**
         * 合同序号
         */
        public String htxh;

        /**
         * 客户代码
         */
        public String khdm;
        /**
         * 资金账号
         */
        public String zjzh;
        /**
         * 股东代码
         */
        public String gddm;

        /**
         * 委托时间
         */
        public String wtsj;
        /**
         * 报盘时间
         */
        public String bpsj;
        /**
         * 交易所代码
         */
        public String jysdm;
        /**
         * 证券代码
         */
        public String zqdm;
        /**
         * 证券名称
         */
        public String zqmc;

        /**
         * 委托价格
         */
        public String wtjg;
        /**
         *  委托数量
         */
        public String wtsl;
        /**
         * 成交价格
         */
        public String cjjg;
        /**
         * 成交数量
         */
        public String cjsl;
        /**
         * 成交金额
         */
        public String cjje;

        /**
         * 买卖类别
         */
        public String mmlb;
        /**
         * 买卖类别说明
         */
        public String mmlbsm;
        /**
         *  委托状态
         */
        public String wtzt;
        /**
         * 委托状态说明
         */
        public String wtztsm;
        /**
         * 撤单数量
         */
        public String cdsl;
        /**
         * 委托类型
         */
        public String wtlx;
        /**
         * 委托类型说明
         */
        public String wtlxsm;

        /**
         *  撤单标志
         */
        public String cdbz;
        /**
         *  撤单标志说明
         */
        public String cdbzsm;
        /**
         *  校验结果
         */
        public String jyjg;
        /**
         * 校验结果说明
         */
        public String jyjgsm;
        /**
         * 机构编码
         */
        public String jgbm;
        /**
         * 废单原因
         */
        public String fdyy;
        /**
         * 备注
         */
        public String bz;

        /**
         * Leaves every field null. It is separate from the Parcel constructor below, which fills
         * all 32 fields.
         */
        public CxlbBean() {
        }

        @Override
        public int describeContents() {
            // Zero means the flattened form holds no file descriptors; every field here is a plain
            // string.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the wire layout: 32 strings, each of which may be null, because
            // writeString keeps null and readString returns it. A new field must be added at the
            // same position here and in CxlbBean(Parcel).
            dest.writeString(this.dwc);
            dest.writeString(this.wtrq);
            dest.writeString(this.czrq);
            dest.writeString(this.wtxh);
            dest.writeString(this.htxh);
            dest.writeString(this.khdm);
            dest.writeString(this.zjzh);
            dest.writeString(this.gddm);
            dest.writeString(this.wtsj);
            dest.writeString(this.bpsj);
            dest.writeString(this.jysdm);
            dest.writeString(this.zqdm);
            dest.writeString(this.zqmc);
            dest.writeString(this.wtjg);
            dest.writeString(this.wtsl);
            dest.writeString(this.cjjg);
            dest.writeString(this.cjsl);
            dest.writeString(this.cjje);
            dest.writeString(this.mmlb);
            dest.writeString(this.mmlbsm);
            dest.writeString(this.wtzt);
            dest.writeString(this.wtztsm);
            dest.writeString(this.cdsl);
            dest.writeString(this.wtlx);
            dest.writeString(this.wtlxsm);
            dest.writeString(this.cdbz);
            dest.writeString(this.cdbzsm);
            dest.writeString(this.jyjg);
            dest.writeString(this.jyjgsm);
            dest.writeString(this.jgbm);
            dest.writeString(this.fdyy);
            dest.writeString(this.bz);
        }

        protected CxlbBean(Parcel in) {
            // A Parcel carries no field names, so reads must follow the write order exactly.
            // Swapping two lines would silently swap values; for example, wtrq would receive the
            // czrq text.
            this.dwc = in.readString();
            this.wtrq = in.readString();
            this.czrq = in.readString();
            this.wtxh = in.readString();
            this.htxh = in.readString();
            this.khdm = in.readString();
            this.zjzh = in.readString();
            this.gddm = in.readString();
            this.wtsj = in.readString();
            this.bpsj = in.readString();
            this.jysdm = in.readString();
            this.zqdm = in.readString();
            this.zqmc = in.readString();
            this.wtjg = in.readString();
            this.wtsl = in.readString();
            this.cjjg = in.readString();
            this.cjsl = in.readString();
            this.cjje = in.readString();
            this.mmlb = in.readString();
            this.mmlbsm = in.readString();
            this.wtzt = in.readString();
            this.wtztsm = in.readString();
            this.cdsl = in.readString();
            this.wtlx = in.readString();
            this.wtlxsm = in.readString();
            this.cdbz = in.readString();
            this.cdbzsm = in.readString();
            this.jyjg = in.readString();
            this.jyjgsm = in.readString();
            this.jgbm = in.readString();
            this.fdyy = in.readString();
            this.bz = in.readString();
        }

        public static final Creator<CxlbBean> CREATOR = new Creator<CxlbBean>() {
            @Override
            public CxlbBean createFromParcel(Parcel source) {
                // Delegates to the protected Parcel constructor, which consumes exactly the 32
                // strings one row wrote.
                return new CxlbBean(source);
            }

            @Override
            public CxlbBean[] newArray(int size) {
                // Returns an array of size null slots, which the platform uses when it rebuilds an
                // array of rows.
                return new CxlbBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's state must come first, because UPTradeDrwtcxRsp(Parcel) calls super(in)
        // before it reads cxlb.
        super.writeToParcel(dest, flags);
        // writeTypedList writes the element count, or -1 for a null list, then each row through
        // CxlbBean.writeToParcel.
        dest.writeTypedList(this.cxlb);
    }

    protected UPTradeDrwtcxRsp(Parcel in) {
        super(in);
        // A count of -1 gives back null. Any other count gives a new ArrayList built with
        // CxlbBean.CREATOR, so an empty list stays empty and does not turn into null.
        this.cxlb = in.createTypedArrayList(CxlbBean.CREATOR);
    }

    public static final Creator<UPTradeDrwtcxRsp> CREATOR = new Creator<UPTradeDrwtcxRsp>() {
        @Override
        public UPTradeDrwtcxRsp createFromParcel(Parcel source) {
            // Reads the parent part, then the row list, in the same order writeToParcel used.
            return new UPTradeDrwtcxRsp(source);
        }

        @Override
        public UPTradeDrwtcxRsp[] newArray(int size) {
            return new UPTradeDrwtcxRsp[size];
        }
    };
}
