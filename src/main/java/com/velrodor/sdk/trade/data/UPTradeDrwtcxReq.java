/*
 * Paged request for the drwtcx query: gddm, zqdm and wtxh narrow the query, while cxfx, qqhs and
 * dwc set the paging as their comments describe. It always goes to one ptjy path. Its six fields
 * are parceled in declaration order and read back in the same order.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UPTradeDrwtcxReq extends UPTradeBaseReq implements Parcelable {
    /**
     * gddm :
     * zqdm :
     * wtxh :
     * cxfx : 2
     * qqhs : 1
     * dwc :
     */

    public String gddm;
    public String zqdm;
    public String wtxh;
    /**
     * 查询方向：1为向上查询，2为向下查询。首次根据客户端请求的不带方向的查询，向下查询未成交的，向上查询已成交。点击便向上查询该类型
     * 需要的QQHS条，客户端填入最上端第一条数据组的DWC，下拉便向下查询该类型需要的的QQHS条，客户端填入最下端第一条数据组的DWC。
     */
    public String cxfx;
    /**
     * 需要的合数
     */
    public int qqhs;
    /**
     * 定位串
     */
    public String dwc;

    public UPTradeDrwtcxReq() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gddm);
        dest.writeString(this.zqdm);
        dest.writeString(this.wtxh);
        dest.writeString(this.cxfx);
        // qqhs is the only int and is written between cxfx and dwc, so the constructor reads it
        // with readInt at that same position.
        dest.writeInt(this.qqhs);
        dest.writeString(this.dwc);
    }

    protected UPTradeDrwtcxReq(Parcel in) {
        this.gddm = in.readString();
        this.zqdm = in.readString();
        this.wtxh = in.readString();
        this.cxfx = in.readString();
        this.qqhs = in.readInt();
        this.dwc = in.readString();
    }

    public static final Creator<UPTradeDrwtcxReq> CREATOR = new Creator<UPTradeDrwtcxReq>() {
        @Override
        public UPTradeDrwtcxReq createFromParcel(Parcel source) {
            return new UPTradeDrwtcxReq(source);
        }

        @Override
        public UPTradeDrwtcxReq[] newArray(int size) {
            return new UPTradeDrwtcxReq[size];
        }
    };

    @Override
    public String getApiPath(String zhlb) {
        // Any account category, rzrq included, gets this same ptjy path.
        return "/api/trade/ptjy/ptyw/drwtcx";
    }
}
