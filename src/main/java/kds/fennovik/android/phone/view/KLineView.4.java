package kds.fennovik.android.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import common.mobile.base.log.LogUtil;
import common.resource.base.display.DisplayUtil;
import com.fennovik.android.phone.view.KLineTheme;
import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.util.DensityUtil;

/**
 * Frame layout for a K-line chart: drawFrame fills rects[0..6] from the view height, canvas width
 * and the price text size, then strokes the grid. Indices 1 (price axis), 2 (candle area), 3 (tech
 * data), 4, 5 (volume/oscillator area) and 6 (tech title strip) are set on every call.
 */
public class KLineView extends View {
    public static final int     KLINE_HEIGHT_AVLINETITLE            = KLineTheme.theme_kline_height_avLineTitle;
    public static final int     KLINE_HEIGHT_TECHTITLE              = KLineTheme.theme_kline_height_techTitle;
    /**
     * Not final: drawFrame overwrites it from measured sample text, so each call changes this
     * shared width for every instance.
     */
    public static int           KLINE_WIDE_PRICEBOX                 = KLineTheme.theme_kline_wide_priceBox;
    public static final int     KLINE_FIELD_PADDING                 = DisplayUtil.dpToPx(5);
    public static final int     KLINE_STOCKINFO_MARGIN_TOP          = Res.getDimen(R.dimen.hq_stockdatainfo_content_marginTop);
    public static final int     kline_wide_priceDataText;
    public static int           KLINE_WIDE_TECHDATA  = KLineTheme.theme_kline_wide_techData;

    /**
     * Computed at construction from timeCycleBottom, so a later change to that value does not move
     * this bottom edge.
     */
    public int                  avLineTitleBottom    = KLINE_HEIGHT_AVLINETITLE + timeCycleBottom;
    public Context              context;
    public Rect[]               rects                = new Rect[8];
    public Paint                paintPrice;
    public boolean              isStockIndex         = false;
    public int                  mOrientation         = 0;
    public int                  mFangKuangColor      = Res.getColor(R.color.fenshi_frame_line_color);

    public int                  mTextColor           = Color.BLACK;


    /**
     * 绘制框图
     */
    public final void drawFrame(Canvas canvas) {

        int frameW = canvas.getWidth() - Res.getInteger(R.integer.hq_stockDetail_K_line_graph_layout_padding);
        // The tech title height is subtracted twice, reserving room for the strip in rects[6] and
        // the row in rects[3].
        int f_history_h = getHeight() - KLINE_HEIGHT_AVLINETITLE - KLINE_HEIGHT_TECHTITLE - 0 - KLINE_HEIGHT_TECHTITLE;
        // The candle area takes five sixths of the remaining height, e.g. 600 px leaves 500 px.
        int f_history_k_h = f_history_h * 5 / 6;
        paintPrice = new Paint();
        paintPrice.setStyle(Paint.Style.FILL);
        paintPrice.setFlags(Paint.ANTI_ALIAS_FLAG);
        paintPrice.setAntiAlias(true);
        paintPrice.setFilterBitmap(true);
        paintPrice.setTextAlign(Paint.Align.LEFT);
        paintPrice.setColor(mTextColor);
        paintPrice.setTextSize(KLineView.kline_wide_priceDataText * 0.7F);

        // The sample strings only set digit widths; index quotes need more integer digits than
        // single stocks.
        if (Res.getBoolean(R.bool.kds_hq_kline_price_is_out) && mOrientation == 0) {
            if (isStockIndex) {
                KLINE_WIDE_PRICEBOX = (int) paintPrice.measureText("00000.00");
            } else {
                KLINE_WIDE_PRICEBOX = (int) paintPrice.measureText("000.00");
            }
        } else {
            if (isStockIndex) {
                KLINE_WIDE_PRICEBOX = (int) paintPrice.measureText("000000.000");
            } else {
                KLINE_WIDE_PRICEBOX = (int) paintPrice.measureText("000.000");
            }
        }
        if (Res.getBoolean(R.bool.kds_hq_kline_price_is_out)) {
            rects[1] = new Rect(0, KLINE_STOCKINFO_MARGIN_TOP, KLINE_WIDE_PRICEBOX + KLINE_FIELD_PADDING, f_history_k_h + 5);
        } else {
            // rects[0] is assigned only when the price axis is not outside, so with the axis
            // outside it keeps any earlier value or stays null.
            if (mOrientation == 0) {
                rects[1] = new Rect(10, 45, KLINE_WIDE_PRICEBOX, f_history_k_h + 5);
                rects[0] = new Rect(rects[1].left, 0, frameW, avLineTitleBottom);
            } else {
                rects[1] = new Rect(10, 5, KLINE_WIDE_PRICEBOX, f_history_k_h + 5);
                rects[0] = new Rect(rects[1].right, 0, frameW, avLineTitleBottom);
            }
        }

        if (mOrientation != 0){
            // Landscape leaves 125 dp on the right of the candle area free.
            rects[2] = new Rect(0, rects[1].top, canvas.getWidth()-DensityUtil.dip2px(context, 125.0F), rects[1].bottom);
        } else if (Res.getBoolean(R.bool.kds_hq_kline_price_is_out)) {
            rects[2] = new Rect(rects[1].right, 5, frameW, f_history_k_h + 5);
        }else{
            rects[2] = new Rect(Res.getInteger(R.integer.hq_stockDetail_K_line_graph_layout_padding), 45, frameW, f_history_k_h + 5);
        }
        LogUtil.log("rects[2]  ","rects[2] width   "+rects[2].width());
        rects[6] = new Rect(rects[2].left, rects[2].bottom, rects[2].right, rects[2].bottom + KLINE_HEIGHT_TECHTITLE);
        // Measured after the price paint is set, so the tech column scales with the price text
        // size.
        KLINE_WIDE_TECHDATA = (int) paintPrice.measureText("000000.000");
        rects[3] = new Rect(rects[2].left, rects[6].bottom, rects[2].left + KLINE_WIDE_TECHDATA, rects[6].bottom + KLINE_HEIGHT_TECHTITLE);
        // The 7 px gap separates the tech title row from the volume area; both rects run to the
        // full view height.
        rects[4] = new Rect(rects[2].left, rects[3].bottom + 7, KLINE_WIDE_PRICEBOX, getHeight());
        rects[5] = new Rect(rects[2].left, rects[3].bottom + 7, rects[2].right, getHeight());
        // === 画框图
        Paint paint = new Paint();
        paint.setColor(mFangKuangColor);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5f);
        canvas.save();
        // 画第一行 最上边
        canvas.drawLine(rects[2].left, rects[2].top, rects[2].right, rects[2].top, paint);
        // Integer division, so for heights not divisible by 4 the last band is taller, e.g. height
        // 401 gives steps of 100 and a 101 px bottom band.
        int stepW = (rects[2].height() / 4);
        // 画第二行
        canvas.drawLine(rects[2].left, rects[2].top + stepW, rects[2].right, rects[2].top + stepW, paint);
        // 画第三行
        canvas.drawLine(rects[2].left, rects[2].top + stepW * 2, rects[2].right, rects[2].top + stepW * 2, paint);
        // 画第四行
        canvas.drawLine(rects[2].left, rects[2].top + stepW * 3, rects[2].right, rects[2].top + stepW * 3, paint);
        // 底边
        canvas.drawLine(rects[2].left, rects[2].bottom, rects[2].right, rects[2].bottom, paint);
        // 左边
        canvas.drawLine(rects[2].left, rects[2].top, rects[2].left, rects[2].bottom, paint);
        // 右边
        canvas.drawLine(rects[2].right, rects[2].top, rects[2].right, rects[2].bottom, paint);

        // 成交量振荡框框量线
        canvas.drawLine(rects[5].left, rects[5].top, rects[5].right, rects[5].top, paint);// top
        canvas.drawLine(rects[5].left, rects[5].top, rects[5].left, rects[5].bottom, paint);// left
        canvas.drawLine(rects[5].right, rects[5].top, rects[5].right, rects[5].bottom, paint);// right
        // Drawn one pixel up so the 1.5 px stroke stays inside the view bottom.
        canvas.drawLine(rects[5].left, rects[5].bottom - 1, rects[5].right, rects[5].bottom - 1, paint);
        canvas.restore();
        // ===end画框图
    }
}
