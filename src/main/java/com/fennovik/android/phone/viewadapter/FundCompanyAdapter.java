/*
 * Shows name–value pairs as list rows, taking the name and the value at the same index from two
 * parallel arrays. The row count follows names, so values must be at least as long. setData
 * replaces both arrays. Each row keeps its two text views in a holder in the view tag for reuse.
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

public class FundCompanyAdapter extends BaseAdapter
{
	private String[] names;
	private String[] values;
	private Activity activity;
	private LayoutInflater inflater;

	public FundCompanyAdapter(Context context, String[] parames, String[] values)
	{
		super();
		this.activity = (Activity) context;
		names = new String[parames.length];
		this.values = new String[values.length];
		// The adapter keeps the caller's arrays themselves, so later writes to them appear on the
		// next redraw.
		names = parames;
		this.values = values;
	}

	public void setData(String[] parames, String[] values)
	{
		// Nothing is refreshed here; the caller has to call notifyDataSetChanged so the list
		// redraws with the new arrays.
		names = parames;
		this.values = values;
	}

	@Override
	public int getCount()
	{
		return names.length;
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
		FundCompanyItemHolder holder = null;
		inflater = activity.getLayoutInflater();

		if (null == convertView)
		{
			holder = new FundCompanyItemHolder();
			convertView = (LinearLayout) inflater.inflate(R.layout.fund_company_item, parent, false);
			holder.value = (TextView) convertView.findViewById(R.id.fund_company_value_tv);
			holder.name = (TextView) convertView.findViewById(R.id.fund_company_parame_tv);
			convertView.setTag(holder);
		}
		else
		{
			holder = (FundCompanyItemHolder) convertView.getTag();
		}
		holder.name.setText(names[position]);
		// values is indexed by the same position as names, so a shorter values array throws at the
		// rows past its end.
		holder.value.setText(values[position]);
		return convertView;
	}
}
