/*
 * A custom View that paints four horizontally centred text lines on the card background colour: a
 * title, a large centre value, a stock name, and the change and change percentage joined on one
 * line. setData and setColor replace the texts and colours and redraw. onMeasure computes a height
 * that stacks the same text sizes and paddings that drawMethod advances through, so the two must
 * be kept in step. Width is taken only from an exact measure spec.
 */
package kds.szkingdom.android.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.commons.android.theme.SkinManager;

public class BaseDataView extends View implements  View.OnClickListener{	
	/**
	 * All sizes are read once from dimen resources when the view is constructed.
	 */
	public final int titleSize = Res.getDimen(R.dimen.base_data_view_title_size_new);
	public final int centerTextSize = Res.getDimen(R.dimen.base_data_view_center_title_size_new);
	public final int stockNameSize = Res.getDimen(R.dimen.base_data_view_title_size_new);
	public final int summayTextSize = Res.getDimen(R.dimen.base_data_view_summary_title_size_new);
	public final int sanjiaoLenSize = Res.getDimen(R.dimen.base_data_view_sanjiao_size);
	
	public final int padding1 = Res.getDimen(R.dimen.base_data_view_padding_size1);
	public final int padding2 = Res.getDimen(R.dimen.base_data_view_padding_size2);
	public final int padding3 = padding1;
	public final int paddingTop = Res.getDimen(R.dimen.base_data_view_padding_top_down_size_new);
	public final int paddingBottom = Res.getDimen(R.dimen.base_data_view_padding_bottom_down_size_new);
	
	
	public final int digitalSpacing = Res.getDimen(R.dimen.base_data_view_digital_spacing);
	
	public Paint titlePaint;    //标题画笔
	public Paint linePaint;    //分割线
	/**
	 * Sample texts shown until setData is called.
	 */
	public String titleStr = "上证指数";
	public String centerTtitleStr = "2234.56";
	public String stockNameStr = "演示科技";
	public String zdStr = "+33.89";
	public String zdfStr = "+3.89%";
	
	public final int defaultColor = SkinManager.getColor("skinhqMode_stockNameCode_textcolor");
	public int titleColor = defaultColor;
	public int centerTtitleColor = defaultColor;
	public int stockNameColor = defaultColor;
	public int zdColor = defaultColor;
	public int zdfColor = defaultColor;
	
	public int sanjiaoType = 1;
	
	public BaseDataView(Context context) {
		this(context, null);
	}

	public BaseDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 标题画笔
		titlePaint = new Paint();
		titlePaint.setColor(0xFF3E3E3E);
		titlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);// 取消锯齿 

		titlePaint.setAntiAlias(true);
		titlePaint.setFilterBitmap(true);
		
		linePaint = new Paint();
		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);// 取消锯齿 

		linePaint.setAntiAlias(true);
		linePaint.setFilterBitmap(true);
		linePaint.setStrokeWidth(0.5f);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		int action = event.getAction();

		return super.onTouchEvent(event);
	}

	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawMethod(canvas);
	}
	public void drawMethod(Canvas canvas){
		canvas.drawColor(SkinManager.getColor("skincardBackgroundColor"));
		// cy is the running text baseline. Each line adds its own text size plus the gap above it.
		// For example, with paddingTop 10, titleSize 16, centerTextSize 30 and padding1 6, the
		// baselines fall at 26 and then 62.
		int cy = paddingTop;
		titlePaint.setTextSize(titleSize);
		titlePaint.setFakeBoldText(true);
		titlePaint.setColor(titleColor);
		float textW = titlePaint.measureText(titleStr);
		
		// Centring uses the measured text width: x = (getWidth() - textW) / 2.
		canvas.drawText(titleStr, (getWidth()-textW)/2, cy += (titleSize), titlePaint);
		
		linePaint.setColor(0xFFDDDDDD);
		
		//--------------------------------中间-----------------------------------------
		//画中间
		titlePaint.setTextSize(centerTextSize);
		titlePaint.setColor(centerTtitleColor);
		titlePaint.setFakeBoldText(true);
		
		linePaint.setColor(centerTtitleColor);
		textW = titlePaint.measureText(centerTtitleStr);
		canvas.drawText(centerTtitleStr, (getWidth()-textW)/2, cy += (centerTextSize+padding1), titlePaint);
		
		titlePaint.setTextSize(stockNameSize);
		titlePaint.setFakeBoldText(false);
		titlePaint.setColor(stockNameColor);
		
		textW = titlePaint.measureText(stockNameStr);
		canvas.drawText(stockNameStr, (getWidth()-textW)/2, cy += (stockNameSize+padding2), titlePaint);
		
		titlePaint.setTextSize(summayTextSize);
		titlePaint.setFakeBoldText(false);
		titlePaint.setColor(zdColor);
		
		// The combined line is measured as two pieces whose widths are added, and it is drawn in
		// zdColor.
		textW = titlePaint.measureText(zdStr)+titlePaint.measureText("  "+zdfStr);
		canvas.drawText(zdStr+"  "+zdfStr, (getWidth()-textW)/2, cy += (summayTextSize+padding3), titlePaint);

	}
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(measureWidth(widthMeasureSpec),
				measureHeight(heightMeasureSpec));
	}

	/**
	 * 测量 view 的宽度
	 * @param measureSpec
	 * @return
	 */
	public int measureWidth(int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int width = MeasureSpec.getSize(measureSpec);
		if (mode == MeasureSpec.EXACTLY) { 
		} else {
			width = 0;
			if (mode == MeasureSpec.AT_MOST) {
				width = Math.min(width, width);
			}
		}
		return width;
	}

	/**
	 * 测量 view 的高度
	 * @param measureSpec
	 * @return
	 */
	public int measureHeight(int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		titlePaint.ascent();
		if (mode == MeasureSpec.EXACTLY) { 
		} else {
			int height = (int) (paddingTop + titleSize + padding1+ centerTextSize  + padding2+ stockNameSize + padding3 + summayTextSize  + paddingBottom);
			
			if (mode == MeasureSpec.AT_MOST) {
				size = Math.min(height, size);
			} else {
				size = height;
			}
		}
		return size;
	}

	
	
	// 提供对外方法，设置要显示的文字
	public void setData(String title,String centerValue,String stockName,String zd,String zdf) {
		// Each text goes through getStr, so a null argument is drawn as an empty string.
		this.titleStr =getStr(title) ;
		this.centerTtitleStr =getStr(centerValue) ;
		this.stockNameStr =getStr(stockName) ;
		this.zdStr =getStr(zd) ;
		this.zdfStr =getStr(zdf) ;
		invalidate(); // 重新绘制
	}
	/**
	 * zdfColor is stored here, but drawMethod paints the whole change line in zdColor.
	 */
	public void setColor(int titleColor,int centerValueColor,int stockNameColor,int zdColor,int zdfColor) {
		this.titleColor =titleColor ;
		this.centerTtitleColor =centerValueColor ;
		this.stockNameColor =stockNameColor ;
		this.zdColor =zdColor ;
		this.zdfColor =zdfColor ;
		invalidate(); // 重新绘制
	}
	public String getStr(String string){
		if(string == null){
			return "";
		}
		return string;
	}
	@Override
	public void onClick(View v) {
	}
	@Override
	public void setOnClickListener(View.OnClickListener l) {
		super.setOnClickListener(l);
	}
}
