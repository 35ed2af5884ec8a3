/*
 * A PopupWindow that only fixes construction to a Context; callers supply its content and size.
 */
package kds.szkingdom.android.phone.widget;

import android.content.Context;
import android.widget.PopupWindow;

/** 行情弹出窗：内容视图由使用者设置 */
public class KdsPopupWindow extends PopupWindow {

	public KdsPopupWindow(Context context) {
		super(context);
	}
}
