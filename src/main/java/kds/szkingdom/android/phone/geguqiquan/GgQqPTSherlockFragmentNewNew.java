/*
 * Shows a paged, sortable quote list for individual stock options in a table that also scrolls
 * sideways. onViewCreated builds a header adapter and a row adapter that share one
 * CHScrollManager, so the title row and data rows scroll sideways together. Sort changes, idle
 * scrolling and pull-to-refresh all call req, which asks for pageCount rows starting at
 * beginIndex. HQPXReceiveListener copies each returned window into hqData and colors, which cover
 * the whole list, and pushes them to the row adapter. headerAdapter and chScrollAdapter are
 * created in onViewCreated, and onResume and updateAdapter rely on them.
 */
package kds.szkingdom.android.phone.geguqiquan;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.actionbarsherlock.view.Menu;
import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedHeaderListView;
import com.fennovik.activity.basephone.ActionBarTabSwitchMangger;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

import com.app.ui.widget.scroll.CHScrollManager;
import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;

import framework.android.base.adapter.header.HeaderTitleAdapter;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kds.szkingdom.android.phone.activity.hq.BaseHangQingFragment;
import kds.szkingdom.android.phone.adapter.CHScrollAdapter;
import kds.fennovik.android.phone.util.HQViewControl;
import kds.fennovik.commons.android.config.ConfigsUtil;
import kds.fennovik.commons.android.config.JsonConfigsParser;
import kds.fennovik.commons.android.config.OtherPageConfigsManager;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.theme.svg.SVGManager;

/**
 * 个股期权行情Tab
 */
public class GgQqPTSherlockFragmentNewNew extends BaseHangQingFragment implements
		AdapterView.OnItemClickListener, AbsListView.OnScrollListener, View.OnClickListener,
		View.OnCreateContextMenuListener {

	public CHScrollManager mCHScrollManager;
	public HeaderTitleAdapter headerAdapter;
	public CHScrollAdapter chScrollAdapter;
	public int dataLen = 27;
	public int showDataLen = 27;
	/**
	 * Starts with zero rows; HQPXReceiveListener replaces both arrays once a response reports a
	 * total row count that differs from their length.
	 */
	public String[][] hqData = new String[0][dataLen];
	public int[][] colors = new int[0][showDataLen];
	public boolean isSortable = true;
	/**
	 * Number of rows kept above the first visible row when onScrollStateChanged picks a new
	 * beginIndex.
	 */
	public static final int ABOVE_PRELOAD = 6;
	/**
	 * Absolute index of the first requested row; scroll handlers set it, and each successful
	 * response overwrites it with resp_wFrom.
	 */
	public int beginIndex = 0;
	public int totalCount = 0;
	public int mFirstVisibleItem;
	public int lastPosition = 0;
	/**
	 * Rows asked for per request.
	 */
	public int pageCount = 20;
	public PullToRefreshPinnedHeaderListView mPullRefreshListView;
	public int oldFirstVisiblePosition = 0;
	public int mVisibleItemCount;
	public int mOldFirstVisibleItem;
	public String[] titles = Res.getStringArray(R.array.hq_ggqq_titles);
	public SVGView svg_right_arrows;
	/**
	 * Current sort field and direction: sent by req, restored on the header in onResume, and
	 * replaced by the header's sort listener.
	 */
	public int pxField = 8;
	public int pxType = 1;

	public int[] titlesClickIdxs;

	
	public class HQPXReceiveListener extends UINetReceiveListener {

		public HQPXReceiveListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(final int status, final NetMsg netMsg) {
			super.onShowStatus(status, netMsg);
			hideNetReqProgress();
			mPullRefreshListView.onRefreshComplete();
		}

		@Override
		public void onSuccess(final NetMsg netMsg, final AProtocol protocol) {
			HQPXProtocol resp = (HQPXProtocol) protocol;
			// An empty page leaves the current rows untouched and does not re-enable auto refresh.
			if (resp.resp_wCount == 0) {
				hideNetReqProgress();
				return;
			}
			beginIndex = resp.resp_wFrom;
			totalCount = resp.resp_wTotalCount;
			// When the total changes, the arrays are rebuilt to full length and filled with "--"
			// and colour 0, so rows not yet fetched show placeholders. For example, with a total
			// of 150 and a window from 40 with 20 rows, only rows 40–59 get real values.
			if (hqData == null || hqData.length != resp.resp_wTotalCount) {
				hqData = new String[resp.resp_wTotalCount][dataLen];
				colors = new int[resp.resp_wTotalCount][showDataLen];
				for (int i = 0; i < resp.resp_wTotalCount; i++) {
					for (int j = 0; j < dataLen; j++) {
						hqData[i][j] = "--";
						colors[i][j] = 0;
					}
				}
			}

			String[][] localHQData = new String[resp.resp_wCount][dataLen];
			int[][] localColor = new int[resp.resp_wCount][showDataLen];
			HQViewControl.hqData(resp, localHQData, localColor, -1, 8);
			lastPosition = resp.req_wFrom;
			// Response row 0 lands at absolute row beginIndex, so rows outside the window keep
			// their earlier values or placeholders.
			for (int i = beginIndex; i < beginIndex + resp.resp_wCount; i++) {
				hqData[i] = localHQData[i - beginIndex];
				colors[i] = localColor[i - beginIndex];
			}
			updateAdapter(hqData, colors, beginIndex);
			
			StockCacheInfo.clearCacheList();
			// Columns 0, 1, 16 and 17 are the name, code, market id and stock type that
			// onItemClick also reads.
			StockCacheInfo.saveListToCache(hqData, new int[] { 0, 1, 16, 17 });
			GgQqPTSherlockFragmentNewNew.this.setCanAutoRefresh(true);
		}
	}
	

	@Override
	public void autoRefresh() {
		// Auto refresh always re-requests the current window with the progress flag set.
		super.autoRefresh();
		req(true);
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu) {
		super.onCreateOptionsMenu(menu);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.kds_hq_geguqiquan_pt_new_new_layout, container, false);
		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * 横向可滚动的一行，点击此行时进行的操作
	 */
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
	
		// hqData spans the whole list, so position indexes it directly; mPosition is only the
		// offset from the current window start, passed on to the detail window.
		int mPosition = position - beginIndex;
	
		String stockCode = hqData[position][1];
		short marketId = (short) MarketIdUtil.parseInt(hqData[position][16]);
		short stockType = (short) MarketIdUtil.parseInt(hqData[position][17]);
		
		// The shared static bundle is filled before the window switch so the detail screen can
		// read the chosen row.
		ViewParams.bundle.putString("HQ_STOCKNAME", hqData[position][0]);
		ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
		ViewParams.bundle.putShort("HQ_MARKETID", marketId);
		ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
		ViewParams.bundle.putInt("HQ_FROM", 1);
		ViewParams.bundle.putInt("HQ_POSITION", mPosition);
		
		if(ViewParams.bundle != null){
			StockCacheInfo.clearCacheList();
			
			// Unlike the success handler, this cache call also records the window start and page
			// size.
			StockCacheInfo.saveListToCache(hqData, new int[] { 0, 1, 16, 17},new int[]{beginIndex, pageCount});
			
			KActivityMgr.switchWindow((ISubTabView) mActivity, Res
					.getString(R.string.hq_stock_data_info_fragment_activity),
					ViewParams.bundle, false);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Puts the header's sort indicator back in line with pxField and pxType before reloading.
		this.headerAdapter.setSortState(8, pxField, pxType);
		refresh();
	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
		mActionBar.hideSearchButton();

		BaseSherlockFragmentActivity baseSherlockActivity = (BaseSherlockFragmentActivity) mActivity;
		ActionBarTabSwitchMangger groupTabMgr = baseSherlockActivity
				.getActionBarTabSwitchMangger("KDS_PT");

		// With a "KDS_PT" tab group, the tab opened is the intent's InputContentKey if one is
		// given, otherwise the group's current tab; without the group, the title comes from the
		// KDS_Common_Tabbar config.
		if (groupTabMgr != null) {
			String inputContent;
			if (getIntent() != null
					&& !StringUtil.isEmpty(inputContent = getIntent().getStringExtra("InputContentKey"))) {
				groupTabMgr.initTab(inputContent);
			} else {
				groupTabMgr.initTab(groupTabMgr.getCurrentActionBarTabConInfo().index);
			}
			KdsAgentMgr.onEvent(mActivity, "mode_hangqing_KDS_PT");

			int mainBottomTabIndex = ConfigsUtil
					.getMainBottomConfigIndex(groupTabMgr.getCurrentActionBarTabConInfo().groupFunKey);
			onUpdateActivityUi(mainBottomTabIndex);

		} else {
			String jsonString = OtherPageConfigsManager.getInstance()
					.getConfig();
			String[] configNodeKeys = new String[] { "functionCode", "simpleName",
					"traditionalName", "iconUrlNor", "iconUrlSel" };
			List<Map<String, String>> mapList = JsonConfigsParser
					.getJsonConfigInfo(jsonString, "KDS_Common_Tabbar",
							configNodeKeys);

			if (mapList != null && mapList.size() > 0) {
				// Returns at the first KDS_HangQing entry; each entry before it sets the default
				// title, so that title stays when no entry matches.
				for (Map<String, String> map : mapList) {
					if ("KDS_HangQing".equals(map.get(configNodeKeys[0]))) {
						String titleName = null;
						if (LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE) {
							titleName = map.get(configNodeKeys[2]);
						} else {
							titleName = map.get(configNodeKeys[1]);
						}
						mActionBar.resetTitleToDefault();
						mActionBar.setTitle(titleName);
						return;
					} else {
						mActionBar.resetTitleToDefault();
						mActionBar.setTitle("个股期权");
					}
				}
			} else {
				mActionBar.resetTitleToDefault();
				mActionBar.setTitle("个股期权");
			}
		}
	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {
		// Only records positions; onScrollStateChanged uses them once scrolling stops.
		this.mFirstVisibleItem = firstVisibleItem;
		this.mVisibleItemCount = visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(final AbsListView view,
			final int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			// Example with pageCount 20, 10 visible rows and preload 6: moving down is handled
			// once it passes 4 rows (20-10-6), and moving up once it passes 6 rows. Moving from
			// row 0 to row 12 sets beginIndex to 6 and refreshes; moving to row 5 would give 0.
			boolean above = (mOldFirstVisibleItem - mFirstVisibleItem) > ABOVE_PRELOAD;
			boolean below = (mFirstVisibleItem - mOldFirstVisibleItem) > (pageCount
					- mVisibleItemCount - ABOVE_PRELOAD);

			if (above | below) {
				beginIndex = mFirstVisibleItem > ABOVE_PRELOAD ? mFirstVisibleItem
						- ABOVE_PRELOAD
						: 0;
				refresh();
				mOldFirstVisibleItem = mFirstVisibleItem;
			}
		}
	}

	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		view.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
		
		// The right arrow starts visible because the table starts scrolled fully to the left.
		svg_right_arrows = (SVGView) view.findViewById(R.id.simg_right_arrows);
		svg_right_arrows.a(SVGManager.getSVGParserRenderer(mActivity,
				"kds_hq_svg_right_arrows"), null);
		svg_right_arrows.setVisibility(View.VISIBLE);

		// 横向滚动到最左侧时才显示右箭头
		mCHScrollManager = new CHScrollManager();
		mCHScrollManager.setOnScrollChangedListener(new CHScrollManager.ScrollChangedListener() {

			@Override
			public void onScrollChanged(int l, int t) {
				// l is the horizontal offset; the arrow shows only within the first 50 pixels.
				if (l < 50) {
					if (svg_right_arrows.getVisibility() != View.VISIBLE) {
						svg_right_arrows.setVisibility(View.VISIBLE);
					}
				} else {
					if (svg_right_arrows.getVisibility() != View.GONE) {
						svg_right_arrows.setVisibility(View.GONE);
					}
				}
			}
		});

		FrameLayout fl_titleParent = (FrameLayout) view
				.findViewById(R.id.fl_titleParent);
		headerAdapter = new HeaderTitleAdapter(mActivity);
		// Passing the same manager to both adapters keeps the header columns aligned with the row
		// columns during sideways scrolling.
		headerAdapter.setScrollManagerAndTitles(this.mCHScrollManager, titles);
		headerAdapter.setMainType(8);
		headerAdapter.setIsHangQingType(1);
		fl_titleParent.addView(headerAdapter.getTitleView());

		// 点击标题切换排序字段和方向后重新请求
		headerAdapter
				.setSortChangeListener(new HeaderTitleAdapter.SortChangeListener() {
					@Override
					public void onSortChanged(final int pxField, final int pxType) {
						GgQqPTSherlockFragmentNewNew.this.pxField = pxField;
						GgQqPTSherlockFragmentNewNew.this.pxType = pxType;
						req(true);
					}
				});

		chScrollAdapter = new CHScrollAdapter(mActivity);
		// The adapter starts with the empty arrays; updateAdapter gives it the new arrays after
		// each response.
		chScrollAdapter.setScrollManagerAndDatas(mCHScrollManager, hqData);
		chScrollAdapter.setColors(colors);
		chScrollAdapter.setColumnCount(titles.length);
		chScrollAdapter.setKdsOnLongClickListener(new CHScrollAdapter.ItemLongClickListener() {
			@Override
			public void onItemLongClick(int i) {
			}
		});

		this.mPullRefreshListView = ((PullToRefreshPinnedHeaderListView) view
				.findViewById(R.id.pinned_pull_refresh_list));

		mPullRefreshListView.getRefreshableView().setDividerHeight(0);
		mPullRefreshListView.getRefreshableView().setDivider(null);
		mPullRefreshListView.getRefreshableView().setVerticalScrollBarEnabled(
				false);

		mPullRefreshListView.setAdapter(chScrollAdapter);

		mPullRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE) {

					// On idle, beginIndex always becomes the first visible row, but a request is
					// sent only after moving more than 10 rows from the last requested position.
					// For example, moving from 0 to 15 requests from 15, while then moving to 8
					// only updates beginIndex.
					beginIndex = mPullRefreshListView.getRefreshableView()
							.getFirstVisiblePosition();
					if (Math.abs(oldFirstVisiblePosition - beginIndex) > 10) {
						oldFirstVisiblePosition = beginIndex;
						req(true);
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PinnedHeaderListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<PinnedHeaderListView> refreshView) {
				// Pull-to-refresh reloads the current window with the progress flag set.
				req(true);
			}
		});

		chScrollAdapter.setMainType(8);
		// Pushes the current, possibly empty, arrays so the list renders before the first
		// response.
		updateAdapter(hqData, colors, beginIndex);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void refresh() {
		super.refresh();
		// Plain refresh sends false as the progress flag to HQReq.
		req(false);
	}

	public void req(final boolean bShowProgress) {

		// The progress indicator is shown on every request; bShowProgress is only forwarded to
		// HQReq.
		showNetReqProgress();
		// 发送行情排序请求包
		HQReq.req(9, 0, pxField, pxType, beginIndex,
				pageCount, "", new HQPXReceiveListener(
						this.mActivity), "PTBJ", 2, bShowProgress);
	}

	/**
	 * The adapter always gets the full-length arrays, so list positions match hqData indexes
	 * directly.
	 */
	public void updateAdapter(String[][] hqData, int[][] colors, int beginIndex) {
		chScrollAdapter.setIsHangQingType(1);
	
		chScrollAdapter.setDatas(hqData);
		chScrollAdapter.setColors(colors);
		chScrollAdapter.notifyDataSetChanged();
	}

}
