/*
 * Binds a two-dimensional string table of quote rows into list rows that show a name, a code with
 * an optional mark badge, and eleven value cells inside a horizontal scroll view. Each row in
 * datas is read by fixed index: 0 the name, 1 the code, 2 to 12 the value cells, 16 the market, 17
 * the trading status and 18 the code mark, while colors holds one text color per value cell. Each
 * newly inflated row registers a ScrollSyncListener on the shared header scroll view, so scrolling
 * the header moves the row scroll views along with it.
 */
package kds.szkingdom.android.phone.adapter;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;

import com.fennovik.common.android.base.Res;
import com.fennovik.framework.view.ListViewHorizontalScrollView;

import custom.szkingdom2014.android.phone.R;

import java.util.ArrayList;
import java.util.List;

import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * Description: 新的行情ListView adapter
 */
public class NewHQStockSLVAdapter extends BaseAdapter {

	public Context context;
	public LayoutInflater mInflater;
	/**
	 * Corner radius read from resources, used for all eight radii of the badge and cell
	 * backgrounds.
	 */
	public int mCorner;

	public NewHQStockSLVAdapter(Context context, ListViewHorizontalScrollView headScrollView) {
		super();
		this.context = context;
		mHolderList = new ArrayList<ViewHolder>();
		mInflater = LayoutInflater.from(context);
		mCorner = Res.getInteger(R.integer.newhq_stock_four_data_item_corner);
		this.headScrollView = headScrollView;
	}

	/** 填充数据的双列表 */
	public String[][] datas;
	/** 文字颜色 */
	public int[][] colors;

	/**
	 * Collects each ViewHolder created in getView; recycled rows are not added again.
	 */
	public List<ViewHolder> mHolderList;
	/**
	 * Overwritten on each getView call, so these hold the values of the row bound last.
	 */
	public short marketId;
	public String codeMark;
	public ListViewHorizontalScrollView headScrollView;

	@Override
	public int getCount() {
		// datas must be assigned before the list queries the adapter, since its length is read
		// with no null check.
		return datas.length;
	}

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View view = convertView;
		if (null == view) {
			view = mInflater.inflate(R.layout.user_stock_listview_item, null);
			holder = new ViewHolder();
			holder.tv_list_item_row1 = (TextView) view.findViewById(R.id.tv_list_item_row1);
			// 记录股票名称的默认字体大小
			if (defStockTextSize<0) {
				// Only the first inflated row captures the size, in pixels, because the field
				// starts at -1; later rows reuse that value.
				defStockTextSize =holder.tv_list_item_row1.getTextSize(); 
			}
			holder.tv_list_item_row1.setTextColor(SkinManager.getColor("geguDetail_topDataText_defaultColor"));
			holder.tv_list_item_row2 = (TextView) view.findViewById(R.id.tv_list_item_row2);
			holder.tv_list_item_row2.setTextColor(SkinManager.getColor("geguDetail_topDataText_defaultColor"));
			holder.tv_list_item_row2_hgt = (TextView) view.findViewById(R.id.tv_list_item_row2_hgt);

			holder.scrollView = (ListViewHorizontalScrollView) view
					.findViewById(R.id.horizontalScrollView1);
			holder.tvs[0] = (TextView) view.findViewById(R.id.tv_zxj);
			holder.tvs[1] = (TextView) view.findViewById(R.id.tv_zf);
			holder.tvs[2] = (TextView) view.findViewById(R.id.tv_zd);
			holder.tvs[3] = (TextView) view.findViewById(R.id.tv_zs);
			holder.tvs[4] = (TextView) view.findViewById(R.id.tv_zl);
			holder.tvs[5] = (TextView) view.findViewById(R.id.tv_je);
			holder.tvs[6] = (TextView) view.findViewById(R.id.tv_jk);
			holder.tvs[7] = (TextView) view.findViewById(R.id.tv_zg);
			holder.tvs[8] = (TextView) view.findViewById(R.id.tv_zdj);
			holder.tvs[9] = (TextView) view.findViewById(R.id.tv_syl);
			holder.tvs[10] = (TextView) view.findViewById(R.id.tv_hs);

			/** 给头部的滚动条设置监听 */
			headScrollView.addScrollSyncListener(new ScrollSyncListener(holder.scrollView));
			// The listener is added only when a view is inflated, so a recycled view keeps the one
			// listener bound to its own scroll view, and the tag carries the holder to the else
			// branch.
			view.setTag(holder);
			mHolderList.add(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Removes ideographic spaces (U+3000) used as padding, then trims ordinary whitespace.
		holder.tv_list_item_row1.setText(datas[position][0].toString().replaceAll("\u3000", "").trim());
		// Resets the name size on each bind, so a recycled view starts again from the captured
		// default size.
		holder.tv_list_item_row1.setTextSize(TypedValue.COMPLEX_UNIT_PX, defStockTextSize);
		holder.tv_list_item_row2.setText(datas[position][1]);

		// 获取交易所ID
		marketId = (short) MarketIdUtil.getMarketId(datas[position][16]);
		// 获取代码标示
		codeMark = datas[position][18];
		// Only the marks HK, HGT and R show a rounded badge, red for the first two and yellow for
		// R; an empty or other mark hides it, which also clears a badge left on a recycled view.
		if (!StringUtil.isEmpty(codeMark)) {
			// 设置边框
			RoundRectShape rc = new RoundRectShape(new float[] { mCorner, mCorner, mCorner, mCorner,
					mCorner, mCorner, mCorner, mCorner }, null, null);
			ShapeDrawable bgShpeShapeDrawable = new ShapeDrawable(rc);
			holder.tv_list_item_row2_hgt.setVisibility(View.VISIBLE);

			if (codeMark.equals("HK")) {
				holder.tv_list_item_row2_hgt.setText("HK");
				bgShpeShapeDrawable.getPaint().setColor(Res.getColor(R.color.bg_red));
				holder.tv_list_item_row2_hgt.setBackgroundDrawable(bgShpeShapeDrawable);
			} else if (codeMark.equals("HGT")) {
				holder.tv_list_item_row2_hgt.setText("HGT");
				bgShpeShapeDrawable.getPaint().setColor(Res.getColor(R.color.bg_red));
				holder.tv_list_item_row2_hgt.setBackgroundDrawable(bgShpeShapeDrawable);
			} else if (codeMark.equals("R")) {
				holder.tv_list_item_row2_hgt.setText("R");
				bgShpeShapeDrawable.getPaint().setColor(Res.getColor(R.color.bg_yellow));
				holder.tv_list_item_row2_hgt.setBackgroundDrawable(bgShpeShapeDrawable);
			} else {
				holder.tv_list_item_row2_hgt.setVisibility(View.GONE);
			}
		} else {
			holder.tv_list_item_row2_hgt.setVisibility(View.GONE);
		}

		// Value cell k reads datas column k + 2 and colors column k, so each data row needs at
		// least 19 strings and each colors row at least 11 entries.
		int length = 11;
		for (int k = 0; k < length; ++k) {

			RoundRectShape rc1 = new RoundRectShape(new float[] { mCorner, mCorner, mCorner, mCorner,
					mCorner, mCorner, mCorner, mCorner }, null, null);
			ShapeDrawable bgShpeShapeDrawable1 = new ShapeDrawable(rc1);
			holder.tvs[k].setText(datas[position][k + 2].toString().replaceAll("\u3000", "").trim());

			// 判读涨跌. 文字颜色
			holder.tvs[k].setTextColor(colors[position][k]);

			// Only the second value cell gets a filled background: a status of "1" turns it into a
			// gray suspended label, otherwise the cell is filled with its own text color and the
			// text is drawn white, so a row whose colors[position][1] is red shows a red pill with
			// white text.
			if (k == 1) {
				// 交易状态
				String zhuangTai = datas[position][17].toString();
				// 设置背景, 停牌为1
				if (zhuangTai.equals("1")) {
					bgShpeShapeDrawable1.getPaint().setColor(Res.getColor(R.color.hq_zx_background_gray));

					holder.tvs[k].setBackgroundDrawable(bgShpeShapeDrawable1);
					holder.tvs[k].setText(Res.getString(R.string.kds_hq_zx_suspend));
					holder.tvs[k].setTextColor(Res.getColor(R.color.bg_white));
				} else {
					bgShpeShapeDrawable1.getPaint().setColor(colors[position][k]);
					holder.tvs[k].setBackgroundDrawable(bgShpeShapeDrawable1);
					holder.tvs[k].setTextColor(Res.getColor(R.color.bg_white));
				}

			}

		}
		return view;
	}

	/**
	 * Description: 列表项的ViewHolder
	 */
	public class ViewHolder {

		public TextView tv_list_item_row1;
		public TextView tv_list_item_row2;
		public TextView tv_list_item_row2_hgt;
		public HorizontalScrollView scrollView;
		/**
		 * Eleven slots, matching the loop length in getView and the value cell ids looked up
		 * there.
		 */
		public TextView[] tvs = new TextView[11];

	}

	/**
	 * Description: 股票名称的字体大小, 默认为负
	 */
	public float defStockTextSize = -1;

	/** 同步滚动scrollview参数 */
	public class ScrollSyncListener implements ListViewHorizontalScrollView.OnScrollChangedListener {

		public HorizontalScrollView mScrollViewArg;

		public ScrollSyncListener(HorizontalScrollView scrollViewar) {
			mScrollViewArg = scrollViewar;
		}

		@Override
		public void onScrollChanged(
				int l, int t, int oldl, int oldt) {
			// Forwards the header's new offsets l and t to this row's scroll view as a smooth
			// scroll.
			mScrollViewArg.smoothScrollTo(l, t);
		}

	}

}
