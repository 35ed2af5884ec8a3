package com.velrodor.sdk.marketui.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseArray;

import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.PriceBands;
import com.velrodor.market.model.SampleSet;
import com.velrodor.market.model.Snapshot;
import com.velrodor.market.model.Statistics;
import com.velrodor.sdk.marketui.model.Region;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据图表抽象类
 */
public abstract class ChartRenderer<T> {
    /**
     * Kept as given; null is not checked.
     */
    public final Context context;
    /**
     * Never null after construction, because the constructor throws first.
     */
    public final DataProvider callback;
    public final ArrayList<T> items = new ArrayList<>();
    public final SparseArray<Snapshot> indicators = new SparseArray<>();
    public final ThemeResources cache = new ThemeResources();

    /**
     * Fixed at construction. It picks which Snapshot field keys the indicators map.
     */
    private final boolean useAltKey;

    public ChartRenderer(Context c, DataProvider callback, boolean alt) {
        // Fail fast here, so subclasses can use callback without a null check.
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null !");
        }
        context = c;
        this.callback = callback;
        useAltKey = alt;
    }

    /**
     * 设置数据快照集合
     *
     * @param data 数据快照集合
     */
    public void setIndicators(List<Snapshot> data) {
        // Cleared first, so a null or empty list leaves no indicators at all.
        indicators.clear();

        // If two snapshots share a key, the later one in the list replaces the earlier one.
        if (data != null) {
            for (Snapshot snapshot : data) {
                if (useAltKey) {
                    indicators.put(snapshot.altKey, snapshot);
                } else {
                    indicators.put(snapshot.key, snapshot);
                }
            }
        }
    }

    /**
     * 返回坐标信息
     *
     * @return 坐标信息
     */
    public Coordinate getLimit() {
        // The default has no coordinate limits. Subclasses that expose a range override this.
        return null;
    }

    /**
     * 设置开始偏移
     *
     * @param offset 开始偏移
     */
    public void setOffset(int offset) {
    }

    /**
     * 设置各Panel图表
     *
     * @param regions Panel图表
     */
    public void setSubCharts(SparseArray<Region> regions) {
    }

    /**
     * 设置配置数据
     *
     * @param param 配置数据
     */
    public void setOptions(MarketData param) {
    }

    /**
     * 设置回调数据
     *
     * @param data 数据
     * @param key  类型Key
     */
    public void setData(int key, List<SampleSet> data) {
    }

    /**
     * 设置自定义标识
     *
     * @param data 数据
     * @param key  类型
     */
    public void setMarkers(List<PriceBands> data, int key) {
    }

    /**
     * 设置信号数据
     *
     * @param data 数据
     */
    public void setSignals(List<Statistics> data) {
    }

    /**
     * 返回标签信息
     *
     * @param posX X坐标
     * @param posY Y坐标
     * @return 标签信息
     */
    public Labels getLabel(int posX, int posY) {
        // The default has no label for any position. Callers must handle null.
        return null;
    }

    /**
     * 绘制图表
     *
     * @param canvas     画布
     * @param paint      画笔
     * @param pixelRatio 图表比例基数
     * @param scale      图表比例
     * @param posX       位置X
     * @param posY       位置Y
     */
    public abstract void draw(Canvas canvas, Paint paint, float pixelRatio, double scale, int posX, int posY);

    /**
     * Supplies the visible index window and scale that renderers read while drawing.
     */
    public interface DataProvider {
        int getStartIndex();

        int getEndIndex();

        float getWidth2();

        double getScale();
    }

    /**
     * texts and colors are stored by reference, not copied. Keeping them the same length is up to
     * the caller. icons is left null unless set later.
     */
    public static class Labels {
        public String[] texts;
        public int[] colors;
        public Bitmap[] icons;

        public Labels(String[] texts, int[] colors) {
            this.texts = texts;
            this.colors = colors;
        }
    }

    /**
     * The constructor stores minX in x and maxX in y, so x and y hold the low and high ends of one
     * range, not a point.
     */
    public static class Coordinate {
        public double x;
        public double y;

        public Coordinate(double minX, double maxX) {
            x = minX;
            y = maxX;
        }
    }
}
