/*
 * Shows selectable stock groups with a check mark, where clicking an unchecked row unchecks the
 * previously checked one and checks the new row. setGroupSelectList seeds selectedMap from each
 * item's selectFlag, and getView draws the check marks from that map. ItemClickListener toggles or
 * moves the check, updating selectedMap, oldSelectedView and onItemClickPosition together.
 * getSelectedGroupName then reads the chosen name back through onItemClickPosition.
 */
package kds.fennovik.android.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import custom.szkingdom2014.android.phone.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自选股多分组模块-选择自选股分组Adapter（沪深自选股-> 加自选）
 * 
 */
public class UserStockSelectGroupAdapter extends BaseAdapter {
	public LayoutInflater	inflater;
	/**
	 * Holds the check-mark image of the most recently checked row; both clicks and getView set it,
	 * and the next click on another row hides it.
	 */
	public View	oldSelectedView;
	/**
	 * 分组名称List
	 */
	public List<GroupItem>	groupSelectList;
	/**
	 * 选中分组的position
	 */
	public int	onItemClickPosition	= -1;
	/**
	 * 存储被选中的分组position
	 */
	public Map<Integer, Boolean>	selectedMap;

	public class GroupSelectViewHolder {
		public TextView	groupNameView;
		public ImageView	selectedIcon;
	}

	public class ItemClickListener implements View.OnClickListener {

		public int	position;

		public ItemClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View view) {
			// The tag is the view holder that getView stored on the row, so the click toggles that
			// row's own check mark.
			GroupSelectViewHolder vh = (GroupSelectViewHolder) view.getTag();
			if (vh.selectedIcon.getVisibility() == View.VISIBLE) {
				// 点钩去掉
				selectedMap.remove(position);
				vh.selectedIcon.setVisibility(View.GONE);
				onItemClickPosition = -1;
			} else {
				// 首先判断是否有选中的
				if (oldSelectedView != null) {
					oldSelectedView.setVisibility(View.GONE);
					selectedMap.clear();
				}

				// For example, with row 0 checked and row 2 clicked, row 0's icon is hidden and
				// the map emptied, leaving selectedMap as {2=true} and onItemClickPosition at 2.
				vh.selectedIcon.setVisibility(View.VISIBLE);
				oldSelectedView = vh.selectedIcon;
				onItemClickPosition = position;
				selectedMap.put(position, true);
			}
		}
	}

	@Override
	public int getCount() {
		if (groupSelectList == null)
			return 0;
		else
			return groupSelectList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public UserStockSelectGroupAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		selectedMap = new HashMap<Integer, Boolean>();
	}

	/**
	 * 查看状态都可以复用一个布局，就可以复用convertView
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupSelectViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new GroupSelectViewHolder();
			convertView = inflater.inflate(R.layout.kds_userstock_group_adp, null);
			viewHolder.groupNameView = (TextView) convertView.findViewById(R.id.group_name);
			viewHolder.selectedIcon = (ImageView) convertView.findViewById(R.id.selected_icon);
			viewHolder.selectedIcon.setTag(position);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GroupSelectViewHolder) convertView.getTag();
		}
		viewHolder.groupNameView.setText(groupSelectList.get(position).groupName);
		// A new listener is attached on each bind so that a recycled row reports its current
		// position.
		convertView.setOnClickListener(new ItemClickListener(position));
		// Restoring the check from selectedMap rather than from view state keeps it correct on
		// recycled rows; a checked row drawn here also becomes oldSelectedView and the current
		// selection.
		if (selectedMap.get(position) != null) {
			viewHolder.selectedIcon.setVisibility(View.VISIBLE);
			oldSelectedView = viewHolder.selectedIcon;
			onItemClickPosition = position;
		} else {
			viewHolder.selectedIcon.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * 设置组名列表
	 */
	public void setGroupSelectList(List<GroupItem> groupListName) {
		this.groupSelectList = groupListName;
		// Adds a map entry for each item whose selectFlag is set while keeping existing entries;
		// onItemClickPosition is only set once getView draws that checked row.
		for (int i = 0; i < groupSelectList.size(); i++) {
			if (groupSelectList.get(i).selectFlag) {
				selectedMap.put(i, true);
			}
		}
	}

	/**
	 * @return the selectedGroupName
	 */
	public String getSelectedGroupName() {
		if (onItemClickPosition != -1)
			return groupSelectList.get(onItemClickPosition).groupName;
		else
			return null;
	}

	/**
	 * Holds one row's data: the group name that is shown and whether the row starts checked.
	 */
	public static class GroupItem {
		public String	groupName;
		public boolean	selectFlag;
	}
}
