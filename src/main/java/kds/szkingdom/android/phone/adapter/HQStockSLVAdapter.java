/*
 * Feeds a two-part scrolling quote table, with a fixed left column and a block that scrolls
 * sideways, for the header row and for every stock row. Each row of datas is one stock. Columns 0
 * and 1 are stacked in the fixed cell, columns 2 up to showDataLen-1 fill the moving cells, and
 * columns 16, 17 and 18 carry the market id, the suspension value and the mark shown as a small
 * badge. colors runs parallel to datas. The create methods build a row's views once and store them
 * in a StockViewHolder, and setListViewData later rewrites those same views from datas for another
 * position. setDatas swaps in new arrays, and getCount hides the loading layout once data is
 * present.
 */
package kds.szkingdom.android.phone.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;

import com.fennovik.android.phone.netresp.HQEnumValue;
import com.fennovik.android.phone.widget.ScrollListView;
import com.fennovik.common.android.base.Res;
import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.widget.LoadingLayout;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.theme.svg.SVGManager;

/**
 * @Description: 行情 自选股 Adapter
 */
public class HQStockSLVAdapter extends ScrollListView.ScrollListViewAdapter<HQStockSLVAdapter.StockViewHolder> {
	
	/**
	 * Header labels: titles[0] heads the fixed column and titles[1..] head the moving cells, one
	 * label per cell.
	 */
	public  String[] titles;
	public LayoutInflater layoutInflater;
	/**
	 * One row per stock; each row needs at least 19 entries because binding the fixed cell reads
	 * index 18, and entries 0 up to showDataLen-1 are displayed.
	 */
	public String[][] datas;
	/**
	 * Text colours aligned cell for cell with datas; with flag set, the colour of column 3 also
	 * fills its badge background.
	 */
	public int[][] colors;
	/**
	 * Stored by setDatas; both constructors pass 1.
	 */
	public int beginRowNo;
	/**
	 * Number of data columns shown and the length of each holder's tvs array; it must be at least
	 * 2, since the fixed cell stores into tvs[0] and tvs[1].
	 */
	public int showDataLen;
	/**是否可排序*/
	public boolean isSortable;
	/**
	 * Same object as mActivity, used for inflating and for building plain LinearLayouts.
	 */
	public Context context;
	public static HQEnumValue[] ATTRIBUTE_TAB = {
			HQEnumValue.STOCK_NAME, HQEnumValue.STOCK_CODE, HQEnumValue.STOCK_PSZMARK_S, HQEnumValue.STOCK_XIANJIA, HQEnumValue.STOCK_ZDF, HQEnumValue.STOCK_ZD,
			HQEnumValue.STOCK_ZSJ, HQEnumValue.STOCK_ZL, HQEnumValue.STOCK_CJJE, HQEnumValue.STOCK_JKJ, HQEnumValue.STOCK_ZGJ, HQEnumValue.STOCK_ZDJ,
			HQEnumValue.STOCK_SYL, HQEnumValue.STOCK_HSL };
	
	/**列表项点击事件*/
	public AdapterView.OnItemClickListener onItemClickListener;
	public AbsListView.OnScrollListener onScrollListener;
	public View.OnCreateContextMenuListener onCreateContextMenuListener;
	/**点击标题事件*/
	public View.OnClickListener onClickListener;
	/**可排序列的下标列表*/
	public int[] titlesClickIdxs;
	/**标题栏右侧箭头**/
	public SVGView svg_right_arrows;
	
	
	public Activity mActivity;
	
	public LoadingLayout mLoadingLayout;
	
	/**
	 * Overwritten from column 16 each time a fixed cell is built, so it holds the value of the
	 * last row created.
	 */
	public short marketId;
	
	/**
	 * Consulted only in getCount, which hides it once data arrives.
	 */
	public void setLoadingLayout(LoadingLayout loadingLayout){
		mLoadingLayout = loadingLayout;
	}
	
	
	/**圆角*/
	public int mCorner = 2;
	
	/**股票名称默认字号**/
	public float defStockTextSize = -1;
	
	/**
	 * mActivity must be set before setDatas, because setDatas hands mActivity to the base class.
	 * The inflater must exist before any create method runs. The data start row is fixed at 1.
	 */
	public HQStockSLVAdapter(Activity mActiviy,String[] titles,int[] titlesClickIdxs, String[][] datas, int[][] colors,int showDataLen,boolean sortable,
			AdapterView.OnItemClickListener onItemClickListener, AbsListView.OnScrollListener onScrollListener, View.OnCreateContextMenuListener onCreateContextMenuListener ,View.OnClickListener onClickListener) {
		this.mActivity = mActiviy;
		setActivity(mActiviy);
		this.context = mActivity;
		this.onItemClickListener = onItemClickListener;
		this.onScrollListener = onScrollListener;
		this.onCreateContextMenuListener = onCreateContextMenuListener;
		this.onClickListener = onClickListener;
		layoutInflater = LayoutInflater.from(context);
		setTitles(titles);
		this.titlesClickIdxs = titlesClickIdxs;
		setDatas(datas, colors, 1);
		this.showDataLen = showDataLen;
		this.isSortable = sortable;
	}
	
	/**
	 * Same set-up as the other constructor, plus flag, which makes column 3 of each row draw as a
	 * coloured badge that can show the suspension text.
	 */
	public HQStockSLVAdapter(Activity mActiviy,String[] titles,int[] titlesClickIdxs, String[][] datas, int[][] colors,int showDataLen,boolean sortable,
			AdapterView.OnItemClickListener onItemClickListener, AbsListView.OnScrollListener onScrollListener, View.OnCreateContextMenuListener onCreateContextMenuListener ,View.OnClickListener onClickListener, boolean flag) {
		this.mActivity = mActiviy;
		setActivity(mActiviy);
		this.context = mActivity;
		this.onItemClickListener = onItemClickListener;
		this.onScrollListener = onScrollListener;
		this.onCreateContextMenuListener = onCreateContextMenuListener;
		this.onClickListener = onClickListener;
		layoutInflater = LayoutInflater.from(context);
		setTitles(titles);
		this.titlesClickIdxs = titlesClickIdxs;
		setDatas(datas, colors, 1);
		this.showDataLen = showDataLen;
		this.isSortable = sortable;
		this.flag = flag;
	}
	
	/**创建头标题布局*/
	@Override
	public ViewGroup createHeaderLayout() {
		// Inflated with no parent; createHeaderFixView also uses the returned group as the root
		// that supplies layout parameters.
		return (ViewGroup) layoutInflater.inflate(R.layout.hq_slv_head_ll, null);
	}

	/**创建头标题移动部分*/
	@Override
	public View createHeaderMoveView() {
		LinearLayout ll = (LinearLayout) layoutInflater.inflate(R.layout.hq_slv_head_ll, null);
		
		// Starts at 1 because titles[0] belongs to the fixed header; the fixed item cell stacks
		// data columns 0 and 1, so header cell i sits over data column i+1.
		for(int i=1; i<titles.length; i++){
			//添加标题栏中间项
			LinearLayout relativeLayout = (LinearLayout) layoutInflater.inflate(R.layout.hq_slv_head_tv_normal, ll, false);
			ll.addView(relativeLayout);
			TextView tv = (TextView) relativeLayout.findViewById(R.id.tv_hq_list_head);
			
			relativeLayout.setBackgroundColor(SkinManager.getColor("leftrightSlideWidget_textColor"));
			tv.setTextColor(SkinManager.getColor("ShiChangTopTextColor"));
			
			tv.setText(titles[i]);
			
			// The view id is the title index, so the shared onClickListener can tell which heading
			// was tapped through getId().
			relativeLayout.setId(i);
			relativeLayout.setFocusable(true);
			relativeLayout.setOnClickListener(onClickListener);
			
			// Both calls only ever hide the sort icon: the first when the table is not sortable,
			// the second when titlesClickIdxs is null or holds 0 at this index. With
			// titlesClickIdxs {0,1,0} and isSortable true, cell 1 keeps its icon and cell 2 loses
			// it.
			hideSortIcon(relativeLayout);
			hideSortIconAt(relativeLayout, i);
			
			// Only the heading at index 2 gets the right arrow, and only when titles has at least
			// three entries; otherwise svg_right_arrows stays null.
			if(i == 2){
				svg_right_arrows = (SVGView) relativeLayout.findViewById(R.id.simg_right_arrows);
				
				svg_right_arrows.a(SVGManager.getSVGParserRenderer(mActivity, "kds_hq_svg_right_arrows"),null);
				svg_right_arrows.setVisibility(View.VISIBLE);
			}
		}
		return ll;
	}
	
	
	/** 是否显示右侧的箭头 */
	@Override
	public void setRightArrowVisible(boolean visiable){
		
		// Depends on createHeaderMoveView having assigned svg_right_arrows; GONE, unlike
		// INVISIBLE, also frees the arrow's space.
		if(visiable){
			svg_right_arrows.setVisibility(View.VISIBLE);
		}else{
			svg_right_arrows.setVisibility(View.GONE);
		}
		
	}
	
	/**创建头标题固定部分*/
	@SuppressLint("InflateParams")
	@Override
	public View createHeaderFixView() {
		// The header layout is passed only for its layout parameters; attachToRoot is false, so
		// the new group stays detached.
		LinearLayout ll = (LinearLayout) layoutInflater.inflate(R.layout.hq_slv_head_ll_fix, createHeaderLayout(), false);
		
		RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.hq_slv_head_tv_column1, ll, false);
		ll.setBackgroundColor(SkinManager.getColor("leftrightSlideWidget_textColor"));
		// 0xffffff has a zero alpha byte, so this background is fully transparent and the colour
		// set on ll shows through.
		relativeLayout.setBackgroundColor(0xffffff);
		TextView tv = (TextView) relativeLayout.findViewById(R.id.tv_hq_slv_head_column1);
		tv.setText(titles[0]);
		tv.setTextColor(SkinManager.getColor("ShiChangTopTextColor"));
		
		ll.addView(relativeLayout);
		return ll;
	}

	/**创建每个Item布局*/
	@Override
	public ViewGroup createListItemLayout() {
		return (ViewGroup) layoutInflater.inflate(R.layout.hq_slv_item_ll, null);
	}

	/**创建每个Item固定部分*/
	@Override
	public View createListItemFixView(int position,StockViewHolder holder) {
		LinearLayout ll = new LinearLayout(context);
		// ll serves only as a parent for layout parameters; the inflated two-row cell is what gets
		// returned.
		LinearLayout relativeLayout = (LinearLayout) layoutInflater.inflate(R.layout.hq_slv_item_ll_2rows, ll, false);
		LinearLayout slv_item_ll = (LinearLayout)relativeLayout.findViewById(R.id.slv_item_ll);
		
		TextView tv_1 = (TextView) relativeLayout.findViewById(R.id.tv_list_item_row1);
		// Captured once, in pixels, from the first cell inflated, and never refreshed afterwards.
		if(defStockTextSize < 0){
			defStockTextSize = tv_1.getTextSize();
		}
		TextView tv_2 = (TextView) relativeLayout.findViewById(R.id.tv_list_item_row2);
		TextView tv_hgt = (TextView) relativeLayout.findViewById(R.id.tv_list_item_row2_hgt);
		
		//行情数据的颜色 调用换色库
		tv_1.setTextColor(SkinManager.getColor("hqMode_stockNameCode_textcolor"));
		tv_2.setTextColor(SkinManager.getColor("hqMode_stockNameCode_textcolor"));
		
		//设置股票名称
		String stockName = datas[position][0].toString().replaceAll("　", "").trim();
		// Pixel units match what getTextSize() returned, so every row gets exactly the size
		// captured from the first cell.
		tv_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, defStockTextSize);
		
        //设置 股票名称and代码
		tv_1.setText(stockName);
		tv_2.setText(datas[position][1]);
		
		// The holder keeps the two fixed text views in slots 0 and 1, so setListViewData can
		// rebind them without looking them up again.
		holder.tvs[0] = tv_1;
		holder.tvs[1] = tv_2;
		
		//行情数据的颜色 调用换色库
		holder.tvs[0].setTextColor(SkinManager.getColor("hqMode_stockNameCode_textcolor"));
        holder.tvs[1].setTextColor(SkinManager.getColor("hqMode_stockNameCode_textcolor"));
        
		// Eight radii, an x and y pair for each corner, all mCorner pixels; a new drawable per
		// badge keeps each badge's paint colour its own.
		float[] outerR = new float[]{mCorner,mCorner,mCorner,mCorner,mCorner,mCorner,mCorner,mCorner};
		 //创建一个圆角矩形，通过ShapeDrawable的方式生成圆角矩形
		RoundRectShape roundRect = new RoundRectShape(outerR, null, null);
		ShapeDrawable mDrawable = new ShapeDrawable(roundRect);
		
		//市场id在数组下标16，标识在数组下标18
		marketId = (short)MarketIdUtil.toInt(datas[position][16]);
		// Stored in the shared codeMark field, so after this call it holds the mark of the row
		// just built.
		codeMark = datas[position][18];
		// The fixed view shows all five marks, and setListViewData shows the same five when a
		// recycled row is rebound.
		if(!StringUtil.isEmpty(codeMark)){
			if(codeMark.equals("HK")){
				tv_hgt.setVisibility(View.VISIBLE);
				tv_hgt.setText("HK");
				//for HK 显示
				mDrawable.getPaint().setColor( SkinManager.getColor("HqHKMarkColor"));
				tv_hgt.setBackgroundDrawable(mDrawable);
			}else if(codeMark.equals("HGT")){
				tv_hgt.setVisibility(View.VISIBLE);
				tv_hgt.setText("HGT");
				mDrawable.getPaint().setColor( SkinManager.getColor("HqHKMarkColor"));
				tv_hgt.setBackgroundDrawable(mDrawable);
			}else if(codeMark.equals("R")){
				tv_hgt.setVisibility(View.VISIBLE);
				tv_hgt.setText("R");
				mDrawable.getPaint().setColor( SkinManager.getColor("HqRZRQMarkColor"));
				tv_hgt.setBackgroundDrawable(mDrawable);
			}else if("Y".equals(codeMark)){
				//for  首配
				tv_hgt.setVisibility(View.VISIBLE);
				tv_hgt.setText( "首");
				mDrawable.getPaint().setColor( SkinManager.getColor("GzSFMarkColor",0xfff57373));
				
				tv_hgt.setBackgroundDrawable(mDrawable);
			}else if("D".equals(codeMark)){
				//for 增发
				tv_hgt.setVisibility(View.VISIBLE);
				tv_hgt.setText("增");
				mDrawable.getPaint().setColor( SkinManager.getColor("GzZFMarkColor",0xfffac13e));
				tv_hgt.setBackgroundDrawable(mDrawable);
			}else{
				tv_hgt.setVisibility(View.GONE);
			}
		}else{
			tv_hgt.setVisibility(View.GONE);
		}
			
		// Kept so a rebound row can change its badge without inflating again.
		holder.tv_hgt_tag = tv_hgt;
		
		return relativeLayout;
	}

	
	/** 当前行的股票标识（HK、HGT、R、Y、D） */
	public String codeMark;
	
	
	/**创建每个Item移动部分*/
	@SuppressLint("InflateParams")
	@Override
	public View createListItemMoveView(int position,StockViewHolder holder) {
		LinearLayout ll = (LinearLayout) layoutInflater.inflate(R.layout.hq_slv_item_ll_1rows, null);
		
		// Starts at 2 because columns 0 and 1 live in the fixed cell, so a row gets showDataLen-2
		// moving cells; for example, showDataLen 10 gives 8 cells.
		for(int i=2; i<showDataLen; i++){
			//添加中间项
			TextView tv = (TextView) layoutInflater.inflate(R.layout.hq_slv_item_tv, ll, false);
			ll.addView(tv);
			tv.setText(datas[position][i]);
			tv.setTextColor(colors[position][i]);
			
			// With flag set, column 3 becomes a centred badge with zero padding;
			// datas[position][17] must then be non-null, because toString() is called on it.
			if(flag && i == 3){
				float[] outerR = new float[]{mCorner,mCorner,mCorner,mCorner,mCorner,mCorner,mCorner,mCorner};
				 //创建一个圆角矩形，通过ShapeDrawable的方式生成圆角矩形
				RoundRectShape roundRect = new RoundRectShape(outerR, null, null);
				ShapeDrawable mDrawable = new ShapeDrawable(roundRect);
				
				
				String zqLimit = datas[position][17].toString();
				tv.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
				tv.setPadding(0,0,0,0);
				
				// The value "1" marks the stock as suspended, and the cell text is replaced by the
				// suspend string on a gray badge; any other value keeps the data text on a badge
				// filled with the cell's own colour, drawn in white.
				if(zqLimit.equals("1")){
					//当前股票停牌
					mDrawable.getPaint().setColor( Res.getColor(R.color.hq_zx_background_gray));
					tv.setBackgroundDrawable(mDrawable);
					tv.setText( Res.getString(R.string.kds_hq_zx_suspend));
					tv.setTextColor( Res.getColor(R.color.bg_white));
				}else{
					////当前股票未停牌
					mDrawable.getPaint().setColor(colors[position][i]);
					if(datas[position][i] != null && !datas[position][i].equals("") && !datas[position][i].contains("-") && !datas[position][i].equals("0.00") && !datas[position][i].equals("0.00%")){
						tv.setText(datas[position][i]);
					}
					
					//为方便白色文字显示，字体改为白色
					tv.setBackgroundDrawable(mDrawable);
					tv.setTextColor( Res.getColor(R.color.bg_white));
				}
				
			}
			
			// Slot i matches data column i, which setListViewData relies on when rebinding.
			holder.tvs[i] = tv;
		}
		return ll;
	}
	
	
	
	/**
	 * Set only by the second constructor; it enables the badge form of column 3 both when items
	 * are built and when they are rebound.
	 */
	public boolean flag;
	
	/**
	 * 创建存放Item组件的holder
	 */
	@Override
	public StockViewHolder getViewHolder(int position) {
		// tvs is sized to showDataLen so that slots 0 up to showDataLen-1 can take the fixed and
		// moving cells; titletvs is not filled here.
		StockViewHolder stockViewHolder = new StockViewHolder();
		stockViewHolder.tvs = new TextView[showDataLen];
		return stockViewHolder;
	}
	
	/**
	 * Rebinds a recycled row, so every slot from 0 up to showDataLen-1 must already hold a view
	 * from the two create methods. It repeats their rules, so a row first built for one stock
	 * shows another stock's name, mark, colours and suspension state.
	 */
	@Override
	public void setListViewData(int position,StockViewHolder holder){
		for(int colIdx=0; colIdx<showDataLen; colIdx++){
			if(colIdx == 0){
				holder.tvs[colIdx].setText(datas[position][colIdx].toString().replaceAll("　", "").trim());
				//行情数据的颜色 调用换色库
				holder.tvs[colIdx].setTextColor(SkinManager.getColor("hqMode_stockNameCode_textcolor"));
			}else{
				holder.tvs[colIdx].setText(datas[position][colIdx]);
				
				if ( colIdx == 1) {
					//行情数据的颜色 调用换色库
					holder.tvs[colIdx].setTextColor(SkinManager.getColor("hqMode_stockNameCode_textcolor"));
					// The mark badge is rebound here, alongside the code column, because both live
					// in the fixed cell.
					codeMark = datas[position][18];
					
					if(!StringUtil.isEmpty(codeMark) ){
						float[] outerR = new float[]{mCorner,mCorner,mCorner,mCorner,mCorner,mCorner,mCorner,mCorner};
						 //创建一个圆角矩形，通过ShapeDrawable的方式生成圆角矩形
						RoundRectShape roundRect = new RoundRectShape(outerR, null, null);
						ShapeDrawable mDrawable = new ShapeDrawable(roundRect);
						
						if(codeMark.equals("HK")){
							holder.tv_hgt_tag.setVisibility(View.VISIBLE);
							holder.tv_hgt_tag.setText("HK");
							//for HK 显示
							mDrawable.getPaint().setColor( SkinManager.getColor("HqHKMarkColor"));
							holder.tv_hgt_tag.setBackgroundDrawable(mDrawable);
						}else if(codeMark.equals("HGT")){
							holder.tv_hgt_tag.setVisibility(View.VISIBLE);
							holder.tv_hgt_tag.setText("HGT");
							mDrawable.getPaint().setColor( SkinManager.getColor("HqHKMarkColor"));
							holder.tv_hgt_tag.setBackgroundDrawable(mDrawable);
						}else if(codeMark.equals("R")){
							holder.tv_hgt_tag.setVisibility(View.VISIBLE);
							holder.tv_hgt_tag.setText("R");
							mDrawable.getPaint().setColor( SkinManager.getColor("HqRZRQMarkColor"));
							holder.tv_hgt_tag.setBackgroundDrawable(mDrawable);
						}else if("Y".equals(codeMark)){
							//for  首配
							holder.tv_hgt_tag.setVisibility(View.VISIBLE);
							holder.tv_hgt_tag.setText( "首");
							mDrawable.getPaint().setColor( SkinManager.getColor("GzSFMarkColor",0xfff57373));
							holder.tv_hgt_tag.setBackgroundDrawable(mDrawable);
						}else if("D".equals(codeMark)){
							//for 增发
							holder.tv_hgt_tag.setVisibility(View.VISIBLE);
							holder.tv_hgt_tag.setText("增");
							mDrawable.getPaint().setColor( SkinManager.getColor("GzZFMarkColor",0xfffac13e));
							holder.tv_hgt_tag.setBackgroundDrawable(mDrawable);
						}else{
							holder.tv_hgt_tag.setVisibility(View.GONE);
						}
					}else{
						holder.tv_hgt_tag.setVisibility(View.GONE);
					}
					
				}
			}
			
			// Only moving cells take their text colour from colors; columns 0 and 1 keep the skin
			// colour set above.
			if(colIdx >= 2){
				
				holder.tvs[colIdx].setTextColor(colors[position][colIdx]);
				
 				// Both branches below install a new background, so a rebound row whose stock moved
 				// between suspended and trading shows the matching badge.
 				if(flag && colIdx == 3){
 					float[] outerR = new float[]{mCorner,mCorner,mCorner,mCorner,mCorner,mCorner,mCorner,mCorner};
	        		 //创建一个圆角矩形，通过ShapeDrawable的方式生成圆角矩形
	        		RoundRectShape roundRect = new RoundRectShape(outerR, null, null);
	        		ShapeDrawable mDrawable = new ShapeDrawable(roundRect);
	        		 
 					//处理停牌标记
	 	        	String zqLimit = datas[position][17].toString();
					
					if(zqLimit.equals("1")){
						//当前股票停牌
						mDrawable.getPaint().setColor( Res.getColor(R.color.hq_zx_background_gray));
						holder.tvs[colIdx].setBackgroundDrawable(mDrawable);
						holder.tvs[colIdx].setText( Res.getString(R.string.kds_hq_zx_suspend));
						
						//为方便白色文字显示，字体改为白色
						holder.tvs[colIdx].setTextColor( Res.getColor(R.color.bg_white));
					}else{
						////当前股票未停牌
	 	        		mDrawable.getPaint().setColor(colors[position][colIdx]);
	 	        		//内容非空且不是"-"、"0.00"、"0.00%"时才重新设置文字
	 	        		if(datas[position][colIdx] != null && !datas[position][colIdx].equals("") && !datas[position][colIdx].contains("-") && !datas[position][colIdx].equals("0.00") && !datas[position][colIdx].equals("0.00%")){
	 	        			holder.tvs[colIdx].setText(datas[position][colIdx]);
	 	        		}
	 	        		
	 	        		//为方便白色文字显示，字体改为白色
	 	        		holder.tvs[colIdx].setBackgroundDrawable(mDrawable);
	 	        		holder.tvs[colIdx].setTextColor( Res.getColor(R.color.bg_white));
					}
				}
				
			}
		}
	}
	
	/**内部类，存放Item组件*/
	public static class StockViewHolder extends ScrollListView.ViewHolder {
		/**
		 * Indexed by data column.
		 */
		public TextView[] tvs;
		public TextView[] titletvs;
		public TextView tv_hgt_tag;
	}

	/**根据变量titlesClickIdxs中指定的下标来隐藏掉排序图标*/
	public final void hideSortIconAt(View relativeLayout, int i) {
		// If titlesClickIdxs is shorter than titles, titlesClickIdxs[i] throws; the catch logs the
		// exception and the icon stays as it was.
		try {
			if ( null == titlesClickIdxs || titlesClickIdxs[i] == 0) {
				SVGView sortTag = (SVGView) relativeLayout.findViewById(R.id.simg_sort_type);
				sortTag.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * 不可排序时隐藏排序图标
	 * @param rl_row1
	 */
	public final void hideSortIcon(View rl_row1) {
		// Returns early when sortable, leaving the per-index check to hideSortIconAt.
		if (isSortable) {
			return;
		}
		SVGView sortTag = (SVGView) rl_row1.findViewById(R.id.simg_sort_type);
		sortTag.setVisibility(View.GONE);
	}
	
	/**
	 * Keeps the arrays themselves, not copies, so later edits by the caller show on the next bind;
	 * colors needs a row for each row of datas.
	 */
	public void setDatas(String[][] datas, int[][] datasColor, int beginRowNo) {
		this.beginRowNo = beginRowNo;
		this.datas = datas;
		this.colors = datasColor;
		super.setActivity(mActivity);//刷新item
	}
	
	/** 创建ListView */
	@Override
	public ListView createListView() {
		LinearLayout root = new LinearLayout(context);
		ListView listView = (ListView) layoutInflater.inflate(R.layout.hq_slv_listview, root,false);
		// Each listener is attached only when supplied; a null one leaves the list's default
		// behaviour.
		if(onItemClickListener != null){
			listView.setOnItemClickListener(onItemClickListener);
		}
		if(onScrollListener != null){
			listView.setOnScrollListener(onScrollListener);
		}
		if(onCreateContextMenuListener != null){
			listView.setOnCreateContextMenuListener(onCreateContextMenuListener);
		}
		return listView;
	}
	
	/** 设置titles */ 
	public void setTitles(String titles[]){
		this.titles = titles;
	}
	
	
	public String[] getTitles() {
		return titles;
	}
	
	/**从资源文件中取得头部标题*/
	public void  loadTitles(){
		// Header views already built keep their old text, because the create methods read titles
		// only at the moment they run.
		this.titles = Res.getStringArray(R.array.hq_zx_titles);
	}
	
	@Override
	public int getCount() {
		
		// Each count over a non-empty array hides the loading layout; with null or empty data it
		// is left as it is, and null data counts as 0.
		if( mLoadingLayout != null && datas != null && datas.length > 0 ){
			mLoadingLayout.setVisibility(View.GONE);
		}
		
		if(datas == null){
			return 0;
		}else{
			return datas.length;
		}
	}

	@Override
	public Object getItem(int position) {
		// 没被使用
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}
}
