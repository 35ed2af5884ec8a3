/*
 * Turns string and color matrices into three row panels for the two-way horizontal scroll view: a
 * center panel, and left and right panels whose rows report taps. Each build method makes one
 * TextView per cell, colored by colors[i][j], and adds a horizontal divider of lineWidth pixels
 * under each row. It then passes the panel to the base class's setCenterView, setLeftView or
 * setRightView. Left and right cells are fixed at getHalfShowWidth()/2, which is a fifth of the
 * screen width. Row taps go through ChildClickListener to the registered
 * OnLeftRightChildClickListener.
 */
package kds.szkingdom.android.phone.geguqiquan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import kds.szkingdom.android.phone.widget.KdsGritLayout;
import kds.szkingdom.android.phone.widget.KdsGritLayout.CellLayoutParams;
import kds.szkingdom.commons.android.theme.SkinManager;

public class KdsGgqqDetailsHorizontalScroolView extends TwowayHorizontalScroolView{
	
	public Context mContext;
	
	public OnLeftRightChildClickListener mOnLeftChildClickListener;
	
	/**
	 * Top and bottom padding, in pixels, applied to each cell.
	 */
	public final int panddingTop = 20;
	public int lineWidth = 3;

	public KdsGgqqDetailsHorizontalScroolView(Context context) {
		this(context, null);
	}

	public KdsGgqqDetailsHorizontalScroolView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public KdsGgqqDetailsHorizontalScroolView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}
	
	/**
	 * The column count is taken from the first row, so every row of data and colors needs at least
	 * that many entries or the loop throws. Null or empty data builds nothing and leaves the
	 * current center view in place.
	 */
	public void buildCenterView(String[][] data, int[][] colors){
		if (data != null && data.length > 0) {
			int rows = data.length;
			int columns = data[0].length;
			LinearLayout mainLayout = new LinearLayout(mContext);
			mainLayout.setOrientation(LinearLayout.VERTICAL);
			mainLayout.setLayoutParams(new CellLayoutParams(CellLayoutParams.MATCH_PARENT, CellLayoutParams.WRAP_CONTENT));
			mainLayout.setGravity(Gravity.CENTER);
			mainLayout.setBackgroundColor(0xFF2C2C2C);

			for (int i = 0; i < rows; i++) {
				LinearLayout item = new LinearLayout(mContext);
				item.setOrientation(LinearLayout.HORIZONTAL);
				item.setLayoutParams(new CellLayoutParams(CellLayoutParams.WRAP_CONTENT, CellLayoutParams.WRAP_CONTENT));
				item.setGravity(Gravity.CENTER);
				for (int j = 0; j < columns; j++) {
					TextView tv = new TextView(mContext);
					tv.setLayoutParams(new CellLayoutParams(CellLayoutParams.WRAP_CONTENT,CellLayoutParams.WRAP_CONTENT));
					tv.setPadding(0, panddingTop, 0, panddingTop);
					tv.setText(data[i][j]);
					tv.setTextColor(colors[i][j]);
					item.addView(tv);
				}
				View view = new View(mContext);
				view.setBackgroundColor(SkinManager.getColor("hqMode_divider_color"));
				view.setLayoutParams(new CellLayoutParams(CellLayoutParams.MATCH_PARENT, lineWidth));
				mainLayout.addView(item);
				mainLayout.addView(view);
			}
			setCenterView(mainLayout);
		}
	}
	
	/**
	 * A vertical divider follows each cell here, giving "cell | cell |". buildRightView puts the
	 * divider before each cell, giving "| cell | cell".
	 */
	public void buildLeftView(String[][] data, int[][] colors){
		if (data != null && data.length > 0) {
			int rows = data.length;
			int columns = data[0].length;
			LinearLayout mainLayout = new LinearLayout(mContext);
			mainLayout.setOrientation(LinearLayout.VERTICAL);
			mainLayout.setGravity(Gravity.CENTER);
			mainLayout.setLayoutParams(new KdsGritLayout.CellLayoutParams(CellLayoutParams.FILL_PARENT, CellLayoutParams.WRAP_CONTENT));
			mainLayout.setBackgroundColor(0xFF1C1C1C);

			for (int i = 0; i < rows; i++) {
				LinearLayout item = new LinearLayout(mContext);
				item.setOrientation(LinearLayout.HORIZONTAL);
				item.setGravity(Gravity.CENTER);
				item.setLayoutParams(new CellLayoutParams(CellLayoutParams.WRAP_CONTENT, CellLayoutParams.WRAP_CONTENT));
				item.setGravity(Gravity.CENTER);
				item.setOnClickListener(new ChildClickListener(i,"left"));
				for (int j = 0; j < columns; j++) {
					TextView tv = new TextView(mContext);
					// Example: on a 1080 px wide display, getHalfShowWidth returns 432, so each
					// cell is 216 px wide.
					tv.setLayoutParams(new KdsGritLayout.CellLayoutParams(getHalfShowWidth() / 2	, CellLayoutParams.WRAP_CONTENT));
					tv.setPadding(0, panddingTop, 0, panddingTop);
					tv.setGravity(Gravity.CENTER);
					tv.setText(data[i][j]);
					tv.setTextColor(colors[i][j]);
					View view = new View(mContext);
					view.setBackgroundColor(SkinManager.getColor("hqMode_divider_color"));
					view.setLayoutParams(new KdsGritLayout.CellLayoutParams(lineWidth, CellLayoutParams.MATCH_PARENT));
					item.addView(tv);
					item.addView(view);
				}
				View view = new View(mContext);
				view.setBackgroundColor(SkinManager.getColor("hqMode_divider_color"));
				view.setLayoutParams(new KdsGritLayout.CellLayoutParams(KdsGritLayout.CellLayoutParams.MATCH_PARENT, lineWidth));
				mainLayout.addView(item);
				mainLayout.addView(view);
			}
			setLeftView(mainLayout);
		}
	}

	public void buildRightView(String[][] data, int[][] colors){
		if (data != null && data.length > 0) {
			int rows = data.length;
			int columns = data[0].length;
			LinearLayout mainLayout = new LinearLayout(mContext);
			mainLayout.setOrientation(LinearLayout.VERTICAL);
			mainLayout.setGravity(Gravity.CENTER);
			mainLayout.setLayoutParams(new KdsGritLayout.CellLayoutParams(CellLayoutParams.FILL_PARENT, CellLayoutParams.WRAP_CONTENT));
			mainLayout.setBackgroundColor(0xFF1C1C1C);

			for (int i = 0; i < rows; i++) {
				LinearLayout item = new LinearLayout(mContext);
				item.setOrientation(LinearLayout.HORIZONTAL);
				item.setGravity(Gravity.CENTER);
				item.setLayoutParams(new CellLayoutParams(CellLayoutParams.WRAP_CONTENT, CellLayoutParams.WRAP_CONTENT));
				item.setGravity(Gravity.CENTER);
				item.setBackgroundColor(0xFF1C1C1C);
				// The row index i is captured here, so a tap reports the index into data, not the
				// child position inside mainLayout, which also holds dividers.
				item.setOnClickListener(new ChildClickListener(i,"right"));
				for (int j = 0; j < columns; j++) {
					TextView tv = new TextView(mContext);
					tv.setLayoutParams(new KdsGritLayout.CellLayoutParams(getHalfShowWidth() / 2, CellLayoutParams.WRAP_CONTENT));
					tv.setPadding(0, panddingTop, 0, panddingTop);
					tv.setGravity(Gravity.CENTER);
					tv.setText(data[i][j]);
					tv.setTextColor(colors[i][j]);
					
					View view = new View(mContext);
					view.setBackgroundColor(SkinManager.getColor("hqMode_divider_color"));
					view.setLayoutParams(new KdsGritLayout.CellLayoutParams(lineWidth, CellLayoutParams.MATCH_PARENT));
					item.addView(view);
					item.addView(tv);
				}
				View view = new View(mContext);
				view.setBackgroundColor(SkinManager.getColor("hqMode_divider_color"));
				view.setLayoutParams(new KdsGritLayout.CellLayoutParams(KdsGritLayout.CellLayoutParams.MATCH_PARENT, lineWidth));
				mainLayout.addView(item);
				mainLayout.addView(view);
			}
			setRightView(mainLayout);
		}
	}
	
	/**
	 * Uses integer arithmetic on the display width: 1080 gives 2160 / 5 = 432, and 1081 also gives
	 * 432 because the remainder is dropped.
	 */
	public int getHalfShowWidth(){
		WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		int width = windowManager.getDefaultDisplay().getWidth();
		int height = windowManager.getDefaultDisplay().getHeight();
		return (2*width/5);
	}
	
	/**
	 * Holds a row index and a side tag, either "left" or "right", and routes a tap to the matching
	 * callback. A tap does nothing when no listener has been set.
	 */
	public class ChildClickListener implements View.OnClickListener{

		public int index;
		public String leftRight;
		
		public ChildClickListener(int index,String leftRight){
			this.index = index;
			this.leftRight = leftRight;
		}
		@Override
		public void onClick(View view) {
			if(mOnLeftChildClickListener!=null){
				if(leftRight.equals("left")){
					mOnLeftChildClickListener.onLeftChildClick(view, index);
				}else if(leftRight.equals("right")){
					mOnLeftChildClickListener.onRightChildClick(view, index);
				}
			}
		}  

	}
	
	public void setOnLeftRightChildClickListener(OnLeftRightChildClickListener listener){
		mOnLeftChildClickListener = listener;
	}
	
	/**
	 * Both callbacks receive the tapped row layout and its row index in the data passed to the
	 * build method.
	 */
	public interface OnLeftRightChildClickListener{
		void onLeftChildClick(View view, int position);
		void onRightChildClick(View view, int position);
	}
}
