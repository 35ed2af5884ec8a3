/*
 * Callbacks that a category title bar fires when its left title or its "more" entry is tapped.
 */
package kds.szkingdom.android.phone.util;

import android.view.View;

/** 类别标题栏的点击回调 */
public class MyOnClick {

	public interface OnClickCategoryListener {
		/** 点击标题左侧 */
		void onClickLeft(View v);

		/** 点击“更多” */
		void onClickMore(View v);
	}
}
