/*
 * A ListView whose height comes from its rows, while its width is measured as given.
 */
package kds.szkingdom.android.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class WarningListView extends ListView {
	public WarningListView(Context context) {
		super(context);
	}

	public WarningListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public WarningListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// 不限高度测量，使列表展开显示全部条目
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps the mode in its top two bits, so MAX_VALUE shifted right by two is the
		// largest size that fits. AT_MOST then lets the list size itself to its rows.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
