/*
 * Dialog wrapping one ListView whose adapter is built from titles on the first show, or again on
 * prepare or refresh. A tap dismisses the dialog before the listener runs, and the listener
 * receives the list position, which indexes the titles array.
 */
package com.fennovik.android.phone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * A menu dialog: a list of titles; tapping one closes it and tells the listener which. The
 * screens' menus set their listener under several names, all the same listener.
 */
public class SelectionDialog extends Dialog {

	public interface OnSelectListener {
		void onSelect(SelectionDialog dialog, int index);
	}

	private final String[] titles;
	/** The items' icons or keys, as the caller's menu config gives them. */
	public final Object itemData;
	private final ListView list;
	/**
	 * A single slot: every set alias overwrites it, so only the listener set last hears taps.
	 */
	private OnSelectListener listener;

	public SelectionDialog(Context context, String[] titles, Object itemData) {
		super(context);
		this.titles = titles;
		this.itemData = itemData;
		list = new ListView(context);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Dismisses before notifying, so the dialog is already closing when the listener
				// runs; with no listener a tap only closes it.
				dismiss();
				if (listener != null) {
					listener.onSelect(SelectionDialog.this, position);
				}
			}
		});
		setContentView(list);
	}

	/** Fills the list from the titles. */
	public void prepare() {
		// Builds a new adapter from the same titles array each call, so edits to that array appear
		// after refresh.
		list.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, titles));
	}

	public void refresh() {
		prepare();
	}

	@Override
	public void show() {
		// Fills the list only when it has no adapter yet, so later shows keep the existing
		// adapter.
		if (list.getAdapter() == null) {
			prepare();
		}
		super.show();
	}

	public void setOnSelectListener(OnSelectListener l) {
		listener = l;
	}

	public void setSelectListener(OnSelectListener l) {
		listener = l;
	}

	public void setListener(OnSelectListener l) {
		listener = l;
	}

	public void setCallback(OnSelectListener l) {
		listener = l;
	}

	public void setItemListener(OnSelectListener l) {
		listener = l;
	}

	public void setMenuListener(OnSelectListener l) {
		listener = l;
	}

	public void setRequestDataListener(OnSelectListener l) {
		listener = l;
	}
}
