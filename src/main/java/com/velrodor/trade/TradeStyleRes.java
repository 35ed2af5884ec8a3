/*
 * Re-exports the app's keyboard animation style id for trade code.
 */
package com.velrodor.trade;

import datong.fennovik.android.phone.R;

/**
 * 交易模块使用的样式
 */
public final class TradeStyleRes {
    public static final int UPCommonKeyboardAnimStyle = R.style.UPCommonKeyboardAnimStyle;
}
