/*
 * Renders a sectioned list of buy and sell history records, with one header row per section and
 * one row per record. setData supplies two parallel structures: keys, whose entry at index i is
 * the header text for section i, and datas, which maps the Integer i to that section's records.
 * The base adapter asks for section and row counts, then calls getSectionHeaderView and
 * getItemView, and each reuses a recycled view through a holder stored in the view's tag. Section
 * indices run from 0 to datas.size()-1, and keys must match them, because counts come from datas
 * while headers read keys by index.
 */
package kds.szkingdom.commons.android.tougu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import common.mobile.base.util.MarketIdUtil;
import core.svg.drawable.SvgIconDrawable;

import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.fennovik.android.phone.R;
import com.fennovik.common.protocol.tougu.entity.AdjustStoreHistoryEntity;
import com.trevorpage.tpsvg.SVGView;

import java.util.HashMap;
import java.util.List;

import kds.szkingdom.commons.android.theme.SkinManager;

public class TouguAdjustStoreHistoryListAdapter extends SectionedBaseAdapter {

	public Context mContext;
	public LayoutInflater mInflater;
	/**
	 * Caches a record row's child views so a recycled row skips the findViewById lookups; it is
	 * kept as the row view's tag.
	 */
	public class ViewHolder{
		public SVGView type;
		public TextView stockName;
		public TextView stockCode;
		public TextView beforePercent;
		public TextView afterPercent;
		public SVGView rightArrow;
		public TextView price;
		public View divider;
	}
	/**
	 * Header counterpart of ViewHolder, also kept in the header view's tag.
	 */
	public class HeaderViewHolder{
		public TextView date;
		public TextView time;
	}

	/**
	 * Maps a section index to that section's records; it starts empty so every count is zero
	 * before setData, which then replaces it.
	 */
	public HashMap<Integer,List<AdjustStoreHistoryEntity>> datas;
	
	/**
	 * Header text per section index; it stays null until setData runs, so no header may be drawn
	 * before that.
	 */
	public List<String> keys;
	
	public TouguAdjustStoreHistoryListAdapter(Context context){
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		
		datas = new HashMap<Integer, List<AdjustStoreHistoryEntity>>();
	}
	
	@Override
	public int getSectionCount() {
		// Counts map entries, so every index from 0 to size-1 needs an entry for rows and headers
		// to line up.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public int getCountForSection(int section) {
		// A section index with no list yields zero rows instead of a failed lookup.
		if(datas.get(section) == null || datas.get(section) == null){
			return 0;
		}
		return datas.get(section).size();
	}

	@Override
	public Object getItem(int section, int position) {
		return null;
	}

	@Override
	public long getItemId(int section, int position) {
		return 0;
	}

	@Override
	public View getItemView(int section, int position, View convertView,
			ViewGroup parent) {
		
		ViewHolder holder = null;
		
		View v = null;
	
		// A null convertView means a fresh row: inflate it, apply the skinned background with
		// white as the fallback, and bind the holder; otherwise the holder comes from the recycled
		// row's tag.
		if(convertView == null){
			holder = new ViewHolder();
			v = mInflater.inflate(R.layout.tougu_adjust_store_history_item_value, null);
			v.setBackgroundColor(SkinManager.getColor("TouguAdjustStoreHistoryBgColor", Color.WHITE));
			holder.type = (SVGView) v.findViewById(R.id.svg_type);
			holder.stockName = (TextView) v.findViewById(R.id.txt_stock_name);
			holder.stockCode = (TextView) v.findViewById(R.id.txt_stock_code);
			holder.beforePercent = (TextView) v.findViewById(R.id.txt_before_percent);
			holder.afterPercent = (TextView) v.findViewById(R.id.txt_after_percent);
			holder.rightArrow = (SVGView) v.findViewById(R.id.svg_right_arrow);
			holder.price = (TextView) v.findViewById(R.id.txt_price);
			holder.divider = v.findViewById(R.id.view_divider);
			v.setTag(holder);
		}else{
			v = convertView;
			holder = (ViewHolder) v.getTag();
		}
		
		// 最后一条数据不要分割线
		if(position == getCountForSection(section)-1) {
			holder.divider.setVisibility(View.GONE);
		}else{
			// Visibility is set both ways because a recycled row may last have been the final row
			// of another section.
			holder.divider.setVisibility(View.VISIBLE);
		}
		
		AdjustStoreHistoryEntity entity = datas.get(section).get(position);
		
		// Only the exact value "1" picks the buy icon; any other value, null included, shows the
		// sell icon.
		if("1".equals(entity.getIsBuyOrSell())){
			holder.type.a(new SvgIconDrawable(mContext,
					R.raw.kds_svg_adjust_store_buy), null);
		}else{
			holder.type.a(new SvgIconDrawable(mContext,
					R.raw.kds_svg_adjust_store_sell), null);
		}
		holder.stockName.setText(entity.getStockName());
		holder.stockCode.setText(entity.getStockCode());
		// Both percentages must be numeric strings, since Double.parseDouble throws on null or
		// non-numeric text; the formatted number then gets a percent sign.
		holder.beforePercent.setText(MarketIdUtil.formatNumber(Double
				.parseDouble(entity.getBeforePercent()))
				+ "%");
		holder.afterPercent.setText(MarketIdUtil.formatNumber(Double
				.parseDouble(entity.getAfterPercent()))
				+ "%");
		holder.price.setText(entity.getPrice());
		holder.rightArrow.a(new SvgIconDrawable(mContext,
				R.raw.kds_svg_right_arrow), null);
		return v;
	}
	
	@Override
	public int getItemViewType(int section, int position) {
		return super.getItemViewType(section, position);
	}
	
	@Override
	public int getItemViewTypeCount() {
		
		return super.getItemViewTypeCount();
	}

	@Override
	public View getSectionHeaderView(int section, View convertView,
			ViewGroup parent, Bundle args) {
		
		HeaderViewHolder holder = null;
		
		View v = null;
		
		// Same recycling scheme as rows, with the skinned header background falling back to a
		// fixed light colour.
		if(convertView == null){
			holder = new HeaderViewHolder();
			v = mInflater.inflate(R.layout.tougu_adjust_store_history_item_title, null);
			v.setBackgroundColor(SkinManager.getColor("TouguAdjustStoreHistoryTitleBgColor", 0xfff3f4f8));
			holder.date = (TextView) v.findViewById(R.id.txt_adjust_store_history_date);
			holder.time = (TextView) v.findViewById(R.id.txt_adjust_store_history_time);
			
			v.setTag(holder);
		}else{
			v = convertView;
			holder = (HeaderViewHolder) v.getTag();
		}
		
		String key = keys.get(section);
		// The first 11 characters form the date line and the rest form the time line, so each key
		// needs at least 11 characters; a 16-character key gives characters 0-10 as the date and
		// 11-15 as the time.
		holder.date.setText(keys.get(section).substring(0, 11));
		holder.time.setText(keys.get(section).substring(11, keys.get(section).length()));
		return v;
	}

	@Override
	public void currentHeaderFloatView(View headerViewFloat) {
		
	}

	@Override
	public boolean isHideFloatView() {
		return false;
	}
	
	/**
	 * Swaps in both references as given, with no copy and no change notification from this method.
	 */
	public void setData(List<String> key, HashMap<Integer,List<AdjustStoreHistoryEntity>> data){
		keys = key;
		datas = data;
	}

}
