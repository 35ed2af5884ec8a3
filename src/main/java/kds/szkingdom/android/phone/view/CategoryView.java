/*
 * Draws a category header on a TextView: a skin-coloured background, optional top and bottom
 * dividers, an optional left chevron, the title, an optional horizontal line with a small raised
 * notch, and an optional right button. The button is either three dots or the text "更多" with
 * double chevrons. Each onDraw recomputes all geometry from the current size and stores the hit
 * rectangles leftClickRect and clickRectBtnDst. onTouchEvent tests those rectangles on ACTION_UP
 * and calls onClickLeft or onClickMore on the listener, so touches can only hit after a draw. The
 * setters change flags that the next onDraw reads.
 */
package kds.szkingdom.android.phone.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import kds.szkingdom.android.phone.util.DensityUtil;

import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.util.MyOnClick;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 类别标题显示框。
 */
public class CategoryView extends TextView {
	/**
	 * 标题文字的大小。
	 */
	public final int titleSize = Res.getDimen(R.dimen.category_view_title_size_new);

	/**
	 * 画线偏移
	 */
	public final int paddingLineToTop = Res.getDimen(R.dimen.category_view_line_padding_Top);

	/**
	 * 三角形的高度
	 */
	public final int sanjiaoHeight = Res.getDimen(R.dimen.category_view_sanjiao_height);
	/**
	 * 左边的指示符的左边第一个点。（左边的指示符按照Rect的概念包含这个点）
	 */
	public int leftIndicatorLeft;

	/**
	 * Gap between the right button and the view's right edge; it uses the same dimension as the
	 * left indicator's padding.
	 */
	public final int paddingRight = Res.getDimen(R.dimen.category_view_left_indicator_padding_left);
	/**
	 * 左边指示符的宽度
	 */
	public int leftIndicatorWidth;

	/**
	 * 左边指示符的高度，为 {@link #leftIndicatorWidth}/2 。
	 */
	public int leftIndicatorHeight;

	/**
	 * 视图矩形与下部横线的距离
	 */
	public final int startY = 10;

	/**
	 * 右边按钮的尺寸
	 */
	public int rightBtnWidth;
	/**
	 * 右边按钮的尺寸 高度
	 */
	public int rightBtnHeight;

	/**
	 * 右边按钮内有三个点，点的个数。
	 */
	public final int circleCount = 3;

	/**
	 * 右边按钮内三个点，每个点所占的宽度。
	 */
	public float circleAreaW;

	/**
	 * 右边按钮内三个点，每个点的半径。
	 */
	public float circleR;

	/**
	 * 点击区域矩形标识
	 */
	public Rect clickRectBtnDst = new Rect();

	/**
	 * In the "更多" layout, this is the button area without the text; its edges place both chevrons
	 * and the text.
	 */
	public Rect rightRectBtnDst = new Rect();

	/**
	 * Set in onDraw to the left three quarters of the view; an ACTION_UP inside it calls
	 * onClickLeft.
	 */
	public Rect leftClickRect = new Rect();

	/**
	 * 右边按钮区域颜色。
	 */
	public int clickRectBtnColor = Res.getColor(R.color.abs__white_color);

	/**
	 * 画笔
	 */
	public Paint titlePaint;
	/**
	 * Fill paint for the three dots; onDraw sets its colour before drawing them.
	 */
	public Paint rightBtnPaint;
	/**
	 * Stroke paint shared by the indicator, the bottom line and the "更多" chevrons; onDraw changes
	 * its stroke width before each of them.
	 */
	public Paint linePaint;

	/**
	 * 三角形x坐标
	 */
	public float sanjiaoX;
	/**
	 * 类别标题文字
	 */
	public String titleStr = "国内指数";

	/**
	 * “涨跌幅”文字所占长度的一半。
	 */
	public float width1;

	/**
	 * Reset and rebuilt in each onDraw for the bottom line with its notch.
	 */
	public Path path = new Path();
	/**
	 * Reused in a single draw, first for the left indicator and then, after another reset, for the
	 * "更多" chevrons.
	 */
	public Path path1 = new Path();

	/**
	 * <span style="color:white;">点击事件监听</span>
	 */
	public MyOnClick.OnClickCategoryListener mOnClickCategoryListener = null;

	/**
	 * Only written by setBackgroundColor; onDraw fills the canvas with a skin colour instead.
	 */
	public int backgroundColor;
	public boolean rightBtnHide = false;
	/**
	 * Starts hidden, so the left indicator appears only after
	 * setVisibilityForLeftIndicator(View.VISIBLE).
	 */
	public boolean leftIndicatorHide = true;

	/**
	 * 绘制左边指示符的方向：向右
	 */
	public final int RIGHT = 0;

	/**
	 * 绘制左边指示符的方向：向下
	 */
	public final int BOTTOM = 1;
	/**
	 * 绘制左面模块的方向
	 */
	public int mIndicatorDirection = RIGHT;

	/**
	 * 绘制左边指示符的外接矩形。
	 */
	public Rect leftIndicatorRect;

	/**
	 * 判断是否绘制顶部分隔线
	 */
	public boolean isDrawTopDivider;

	/**
	 * 判断是否绘制底部分隔线
	 */
	public boolean isDrawBottomDivider;

	/**
	 * 判断是否需要画水平线条
	 */
	public boolean isDrawBottomLine = true;

	/**
	 * Sets both divider flags and redraws.
	 */
	public void setDividers(boolean top, boolean bottom) {
		isDrawTopDivider = top;
		isDrawBottomDivider = bottom;
		this.invalidate();
	}

	/**
	 * 设置指示器的绘制方向
	 */
	public void setIndicatorDirectionRight() {
		// Selects BOTTOM, the downward-pointing chevron.
		mIndicatorDirection = BOTTOM;
	}

	/**
	 * 设置指示器的绘制方向
	 */
	public void setIndicatorDirectionLeft() {
		// Selects RIGHT, the right-pointing chevron.
		mIndicatorDirection = RIGHT;
	}

	/**
	 * 获得<span style="color:white;">View的</span>实例。同时对资源进行初始化。
	 * 
	 * @param context
	 */
	public CategoryView(Context context) {
		// Paints and sizes are set up by the two-argument constructor; the lines below assign the
		// same dimension values again.
		this(context, null);

		// 左边指示器的大小。
		this.leftIndicatorLeft = Res.getDimen(R.dimen.category_view_left_indicator_padding_left);
		this.leftIndicatorWidth = Res.getDimen(R.dimen.category_view_left_indicator_width_size);
		this.leftIndicatorHeight = this.leftIndicatorWidth / 2;

		// 右边的按钮的大小。
		this.rightBtnWidth = this.rightBtnHeight = Res.getDimen(R.dimen.category_view_right_btn_size);
		// 每个区域的宽度。
		this.circleAreaW = this.rightBtnWidth / this.circleCount;
		// 每个点的半径。
		this.circleR = this.circleAreaW / 4.3f;
	}

	/**
	 * 获得<span style="color:white;">View的</span>实例。同时对资源进行初始化。
	 * 
	 * @param context
	 * @param attrs
	 */
	public CategoryView(Context context, AttributeSet attrs) {
		// Measuring "涨跌幅" below needs titlePaint's text size, so titlePaint is created first.
		super(context, attrs);
		titlePaint = new Paint();
		titlePaint.setTextSize(titleSize);
		titlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		titlePaint.setAntiAlias(true);
		titlePaint.setFilterBitmap(true);

		linePaint = new Paint();
		linePaint.setStrokeWidth(1);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		linePaint.setAntiAlias(true);
		linePaint.setFilterBitmap(true);

		rightBtnPaint = new Paint();

		rightBtnPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		rightBtnPaint.setAntiAlias(true);
		rightBtnPaint.setFilterBitmap(true);

		// This constructor creates the paints; the one-argument constructor delegates here.
		width1 = titlePaint.measureText("涨跌幅") / 2;
		// Sets the notch start and the text centring reference; 5 px past half the width of "涨跌幅".
		sanjiaoX = width1 + 5;

		// 左边指示器的大小。
		this.leftIndicatorLeft = Res.getDimen(R.dimen.category_view_left_indicator_padding_left);
		this.leftIndicatorWidth = Res.getDimen(R.dimen.category_view_left_indicator_width_size);
		this.leftIndicatorHeight = this.leftIndicatorWidth / 2;

		// 右边的按钮的大小。
		this.rightBtnWidth = this.rightBtnHeight = Res.getDimen(R.dimen.category_view_right_btn_size);
		// 每个区域的宽度。
		this.circleAreaW = this.rightBtnWidth / this.circleCount;
		// 每个点的半径。
		this.circleR = this.circleAreaW / 4.3f;
	}

	/**
	 * 绘制横向小分割线标识和指示符以及按钮<br>
	 * <br>
	 * 指示符是一个箭头，用于标记当前栏目所在的状态（展开或关闭）。<br>
	 * 按钮由三个点组成，或在配置为显示文字时由“更多”文字和双箭头组成。
	 */
	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		// Lets TextView draw its own content first; everything below is painted over it, starting
		// with a full-canvas colour fill.
		super.onDraw(canvas);

		float indicatorTop;
		int indicatorLeft;
		int clickBtnLeft;
		int clickBtnTop;
		int clickBtnRight;
		int clickBtnBottom;

		// Caches the current text in titleStr; measureWidth reads this cached value.
		titleStr = this.getText().toString();
		int mHeight = this.getHeight();
		int mWidth = getWidth();
		// Only the button height follows the view (half its height); rightBtnWidth keeps its
		// dimension value.
		this.rightBtnHeight = mHeight / 2;
		float len = titlePaint.measureText(titleStr);
		float byday_w = len / 2;

		// 标题文字顶部的偏移
		float w2 = (mHeight - this.titleSize) * 0.5f;

		// Runs on every draw, so a skin change shows on the next redraw.
		applySkinColors();

		canvas.save();
		canvas.drawColor(SkinManager.getColor("skintextViewColor"));

		if (isDrawTopDivider) {
			Paint topPaint = new Paint();
			topPaint.setColor(SkinManager.getColor("skinhqMode_divider_color"));
			// A default Paint has stroke width 0, which draws a one-pixel hairline along the top
			// edge.
			canvas.drawLine(0, 0, mWidth, 1, topPaint);
		}
		if (isDrawBottomDivider) {
			Paint bottomPaint = new Paint();
			bottomPaint.setColor(SkinManager.getColor("skinhqMode_divider_color"));
			canvas.drawLine(0, mHeight - 1, mWidth, mHeight, bottomPaint);
		}

		// 绘制箭头指示符。
		if (!leftIndicatorHide) {
			this.path1.reset();

			switch (mIndicatorDirection) {
			case RIGHT:
				// Example for height 80, titleSize 40, left 10, width 20, height 10: w2 is 20, so
				// the rect is (15,30)-(25,50) and the chevron tip is at (25,40), pointing right.
				indicatorLeft = this.leftIndicatorLeft + (this.leftIndicatorWidth - this.leftIndicatorHeight) / 2;
				indicatorTop = w2 + (this.titleSize - this.leftIndicatorWidth) * 0.5f;
				this.leftIndicatorRect = new Rect(indicatorLeft, (int) indicatorTop, this.leftIndicatorLeft + this.leftIndicatorHeight + 5, (int) (w2 + (this.titleSize + this.leftIndicatorWidth) * 0.5f));
				this.path1.moveTo(this.leftIndicatorRect.left, this.leftIndicatorRect.top);
				this.path1.lineTo(this.leftIndicatorRect.right, this.leftIndicatorRect.top + this.leftIndicatorRect.height() / 2);
				this.path1.lineTo(this.leftIndicatorRect.left, this.leftIndicatorRect.bottom);
				break;
			case BOTTOM:
				// Same example: the rect is (10,35)-(30,45) and the path runs
				// (10,35)→(20,45)→(30,35), pointing down.
				indicatorLeft = this.leftIndicatorLeft;
				indicatorTop = w2 + (this.titleSize - this.leftIndicatorHeight) * 0.5f;
				this.leftIndicatorRect = new Rect(indicatorLeft, (int) indicatorTop, indicatorLeft + this.leftIndicatorWidth, (int) (w2 + (this.titleSize + this.leftIndicatorHeight) * 0.5f));
				this.path1.moveTo(this.leftIndicatorRect.left, this.leftIndicatorRect.top);
				this.path1.lineTo(this.leftIndicatorRect.left + this.leftIndicatorRect.width() / 2, this.leftIndicatorRect.bottom);
				this.path1.lineTo(this.leftIndicatorRect.right, this.leftIndicatorRect.top);
				break;
			default:
				break;
			}

			// 绘制指示器
			linePaint.setStrokeWidth(DensityUtil.dipToPx(1));
			canvas.drawPath(path1, linePaint);
		} else {
			// With no indicator the title shifts left by the indicator's width, because rect.right
			// becomes 0.
			this.leftIndicatorRect = new Rect(0, 0, 0, 0);
		}

		// 绘制文字。
		float xx;
		// Uses the smaller of the two half widths. Since sanjiaoX = width1 + 5, a long title
		// starts at 20 + right. A shorter one moves right by the difference, which centres it on
		// the same point as "涨跌幅". For example, width1 30 and half width 20 give xx = 30 + right.
		if (byday_w >= width1) {
			xx = sanjiaoX - width1 + 15 + this.leftIndicatorRect.right;
		} else {
			xx = sanjiaoX - byday_w + 15 + this.leftIndicatorRect.right;
		}
		// A baseline of half the height plus 0.35 of the text size roughly centres the glyphs
		// vertically.
		canvas.drawText(titleStr, xx, mHeight / 2 + titleSize * 0.35f, titlePaint);

		leftClickRect.set(0, 0, mWidth * 3 / 4, mHeight);

		if (isDrawBottomLine) {
			this.path.reset();
			// Runs 2 px above the bottom. At sanjiaoX it rises sanjiaoHeight to a peak 7 px
			// further on, then drops back at 14 px.
			this.path.moveTo(0, mHeight - 2);
			this.path.lineTo(sanjiaoX, mHeight - 2);
			this.path.lineTo(sanjiaoX + 7, mHeight - 2 - sanjiaoHeight);
			this.path.lineTo(sanjiaoX + 14, mHeight - 2);
			this.path.lineTo(mWidth, mHeight - 2);
			linePaint.setStrokeWidth(Res.getDimen(R.dimen.category_view_line_paint_stroke_width_size));
			canvas.drawPath(path, linePaint);
		}

		if (!this.rightBtnHide) {

			// 绘制按钮。
			clickBtnLeft = mWidth - this.rightBtnWidth - paddingRight;

			// 改成现在这个样子控制的，在R的配置文件中is_show_more_with_text字段为true的时候，就是👇这样子。
			if (Res.getBoolean(R.bool.is_show_more_with_text)) {
				this.path1.reset();
				float moreStringLen = titlePaint.measureText("更多");
				// The hit area extends left by the width of "更多", so tapping the text also
				// triggers onClickMore. Its height uses leftIndicatorWidth, like the left
				// indicator.
				this.clickRectBtnDst = new Rect(clickBtnLeft - (int) moreStringLen, (int) (w2 + (this.titleSize - this.leftIndicatorWidth) * 0.5f), mWidth - paddingRight, (int) (w2 + (this.titleSize + this.leftIndicatorWidth) * 0.5f));
				this.rightRectBtnDst = new Rect(clickBtnLeft, (int) (w2 + (this.titleSize - this.leftIndicatorWidth) * 0.5f), mWidth - paddingRight, (int) (w2 + (this.titleSize + this.leftIndicatorWidth) * 0.5f));
				// The first chevron runs from the midpoint between the rect's left edge and the
				// view width to the rect's right edge.
				this.path1.moveTo(this.rightRectBtnDst.left + (mWidth - this.rightRectBtnDst.left) / 2, this.rightRectBtnDst.top);// 此点为多边形的起点
				this.path1.lineTo(this.rightRectBtnDst.right, this.rightRectBtnDst.top + this.rightRectBtnDst.height() / 2);
				this.path1.lineTo(this.rightRectBtnDst.left + (mWidth - this.rightRectBtnDst.left) / 2, this.rightRectBtnDst.bottom);
				// The second chevron is the first shifted 10 px left, which gives the double-arrow
				// look.
				this.path1.moveTo(this.rightRectBtnDst.left + (mWidth - this.rightRectBtnDst.left) / 2 - 10, this.rightRectBtnDst.top);// 此点为多边形的起点
				this.path1.lineTo(this.rightRectBtnDst.right - 10, this.rightRectBtnDst.top + this.rightRectBtnDst.height() / 2);
				this.path1.lineTo(this.rightRectBtnDst.left + (mWidth - this.rightRectBtnDst.left) / 2 - 10, this.rightRectBtnDst.bottom);
				linePaint.setStrokeWidth(Res.getDimen(R.dimen.category_view_line_paint_more_stroke_width_size));
				canvas.drawPath(path1, linePaint);
				// The text ends 18 px before the first chevron's start x.
				canvas.drawText("更多", this.rightRectBtnDst.left + (mWidth - this.rightRectBtnDst.left) / 2 - 18 - moreStringLen, mHeight / 2 + titleSize * 0.35f, titlePaint);
			} else {
				rightBtnPaint.setColor(SkinManager.getColor("skinArrowLineColor"));
				// Centres a box of rightBtnHeight (half the view height) vertically.
				clickBtnTop = (mHeight - this.rightBtnHeight) / 2;
				clickBtnRight = clickBtnLeft + this.rightBtnWidth;
				clickBtnBottom = (mHeight + this.rightBtnHeight) / 2;
				this.clickRectBtnDst = new Rect(clickBtnLeft, clickBtnTop, clickBtnRight, clickBtnBottom);
				// 绘制按钮内部的图形。
				for (int i = 0; i < this.circleCount; i++) {
					// Each dot is centred in its own third of the button. With circleAreaW 10, the
					// centres are 5, 15 and 25 px from clickBtnLeft, and all sit on the vertical
					// centre.
					canvas.drawCircle(clickBtnLeft + (i + 0.5f) * this.circleAreaW, mHeight / 2, this.circleR, rightBtnPaint);
				}
			}

		}

		canvas.restore();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The super call is followed by setMeasuredDimension with this view's own width and
		// height, which replace the ones TextView computed.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int measuredWidth = measureWidth(widthMeasureSpec);
		int measuredHeight = measureHeight(heightMeasureSpec);
		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		// The rectangles come from the most recent onDraw; before any draw they are empty, so
		// nothing is hit.
		Rect rect = clickRectBtnDst;
		boolean isRectContain = rect.contains((int) x, (int) y);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			if (isRectContain) {
				clickRectBtnColor = 0xffff0000;
				this.invalidate();
			}
			break;
		// CANCEL only restores the button colour; no listener is called.
		case MotionEvent.ACTION_CANCEL:
			clickRectBtnColor = Res.getColor(R.color.abs__white_gray_color);
			this.invalidate();
			break;
		case MotionEvent.ACTION_UP:
			// The two checks are independent. An ACTION_UP inside both rectangles calls
			// onClickLeft and then onClickMore.
			if (leftClickRect.contains((int) x, (int) y)) {
				Log.d("tag", "点击了收放窗体按钮！");
				if (this.mOnClickCategoryListener != null) {
					this.mOnClickCategoryListener.onClickLeft(this);
				}

			}
			if (isRectContain) {
				Log.d("tag", "点击了关闭窗体按钮！");
				if (this.mOnClickCategoryListener != null) {
					this.mOnClickCategoryListener.onClickMore(this);
				}

			}
			// 恢复按钮区域颜色。
			clickRectBtnColor = Res.getColor(R.color.abs__white_gray_color);
			this.invalidate();
			break;
		default:
			break;
		}

		// Consuming every event, including ACTION_DOWN, is what lets this view receive the
		// matching ACTION_UP.
		return true;
	}

	@Override
	public void setBackgroundColor(int color) {
		// Only records the colour. TextView's background is left unchanged and no redraw is
		// requested.
		backgroundColor = color;
	}

	/**
	 * 设置“更多”按钮的监听器。
	 * 
	 * @param listener
	 */
	public void setOnClickMoreListener(MyOnClick.OnClickCategoryListener listener) {
		this.mOnClickCategoryListener = listener;
	}

	/**
	 * 设置横线看见不可见。水平线条是横向的小分割线标识
	 * 
	 * @param newVisibilityForBottomLine
	 *            水平线条是可见。
	 */
	public void setVisibilityForBottomLine(boolean newVisibilityForBottomLine) {
		isDrawBottomLine = newVisibilityForBottomLine;
		this.invalidate();
	}

	/**
	 * 设置是否绘制底部分隔线。
	 * 
	 * @param newVisibilityForDivier
	 *            是否绘制底部分隔线
	 */
	public void setVisibilityForDivier(boolean newVisibilityForDivier) {
		this.isDrawBottomDivider = newVisibilityForDivier;
		this.invalidate();
	}

	/**
	 * 视图左边图标显示的属性。
	 * 
	 * @param newVisibility
	 */
	public void setVisibilityForLeftIndicator(int newVisibility) {
		// Any value other than VISIBLE hides the indicator. No redraw is requested, so the change
		// appears on the next draw.
		this.leftIndicatorHide = (newVisibility == View.VISIBLE) ? false : true;
	}

	/**
	 * 设置右边的按钮是否显示。
	 * 
	 * @param newVisibility
	 */
	public void setVisibilityForRightBtn(int newVisibility) {
		// Any value other than VISIBLE hides the button. As with the indicator, it appears on the
		// next draw.
		this.rightBtnHide = (newVisibility == View.VISIBLE) ? false : true;
	}

	/**
	 * 获得组件的宽度
	 * 
	 * @param measureSpec
	 * @return
	 */
	public final int measureWidth(int measureSpec) {
		int width = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		// UNSPECIFIED returns the full text-plus-padding width. AT_MOST caps that width at the
		// given size.
		if (specMode == MeasureSpec.EXACTLY) {
			// 精确模式下直接使用给定的尺寸。
			width = specSize;
		} else {
			// titleStr holds the text cached by the last onDraw, or the field's initial value if
			// the view has not drawn yet.
			int textWidth = (int) titlePaint.measureText(titleStr);
			width = textWidth + getPaddingLeft() + getPaddingRight();
			Log.d("tag", "measureWidth result =" + width);
			if (specMode == MeasureSpec.AT_MOST) {
				width = Math.min(width, specSize);
			}
		}
		return width;
	}

	public final void applySkinColors() {
		titlePaint.setColor(SkinManager.getColor("skintextPaintColor"));
		linePaint.setColor(SkinManager.getColor("skinArrowLineColor"));
	}

	/**
	 * 获得组件的高度
	 * 
	 * @param measureSpec
	 * @return
	 */
	public final int measureHeight(int measureSpec) {
		int height = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		// ascent() is negative, so the text height below is -ascent + descent. For example, ascent
		// -30 and descent 8 give 38.
		int titleHeight = (int) titlePaint.ascent();
		if (specMode == MeasureSpec.EXACTLY) {
			// 精确模式下直接使用给定的尺寸。
			height = specSize;
		} else {
			int textHeight = (int) (-titleHeight + titlePaint.descent());

			float startY2 = this.startY;
			// Adds room for the line and its notch. With zero padding, startY 10, sanjiaoHeight 6
			// and paddingLineToTop 4, a 38 px text gives 58.
			height = textHeight + getPaddingTop() + getPaddingBottom() + (int) (startY2 + sanjiaoHeight + paddingLineToTop);
			if (specMode == MeasureSpec.AT_MOST) {
				height = Math.min(height, specSize);
			}
		}
		Log.d("tag", "measureHeight result =" + height);
		return height;
	}

}
