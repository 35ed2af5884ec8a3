/*
 * Shows a list of an index's constituent stocks inside a skinned card, with three sections that
 * each ask for the list under a different sort. setStockInfo must supply the activity and the
 * stock before refresh, and refresh sends one request at a time, guarded by isReqing.
 * ConstituentReceiveListener stores each reply into datas and colors for the section it was sent
 * for, then rebuilds the rows for the currently selected section. Tapping a row passes that stock
 * to KActivityMgr.switchWindow, and for market 4 a trailing more row opens HqShiChangActivityNew
 * with getBundle.
 */
package kds.szkingdom.android.phone.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.utils.StockMarkUtil;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.framework.view.IndicatorView;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.activity.hq.HqShiChangActivityNew;
import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.fennovik.android.phone.util.HQViewControl;
import kds.szkingdom.android.phone.widget.KdsItemSwitchWidget;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * <p>类描述：成分股控件</p >
 */
public class KdsConstituentStockLayout extends FrameLayout implements KdsItemSwitchWidget.OnSwitchStockListener {
	public Context mContext;
	public LayoutInflater inflater;
	public Activity mActivity;
	public StockCacheInfo mStockData;
	public KdsItemSwitchWidget kisw_cfg;
	public IndicatorView indicatorView;
	public View bottomLine;
	public View topLine;
	public LinearLayout ll_content;

	/**
	 * Indexed by section: sections 0 and 1 share sort type 8 with opposite modes, and section 2
	 * uses type 10 with mode 1.
	 */
	public int[] sectionSortType = { 8, 8, 10 }, sectionSortMode = { 1, 0, 1 };
	public int section = 0;
	/**
	 * Set by refresh and cleared in req when there is no stock, or in onShowStatus, so a refresh
	 * or tab switch made while a request is outstanding sends nothing.
	 */
	public boolean isReqing;

	public View[] itemViews;
	/**
	 * Per section, rows of dataLen string columns filled by HQViewControl.hqData; the columns read
	 * here are 0 name, 1 code, 2 price, 3 and 12 the percent text, 16 market id, 17 stock type,
	 * and 17, 18 and 26 for the mark.
	 */
	public String[][][] datas;
	public int[][][] colors;
	public int dataLen = 27;

	public KdsConstituentStockLayout(Context context) {
		this(context, null);
	}

	public KdsConstituentStockLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;

		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.kds_hq_fenshi_kline_constituent_stock, this,
				true);

		kisw_cfg = (KdsItemSwitchWidget) findViewById(R.id.kksl_switch_cfg_title);
		kisw_cfg.setColors(
				SkinManager.getColor("skingegudetail_switchTab_selected_textColor"),
				SkinManager.getColor("skingegudetail_switchTab_unselected_textColor"),
				SkinManager.getColor("skingegudetail_switchTab_selected_bgColor"), 
				SkinManager.getColor("skingegudetail_switchTab_unselected_bgColor"));
		kisw_cfg.setOnSwitchStockListener(this);
		kisw_cfg.setBackgroundColor(SkinManager.getColor("skinhqDividerColor"));

		indicatorView = (IndicatorView) findViewById(R.id.kds__cfg_indicator_view);
		indicatorView.setCursorCount(kisw_cfg.getChildCount());
		indicatorView.setTabColor(SkinManager.getColor("skintopTabIndicatorColor"));

		bottomLine = findViewById(R.id.kds__cfg_bottomline);
		topLine = findViewById(R.id.kds__cfg_topline);

		ll_content = (LinearLayout) findViewById(R.id.ll_cfg_content);
		ll_content.setBackgroundColor(SkinManager.getColor("skincardBackgroundColor"));

		// Net effect: the indicator and both lines show for ORANGE_SKIN, BLACK_SKIN and WHITE_SKIN
		// and stay hidden for any other skin; only black and white also recolour the lines.
		if (!SkinManager.getCurSkinType().equals("ORANGE_SKIN")) {
			indicatorView.setVisibility(View.GONE);
			bottomLine.setVisibility(View.GONE);
			topLine.setVisibility(View.GONE);
		}
		String curType = SkinManager.getCurSkinType();
		if ("BLACK_SKIN".equals(curType) || "WHITE_SKIN".equals(curType)) {
			indicatorView.setVisibility(View.VISIBLE);
			bottomLine.setVisibility(View.VISIBLE);
			topLine.setVisibility(View.VISIBLE);
			bottomLine.setBackgroundColor(SkinManager.getColor("skinhqDividerColor"));
			topLine.setBackgroundColor(SkinManager.getColor("skinhqDividerColor"));
		}

		// Every section starts with zero rows, so initContentView draws nothing for a section
		// until its reply arrives.
		datas = new String[3][0][dataLen];
		colors = new int[3][0][dataLen];
		
		kisw_cfg.setItemSelected(0);
	}
	
	public void switchTabDivider(int currentIndex) {
	}
	
	/**
	 * 点击切换tab，更新section并刷新
	 */
	@Override
	public void onClickSwitchStock(int oldSectionId, 
			View oldStockTextView, 
			View curStockTextView, 
			boolean isRight,
			boolean isDragHappen) {
		// oldSectionId is taken as the newly chosen section; the indicator moves even when refresh
		// sends nothing because a request is still running.
		section = oldSectionId;
		refresh();
		indicatorView.setTagCursorIndex(oldSectionId);
	}
	
	private void req() {
		if (mStockData == null || StringUtil.isEmpty(mStockData.stockCode)) {
			isReqing = false;
			return;
		}

		String stockCode = mStockData.stockCode;
		// Maps the code to the market-prefixed form the request takes: 000001 or 999999 become
		// sh#000001, 399001 and 399006 get sz#, and anything else, such as 600000, becomes
		// sb#600000.
		if (stockCode.equals("000001") || stockCode.equals("999999")) {
			stockCode = "sh#000001";
		} else if (stockCode.equals("399001")) {// 深圳成指特殊处理
			stockCode = "sz#399001";
		} else if (stockCode.equals("399006")) {// 创业板指
			stockCode = "sz#399006";
		} else {
			stockCode = "sb#" + mStockData.stockCode;
		}

		LogUtil.log("KdsConstituentStockLayout", "---成分股-- stockCode:" + stockCode);
		// Sort type and mode come from the current section, and the tag string ends in the section
		// index, for example hq_zhishu_chengfengu:2 for section 2.
		HQReq.req(3, 518, sectionSortType[section], sectionSortMode[section], 0, 10, 
				stockCode, new ConstituentReceiveListener(mActivity, section), 
				String.format("%s:%s", "hq_zhishu_chengfengu", section), 1, false);
	}

	/**
	 * Called only from the more row, which is built after a reply, so mStockData is set by then.
	 * bkCode always gets the sb# prefix here, while req maps the main index codes to sh# or sz#.
	 */
	public Bundle getBundle() {
		Bundle bundle = new Bundle();
		String str = "成分股";
		bundle.putString("Title", mStockData.stockName + str);
		bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 7);
		bundle.putInt("HQ_SHICHANG_MARKETID", mStockData.marketId);
		bundle.putInt("HQ_SHICHANG_TYPE", 518);
		bundle.putString("bkCode", "sb#" + mStockData.stockCode);
		bundle.putString("HQ_FUNCTION_CODE", "HQ_Other_GZ_SBZS");
		return bundle;
	}
	
	private void initContentView(){
		// Rebuilds from scratch each time: the old rows are removed and itemViews is a fresh
		// array, so every row inflates a new item view.
		ll_content.removeAllViews();
		if (datas[section] == null || datas[section].length == 0 ) {
			return;
		}
		itemViews = new View[datas[section].length];
		for (int i = 0; i < datas[section].length; i++) {
			
			if (itemViews[i] == null) {
				itemViews[i] = inflater.inflate(R.layout.kds_hq_fenshi_kline_constituent_stock_item, null);
				ll_content.addView(itemViews[i]);
			}
			
			TextView name = (TextView)itemViews[i].findViewById(R.id.tv_stock_name);
			TextView code = (TextView)itemViews[i].findViewById(R.id.tv_stock_code);
			TextView price = (TextView)itemViews[i].findViewById(R.id.tv_stock_price);
			TextView stockMark = (TextView)itemViews[i].findViewById(R.id.tv_stock_type);
			TextView percent = (TextView)itemViews[i].findViewById(R.id.tv_stock_percent);
			View divider = itemViews[i].findViewById(R.id.constituent_item_divider);
			
			 //设置股票名称
			name.setText(datas[section][i][0]);
			name.setTextColor(SkinManager.getColor("skinhqMode_stockName_textcolor"));
			
			//股票代码
			code.setText(datas[section][i][1]);
			code.setTextColor(SkinManager.getColor("skinhqMode_stockNameCode_textcolor"));
			
			//股票现价
			price.setText(datas[section][i][2]);
			divider.setBackgroundColor(SkinManager.getColor("skinhqDividerColor"));
			
			// The price takes its per-cell colour from colors column 2 only when this flag is on;
			// section 2's percent follows the same flag, while sections 0 and 1 always colour the
			// percent from colors column 3.
			if (Res.getBoolean(R.bool.hq_stocklist_textColor_isChange)) {
				price.setTextColor(colors[section][i][2]);
			} else {
				price.setTextColor(SkinManager.getColor("skinhqMode_stockListField_textcolor"));
			}
			
			if(Res.getBoolean(R.bool.hq_hushen_stockDetail_isShow_stockMark)){
	    		String stockRight = datas[section][i][18];
	    		SpannableString ss = StockMarkUtil.getMarkSpannableString(datas[section][i][17], stockRight, datas[section][i][26]);
	    		if(ss != null){
	    			stockMark.setVisibility(View.VISIBLE);
	    			stockMark.setText(ss);
	    		}else{
	    			stockMark.setVisibility(View.GONE);
	    		}
	        }
			
			// Section 2 shows column 12 in the percent slot, and the other sections show column 3.
			if(section != 0 && section != 1) {
				percent.setText(datas[section][i][12]);
				if (Res.getBoolean(R.bool.hq_stocklist_textColor_isChange)) {
					percent.setTextColor(SkinManager.getColor("skinHqPColor"));
				} else {
					percent.setTextColor(SkinManager.getColor("skinhqMode_stockListField_textcolor"));
				}
			} else {
				percent.setText(datas[section][i][3]);
				percent.setTextColor(colors[section][i][3]);
			}
			
			final int position = i;
			final String[][] rowData = datas[section];
			itemViews[i].setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Uses the rows captured when the row was built, so it indexes the tab
					// that the row was built from.
					String curStockcode = rowData[position][1];
					ViewParams.bundle.putString("HQ_STOCKNAME", rowData[position][0]);
					ViewParams.bundle.putString("HQ_STOCKCODE", curStockcode);
					// Columns 16 and 17 must hold decimal values in short range, or
					// Short.parseShort throws NumberFormatException and the tap goes no further.
					ViewParams.bundle.putShort("HQ_MARKETID", Short.parseShort(rowData[position][16]));
					ViewParams.bundle.putShort("HQ_STOCKTYPE", Short.parseShort(rowData[position][17]));
					ViewParams.bundle.putInt("HQ_FROM", 1);
					ViewParams.bundle.putInt("HQ_POSITION", position);
					
					if (ViewParams.bundle == null || StringUtil.isEmpty(curStockcode.trim()))
						return;
					StockCacheInfo.clearCacheList();
					// Replaces the shared stock list cache with this section's rows, keeping
					// columns 0, 1, 16 and 17, before switching windows with the shared
					// ViewParams.bundle.
					StockCacheInfo.saveListToCache(rowData, new int[] {0, 1, 16, 17 });
					KActivityMgr.switchWindow((ISubTabView)mContext, Res.getString(R.string.hq_stock_data_info_fragment_activity), ViewParams.bundle, false);
				}
			});
		}
		
		// Market 4 gets an extra last row that opens the full list in HqShiChangActivityNew.
		if (mStockData.marketId == 4) {
			View v = inflater.inflate(R.layout.kds_hq_fenshi_kline_constituent_stock_item_more, null);
			v.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					KActivityMgr.switchWindow((ISubTabView)mActivity, HqShiChangActivityNew.class, getBundle(), -1, false);
				}
			});
			v.findViewById(R.id.more_top_divider).setBackgroundColor(SkinManager.getColor("skinhqDividerColor"));
			v.findViewById(R.id.more_bottom_divider).setBackgroundColor(SkinManager.getColor("skinhqDividerColor"));
			((TextView)v.findViewById(R.id.more_cfg_tv)).setTextColor(SkinManager.getColor("skingegudetail_more_textColor"));
			ll_content.addView(v);
		}
	}

	public void setStockInfo(Activity activity, StockCacheInfo stockInfo) {
		this.mActivity = activity;
		mStockData = stockInfo;
	}

	public void refresh() {
		if (!isReqing){
			isReqing = true;
			req();
		}
	}

	public class ConstituentReceiveListener extends UINetReceiveListener {

		private final int czid;

		public ConstituentReceiveListener(Activity activity, int czid) {
			super(activity);
			this.czid = czid;
		}

		@Override
		public void onShowStatus(int status, NetMsg netMsg) {
			super.onShowStatus(status, netMsg);
			// Clearing the flag here lets refresh send again once onShowStatus is called for this
			// request.
			isReqing = false;
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol aprotocol) {
			super.onSuccess(netMsg, aprotocol);
			HQPXProtocol pro = (HQPXProtocol) aprotocol;
			LogUtil.log("KdsConstituentStockLayout", "---成分股-- resp_wCount:" + pro.resp_wCount+"--stockCode:"+pro.req_pszBKCode);
			// An empty reply hides the whole layout and leaves the section's earlier rows in
			// place.
			if (pro.resp_wCount == 0) {
				KdsConstituentStockLayout.this.setVisibility(View.GONE);
				return;
			}
			// Fresh arrays sized to the reply count are filled by HQViewControl.hqData, then the
			// list is redrawn for the currently selected section, which may differ from czid.
			datas[czid] = new String[pro.resp_wCount][dataLen];
			colors[czid] = new int[pro.resp_wCount][dataLen];
			HQViewControl.hqData(pro, datas[czid], colors[czid], -1, 0);

			initContentView();
		}
	}
}
