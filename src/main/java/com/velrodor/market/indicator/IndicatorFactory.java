/*
 * Maps numeric indicator ids to chart views, menu id lists and explanation items for the market
 * screens. getMainIndicatorIds and getViceIndicatorIds supply the ids offered in K-line or
 * intraday mode. createChartView turns an id into a BaseChart, and createExplainItem builds the
 * MarketIndexInfo row that describes it. The flow predicates share the id set 105, 106, 107 and
 * 115, and isFlowAvailable combines that set with the user's level-2 access. All members are
 * static and the class holds no state.
 */
package com.velrodor.market.indicator;

import android.content.Context;

import com.velrodor.market.HqSettings;
import com.velrodor.market.KlineStyle;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketUserSession;
import com.velrodor.market.setting.MarketIndexInfo;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.indicator.BiasIndicator;
import com.velrodor.sdk.marketui.indicator.CrIndicator;
import com.velrodor.sdk.marketui.indicator.DdxIndicator;
import com.velrodor.sdk.marketui.indicator.DdyIndicator;
import com.velrodor.sdk.marketui.indicator.DdzIndicator;
import com.velrodor.sdk.marketui.indicator.DmaChart;
import com.velrodor.sdk.marketui.indicator.KLineChart;
import com.velrodor.sdk.marketui.indicator.KdjChart;
import com.velrodor.sdk.marketui.indicator.MacdChart;
import com.velrodor.sdk.marketui.indicator.ObvChart;
import com.velrodor.sdk.marketui.indicator.RsiIndicator;
import com.velrodor.sdk.marketui.indicator.VolumeIndicator;
import com.velrodor.sdk.marketui.indicator.VrIndicator;
import com.velrodor.sdk.marketui.indicator.WrIndicator;
import com.velrodor.sdk.marketui.indicator2.CapitalRatioChart;
import com.velrodor.sdk.marketui.indicator2.DdxChart;
import com.velrodor.sdk.marketui.indicator2.DdyChart;
import com.velrodor.sdk.marketui.indicator2.DdzChart;
import com.velrodor.sdk.marketui.indicator2.DealVolumeChart;
import com.velrodor.sdk.marketui.indicator2.LbChart;
import com.velrodor.sdk.marketui.indicator2.MinuteChart;
import com.velrodor.sdk.marketui.util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 技术指标工厂
 *
 */
public final class IndicatorFactory {

    /**
     * 获取主图指标
     * @param klineMode {@code true}: K线<br>{@code false}: 分时
     * @return 主图指标
     */
    public static Integer[] getMainIndicatorIds(boolean klineMode) {
        // K-line mode offers ids 2 and 3, which createChartView builds as KLineChart with
        // different arguments; intraday mode offers only id 1, the MinuteChart.
        List<Integer> indicatorIds = new ArrayList<>();
        if (klineMode) {
            indicatorIds.add(2);
            indicatorIds.add(3);
        } else {
            indicatorIds.add(1);
        }
        // toArray with a zero-length array allocates an Integer[] of the right size; the list
        // order is the order returned.
        return indicatorIds.toArray(new Integer[0]);
    }

    /**
     * 获取副图指标
     * @param klineMode {@code true}: K线<br>{@code false}: 分时
     * @return 副图指标
     */
    public static Integer[] getViceIndicatorIds(boolean klineMode) {
        // The K-line list holds none of the flow ids 105–107 and 115; intraday adds 114, which is
        // built as LbChart. Id 101 has no branch in createChartView, so it reaches the
        // volume-chart fallback in both modes.
        List<Integer> indicatorIds = new ArrayList<>();
        if (klineMode) {
            indicatorIds.add(101);
            indicatorIds.add(102);
            indicatorIds.add(103);
            indicatorIds.add(104);
            indicatorIds.add(108);
            indicatorIds.add(109);
            indicatorIds.add(112);
            indicatorIds.add(111);
            indicatorIds.add(113);
            indicatorIds.add(110);
        } else {
            indicatorIds.add(101);
            indicatorIds.add(102);
            indicatorIds.add(114);
        }
        return indicatorIds.toArray(new Integer[0]);
    }

    /**
     * 根据指标编号，对应是否指标模式是流向
     * @param id 指标编号
     * @return 返回指标是否是流向模式
     */
    public static boolean isFlowIndicatorValue(int id) {
        // Gives the same result as isFlowIndicator, to which it only delegates.
        return isFlowIndicator(id);
    }

    /**
     * 查询指标是否可用
     * @param id 指标编号
     * @return {@code true}: 可用<br>{@code false}: 不可用
     */
    public static boolean isModeEnabled(int id) {
        // getDefaultMode returns 0 for every id, so this returns false for every id.
        return getDefaultMode(id) != 0;
    }

    /**
     * Read on each chart creation, so a change to the K-line style setting applies to charts built
     * afterwards. Returns 1 for candle style and 0 for any other style; the value is passed as the
     * last KLineChart argument.
     */
    private static int getThemeMode(Context context) {
        if (HqSettings.getKLineStyle(context) == KlineStyle.KLINE_STYLE_CANDLE.intValue()) {
            return 1;
        }
        return 0;
    }

    /**
     * 判断指标是否需要权限查询
     * @param context {@link Context}
     * @param id 指标编号
     * @return true 需要, false 不需要
     */
    public static boolean isFlowAvailable(Context context, int id) {
        // Returns true only for a flow id while level 2 is unavailable, that is, when access must
        // be checked before showing it; non-flow ids never need the check.
        if (isFlowIndicator(id)) {
            return !MarketUserSession.isLevel2Available();
        }
        return false;
    }

    /**
     * 判断当前指标列表，是否包含流向指标
     * @param id list of ids
     * @param count 检查的个数
     * @return true 包含, false 不包含
     */
    public static boolean containsFlowIndicator(int[] id, int count) {
        // Checks only the first count entries, so count must not exceed id.length or indexing
        // throws ArrayIndexOutOfBoundsException; a count of 0 or less returns false.
        for (int i = 0; i < count; i++) {
            if (isFlowIndicatorCode(id[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * 创建指标图表
     * @param context {@link Context}
     * @param callback {@link BaseChart.ChartCallback}
     * @param loading 传给图表的参数
     * @param type 指标编号
     * @param klineMode {@code true}: K线<br>{@code false}: 分时
     * @return 指标图表
     */
    public static BaseChart createChartView(Context context, BaseChart.ChartCallback callback, int loading, int type, boolean klineMode) {
        // An if-chain over the id. Where K-line and intraday need different chart classes,
        // klineMode picks between the indicator and indicator2 packages. Ids 1, 105–107, 114 and
        // 115 build charts that take no loading argument.
        if (type == 1) {
            return new MinuteChart(context, callback, 3);
        } else if (type == 2) {
            return new KLineChart(context, callback, loading, 4, getThemeMode(context));
        } else if (type == 3) {
            return new KLineChart(context, callback, loading, 16, getThemeMode(context));
        } else if (type == 102) {
            // Both branches use a class named MacdChart; the fully qualified name selects the
            // indicator2 one for intraday.
            if (klineMode) {
                return new MacdChart(context, callback, loading);
            } else {
                return new com.velrodor.sdk.marketui.indicator2.MacdChart(context, callback, loading);
            }
        } else if (type == 103) {
            return new KdjChart(context, callback, loading);
        } else if (type == 104) {
            return new RsiIndicator(context, callback, loading);
        } else if (type == 105) {
            if (klineMode) {
                return new DdxIndicator(context, callback);
            } else {
                return new DdxChart(context, callback);
            }
        } else if (type == 106) {
            if (klineMode) {
                return new DdyIndicator(context, callback);
            } else {
                return new DdyChart(context, callback);
            }
        } else if (type == 107) {
            if (klineMode) {
                return new DdzIndicator(context, callback);
            } else {
                return new DdzChart(context, callback);
            }
        } else if (type == 108) {
            return new BiasIndicator(context, callback, loading);
        } else if (type == 109) {
            return new VrIndicator(context, callback, loading);
        } else if (type == 110) {
            return new ObvChart(context, callback, loading);
        } else if (type == 111) {
            return new WrIndicator(context, callback, loading);
        } else if (type == 112) {
            return new CrIndicator(context, callback, loading);
        } else if (type == 113) {
            return new DmaChart(context, callback, loading);
        } else if (type == 114) {
            return new LbChart(context, callback);
        } else if (type == 115) {
            return new CapitalRatioChart(context, callback);
        }

        // Any id without a branch, including 101 and unknown values, falls through to a volume
        // chart, so the method never returns null: VolumeIndicator in K-line mode, DealVolumeChart
        // otherwise.
        if (klineMode) {
            return new VolumeIndicator(context, callback, loading, 4);
        } else {
            return new DealVolumeChart(context, callback);
        }
    }

    /**
     * 指标开关是否显示
     * @param id 指标编号
     * @param klineMode {@code true}: K线<br>{@code false}: 分时
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isMainIndicator(int id, boolean klineMode) {
        // Id 101 counts only in K-line mode; ids 1, 114 and the flow ids always give false.
        return id == 2
                || (id == 101 && klineMode)
                || id == 102
                || id == 103
                || id == 104
                || id == 3
                || id == 108
                || id == 113
                || id == 109
                || id == 110
                || id == 111
                || id == 112;
    }

    /**
     * 是否是资金流向类指标
     * @param id 指标编号
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isFlowIndicator(int id) {
        // Must stay in step with isFlowIndicatorCode, which tests the same four ids;
        // containsFlowIndicator uses that method while isFlowAvailable uses this one.
        return id == 105
                || id == 106
                || id == 107
                || id == 115;
    }

    /**
     * 根据指标编号，对应是否指标模式是流向
     */
    public static boolean isFlowIndicatorCode(int mode) {
        // Tests the same id set as isFlowIndicator, kept as a separate method.
        return mode == 105
                || mode == 106
                || mode == 107
                || mode == 115;
    }

    /**
     * 构建指标开关描述项
     * @param selected 选中状态
     * @param klineMode 是否是K线指标，决定使用K线还是分时的说明文字
     * @param order 指标选项顺序
     * @param type 指标编号
     * @return {@link MarketIndexInfo}
     */
    public static MarketIndexInfo createExplainItem(Context context, boolean selected, boolean klineMode, int order, int type) {
        // The name comes from ChartUtils by id alone, whatever the mode; only the title below
        // depends on id and mode.
        MarketIndexInfo item = new MarketIndexInfo();
        item.name = ChartUtils.getIndexName(context, type);
        item.type = type;
        // enabled mirrors klineMode, so every intraday item is created disabled.
        item.enabled = klineMode;
        item.selected = selected;
        item.order = order;

        // Ids 2, 3, 103, 104 and 108–113 use a K-line text whatever klineMode is. Ids 101, 102,
        // 105–107 and 115 switch text by mode, and 4–7 and 114 use intraday texts. Any other id
        // leaves title as the MarketIndexInfo constructor set it.
        if (type == 2) {
            item.title = context.getString(MarketStringRes.up_market_index_explain_kline_main_ma);
        } else if (type == 3) {
            item.title = context.getString(MarketStringRes.up_market_index_explain_kline_main_boll);
        } else if (type == 101) {
            item.title = context.getString(klineMode ? MarketStringRes.up_market_index_explain_kline_vice_vol : MarketStringRes.up_market_index_explain_line_vice_vol);
        } else if (type == 102) {
            item.title = context.getString(klineMode ? MarketStringRes.up_market_index_explain_kline_vice_macd : MarketStringRes.up_market_index_explain_line_vice_macd);
        } else if (type == 103) {
            item.title = context.getString(MarketStringRes.up_market_index_explain_kline_vice_kdj);
        } else if (type == 104) {
            item.title = context.getString(MarketStringRes.up_market_index_explain_kline_vice_rsi);
        } else if (type == 105) {
            item.title = context.getString(klineMode ? MarketStringRes.up_market_index_explain_kline_vice_ddx : MarketStringRes.up_market_index_explain_line_vice_ddx);
        } else if (type == 106) {
            item.title = context.getString(klineMode ? MarketStringRes.up_market_index_explain_kline_vice_ddy : MarketStringRes.up_market_index_explain_line_vice_ddy);
        } else if (type == 107) {
            item.title = context.getString(klineMode ? MarketStringRes.up_market_index_explain_kline_vice_ddz : MarketStringRes.up_market_index_explain_line_vice_ddz);
        } else if (type == 108) {
            item.title = context.getString(MarketStringRes.up_market_index_explain_kline_vice_bias);
        } else if (type == 109) {
            item.title = context.getString(MarketStringRes.up_market_index_explain_kline_vice_vr);
        } else if (type == 110) {
            item.title = context.getString(MarketStringRes.up_market_index_explain_kline_vice_obv);
        } else if (type == 111) {
            item.title = context.getString(MarketStringRes.up_market_index_explain_kline_vice_wr);
        } else if (type == 112) {
            item.title = context.getString(MarketStringRes.up_market_index_explain_kline_vice_cr);
        } else if (type == 113) {
            item.title = context.getString(MarketStringRes.up_market_index_explain_kline_vice_dma);
        } else if (type == 114) {
            item.title = context.getString(MarketStringRes.up_market_index_explain_line_vice_lb);
        } else if (type == 4) {
            item.title = context.getString(MarketStringRes.up_market_index_explain_line_main_show_auction);
        } else if (type == 5) {
            item.title = context.getString(MarketStringRes.up_market_index_explain_line_main_show_gap);
        } else if (type == 6) {
            item.title = context.getString(MarketStringRes.up_market_index_explain_line_main_show_point);
        } else if (type == 7) {
            item.title = context.getString(MarketStringRes.up_market_index_explain_line_main_show_holding_costs);
        } else if (type == 115) {
            item.title = context.getString(klineMode ? MarketStringRes.up_market_index_explain_kline_vice_zjby : MarketStringRes.up_market_index_explain_line_vice_zjby);
        }
        return item;
    }

    /**
     * Ignores id and returns 0.
     */
    public static int getDefaultMode(int id) {
        return 0;
    }
}
