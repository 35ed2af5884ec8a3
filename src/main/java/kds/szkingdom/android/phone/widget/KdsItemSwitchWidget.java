/*
 * A row of child views that acts as a single-choice selector. After inflation, each child is
 * tagged with its index and wired to one click listener. Clicks and setItemSelected both go
 * through selectItem, which checks the disabled indexes first, then records the choice in
 * selectedIndex and preSelectedIndex, recolors the old and new items and notifies the
 * OnSwitchStockListener. Recoloring casts children to TextView, so the selection and color methods
 * expect TextView children.
 */
package kds.szkingdom.android.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 能够切换item的LinearLayout
 */

public class KdsItemSwitchWidget extends LinearLayout {
	public int oldItem = 0;
	public int[] disableIndexs;
	/**
	 * Passed to the listener as the previous view, but never assigned in this class, so it stays
	 * null unless set from outside.
	 */
	public View selectedCacheView;// 当前选中的View缓存
	public OnSwitchStockListener mOnSwitchStockListener;
	public KdsItemSwitchWidget(Context context) {
		this(context, null);
	}
	public KdsItemSwitchWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public int getOldItem() {
		return oldItem;
	}
	public int getSelectedIndex() {
		return selectedIndex;
	}
	
	/**
	 * Tags and the listener are set only here, so children added after inflation have no index and
	 * get no click handling.
	 */
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			getChildAt(i).setTag(i);
			getChildAt(i).setOnClickListener(clickListener);
		}
	}

	public void setItemBackgroundColor(int color) {
		int count = getChildCount();
		for (int i=0;i<count;i++) {
			getChildAt(i).setBackgroundColor(color);
		}
	}
	
	/**
	 * Toggles the selected state of the child at oldItem, which starts at 0 and is not changed in
	 * this class.
	 */
	public void setItemSelcted(boolean isChecked) {
		int item = getOldItem();
		getChildAt(item).setSelected(isChecked);
	}
	
	public OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Only TextView children respond; the Integer tag set in onFinishInflate supplies the
			// index.
			if (v instanceof TextView) {
				TextView tv = (TextView) v;
				selectItem(tv, (Integer) tv.getTag(), true);
			}
		}
	};
	public int preSelectedIndex = -1;
	/**
	 * An out-of-range index, such as -1, clears the highlight: the last selected item gets the
	 * unselected colors and preSelectedIndex resets, while selectedIndex keeps its old value.
	 */
	public void setItemSelected(int index) {
		if (index < 0 || index >= getChildCount()) {
			if (preSelectedIndex >= 0 && preSelectedIndex < getChildCount()) {
				((TextView)getChildAt(preSelectedIndex)).setTextColor(unSelectedColor);
				((TextView)getChildAt(preSelectedIndex)).setBackgroundColor(unSelectedBgColor);
			}
			preSelectedIndex = -1;
		} else {
			// 执行选中该对象的方法
			View itemView = getChildAt(index);
			if (itemView instanceof TextView) {
				TextView  tv = (TextView) itemView;
				selectItem(tv, index, false);
			}
		}
	}
	
	public int selectedIndex = -1;
	/**
	 * For a disabled index with a listener set, the listener is told and the method returns
	 * without changing the selection; with no listener, the index is selected like any other.
	 * isIntercept is always passed as false.
	 */
	public final void selectItem(TextView v, int index, boolean click) {
		for (int i = 0; disableIndexs != null && i < disableIndexs.length; i++) {
			if ( disableIndexs[i] == index) {
				if (mOnSwitchStockListener != null) {
					mOnSwitchStockListener.onClickSwitchStock(index, selectedCacheView, v, click, false);
					return;
				}
			}
		}
		selectedIndex = index;
		// The old item is restored before the new one is painted, so selecting the same index
		// twice leaves it highlighted.
		if (preSelectedIndex >= 0 && preSelectedIndex < getChildCount()) {
			((TextView)getChildAt(preSelectedIndex)).setTextColor(unSelectedColor);
			((TextView)getChildAt(preSelectedIndex)).setBackgroundColor(unSelectedBgColor);
		}
		if (selectedIndex >= 0 && selectedIndex < getChildCount()) {
			((TextView)v).setTextColor(selectedColor);
			((TextView)v).setBackgroundColor(selectedBgColor);
		}
		preSelectedIndex = selectedIndex;
		if (mOnSwitchStockListener != null) {
			mOnSwitchStockListener.onClickSwitchStock(index, selectedCacheView, v, click, false);
		}
	}
	
	public void setItemTextColor(int color) {
		for (int i= getChildCount() -1; i>=0; i--) {
			View vGuZhiTextionary = getChildAt(i);
			if (vGuZhiTextionary instanceof TextView) {
				TextView tv = (TextView) vGuZhiTextionary;
				tv.setTextColor(color);
			}
		}
	}
	
	/**
	 * Defaults are red text on black when selected and white text on black otherwise.
	 */
	public int selectedColor = 0xffff0000;
	public int selectedBgColor = 0xff000000;
	
	public int unSelectedColor = 0xffffffff;
	public int unSelectedBgColor = 0xff000000;
	/**
	 * Repaints every child as unselected but keeps preSelectedIndex, so the current item looks
	 * unselected until the next selection.
	 */
	public void setColors(int selectedColor, int unSelectedColor, int selectedBgColor, int unSelectedBgColor) {
		this.selectedColor = selectedColor;
		this.unSelectedColor= unSelectedColor;
		this.selectedBgColor = selectedBgColor;
		this.unSelectedBgColor = unSelectedBgColor;
		for (int i = 0; i < getChildCount(); i++) {
			((TextView)getChildAt(i)).setTextColor(unSelectedColor);
			((TextView)getChildAt(i)).setBackgroundColor(unSelectedBgColor);
		}
	}
	
	/**
	 * Only stores the color; it shows on the next selectItem call.
	 */
	public void setSelectedColor(int selectedColor) {
		this.selectedColor = selectedColor;
	}
	
	public void setSelectedBgColor(int selectedBgColor) {
		this.selectedBgColor = selectedBgColor;
	}
	
	public void setUnSelectedColor(int unSelectedColor) {
		this.unSelectedColor = unSelectedColor;
	}
	
	public void setUnSelectedBgColor(int unSelectedBgColor) {
		this.unSelectedBgColor = unSelectedBgColor;
	}
	
	public interface OnSwitchStockListener {
		/**
		 * 
		 * @param index 选中的子view
		 * @param cacheView  已经选中的子view，未改变前的子view
		 * @param currentView 　当前选中的子view，是index对应的View
		 * @param isFromClick　是否是来自点击　true 是点击事件　
		 * @param isIntercept　是否拦截
		 */
		public void onClickSwitchStock(int index, View cacheView, View currentView, boolean isFromClick, boolean isIntercept);
	}
	
	public void setOnSwitchStockListener(OnSwitchStockListener l) {
		mOnSwitchStockListener = l;
	}
	
	/**
	 * 设置禁选项的下标
	 * @param checkDiableIndexs
	 */
	public void setSelectedDisableIndex(int[] checkDiableIndexs) {
		// Stores the caller's array itself, so later changes to that array change which indexes
		// are disabled; null disables none.
		disableIndexs = checkDiableIndexs;
	}

}
