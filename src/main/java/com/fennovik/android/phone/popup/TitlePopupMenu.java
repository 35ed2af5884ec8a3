/*
 * Wraps a full-width PopupWindow that holds a white ListView of plain text rows, and show drops it
 * below the anchor view. The menu itself listens for row clicks: a click closes the popup and then
 * reports the row's position to the select listener. The listener set through setOnCloseListener
 * runs on every dismissal, whether it comes from a click, an outside touch or dismiss().
 */
package com.fennovik.android.phone.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 标题栏下拉菜单：在标题下方列出各项，选中一项后关闭并回调其位置
 */
public class TitlePopupMenu implements AdapterView.OnItemClickListener {

	/** 选中菜单项 */
	public interface OnSelectListener {
		void onSelect(int position);
	}

	private final View anchor;
	private final PopupWindow popup;
	private OnSelectListener selectListener;

	public TitlePopupMenu(View anchor, Activity activity, String[] items) {
		this.anchor = anchor;
		ListView list = new ListView(activity);
		list.setBackgroundColor(0xFFFFFFFF);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
		list.setOnItemClickListener(this);
		// Focusable, so the popup takes touches and the back key while it shows; the width fills
		// the parent and the height wraps the rows.
		popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A transparent background; together with setOutsideTouchable it lets a touch outside the
		// list close the window.
		popup.setBackgroundDrawable(new ColorDrawable(0));
		popup.setOutsideTouchable(true);
	}

	public void show() {
		popup.showAsDropDown(anchor);
	}

	public void dismiss() {
		popup.dismiss();
	}

	public void setOnSelectListener(OnSelectListener l) {
		selectListener = l;
	}

	public void setOnCloseListener(PopupWindow.OnDismissListener l) {
		popup.setOnDismissListener(l);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The popup is closed before the callback runs, so it is already gone when onSelect runs;
		// position is the row index into items, 0 for the first.
		popup.dismiss();
		if (selectListener != null) {
			selectListener.onSelect(position);
		}
	}
}
