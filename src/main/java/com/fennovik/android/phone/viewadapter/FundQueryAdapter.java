/*
 * Turns an array of strings into list rows, one per element, using the fund_query_item layout.
 * Each row's text view is found by the home_item_tv_overview id and kept in a holder in the view
 * tag, so a reused row skips the lookup.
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

public class FundQueryAdapter extends BaseAdapter
{
	private String[] labels;
	private Activity activity;
	private LayoutInflater inflater;

	public FundQueryAdapter(Context context, String[] labels)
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
		FundQueryItemHolder holder = null;
		inflater = activity.getLayoutInflater();

		if (null == convertView)
		{
			holder = new FundQueryItemHolder();
			convertView = (LinearLayout) inflater.inflate(R.layout.fund_query_item, parent, false);
			holder.label = (TextView) convertView.findViewById(R.id.home_item_tv_overview);
			convertView.setTag(holder);
		}
		else
		{
			holder = (FundQueryItemHolder) convertView.getTag();
		}
		// The position indexes labels directly, which stays in range because getCount reports
		// labels.length.
		holder.label.setText(labels[position]);
		return convertView;
	}
}
