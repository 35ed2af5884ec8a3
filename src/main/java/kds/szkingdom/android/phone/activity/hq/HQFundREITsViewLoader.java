/*
 * Shows fund REITs quotes as a sectioned list with pinned headers and pull-to-refresh. A load
 * requests one section at a time. It starts at section 1, and each section's status callback asks
 * for the next section until reqAllNum - 1 is reached, then hides the progress indicators. Section
 * 0 is never requested, and its header and row clicks are suppressed. Each reply replaces that
 * section's rows in hqData and colors, and the adapter binds views straight from those arrays.
 * Header toggles collapse a section by setting its item count to 0, or expand it by setting the
 * count to its row count; the choice is recorded in expandStatus so later replies keep it. The
 * language and skin listeners registered in the constructor are removed in onDestroy.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.mobile.base.log.LogUtil;
import common.mobile.base.util.MarketIdUtil;
import common.mobile.ui.view.BaseViewLoader;
import c.m.b.b.ToastUtils;

import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.handmark.pulltorefresh.library.SectionedBaseAdapter.OnItemListClickListener;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.szkingdom2014.android.phone.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.fennovik.android.phone.util.HQViewControl;
import kds.szkingdom.android.phone.util.MyOnClick;
import kds.szkingdom.android.phone.view.CategoryView;
import kds.szkingdom.android.phone.widget.PullToRefreshPinnedHeaderListViewNew;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 行情页面中的：“基金”页面
 */
public class HQFundREITsViewLoader extends BaseViewLoader implements LanguageUtils.LanguageChangeListener ,SkinManager.OnSkinChangeListener{
	/**
	 * Stock-type code sent with every section request; it also goes into the cache key and the
	 * bundle for the full market list.
	 */
	public static final int SE_FUND_REITS       = 1030; // 基金股票类型
	public String[] sections     = Res.getStringArray(R.array.kds_hq_fund_reits_titles); // 板块标题
	/**
	 * sectionSortType, sectionSortMode and marketIds are indexed by section, so each needs an
	 * entry for every section the chain requests.
	 */
	public final int[]  sectionSortType = new int[] {0, 8, 8};
	public final int[]  sectionSortMode = new int[] {0, 1, 1};
	public final int[]  marketIds       = new int[] {0, 2, 1};
	/**
	 * Width of each hqData row; the code reads columns up to index 26, so this must stay above 26.
	 */
	public int dataLen     = 27;
	/**
	 * Width of each colors row; only columns 2 and 3 are read when binding.
	 */
	public int showDataLen = 27;
	/**
	 * Indexed by section; true means collapsed. The constructor adds two entries and
	 * getContentView adds one per section.
	 */
	public List<Boolean> hideSectionFlag      = new ArrayList<Boolean>();// section是否隐藏
	//分页加载
	public int pageCount = 10; //请求了多少条数据
	public int beginIndex = 0;//开始下标
	
	/**
	 * Per section, an array of rows, each row an array of column strings; a section has zero rows
	 * until its reply arrives.
	 */
	public String[][][] hqData; // 各个板块的行情数据
	public int[][][] colors; // 各个板块的行情颜色
	public SectionAdapter mFundAdapter;
	public PullToRefreshPinnedHeaderListViewNew mPullRefreshListView;
	public View view = null;
	public Activity mActivity;
	public LanguageUtils languageUtils;
	public BaseSherlockFragment mBaseSherlockFragment;
	/**
	 * Holds only sections the user has toggled; true means expanded. After the first load, every
	 * reply reapplies these entries.
	 */
	public Map<Integer,Boolean> expandStatus ;//分类的展开关闭状态
	public HQFundREITsViewLoader(Activity context,BaseSherlockFragment baseSherlockFragment) {
		super(context);
		mActivity = context;
		//注册这个监听
		languageUtils = LanguageUtils.getInstance();
		languageUtils.addLanguageChangeListener(this);
		SkinManager.setOnSkinChangeListener(this);
		this.mBaseSherlockFragment = baseSherlockFragment;
		// Zero rows per section, so the adapter and the click handler see empty sections rather
		// than null before any data arrives.
		hqData = new String[sections.length][0][dataLen];
		colors = new int[sections.length][0][showDataLen];
		mFundAdapter = new SectionAdapter(context);
		mFundAdapter.setCountForSection(0, 0);
		for (int i=0; i<2; ++i) {
			hideSectionFlag.add(false);
		}
		expandStatus =  new HashMap<Integer, Boolean>();
	}
	
	
	/** 隐藏请求进度 */
	private void hideNetReqProgress() {
		// Called when the last section in the chain reports status; it ends both the fragment's
		// spinner and the pull-to-refresh animation.
		if (mBaseSherlockFragment != null) {
			mBaseSherlockFragment.hideNetReqProgress();
		}
		if (mPullRefreshListView != null) {
			mPullRefreshListView.onRefreshComplete();
		}
	}
	
	/**
	 * reqCount is the section index of the request in flight. The chain stops at reqAllNum - 1, so
	 * a value of 3 covers sections 1 and 2.
	 */
	public int reqAllNum = 3; //总共请求数据的段数
	public int reqCount = 1;
	/**
	 * Keeps the cache flag of the whole chain, so follow-up section requests use the same source
	 * as the first one.
	 */
	private boolean chainFromCache = true;
	/**
	 * Stays true until the reply for the last section index arrives; while it is true,
	 * expandStatus is not reapplied.
	 */
	public boolean isFirst = true;
	
	private void reqHQ(boolean fromCache) {
		mBaseSherlockFragment.showNetReqProgress();
		// Resetting to 1 restarts the chain from section 1, whatever chain ran before.
		reqCount = 1;
		chainFromCache = fromCache;
		reqHQ(fromCache,reqCount);
	}
	
	private void reqHQ(boolean fromCache, int sectionIdx) {
		mBaseSherlockFragment.showNetReqProgress();
		// The cache key joins the request name, the market id and the type code; section 1 gives
		// "hq_shichang:2:1030". The listener is bound to sectionIdx, so the reply fills that
		// section.
		HQReq.reqShiChang(marketIds[sectionIdx],SE_FUND_REITS, sectionSortType[sectionIdx], sectionSortMode[sectionIdx], beginIndex, pageCount, 
				new SectionReqListener(activity, sectionIdx),
				String.format("%s:%s:%s", "hq_shichang", marketIds[sectionIdx], SE_FUND_REITS),
				fromCache);
	}
	
	/**
	 * Carries the section index, so a reply writes only that section's arrays; it also advances
	 * the shared reqCount chain.
	 */
	public class SectionReqListener extends UINetReceiveListener {
		public int section;
		public SectionReqListener(Activity activity, int section) {
			super(activity);
			this.section = section;
			this.activity = activity;
		}
		@Override
		public void onConnError(NetMsg netMsg){
			KdsToast.showMessage(mActivity, Res.getString(R.string.kds_hq_reits_req_failure));
		}
		@Override
		public void onShowStatus(int showCause, NetMsg netMsg) {
			super.onShowStatus(showCause, netMsg);
			// Trace with reqAllNum 3: reqCount 1 < 2, so it becomes 2 and section 2 is requested.
			// At 2 the test fails and progress is hidden.
			if(reqCount<reqAllNum-1){//请求下一个板块
				reqCount++;
				reqHQ(chainFromCache, reqCount);
			}else{//结束
				hideNetReqProgress();
			}
		}
		@Override
		public void onSuccess(NetMsg netMsg, AProtocol response) {
			super.onSuccess(netMsg, response);
			HQPXProtocol protocol = (HQPXProtocol)response;
			// Both arrays are replaced with resp_wCount rows, so the section grows or shrinks to
			// the latest reply; HQViewControl.hqData then fills them from the protocol.
			hqData[section] = new String[protocol.resp_wCount][dataLen];
			colors[section] = new int[protocol.resp_wCount][showDataLen];
			HQViewControl.hqData(protocol, hqData[section], colors[section], -1, 0);
			// Shows every row by default; if the user collapsed this section, the loop below sets
			// its count back to 0.
			mFundAdapter.setCountForSection(section, hqData[section].length);
			if(isFirst){//第一次加载的页面
				// isFirst clears only when the reply for the last section index arrives.
				if(section == sections.length-1){
					isFirst = false;
				}
			}else{
				// Applies each recorded toggle to its section, not only the one that replied,
				// using that section's current row count.
				for(Map.Entry<Integer,Boolean> entry:expandStatus.entrySet()){
					Boolean isExpand = entry.getValue();
					Integer key = entry.getKey();
					if(isExpand){
						mFundAdapter.setCountForSection(key, hqData[key].length);
					}else{
						mFundAdapter.setCountForSection(key, 0);
					}
				}
			}
			mFundAdapter.notifyDataSetChanged();
		}
	}
	
	
	@Override
	public void autoRefresh() {
		LogUtil.i("TAG", "ViewLoader:港股通数据：autoRefresh()" );
		// Automatic and resume loads allow cached data; only the pull gesture, through refresh,
		// passes false.
		reqHQ(true);
	}
	
	@Override
	public View getContentView() {
		// Inflation and listener setup run once; later calls only reattach the adapter to the
		// cached view.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.hq__pullrefresh_ptr_list_new, null, false);

			mPullRefreshListView = (PullToRefreshPinnedHeaderListViewNew) view.findViewById(R.id.pinned_pull_refresh_list);
			//背景换肤
			view.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
			// The pinned header draws into the TitleFloatRoot frame, which the adapter later
			// styles in currentHeaderFloatView.
			mPullRefreshListView.getRefreshableView().setFloatView((FrameLayout) view.findViewById(R.id.TitleFloatRoot));
			mPullRefreshListView.setHeaderLayoutBg(SkinManager.getColor("skinHqBlue"));
			mPullRefreshListView.setHeaderTextColor(SkinManager.getColor("skinHeaderTextColor"));
			mPullRefreshListView.setOnRefreshListener(new OnRefreshListener<PinnedHeaderListView>() {
				@Override
				public void onRefresh(PullToRefreshBase<PinnedHeaderListView> refreshView) {
					refresh();
				}
			});
			// Adds one false flag per section; together with the two from the constructor, the
			// list holds sections.length + 2 entries.
			for(int section=0; section<sections.length; ++section) {
				mFundAdapter.addHideSectionFlag(false);
			}
			// 名称、代码，股票类型点击
			mFundAdapter.setOnItemListClickListener(new OnItemListClickListener() {
				@Override
				public void onClick(int section, int position, View convertView) {
					// Section 0 is never loaded, so taps on it open nothing.
					if (section == 0) {
						return;
					}
					// Column 1 holds the stock code; an empty or invalid code opens nothing.
					String stockCode = hqData[section][position][1];
					if (stockCode == null || stockCode.length() == 0 || !MarketIdUtil.isValidCode(stockCode)) {
						return;
					}
					// Columns 16 and 17 are parsed and cast to short; these, plus columns 0, 18
					// and 26, go into the shared ViewParams.bundle.
					short gStockMarketId = (short) MarketIdUtil.toInt(hqData[section][position][16]);
					short stockkind      = (short) MarketIdUtil.toInt(hqData[section][position][17]);
					ViewParams.bundle.putString("HQ_STOCKNAME", hqData[section][position][0]);// 股票名称
					ViewParams.bundle.putString("HQ_STOCKCODE", stockCode); // 股票代码
					ViewParams.bundle.putShort("HQ_MARKETID", gStockMarketId);// 市场号
					ViewParams.bundle.putString("HQ_STOCKTYPE", stockkind + "");// 股票类型
					ViewParams.bundle.putInt("HQ_FROM", 1);
					ViewParams.bundle.putInt("HQ_POSITION", position);
					ViewParams.bundle.putString("StockType", hqData[section][position][18]);
					ViewParams.bundle.putString("newStockMark", hqData[section][position][26]);
					if (ViewParams.bundle != null) {
						// Replaces the stock cache with the whole section's rows, keeping columns
						// 0, 1, 16 and 17, while the tapped index travels as HQ_POSITION.
						StockCacheInfo.clearCacheList();
						StockCacheInfo.saveListToCache(hqData[section], 
								new int[] {0, 1, 16, 17});
						KActivityMgr.switchWindow((ISubTabView)activity, Res.getString(R.string.hq_stock_data_info_fragment_activity), ViewParams.bundle, false);
					}
				}
			});
		}
		// Runs on every call, so the adapter is set even when the view is reused.
		mPullRefreshListView.setAdapter(mFundAdapter);
		return view;
	}
	@Override
	public void refresh() {
		LogUtil.i("TAG", "ViewLoader:港股通数据：refresh()" );
		// A pull-to-refresh bypasses the cache and starts a new chain.
		reqHQ(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		reqHQ(true);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (languageUtils != null) {
            languageUtils.removeLanguageChangeListener(this);
        }
		// Pairs with the registrations in the constructor, so the listeners do not outlive this
		// loader.
		SkinManager.removeOnSkinChangeListener(this);
	}
	/**
	 * 分板块显示行情列表的 Adapter
	 */
	public  class SectionAdapter extends SectionedBaseAdapter {
		public LayoutInflater inflater;
		public  SectionAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}
		/** 各个section的总item数，动态可变 */
		public int[] itemCount = new int[getSectionCount()]; 
		public int mCorner = 5;
		public void setCountForSection(int section, int count) {
			itemCount[section] = count;
		}
		/** 是否隐藏section */
		public void addHideSectionFlag(boolean falg) {
			// Appends to the outer hideSectionFlag list that headers and toggles read by section
			// index.
			hideSectionFlag.add(falg);
		}

		
		@Override
		public Object getItem(int section, int position) {
			// Rows are not resolved through getItem; the item views read hqData directly.
			return null;
		}
		@Override
		public long getItemId(int section, int position) {
			return 0;
		}
		@Override
		public int getSectionCount() {
			return sections.length;// 板块总数
		}
		@Override
		public int getCountForSection(int section) {
			return itemCount[section];
		}
		@Override
		public int getItemViewType(int section, int position) {
			return super.getItemViewType(section, position);
		}
		@Override 
		public int getItemViewTypeCount(){
			return super.getItemViewTypeCount();
		}
		
		@Override
		public View getItemView(int section, int position, View convertView, ViewGroup parent) {
			StockItemHolder holder;
			// A new row is inflated only without a recycled view; the holder caches its child
			// lookups as the view's tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.kds_hq_ggt_adp_layout_new, null);
				holder = new StockItemHolder();
				holder.stockLayout = (ViewGroup) convertView.findViewById(R.id.ll_hushenhq);
				holder.stockNameView = (TextView) convertView.findViewById(R.id.stockNameView);
				holder.stockCodeView = (TextView) convertView.findViewById(R.id.stockCodeView);
				holder.stockCurValueView = (TextView) convertView.findViewById(R.id.stockCurValueView);
				holder.stockZdfView = (TextView) convertView.findViewById(R.id.stockZdfView);
				holder.stockType = (TextView) convertView.findViewById(R.id.tv_stock_type);
				holder.divider = convertView.findViewById(R.id.hq_bottomlineView);
				convertView.setTag(holder);
			} else {
				holder = (StockItemHolder) convertView.getTag();
			}
			if(holder != null && holder.stockLayout != null){
				holder.stockLayout.setBackgroundColor(SkinManager.getColor("skincardBackgroundColor"));
			}
			// With no rows for the section, binding is skipped and the inflated or recycled view
			// is returned as it is.
			if (hqData == null || hqData[section] == null || hqData[section].length == 0 || hqData[section][position].length == 0) {
			} else {
				holder.stockNameView.setText(hqData[section][position][0]);
				holder.stockNameView.setTextColor(SkinManager.getColor("skinhqMode_stockName_textcolor"));
				holder.stockCodeView.setText(hqData[section][position][1]);
				holder.stockCodeView.setTextColor(SkinManager.getColor("skinhqMode_stockNameCode_textcolor"));
				holder.stockCurValueView.setText(hqData[section][position][2]);
				// colors rows line up with hqData rows, so index 2 colors the value from column 2
				// and index 3 colors column 3.
				holder.stockCurValueView.setTextColor(colors[section][position][2]);
				holder.divider.setBackgroundColor(SkinManager.getColor("skinhqDividerColor"));
				boolean isShowDiv = Res.getBoolean(R.bool.hq_list_is_show_divider);
				holder.divider.setVisibility(isShowDiv ? View.VISIBLE :View.GONE);
				LogUtil.d("stockZdfView", "stockZdfView = "+hqData[section][position][3]);
				// When column 19 equals "1", the suspend resource string replaces the column 3
				// text; the column 3 color still applies.
				if(TextUtils.equals("1", hqData[section][position][19])){//停牌时显示“停牌”
					holder.stockZdfView.setText(Res.getString(R.string.kds_hq_zx_suspend));
				}else{
					holder.stockZdfView.setText(hqData[section][position][3]);
				}
				holder.stockZdfView.setTextColor(colors[section][position][3]);
				
				
				 //判断是否要开启 列表页 涨跌幅的特殊设置
			     boolean isZdf_text = Res.getBoolean(R.bool.hq_ZDf_is_list_layout);
			     // With this resource flag on, the first character chooses a filled style: "+"
			     // gives white text on ZdfViewBgZColor, "-" gives white text on ZdfViewBgDColor,
			     // and other text uses the row's column 3 color as its background.
			     if(isZdf_text){
			    	 if (holder.stockZdfView.getText().length()!= 0){
			    		 if (holder.stockZdfView.getText().subSequence(0, 1).equals("+")) {
			    			 holder.stockZdfView.setTextColor(Color.WHITE);
			    			 holder.stockZdfView.setBackgroundColor(SkinManager.getColor("ZdfViewBgZColor"));
			    		 }else if(holder.stockZdfView.getText().subSequence(0, 1).equals("-")){
			    			 holder.stockZdfView.setTextColor(Color.WHITE);
			    			 holder.stockZdfView.setBackgroundColor(SkinManager.getColor("ZdfViewBgDColor"));
			    		 }else if(holder.stockZdfView.getText().equals("--")){
			    			 holder.stockZdfView.setTextColor(SkinManager.getColor("ZdfViewTextDColor"));
			    			 holder.stockZdfView.setBackgroundColor(SkinManager.getColor("ZdfViewBgTColor"));
			    		 }else{
			    			 holder.stockZdfView.setTextColor(SkinManager.getColor("ZdfViewTextDColor"));
			    			 holder.stockZdfView.setBackgroundColor(colors[section][position][3]);
			    		 }
			    	 }
			     }
				// The type label is always hidden in this list.
				holder.stockType.setVisibility(View.GONE);
				
			}
			return convertView;
		}
		@Override
		public View getSectionHeaderView(final int section, View convertView, ViewGroup parent, Bundle notificationBundle) {
			CategoryHeaderHolder holder;
			if(convertView == null){
				holder = new CategoryHeaderHolder();
				convertView = inflater.inflate(R.layout.kds_category_view,null);
				holder.categoryView = (CategoryView)convertView.findViewById(R.id.category_view);
				holder.ll_line = (LinearLayout)convertView.findViewById(R.id.ll_line);
				convertView.setTag(holder);
			}else{
				holder = (CategoryHeaderHolder)convertView.getTag();
			}
			holder.categoryView.setVisibilityForLeftIndicator(View.VISIBLE);
			holder.categoryView.setVisibilityForBottomLine(false);
			holder.categoryView.setVisibilityForDivier(true);
			holder.categoryView.setText(sections[section]);
			// Section 0's header and its line are hidden, matching that section never being
			// loaded.
			holder.ll_line.setVisibility(section == 0 ? View.GONE : View.VISIBLE);
			holder.categoryView.setVisibility(section == 0 ? View.GONE : View.VISIBLE);
			// Collapsed sections show a left indicator and hide the more button; expanded sections
			// show a right indicator and the button.
			if (hideSectionFlag.get(section)) {
				holder.categoryView.setIndicatorDirectionLeft();
				holder.categoryView.setVisibilityForRightBtn(View.GONE);
			} else {
				holder.categoryView.setIndicatorDirectionRight();
				holder.categoryView.setVisibilityForRightBtn(View.VISIBLE);
			}
	
			// A new listener is made on each bind so that it captures this section's index.
			holder.categoryView.setOnClickMoreListener(new SectionClickListener(section));
			return convertView;
		}
		
		/** hqList点击 */
		public int currentClickSection;
		public class CategoryHeaderHolder{
			public CategoryView categoryView;
			public LinearLayout ll_line;
		 }
		public class StockItemHolder {
			public ViewGroup stockLayout;
			public TextView  stockNameView;
			public TextView  stockCodeView;
			public TextView  stockCurValueView;
			public TextView  stockZdfView;
			public TextView stockType;
			public View      divider;
		}
		public class SectionClickListener implements MyOnClick.OnClickCategoryListener {
			public int section;
			public SectionClickListener(int section) {
				this.section = section;
			}
			@Override
			public void onClickLeft(View view) {
				currentClickSection = section;
				// Keeps hideSectionFlag, expandStatus and itemCount in step; expanding a section
				// that holds 10 rows sets its count back to 10.
				hideSectionFlag.set(section, !(hideSectionFlag.get(section)));
				if (hideSectionFlag.get(section)) {// 隐藏该section
					expandStatus.put(section, false);
					mFundAdapter.setCountForSection(section, 0);
				} else {
					expandStatus.put(section, true);
					if(hqData[section].length <= 0){
						// The toast appears when expanding an empty section; its count is still
						// set to 0.
						ToastUtils.show(mActivity, "暂无数据");
					}
					mFundAdapter.setCountForSection(section, hqData[section].length);
				}
				notifyDataSetChanged();
			}
			@Override
			public void onClickMore(View view) {
				Bundle bundle = new Bundle();
				// Opens the full market list with the same title, market id, type code and sort
				// settings this section's request uses, and data type 0.
				bundle.putString("Title", sections[section]);
				bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 0);
				bundle.putInt("HQ_SHICHANG_MARKETID", marketIds[section]);
				bundle.putInt("HQ_SHICHANG_TYPE", SE_FUND_REITS);
				bundle.putInt("sectionSortType", sectionSortType[section]);
				bundle.putInt("sectionSortMode", sectionSortMode[section]);
				KActivityMgr.switchWindow((ISubTabView)activity, HqShiChangActivityNew.class, bundle, -1,false);
			}
		}
		/** 是否隐藏上方的floatview */
		@Override
		public boolean isHideFloatView() {
			// The floating header is always kept visible for this list.
			return false;
		}
		@Override
		public void currentHeaderFloatView(View floatView) {
			if(floatView == null) return;
			CategoryView categoryView = (CategoryView) floatView.findViewById(R.id.category_view);
			LinearLayout ll_line = (LinearLayout)floatView.findViewById(R.id.ll_line);
	        ll_line.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
			//悬浮框的染色
			if (hideSectionFlag.get(currentClickSection)) {
				categoryView.setIndicatorDirectionLeft();
			} else {
				categoryView.setIndicatorDirectionRight();
			}
		}
	}
	
	@Override
	public void onLanguageChange() {
		// Reloads the titles, then redraws the rows and the pinned title so the new language shows
		// without a reload.
		sections = Res.getStringArray(R.array.kds_hq_fund_reits_titles);
		if (mFundAdapter!=null) {
			mFundAdapter.notifyDataSetChanged();
		}
		if (mPullRefreshListView!=null) {
			PinnedHeaderListView refreshableView = mPullRefreshListView.getRefreshableView();
			refreshableView.a();
			mPullRefreshListView.updateTitle();
		}
		
	}
	@Override
	public void onRefreshSkin() {
		//刷新背景
		if(view != null){
			// Reapplies the skin colours set in getContentView; the adapter redraw re-reads skin
			// colours during binding.
			view.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
		}
		if(mFundAdapter != null){
			mFundAdapter.notifyDataSetChanged();
		}
		//刷新上下拉刷新背景
		if(mPullRefreshListView != null){
			mPullRefreshListView.setHeaderLayoutBg(SkinManager.getColor("skinHqBlue"));
			mPullRefreshListView.setHeaderTextColor(SkinManager.getColor("skinHeaderTextColor"));
		}
	}
	@Override
	public void onSkinChanged(String skinName) {
		// Skin changes use the same path as an explicit skin refresh.
		onRefreshSkin();
	}
}
