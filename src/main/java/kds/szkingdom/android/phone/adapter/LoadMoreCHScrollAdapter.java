/*
 * Binds the rows of a one-section stock quote list from a String[][] table. In each row, column 0
 * is the name, column 1 is the code, column 17 is a suspension flag, column 18 is a market mark,
 * and columns 2 onward fill horizontally scrolling cells. Each newly inflated row registers its
 * scroll view with the shared CHScrollManager, so all rows scroll sideways together. Cell layouts
 * are chosen once per inflated row from isHangQingType, sectionSortType and a resource flag;
 * rebinding on reuse only changes text, colours and backgrounds. Taps go through
 * ItemClickListener, which either caches list columns and switches to a data-info window or starts
 * KdsGgqqDetailsActivity, and long presses go to kdsOnLongClickListener.
 */
package kds.szkingdom.android.phone.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.evsanor.uimain.widget.hscroll.CHScrollView;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.utils.DrawableUtils;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;

import common.mobile.base.log.LogUtil;
import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;
import com.app.ui.widget.scroll.CHScrollManager;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.geguqiquan.KdsGgqqDetailsActivity;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 类说明:
 * 
 * 被侦听滚动的HorizontalScrollView的适配器 横向滚动跟着走的同步+ 主要是重载了 getItemView方法
 * 
 */

public class LoadMoreCHScrollAdapter extends SectionedBaseAdapter {
	public Context context;
	public LayoutInflater inflater;

	/**
	 * Row-major table read as datas[position][column]; each row is indexed up to column 18 and up
	 * to column columnCount, so rows shorter than either throw on bind.
	 */
	public String[][] datas;
	// 行
	public int height;
	// 列
	public int width;
	/**
	 * Each row gets columnCount - 1 scrolling cells, and cell k shows datas column k + 2; for
	 * example, columnCount 6 gives cells 0..4 showing columns 2..6.
	 */
	public int columnCount;

	/**
	 * The same LayoutParams instance is applied to every inflated cell.
	 */
	public ViewGroup.LayoutParams mLayoutParams;
	public int mCorner;

	/**
	 * Holds the title size in pixels, which is reapplied on every bind so a recycled row doesn't
	 * keep the 13sp size set for mainType 8.
	 */
	public float defStockTextSize;
	// 主Type
	public int mainType;

	// 颜色
	public int[][] colors;

	// 侦听横向滚动用到
	public CHScrollManager mCHScrollManager;

	/**
	 * Values 0 and 1 open the data-info window on tap and decide which cached columns and which
	 * cell get the coloured change badge; 2 opens the details activity; other values ignore taps.
	 */
	public int isHangQingType;
	public String codeMark;
	/**
	 * With isHangQingType 1, this chooses the badged cell: 0 gives cell 1, 8 also gives cell 1,
	 * other non -1 values give cell 2, and -1 gives none.
	 */
	public int sectionSortType;

	/**
	 * Both arrays are passed whole to the details activity, and ExpireDate's length is read there,
	 * so it must be set before a tap when isHangQingType is 2.
	 */
	public String[] ExpireDate;
	public String[] SurplusDays;
	/**
	 * May be null; long presses are still reported as handled.
	 */
	public OnItemLongClickListener kdsOnLongClickListener;

	@Override
	public int getCountForSection(int section) {
		// One row per datas entry, or zero while no data is set.
		return datas == null ? 0 : datas.length;
	}

	@Override
	public int getSectionCount() {
		// The list has a single section, whose header view is hidden.
		return 1;
	}

	@Override
	public Object getItem(int section, int position) {
		return null;
	}

	@Override
	public long getItemId(int section, int position) {
		return 0;
	}

	/**
	 * count value 从0开始 position
	 */
	@Override
	public View getItemView(final int section, final int position, View convertView, ViewGroup parentView) {

		View layout = null;

		StockRowViewHolder holder = null;
		if (convertView == null) {

			holder = new StockRowViewHolder();

			convertView = inflater.inflate(R.layout.kds_listitem_moveable, null);
			// Registration happens only when a row is first inflated, so a recycled row stays
			// synced without being added again.
			if (mCHScrollManager != null) {
				// 被侦听
				CHScrollView scrollView = (CHScrollView) convertView.findViewById(R.id.chsv_item_scroll);
				scrollView.setHorizontalFadingEdgeEnabled(false);
				mCHScrollManager.addScrollView(scrollView);
			}
			holder.slv_item_ll = (LinearLayout) convertView.findViewById(R.id.slv_item_ll);
			holder.tv_sub_R = (TextView) convertView.findViewById(R.id.tv_list_item_row2_hgt);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_list_item_row1);
			// The title's own pixel size is captured only while the field is negative.
			if (defStockTextSize < 0) {
				defStockTextSize = holder.tv_title.getTextSize();
			}
			holder.tv_sub = (TextView) convertView.findViewById(R.id.tv_list_item_row2);

			// 可以滚动部分
			holder.tagRoot = (LinearLayout) convertView.findViewById(R.id.root);
			// The loop runs from 1, so inflate index i becomes child i - 1. With the custom flag
			// on, a wrapped background layout goes to i 2 (child 1) for type 0 or for type 1 with
			// sort 8, and to i 3 (child 2) for type 1 with any sort other than -1 or 8. Sort 0
			// also gets i 2, matching the badged cells in the bind loop. The choice is fixed at
			// inflation, so a recycled row keeps the layout it was created with.
			for (int i = 1; i < columnCount; i++) {
				if (Res.getBoolean(R.bool.hq_userstock_isCustomZdfViewLayout)) {
					if ((isHangQingType == 0 && i == 2) || (isHangQingType == 1 && sectionSortType == 8 && i == 2)) {
						layout = inflater.inflate(R.layout.kds_listitem_tv_bg, null);
					} else {
						if (isHangQingType == 1 && sectionSortType != -1 && sectionSortType != 8 && i == 3) {
							layout = inflater.inflate(R.layout.kds_listitem_tv_bg, null);
						} else if (isHangQingType == 1) {
							if (sectionSortType != -1) {
								if (sectionSortType == 0 && i == 2) {
									layout = inflater.inflate(R.layout.kds_listitem_tv_bg, null);
								} else {
									layout = inflater.inflate(R.layout.kds_listitem_tv, null);
								}
							} else {
								layout = inflater.inflate(R.layout.kds_listitem_tv, null);
							}

						} else {
							// 其他列表
							layout = inflater.inflate(R.layout.kds_listitem_tv, null);
						}

					}
				} else {
					layout = inflater.inflate(R.layout.kds_listitem_tv, null);
				}

				layout.setLayoutParams(mLayoutParams);
				holder.tagRoot.addView(layout);
			}
			convertView.setTag(holder);
		} else {
			holder = (StockRowViewHolder) convertView.getTag();
		}

		if (datas != null) {

			LogUtil.log("tag_data   ",
					"data:   " + datas[position][0].toString() + "   position:   " + position);

			// Removes full-width spaces before trimming, because trim only strips characters up to
			// U+0020.
			holder.tv_title.setText(datas[position][0].replaceAll("　", "").trim());
			holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, defStockTextSize);
			holder.tv_sub.setText(datas[position][1]);
			// The single-argument setTextSize uses sp units and overrides the pixel size just set.
			if (mainType == 8) {
				holder.tv_title.setTextSize(13f);
			}

			holder.tv_title.setTextColor(SkinManager.getColor("hqMode_stockName_textcolor"));
			holder.tv_sub.setTextColor(SkinManager.getColor("hqMode_stockNameCode_textcolor"));

			// Eight values give an x and a y radius for each of the four corners, so every corner
			// is rounded by mCorner.
			float[] outerR = new float[]{mCorner, mCorner, mCorner, mCorner, mCorner, mCorner, mCorner, mCorner};
			RoundRectShape rr = new RoundRectShape(outerR, null, null);
			ShapeDrawable shapeDrawable = new ShapeDrawable(rr);

			// 右上角标记
			codeMark = datas[position][18];
			// Only the marks HK, HGT, SGT and R show the corner badge, each on its own skin
			// colour; an empty or any other mark hides it so a recycled row drops a previous
			// badge.
			if (StringUtil.isEmpty(codeMark)) {
				holder.tv_sub_R.setVisibility(View.GONE);
			} else if (codeMark.equals("HK")) {
				// 港
				holder.tv_sub_R.setVisibility(View.VISIBLE);
				holder.tv_sub_R.setText("HK");
				shapeDrawable.getPaint().setColor(SkinManager.getColor("HqHKMarkColor"));
				holder.tv_sub_R.setBackgroundDrawable(shapeDrawable);

			} else if (codeMark.equals("HGT")) {
				holder.tv_sub_R.setVisibility(View.VISIBLE);
				holder.tv_sub_R.setText("HGT");
				// HGT takes its own colour only when the is_show_new_ggt flag is on; otherwise it
				// shares the HK colour.
				if (Res.getBoolean(R.bool.is_show_new_ggt)) {
					shapeDrawable.getPaint().setColor(SkinManager.getColor("HqHGTMarkColor"));
				} else {
					shapeDrawable.getPaint().setColor(SkinManager.getColor("HqHKMarkColor"));
				}
				holder.tv_sub_R.setBackgroundDrawable(shapeDrawable);

			} else if (codeMark.equals("SGT")) {

				holder.tv_sub_R.setVisibility(View.VISIBLE);
				holder.tv_sub_R.setText("SGT");
				shapeDrawable.getPaint().setColor(SkinManager.getColor("HqSGTMarkColor"));
				holder.tv_sub_R.setBackgroundDrawable(shapeDrawable);

			} else if (codeMark.equals("R")) {
				holder.tv_sub_R.setVisibility(View.VISIBLE);
				holder.tv_sub_R.setText("R");
				shapeDrawable.getPaint().setColor(SkinManager.getColor("HqRZRQMarkColor"));
				holder.tv_sub_R.setBackgroundDrawable(shapeDrawable);

			} else {
				holder.tv_sub_R.setVisibility(View.GONE);
			}

		}

		// A click on the fixed name/code block is handled like a click on cell 0 of the same row.
		holder.slv_item_ll.setOnClickListener(new ItemClickListener(position, 0));

		holder.slv_item_ll.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				if (kdsOnLongClickListener != null) {
					kdsOnLongClickListener.onItemLongClick(position);
				}
				// Returning true consumes the long press, so no click follows it.
				return true;
			}
		});

		// Cell i shows column i + 2; for example, cell 1 shows column 3, which is also the value
		// put under STOCKZDF when opening details.
		int childCount = holder.tagRoot.getChildCount();
		for (int i = 0; i < childCount; i++) {

			View v = holder.tagRoot.getChildAt(i);
			TextView textView;
			// Plain cells are TextViews themselves, while background layouts wrap one, so the
			// inner hq_listitem_bg_tv is looked up.
			if (v instanceof TextView) {
				textView = (TextView) v;
			} else {
				v = v.findViewById(R.id.hq_listitem_bg_tv);
				textView = (TextView) v;
			}
			textView.setText(datas[position][i + 2].toString());
			textView.setOnClickListener(new ItemClickListener(position, i));

			textView.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					if (kdsOnLongClickListener != null) {
						kdsOnLongClickListener.onItemLongClick(position);
					}
					return true;
				}
			});

			// colors uses the same indexes as datas; the flag chooses between the per-value colour
			// and one skin colour.
			if (colors != null) {
				if (Res.getBoolean(R.bool.hq_stocklist_textColor_isChange)) {
					textView.setTextColor(colors[position][i + 2]);
				} else {
					textView.setTextColor(SkinManager.getColor("hqMode_stockListField_textcolor"));
				}

			}
			// Clears any badge left from a recycled row before deciding whether this cell needs
			// one.
			textView.setBackgroundDrawable(null);

			// Cell 1 (column 3) is centred without padding; it shows the suspend text on gray when
			// column 17 is "1" in type 0, and otherwise gets a badge coloured from colors for type
			// 0 or type 1 with sort 8.
			if (i == 1) {

				String zdfState = "";
				if (datas[position][17] != null) {
					zdfState = datas[position][17].toString();
				}

				textView.setGravity(Gravity.CENTER);
				textView.setPadding(0, 0, 0, 0);

				// ”停牌“文字
				if (zdfState.equals("1") && isHangQingType == 0) {
					textView.setText(Res.getString(R.string.kds_hq_zx_suspend));
					textView.setBackgroundDrawable(DrawableUtils.getShapeDrawable(Res.getColor(R.color.hq_zx_background_gray), Res.getInteger(R.integer.userstock_zdf_bg_corner)));
					textView.setTextColor(Res.getColor(R.color.bg_white));
					if(Res.getBoolean(R.bool.hq_marketList_isShowZdfBgColor)){
						textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.hq_list_item_zdfview_textSize_min));
					}
				}// ”停牌“文字结束
				else {
					// 非“停牌”文字
					if (datas[position][i + 2] == null || datas[position][i + 2].toString().equals("") || datas[position][i + 2].toString().contains("-") || datas[position][i + 2].toString().equals("0.00") || datas[position][i + 2].toString().equals("0.00%")) {

					} else {
						textView.setText(datas[position][i + 2].toString());
					}
					if (isHangQingType == 0 || (isHangQingType == 1 && sectionSortType == 8)) {
						textView.setBackgroundDrawable(DrawableUtils.getShapeDrawable(colors[position][i + 2], Res.getInteger(R.integer.userstock_zdf_bg_corner)));
						textView.setTextColor(Res.getColor(R.color.bg_white));
						if(Res.getBoolean(R.bool.hq_marketList_isShowZdfBgColor)){
							textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.hq_list_item_zdfview_textSize_min));
						}
					}
				}
			}

			// A second pass for type 1 when the badge flag is on: sort 0 styles cell 1, and other
			// sorts except -1 and 8 style cell 2; for example, sort 3 badges column 4 with
			// colors[position][4] at the minimum text size.
			if ((Res.getBoolean(R.bool.hq_marketList_isShowZdfBgColor) && isHangQingType == 1)) {
				if ((sectionSortType != -1 && sectionSortType != 8 && sectionSortType != 0 && i == 2)||(sectionSortType == 0 && i == 1)) {
					String zdfState = "";
					if (datas[position][17] != null) {
						zdfState = datas[position][17].toString();
					}

					textView.setGravity(Gravity.CENTER);
					textView.setPadding(0, 0, 0, 0);

					// ”停牌“文字
					if (zdfState.equals("1") && isHangQingType == 0) {
						textView.setText(Res.getString(R.string.kds_hq_zx_suspend));
						textView.setBackgroundDrawable(DrawableUtils.getShapeDrawable(Res.getColor(R.color.hq_zx_background_gray), Res.getInteger(R.integer.userstock_zdf_bg_corner)));
						textView.setTextColor(Res.getColor(R.color.bg_white));
						textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.hq_list_item_zdfview_textSize_min));
					}// ”停牌“文字结束
					else {
						// 非“停牌”文字
						if (datas[position][i + 2] == null || datas[position][i + 2].toString().equals("") || datas[position][i + 2].toString().contains("-") || datas[position][i + 2].toString().equals("0.00") || datas[position][i + 2].toString().equals("0.00%")) {

						} else {
							textView.setText(datas[position][i + 2].toString());
						}

						textView.setBackgroundDrawable(DrawableUtils.getShapeDrawable(colors[position][i + 2], Res.getInteger(R.integer.userstock_zdf_bg_corner)));
						textView.setTextColor(Res.getColor(R.color.bg_white));
						textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.hq_list_item_zdfview_textSize_min));
					}
				}
			}
		}
		return convertView;
	}

	public class StockRowViewHolder {
		public TextView tv_sub_R;
		public TextView tv_title;
		public TextView tv_sub;
		public LinearLayout slv_item_ll;
		public ViewGroup tagRoot;
	}

	@Override
	public View getSectionHeaderView(int section, View convertView, ViewGroup parent, Bundle bundle) {

		View headerView = new View(context);
		headerView.setVisibility(View.GONE);
		return headerView;
	}

	@Override
	public void currentHeaderFloatView(View viewFooter) {
	}

	@Override
	public boolean isHideFloatView() {
		return true;
	}

	/**
	 * Remembers the row and column it was created for, and on click opens a screen for that row.
	 */
	public class ItemClickListener implements View.OnClickListener {
		public int row;
		public int column;
		public int index;

		public ItemClickListener(int row, int column) {
			this.row = row;
			this.column = column;
		}

		/**
		 * Packs name, code and columns 2, 3 and 5 into the bundle, derives marketID from column
		 * 13, and adds the expiry arrays; the activity starts only if the position is inside datas
		 * and the row is not null.
		 */
		public final void openDetailsActivity(int position) {

			Bundle bundle = new Bundle();
			bundle.putInt("HQ_POSITION", position);
			bundle.putString("STOCKCODE", datas[position][1].toString());
			bundle.putString("STOCKNAME", datas[position][0].toString());
			bundle.putString("STOCKPRICE", datas[position][2].toString());
			bundle.putString("STOCKZDF", datas[position][3].toString());
			bundle.putString("LAST_CLOSE_PRICE", datas[position][5].toString());
			bundle.putInt("marketID", MarketIdUtil.getMarketId(datas[position][13].toString()));

			index = ExpireDate.length;// 获取数组元素个数

			bundle.putInt("index", index);
			bundle.putStringArray("ExpireDate", ExpireDate);
			bundle.putStringArray("SurplusDays", SurplusDays);
			if (((datas.length - 1) >= position) && datas[position] != null) {
				Intent intent = new Intent(context, KdsGgqqDetailsActivity.class);
				intent.putExtras(bundle);
				context.startActivity(intent);
			}

		}

		/**
		 * Caches selected columns of the whole list, then switches to the data-info window with
		 * the row position and column 18 as StockType.
		 */
		public final void openDataInfoWindow(int position) {
			Bundle bundle = new Bundle();
			bundle.putInt("HQ_POSITION", position);
			bundle.putString("StockType", datas[position][18].toString());

			// The bound here is length - 1, so every row, including the last, can open the window.
			if ((datas.length - 1) >= position && datas[position] != null) {

				// The cache is emptied first, so it holds only this list's rows.
				StockCacheInfo.clearCacheList();

				if (isHangQingType == 0) {

					// Type 0 caches columns 0, 1, 15 and 16, while type 1 caches 0, 1, 16 and 17;
					// any other type caches nothing.
					int columnList[] = {0, 1, 15, 16};

					StockCacheInfo.saveListToCache(datas, columnList);
				} else if (isHangQingType == 1) {

					int columnList[] = {0, 1, 16, 17};

					StockCacheInfo.saveListToCache(datas, columnList);

				}

				// The cast requires the adapter's context to implement ISubTabView; any other
				// context throws ClassCastException here.
				KActivityMgr.switchWindow((ISubTabView) context, Res.getString(R.string.hq_stock_data_info_fragment_activity), bundle, false);
			}
		}

		@Override
		public void onClick(View v) {
			if (isHangQingType == 0 || isHangQingType == 1) {
				openDataInfoWindow(row);
			} else if (isHangQingType == 2) {
				openDetailsActivity(row);
			}

		}

	}

	/**
	 * Receives the position of the row whose block or cell was long-pressed.
	 */
	public interface OnItemLongClickListener {
		public void onItemLongClick(int pos);
	}

}
