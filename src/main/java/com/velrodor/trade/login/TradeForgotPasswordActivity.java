/*
 * Shows a static help page about a forgotten trade account or password, loaded straight from its
 * layout.
 */
package com.velrodor.trade.login;

import android.os.Bundle;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.trade.TradeLayoutRes;

/**
 * 忘记账号/密码说明页
 */
public class TradeForgotPasswordActivity extends UPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(TradeLayoutRes.up_trade_forgot_password_activity);
    }
}
