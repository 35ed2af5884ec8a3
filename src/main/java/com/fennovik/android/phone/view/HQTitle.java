/*
 * Draws a fixed-height quote header with two blocks. The left block shows the latest price, an
 * amount and a ratio, tinted by how the latest price compares with the previous close. The right
 * block shows open, high and low, plus a fourth cell chosen by the display mode. setQuote or
 * setSummary copies a quote into NumberValue fields, marks data present and invalidates; onDraw
 * then maps displayMode to the mode flags, recomputes the rectangles and draws labels alone while
 * no data is set, or labels with values afterwards.
 */
package com.fennovik.android.phone.view;

import com.fennovik.android.phone.ViewParams;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.fennovik.common.model.quote.FuturesQuoteData;
import com.fennovik.common.model.quote.StockQuoteData;
import com.fennovik.common.model.number.NumberValue;

/**
 * HQ标题
 */
public class HQTitle extends View {
	
	private int width;
	private int height;
	/**
	 * Copied from ViewParams once when the class loads, so later changes to those ViewParams
	 * colors are not seen here.
	 */
	private static int flatColor = ViewParams.flatColor;
	private static int fallColor = ViewParams.fallColor;
	private static int riseColor = ViewParams.riseColor;
	private static int neutralColor = ViewParams.neutralColor;
	private static int headerColor  = ViewParams.headerColor;
	
	/* 行情状态:0--尚无数据，1--已有数据 */
	private int state = 0;
	/**
	 * Decides in setQuote whether the change-percent text is taken as a ready string (level 1 or
	 * below) or formatted from a numeric value (level 2 or above).
	 */
	private int level = 1;
	
	/* 类型与子类型 */
	private short type;
	private short subType;
	
	private NumberValue latest = new NumberValue();
	private NumberValue amount = new NumberValue();
	private NumberValue ratio  = new NumberValue();
	private int ratios[];
	private NumberValue openPrice   = new NumberValue();	// 今开
	private NumberValue highPrice   = new NumberValue();	// 最高
	private NumberValue lowPrice = new NumberValue();		// 最低  
	private NumberValue prevClose = new NumberValue();	// 昨收
	private NumberValue prevCloseAlt = new NumberValue();
	private NumberValue holdAmount = new NumberValue();	// 持仓
	private String changePercent;	// 换手
	
	private int digits = 0;
	
	private int displayMode = 0;
	private Rect leftRect;
	private Rect rightRect;
	
	/**
	 * Derived from displayMode at the start of each onDraw; modes 0 to 4 leave exactly one of
	 * these five flags true.
	 */
	private boolean holding = false;;
	private boolean normal = false;;
	private boolean settledLast = false;;
	private boolean highlight = false;;
	private boolean prevClosing = false;
	private FuturesQuoteData quote;
	private Object tag;
	
	// 构造一个对象
	public HQTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Recomputed on every draw so a width change is picked up: the left block spans 0 to
	 * ViewParams.leftWidth, the right block the rest of the width, both ViewParams.titleHeight
	 * tall.
	 */
	private void updateRects() {
		width = getWidth();
		height = ViewParams.titleHeight;
		leftRect  = new Rect(0, 0, ViewParams.leftWidth, height);
		rightRect = new Rect(ViewParams.leftWidth, 0, width, height);
	}
	
	/**
	 * Paints the right block as a two-by-two grid of labels and values. Columns start at left + 5
	 * and at the horizontal middle + 5; rows sit on the vertical middle and the bottom, with text
	 * baselines 5 px above each.
	 */
	private void drawQuote(Canvas canvas, Rect quoteBound) {
		Paint foregroundPaint = new Paint();
		foregroundPaint.setColor(headerColor);
		canvas.drawRect(quoteBound.left, quoteBound.top, quoteBound.right, quoteBound.bottom, foregroundPaint);
		/* 绘制字符串 */
		Paint pen = new Paint();
		pen.setTextSize(ViewParams.labelTextSize);
		pen.setColor(Color.WHITE);
		pen.setFlags(Paint.ANTI_ALIAS_FLAG);

		pen.setAntiAlias(true);							//设置画笔为抗锯齿   
		pen.setFilterBitmap(true); 
		
		int x1 = quoteBound.left +  5;
		int y1 = quoteBound.top + quoteBound.height() / 2;
		int x2 = quoteBound.left +  quoteBound.width() / 2 + 5;
		int y2 = quoteBound.bottom;
		
		canvas.save();
		canvas.drawText("今开:", x1, y1 - 5, pen);		
		canvas.drawText("最高:", x1, y2  - 5, pen);		
		// The fourth cell's label follows the mode: 昨收 in modes 1, 2 and 3, 持仓 when holding (mode
		// 4), and 换手 otherwise.
		if(prevClosing || highlight || settledLast) canvas.drawText("昨收:", x2, y1 - 5, pen);
		else {
			if(!holding)
				canvas.drawText("换手:", x2, y1 - 5, pen);
			else
				canvas.drawText("持仓:", x2, y1 - 5, pen);
		}
		canvas.drawText("最低:", x2, y2  - 5, pen);		
		canvas.restore();

		// Index 0 is the rise color, 1 the neutral background, 2 the fall color and 3 the flat
		// color; the comparisons below choose among the first three.
		Paint[] paint = new Paint[] {
			new Paint(), 
			new Paint(), 
			new Paint(),
			new Paint()
		};
		paint[0].setColor(riseColor);
		paint[1].setColor(ViewParams.neutralBackColor);
		paint[2].setColor(fallColor);
		paint[3].setColor(flatColor);
		
		 
		if (highlight) {	
			 
			for (int i = 0; i < 4; ++i) {
				 
				paint[i].setAntiAlias(true);		//设置画笔为抗锯齿   
				paint[i].setFilterBitmap(true); 	
				paint[i].setFlags(Paint.ANTI_ALIAS_FLAG);
				paint[i].setTextSize(ViewParams.largeTextSize);
			}			
		} else {			
			for (int i = 0; i < paint.length; ++i) {
				paint[i].setAntiAlias(true);		//设置画笔为抗锯齿   
				paint[i].setFilterBitmap(true); 	
				paint[i].setFlags(Paint.ANTI_ALIAS_FLAG);
				paint[i].setTextSize(ViewParams.labelTextSize);
			}
		}
		
		// Values start after their label: two characters at labelTextSize plus 10 px, e.g. with
		// labelTextSize 20 each value begins 50 px right of its label.
		x1 += ViewParams.labelTextSize * 2 + 10;
		x2 += ViewParams.labelTextSize * 2 + 10;
		
		// 颜色序号沿用上一次比较的结果
		int foreIndex = 0;
		// A compare result of 1 picks paint[2], 0 picks paint[1] and -1 picks paint[0]; any other
		// result keeps the index already set.
		switch (com.fennovik.common.model.number.NumberComparator.compare(openPrice, prevClose)) {
		case 1:
			foreIndex = 2;
			break;
		case 0:
			foreIndex = 1;
			break;
		case -1:
			foreIndex = 0;
			break;
		}		
		canvas.drawText(openPrice.toString(), x1, y1 - 5, paint[foreIndex]);
		
		switch (com.fennovik.common.model.number.NumberComparator.compare(highPrice, prevClose)) {
		case 1:
			foreIndex = 2;
			break;
		case 0:
			foreIndex = 1;
			break;
		case -1:
			foreIndex = 0;
			break;
		}			 
		canvas.drawText(highPrice.toString(), x1, y2  - 5, paint[foreIndex]);
		
		switch (com.fennovik.common.model.number.NumberComparator.compare(lowPrice, prevClose)) {
		case 1:
			foreIndex = 2;
			break;
		case 0:
			foreIndex = 1;
			break;
		case -1:
			foreIndex = 0;
			break;
		}	
		canvas.drawText(lowPrice.toString(), x2, y2  - 5, paint[foreIndex]);
		if(prevClosing || highlight || settledLast) {
			// In the previous-close modes the fourth value is drawn white instead of in the flat
			// color.
			paint[3].setColor(Color.WHITE);
			canvas.drawText(prevClose.toString(), x2, y1 - 5, paint[3]);
		} else {
			if(holding)
				canvas.drawText(holdAmount.toString(), x2, y1 - 5, paint[3]);
			else {
				// Subtracting the same offset that was added to x2 puts this label back on the
				// spot where the 换手 label was drawn above.
				canvas.drawText("换手:", x2 - (ViewParams.labelTextSize * 2 + 10), y1 - 5, pen);
				// A null, empty or "---" turnover shows "---"; any other text gets a percent sign
				// appended.
				if(changePercent == null || changePercent.equals("---") || changePercent.equals("")) 
					canvas.drawText("---", x2, y1 - 5, paint[3]);
				else
					canvas.drawText(changePercent.toString() + "%", x2, y1 - 5, paint[3]);
			}
		}		
	}
	
	// 设置当前状态
    public final void setQuote(StockQuoteData quote, int displayMode) {
		// The mode is stored even when quote is null, but only a non-null quote triggers
		// invalidate.
		this.displayMode = displayMode;
		if(quote != null) {
			if(quote.tag == null) tag = null;
			 
			level = quote.getLevel();
			state = 1;
			tag = quote.tag;
			digits = quote.digits;		
			this.type = quote.type;
			this.subType = quote.subType;
			// Type 0x20 with subtype 0x40 sets highlight, but onDraw overwrites highlight from
			// displayMode for modes 0 to 4, so this flag only matters for other mode values.
			if(type == 0x20) {
				if(subType == 0x40) highlight = true; 
			}
			// Unlike setSummary, this leaves prevCloseAlt, ratio and holdAmount untouched, so they
			// keep their earlier values.
			prevClose       = new NumberValue(quote.prevClose);
			latest     = new NumberValue(quote.latest);
			amount     = new NumberValue(quote.amount);
			ratios			=quote.ratios;
			openPrice       = new NumberValue(quote.openPrice);
			
			// Level 1 or below takes the quote's text as is, with "---" when it is null; level 2
			// or above formats changePercentValue through NumberValue.
			if(level <= 1) {
				if(quote.changePercent == null)
					changePercent = "---";
				else
					changePercent = quote.changePercent;
			} else if(level >= 2) {
				NumberValue changePercent0 = new NumberValue(quote.changePercentValue);
				changePercent = String.valueOf(new NumberValue(quote.changePercentValue));
			}
			
			 
			highPrice       = new NumberValue(quote.highPrice);
			lowPrice        = new NumberValue(quote.lowPrice);
			
			 
			
			invalidate();
		}
	}
   	
    // 设置行情盘面
	public final void setSummary(FuturesQuoteData quote, int displayMode) {
		this.displayMode = displayMode;
		if(quote != null) {
			if(quote.tag == null) tag = null;
			
			state = 1;
			// Unlike setQuote, this leaves ratios, changePercent, type and subType as they were.
			this.quote = quote;
			tag = quote.tag;
			level   = quote.getLevel();
			digits = quote.digits;		
			
			prevClose       = new NumberValue(quote.prevClose);
			prevCloseAlt    = new NumberValue(quote.prevCloseAlt);
			latest     = new NumberValue(quote.latest);
			amount     = new NumberValue(quote.amount);
			ratio      = new NumberValue(quote.ratio);
			holdAmount = new NumberValue(quote.holdAmount);
			openPrice       = new NumberValue(quote.openPrice);
			highPrice       = new NumberValue(quote.highPrice);
			lowPrice        = new NumberValue(quote.lowPrice);		
			
			invalidate();
			
			
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		 
		// The flags are rebuilt from displayMode on every draw; a mode outside 0 to 4 leaves them
		// as the previous draw set them.
		switch (displayMode) {
		 
		case 0: // 正常
			prevClosing = false;
			holding = false;
			settledLast = false;
			highlight = false;
			normal = true;
			break;

		case 1: // 昨收
			prevClosing = true;
			normal = false;
			holding = false;
			settledLast = false;
			highlight = false;
			break;

		case 2: // 昨结
			settledLast = true;
			prevClosing = false;
			holding = false;
			normal = false;
			highlight = false;
			break;

		case 3: // 高亮
			highlight = true;
			prevClosing = false;
			normal = false;
			holding = false;
			settledLast = false;
			break;

		case 4: // 持仓
			holding = true;
			prevClosing = false;
			normal = false;
			settledLast = false;
			highlight = false;
			break;
		}

		updateRects();
		// No quote has been set yet: fill the left block with the neutral color and draw only the
		// right block's labels, without values.
		if (state == 0) {
			
			int x1,y1,x2,y2;
			Rect rect = leftRect;
			Paint[] paint = new Paint[] {
				new Paint()
			};
			paint[0].setColor(ViewParams.neutralBackColor);
			canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint[0]);
			
			 
			rect = rightRect;
			
			Paint foregroundPaint = new Paint();
			foregroundPaint.setColor(headerColor);
			canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, foregroundPaint);
			
			/* 绘制字符串 */
			Paint pen = new Paint();
			pen.setTextSize(ViewParams.labelTextSize);
			pen.setColor(Color.WHITE);
			pen.setFlags(Paint.ANTI_ALIAS_FLAG);

			pen.setAntiAlias(true);							//设置画笔为抗锯齿   
			pen.setFilterBitmap(true); 
			
			x1 = rect.left + 5;
			y1 = rect.top + rect.height() / 2;
			x2 = rect.left + rect.width() / 2 + 5;
			y2 = rect.bottom;
			
			canvas.save();
			canvas.drawText("今开:", x1, y1 - 5, pen);		
			canvas.drawText("最高:", x1, y2 - 5, pen);		
			if(prevClosing || highlight || settledLast) canvas.drawText("昨收:", x2, y1 - 5, pen);
			else {
				if(!holding)
					canvas.drawText("换手:", x2, y1 - 5, pen);
				else
					canvas.drawText("持仓:", x2, y1 - 5, pen);
			}
			
			canvas.drawText("最低:", x2, y2 - 5, pen);		
			canvas.restore();
			
			
		} else {
		
		updateRects();
		int x1, x2, x3, y1, y2, foreView;
		int charHeight;
		
		Rect rect = leftRect;
		 
		Paint[] paint = new Paint[] {
			new Paint(), 
			new Paint(), 
			new Paint()
		};
		paint[0].setColor(riseColor);
		paint[1].setColor(ViewParams.neutralBackColor);
		paint[2].setColor(fallColor);
		
		// Holding mode colors against prevCloseAlt and falls back to the neutral index when either
		// price text is "---"; the other modes compare latest with prevClose directly.
		if(holding) {
			if(prevCloseAlt.toString().equals("---") || latest.toString().equals("---")) foreView = 1;
			else {
				switch (com.fennovik.common.model.number.NumberComparator.compare(latest, prevCloseAlt)) {
				case 1:
					foreView = 2;
					break;
				case 0:
					foreView = 1;
					break;
				case -1:
					foreView = 0;
					break;
				default :
					foreView = 0;
					break;
				}
			}
		}  else {
			switch (com.fennovik.common.model.number.NumberComparator.compare(latest, prevClose)) {
			case 1:
				foreView = 2;
				break;
			case 0:
				foreView = 1;
				break;
			case -1:
				foreView = 0;
				break;
			default :
				foreView = 0;
				break;
			}
		}
		
		// Without a tag the left block stays neutral, whatever the comparison gave.
		if(tag == null) canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint[1]);
		else canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint[foreView]);
		
		Paint pen = new Paint();
		pen.setColor(Color.WHITE);
		pen.setFlags(Paint.ANTI_ALIAS_FLAG);
		pen.setAntiAlias(true);
		pen.setFilterBitmap(true);					//设置画笔为抗锯齿   
		pen.setTextAlign(Paint.Align.CENTER);
		pen.setTextSize(ViewParams.priceTextSize);
		
		// The left block starts at 0, so half its width is its center: the price is centered
		// there, the amount ends 5 px left of it and the ratio starts 5 px right of it.
		x1 = rect.width() / 2; 
		x2 = x1;
		x3 = x1;
		y1 = ViewParams.priceTextSize;
		y2 = rect.bottom - 5;
		
		// When the latest price is "---" the previous close is shown in its place, and a "---"
		// amount shows as 0.00.
		String str = (latest.toString().equals("---") ? prevClose.toString() : latest.toString());
		canvas.drawText(str, x1, y1, pen);
		pen.setTextAlign(Paint.Align.RIGHT);
		pen.setTextSize(ViewParams.smallTextSize);
		str = (amount.toString().equals("---") ? "0.00" : amount.toString());
		canvas.drawText(str, x2 - 5, y2, pen);
		pen.setTextAlign(Paint.Align.LEFT);
		
		if(holding) {			 
			// Holding mode shows the single ratio value. Other modes show ratios[digits - 1], e.g.
			// digits 2 reads ratios[1], or "0.00%" when no ratios were set, as after setSummary
			// alone.
			str = (ratio == null) ? "0.00%" : ratio.format("%");
			canvas.drawText(str, x3 + 5, y2, pen);
		} else {
			NumberValue calculator = new NumberValue();
			int index = digits - 1;
			str = (ratios == null) ? "0.00%" : calculator.setValue(ratios[index]).format("%");
			canvas.drawText(str, x3 + 5, y2, pen);
		}
		
		drawQuote(canvas, this.rightRect);
	}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Keeps the parent's height mode but swaps in ViewParams.titleHeight as the size, so under
		// EXACTLY or AT_MOST the default View measurement yields that height.
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int height = MeasureSpec.makeMeasureSpec(ViewParams.titleHeight, heightMode);
		
		super.onMeasure(widthMeasureSpec, height);
	}
}
