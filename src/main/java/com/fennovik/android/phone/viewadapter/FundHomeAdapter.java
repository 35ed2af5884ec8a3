/*
 * Turns an array of strings into list rows, one row per element, with each string shown in a
 * TextView inflated from the home_item layout. Each new row stores a holder in its view tag, so
 * when a row is reused the text view is found again without another lookup.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;

public class FundHomeAdapter extends BaseAdapter
{
	private String[] labels;
	private Activity activity;
	private LayoutInflater inflater;

	public FundHomeAdapter(Context context, String[] labels)
	{
		super();
		// The cast requires the context to be an Activity; any other Context makes the constructor
		// throw ClassCastException.
		this.activity = (Activity) context;
		this.labels = labels;
	}

	@Override
	public int getCount()
	{
		return this.labels.length;
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		FundHomeItemHolder holder = null;
		this.inflater = activity.getLayoutInflater();

		if (convertView == null)
		{
			holder = new FundHomeItemHolder();
			convertView = (LinearLayout) inflater.inflate(R.layout.home_item, parent, false);
			holder.label = (TextView) convertView.findViewById(R.id.home_item_tv_overview);
			convertView.setTag(holder);
		}
		else
		{
			holder = (FundHomeItemHolder) convertView.getTag();
		}
		// The position indexes labels directly, which stays in range because getCount reports
		// labels.length.
		holder.label.setText(this.labels[position]);
		return convertView;
	}

}
