/*
 * Re-exports three drawable ids from the phone app's R class as constants, so alarm code can name
 * them through one class.
 */
package com.velrodor.alarm;

/**
 * 提醒设置界面的图标
 */
public final class AlarmDrawableRes {
    public static final int up_market_price_alarm_l2_icon = datong.fennovik.android.phone.R.drawable.up_market_price_alarm_l2_icon;
    public static final int up_market_price_alarm_limit_icon = datong.fennovik.android.phone.R.drawable.up_market_price_alarm_limit_icon;
    public static final int up_market_price_alarm_pay_icon = datong.fennovik.android.phone.R.drawable.up_market_price_alarm_pay_icon;
}
