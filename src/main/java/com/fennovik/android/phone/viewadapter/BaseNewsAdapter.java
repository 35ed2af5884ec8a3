/*
 * Lists news items as rows that show a date and a title, and lets one row at a time expand to show
 * three action views. select stores the previous and the new selection, then refreshes the list.
 * getView shows the actions only on the selected row. Selecting the same row a second time
 * collapses it by resetting both positions to -1. Selecting a different row also loads that item's
 * details through NewsDataLoader, and the third action reads them. setData must supply the arrays
 * before the list draws.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.news.activity.BaseNewsActivity;
import com.fennovik.android.phone.news.NewsDataLoader;

public class BaseNewsAdapter extends BaseAdapter
{

	/**
	 * The count comes from setData as given, so it must not be larger than titles or dates, or
	 * getView indexes past their end.
	 */
	private int count = 0;
	private String[] titles;
	private String[] dates;
	String[][] details;
	private String[] training;
	private String[] codes;
	private LinearLayout root_view;
	private BaseNewsItemHolder holder;
	/**
	 * A value of -1 means no row is expanded. pre_position holds the selection from before the
	 * latest select call, so when the two are equal the same row was tapped again.
	 */
	private int selectedPosition = -1;
	private int pre_position = -1;
	Context context;
	private NewsDataLoader loader;

	public BaseNewsAdapter(Context context)
	{
		super();
		this.context = context;
		loader = new NewsDataLoader(this.context);
	}

	public void select(int selectedPosition)
	{
		this.pre_position = this.selectedPosition;
		this.selectedPosition = selectedPosition;
		// Example: with nothing selected, select(2) leaves pre -1 and selected 2, so row 2 expands
		// and the details for codes[2] load. A second select(2) makes both 2, so the list only
		// refreshes and getView collapses the row.
		if (this.selectedPosition == this.pre_position)
		{
			this.notifyDataSetChanged();
		}
		else
		{
			this.notifyDataSetChanged();
			// 点击后加载所选项的详情数据
			if (codes != null)
			{
				// When codes is null, details keeps whatever an earlier selection loaded.
				details = loader.loadDetails(this.codes[this.selectedPosition]);
			}

		}
	}

	public void setData(int count, String[] titles, String[] dates, String[] codes)
	{
		this.count = count;
		this.titles = titles;
		this.dates = dates;
		this.training = null;
		this.codes = codes;
	}

	@Override
	public int getCount()
	{
		return this.count;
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
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		if (null == convertView)
		{
			holder = new BaseNewsItemHolder();
			root_view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.base_news_item, null);
			holder.date = (TextView) root_view.findViewById(R.id.base_news_item_date);
			holder.title = (TextView) root_view.findViewById(R.id.base_news_item_title);
			holder.action1 = (TextView) root_view.findViewById(R.id.base_news_item_action1);
			holder.action2 = (TextView) root_view.findViewById(R.id.base_news_item_action2);
			holder.action3 = (TextView) root_view.findViewById(R.id.base_news_item_action3);
			convertView = root_view;
			convertView.setTag(holder);
		}
		else
		{
			holder = (BaseNewsItemHolder) convertView.getTag();
		}
		holder.date.setText(dates[position]);
		holder.title.setText(titles[position]);
		// When the selected row is drawn, equal positions mean a repeat tap (collapse) and unequal
		// positions mean a new selection (expand).
		if (position == selectedPosition)
		{
			if (selectedPosition == pre_position)
			{
				holder.action1.setVisibility(View.GONE);
				holder.action2.setVisibility(View.GONE);
				holder.action3.setVisibility(View.GONE);
				// Resetting both positions while drawing makes the collapse last. A later select
				// on this row then counts as a new selection, not a repeat.
				pre_position = selectedPosition = -1;
			}
			else
			{
				holder.action1.setVisibility(View.VISIBLE);
				holder.action2.setVisibility(View.VISIBLE);
				holder.action3.setVisibility(View.VISIBLE);
				holder.action1.setOnClickListener(clickListener);
				holder.action2.setOnClickListener(clickListener);
				holder.action3.setOnClickListener(clickListener);
			}
		}
		else
		{
			// Reused row views may still show actions left from another row, so every row that is
			// not selected hides them.
			holder.action1.setVisibility(View.GONE);
			holder.action2.setVisibility(View.GONE);
			holder.action3.setVisibility(View.GONE);
		}

		return convertView;
	}

	private class NewsClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			String content = "";
			switch (v.getId())
			{
			case R.id.base_news_item_action1:
				Toast.makeText(context, R.string.base_news_action1_title, Toast.LENGTH_SHORT).show();
				break;

			case R.id.base_news_item_action2:
				Intent intent  = new Intent(context,BaseNewsActivity.class);
				if (codes == null)
				{
					break;
				}
				// The target row comes from selectedPosition, not from the clicked view, so this
				// relies on the expanded row still being the selected one.
				intent.putExtra("code", codes[selectedPosition]);
				context.startActivity(intent);
				break;

			case R.id.base_news_item_action3:
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				if (details == null)
				{
					break;
				}
				// Shows the first entry of the second row of the loaded details. If nothing has
				// been loaded, the click does nothing.
				content = details[1][0];
				builder.setMessage(content).show();
				break;

			default:
				break;
			}
		}

	}

	/**
	 * A single listener instance is shared by the actions of every row.
	 */
	private OnClickListener clickListener = new NewsClickListener();
}
