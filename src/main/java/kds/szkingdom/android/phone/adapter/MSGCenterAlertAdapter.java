/*
 * Lists alert messages from JSON objects, each read for a numeric "messageTime" in seconds and a
 * string "title". The list is set through setWarningInfoItems, and getView shows each title next
 * to a time produced by formatMessageTime.
 */
package kds.szkingdom.android.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import common.mobile.base.log.LogUtil;

import custom.szkingdom2014.android.phone.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心-提醒消息列表适配器
 *
 */
@SuppressLint("SimpleDateFormat")
public class MSGCenterAlertAdapter extends BaseAdapter {
	public Context context;

	public MSGCenterAlertAdapter(Context context){
		this.context = context;
	}
	// 提醒消息数据
	public ArrayList<JSONObject> WarningInfoItems;

	public void setWarningInfoItems(ArrayList<JSONObject> infoItems){
		WarningInfoItems = infoItems;
	}

	@Override
	public int getCount() {
		// A list that hasn't been set shows as empty instead of failing.
		if (null == WarningInfoItems){
			LogUtil.log("MSGCenterAlertAdapter", "登录后，getCount()0");
			return 0;
		}
		else{
			LogUtil.log("MSGCenterAlertAdapter", "登录后，getCount()"+WarningInfoItems.size());
			return WarningInfoItems.size();
		}
		
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed, not the JSON object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogUtil.log("MSGCenterAlertAdapter", "登录后，getView()");
		AlertViewHolder holder = null;
		if (convertView == null){
			convertView = LayoutInflater.from(context).inflate(
					R.layout.kds_msg_center_item, null);
			holder = new AlertViewHolder();
			holder.tv_date = (TextView) convertView
					.findViewById(R.id.txt_zx_time);
			holder.tv_message = (TextView) convertView
					.findViewById(R.id.txt_zx_title);
			convertView.setTag(holder);
			
		}else{
			holder = (AlertViewHolder) convertView.getTag();
		}

		// 提醒消息列表
		try {
			// A missing or mistyped key throws JSONException, which is only printed, so a recycled
			// view keeps the previous row's text.
			holder.tv_date.setText(formatMessageTime(WarningInfoItems.get(
					position).getLong("messageTime")));
			holder.tv_message.setText(WarningInfoItems.get(position).getString(
					"title"));

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return convertView;
	}

	public final class AlertViewHolder {
		public TextView tv_date;
		public TextView tv_message;
		public String nextItemTime;
		public String nextDate;
		public boolean isEquals;
		public String currentItemTime;
		public String currentDate;
	}

	 /**
	  * Multiplies the seconds by 1000 for Date, then compares the first ten characters (the
	  * yyyy/MM/dd part) of now and of the message in the default time zone. A message from today
	  * at 09:05 gives "09:05", while one from any other day gives the full yyyy/MM/dd HH:mm form.
	  */
	 public final String formatMessageTime(long datelineS) {
	        final String format1 = "yyyy/MM/dd HH:mm";
	        final String format2 = "HH:mm";
	        DateFormat df1 = new SimpleDateFormat(format1);
	        DateFormat df2 = new SimpleDateFormat(format2);
	        String timeNowStr=df1.format(new Date(
	                System.currentTimeMillis()));
	        String dayNow = timeNowStr.substring(0, 10);
	        Date d = new Date(datelineS * 1000);
	        String dayStr=df1.format(d).substring(0, 10);
	        if (dayNow.equals(dayStr))
	            return df2.format(d);
	        else
	        	return df1.format(d);

	    }

}
