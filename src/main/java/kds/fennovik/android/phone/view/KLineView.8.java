package kds.fennovik.android.phone.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import core.common.base.util.IntArrayUtil;
import common.mobile.base.log.LogUtil;
import com.fennovik.android.phone.utils.KlineUtils;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;

public class KLineView extends View {
	// 上下文
	public Context context;

    public Rect[] rects = new Rect[8];
    public boolean isTwoPoint;
    
    public float[] nFloatTech1;
    public float[] nFloatTech2;
    public float maxValue;
    public float minValue;
    public KFloat SMAMAX_RSI6,SMAMAX_RSI12,SMAMAX_RSI24,SMAABS_RSI6,SMAABS_RSI12,SMAABS_RSI24,rsi6,rsi12,rsi24;
    
	// 按 6、12、24 周期平滑累计涨跌值，计算 RSI6、RSI12、RSI24
	public void calcRsi(int klineLen,
			int[] upValueArr, int[] downValueArr) {
		KFloat zero = new KFloat();
		KFloat delta = new KFloat();
		KFloat upValueKFloat = new KFloat();
		KFloat downValueKFloat = new KFloat();
		
		zero.init(0,0,0);
		upValueKFloat.init(IntArrayUtil.get(upValueArr, klineLen, 0));
		downValueKFloat.init(IntArrayUtil.get(downValueArr, klineLen, 0));
		KFloatUtils.sub(delta, upValueKFloat, downValueKFloat);
		KFloat tmp = KFloatUtils.abs(delta);
		// Only rises count toward the gain average; tmp holds the absolute change for the
		// denominator.
		KFloat tmp2 = KFloatUtils.max(delta, zero);
		// Wilder-style smoothing, new = old*5/6 + gain/6, so SMAMAX_RSI6 must already hold the
		// previous bar's value. Calling this twice for the same bar advances the average twice.
		KFloatUtils.mul(SMAMAX_RSI6, 5);
		KFloatUtils.div(SMAMAX_RSI6, 6);
		KFloat tmp3 = new KFloat();
		// The new bar's share is divided with 4 digits of precision so that small gains are not
		// truncated to zero.
		KFloatUtils.div(tmp3, tmp2, 6, 4);
		KFloatUtils.add(SMAMAX_RSI6, tmp3);
		KFloatUtils.mul(SMAABS_RSI6, 5);
		KFloatUtils.div(SMAABS_RSI6, 6);
		KFloat tmp4 = new KFloat();
		KFloatUtils.div(tmp4, tmp, 6, 4);
		KFloatUtils.add(SMAABS_RSI6, tmp4);
		rsi6.init(0,2,0);
		// RSI = smoothed gain / smoothed absolute change. When both averages are zero, as on a
		// flat series, this is a 0/0 division.
		KFloatUtils.div(rsi6,SMAMAX_RSI6,SMAABS_RSI6);
		KFloatUtils.mul(rsi6, 100);
		// Keeps only two decimal places: dividing nValue by 10^(nDigit-2) drops the extra digits,
		// e.g. nValue 523456 with nDigit 4 becomes 5234 with 2 digits. If nDigit is below 2 the
		// power is a fraction, the int cast gives 0 and the division throws.
		rsi6 = new KFloat(rsi6.nValue/(int)Math.pow(10, rsi6.nDigit-2), 2, rsi6.nUnit);
		
		KFloatUtils.mul(SMAMAX_RSI12, 11);
		KFloatUtils.div(SMAMAX_RSI12, 12);
		tmp3 = new KFloat();
		KFloatUtils.div(tmp3, tmp2, 12, 4);
		KFloatUtils.add(SMAMAX_RSI12, tmp3);
		KFloatUtils.mul(SMAABS_RSI12, 11);
		KFloatUtils.div(SMAABS_RSI12, 12);
		tmp4 = new KFloat();
		KFloatUtils.div(tmp4, tmp, 12, 4);
		KFloatUtils.add(SMAABS_RSI12, tmp4);
		rsi12.init(0,2,0);
		KFloatUtils.div(rsi12,SMAMAX_RSI12,SMAABS_RSI12);
		KFloatUtils.mul(rsi12, 100);
		rsi12 = new KFloat(rsi12.nValue/(int)Math.pow(10, rsi12.nDigit-2), 2, rsi12.nUnit);
		
		KFloatUtils.mul(SMAMAX_RSI24, 23);
		KFloatUtils.div(SMAMAX_RSI24, 24);
		tmp3 = new KFloat();
		KFloatUtils.div(tmp3, tmp2, 24, 4);
		KFloatUtils.add(SMAMAX_RSI24, tmp3);
		KFloatUtils.mul(SMAABS_RSI24, 23);
		KFloatUtils.div(SMAABS_RSI24, 24);
		tmp4 = new KFloat();
		KFloatUtils.div(tmp4, tmp, 24, 4);
		KFloatUtils.add(SMAABS_RSI24, tmp4);
		rsi24.init(0,2,0);
		KFloatUtils.div(rsi24,SMAMAX_RSI24,SMAABS_RSI24);
		KFloatUtils.mul(rsi24, 100);
		rsi24 = new KFloat(rsi24.nValue/(int)Math.pow(10, rsi24.nDigit-2), 2, rsi24.nUnit);
	}
	
	// 计算短期与长期均线之差及其平均值，并更新可见区间内的顶底值
	public final void calcSmaDiff(int rextBoundheadOfK,
			int rightBoundThresHold, int klineLen,
			int[] closePriceArr, int peroid_short, int peroid_long) {
		
	    // The loop runs up to and including klineLen, so both tech arrays need at least klineLen +
	    // 1 slots.
	    for(int k =0; k<=klineLen; k++)
	    {
	    	// A difference exists only once both windows are full, i.e. k >= max(peroid_short,
	    	// peroid_long) - 1. Earlier bars are zero-filled through setTechValues.
	    	if(k - peroid_long + 1 >= 0 && k - peroid_short + 1 >= 0)
	    	{
	    		float sume = computeMovingAverage(closePriceArr, k, peroid_short);
	    		float winl = computeMovingAverage(closePriceArr, k, peroid_long);
	    		nFloatTech1[k] = sume - winl;
	    		// Only bars between the two bounds, inclusive, widen the max/min range used for
	    		// the visible scale.
	    		if(k - rextBoundheadOfK >= 0 && k - rightBoundThresHold <= 0)
	    		{
	    			maxValue = nFloatTech1[k] > maxValue ? nFloatTech1[k] : maxValue;
	    			minValue = nFloatTech1[k] < minValue ? nFloatTech1[k] : minValue;
	    		}
	    		// The signal line starts at peroid_long + peroid_short, which leaves the earliest
	    		// differences out of its first average.
	    		if(k >= peroid_long + peroid_short)
	    		{
	    			float sume1 = calcSma(nFloatTech1, k, peroid_short);
	    			nFloatTech2[k] = sume1;
	    			if(k - rextBoundheadOfK >= 0 && k - rightBoundThresHold <= 0)
	    			{
	    				maxValue = nFloatTech2[k] > maxValue ? nFloatTech2[k] : maxValue;
	    				minValue = nFloatTech2[k] < minValue ? nFloatTech2[k] : minValue;
	    			}
	    		}
	    	}else{
 	    	    setTechValues(0,0,0,k,rextBoundheadOfK,rightBoundThresHold);
	    	}
	    }
	}
	
	// 从 n 往前取最多 peroid 个值，计算简单平均值
	public float calcSma(float m[], int n, int peroid){
		float sum = 0;
		int cnt = 0;
		if(null == m)
			return 0;
		int k = n;
		for(; k>=0; k--)
		{
			sum += m[k];
			cnt++;
			// A non-positive peroid never matches cnt, so the loop falls back to averaging
			// everything from n down to 0.
			if(cnt == peroid || k == 0)
			{
				sum = sum/(k == 0 ? cnt :peroid);
				break;
			}
		}
		return sum;
	}

	public void setKlineType(short klinetype) {
		setKlineType(klinetype, (short) 146);
		KlineUtils.setKlineType(klinetype);
		setCurrentKltype(klinetype);
		invalidate();
	}

	public class GestureHandler implements GestureDetector.OnGestureListener {
		public float downEventX;
		public float downEventY;

		public GestureHandler() {
		}

		public boolean onDown(MotionEvent e) {
			// 记录按下时的坐标
			this.downEventX = e.getX();
			this.downEventY = e.getY();
			return false;
		}

		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			if (!KLineView.getNeedPaintCursor(KLineView.this) && rects != null) {
				// The result of contains is discarded, so a fling never changes state and always
				// returns false.
				rects[2].contains((int) downEventX, (int) downEventY);
			}
			return false;
		}

		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return false;
		}

		public void onLongPress(MotionEvent e) {
			// 长按
		}

		public void onShowPress(MotionEvent e) {
			// 触摸后并且没有松开或者拖动
		}

		public boolean onSingleTapUp(MotionEvent e) {
			// 触摸后并且松开时触发
			return false;
		}
	}

	public interface AreaClickListener {
		void onClick(View v);
		void onEventClick(View v);
	}

	public class ZoomTouchView extends SurfaceView implements KeyEvent.Callback, View.OnTouchListener, SurfaceHolder.Callback {

		public int preX1;
		public int preX2;
		public int preY1;
		public int preY2;
		public int prePointSpace;

		public ZoomTouchView(Context context) {
			super(context);
			getHolder().addCallback(this);
			setFocusable(true);
			setFocusableInTouchMode(true);
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			return false;
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			return false;
		}

		@Override
		public boolean onKeyLongPress(int keyCode, KeyEvent event) {
			return false;
		}

		@Override
		public boolean onKeyMultiple(int keyCode, int repeatCount,
									 KeyEvent event) {
			return false;
		}

		@Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			return false;
		}

		public final double distance(int x1, int x2, int y1, int y2) {
			int xl = x2 - x1;
			int yl = y2 - y1;
			return Math.sqrt(xl * xl + yl * yl);
		}

		/**
		 * Handles only two-finger gestures. Every other pointer count returns false so that
		 * single-touch events fall through to other handlers.
		 */
		@SuppressLint("NewApi")
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			int pointCount = event.getPointerCount();
			LogUtil.log("KLineView", "[K线缩放平移]:两点触摸缩放,触摸点个数"+pointCount);
			if(pointCount != 2) {
				return false;
			}
			// 261 and 262 are ACTION_POINTER_DOWN and ACTION_POINTER_UP for the second pointer,
			// index 1. The plain constants only match the first pointer.
			if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_POINTER_DOWN || event.getAction() == MotionEvent.ACTION_POINTER_DOWN||event.getAction() == 261 || event.getAction() == MotionEvent.ACTION_MOVE) {
				for (int qq = 0; qq < pointCount; qq++) {
					int x = (int) event.getX(qq);
					int y = (int) event.getY(qq);
					if (qq == 0) {
						preX1 = x;
						preY1 = y;
					} else {
						preX2 = x;
						preY2 = y;
					}
				}
				LogUtil.log("KLineView", "[K线缩放平移]:两点触摸缩放,MotionEvent.ACTION_DOWN:"+event.getAction());
				try {
					// Truncates the distance to whole pixels by cutting the decimal string at the
					// dot. For example, 123.7 becomes 123.
					int pointSpace = Integer.parseInt(("" + Math.abs(distance(preX1, preX2, preY1, preY2))).split("\\.")[0]);
					// The first measurement after a reset only sets the baseline. Each later move
					// zooms by the change since the previous move.
					if (prePointSpace == 0) {
						prePointSpace = pointSpace;
					} else {
						if (KLineView.getOrientation(KLineView.this) != 0) {
							int delta = pointSpace - prePointSpace;
							KLineView.zoomKlineView(KLineView.this, delta);
							prePointSpace = pointSpace;
						}
					}
				} catch (Exception ex) {
				}

			} else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_POINTER_UP) || (event.getAction() == MotionEvent.ACTION_POINTER_UP) ||  event.getAction() == 262 || event.getAction() == 518) {
				LogUtil.log("KLineView", "[K线缩放平移]:两点触摸缩放,MotionEvent.ACTION_UP:"+event.getAction());
				// Resetting the spacing makes the next pinch start a new baseline instead of
				// jumping from the old finger distance.
				prePointSpace = 0;
				KLineView.setZoomFlag(KLineView.this, true);
				isTwoPoint=false;
				invalidate();
			}
			return true;
		}
	}

	public interface OnKlineTypeChangeListener{
		void onKlineTypeChanged(short klinetype);
	}

	public interface IndexListener{
		void onOffsetChanged(int index);
	}

}
