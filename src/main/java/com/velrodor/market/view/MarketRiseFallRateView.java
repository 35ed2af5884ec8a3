/*
 * Draws one horizontal bar split into three filled segments for rising, flat and falling counts,
 * then prints each count in white over its segment. setCounts stores the three counts and requests
 * a redraw, and onDraw turns them into segment widths. The paint exists only after the
 * context-only constructor or onFinishInflate has run; the attrs constructor does not create it.
 * Text measurement uses the shared ChartConstants.tempRect as a scratch rectangle, which is reread
 * right after each getTextBounds call.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.velrodor.common.setting.TypefaceUtil;
import com.velrodor.market.MarketDimens;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.util.ColorHelper;

/**
 * 市场涨跌比例柱形图
 */

public class MarketRiseFallRateView extends View {
    /**
     * Created in the context-only constructor, or in onFinishInflate for an inflated view.
     */
    private Paint paint;

    /**
     * Raw counts from setCounts; they set both the segment widths and the printed labels.
     */
    private int upCount;
    private int flatCount;
    private int downCount;

    public MarketRiseFallRateView(Context context) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(TypefaceUtil.getTypeface(getContext()));
        paint.setTextSize(getResources().getDimensionPixelSize(MarketDimens.up_market_rise_fall_rate_text_size));
    }

    public MarketRiseFallRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the counts and calls invalidate, so the bar is redrawn on the next frame.
     */
    public void setCounts(int upCount, int flatCount, int downCount) {
        this.upCount = upCount;
        this.flatCount = flatCount;
        this.downCount = downCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();
        float offX;
        float endOffX;
        // Nothing is drawn until the view has a nonzero size, such as before layout.
        if (w > 0 && h > 0) {
            float upW;
            float keepW;
            float downW;
            int sum = upCount + flatCount + downCount;
            // With all counts zero, the ratio would divide by zero, so each segment gets an equal
            // third of the width.
            if (sum == 0) {
                upW = downW = keepW = w / 3.0f;
            } else {
                // 每段至少占总宽度的 1/8，其余 5/8 按数量比例分配
                keepW = w * (0.125f + 0.625f * flatCount / sum);
                // The three widths always sum to the full width, because 3 × 0.125 + 0.625 = 1.
                // For example, with counts 2, 1, 1 (sum 4) and w = 800, up = 800 × (0.125 +
                // 0.3125) = 350, and flat = down = 800 × (0.125 + 0.15625) = 225.
                downW = w * (0.125f + 0.625f * downCount / sum);
                upW = w * (0.125f + 0.625f * upCount / sum);
            }

            // 上涨
            offX = 0;
            paint.setColor(ColorHelper.getRiseColor(getContext()));
            // Segments are laid left to right: rise, then flat, then fall, each spanning the full
            // height.
            canvas.drawRect(offX, 0, offX + upW, h, paint);

            // 横盘

            offX += upW;
            endOffX = offX + keepW;
            paint.setColor(ColorHelper.getEqualColor(getContext()));
            canvas.drawRect(offX, 0, endOffX, h, paint);

            // 下跌

            offX = endOffX;
            endOffX = offX + downW;
            paint.setColor(ColorHelper.getFallColor(getContext()));
            canvas.drawRect(offX, 0, endOffX, h, paint);

            String txt;
            paint.setColor(Color.WHITE);
            txt = String.valueOf(upCount);
            paint.getTextBounds(txt, 0, txt.length(), ChartConstants.tempRect);
            // The label is centred horizontally in its segment, and its baseline sits at (h +
            // textHeight) / 2 so the text looks vertically centred.
            canvas.drawText(txt, (upW - ChartConstants.tempRect.width()) / 2, (h + ChartConstants.tempRect.height()) / 2.0f, paint);
            txt = String.valueOf(flatCount);
            paint.getTextBounds(txt, 0, txt.length(), ChartConstants.tempRect);
            canvas.drawText(txt, upW - 1 + (keepW - ChartConstants.tempRect.width()) / 2, (h + ChartConstants.tempRect.height()) / 2.0f, paint);
            txt = String.valueOf(downCount);
            paint.getTextBounds(txt, 0, txt.length(), ChartConstants.tempRect);
            canvas.drawText(txt, upW - 1 + keepW + (downW - ChartConstants.tempRect.width()) / 2, (h + ChartConstants.tempRect.height()) / 2.0f, paint);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(TypefaceUtil.getTypeface(getContext()));

        paint.setTextSize(getResources().getDimensionPixelSize(MarketDimens.up_market_rise_fall_rate_text_size));
    }
}
