/*
 * Shows sector rows with the quote line coloured from a parallel colour table.
 */
package com.fennovik.android.phone.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennovik.android.phone.viewadapter.SWDYCXAdapter;

/** One sector a row: its name over its price and change %, coloured. */
class HQBanKuaiLevel2Adapter extends SWDYCXAdapter {
	private int[][] colors;

	HQBanKuaiLevel2Adapter(Context context, String[][] rows, int[][] colors, byte unused) {
		super(context);
		setRows(rows, colors);
	}

	/**
	 * Colours are passed in together with the rows because getView reads colors at the same
	 * position as the row.
	 */
	void setRows(String[][] rows, int[][] colors) {
		this.colors = colors;
		setRows(rows);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		String[] row = (String[]) getItem(position);
		TextView quote = (TextView) v.findViewById(android.R.id.text2);
		// A price of 12.34 and a change of 1.5 show as "12.34  1.5%", in the colour of column 0.
		quote.setText(row[2] + "  " + row[3] + "%");
		quote.setTextColor(colors[position][0]);
		return v;
	}
}
