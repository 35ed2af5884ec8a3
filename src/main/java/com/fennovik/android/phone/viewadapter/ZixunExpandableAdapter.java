/*
 * Shows an array of string rows as the groups of an expandable list, each drawn from
 * zixun_list_item with element 0 as its title and element 1 as its time. No group has children:
 * the child count is always zero, so expanding a group shows nothing and the child methods are not
 * reached in normal use.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fennovik.android.phone.R;

/** The first news level (CsZiXunActivity) as groups: rows {title, time, key, type, flag}. */
public class ZixunExpandableAdapter extends BaseExpandableListAdapter {
	private final Context context;
	/**
	 * Held as given, not copied; every row needs at least two elements for getGroupView.
	 */
	private final String[][] rows;

	public ZixunExpandableAdapter(Context context, String[][] rows) {
		this.context = context;
		this.rows = rows;
	}

	public int getGroupCount() {
		return rows.length;
	}

	public int getChildrenCount(int groupPosition) {
		return 0;
	}

	public Object getGroup(int groupPosition) {
		return rows[groupPosition];
	}

	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Ids are plain positions, so they are reported as unstable.
	 */
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Reuses the passed view when there is one and sets both texts on every call, so a recycled
	 * row never keeps another row's text.
	 */
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.zixun_list_item, parent, false);
		}
		((TextView) view.findViewById(R.id.zixun_item_title)).setText(rows[groupPosition][0]);
		((TextView) view.findViewById(R.id.zixun_item_time)).setText(rows[groupPosition][1]);
		return view;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
		return null;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
