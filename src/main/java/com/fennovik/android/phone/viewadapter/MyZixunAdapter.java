/*
 * Lists news entries, one per row of `rows`, showing `source.items[position][2]` as each entry's
 * text. setData stores both references without notifying the list. When there is not exactly one
 * row, each text is limited to one line with a trailing ellipsis.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.ZixunSource;

// 资讯数据适配器
public class MyZixunAdapter extends BaseAdapter {

	private Context context;// 上下文
	/**
	 * Starts as an empty array, so getCount is 0 before setData.
	 */
	private String[][] rows = new String[0][6];// 行数据
	private ZixunHolder holder;// 缓存
	private ZixunSource source = null;
	
	public MyZixunAdapter(Context context) {
		super();
		this.context = context;
		this.holder = new ZixunHolder();
	}
	
	// 设置数据
	public final void setData(String[][] rows, ZixunSource source) {
		this.rows = rows;
		this.source = source;
	}
	
	@Override
	public int getCount() {
		return rows.length;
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
		
		if (convertView == null) {
			LinearLayout layout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.layout_item_disclosure, null);
			
			holder = new ZixunHolder();
			holder.textView = (TextView)layout.findViewById(R.id.f10_item_text);
			
			layout.setTag(holder);
			
			view = layout;
		} else {
			view = convertView;
			holder = (ZixunHolder)view.getTag();
		}
		
		// 填充行信息
		if (rows.length != 1) {// 多行时单行省略显示
			holder.textView.setSingleLine(true);
			holder.textView.setEllipsize(TextUtils.TruncateAt.END);
		}
		// `rows` sets only the count and the line mode; `source` must hold at least getCount
		// entries, each with at least 3 columns.
		holder.textView.setText(source.items[position][2]);
		
		return view;
	}

}
