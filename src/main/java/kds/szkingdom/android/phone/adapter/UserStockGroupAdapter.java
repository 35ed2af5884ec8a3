/*
 * Shows group names from groupNameList and marks the row at selectedIndex with a visible icon,
 * reusing rows through a GroupViewHolder kept as the view tag.
 */
package kds.szkingdom.android.phone.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import custom.szkingdom2014.android.phone.R;

import java.util.List;

/**
 * 自选列表选择组适配器
 */
public class UserStockGroupAdapter extends BaseAdapter {
	/**
	 * getCount treats a null list as empty, but getView reads the list and inflater directly, so
	 * both must be set before rows are drawn.
	 */
	public List<String> groupNameList;
	public LayoutInflater inflater;
	
	/**
	 * Defaults to 0, so the first row shows the icon; a value outside the list marks no row.
	 */
	public int selectedIndex;

	@Override
	public int getCount() {
		return groupNameList==null?0:groupNameList.size();
	}

	@Override
	public Object getItem(int index) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		View v;
		// Views are looked up once per inflated row and cached in the tag.
		if(convertView==null){
			holder = new GroupViewHolder();
			v = inflater.inflate(R.layout.kds_userstock_group_adp, null);
			holder.groupNameView = (TextView)v.findViewById(R.id.group_name);
			holder.selectedIcon = (ImageView)v.findViewById(R.id.selected_icon);
			v.setTag(holder);
		}else{
			v = convertView;
			holder = (GroupViewHolder) v.getTag();
		}
		
		holder.groupNameView.setText(groupNameList.get(index));
		if(index==selectedIndex){
			holder.selectedIcon.setVisibility(View.VISIBLE);
		}else{
			holder.selectedIcon.setVisibility(View.GONE);
		}
		return v;
	}

	
	
	public class GroupViewHolder{
		public TextView groupNameView;
		public ImageView selectedIcon;
	}

}
