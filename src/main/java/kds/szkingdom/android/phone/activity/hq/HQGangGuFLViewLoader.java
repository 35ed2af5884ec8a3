/*
 * Builds a pull-to-refresh list of stock sections with pinned category headers, one section per
 * entry of the kds_hq_ganggufl_titles array. Data lives in the shared datas and colors arrays,
 * indexed by section, row and column, and is filled by a chain of network requests. refresh starts
 * at section 0, and each SectionNetListener callback in onShowStatus requests the next section
 * until reqAllNum is reached. The inner SectionAdapter reads the same arrays and a per-section
 * collapse flag to draw headers and rows. Row clicks open the stock detail screen, and header
 * clicks toggle a section or open the full market list.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import common.mobile.ui.view.BaseViewLoader;
import c.m.b.b.ToastUtils;

import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedHeaderListView;
import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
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

import f.a.b.a.c.CacheEntry;

import java.util.ArrayList;
import java.util.List;

import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.fennovik.android.phone.util.HQViewControl;
import kds.szkingdom.android.phone.util.MyOnClick;
import kds.fennovik.android.phone.util.ThemeHqMgr;
import kds.szkingdom.android.phone.view.CategoryView;
import kds.szkingdom.commons.android.theme.SkinManager;

public class HQGangGuFLViewLoader extends BaseViewLoader implements LanguageUtils.LanguageChangeListener{

	public Activity mActivity;
	public View view = null;
	
	public LanguageUtils languageUtils;
	public PullToRefreshPinnedHeaderListView mPullRefreshListView;
	public SectionAdapter mAdapter;
	public String[] titleName = Res.getStringArray(R.array.kds_hq_ganggufl_titles);
	public BaseSherlockFragment mBaseSherlockFragment;
	/**
	 * initData must run before datas[0] is replaced, because it allocates the arrays that line
	 * writes into. Section 0 then starts with zero rows, while the other sections keep pageCount
	 * placeholder rows until their data arrives.
	 */
	public HQGangGuFLViewLoader(Activity activity, BaseSherlockFragment mFragment) {
		super(activity);
		this.mActivity = activity;
		languageUtils =	LanguageUtils.getInstance();
		languageUtils.addLanguageChangeListener(this);
		mBaseSherlockFragment=mFragment;
		initData(null);
		datas[0] = new String[0][dataLen];
		mAdapter = new SectionAdapter(mActivity);
		mAdapter.setCountForSection(0, datas[0].length);
	}

	/**
	 * Unused by the methods shown here.
	 */
	public String[] bankuaiCode = {"0","1"};
	// 分类数据
	public String[][][] datas;
	public int[][][] colors;
	// 排序方式
	public final int[] sectionSortType = {8, 8, 8};
	public final int[] sectionSortMode = {1, 1, 1};
	// 排序字段
	public final int[] stockSortType = { 16, 257, 128};
	// 股票数据项个数
	public int dataLen = 27;	// 数据总长度
	public int showDataLen = 27;	// 着色数据总长度
	// 请求个数和请求开始偏移
	public short pageCount = 5;
	public short beginIndex = 0;
	/**
	 * Number of sections requested in one refresh chain, covering section indexes 0 to 2.
	 */
	public int reqAllNum = 3;
	public int reqIndex = 0;
	public int startIndex = 0;
	
	/**
	 * Fills every cell with "---" and the default skin color, so rows show placeholders before
	 * data arrives. For example, with three titles and pageCount 5, it builds 3 × 5 × 27 strings.
	 * The argument is ignored.
	 */
	private void initData(String[][] string_datas){
		datas = new String[titleName.length][pageCount][dataLen];
		colors = new int[titleName.length][pageCount][showDataLen];
		for (int i = 0; i < datas.length; i++) {
            for (int j = 0; j < datas[i].length; j++) {
                for (int k = 0; k < datas[i][j].length; k++) {
                    datas[i][j][k] = "---";
                }
            }
        }
		for (int i = 0; i < colors.length; i++) {
            for (int j = 0; j < colors[i].length; j++) {
                for (int k = 0; k < colors[i][j].length; k++) {
                    colors[i][j][k] = SkinManager.getColor("geguDetail_topDataText_defaultColor");
                }
            }
        }
	}
	
	@Override
	public View getContentView() {
		// Inflation and wiring happen only on the first call, and later calls return the cached
		// root view.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(
					R.layout.hq__pullrefresh_ptr_list, null, false);
			mPullRefreshListView = (PullToRefreshPinnedHeaderListView) view
					.findViewById(R.id.pinned_pull_refresh_list);
			mPullRefreshListView.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
			mPullRefreshListView.getRefreshableView().setFloatView((FrameLayout) view.findViewById(R.id.TitleFloatRoot));
			mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PinnedHeaderListView>() {
						@Override
						public void onRefresh(
								PullToRefreshBase<PinnedHeaderListView> refreshView) {
							refresh();
						}
					});
			// Sections 0 and 1 start expanded (flag false) and every later section starts
			// collapsed. The flags must be added here before the adapter is attached, because
			// getSectionHeaderView reads them by section index.
			for (int i = 0; i < titleName.length; i++) {
				if(i == 0 || i == 1){
					mAdapter.addSectionFlag(false);
				} else {
					mAdapter.addSectionFlag(true);
				}
			}
			mAdapter.setOnItemListClickListener(new SectionedBaseAdapter.b_2() {
				@Override
				public void onClick(int section, int position, View view) {
					// Column 1 holds the stock code. An empty code means the row was never filled,
					// so the click is ignored.
					final String stockCode = datas[section][position][1];
					if(null == stockCode || 0 == stockCode.length()){	// invalid !
						return ;
					}
					// Columns 16 and 17 are parsed through MarketIdUtil and narrowed to short for
					// the detail screen's bundle keys.
					final short marketId = (short)MarketIdUtil.parseMarketId(datas[section][position][16]);	// 市场id
					final short stockType = (short)MarketIdUtil.parseMarketId(datas[section][position][17]);	// 股票类型
					ViewParams.bundle.putString("HQ_STOCKNAME", datas[section][position][0]);
					ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID", marketId);
					ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
					ViewParams.bundle.putInt("HQ_FROM", 1);
					ViewParams.bundle.putInt("HQ_POSITION", position);
					// 判断stockCode的有效性
					if (ViewParams.bundle != null
							&& StringUtil.isEmpty(stockCode.trim())==false) {
						// Caches the name, code, market and type columns of every row in the
						// clicked section, so the detail screen can work with the whole section
						// list and not just the tapped stock.
						StockCacheInfo.clearCacheList();
						final int[] indexes = {0,1,16,17};
						StockCacheInfo.saveListToCache(datas[section], indexes);
						KActivityMgr.switchWindow((ISubTabView)activity,
								Res.getString(R.string.hq_stock_data_info_fragment_activity), ViewParams.bundle,
								false);
					}
				}
			});
			mPullRefreshListView.setAdapter(mAdapter);
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume starts a new request chain from section 0, with progress shown.
		refresh();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		ToastUtils.cancel();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (languageUtils != null) {
			languageUtils.removeLanguageChangeListener(this);
		}
	}

	@Override
	public void onRefreshSkin() {
		if (mPullRefreshListView != null) {
			mPullRefreshListView.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
		}
	}

	@Override
	public void onLanguageChange() {
		// Reloads the section titles, which getSectionHeaderView and onClickMore read by section
		// index.
		titleName = Res.getStringArray(R.array.kds_hq_ganggufl_titles);

		// Clears the pinned list's state so headers are rebuilt with the new titles, once
		// getContentView has created mPullRefreshListView.
		if (null != mPullRefreshListView) {
			mPullRefreshListView.getRefreshableView().a();
		}
		if (null != mAdapter) {
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void refresh() {
		LogUtil.debug("TAG", "ViewLoader:港股数据：refresh()");
		// A manual or pull refresh passes false, so the request is not asked to hide its progress.
		// autoRefresh passes true.
		req(false);
	}

	@Override
	public void autoRefresh() {
		LogUtil.debug("TAG", "ViewLoader:港股数据：autoRefresh()");
		req(true);
	}

	public void req(boolean hideProgress) {
		// Resets the chain cursor, so onShowStatus advances from startIndex again.
		reqIndex = startIndex;
		req(hideProgress, reqIndex);
	}

	public void req(boolean hideProgress, int section) {
		// Sections at or beyond reqAllNum are ignored. This is how the chain driven by
		// onShowStatus ends.
		if (section < reqAllNum) {
			mBaseSherlockFragment.showNetReqProgress();
			// The request tag combines "hq_GangGu" and the section number, for example
			// "hq_GangGu:1", which keeps each section's request distinct. A new SectionNetListener
			// is bound to the section so its response lands in the right slot.
			HQReq.reqGangGuFL(5, stockSortType[section], sectionSortType[section], sectionSortMode[section], beginIndex, pageCount, new SectionNetListener(activity, section), String.format("%s:%s", "hq_GangGu", Integer.valueOf(section)), hideProgress);
		}
	}

	/**
	 * Hides the fragment's spinner and ends the pull-to-refresh animation. Both are null-guarded,
	 * so this can run before the list exists.
	 */
	private void hideNetReqProgress() {
		if(mBaseSherlockFragment!=null) {
			mBaseSherlockFragment.hideNetReqProgress();
		}
		if (null != mPullRefreshListView) {
			mPullRefreshListView.onRefreshComplete();
		}
	}

	public class SectionAdapter extends SectionedBaseAdapter {

		public LayoutInflater inflater;
		/**
		 * One entry per section, true meaning collapsed. It is indexed by section, so a lookup
		 * before getContentView adds the entries throws.
		 */
		public List<Boolean> hideSectionFlag = new ArrayList<Boolean>();
		/**
		 * Sized from getSectionCount when the adapter is built, which is the title count at that
		 * moment. setCountForSection needs section below that length.
		 */
		public int[] itemCount = new int[getSectionCount()];
		public int currentClickSection;

		public SectionAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		@SuppressLint({ "NewApi", "ResourceAsColor" })
		public View getSectionHeaderView(int section, View convertView,
				ViewGroup parent, Bundle bundle) {
			CategoryHolder holder;
			if (convertView == null) {
				holder = new CategoryHolder();
				convertView = inflater.inflate(
						R.layout.kds_category_view, null);
				holder.categoryView = (CategoryView) convertView
						.findViewById(R.id.category_view);
				convertView
						.setBackgroundResource(R.color.abs__list_title_background);
				holder.categoryView
						.setVisibilityForLeftIndicator(android.view.View.VISIBLE);
				holder.categoryView.setVisibilityForBottomLine(false);
				holder.categoryView.setVisibilityForDivier(true);
							
				holder.categoryView.setBackgroundColor(ThemeHqMgr.getThemeActionBarBgColor());
				convertView.setTag(holder);
			} else {
				holder = (CategoryHolder) convertView.getTag();
			}
			
			// Header holders are reused, so the title, indicator direction, right-button
			// visibility and click listener are reset on every bind.
			holder.categoryView.setText(titleName[section]);
			// A collapsed section points its indicator left and hides the right button. An
			// expanded one points right and shows it.
			if (hideSectionFlag.get(section)) {
				holder.categoryView.setIndicatorDirectionLeft();
				holder.categoryView
						.setVisibilityForRightBtn(View.GONE);
			} else {
				holder.categoryView.setIndicatorDirectionRight();
				holder.categoryView
						.setVisibilityForRightBtn(View.VISIBLE);

			}

			// 分类点击打开/更多
			holder.categoryView
					.setOnClickMoreListener(new CategoryClickListener(section));
			return convertView;
		}

		@Override
		public View getItemView(int section, int position, View convertView,
				ViewGroup parent) {

			StockHolder holder;
			if (convertView == null) {
				holder = new StockHolder();
				convertView = inflater.inflate(R.layout.kds_hq_guzhuan_layout,
						null);
				holder.stockNameView = (TextView) convertView
						.findViewById(R.id.txt_stockName);

				holder.stockCodeView = (TextView) convertView
						.findViewById(R.id.txt_stockCode);

				holder.stockPriceView = (TextView) convertView
						.findViewById(R.id.txt_stockPrice);

				holder.stockZDFView = (TextView) convertView
						.findViewById(R.id.txt_stockZDF);

				convertView.setTag(holder);

			} else {
				holder = (StockHolder) convertView.getTag();
			}

			// Columns 0 to 3 are name, code, price and change. Price and change use the per-cell
			// colors from HQViewControl, while name and code always use the default skin color.
			holder.stockNameView.setText(datas[section][position][0]);
			holder.stockNameView.setTextColor(SkinManager.getColor("geguDetail_topDataText_defaultColor"));
			
			holder.stockCodeView.setText(datas[section][position][1]);
			holder.stockCodeView.setTextColor(SkinManager.getColor("geguDetail_topDataText_defaultColor"));
			
			holder.stockPriceView.setText(datas[section][position][2]);
			holder.stockPriceView.setTextColor(colors[section][position][2]);
			
			holder.stockZDFView.setText(datas[section][position][3]);
			holder.stockZDFView.setTextColor(colors[section][position][3]);
			

			return convertView;
		}

		// 根据当前点击区块的展开或关闭状态，设置悬浮头部的指示方向
		@Override
		public void currentHeaderFloatView(View convertView) {
			// Searches the loader's root view, not convertView, and takes the first category_view
			// found there. Its indicator is then set from the last section whose header was
			// clicked.
			if(null == view){
				return;
			}
			CategoryView category = (CategoryView) view
					.findViewById(R.id.category_view);
			if(null == category){
				return;
			}
			if (hideSectionFlag.get(currentClickSection)) {
				category.setIndicatorDirectionLeft();
			} else {
				category.setIndicatorDirectionRight();
			}

		}

		// 区块是否显示
		@Override
		public int getCountForSection(int section) {
			// The row count comes from the length of datas, not from itemCount. The try block
			// covers lookups made before the flags list is filled, in which case the full length
			// is returned.
			int count = datas[section].length;
			try {
				if (hideSectionFlag.get(section)) {
					count = 0;
				}
			} catch (Exception e) {
			}
			return count;
		}

		// 悬浮头部，一般不隐藏
		@Override
		public boolean isHideFloatView() {
			return false;
		}

		@Override
		public Object getItem(int section, int position) {
			return null;
		}

		@Override
		public long getItemId(int section, int position) {
			return 0L;
		}

		@Override
		public int getSectionCount() {
			// Returns zero while titleName is null, so the adapter can size itself safely.
			return titleName == null?0:titleName.length;
		}

		// 添加一个Section
		public void addSectionFlag(boolean flag) {
			hideSectionFlag.add(flag);
		}

		// 设置分区显示数
		public void setCountForSection(int section, int count) {
			itemCount[section] = count;
		}

		public class CategoryHolder {

			public CategoryView categoryView;

		}

		public class StockHolder {
			public TextView stockNameView;
			public TextView stockCodeView;
			public TextView stockPriceView;
			public TextView stockZDFView;

		}

		public class CategoryClickListener implements
				MyOnClick.OnClickCategoryListener {

			public int section;

			public CategoryClickListener(int section) {
				super();
				this.section = section;
			}

			@Override
			public void onClickLeft(View v) {
				// Recorded so currentHeaderFloatView can mirror this section's state on the
				// floating header.
				currentClickSection = section;

				// Flips collapse state. When expanding a section that has no rows, a no-data toast
				// is shown, but the section still expands with a count of zero.
				hideSectionFlag.set(section, !hideSectionFlag.get(section));
				if (hideSectionFlag.get(section)) {
					mAdapter.setCountForSection(section, 0);
				} else {
					if(datas[section].length <=0){
						ToastUtils.showToast(mActivity, "暂无数据");
					}
					mAdapter.setCountForSection(section,
							datas[section].length);
				}
				notifyDataSetChanged();
			}

			@SuppressWarnings({ "static-access", "deprecation" })
			@Override
			public void onClickMore(View v) {// 更多的点击事件
				// Passes the section's title and sort parameters to the market list screen, with
				// market id 5 and data type 10 fixed. The R.bool.hq_title_is_speed resource
				// decides whether that screen is opened by its registered name or by its class.
				Bundle bundle = new Bundle();
				bundle.putString("Title", titleName[section]);

				// 进入详细行情界面
				//查看更多请求指定类型数据。
				bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 10);
				bundle.putInt("HQ_SHICHANG_MARKETID",
						5);//市场ID
				bundle.putInt("HQ_SHICHANG_TYPE",
						stockSortType[section]);
				bundle.putInt("sectionSortType",
						sectionSortType[section]);
				bundle.putInt("sectionSortMode",
						sectionSortMode[section]);

				if(Res.getBoolean(R.bool.hq_title_is_speed)){
					KActivityMgr.switchWindowForResult((ISubTabView)activity,
							Res.getString(R.string.hq_shi_chang_activity), bundle, -1, false);
				}else{
					KActivityMgr.switchWindow((ISubTabView)activity,
							HqShiChangActivity.class,
							bundle, -1, false);					
				}
			}

		}
	}

	public class SectionNetListener extends UINetReceiveListener {
		public boolean clickRefreshFlag = false;
		public int section;
		public SectionNetListener(Activity activity, int section) {
			super(activity);
			this.activity = activity;
			this.section = section;
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol protocol) {
			// A zero row count returns at once, leaving the section's previous rows and colors in
			// place.
			final HQPXProtocol mProtocol = (HQPXProtocol) protocol;
			if(0 == mProtocol.resp_wCount){	// data is empty
				return ;
			}
			// Replaces the section's arrays with fresh ones sized to the response count, so a page
			// of 3 stocks gives a 3 × 27 string grid. HQViewControl.hqData then fills the text and
			// colors from the protocol.
			datas[section] = new String[mProtocol.resp_wCount][dataLen];
			colors[section] = new int[mProtocol.resp_wCount][showDataLen];
			HQViewControl.hqData(mProtocol, datas[section], colors[section], -1, 0);
			mAdapter.setCountForSection(section, datas[section].length);

			updateSectionData(section, null);
		}

		@Override
		public void onServerError(NetMsg netMsg) {
			// Once the activity is finishing, all error callbacks skip UI work. Otherwise they
			// stop the progress and refresh animation before the base handling runs.
			if(activity.isFinishing()){	// 页面已经退出
				return ;
			}
			hideNetReqProgress();
			super.onServerError(netMsg);
		}

		@Override
		public void onSentTimeout(NetMsg netMsg) {
			if(activity.isFinishing()){	// 页面已经退出
				return ;
			}
			hideNetReqProgress();
			super.onSentTimeout(netMsg);
		}

		@Override
		public void onParseError(NetMsg parseError) {
			if(activity.isFinishing()){	// 页面已经退出
				return ;
			}
			hideNetReqProgress();
			super.onParseError(parseError);
		}

		@Override
		public void onNetError(NetMsg netError) {
			if(activity.isFinishing()){	// 页面已经退出
				return ;
			}
			hideNetReqProgress();
			super.onNetError(netError);
		}

		@Override
		public void onConnError(NetMsg netError) {
			if(activity.isFinishing()){	// 页面已经退出
				return ;
			}
			hideNetReqProgress();
			// Unlike the other error callbacks, this one does not call the base handler and shows
			// its own failure toast.
			KdsToast.showMessage(activity, Res.getString(R.string.kds_hq_gg_req_failure));
		}

		@Override
		public void onShowStatus(int keepTime, NetMsg msg) {
			// 依次请求下一个区块的数据，全部请求完后隐藏进度
			super.onShowStatus(keepTime, msg);
			// Advances the chain. With reqAllNum 3, the cursor goes 0 to 1 to 2 to 3, and the call
			// for section 3 sends nothing because req rejects it. Progress is hidden here only
			// when the cursor is already at or past reqAllNum on entry.
			if (reqIndex < reqAllNum) {
				req(true, ++reqIndex);
			}else{
				hideNetReqProgress();
			}
		}

		public boolean updateSectionData(int section, CacheEntry entry) {
			// A non-null cache entry replaces the section's arrays before the count is refreshed.
			// onSuccess passes null and keeps the arrays it just filled.
			if (null != entry) {
				datas[section] = (String[][]) entry.datas;
				colors[section] = (int[][]) entry.colors;
			}

			mAdapter.setCountForSection(section, datas[section].length);
			mAdapter.notifyDataSetChanged();

			// With startIndex 0, the spinner and the pull animation are stopped only once the
			// cursor has reached section 1 or beyond. The first section's response therefore
			// leaves the progress showing while the chain continues.
			if (reqIndex >= (startIndex + 1)) {
				hideNetReqProgress();

				if (null != mPullRefreshListView) {
					mPullRefreshListView.onRefreshComplete();
				}
			}
			return true;
		}

	}

}
