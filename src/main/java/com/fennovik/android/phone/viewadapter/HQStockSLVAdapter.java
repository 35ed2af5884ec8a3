/*
 * Feeds a stock quote table to ScrollListView. The two left columns stay fixed: column 0 shows a
 * rank prefix plus the name, and column 1 sits next to it. Columns 2 onward scroll sideways.
 * createRowHolder sizes a cells array with columnCount slots; createFixedRow fills slots 0 and 1,
 * createScrollRow fills the rest, and bindRow rewrites all of them from the data. Scroll header
 * items get their header index as view id and share one click listener, so a listener can tell
 * which header was tapped. The constructors and setData each point the static
 * ScrollListView.currentActivity at this adapter's activity.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.R;

import custom.android.widget.RowHolder;
import custom.android.widget.ScrollListView;
import custom.android.widget.ScrollListView.ScrollListViewAdapter;

public class HQStockSLVAdapter extends ScrollListViewAdapter {
	private String[] headers;
	private byte[] flags;
	private String[][] cells;
	private int columnCount;
	private int[][] colors;
	private Context context;
	private Activity activity;
	private LayoutInflater inflater;
	/**
	 * The rank number shown before each name is position + rankOffset + 1.
	 */
	private int rankOffset;

	private View.OnClickListener clickListener;
	private AdapterView.OnItemClickListener itemClickListener;
	private View.OnCreateContextMenuListener contextMenuListener;
	private AbsListView.OnScrollListener scrollListener;

	public HQStockSLVAdapter(Activity activity2, String[] paramArrayOfString,
			String[][] cells, int[][] colors, int ccount,
			AdapterView.OnItemClickListener itemClickListener) {
		// Delegates to the private constructor, which also sets rankOffset to 1; no flags, scroll
		// listener, context menu listener or header click listener are set on this path.
		this(activity2, paramArrayOfString, cells, colors, ccount,
				itemClickListener, (byte) 0);
		this.rankOffset = 1;
	}

	private HQStockSLVAdapter(Activity activity2, String[] paramArrayOfString,
			String[][] cells, int[][] colors, int columcount,
			AdapterView.OnItemClickListener itemClickListener, byte paramByte) {
		this.rankOffset = 1;

		this.activity = activity2;
		ScrollListView.currentActivity = activity2;

		this.context = activity2;
		this.itemClickListener = itemClickListener;
		this.scrollListener = null;
		this.contextMenuListener = null;
		this.inflater = LayoutInflater.from(this.context);

		this.headers = paramArrayOfString;
		setData(cells, colors, 1);

		this.columnCount = columcount;
	}

	public HQStockSLVAdapter(Activity activity, String[] paramArray,
			byte[] paramarr, String[][] cells, int[][] colors, int columcount,
			AdapterView.OnItemClickListener itemClickListener,
			AbsListView.OnScrollListener scrollListener,
			View.OnCreateContextMenuListener contextMenuListener,
			View.OnClickListener clickListener) {

		// This constructor is the only one that sets flags and clickListener. Headers built
		// through the other constructor get a null click listener.
		this.activity = activity;
		ScrollListView.currentActivity = activity;

		this.context = activity;
		this.itemClickListener = itemClickListener;
		this.scrollListener = scrollListener;
		this.contextMenuListener = contextMenuListener;
		this.clickListener = clickListener;

		this.inflater = LayoutInflater.from(context);
		this.headers = paramArray;
		this.flags = paramarr;
		setData(cells, colors, 1);
		this.columnCount = columcount;
	}

	@Override
	protected View createScrollRow(int position, RowHolder rowHolder) {
		LinearLayout layout;
		TextView tvItem;
		HQStockRowHolder holder = (HQStockRowHolder) rowHolder;

		layout= (LinearLayout) inflater.inflate(R.layout.jysslv_simplelistitem, null);

		// 作用为在第2~8列装上数据
		for (int i = 2; i < this.columnCount; i++) {
			tvItem = (TextView) inflater.inflate(R.layout.hqslv_listitem_stock,
					layout, false);
			layout.addView(tvItem);
			tvItem.setText(this.cells[position][i]);
			tvItem.setTextColor(this.colors[position][i]);
			holder.cells[i] = tvItem;
		}
		return layout;
	}

	@Override
	protected ListView createListView() {

		LinearLayout rowContainer = new LinearLayout(this.context);
		ListView lv = (ListView) inflater.inflate(R.layout.jysslv_scrolllv,rowContainer, false);

		if (this.itemClickListener != null) {
			lv.setOnItemClickListener(this.itemClickListener);
		}

		if (this.scrollListener != null) {
			lv.setOnScrollListener(this.scrollListener);
		}

		if (this.contextMenuListener != null) {
			lv.setOnCreateContextMenuListener(this.contextMenuListener);
		}
		

		return lv;
	}

	public void setData(String[][] cells, int[][] colors, int paramInt) {
		// Each call to setData resets the rank offset as well as the data, so paging code can pass
		// the offset that matches the new rows.
		this.rankOffset = paramInt;
		this.cells = cells;
		this.colors = colors;

		ScrollListView.currentActivity = this.activity;
	}

	@Override
	protected View createFixedHeader() {
		LinearLayout rowView;
		TextView tvItem;

		rowView = (LinearLayout) inflater.inflate(R.layout.hqslv_headercontainer_name, null);
		tvItem = (TextView) inflater.inflate(R.layout.hqslv_headeritem_name,
				rowView, false);
		tvItem.setText(this.headers[0]);
		rowView.addView(tvItem);
		return rowView;
	}

	@Override
	protected View createFixedRow(int position, RowHolder holder) {
		LinearLayout layout,rowview;
		TextView tvCellItem, tvCellItem2;
		HQStockRowHolder rowHolder = (HQStockRowHolder) holder;

		layout= new LinearLayout(context);
		rowview=(LinearLayout) inflater.inflate(R.layout.hqslv_rowcontainer_name, layout, false);
       

		// 作用为在左部第一列装上数据
		tvCellItem = (TextView) rowview.findViewById(R.id.jysslv_listitemfirst_tv);
		tvCellItem.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		// Example: with rankOffset 1, the row at position 0 shows 1 + (0 + 1) = 2, followed by a
		// dot and cells[0][0].
		tvCellItem.setText(String.format("%s.%s",
				new Object[] { Integer.valueOf(1 + (position + this.rankOffset)), this.cells[position][0] }));
		rowHolder.cells[0] = tvCellItem;

		// 作用为在左部第二列装上数据
		tvCellItem2 = (TextView) rowview
				.findViewById(R.id.hqslv_listitem_namesecond_tv);
		// Column 1 is shown without a prefix and keeps its layout text colour.
		tvCellItem2.setText(cells[position][1]);

		rowHolder.cells[1] = tvCellItem2;

		return rowview;
	}

	@Override
	protected RowHolder createRowHolder(int position) {
		HQStockRowHolder holder = new HQStockRowHolder();
		// Slots 0 and 1 are filled by createFixedRow and the rest by createScrollRow, so every
		// slot must exist before either one runs.
		holder.cells = new TextView[columnCount];
		return holder;
	}

	@Override
	protected View createScrollHeader() {
		LinearLayout rowView;
		TextView headerItem;
		rowView = (LinearLayout) inflater.inflate(R.layout.hqslv_headercontainer_name, null);
		// 作用为在最上面装上表头
		for (int i = 1; i < headers.length; i++) {
			headerItem = (TextView) inflater.inflate(
					R.layout.hqslv_headeritem_stock, rowView, false);
			rowView.addView(headerItem);
			headerItem.setText(this.headers[i]);
			// The id equals the header index i, which starts at 1 because headers[0] is in the
			// fixed header; the click listener can read it through getId.
			headerItem.setId(i);
			headerItem.setFocusable(true);
			headerItem.setOnClickListener(this.clickListener);
		}
		return rowView;
	}

	@Override
	protected void bindRow(int position, RowHolder rowHolder) {
		HQStockRowHolder holder = (HQStockRowHolder) rowHolder;
		for (int i = 0; i < columnCount; i++) {
			if (i == 0) {
				// Uses the same rank format as createFixedRow, so a reused row shows the same
				// prefix it would have when newly built.
				holder.cells[i].setText(String.format("%s.%s",
						new Object[] {
								Integer.valueOf(1 + (position + rankOffset)),
								cells[position][i] }));
			} else {
				holder.cells[i].setText(cells[position][i]);

			}
			// Only columns 2 onward take their colour from colors; the two fixed columns keep the
			// colour from their layouts.
			if (i >= 2) {
				holder.cells[i].setTextColor(colors[position][i]);

			}
		}
	}

	@Override
	protected ViewGroup createHeaderContainer() {
		return (ViewGroup) inflater.inflate(R.layout.hqslv_headercontainer_name,
				null);
	}

	@Override
	protected ViewGroup createRowContainer() {
		return (ViewGroup) inflater.inflate(R.layout.hqslv_rowcontainer_stock,
				null);
	}

	public String[] getHeaders() {
		// Returns the adapter's own array, not a copy.
		return this.headers;
	}

	@Override
	public int getCount() {
		// Unlike FundSLVAdapter, there is no null check, so cells must be set before the list asks
		// for its count.
		return this.cells.length;
	}

	@Override
	public Object getItem(int dummy) {
		return null;
	}

	@Override
	public long getItemId(int dummy) {
		return 0;
	}

}
