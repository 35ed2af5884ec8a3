/*
 * Adapter that fills a single-section list of quote rows from a String[][] table. Each row shows a
 * bold name and code on the left and a strip of cell TextViews beside it. The constructor works
 * out cell widths from the screen width and resource flags. Callers then set the table, the column
 * count, the page kind (isHangQingType), the sort type and the colors before the list asks for
 * views. getItemView inflates the cells once per recycled view, registers the row's CHScrollView
 * with the scroll manager when one is set, and binds each cell to datas[position][i + 2]. Taps go
 * through ItemClickListener, which either opens the stock detail window or starts the option
 * detail activity with per-row ExpireDate and SurplusDays arrays. Long presses pass the row index
 * to the ItemLongClickListener.
 */
package kds.szkingdom.android.phone.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.evsanor.uimain.widget.hscroll.CHScrollView;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.utils.DrawableUtils;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.utils.StockMarkUtil;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;

import custom.szkingdom2014.android.phone.R;

import com.app.ui.widget.scroll.CHScrollManager;
import common.mobile.base.util.MarketIdUtil;
import common.resource.base.display.DisplayUtil;

import kds.szkingdom.android.phone.geguqiquan.KdsGgqqDetailsActivity;
import kds.szkingdom.android.phone.util.DensityUtil;
import kds.szkingdom.commons.android.theme.SkinManager;

public class CHScrollAdapter extends SectionedBaseAdapter {
	/**
	 * Used for inflation, screen size and starting activities. In openStockInfo it is cast to
	 * ISubTabView, so pages of kind 0 and 1 must pass a context that implements that interface.
	 */
	public Context context;
	public LayoutInflater inflater;
	/**
	 * Screen size in pixels, read once in the constructor; width / 4 is the base width for the
	 * name block and the cells.
	 */
	public int width;
	public int height;
	/**
	 * Scratch values overwritten on every bind, so they only hold what the most recently bound row
	 * had.
	 */
	public String codeMark;
	public String stockType;
	/**
	 * Row layout used by this class: name at 0 and code at 1; cell values start at 2; market type,
	 * marks and flash status sit at 16 to 19 and at 26, depending on the page kind. Every row must
	 * reach the highest index its page kind reads.
	 */
	public String[][] datas;
	public String[][] ExpireDate;//为详情页面过期日和剩余天数有用.
	public String[][] SurplusDays;//为详情页面过期日和剩余天数有用..
	public String from;
	/**
	 * One cell is created for each column after the first. This is read only when a row view is
	 * first inflated, so changing it later leaves recycled rows with their old cell count.
	 */
	public int columnCount = 0;
	public int isHangQingType; //不同页面，单元格绑定不同的点击事件 0:自选股 1：分类排行..
	/**
	 * A single instance shared by every cell except the one created at index 3, which gets its own
	 * wider params.
	 */
	public ViewGroup.LayoutParams mLayoutParams;
	public LinearLayout.LayoutParams mGroupLayoutParams;
	public CHScrollManager mCHScrollManager;
	/**
	 * When true, names, codes and cells use the alternate dimension resources instead of the
	 * defaults.
	 */
	public boolean isChangeTextSize = false;//代表列表中是否需要改变字体大小...
	
	/**
	 * 点击圆角
	 * */
	public int mCorner = DisplayUtil.dip2px(2.0f);
	/**
	 * 自选默认字号
	 */
	public float defStockTextSize = -1;
	    
	/**
	 * The value 8 forces the title to 13 sp after the other size rules have run.
	 */
	public int mainType = 0;
	/**
	 * -1 means no sort type. The values 0, 2 and 8 decide which cell gets the background layout
	 * and the change-colour treatment.
	 */
	public int sectionSortType = -1; //sectionSortType，用于迎合其他产品的逻辑
	public ItemLongClickListener kdsOnLongClickListener;
	
	/**
	 * Indexed in step with datas, so colors[position][i + 2] is the colour of the cell showing
	 * datas[position][i + 2].
	 */
	public int[][] colors;
	
	public void setKdsOnLongClickListener(ItemLongClickListener kdsOnLongClickListener){
		this.kdsOnLongClickListener = kdsOnLongClickListener;
	}
	public interface ItemLongClickListener{
		void onItemLongClick(int position);
	}
	
	/**
	 * Worked example on a 1080 px wide screen, with no divider and the four-row flag off: _width
	 * is 270. With the edit-text-size flag on it becomes 275, otherwise 260. The name block is
	 * always 270 wide.
	 */
	public CHScrollAdapter(Context context) {
		this.context = context;
 
		inflater = LayoutInflater.from(context);
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);  
		width = windowManager.getDefaultDisplay().getWidth();
		height = windowManager.getDefaultDisplay().getHeight();
		int _width = 0;
		if(Res.getBoolean(R.bool.hq_stockList_isShowTitleViewDivider)){
			_width = width / 4 + Res.getDimen(R.dimen.hq_stock_list_item_divider_width);//加上缝隙的宽度(分隔符的宽度)
		}else{
			_width = width / 4;
		}
		// The four-row flag ignores the screen-based width and uses a fixed dp value from
		// resources, plus the divider width when dividers are shown.
		if(Res.getBoolean(R.bool.hq_userstock_isShowFourRow)){
			_width = DensityUtil.dip2px(Res.getInteger(R.integer.kds_userstock_list_moveview_width));
			if(Res.getBoolean(R.bool.hq_stockList_isShowTitleViewDivider)){
				_width += Res.getDimen(R.dimen.hq_stock_list_item_divider_width);//adapter中给每个子item添加一个分隔符
			}
		}
		if(Res.getBoolean(R.bool.hq_zixuan_is_show_edit_text_size)){
			_width += 5;
			mLayoutParams = new ViewGroup.LayoutParams(_width, ViewGroup.LayoutParams.MATCH_PARENT);
		}else{
			_width -= 10;
			mLayoutParams = new ViewGroup.LayoutParams(_width, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		mGroupLayoutParams = new LinearLayout.LayoutParams(width / 4,ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void setExpireDate(String[][] ExpireDate){
		this.ExpireDate = ExpireDate;
	}
	public void setSurplusDays(String[][] SurplusDays){
		this.SurplusDays = SurplusDays;
	}
	
	/**
	 * 设置排序类型
	 * */
	public void setSectionSortType(int sectionSortType){
		this.sectionSortType = sectionSortType;
	}
	
	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	public void setIsHangQingType(int isHangQingType){
		this.isHangQingType = isHangQingType;
	}
	
	public void setMainType(int mainType){
		this.mainType = mainType;
	}
	
	public void setDatas(String[][] datas) {
		this.datas = datas;
	}
	
	public void setColors(int[][] colors) {
		this.colors = colors;
	}
	
	
	/**
	 * 设置滑动管理器，和数据集
	 * @param adapter
	 */
	public void setScrollManagerAndDatas(CHScrollManager adapter, String[][] datas) {
		this.mCHScrollManager = adapter;
		this.datas = datas;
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
	 * There is always exactly one section. Its row count is the number of data rows, or 0 while
	 * datas is null.
	 */
	@Override
	public int getSectionCount() {
		return 1;
	}

	@Override
	public int getCountForSection(int section) {
		return datas == null ? 0 : datas.length;
	}

	@Override
	public View getItemView(final int section, final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.kds_listitem_moveable, null);

			if (mCHScrollManager != null) {
				CHScrollView scrollView1 = ((CHScrollView) convertView.findViewById(R.id.chsv_item_scroll));
				scrollView1.setHorizontalFadingEdgeEnabled(false);
				mCHScrollManager.addScrollView(scrollView1);
			}

			holder.slv_item_ll = (LinearLayout) convertView.findViewById(R.id.slv_item_ll);
			holder.tv_sub_R = (TextView) convertView.findViewById(R.id.tv_list_item_row2_hgt);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_list_item_row1);
			holder.item_divider = convertView.findViewById(R.id.item_divider);//分隔符
			// Captured only once, from the first inflated title, before any bind changes its size.
			if(defStockTextSize < 0){
				defStockTextSize = holder.tv_title.getTextSize();
			}
			holder.tv_sub = (TextView) convertView.findViewById(R.id.tv_list_item_row2);
			holder.tagRoot = (LinearLayout) convertView.findViewById(R.id.root);
			holder.slv_item_ll.setLayoutParams(mGroupLayoutParams);
			// Creation index i runs from 1 to columnCount - 1. Cell i therefore becomes child i -
			// 1, so creation index 3 is child 2, the cell that binding treats as the
			// change-percent cell. For example, columnCount 5 gives 4 cells.
			for (int i = 1; i < columnCount; i++) {
				View tagView;
				// The background layout is used for creation index 3 on the watchlist, on market
				// lists sorted by change (8), on market lists with any other sort type, and on
				// market lists sorted by code (0). Every other case uses the plain layout.
				if(Res.getBoolean(R.bool.hq_userstock_isCustomZdfViewLayout)){
					//自选股
					if (isHangQingType == 0 && i == 3) {
						tagView = inflater.inflate(R.layout.kds_listitem_tv_bg,null);
					}else if(isHangQingType == 1 && sectionSortType == 8 && i == 3){  //行情--涨跌幅排序..
						tagView = inflater.inflate(R.layout.kds_listitem_tv_bg,null);
					}else if(isHangQingType == 1 && sectionSortType != -1 && sectionSortType != 8 && i == 3){
						tagView = inflater.inflate(R.layout.kds_listitem_tv_bg,null);
					}else{
						if(isHangQingType != 1){  //不是行情
							tagView = inflater.inflate(R.layout.kds_listitem_tv, null);
						}else if(sectionSortType != -1 && sectionSortType == 0  && i == 3){ //行情--股票代码排序..
							tagView = inflater.inflate(R.layout.kds_listitem_tv_bg, null);
						}else{
							tagView = inflater.inflate(R.layout.kds_listitem_tv, null);
						}
					}
				}else{
					tagView = inflater.inflate(R.layout.kds_listitem_tv, null);
				}
				// Child 2 is given width / 4 + 5 pixels so its coloured background fits. Every
				// other cell shares mLayoutParams.
				if(i == 3){
					tagView.setLayoutParams(new ViewGroup.LayoutParams(width / 4 + 5, ViewGroup.LayoutParams.MATCH_PARENT));
				}else{
					tagView.setLayoutParams(mLayoutParams);
				}
				holder.tagRoot.addView(tagView);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (datas != null) {
			holder.tv_title.getPaint().setFakeBoldText(true);
			// Removes full-width spaces from the name and then trims the ends.
			holder.tv_title.setText(datas[position][0].replaceAll("　", "").trim());
			if(isChangeTextSize){
				holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.hq_list_item_gp_name));
				holder.tv_sub.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.hq_list_item_gp_code));
			}else{
				holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, defStockTextSize);
				holder.tv_sub.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.hq_list_item_row2_textsize));
			}
			holder.tv_sub.setText(datas[position][1]);
			// setTextSize(float) takes sp, so this overrides the pixel size set just above.
			if(mainType == 8){
				holder.tv_title.setTextSize(13);
			}
			
			if(Res.getBoolean(R.bool.is_show_bottom_divider)){
				// The last row hides its divider; every other row shows it in the skin's divider
				// colour.
				if(datas!=null&&datas.length-1==position){//最后一个item没有分割线
					holder.item_divider.setVisibility(View.GONE);
				}else{
					holder.item_divider.setVisibility(View.VISIBLE);
					holder.item_divider.setBackgroundColor(SkinManager.getColor("skinhqMode_divider_color"));
				}
			}
			
			holder.tv_title.setTextColor(SkinManager
					.getColor("skinhqMode_stockName_textcolor"));
			holder.tv_sub.setTextColor(SkinManager
					.getColor("skinhqMode_stockNameCode_textcolor"));
			
			// Column 18 always supplies codeMark. Type and mark columns depend on the kind:
			// watchlist 16 and 19, options 17 and 19, market 17 and 26. A type equal to "511"
			// clears the mark.
			codeMark = datas[position][18];
			String newStockMark = "";
			if(isHangQingType==0) {//自选股
				stockType = datas[position][16];
				newStockMark = datas[position][19];
				if (TextUtils.equals(stockType, String.valueOf(511))) {
					newStockMark = "";
				}
			} else if (isHangQingType==2) {//个股期权
				stockType = datas[position][17];
				newStockMark = datas[position][19];
				if (TextUtils.equals(stockType, String.valueOf(511))) {
					newStockMark = "";
				}
            } else {//行情
            	stockType = datas[position][17];
            	newStockMark = datas[position][26];
            	if (TextUtils.equals(stockType, String.valueOf(511))) {
            		newStockMark = "";
				}
            }
			SpannableString markSpannableString = StockMarkUtil.getMarkSpannableString(stockType, codeMark, newStockMark);
			// A null result from StockMarkUtil hides the mark view, so a recycled row does not
			// keep an earlier mark.
			if(markSpannableString != null) {
				holder.tv_sub_R.setVisibility(View.VISIBLE);
				holder.tv_sub_R.setText(markSpannableString);
			} else {
				holder.tv_sub_R.setVisibility(View.GONE);
			}
			
		}

		// New listeners are attached on every bind so they capture this bind's position rather
		// than the position the recycled view had before.
		holder.slv_item_ll.setOnClickListener(new ItemClickListener(position, 0));
		holder.slv_item_ll.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if(kdsOnLongClickListener != null){
					kdsOnLongClickListener.onItemLongClick(position);
				}
				return true;
			}
		});

		// Child i shows datas[position][i + 2], so child 0 shows column 2 and child 2 shows column
		// 4.
		int cellSize = holder.tagRoot.getChildCount();
		for (int i = 0; i < cellSize; i++) {
			View view = holder.tagRoot.getChildAt(i);
			TextView tv;
			// The plain layout's root is the TextView itself. The background layout wraps it, so
			// the inner hq_listitem_bg_tv is looked up instead.
			if (view instanceof TextView) {
				tv = (TextView) view;
			} else {
				tv = (TextView) view.findViewById(R.id.hq_listitem_bg_tv);
			}
			tv.getPaint().setFakeBoldText(true);
			tv.setText(datas[position][i + 2].toString());
			if(isChangeTextSize){
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.hq_list_item_gp_zxj));
			}else{
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.hq_list_item_textsize));
			}
			//点击
			tv.setOnClickListener(new ItemClickListener(position, i));
			tv.setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if(kdsOnLongClickListener != null){
						kdsOnLongClickListener.onItemLongClick(position);
					}
					return true;
				}
			});
			// Cell text colours are applied only when a colour table is set. A resource flag
			// chooses between per-cell colours and the single skin colour.
			if(colors != null){
				if(Res.getBoolean(R.bool.hq_stocklist_textColor_isChange)){
					tv.setTextColor(colors[position][i + 2]);
				}else{
					tv.setTextColor(SkinManager
							.getColor("hqMode_stockListField_textcolor"));
				}
			}
			//背景色
			tv.setBackgroundDrawable(null);
			
			// Child 2 is the change cell. Its flash status comes from column 17, or from column 19
			// on market lists, whose rows carry that value under a different key.
			if(i == 2){
				String  flashStatus = "";
				if(datas[position][17] != null){
					flashStatus = datas[position][17].toString();
				}else{
					flashStatus = "";
				}
				//行情分类排行--中表1数据接口和表2数据接口中的flashStatus的key值不同..
				if(isHangQingType == 1){
					if(datas[position][19] != null){
						flashStatus = datas[position][19].toString();
					}
				}
				
				tv.setGravity(Gravity.CENTER);
				tv.setPadding(0, 0, 0, 0);
				
					// A status of "1" on the watchlist or market list, unless the sort type is 2,
					// shows the suspension text. The watchlist, or the resource flag, paints it on
					// a gray rounded shape with white text.
					if(flashStatus.equals("1") && (isHangQingType == 0 || isHangQingType == 1) && sectionSortType != 2){
						tv.setText(Res.getString(R.string.kds_hq_zx_suspend));
						if(isHangQingType == 0){
							tv.setBackgroundDrawable(DrawableUtils.getShapeDrawable(Res.getColor(R.color.hq_zx_background_gray), DensityUtil.dip2px(context, Res.getInteger(R.integer.userstock_zdf_bg_corner))));
							tv.setTextColor(Res.getColor(R.color.bg_white));
						}
						
						if(Res.getBoolean(R.bool.hq_marketList_isShowZdfBgColor)){
							tv.setBackgroundDrawable(DrawableUtils.getShapeDrawable(Res.getColor(R.color.hq_zx_background_gray), DensityUtil.dip2px(context, Res.getInteger(R.integer.userstock_zdf_bg_corner))));
							tv.setTextColor(Res.getColor(R.color.bg_white));
							if(isChangeTextSize){
								tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.hq_list_item_gp_zxj));
							}else{
								tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.hq_list_item_zdfview_textSize_min));
							}
						}
					}else{
						if(datas[position][i + 2] == null || datas[position][i + 2].toString().equals("") || datas[position][i + 2].toString().contains("-")
								|| datas[position][i + 2].toString().equals("0.00") || datas[position][i + 2].toString().equals("0.00%")){
						}else{
							tv.setText(datas[position][i + 2].toString());
						}
						
						//自选股中的--涨跌幅的单元格加背景色 
						if(isHangQingType == 0 || (isHangQingType == 1 && sectionSortType == 8 && Res.getBoolean(R.bool.hq_marketList_isShowZdfBgColor))){
							tv.setBackgroundDrawable(DrawableUtils.getShapeDrawable(colors[position][i + 2], DensityUtil.dip2px(context, Res.getInteger(R.integer.userstock_zdf_bg_corner))));
							tv.setTextColor(Res.getColor(R.color.bg_white));
							if(Res.getBoolean(R.bool.hq_marketList_isShowZdfBgColor)){
								if(isChangeTextSize){
									tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.hq_list_item_gp_zxj));
								}else{
									tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.hq_list_item_zdfview_textSize_min));
								}
							}
						}
					}
				
				}
				
				//行情--按排序类型给涨跌幅单元格加背景色
				if(Res.getBoolean(R.bool.hq_marketList_isShowZdfBgColor) && isHangQingType == 1  && sectionSortType != -1 && (sectionSortType != 8 && sectionSortType != 0 && sectionSortType != 2 && i == 2 || (sectionSortType == 0 && i == 2))){
					String  flashStatus = "";
					if(datas[position][17] != null){
						flashStatus = datas[position][17].toString();
					}else{
						flashStatus = "";
					}
					tv.setGravity(Gravity.CENTER);
					tv.setPadding(0, 0, 0, 0);
					if(flashStatus.equals("1") && isHangQingType == 0){
						tv.setText(Res.getString(R.string.kds_hq_zx_suspend));
						tv.setBackgroundDrawable(DrawableUtils.getShapeDrawable(Res.getColor(R.color.hq_zx_background_gray), DensityUtil.dip2px(context, Res.getInteger(R.integer.userstock_zdf_bg_corner))));
						tv.setTextColor(Res.getColor(R.color.bg_white));
						if(isChangeTextSize){
							tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.hq_list_item_gp_zxj));
						}else{
							tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.hq_list_item_zdfview_textSize_min));
						}
					}else{
						if(datas[position][i + 2] == null || datas[position][i + 2].toString().equals("") || datas[position][i + 2].toString().contains("-")
								|| datas[position][i + 2].toString().equals("0.00") || datas[position][i + 2].toString().equals("0.00%")){
						}else{
							tv.setText(datas[position][i + 2].toString());
						}
						tv.setBackgroundDrawable(DrawableUtils.getShapeDrawable(colors[position][i + 2], DensityUtil.dip2px(context, Res.getInteger(R.integer.userstock_zdf_bg_corner))));
						tv.setTextColor(Res.getColor(R.color.bg_white));
						if(isChangeTextSize){
							tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.hq_list_item_gp_zxj));
						}else{
							tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.hq_list_item_zdfview_textSize_min));
						}
					}
				}

		}
		return convertView;
	}

	/**
	 * 列表项控件缓存
	 */
	public class ViewHolder {
		public TextView tv_title;
		public TextView tv_sub, tv_sub_R;
		public LinearLayout slv_item_ll;
		public ViewGroup tagRoot;
		public View item_divider;//分隔符
	}
	
	/**
	 * Returns an empty View marked GONE, so no section header is shown.
	 */
	@Override
	public View getSectionHeaderView(int section, View convertView,
			ViewGroup parent, Bundle context) {
		//不显示分组头
		View floatView = new View(this.context);
		floatView.setVisibility(View.GONE);
		return floatView;
	}

	@Override
	public void currentHeaderFloatView(View headerView) {

	}

	/**
	 * Returning true keeps the floating header hidden, which matches the empty header view above.
	 */
	@Override
	public boolean isHideFloatView() {
		return true;
	}
	
	/**
	 * Holds the row index fixed when the row was bound. index is filled in by openDetailActivity.
	 */
	public class ItemClickListener implements OnClickListener {
		public int row;
		public int column;
		public int index;
		public ItemClickListener(int row, int column) {
			this.row = row;
			this.column = column;
		}
		
		@Override
		public void onClick(View v) {
			// Kinds 0 and 1 open the stock detail window and kind 2 opens the option detail
			// activity; any other kind does nothing.
			switch(isHangQingType){
			case 0:
				openStockInfo(row);
				break;
			case 1:
				openStockInfo(row);
				break;
			case 2:
				openDetailActivity(row);
				break;
			}
		} 
		/**
		 * 进入行情个股详情界面
		 * @param row 行数
		 */
		public final void openStockInfo(int row) {
			// StockType first takes column 18; kinds 0 and 1 then overwrite it with column 16 or
			// 17. The cache is cleared before saving, so it only holds the current list's rows,
			// with the columns given in each int array.
			Bundle data = new Bundle();
			data.putInt("HQ_POSITION", row);
			data.putString("StockType", CHScrollAdapter.this.datas[row][18]
					.toString());//18是编号
			if(isHangQingType == 0) {
				// The watchlist check returns for rows past the end, because it compares against
				// length - 1.
				if (CHScrollAdapter.this.datas.length-1 < row)
					return;
				if ( CHScrollAdapter.this.datas[row] == null)
					return;		 
			}
			
			StockCacheInfo.clearCacheList();
			if(isHangQingType == 0) {
				StockCacheInfo.saveListToCache(CHScrollAdapter.this.datas, //自选股
						new int[]{0, 1, 15, 16});
				data.putString("StockType", CHScrollAdapter.this.datas[row][16]
						.toString());//16是市场类别(沪A、深A、基金等等)
				data.putString("newStockMark", CHScrollAdapter.this.datas[row][19]
						.toString());
			} else if(isHangQingType == 1) {//分类排行
				// For market lists the parsed market id chooses the cached columns: 808 caches
				// column 4 in place of the code column 1, and every other id caches the same set
				// as 807.
				short marketId = (short) MarketIdUtil.parseMarketId(CHScrollAdapter.this.datas[row][17]);
				if(marketId == 807) {
					StockCacheInfo.saveListToCache(CHScrollAdapter.this.datas, 
							new int[]{0, 1, 16, 17});
				} else if(marketId == 808) {
					StockCacheInfo.saveListToCache(CHScrollAdapter.this.datas, 
							new int[]{0, 4, 16, 17});
				} else {
					StockCacheInfo.saveListToCache(CHScrollAdapter.this.datas, 
							new int[]{0, 1, 16, 17});
				}
				data.putString("StockType", CHScrollAdapter.this.datas[row][17]
						.toString());//17是市场类别
				data.putString("newStockMark", CHScrollAdapter.this.datas[row][26]
						.toString());
			}
			
			
			// Switches to the detail window named by the resource string, passing the position,
			// type and mark bundle.
			KActivityMgr.switchWindow((ISubTabView)context,
					Res.getString(R.string.hq_stock_data_info_fragment_activity), data, false);
			
		}
		/**
		 * 个股期权点击进入详情界面
		 * @param row 行数
		 */
		public final void openDetailActivity(int row){
			// Copies the name, code, price, change and prior-close columns, plus the market id
			// parsed from column 13. ExpireDate and SurplusDays must already be set, with rows in
			// the same order as datas; index receives the number of ExpireDate rows.
			Bundle mBundle = new Bundle();
			mBundle.putInt("HQ_POSITION", row);
			mBundle.putString("STOCKCODE",CHScrollAdapter.this.datas[row][1].toString());
			mBundle.putString("STOCKNAME",CHScrollAdapter.this.datas[row][0].toString());
			mBundle.putString("STOCKPRICE",CHScrollAdapter.this.datas[row][2].toString());
			mBundle.putString("STOCKZDF",CHScrollAdapter.this.datas[row][3].toString());
			mBundle.putString("LAST_CLOSE_PRICE",CHScrollAdapter.this.datas[row][5].toString());
			
			mBundle.putInt("marketID", MarketIdUtil.parseMarketId(CHScrollAdapter.this.datas[row][13].toString()));
			index = CHScrollAdapter.this.ExpireDate.length;
			mBundle.putInt("index", index);
			mBundle.putStringArray("ExpireDate", CHScrollAdapter.this.ExpireDate[row]);
			mBundle.putStringArray("SurplusDays", CHScrollAdapter.this.SurplusDays[row]);
			if(CHScrollAdapter.this.datas.length-1 < row || CHScrollAdapter.this.datas[row] == null)//如果越界或为空，则不进入详情
				return;
			Intent intent = new Intent(CHScrollAdapter.this.context, KdsGgqqDetailsActivity.class);
			intent.putExtras(mBundle);
			CHScrollAdapter.this.context.startActivity(intent);
		}
	};
}
