package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;

// 特殊操作导航栏的数据适配器
public class MoreNavigationAdapter extends BaseAdapter {

	private Context context;
	private String[] labels;
	private int[]	icons;
	/**
	 * Holder for the view currently being bound; each newly created view gets its own holder
	 * in its tag.
	 */
	private NavigationHolder holder;
	
	// 构造方法要求传递数据
	public MoreNavigationAdapter(Context context, String[] labels, int[] icons) {
		super();
		this.context = context;
		this.labels = labels;
		this.icons = icons;
		
		// 初始化缓存器
		this.holder = new NavigationHolder(); 
	}

	@Override
	public int getCount() {
		// labels and icons are indexed together, so icons must be at least as long as labels.
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		
		// 定向视图
		if (convertView == null) {// 新项
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated against parent with attachToRoot false so the list's LayoutParams apply.
			LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.layout_item_navigation, parent, false);
			holder = new NavigationHolder();
			holder.icon = (ImageView)layout.findViewById(R.id.imageview);
			holder.label = (TextView)layout.findViewById(R.id.navigation_label);
			layout.setTag(holder);
			
			view = layout;
		} else {// 旧项
			view = convertView;
			// The tag is the holder created together with this view.
			holder = (NavigationHolder)view.getTag();
		}
		
		// 填充新项信息
		holder.icon.setImageResource(icons[position]);
		holder.label.setText(labels[position]);
		
		return view;
	}

}
