/*
 * Response of the shareholder-rights query, carrying two lists: rights rows (cxlb) and notice rows
 * (dlxx). Flattening writes the parent's state, then cxlb, then dlxx. The Parcel constructor reads
 * them back in that same order through each nested class's CREATOR. Every nested field is a
 * string, written and read in declaration order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UPTradeGdqxcxRsp extends UPTradeBaseRsp {
    public List<CxlbBean> cxlb;
    public List<DlxxBean> dlxx;

    /**
     * There is no explicit super() here, but Java inserts the implicit call anyway. Both lists
     * start null.
     */
    public UPTradeGdqxcxRsp() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is parent, cxlb, dlxx. Swapping the two list writes would make the reader
        // build CxlbBean rows out of DlxxBean data.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.cxlb);
        dest.writeTypedList(this.dlxx);
    }

    protected UPTradeGdqxcxRsp(Parcel in) {
        super(in);
        // cxlb is read before dlxx to match the writer. Each list comes back null if it was
        // written null.
        this.cxlb = in.createTypedArrayList(CxlbBean.CREATOR);
        this.dlxx = in.createTypedArrayList(DlxxBean.CREATOR);
    }

    public static final Creator<UPTradeGdqxcxRsp> CREATOR = new Creator<UPTradeGdqxcxRsp>() {
        @Override
        public UPTradeGdqxcxRsp createFromParcel(Parcel source) {
            return new UPTradeGdqxcxRsp(source);
        }

        @Override
        public UPTradeGdqxcxRsp[] newArray(int size) {
            return new UPTradeGdqxcxRsp[size];
        }
    };

    /**
     * A notice row with one text field, used as the element type of dlxx.
     */
    public static class DlxxBean implements Parcelable {
        /**
         *忠告和风险提示信息
         */
        public String zytzz;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A single string; DlxxBean(Parcel) reads it back, and null round-trips as null.
            dest.writeString(zytzz);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        protected DlxxBean(Parcel in) {
            this.zytzz = in.readString();
        }

        public DlxxBean() {
        }

        /**
         * This CREATOR builds objects of this nested class from its own Parcel constructor.
         */
        public static final Creator<UPTradeGdqxcxRsp.DlxxBean> CREATOR =
                new Creator<UPTradeGdqxcxRsp.DlxxBean>() {
                    @Override
                    public UPTradeGdqxcxRsp.DlxxBean createFromParcel(Parcel source) {
                        return new UPTradeGdqxcxRsp.DlxxBean(source);
                    }

                    @Override
                    public UPTradeGdqxcxRsp.DlxxBean[] newArray(int size) {
                        return new UPTradeGdqxcxRsp.DlxxBean[size];
                    }
                };
    }

    /**
     * One rights row per entry in cxlb. All ten fields are strings, so flags such as sfkt and qxbz
     * are not parsed here.
     */
    public static class CxlbBean implements Parcelable {
        /**
         * 交易所代码
         */
        public String jysdm;
        /**
         * 交易所简称
         */
        public String jysjc;
        /**
         * 股东代码
         */
        public String gddm;
        /**
         * 权限标志
         */
        public String qxbz;
        /**
         * 权限说明
         */
        public String qxsm;
        /**
         * 是否开通
         */
        public String sfkt;
        /**
         * 是否特殊
         */
        public String sfts;
        /**
         * 查补标记
         */
        public String zcbz;
        /**
         * 查补说明
         */
        public String zcbzsm;
        /**
         * 权限表志说明
         */
        public String qxbzsm;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Ten strings in declaration order. The Parcel constructor reads the same sequence, so
            // a new field must go at the same position in both.
            dest.writeString(jysdm);
            dest.writeString(jysjc);
            dest.writeString(gddm);
            dest.writeString(qxbz);
            dest.writeString(qxsm);
            dest.writeString(sfkt);
            dest.writeString(sfts);
            dest.writeString(zcbz);
            dest.writeString(zcbzsm);
            dest.writeString(qxbzsm);
        }

        protected CxlbBean(Parcel in) {
            // Reads the ten strings in the order writeToParcel wrote them; a mismatch would shift
            // every later field.
            this.jysdm = in.readString();
            this.jysjc = in.readString();
            this.gddm = in.readString();
            this.qxbz = in.readString();
            this.qxsm = in.readString();
            this.sfkt = in.readString();
            this.sfts = in.readString();
            this.zcbz = in.readString();
            this.zcbzsm = in.readString();
            this.qxbzsm = in.readString();
        }

        public CxlbBean() {
        }

        public static final Creator<UPTradeGdqxcxRsp.CxlbBean> CREATOR
                = new Creator<UPTradeGdqxcxRsp.CxlbBean>() {
            @Override
            public UPTradeGdqxcxRsp.CxlbBean createFromParcel(Parcel source) {
                // Consumes exactly one row's ten strings from source.
                return new UPTradeGdqxcxRsp.CxlbBean(source);
            }

            @Override
            public UPTradeGdqxcxRsp.CxlbBean[] newArray(int size) {
                return new UPTradeGdqxcxRsp.CxlbBean[size];
            }
        };
    }
}
