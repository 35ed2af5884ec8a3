// Stands in for the pull-to-refresh fork's SectionedBaseAdapter (not served): list rows made of
// sections, each a header row followed by its items; the subclass answers per section and place.
package com.handmark.pulltorefresh.library;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class SectionedBaseAdapter extends BaseAdapter {

	public interface OnItemListClickListener {
		void onClick(int section, int position, View itemView);
	}

	/** The same listener under the name most screens use. */
	public interface b_2 extends OnItemListClickListener {
	}

	private OnItemListClickListener itemListClickListener;

	public abstract Object getItem(int section, int position);

	public abstract long getItemId(int section, int position);

	public abstract int getSectionCount();

	public abstract int getCountForSection(int section);

	public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

	public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent, Bundle extra);

	public int getItemViewTypeCount() {
		return 1;
	}

	public int getItemViewType(int section, int position) {
		return 0;
	}

	/** Whether the list shows no pinned header. */
	public boolean isHideFloatView() {
		return false;
	}

	/** Called with the header view pinned over the list each time it is shown. */
	public void currentHeaderFloatView(View header) {
	}

	public void setOnItemListClickListener(OnItemListClickListener l) {
		itemListClickListener = l;
	}

	@Override
	public int getCount() {
		int count = 0;
		for (int s = 0; s < getSectionCount(); s++) {
			count += getCountForSection(s) + 1;
		}
		return count;
	}

	/** Section of row position; its header row is the section's first row. */
	public int getSectionForPosition(int position) {
		for (int s = 0; s < getSectionCount(); s++) {
			int rows = getCountForSection(s) + 1;
			if (position < rows) {
				return s;
			}
			position -= rows;
		}
		return getSectionCount() - 1;
	}

	/** Place of row position within its section; -1 for the header row. */
	public int getPositionInSectionForPosition(int position) {
		for (int s = 0; s < getSectionCount(); s++) {
			int rows = getCountForSection(s) + 1;
			if (position < rows) {
				return position - 1;
			}
			position -= rows;
		}
		return -1;
	}

	public boolean isSectionHeader(int position) {
		return getPositionInSectionForPosition(position) == -1;
	}

	@Override
	public Object getItem(int position) {
		return isSectionHeader(position) ? null
				: getItem(getSectionForPosition(position), getPositionInSectionForPosition(position));
	}

	@Override
	public long getItemId(int position) {
		return isSectionHeader(position) ? -1
				: getItemId(getSectionForPosition(position), getPositionInSectionForPosition(position));
	}

	@Override
	public int getViewTypeCount() {
		return getItemViewTypeCount() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		return isSectionHeader(position) ? getItemViewTypeCount()
				: getItemViewType(getSectionForPosition(position), getPositionInSectionForPosition(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int section = getSectionForPosition(position);
		final int place = getPositionInSectionForPosition(position);
		if (place < 0) {
			return getSectionHeaderView(section, convertView, parent, null);
		}
		View v = getItemView(section, place, convertView, parent);
		if (itemListClickListener != null) {
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					itemListClickListener.onClick(section, place, view);
				}
			});
		}
		return v;
	}
}
