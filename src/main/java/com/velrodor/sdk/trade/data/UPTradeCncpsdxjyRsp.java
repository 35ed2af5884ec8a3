/*
 * Response carrying the base result list followed by fhxx rows, each holding customer and product
 * risk flags and levels. The Parcel layout is the base list first and then fhxx, and the
 * constructor reads the base list through super(in) before the rows.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UPTradeCncpsdxjyRsp extends UPTradeBaseRsp {
    /**
     * fhxx : [{"fxcpbz":"1","cpgqbz":null,"sdxppbz":null,"khdfxbz":null,"cpgfxbz":null,"khfxdj":null,"khfxdjsm":null,"cpfxdj":null,"cpfxdjsm":null,"khfxcpr":3,"khfxdqr":3,}]
     */
    public List<FhxxBean> fhxx;

    public UPTradeCncpsdxjyRsp() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.fhxx);
    }

    protected UPTradeCncpsdxjyRsp(Parcel in) {
        // super(in) consumes the base list first, because it sits ahead of fhxx in the Parcel.
        super(in);
        this.fhxx = in.createTypedArrayList(FhxxBean.CREATOR);
    }

    public static final Creator<UPTradeCncpsdxjyRsp> CREATOR = new Creator<UPTradeCncpsdxjyRsp>() {
        @Override
        public UPTradeCncpsdxjyRsp createFromParcel(Parcel source) {
            return new UPTradeCncpsdxjyRsp(source);
        }

        @Override
        public UPTradeCncpsdxjyRsp[] newArray(int size) {
            return new UPTradeCncpsdxjyRsp[size];
        }
    };

    /**
     * One risk row made of ten strings and two ints. A freshly constructed row holds 0 in both
     * khfxcpr and khfxdqr. Their comments define 0 as not matched and not assessed, so 0 cannot be
     * told apart from a value that was never set.
     */
    public static class FhxxBean implements Parcelable {
        /**
         * 风险产品标志
         */
        public String fxcpbz;
        /**
         * 创新股票标志
         */
        public String cpgqbz;
        /**
         * 深市退市整理标志
         */
        public String sdxppbz;
        /**
         * 客户动风险标志
         */
        public String khdfxbz;
        /**
         * 自愿交易标志
         */
        public String cpgfxbz;
        /**
         * 客户风险等级
         */
        public String khfxdj;
        /**
         * 客户风险等级说明
         */
        public String khfxdjsm;
        /**
         * 产品风险等级
         */
        public String cpfxdj;
        /**
         * 产品风险等级说明
         */
        public String cpfxdjsm;
        /**
         * 客户匹配标志(0:待匹配,1匹配)，非本品种时为空。
         */
        public int khfxcpr;
        /**
         * 客户是否定期测评过风险，0：未，1：是
         */
        public int khfxdqr;
        /**
         * 用于控制App风险提示，逗号分隔;0：不用提示，1：首次交易弹风险提示，空：次次都弹风险提示（T3时间戳）
         */
        public String zytzz;

        public FhxxBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.fxcpbz);
            dest.writeString(this.cpgqbz);
            dest.writeString(this.sdxppbz);
            dest.writeString(this.khdfxbz);
            dest.writeString(this.cpgfxbz);
            dest.writeString(this.khfxdj);
            dest.writeString(this.khfxdjsm);
            dest.writeString(this.cpfxdj);
            dest.writeString(this.cpfxdjsm);
            // The two ints sit between cpfxdjsm and zytzz. Reading them with readString, or moving
            // zytzz ahead of them on only one side, would misalign the remaining values.
            dest.writeInt(this.khfxcpr);
            dest.writeInt(this.khfxdqr);
            dest.writeString(this.zytzz);
        }

        protected FhxxBean(Parcel in) {
            this.fxcpbz = in.readString();
            this.cpgqbz = in.readString();
            this.sdxppbz = in.readString();
            this.khdfxbz = in.readString();
            this.cpgfxbz = in.readString();
            this.khfxdj = in.readString();
            this.khfxdjsm = in.readString();
            this.cpfxdj = in.readString();
            this.cpfxdjsm = in.readString();
            this.khfxcpr = in.readInt();
            this.khfxdqr = in.readInt();
            // zytzz is read last. readString returns null for a null that was written and "" for
            // an empty string, so the empty state its comment gives a meaning to survives the
            // round trip apart from null.
            this.zytzz = in.readString();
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
}
