/*
 * Shows either one block of text or a list of lines, depending on which setter ran last. setText
 * switches to a single item, setLines to one item per line, and both call notifyDataSetChanged.
 * Before either setter, the count is zero. getView reuses an F10Holder kept in each row view's
 * tag.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;

// F10资料数据适配器
public class MyF10Adapter extends BaseAdapter {
	
	private Context context;// 上下文
	private CharSequence text;// 单段文本数据
	private CharSequence[] lines;// 多行数据
	private F10Holder holder;// 缓存
	
	private int lineCount = 0;// 数据行数
	private int displayMode = -1;//-1为不知道、0为text、1为lines
	
	public MyF10Adapter(Context context) {
		super();
		this.context = context;
	}
	
	// 设置单段文本数据
	public final void setText(String text) {
		this.text = text;
		displayMode = 0;
		this.notifyDataSetChanged();
	}

	// 设置多行数据
	public final void setLines(String[] lines) {
		this.lines = lines;
		// A null array throws NullPointerException here, before displayMode changes.
		lineCount = lines.length;
		displayMode = 1;
		this.notifyDataSetChanged();
	}

	
	
	
	@Override
	public int getCount() {
		int size;
	
		// Example: after `setLines` with 3 strings the count is 3; a later setText makes it 1,
		// although `lines` is kept.
		if(displayMode == 1)
			 size = lineCount;
		else if(displayMode == 0)
			size = 1;
		else
			size = 0;
	
		return size;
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
			
			holder = new F10Holder();
			holder.textView = (TextView)layout.findViewById(R.id.f10_item_text);
			
			layout.setTag(holder);
			
			view = layout;
		} else {
			view = convertView;
			holder = (F10Holder)view.getTag();
		}
		
		// In any mode other than 1 the position is ignored and every row shows `text`.
		if(displayMode == 1)
			holder.textView.setText(lines[position]);
		else
			holder.textView.setText(text);
		
		return view;
	}
	
	
	
	

	
	
}
