/*
 * Backs an expandable list of rankings. The groups and each group's rows come as lists of maps,
 * and getGroupView and getChildView bind them to the zhpm_group and zhpm_child layouts. setData
 * swaps in one group's rows and price order after its reply. The adapter keeps its own row-list
 * slot for each group given to the constructor, so later calls can replace a group but never add
 * one.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovik.android.phone.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The rankings: a group per ranking (map key "List" its title), under it the rows of that ranking
 * (keys MC name, XJ price, PHZD the ranked value, IMAGE an icon). setData takes one group's rows
 * at a time; the price is coloured by order (0 below, 1 at, 2 above the previous close).
 */
class StockRankAdapter extends BaseExpandableListAdapter {
	/**
	 * The order values index this array: 0 shows green (0, 153, 0), 1 gray and 2 red.
	 */
	private static final int[] ORDER_COLORS = { Color.rgb(0, 153, 0), Color.GRAY, Color.RED };
	private final LayoutInflater inflater;
	private List groups;
	/**
	 * One slot per group, fixed in number at construction; setData replaces a slot by its index.
	 */
	private final List<List> children = new ArrayList<List>();
	/**
	 * Parallel to children. A slot stays null until setData gives that group an order, and until
	 * then the group's prices show gray.
	 */
	private final List<int[]> orders = new ArrayList<int[]>();

	StockRankAdapter(Context context, List groups, List children) {
		this.inflater = LayoutInflater.from(context);
		this.groups = groups;
		for (Object rows : children) {
			this.children.add((List) rows);
			this.orders.add(null);
		}
	}

	void setData(Context context, List groups, List children, int group, int[] order) {
		this.groups = groups;
		// Only the named group's rows are taken, so other groups keep their rows even if the
		// passed list differs. The group must be below the constructor's group count or set
		// throws.
		this.children.set(group, (List) children.get(group));
		// Cloned so later changes to the caller's array do not recolour the rows.
		this.orders.set(group, order.clone());
	}

	public int getGroupCount() {
		return groups.size();
	}

	public int getChildrenCount(int group) {
		return children.get(group).size();
	}

	public Object getGroup(int group) {
		return groups.get(group);
	}

	public Object getChild(int group, int child) {
		return children.get(group).get(child);
	}

	public long getGroupId(int group) {
		return group;
	}

	public long getChildId(int group, int child) {
		return child;
	}

	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int group, int child) {
		return true;
	}

	public View getGroupView(int group, boolean expanded, View convertView, ViewGroup parent) {
		// Reuses the recycled view when one is given; the root of zhpm_group must be a TextView.
		TextView v = (TextView) (convertView != null ? convertView
				: inflater.inflate(R.layout.zhpm_group, parent, false));
		v.setText(String.valueOf(((Map) groups.get(group)).get("List")));
		return v;
	}

	public View getChildView(int group, int child, boolean last, View convertView, ViewGroup parent) {
		View v = convertView != null ? convertView : inflater.inflate(R.layout.zhpm_child, parent, false);
		// The IMAGE value must be an Integer resource id, or the cast fails when the row is bound.
		Map row = (Map) getChild(group, child);
		((ImageView) v.findViewById(R.id.zhpm_icon)).setImageResource((Integer) row.get("IMAGE"));
		((TextView) v.findViewById(R.id.zhpm_name)).setText(String.valueOf(row.get("MC")));
		TextView price = (TextView) v.findViewById(R.id.zhpm_price);
		price.setText(String.valueOf(row.get("XJ")));
		int[] order = orders.get(group);
		// Gray is used when no order is set or the order is shorter than the rows. For example,
		// order {2, 0} colours row 0 red, row 1 green and row 2 gray.
		price.setTextColor(ORDER_COLORS[order == null || child >= order.length ? 1 : order[child]]);
		((TextView) v.findViewById(R.id.zhpm_value)).setText(String.valueOf(row.get("PHZD")));
		return v;
	}
}
