/*
 * Shows a sectioned, pull-to-refresh quote list with one pinned header per title string, and fills
 * its rows from quote responses. req walks the sort-type table from startIndex. Each
 * SectionDataListener writes its reply into datas and colors for its own section, and onShowStatus
 * either chains the next request or ends the progress display. SectionAdapter reads datas, colors,
 * titleName and hideSectionFlag straight from the outer class, so replacing a section's arrays and
 * calling notifyDataSetChanged is enough to redraw it. Row taps open the stock-detail screen,
 * header taps collapse a section or open the full market list.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.log.LogUtil;
import common.mobile.ui.view.BaseViewLoader;
import c.m.b.b.ToastUtils;

import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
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

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.fennovik.android.phone.util.HQViewControl;
import kds.szkingdom.android.phone.util.MyOnClick;
import kds.fennovik.android.phone.util.ThemeHqMgr;
import kds.szkingdom.android.phone.view.CategoryView;
import kds.szkingdom.android.phone.widget.PullToRefreshPinnedHeaderListViewNew;
import kds.szkingdom.commons.android.theme.SkinManager;

public class HQBeiZhengViewLoader extends BaseViewLoader implements LanguageUtils.LanguageChangeListener{

	public Activity mActivity;
	public View view=null;
	public PullToRefreshPinnedHeaderListViewNew mPullRefreshListView;
	public LanguageUtils languageUtils;
	public BaseSherlockFragment mBaseSherlockFragment;

	public SectionAdapter mAdapter;
	/**
	 * The number of titles sets the number of sections. onLanguageChange reloads this array.
	 */
	public String[] titleName = Res.getStringArray(R.array.kds_hq_bei_zheng_titles);//北证列表标题名字
	/**
	 * These three arrays are indexed by request index and must stay the same length. Each holds
	 * one entry, so a refresh sends one request. The values go unchanged to HQReq.reqGuZhuan and
	 * to the full-list screen.
	 */
	public final int[] sectionSortType = new int[] { 8 };
	public final int[] sectionSortMode = new int[] { -1 };
	public final int[] stockSortType = new int[] { 511 };
	/**
	 * colors parallels datas; getItemView reads only columns 2 and 3 of each row.
	 */
	public int[][][] colors;
	/**
	 * datas[section][row][column]: the code reads column 0 as name, 1 as code, 2 and 3 as the two
	 * value texts, 16 as market id and 17 as stock type.
	 */
	public String[][][] datas;
	/**
	 * Row width for datas; the click handler reads column 17, so it must stay above 17.
	 */
	public int dataLen = 27;
	public int showDataLen = 27;
	/**
	 * Every request asks for pageCount rows starting at beginIndex, and nothing here changes
	 * beginIndex.
	 */
	public short pageCount = 10;
	public short beginIndex = 0;
	/**
	 * Bounds the request chain; with one sort type it is 1.
	 */
	public int reqAllNum = stockSortType.length;
	/**
	 * Index of the request in progress; req resets it and onShowStatus advances it.
	 */
	public int reqIndex = 0;

	public int startIndex = 0;
	
	
	/**
	 * Ends both the fragment spinner and the pull-to-refresh animation. The null checks cover
	 * callbacks that arrive before getContentView has built the list.
	 */
	private void hideNetReqProgress() {
		if (mBaseSherlockFragment != null)
			mBaseSherlockFragment.hideNetReqProgress();
		if (mPullRefreshListView != null)
			mPullRefreshListView.onRefreshComplete();
	}
	
	public HQBeiZhengViewLoader(Activity act,BaseSherlockFragment baseSherlockFragment) {
		super(act);
		mActivity = act;
		languageUtils = LanguageUtils.getInstance();
		// Registered here and removed in onDestroy, so the singleton does not keep calling this
		// loader after it is destroyed.
		languageUtils.addLanguageChangeListener(this);
		mBaseSherlockFragment = baseSherlockFragment;
		
		initData(null);
		datas[0] = new String[0][dataLen];
		
		// The adapter sizes itemCount from getSectionCount at construction, which reads titleName,
		// so titleName must already be set when this line runs.
		mAdapter = new SectionAdapter(mActivity);
		mAdapter.setCountForSection(0, 1);
	}
	

	/**
	 * Gives every title a section with zero rows, so any section index is valid before the first
	 * response.
	 */
	private void initData(String[][] strings) {
		int mSection = titleName.length;
		datas = new String[mSection][0][dataLen];
		colors = new int[mSection][0][showDataLen];

		for (int section = 0; section < datas.length; section++) {
			for (int pos = 0; pos < datas[section].length; pos++) {
				for (int i = 0; i < datas[section][pos].length; i++) {
					datas[section][pos][i] = "---";
				}
			}
		}

		for (int section = 0; section < colors.length; section++) {
			for (int pos = 0; pos < colors[section].length; pos++) {
				for (int i = 0; i < colors[section][pos].length; i++) {
					colors[section][pos][i] = SkinManager.getColor("geguDetail_topDataText_defaultColor");
				}
			}
		}
	}
	
	@Override
	public View getContentView() {
		if (view == null) {
			// Built once; later calls return the cached view, so listeners and section flags are
			// not added twice.
			view = LayoutInflater.from(activity).inflate(R.layout.hq__pullrefresh_ptr_list, null, false);
			mPullRefreshListView = (PullToRefreshPinnedHeaderListViewNew) view.findViewById(R.id.pinned_pull_refresh_list);
			mPullRefreshListView.setHeaderLayoutBg(SkinManager.getColor("skinHqBlue"));
			mPullRefreshListView.setHeaderTextColor(SkinManager.getColor("skinHeaderTextColor"));
			FrameLayout headerRoot = (FrameLayout) view.findViewById(R.id.TitleFloatRoot);
			mPullRefreshListView.getRefreshableView().setFloatView(headerRoot);

			mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PinnedHeaderListView>() {
					@Override
					public void onRefresh(PullToRefreshBase<PinnedHeaderListView> refreshView) {
						refresh();
					}
				});

			// A true flag hides a section's rows, so the first two sections start open and the
			// rest start collapsed. For four titles the flags are false, false, true, true.
			for (int i = 0; i < titleName.length; i++) {
				if (i == 0 || i == 1) {
					mAdapter.addSectionFlag(false);
				} else {
					mAdapter.addSectionFlag(true);
				}
                
			}			
			
			mAdapter.setOnItemListClickListener(new SectionedBaseAdapter.b_2() {

				@Override
				public void onClick(int section, int position, View convertView) {
					// Column 1 holds the code. Empty or invalid codes do nothing.
					String stockCode = datas[section][position][1];
					if ((stockCode == null) || (stockCode.length() == 0)|| !MarketIdUtil.isValidCode(stockCode))
						return;

					// Market id and stock type are parsed from columns 16 and 17 and narrowed to
					// short for the detail screen.
					short marketID = (short) MarketIdUtil.parseNumber(datas[section][position][16]);
					short stockType = (short) MarketIdUtil.parseNumber(datas[section][position][17]);
					ViewParams.bundle.putString("HQ_STOCKNAME",datas[section][position][0]);
                    ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID", marketID);
					ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
					ViewParams.bundle.putInt("HQ_FROM", 1);
					ViewParams.bundle.putInt("HQ_POSITION", position);

					// Clears earlier cache entries, then saves columns 0, 1, 16 and 17 of every
					// row in the tapped section before switching windows.
					if (ViewParams.bundle != null && !TextUtils.isEmpty(stockCode.trim())) {
						StockCacheInfo.clearCacheList();
						int[] cacheDataIndex = new int[] { 0, 1, 16, 17 };
						StockCacheInfo.saveListToCache(datas[section],cacheDataIndex);
						KActivityMgr.switchWindow((ISubTabView) activity,Res.getString(R.string.hq_stock_data_info_fragment_activity),ViewParams.bundle, false);
					}
				}
			});

			mPullRefreshListView.setAdapter(mAdapter);
		}
		return view;
	}
	 
	
	@Override
	public void autoRefresh() {
		LogUtil.log("TAG", "ViewLoader:北证数据：autoRefresh()");
		// autoRefresh and refresh differ only in the flag passed on to HQReq.
		req(true);
	}
	
	@Override
	public void refresh() {
		LogUtil.log("TAG", "ViewLoader:北证数据：refresh()");
		req(false);
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    if (languageUtils != null) {
	        languageUtils.removeLanguageChangeListener(this);
	    }
	}

	@Override
	public void onLanguageChange() {
		titleName = Res.getStringArray(R.array.kds_hq_bei_zheng_titles);
		if (mPullRefreshListView != null) {
			((PinnedHeaderListView) mPullRefreshListView.getRefreshableView()).a();
			mPullRefreshListView.updateTitle();
		}
		
		if (mAdapter != null)
			mAdapter.notifyDataSetChanged();
			
	}

	@Override
	public void onPause() {
		super.onPause();
		ToastUtils.cancelToast();
		
	}

	@Override
	public void onRefreshSkin() {
		if (view != null) {
			view.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
		}
		if (mPullRefreshListView != null) {
			mPullRefreshListView.setHeaderLayoutBg(SkinManager.getColor("skinHqBlue"));
			mPullRefreshListView.setHeaderTextColor(SkinManager.getColor("skinHeaderTextColor"));
		}

		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume sends a fresh request.
		refresh();
	}
	
	/**
	 * Restarts the chain at startIndex, whatever request index an earlier chain reached.
	 */
	public void req(boolean autoRefresh) {
		reqIndex = startIndex;
		req(autoRefresh, reqIndex);
	}

	/**
	 * The parameter shadows the field. A zero sort type is skipped by advancing the field and
	 * recursing. With the current table, req(true, 0) sends one request and any index of 1 or more
	 * returns at once.
	 */
	public void req(boolean autoRefresh, int reqIndex) {
		if (reqIndex >= reqAllNum || stockSortType[reqIndex] == 0) {
			// skip sections without a sort type
			if (reqIndex < reqAllNum) {
				req(autoRefresh, ++this.reqIndex);
			}
			return;
		}
		mBaseSherlockFragment.showNetReqProgress();
		// The listener captures the request index as its section, so the reply lands in that
		// section's arrays.
		SectionDataListener lsnr = new SectionDataListener(activity, reqIndex);
	
		// The tag has the form "hq_BeiZheng:0", built from the request index.
		HQReq.reqGuZhuan(4, stockSortType[reqIndex], sectionSortType[reqIndex],sectionSortMode[reqIndex], beginIndex, pageCount,
						"", lsnr, String.format("%s:%s", "hq_BeiZheng", reqIndex),autoRefresh);
	}
	
	public class SectionDataListener extends UINetReceiveListener {

		public int section;

		public SectionDataListener(Activity activity, int section) {
			super(activity);
			this.activity = activity;
			this.section = section;
		}
		

		/**
		 * A non-null cacheEntry replaces the section's arrays; with null it only republishes the
		 * current arrays. Progress is hidden here only once reqIndex has moved past startIndex.
		 */
		public boolean applySectionData(int section, CacheEntry cacheEntry) {
			if (cacheEntry != null) {
				datas[section] = (String[][]) cacheEntry.datas;
				colors[section] = (int[][]) cacheEntry.colors;
			}
			mAdapter.setCountForSection(section, datas[section].length);
			mAdapter.notifyDataSetChanged();

			if (reqIndex >= startIndex + 1) {
				hideNetReqProgress();
				if (mPullRefreshListView != null) {
					mPullRefreshListView.onRefreshComplete();
				}
			}
			return true;
		}

		@Override
		public void onServerError(NetMsg netMsg) {
			if (activity.isFinishing())
				return;

			hideNetReqProgress();
			super.onServerError(netMsg);

		}

		@Override
		public void onNetError(NetMsg netMsg) {
			if (activity.isFinishing())
				return;

			hideNetReqProgress();
			super.onNetError(netMsg);

		}

		@Override
		public void onParseError(NetMsg netMsg) {
			if (activity.isFinishing())
				return;

			hideNetReqProgress();
			super.onParseError(netMsg);

		}

		/**
		 * Unlike the other error callbacks, this one shows its own failure toast instead of
		 * calling the base handler.
		 */
		@Override
		public void onConnError(NetMsg netMsg) {
			if (activity.isFinishing())
				return;

			hideNetReqProgress();
			KdsToast.showMessage(activity,
					Res.getString(R.string.kds_hq_bz_req_failure));
		}

		@Override
		public void onSentTimeout(NetMsg netMsg) {
			if (activity.isFinishing())
				return;

			hideNetReqProgress();
			super.onSentTimeout(netMsg);

		}

		/**
		 * Chains the next section's request. With one sort type, reqAllNum - 1 is 0, so this hides
		 * the progress at once.
		 */
		@Override
		public void onShowStatus(int statusMsg,
				NetMsg netMsg) {
			super.onShowStatus(statusMsg, netMsg);
			if (reqIndex < reqAllNum - 1) {
				req(true, ++reqIndex);
			} else {
				hideNetReqProgress();
			}
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol protocol) {
			HQPXProtocol meProtocol = (HQPXProtocol) protocol;
			// An empty reply returns early and leaves the section's previous rows on screen.
			if (meProtocol.resp_wCount == 0) {
				return;
			}
			// New arrays are sized to the reply's row count, so the adapter's row count always
			// equals the datas length for this section.
			datas[section] = new String[meProtocol.resp_wCount][dataLen];
			colors[section] = new int[meProtocol.resp_wCount][showDataLen];
			// HQViewControl.hqData fills the new text and color rows from the protocol;
			// applySectionData then refreshes the list.
			HQViewControl.hqData(meProtocol, datas[section], colors[section], -1, 7);
			mAdapter.setCountForSection(section, datas[section].length);
			applySectionData(section, null);
		}
	}
	
	public class SectionAdapter extends SectionedBaseAdapter {

		public class ItemHolder {
			public TextView stockNameView;
			public TextView stockCodeView;
			public TextView stockCurValueView;
			public TextView stockZdfView;
			public TextView stockType;
			public View divider;
			public ViewGroup stockLayout;

		}

		public class SectionHeaderHolder {
			public CategoryView categoryView;
			public LinearLayout ll_Line;
		}

		public LayoutInflater inflater;
		public List<Boolean> hideSectionFlag = new ArrayList<Boolean>();
		/**
		 * Sized once from the titles present when the adapter is built.
		 */
		public int[] itemCount = new int[getSectionCount()];
		public int currentClickSection;

		public SectionAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public void addSectionFlag(boolean b) {
			hideSectionFlag.add(b);
		}

		public void setCountForSection(int section, int count) {
			itemCount[section] = count;
		}

		@Override
		public int getSectionCount() {
			return titleName == null ? 0 : titleName.length;
		}

		@Override
		public int getCountForSection(int section) {
			// The row count comes from datas, not itemCount. A hidden section reports 0 rows
			// whatever its data holds.
			int count = datas[section].length;
			try {
				count = hideSectionFlag.get(section) ? 0 : count;
			} catch (Exception e) {
				// 避免请求数据不全时，下标越界异常
			}

			return count;
		}

		@Override
		public int getItemViewType(int section, int position) {
			return 0;
		}

		@Override
		public int getItemViewTypeCount() {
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

		@Override
		public boolean isHideFloatView() {
			return false;
		}

		/**
		 * Uses the holder pattern. Skin colors are read on every bind, so onRefreshSkin only needs
		 * notifyDataSetChanged to recolor rows.
		 */
		@Override
		public View getItemView(int section, int position, View convertView,
				ViewGroup parent) {
			ItemHolder holder;
			if (convertView == null) {
				holder = new ItemHolder();
				convertView = inflater.inflate(R.layout.kds_hq_hushen_adp_layout, null);

				holder.stockLayout = (ViewGroup) convertView.findViewById(R.id.ll_hushenhq);
				holder.stockNameView = (TextView) convertView.findViewById(R.id.stockNameView);
				holder.stockCodeView = (TextView) convertView.findViewById(R.id.stockCodeView);
				holder.stockCurValueView = (TextView) convertView.findViewById(R.id.stockCurValueView);
				holder.stockZdfView = (TextView) convertView.findViewById(R.id.stockZdfView);
				holder.stockType = (TextView) convertView.findViewById(R.id.tv_stock_type);
				holder.divider =  convertView.findViewById(R.id.list_divider);
				convertView.setTag(holder);

			} else {
				holder = (ItemHolder) convertView.getTag();
			}

			holder.stockLayout.setBackgroundColor(SkinManager.getColor("skincardBackgroundColor"));
			holder.stockNameView.setText(datas[section][position][0]);
			holder.stockNameView.setTextColor(SkinManager.getColor("skinhqMode_stockName_textcolor"));
			holder.stockCodeView.setText(datas[section][position][1]);
			holder.stockCodeView.setTextColor(SkinManager.getColor("skinhqMode_stockNameCode_textcolor"));
			holder.stockCurValueView.setText(datas[section][position][2]);
			holder.stockCurValueView.setTextColor(colors[section][position][2]);
			holder.divider.setBackgroundColor(SkinManager.getColor("skinhqDividerColor"));
			holder.divider.setVisibility(Res.getBoolean(R.bool.hq_list_is_show_divider) ? View.VISIBLE : View.GONE);
			holder.stockZdfView.setText(datas[section][position][3]);
			holder.stockZdfView.setTextColor(colors[section][position][3]);

			return convertView;
		}

		@SuppressLint({ "NewApi", "ResourceAsColor" })
		@Override
		public View getSectionHeaderView(int section, View convertView,ViewGroup parent, Bundle bundle) {
			SectionHeaderHolder holder;
			if (convertView == null) {
				holder = new SectionHeaderHolder();
				convertView = inflater.inflate(R.layout.kds_category_view, null);
				holder.categoryView = (CategoryView) convertView.findViewById(R.id.category_view);
				holder.ll_Line = (LinearLayout) convertView.findViewById(R.id.ll_line);
				holder.ll_Line.setBackgroundColor(SkinManager.getColor("HqAllIntervals"));
	    		convertView.setBackgroundResource(R.color.abs__list_title_background);
				holder.categoryView.setVisibilityForLeftIndicator(View.VISIBLE);
				holder.categoryView.setVisibilityForBottomLine(false);
				holder.categoryView.setDividers(true, true);
				holder.categoryView.setBackgroundColor(ThemeHqMgr
					.getThemeActionBarBgColor());
				convertView.setTag(holder);
			} else {
				holder = (SectionHeaderHolder) convertView.getTag();
			}

			holder.categoryView.setText(titleName[section]);
			// Hidden sections point the indicator left and drop the right-hand button.
			if (hideSectionFlag.get(section)) {
				holder.categoryView.setIndicatorDirectionLeft();
				holder.categoryView.setVisibilityForRightBtn(View.GONE);
			} else {
				holder.categoryView.setIndicatorDirectionRight();
				holder.categoryView.setVisibilityForRightBtn(View.VISIBLE);
			}

			holder.categoryView.setOnClickMoreListener(new CategoryClickListener(
					section));

			return convertView;
		}

		/**
		 * Updates the floating header found in the root layout, using the section clicked most
		 * recently.
		 */
		@Override
		public void currentHeaderFloatView(View currentHeaderView) {
			if (view == null) {
				return;
			}
			CategoryView categoryView = (CategoryView) view.findViewById(R.id.category_view);
			if (categoryView == null) {
				return;
			}

			if (hideSectionFlag.get(currentClickSection)) {
				categoryView.setIndicatorDirectionLeft();
			} else {
				categoryView.setIndicatorDirectionRight();
			}
		}

		public class CategoryClickListener implements MyOnClick.OnClickCategoryListener {
			public int section;

			public CategoryClickListener(int section) {
				this.section = section;
			}

			/**
			 * Opens the full market list for this section with the section title.
			 */
			@Override
			public void onClickMore(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("Title", titleName[section]);
				bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 7);
				bundle.putInt("HQ_SHICHANG_MARKETID", 4);
				// The stockSortType, sectionSortType and sectionSortMode entries for this section,
				// when it has them, are passed on so the full list uses the same query as the preview.
				if (section < stockSortType.length && section < sectionSortType.length && section < sectionSortMode.length) {
					bundle.putInt("HQ_SHICHANG_TYPE", stockSortType[section]);
					bundle.putInt("sectionSortType", sectionSortType[section]);
					bundle.putInt("sectionSortMode", sectionSortMode[section]);
				}
				
				// The resource flag chooses between opening the screen by registered name for a
				// result and opening HqShiChangActivity by class.
				if (Res.getBoolean(R.bool.hq_title_is_speed))
					KActivityMgr.switchWindowForResult((ISubTabView) activity,
							Res.getString(R.string.hq_shi_chang_activity),
							bundle, -1, false);
				else
					KActivityMgr.switchWindow((ISubTabView) activity,
							HqShiChangActivity.class, bundle, -1, false);

			}

			/**
			 * Toggles the section and records it so currentHeaderFloatView can match the floating
			 * header.
			 */
			@Override
			public void onClickLeft(View v) {
				currentClickSection = section;
				hideSectionFlag.set(section, !hideSectionFlag.get(section));

				if (hideSectionFlag.get(section))// section section 全收起时
				{
					mAdapter.setCountForSection(section, 0);

				} else {
					// Opening a section with no rows shows a toast but still opens it, with 0
					// rows.
					if (datas[section].length <= 0) {
						ToastUtils.showToast(mActivity, "暂无数据");
					}

					mAdapter.setCountForSection(section,
							datas[section].length);
				}

				notifyDataSetChanged();
			}
		}
	}
	
}
