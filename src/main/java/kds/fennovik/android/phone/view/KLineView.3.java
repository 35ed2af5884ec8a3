package kds.fennovik.android.phone.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.utils.KlineUtils;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.base.data.SharedPreferenceUtils;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.hq.HQKXProtocol;
import com.fennovik.common.protocol.util.KFloat;

import custom.szkingdom2014.android.phone.R;
import kds.fennovik.android.phone.util.KCustomlineUtils;

public class KLineView extends View {
    public Rect klineRect;
    public Rect[] rects = new Rect[8];
    public int off = 0;
    public int wCount = 0;
    public int startIndex = 0;
    public int mEndIndex = 0;
    public int kLineWidth = 8;
    public int lineGap = 2;
    public float downX,moveX;
    public boolean m_needPaintCursor = false;
    public int mOrientation = 0;
    public int defaultKlineCount = 65;
    public short currentKltype;
    public Runnable left,right;
    public GestureDetector mGestureDetector;
    public KLineSurfaceView mMySurfaceView;
    public Handler mInfoHandler;
    public OnKlineTypeChangeListener onKlineTypeChangeListener;
    public Rect dayRect, weekRect, monthRect, fiveminutesRect, quarterRect, halfanhourRect, hourRect;
    public boolean isFQType = false;
    public static short[] klTypes;

    public boolean zoomFlag, isTwoPoint;

    public final int[] kTechIndex = {0, 1, 2, 3, 5, 6, 4, 7, 8, 9};

    public int currentFuquanIndex = 0;
    public int currentTechIndex = 0;

    public boolean changTech = false;

    public AreaClickListener mOnEventClickListener;
    public int mFenShiBackgroundColor = Color.WHITE;// 背景颜色
    public int mFangKuangColor = Res.getColor(R.color.fenshi_frame_line_color);// 边框颜色
    public Context context;
    public int mTextColor = 0xFF000000;
    public int MA5Color = 0xFFFFFFFF;
    public int MA10Color = 0xFFFFFFFF;
    public int MA40Color = Color.WHITE;
    public int MA30Color = Color.WHITE;
    public int MA60Color = Color.WHITE;
    public HQKXProtocol kxProtocol;

    public IndexListener mOnOffsetChangeListenerList = null;

    public Handler handler = new Handler();
    public boolean firstClickFlag = true;

    @SuppressLint("NewApi")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Build.VERSION.SDK is a string; it is parsed to an int on every touch so the version 7
        // check below can gate the gesture detector and the surface view.
        version = Integer.valueOf(Build.VERSION.SDK);
        if (version >= 7 && kxProtocol != null) {
            // If either the surface view or the gesture detector consumes the event, it never
            // reaches the cursor, pan or area-click handling below, and any visible cursor is
            // cleared.
            if (mMySurfaceView != null && mGestureDetector != null
                    && (mMySurfaceView.onTouchEvent(event) || mGestureDetector.onTouchEvent(event))) {
                towPointerFlag = true;
                if (m_needPaintCursor) {
                    m_needPaintCursor = false;
                    invalidate();
                }
                return true;
            }
        }

        // On finger up the zoom and two-point flags are reset before the zoomFlag check, so the
        // next gesture is no longer treated as a zoom.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            zoomFlag = false;
            isTwoPoint = false;
        }

        // While a zoom is active, all other touch handling is skipped but the event is still
        // reported as consumed.
        if (zoomFlag) {
            return true;
        }

        float x = event.getX();
        float y = event.getY();
        // rects[0] to rects[5] are filled in by layout code. Until then every touch is swallowed,
        // because the handlers below read rects[2] and rects[5] without null checks.
        if (rects[0] == null || rects[1] == null || rects[2] == null || rects[3] == null || rects[4] == null || rects[5] == null) {
            return true;
        }
        if (mOrientation != 0) {
            // With no more bars than the default count, the touch area is shrunk to the bars
            // actually drawn. For example, mEndIndex 39 gives 40 bars; at width 8 and gap 2 that
            // is 400 px, and the right edge moves left by rects[2].width() - 400.
            int klineCount = defaultKlineCount;
            if (wCount <= defaultKlineCount) {
                klineCount = mEndIndex + 1;
                int j = klineCount * (kLineWidth + lineGap);
                int k = rects[2].width() - j;
                klineRect = new Rect(rects[2].left, rects[2].top, rects[2].right - k, rects[2].bottom);
            } else {
                klineRect = rects[2];
            }
            // Cursor handling runs before panning in this branch, so panning sees the
            // m_needPaintCursor state the cursor step leaves behind.
            handleCursorTouch(event, klineRect, klineCount);
            handlePanTouch(event, rects[2]);
        }
        if (mOrientation == 0) {
            handleTouchEvent(event, rects[2]);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // The first down arms firstClickFlag and mHandler re-arms it after 300 ms. A
                // second down inside that window is reported to mOnEventClickListener as an area
                // click.
                if (firstClickFlag) {
                    firstClickFlag = false;
                    mHandler.removeMessages(0);
                    mHandler.sendEmptyMessageDelayed(0, 300);
                } else {
                    if (mOnEventClickListener != null) {
                        mOnEventClickListener.onEventClick(KLineView.this);
                    }

                }
                // Touching rects[5] cycles the tech indicator through kTechIndex, wrapping to 0
                // after the last entry. The new index is saved in KlineUtils and sent to
                // mInfoHandler as message 2.
                if (rects[5] != null && rects[5].contains((int) x, (int) y)) {
                    changTech = true;
                    if (changTech) {
                        currentTechIndex++;
                        if (currentTechIndex >= kTechIndex.length) {
                            currentTechIndex = 0;
                        }
                        KlineUtils.setKlineTechIndex(currentTechIndex);
                    }
                    if (mInfoHandler != null) {
                        final Message message = Message.obtain();
                        message.what = 2;
                        message.arg1 = currentTechIndex;
                        mInfoHandler.sendMessage(message);
                    }
                    invalidate();

                    return true;
                } else if ((dayRect != null) && dayRect.contains((int) x, (int) y)) {
                    m_needPaintCursor = false;
                    setKlineType(klTypes[0], (short) 146);
                    KlineUtils.setCycleType(0);
                    KlineUtils.setKlineType(klTypes[0]);
                    invalidate();
                    return true;
                } else if ((weekRect != null) && weekRect.contains((int) x, (int) y)) {
                    m_needPaintCursor = false;
                    setKlineType(klTypes[1], (short) 146);
                    KlineUtils.setCycleType(1);
                    KlineUtils.setKlineType(klTypes[1]);
                    invalidate();
                    return true;
                } else if (monthRect != null && monthRect.contains((int) x, (int) y)) {
                    m_needPaintCursor = false;
                    setKlineType(klTypes[2], (short) 146);
                    KlineUtils.setCycleType(2);
                    KlineUtils.setKlineType(klTypes[2]);
                    invalidate();
                    return true;
                } else if (fiveminutesRect != null && fiveminutesRect.contains((int) x, (int) y)) {
                    m_needPaintCursor = false;
                    setKlineType(klTypes[3], (short) 146);
                    KlineUtils.setCycleType(3);
                    KlineUtils.setKlineType(klTypes[3]);
                    invalidate();
                    return true;
                } else if (quarterRect != null && quarterRect.contains((int) x, (int) y)) {
                    m_needPaintCursor = false;
                    setKlineType(klTypes[4], (short) 146);
                    KlineUtils.setCycleType(4);
                    KlineUtils.setKlineType(klTypes[4]);
                    invalidate();
                    return true;
                } else if (halfanhourRect != null && halfanhourRect.contains((int) x, (int) y)) {
                    m_needPaintCursor = false;
                    setKlineType(klTypes[5], (short) 146);
                    KlineUtils.setCycleType(5);
                    KlineUtils.setKlineType(klTypes[5]);
                    invalidate();
                    return true;
                } else if (hourRect != null && hourRect.contains((int) x, (int) y)) {
                    m_needPaintCursor = false;
                    setKlineType(klTypes[6], (short) 146);
                    KlineUtils.setCycleType(6);
                    KlineUtils.setKlineType(klTypes[6]);
                    invalidate();
                    return true;
                } else if (rects[7] != null && rects[7].contains((int) x, (int) y)) {
                    if (Res.getBoolean(R.bool.kconfigs_is_support_setting)) {
                        ViewParams.bundle.putBoolean("FQType", isFQType);
                        KActivityMgr.switchWindow((ISubTabView) getContext(), AvgLineCusTomActivity.class,
                                ViewParams.bundle, -1, false);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Any move inside the chart stops the pending left and right scroll runnables.
                // They are removed from both handler and the view's own queue, since they may have
                // been posted to either.
                if (rects[2].contains((int) x, (int) y)) {
                    handler.removeCallbacks(left);
                    removeCallbacks(left);
                    handler.removeCallbacks(right);
                    removeCallbacks(right);
                }
                moveX = event.getX();
                // A drag offset is recorded only when the view is at startIndex 0. Leftward drags
                // become negative and are then reset to 0 below, so only a rightward pull past the
                // start survives.
                if (moveX > downX && startIndex == 0) {
                    off = (int) (moveX - downX);
                    handler.removeCallbacks(left);
                    removeCallbacks(left);
                    handler.removeCallbacks(right);
                    removeCallbacks(right);
                } else if (moveX < downX && startIndex == 0) {
                    off = (int) (moveX - downX);
                    handler.removeCallbacks(left);
                    removeCallbacks(left);
                    handler.removeCallbacks(right);
                    removeCallbacks(right);
                }
                // While the cursor is shown, off is forced to 0 so dragging moves the cursor
                // instead of pulling the chart.
                if (off <= 0 || m_needPaintCursor) {
                    off = 0;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                zoomFlag = false;
                if (m_needPaintCursor) {
                    m_needPaintCursor = false;
                    invalidate();
                }
                // Both branches behave the same: the offset is reported and reset whatever its
                // size, and it is kept only when no listener is set.
                if (off >= 100) {
                    if (mOnOffsetChangeListenerList != null) {
                        mOnOffsetChangeListenerList.onOffsetChanged(off);
                        off = 0;
                    }
                } else if (off < 100) {
                    if (mOnOffsetChangeListenerList != null) {
                        mOnOffsetChangeListenerList.onOffsetChanged(off);
                        off = 0;
                    }
                }
                invalidate();
                // Pending scroll runnables are always cancelled on finger up so scrolling does not
                // continue after release.
                handler.removeCallbacks(left);
                removeCallbacks(left);
                handler.removeCallbacks(right);
                removeCallbacks(right);
                break;
        }

        return true;
    }

    @Override
    public void setBackgroundColor(int bgColor) {
        mFenShiBackgroundColor = bgColor;
    }

    public void setFQType(boolean fuquan) {
        isFQType = fuquan;
    }

    public void setOnOffsetChangeListener(IndexListener list) {
        mOnOffsetChangeListenerList = list;
    }

    /**
     * Runs 300 ms after a first tap to re-arm firstClickFlag, which closes the double-tap window.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            firstClickFlag = true;

        }
    };

    public boolean towPointerFlag = false;
    /* 计算常量 */
    public final int m_nEMA12Days = 12;
    public final int m_nEMA26Days = 26;
    public final int m_nDIFDays = 9;

    public KFloat m_maxTech = new KFloat();
    public KFloat m_minTech = new KFloat();
    public KFloat fK = new KFloat();
    public KFloat fD = new KFloat();
    public KFloat fJ = new KFloat();
    public final int mode3K2D = 1;
    public final int mode3D2K = 2;
    public final int m_nRSVDays = 9;
    public final int m_nKDays = 3;
    public final int m_nDDays = 3;
    public final int m_nJ = 1;

    public float maxValue = 0;//K线最大值
    public float minValue = 0;//K线最小值

    public KFloat SMAMAX_RSI6 = new KFloat();
    public KFloat SMAMAX_RSI12 = new KFloat();
    public KFloat SMAMAX_RSI24 = new KFloat();
    public KFloat SMAABS_RSI6 = new KFloat();
    public KFloat SMAABS_RSI12 = new KFloat();
    public KFloat SMAABS_RSI24 = new KFloat();
    public KFloat rsi6 = new KFloat();
    public KFloat rsi12 = new KFloat();
    public KFloat rsi24 = new KFloat();
    public final int day6 = 6;
    public final int day12 = 12;
    public final int day24 = 24;

    public int dataLength = 0;//数据长度

    public Paint techPaint;

    public int version;

    @SuppressLint("NewApi")
    public KLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stored orientation decides which touch path is used: 0 uses handleTouchEvent, any
        // other value uses the cursor and pan handlers.
        mOrientation = SharedPreferenceUtils.getPreference("Orientation", "mOrientation", Integer.valueOf(0)).intValue();
        this.context = context;
        applySkinColors();
        version = Integer.valueOf(Build.VERSION.SDK);
        // The gesture detector and the surface view exist only on SDK 7 and above. On older
        // versions they stay null and onTouchEvent skips them.
        if (version >= 7) {
            mGestureDetector = new GestureDetector(context, new KLineGestureListener(null));
            mMySurfaceView = new KLineSurfaceView(getContext());
            mMySurfaceView.invalidate();
        }
        // Shared stroke paint for indicator lines. CornerPathEffect(2f) rounds the joins between
        // line segments.
        techPaint = new Paint();
        CornerPathEffect effect = new CornerPathEffect(2f);
        techPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        techPaint.setAntiAlias(true);
        techPaint.setFilterBitmap(true);
        techPaint.setStyle(Paint.Style.STROKE);
        techPaint.setStrokeWidth(1.5f);
        techPaint.setAlpha(255);
        techPaint.setPathEffect(effect);
    }

    public void setInfoHandler(Handler handler) {
        mInfoHandler = handler;
    }

    /**
     * 点击区域监听
     * @param mOnEventClickListener
     */
    public void setOnEventClickListener(AreaClickListener mOnEventClickListener) {
        this.mOnEventClickListener = mOnEventClickListener;
    }

    /** 区域点击监听 */
    public interface AreaClickListener {
        /** 点击事件处理 */
        void onEventClick(View view);
        void onClick(View view);
    }

    public interface IndexListener {
        void onOffsetChanged(int off);
    }

    /** K线变化监听  */
    public interface OnKlineTypeChangeListener {
        void onKlineTypeChanged(short klType);
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

    public void setFangkuangColor(int color) {
        this.mFangKuangColor = color;
    }

    public void setCurrentKltype(short v) {
       this.currentKltype = v;
    }

    public void setOnKlineTypeChangeListener(
            OnKlineTypeChangeListener onKlineTypeChangeListener) {
        this.onKlineTypeChangeListener = onKlineTypeChangeListener;
    }

    public void setFuquanChangeIndex(int changeIndex) {
        this.currentFuquanIndex = changeIndex;
    }

    public void setTechChangeIndex(int changeIndex) {
        this.currentTechIndex = changeIndex;
        KlineUtils.setKlineTechIndex(currentTechIndex);
    }

    public void setMA5Color(int color) {
        MA5Color = color;
    }

    public void setMA10Color(int color) {
        MA10Color = color;
    }

    public void setMA30Color(int color) {
        MA30Color = color;
    }

    public void setMA40Color(int color) {
        MA40Color = color;
    }

    public void setMA60Color(int color) {
        MA60Color = color;
    }

    // 文字颜色固定为灰色，传入的参数不使用
    public void setTextColor(int color) {
        // The argument is ignored; the text color is always 0xFFA0A0A0 and is also pushed to
        // KCustomlineUtils.
        mTextColor = 0xFFA0A0A0;
        KCustomlineUtils.setTextColor(mTextColor);
    }

    /**
     * Returns the value it sets so a caller can assign and test in one expression.
     */
    public static boolean setTowPointerFlag(KLineView view, boolean towPointerFlag) {
        view.towPointerFlag = towPointerFlag;
        return towPointerFlag;
    }

    /**
     * Returns the value it sets so a caller can assign and test in one expression.
     */
    public static boolean setNeedPaintCursor(KLineView view, boolean needPaintCursor) {
        view.m_needPaintCursor = needPaintCursor;
        return needPaintCursor;
    }

    public static int getOrientation(KLineView view) {
        return view.mOrientation;
    }
}
