/*
 * Loads a web page for the trade screens inside a TradeWebFragment that fills the activity's
 * content area. It reads the "url" query parameter from the launching intent's data URI and passes
 * values that do not start with http or https through TradeH5Manager's buildUrl. It then appends a
 * themeType parameter, "1" for the light theme and "2" otherwise. Back presses go to the fragment
 * first.
 */
package com.velrodor.trade.webview;

import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentTransaction;

import com.velrodor.common.AppSettings;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.trade.TradeColorRes;
import com.velrodor.trade.TradeH5Manager;

/**
 * 包含webview的Activity页面
 *
 */
public class TradeWebActivity extends UPBaseActivity {

    private static final String SCHEME_HTTP = "http";
    private static final String SCHEME_HTTPS = "https";

    private TradeWebFragment mUPTradeWebFragment;

    @Override
    public void onBackPressed() {
        // The activity closes only when the fragment reports it did not handle back itself; the
        // field is set in onCreate.
        if(!mUPTradeWebFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Stays empty when the intent carries no data, so the fragment then receives an empty url.
        String url ="";
        if(getIntent() != null && getIntent().getData() != null) {
            url = getIntent().getData().getQueryParameter("url");
            if (url != null && !url.startsWith(SCHEME_HTTP) && !url.startsWith(SCHEME_HTTPS)) {
                url = TradeH5Manager.getInstance(this).buildUrl(url);
            }

            if (url != null) {
                // The separator depends on whether a query exists: "a?b=1" in light theme becomes
                // "a?b=1&themeType=1", while "a" otherwise becomes "a?themeType=2".
                if (url.contains("?")) {
                    url = url + "&themeType=" + (AppSettings.isLightTheme(this) ? "1" : "2");
                } else {
                    url = url + "?themeType=" + (AppSettings.isLightTheme(this) ? "1" : "2");
                }
            }
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        mUPTradeWebFragment = new TradeWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        mUPTradeWebFragment.setArguments(bundle);
        // Replacing into android.R.id.content makes the fragment the whole screen without a layout
        // file.
        ft.replace(android.R.id.content, mUPTradeWebFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public int statusBarColorWhenCreate() {
        return getResources().getColor(TradeColorRes.up_trade_title_bar_bg_color);
    }
}
