/*
 * Lists stock group names for editing with a two-step delete: a row's delete button swaps its icon
 * for a confirm button, and the confirm button removes the group from the database, moves its
 * stocks to the group named "全部", drops the name from the list and redraws. setGroupNameList
 * supplies the list, and getView resets each row to the unconfirmed state every time it is bound.
 */
package kds.fennovik.android.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import custom.szkingdom2014.android.phone.R;

import framework.android.base.app.db.UserStockDao;
import framework.android.base.app.db.UserStockGroupDao;

import java.util.List;

/**
 * 自选股多分组模块-自选股编辑分组Adapter
 */
public class UserStockGroupEditAdapter extends BaseAdapter {
	public LayoutInflater inflater;
	/**
	 * This is the same list object passed to setGroupNameList, so deletions here shrink the
	 * caller's list too; a null list counts as zero rows.
	 */
	public List<String> groupNameList;
	public Context mContext;
	
	public class GroupEditViewHolder {
		public TextView groupNameView;
		public ImageView icon;
		public ImageButton btnDel;

		public Button btnDelSure;
	}

	/**
	 * First step of a deletion: it only changes visibility on the holder's row, and nothing is
	 * deleted until btnDelSure is clicked.
	 */
	public class ShowDeleteClickListener implements View.OnClickListener {
		public GroupEditViewHolder mViewHolder;

		public ShowDeleteClickListener(GroupEditViewHolder viewHolder) {
			mViewHolder = viewHolder;
		}

		@Override
		public void onClick(View view) {
			mViewHolder.btnDelSure.setVisibility(View.VISIBLE);
			mViewHolder.icon.setVisibility(View.GONE);
		}
	}

	public class DeleteClickListener implements View.OnClickListener {

		public GroupEditViewHolder mViewHolder;
		/**
		 * This position is captured when the row is bound, and it stays current because
		 * notifyDataSetChanged after each removal rebinds the rows with fresh listeners.
		 */
		public int position;

		public DeleteClickListener(GroupEditViewHolder viewHolder, int position) {
			mViewHolder = viewHolder;
			this.position = position;
		}

		@Override
		public void onClick(View view) {
			String groupName = groupNameList.get(position);

			// 从DB中删除
			UserStockGroupDao.deleteGroup(mContext, groupName);
			// The group row is deleted first, and then its stocks are reassigned to the group
			// named "全部" while groupName still holds the removed name.
			UserStockDao.moveGroupStocks(mContext, groupName, "全部", -1);

			// 重新加载
			groupNameList.remove(position);
			// This rebinds the remaining rows through getView, which hides the confirm button
			// again and hands every row a listener with its new position.
			notifyDataSetChanged();
		}

	}

	@Override
	public int getCount() {
		if (groupNameList == null)
			return 0;
		else
			return groupNameList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public UserStockGroupEditAdapter(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(context);
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupEditViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new GroupEditViewHolder();
			convertView = inflater.inflate(R.layout.kds_userstock_group_edit_adp, null);
			viewHolder.groupNameView = (TextView) convertView.findViewById(R.id.group_name);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);

			viewHolder.btnDel = (ImageButton) convertView.findViewById(R.id.btn_del);

			viewHolder.btnDelSure = (Button) convertView.findViewById(R.id.btn_del_sure);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GroupEditViewHolder) convertView.getTag();
		}
		viewHolder.groupNameView.setText(groupNameList.get(position));
		// Listeners are replaced on every bind because a recycled convertView may have belonged to
		// a different position before.
		viewHolder.btnDel.setOnClickListener(new ShowDeleteClickListener(viewHolder));
		viewHolder.btnDelSure.setOnClickListener(new DeleteClickListener(viewHolder, position));
		// 初始化按钮状态
		viewHolder.btnDelSure.setVisibility(View.GONE);
		viewHolder.icon.setVisibility(View.VISIBLE);
		return convertView;
	}

	/**
	 * 设置组名列表
	 */
	public void setGroupNameList(List<String> groupNameList) {
		this.groupNameList = groupNameList;
	}
}
