/*
 * Gathers the phone app's string resource ids used on the alarm setting screen as int constants,
 * so alarm code can name them through one class instead of the app's R class. Each value is only
 * the id of the string resource with the same name. The text itself lives in the app's resources
 * and is read wherever a view is given the id.
 */
package com.velrodor.alarm;

/**
 * 提醒设置界面的字符串
 */
public final class AlarmStringRes {
    /**
     * Captions whose names say above and below; the below counterpart sits near the end of the
     * class.
     */
    public static final int up_market_price_above_text = datong.fennovik.android.phone.R.string.up_market_price_above_text;
    public static final int up_market_price_alarm_hhb_text = datong.fennovik.android.phone.R.string.up_market_price_alarm_hhb_text;
    /**
     * Input hints for threshold fields. MarketPriceAlarmEditView.setHintText takes an int id such
     * as one of these and passes it to the input box as its hint.
     */
    public static final int up_market_price_alarm_input_fall_ratio_hint = datong.fennovik.android.phone.R.string.up_market_price_alarm_input_fall_ratio_hint;
    public static final int up_market_price_alarm_input_price_hint = datong.fennovik.android.phone.R.string.up_market_price_alarm_input_price_hint;
    public static final int up_market_price_alarm_input_rate_above_hint = datong.fennovik.android.phone.R.string.up_market_price_alarm_input_rate_above_hint;
    public static final int up_market_price_alarm_input_rise_ratio_hint = datong.fennovik.android.phone.R.string.up_market_price_alarm_input_rise_ratio_hint;
    /**
     * Titles whose names say buy and sell, like the tractor pair further down.
     * MarketPriceAlarmSwitchView.setTitle and setSubTitle take ids of this kind.
     */
    public static final int up_market_price_alarm_max_buy_text = datong.fennovik.android.phone.R.string.up_market_price_alarm_max_buy_text;
    public static final int up_market_price_alarm_max_sell_text = datong.fennovik.android.phone.R.string.up_market_price_alarm_max_sell_text;
    /**
     * The more_settings group runs through up_market_price_alarm_more_settings_ztb. The three
     * high_N_day entries differ only in the day count in their names.
     */
    public static final int up_market_price_alarm_more_settings_dtb = datong.fennovik.android.phone.R.string.up_market_price_alarm_more_settings_dtb;
    public static final int up_market_price_alarm_more_settings_high_200_day = datong.fennovik.android.phone.R.string.up_market_price_alarm_more_settings_high_200_day;
    public static final int up_market_price_alarm_more_settings_high_20_day = datong.fennovik.android.phone.R.string.up_market_price_alarm_more_settings_high_20_day;
    public static final int up_market_price_alarm_more_settings_high_60_day = datong.fennovik.android.phone.R.string.up_market_price_alarm_more_settings_high_60_day;
    public static final int up_market_price_alarm_more_settings_high_diving = datong.fennovik.android.phone.R.string.up_market_price_alarm_more_settings_high_diving;
    public static final int up_market_price_alarm_more_settings_open_dtb = datong.fennovik.android.phone.R.string.up_market_price_alarm_more_settings_open_dtb;
    public static final int up_market_price_alarm_more_settings_open_ztb = datong.fennovik.android.phone.R.string.up_market_price_alarm_more_settings_open_ztb;
    public static final int up_market_price_alarm_more_settings_quick_backup = datong.fennovik.android.phone.R.string.up_market_price_alarm_more_settings_quick_backup;
    public static final int up_market_price_alarm_more_settings_quick_down = datong.fennovik.android.phone.R.string.up_market_price_alarm_more_settings_quick_down;
    public static final int up_market_price_alarm_more_settings_quick_rise = datong.fennovik.android.phone.R.string.up_market_price_alarm_more_settings_quick_rise;
    public static final int up_market_price_alarm_more_settings_ztb = datong.fennovik.android.phone.R.string.up_market_price_alarm_more_settings_ztb;
    /**
     * Ids kept under their resource names as they stand. Any renamed resource must be renamed here
     * too, or this class stops compiling.
     */
    public static final int up_market_price_alarm_notice_text = datong.fennovik.android.phone.R.string.up_market_price_alarm_notice_text;
    public static final int up_market_price_alarm_price_prefix = datong.fennovik.android.phone.R.string.up_market_price_alarm_price_prefix;
    public static final int up_market_price_alarm_qkjcy_text = datong.fennovik.android.phone.R.string.up_market_price_alarm_qkjcy_text;
    public static final int up_market_price_alarm_report_text = datong.fennovik.android.phone.R.string.up_market_price_alarm_report_text;
    public static final int up_market_price_alarm_tractor_buy_text = datong.fennovik.android.phone.R.string.up_market_price_alarm_tractor_buy_text;
    public static final int up_market_price_alarm_tractor_sell_text = datong.fennovik.android.phone.R.string.up_market_price_alarm_tractor_sell_text;
    public static final int up_market_price_alarm_wxcp_text = datong.fennovik.android.phone.R.string.up_market_price_alarm_wxcp_text;
    public static final int up_market_price_alarm_xsbdw_text = datong.fennovik.android.phone.R.string.up_market_price_alarm_xsbdw_text;
    public static final int up_market_price_alarm_xsfstp_text = datong.fennovik.android.phone.R.string.up_market_price_alarm_xsfstp_text;
    public static final int up_market_price_alarm_ztjb_text = datong.fennovik.android.phone.R.string.up_market_price_alarm_ztjb_text;
    public static final int up_market_price_below_text = datong.fennovik.android.phone.R.string.up_market_price_below_text;
    /**
     * Rate and ratio captions that sit beside the rise and fall ratio hints listed above.
     */
    public static final int up_market_price_fall_rate_above_text = datong.fennovik.android.phone.R.string.up_market_price_fall_rate_above_text;
    public static final int up_market_price_fall_ratio_text = datong.fennovik.android.phone.R.string.up_market_price_fall_ratio_text;
    public static final int up_market_price_rise_ratio_text = datong.fennovik.android.phone.R.string.up_market_price_rise_ratio_text;
}
