/*
 * Draws a one-line category bar over the TextView: a background fill, optional top and bottom
 * divider lines, an optional chevron at the left, the view's text as a title, optional centre and
 * right values coloured by sign, and an optional chevron at the right edge. onDraw works out every
 * rectangle again each frame from the current size and fields. It stores leftClickRect and
 * clickRectBtnDst, which onTouchEvent then tests to choose which listener callback fires on
 * ACTION_UP. Both chevrons point right or down according to mIndicatorDirection. The setters only
 * store flags or strings; some call invalidate and others leave the redraw to the caller.
 */
package kds.szkingdom.android.phone.geguqiquan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;

import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.util.MyOnClick;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * @功能描述：单股期权的自定义指数控件
 */
public class CategoryView2 extends TextView{

    /**
	 * 是否画底部分割线
	 */
	public boolean isDrawBottomLine = true;
	public int backgroundColor;
	public final int titleSize = Res.getDimen(R.dimen.category_view_title_size);
	/**
	 * Sum of two dimension resources; measureHeight adds it to the text height when the parent
	 * does not fix the height.
	 */
	public final int paddingLineToTop = Res.getDimen(R.dimen.category_view_line_padding_Top) + Res.getDimen(R.dimen.category_view_sanjiao_height);
	public final int paddingRight = 0; 
	/**
	 * Extra pixels added to the computed height in measureHeight; it is not used as a drawing
	 * coordinate.
	 */
	public final int startY = 10;
	/**
	 * onDraw fills this from x 0 to the end of the title area over the full height, and
	 * onTouchEvent fires onClickLeft for an ACTION_UP inside it. It stays empty until the first
	 * draw, so taps before then call nothing.
	 */
	public Rect leftClickRect = new Rect();
	/**
	 * onDraw replaces this with getText() at the start of each frame; measureWidth sees this
	 * initial value only if it runs before the first draw.
	 */
	public String titleStr = "国内指数";
	public String centerTextStr = null;
	public String rightTextStr = null;
	/**
	 * Half the title paint's width of the sample string, set once in the constructor; onDraw uses
	 * it as the smallest half-width when placing the title.
	 */
	public float width1;
	/**
	 * Always width1 + 5, so a wide title starts at sanjiaoX - width1, which is 5 pixels plus the
	 * offsets added in onDraw.
	 */
	public float sanjiaoX;

	public Path path = new Path();
	/**
	 * Shared by both chevrons: it is reset and built for the left one and drawn, then reset and
	 * built again for the right one.
	 */
	public Path path1 = new Path();

	public boolean rightBtnHide = false;
	public boolean leftIndicatorHide = true; //默认不显示 左边指示标
	/**
	 * Rebuilt in every onDraw; when the left chevron is hidden it is an empty Rect, so the title
	 * offset leftIndicatorRect.right becomes 0.
	 */
	public Rect leftIndicatorRect;
	/**
	 * Sets which way both chevrons point; only the two setters below change it, to RIGHT or
	 * BOTTOM.
	 */
	public int mIndicatorDirection = RIGHT; //default right
	public static final int RIGHT = 0;
	public static final int BOTTOM = 1;
	public int leftIndicatorLeft = 35; //左边指示标左边间距
	public int leftIndicatorWidth = Res.getDimen(R.dimen.category_view_left_indicator_width_size); 
	/**
	 * Integer half of leftIndicatorWidth; a right-pointing chevron uses this as its width and
	 * leftIndicatorWidth as its height, and a downward one the reverse.
	 */
	public int leftIndicatorHeight = leftIndicatorWidth / 2;
	
	public Rect rightIndicatorRect;
	public int rightBtnWidth = Res.getDimen(R.dimen.category_view_right_btn_size);
	public int rightBtnHeight = rightBtnWidth;
	public final int circleCount = 3;
	/**
	 * The integer division runs before the float conversion, so a 40-pixel button gives 13, and
	 * circleR is then 13 / 4.3 ≈ 3.02.
	 */
	public float circleAreaW = rightBtnWidth / circleCount;
	public float circleR = circleAreaW / 4.3f;
	
	/**
	 * While the right chevron is shown, onDraw sets this to the full view bounds, and onTouchEvent
	 * uses it to tint on ACTION_DOWN and to fire onClickMore on ACTION_UP. When the chevron is
	 * hidden it keeps its last value.
	 */
	public Rect clickRectBtnDst = new Rect();
	public int clickRectBtnColor = Res.getColor(R.color.abs__white_color);
	/**
	 * A single slot shared by setOnClickDataListener and setOnClickMoreListener, so the later call
	 * replaces the earlier one; null disables both callbacks.
	 */
	public MyOnClick.OnClickCategoryListener mOnClickCategoryListener = null;
	public Paint titlePaint;
	public Paint linePaint ;
	public Paint rightBtnPaint;
	
	/**
	 * 是否画上下分割线
	 */
	public boolean isDrawDivider = true;
	
	public CategoryView2(Context context) {
		this(context, null);
	}
	
	/**
	 * Colours come from SkinManager here. onDraw reads the title colour again each frame because
	 * the centre and right texts recolour the same paint.
	 */
	public CategoryView2(Context context, AttributeSet attrs) {
	    super(context, attrs);
		
		titlePaint = new Paint();
		titlePaint.setTextSize(titleSize);
		titlePaint.setColor(SkinManager.getColor("textPaintColor"));
		titlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);// 抗锯齿
		titlePaint.setAntiAlias(true);
		titlePaint.setFilterBitmap(true);
		
		linePaint = new Paint();
		linePaint.setColor(SkinManager.getColor("ArrowLineColor"));
		linePaint.setStrokeWidth(3);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);// 抗锯齿
		linePaint.setAntiAlias(true);
		linePaint.setFilterBitmap(true);


		rightBtnPaint = new Paint();
		rightBtnPaint.setFlags(Paint.ANTI_ALIAS_FLAG);// 抗锯齿
		rightBtnPaint.setAntiAlias(true);
		rightBtnPaint.setFilterBitmap(true);
		
		// width1 and sanjiaoX depend only on titleSize and the sample string, so they stay fixed
		// for the life of the view.
		width1 = titlePaint.measureText("涨跌幅")/2;
		sanjiaoX = width1 + 5 ;
	}

	public void setIndicatorToBottom() {
		mIndicatorDirection = BOTTOM;
	}

	public void setIndicatorToRight() {
		mIndicatorDirection = RIGHT;
	}

	public int getIndicatorDirection() {
		return mIndicatorDirection;
	}
	 
	@SuppressLint("DrawAllocation")
    @Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The title follows getText() on every frame, so setText followed by a redraw is enough to
		// change it.
		titleStr = this.getText().toString();
		
		int height = getHeight();
		int width = getWidth();
		int halfHeight = height / 2;
		float centerY = halfHeight;
		rightBtnHeight = halfHeight;
		
		float titleWidth = titlePaint.measureText(titleStr)/2;
		// Top of a titleSize-tall box centred vertically, on which both chevrons are centred;
		// height 100 and titleSize 40 give titleY 30 and a box from 30 to 70.
		float titleY = (height - titleSize) * 0.5f;
		float titleX;

		canvas.save();
		
		// Fills the whole canvas, covering what super.onDraw drew, the TextView's own text
		// included; the title is drawn again below with titlePaint.
		canvas.drawColor(SkinManager.getColor("textViewColor"));
		if(isDrawDivider) {
            // A default Paint, so both lines use a hairline stroke.
            Paint paint = new Paint();
            paint.setColor(SkinManager.getColor("hqMode_divider_color"));
            canvas.drawLine(0, 0, width, 1, paint);
            canvas.drawLine(0, height -1, width, height, paint);
        }
		
		//左边指示标
		if (!leftIndicatorHide) {
			path1.reset();
			if (mIndicatorDirection == RIGHT) {
				// With leftIndicatorLeft 35, width 20 and height 10 this gives left 40 and right
				// 50, with top and bottom 20 pixels apart around the title box; the path goes
				// top-left, middle-right, bottom-left to make a '>' shape.
				int left = leftIndicatorLeft + ((leftIndicatorWidth - leftIndicatorHeight)/2);
				int top = (int)((titleSize - leftIndicatorWidth) * 0.5f + titleY);
				int right = leftIndicatorLeft + (leftIndicatorHeight) + 5;
				
				int bottom = (int) ((titleSize + leftIndicatorWidth) * 0.5f + titleY);
				leftIndicatorRect = new Rect(left, top, right, bottom);
				path1.moveTo(leftIndicatorRect.left, leftIndicatorRect.top);
				path1.lineTo(leftIndicatorRect.right, leftIndicatorRect.top + leftIndicatorRect.height()/2);
				path1.lineTo(leftIndicatorRect.left, leftIndicatorRect.bottom);
			} else if (mIndicatorDirection == BOTTOM) {
				// The downward box is leftIndicatorWidth wide and leftIndicatorHeight tall; the
				// path goes top-left, bottom-middle, top-right to make a 'v' shape.
				int left = leftIndicatorLeft;
				int top = (int)((titleSize - leftIndicatorHeight) * 0.5f + titleY);
				int right = leftIndicatorLeft + (leftIndicatorWidth);
				int bottom = (int) ((titleSize + leftIndicatorHeight) * 0.5f + titleY);
				leftIndicatorRect = new Rect(left, top, right, bottom);
				path1.moveTo(leftIndicatorRect.left, leftIndicatorRect.top);
				path1.lineTo(leftIndicatorRect.left + leftIndicatorRect.width()/2, leftIndicatorRect.bottom);
				path1.lineTo(leftIndicatorRect.right, leftIndicatorRect.top);
			}
			// The stroke width is read from a resource on every draw and replaces the 3 set in the
			// constructor.
			linePaint.setStrokeWidth(Res.getDimen(R.dimen.category_view_line_paint_stroke_width_size));
			canvas.drawPath(path1, linePaint);
		}else {
			// An empty rect keeps leftIndicatorRect.right usable as a 0 offset for the title and
			// the tap area.
			leftIndicatorRect = new Rect(0, 0, 0, 0);
		}
		
		//标题
		if(titleWidth >= width1) {
			titleX = sanjiaoX - width1 + 15 + leftIndicatorRect.right;
		} else {
			titleX = sanjiaoX - titleWidth + 15 + leftIndicatorRect.right;
		}
		titlePaint.setColor(SkinManager.getColor("textPaintColor"));
		// The baseline sits 0.35 × titleSize below the vertical centre; height 100 and titleSize
		// 40 give a baseline of 64.
		canvas.drawText(titleStr, titleX, centerY+this.titleSize*0.35f, titlePaint);
		
		// Runs to leftIndicatorRect.right + sanjiaoX + half the title width, over the full height.
		leftClickRect.set(0, 0, (int)(leftIndicatorRect.right + sanjiaoX + titlePaint.measureText(titleStr)/2), height);
		
		if (!StringUtil.isEmpty(centerTextStr)) {
			// The paint keeps its default left alignment, so the centre text starts 5 pixels left
			// of the middle instead of being centred on it.
			int centerTextX = width/2 - 5;
			// The center text (the price) takes the sign colour of the right text (the change), or
			// of its own first character when there is no right text.
			if((StringUtil.isEmpty(rightTextStr) ? centerTextStr : rightTextStr).startsWith("-")) {
				titlePaint.setColor(0xff009900);
			} else {
				titlePaint.setColor(0xffff3434);
			}
			canvas.drawText(centerTextStr, centerTextX, centerY+this.titleSize*0.35f, titlePaint);
		}
		if (!StringUtil.isEmpty(rightTextStr)) {
			// The right text starts, left-aligned, at three quarters of the width.
			int rightTextX = width*3/4;
			// Only the first character sets the colour, which is one of the same two colours the
			// centre text uses.
			if(rightTextStr.subSequence(0, 1).equals("-")) {
				titlePaint.setColor(0xff009900);
			} else {
				titlePaint.setColor(0xffff3434);
			}
			canvas.drawText(rightTextStr, rightTextX, centerY+this.titleSize*0.35f, titlePaint);
		}
		
		if(!rightBtnHide) {
			rightBtnPaint.setColor(SkinManager.getColor("ArrowLineColor"));
			// The "more" tap area is the whole bar: the callers act on onClickMore only (their
			// onClickLeft is empty), so a tap on the title opens or folds the bar too.
			clickRectBtnDst = new Rect(0, 0, width, height);
			path1.reset();
			
			int rightX = 0;
			// The right chevron sits in a rightBtnWidth-wide slot at the right edge and uses the
			// same shape arithmetic as the left one, with rightLineL in place of
			// leftIndicatorLeft.
			int rightLineL = width - rightBtnWidth - rightX;
			if (mIndicatorDirection == RIGHT) {
				int rightLineLeft = rightLineL + ((leftIndicatorWidth - leftIndicatorHeight)/2);
				int rightLineTop = (int)((titleSize - leftIndicatorWidth) * 0.5f + titleY);
				int rightLineRight = rightLineL + (leftIndicatorHeight) + 5;
				
				int rightLineBottom = (int) ((titleSize + leftIndicatorWidth) * 0.5f + titleY);
				rightIndicatorRect = new Rect(rightLineLeft, rightLineTop, rightLineRight, rightLineBottom);
				path1.moveTo(rightIndicatorRect.left, rightIndicatorRect.top);
				path1.lineTo(rightIndicatorRect.right, rightIndicatorRect.top + rightIndicatorRect.height()/2);
				path1.lineTo(rightIndicatorRect.left, rightIndicatorRect.bottom);
			} else if (mIndicatorDirection == BOTTOM) {
				int rightLineLeft = rightLineL + 0;
				int rightLineTop = (int)((titleSize - leftIndicatorHeight) * 0.5f + titleY);
				int rightLineRight = rightLineL + (leftIndicatorWidth);
				int rightLineBottom = (int) (titleY + (titleSize + leftIndicatorHeight) * 0.5f);
				rightIndicatorRect = new Rect(rightLineLeft, rightLineTop, rightLineRight, rightLineBottom);
				path1.moveTo(rightIndicatorRect.left, rightIndicatorRect.top);
				path1.lineTo(rightIndicatorRect.left + rightIndicatorRect.width()/2, rightIndicatorRect.bottom);
				path1.lineTo(rightIndicatorRect.right, rightIndicatorRect.top);
			}
			linePaint.setStrokeWidth(Res.getDimen(R.dimen.category_view_line_paint_stroke_width_size));
			canvas.drawPath(path1, linePaint);
		}else {
			rightIndicatorRect = new Rect(0, 0, 0, 0);
		}

		canvas.restore();
	}

	@Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The TextView measurement runs first, then the sizes below replace its result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }
	
	/**
	 * 为当前容纳的内容选择合适的height
	 * @param measureSpec
	 * @return
	 */
	public final int measureHeight(int measureSpec) {
	    int mode = MeasureSpec.getMode(measureSpec);
	    int size = MeasureSpec.getSize(measureSpec);
	    int result = size; // result默认为MeasureSpec.EXACTLY的值
	    // ascent() is negative, so -fontHeight + descent() is the text height; the int cast cuts
	    // the ascent toward zero before that.
	    float fontHeight = (int)titlePaint.ascent();
	    // For a non-EXACTLY spec, a text height of 30, no padding and paddingLineToTop 20 give 30
	    // + 20 + 10 = 60; under AT_MOST 50 the result is 50, and UNSPECIFIED keeps 60.
	    if (mode != MeasureSpec.EXACTLY) {
	        
	        //需要自己计算size
	        result = (int) (-fontHeight + titlePaint.descent()) + 
				getPaddingTop() + getPaddingBottom() + paddingLineToTop + startY;
	        if (mode == MeasureSpec.AT_MOST) {
	            // wrap_content的undeflated模式，直接取result和size的最小值
	            result = Math.min(result, size);
	        }
	        
	    }
	     Log.d("tag", "measureHeight result =" + result);
	    return result;
	}

	/**
	 * 为当前容纳的内容选择合适的width
     * @param measureSpec
     * @return
	 */
	public final int measureWidth(int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
	    int size = MeasureSpec.getSize(measureSpec);
	    
	    if (mode != MeasureSpec.EXACTLY) { // wrap_content
	        
			// Counts only the title text plus horizontal padding, not the centre or right texts;
			// titleStr holds the last drawn text, or the initial default before the first draw.
			int result = (int)titlePaint.measureText(titleStr) + getPaddingLeft() + getPaddingRight();
			
	        Log.d("tag", "measureWidth result =" + result);
	        
	        if (mode == MeasureSpec.AT_MOST) {
	            // wrap_content的undeflated模式，直接取result和size的最小值
	            result = Math.min(result, size);
	        }
	        return result;
	    }

	    return size;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		float x = event.getX();  
        float y = event.getY();

        // Computed once per event, against the rectangle from the latest onDraw.
        boolean contains = clickRectBtnDst.contains((int)x, (int)y);
        
        switch(event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            	if (contains) {
            		clickRectBtnColor = Color.RED;
                    invalidate();
                }
            	break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            	// An ACTION_UP inside both rectangles fires onClickLeft and then onClickMore.
            	// While the right chevron is shown, clickRectBtnDst covers the whole view, so
            	// every such release also fires onClickMore.
            	if (event.getAction() == MotionEvent.ACTION_UP && leftClickRect.contains((int)x, (int)y)) {
            		Log.d("tag", "点击了收放窗体按钮！");
			        if(mOnClickCategoryListener != null) {
			        	mOnClickCategoryListener.onClickLeft(CategoryView2.this);
			        }
            	}
            	if (event.getAction() == MotionEvent.ACTION_UP && contains) {
                    Log.d("tag", "点击了关闭窗体按钮！");
			        if(mOnClickCategoryListener != null) {
			        	mOnClickCategoryListener.onClickMore(CategoryView2.this);
			        }
                }
            	// The colour reset and redraw happen on every UP and CANCEL, whether or not a
            	// callback ran.
            	clickRectBtnColor  = Res.getColor(R.color.abs__white_gray_color);
                invalidate();
            	break;
            	
        }   
		
		// Always consuming the event keeps ACTION_UP coming after ACTION_DOWN; ACTION_CANCEL only
		// resets the colour and fires no callbacks.
		return true;
	}

	@Override
	public void setBackgroundColor(int color) {
		// Only stores the value; the View background is left unchanged, and onDraw fills with the
		// skin colour instead.
		this.backgroundColor = color;
	}
    
    /**
     * 设置当前控件类目点击监听
     * @param lis
     */
    public void setOnClickDataListener (MyOnClick.OnClickCategoryListener lis) {
        this.mOnClickCategoryListener = lis;
    }
    
    /**
     * 设置当前控件类目点击监听
     * @param lis
     */
    public void setOnClickMoreListener (MyOnClick.OnClickCategoryListener lis) {
        this.mOnClickCategoryListener = lis;
    }
    
    public void setTextForCenter(String hqCJE) {
    	// Shown on the next draw; no redraw is requested here.
    	this.centerTextStr = hqCJE;
    }
    
    public void setTextForRight(String hqCJW) {
    	this.rightTextStr = hqCJW;
    }
    
    /**
     * 是否画底部分割线
     * @param visibility
     */
    public void setVisibilityForBottomLine(boolean visibility) {
    	this.isDrawBottomLine = visibility;
    	invalidate();
    }
    
    /**
     *  是否画上下分割线
     * @param visibility
     */
    public void setVisibilityForDivier(boolean visibility) {
        this.isDrawDivider = visibility;
        invalidate();
    }
    
    public void setVisibilityForLeftIndicator(int visibility) {
    	// Any value other than View.VISIBLE, INVISIBLE and GONE included, hides the chevron; no
    	// redraw is requested.
    	this.leftIndicatorHide = (visibility == View.VISIBLE) ? false : true;
    }
    
    public void setVisibilityForRightBtn(int visibility) {
    	// Hiding the right chevron empties rightIndicatorRect on the next draw but leaves
    	// clickRectBtnDst as it was, so onClickMore can still fire.
    	this.rightBtnHide = (visibility == View.VISIBLE) ? false : true;
    }
}
