/*
 * Lists a futures quote's tick records, one row per tick. setData copies the tick arrays into a
 * six-row table indexed by tick. getView reads one column of that table per row: the time
 * formatted by TimeFormatUtils, the price through NumberValue, volume and total position as plain
 * integers, and the position type as one of eight labels. setData does not notify observers, so a
 * bound list shows new rows only after notifyDataSetChanged.
 */
package com.fennovik.android.phone.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.utils.TimeFormatUtils;
import com.fennovik.common.model.quote.FuturesQuoteData;
import com.fennovik.common.model.number.NumberValue;

public class QHJiaLiangAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context context;
	private int[][] data;
	private int count;

	public QHJiaLiangAdapter(Context context) {
		this.context=context;
		 this.mInflater = LayoutInflater.from(context);
	}
	
	public final void setData(FuturesQuoteData quote) {
		
		// A null quote leaves the previous table and count in place; each tick array must hold at
		// least tickCount entries.
		if(quote != null) {
			count = quote.tickCount;
			   // Rows are 0 time, 1 auxiliary value, 2 price, 3 volume, 4 total positions and 5
			   // position type; column i holds tick i.
			   this.data=new int[6][count];
			for (int i = 0; i < count; i++) {
				this.data[0][i] = quote.tickTimes[i];
				this.data[1][i] = quote.tickAuxValues[i];
				this.data[2][i] = quote.tickPrices[i];
				this.data[3][i] = quote.tickVolumes[i];
				this.data[4][i] = quote.tickTotalPositions[i];
				this.data[5][i] = quote.tickPositionTypes[i];
			}
		}
	}
	
	public int getCount() {
		// Zero until the first setData with a non-null quote.
		return data==null?0:count;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		 JiaLiangViewHolder holder = new JiaLiangViewHolder();

		 // A new row is inflated on every call and convertView is ignored, so each row costs a
		 // fresh inflation and view lookup.
		 convertView =this.mInflater.inflate(R.layout.hq_qh_jia_liang_item, null);
         
         NumberValue calculator = new NumberValue();
         		 
         holder.timeView = (TextView) convertView.findViewById(R.id.time);
         holder.priceView = (TextView) convertView.findViewById(R.id.price);
         holder.volumeView = (TextView) convertView.findViewById(R.id.jiaoyiliang);
         holder.totalPositionView = (TextView) convertView.findViewById(R.id.zhongcanghao);
         holder.positionTypeView = (TextView) convertView.findViewById(R.id.cangwei);
         
         String timeStr=TimeFormatUtils.formatTime(data[0][position]);
         holder.timeView.setText(timeStr);
         holder.priceView.setText(String.valueOf(calculator.setValue(data[2][position])));
         holder.volumeView.setText(String.valueOf(data[3][position]));
         holder.totalPositionView.setText(String.valueOf(data[4][position]));
         String[] cangwei={"多开仓","空开仓","双开仓","多平仓","空平仓","双平仓","多换仓","空换仓"};
         // Types 0 to 7 select the label at the same index; any other value leaves the TextView's
         // text as the layout gives it.
         switch(data[5][position]){
         case 0:
        	 holder.positionTypeView.setText(cangwei[0]);
        	 break;
         case 1:
        	 holder.positionTypeView.setText(cangwei[1]);
        	 break;
         case 2:
        	 holder.positionTypeView.setText(cangwei[2]);
        	 break;
         case 3:
        	 holder.positionTypeView.setText(cangwei[3]);
        	 break;
         case 4:
        	 holder.positionTypeView.setText(cangwei[4]);
        	 break;
         case 5:
        	 holder.positionTypeView.setText(cangwei[5]);
        	 break;
         case 6:
        	 holder.positionTypeView.setText(cangwei[6]);
        	 break;
         case 7:
        	 holder.positionTypeView.setText(cangwei[7]);
        	 break;
         }
         
		return convertView;
	}

}
