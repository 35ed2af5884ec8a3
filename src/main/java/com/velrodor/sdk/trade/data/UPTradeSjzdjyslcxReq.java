/*
 * Request that adds no fields of its own to UPTradeZdjyslcxReq and only chooses a different set of
 * API paths. Its Parcel code delegates to the parent, so the parent's fields travel unchanged.
 */
package com.velrodor.sdk.trade.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 市价最大可交易数量查询请求
 */
public class UPTradeSjzdjyslcxReq extends UPTradeZdjyslcxReq {

    @Override
    public String getApiPath(String action) {
        // With action "rzrq" only isCollateral matters. Otherwise isBjs is checked before isXsb,
        // so if both are true the bjs path wins; a null or other action with both flags false
        // falls through to the last path.
        if (TextUtils.equals(action, "rzrq")) {
            return isCollateral ? "/api/trade/rzrq/ptyw/ptjysjzdjyslcx" : "/api/trade/rzrq/ptyw/rzmrsjzdjyslcx";
        }
        if (isBjs) {
            return "/api/trade/ptjy/bjs/sjzdjyslcx";
        }
        if (isXsb) {
            return "/api/trade/ptjy/gfzr/sjzdjyslcx";
        }
        return "/api/trade/ptjy/ptyw/sjzdjyslcx";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public UPTradeSjzdjyslcxReq() {
    }

    protected UPTradeSjzdjyslcxReq(Parcel in) {
        super(in);
    }

    /**
     * Needed so that unparceling yields this subclass and keeps its own path choice.
     */
    public static final Creator<UPTradeSjzdjyslcxReq> CREATOR = new Creator<UPTradeSjzdjyslcxReq>() {
        @Override
        public UPTradeSjzdjyslcxReq createFromParcel(Parcel source) {
            return new UPTradeSjzdjyslcxReq(source);
        }

        @Override
        public UPTradeSjzdjyslcxReq[] newArray(int size) {
            return new UPTradeSjzdjyslcxReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
