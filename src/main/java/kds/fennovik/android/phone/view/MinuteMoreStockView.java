/*
 * Draws an intraday minute chart on a white background: a grid, the stock name, the price and
 * average-price lines, and high, low and previous-close labels with their percentage change. Each
 * onDraw sets the type flags from mainType and rebuilds the rectangles from the current view size.
 * computeDataPaths then picks a column count, fixes a price range centred on the previous close,
 * and builds the Paths that drawFsPath and drawBs5Text paint. Touch and D-pad input move
 * cursorIndex and toggle needPaintCursor, which computeDataPaths turns into cursorX and cursorY. A
 * 300 ms handler message tells a first tap from repeat taps, and a 5 s Runnable posted after a
 * lift sets crossLine_disappear.
 */
package kds.fennovik.android.phone.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import common.util.array.data.IntArrays;

import com.fennovik.android.phone.view.MinuteViewTheme;
import com.fennovik.common.protocol.hq.HQFSZHProtocol;
import com.fennovik.common.protocol.hq.HQQHFSZHProtocol;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;

import framework.app.base.android.fs.BS5Drawer;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 分时View，和分时数据、点信息紧密联系， bs5,bs5_zs,bs5_hk,bs5_qh置空，表示去其图
 */
public class MinuteMoreStockView extends View {

    /**
     * Copied from the theme once, when the class loads; layoutRects applies it to the shared paint
     * on every draw.
     */
    public static int clr_fs_line = MinuteViewTheme.clr_fs_line;
    public static int clr_fs_bgn = MinuteViewTheme.clr_fs_bgn;

    public int version;

    public String kfLtp;
    /**
     * Set by updateFloatRect opposite to the cursor: a cursor in the right half gives 0, a cursor
     * in the left half gives 1.
     */
    public int data_index; // 浮框位置：0 在左半边，1 在右半边

    public int DJS;
    public int ZJS;
    public String JJ;
    public String PP;

    public KFloat dapanMaxPrice;
    public KFloat dapanMinPrice;

    /* 股票类型 */
    public int bs5Left;
    /**
     * setMainType rewrites these five flags on every draw. For mainType 0 to 4 exactly one of them
     * is true; any other value leaves them as they were.
     */
    public boolean isFutures = false; // 是否期货
    public boolean isPersonalStock = false; // 是否个股
    public boolean isHKStocks = false; // 是否港股
    public boolean isHKZS = false; // 是否港指数
    public boolean isStockIndex = false; // 是否指数
    /**
     * layoutRects flips this between 0 and 1 whenever btn_press is set; 1 leaves the five-level
     * rectangles empty.
     */
    public int btn_index = 0;// 控制按钮的标志，是否隐藏

    public String stockCode = "";
    public String stockName = "";
    /**
     * Together with wType and the type flags, this chooses maxColumnCount in computeDataPaths.
     */
    public short wMarketID = 0;
    public short wType = 0;
    public short zsCount;
    public byte bSuspended;

    public String kfZsz;
    public short kfZjs;
    public short kfDjs;
    public String kfHsl;
    public String kfPp;
    public String kfJj;
    public String kfJqjj;

    public int nDate = 0;
    public int nTime = 0;


    /* 盘口数据 */
    public String LTP; // 流通盘
    public String ZSZ;
    public String JQJJ;

    public KFloat kfZjcj = new KFloat();// 最新价
    public KFloat kfCjjj = new KFloat();// 成交均价
    public KFloat kfZd = new KFloat();// 涨跌
    public KFloat kfZdf = new KFloat();// 涨跌幅
    public KFloat kfCjss = new KFloat();// 总手
    public KFloat kfCjje = new KFloat();// 总额
    public KFloat kfZrsp = new KFloat();// 昨收盘
    public KFloat kfZgcj = new KFloat();
    public KFloat kfZdcj = new KFloat();
    public KFloat kfMaxVol = new KFloat();
    public KFloat kfJrkp = new KFloat();// 今开盘
    public KFloat kfZhsj = new KFloat();// 最后试价
    public KFloat kfCc = new KFloat();// 持仓
    public KFloat kfCcl = new KFloat();// 持仓量
    public KFloat kfHsj = new KFloat();// 现手
    public KFloat kfLb = new KFloat();// 量比
    public KFloat kfBuyp = new KFloat();// 买入价
    public KFloat kfSelp = new KFloat();// 卖出价
    public KFloat kfLimUp = new KFloat();// 涨停
    public KFloat kfLimDown = new KFloat();// 跌停
    public KFloat kfZf = new KFloat();// 振幅

    /* 买卖五口数据 */
    public KFloat[] kfBjg_s = { new KFloat(), new KFloat(), new KFloat(),
            new KFloat(), new KFloat() };
    public KFloat[] kfBsl_s = { new KFloat(), new KFloat(), new KFloat(),
            new KFloat(), new KFloat() };
    public KFloat[] kfSjg_s = { new KFloat(), new KFloat(), new KFloat(),
            new KFloat(), new KFloat() };
    public KFloat[] kfSsl_s = { new KFloat(), new KFloat(), new KFloat(),
            new KFloat(), new KFloat() };
    /**
     * Upper bound for cursorIndex: key input wraps around it, touch input clamps to it.
     */
    public int fsDataWCount = 0;




    /**
     * Per-minute samples indexed by column. nCjjj_s feeds pathJX and widens the price range,
     * nZjcj_s feeds pathFS and cursorY, and nCjss_s feeds the volume columns.
     */
    public int[] nCjjj_s;//成交均价
    public int[] nZjcj_s;
    /**
     * Source for pathDJ, scaled by dapanMaxPrice and dapanMinPrice rather than by this stock's
     * range.
     */
    public int[] nDpdj_s;
    public int[] nCjss_s;
    public int[] nCjje_s;
    public int[] nCcl_s;
    public int[] nTime_s;

    public int[] nZdf_s;
    public int[] nLb_s;

    public int[] nZf_s;
    public int[] nFBCjss_s;

    public int[][] mxData;
    /**
     * Stays 0 until the first computeDataPaths, and both input handlers keep the cursor hidden
     * while it is 0 or less.
     */
    public int maxColumnCount;
    public Path pathFS;
    public Path pathDJ;
    public Path pathJX;
    /**
     * Whole-pixel column width (view width divided by maxColumnCount, truncated); onTouchEvent
     * takes it off the width when it maps x to a column.
     */
    public int xFix;// 单列宽度，用于光标定位
    public Path pathAM;
    public Path[] pathAMColumns;

    public HQFSZHProtocol ptl;
    public HQFSZHProtocol ptl_dapan;
    public HQQHFSZHProtocol ptl_qh;


    public float avRectX;
    public Rect avRect;
    public Rect amRect;
    public Rect amTRect;


    public int fsWidth;
    public int fsHeight;


    /**
     * Replaced on each computeDataPaths and centred on kfZrsp; getCursorY, buildLinePath and
     * drawBs5Text read them.
     */
    public KFloat maxPrice;
    public KFloat minPrice;

    /**
     * The pending hide task from the last ACTION_UP; ACTION_DOWN removes it before a new one can
     * be posted.
     */
    public Runnable run;
    public float eventX;
    public float eventY;
    public float cursorX;
    public float cursorY;
    public Paint paint;
    public Paint p1;
    public Paint p2;
    public Rect floatRect;

    /**
     * Set to 1 by the delayed Runnable five seconds after a lift; reset to 0 on every ACTION_DOWN.
     */
    public int crossLine_disappear = 0;
    /**
     * While nTime_s is non-null, onDraw stops after the grid until this is non-zero; drawFsPath
     * also returns early on 0.
     */
    public int setData_success = 0;

    public int mainType = 0;

    /**
     * Stores the array reference itself, so later changes to the caller's array show up in the
     * next pathDJ.
     */
    public void setDjData(int[] dj) {
        nDpdj_s = dj;
    }


    /**
     * Column under the cursor: the x-coordinate picks it on touch, and left/right keys step it.
     */
    public int cursorIndex;
    // 十字光标显示消失
    public CursorListener cursorListener;
    public void setOnCursorListener(CursorListener listener) {
        this.cursorListener = listener;
    }
    // 按钮是否被按下
    public boolean btn_press;
    public boolean bs5_body_event;
    // 十字光标显示状态监听器
    public interface CursorListener {
        void onCursorVisibilityChanged(boolean isVisible);
    }

    // 添加一个对Mine的回调接口
    public MineListener mineListener;
    public void setOnMineListener(MineListener listener) {
        this.mineListener = listener;
    }
    public interface MineListener {
        void onMineClick();
    }
    public Rect rectMineSrc;
    public Rect rectMineDst;
    public Bitmap fs_loker_out_btn;
    public Bitmap fs_loker_in_btn;
    public Bitmap res_out;
    public Bitmap res_in;
    public Rect cnRect;

    // 连续点击监听器
    public RepeatClickListener mOnRepeatClickListener;
    public void setOnRepeatClickListener(RepeatClickListener listener) {
        mOnRepeatClickListener = listener;
    }
    public interface RepeatClickListener {
        void onRepeatClick(View v);
    }
	/**
	 * Whether the cross cursor is active; ACTION_DOWN, Enter and the arrow keys switch it.
	 */
	public boolean needPaintCursor;

    /**
     * initPaints must run here, because layoutRects and drawGrid use paint from the first draw
     * onward.
     */
    public MinuteMoreStockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化画笔信息
        initPaints();
    }

    /**
     * Rebuilds every hit and drawing rectangle from getWidth and getHeight on each draw, so a size
     * change needs no extra handling. The flags from setMainType must already be set, because they
     * decide which five-level rectangle is created.
     */
    public final void layoutRects(Canvas canvas) {
        int dataWidth = getWidth();
        avRectX = 0;
        // 中间区域与右侧五档的点击事件
        rectBtnSrc = new Rect();
        rectBtnDst = new Rect();
        // A pending button press flips btn_index between 0 and 1 once per layout; onDraw then
        // clears btn_press so the next draw does not flip it back.
        if (btn_press) {
            btn_index++;
            if(btn_index>1){
            	btn_index = 0;
            }
        }
        // Mode 1 replaces the five-level rectangles with empty ones, so hit tests against them
        // fail.
        if (btn_index == 1) {
        	fsWidth = dataWidth;
            rectBS5_t = new Rect();
            rectBS5_b = new Rect();
            rectBS5_zs = new Rect();

        } else {
        	fsWidth = dataWidth;
            // The five-level column takes up the theme title width at the right edge; fsWidth
            // still covers the whole view.
            bs5Left = dataWidth - MinuteViewTheme.theme_fs_bs5_title_width;
            // 五档区域
            final int height = getHeight();
            if (isStockIndex) {
                rectBS5_zs = new Rect(bs5Left, 0 , dataWidth - 1, height);
            } else if (isFutures) {
                rectBS5_qh = new Rect(bs5Left,0, dataWidth - 1, height);
            } else if (isHKZS) {
                rectBS5_hkzs = new Rect(bs5Left, 0 , dataWidth - 1, height);
            } else {
            	
                // For plain stocks the column is split: the bottom 20 px is rectBS5_t and the rest
                // is rectBS5_b.
                rectBS5_t = new Rect(bs5Left, height - 20, dataWidth - 1, height);
                rectBS5_b = new Rect(bs5Left, 0, dataWidth - 1, height - 20);
            }
        }

        fsHeight = getHeight();

        final int fs_total_height = fsHeight;
        final int fs_total_height_effect = getHeight()
                - MinuteViewTheme.theme_fs_time_height;

        avRect = new Rect((int) avRectX, 0, fsWidth,fs_total_height);

        // amRect and amTRect start at the full height and end at the height minus the time-axis
        // strip.
        amRect = new Rect((int) avRectX, avRect.top + fs_total_height, fsWidth,
                fs_total_height_effect);

        amTRect = new Rect((int) avRectX, avRect.top + fs_total_height, fsWidth,
                fs_total_height_effect);

        // drawGrid runs right after this and sets the same paint to a 0.5 width and its own
        // colour.
        paint.setStrokeWidth(2f);
        paint.setColor(clr_fs_line);

        rectMineSrc = new Rect();
        rectMineDst = new Rect();

    }

    /**
     * On key-up, left/right moves cursorIndex by one and wraps at the ends: with fsDataWCount 240,
     * right from 239 gives 0, and left from 0 gives 239.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean isLeft = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT;
        boolean isRight = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT;

        if (event.getAction() == KeyEvent.ACTION_UP && (isLeft || isRight)) {
            cursorIndex = isLeft ? --cursorIndex : ++cursorIndex;
            if (cursorIndex >= fsDataWCount) {
                cursorIndex = 0;
            }
            if (cursorIndex < 0) {
                cursorIndex = fsDataWCount - 1;
            }
            // When the cursor is hidden, the first arrow press does not step; it shows the cursor
            // at the last column for left or the first for right.
            if (!needPaintCursor) {
                cursorIndex = isLeft ? fsDataWCount - 1 : 0;
                needPaintCursor = true;
            }
            // Before any columns are computed the cursor cannot be shown, even though the index
            // changed.
            if (maxColumnCount <= 0) {
                needPaintCursor = false;
            }

            invalidate();
            return true;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                needPaintCursor = !needPaintCursor;
                invalidate();
            }
            return super.dispatchKeyEvent(event);
        } else
            return super.dispatchKeyEvent(event);
    }

    /**
     * Sets the button mode directly and redraws; this bypasses the btn_press flip in layoutRects.
     */
    public void setBtnIndex(int a) {
        btn_index = a;
        invalidate();
    }

    /**
     * The order matters: the type flags come before layoutRects (it reads them), and layoutRects
     * comes before computeDataPaths (it divides avRect by the column count).
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制底图背景
        canvas.drawColor(Color.WHITE);
        setMainType(mainType);

        layoutRects(canvas);

        drawGrid(canvas, avRect);
        // 没有时间数据时不检查 setData_success
        if (nTime_s == null) {
            setMainType(mainType);
            computeDataPaths(nCjjj_s, nZjcj_s, nDpdj_s, nCjss_s, nCjje_s,
                    nZdf_s, nLb_s, kfZgcj, kfZdcj, kfZrsp, kfMaxVol);

            updateFloatRect(canvas);
            drawCenteredText(canvas, stockName, avRect);
            drawFsPath(canvas, p1, pathFS, pathDJ, pathJX, setData_success);
            drawBs5Text(canvas, fsWidth, avRect, amRect, maxPrice, minPrice, kfZrsp, kfMaxVol, wType, p1);
        } else {
            // Only the grid is visible until data has been marked as set.
            if (setData_success == 0)
                return;
            // 设置股票类型
            setMainType(mainType);
            // 计算绘制分时走势的路径
            computeDataPaths(nCjjj_s, nZjcj_s, nDpdj_s, nCjss_s, nCjje_s,
                    nZdf_s, nLb_s, kfZgcj, kfZdcj, kfZrsp, kfMaxVol);

            // 更新浮动的矩形区域
            updateFloatRect(canvas);

            // 在均线图中间显示股票名字
            drawCenteredText(canvas, stockName, avRect);

            // 绘制分时线
            drawFsPath(canvas, p1, pathFS, pathDJ, pathJX, setData_success);
            // 绘制最高、最低价及涨跌幅，kfZrsp 为昨收盘
            drawBs5Text(canvas, fsWidth, avRect, amRect, maxPrice, minPrice, kfZrsp, kfMaxVol, wType, p1);

            // Clears the press so the btn_index flip in layoutRects happens only once per press.
            btn_press = false;
        }

    }


    /**
     * Every gesture is consumed so that MOVE and UP arrive after DOWN. On DOWN, a hit in avRect or
     * amRect decides whether the cursor shows, and the listener is told either way.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        eventX = event.getX();
        eventY = event.getY();

        boolean shouldShow = false;
        // 记录按下时是否在分时区域内
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            shouldShow = avRect != null && amRect != null
                    && (avRect.contains((int) eventX, (int) eventY) || amRect
                    .contains((int) eventX, (int) eventY));

            if (cursorListener != null) {
                if (shouldShow) {
                    cursorListener.onCursorVisibilityChanged(true);
                } else {
                    cursorListener.onCursorVisibilityChanged(false);
                }
            }

            // Together these branches make needPaintCursor equal shouldShow on every ACTION_DOWN.
            if (!needPaintCursor) {
                needPaintCursor = shouldShow ? true : false;
            } else {
                if (!shouldShow) {
                    needPaintCursor = false;
                }
            }
        }

        if (maxColumnCount <= 0) {
            needPaintCursor = false;
        }

        // 是否需要光标
        if (needPaintCursor) {
            // Maps x to a column. With width 484 and 121 columns, xFix is 4, so x = 240 gives
            // 121*240/480 = 60.5, truncated to 60, then clamped into 0..fsDataWCount-1.
            cursorIndex = (int) (maxColumnCount * (eventX - avRect.left) / (avRect
                    .width() - xFix));
            if (cursorIndex >= fsDataWCount) {
                cursorIndex = fsDataWCount - 1;
            }
            if (cursorIndex < 0) {
                cursorIndex = 0;
            }
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            	// The first DOWN arms a 300 ms window; the handler message re-arms it. Any DOWN
            	// inside the window reports a repeat click and does not restart the window.
            	if (firstClickFlag) {
					firstClickFlag = false;
					mHandler.removeMessages(0);
					mHandler.sendEmptyMessageDelayed(0, 300);
				}else {
					if (mOnRepeatClickListener != null) {
						mOnRepeatClickListener.onRepeatClick(MinuteMoreStockView.this);
					}
				}
            	
                // A new touch cancels the pending hide and marks the cross line as visible again.
                crossLine_disappear = 0;
                removeCallbacks(run);
                
                // 期货时记录是否点击五档区域
                if (isFutures) {
                    // rectBS5_qh is only assigned in layoutRects when futures are shown in button
                    // mode 0.
                    qh_event = rectBS5_qh.contains((int) eventX,(int) eventY);
                } 
                
                // rectMineDst is created empty in layoutRects, so this hit test depends on
                // something else setting its bounds.
                if (rectMineDst != null && mineListener != null) {
                    if (rectMineDst.contains((int) eventX, (int) eventY)) {
                        mineListener.onMineClick();
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
            // Dragging clears the five-level body and button press states before the redraw.
            bs5_body_event = false;
            btn_press = false;
            invalidate();
            break;
            case MotionEvent.ACTION_UP:
                // Only a visible cursor schedules the five-second hide.
                if (needPaintCursor) {
                    run = new Runnable() {
                        public void run() {
                            crossLine_disappear = 1;
                            btn_press = false;
                            invalidate();
                        }
                    };
                    postDelayed(run, 5000);
                }
                break;
        }
        return true;
    }

	// 点击Handler
	public boolean firstClickFlag = true;
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the view; its only job
	 * is to end the 300 ms double-tap window.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			firstClickFlag = true;
		};
	};

	
    // 初始化画笔
    public final void initPaints() {
        // Three separate paints: paint is for the grid, and p1 is handed to the line and label
        // drawing; all three get anti-aliasing and bitmap filtering.
        paint = new Paint();
        p1 = new Paint();
        p2 = new Paint();
        setLongClickable(true);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        p1.setAntiAlias(true);
        p1.setFilterBitmap(true);

        p2.setAntiAlias(true);
        p2.setFilterBitmap(true);

    }

    /**
     * 绘制分时线与均价线
     */
    public void drawFsPath(Canvas c, Paint paint, Path pathC, Path pathA, Path pathJX, int setData_success) {
        // Strokes pathC and then pathJX on top of it with the given paint. The save/restore pair
        // leaves the canvas matrix and clip as they were.
        Log.d("tag", "setData_success = " + setData_success + ",pathFS = " + pathC);
        if (setData_success == 0)
            return;

        // 先画分时线，再画橙色均价线
        if (pathC != null) {

            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setStyle(Style.STROKE);
            c.save();
            // The two packed ARGB ints give the price line and the average line different colours.
            paint.setColor(-13542959);
            c.drawPath(pathC, paint);
            paint.setColor(-23296);
            // pathJX is null when the average-price array is null or empty.
            if (pathJX != null) {
                c.drawPath(pathJX, paint);
            }
            c.restore();
        }

    }

    /**
     * 绘制最高、最低价、昨收盘及相对昨收盘的涨跌幅
     */
    public void drawBs5Text(Canvas c, int fsWidth, Rect xcRect, Rect amRect,  KFloat maxPrice, KFloat minPrice,
    		KFloat kfZrsp, KFloat maxVal, int wType, Paint p1) {
    		// Puts maxPrice at the top left and its change against kfZrsp at the top right, kfZrsp
    		// at the vertical centre, and minPrice at the bottom left with its change at the
    		// bottom right. For example, 10.50 over 10.00 gives (10.50-10.00)/10.00*100 = "5.00%".
    		String strRlt = "";
            p1.setColor(BS5Drawer.clr_fs_red);
            p1.setTextSize(BS5Drawer.theme_fs_bs5_textsize);

            // 显示最高价格
            c.save();
            strRlt = maxPrice.toString();
            c.drawText(strRlt, 10, xcRect.top + BS5Drawer.theme_fs_bs5_textsize , p1);
            
            // 计算涨跌幅
            strRlt = maxPrice.toString();
            // "---" is the KFloat text for a missing value; in that case the percentage is shown
            // as "---" too, not parsed.
            if (!strRlt.equals("---") && !kfZrsp.toString().equals("---")) {
            	strRlt = String.format("%.2f", (Float.parseFloat(maxPrice.toString()) - Float.parseFloat(kfZrsp.toString())) / Float.parseFloat(kfZrsp.toString()) * 100) + "%";
			}else {
				strRlt = "---";
			}
            // Right-aligned: the x-coordinate is the chart width minus the measured text width
            // minus a 5 px margin.
            c.drawText(strRlt, fsWidth - p1.measureText(strRlt) - 5, xcRect.top + BS5Drawer.theme_fs_bs5_textsize , p1);
            c.restore();
            // 显示昨收盘
            p1.setColor( Color.BLACK);
            c.save();
            strRlt = kfZrsp.toString();
            c.drawText(strRlt, 10, xcRect.centerY(), p1);
            c.restore();
            
            // 显示最低价格
            p1.setColor(BS5Drawer.clr_fs_green);
            c.save();
            strRlt = minPrice.toString();
            c.drawText(strRlt, 10, xcRect.bottom - 5, p1);

            // 计算涨跌幅
            strRlt = "---";
            // The bottom percentage falls back to "---" when the max price or the previous close
            // text is the placeholder.
            if (!maxPrice.toString().equals("---") && !kfZrsp.toString().equals("---")) {
            	strRlt = String.format("%.2f", (Float.parseFloat(minPrice.toString()) - Float.parseFloat(kfZrsp.toString()))/ Float.parseFloat(kfZrsp.toString()) * 100) + "%";
            }
            c.drawText(strRlt, fsWidth - p1.measureText(strRlt) - 5, xcRect.bottom- 5, p1);
            c.restore();
    }

    /**
     * 在区域上部居中绘制文字
     */
    public void drawCenteredText(Canvas c, String text, Rect clipRect) {
        // Measures "---" in place of a null or empty name so the centring offset stays finite. It
        // draws the name itself, or nothing for null, at a quarter of the rectangle's height less
        // 10 px. Each call creates a new Paint at 1.5 times the five-level text size.
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setFilterBitmap(true);
        p.setColor(0xE77A7A7A);
        p.setTextSize(BS5Drawer.theme_fs_bs5_textsize * 1.5f);
        String strRlt = "";
        float offsetLeft = (clipRect.width() - p.measureText(((text == null) || text
                .equals("")) ? "---" : text)) / 2.0f;
        float left = clipRect.left + offsetLeft;
        strRlt = (text == null) ? "" : text;
        c.save();
        if (strRlt != null) {
            c.drawText(strRlt, left, clipRect.top + clipRect.height() / 4 - 10,
                    p);
        }
        c.restore();
    }

    /**
     * Maps the type code to the five flags: 0 stock, 1 index, 2 Hong Kong stock, 3 Hong Kong
     * index, 4 futures.
     */
    public final void setMainType(int type) {
        switch (type) {
            case 0:
                isPersonalStock = true;
                isStockIndex = false;
                isFutures = false;
                isHKStocks = false;
                isHKZS = false;
                break;
            case 1:
                isStockIndex = true;
                isPersonalStock = false;
                isFutures = false;
                isHKStocks = false;
                isHKZS = false;
                break;
            case 2:
                isHKStocks = true;
                isStockIndex = false;
                isFutures = false;
                isPersonalStock = false;
                isHKZS = false;
                break;
            case 3:
                isHKZS = true;
                isStockIndex = false;
                isPersonalStock = false;
                isFutures = false;
                isHKStocks = false;
                break;
            case 4:
                isFutures = true;
                isStockIndex = false;
                isPersonalStock = false;
                isHKStocks = false;
                isHKZS = false;
                break;
        }
    }

    /*
     * 在每次绘制的时候，将点击区域和相应的块区域做一个绑定
     */
    public Rect rectBS5_t;
    /**
     * layoutRects creates these on each draw; which ones are replaced depends on btn_index and the
     * type flags, and the others keep their earlier instances.
     */
    public Rect rectBS5_b;
    public Rect rectBS5_zs;
    public Rect rectBS5_qh;
    public boolean qh_event;
    public Rect rectBtnSrc;
    public Rect rectBtnDst;
    public Rect rectBS5_hkzs;

    /**
     * Puts the floating box on the side away from the cursor. With fsWidth 480, cursorX 300 gives
     * a box starting at x = 1, and cursorX 100 gives one starting at x = 242. cursorX exactly 240,
     * or at or beyond fsWidth, gives an empty rect.
     */
    public final void updateFloatRect(Canvas c) {
        final int view_hh = MinuteViewTheme.theme_fs_floatRect_height;
        final int view_ww = MinuteViewTheme.theme_fs_floatRect_width;

        int left = 0;
        int right = 0;
        int top,bottom;
        top = bottom = 0;
        // 控制浮框位置
        if (cursorX > fsWidth / 2 && cursorX < fsWidth) {
            left = 1;
            top = 0;
            right = left + view_ww;
            bottom = top + view_hh;
            data_index = 0;
        } else if (cursorX < fsWidth / 2) {
            left = fsWidth / 2 + 2;
            top = 0;
            right = left + view_ww;
            bottom = top + view_hh;
            data_index = 1;
        }
        floatRect = new Rect(left, top, right, bottom);

    }

    /**
     * Sets maxColumnCount and xFix, derives a price range centred on kfZrsp, builds the price,
     * market, average and volume paths, and places the cursor. avRect must already be laid out.
     */
    public final void computeDataPaths(int[] nCjjj_s, int[] nZjcj_s, int[] nDpdj_s,
                                  int[] nCjss_s, int[] nCjje_s, int[] nZdf_s, int[] nLb_s, KFloat kfZgcj,
                                  KFloat kfZdcj, KFloat kfZrsp, KFloat kfMaxVol) {
        // 港股、港指数及 0x1000 类型的个股使用 166 列，其它按市场决定
        if (isHKStocks || isHKZS || (isPersonalStock && wType == 0x1000)) {
            maxColumnCount = 166;
        } else {
            if (wMarketID == 24) {
                maxColumnCount = 138;
            } else if (wMarketID == 31 || wMarketID == 20 || wMarketID == 18 || wMarketID == 17) {
                maxColumnCount = 116;
            } else {
                maxColumnCount = 121;
            }
        }

        // Integer arithmetic: a width of 484 over 121 columns gives 48400/121 = 400, then 400/100
        // = 4.
        xFix = avRect.width() * 100 / maxColumnCount / 100;
        KFloat dValue = new KFloat();
        KFloat dDelta = new KFloat();
        KFloat kfDUnit = new KFloat();
        KFloatUtils.div(kfDUnit, kfZrsp, 10);

        this.maxPrice = new KFloat();
        this.minPrice = new KFloat(dValue);

        // For this wType the range comes from the limit prices when both are non-zero; they are
        // assigned by reference, so maxPrice and minPrice become the kfLimUp and kfLimDown
        // objects.
        if (isPersonalStock && HQTitle.isNewStock(wType)) {
            if (kfLimUp.nValue != 0 && kfLimDown.nValue != 0) {
                maxPrice = kfLimUp;
                minPrice = kfLimDown;
            } else {// 当为空，根据常用涨停跌停为10%的规则
                KFloatUtils.add(maxPrice, kfZrsp, kfDUnit);// 最高价
                KFloatUtils.sub(minPrice, kfZrsp, kfDUnit);// 最低价
            }
            Log.d("tag","1---------- maxPrice = "+maxPrice.toString()+",kfLimUp = "+kfLimUp.toString());

        } else {
        	
            // Otherwise the half-range is the larger distance from kfZrsp to the day's high or
            // low, in raw nValue units. With a close of 1000, high 1200 and low 950, that is 200,
            // widened by 1% to 202, giving 798..1202.
            KFloatUtils.sub(dValue, kfZgcj, kfZrsp);
            KFloatUtils.sub(dDelta, kfZdcj, kfZrsp);

            // 取绝对值差值
            KFloat tmp = KFloatUtils.max(KFloatUtils.abs(dValue),
                    KFloatUtils.abs(dDelta));
            if (tmp.nValue == 0) {
                // A flat day uses a tenth of the previous close: nValue 1000 gives 100, so the
                // range is 900..1100.
                tmp = new KFloat(kfZrsp.nValue * 100 / 1000, tmp.nDigit,
                        tmp.nUnit);
            } else {
                tmp = new KFloat(tmp.nValue * 101 / 100, tmp.nDigit, tmp.nUnit);
            }

            KFloatUtils.add(maxPrice, kfZrsp, tmp);
            KFloatUtils.sub(minPrice, kfZrsp, tmp);

            KFloat tmpJJ = new KFloat(IntArrays.getOrDefault(nCjjj_s, 0, 0));

            // With no average array the method returns here, leaving the paths and cursor from the
            // previous draw.
            if (nCjjj_s == null)
                return;

            // Widens the range to include every average-price sample that does not print as "---".
            for (int i = 0; i < nCjjj_s.length; i++) {
                tmpJJ.init(nCjjj_s[i]);
                if (!tmpJJ.toString().equals("---")) {
                    maxPrice = KFloatUtils.max(maxPrice, tmpJJ);
                    minPrice = KFloatUtils.min(minPrice, tmpJJ);
                }
            }
			Log.d("tag","2---------- maxPrice = "+maxPrice.toString()+",minPrice = "+minPrice.toString()+",kfLimUp = "+kfLimUp.toString());
        }

        // Makes the range symmetric about the previous close so it sits on the middle grid line.
        // Averages that reach 1250 against 798..1202 give distances 250 and 202, so the range
        // becomes 750..1250.
        KFloat kfUpValue = new KFloat();
        KFloat kfDwValue = new KFloat();
        KFloatUtils.sub(kfUpValue, kfZrsp, maxPrice);
        KFloatUtils.sub(kfDwValue, kfZrsp, minPrice);

        KFloat kfFinalValue = KFloatUtils.max(KFloatUtils.abs(kfUpValue),
                KFloatUtils.abs(kfDwValue));
        // 使得,居中显示
        KFloatUtils.add(maxPrice, kfZrsp, kfFinalValue);
        KFloatUtils.sub(minPrice, kfZrsp, kfFinalValue);

        // In the new-stock branch both lines are flat session markers, and pathDJ keeps whatever
        // it held before.
        if (isPersonalStock && HQTitle.isNewStock(wType)) {
            pathFS = buildSessionPath(kfZrsp, maxColumnCount, avRect);
            pathJX = buildSessionPath(kfZrsp, maxColumnCount, avRect);
        } else {

            pathFS = buildLinePath(nZjcj_s, maxPrice, minPrice,
                    maxColumnCount, avRect);
            pathDJ = buildLinePath(nDpdj_s, dapanMaxPrice, dapanMinPrice,
                    maxColumnCount, avRect);
            pathJX = buildLinePath(nCjjj_s, maxPrice, minPrice,
                    maxColumnCount, avRect);
        }

        // A fresh KFloat with the same three parts is passed to buildColumnPaths in place of
        // kfMaxVol.
        KFloat kfMaxVols = new KFloat(kfMaxVol.nValue, kfMaxVol.nDigit,
                kfMaxVol.nUnit);
        pathAMColumns = buildColumnPaths(nCjss_s, kfMaxVols, maxColumnCount,
                amRect);
        cursorX = getCursorX(cursorIndex, avRect, maxColumnCount);
        cursorY = getCursorY(cursorIndex, avRect, maxPrice, minPrice, nZjcj_s);
    }

    // 获取鼠标在屏幕横坐标
    public float getCursorX(int cursorIndex, Rect avRect, int maxColumnCount) {
        // The x-coordinate uses the same spacing as buildLinePath, so the cursor sits on a drawn
        // point. With width 484 and 121 columns, the offset is 4.0 and the step is 480*100/121 ≈
        // 396.69 hundredths of a pixel, so index 60 lands at about 4 + 238.0 = 242.0.
        float widthPerMinute = avRect.width() * 100 / maxColumnCount / 100.0f;
        float widthPerMinuteStep = (avRect.width() - widthPerMinute) * 100.0f
                / maxColumnCount;

        float cursorX = avRect.left + widthPerMinute + cursorIndex
                * widthPerMinuteStep / 100.0f;

        return cursorX;
    }

    // 获取鼠标所在点时间在屏幕纵坐标
    public float getCursorY(int cursorIndex, Rect toRect, KFloat maxPrice,
                            KFloat minPrice, int[] nZjcj_s) {

        // y = bottom - (price - min) * height / (max - min). With bottom 400, height 400 and range
        // 750..1250, a price of 1000 gives 400 - 250*400/500 = 200. Because jg_adjust is a float,
        // the division is done in floating point.
        int jg = IntArrays.getOrDefault(nZjcj_s, cursorIndex, 0);
        int adjust = 0;

        KFloat k_adjust = new KFloat();
        KFloatUtils.sub(k_adjust, maxPrice, minPrice);
        adjust = k_adjust.nValue;

        k_adjust.init(jg);

        KFloatUtils.sub(k_adjust, minPrice);
        float jg_adjust = k_adjust.nValue;

        float x = toRect.bottom - jg_adjust * toRect.height() / adjust;

        return x;
    }

    /**
     * Returns null when there is no volume data, and an array of null entries when the maximum
     * volume is 0. Otherwise each sample becomes a vertical stroke from the bottom up to value/max
     * of the height, using integer division: 300 over 1000 with a height of 100 rises 30 px.
     */
    public Path[] buildColumnPaths(int[] nCjss_s, KFloat kfMaxVol,
                                   int maxColumnCount, Rect toRect) {
        if (nCjss_s == null || nCjss_s.length == 0)
            return null;

        int baseAdjust = nCjss_s.length;
        Path[] paths = new Path[baseAdjust];

        int adjustTo = kfMaxVol.nValue;
        KFloat k_draw = new KFloat();
        float rWidth = toRect.width() * 100 / maxColumnCount / 100.0f;
        int first = k_draw.init(nCjss_s[0]).nValue;
        float ColumnStep = (toRect.width() - rWidth) * 100.0f / maxColumnCount;
        if (adjustTo == 0)
            return paths;

        for (int i = 0; i < baseAdjust; i++) {
            paths[i] = new Path();

            int raw = nCjss_s[i];
            float x = toRect.left + i * ColumnStep / 100.0f + rWidth;
            // 计算价格转换成 java 对应的 相对float

            int value = k_draw.init(raw).nValue;
            float y = toRect.bottom - value * toRect.height() / adjustTo;
            paths[i].moveTo(x, y);
            paths[i].lineTo(x, toRect.bottom);

            paths[i].close();
        }
        return paths;
    }

    /**
     * Returns null for no samples and an empty Path when max equals min. Otherwise it links the
     * samples left to right at the getCursorX spacing, and the y scale divides in integers.
     */
    public Path buildLinePath(int[] nCjjj_s, KFloat maxPrice,
                              KFloat minPrice, int maxColumnCount, Rect toRect) {
        if (nCjjj_s == null || nCjjj_s.length == 0) {
            return null;
        }

        KFloat k_adjust = new KFloat();
        Path path = new Path();

        int baseAdjust = nCjjj_s.length;
        KFloatUtils.sub(k_adjust, maxPrice, minPrice);
        int adjustTo = k_adjust.nValue;

        if (adjustTo == 0)
            return path;

        float rWidth = toRect.width() * 100 / maxColumnCount / 100.0f;
        float ColumnStep = (toRect.width() - rWidth) * 100.0f / maxColumnCount;

        k_adjust.init(nCjjj_s[0]);
        KFloatUtils.sub(k_adjust, minPrice);

        int first_adjust = k_adjust.nValue;
        // The moveTo at x = 0 is replaced by the moveTo for index 0 in the loop, so the visible
        // line starts at the first column.
        path.moveTo(0, toRect.bottom - first_adjust * toRect.height()
                / adjustTo);

        for (int i = 0; i < baseAdjust; i++) {
            int raw = nCjjj_s[i];
            float x = toRect.left + i * ColumnStep / 100.0f + rWidth;
            k_adjust.init(raw);
            KFloatUtils.sub(k_adjust, minPrice);

            int value_adjust = k_adjust.nValue;
            float y = toRect.bottom - value_adjust * toRect.height() / adjustTo;

            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }

        return path;
    }

    /**
     * A flat line at mid-height whose length follows the trading minutes elapsed in UTC+8, out of
     * 240. It returns null before 9:30, a half-width line over lunch, and a full-width line from
     * 15:00.
     */
    public Path buildSessionPath(KFloat kfZrsp, int maxColumnCount,
                                 Rect avRect) {
        // The fixed GMT+08:00 zone keeps the session clock the same whatever the device time zone
        // is.
        Calendar cl = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int hour = cl.get(Calendar.HOUR_OF_DAY) % 24;
        int minute = cl.get(Calendar.MINUTE);

        final int PRE_OPEN_MINUTES = 30;
        final int MINUTE_COUNT = 240;

        Path path = new Path();
        // 9:00 对应的分钟数
        final int time_offset = 540;

        float y = avRect.bottom - avRect.height() / 2;
        path.moveTo(0, y);
        int index = 0;

        if (hour < 9)
            return null;
        if (hour >= 9 && minute <= PRE_OPEN_MINUTES && hour < 10)
            return null;
        else if (hour >= 15) {
            path.lineTo(avRect.width(), y);
            return path;
        } else if ((hour == 9 && minute > PRE_OPEN_MINUTES && hour < 10)
                || (hour >= 10 && hour < 11)
                || (hour >= 11 && minute < 30 && hour < 12)) {
            // Morning minutes are counted from 9:30. At 10:15 that is 615-540-30 = 45, so index 46
            // gives width*46/240; at 11:29 the index is 120, which is half the width.
            int time = hour * 60 + minute - time_offset - PRE_OPEN_MINUTES;
            index = time + 1;
            path.lineTo(avRect.width() * index / MINUTE_COUNT, y);
        } else if ((hour >= 11 && minute >= 30 && hour < 12)
                || (hour >= 12 && hour < 13)) {
            path.lineTo(avRect.width() / 2, y);
        } else if (hour >= 13 && hour < 15) {
            // In the afternoon the value used is the minutes since 13:00 (780) plus the morning half.
            int time = hour * 60 + minute - 780 + MINUTE_COUNT / 2;
            // At 13:45 the value is 825-780+120 = 165, giving width*165/240.
            float x = avRect.width() * time / MINUTE_COUNT;
            path.lineTo(x, y);
        }

        return path;

    }

    /**
     * Draws five horizontal and five vertical lines at the quarter marks, with the outer lines
     * moved in 1 to 2 px so they stay inside. A height of 400 gives rows at 0 (drawn at 1), 100,
     * 200, 300 and 398. The flags, style, stroke width and path effect set here stay on the shared
     * paint afterwards.
     */
    public final void drawGrid(Canvas canvas, Rect rect) {
        Paint p = paint;
        int clr = 0xEF97A7A7;
        p.setColor(clr);
        p.setFlags(Paint.ANTI_ALIAS_FLAG);

        p.setAntiAlias(true);
        p.setFilterBitmap(true);
        p.setStyle(Style.STROKE);
        p.setStrokeWidth(0.5f);
        p.setAlpha(255);

        PathEffect effects = new CornerPathEffect(2);
        p.setPathEffect(effects);

        // 记录grid的坐标位置
        int Y[] = new int[5];
        int X[] = new int[5];

        // Y坐标 记录
        Y[0] = rect.top;
        Y[1] = rect.top + rect.height() / 4;
        Y[2] = rect.top + rect.height() / 2;
        // Dividing by 4 before multiplying by 3 truncates first: a height of 401 puts this row at
        // 300.
        Y[3] = rect.top + rect.height() / 4 * 3;
        Y[4] = rect.top + rect.height() - 2;

        // 绘制矩形区域中的水平横线
        canvas.save();
        canvas.drawLine(rect.left, Y[0] + 1, rect.right, Y[0] + 1, p);
        canvas.drawLine(rect.left, Y[1], rect.right, Y[1], p);
        canvas.drawLine(rect.left, Y[2], rect.right, Y[2], p);
        canvas.drawLine(rect.left, Y[3], rect.right, Y[3], p);
        canvas.drawLine(rect.left, Y[4], rect.right, Y[4], p);

        // 绘制矩形区域中的垂直竖线
        canvas.restore();
        {
            X[0] = rect.left + 2;
            X[1] = rect.left + rect.width() / 4;
            X[2] = rect.left + rect.width() / 2;
            X[3] = rect.left + rect.width() / 4 * 3;
            X[4] = rect.left + rect.width() - 2;
        }
        canvas.save();
        canvas.drawLine(X[0], rect.top, X[0], rect.bottom, p);
        canvas.drawLine(X[1], rect.top, X[1], rect.bottom, p);
        canvas.drawLine(X[2], rect.top, X[2], rect.bottom, p);
        canvas.drawLine(X[3], rect.top, X[3], rect.bottom, p);
        canvas.drawLine(X[4], rect.top, X[4], rect.bottom, p);
        canvas.restore();

    }

}
