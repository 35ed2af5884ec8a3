/*
 * Draws a stacked market chart with one main render on top and any number of secondary renders
 * below it. Each render is a BaseChart that this view sizes and places, and the public set and
 * update methods pass data to every render. Chart content is painted into an off-screen bitmap,
 * and static text plus, while the cross is shown, crosshair overlays are drawn over it. Long
 * presses show a cross cursor, one-finger drags scroll a Viewport with damped overscroll at its
 * ends, two fingers zoom around an anchor, and taps go to callbacks picked by hit tests. The
 * Viewport reports range changes and edge events back, and these are relayed to the renders and
 * listeners.
 */
package com.velrodor.sdk.marketui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.Xfermode;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.widget.Scroller;

import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.Kline;
import com.velrodor.market.model.PriceBands;
import com.velrodor.market.model.SampleSet;
import com.velrodor.market.model.SlotIndex;
import com.velrodor.market.model.Snapshot;
import com.velrodor.market.model.Statistics;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.chart.BaseChart.DataItem;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;
import com.velrodor.sdk.marketui.indicator.KLineChart;
import com.velrodor.sdk.marketui.model.Region;
import com.velrodor.sdk.marketui.util.Viewport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UPMarketUIStockTrendView extends View implements View.OnClickListener, View.OnLongClickListener, BaseChart.ChartCallback, Viewport.ViewportListener, Viewport.ScrollListener {

    /**
     * Index 0 is always the main render and later entries are the secondary renders, in display
     * order; many methods rely on this ordering.
     */
    private final List<BaseChart> renders = new ArrayList<>();

    /**
     * Holds the visible data range; it calls back into onRangeChanged, onLeftEnd, onRightEnd and
     * onMove.
     */
    private Viewport displayController;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private boolean crossLineTraceMainRender;
    private Scroller scroller;
    private Animator scrollAnimator;
    private boolean supportDragAndScale;
    private TrendViewCallback callback;
    private SizeChangeListener sizeChangeListener;
    private DisplayChangeListener displayChangeListener;
    private MoveEndCallback moveEndCallback;
    private VelocityTracker velocityTracker;
    private boolean dragging;
    /**
     * Set by setRenderRect; once true, onMeasure stops laying out renders, borders are not drawn,
     * and static content is not shifted horizontally.
     */
    private boolean rectsFixed;

    private int mainTitleHeight;
    private final int viceTitleHeight = getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_vice_title_height);
    private final int timeRectHeight = getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_time_rect_height);
    private int mainGraphHeight = 0;
    private int viceGraphHeight = 0;
    /**
     * Last height passed to setMeasuredDimension, so onGraphHeightChanged fires only when the
     * height really changes.
     */
    private int lastMeasuredHeight;
    /**
     * Latest finger position in view coordinates, clamped into the target plot rect while the
     * cross is drawn.
     */
    private final PointF touchPoint = new PointF();
    /**
     * Where the cross was last drawn; a tap can copy it back into touchPoint, and
     * scrollToCrossIndex moves relative to it.
     */
    private final PointF crossPoint = new PointF();

    private Bitmap cacheBitmap;
    private final Xfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private final Canvas cacheCanvas = new Canvas();
    private final Paint paint = new Paint();
    private final ThemeResources colorTheme = new ThemeResources();

    private int lastScrollX;
    /**
     * Horizontal overscroll in pixels, applied as a translation of the cached bitmap; zero means
     * no overscroll, negative past the end, positive past the start.
     */
    private float scrollOffsetX;
    /**
     * Starts at 1, the state in which isTouching() is false; 2 is entered by a long press and 4 by
     * a tap on the main render's label area.
     */
    private int crossState = 1;

    /**
     * Last MarketData.type seen by setData; getPrecise turns 0 into 2.
     */
    private int precise;

    private boolean syncKLineView = false;
    private boolean customSizeSet = false;
    //十字是否已经异步点亮
    private boolean longPressing;

    /**
     * Remembers the last edge callback sent (2 left, 1 right) so each edge fires only once until
     * onMove or a finger lift resets it to -1.
     */
    private int moveEndState = -1;
    /**
     * Static, so the one-second throttle in isFastClick is shared by every instance of this view.
     */
    private static long lastFastClickTime;

    /**
     * Posted 10 seconds after the finger lifts while crossState is 2, so the cross hides on its
     * own unless a click or long press removes it first.
     */
    private final Runnable crossTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            setCrossState(1);
        }
    };

    public UPMarketUIStockTrendView(Context context) {
        this(context, null);
    }

    public UPMarketUIStockTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only a starting value: layoutRenders swaps it between the normal and the larger title
        // dimension.
        mainTitleHeight = getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_main_title_height);

        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        paint.setAntiAlias(true);
        // The orientation at construction decides which mode the Viewport gets; later rotations do
        // not rebuild it here.
        displayController = new Viewport(isFullPage());
        displayController.setViewportListener(this);
        displayController.setScrollListener(this);

        scroller = new Scroller(getContext());

        // The view is its own click and long-click listener, so super.onTouchEvent turns taps into
        // onClick and holds into onLongClick.
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    /**
     * The first argument becomes the main render and the varargs follow in order; a null array
     * adds nothing. The renders are laid out right away and given the Viewport's current range so
     * they draw the same window.
     */
    public void setRenders(BaseChart main, BaseChart... vices) {
        renders.clear();
        renders.add(main);
        if (null != vices) {
            renders.addAll(Arrays.asList(vices));
        }
        layoutRenders();
        for (BaseChart render : renders) {
            displayController.applyRangeTo(render);
        }
    }

    /**
     * Sets rectsFixed even when index is out of range, so from then on onMeasure keeps whatever
     * rects have been set.
     */
    public void setRenderRect(int index, Rect rect) {
        rectsFixed = true;
        if (index < renders.size()) {
            BaseChart render = renders.get(index);
            render.plotRect.set(rect);
        }
    }

    /**
     * Both heights must be positive, otherwise the call is ignored and layoutRenders keeps sharing
     * the height by its built-in ratios.
     */
    public void setGraphHeights(int mainGraphHeight, int viceGraphHeight) {
        if (mainGraphHeight > 0 && viceGraphHeight > 0) {
            this.mainGraphHeight = mainGraphHeight;
            this.viceGraphHeight = viceGraphHeight;
            customSizeSet = true;
        }
    }

    /**
     * The Viewport's total count comes from the list size, and a null list gives 0, while each
     * render still gets the separate size argument.
     */
    public void updateMaskData(MarketData info, int size, List<Statistics> list) {
        if (info == null) {
            return;
        }

        int itemCount = 0;
        if (list != null) {
            itemCount = list.size();
        }

        displayController.setTotalCount(itemCount);

        for (BaseChart render : renders) {
            render.onMarkersUpdated(size, list);
        }
        // Redraw is skipped while isTouching() is true; the renders already hold the new data,
        // which shows on the next redraw.
        if (!isTouching()) {
            invalidate();
        }
    }

    /**
     * Must be paired with setBitmap(null) so cacheCanvas no longer points at the recycled bitmap;
     * updateCacheBitmap builds a new one on the next draw.
     */
    public void releaseCacheBitmap() {
        if (null != cacheBitmap) {
            cacheBitmap.recycle();
            cacheBitmap = null;
        }
        cacheCanvas.setBitmap(null);
    }

    /**
     * Drives flings: each frame passes the scroller's x change since the last frame into
     * scrollByOffset, so the Viewport and the overscroll treat fling and drag the same way.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            scrollByOffset(currX - lastScrollX);
            lastScrollX = currX;

            // Stops the fling early once it slows below the system minimum fling speed, which
            // keeps the slow tail from scrolling.
            if (scroller.getCurrVelocity() < minFlingVelocity) {
                scroller.abortAnimation();
            }
        } else {
            // Resets the baseline so the next fling, which starts at x 0, gives correct deltas.
            lastScrollX = 0;
        }
    }

    /**
     * Steps the visible item count down one level through 500, 360, 240, 120, 60 and 30; for
     * example 200 becomes 120. In full-page mode the 30 step is skipped, so any count of 60 or
     * less maps to 60, and counts above 500 stay unchanged. Any cross is hidden first.
     */
    public void zoomIn() {
        if (isTouching()) {
            setCrossState(1);
        }
        int oldDisplayCount = displayController.getVisibleCount();
        final int displayCount;
        if (oldDisplayCount <= 60 && !isFullPage()) {
            displayCount = 30;
        } else if (oldDisplayCount <= 120) {
            displayCount = 60;
        } else if (oldDisplayCount <= 240) {
            displayCount = 120;
        } else if (oldDisplayCount <= 360) {
            displayCount = 240;
        } else if (oldDisplayCount <= 500) {
            displayCount = 360;
        } else {
            displayCount = oldDisplayCount;
        }
        displayController.setItemCount(displayCount);
    }

    /**
     * Steps the count up one level: under 60 to 60 (portrait only), under 120 to 120, and so on up
     * to 500; for example 200 becomes 240. Counts of 500 or more stay unchanged.
     */
    public void zoomOut() {
        if (isTouching()) {
            setCrossState(1);
        }
        int oldDisplayCount = displayController.getVisibleCount();
        final int displayCount;
        if (oldDisplayCount < 60 && !isFullPage()) {
            displayCount = 60;
        } else if (oldDisplayCount < 120) {
            displayCount = 120;
        } else if (oldDisplayCount < 240) {
            displayCount = 240;
        } else if (oldDisplayCount < 360) {
            displayCount = 360;
        } else if (oldDisplayCount < 500) {
            displayCount = 500;
        } else {
            displayCount = oldDisplayCount;
        }
        displayController.setItemCount(displayCount);
    }

    public void setMoveEndCallBackListener(MoveEndCallback moveEndCallback) {
        this.moveEndCallback = moveEndCallback;
    }

    public void setPaddingRight(int paddingRight) {
        setPadding(getPaddingLeft(), getPaddingTop(), paddingRight, getPaddingBottom());
    }

    public void setCrossLineTraceMainRender(boolean crossLineTraceMainRender) {
        this.crossLineTraceMainRender = crossLineTraceMainRender;
    }

    public void setSyncKLineView(boolean syncKLineView) {
        this.syncKLineView = syncKLineView;
    }

    public void setSupportDragAndScale(boolean supportDragAndScale) {
        this.supportDragAndScale = supportDragAndScale;
    }

    /**
     * Passing false removes the listener, so holding a finger no longer calls onLongClick and the
     * cross cannot be started by a long press.
     */
    public void setLongClickEnabled(boolean enabled) {
        setOnLongClickListener(enabled ? this : null);
    }

    public BaseChart getMainRender() {
        return renders.isEmpty() ? null : renders.get(0);
    }

    public void setCustomData(Object customData) {
        for (BaseChart render : renders) {
            render.onCustomEvent(customData);
        }
        if (!isTouching()) {
            invalidate();
        }
    }

    /**
     * A redraw is requested only when some render reports a change or the type changed, and never
     * while the cross is showing.
     */
    public void setData(MarketData info) {
        if (info == null) {
            return;
        }

        boolean changed = false;

        for (BaseChart render : renders) {
            changed |= render.onDataInfoChanged(info);
        }
        if (info.type != precise) {
            precise = info.type;
            changed = true;
        }

        if (changed && !isTouching()) {
            invalidate();
        }
    }

    public void setAuctionData(Kline data) {
        for (BaseChart render : renders) {
            render.setData(data);
        }
        if (!isTouching()) {
            invalidate();
        }
    }

    public void setBSData(SparseArray<Region> bsData) {
        for (BaseChart render : renders) {
            render.setLabelMap(bsData);
        }
        if (!isTouching()) {
            invalidate();
        }
    }

    /**
     * Unlike the other setters this one requests no redraw.
     */
    public void setQXData(List<SlotIndex> qxList) {
        for (BaseChart render : renders) {
            render.setChipData(qxList);
        }
    }

    public void setHoldCostData(double cost) {
        for (BaseChart render : renders) {
            render.setValue(cost);
        }
        if (!isTouching()) {
            invalidate();
        }
    }

    public void setMinuteMaskData(MarketData info, int size, List<Snapshot> list) {
        if (info == null) {
            return;
        }

        for (BaseChart render : renders) {
            render.matchesCount(size, list);
        }
        if (!isTouching()) {
            invalidate();
        }
    }

    public void setMinuteDataAt(int size, List<SampleSet> data) {
        for (BaseChart render : renders) {
            render.onLinesAppended(size, data);
        }
        if (!isTouching()) {
            invalidate();
        }
    }

    public void setMaskMinuteData(List<SampleSet> data) {
        for (BaseChart render : renders) {
            render.onLinesChanged(data);
        }
        if (!isTouching()) {
            invalidate();
        }
    }

    public void setMaskKLineData(List<Statistics> data) {
        for (BaseChart render : renders) {
            render.onMarkersChanged(data);
        }
        if (!isTouching()) {
            invalidate();
        }
    }

    public void setDynamicData(List<PriceBands> movedBars, int size) {
        for (BaseChart render : renders) {
            render.setBars(movedBars, size);
        }
        if (!isTouching()) {
            invalidate();
        }
    }

    /**
     * Repeating the same state does nothing. The callback hears about the change only when the
     * main render returns an item at its right edge (plot width minus 2). Display listeners get
     * true for any state other than 1. No redraw is requested for state 4, and every caller must
     * have a main render in place.
     */
    public void setCrossState(int crossState) {
        if (this.crossState == crossState) {
            return;
        }
        this.crossState = crossState;
        DataItem item = getMainRender().getDataItem(getMainGraphRect().width() - 2);
        if (null != callback && null != item) {
            callback.onCrossStateChanged(crossState);
        }
        if (displayChangeListener != null) {
            displayChangeListener.onCrossStateChanged(this.crossState != 1);
        }

        if (this.crossState != 4) {
            invalidate();
        }
    }

    /**
     * Assumes a main render is set.
     */
    public void setChipShow(boolean isChipShow) {
        getMainRender().setAlternateIcon(isChipShow);
    }

    /**
     * 获取位于renderRect中的坐标
     */
    @Override
    public float getTouchX() {
        return touchPoint.x;
    }

    @Override
    public boolean supportChip() {
        // Assumes a callback has been set.
        return callback.supportChip();
    }

    /**
     * A tap that ends a horizontal drag is ignored. While the cross is shown, a tap either moves
     * to state 4 or ends the cross; otherwise the tap goes through hit tests in a fixed order:
     * index name, index setting, lock icon, main graph, secondary graph, chip icon.
     */
    @Override
    public void onClick(View v) {
        if (horizontalDragging) {
            return;
        }

        if (isTouching()) {
            removeCallbacks(crossTimeoutRunnable);
            // Enters state 4 only in portrait, when the tap is inside the main render's label area
            // and the right-edge item has index 1; the touch point then jumps back to the drawn
            // cross so it does not move to the tap.
            if (crossState == 2) {
                DataItem item = getMainRender().getDataItem(getMainGraphRect().width() - 2);
                boolean isTenKlineTouch = isOnChipIntHit();
                if (item != null && !isFullPage() && isTenKlineTouch && item.index == 1) {
                    setCrossState(4);
                    touchPoint.set(crossPoint.x, crossPoint.y);
                    updateLongClickView(false);
                } else {
                    setCrossState(1);
                }
            } else if (!isOnChipIntHit()) {
                updateLongClickView(false);
                invalidate();
            }
        } else if (null != callback) {
            int nameIndex = findIndexNameAt();
            if (nameIndex >= 0) {
                boolean isMainRender = nameIndex == 0;
                // Index 0 is reported as the main graph with index 0; secondary renders are
                // renumbered from 0, so render 2 is reported as 1.
                callback.onClickIndexName(isMainRender, isMainRender ? nameIndex : nameIndex - 1);
            } else if (findIndexSettingAt() >= 0) {
                callback.onClickIndexSetting();
            } else {
                // findLockViewAt returns 0 for no hit, so a render whose item count is 0 cannot be
                // told apart from a miss.
                int lockId = findLockViewAt();
                if (lockId != 0) {
                    callback.onClickLockView(lockId);
                } else if (isOnMainGraph()) {
                    callback.onClickMainGraph();
                } else {
                    int viceIndex = findViceGraphAt();
                    if (viceIndex >= 0) {
                        // findViceGraphAt counts from 1 for the first secondary render, so the
                        // callback gets a 0-based secondary index.
                        callback.onClickViceGraph(viceIndex - 1);
                    } else if (isOnChipHit()) {
                        // displayChangeListener is null-checked here, as in other places.
                        if (displayChangeListener != null) {
                            displayChangeListener.onChipIconClicked();
                        }
                    }
                }
            }
        }
    }

    private boolean isOnChipIntHit() {
        if (getMainRender() != null) {
            return getMainRender().isInLabelArea((int) touchPoint.x, (int) touchPoint.y);
        }
        return false;
    }

    private boolean isOnChipHit() {
        if (getMainRender() != null) {
            return getMainRender().isInRightArea((float) (int) touchPoint.x, (float) (int) touchPoint.y);
        }
        return false;
    }

    /**
     * Returns the list index of the first render whose tag area holds the touch point, or -1; the
     * main render is checked first.
     */
    private int findIndexNameAt() {
        for (int i = 0; i < renders.size(); ++i) {
            BaseChart render = renders.get(i);
            if (render.isInTagArea(touchPoint.x, touchPoint.y)) {
                return i;
            }
        }
        return -1;
    }

    private int findIndexSettingAt() {
        for (int i = 0; i < renders.size(); ++i) {
            BaseChart render = renders.get(i);
            if (render.isInLeftArea(touchPoint.x, touchPoint.y)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the item count of the first render whose lockRect holds the touch point, not its
     * index, and 0 for no hit.
     */
    private int findLockViewAt() {
        for (int i = 0; i < renders.size(); ++i) {
            BaseChart render = renders.get(i);
            if (render.lockRect.contains((int) touchPoint.x, (int) touchPoint.y)) {
                return render.getItemCount();
            }
        }
        return 0;
    }

    private boolean isOnMainGraph() {
        return getMainGraphRect().contains((int) touchPoint.x, (int) touchPoint.y);
    }

    /**
     * Starts at 1 so only secondary plot rects are tested; a result of -1 means no hit.
     */
    private int findViceGraphAt() {
        for (int i = 1; i < renders.size(); ++i) {
            BaseChart render = renders.get(i);
            if (render.plotRect.contains((int) touchPoint.x, (int) touchPoint.y)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Borders first, then chart content, then static text, and the cross last, so each layer draws
     * over the one before.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorders(canvas, paint);

        // 绘制cache bitmap
        if (crossState != 2 && scrollOffsetX == 0) {
            updateCacheBitmap();
            drawCacheContent(cacheCanvas);
            if (null != cacheBitmap && !cacheBitmap.isRecycled()) {
                canvas.drawBitmap(cacheBitmap, getPaddingLeft(), getPaddingTop(), paint);
            }
        } else {
            if (null != cacheBitmap && !cacheBitmap.isRecycled()) {
                canvas.save();
                canvas.translate(scrollOffsetX, 0);
                canvas.drawBitmap(cacheBitmap, getPaddingLeft(), getPaddingTop(), paint);
                canvas.restore();
            }
        }

        // 绘制静态文本
        drawStaticContent(canvas);

        // 绘制十字线部分
        if (isTouching()) {
            drawRenderOverlays(canvas, paint);
            drawCrossLines(canvas, paint);
        }
    }

    /**
     * Sends the main render's item at the right edge (plot width minus 2) to the callback; nothing
     * is sent when there are no renders, no callback or no item.
     */
    private void updateLongClickView(boolean fromMove) {
        if (renders.isEmpty()) {
            return;
        }

        DataItem entryModel = getMainRender().getDataItem(getMainGraphRect().width() - 2);
        if (null != callback && null != entryModel) {
            callback.updateTrendLongClickView(entryModel, fromMove);
        }
    }

    private void notifyScrollToStart() {
        if (moveEndCallback != null) {
            moveEndCallback.onScrollToStart();
        }
    }

    /**
     * The bitmap covers the padded content area. It is rebuilt when missing, recycled or the wrong
     * size, and only for a positive size; otherwise the existing bitmap is cleared with a CLEAR
     * transfer mode so old content does not show through. The paint's own transfer mode is
     * restored after the clear.
     */
    private void updateCacheBitmap() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        boolean recreate = null == cacheBitmap || cacheBitmap.isRecycled() || width != cacheBitmap.getWidth() || height != cacheBitmap.getHeight();
        if (recreate && width > 0 && height > 0) {
            releaseCacheBitmap();
            cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            cacheCanvas.setBitmap(cacheBitmap);
        } else {
            Xfermode oldXfermode = paint.getXfermode();
            paint.setXfermode(clearXfermode);
            cacheCanvas.drawPaint(paint);
            paint.setXfermode(oldXfermode);
        }
    }

    /**
     * Returns true within 1000 ms of the last recorded call and records the time only when it
     * returns false; for example, calls at 0, 400 and 1100 ms return false, true and false.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastFastClickTime < 1000) {
            return true;
        } else {
            lastFastClickTime = time;
            return false;
        }
    }

    /**
     * Not allowed during a horizontal drag or pinch. It sets longPressing so later moves only
     * redraw the cross, and stops the parent from taking the gesture. From state 1 it enters state
     * 2; otherwise it only redraws and cancels the pending timeout.
     */
    @Override
    public boolean onLongClick(View v) {
        if (horizontalDragging || scaling) {
            return false;
        }

        longPressing = true;

        getParent().requestDisallowInterceptTouchEvent(true);

        removeCallbacks(crossTimeoutRunnable);
        if (crossState == 1) {
            setCrossState(2);
        } else if (crossState == 4 || !dragging) {
            invalidate();
        }

        updateLongClickView(false);

        // Returning true consumes the long click, so no onClick follows when the finger lifts.
        return true;
    }

    private void recycleVelocityTracker() {
        if (null != velocityTracker) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean performHapticFeedback(int feedbackConstant, int flags) {
        // Adds FLAG_IGNORE_GLOBAL_SETTING to long-press feedback only, so that feedback is
        // requested even when the system haptic setting is off.
        if (feedbackConstant == HapticFeedbackConstants.LONG_PRESS) {
            flags = flags | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING;
        }
        return super.performHapticFeedback(feedbackConstant, flags);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Coordinates are rounded to the nearest pixel by adding 0.5 before truncation. A
            // running scroll-back animation is cancelled so the new touch starts from the current
            // overscroll.
            case MotionEvent.ACTION_DOWN: {
                downX = (int) (event.getX() + 0.5f);
                downY = (int) (event.getY() + 0.5f);
                startDistance = 0;

                if (null != scrollAnimator && scrollAnimator.isRunning()) {
                    scrollAnimator.cancel();
                    scrollAnimator = null;
                }
                trackVelocity(event);

                touchPoint.set(event.getX(), event.getY());

                // Dragging needs drag support turned on and a touch inside the main plot rect; in
                // that case a touch during state 2 ends the cross and the event is consumed.
                dragging = supportDragAndScale && getMainGraphRect().contains(downX, downY);
                if (dragging) {
                    getParent().requestDisallowInterceptTouchEvent(true);

                    if (crossState == 2) {
                        setCrossState(1);
                        return true;
                    }
                }

                // A touch during a fling only stops it and is consumed, so it does not also become
                // a click.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    return true;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                touchPoint.set(event.getX(), event.getY());

                trackVelocity(event);

                // During a long press every move only moves the cross.
                if (longPressing) {
                    invalidate();
                    break;
                }

                if (dragging) {
                    if (crossState == 4) {
                        return true;
                    }

                    if (scaling) {
                        float distance = getFingerDistance(event);
                        // The zoom ratio is measured against the distance at pointer-down, and
                        // changes of less than 10 pixels are ignored; for example fingers moving
                        // from 200 to 300 apart pass 1.5.
                        if (distance > 0 && Math.abs(distance - startDistance) >= 10) {
                            displayController.zoom(distance / startDistance);
                        }
                    } else {
                        int dx = (int) (event.getX() + 0.5f) - downX;
                        int dy = (int) (event.getY() + 0.5f) - downY;

                        if (!horizontalDragging) {
                            float absDx = Math.abs(dx);
                            float absDy = Math.abs(dy);
                            // The direction is picked once movement passes touch slop: mostly
                            // vertical gives the gesture back to the parent, mostly horizontal
                            // starts dragging and clears the Viewport's pending pixels.
                            if (absDy > touchSlop && absDy > absDx) {
                                // 上下滑动时不进行水平拖动事件
                                getParent().requestDisallowInterceptTouchEvent(false);
                            } else if (absDx > touchSlop && absDy < absDx) {
                                horizontalDragging = true;
                                displayController.resetPendingPixels();
                            }
                        } else {
                            // downX is reset after each scroll, so dx is the change since the last
                            // move, not since the first touch.
                            scrollByOffset(dx);
                            downX = (int) (event.getX() + 0.5f);
                            downY = (int) (event.getY() + 0.5f);
                        }
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (null != velocityTracker) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getXVelocity();
                    // A fling starts only without overscroll, above the minimum speed and outside
                    // state 4; computeScroll then applies its movement.
                    if (scrollOffsetX == 0 && Math.abs(velocity) > minFlingVelocity && crossState != 4) {
                        scroller.fling(0, 0, velocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                        lastScrollX = 0;
                        postInvalidate();
                    }
                }
            }
            // ACTION_UP has no break and falls into this shared cleanup, so a full lift, a lifted
            // second finger and a cancel all reset the gesture.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL: {
                getParent().requestDisallowInterceptTouchEvent(false);
                recycleVelocityTracker();
                if (horizontalDragging || scaling) {
                    // Rewriting the action as cancel makes super.onTouchEvent end the gesture
                    // without a click after a drag or pinch.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }

                // Overscroll left by a drag springs back only when no fling is running; a fling's
                // overscroll is handled in scrollByOffset.
                if (scroller.isFinished() && scrollOffsetX != 0) {
                    startScrollBackAnimation();
                }

                dragging = false;
                longPressing = false;
                horizontalDragging = false;
                scaling = false;
                moveEndState = -1;

                if (crossState == 2) {
                    postDelayed(crossTimeoutRunnable, 10 * 1000);
                }
                break;
            }

            // Reads pointers 0 and 1, so it assumes a second finger is down. The data index under
            // the midpoint of the two fingers is saved as the anchor that later zoom calls keep in
            // place.
            case MotionEvent.ACTION_POINTER_DOWN: {
                dragging = supportDragAndScale && (getMainGraphRect().contains((int) event.getX(0), (int) event.getY(0)) || getMainGraphRect().contains((int) event.getX(1), (int) event.getY(1)));
                if (dragging) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (crossState == 4) {
                    return true;
                }

                scaling = true;
                startDistance = getFingerDistance(event);

                float midX = (event.getX(0) + event.getX(1)) / 2;
                int relDataIndex = displayController.indexAtPixel(getMainGraphRect().width(), midX - getMainGraphRect().left);
                displayController.saveAnchor(relDataIndex);
                break;
            }
        }

        return super.onTouchEvent(event);
    }

    private boolean scaling;
    private float startDistance;
    private int downX;
    private int downY;

    /**
     * Euclidean distance between the first two pointers, or 0 with fewer than two; a result of 0
     * makes the move handler skip zooming.
     */
    private float getFingerDistance(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return 0;
        }
        float deltaX = event.getX(0) - event.getX(1);
        float deltaY = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    private void trackVelocity(MotionEvent event) {
        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Returns a new empty rect without a main render, so contains() checks fail instead of
     * throwing.
     */
    private Rect getMainGraphRect() {
        BaseChart mainRender = getMainRender();
        return null == mainRender ? new Rect() : mainRender.plotRect;
    }

    /**
     * Uses the activity's requested orientation when the context is an Activity, otherwise the
     * current configuration; only landscape counts as full page.
     */
    @Override
    public boolean isFullPage() {
        boolean isFullPageV2 = false;
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            isFullPageV2 = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }else{
            isFullPageV2 = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
        return isFullPageV2;
    }

    @Override
    public boolean isTouching() {
        return crossState == 2 || crossState == 4;
    }

    /**
     * offset is a pixel change, positive when the finger moves right. At the end of the range a
     * leftward pull, or at the start a rightward pull, goes into scrollOffsetX and not into the
     * Viewport. Pulling back clears the overscroll and passes the offset on. Whatever remains
     * scrolls the Viewport in the opposite direction, scaled by the main plot width.
     */
    private void scrollByOffset(float offset) {
        float oldOffset = scrollOffsetX;
        float newOffset = oldOffset + offset;
        float remaining = offset;
        if (displayController.isAtEnd()) {
            if (newOffset < 0) {
                scrollOffsetX = newOffset;
                if (!isFastClick()) {
                    // Edge callbacks are throttled by isFastClick and also made unique by
                    // moveEndState.
                    onRightEnd();
                }
                remaining = 0;
            } else if (scrollOffsetX < 0) {
                scrollOffsetX = 0;
                remaining = scrollOffsetX + offset;
            }
        }
        if (displayController.isAtStart()) {
            if (newOffset > 0) {
                scrollOffsetX = newOffset;
                if (!isFastClick()) {
                    onLeftEnd();
                }
                // Unlike onLeftEnd, the start notification is neither throttled nor made unique,
                // so it fires on every overscrolling step at the start.
                notifyScrollToStart();
                remaining = 0;
            } else if (scrollOffsetX > 0) {
                scrollOffsetX = 0;
                remaining = scrollOffsetX + offset;
            }
        }
        if (remaining == 0) {
            if (Math.abs(newOffset) > Math.abs(oldOffset)) {
                // Growing overscroll during a drag is damped to a third of the step; for example
                // old -30 and step -12 give -34. During a fling the overscroll is dropped and the
                // fling stopped, so the content does not bounce out.
                if (scroller.isFinished()) {
                    // 初步计算阻尼大小
                    scrollOffsetX = oldOffset + offset / 3;
                } else {
                    scrollOffsetX = 0;
                    scroller.abortAnimation();
                }
                postInvalidate();
            }
        } else {
            displayController.scrollByPixels(-remaining, getMainGraphRect().width());
        }
    }

    /**
     * Float setter that ObjectAnimator finds by the "scrollX" property name; it sets the
     * overscroll and requests a redraw.
     */
    public void setScrollX(float x) {
        scrollOffsetX = x;
        postInvalidate();
    }

    private void startScrollBackAnimation() {
        if (scrollOffsetX == 0) {
            return;
        }
        // Animates the overscroll back through 0.1 to 0 in 200 ms with an accelerating curve; the
        // touch-down handler can cancel it.
        scrollAnimator = ObjectAnimator.ofFloat(UPMarketUIStockTrendView.this, "scrollX", scrollOffsetX, 0.1f, 0);
        scrollAnimator.setDuration(200);
        scrollAnimator.setInterpolator(new AccelerateInterpolator());
        scrollAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Once rects are set by hand, the measured size stays as given and no automatic layout
        // runs.
        if (rectsFixed) {
            return;
        }

        if (renders.isEmpty()) {
            return;
        }

        if (customSizeSet) {
            BaseChart mainRender = getMainRender();
            int mainTitleHeightLocal = mainRender.isHidden() ? 0 : mainTitleHeight;
            // Height is padding plus one main title (0 if the main render is hidden) plus one
            // secondary title per secondary render plus the graph heights; for example padding 0,
            // titles 30 and 20, three renders, graphs 300 and 100 give 30+40+300+200 = 570.
            int measuredHeight = getPaddingTop() + getPaddingBottom() + (mainTitleHeightLocal + viceTitleHeight * (renders.size() - 1)) + mainGraphHeight + (viceGraphHeight * (renders.size() - 1));
            setMeasuredDimension(getMeasuredWidth(), measuredHeight);
            if (sizeChangeListener != null && measuredHeight != lastMeasuredHeight) {
                sizeChangeListener.onGraphHeightChanged(measuredHeight);
            }
            lastMeasuredHeight = measuredHeight;
        }

        layoutRenders();
    }

    /**
     * Only the main chart reserves a time-axis strip under its plot.
     */
    private int getRenderTimeHeight(BaseChart render) {
        return render.isMainChart() ? timeRectHeight : 0;
    }

    /**
     * Stacks the renders from the top: the main title strip, the main plot, the time strip
     * (legendRect), then for each secondary render a title strip (contentRect) and its plot. Needs
     * a measured size and at least one render.
     */
    private void layoutRenders() {
        if (renders.isEmpty() || (getMeasuredWidth() == 0 || getMeasuredHeight() == 0)) {
            return;
        }

        boolean isFullPage = isFullPage();
        BaseChart mainRender = getMainRender();
        // 重置图形高度
        int mgHeight = mainGraphHeight;
        int vgHeight = viceGraphHeight;
        int oldMainTitleHeight = mainTitleHeight;
        // A K-line main chart whose getParamIndex() is above 4 gets the taller title in portrait;
        // if that changes the title height, the measured height is recomputed to match.
        if (!isFullPage && mainRender instanceof KLineChart && ((KLineChart) mainRender).getParamIndex() > 4) {
            mainTitleHeight = getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_main_title_height_max);
        } else {
            mainTitleHeight = getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_main_title_height);
        }
        if (oldMainTitleHeight != mainTitleHeight && !isFullPage) {
            int measuredHeight = getPaddingTop() + getPaddingBottom() + (mainRender.isHidden() ? 0 : mainTitleHeight) + viceTitleHeight * (renders.size() - 1) + mainGraphHeight + viceGraphHeight * (renders.size() - 1);
            setMeasuredDimension(getMeasuredWidth(), measuredHeight);
            lastMeasuredHeight = measuredHeight;
        }

        // Without custom heights the free height is shared by fixed weights that depend on render
        // count and orientation. For two renders in portrait (231 and 84) with 630 free pixels:
        // main = 231*630/(84+231) = 462, secondary = 84*630/315 = 168. The float term keeps the
        // division fractional before truncation.
        if (!customSizeSet) {
            int mg;
            int vg;
            if (renders.size() == 2) {
                mg = isFullPage ? 176 : 231;
                vg = isFullPage ? 60 : 84;
            } else if (renders.size() == 3) {
                mg = isFullPage ? 130 : 171;
                vg = isFullPage ? 45 : 65;
            } else if (renders.size() == 4) {
                mg = isFullPage ? 99 : 135;
                vg = isFullPage ? 35 : 50;
            } else {
                mg = isFullPage ? 72 : 109;
                vg = isFullPage ? 29 : 40;
            }
            int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - (mainRender.isHidden() ? 0 : mainTitleHeight) - viceTitleHeight * (renders.size() - 1);
            mgHeight = (int) (mg * height / ((renders.size() - 1) * vg + (float) mg));
            vgHeight = (int) (vg * height / ((renders.size() - 1) * vg + (float) mg));
        }

        int renderTimeHeight = getRenderTimeHeight(mainRender);

        Rect oldMainRect = new Rect(mainRender.plotRect);

        // 布局主图
        if (!mainRender.isHidden()) {
            mainRender.contentRect.set(getPaddingLeft(), getPaddingTop(), getMeasuredWidth() - getPaddingLeft(), getPaddingTop() + mainTitleHeight);
        }
        // The plot starts under the main title strip and gives up the time strip height, which
        // legendRect then fills.
        mainRender.plotRect.set(getPaddingLeft(), mainRender.contentRect.bottom, getMeasuredWidth() - getPaddingRight(), mainRender.contentRect.bottom + mgHeight - renderTimeHeight);
        mainRender.legendRect.set(getPaddingLeft(), mainRender.plotRect.bottom, getMeasuredWidth() - getPaddingRight(), mainRender.contentRect.bottom + mgHeight);

        // 布局副图
        for (int i = 1; i < renders.size(); ++i) {
            BaseChart render = renders.get(i);
            // Secondary render i (from 1) starts below the time strip, after i-1 earlier
            // title-plus-plot slots; its plot is vgHeight tall under its own title.
            render.contentRect.set(getPaddingLeft(), mainRender.legendRect.bottom + (viceTitleHeight + vgHeight) * (i - 1), getMeasuredWidth() - getPaddingRight(), mainRender.legendRect.bottom + viceTitleHeight * i + vgHeight * (i - 1));
            render.plotRect.set(getPaddingLeft(), render.contentRect.bottom, getMeasuredWidth() - getPaddingRight(), render.contentRect.bottom + vgHeight);
        }

        // Listeners hear only when the main plot rect really changed, compared with a copy taken
        // before the layout.
        if (sizeChangeListener != null && !mainRender.plotRect.equals(oldMainRect)) {
            sizeChangeListener.onMainGraphChanged(mainRender.plotRect);
        }
    }

    /**
     * The cache canvas covers the padded area, so the padding is subtracted before moving to each
     * plot; the 1-pixel inset keeps content off the border line.
     */
    private void drawCacheContent(Canvas canvas) {
        for (BaseChart render : renders) {
            canvas.save();
            canvas.translate(-getPaddingLeft(), -getPaddingTop());
            canvas.translate(render.plotRect.left + 1, render.plotRect.top + 1);
            render.drawContent(canvas, paint, render.plotRect.width() - 2, render.plotRect.height() - 2);
            canvas.restore();
        }
    }

    private void drawStaticContent(Canvas canvas) {
        for (BaseChart render : renders) {
            canvas.save();
            // With hand-set rects the horizontal offset is skipped, so renders draw from x 0.
            canvas.translate(rectsFixed ? 0 : render.plotRect.left, render.plotRect.top);
            render.drawForeground(canvas, paint, render.plotRect.width() - 2, render.plotRect.height());
            canvas.restore();
        }
    }

    private void drawRenderOverlays(Canvas canvas, Paint paint) {
        for (BaseChart render : renders) {
            canvas.save();
            canvas.translate(-getPaddingLeft(), -getPaddingTop());
            // Places each render's top label a little above the middle of the shared
            // ChartConstants.tempRect height.
            canvas.translate(render.plotRect.left, render.plotRect.top + ChartConstants.tempRect.height() / 2.0f - 6.0f);
            render.drawTopLabel(canvas, paint);
            canvas.restore();
        }
    }

    /**
     * Sets colour and stroke even when borders are skipped for hand-set rects, and restores the
     * fill style afterwards.
     */
    private void drawBorders(Canvas canvas, Paint paint) {
        paint.setColor(colorTheme.getTrendBorderColor(getContext()));
        paint.setStrokeWidth(1);

        if (rectsFixed) {
            return;
        }

        paint.setStyle(Paint.Style.STROKE);
        for (BaseChart render : renders) {
            canvas.drawRect(render.plotRect, this.paint);
        }
        paint.setStyle(Paint.Style.FILL);
    }

    public void setDisplayChangeListener(DisplayChangeListener listener) {
        displayChangeListener = listener;
    }

    /**
     * The keys match setDisplayArguments so another chart can copy this chart's visible range and
     * scale.
     */
    public Bundle getDisplayArguments() {
        Bundle result = new Bundle();
        result.putInt("display_start_index", displayController.getStartIndex());
        result.putInt("display_end_index", displayController.getEndIndex());
        result.putFloat("display_scale", displayController.getScale());
        return result;
    }

    /**
     * Ignored unless sync is on; missing keys default to start 0, end 0 and scale 1.0.
     */
    public void setDisplayArguments(Bundle bundle) {
        if (null == bundle) {
            return;
        }
        if (!syncKLineView) {
            return;
        }
        int start = bundle.getInt("display_start_index", 0);
        int end = bundle.getInt("display_end_index", 0);
        float scale = bundle.getFloat("display_scale", 1.0f);
        displayController.setRange(start, end, scale);
    }

    private boolean horizontalDragging;

    private void drawCrossLines(Canvas canvas, Paint paint) {
        if (renders.isEmpty()) {
            return;
        }

        paint.setColor(colorTheme.getTrendCrossColor(getContext()));
        paint.setStrokeWidth(1);
        BaseChart mainRender = getMainRender();
        // Touches above the middle of the first secondary title strip go to the main render.
        float crossLineY = mainRender.plotRect.bottom + getRenderTimeHeight(mainRender) + viceTitleHeight / 2.0f;
        BaseChart targetRender;
        mainRender.setHighlightEnabled(crossLineTraceMainRender);
        if (touchPoint.y < crossLineY || crossLineTraceMainRender) {
            targetRender = mainRender;
        } else {
            targetRender = renders.get(renders.size() - 1);
            if (touchPoint.y <= targetRender.plotRect.bottom) {
                int index = (int) Math.ceil((touchPoint.y - crossLineY) / (targetRender.plotRect.bottom - targetRender.contentRect.top));
                targetRender = renders.get(index);
            }
        }

        // Clamps the touch point into the target plot, past the render's left padding, so the
        // cross cannot leave the chart.
        if (touchPoint.x < targetRender.plotRect.left + targetRender.getLeftPadding()) {
            touchPoint.x = targetRender.plotRect.left + targetRender.getLeftPadding();
        } else if (touchPoint.x > targetRender.plotRect.right) {
            touchPoint.x = targetRender.plotRect.right;
        }

        if (touchPoint.y < targetRender.plotRect.top) {
            touchPoint.y = targetRender.plotRect.top;
        } else if (touchPoint.y > targetRender.plotRect.bottom) {
            touchPoint.y = targetRender.plotRect.bottom;
        }

        // The vertical line's x comes from the main render, not from the touch; a negative result
        // places it at the plot's left edge.
        float lineX = mainRender.getTopValueAt(mainRender.plotRect.width() - 2);
        lineX = lineX < 0 ? mainRender.plotRect.left : lineX + mainRender.plotRect.left;

        float lineY = touchPoint.y;
        if (crossLineTraceMainRender) {
            lineY = mainRender.getBottomValueAt(mainRender.plotRect.width() - 2);
            // When tracing the main render, y comes from the main render too, and a negative value
            // centres it vertically.
            lineY = lineY < 0 ? (mainRender.plotRect.top + mainRender.plotRect.bottom) / 2.0f : lineY + mainRender.plotRect.top;
        }
        // The detail view is refreshed only when the cross moves to a new x, which avoids repeat
        // callbacks for vertical moves.
        if (crossPoint.x != lineX) {
            updateLongClickView(true);
        }
        crossPoint.set(lineX, lineY);

        // 主图或副图
        for (BaseChart render : renders) {
            canvas.save();
            // All renders draw the crosshair at the same lineX and lineY, each in its own plot
            // coordinates.
            canvas.translate(render.plotRect.left, render.plotRect.top);

            render.drawCrosshair(canvas, paint, lineX, lineY);
            render.drawTouchLabel(canvas, paint, lineX, lineY);
            render.drawXAxisLabel(canvas, paint, lineX);

            canvas.restore();
        }
    }

    public void setSizeChangeListener(SizeChangeListener listener) {
        sizeChangeListener = listener;
    }

    public void setCallback(TrendViewCallback callback) {
        this.callback = callback;
    }

    public int getCrossState() {
        return crossState;
    }

    @Override
    public int getPrecise() {
        // A type of 0 falls back to 2.
        return precise == 0 ? 2 : precise;
    }

    public void setPaintFont(Typeface typeface){
        paint.setTypeface(typeface);
    }


    @Override
    public void onLeftEnd() {
        // Sent only when the last edge event was not already a left end.
        if (null != moveEndCallback && moveEndState != 2) {
            moveEndCallback.onLeftEnd();
            moveEndState = 2;
        }
    }

    @Override
    public void onRightEnd() {
        if (null != moveEndCallback && moveEndState != 1) {
            moveEndCallback.onRightEnd();
            moveEndState = 1;
        }
    }

    @Override
    public void onMove(int relDataIndexEnd) {
        if (null == moveEndCallback) {
            return;
        }
        // Any move away from an edge clears moveEndState so that edge can be reported again.
        moveEndCallback.onMove(relDataIndexEnd);
        moveEndState = -1;
    }

    @Override
    public void onMaxMinChanged(double maxValue, double minValue, int precision) {
        if (displayChangeListener != null) {
            displayChangeListener.onMaxMinChanged(maxValue, minValue, precision);
        }
    }

    @Override
    public void onRangeChanged(int start, int end, float scale) {
        for (BaseChart render : renders) {
            render.onPointSelected(start, end, scale);
        }
        // Both calls schedule a redraw; at either edge the direct invalidate is used.
        if (displayController.isAtStart() || displayController.isAtEnd()) {
            invalidate();
            return;
        }
        postInvalidate();
    }

    /**
     * Hides any cross first, then lets the Viewport scroll by the given index.
     */
    public void scrollToIndex(int index, boolean fromUser) {
        if (isTouching()) {
            setCrossState(1);
        }
        displayController.scrollBy(index, fromUser);
    }

    /**
     * Moves the cross by offset items on a K-line main chart. If the target item is inside the
     * visible window, the touch point moves by offset item widths from the drawn cross; otherwise
     * the Viewport scrolls by offset. Out-of-range targets do nothing.
     */
    public void scrollToCrossIndex(int offset) {
        BaseChart mainRender = getMainRender();
        if (!(mainRender instanceof KLineChart)) {
            return;
        }
        KLineChart kLineChart = (KLineChart) mainRender;
        float lineX = kLineChart.getItemWidth(kLineChart.plotRect.width());
        // The starting index is the item at the main plot's right edge.
        int index = kLineChart.findItemIndex(kLineChart.items, getMainGraphRect().width()) + offset;
        if (index >= 0 && index < kLineChart.items.size()) {
            if (index >= kLineChart.getStartIndex() && index < kLineChart.getEndIndex()) {
                touchPoint.set(crossPoint.x + offset * lineX, crossPoint.y);
                invalidate();
            } else {
                displayController.scrollBy(offset, false);
            }
            updateLongClickView(true);
        }
    }

    /**
     * Layout notices: a new main plot rect from layoutRenders, and a new total height from
     * onMeasure with custom heights.
     */
    public interface SizeChangeListener {
        void onMainGraphChanged(Rect rect);

        void onGraphHeightChanged(int i);
    }

    /**
     * Edge and movement events from scrolling; the left and right ends are throttled, made unique
     * and reset by onMove.
     */
    public interface MoveEndCallback {
        void onRightEnd();

        void onLeftEnd();

        void onScrollToStart();

        void onMove(int relDataIndexEnd);
    }

    /**
     * Host hooks for cross state, tap targets and the long-press detail view.
     */
    public interface TrendViewCallback {
        void onCrossStateChanged(int crossState);

        MarketData getMaskData();

        void setMaskData(MarketData info);

        void onClickMainGraph();

        void onClickViceGraph(int i);

        void onClickIndexName(boolean isMainGraph, int i);

        void updateTrendLongClickView(DataItem entryModel, boolean fromMove);

        void onClickIndexSetting();

        void onClickLockView(int viewId);

        void onSwitchLandPort();

        boolean supportChip();
    }

    /**
     * Reports the visible max and min, whether the cross is shown, and chip icon taps.
     */
    public interface DisplayChangeListener {
        void onMaxMinChanged(double max, double min, int precise);

        void onCrossStateChanged(boolean isCrossing);

        void onChipIconClicked();
    }
}
