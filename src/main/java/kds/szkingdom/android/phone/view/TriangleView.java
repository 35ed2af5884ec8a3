/*
 * Draws a filled triangle of color in a 20×17.3 pixel box at the view's top-left. It points up
 * when isRed is true and down otherwise. The height 17.3 is close to 10·√3, making the triangle
 * nearly equilateral with 20px sides; sizes are raw pixels, not scaled by density.
 * setTriangleStyle only stores the values, so a view already on screen needs an invalidate to show
 * a change.
 */
package kds.szkingdom.android.phone.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

@SuppressLint("DrawAllocation")
public class TriangleView extends View{
	public boolean isRed;
	public int color;
	public TriangleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public TriangleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public TriangleView(Context context) {
		super(context);
	}
	public void setTriangleStyle(boolean red,int color){
		this.color=color;
		isRed=red;
	}
	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		if(!isRed){//倒三角
			Path path = new Path(); 
			path.moveTo(0, 0); 
			path.lineTo(10, 17.3f); 
			path.lineTo(20, 0); 
			path.close();
			
			Paint paint =new Paint(); 			
			paint.setAntiAlias(true); 
			paint.setColor(color);
			
			//画三角形 
			canvas.drawPath(path,paint); 
		} else {					//正三角
			Path path = new Path(); 
			path.moveTo(0, 17.3f); 
			path.lineTo(10, 0); 
			path.lineTo(20, 17.3f); 
			path.close();
			
			Paint paint =new Paint();
			paint.setColor(color);
			paint.setAntiAlias(true); 
			
			//画三角形 
			canvas.drawPath(path,paint); 
		}
		
		super.onDraw(canvas);
	}
	
	
}
