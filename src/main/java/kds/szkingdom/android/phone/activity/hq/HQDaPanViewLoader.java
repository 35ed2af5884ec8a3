/*
 * Shows market index quotes as a pull-to-refresh list with pinned section headers, three quotes to
 * a row. The constructor reads two groups of index codes from a system config value. reqDaPan
 * joins both groups into one request, and DaPanReceiveListener fills the shared dpDatas and
 * dpColors arrays, saves them to the cache and has DaPanAdapter redraw. The adapter maps each
 * section and row onto flat indexes in those arrays. Tapping a cell stores the list in
 * StockCacheInfo and opens the quote detail screen. On the first request, a cached copy is shown,
 * if one exists, before the reply arrives.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.log.LogUtil;
import common.mobile.ui.view.BaseViewLoader;
import c.m.b.b.ToastUtils;

import f.a.b.a.c.CacheEntry;
import f.a.b.a.c.CacheStore;

import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedHeaderListView;
import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.KdsSysConfig;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.viewcontrol.UserStockViewControl;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.util.ULongUtils;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.view.CategoryView;
import kds.szkingdom.android.phone.widget.KdsGuZhiView;
import kds.szkingdom.commons.android.theme.SkinManager;

public class HQDaPanViewLoader extends BaseViewLoader implements LanguageUtils.LanguageChangeListener{

	/**
	 * Section header titles. getSectionCount follows this array's length, but only sections 0 and
	 * 1 ever get rows.
	 */
	public String[] sections = Res.getStringArray(R.array.kds_hq_dapanzhishu_titles);

	public DaPanAdapter mHushenAdapter;

	public PullToRefreshPinnedHeaderListView mPullRefreshListView;

	public View view = null;
	/**
	 * Columns allocated for each quote row. Cells read columns 0, 2, 3 and 4, and the click
	 * handler also reads 1, 15 and 16, so this must stay above 16.
	 */
	public int dataLen=27;

	/**
	 * Columns allocated for each row of dpColors; cells read colour columns 2, 3 and 4.
	 */
	public int showDataLen = 27;
	/**
	 * One row per quote in request order: the main group's codes first, then the other group's.
	 * Each reply or cache load replaces the whole array rather than editing it.
	 */
	public String[][] dpDatas;
	public int[][] dpColors;
	/**
	 * Index 0 holds comma-separated codes and index 1 the matching comma-separated values sent
	 * with them. Both stay null when the config value has too few '#' parts.
	 */
	public String[] mainZhiShuS = new String[2];
	public String[] otherZhiShuS = new String[2];
	/**
	 * Set on the first request, so the cache is read at most once per loader.
	 */
	public boolean cacheHaveRead;
	public int pageCount = 10;

	public Activity mActivity;
	public LanguageUtils languageUtils;
	public BaseSherlockFragment mBaseSherlockFragment;

	public HQDaPanViewLoader(Activity activity, BaseSherlockFragment baseSherlockFragment) {
		super(activity);
		languageUtils = LanguageUtils.getInstance();
		languageUtils.addLanguageChangeListener(this);
		mActivity = activity;
		mBaseSherlockFragment = baseSherlockFragment;
		mHushenAdapter = new DaPanAdapter(activity);
		// The value has four '#'-separated parts: main codes, main per-code values, other codes
		// and other per-code values. The default puts six codes in each group.
		String savaData = KdsSysConfig.getParamsValue("dpzsWindowDatas","999999,399001,399300,000016,399006,399005#2,1,1,2,1,1#000004,000005,399241,000007,000008,000003#2,2,1,2,2,2");
		
		String[] savaDatas = savaData.split("#");
		// Fewer than two parts leaves mainZhiShuS null, and fewer than four leaves otherZhiShuS
		// null; getRowCount then reports zero rows for that section.
		if(1<savaDatas.length){
			mainZhiShuS[0] = savaDatas[0];
			mainZhiShuS[1] = savaDatas[1];
		}
		
		if(3<savaDatas.length){
			otherZhiShuS[0] = savaDatas[2];
			otherZhiShuS[1] = savaDatas[3];
		}
	}
	
	@Override
	public View getContentView() {
		// The view is built only once and reused afterwards, but every call still triggers a fresh
		// request below.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.hq__pullrefresh_ptr_list, null, false);
			view.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
			mPullRefreshListView = (PullToRefreshPinnedHeaderListView) view.findViewById(R.id.pinned_pull_refresh_list);
			FrameLayout mPinnedHeaderFL = (FrameLayout) view.findViewById(R.id.TitleFloatRoot);
			mPullRefreshListView.getRefreshableView().setFloatView(mPinnedHeaderFL);
			mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PinnedHeaderListView>() {

				@Override
				public void onRefresh(PullToRefreshBase<PinnedHeaderListView> refreshView) {
					refresh();
				}
			});
			mPullRefreshListView.setAdapter(mHushenAdapter);

			
			mPullRefreshListView.getRefreshableView().setDividerHeight(0);
			mPullRefreshListView.getRefreshableView().setDivider(null);
			
			/*
			 * 滚动条
			 */
			mPullRefreshListView.getRefreshableView().setVerticalScrollBarEnabled(false);
		}

		// Runs on every call, so quotes are requested again each time the content view is fetched.
		refresh();
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		ToastUtils.cancel();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the listener added in the constructor, so the shared LanguageUtils instance
		// stops holding this loader.
		if(languageUtils != null)
			languageUtils.removeLanguageChangeListener(this);
	}

	@Override
	public void onRefreshSkin() {
		if (view != null) {
			view.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
		}
		if (mHushenAdapter != null) {
			mHushenAdapter.notifyDataSetChanged();
		}
	}	

	@Override
	public void onLanguageChange() {
		// Titles are reloaded in the new language before the adapter and the pinned header are
		// told to redraw.
		sections = Res.getStringArray(R.array.kds_hq_dapanzhishu_titles);
		if(mHushenAdapter!=null)
			mHushenAdapter.notifyDataSetChanged();
		if (mPullRefreshListView != null) {
			((PinnedHeaderListView) mPullRefreshListView.getRefreshableView()).a();
			mPullRefreshListView.updateTitle();
		}
	}

	/**
	 * Ends both progress indicators, the fragment's and the pull-to-refresh spinner. Called on
	 * success and on every error path.
	 */
	private void hideNetReqProgress() {
		if (mBaseSherlockFragment != null) {
			mBaseSherlockFragment.hideNetReqProgress();
		}
		if (mPullRefreshListView != null) {
			mPullRefreshListView.onRefreshComplete();
		}
	}

	@Override
	public void autoRefresh() {
		reqDaPan(true);
	}

	@Override
	public void refresh() {
		reqDaPan(false);
	}
		
	// 请求大盘指数
		private void reqDaPan(boolean isAutoRefresh) {
			// autoRefresh and refresh both end here and send the same request. Progress is shown
			// first, then cached quotes are painted, on the first call only.
			mBaseSherlockFragment.showNetReqProgress();
			showCacheForFirstRequest(0);
			StringBuilder sb = new StringBuilder();
			// Codes of both groups are joined in display order; with the default config, that is
			// six main codes then six other codes. Reply rows therefore line up with the flat
			// indexes getItemView computes. sh joins the matching values in the same order.
			sb.append(mainZhiShuS[0]).append(",").append(otherZhiShuS[0]);

			StringBuilder sh = new StringBuilder();
			sh.append(mainZhiShuS[1]).append(",").append(otherZhiShuS[1]);
			// The field bitmap comes from the hq_hsdp_protocol_bitmap resource, and a new
			// DaPanReceiveListener takes the reply.
			UserStockReq.req(sb.toString(), sb.length(), (byte) 0, -1, 0, sh.toString(),
					ULongUtils.getWholeBitMap(Res.getIngegerArray(R.array.hq_hsdp_protocol_bitmap)), new DaPanReceiveListener(activity));
		}
		
		private void showCacheForFirstRequest(int page) {
			if (cacheHaveRead) {
				return;
			}
			cacheHaveRead = true;
			// Only page 0 is ever passed here, so the key is always market_hushen_hqbk_0.
			String cacheKey = "market_hushen_hqbk_" + page;// 页面调用参数
			CacheEntry ce = CacheStore.load(activity, cacheKey);
			if (ce != null) {
				if (page == 0)
					new DaPanReceiveListener(activity).applyCache(ce);
			}
		}		

	private void saveCache(Object datas, Object colors) {
		// Stores the latest reply under market_dapanzhishu, the key that onErrorRefreshByCache
		// reads back.
		CacheStore.save(activity, "market_dapanzhishu", datas, colors);
	}

	/**
	 * 错误情况下读取缓存
	 * 
	 * @param page
	 *            第几页
	 * @param netReceiveListener
	 *            网络回调监听器
	 */
	public void onErrorRefreshByCache(int page, UINetReceiveListener netReceiveListener, Activity activity) {
		// The first argument is the status handed over by onShowStatus, so a status of 0 skips the
		// cache.
		if (page == 0)
			return;
		String cacheKey = "market_dapanzhishu";// 页面调用参数
		CacheEntry ce = CacheStore.load(activity, cacheKey);
		if (ce != null) {
			// Only a DaPanReceiveListener can apply the cached arrays; any other listener leaves
			// the screen as it is.
			if (netReceiveListener instanceof DaPanReceiveListener) {
				((DaPanReceiveListener) netReceiveListener).applyCache(ce);
			}
		}
	}

	/**
	 * Feeds the pinned list from the outer loader's state: titles from sections, row counts from
	 * the two code groups, and cell contents from dpDatas and dpColors.
	 */
	public class DaPanAdapter extends SectionedBaseAdapter {

		public LayoutInflater inflater;
		public Context mContext;

		public DaPanAdapter(Context context) {
			mContext = context;
			inflater = LayoutInflater.from(mContext);
		}

		@Override
		public boolean isHideFloatView() {
			return false;
		}

		@Override
		public void currentHeaderFloatView(View headerView) {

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
		 * Rows needed for one group at three quotes per row, rounded up: 6 codes give 2 rows and 7
		 * codes give 3. A null group or null codes give 0.
		 */
		public final int getRowCount(String[] zsS){
			int len = 0 ;
			if(null != zsS && zsS[0] != null && zsS[0] != null){
				String[] zsLenS = zsS[0].split(",");
				if(zsLenS.length % 3 > 0){
					len = zsLenS.length / 3 + 1;
				}else{
					len = zsLenS.length / 3;
				}
			}
			
			LogUtil.log("tag", "len getRowCount = " + len);
			return len;
		}

		@Override
		public int getCountForSection(int section) {
			if(section == 0)
			{
				return getRowCount(mainZhiShuS);
			}else if(section == 1){
				return getRowCount(otherZhiShuS);
			}
			return 0;

		}

		@Override
		public int getItemViewTypeCount() {
			return 1;
		}

		@Override
		public int getItemViewType(int section, int position) {
			return 0;
		}
		
		/**
		 * 设定KGuzhiView上显示的数据的索引
		 */
		public class StockClickListener implements View.OnClickListener {
			/**
			 * Flat index into dpDatas of the cell this listener is bound to.
			 */
			public int dataIndex;

			public StockClickListener(int dataIndex) {
				this.dataIndex = dataIndex;
			}

			@Override
			public void onClick(View v) {
				// Taps do nothing before any data has arrived.
				if(dpDatas==null||dpDatas.length==0)
					return;

				// Columns 15 and 16 are parsed into the market id and stock type passed on to the
				// detail screen.
				short marketId = (short) MarketIdUtil.parseMarketId(dpDatas[dataIndex][15]);
				short stockType = (short) MarketIdUtil.parseMarketId(dpDatas[dataIndex][16]);

				// The shared ViewParams.bundle carries the name, code, market, type, origin and
				// tapped index to the next window.
				ViewParams.bundle.putString("HQ_STOCKNAME",	dpDatas[dataIndex][0]);
				ViewParams.bundle.putString("HQ_STOCKCODE", dpDatas[dataIndex][1]);
				ViewParams.bundle.putShort("HQ_MARKETID", marketId);
				ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
				ViewParams.bundle.putInt("HQ_FROM", 1);
				ViewParams.bundle.putInt("HQ_POSITION", dataIndex);
				if(ViewParams.bundle!=null){
					// Replaces any earlier cached list with this one, keeping columns 0, 1, 15 and
					// 16; HQ_POSITION marks the tapped quote within it.
					StockCacheInfo.clearCacheList();
					StockCacheInfo.saveListToCache(dpDatas, new int[]{0, 1, 15, 16});
					KActivityMgr.switchWindow((ISubTabView) activity, Res.getString(R.string.hq_stock_data_info_fragment_activity), ViewParams.bundle, false);
				}
			}
		}

		@SuppressWarnings("rawtypes")
		@Override
		public View getItemView(int section, int position, View convertView, ViewGroup parent) {
			ItemViewHolder holder = null;
			if (convertView == null) {
				holder = new ItemViewHolder();
				convertView = inflater.inflate(R.layout.kds_hq_guzhi_layout, null);
				holder.shangZhengView = (KdsGuZhiView) convertView.findViewById(R.id.guzhi_view1);
				holder.shenZhengView = (KdsGuZhiView) convertView.findViewById(R.id.guzhi_view2);
				holder.chuangYeView = (KdsGuZhiView) convertView.findViewById(R.id.guzhi_view3);
				//分割线，皮肤
				holder.leftlineView = convertView.findViewById(R.id.hq_leftline);
				holder.rightlineView = convertView.findViewById(R.id.hq_rightline);
				holder.bottomlineView = convertView.findViewById(R.id.hq_bottomline);
				// Divider visibility depends only on a resource flag, so it is set once, when the
				// row view is created.
				if(!Res.getBoolean(R.bool.hq_list_is_show_divider)){
					holder.leftlineView.setVisibility(View.GONE);
					holder.rightlineView.setVisibility(View.GONE);
					holder.bottomlineView.setVisibility(View.GONE);
				}else{
					holder.leftlineView.setVisibility(View.VISIBLE);
					holder.rightlineView.setVisibility(View.VISIBLE);
					holder.bottomlineView.setVisibility(View.VISIBLE);
				}
				convertView.setTag(holder);
			} else {
				holder = (ItemViewHolder) convertView.getTag();
			}
			
			// Until data arrives, rows keep their freshly inflated look.
			if (dpDatas!=null && dpDatas.length > 0) {
				int index1 = 0,index2 = 0,index3 = 0,len = 0;
				
				if(section == 0)
				{
					// Each row shows three consecutive quotes, and len is the last flat index
					// belonging to this section.
					index1 = position*3 + 0;
					index2 = position*3 + 1;
					index3 = position*3 + 2;
					len = mainZhiShuS[0].split(",").length - 1;
				}else if(section == 1)
				{
					
					// Section 1 starts after the main group's codes. With six main and six other
					// codes, row 1 of section 1 uses indexes 9, 10 and 11, and len is 6 + 6 - 1 =
					// 11.
					index1 = position*3 + 0 + mainZhiShuS[0].split(",").length;
					index2 = position*3 + 1 + mainZhiShuS[0].split(",").length;
					index3 = position*3 + 2 + mainZhiShuS[0].split(",").length;
					len = mainZhiShuS[0].split(",").length  + otherZhiShuS[0].split(",").length - 1;
				}
				
				// A reply shorter than the configured code list leaves this whole row unbound.
				if (index1 > dpDatas.length - 1) {
					return convertView;
				}
				// Clamping len to the received data, together with the per-section len, keeps a
				// partial last row from reading past dpDatas or into the next section. For
				// example, seven main codes give row 2 indexes 6, 7 and 8, but len is 6, so only
				// the first cell is filled.
				len = Math.min(len, dpDatas.length - 1);
				
				if (index1 <= len) {
					// A cell shows columns 0, 2, 4 and 3; the name colour comes from the skin and
					// the other colours from dpColors.
					holder.shangZhengView.setTexts(dpDatas[index1][0], dpDatas[index1][2],dpDatas[index1][4],dpDatas[index1][3]);
					holder.shangZhengView.setTextColors(SkinManager.getColor("hqMode_stockNameCode_textcolor"),dpColors[index1][2],dpColors[index1][4],dpColors[index1][3]);
					holder.shangZhengView.setOnClickListener(new StockClickListener(index1));
				}

				if (index2 <= len) {

					holder.shenZhengView.setTexts(dpDatas[index2][0], dpDatas[index2][2], dpDatas[index2][4],dpDatas[index2][3]);
					holder.shenZhengView.setTextColors(SkinManager.getColor("hqMode_stockNameCode_textcolor"),dpColors[index2][2],dpColors[index2][4],dpColors[index2][3]);
					holder.shenZhengView.setOnClickListener(new StockClickListener(index2));
				}

				if (index3 <= len) {
					holder.chuangYeView.setTexts(dpDatas[index3][0], dpDatas[index3][2],dpDatas[index3][4],dpDatas[index3][3]);
					holder.chuangYeView.setTextColors(SkinManager.getColor("hqMode_stockNameCode_textcolor"),dpColors[index3][2],dpColors[index3][4],dpColors[index3][3]);
					holder.chuangYeView.setOnClickListener(new StockClickListener(index3));
				}
				
				// 分割线，颜色
				holder.leftlineView.setBackgroundColor(SkinManager.getColor("hqMode_divider_color"));
				// Divider colours are reapplied on every bind, so a skin change shows once
				// onRefreshSkin calls notifyDataSetChanged.
				holder.rightlineView.setBackgroundColor(SkinManager.getColor("hqMode_divider_color"));
				holder.bottomlineView.setBackgroundColor(SkinManager.getColor("hqMode_divider_color"));
			}
			return convertView;
		}

		public class ItemViewHolder {
			public KdsGuZhiView shangZhengView;
			public KdsGuZhiView shenZhengView;
			public KdsGuZhiView chuangYeView;
			public View leftlineView;
			public View rightlineView;
			public View bottomlineView;
		}

		@Override
		public int getSectionCount() {
			return sections.length;
		}

		@Override
		public View getSectionHeaderView(int section, View convertView, ViewGroup parent,Bundle extData) {
			SectionHeaderHolder holder = null;
			if (convertView == null) {
				holder = new SectionHeaderHolder();
				convertView = inflater.inflate(R.layout.kds_category_view, null);// 分类
				holder.categoryView = (CategoryView) convertView.findViewById(R.id.category_view);
				holder.categoryView.setVisibilityForLeftIndicator(View.GONE);
				holder.categoryView.setVisibilityForRightBtn(View.GONE);
				holder.categoryView.setVisibilityForBottomLine(false);
				holder.categoryView.setVisibilityForDivier(Res.getBoolean(R.bool.hq_stockList_categoryView_isShowDivider));
				convertView.setTag(holder);
				convertView.setOnClickListener(null);
			} else {
				holder = (SectionHeaderHolder) convertView.getTag();
			}
			// Titles are set on every bind, so new-language sections show after
			// notifyDataSetChanged.
			holder.categoryView.setText(sections[section]);
			return convertView;
		}

		public class SectionHeaderHolder {
			public CategoryView categoryView;
		}
	}
	
	/**
	 * 附加信息(市场信息）回调监听器
	 */
	public class DaPanReceiveListener extends UINetReceiveListener {

		public DaPanReceiveListener(Activity activity) {
			super(activity);
			this.activity = activity;
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol protocol) {
			HQZXProtocol protocol2 = (HQZXProtocol) protocol;
			int wCount = protocol2.resp_wCount;
			// An empty reply keeps the quotes already shown.
			if (wCount == 0){
				return;
			}
			
			// New arrays are sized to this reply, so no rows are left over from a longer earlier
			// reply.
			dpDatas = new String[wCount][dataLen];
			dpColors = new int[protocol2.resp_wCount][showDataLen];
			
			// Both arrays are filled from the reply before they are shown and cached.
			UserStockViewControl.userStockData(protocol2, dpDatas, dpColors);
			
			// With a null entry, applyCache only redraws the list from the arrays just filled.
			applyCache(null);
			
			saveCache(dpDatas,dpColors);

			hideNetReqProgress();
		}
		
		/**
		 * Swaps in the cached arrays when given an entry; in either case the adapter is told to
		 * redraw.
		 */
		public void applyCache(CacheEntry ce) {
			if (ce != null) {
				dpDatas = (String[][]) ce.datas;
				dpColors = (int[][]) ce.colors;
			}
			if (mHushenAdapter != null) {
				mHushenAdapter.notifyDataSetChanged();
			}
		}


		@Override
		public void onServerError(NetMsg netMsg) {
			// A finishing activity gets no UI updates; every error handler below checks this
			// first.
			if(activity.isFinishing())
				return;
			hideNetReqProgress();
			super.onServerError(netMsg);
		}
		
		@Override
		public void onConnError(NetMsg netMsg) {
			if(activity.isFinishing())
				return;
			hideNetReqProgress();
			// Unlike the other errors, a connection error shows this loader's own message instead
			// of the base handler's.
			KdsToast.showMessage(activity,Res.getString(R.string.kds_hq_hs_req_failure));
		}

		@Override
		public void onParseError(NetMsg netMsg) {
			if(activity.isFinishing())
				return;
			hideNetReqProgress();
			super.onParseError(netMsg);
		}

		@Override
		public void onNetError(NetMsg netMsg) {
			if(activity.isFinishing())
				return;
			hideNetReqProgress();
			super.onNetError(netMsg);
		}

		@Override
		public void onSentTimeout(NetMsg netMsg) {
			if(activity.isFinishing())
				return;
			hideNetReqProgress();
			super.onSentTimeout(netMsg);
		}

		@Override
		public void onShowStatus(int status, NetMsg netMsg) {
			super.onShowStatus(status, netMsg);
			hideNetReqProgress();
			if (mPullRefreshListView != null) {
				mPullRefreshListView.onRefreshComplete();
			}
			// The status is passed in as the page, so only a non-zero status restores quotes from
			// the market_dapanzhishu cache.
			onErrorRefreshByCache(status, this, activity);
			
		}
	}
}
