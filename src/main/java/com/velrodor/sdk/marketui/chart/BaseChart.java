/*
 * Draws one chart pane on an Android Canvas and keeps the state it needs: the item list, the axis
 * range, layout rectangles, a bit-flag state and a callback that reports touch and page mode.
 * Subclasses supply item width, index lookup, value formatting and the background and content
 * drawing. The base class turns the callback's touch x into an item index, then draws the
 * crosshair, its value and axis labels, the header row (tag, icons, texts), a lock overlay and a
 * cost line. Draw calls write tagRect, the icon rects, labelRect and lockRect, and the hit tests
 * read them later, so hit results follow the last drawn frame. Many steps reuse
 * ChartConstants.tempRect as scratch for text bounds.
 */
package com.velrodor.sdk.marketui.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseArray;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.Kline;
import com.velrodor.market.model.MoneyFlowData;
import com.velrodor.market.model.PriceBands;
import com.velrodor.market.model.SampleSet;
import com.velrodor.market.model.SlotIndex;
import com.velrodor.market.model.Snapshot;
import com.velrodor.market.model.Statistics;
import com.velrodor.sdk.marketui.R;
import com.velrodor.sdk.marketui.indicator.KLineChart;
import com.velrodor.sdk.marketui.model.Region;
import com.velrodor.sdk.marketui.util.ChartUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 绘图状态与数据源绑定的图表基类。
 */
public abstract class BaseChart<T> {
    /**
     * Dash pattern of 5 px on and 2 px off. drawValueLine sets it on the paint for the cost line
     * and clears it again before returning.
     */
    public static final PathEffect dashEffect = new DashPathEffect(new float[]{5, 2}, 0);
    /**
     * Subclasses search this list through findItemIndex. removeTail sets entries to null instead
     * of removing them, so the size stays the same and readers must handle null items.
     */
    public final ArrayList<T> items = new ArrayList<>();
    /**
     * Set by drawLockIcon on each locked frame. drawCrosshair shortens its horizontal line by this
     * width and skips the vertical line strictly inside it. While it is empty (left = right = 0),
     * neither check has any effect.
     */
    public final Rect lockRect = new Rect();
    /**
     * The plot Region within the content.
     */
    public final Rect plotRect = new Rect();
    /**
     * The content Region.
     */
    public final Rect contentRect = new Rect();
    public final Rect legendRect = new Rect();
    public final ThemeResources style = new ThemeResources();
    /**
     * Filled by drawXAxisLabel with the plot offset added back, so isInLabelArea can test raw view
     * coordinates.
     */
    public final Rect labelRect = new Rect();
    public final Context context;
    /**
     * Set by drawVolumeTag and read by isInTagArea.
     */
    private final Rect tagRect = new Rect();
    private final Rect leftIconRect = new Rect();
    /**
     * Set on every drawRightIcon call. drawLeftIcon places leftIconRect relative to its left edge,
     * so it must be set first.
     */
    public final Rect rightIconRect = new Rect();
    /**
     * axis最大值
     */
    public double max;
    /**
     * axis最小值
     */
    public double min;
    /**
     * Price level for drawValueLine. It is drawn only when strictly between 0 and max.
     */
    protected double value;
    /**
     * Bit flags: 8 = locked, 0x80 = hidden, 0x400 = alt mode, 0x800 = landscape. addState sets
     * bits and removeState clears them, and neither touches other bits.
     */
    protected int state;
    public MarketData config;
    protected List<PriceBands> bars;
    protected Kline dataInfo;
    protected List<SampleSet> lines;
    protected List<Statistics> markers;
    /**
     * Computed by the first drawVolumeTag call that sees a positive item count. It is then kept
     * even if the count changes.
     */
    private String cachedText;
    /**
     * Subtracted from the width that drawTextRow gives ChartUtils.layoutLabels for header texts.
     */
    private int margin;
    private boolean highlightEnabled = false;
    private boolean alternateIcon = false;
    protected SparseArray<Region> labelMap;
    public final Path crossPath = new Path();
    public final ArrayList<Float> topValues = new ArrayList<>();
    public final ArrayList<Float> bottomValues = new ArrayList<>();
    // 筹码数据
    protected List<SlotIndex> chipData;
    // 占位对象
    private static PriceBands placeholder = new PriceBands();
    static {
        // Every band is given an empty object, so a placeholder can stand in for a real entry.
        // setBars inserts this same instance repeatedly, so all padded slots share one object.
        placeholder.upper = new MoneyFlowData();
        placeholder.lower = new MoneyFlowData();
        placeholder.middle = new MoneyFlowData();
    }
    /**
     * Never null; the constructor rejects null. Touch lookup, label layout and value formatting
     * all call it without checks.
     */
    public final ChartCallback callback;
    // 格式化
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

    public BaseChart(Context context, ChartCallback callback, int state) {
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null !");
        }
        this.context = context;
        this.callback = callback;
        this.state = state;
    }

    public void onMarkersChanged(List<Statistics> markers) {
    }

    public boolean onDataInfoChanged(MarketData config) {
        this.config = config;
        return false;
    }

    public void setData(Kline dataInfo) {
    }

    /**
     * ORs the given bits in. For example, addState(8) makes isLocked true without clearing the
     * landscape bit 0x800.
     */
    public void addState(int state) {
        this.state |= state;
    }

    public String formatTip(T item) {
        return null;
    }

    public DataItem getDataItem(int touchX) {
        return null;
    }

    /**
     * 是否正在标签区域touch
     */
    public boolean isInTagArea(float x, float y) {
        // Hit test with 10 px of slack left and right and 15 px above and below, so small targets
        // are easier to touch.
        return x >= tagRect.left - 10 && x <= tagRect.right + 10 && y >= tagRect.top - 15 && y <= tagRect.bottom + 15;
    }

    /**
     * 是否正在左边按钮touch
     */
    public boolean isInLeftArea(float x, float y) {
        return x >= leftIconRect.left - 10 && x <= leftIconRect.right + 10 && y >= leftIconRect.top - 15 && y <= leftIconRect.bottom + 15;
    }

    /**
     * Gets the item under the finger: delta = touchX - plotRect.left - left padding, then
     * floor(delta / item width). For example, touchX 130, plot left 10, padding 20 and width 8
     * give delta 100 and index 12. It returns -1 when not touching or when the width is 0. Touches
     * left of the first item give 0. There is no upper clamp, so callers clamp to their own list
     * size.
     */
    protected int getTouchIndex(int left) {
        if (!callback.isTouching()) {
            return -1;
        }

        final float delta = callback.getTouchX() - plotRect.left - getLeftPadding();
        if (delta < 0) {
            return 0;
        }

        final float width = getItemWidth(left);
        if (width == 0) {
            return -1;
        }

        return (int) Math.floor(delta / width);
    }

    public boolean hasLeftIcon() {
        return false;
    }

    public double getUnitScale(int countY) {
        // Pixels per value unit, for example 200 px over a range of 10..20 gives 20. An empty
        // range returns 0 instead of dividing by zero.
        final double valueSpan = max - min;
        return valueSpan != 0 ? countY / valueSpan : 0;
    }

    public void removeTail(int size) {
        // Only a locked chart drops its tail. The start index is clamped at 0, so a size larger
        // than the list nulls every entry.
        if (isLocked()) {
            for (int i = Math.max(0, items.size() - size); i < items.size(); i++) {
                items.set(i, null);
            }
        }
    }

    public void removeState(int state) {
        this.state &= ~state;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public boolean isLandscape() {
        return (state & 0x800) == 0x800;
    }

    public boolean isAltMode() {
        return (state & 0x400) == 0x400;
    }

    protected boolean isLocked() {
        return (state & 8) == 8;
    }

    public boolean isHidden() {
        return (state & 0x80) == 0x80;
    }

    public boolean isSplit() {
        return false;
    }

    /** Main charts (minute, K-line) have the time strip under them. */
    public boolean isMainChart() {
        return false;
    }

    /**
     * 是否正在右边按钮touch
     */
    public boolean isInRightArea(float x, float y) {
        return x >= rightIconRect.left - 10 && x <= rightIconRect.right + 10 && y >= rightIconRect.top - 15 && y <= rightIconRect.bottom + 15;
    }

    public boolean hasRightIcon() {
        return false;
    }

    public void onReset() {
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setChipData(List<SlotIndex> slots) {
        // Null or empty input is ignored, so the previous chip data stays in place.
        if (slots == null || slots.isEmpty()) {
            return;
        }
        this.chipData = slots;
    }

    public String formatItem(T item) {
        return null;
    }

    public int getDefaultColor() {
        return style.getTrendBaseTextColor(context);
    }

    public abstract String formatValue(float value, int min);

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void onLinesChanged(List<SampleSet> series) {
    }

    public boolean isInLabelArea(int x, int y) {
        return x >= labelRect.left && x <= labelRect.right && y >= labelRect.top && y <= labelRect.bottom;
    }

    public float getTopValueAt(int left) {
        // Returns -1 when there are no values or no touch. An index past the end is clamped to the
        // last entry; for example, index 9 with 5 values reads index 4.
        if (topValues.isEmpty()) {
            return -1;
        }

        int old = getTouchIndex(left);
        if (old < 0) {
            return -1;
        }
        old = old > topValues.size() - 1 ? topValues.size() - 1 : old;
        return topValues.get(old);
    }

    public String getChipDescription() {
        // Builds the chip text only in display mode 1, when there is a data item and there is chip
        // data. The item is fetched with plotRect.width() - 2 as the touch x.
        final int mode = getDisplayMode();
        DataItem item = getDataItem(plotRect.width() - 2);
        if (item == null || chipData == null || chipData.isEmpty() || mode != 1) {
            return "";
        }
        long date = item.date;
        final SparseArray<SlotIndex.Slot> byKey = chipData.get(0).byKey;
        if (byKey == null) {
            return "";
        }
        SlotIndex.Slot slot = null;
        // Searches every key for one equal to the item's date. The loop does not stop early, so if
        // keys repeat the last match wins.
        for (int i = 0; i < byKey.size(); i++) {
            if (byKey.keyAt(i) == date) {
                slot = byKey.valueAt(i);
            }
        }
        if (slot == null) {
            return "";
        }
        // Zero or negative numbers count as absent. The deal phrase needs both close and volume,
        // and the issue phrase needs both amount and ratio.
        final boolean drawOpen = slot.open > 0;
        final boolean drawHigh = slot.high > 0;
        final boolean drawLow = slot.low > 0;
        final boolean drawDealPrice = slot.close > 0 && slot.volume > 0;
        final boolean drawAmount = slot.amount > 0 && slot.ratio > 0;
        StringBuilder stringBuilder = new StringBuilder();
        // The shared heading is added only when one of the first four phrases follows. An issue
        // phrase alone gets no heading.
        if (drawOpen || drawHigh || drawLow || drawDealPrice) {
            stringBuilder.append(context.getResources().getString(R.string.up_marketui_sdk_qx_every_ten_text));
        }

        if (drawOpen) {
            stringBuilder.append(context.getResources().getString(R.string.up_marketui_sdk_qx_text, TextFormatUtils.formatNumber(slot.open, 2)));
            stringBuilder.append(",");
        }
        if (drawHigh) {
            stringBuilder.append(context.getResources().getString(R.string.up_marketui_sdk_qx_give_text, TextFormatUtils.formatNumber(slot.high, 2)));
            stringBuilder.append(",");
        }
        if (drawLow) {
            stringBuilder.append(context.getResources().getString(R.string.up_marketui_sdk_qx_transfer_text, TextFormatUtils.formatNumber(slot.low, 2)));
            stringBuilder.append(",");
        }
        if (drawDealPrice) {
            stringBuilder.append(context.getResources().getString(R.string.up_marketui_sdk_qx_allot_text, TextFormatUtils.formatNumber(slot.close, 2), TextFormatUtils.formatNumber(slot.volume, 2)));
            stringBuilder.append(",");
        }
        if (drawAmount) {
            stringBuilder.append(context.getResources().getString(R.string.up_marketui_sdk_qx_issue_text,
                    TextFormatUtils.formatNumber(slot.ratio, 2), TextFormatUtils.formatNumber(slot.amount, 2)));

        }
        // A date prefix is added only when some phrase was built. If the slot number does not
        // parse as yyyyMMdd, the phrases are returned without a date.
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            try {
                String dateStr = dateFormat.format(compactDateFormat.parse(String.valueOf(slot.slotNo)));
                stringBuilder.insert(0, dateStr + "\b");
            } catch (ParseException e) {
                e.printStackTrace();
                stringBuilder.append("");
            }
        }
        // 最后一个多余字符删除
        if(stringBuilder.length() > 0 && stringBuilder.lastIndexOf(",") == stringBuilder.length()-1){
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    public void onMarkersUpdated(int index, List<Statistics> stats) {
    }

    /**
     * Aligns the list to length top, in place, and keeps a reference to the caller's list. Null or
     * empty input leaves bars unchanged, and top <= 0 clears the list. For example, top 5 with 3
     * entries prepends two placeholders. Top 5 with 8 entries gives size -3, so entries 3..7 are
     * kept and the oldest are dropped from the front.
     */
    public void setBars(List<PriceBands> list, int top) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (top > 0) {
            int size = top - list.size();
            if (size > 0) {
                List<PriceBands> newItems = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    newItems.add(placeholder);
                }
                list.addAll(0, newItems);
            } else if (size < 0) {
                List<PriceBands> newItems = new ArrayList<>(top);
                for (int i = -size; i < list.size(); i++) {
                    newItems.add(list.get(i));
                }
                list.clear();
                list.addAll(newItems);
            }
        } else {
            list.clear();
        }
        bars = list;
    }

    public void onLinesAppended(int index, List<SampleSet> series) {
    }

    public abstract int findItemIndex(List<T> list, int index);

    public boolean matchesCount(int count, List<Snapshot> dataInfos) {
        // A null list always fails, whatever the count.
        return dataInfos != null && getItemCount() == count;
    }

    public abstract int getItemCount();

    public int getDisplayMode() {
        return 0;
    }

    public abstract float getItemWidth(int left);

    public T getItemAt(List<T> list, int touchX) {
        // A negative index from findItemIndex means no item, so null is returned. Any other index
        // is used as given.
        int index = findItemIndex(list, touchX);
        if (index < 0) {
            return null;
        }
        return list.get(index);
    }

    public abstract void drawContent(Canvas g, Paint paint, int mode, int service);

    public void drawMain(Canvas g, Paint paint, int mouseX, int mouseY) {
        drawContent(g, paint, mouseX, mouseY);
    }

    public int getLeftPadding() {
        return 0;
    }

    public void onPointSelected(int index, int seriesIndex, float value) {
    }

    public void drawForeground(Canvas g, Paint paint, int mouseX, int mouseY) {
        // The background is drawn first, so the lock overlay covers the right end of the plot on
        // every locked frame.
        drawBackground(g, paint, mouseX, mouseY);
        if (isLocked()) {
            drawLockIcon(g, paint);
        }
    }

    public abstract void drawBackground(Canvas g, Paint paint, int mouseX, int mouseY);

    public void onCustomEvent(Object e) {
    }

    /**
     * Draws the cross line for selecting points.
     */
    public void drawCrosshair(Canvas g, Paint paint, float mouseX, float mouseY) {
        // Draws in coordinates relative to the plot's top-left, so the canvas is expected to be
        // translated there. The horizontal line is drawn only when mouseY lies within the plot,
        // and it stops short of the lock strip.
        paint.setColor(style.getTrendCrossColor(context));
        paint.setStyle(Paint.Style.STROKE);
        crossPath.reset();
        if (mouseY >= plotRect.top && mouseY <= plotRect.bottom) {
            crossPath.moveTo(getLeftPadding(), mouseY - plotRect.top);
            crossPath.lineTo(plotRect.width() - lockRect.width(), mouseY - plotRect.top);
            g.drawPath(crossPath, paint);

        }
        // 竖线向右偏移1位
        crossPath.reset();
        // Skips the vertical line when x falls strictly inside the lock strip. The line is offset
        // 1 px to the right, matching the comment above.
        if (mouseX <= lockRect.left || mouseX >= lockRect.right) {
            crossPath.moveTo(mouseX - plotRect.left + 1, 0);
            crossPath.lineTo(mouseX - plotRect.left + 1, plotRect.height());
            g.drawPath(crossPath, paint);
        }
        // Restores the fill style and clears any path effect, so later draws with the shared paint
        // are unaffected.
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
    }

    public void drawTopLabel(Canvas g, Paint paint) {
        // Draws nothing when getChipDescription returns empty text, which happens outside display
        // mode 1. Otherwise it draws a filled box 40 px wider than the text, with the text
        // starting at x 20.
        String chipDescription = getChipDescription();
        if (TextUtils.isEmpty(chipDescription)) {
            return;
        }
        int base = contentRect.top + ChartConstants.tempRect.height();
        // 获取位置
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.getTextBounds(chipDescription, 0, chipDescription.length(), ChartConstants.tempRect);
        // 矩形框
        paint.setColor(style.getTrendQxRectColor(context));
        int sz = ChartConstants.tempRect.height() + 6;
        g.drawRect(0, 6 + ChartConstants.tempRect.top / 2f, ChartConstants.tempRect.width() + 40, sz, paint);
        // 字符
        paint.setColor(style.getTrendQxTextColor(context));
        g.drawText(chipDescription, 20, base, paint);
    }

    public float getBottomValueAt(int left) {
        // Same lookup and clamping as getTopValueAt, applied to bottomValues.
        if (bottomValues.isEmpty()) {
            return -1;
        }

        int old = getTouchIndex(left);
        if (old < 0) {
            return -1;
        }
        old = old > bottomValues.size() - 1 ? bottomValues.size() - 1 : old;
        return bottomValues.get(old);
    }

    private void drawLockIcon(Canvas g, Paint paint) {
        Bitmap lockBit = style.getTrendLockIcon(context);
        // The lock strip is the plot's right edge, as wide as the lock view and extending 2 px
        // above and below the plot. It is drawn in plot-relative y by subtracting plotRect.top.
        lockRect.set(plotRect.right - ThemeResources.getTrendLockViewWidth(context), plotRect.top - 2, plotRect.right, plotRect.bottom + 2);
        paint.setColor(style.getTrendLockViewBgColor(context));
        g.drawRect(lockRect.left, lockRect.top - plotRect.top, lockRect.right, lockRect.bottom - plotRect.top, paint);
        g.drawBitmap(lockBit, lockRect.left, lockRect.top - plotRect.top, paint);
        String lockText = context.getResources().getString(R.string.up_marketui_sdk_trend_lock_text);
        paint.setTextSize(ThemeResources.getTrendLockTextSize(context));
        paint.getTextBounds(lockText, 0, lockText.length(), ChartConstants.tempRect);
        // Centres the caption in the strip; for example, a strip width of 60 and a text width of
        // 40 give an offset of 10.
        int x = (lockRect.width() - ChartConstants.tempRect.width()) / 2;
        int y = (lockRect.height() + ChartConstants.tempRect.height()) / 2;
        paint.setColor(style.getTrendLockTextColor(context));
        g.drawText(lockText, lockRect.left + x, y, paint);
    }

    private void drawLeftIcon(Canvas g, Paint paint) {
        if (!hasLeftIcon()) {
            // With no icon, the rect collapses to zero width at rightIconRect.left, so the header
            // label space ends at the chip icon.
            leftIconRect.set(rightIconRect.left, contentRect.top, rightIconRect.left, contentRect.bottom);
            return;
        }
        Bitmap settingIcon = style.getSettingIcon(context);
        int margin = ThemeResources.getTrendBaseTextMargin(context);
        leftIconRect.set(rightIconRect.left - margin - settingIcon.getWidth(), contentRect.top, rightIconRect.left - margin, contentRect.bottom);
        int padding = (contentRect.height() - settingIcon.getHeight()) / 2;
        // A negative y puts the icon in the header strip above the canvas origin, centred
        // vertically. For example, a header of 40 and an icon of 24 give padding 8, so the icon
        // spans y -32 to -8.
        g.drawBitmap(settingIcon, leftIconRect.left, -(padding + settingIcon.getHeight()), paint);
    }

    private void drawRightIcon(Canvas g, Paint paint) {
        if (!hasRightIcon()) {
            rightIconRect.set(contentRect.right, contentRect.top, contentRect.right, contentRect.bottom);
            return;
        }
        // The chip icon's on or off image follows alternateIcon. It is drawn only in display mode
        // 1.
        Bitmap bitmap = alternateIcon ? style.getTrendChipOnIcon(context) : style.getTrendChipOffIcon(context);
        int margin = ThemeResources.getTrendBaseTextMargin(context);
        if (getDisplayMode() == 1) {
            rightIconRect.set(contentRect.right - margin - bitmap.getWidth(), contentRect.top, contentRect.right - margin, contentRect.bottom);
            int padding = (contentRect.height() - bitmap.getHeight()) / 2;
            g.drawBitmap(bitmap, rightIconRect.left, -(padding + bitmap.getHeight()), paint);
        } else {
            // In other modes no bitmap is drawn, but the rect is still set, starting at
            // contentRect.right.
            rightIconRect.set(contentRect.right, contentRect.top, contentRect.right - margin, contentRect.bottom);
        }

    }

    /**
     * 绘制平铺前的touch标注
     */
    public void drawTouchLabel(Canvas g, Paint paint, float mouseX, float mouseY) {
        // Touches outside the plot's vertical range get no value label. After this step mouseY is
        // relative to the plot top.
        if (mouseY < plotRect.top || mouseY > plotRect.bottom) {
            return;
        }
        mouseY -= plotRect.top;
        // 矩形框
        String text = isHighlightEnabled() ? formatTip(getItemAt(items, plotRect.width() - 2)) : formatValue(mouseY, plotRect.height());
        // 绘制文字
        if (text == null) {
            return;
        }

        // 获取位置
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.getTextBounds(text, 0, text.length(), ChartConstants.tempRect);
        // 矩形框
        paint.setColor(style.getTrendCrossRectColor(context));
        float width = ChartConstants.tempRect.width() + 12;
        float left = getLeftPadding();
        // Puts the box at the right edge when the touch is in the left half, and at the left
        // padding otherwise, so the box does not sit under the finger.
        if (mouseX < (plotRect.left + getLeftPadding() + plotRect.right) / 2f) {
            left = plotRect.right - width;
        }
        float top = mouseY - ChartConstants.tempRect.height() / 2f - 6;
        float bottom = mouseY + ChartConstants.tempRect.height() / 2f + 6;
        // Keeps the box, which is text height + 12 tall, inside the plot. For example, text height
        // 20 and mouseY 5 give top -11, which is clamped to top 0 and bottom 32.
        if (top < 0) {
            top = 0;
            bottom = top + ChartConstants.tempRect.height() + 12;
        } else if (bottom > plotRect.height()) {
            bottom = plotRect.height();
            top = bottom - ChartConstants.tempRect.height() - 12;
        }
        g.drawRect(left, top, left + width, bottom, paint);
        // 边框
        paint.setColor(style.getTrendCrossRectColor(context));
        paint.setStyle(Paint.Style.STROKE);
        g.drawRect(left, top, left + width, bottom, paint);
        // 带边框的矩形框
        paint.setStyle(Paint.Style.FILL);
        // 字符
        paint.setColor(style.getTrendCrossTextColor(context));
        g.drawText(text, left + 6, bottom - 6, paint);
    }

    public void drawXAxisLabel(Canvas g, Paint paint, float mouseX) {
        // Touches outside the plot's horizontal range get no axis label. After this step mouseX is
        // relative to the plot left.
        if (mouseX < plotRect.left || mouseX > plotRect.right) {
            return;
        }
        mouseX -= plotRect.left;
        // 矩形框
        String text = formatItem(getItemAt(items, plotRect.width() - 2));
        // 绘制文字
        if (text == null) {
            return;
        }

        // 获取位置
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.getTextBounds(text, 0, text.length(), ChartConstants.tempRect);
        // 矩形框
        paint.setColor(style.getTrendCrossRectColor(context));
        int left = (int) (mouseX - ChartConstants.tempRect.width() / 2f - 6);
        int right = (int) (mouseX + ChartConstants.tempRect.width() / 2f + 6);
        // Centres the box on the touch and then clamps it between the left padding and the plot
        // width. For example, text width 50 and mouseX 10 give left -21, which becomes left 0
        // (with no padding) and right 62.
        if (left < getLeftPadding()) {
            left = getLeftPadding();
            right = left + ChartConstants.tempRect.width() + 12;
        } else if (right > plotRect.width()) {
            right = plotRect.width();
            left = right - ChartConstants.tempRect.width() - 12;
        }
        int bottom = plotRect.height() + ChartConstants.tempRect.height() + 6;
        // Stored in view coordinates, unlike the plot-relative box drawn below, so isInLabelArea
        // can compare raw touches.
        labelRect.set(left + plotRect.left, plotRect.height() + plotRect.top, right + plotRect.left, bottom + plotRect.top);
        g.drawRect(left, plotRect.height(), right, bottom, paint);
        // 边框
        paint.setColor(style.getTrendCrossRectColor(context));
        paint.setStyle(Paint.Style.STROKE);
        g.drawRect(left, plotRect.height(), right, bottom, paint);
        // 带边框的矩形框
        paint.setStyle(Paint.Style.FILL);
        // 字符
        paint.setColor(style.getTrendCrossTextColor(context));
        g.drawText(text, left + 6, plotRect.height() + ChartConstants.tempRect.height(), paint);
    }

    public int drawVolumeTag(Canvas g, Paint paint) {
        // Returns the tag width, which drawTextRow uses as the start x of the header texts. It
        // returns 0 when there are no items or the label is empty.
        final int count = getItemCount();
        if (count <= 0) {
            return 0;
        }
        if (cachedText == null) {
            cachedText = ChartUtils.getIndexLabel(context, count);
        }
        if (TextUtils.isEmpty(cachedText)) {
            return 0;
        }
        // Centres a box of the theme's tag height vertically in the header strip.
        int margin = (contentRect.height() - ThemeResources.getTrendIndexNameRectHeight(context)) / 2;
        tagRect.set(contentRect.left, contentRect.top + margin, contentRect.left + ThemeResources.getTrendIndexNameRectWidth(context), contentRect.bottom - margin);
        // 先填充再描边
        paint.setColor(style.getTrendIndexNameRectColor(context));
        // 绘制方框
        int left = tagRect.left + 2;
        // With more than 100 items, the fill starts 8 px in and border lines are drawn at both
        // plot edges. Otherwise the fill starts 2 px in.
        if (count > 100) {
            left = tagRect.left + 8;
            g.drawRect(left, tagRect.top - plotRect.top + 8, tagRect.right, tagRect.bottom - plotRect.top - 8, paint);
            // 左右两侧竖线
            paint.setColor(style.getTrendBorderColor(context));
            paint.setStrokeWidth(1);
            paint.setStyle(Paint.Style.FILL);
            g.drawLine(tagRect.left, tagRect.top - plotRect.top, plotRect.left, plotRect.bottom, paint);
            g.drawLine(plotRect.right, tagRect.top - plotRect.top, plotRect.right, plotRect.bottom, paint);
        } else {
            g.drawRect(left, tagRect.top - plotRect.top + 8, tagRect.right, tagRect.bottom - plotRect.top - 8, paint);
        }
        // 描边
        paint.setColor(style.getTrendIndexNameBorderColor(context));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        g.drawRect(left, tagRect.top - plotRect.top + 8, tagRect.right, tagRect.bottom - plotRect.top - 8, paint);
        paint.setTextSize(ThemeResources.getTrendIndexNameTextSize(context));

        final Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        paint.getTextBounds(cachedText, 0, cachedText.length(), ChartConstants.tempRect);
        int x = (tagRect.width() - ChartConstants.tempRect.width()) / 2;
        int y = (contentRect.height() - (fontMetrics.bottom - fontMetrics.top)) / 2;
        // 绘制文字
        paint.setColor(style.getTrendIndexNameColor(context));
        paint.setStyle(Paint.Style.FILL);
        g.drawText(cachedText, tagRect.left + x, -y - fontMetrics.bottom, paint);
        return tagRect.width();
    }

    public void drawTexts(Canvas g, Paint paint, String[] texts, int[] colors) {
        // A hidden chart draws no header at all, including its tag and icons.
        if (isHidden()) {
            return;
        }
        drawTextRow(g, paint, texts, colors, null);
    }

    public void drawTextRow(Canvas g, Paint paint, String[] texts, int[] colors, Bitmap[] icons) {
        // Order matters: the tag sets tagRect.right, and the right icon must come before the left
        // because the left rect is placed against it. Both bound the width given to the layout.
        int tagWidth = drawVolumeTag(g, paint); // draw indexName
        drawRightIcon(g, paint); // draw chip
        drawLeftIcon(g, paint); // draw setting
        TextLayout layout;
        // A K-line chart that is not full page and has more than four texts is laid out on its
        // first four only. The rest wrap to a second row below.
        if (callback.isFullPage() || !(this instanceof KLineChart) || texts.length <= 4) {
            layout = ChartUtils.layoutLabels(context, paint, texts, icons, leftIconRect.left - tagRect.right - margin);
        } else {
            String[] newStrings = {texts[0], texts[1], texts[2], texts[3]};
            layout = ChartUtils.layoutLabels(context, paint, newStrings, icons, leftIconRect.left - tagRect.right - margin);
        }
        int x = tagWidth == 0 ? getLeftPadding() : tagWidth + layout.spacing;
        int y = 0;
        paint.setTextSize(layout.textSize);
        final Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] == null) {
                continue;
            }
            paint.getTextBounds(texts[i], 0, texts[i].length(), ChartConstants.tempRect);
            // The vertical offset is computed once, from the first non-null text, and reused for
            // every text in the row.
            if (y == 0) {
                y = (contentRect.height() - (fontMetrics.bottom - fontMetrics.top)) / 2;
            }
            // At the fifth text, x returns to the row start and y shrinks by text height plus
            // spacing. This moves the second row's baseline toward the origin, below the first
            // row.
            if (!callback.isFullPage() && this instanceof KLineChart && i == 4) {
                x = tagWidth == 0 ? getLeftPadding() : tagWidth + layout.spacing;
                y = y - ChartConstants.tempRect.height() - layout.spacing;
            }


            // A color of 0 means "use the default", so fully transparent black cannot be chosen
            // per text.
            if (colors != null && colors[i] != 0) {
                paint.setColor(colors[i]);
            } else {
                paint.setColor(getDefaultColor());
            }
            g.drawText(texts[i], x, -y - fontMetrics.bottom, paint);
            if (icons != null && i < icons.length && icons[i] != null) {
                // An icon sits half a margin after its text and is centred in the header. x then
                // advances past the icon as well as the text.
                int iconX = ThemeResources.getTrendBaseTextMargin(context) / 2 + x + ChartConstants.tempRect.width();
                int iconY = -(contentRect.height() + icons[i].getHeight()) / 2;
                paint.setAlpha(255);
                g.drawBitmap(icons[i], iconX, iconY, paint);
                x += (ChartConstants.tempRect.width() + layout.spacing + icons[i].getWidth());
            } else {
                x += (ChartConstants.tempRect.width() + layout.spacing);
            }
        }

    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setLabelMap(SparseArray<Region> labelMap) {
        this.labelMap = labelMap;
    }

    public void drawValueLine(Canvas g, Paint paint, double yUnit, int width, int minY) {
        // Draws only when value is strictly between 0 and max. A value of 0 or less, or one at or
        // above the top of the axis, is skipped.
        if (!(value > 0 && value < max)) {
            return;
        }
        // Pixels down from the axis top; for example, max 20, value 15 and yUnit 10 give level 50.
        float level = (float) ((max - value) * yUnit);
        String text = TextFormatUtils.formatNumber(value, callback.getPrecise());

        paint.getTextBounds(text, 0, text.length(), ChartConstants.tempRect);
        int pad = ThemeResources.getStockHoldCostTagMargin(context);
        float tagHeight = ThemeResources.getStockHoldCostTagHeight(context);
        int square = pad * 2 + ChartConstants.tempRect.width();
        // 画实心框
        paint.setColor(style.getHoldCostRowColor(context));
        // The tag, arrow and dashed line are drawn only when the level is not below minY.
        if (level <= minY) {
            // 箭头位置进行调整
            final float halfTagHeight = tagHeight / 2f;
            g.drawRect(getLeftPadding(), level - halfTagHeight, getLeftPadding() + square, level + halfTagHeight, paint);
            // 画箭头
            crossPath.reset();
            crossPath.moveTo(getLeftPadding() + square, level - halfTagHeight);
            // A 15 px arrow points right from the tag, and the dashed line starts at its tip and
            // runs to width.
            crossPath.lineTo(getLeftPadding() + square + 15, level);
            crossPath.lineTo(getLeftPadding() + square, level + halfTagHeight);
            crossPath.close();
            g.drawPath(crossPath, paint);
            paint.setColor(Color.WHITE);
            g.drawText(text, getLeftPadding() + pad, ChartConstants.tempRect.height()/2 + level, paint);
            // 用于值线的paint
            paint.setColor(style.getHoldCostLineColor(context));
            paint.setStrokeWidth(1);
            paint.setPathEffect(dashEffect);
            g.drawLine(getLeftPadding() + square + 15, level, width, level, paint);
        }
        // Resets the path effect and style even when nothing was drawn, leaving the shared paint
        // clean for later draws.
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setAlternateIcon(boolean alternate) {
        this.alternateIcon = alternate;
    }

    /**
     * Supplies touch state and x for getTouchIndex, the precision for drawValueLine, and the
     * full-page flag that controls the two-row header.
     */
    public interface ChartCallback {

        boolean isFullPage();

        boolean isTouching();

        int getPrecise();

        float getTouchX();

        void onMaxMinChanged(double max, double min, int precise);

        boolean supportChip();
    }

    /**
     * The bar or minute under the cross line. The charts fill the short names; syncNames copies
     * them to the names the quote panels read.
     */
    public static class DataItem {
        public final boolean hasData;
        public int index;
        public int open;
        public int date;
        public short volume;
        public double close;
        public double low;
        public long time;
        public double turnover;
        public long timestamp;
        public double range;
        public double amount;
        public double ratio;
        public boolean flagged;
        public double averagePrice;
        public double change;
        public int high;
        public double preClose;
        public double changeRate;
        public double bidPrice;
        public double askPrice;
        public double askVolume;
        public boolean valid;
        public boolean closed;
        public int kLineType;
        public int subCategory;
        public int precision;
        public double nowPrice;
        public double changeValue;
        public double changeRatio;
        public double openPrice;
        public double closePrice;
        public double highPrice;
        public double lowPrice;
        public double yClosePrice;
        public double ySettlementPrice;
        public double avgPrice;
        public long dealVolume;
        public double dealAmount;
        public long afterVolume;
        public double afterAmount;

        public DataItem(boolean hasData) {
            this.hasData = hasData;
        }

        /**
         * A one-way copy that must be called again after the short fields change. The pairing does
         * not follow the names; for example, nowPrice takes ratio, yClosePrice takes close and
         * dealVolume takes timestamp.
         */
        public void syncNames() {
            kLineType = index;
            subCategory = open;
            precision = high;
            nowPrice = ratio;
            changeValue = averagePrice;
            changeRatio = change;
            openPrice = range;
            closePrice = bidPrice;
            highPrice = askPrice;
            lowPrice = askVolume;
            yClosePrice = close;
            ySettlementPrice = preClose;
            avgPrice = changeRate;
            dealVolume = timestamp;
            dealAmount = amount;
            afterVolume = time;
            afterAmount = turnover;
        }
    }

    /**
     * Result of ChartUtils.layoutLabels: the text size and the gap that drawTextRow uses between
     * texts and after the tag.
     */
    public static class TextLayout {
        public int textSize;
        public int spacing;

        public TextLayout(int textSize, int spacing) {
            super();
            this.textSize = textSize;
            this.spacing = spacing;
        }

    }

}
