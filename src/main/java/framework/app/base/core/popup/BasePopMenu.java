/*
 * Inflates the menu layout once, wires every clickable view to the subclass's onClick, and wraps
 * the layout in a focusable PopupWindow sized to its content. show and hide only drive that
 * window.
 */
package framework.app.base.core.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** 弹出菜单：由布局生成，布局中可点击的视图被点时交给onClick；点外面关闭 */
public abstract class BasePopMenu implements View.OnClickListener {

	public final PopupWindow popupWindow;

	public BasePopMenu(Context context, int layoutId) {
		// Inflated without a parent, so the root's own layout params are dropped and the window's
		// WRAP_CONTENT size applies.
		View content = LayoutInflater.from(context).inflate(layoutId, null);
		bindClicks(content);
		popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background, even a transparent one, is needed for outside touches to dismiss the
		// window on older Android versions.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOutsideTouchable(true);
	}

	private void bindClicks(View v) {
		// Clickability is read once at construction, so views made clickable or added later are
		// not wired. The root is bound too if it is clickable.
		if (v.isClickable()) {
			v.setOnClickListener(this);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				bindClicks(((ViewGroup) v).getChildAt(i));
			}
		}
	}

	public void show(View anchor) {
		popupWindow.showAsDropDown(anchor);
	}

	public void hide() {
		popupWindow.dismiss();
	}

	public void setDismissListener(PopupWindow.OnDismissListener listener) {
		popupWindow.setOnDismissListener(listener);
	}
}
