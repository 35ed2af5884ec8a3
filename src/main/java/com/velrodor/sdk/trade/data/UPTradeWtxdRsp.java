/*
 * Response whose payload is htxx, a list of HtxxBean rows of eleven strings each, and which can be
 * passed through a Parcel. writeToParcel writes the base response part and then the list. The
 * Parcel constructor reads them in that order and rebuilds each row through HtxxBean.CREATOR.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 委托下单返回
 */
public class UPTradeWtxdRsp extends UPTradeBaseRsp {

    /**
     * 合同信息
     */
    public List<HtxxBean> htxx;

    /**
     * Every field is kept as a string, including ones that hold counts or dates, so parceling does
     * no conversion.
     */
    public static class HtxxBean implements Parcelable {
        /**
         * 委托序号：OPT-委托序号
         */
        public String wtxh;
        /**
         * 合同序号
         */
        public String htxh;
        /**
         * 非现金交收数
         */
        public String fxjss;
        /**
         * 平台非现金交收数起始标志
         */
        public String zhfxjssqsbz;
        /**
         * 客户非交收配号冻结量
         */
        public String khfxdj;
        /**
         * 产品非交收配号冻结量
         */
        public String cpfxdj;
        /**
         * 信用id
         */
        public String xyid;
        /**
         * OPT-信用类型
         */
        public String xylx;
        /**
         * 星停日期
         */
        public String xtrq;
        /**
         * 创新层优先有效日期
         */
        public String cpyxrq;
        /**
         * Last in the wire order; written and read after cpyxrq.
         */
        public String cwm;

        public HtxxBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The eleven writes follow the field declaration order from wtxh to cwm, and the
            // Parcel constructor reads the same eleven in the same order. A field inserted in only
            // one of the two places would shift every value after it.
            dest.writeString(this.wtxh);
            dest.writeString(this.htxh);
            dest.writeString(this.fxjss);
            dest.writeString(this.zhfxjssqsbz);
            dest.writeString(this.khfxdj);
            dest.writeString(this.cpfxdj);
            dest.writeString(this.xyid);
            dest.writeString(this.xylx);
            dest.writeString(this.xtrq);
            dest.writeString(this.cpyxrq);
            dest.writeString(this.cwm);
        }

        protected HtxxBean(Parcel in) {
            this.wtxh = in.readString();
            this.htxh = in.readString();
            this.fxjss = in.readString();
            this.zhfxjssqsbz = in.readString();
            this.khfxdj = in.readString();
            this.cpfxdj = in.readString();
            this.xyid = in.readString();
            this.xylx = in.readString();
            this.xtrq = in.readString();
            this.cpyxrq = in.readString();
            this.cwm = in.readString();
        }

        public static final Creator<HtxxBean> CREATOR = new Creator<HtxxBean>() {
            @Override
            public HtxxBean createFromParcel(Parcel source) {
                return new HtxxBean(source);
            }

            @Override
            public HtxxBean[] newArray(int size) {
                return new HtxxBean[size];
            }
        };
    }

    public UPTradeWtxdRsp() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.htxx);
    }

    protected UPTradeWtxdRsp(Parcel in) {
        super(in);
        // Reads the list after super(in) because the base part comes first; a null list written by
        // the sender arrives as null, not as an empty list.
        this.htxx = in.createTypedArrayList(HtxxBean.CREATOR);
    }

    public static final Creator<UPTradeWtxdRsp> CREATOR = new Creator<UPTradeWtxdRsp>() {
        @Override
        public UPTradeWtxdRsp createFromParcel(Parcel source) {
            return new UPTradeWtxdRsp(source);
        }

        @Override
        public UPTradeWtxdRsp[] newArray(int size) {
            return new UPTradeWtxdRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
