/*
 * Binds a table of strings and colours to quote rows: column 0 name, 1 code, 2 price, 3 change.
 * datas and colors are parallel arrays indexed the same way. setDatas swaps both without notifying
 * the list, so callers must call notifyDataSetChanged themselves.
 */
package f.a.b.a.a.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import custom.szkingdom2014.android.phone.R;

/**
 * The short quote list (name and code, last price, change %) of platform 2. Rows are the
 * watchlist columns 0, 1, 2 and 3 (see UserStockViewControl); a row with no code is the list's
 * blank last row.
 */
public class HQStockGYSLAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private String[][] datas;
	private int[][] colors;

	/** isUserStock: the rows are the watchlist's (they are laid out the same either way). */
	public HQStockGYSLAdapter(Context context, String[][] datas, int[][] colors, boolean isUserStock) {
		inflater = LayoutInflater.from(context);
		this.datas = datas;
		this.colors = colors;
	}

	public void setDatas(String[][] datas, int[][] colors) {
		this.datas = datas;
		this.colors = colors;
	}

	@Override
	public int getCount() {
		// The count follows datas alone; colors must have at least as many rows.
		return datas == null ? 0 : datas.length;
	}

	@Override
	public Object getItem(int position) {
		return datas[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused without a holder, so the four views are looked up again on
		// every bind.
		View row = convertView != null ? convertView : inflater.inflate(R.layout.hq_stock_gysl_item, parent, false);
		// Each row needs at least four strings; a shorter row throws.
		String[] d = datas[position];
		((TextView) row.findViewById(R.id.tv_gysl_name)).setText(d[0]);
		((TextView) row.findViewById(R.id.tv_gysl_code)).setText(d[1]);
		TextView price = (TextView) row.findViewById(R.id.tv_gysl_price);
		TextView zdf = (TextView) row.findViewById(R.id.tv_gysl_zdf);
		price.setText(d[2]);
		zdf.setText(d[3]);
		// Only price and change are coloured, from entries 2 and 3 of the row's colours; name and
		// code keep the layout's colour.
		price.setTextColor(colors[position][2]);
		zdf.setTextColor(colors[position][3]);
		return row;
	}
}
