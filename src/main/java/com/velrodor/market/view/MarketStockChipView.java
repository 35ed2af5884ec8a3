/*
 * Draws a chip-distribution chart: each price level between the day's low and high is a horizontal
 * line from the left edge. Its y position comes from the price and its length from the level's
 * amount. setData rounds the high and low to two decimals, keeps only the levels within them from
 * both snapshots, tracks the largest kept amount, takes the base price from the primary snapshot
 * and invalidates. onDraw draws a bottom divider, then either the empty message or the price
 * labels followed by the chip lines. drawPrices must run before drawChips, because it sets
 * textRightX and leaves the high-price text bounds in ChartConstants.tempRect, and drawChips reads
 * both.
 */
package com.velrodor.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.setting.TypefaceUtil;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.model.ChipData;
import com.velrodor.sdk.marketui.chart.ChartConstants;
import com.velrodor.sdk.marketui.chart.ThemeResources;

import java.util.ArrayList;
import java.util.List;

public class MarketStockChipView extends View {
    /**
     * Static, so every instance shares this rectangle; only drawEmptyText measures into it.
     */
    private static final Rect textBounds = new Rect();

    private Paint paint;
    private Context context;
    private final ThemeResources colorProvider = new ThemeResources();


    private String emptyText;
    private int dividerColor;
    private int sellColor;
    private int blueColor;
    private int redColor;
    private int zcwColor;
    /**
     * Used both as the reserved right margin and as the vertical inset of the high and low labels.
     */
    private int marginRight;

    private ChipData data;
    private double highPrice;
    private double lowPrice;
    private double currentPrice;
    private float textRightX;
    private List<ChipData.ChipLevel> primaryChips = new ArrayList();

    private List<ChipData.ChipLevel> secondaryChips = new ArrayList();


    /**
     * Taken from the primary snapshot. drawChips can also clamp it down to highPrice, and the
     * clamp persists until the next setData.
     */
    private double basePrice;// 基础价
    /**
     * Starts at -Double.MAX_VALUE in setData, so the first kept amount replaces it. It is the
     * denominator of the width scale.
     */
    private double maxAmount;


    public MarketStockChipView(Context context) {
        this(context, null);
    }

    public MarketStockChipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        emptyText = context.getString(MarketStringRes.up_market_stock_l2_no_chip_text);
        dividerColor = ContextCompat.getColor(context,MarketColorRes.up_common_divider_color);
        sellColor = ContextCompat.getColor(context,MarketColorRes.up_market_stock_l2_thousand_sell_color);
        blueColor = ContextCompat.getColor(context,MarketColorRes.up_market_stock_l2_chip_blue_color);
        redColor = ContextCompat.getColor(context,MarketColorRes.up_market_stock_l2_chip_red_color);
        zcwColor = ContextCompat.getColor(context,MarketColorRes.up_market_stock_l2_thousand_zcw_color);
        marginRight = context.getResources().getDimensionPixelOffset(MarketDimens.up_market_stock_thousand_margin_right_graph);//大图预留右边版面
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(TypefaceUtil.getTypeface(getContext()));
    }


    /*
    初始化画笔
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(TypefaceUtil.getTypeface(getContext()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBaseLine(canvas);// 绘制基准线
        // Only the primary list decides emptiness; kept secondary levels alone still show the
        // empty message.
        if(data == null || primaryChips.isEmpty()){
            // 当前界面空白提示
            drawEmptyText(canvas);
            return;
        }
        drawPrices(canvas); //绘制最高和最低价格
        drawChips(canvas);//绘制筹码
    }

    /*
    初始化数据
     */
    public void setData(ChipData data,double highPrice,double lowPrice,double currentPrice){
        this.data = data;
        this.highPrice = highPrice;
        this.lowPrice = lowPrice;
        this.currentPrice = currentPrice;

        this.maxAmount = -Double.MAX_VALUE;
        primaryChips.clear();
        secondaryChips.clear();

        // Rounds the bounds to two decimals before filtering, so a level is compared against what
        // the labels show. For example, 10.126 becomes Math.round(1012.6) / 100.0 = 10.13.
        this.highPrice = Math.round(this.highPrice*100)/100.0;
        this.lowPrice = Math.round(this.lowPrice*100)/100.0;

        // If there is no primary snapshot, basePrice keeps whatever value it had before.
        if(data != null && data.primarySnapshot != null){
            basePrice = data.primarySnapshot.basePrice;
            addPrimaryChips(this.data.primarySnapshot);
        }
        if(data != null && data.secondarySnapshot != null){
            addSecondaryChips(this.data.secondarySnapshot);
        }

        invalidate();
    }

    private void addPrimaryChips(ChipData.ChipSnapshot chip){
        if (chip == null ||chip.levels == null) {
            return;
        }
        //取出不在界面范围外的筹码
        for(int i = 0; i < chip.levels.size(); i++){
            ChipData.ChipLevel item = chip.levels.get(i);
            // Both bounds are inclusive: a level priced exactly at the high or the low is kept.
            if(item.price > highPrice || item.price < lowPrice){
                continue;
            }
            // Amounts from both snapshots feed the same maxAmount, so primary and secondary lines
            // share one width scale.
            maxAmount = NumberUtils.max(maxAmount,item.amount);
            primaryChips.add(item);
        }
    }

    private void addSecondaryChips(ChipData.ChipSnapshot chip){
        if (chip == null ||chip.levels == null) {
            return;
        }
        //取出不在界面范围外的筹码
        for(int i = 0; i < chip.levels.size(); i++){
            ChipData.ChipLevel item = chip.levels.get(i);
            if(item.price > highPrice || item.price < lowPrice){
                continue;
            }
            maxAmount = NumberUtils.max(maxAmount,item.amount);
            secondaryChips.add(item);
        }
    }

    //绘制基础线
    private void drawBaseLine(Canvas canvas) {
        paint.setStrokeWidth(2);
        paint.setColor(dividerColor);
        // The divider runs along the bottom edge at y = getHeight(), with a stroke width of 2.
        canvas.drawLine(0, getHeight(),getWidth(),getHeight(), paint);
    }

    /**
     * 绘制最高和最低价格
     */
    private void drawPrices(Canvas canvas) {
        paint.setTextSize(ThemeResources.getTrendSmall2TextSize(context));
        paint.setColor(colorProvider.getTrendCrossColor(context));
        double high = highPrice;
        double low = lowPrice;
        String highText = TextFormatUtils.formatNumber(high, 2);
        String lowText = TextFormatUtils.formatNumber(low, 2);

        paint.getTextBounds(lowText, 0, lowText.length(), ChartConstants.tempRect);
        // Despite its name, lx is the y baseline of the low label: marginRight above the bottom.
        // ly puts the high label's baseline one text height below a top inset of marginRight.
        float lx = getHeight() - marginRight;
        float ly = marginRight + ChartConstants.tempRect.height();
        textRightX = getWidth() - marginRight;
        // Both labels are right-aligned to textRightX, which drawChips reuses for the base-price
        // label.
        canvas.drawText(lowText, textRightX - ChartConstants.tempRect.width(), lx, paint);

        paint.setColor(colorProvider.getTrendCrossColor(context));

        paint.getTextBounds(highText, 0, highText.length(), ChartConstants.tempRect);
        canvas.drawText(highText, textRightX - ChartConstants.tempRect.width(), ly, paint);
    }

    private void drawChips(Canvas canvas){
        // The drawable length is the width minus the high-price label width left in tempRect and
        // three right margins. For example, width 600, label 60 and margin 20 give 480 px; with a
        // maxAmount of 2400 the scale is 0.2, so an amount of 1200 draws 240 px.
        double combineAmount = getWidth() - ChartConstants.tempRect.width() - marginRight * 3;
        float widthScale = (float) (combineAmount / maxAmount);// 计算宽度比例尺
        // Pixels per unit of price. For example, high 10.00, low 9.00 and height 300 give 300, so
        // a price of 9.50 lands at y = 150.
        float heightScale = (float) (getHeight() / (highPrice - lowPrice)); // 计算高度比例尺
        paint.setStrokeWidth(3);
        //先绘制主快照，再绘制次快照
        if(primaryChips.isEmpty()){
            return;
        }

        paint.setColor(sellColor);
        ChipData.ChipLevel priceData = primaryChips.get(0);
        // Tracks the primary level nearest to basePrice. The strict comparison keeps the earliest
        // level on ties.
        double minDif = Math.abs(primaryChips.get(0).price - basePrice);

        for (int i = 0; i < primaryChips.size(); i++) {
            ChipData.ChipLevel item = primaryChips.get(i);
            double newDif = Math.abs(item.price - basePrice);
            if (minDif > newDif) {
                minDif = newDif;
                priceData = item;
            }
            // Levels above the current price use sellColor, and levels at or below it use
            // redColor.
            if (item.price > currentPrice) {
                paint.setColor(sellColor);
            } else {
                paint.setColor(redColor);
            }
            float startY;
            if (highPrice == item.price) {
                startY = 0;
            } else {
                startY = (float) (heightScale * (highPrice - item.price));
            }
            float endX = (float) (item.amount * widthScale);
            // Clamps y into [3, height - 3], so a 3 px line at the very high or low stays visible.
            if (startY < 3) {
                startY = 3;
            } else if (startY >= getHeight()) {
                startY = getHeight() - 3;
            }
            canvas.drawLine(0, startY, endX, startY, paint);
        }

        // Secondary levels are drawn after the primary ones, so they cover primary lines at the
        // same y. A level exactly at basePrice is blue, and the others use zcwColor.
        for (int i = 0; i < secondaryChips.size(); i++) {
            ChipData.ChipLevel item = secondaryChips.get(i);
            if (item.price == basePrice) {
                paint.setColor(blueColor);
            } else {
                paint.setColor(zcwColor);
            }
            float startY;
            if (highPrice == item.price) {
                startY = 0;
            } else {
                startY = (float) (heightScale * (highPrice - item.price));
            }
            float endX = (float) (item.amount * widthScale);
            if (startY < 3) {
                startY = 3;
            } else if (startY >= getHeight()) {
                startY = getHeight() - 3;
            }
            canvas.drawLine(0, startY, endX, startY, paint);
        }
        if (priceData == null) {
            return;
        }
        // The level nearest the base price is redrawn in blue on top, without the 3 px clamp, and
        // the base-price label is drawn at its y.
        paint.setColor(blueColor);

        float startY;
        if (highPrice == priceData.price) {
            startY = 0;
        } else {
            startY = (float) (heightScale * (highPrice - priceData.price));
        }
        float endX = (float) (priceData.amount * widthScale);
        canvas.drawLine(0, startY, endX, startY, paint);

        if (basePrice > highPrice) {
            basePrice = highPrice;
        }
        String text = TextFormatUtils.formatNumber(basePrice, 2);
        paint.getTextBounds(text, 0, text.length(), ChartConstants.tempRect);
        // The label is right-aligned to textRightX and vertically centred on the blue line.
        canvas.drawText(text, textRightX - ChartConstants.tempRect.width(), startY + ChartConstants.tempRect.height() / 2, paint);
    }

    private void drawEmptyText(Canvas canvas) {
        paint.setTextSize(ThemeResources.getTrendAxisTextSize(context));
        paint.setColor(Color.parseColor("#99999999"));
        paint.getTextBounds(emptyText, 0, emptyText.length(), textBounds);
        // The message is centred in the width minus the right margin, using the shared static
        // textBounds.
        canvas.drawText(emptyText, (getWidth() - textBounds.width() - marginRight) / 2, (getHeight() + textBounds.height()) / 2, paint);
    }
}
