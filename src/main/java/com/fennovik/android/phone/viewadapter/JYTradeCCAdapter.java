/*
 * Shows one row per entry of a TradeCCData. Its parallel arrays (names, codes, quantities, costs,
 * directions, statuses, prices, lastPrices) are indexed by position and must each hold at least
 * `data.count` entries. setData only stores the reference, so callers notify the list themselves.
 * getView reuses a TradeCCHolder kept in each row view's tag, and colors every text in the row by
 * comparing price with last price.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.view.ColorScheme;
import com.fennovik.common.protocol.trade.TradeCCData;

public class JYTradeCCAdapter extends BaseAdapter {

	private Context context;
	private TradeCCData data;
	/**
	 * Points at the holder of the view bound most recently; each created view keeps its own holder
	 * in its tag.
	 */
	private TradeCCHolder holder;
	
	public JYTradeCCAdapter(Context context) {
		this.context = context;
	}

	public final void setData(TradeCCData data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		// Null data gives an empty list.
		return data != null ? data.count : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		
		if (convertView == null) {
			holder = new TradeCCHolder();
			
			LinearLayout layout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.layout_item_tradecc, null);
			holder.nameView = (TextView)layout.findViewById(R.id.textview1);
			holder.codeView = (TextView)layout.findViewById(R.id.textview5);
			holder.quantityView = (TextView)layout.findViewById(R.id.textview2);
			holder.costView = (TextView)layout.findViewById(R.id.textview6);
			holder.directionView = (TextView)layout.findViewById(R.id.textview3);
			holder.statusView = (TextView)layout.findViewById(R.id.textview7);
			holder.priceView = (TextView)layout.findViewById(R.id.textview4);
			holder.lastPriceView = (TextView)layout.findViewById(R.id.textview8);
			
			// Storing the holder in the tag lets recycled views skip the findViewById lookups.
			layout.setTag(holder);
			view = layout;
		} else {
			view = convertView;
			holder = (TradeCCHolder)view.getTag();
		}
		
		// 设置颜色
		int fontColor = Color.BLACK;
		// Both strings are parsed with Float.valueOf, which throws NumberFormatException on
		// non-numeric text. Example: price "10.5" against last "10.2" gives 10500 > 10200 and
		// `colors[0]`. "10.2" against "10.5" picks `colors[2]`, and equal values stay black.
		if((Float.valueOf(data.prices[position]) * 1000) > (Float.valueOf(data.lastPrices[position]) * 1000)) {
			fontColor = ColorScheme.colors[0];
		} else if((Float.valueOf(data.prices[position]) * 1000) < (Float.valueOf(data.lastPrices[position]) * 1000)) {
			fontColor = ColorScheme.colors[2];
		}
		
		// 填充数据
		holder.nameView.setText(data.names[position]);
		holder.codeView.setText(data.codes[position]);
		holder.quantityView.setText(data.quantities[position]);
		holder.costView.setText(data.costs[position]);
		holder.directionView.setText(data.directions[position]);
		holder.statusView.setText(data.statuses[position]);
		holder.priceView.setText(data.prices[position]);
		holder.lastPriceView.setText(data.lastPrices[position]);
		
		// 填充颜色
		holder.nameView.setTextColor(fontColor);
		holder.codeView.setTextColor(fontColor);
		holder.quantityView.setTextColor(fontColor);
		holder.costView.setTextColor(fontColor);
		holder.directionView.setTextColor(fontColor);
		holder.statusView.setTextColor(fontColor);
		holder.priceView.setTextColor(fontColor);
		holder.lastPriceView.setTextColor(fontColor);
		
		return view;
	}

}
