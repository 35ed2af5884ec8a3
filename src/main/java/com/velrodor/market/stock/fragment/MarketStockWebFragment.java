/*
 * Hosts a web page for one instrument, with the page type taken from mWebType. newInstance sets
 * the type and data on the instance. startRefreshData builds a URL for the YD or F10 type and
 * passes it to loadUrl. onHiddenChanged repeats that each time the fragment becomes visible. The
 * DXJL type has a title but no URL, so nothing is loaded for it.
 */
package com.velrodor.market.stock.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.UserRights;
import com.velrodor.market.MarketBaseWebFragment;
import com.velrodor.market.MarketStringRes;

/**
 * 个股网页界面
 *
 */
public class MarketStockWebFragment extends MarketBaseWebFragment {
    /** 异动界面 DXJL */
    public static final int WEB_TYPE_DXJL = 5;
    /** YD 页面 */
    public static final int WEB_TYPE_YD = 1;
    /** F10 页面 */
    public static final int WEB_TYPE_F10 = 2;

    private int mWebType;

    /**
     * 创建实例对象
     *
     * @param webType 页面类型
     * @param data 行情数据
     * @return MarketStockWebFragment 实例
     */
    public static MarketStockWebFragment newInstance(int webType, MarketData data) {
        // The fields are assigned on the instance rather than stored in an arguments Bundle, so
        // they live only as long as this object.
        MarketStockWebFragment fragment = new MarketStockWebFragment();
        fragment.mWebType = webType;
        fragment.mData = data;
        return fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        if (mWebType == WEB_TYPE_YD) {
            return context.getString(MarketStringRes.up_market_stock_factor_tab_stock_yd);
        } else if (mWebType == WEB_TYPE_F10) {
            return context.getString(MarketStringRes.up_market_stock_factor_tab_f10);
        }else if (mWebType == WEB_TYPE_DXJL) {
            return context.getString(MarketStringRes.up_market_abnormal_dxjl);
        }
        // Any type other than the three constants gets a null title.
        return null;
    }

    public int getWebType() {
        return mWebType;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Passes 1 as autoReqType, a value startRefreshData does not read.
            startRefreshData(1);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideHeader(true);
    }

    @Override
    public void startRefreshData(int autoReqType) {
        if (mData == null) {
            return;
        }

        // Only load states 0 and 3 go on to build a URL; any other state returns without loading.
        if (getLoadState() != 0 && getLoadState() != 3) {
            return;
        }

        String url = null;
        if (mWebType == WEB_TYPE_YD) {
            String token = "";
            String tokenSign = "";
            // Without an account, token and tokenSign keep their initial values. Only the first
            // element of buildTokenSignature is used.
            UserRights userRights = UserFacade.getAccount(getContext());
            if (userRights != null) {
                token = userRights.getToken();
                tokenSign = userRights.buildTokenSignature()[0];
            }

            // Four query parameters are appended in order: symbol, market id, token, then
            // signature.
            Uri.Builder builder = Uri.parse("").buildUpon();
            url = builder.appendQueryParameter("sGPCode", mData.symbol2)
                    .appendQueryParameter("iMarket", String.valueOf(mData.marketId))
                    .appendQueryParameter("sUid", token)
                    .appendQueryParameter("token", tokenSign)
                    .toString();

        } else if (mWebType == WEB_TYPE_F10) {
            Uri.Builder builder = Uri.parse("https://quote-info.example/f10").buildUpon();
            // The category checks run in order, and the first match appends one path segment. If
            // none matches, no segment is added, but code and market are still appended.
            if (MarketCodeChecks.isCode1To4(mData.category)) {
                builder.appendPath("ab");
            } else if (MarketCodeChecks.isCode20To22(mData.category)) {
                builder.appendPath("gg");
            } else if (mData.category == 16 || MarketCodeChecks.isCode7(mData.marketId)) {
                builder.appendPath("gz");
            } else if (mData.category == 9){
                builder.appendPath("jj");
            }
            builder.appendQueryParameter("code", mData.symbol2);
            builder.appendQueryParameter("market", mData.marketId + "");
            url = builder.toString();
        }
        // url stays null for DXJL and for any unknown type, so no page is loaded.
        if (url != null) {
            loadUrl(url);
        }
    }

    @Override
    public void stopRefreshData() {
    }
}
