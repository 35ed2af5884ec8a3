/*
 * Draws up to 50 order-queue entries as a grid of formatted sizes, with as many fixed-width
 * columns as fit and as many rows as needed. setQueue stores the buckets, picks a buy or sell text
 * color from the type, requests layout or a redraw, and starts a short blink when any entry has
 * kind 1, 2 or 3. blinkHandler toggles flashState on a 250ms schedule, and onDraw reads it: kinds
 * 1 and 3 appear only while flashing, kind 2 gets an outline while flashing, kind 4 is white text
 * on a filled box, and kind 5 uses its own color. onMeasure computes columnCount and rowCount,
 * which onDraw reuses.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrodor.market.model.Histogram;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.setting.TypefaceUtil;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;

/**
 * 行情个股 挂单列表视图
 */
public class MarketStockOrderQueueView extends View {
    /**
     * Array passed in by the caller; only the first itemCount entries are read.
     */
    private Histogram.Bucket[] items;
    /**
     * items.length capped at 50 by getMaxCount.
     */
    private int itemCount;

    private Paint paint;

    private int itemHeight;
    private int itemWidth;
    private int itemMargin;
    private int itemBackgroundHeight;

    private int columnCount; // 列数
    private int rowCount;

    private int textColor;
    private int backgroundColor;
    private int tractorTextColor;
    private int tradeColor;
    /**
     * 1 during the visible phase of a blink, otherwise 0; onDraw checks only for 1.
     */
    private int flashState;
    // 闪烁：每 250ms 切换一次状态，共切换数次后停止
    private Handler blinkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 carries the state to apply and arg2 the step count. Starting at step 0 with
            // state 1, steps 0 to 4 apply 1, 0, 1, 0, 1 at 250ms intervals, and step 5 resets to
            // 0, about 1.5s after startBlink.
            if (msg.arg2 <= 4) {
                flashState = msg.arg1;
                Message newMsg = obtainMessage();
                newMsg.arg2 = ++msg.arg2;
                newMsg.arg1 = (flashState == 0 ? 1 : 0);
                sendMessageDelayed(newMsg, 250);
            } else {
                flashState = 0;
            }
            // Redraws on every step, including the final reset.
            invalidate();
        }
    };
    /**
     * Reused in onDraw for outlines, filled boxes and text cells.
     */
    private Rect boundsRect = new Rect();

    public MarketStockOrderQueueView(Context context) {
        super(context);
        init(context);
    }

    public MarketStockOrderQueueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MarketStockOrderQueueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Type 1 selects the buy text color; any other value selects the sell color.
     */
    public void setQueue(int type, Histogram.Bucket[] items) {
        int prevItemCount = this.itemCount;
        this.items = items;
        this.itemCount = getMaxCount();
        this.textColor = type == 1 ? ContextCompat.getColor(getContext(), MarketColorRes.up_market_order_queue_buy_text_color)
                : ContextCompat.getColor(getContext(), MarketColorRes.up_market_order_queue_sell_text_color);

        // For the same width, the row count and so the height change only when itemCount changes,
        // so layout is requested only then; otherwise a redraw is enough.
        if (prevItemCount != itemCount) {
            requestLayout();
        } else {
            invalidate();
        }

        if (hasActiveItems()) {
            startBlink();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width from the spec is used; the height always comes from the row count.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (items == null) {
            setMeasuredDimension(width, 0);
            return;
        }
        // Adding one margin counts n items plus n-1 gaps: width 340, itemWidth 60 and itemMargin
        // 10 give 350 / 70 = 5 columns.
        columnCount = (width + itemMargin) / (itemWidth + itemMargin);
        if (columnCount > 0) { // 计算行数，如果 n / m 有余数，则需要再加一行
            // For example, 12 items in 5 columns give 2 + 1 = 3 rows; if no column fits, rowCount
            // keeps its previous value.
            rowCount = itemCount / columnCount + (itemCount % columnCount > 0 ? 1 : 0);
        }

        int height = itemHeight * rowCount;
        setMeasuredDimension(width, height);

        // With an unchanged height, the explicit invalidate makes sure the new data is repainted.
        if (getHeight() == height) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (items == null) {
            return;
        }
        boolean flash = flashState == 1;
        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < columnCount; col++) {
                int position = col + row * columnCount; // 计算实际项目的位置

                if (position >= itemCount) { // 大于实际项目的展示数量，则终止绘制
                    return;
                }
                Histogram.Bucket item = items[position];
                int left = (itemWidth + itemMargin) * col; // 计算item左侧的位置
                int itemTop = itemHeight * row;  // 计算item顶部的位置

                paint.setColor(textColor);
                // Resetting the flags for each item clears any strike-through set by a previous
                // kind-3 item.
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);

                byte itemType = item.kind;
                switch (itemType) {
                    case 1: // 成交订单，不闪烁时不绘制
                        if (!flash) {
                            continue;
                        }
                        paint.setColor(tradeColor);
                        break;

                    case 2: // 新订单
                        if (flash) {
                            // Outlines, in the text color, the band of itemBackgroundHeight
                            // centered vertically in the cell; the style then returns to FILL for
                            // the text.
                            paint.setStyle(Paint.Style.STROKE);

                            boundsRect.set(left, (itemHeight - itemBackgroundHeight) / 2 + itemTop, left + itemWidth, (itemHeight + itemBackgroundHeight) / 2 + itemTop);
                            canvas.drawRect(boundsRect, paint);

                            paint.setStyle(Paint.Style.FILL);
                        }
                        break;
                    // Kind 5 only changes the text color.
                    case 5:
                        paint.setColor(tractorTextColor);
                        break;

                    case 3: // 删除订单，不闪烁时不绘制
                        if (!flash) {
                            continue;
                        }
                        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                        break;
                    case 4:
                        // Fills the centered band in the text color, then switches to white so the
                        // text shows on top of it.
                        paint.setStyle(Paint.Style.FILL);

                        boundsRect.set(left, (itemHeight - itemBackgroundHeight) / 2 + itemTop, left + itemWidth, (itemHeight + itemBackgroundHeight) / 2 + itemTop);
                        canvas.drawRect(boundsRect, paint);

                        paint.setColor(backgroundColor);
                        break;
                }

                // The baseline centers the glyph box in the cell: top 0, bottom 40, fm.top -30 and
                // fm.bottom 8 give (40 - 8 + 30) / 2 = 31, so the glyphs span 1 to 39.
                boundsRect.set(left, itemTop, left + itemWidth, itemTop + itemHeight);
                // 计算出文字占用的范围

                Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                int baseline = (boundsRect.bottom + boundsRect.top - fm.bottom - fm.top) / 2; // 计算基线位置
                paint.setTextAlign(Paint.Align.CENTER);
                // CENTER alignment places the text horizontally at the cell's middle.
                canvas.drawText(TextFormatUtils.formatUnitAmountTwoDecimals(item.size), boundsRect.centerX(), baseline, paint);
            }
        }
    }

    private void init(Context context) {
        // Renders this view in software instead of with hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.itemWidth = getResources().getDimensionPixelSize(MarketDimens.up_market_order_queue_item_width);
        this.itemHeight = getResources().getDimensionPixelSize(MarketDimens.up_market_order_queue_item_height);
        this.itemBackgroundHeight = getResources().getDimensionPixelSize(MarketDimens.up_market_order_queue_item_background_height);
        this.itemMargin = getResources().getDimensionPixelSize(MarketDimens.up_market_order_queue_item_margin);

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setTypeface(TypefaceUtil.getTypeface(context));
        this.paint.setTextSize(getResources().getDimensionPixelSize(MarketDimens.up_market_order_queue_item_text_size));
        // Text color for kind-4 items, drawn over their filled box.
        this.backgroundColor = Color.WHITE;

        this.tractorTextColor = ContextCompat.getColor(context, MarketColorRes.up_market_order_queue_tractor_text_color);
        this.tradeColor = ContextCompat.getColor(context, MarketColorRes.up_market_order_queue_trade_color);
    }

    // 是否存在需要闪烁的项目
    private boolean hasActiveItems() {
        // Only kinds 1, 2 and 3 change with flashState, so only they start a blink.
        if (itemCount == 0) {
            return false;
        }
        for (int i = 0; i < itemCount; ++i) {
            byte flags = items[i].kind;
            if (flags == 1 || flags == 2 || flags == 3) {
                return true;
            }
        }
        return false;
    }

    private void startBlink() {
        // Schedules the first step, state 1, 250ms from now; handleMessage continues the chain
        // from there.
        Message msg = Message.obtain();
        msg.arg1 = 1;
        msg.arg2 = 0;
        blinkHandler.sendMessageDelayed(msg, 250);
    }

    private int getMaxCount() {
        int count = items == null ? 0 : items.length;
        // Caps the displayed entries at 50.
        return Math.min(count, 50);
    }
}
