/*
 * Response that lists holding cost prices, one CclbBean for each account, exchange and security.
 * It extends the base response, so its Parcel form is the base result list followed by cclb. The
 * constructor reads them back in that order by calling super(in) first.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UPTradeCccbcxRsp extends UPTradeBaseRsp {
    /**
     * cclb : [{"khdm":"","zjzh":"","jysdm":"1","zqdm":"600519","cbjg":1129.038}]
     * <p>
     * jysdm：交易所代码
     * zqdm：证券代码
     */

    public List<CclbBean> cclb;

    public UPTradeCccbcxRsp() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base list. A null cclb comes back as null, because writeTypedList
        // records the null and createTypedArrayList returns null for it.
        dest.writeTypedList(this.cclb);
    }

    protected UPTradeCccbcxRsp(Parcel in) {
        super(in);
        this.cclb = in.createTypedArrayList(CclbBean.CREATOR);
    }

    public static final Creator<UPTradeCccbcxRsp> CREATOR = new Creator<UPTradeCccbcxRsp>() {
        @Override
        public UPTradeCccbcxRsp createFromParcel(Parcel source) {
            return new UPTradeCccbcxRsp(source);
        }

        @Override
        public UPTradeCccbcxRsp[] newArray(int size) {
            return new UPTradeCccbcxRsp[size];
        }
    };

    /**
     * One holding row. cbjg is a double here, unlike the string prices in UPTradeCccxRsp.CclbBean.
     */
    public static class CclbBean implements Parcelable {
        /**
         * khdm : 帐号
         * zjzh :
         * jysdm : 交易所代码
         * zqdm : 证券代码
         * cbjg : 持仓成本价格，只分交易所，不分证券
         */

        public String khdm;
        public String zjzh;
        public String jysdm;
        public String zqdm;
        public double cbjg;

        public CclbBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.khdm);
            dest.writeString(this.zjzh);
            dest.writeString(this.jysdm);
            dest.writeString(this.zqdm);
            // The four strings and then the double must be read back in exactly this order.
            // Reading cbjg with readString would misalign the Parcel.
            dest.writeDouble(this.cbjg);
        }

        protected CclbBean(Parcel in) {
            this.khdm = in.readString();
            this.zjzh = in.readString();
            this.jysdm = in.readString();
            this.zqdm = in.readString();
            this.cbjg = in.readDouble();
        }

        public static final Creator<CclbBean> CREATOR = new Creator<CclbBean>() {
            @Override
            public CclbBean createFromParcel(Parcel source) {
                return new CclbBean(source);
            }

            @Override
            public CclbBean[] newArray(int size) {
                return new CclbBean[size];
            }
        };
    }
}
