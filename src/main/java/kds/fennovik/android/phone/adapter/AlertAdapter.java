/*
 * Binds warning items to list rows in reverse order, so row position p shows item getCount()-p-1
 * and the last item in the list appears first. Each row shows a stock name, code and message. Its
 * date header is hidden when the row's date, cut to the minute, matches the row directly above.
 * ViewHolder objects are stored as the row view's tag and reused when the list recycles views. The
 * setter swaps the list reference without notifying the adapter's observers.
 */
package kds.fennovik.android.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import core.common.base.text.StringHelper;

import custom.szkingdom2014.android.phone.R;

import java.util.ArrayList;

import kds.fennovik.android.phone.util.WarningInfoItem;

public class AlertAdapter extends BaseAdapter {

	public Context context;
	/**
	 * Starts empty, so getCount is 0 until a list is supplied.
	 */
	public ArrayList<WarningInfoItem> WarningInfoItems = new ArrayList<WarningInfoItem>();
	public AlertAdapter(Context context) {
		super();
		this.context = context;
	}

	public void setWarningInfoItems(ArrayList<WarningInfoItem> WarningInfoItems) {
		this.WarningInfoItems = WarningInfoItems;
	}

	@Override
	public int getCount() {
		return WarningInfoItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position index itself rather than the warning item.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(convertView==null){
			// Inflated without a parent, so the row layout's own root layout parameters are not
			// applied against the list.
			convertView = LayoutInflater.from(context).inflate(R.layout.kds_hangqing_gpyj_view, null);
			viewHolder = new ViewHolder();
			
			viewHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			viewHolder.tv_stockName = (TextView) convertView.findViewById(R.id.tv_stockName);
			viewHolder.tv_stockCode = (TextView) convertView.findViewById(R.id.tv_stockCode);
			viewHolder.tv_warning_message = (TextView) convertView.findViewById(R.id.tv_warning_message);
			viewHolder.currentDate="";
			viewHolder.currentItemTime="";
			viewHolder.nextDate="";
			viewHolder.nextItemTime="";
			viewHolder.isEquals=false;
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder= (ViewHolder) convertView.getTag();
		}
		// 列表按倒序显示，同一时间的相邻条目只显示一次日期
		viewHolder.currentDate =WarningInfoItems.get(getCount()-position-1).tv_date.substring(0,WarningInfoItems.get(getCount()-position-1).tv_date.lastIndexOf(":"));
		// From "x 09:30" this keeps the text after the remaining last colon, giving "30".
		viewHolder.currentItemTime =viewHolder.currentDate.substring(viewHolder.currentDate.lastIndexOf(":")+1);
		if(position>0){
			// Compares against the row above, at index getCount()-position. The whole date up to
			// the minute is compared, so only rows with the same day, hour and minute hide the
			// date.
			viewHolder.nextDate =WarningInfoItems.get(getCount()-position).tv_date.substring(0,WarningInfoItems.get(getCount()-position).tv_date.lastIndexOf(":"));
			viewHolder.nextItemTime = viewHolder.nextDate.substring(viewHolder.nextDate.lastIndexOf(":")+1);
			viewHolder.isEquals = StringHelper.isEqual(viewHolder.nextDate,viewHolder.currentDate);
		}else{
			// The first row has no row above it, so it always shows its date.
			viewHolder.isEquals=false;
			viewHolder.tv_date.setVisibility(View.VISIBLE);
			viewHolder.tv_date.setText(viewHolder.currentDate);
		}
		
		// This also covers position 0 and recycled rows, because isEquals is recomputed on every
		// bind.
		if(!viewHolder.isEquals){
			viewHolder.tv_date.setVisibility(View.VISIBLE);
			viewHolder.tv_date.setText(viewHolder.currentDate);
		}else{
			viewHolder.tv_date.setVisibility(View.GONE);
		}
		// Uses the same reversed index as the date, so the row's name, code and message come from
		// the same item as its date.
		viewHolder.tv_stockName.setText(WarningInfoItems.get(getCount()-position-1).tv_stockName);
		viewHolder.tv_stockCode.setText(WarningInfoItems.get(getCount()-position-1).tv_stockCode);
		viewHolder.tv_warning_message.setText(WarningInfoItems.get(getCount()-position-1).tv_warning_message);
		return convertView;
	}

	/**
	 * Its string and boolean fields are scratch values that are overwritten on every getView call,
	 * so nothing in them carries over between rows.
	 */
	public final class ViewHolder {
		public TextView tv_date;
		public String currentDate;
		public String currentItemTime;
		public String nextDate;
		public String nextItemTime;
		public boolean isEquals;
		
		public TextView tv_stockName;
		public TextView tv_stockCode;
		public TextView tv_warning_message;

	}
}
