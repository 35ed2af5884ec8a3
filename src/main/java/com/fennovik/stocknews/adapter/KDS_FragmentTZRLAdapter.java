/*
 * Feeds a list of objects into rows inflated from the kds_news_card_num_9 layout, reusing recycled
 * views through a TzrlItemHolder tag. The list and inflater are public fields with no constructor,
 * so both must be assigned before the adapter is attached.
 */
package com.fennovik.stocknews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovik.stocknews.R;

import java.util.List;

public class KDS_FragmentTZRLAdapter extends BaseAdapter {

	public List<Object> list;
	public LayoutInflater inflater;
	public Context context;
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TzrlItemHolder tzrlItemHolder =null;
		View view =convertView;
		if(convertView==null){
			// The holder's text fields are left unset and getView writes no text, so each row
			// shows the layout as inflated.
			tzrlItemHolder =new TzrlItemHolder();
			view = inflater.inflate(R.layout.kds_news_card_num_9, null);
			view.setTag(tzrlItemHolder);
		}else{
			tzrlItemHolder = (TzrlItemHolder) view.getTag();
		}
		return view;
	}
	
	public class TzrlItemHolder {
		public TextView tv_tzrl_item_time;// 投资日历时间
		public TextView tv_tzrl_item_title;// 投资日历标题
		public TextView tv_tzrl_item_code;// 投资日历证券名称
		public TextView tv_tzrl_item_mode;// 投资日历描述
	}

}
