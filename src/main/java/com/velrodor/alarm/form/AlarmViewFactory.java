/*
 * Builds the settings screen for a stock alarm: getTypeGroups picks which alarm type ids a rule
 * offers, in groups, and createAlarmView turns each id into one row, either a numeric
 * MarketPriceAlarmEditView or an on/off MarketPriceAlarmSwitchView. Every id that getTypeGroups
 * lists has a case in createAlarmView, though 11, 12 and 13 come back as null. formatChange and
 * getDisplayText are text helpers for the same screen.
 */
package com.velrodor.alarm.form;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.velrodor.alarm.AlarmDrawableRes;
import com.velrodor.alarm.AlarmStringRes;
import com.velrodor.alarm.model.AlarmRule;
import com.velrodor.alarm.view.MarketPriceAlarmEditView;
import com.velrodor.alarm.view.MarketPriceAlarmSwitchView;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.sdk.marketui.util.ColorHelper;

/**
 * 设置提醒界面工厂。
 *
 */
public final class AlarmViewFactory {

    /**
     * 获取提醒项的分组。
     * @param alarm 提醒规则对象
     * @return 分组结果
     */
    public static int[][] getTypeGroups(Context context, AlarmRule alarm) {
        // There are four slots, but only the first two are ever filled. Slots 2 and 3 always stay
        // null, and all four stay null when alarm is null.
        int[][] types = new int[4][];
        if (alarm == null) {
            return types;
        }
        boolean isSpecial = false;
        int alarmType = alarm.alarmType;
        // An alarmType of 0 means it is unknown, so the quote's category stands in. If the quote
        // is missing, 0 is used for the check.
        if (alarmType == 0) {
            QuoteBase quoteBase = MarketApi.getQuote(context, alarm.market, alarm.stockCode);
            if (quoteBase != null) {
                alarmType = quoteBase.category;
            }
        }
        // isSpecial is judged on the resolved type, so a rule with no stored type is judged by its
        // quote's category; alarm.alarmType itself is left unchanged.
        isSpecial = MarketCodeChecks.isStatusWithCode5(alarm.market, alarmType);
        MarketCodeChecks.isCode1Or3(alarm.alarmType);
        // A special rule gets only the four threshold rows 1 to 4. Any other rule also gets the
        // 20/60/200-day high switches, ids 11 to 13, the limit-board switches 22 to 25 and type 60
        // in group 0, plus the intraday move switches in group 1.
        types[0] = isSpecial ? new int[]{1, 2, 3, 4
        } : new int[]{1, 2, 3, 4,
                150, 104, 152, 11, 12, 13, 22, 23, 24, 25, 60};
        // For special rules group 1 is null rather than an empty array, so it has to be
        // null-checked before it is read.
        types[1] = isSpecial ? null : new int[]{43, 42, 44, 45};
        return types;
    }

    /**
     * 获取提醒项的UI。
     *
     * @param context   上下文对象
     * @param alarmType 提醒类型
     * @return View
     */
    public static View createAlarmView(Context context, int alarmType) {
        // Each branch builds a fresh view, tags it with its id through setType and then sets its
        // texts. Edit views (1 to 4 and 60) take a typed number, and switch views are toggles. Ids
        // without a branch, and 11 to 13, reach the final null.
        if (alarmType == 1) { // 升破特定股价
            MarketPriceAlarmEditView view = new MarketPriceAlarmEditView(context);
            view.setType(alarmType);
            view.setHeaderText(AlarmStringRes.up_market_price_above_text);
            view.setHintText(AlarmStringRes.up_market_price_alarm_input_price_hint);
            // The upward price row uses the rise color, and type 2 below uses the fall color.
            view.setTextColor(ColorHelper.getRiseColor(context));
            return view;
        } else if (alarmType == 2) { // 跌破特定股价
            MarketPriceAlarmEditView view = new MarketPriceAlarmEditView(context);
            view.setType(alarmType);
            // This row has the same hint as type 1; only the header and the fall color set it
            // apart.
            view.setHeaderText(AlarmStringRes.up_market_price_below_text);
            view.setHintText(AlarmStringRes.up_market_price_alarm_input_price_hint);
            view.setTextColor(ColorHelper.getFallColor(context));
            return view;
        } else if (alarmType == 3) { // 当日涨幅达到
            MarketPriceAlarmEditView view = new MarketPriceAlarmEditView(context);
            view.setType(alarmType);
            view.setHeaderText(AlarmStringRes.up_market_price_rise_ratio_text);
            view.setHintText(AlarmStringRes.up_market_price_alarm_input_rise_ratio_hint);
            view.setTextColor(ColorHelper.getRiseColor(context));
            // Ratio rows get a percent unit and a cap of 100. The absolute price rows 1 and 2 set
            // neither.
            view.setUnitText("%");
            view.setMaxValue(100);
            return view;
        } else if (alarmType == 4) { // 当日跌幅达到
            MarketPriceAlarmEditView view = new MarketPriceAlarmEditView(context);
            view.setType(alarmType);
            view.setHeaderText(AlarmStringRes.up_market_price_fall_ratio_text);
            view.setHintText(AlarmStringRes.up_market_price_alarm_input_fall_ratio_hint);
            view.setTextColor(ColorHelper.getFallColor(context));
            view.setUnitText("%");
            view.setMaxValue(100);
            return view;
        } else if (alarmType == 150) { // 创20日新高
            // Of the three day-high switches, only this one sets a title; 104 and 152 show a
            // subtitle alone.
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_price_prefix);
            view.setSubTitle(AlarmStringRes.up_market_price_alarm_more_settings_high_20_day);
            return view;
        } else if (alarmType == 104) { // 创60日新高
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setSubTitle(AlarmStringRes.up_market_price_alarm_more_settings_high_60_day);
            return view;
        } else if (alarmType == 152) { // 创200日新高
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setSubTitle(AlarmStringRes.up_market_price_alarm_more_settings_high_200_day);
            return view;
        } else if (alarmType == 11 || alarmType == 12 || alarmType == 13) { // 这些类型没有对应的界面
        } else if (alarmType == 22) { // 涨停板打开
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_more_settings_ztb);
            return view;
        } else if (alarmType == 23) { // 跌停板打开
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_more_settings_dtb);
            return view;
        } else if (alarmType == 24) { // 开盘涨停
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_more_settings_open_ztb);
            return view;
        } else if (alarmType == 25) { // 开盘跌停
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_more_settings_open_dtb);
            return view;
        } else if (alarmType == 60) {
            MarketPriceAlarmEditView view = new MarketPriceAlarmEditView(context);
            view.setType(alarmType);
            view.setHeaderText(AlarmStringRes.up_market_price_fall_rate_above_text);
            view.setHintText(AlarmStringRes.up_market_price_alarm_input_rate_above_hint);
            view.setTextColor(ColorHelper.getRiseColor(context));
            view.setUnitText("%");
            view.setMaxValue(100);
            return view;
        } else if (alarmType == 43) {
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_more_settings_quick_backup);
            return view;
        } else if (alarmType == 42) { // 快速拉升
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_more_settings_quick_rise);
            return view;
        } else if (alarmType == 44) { // 高台跳水
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_more_settings_high_diving);
            return view;
        } else if (alarmType == 45) { // 快速下跌
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_more_settings_quick_down);
            return view;
        } else if (alarmType == 36) { // 拖拉机买入
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_tractor_buy_text);
            view.setIcon(AlarmDrawableRes.up_market_price_alarm_l2_icon);
            return view;
        } else if (alarmType == 37) { // 拖拉机卖出
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_tractor_sell_text);
            view.setIcon(AlarmDrawableRes.up_market_price_alarm_l2_icon);
            return view;
        } else if (alarmType == 28) { //超大买单
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_max_buy_text);
            view.setIcon(AlarmDrawableRes.up_market_price_alarm_l2_icon);
            return view;
        } else if (alarmType == 29) { //超大卖单
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_max_sell_text);
            view.setIcon(AlarmDrawableRes.up_market_price_alarm_l2_icon);
            return view;
        } else if (alarmType == 5) { // 有最新资讯
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_notice_text);
            return view;
        } else if (alarmType == 6) { // 发布研报
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_report_text);
            return view;
        } else if (alarmType == 1006) {
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_hhb_text);
            view.setIcon(AlarmDrawableRes.up_market_price_alarm_pay_icon);
            return view;
        } else if (alarmType == 106) {
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_wxcp_text);
            view.setIcon(AlarmDrawableRes.up_market_price_alarm_pay_icon);
            return view;
        } else if (alarmType == 1001) {
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_ztjb_text);
            view.setIcon(AlarmDrawableRes.up_market_price_alarm_pay_icon);
            return view;
        } else if (alarmType == 1004) {
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_xsbdw_text);
            view.setIcon(AlarmDrawableRes.up_market_price_alarm_pay_icon);
            return view;
        } else if (alarmType == 1003) {
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_xsfstp_text);
            view.setIcon(AlarmDrawableRes.up_market_price_alarm_pay_icon);
            return view;
        } else if (alarmType == 1002) {
            MarketPriceAlarmSwitchView view = new MarketPriceAlarmSwitchView(context);
            view.setType(alarmType);
            view.setTitle(AlarmStringRes.up_market_price_alarm_qkjcy_text);
            view.setIcon(AlarmDrawableRes.up_market_price_alarm_limit_icon);
            return view;
        }
        // The caller gets null here for 11 to 13 and for every id without a branch, so the result
        // needs a null check before it is added to a layout.
        return null;
    }

    /**
     * 格式化涨跌幅文字。
     *
     * @param change 涨跌幅
     * @param pre    用于判断正负号的数值
     * @return 格式化文字
     */
    public static String formatChange(double change, double pre) {
        String percent = TextFormatUtils.formatPercent(change, true);
        // Only the exact text "0.00%" is touched, and pre supplies its sign: pre 1.5 gives
        // "+0.00%", pre -0.2 gives "-0.00%", and pre 0 or NaN leaves "0.00%". Any other text,
        // including one that already starts with a sign, passes through unchanged.
        if ("0.00%".equals(percent)) {
            if (pre > 0.0) {
                return "+" + percent;
            } else if (pre < 0.0) {
                return "-" + percent;
            }
        }
        return percent;
    }

    public static String getDisplayText(AlarmRule alarmRule) {
        // The result stays the empty string when alarmRule is null or when both stockName and
        // ruleUid are null or empty.
        String result = "";
        if (alarmRule != null && (!TextUtils.isEmpty(alarmRule.stockName) || !TextUtils.isEmpty(alarmRule.ruleUid))) {//默认显示名称
            if(!TextUtils.isEmpty(alarmRule.ruleUid)){
                // When a ruleUid is present, types 9 and 26 show it. Any other type shows
                // stockName as it is, which may be null or empty: ruleUid "r1", type 1 and
                // stockName null give null.
                if(alarmRule.alarmType == 9 || alarmRule.alarmType == 26){//只有类型9和26显示ruleUid
                    result = alarmRule.ruleUid;
                } else {
                    result = alarmRule.stockName;
                }
            } else {
                result = alarmRule.stockName;
            }
        }
        return result;
    }
}
