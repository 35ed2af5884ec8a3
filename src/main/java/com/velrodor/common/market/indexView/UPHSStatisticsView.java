/*
 * Draws one horizontal bar whose rise, equal and fall segments are sized in proportion to their
 * counts. The bar has a rounded right end, and slanted gaps between segments are painted in the
 * card background colour. setCounts stores the counts and invalidates the view. onDraw clips to
 * the padding and calls drawBars, which recomputes the geometry from the current size on every
 * draw. The first nonzero segment is drawn as a full rounded bar. Each later segment is drawn from
 * its own offset to the right end, covering whatever was painted there before. If the counts total
 * zero or less, a grey empty bar is drawn instead.
 */
package com.velrodor.common.market.indexView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrodor.common.CommonColors;

public class UPHSStatisticsView extends View {
    /**
     * Turns on anti-aliasing and bitmap filtering for everything drawn on the canvas.
     */
    private PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * These are only starting values. drawBars overwrites the geometry fields from the real
     * content size on each draw.
     */
    int width = 100;
    int height = 10;
    int radius = height / 2;
    int barHeight = height;
    int slant = height;
    int gap = 8;

    @ColorInt
    int emptyColor = 0xffcccccc;
    @ColorInt
    int riseColor = 0xffff0000;
    @ColorInt
    int equalColor = 0xff888888;
    @ColorInt
    int fallColor = 0xff00ff00;
    @ColorInt
    int backgroundColor = 0xffffffff;

    /**
     * -1 means no data yet. The total is then -3, which draws the empty bar.
     */
    int riseCount = -1;
    int equalCount = -1;
    int fallCount = -1;

    /**
     * Segment lengths computed in drawBars and used later to place the equal and fall segments.
     */
    int riseSize;
    int equalSize;

    private RectF bounds;
    private Paint fillPaint;
    private Paint dividerPaint;
    private Path path = new Path();


    public UPHSStatisticsView(Context context) {
        this(context, null);
    }

    public UPHSStatisticsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UPHSStatisticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initColors(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        // EXACTLY uses the given size. AT_MOST caps 100 plus padding at the given size.
        // UNSPECIFIED uses 100 plus padding.
        int res = specSize;

        if (specMode != MeasureSpec.EXACTLY) {
            int size = getPaddingLeft() + 100 + getPaddingRight();
            if (specMode == MeasureSpec.AT_MOST) {
                res = Math.min(size, specSize);
            } else {
                res = size;
            }
        }

        return res;
    }

    private int measureHeight(int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        int res = specSize;

        if (specMode != MeasureSpec.EXACTLY) {
            int size = getPaddingTop() + 10 + getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                res = Math.min(size, specSize);
            } else {
                res = size;
            }
        }

        return res;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        canvas.save();
        // Clips out the padding, then moves the origin to the top-left of the content area so the
        // bar code can work in unpadded coordinates.
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.translate(getPaddingLeft(), getPaddingTop());

        drawBars(canvas);
        canvas.restore();
    }

    /**
     * Number of dividers, which is the count of nonzero fields minus one. For example, three
     * nonzero counts give 2 dividers. A negative count also counts as nonzero here.
     */
    private int getDivideCount() {
        int res = 0;

        if (riseCount != 0) {
            res += 1;
        }
        if (equalCount != 0) {
            res += 1;
        }
        if (fallCount != 0) {
            res += 1;
        }

        if (res != 0) {
            res--;
        }

        return res;
    }

    private void drawBars(Canvas canvas) {
        height = getHeightWithoutPadding();
        width = getWidthWithoutPadding();
        radius = height / 2;
        barHeight = height;
        slant = height;
        bounds = new RectF(0, 0, width, height);

        // Stored as a float so that unitWidth is not computed with integer division.
        float totalCount = riseCount + equalCount + fallCount;
        if (totalCount <= 0)
        {
            drawRoundRect(canvas, emptyColor);
            return;
        }

        // Example: width 300, height 10, gap 8, counts 50/10/40. There are 2 dividers, so
        // expectWidth = 300-16-30 = 254 and unitWidth = 2.54. That gives riseSize = 127+10 = 137
        // and equalSize = 25+10 = 35. The extra barHeight keeps small counts visible.
        int expectWidth = width - getDivideCount() * gap - (getDivideCount() + 1) * barHeight;
        float unitWidth = expectWidth / totalCount;
        riseSize = (int) (riseCount * unitWidth) + barHeight;
        equalSize = (int) (equalCount * unitWidth) + barHeight;

        // 前面没有画出的段时，当前段画成整条圆角矩形
        boolean riseDrawn = drawRiseSegment(canvas);
        // The non-short-circuit & makes sure drawEqualSegment always runs and paints. The fall
        // segment is drawn as a full bar only when neither earlier segment was drawn.
        drawFallSegments(canvas, !riseDrawn & !drawEqualSegment(canvas, !riseDrawn));
    }

    private void initColors(Context context) {
        emptyColor = ContextCompat.getColor(context, CommonColors.up_common_hs_statistics_empty_color);
        backgroundColor = ContextCompat.getColor(context, CommonColors.up_common_card_bg_color);
        riseColor = ContextCompat.getColor(context, CommonColors.up_common_rise_color);
        equalColor = ContextCompat.getColor(context, CommonColors.up_common_equal_color);
        fallColor = ContextCompat.getColor(context, CommonColors.up_common_fall_color);

        // The divider uses the card background colour so that it reads as a gap in the bar.
        fillPaint = new Paint();
        dividerPaint = new Paint();
        dividerPaint.setColor(backgroundColor);
    }

    private int getHeightWithoutPadding() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getWidthWithoutPadding() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Traces the top edge to the start of the right arc, a half circle down to the bottom, and the
     * bottom edge back to -slant. Closing the path gives a slanted left edge. The shape reaches
     * the right end of the bar, so later segments cover it.
     */
    private void drawSegment(Canvas canvas, float offset, @ColorInt int color) {
        canvas.save();
        canvas.translate(offset, 0);

        fillPaint.setColor(color);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width - offset - radius, 0);
        RectF rightRoundBound = new RectF(width - offset - radius * 2, 0, width - offset, height);
        path.arcTo(rightRoundBound, 270, 180);
        path.lineTo(-slant, height);
        canvas.drawPath(path, fillPaint);

        canvas.restore();
    }

    /**
     * A parallelogram gap wide whose left edge slopes back by slant, matching the left edge of the
     * next segment.
     */
    private void drawDivider(Canvas canvas, float offset) {
        canvas.save();
        canvas.translate(offset, 0);

        path.reset();

        path.moveTo(0, 0);
        path.lineTo(gap, 0);
        path.lineTo(gap - slant, height);
        path.lineTo(-slant, height);

        canvas.drawPath(path, dividerPaint);

        canvas.restore();
    }

    /**
     * Only a positive count is drawn. The rise segment is always first, so it is always drawn as
     * the full rounded bar.
     */
    private boolean drawRiseSegment(Canvas canvas) {
        if (riseCount <= 0)
            return false;
        drawRoundRect(canvas, riseColor);
        return true;
    }

    private void drawRoundRect(Canvas canvas, int color) {
        fillPaint.setColor(color);
        path.reset();
        path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.drawPath(path, fillPaint);
    }

    private boolean drawEqualSegment(Canvas canvas, boolean isFullBar) {
        if (equalCount <= 0) {
            return false;
        }

        if (isFullBar) {
            drawRoundRect(canvas, equalColor);
        } else
        {
            // Example: radius 5 and riseSize 137 give offset 142. The divider starts there and the
            // equal segment starts 8 further on.
            float offset = (float) Math.floor(radius + riseSize);
            drawDivider(canvas, offset);
            drawSegment(canvas, offset + gap, equalColor);
        }

        return true;
    }

    private void drawFallSegments(Canvas canvas, boolean isFullBar) {
        if (fallCount <= 0) {
            return;
        }
        if (isFullBar) {
            drawRoundRect(canvas, fallColor);
        } else
        {
            // idx counts the gaps before the fall divider. Continuing the earlier example: 2
            // dividers give idx 1, so offset = floor(5+137+35+8) = 185. With rise and fall only,
            // idx is 0 and equalSize is left out.
            int idx = getDivideCount() == 0 ? 0 : getDivideCount() - 1;
            float riseCountSize = riseCount == 0 ? 0 : riseSize;
            float equalSegmentSize = equalCount == 0 ? 0 : equalSize;
            float offset = (float) Math.floor(radius + riseCountSize + equalSegmentSize + idx * gap);
            drawDivider(canvas, offset);
            drawSegment(canvas, offset + gap, fallColor);
        }
    }


    public void setCounts(int riseCount, int equalCount, int fallCount) {
        // Identical counts skip invalidate(), which avoids a redundant redraw.
        if (this.riseCount == riseCount && this.equalCount == equalCount && this.fallCount == fallCount) {
            return;
        }
        this.riseCount = riseCount;
        this.equalCount = equalCount;
        this.fallCount = fallCount;
        invalidate();
    }

}
