/*
 * Draws a ring chart. A dark background ring comes first, then a centre caption, then one arc per
 * RoundData slice, starting at mOffsetAngle and advancing by each slice's angle. Slices whose
 * angle is zero or negative are skipped both when drawing arcs and when drawing labels, so the two
 * passes stay in step over the same slices. Each label is a leader line leaving the ring at the
 * slice's mid-angle, bent sideways by a short horizontal stroke. The percentage is drawn at the
 * bend and the label text one text height below it. Positions are computed through the shared
 * MathHelper: calcArcEndPointXY stores a point that is read back with getPosX and getPosY straight
 * after.
 */
package kds.szkingdom.android.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.fennovik.common.android.base.Res;

import custom.szkingdom2014.android.phone.R;

import java.util.List;

import kds.szkingdom.android.phone.util.MathHelper;
import kds.szkingdom.android.phone.util.RoundData;

public class KdsRoundView extends View {

	// Paint 对象
	public Paint mPaintArc = null;

	// 饼图数据
	public List<RoundData> mDataset;

	//圆环的宽度
	public float roundWidth;
	
	//饼图中间文字
	public int center_textColor = Color.WHITE;
	public float label_textSize;
	/**
	 * The caption is read from resources once, when the field is initialised.
	 */
	public String center_text = Res.getString(R.string.kds_hq_fenshi_jinrizijin);

	//标签线
	public int line_color = Color.WHITE;
	/**
	 * Stroke width of the leader lines, copied into mPaintLabelLine only when that paint is first
	 * created.
	 */
	public float line_size;

	//标签字体颜色
	public int label_textColor = Color.WHITE;

	//用于显示饼图外边label的画笔
	public Paint mPaintLabel = null;
	//用于绘制label连接线
	public Paint mPaintLabelLine = null;

	//标签字折线长度
	public int mLabelBrokenLineLength = 10;

	//用于孔饼图偏移
	public float mOffsetAngle = 0;

	//计算扇形绘制位置信息
	public MathHelper mathHelper = MathHelper.getInstance();
	public KdsRoundView(Context context) {
		this(context,null);
	}

	public KdsRoundView(Context context, AttributeSet attr) {
		super(context, attr);

		// Applies to the centre caption on every draw. The label paint copies it only once, in
		// initPaints, so a later setLabel_textSize changes the caption but not already-created
		// labels.
		label_textSize = context.getResources().getDimension(R.dimen.hq_fenshi_f10_zijin_textsize);
		line_size = context.getResources().getDimension(R.dimen.hq_fenshi_f10_zijin_linesize);

		mPaintArc = new Paint();
		mPaintArc.setAntiAlias(true);
	}

	/**
	 * 设置饼图文字大小
	 * @param textSize
	 */
	public void setLabel_textSize(float textSize) {
		this.label_textSize = textSize;
	}

	/**
	 * 设置饼图中间文字颜色
	 * 
	 * @param color
	 */
	public void setCenter_textColor(int color) {
		this.center_textColor = color;
	}
	/**
	 * 设置饼图的label的text颜色
	 * @param color
	 */
	public void setLabel_textColor(int color) {
		this.label_textColor = color;
	}


	public final boolean drawChart(Canvas canvas) {


		// These are half the view size, so width and height hold the centre point. For a 400×300
		// view: centre (200,150), ring radius 100, background stroke 50, slice stroke 25.
		int width = getWidth() / 2;
		int height = getHeight() / 2;
		int circleWidth = getWidth() / 4;

		roundWidth = getWidth() / 8;


		mPaintArc.setColor(Color.parseColor("#1e232d"));
		mPaintArc.setStyle(Paint.Style.STROKE);
		
		
		mPaintArc.setStrokeWidth(roundWidth);
		canvas.drawCircle(width, height, circleWidth, mPaintArc); 

		//draw center text
		Paint centerTextPaint = new Paint();
		centerTextPaint.setColor(center_textColor);
		centerTextPaint.setTextSize(label_textSize);
		centerTextPaint.setTypeface(Typeface.DEFAULT);


		float centerTextWidth = centerTextPaint.measureText(center_text);        	
		// The baseline sits half a text size below centre, which roughly centres the caption
		// vertically.
		canvas.drawText(center_text, width - (centerTextWidth/2), height + (label_textSize/2), centerTextPaint);
		//draw center text end

		mPaintArc.setStrokeWidth(getWidth() / 16);
		
		// 用于定义的圆弧的形状和大小的界限  
        RectF oval = new RectF(width - circleWidth, height - circleWidth,  
        		width + circleWidth, height + circleWidth);
		try{
			// With no data, the background ring and caption are still drawn but false is returned.
			if (mDataset == null) {
				return false;
			}

			// 绘制饼图中的弧形切片
			float startAngle = mOffsetAngle;	//开始角度为固定的偏移角度
			float sweepAngle;
			sweepAngle = 0;

			//label的座标
			PointF[] pointFs = new PointF[mDataset.size()];

			int labelIndex = 0;
			for (RoundData pie : mDataset) {
				sweepAngle = pie.getSliceAngle();
				if (!isValidAngle(sweepAngle))
					continue;
				mPaintArc.setColor(pie.getSliceColor());
				if (!drawArcSlice(canvas, mPaintArc, oval, pie, width,height,circleWidth, startAngle, sweepAngle)) {
					return false;
				}
				
				//缓存label座标信息
				pointFs[labelIndex] = new PointF(width, height);
				
				// Example with offset 0 and slices of 90, 0 and 270 degrees: arcs are drawn at
				// 0–90 and 90–360, the zero slice is skipped, and labelIndex ends at 2.
				startAngle = mathHelper.add(startAngle, sweepAngle); // 计算在该起始角度上划过扫描角度后的角度值
				labelIndex++;
			}

			//绘制标签文字等信息
			drawLabels(canvas, mOffsetAngle, circleWidth, pointFs);

			return true;
		}catch(Exception e) {
			e.printStackTrace();
		}
		// Reached only when an exception was caught; drawArcSlice rethrows so that a failed arc
		// lands here.
		return false;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawChart(canvas);
	}

	/**
	 * 设置数据源，先清空原有的数据源
	 * @param pDataset
	 *             数据源，显示的数据项列表。
	 */
	public void setDataSource(List<RoundData> pDataset) {
			// Clears a different previous list in place, so a caller that still holds that list sees it
			// emptied.
			if(mDataset != null && mDataset != pDataset)
				mDataset.clear();
			mDataset = pDataset;
	}

	public boolean drawArcSlice(Canvas canvas, Paint p, RectF rectF, 
			RoundData d, float cx, float cy, float r, float startAngle, float sweepAngle) throws Exception {
		try {
			canvas.drawArc(rectF, startAngle, sweepAngle, false, p); // 绘制圆弧  
		} catch (Exception e) {
			//不捕获异常，抛给绘制方法，绘制方法返回false让绘制暂停下来
			throw e;
		}
		
		return true; 
	}

	/**
	 * 绘制各数据项的标签
	 * @param canvas
	 *            canvas对象
	 * @param offsetAngle
	 *            偏移角度
	 * @param innerRadius
	 *            环半径
	 * @param pointFs
	 *            各数据项的中心点座标
	 * @return true
	 */
	public final boolean drawLabels(Canvas canvas, float offsetAngle, 
			float innerRadius, PointF[] pointFs) {


		// The initial value is overwritten per slice; offsetAngle itself is the running start
		// angle.
		float sweepAngle = offsetAngle;
		int index = 0;

		//draw labels
		for (RoundData pie : mDataset) {
			sweepAngle = pie.getSliceAngle();
			if (!isValidAngle(sweepAngle))
				continue;

			// The index counts only valid slices, as drawChart's labelIndex does. If the list
			// changes between the two passes, pointFs[index] may be null.
			drawLabel(canvas, pie.getLabel(), 
					"" + pie.getPercentage(), 
					pointFs[index].x, pointFs[index].y,
					innerRadius, 
					offsetAngle, sweepAngle, pie.getSliceColor());

			offsetAngle = (float) mathHelper.add(offsetAngle, sweepAngle); // 计算在该起始角度上划过扫描角度后的角度值
			index ++;
		}

		//draw labels end
		return true;
	}

	/**
	 * @param canvas
	 *            canvas对象
	 * @param label
	 *            数据项标签
	 * @param percent
	 *            数据项百分比
	 * @param centerX
	 *            圆环中心点X
	 * @param centerY
	 *            圆环中心点Y
	 * @param radius
	 *            所属环的半径
	 * @param startArc
	 *            开始角度
	 * @param sweepArc
	 *            所占角度
	 * @param color
	 *            数据项颜色
	 * @return true:绘制成功或无需绘制，false:角度无效
	 */
	public boolean drawLabel(Canvas canvas,
			String label, String percent, 
			float centerX, float centerY,
			float radius, 
			double startArc, double sweepArc, int color) {

		// An empty label draws nothing and counts as success.
		if ("" == label || label.length() == 0)
			return true;
		// Mid-angle of the slice, e.g. start 90, sweep 270 gives 225.
		double angle = MathHelper.getInstance().add(startArc, sweepArc / 2); // 计算圆弧的中心点角度
		// A mid-angle of zero or below draws nothing and returns false.
		if (Float.compare((float) angle, 0.0f) == 0 || Float.compare((float) angle, 0.0f) == -1) {
			return false;
		}

		//画折线，折线的线颜色和扇形颜色一致
		drawLabelWithLine(canvas, label, percent, centerX, centerY, radius, (float)angle, color);
		return true;
	}


	/**
	 * 初始化绘图工具
	 */
	public final void initPaints() {
		//构建画笔
		if (null == mPaintLabelLine) {
			mPaintLabelLine = new Paint(); 
			mPaintLabelLine.setColor(line_color);
			mPaintLabelLine.setAntiAlias(true);
			mPaintLabelLine.setStrokeWidth(line_size);
		}

		if (null == mPaintLabel) {
			mPaintLabel = new Paint();
			mPaintLabel.setColor(label_textColor);
			mPaintLabel.setTextSize(label_textSize);
		}
	}

	/**
	 * 绘制折线，从扇形圆环伸出
	 * @param canvas
	 * @param label
	 * @param percent
	 * @param centerX	圆环中心点X
	 * @param centerY 圆环中心点Y
	 * @param radius	当前小环半径
	 * @param angle		折线需要伸出的角度
	 */

	public final void drawLabelWithLine(Canvas canvas, 
			String label, String percent, 
			float centerX, 
			float centerY, float radius, 
			float angle, 
			int color) {


		initPaints();

		mPaintLabelLine.setColor(color);

		// The line starts 5% inside the ring radius, e.g. 95 for radius 100.
		float rLabelLineStartR = mathHelper.sub(radius, radius / 20);
		mathHelper.calcArcEndPointXY(centerX, centerY, rLabelLineStartR, angle);
		float lXStart = mathHelper.getPosX();
		float lYStart = mathHelper.getPosY();

		//延长线
		float rLabelLineEndR = radius / 2;
		// Extends a further half radius outward from that start point along the same angle, e.g.
		// 50 more.
		mathHelper.calcArcEndPointXY(lXStart, lYStart, rLabelLineEndR, angle);
		float lXEnd = mathHelper.getPosX();
		float lYEnd = mathHelper.getPosY();

		//绘制label与圆环的连线
		canvas.drawLine(lXStart, lYStart, lXEnd, lYEnd, mPaintLabelLine);

		float lxBok = lXEnd;
		float lYBok = lYEnd;
		//折线,旋转后，由于坐标轴是逆时针，y是负数，要注意
		/**
		 * 在第一象限，增加y,右折线，减少y,左折线，x增加
		 * xy以圆环中心为坐标，设置对齐方式,饼图label位置位于第三，第四象限，属于left对齐
		 * 还有可能是位于Y轴上面，这里做个判断，设置下对齐方式
		 * 
		 */
		if (Float.compare(lXEnd, centerX)!=0) {
			// When the line ends level with the centre there is no bend: text aligns left on the
			// right side and right on the left side.
			if (Float.compare(lYEnd, centerY) == 0) {
				if(Float.compare(lXEnd, centerX)==0||Float.compare(lXEnd, centerX)==-1)
					mPaintLabel.setTextAlign(Paint.Align.RIGHT);
				else
					mPaintLabel.setTextAlign(Paint.Align.LEFT);
				
			}else if (Float.compare(lXEnd+mLabelBrokenLineLength,centerX)==1) {
				mPaintLabel.setTextAlign(Paint.Align.LEFT);
				lxBok += mLabelBrokenLineLength;
			} else if (Float.compare(lXEnd - mLabelBrokenLineLength, centerX)==-1) {
				mPaintLabel.setTextAlign(Paint.Align.RIGHT);
				lxBok -= mLabelBrokenLineLength;
			} else {
				mPaintLabel.setTextAlign(Paint.Align.CENTER);
			}
		}else{//在Y轴，分两种情况，一种在X轴上面,一种在下面
			// Canvas y grows downward, so a greater y means below the centre. A point on the
			// vertical axis bends right when below centre and left otherwise.
			if(Float.compare(lYEnd, centerY)==1){//在X轴下面，画右侧折线，文字居左对齐
				mPaintLabel.setTextAlign(Paint.Align.LEFT);
				lxBok += mLabelBrokenLineLength;
			}else//在X轴上面或在X轴线上面
			{
				lxBok -= mLabelBrokenLineLength;
				mPaintLabel.setTextAlign(Paint.Align.RIGHT);
			}
		}

		//绘制label折线, 横着画, 折弯的长度
		canvas.drawLine(lXEnd, lYEnd, lxBok, lYBok, mPaintLabelLine);

		//涂色
		mPaintLabel.setColor(color);
		
		// The percentage uses the slice colour; the paint is then reset for the label text.
		canvas.drawText(percent + "%", lxBok, lYBok, mPaintLabel);
		mPaintLabel.setColor(label_textColor);
		
		// 判断label是否超过view width，如果超过，右对齐显示
		canvas.drawText(label, 
				mPaintLabel.measureText(label) + lxBok > this.getWidth() ? 
						this.getWidth() - mPaintLabel.measureText(label) - 10 : lxBok, 
						lYBok + mPaintLabel.getTextSize(), mPaintLabel);
	}

	public final boolean isValidAngle(float sweepAngle) {
		// True only for angles strictly greater than zero.
		return Float.compare(sweepAngle, 0.0f) != 0 && Float.compare(sweepAngle, 0.0f) != -1;
	}

}
