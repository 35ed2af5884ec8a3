/*
 * Keeps the visible window shared by line-style indicator charts, made of a start item, an
 * exclusive end taken from count, and a zoom scale, and answers the renderer's queries about it.
 * onMarkersUpdated stores the raw markers. Subclasses override it to build items and then call
 * onReset, which recomputes max and min over the window. onPointSelected calls onReset again
 * whenever the window or scale changes. The index helpers clamp against items.size(), so a window
 * larger than the data is clipped rather than indexed past the end.
 */
package com.velrodor.sdk.marketui.indicator;

import android.content.Context;

import com.velrodor.market.model.Statistics;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.ChartRenderer;

import java.util.List;

public abstract class BaseLineIndicator<T> extends BaseChart<T> implements ChartRenderer.DataProvider {
    /**
     * Set only by the constructor; it is zero when the three-argument constructor is used.
     */
    int offset;
    /**
     * The momentMarker last passed to onMarkersUpdated, returned by getDisplayMode.
     */
    int index;
    private int start;
    /**
     * Used as the exclusive end index of the window, not a length: getEndIndex returns min(count,
     * items.size()).
     */
    private int count;
    private float scale = 1.0f;

    /**
     * BaseLineIndicator构造函数
     *
     * @param context  Context对象
     * @param callback ChartCallback对象
     * @param tag      传给父类的参数
     */
    public BaseLineIndicator(Context context, ChartCallback callback, int tag) {
        this(context, callback, tag, 0);
    }

    /**
     * BaseLineIndicator构造函数
     *
     * @param context  Context对象
     * @param callback ChartCallback对象
     * @param tag      传给父类的参数
     * @param offset   偏移量
     */
    public BaseLineIndicator(Context context, ChartCallback callback, int tag, int offset) {
        super(context, callback, tag);
        this.offset = offset;
    }

    /**
     * 设置指标数据
     */
    @Override
    public void onMarkersUpdated(int momentMarker, List<Statistics> data) {
        this.index = momentMarker;
        this.markers = data;
    }

    @Override
    public void onPointSelected(int start, int count, float scale) {
        // Skips onReset when nothing changed, so repeated selections of the same window do not
        // rescan the visible items.
        if (start != this.start || count != this.count || this.scale != scale) {
            this.scale = scale;
            this.start = start;
            this.count = count;
            onReset();
        }
    }

    @Override
    public int getDisplayMode() {
        return index;
    }

    @Override
    public int getStartIndex() {
        // Clamps to the last item, e.g. start 150 with 120 items gives 119; an empty list gives 0.
        return items.isEmpty() ? 0 : Math.min(start, items.size() - 1);
    }

    @Override
    public int getEndIndex() {
        return Math.min(count, items.size());
    }

    public int getDataCount() {
        return markers != null ? markers.size() : 0;
    }

    /**
     * Example: width 1200 at scale 1 gives 20 px per item normally and 10 px in full page; scale 2
     * doubles both.
     */
    @Override
    public float getItemWidth(int width) {
        // 每屏60项, 全屏时项数加倍
        return scale * width / ((callback.isFullPage() ? 2 : 1) * 60);
    }

    @Override
    public float getWidth2() {
        return style.getKlineItemMargin(context) * scale;
    }

    /**
     * Each flag test masks state with one bit and compares the result to that same bit, so it is
     * true only when that bit is set.
     */
    boolean hasFlag10() {
        return (state & 0x10) == 16;
    }

    boolean hasFlag40() {
        return (state & 0x40) == 64;
    }

    boolean hasFlag4() {
        return (state & 4) == 4;
    }

    @Override
    public double getScale() {
        // Returns the visible maximum last computed by onReset.
        return max;
    }

    @Override
    public int findItemIndex(List<T> items, int index) {
        if (items != null && !items.isEmpty()) {
            // A count of 0, or one larger than the list, makes the whole list the window end.
            int end = count;
            if (end == 0 || end > items.size()) {
                end = items.size();
            }
            int rs = getTouchIndex(index);
            // A negative touch index selects the last item of the window; otherwise the touch
            // index is shifted by start and capped, e.g. start 10, touch 3 and end 12 give min(13,
            // 11) = 11.
            if (rs < 0) {
                index = end - 1;
            } else {
                index = rs + start;
                index = Math.min(index, end - 1);
            }
            return index;
        }
        return -1;
    }
}
