/*
 * Shows a list of index futures in a pull-to-refresh list with a pinned sortable header. The
 * constructor fills a 99 by 22 grid with "---" placeholders and default colours, then builds the
 * adapter. getContentView inflates the list once and wires the pull gesture, row clicks and the
 * adapter. Header clicks change the sort fields and call refresh. req sends a request whose
 * listener replaces datas and colors with arrays sized to the response and notifies the adapter.
 * The adapter reads both shared arrays by row index, so they must always be replaced together.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedHeaderListView;
import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQQHPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.fennovik.android.phone.util.HQViewControl;
import kds.fennovik.android.phone.util.ThemeHqMgr;
import kds.szkingdom.commons.android.theme.SkinManager;

import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.log.LogUtil;
import common.mobile.ui.view.BaseViewLoader;
import core.graphics.svg.RawResourceLoader;

/**
 * 行情 - 股指期货
 */
public class HQGuZhiQiHuoViewLoader extends BaseViewLoader {
	/** 股指期货每条记录的数据列数 */
	public int dataLen = 22;
	/** 起始索引 */
	public int beginIndex = 0;
	/** 请求的页数 */
	public int pageCount = 99;
	/** 排序类型的数据 */
	public final int[] sectionSortTypeArr = {5, 8, 16};
	/**
	 * Starts at sectionSortTypeArr[1], the value 8, which matches currentSortTypeIndex and the
	 * default change-percent arrow in the header.
	 */
	public int sectionSortType = sectionSortTypeArr[1];/* 排序类型：涨幅 */
	/** 默认选中：涨幅 */
	public int currentSortTypeIndex = 1;
	/** 排序方式的数据 */
	public final int[] sectionSortModeArr = {0, 1};
	/** 排序方式 0代表从大到小，1代表从小到大 */
	public int sectionSortMode = sectionSortModeArr[1];
	/** 默认选中；从小到大 */
	public int currentSortModeIndex = 1;
	
	/**
	 * Indexed [row][column]. The adapter and the row click use column 0 as the name, 2 as the
	 * code, 3 and 4 as the market values, and 9, 20 and 21 as price, change percent and change.
	 * The list's row count is datas.length.
	 */
	public String datas[][];
	/**
	 * Parallel to datas with the same shape: colors[row][col] is the text colour for
	 * datas[row][col].
	 */
	public int colors[][];
	
	public PullToRefreshPinnedHeaderListView mPullRefreshListView;
	public QiHuoAdapter mGuZhiQiHuoAdapter;
	public View view;

	/**
	 * Prefills every cell so the adapter can show pageCount placeholder rows of "---" before any
	 * response arrives.
	 */
	public HQGuZhiQiHuoViewLoader(Activity activity) {
		super(activity);
		datas = new String[pageCount][dataLen];
		colors = new int[pageCount][dataLen];
		for (int i = 0; i < pageCount; i++) {
			for (int j = 0; j < dataLen; j++) {
				datas[i][j] = "---";
				colors[i][j] = SkinManager.getColor("geguDetail_topDataText_defaultColor");
			}
		}
		mGuZhiQiHuoAdapter = new QiHuoAdapter(activity);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void refresh() {
		LogUtil.debug("TAG", "ViewLoader:股指期货数据：refresh()");
	}
	
	
	@Override
	public void autoRefresh() {
		LogUtil.debug("TAG", "ViewLoader:股指期货数据：autoRefresh()");
	}
	
	@Override
	public View getContentView() {
		// The view is inflated only on the first call, so the listeners and adapter are attached
		// once and later calls return the same view.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(
	                R.layout.hq__pullrefresh_ptr_list, null, false);
	        mPullRefreshListView = (PullToRefreshPinnedHeaderListView) view.findViewById(R.id.pinned_pull_refresh_list);
	        
			view.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
			mPullRefreshListView.getRefreshableView().setFloatView((FrameLayout) view.findViewById(R.id.TitleFloatRoot));

	        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PinnedHeaderListView>() {
				@Override
				public void onRefresh(PullToRefreshBase<PinnedHeaderListView> refreshView) {
					// A pull gesture calls refresh; the pull spinner is stopped by
					// onRefreshComplete in hideNetReqProgress.
					refresh();
				}
			});
	        
	        // There is only one section, so position indexes datas directly. The bundle copies
	        // that row's name, code and the two market columns, and MarketIdUtil.toMarketId
	        // converts each market column.
	        mGuZhiQiHuoAdapter.setOnItemListClickListener(new SectionedBaseAdapter.b_2() {
				
				@Override
				public void onClick(int section, int position, View view) {
					Bundle bundle = new Bundle();
					bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 1);
					bundle.putString("HQ_STOCKNAME", datas[position][0]);
					bundle.putString("HQ_BK_CODE", datas[position][2]);
					bundle.putInt("HQ_BK_MARKET", MarketIdUtil.toMarketId(datas[position][3]));
					bundle.putInt("HQ_BK_TYPE", MarketIdUtil.toMarketId(datas[position][4]));
					// A boolean resource chooses between opening the market screen by a configured
					// name for a result and opening HqShiChangActivity by class.
					if (Res.getBoolean(R.bool.hq_title_is_speed)) {
						KActivityMgr.switchWindowForResult(
								(ISubTabView) activity,
								Res.getString(R.string.hq_shi_chang_activity), bundle, -1,false
							);
						
					}else{
						KActivityMgr.switchWindow(
								(ISubTabView) activity,
								HqShiChangActivity.class, bundle, -1,false
							);
					}
				
				}
			});
	        
	        mPullRefreshListView.setAdapter(mGuZhiQiHuoAdapter);
		}
		return view;
	}
	
	@Override
	public void onRefreshSkin() {
		
	}
	public class QiHuoAdapter extends SectionedBaseAdapter{
		
		public LayoutInflater inflater;
		public Context mContext;
		
		public QiHuoAdapter(Context context) {
			inflater = LayoutInflater.from(context);
			this.mContext=context;
		}
		
		public class ItemHolder{
			public TextView stockNameView;
			public TextView stockPriceView;
			public TextView stockZDFView;
			public TextView stockZDView;
			public TextView stockCodeView;
			public SVGView zdImg;
			public SVGView zdfImg;
			public SVGView priceImg;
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
		 * 部分个数
		 */
		@Override
		public int getSectionCount() {
			// Everything lives in one section, which is why section is ignored wherever rows are
			// looked up.
			return 1;
		}

		@Override
		public int getCountForSection(int section) {
			// This returns the row count of datas, so every row is listed.
			return datas.length;
		}

		@Override
		public View getItemView(int section, int position, View convertView, ViewGroup parent) {
			ItemHolder itemHolder=null;
			// A new row view gets its holder stored as its tag, and a recycled view reuses that
			// holder instead of searching for its children again.
			if(convertView==null){
				itemHolder=new ItemHolder();
				convertView=inflater.inflate(R.layout.kds_hq_qihuo_item_layout, null);
				itemHolder.stockNameView=(TextView)convertView.findViewById(R.id.txt_stockName);
				itemHolder.stockCodeView=(TextView)convertView.findViewById(R.id.txt_list_item_row2);
				itemHolder.stockPriceView=(TextView)convertView.findViewById(R.id.txt_stockPrice);
				itemHolder.stockZDFView=(TextView)convertView.findViewById(R.id.txt_stockZDF);
				itemHolder.stockZDView=(TextView)convertView.findViewById(R.id.txt_stockZD);
				convertView.setTag(itemHolder);
			}else {
				itemHolder=(ItemHolder) convertView.getTag();
			}
			//股指期货代码名称
			itemHolder.stockNameView.setText(datas[position][0]);
			itemHolder.stockNameView.setTextColor(SkinManager.getColor("geguDetail_topDataText_defaultColor"));
			//股指期货代码
			itemHolder.stockCodeView.setText(datas[position][3-1]);
			//最新价格
			itemHolder.stockPriceView.setText(datas[position][10-1]);
			//最新价格颜色
			itemHolder.stockPriceView.setTextColor(colors[position][10-1]);
			//涨跌幅
			itemHolder.stockZDFView.setText(datas[position][21-1]+"%");
			//涨跌幅颜色
			itemHolder.stockZDFView.setTextColor(colors[position][21-1]);
			//涨跌
			itemHolder.stockZDView.setText(datas[position][22-1]+"%");
			//涨跌额颜色
			itemHolder.stockZDView.setTextColor(colors[position][22-1]);
			return convertView;
		}
		@Override
		public boolean isHideFloatView() {
			return true;
		}
		
		
		@Override
		public View getSectionHeaderView(int section, View convertView, ViewGroup parent,Bundle bundle) {
			// The header and its listeners are built only when no view is recycled. Each listener
			// captures this final viewHolder, so it always updates the icons of the header it was
			// created with.
			if(convertView==null){
				final ItemHolder viewHolder = new ItemHolder();
				convertView = inflater.inflate(R.layout.kds_hq_qihuo_title_layout, null);
				convertView.setBackgroundColor(ThemeHqMgr.getThemeActionBarBgColor());
				viewHolder.stockNameView = (TextView) convertView.findViewById(R.id.txt_stockName);
				viewHolder.stockPriceView = (TextView) convertView.findViewById(R.id.txt_stockPrice);
				viewHolder.stockZDFView = (TextView) convertView.findViewById(R.id.txt_stockZDF);
				viewHolder.stockZDView = (TextView) convertView.findViewById(R.id.txt_stockZD);
				viewHolder.priceImg = (SVGView) convertView.findViewById(R.id.simg_priceView);
				viewHolder.zdfImg = (SVGView) convertView.findViewById(R.id.simg_zdfView);
				// The change-percent arrow starts visible with the ascending icon, matching the
				// initial sort type 8 and mode 1.
				viewHolder.zdfImg.a(RawResourceLoader.load(mContext, R.raw.kds_sort_type_bottom), null);
				viewHolder.zdfImg.setVisibility(View.VISIBLE);
				viewHolder.zdImg = (SVGView) convertView.findViewById(R.id.simg_zdView);
				viewHolder.stockNameView.setText(Res.getString(R.string.kds_hq_stockName));
				viewHolder.stockPriceView.setText(Res.getString(R.string.kds_hq_zuixinjia));
				viewHolder.stockZDFView.setText(Res.getString(R.string.kds_hq_zhangfu));
				viewHolder.stockZDView.setText(Res.getString(R.string.kds_hq_zhangdie));
				

				viewHolder.stockPriceView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// currentSortModeIndex is shared by all three columns and wraps at the
						// array length. From the initial 1, the first click gives 2, which wraps
						// to 0 and selects mode 0 with the top icon; the next click gives 1 and
						// selects mode 1. Switching columns continues this alternation instead of
						// resetting it.
						if ((++currentSortModeIndex) == sectionSortModeArr.length) {
							currentSortModeIndex = 0;
						}
						sectionSortType = sectionSortTypeArr[0]; // 5 最新价
						sectionSortMode = sectionSortModeArr[currentSortModeIndex]; // 0 1交替
						// Only the clicked column's arrow stays visible, so just one column shows
						// as the sort key.
						viewHolder.priceImg.setVisibility(View.VISIBLE);
						viewHolder.zdfImg.setVisibility(View.GONE);
						viewHolder.zdImg.setVisibility(View.GONE);
						if (sectionSortMode == 0) {// 0;从大到小
							viewHolder.priceImg.a(RawResourceLoader.load(mContext, R.raw.kds_sort_type_top), null);
						}
						else if (sectionSortMode == 1) {// 1;从小到大
							viewHolder.priceImg.a(RawResourceLoader.load(mContext, R.raw.kds_sort_type_bottom), null);
						}
						refresh();
					}
				});
				viewHolder.stockZDFView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Same alternation as the price column, with sort type 8 for change
						// percent.
						if ((++currentSortModeIndex) == sectionSortModeArr.length) {
							currentSortModeIndex = 0;
						}
						sectionSortType = sectionSortTypeArr[1]; // 8 涨幅
						sectionSortMode = sectionSortModeArr[currentSortModeIndex]; // 0 1交替
						viewHolder.priceImg.setVisibility(View.GONE);
						viewHolder.zdfImg.setVisibility(View.VISIBLE);
						viewHolder.zdImg.setVisibility(View.GONE);
						if (sectionSortMode == 0) {// 0;从大到小
							viewHolder.zdfImg.a(RawResourceLoader.load(mContext, R.raw.kds_sort_type_top), null);
						}
						else if (sectionSortMode == 1) {// 1;从小到大
							viewHolder.zdfImg.a(RawResourceLoader.load(mContext, R.raw.kds_sort_type_bottom), null);
						}
						refresh();
					}
				});
				viewHolder.stockZDView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Same alternation, with sort type 16 for the change column.
						if ((++currentSortModeIndex) == sectionSortModeArr.length) {
							currentSortModeIndex = 0;
						}
						sectionSortType = sectionSortTypeArr[2]; // 16 涨跌
						sectionSortMode = sectionSortModeArr[currentSortModeIndex]; // 0 1交替
						viewHolder.zdImg.setVisibility(View.VISIBLE);
						viewHolder.priceImg.setVisibility(View.GONE);
						viewHolder.zdfImg.setVisibility(View.GONE);
						if (sectionSortMode == 0) {// 0;从大到小
							viewHolder.zdImg.a(RawResourceLoader.load(mContext, R.raw.kds_sort_type_top), null);
						}
						else if (sectionSortMode == 1) {// 1;从小到大
							viewHolder.zdImg.a(RawResourceLoader.load(mContext, R.raw.kds_sort_type_bottom), null);
						}
						refresh();
					}
				});
				convertView.setTag(viewHolder);
			}else{
				ItemHolder viewHolder = (ItemHolder) convertView.getTag();
			}
			return convertView;
		}
		@Override
		public void currentHeaderFloatView(View floatView) {
			
		}
		
		
	}
	
	/**
	 * 隐藏页面的请求中进度条或图标
	 */
	private void hideNetReqProgress() {
		if(activity != null){
			((BaseSherlockFragmentActivity)activity).hideNetReqProgress();
		}
		
		if(mPullRefreshListView!=null){
			mPullRefreshListView.onRefreshComplete();
		}
	}
	
	
	/**
	 * 股指期货请求
	 */
	private void req(boolean showNetProgress) {
		((BaseSherlockFragmentActivity)activity).showNetReqProgress();
		// Sends the current sectionSortMode, the start index 0 and the page count 99, with a
		// QuoteDataListener that receives the reply.
		HQReq.reqQiHuo(24, 1, 8, sectionSortMode, beginIndex, pageCount, new QuoteDataListener(activity), "guzhiqihuo", showNetProgress);
	}
	
	public class QuoteDataListener extends UINetReceiveListener{
		
		public QuoteDataListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onSuccess(NetMsg responseData, AProtocol protocol) {
			// The superclass handler runs first, then the progress indicators and the pull spinner
			// are cleared.
			super.onSuccess(responseData, protocol);
			hideNetReqProgress();
			HQQHPXProtocol mQHPX = (HQQHPXProtocol) protocol;
			short code_len = mQHPX.resp_wCount;
			// With a count of zero, the previous arrays and the adapter are left unchanged, so the
			// list keeps showing the placeholders or the last data.
			if (code_len == 0) {
				hideNetReqProgress();
				return;
			}
			// Both arrays are reallocated to the response count, so the adapter's row count
			// follows it. For example, a response with 4 contracts replaces the 99 placeholder
			// rows with 4 rows.
			datas = new String[mQHPX.resp_wCount][dataLen];
			colors = new int[mQHPX.resp_wCount][dataLen];
			// hqQHData fills both arrays from the protocol before notifyDataSetChanged makes the
			// list read them.
			HQViewControl.hqQHData(mQHPX, datas, colors);
			mGuZhiQiHuoAdapter.notifyDataSetChanged();
		}
		
	}

}
