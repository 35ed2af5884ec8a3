/*
 * Keeps a window from startIndex to endIndex over totalCount data items, plus a scale. At scale 1
 * the window shows the default count, 120 items in landscape or 60 in portrait, and larger scales
 * show fewer. setTotalCount must run first to size the window; scrollBy and scrollByPixels shift
 * it. Zooming works from a snapshot taken by saveAnchor, which setItemCount takes itself before
 * zooming. Every change is reported through ViewportListener, and reaching either end is reported
 * through ScrollListener.
 */
package com.velrodor.sdk.marketui.util;

import com.velrodor.sdk.marketui.chart.BaseChart;

/**
 * 显示窗口的大小和显示到第几个。
 */
public final class Viewport {
    /**
     * 移动到尽头监听。
     */
    public interface ScrollListener {
        /**
         * 已经到了右边。
         */
        void onRightEnd();

        /**
         * 已经到了左边。
         */
        void onLeftEnd();

        /**
         * 移动了。
         * @param pos 移动到第几个。
         */
        void onMove(int pos);
    }

    /**
     * 显示窗口监听。
     */
    public interface ViewportListener {
        /**
         * @param startIndex 起始索引。
         * @param stopIndex  停止索引。
         * @param scale      显示缩放。
         */
        void onRangeChanged(int startIndex, int stopIndex, float scale);
    }

    /**
     * Upper bound on the number of items shown at once; it limits zooming out and sets the minimum
     * scale.
     */
    private static final int MAX_COUNT = 500;

    private final boolean landscape;

    private int visibleCount;
    private int startIndex;
    private int endIndex;

    private float scale = 1;
    private float savedScale = 1;
    private float minScale = 1;
    private float pendingPixels;

    private int savedStart;
    private int savedEnd;
    private int anchorIndex;

    private int totalCount;

    private ViewportListener viewportListener;

    private ScrollListener scrollListener;

    public Viewport(boolean isLandscape) {
        landscape = isLandscape;
        this.visibleCount = defaultVisibleCount();
    }

    private int defaultVisibleCount() {
        return landscape ? 120 : 60;
    }

    /**
     * Static, so the two-second window is shared by every Viewport instance, and each call that
     * returns false starts a new window.
     */
    private static long lastCallTime;

    private boolean isThrottled() {
        final long now = System.currentTimeMillis();
        if (now - lastCallTime < 2000) {
            return true;
        }
        lastCallTime = now;
        return false;
    }

    /**
     * 设置显示的范围。
     * @param startIndex 开始。
     * @param endIndex 结束。
     * @param scale 显示的缩放。
     */
    public void setRange(int startIndex, int endIndex, float scale) {
        // An empty range is ignored, and listeners hear only of actual changes.
        if (startIndex == endIndex) {
            return;
        }
        if (this.startIndex != startIndex
                || this.endIndex != endIndex
                || this.scale != scale) {
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.scale = scale;
            if (viewportListener != null) {
                viewportListener.onRangeChanged(this.startIndex, this.endIndex, this.scale);
            }
        }
    }

    /**
     * 获取最多显示的数目。
     * @return 最多显示的数目。
     */
    public int getVisibleCount() {
        return visibleCount;
    }

    /**
     * 获取显示的开始。
     * @return 显示的开始。
     */
    public int getStartIndex() {
        return startIndex;
    }

    /**
     * 获取显示的缩放。
     * @return 显示的缩放。
     */
    public float getScale() {
        return scale;
    }

    /**
     * 是否在最后。
     * @return 在最后。
     */
    public boolean isAtEnd() {
        // Also requires at least a full window, so a short data set ending at its last item is not
        // reported as at the end.
        return endIndex == totalCount && endIndex >= visibleCountForScale(scale);
    }

    /**
     * 是否在最前面。
     * @return 在最前面。
     */
    public boolean isAtStart() {
        return startIndex == 0;
    }

    /**
     * 重置积累的像素。
     */
    public void resetPendingPixels() {
        pendingPixels = 0;
    }

    /**
     * 每个数据占的像素。
     * @param pixels 总像素。
     * @return 每个数据的像素宽度。
     */
    private float pixelsToItems(int pixels) {
        // Returns pixels per item rather than items: a 600-pixel chart at scale 1 in portrait
        // gives 600 / 60 = 10.
        return pixels / (float) visibleCountForScale(scale);
    }

    /**
     * 按显示个数缩放，以结束位置为锚点。
     */
    public void setItemCount(int count) {
        // The factor is relative to the current window: showing 60 items and asking for 30 gives
        // 2, which zoom multiplies onto the saved scale, using the end index as the anchor.
        float scale = visibleCountForScale(this.scale) / (float) count;

        saveAnchor(endIndex);
        zoom(scale);
    }

    /**
     * 设置数据总数。
     */
    public void setTotalCount(int count) {
        if (count == 0) {
            return;
        }
        if (totalCount != count) {
            // The lowest scale lets up to MAX_COUNT items show: in portrait, 1000 items give 60 /
            // 500 = 0.12, while 30 items give 2, which is capped to 1.
            minScale = Math.min(defaultVisibleCount() / (float) Math.min(count, MAX_COUNT), 1);

            // 已经初始化，并且当前显示的不越界。
            if (endIndex != 0 && endIndex <= count) {
                // When data grows, the window keeps its distance from the end: total 100, end 100
                // and new count 150 move the end to 150 and the start one visible width before it.
                // A shrinking count that still covers endIndex leaves the window as it is.
                if (totalCount > 0 && totalCount < count) {
                    int visibleCount = visibleCountForScale(scale);

                    int end = endIndex; // 记录移动到结束前显示的尾
                    endIndex = (count - (totalCount - end));
                    startIndex = Math.max(0, endIndex - visibleCount);
                }
            } else {
                // When the window is uninitialized or out of range, the last default count of
                // items is shown at scale 1.
                endIndex = Math.max(0, count);
                startIndex = Math.max(0, endIndex - defaultVisibleCount());

                scale = 1;
            }
            totalCount = count;
            visibleCount = Math.min(endIndex - startIndex, count);

            if (viewportListener != null) {
                viewportListener.onRangeChanged(startIndex, endIndex, scale);
            }
        }
    }

    private int visibleCountForScale(float scale) {
        // Scale is capped at 2, so the fewest items this reports is 30 in portrait and 60 in
        // landscape; scales below 1 give more, for example 0.5 gives 120 in portrait.
        if (scale > 2) {
            scale = 2;
        }
        return (int) Math.floor(defaultVisibleCount() / scale);
    }

    /**
     * 将显示范围写入到一个图表。
     * @param chart 图表。
     */
    public void applyRangeTo(BaseChart chart) {
        chart.onPointSelected(startIndex, endIndex, scale);
    }

    public void setViewportListener(ViewportListener listener) {
        this.viewportListener = listener;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public int getEndIndex() {
        return endIndex;
    }

    /**
     * 按数据个数移动显示范围。
     * @return 实际移动的个数。
     */
    public int scrollBy(int delta, boolean check) {
        if (delta >= 0) {
            // Positive moves are clipped to the items left on the right. When the window is
            // already at the end, onRightEnd fires only if check is set and the throttle allows
            // it; when the move is merely clipped, it fires every time.
            int n = totalCount - endIndex; // 右边还能移动的个数。
            if (n <= 0) {
                delta = 0;
                if (!isThrottled() && check && scrollListener != null) {
                    scrollListener.onRightEnd();
                }
            } else if (n < delta) {
                if (scrollListener != null) {
                    scrollListener.onRightEnd();
                }
                delta = n;
            }
        } else if (startIndex + delta < 0) {
            // Negative moves stop at index 0 and report the left end, subject to the same
            // throttle.
            delta = -startIndex;
            if (!isThrottled() && scrollListener != null) {
                scrollListener.onLeftEnd();
            }
        }
        if (delta != 0) {
            startIndex += delta;
            endIndex += delta;

            if (viewportListener != null) {
                viewportListener.onRangeChanged(startIndex, endIndex, scale);
            }
        }
        // onMove is sent even when nothing moved, with the current end index.
        if (scrollListener != null) {
            scrollListener.onMove(endIndex);
        }

        return delta;
    }

    /**
     * 通过像素移动。
     * @param pixels 像素。
     * @param chartWidth 图表的宽度。
     */
    public void scrollByPixels(float pixels, int chartWidth) {
        // Pixels left over after whole items are kept for the next call: with 10 pixels per item,
        // 25 pixels move 2 items and leave 5, and the cast truncates toward zero, so -25 moves -2.
        // Only what scrollBy actually applied is subtracted, so pixels pushed past an end keep
        // accumulating until resetPendingPixels is called.
        pendingPixels += pixels;

        float itemWidth = pixelsToItems(chartWidth);
        int items = (int) (pendingPixels / itemWidth);

        int consumed = scrollBy(items, false);

        pendingPixels -= consumed * itemWidth;
    }

    /**
     * 求某个像素在哪个位置。
     * @param chartWidth 图表宽度。
     * @param x 像素。
     * @return 位置。
     */
    public int indexAtPixel(int chartWidth, float x) {
        // For example, x 35 at 10 pixels per item lands 3 items after startIndex.
        return (int) (x / pixelsToItems(chartWidth)) + startIndex;
    }

    public void saveAnchor(int anchorIndex) {
        this.savedStart = startIndex;
        this.savedEnd = endIndex;
        this.savedScale = scale;
        this.anchorIndex = anchorIndex;
    }

    public void zoom(float scale) {
        // The factor applies to the scale saved by saveAnchor, not to the current one, so a
        // gesture can pass its total factor on each call; the result stays between minScale and 2.
        float newScale = savedScale * scale;
        if (newScale > 2) {
            newScale = 2;
        }
        if (newScale < minScale) {
            newScale = minScale;
        }
        int newMinCount = visibleCountForScale(newScale);
        // This local is the saved window width, not the data count held in this.totalCount.
        int totalCount = savedEnd - savedStart;
        int newCount = (int) (totalCount / scale);
        // The new width is at least 30 items in portrait or 60 in landscape, at least what the new
        // scale shows, and at most the data count or MAX_COUNT.
        int minCount = landscape ? 60 : 30;
        if (newCount < minCount) {
            newCount = minCount;
        }
        if (newMinCount > newCount){
            newCount = newMinCount;
        }
        final int maxCount = Math.min(this.totalCount, MAX_COUNT);
        if (newCount > maxCount) {
            newCount = maxCount;
        }

        boolean dirty = this.scale != newScale;
        this.scale = newScale;

        if (newCount != this.visibleCount) {
            this.visibleCount = newCount;

            // Keeps the anchor at the same relative place: saved start 40, saved end 100, anchor
            // 100 and factor 2 give 30 items, a start of 100 - 60 * 30 / 60 = 70 and an end of
            // 100.
            int ratio = anchorIndex - savedStart;
            startIndex = anchorIndex - (int) (ratio * (newCount / (float) totalCount));

            if (startIndex <= 0) {
                startIndex = 0;
            }

            endIndex = startIndex + newCount;
            // A window that runs past the data is pulled back so it ends at the last item.
            if (endIndex > this.totalCount) {
                endIndex = this.totalCount;
                startIndex = this.totalCount - newCount;
            }
            dirty = true;
        }

        if (dirty && viewportListener != null) {
            viewportListener.onRangeChanged(startIndex, endIndex, this.scale);
        }
    }
}
