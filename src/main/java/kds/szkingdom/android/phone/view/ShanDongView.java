/*
 * Draws a pulsing dot. A fixed inner circle of 5dp sits under an outer circle whose radius cycles
 * through four sizes, driven by a Handler that posts message 0 every 400 ms and invalidates.
 * Nothing appears until setBreathingPosition gives an x at least as large as the radius being
 * drawn. Only the single-argument constructor starts the pulse; views built with attributes wait
 * for setIsCanInvalidate(true). Detaching stops the pulse and remembers whether it was running, so
 * that attaching again restarts it.
 */
package kds.szkingdom.android.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import kds.szkingdom.android.phone.util.DensityUtil;

import kds.szkingdom.commons.android.theme.SkinManager;

/** 闪动的呼吸点 */
public class ShanDongView extends View{
	public int count=0;
	public float[]breathingWidths={
			DensityUtil.dip2px(8),DensityUtil.dip2px(9),DensityUtil.dip2px(10),DensityUtil.dip2px(11)};
	public int centerX,centerY;
	public Handler handBreath=new Handler(){
		//闪烁的控制
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what==0){
				// Incremented, invalidated, then wrapped before the next draw runs, so onDraw only
				// ever sees 0 to 3 (3 → 4 → reset to 0).
				count++;
				invalidate();
				if(count==breathingWidths.length){
					count=0;
				}
				// Re-posts itself, keeping the loop alive until messages are removed.
				sendEmptyMessageDelayed(0, 400);
			}
		}
	};
	
	public ShanDongView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	public ShanDongView(Context context) {
		super(context);
		handBreath.removeMessages(0);
		handBreath.sendEmptyMessageDelayed(0, 400);
	}
	
	private boolean wasBreathing = false;
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (wasBreathing) {
			wasBreathing = false;
			handBreath.removeCallbacksAndMessages(null);
			handBreath.sendEmptyMessageDelayed(0, 400);
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		// Recorded before removal, since removal clears the pending message this checks for.
		wasBreathing = handBreath.hasMessages(0);
		handBreath.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.TRANSPARENT);
		drawBreathCircle(canvas, DensityUtil.dip2px(5), SkinManager.getColor(
				"HqFsbreathingPointColor_inner", 0xFFF34A55));
		drawBreathCircle(canvas, breathingWidths[count], SkinManager.getColor(
				"HqbreathingPointColor_outer", 0x33F34A55));
	}
	/** 外部控制无效化的方法
	 *  人为控制需要画 或不需要画  的方法*/
	public void setIsCanInvalidate(boolean isCanInvalidate) {
		if (isCanInvalidate) {
			handBreath.removeCallbacksAndMessages(null);
			handBreath.sendEmptyMessageDelayed(0, 400);
		} else {
			handBreath.removeCallbacksAndMessages(null);
		}
	}
	/**
	 * 绘制呼吸点
	 * 
	 * @param canvas
	 */
	public float fenshiBreathingX=0, fenshiBreathingY=0;
	public final void drawBreathCircle(Canvas canvas, float radius, int pointColor) {
		// Each circle is checked against its own radius, so an x between the inner and outer radii
		// shows only the inner dot.
		if(fenshiBreathingX>=radius){
			Paint fenshiBreathingPaint = new Paint();
			fenshiBreathingPaint.setAntiAlias(true);
			fenshiBreathingPaint.setFilterBitmap(true);
			fenshiBreathingPaint.setColor(pointColor);
			fenshiBreathingPaint.setStyle(Paint.Style.FILL);
			
			canvas.drawCircle(fenshiBreathingX, fenshiBreathingY, radius, fenshiBreathingPaint);
		}
	}
	
	/**
	 * 重置画个点的位置
	 * @param x
	 * @param y
	 */
	public void setBreathingPosition(float x, float y) {
		fenshiBreathingX = x;
		fenshiBreathingY = y;
		invalidate();
	}
}
