/*
 * Shows a T-shaped option quote board for one underlying: a header row, then, for each expiry date
 * passed in the launching intent, a collapsible bar and a three-part scrolling table. Call columns
 * sit on the left, the exercise price in the middle and put columns on the right. onCreate builds
 * the header and one placeholder table per expiry. Each resume starts a chain of quote requests,
 * one expiry at a time, in which each status callback issues the next index until reqIndex reaches
 * reqAllNum. Each successful reply fills the shared response fields, and bindTableData rescales
 * the prices, picks colors and rebuilds that expiry's table; scrolling any table or the header is
 * mirrored to all the others, and tapping a row or the name bar caches a contract list and
 * switches to the stock detail screen.
 */
package kds.szkingdom.android.phone.geguqiquan;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import common.mobile.base.util.DateUtil;
import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQGgqqTDataProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.szkingdom2014.android.phone.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

import kds.szkingdom.android.phone.util.MyOnClick;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 个股期权详情定义
 * 
 */
public class KdsGgqqDetailsActivity extends BaseSherlockFragmentActivity {
	
	public ActionBar mActionBar;
    /**
     * Points at this activity once onCreate runs; the click handlers cast it to ISubTabView when
     * they switch windows.
     */
    public  Activity activity;	
    
	/**
	 * One table per expiry, indexed like sections (the sorted ExpireDate); bindTableData picks the
	 * table for a reply by that same index.
	 */
	public KdsGgqqDetailsHorizontalScroolView[] mTwoWayView ;
	
	/**
	 * Start out from the launching intent and are replaced by each quote reply; change_percent
	 * then gains its sign and percent suffix before the name bar is rebuilt.
	 */
	public String cur_price;
	public String change_percent;
	public String resp_last_close_price;
	public int marketID;
	public String stockCode;
	public String stockName;
	/**
	 * Expiry dates formatted for the section bars, one per section.
	 */
	public String[] Dates;
	/**
	 * Sorted as strings in onCreate; entry i is both the date sent in request i and the date of
	 * section i.
	 */
	public String[] ExpireDate;
	/**
	 * Sorted numerically in onCreate and paired by index with ExpireDate in the section labels.
	 */
	public String[] SurplusDays;

	
	/**
	 * Row count of the most recent reply; bindTableData sizes every row array by it, so each price
	 * array must hold at least this many entries.
	 */
	public int req_wCount;
	/**
	 * The row arrays from here down hold only the latest reply; they are overwritten for each
	 * expiry just before that expiry's table is bound.
	 */
	public String[] ExercisePrice;
	
	public String[] P_TotalLongPosition;     //持仓量
	public String[] C_TotalLongPosition;
	
	public String[] P_buy_1_price;
	public String[] C_buy_1_price;			
	public String[] P_buy_1_volume;
	public String[] C_buy_1_volume;
	
	public String[] P_change_percent;         //涨幅
	public String[] C_change_percent;	
	public String[] P_cur_price;               //现价
	public String[] C_cur_price;	

	public String[] P_last_close_price;
	public String[] C_last_close_price;	
	public String[] P_sell_1_price;
	public String[] C_sell_1_price;	
	
	public String[] P_sell_1_volume;
	public String[] C_sell_1_volume;	
	public String[] P_total_volume;             //成交量
	public String[] C_total_volume;	
	    
	/**
	 * Kept per section (first index), unlike the row arrays above, so a row tap in any table still
	 * reaches that section's contracts after later replies.
	 */
	public String[][] P_stock_code ;//认沽合约证券代码
	public String[][] C_stock_code ;//认购合约证券代码
	
	public String[][] P_stock_market ;//认沽合约市场
	public String[][] C_stock_market ;//认购合约市场	
	// 滑屏
	/** 标题 */
	public static KdsGgqqDetailsHorizontalScroolView details_title;
	/** 详细内容的总显示区 */
	public LinearLayout details_content;
	
	/*标题*/
	public String[][] leftDatas;
	public String[][] centerData;
	public String[][] rightDatas;
	public String[] sections;
	public CategoryView2 categoryView;
	/**
	 * Marks sections whose table has been bound once; only the first bind sets the open or closed
	 * state, so later refreshes keep what the user chose.
	 */
	private boolean[] sectionBound;
	/**滑屏内容的显示数据 */
	public String[][] datas_left;
	public String[][] centerDatas;
	public String[][] datas_right;
	/**
	 * Per-cell colors for the table being built; they are reallocated for each bind and each
	 * placeholder.
	 */
	public int[][] leftcolors;
	public int[][] centerColors;
	public int[][] rightcolors;
	
	/**
	 * Scratch colors written by updatePriceColors for one row and read straight after, when that
	 * row's color arrays are built.
	 */
	public int P_cur_price_color;
	public int P_buy_1_price_color;
	public int P_sell_1_price_color;
	public int C_cur_price_color;
	public int C_buy_1_price_color;
	public int C_sell_1_price_color;
	
	public Date date;

	/**
	 * Index of the expiry being requested; requestData resets it to 0 and the status callback
	 * advances it.
	 */
	public int reqIndex = 0;
	/**
	 * Number of expiries to request, from the intent extra "index"; requestDataForIndex reads
	 * ExpireDate at each index below it, so it must not exceed ExpireDate.length.
	 */
	public int reqAllNum;
	
	/**
	 * Single-row list for the underlying (name, code, market, type) that the name bar saves to the
	 * stock cache.
	 */
	public String[][] datas = new String[1][4];
	/**
	 * Contract list of the section whose row was last tapped, one row per contract.
	 */
	public String[][] QQBJdatas;
	public String urlString = "";
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.kds_qiquan_details_activity);		
		
		// The launching intent must carry these extras, both arrays included, since they are used
		// directly below.
		Bundle bundle = getIntent().getExtras();
		marketID = bundle.getInt("marketID");
		stockCode = bundle.getString("STOCKCODE");
		stockName = bundle.getString("STOCKNAME");
		cur_price = bundle.getString("STOCKPRICE");
		resp_last_close_price = bundle.getString("LAST_CLOSE_PRICE");
		change_percent = bundle.getString("STOCKZDF");
		ExpireDate = (String[]) bundle.getStringArray("ExpireDate");
		SurplusDays = (String[]) bundle.getStringArray("SurplusDays");
		reqAllNum = bundle.getInt("index");
		mActionBar = getSupportActionBar();
		this.activity = this;
		// Plain string order; section i, request i and the date label i all follow it.
		Arrays.sort(ExpireDate);		
        //剩余天数按数值排序
		Arrays.sort(SurplusDays, new Comparator<String>() {
			@Override
			public int compare(String lhs, String rhs) {
				int lDate = MarketIdUtil.toInt(lhs);
				int rDate = MarketIdUtil.toInt(rhs);
				return lDate > rDate ? 1 : lDate == rDate ? 0 : -1;
			}
		});

		// Each expiry is prefixed with "&", so expiries A and B give "&A&B".
		for (int i = 0; i < ExpireDate.length; i++) {
			urlString += "&" + ExpireDate[i];
		}
		
		setActionBarTitle(stockName);
		LinearLayout root = (LinearLayout)findViewById(R.id.root);
		root.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
		setupCategoryView();
		
		details_title = (KdsGgqqDetailsHorizontalScroolView) findViewById(R.id.details_title);
		setDetailsTitle(details_title);
		
		// Must run before createSectionViews, which sizes its placeholder arrays from leftDatas
		// and rightDatas.
		detailsTitleAddData();
		//详情内容
		details_content = (LinearLayout) findViewById(R.id.details_content);
		// mTwoWayView has to be allocated here, before createSectionViews fills one slot per
		// section.
		sections = ExpireDate;
		mTwoWayView=new KdsGgqqDetailsHorizontalScroolView[sections.length] ;
		createSectionViews();
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume restarts the full request chain from the first expiry.
		refresh();
	}

	@Override
	public void refresh() {
		super.refresh();
		// Manual refresh and autoRefresh differ only in the flag; both go through requestData,
		// which resets the chain to index 0.
		requestData(false);
	}

	@Override
	public void autoRefresh() {
		super.autoRefresh();
		requestData(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		mActionBar.hideSearchButton();
		return true;
	}

	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void backKeyCallBack() {
		super.backKeyCallBack();
		finish();
	}

	
	// ========================================事件处理=================================
	/**
	 * 设置股票名称栏的名称、现价、涨幅和点击事件
	 */
	public final void setupCategoryView() {
		// The bar is looked up on each call, so repeated calls from refreshCategoryView update its
		// texts and attach a new click listener.
		CategoryView2 categoryView = (CategoryView2) findViewById(R.id.kds_qiquan_name_category_view);
		categoryView.setText(stockName + "(" + stockCode + ")");
		categoryView.setTextForCenter(cur_price);
		categoryView.setTextForRight(change_percent);
		categoryView.setOnClickDataListener(new CategoryNameClickListener());
	}

	/**
	 * 股票名称按钮监听
	 */
	public class CategoryNameClickListener implements
			MyOnClick.OnClickCategoryListener {

		@Override
		public void onClickMore(View v) {
			
			// Saves the underlying as a one-row cache list and opens the stock detail screen at
			// position 0, the only row.
			short NCurMarketID = (short) getMarketID(KdsGgqqDetailsActivity.this);
			
			datas[0][0] = KdsGgqqDetailsActivity.this.stockName;
			datas[0][1] = getStockCode(KdsGgqqDetailsActivity.this);
			datas[0][2] = NCurMarketID + "";
			// Same type value 519 that the option rows use.
			datas[0][3] = 519 + "";


			ViewParams.bundle.putString("HQ_STOCKNAME",KdsGgqqDetailsActivity.this.stockName);
			ViewParams.bundle.putString("HQ_STOCKCODE",getStockCode(KdsGgqqDetailsActivity.this));
			ViewParams.bundle.putShort("HQ_MARKETID",NCurMarketID);
			ViewParams.bundle.putShort("HQ_STOCKTYPE",(short) 519);
			ViewParams.bundle.putInt("HQ_POSITION",0);
			
			//缓存列表整理
			if (ViewParams.bundle != null&& !StringUtil.isEmpty(getStockCode(KdsGgqqDetailsActivity.this).trim())) {
				StockCacheInfo.clearCacheList();
				//缓存列表整理
				int columnIndexs[] = {0,1,2,3};
				StockCacheInfo.saveListToCache(datas, columnIndexs);
				KActivityMgr.switchWindow((ISubTabView) activity, Res.getString(R.string.hq_stock_data_info_fragment_activity), ViewParams.bundle, false);
			}
		}

		@Override
		public void onClickLeft(View v) {

		}
	}
	


	/**
	 * 表头：左侧认购、中间行权价、右侧认沽的列标题
	 */
	private void detailsTitleAddData() {
		// Left header is the call side in reverse order, so the current price sits next to the
		// exercise-price column; the right header lists the put side from the current price
		// outward.
		leftDatas = new String[][] {{ "成交量", "持仓量", "卖量", "卖价", "买量",  "买价", "涨幅", "现价",  
		}};
		// Every header cell shares one light gray.
		int[][] leftcolors = new int[][] {{0xffe0e0e0, 0xffe0e0e0,0xffe0e0e0,0xffe0e0e0,0xffe0e0e0,0xffe0e0e0,0xffe0e0e0,0xffe0e0e0,
				}};
		centerData = new String[][] {{"行权价",
			}};
		int[][] centerColors = new int[][] {{0xffe0e0e0,
				}};
				
		
		
		rightDatas = new String[][] { {"现价", "涨幅", "买价", "买量",  "卖价", "卖量", "持仓量", "成交量",
		}};
		int[][] rightcolors = new int[][] {{0xffe0e0e0,0xffe0e0e0,0xffe0e0e0,0xffe0e0e0,0xffe0e0e0,0xffe0e0e0,0xffe0e0e0,0xffe0e0e0,
				}};
		details_title.buildLeftView(leftDatas, leftcolors);
		details_title.buildRightView(rightDatas, rightcolors);
		details_title.buildCenterView(centerData, centerColors);
		details_title.setOutsideIsSupportIndicator(true);
		// Scrolling the header moves every table in details_content to the same left and right
		// offsets.
		details_title.setOnScrollOffsetListener(new TwowayHorizontalScroolView.OnScrollOffsetListener() {
			@Override
			public void onScrollOffset(int oldscrollX, int newscrollX) {
				for(int i = 0; i < details_content.getChildCount(); i ++){
					if(details_content.getChildAt(i) instanceof TwowayHorizontalScroolView){
						TwowayHorizontalScroolView tv = (TwowayHorizontalScroolView)details_content.getChildAt(i);
						tv.scrollLeftTo(oldscrollX,0);
						tv.scrollRightTo(newscrollX,0);
					}
				}
			} 
		});
	}
	/** 
	 * 获取详细内容的总显示区 
	 * @return LinearLayout
	 */
	public static LinearLayout getDetailsContent(KdsGgqqDetailsActivity KdsGgqqDetailsActivity) {
		return KdsGgqqDetailsActivity.details_content;
	}

	public static String[][] getQQBJdatas(KdsGgqqDetailsActivity activity) {
		return activity.QQBJdatas;
	}

	/**
	 * Stores the array on the given activity and returns that same array.
	 */
	public static String[][] setQQBJdatas(KdsGgqqDetailsActivity activity, String[][] QQBJdatas) {
		activity.QQBJdatas = QQBJdatas;
		return QQBJdatas;
	}

	public static String[][] getDatas(KdsGgqqDetailsActivity activity) {
		return activity.datas;
	}

	public static Activity getActivity(KdsGgqqDetailsActivity activity) {
		return activity.activity;
	}

	/**
	 * 获取标题
	 * @return
	 */
	public static KdsGgqqDetailsHorizontalScroolView getDetailsTitle() {
		// Both header getters return the one shared static header.
		return details_title;
	}
	public static KdsGgqqDetailsHorizontalScroolView getSharedDetailsTitle() {		
		return details_title;
	}

	public void setDetailsTitle(KdsGgqqDetailsHorizontalScroolView details_title) {
		KdsGgqqDetailsActivity.details_title = details_title;
	}
	
	/**
	 * 为说明下方的表格填充数据
	 * 
	 */
	public final void bindTableData(int Exercise_index) {

		
		// The second dimensions come from the header arrays, whose outer length is 1; the loop
		// replaces every row with a full eight-cell or one-cell array, so only the outer length
		// req_wCount matters.
		centerDatas = new String[req_wCount][1];
		datas_right = new String[req_wCount][rightDatas.length];
		datas_left = new String[req_wCount][leftDatas.length];
		leftcolors = new int[req_wCount][leftDatas.length];
		rightcolors = new int[req_wCount][leftDatas.length];
		centerColors = new int[req_wCount][1];
		
		for (int i = 0; i < req_wCount; i++) {
			// Each price string is parsed, divided by 10 and written back with four decimals, e.g.
			// "25000" becomes "2500.0000"; the arrays change in place, so binding the same arrays
			// again would divide them again.
			ExercisePrice[i]=new DecimalFormat(
					"##0.0000").format(
							StringUtil.toFloat(ExercisePrice[i])/10f);
			P_cur_price[i]=new DecimalFormat(
					"##0.0000").format(
							StringUtil.toFloat(P_cur_price[i])/10f);
			P_buy_1_price[i]=new DecimalFormat(
					"##0.0000").format(
							StringUtil.toFloat(P_buy_1_price[i])/10f);
			P_sell_1_price[i]=new DecimalFormat(
					"##0.0000").format(
							StringUtil.toFloat(P_sell_1_price[i])/10f);			
			C_cur_price[i]=new DecimalFormat(
					"##0.0000").format(
							StringUtil.toFloat(C_cur_price[i])/10f);
			
			C_buy_1_price[i]=new DecimalFormat(
					"##0.0000").format(
							StringUtil.toFloat(C_buy_1_price[i])/10f);
			C_sell_1_price[i]=new DecimalFormat(
					"##0.0000").format(
							StringUtil.toFloat(C_sell_1_price[i])/10f);
			P_last_close_price[i]=new DecimalFormat(
					"##0.0000").format(
							StringUtil.toFloat(P_last_close_price[i])/10f);
			C_last_close_price[i]=new DecimalFormat(
					"##0.0000").format(
							StringUtil.toFloat(C_last_close_price[i])/10f);
			
			centerDatas[i] = new String[] { ExercisePrice[i], };
			// Must run before the color rows below, which read the six fields it sets for row i.
			updatePriceColors(i);
			// String comparison with "0.00": a leading '-' sorts below '0', so "-0.50" takes the
			// green branch, "1.25" takes the red branch and gains a "+", and "0.00" stays white.
			if (P_change_percent[i].compareTo("0.00") < 0) {
				// Put colors follow the right header: current price, change, buy price, buy
				// volume, sell price, sell volume, open interest, volume.
				rightcolors[i] = new int[] { P_cur_price_color, 0xff2f8400, P_buy_1_price_color,
						0xffffffff, P_sell_1_price_color, 0xffffffff, 0xffffffff, 0xffffffff, };
			} else if (P_change_percent[i].compareTo("0.00") > 0) {
				P_change_percent[i] = "+" + P_change_percent[i];
				rightcolors[i] = new int[] { P_cur_price_color, 0xffff0000, P_buy_1_price_color,
						0xffffffff, P_sell_1_price_color, 0xffffffff, 0xffffffff, 0xffffffff, };
			}else {
				rightcolors[i] = new int[] { P_cur_price_color, 0xffffffff, P_buy_1_price_color,
						0xffffffff, P_sell_1_price_color, 0xffffffff, 0xffffffff, 0xffffffff, };
			}
			
			
			// Call colors mirror that order, so change is cell 6, sell price cell 3, buy price
			// cell 5 and current price cell 7.
			if (C_change_percent[i].compareTo("0.00") < 0) {
				leftcolors[i] = new int[] { 0xffffffff, 0xffffffff, 0xffffffff,
						C_sell_1_price_color, 0xffffffff,C_buy_1_price_color, 0xff2f8400,
						C_cur_price_color, };
			} else if(C_change_percent[i].compareTo("0.00") > 0){
				C_change_percent[i] = "+" + C_change_percent[i];
				leftcolors[i] = new int[] { 0xffffffff, 0xffffffff, 0xffffffff,
						C_sell_1_price_color, 0xffffffff,C_buy_1_price_color, 0xffff0000,
						C_cur_price_color, };
			}else{
				
				leftcolors[i] = new int[] { 0xffffffff, 0xffffffff, 0xffffffff,
						C_sell_1_price_color, 0xffffffff,C_buy_1_price_color, 0xffffffff,
						C_cur_price_color, };
			}
			
			// Cell order must match the header arrays; the percent sign is added here, after any
			// "+" prefix from above.
			datas_right[i] = new String[] {  P_cur_price[i], P_change_percent[i] + "%",  P_buy_1_price[i],
					P_buy_1_volume[i], P_sell_1_price[i], P_sell_1_volume[i],
					P_TotalLongPosition[i], P_total_volume[i], };
			datas_left[i] = new String[] { C_total_volume[i],
					C_TotalLongPosition[i], C_sell_1_volume[i],
					C_sell_1_price[i],C_buy_1_volume[i], C_buy_1_price[i], 
					C_change_percent[i] + "%", C_cur_price[i], };
			centerColors[i] = new int[] { 0xffe0e0e0, };
		}
		// Only the table of the expiry this reply answers is rebuilt.
		mTwoWayView[Exercise_index].buildLeftView(datas_left, leftcolors);
		mTwoWayView[Exercise_index].buildRightView(datas_right, rightcolors);
		mTwoWayView[Exercise_index].buildCenterView(centerDatas, centerColors);

				
		// Relies on createSectionViews adding each section's bar directly before its table.
		CategoryView2 sectionBar = (CategoryView2) details_content.getChildAt(
				details_content.indexOfChild(mTwoWayView[Exercise_index]) - 1);
		// On the first bind, section 0 opens and every other section collapses; later binds leave
		// the user's choice as it is.
		if (!sectionBound[Exercise_index]) {
			sectionBound[Exercise_index] = true;
			if (Exercise_index == 0) {
				sectionBar.setIndicatorToBottom();
				mTwoWayView[Exercise_index].setVisibility(View.VISIBLE);
			} else {
				sectionBar.setIndicatorToRight();
				mTwoWayView[Exercise_index].setVisibility(View.GONE);
			}
		}					

		// A fresh listener is set on each bind; it captures Exercise_index, so taps look up that
		// section's contract codes.
		mTwoWayView[Exercise_index].setOnLeftRightChildClickListener(new KdsGgqqDetailsHorizontalScroolView.OnLeftRightChildClickListener() {
			//右边栏目对应
			@Override
			public void onRightChildClick(View v, int position) {
				openPStockDetail(position);
			}
			//左边栏目对应
			@Override
			public void onLeftChildClick(View v, int position) {
				openCStockDetail(position);
			}
			
			
			public final void openCStockDetail(int position) {
				// Lists every call contract of this section as a cache row of blank name, code,
				// market and type 519; the tapped row's code goes into the bundle, with
				// HQ_POSITION marking its place in the list.
				QQBJdatas = new String[C_stock_code[Exercise_index].length][4];
				
				short NCurMarketID = (short)getMarketID(KdsGgqqDetailsActivity.this);
				for(int i = 0; i < C_stock_code[Exercise_index].length; i++){
					NCurMarketID = (short)StringUtil.toInt(C_stock_market[Exercise_index][i]);
					QQBJdatas[i][0] = " ";
					
					QQBJdatas[i][1] = C_stock_code[Exercise_index][i];
					QQBJdatas[i][2] = NCurMarketID+"";
					QQBJdatas[i][3] = 519+"";
				}
				
					ViewParams.bundle.putString("HQ_STOCKNAME"," ");
					ViewParams.bundle.putString("HQ_STOCKCODE",
							C_stock_code[Exercise_index][position]);// 0
					ViewParams.bundle.putShort("HQ_MARKETID",
							NCurMarketID);// 1
					ViewParams.bundle.putShort("HQ_STOCKTYPE",(short)519);// 2
					ViewParams.bundle.putInt("HQ_POSITION", position);
					LogUtil.debug("tag", "Exercise_index Exercise_index ="+Exercise_index);
					// Cache and window switch happen only when the tapped contract code is
					// non-empty after trimming.
					if (ViewParams.bundle != null&& !StringUtil.isEmpty(C_stock_code[Exercise_index][position].trim())) {
							StockCacheInfo.clearCacheList();
							//缓存列表整理
							int columnIndexs[] = {0,1,2,3};
							StockCacheInfo.saveListToCache(QQBJdatas, columnIndexs);
							KActivityMgr.switchWindow((ISubTabView) activity, Res.getString(R.string.hq_stock_data_info_fragment_activity), ViewParams.bundle, false);
					}
				}

			
			public final void openPStockDetail(int position) {
				// For puts, HQ_MARKETID takes the tapped row's market, while each cache row
				// carries its own row's market.
				QQBJdatas = new String[P_stock_code[Exercise_index].length][4];
				
				short NCurMarketID = (short)getMarketID(KdsGgqqDetailsActivity.this);				

				for(int i = 0; i < P_stock_code[Exercise_index].length; i++){
					NCurMarketID = (short)StringUtil.toInt(P_stock_market[Exercise_index][position]);
					QQBJdatas[i][0] = " ";
					
					QQBJdatas[i][1] = P_stock_code[Exercise_index][i];
					QQBJdatas[i][2] = (short)StringUtil.toInt(P_stock_market[Exercise_index][i])+"";
					QQBJdatas[i][3] = 519+"";
				}
					ViewParams.bundle.putString("HQ_STOCKNAME"," ");
					ViewParams.bundle.putString("HQ_STOCKCODE",
							P_stock_code[Exercise_index][position]);// 0
					ViewParams.bundle.putShort("HQ_MARKETID",
							NCurMarketID);// 1
					ViewParams.bundle.putShort("HQ_STOCKTYPE",(short)519);// 2
					ViewParams.bundle.putInt("HQ_POSITION", position);
					if (ViewParams.bundle != null&& !StringUtil.isEmpty(P_stock_code[Exercise_index][position].trim())) {//不为空	
							StockCacheInfo.clearCacheList();
							//缓存列表整理
							int columnIndexs[] = {0,1,2,3};
							StockCacheInfo.saveListToCache(QQBJdatas, columnIndexs);
							KActivityMgr.switchWindow((ISubTabView) activity, Res.getString(R.string.hq_stock_data_info_fragment_activity), ViewParams.bundle, false);
					}
				}
			});
		}

		/**
		 * 更新价格颜色
		 * 
		 * @param position
		 */
		public final void updatePriceColors(int position){
			
			// Each of the six prices is compared numerically with its side's last close, both
			// already rescaled: below gives 0xff2f8400, above gives red, equal gives white; e.g. a
			// put at 1.2000 against a last close of 1.1000 turns red.
			if(StringUtil.compareNumber(P_cur_price[position], P_last_close_price[position]) < 0){
				P_cur_price_color = 0xff2f8400;
			}else if(StringUtil.compareNumber(P_cur_price[position], P_last_close_price[position]) > 0){
				P_cur_price_color = 0xffff0000;
			}else{
				P_cur_price_color = 0xffffffff;
			}
			
			if(StringUtil.compareNumber(P_buy_1_price[position], P_last_close_price[position]) < 0){
				P_buy_1_price_color = 0xff2f8400;
			}else if(StringUtil.compareNumber(P_buy_1_price[position], P_last_close_price[position]) > 0){
				P_buy_1_price_color = 0xffff0000;
			}else{
				P_buy_1_price_color = 0xffffffff;
			}
			
			if(StringUtil.compareNumber(P_sell_1_price[position], P_last_close_price[position]) < 0){
				P_sell_1_price_color = 0xff2f8400;
			}else if(StringUtil.compareNumber(P_sell_1_price[position], P_last_close_price[position]) > 0){
				P_sell_1_price_color = 0xffff0000;
			}else{
				P_sell_1_price_color = 0xffffffff;
			}
			
			if(StringUtil.compareNumber(C_cur_price[position], C_last_close_price[position]) < 0){
				C_cur_price_color = 0xff2f8400;
			}else if(StringUtil.compareNumber(C_cur_price[position], C_last_close_price[position]) > 0){
				C_cur_price_color = 0xffff0000;
			}else{
				C_cur_price_color = 0xffffffff;
			}
			
			if(StringUtil.compareNumber(C_buy_1_price[position], C_last_close_price[position]) < 0){
				C_buy_1_price_color = 0xff2f8400;
			}else if(StringUtil.compareNumber(C_buy_1_price[position], C_last_close_price[position]) > 0){
				C_buy_1_price_color = 0xffff0000;
			}else{
				C_buy_1_price_color = 0xffffffff;
			}
			
			if(StringUtil.compareNumber(C_sell_1_price[position], C_last_close_price[position]) < 0){
				C_sell_1_price_color = 0xff2f8400;
			}else if(StringUtil.compareNumber(C_sell_1_price[position], C_last_close_price[position]) > 0){
				C_sell_1_price_color = 0xffff0000;
			}else{
				C_sell_1_price_color = 0xffffffff;
			}


		}

		public final void setActionBarTitle(String tvStockName) {

			// Null or empty names show "----"; otherwise full-width spaces are removed from the
			// name.
			if (tvStockName == null || tvStockName.equals("")) {
				mActionBar.setTitle("----");
			}else {
				mActionBar.setTitle(tvStockName.replace("　", ""));
			}
			mActionBar.setSubtitle("T型报价");
		}

		/**
		 * Restarts the chain at index 0; every later index is requested from onShowStatus.
		 */
		public void requestData(boolean gotoFirstPage) {
			// 行情网络请求

			reqIndex = 0;

			requestDataForIndex(gotoFirstPage, reqIndex);
		}

		public void requestDataForIndex(boolean gotoFirstPage, int index) {
			// 行情网络请求
			if (index < reqAllNum) {
				showNetReqProgress();
					HQReq.reqGgQqTData(marketID, stockCode,
							MarketIdUtil.toInt(ExpireDate[index]),
							"GgQqTData",
							new DataReceiveListener(this, index),
							ExpireDate.length, index);
				
			}

		}

		/*
		 * 网络数据回调
		 */
		public class DataReceiveListener extends UINetReceiveListener {
			/**
			 * Section this listener's request was made for.
			 */
			public int index;

			public DataReceiveListener(Activity context, int index) {
				super(context);
				activity = context;
				this.index = index;
			}

			@Override
			public void onSuccess(NetMsg netMsg, AProtocol rspMsg) {
				super.onSuccess(netMsg, rspMsg);

				HQGgqqTDataProtocol rMsg = (HQGgqqTDataProtocol) rspMsg;


				// Every row array is replaced by the reply's arrays, so these fields describe only
				// the expiry just received.
				req_wCount = rMsg.req_wCount;				

				ExercisePrice = rMsg.ExercisePrice;
				C_TotalLongPosition = rMsg.C_TotalLongPosition;	
				C_buy_1_price = rMsg.C_buy_1_price;
				C_buy_1_volume = rMsg.C_buy_1_volume;
				C_change_percent = rMsg.C_change_percent;
				C_cur_price = rMsg.C_cur_price;
				C_last_close_price = rMsg.C_last_close_price;
				C_sell_1_price = rMsg.C_sell_1_price;	
				C_sell_1_volume = rMsg.C_sell_1_volume;
				C_total_volume = rMsg.C_total_volume;
				
				P_TotalLongPosition = rMsg.P_TotalLongPosition;				
				P_buy_1_price = rMsg.P_buy_1_price;
				P_buy_1_volume = rMsg.P_buy_1_volume;
				P_change_percent = rMsg.P_change_percent;
				P_cur_price = rMsg.P_cur_price;
				P_last_close_price = rMsg.P_last_close_price;
				P_sell_1_price = rMsg.P_sell_1_price;	
				P_sell_1_volume = rMsg.P_sell_1_volume;
				P_total_volume = rMsg.P_total_volume;
				
				//最新
				KdsGgqqDetailsActivity.this.change_percent = rMsg.change_percent;
				KdsGgqqDetailsActivity.this.cur_price = rMsg.cur_price;
				
				LogUtil.debug("tag_hrb", "1-req_wCount:" + req_wCount);
				
				P_stock_code[index] = new String[req_wCount];
				C_stock_code[index] = new String[req_wCount];
				
				//请求返回的合约代码
				P_stock_code[index] = rMsg.P_stock_code[index];
				C_stock_code[index] = rMsg.C_stock_code[index];
	
				P_stock_market[index] = rMsg.P_stock_market[index];
				C_stock_market[index] =	rMsg.C_stock_market[index]	;	
				  

				
				// Binds before the sign formatting below, which touches only change_percent.
				bindTable(KdsGgqqDetailsActivity.this, index);
				


				//总标题设置
				if (KdsGgqqDetailsActivity.this.change_percent.compareTo("0.00") > 0) {
					KdsGgqqDetailsActivity.this.change_percent = "+"+KdsGgqqDetailsActivity.this.change_percent + "%";
				}else {
					KdsGgqqDetailsActivity.this.change_percent = KdsGgqqDetailsActivity.this.change_percent + "%";
				}
				refreshCategoryView(KdsGgqqDetailsActivity.this);
				
			}
			
			@Override
			public void onShowStatus(int displayType, NetMsg netMsg) {
				super.onShowStatus(displayType, netMsg);
				// Each time the status callback runs, it requests the next expiry in the chain.
				KdsGgqqDetailsActivity.this.hideNetReqProgress();

				// With reqAllNum 3, requests go out for 0, 1 and 2; the third status raises
				// reqIndex to 3, and requestDataForIndex then sends nothing.
				if (getReqIndex(KdsGgqqDetailsActivity.this) < getReqAllNum(KdsGgqqDetailsActivity.this)) {
					requestDataForIndex(true, incrementReqIndex(KdsGgqqDetailsActivity.this));
				} else {
					KdsGgqqDetailsActivity.this.hideNetReqProgress();
				}
			}

		}
		
		/**
		 * 刷新股票名称栏的数据和事件
		 */
		public static void refreshCategoryView(KdsGgqqDetailsActivity activity) {
			activity.setupCategoryView();
		}

		public static int getReqIndex(KdsGgqqDetailsActivity activity) {
			return activity.reqIndex;
		}
		
		/**
		 * Pre-increment, so the caller gets the new index.
		 */
		public static int incrementReqIndex(KdsGgqqDetailsActivity activity) {

			return ++activity.reqIndex;
		}

		public static int getReqAllNum(KdsGgqqDetailsActivity activity) {
			return activity.reqAllNum;
		}

		/**
		 * 为每个到期月份创建一个可展开的分类栏和表格
		 */
		public final void createSectionViews() {
			
			// Per-section arrays sized to the expiry count; each reply fills the code and market
			// slots for its index.
			P_stock_code = new String[sections.length][];
			C_stock_code = new String[sections.length][];
			P_stock_market = new String[sections.length][];
			C_stock_market = new String[sections.length][];
			Dates = new String[sections.length];
			sectionBound = new boolean[sections.length];
			for (int i = 0; i < sections.length; i++) {
				
				// 创建行情汇总分类数据视图
				categoryView = new CategoryView2(this);
				

				// Each expiry string is parsed by DateUtil and reformatted as a year-month-day
				// label in Chinese.
				Calendar c = Calendar.getInstance();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
				
				date = DateUtil.parseDate(sections[i]);
				
				c.setTime(date);
				
				Dates[i] = sdf.format(c.getTime());
				
				// Pairs the i-th sorted date with the i-th sorted day count, which assumes both
				// sort orders match.
				categoryView.setText(Dates[i] + "(" + SurplusDays[i] + "天)");
				
				categoryView.setVisibilityForDivier(true);
				
				KdsGgqqDetailsHorizontalScroolView mTwowayHorizontalScroolView;
				mTwowayHorizontalScroolView = new KdsGgqqDetailsHorizontalScroolView(
						this);	
				mTwoWayView[i] = mTwowayHorizontalScroolView;
				
				LogUtil.debug("tag_hrb", "2-req_wCount:" + req_wCount);
				
				// A one-row blank placeholder, so each section shows a table before its reply
				// arrives.
				centerDatas = new String[1][1];
				datas_right = new String[1][rightDatas.length];
				datas_left = new String[1][leftDatas.length];
				leftcolors = new int[1][leftDatas.length];
				rightcolors = new int[1][leftDatas.length];
				centerColors = new int[1][1];
				
				for (int j = 0; j < 1; j++) {
					centerDatas[j] = new String[] {""};
					datas_right[j] = new String[] {"", "", "", "", "", "", "",""};
					datas_left[j] = new String[] {"", "", "", "", "", "", "", ""};
					leftcolors[j] = new int[] {0xffff0000, 0xffff0000, 0xffff0000,
							0xffff0000, 0xffff0000,
							0xffff0000, 0xffff0000, 0xffff0000, };
					rightcolors[j] = new int[] {0xffff0000, 0xffff0000, 0xffff0000,
							0xffff0000, 0xffff0000, 0xffff0000, 0xffff0000,
							0xffff0000, };
					centerColors[j] = new int[] { 0xffe0e0e0, };				
				}							
				
				mTwowayHorizontalScroolView.buildLeftView(datas_left, leftcolors);
				mTwowayHorizontalScroolView.buildRightView(datas_right, rightcolors);
				mTwowayHorizontalScroolView.buildCenterView(centerDatas, centerColors);

				// Scrolling a table moves the header and every other table to the same offsets,
				// skipping the table itself.
				mTwowayHorizontalScroolView
						.setOnScrollOffsetListener(new TwowayHorizontalScroolView.OnScrollOffsetListener() {
							@Override
							public void onScrollOffset(
									int oldscrollX, int newscrollX) {
								getDetailsTitle().scrollLeftTo(oldscrollX,0);
								getDetailsTitle().scrollRightTo(newscrollX,0);
								for (int i = 0; i < getDetailsContent(KdsGgqqDetailsActivity.this).getChildCount(); i++) {
									if (getDetailsContent(KdsGgqqDetailsActivity.this).getChildAt(i) instanceof TwowayHorizontalScroolView
											&& getDetailsContent(KdsGgqqDetailsActivity.this).getChildAt(i)!= mTwowayHorizontalScroolView) {
										TwowayHorizontalScroolView tv = (TwowayHorizontalScroolView) getDetailsContent(KdsGgqqDetailsActivity.this).getChildAt(i);
										tv.scrollLeftTo(oldscrollX , 0);
										tv.scrollRightTo(newscrollX , 0);
									}
								}
							}
						});

				// 为每个视图添加展开事件
				categoryView
						.setOnClickMoreListener(new CategoryExpandListener(
								mTwowayHorizontalScroolView));

				// 将这个分类中的第一个展开
				if (i == 0) {
					categoryView.setIndicatorToBottom();
				}

				// 将分类视图和数据视图放入到详细内容的总显示区
				details_content.addView(categoryView);
				details_content.addView(mTwowayHorizontalScroolView);
			}
		}

		/**
		 * 行情汇总分类数据视图展开事件
		 */

		public class CategoryExpandListener implements MyOnClick.OnClickCategoryListener {

			/**
			 * Table that this bar shows and hides.
			 */
			public View twowayHorizontalView;

			public CategoryExpandListener(View twowayHorizontalView) {
				this.twowayHorizontalView = twowayHorizontalView;

			}

			@Override
			public void onClickMore(View view) {
				CategoryView2 cv = (CategoryView2) view;
				// A direction equal to the TOP_BOTTOM ordinal opens the table; any other direction
				// closes it.
				if (cv.getIndicatorDirection() == GradientDrawable.Orientation.TOP_BOTTOM
						.ordinal()) {
					cv.setIndicatorToBottom();
					twowayHorizontalView.setVisibility(View.VISIBLE);
				
					cv.getText().subSequence(0, 7);					
				} else {
					cv.setIndicatorToRight();
					twowayHorizontalView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onClickLeft(View v) {

			}

		}

		public static int getMarketID(KdsGgqqDetailsActivity activity) {
			return activity.marketID;
		}
		
		/**
		 * 绑定表格数据
		 * 
		 * @param position
		 */
		public static void bindTable(KdsGgqqDetailsActivity KdsGgqqDetailsActivity, int position) {
			// Static route into bindTableData, used by the reply listener with the reply's section
			// index.
			KdsGgqqDetailsActivity.bindTableData(position);
		}

		public static String getStockCode(KdsGgqqDetailsActivity activity) {
			return activity.stockCode;
		}


		
}
