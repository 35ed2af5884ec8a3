/*
 * Hosts one native trade page, chosen from the last path segment of the launching Uri, and shows
 * it full-screen with a synchronous fragment replace. The type query parameter switches every page
 * between credit and ordinary trading. The login page reports back through LoginCallback; the
 * activity then fires the PendingIntent it was started with and closes. On other pages, the stock
 * and price are posted to the window after the fragment is committed.
 */
package com.velrodor.trade;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.UPBaseActivity;
import com.velrodor.market.api.MarketData;
import com.velrodor.trade.detail.fragment.TradeBaseFragment;
import com.velrodor.trade.detail.fragment.TradeCancelFragment;
import com.velrodor.trade.detail.fragment.TradePositionFragment;
import com.velrodor.trade.detail.fragment.TradeTransactionFragment;
import com.velrodor.trade.login.TradeLoginFragment;

/**
 * 原生交易页面（velrodor://trade/login、buy、sell、position、cancel），type=credit为融资融券，否则为普通交易
 */
public class TradeActivity extends UPBaseActivity implements TradeLoginFragment.LoginCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        // Any type other than exactly "credit", including a missing one, gives ordinary trading.
        boolean credit = "credit".equals(data.getQueryParameter("type"));
        String page = data.getLastPathSegment();
        TradeBaseFragment fragment;
        if ("login".equals(page)) {
            TradeLoginFragment login = new TradeLoginFragment();
            Bundle args = new Bundle();
            args.putString(TradeLoginFragment.LOGIN_TYPE_KEY, credit ? "rzrq" : "ptjy");
            login.setArguments(args);
            login.setCallback(this);
            show(login);
            // Returns early so the login page skips the credit, active-state and stock setup
            // below, which only the trade pages get.
            return;
        } else if ("position".equals(page)) {
            fragment = new TradePositionFragment();
        } else if ("cancel".equals(page)) {
            fragment = new TradeCancelFragment();
        } else {
            // Any segment other than login, position or cancel opens the transaction page,
            // including buy, sell or none at all.
            fragment = new TradeTransactionFragment();
            ((TradeTransactionFragment) fragment).setTradeType("sell".equals(page) ? TradeState.sDefaultLevel : TradeState.sCount);
        }
        fragment.setIsCredit(credit);
        fragment.setActiveState(true);
        show(fragment);
        // 买卖的股票与价格在页面建好后（onCreate之后，页面显示时）再设置，其明细页要用到已建好的界面；价格可不带
        String code = data.getQueryParameter("code");
        if (fragment instanceof TradeTransactionFragment && code != null) {
            TradeTransactionFragment transaction = (TradeTransactionFragment) fragment;
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    transaction.setRequestMarketData(new MarketData(Integer.parseInt(data.getQueryParameter("setcode")), code));
                    if (data.getQueryParameter("price") != null) {
                        transaction.setWantPrice(Double.parseDouble(data.getQueryParameter("price")));
                    }
                }
            });
        }
    }

    private void show(Fragment fragment) {
        // commitNow runs the transaction before returning, so the fragment already exists when the
        // code after show() touches it; android.R.id.content makes it fill the activity.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
    }

    /**
     * 登录成功后发出打开本页时带的PendingIntent（如登录后要打开的交易页面）
     */
    @Override
    public void onLoginSuccess(String loginType, String account, String takeAccount) {
        PendingIntent pendingIntent = getIntent().getParcelableExtra(CommonWebHelper.EXTRA_ROUTER_PENDING_INTENT);
        if (pendingIntent != null) {
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
        // Finishes whether or not a PendingIntent was supplied and whether or not sending it
        // failed.
        finish();
    }
}
