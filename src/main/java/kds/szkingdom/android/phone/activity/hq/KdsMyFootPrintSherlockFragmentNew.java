/*
 * Shows the stocks the user has recently viewed, with live quotes. Each load reads the stored
 * footprint rows from the local SQL store and joins column 0 (stock code) and column 2 (market
 * code) into comma lists. It then sends one quote request, and its listener turns the reply into a
 * table with one blank trailing row for the scrolling adapter. Header sort clicks, pull refresh, a
 * large scroll jump, resume, refresh and auto refresh all lead to loadFootprints. initViews,
 * called from onViewCreated, must run first, because those paths use the views and adapters it
 * sets up.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.ui.widget.scroll.CHScrollManager;
import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.app.ActionBarView;
import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedHeaderListView;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.android.phone.sql.KdsMyfootprintSQLMgr;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.viewcontrol.UserStockViewControl;
import com.fennovik.android.phone.widget.DialogFactory;
import com.fennovik.android.phone.widget.KdsDialogNew;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.util.ULongUtils;
import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

import framework.android.base.adapter.header.HeaderTitleAdapter;

import kds.szkingdom.android.phone.adapter.CHScrollAdapter;
import kds.fennovik.android.phone.util.HQViewControl;
import kds.szkingdom.android.phone.util.StockListUtil;
import kds.szkingdom.android.phone.widget.LoadingLayout;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.theme.svg.SVGManager;

/**
 * @功能描述: 实现我的足迹
 */

public class KdsMyFootPrintSherlockFragmentNew extends BaseHangQingFragment
		implements AdapterView.OnItemClickListener, View.OnCreateContextMenuListener,
		LanguageUtils.LanguageChangeListener, SkinManager.OnSkinChangeListener {

	/**
	 * Empty-state panel; loadFootprints shows it and hides the list when the store has no rows,
	 * and does the reverse otherwise.
	 */
	public LinearLayout ll_myfoot_empty_root;
	public PullToRefreshPinnedHeaderListView mPullRefreshListView;
	public LoadingLayout mLoadingLayout;
	public SVGView svg_right_arrows;
	public CHScrollManager mCHScrollManager;
	/**
	 * Start index of the last scroll-triggered reload; a new start must differ from it by more
	 * than 10 before another reload happens.
	 */
	public int oldFirstVisiblePosition = 0;
	/**
	 * Column count of every row in hqData and colors; showDataLen only sizes the temporary color
	 * rows built in the listener.
	 */
	public int dataLen = 20;
	public int showDataLen = 20;
	/**
	 * First visible list position minus 15, clamped at 0, so position 40 gives 25 and position 9
	 * gives 0.
	 */
	public int beginIndex = 0;
	public boolean forceScrollFirst = false;
	public int lastBeginIndex = 0;
	/**
	 * Sort field set by header clicks; it picks the header titles and is sent, cast to byte, in
	 * the quote request.
	 */
	public int pxField = 0;
	public UserStockHQListener mUserStockHQListener;
	// 表体数据
	public String[][] hqData;
	public int[][] colors;
	// 表头标题点击状态
	public int mTitleCurrentClickIndexStatus = -1;
	public int dataType;
	public CHScrollAdapter chScrollAdapter;
	public HeaderTitleAdapter headerAdapter;
	public RelativeLayout root;
	public int currentHeaderClickIndex;
	public int oldHeaderClickIndex;
	/**
	 * Snapshot taken once in initViews; it only decides whether pull refresh is enabled.
	 */
	public String[][] result;
	public View view_myfoot_top_dividr;
	public View view_myfoot_titleParent_bottom_dividr;
	
	public KdsMyFootPrintSherlockFragmentNew() {
		super();
		mActivity = (SherlockFragmentActivity) getActivity();
	}

	/**
	 * UI初始化
	 * 
	 * @param inflaterView
	 */
	public final void initViews(View inflaterView) {
		// Registers for skin changes so onSkinChanged can restyle the header.
		SkinManager.setOnSkinChangeListener(this);
		result = KdsMyfootprintSQLMgr.queryAll(mActivity);
		mUserStockHQListener = new UserStockHQListener(mActivity);
		root = (RelativeLayout) inflaterView.findViewById(R.id.root);
		ll_myfoot_empty_root = (LinearLayout) inflaterView.findViewById(R.id.ll_myfoot_empty_root);
		view_myfoot_top_dividr = (View) inflaterView.findViewById(R.id.view_myfoot_top_dividr);
		view_myfoot_titleParent_bottom_dividr = (View) inflaterView.findViewById(R.id.view_myfoot_titleParent_bottom_dividr);
		
		mLoadingLayout = (LoadingLayout) inflaterView.findViewById(R.id.ll_progress_loading);
		mLoadingLayout.setVisibility(View.GONE);
		svg_right_arrows = (SVGView) inflaterView.findViewById(R.id.simg_right_arrows);
		svg_right_arrows.a(SVGManager.getSVGParserRenderer(mActivity, "kds_hq_svg_right_arrows"), null);
		svg_right_arrows.setVisibility(View.VISIBLE);
		mCHScrollManager = new CHScrollManager();
		// The right-arrow hint stays visible while the horizontal offset is under 50 and hides
		// beyond that; the visibility checks avoid redundant calls.
		mCHScrollManager.setOnScrollChangeListener(new CHScrollManager.OnScrollChangeListener() {

			@Override
			public void onScrollChanged(int l, int t) {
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
		FrameLayout flTitleParent = (FrameLayout) inflaterView.findViewById(R.id.fl_titleParent);
		headerAdapter = new HeaderTitleAdapter(mActivity);
		// Header and rows share mCHScrollManager, so they scroll sideways together; the adapter's
		// column count comes from the same title list, which keeps cells aligned with titles.
		headerAdapter.setScrollManagerAndTitles(mCHScrollManager, HQViewControl.getHQTitles(dataType, pxField));
		headerAdapter.setDataType(dataType);
		headerAdapter.setTitleMode(3);
		flTitleParent.addView(headerAdapter.getHeaderView());
		headerAdapter.setOnSortChangeListener(new HeaderTitleAdapter.SortChangeListener() {
			
			@Override
			public void onSortChanged(int pxField, int direction) {
				// The outer field is set by its full name because the parameter shadows it; the
				// reload then sends the new sort to the server.
				KdsMyFootPrintSherlockFragmentNew.this.pxField = pxField;
				KdsMyFootPrintSherlockFragmentNew.this.mTitleCurrentClickIndexStatus = direction;
				loadFootprints();
			}
		});
		chScrollAdapter = new CHScrollAdapter(mActivity);
		// hqData is still null here; rows appear only after the first successful response.
		chScrollAdapter.setScrollManagerAndDatas(mCHScrollManager, hqData);
		chScrollAdapter.setColors(colors);
		chScrollAdapter.setColumnCount(HQViewControl.getHQTitles(dataType, pxField).length);
		mPullRefreshListView = (PullToRefreshPinnedHeaderListView) inflaterView.findViewById(R.id.pinned_pull_refresh_list);
		ColorDrawable dividerDrawable = new ColorDrawable(SkinManager.getColor("skinMyFootItemDividerColor"));
		mPullRefreshListView.getRefreshableView().setDivider(dividerDrawable);
		mPullRefreshListView.getRefreshableView().setDividerHeight(1);
		mPullRefreshListView.getRefreshableView().setVerticalScrollBarEnabled(false);
		mPullRefreshListView.setAdapter(chScrollAdapter);
		// 为ListView绑定监听函数
		mPullRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
				switch (state) {
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:// 惯性滑动时的状态
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 停止滚动时的状态
					// Reloading only when the start moves more than 10 from the last one avoids a
					// request on every small scroll, e.g. old 0 and new 25 reloads, new 8 does
					// not.
					beginIndex = mPullRefreshListView.getRefreshableView().getFirstVisiblePosition() - 15;
					if (beginIndex > 0) {
					} else {
						beginIndex = 0;
					}
					if (Math.abs(oldFirstVisiblePosition - beginIndex) > 10) {
						oldFirstVisiblePosition = beginIndex;
						loadFootprints();
					}
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 手指拖动时的状态
					break;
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
				loadFootprints();
			}
		});
		/**
		 * 如果查出来的结果为空，不给下拉刷新效果
		 */
		if(result != null && result.length != 0 ){
			/** 打开下拉刷新效果  */
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		}else{
			/** 禁用下拉刷新效果  */
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		}
		chScrollAdapter.setIsHangQingType(0);
	}

	public final void loadFootprints() {
		// mActivity is needed for the database query, so there is nothing to load without it.
		if (mActivity == null) {
			return;
		}
		// Queried fresh on each call, so deletions made on this screen show up at once.
		String[][] result = KdsMyfootprintSQLMgr.queryAll(mActivity);
		if (result == null || result.length == 0) {
			mPullRefreshListView.setVisibility(View.GONE);
			ll_myfoot_empty_root.setVisibility(View.VISIBLE);
			return;
		}
		ll_myfoot_empty_root.setVisibility(View.GONE);
		mPullRefreshListView.setVisibility(View.VISIBLE);
		String mStockCodeString = "";
		String mMarketCodeString = "";
		
		// Builds parallel comma lists in row order; for example, codes A and B in markets 1 and 2
		// give "A,B" and "1,2".
		for (int i = 0; i < result.length; i++) {
			if (StringUtil.isEmpty(mStockCodeString)) {
				mStockCodeString = result[i][0];
				mMarketCodeString = result[i][2];
			} else {
				mStockCodeString = mStockCodeString + "," + result[i][0];
				mMarketCodeString = mMarketCodeString + ","+ result[i][2];
			}
		}
		// The progress shown here is hidden either in onShowStatus on a nonzero flag or after a
		// successful reply.
		showNetReqProgress();
		// The count is the number of stored rows; the field bitmap is built from a resource array
		// of protocol fields.
		UserStockReq.req(mStockCodeString, result.length, (byte) pxField,
				mTitleCurrentClickIndexStatus, 0, mMarketCodeString,
				ULongUtils.getWholeBitMap(Res.getIngegerArray(R.array.hq_stocklist_protocol_bitmap)),
				mUserStockHQListener);
	}

	public class UserStockHQListener extends UINetReceiveListener {
		public StockListUtil mStockListUtil;

		public UserStockHQListener(Activity context) {
			super(context);
		}

		@Override
		public void onShowStatus(int requestFlag, NetMsg msg) {
			super.onShowStatus(requestFlag, msg);
			// A nonzero flag ends the request without data, so the progress is hidden and auto
			// refresh is held off until a later success turns it back on.
			if (requestFlag != 0) {
				hideNetReqProgress();
				setCanAutoRefresh(false);
			}
		}

		@Override
		public void onSuccess(final NetMsg mNetMsg, AProtocol protocol) {
			// Replies of any other protocol type are ignored, leaving the old table in place.
			if (protocol instanceof HQZXProtocol) {
				HQZXProtocol hqzxProtocol = (HQZXProtocol) protocol;
				String[][] tData = new String[hqzxProtocol.resp_wCount][dataLen];
				int[][] tColors = new int[hqzxProtocol.resp_wCount][showDataLen];
				UserStockViewControl.userStockData(hqzxProtocol, tData, tColors);
				// The table holds one extra row; with 3 stocks, rows 0 to 2 hold quotes and row 3
				// is filled with empty strings and color 0 by the loop below.
				hqData = new String[hqzxProtocol.resp_wCount + 1][dataLen];
				String[][] data = hqData;
				colors = new int[hqzxProtocol.resp_wCount + 1][dataLen];
				// arraycopy copies row references, so the first rows are the same arrays
				// UserStockViewControl filled.
				System.arraycopy(tData, 0, data, 0,
						hqzxProtocol.resp_wCount);
				System.arraycopy(tColors, 0, colors, 0,
						hqzxProtocol.resp_wCount);
				for (int i = 0; i < dataLen; i++) {
					hqData[hqzxProtocol.resp_wCount][i] = "";
					colors[hqzxProtocol.resp_wCount][i] = 0x0;
				}
				// Both fields are swapped in full on every reply rather than merged.
				updateAdapterData(hqData, colors, beginIndex);
				hideNetReqProgress();
				setCanAutoRefresh(true);
			}
		}
	}

	public void updateAdapterData(String[][] dataList, int[][] colors,
			int startNO) {
		chScrollAdapter.setIsHangQingType(0);
		// Replaces the adapter's table and colors, then notifies the list to redraw.
		chScrollAdapter.setDatas(dataList);
		chScrollAdapter.setColors(colors);
		chScrollAdapter.notifyDataSetChanged();
	}

	@Override
	public void onLanguageChange() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.kds_hq_new_my_foot_print_layout, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		// initViews runs before the superclass hook, so the views and adapters exist before any
		// base-class logic that may trigger a refresh.
		initViews(view);
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		Bundle extras = new Bundle();
		extras.putInt("HQ_POSITION", position);
		// Navigation happens only when ViewParams.bundle is set; the detail screen gets the tapped
		// position and a cache of columns 0, 1, 15 and 16 of every row.
		if (ViewParams.bundle != null) {
			StockCacheInfo.clearCacheList();
			StockCacheInfo.saveListToCache(hqData, new int[] { 0, 1, 15, 16 });
			KActivityMgr.switchWindow((ISubTabView) mActivity, Res.getString(R.string.hq_stock_data_info_fragment_activity), extras, false);
		}
	}
	
	@Override
	public void autoRefresh() {
		super.autoRefresh();
		LogUtil.debug("autoRefresh", "我的足迹：autoRefresh()");
		loadFootprints();
	}
	@Override
	public void onPause() {
		super.onPause();
		postAutoRefresh(null);
		// Clears the global market-type flags when leaving this screen.
		SysConfigs.setTreasuryBondsReverse(false);
		SysConfigs.isHkStock = false;
		SysConfigs.setIsPHJYStock(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebuilds the action bar on each resume with search and delete buttons and no refresh
		// button.
		mActionBar.setTitle(Res.getString(R.string.kds_hq_my_footprint));
		mActionBar.setBackgroundColor(SkinManager.getColor("skinactionBarBackgoundColor"));
		mActionBar.setActionBarParentBackground(SkinManager.getColor("skinHQActionbarColor"));
		mActionBar.showSearchButton();
		mActionBar.hideRefreshButton();
		mActionBar.showDeleteButton(R.drawable.myfoot_delete_icon);
		mActionBar.setOnLoadMenuActionListener(new ActionBarView.OnLoadMenuActionListener() {
			@Override
			public void onLoadMenuAction(View view) {
				int viewId = view.getId();
				switch (viewId) {
				case R.id.imgbtn_delete:
					KdsDialogNew kdsDialog = DialogFactory.getKdsDialogNew(
							mActivity, Res.getString(R.string.kds_tips_title),
							Res.getString(R.string.kds_hq_clear_my_footprint_confirm),
							0xff333333, null, null);
					kdsDialog.show();
					kdsDialog.setOnClickLeftButtonListener(
							Res.getString(R.string.kds_hq_clear_my_footpring_cancel),
							new KdsDialogNew.OnClickButtonListener() {

								@Override
								public void onClickButton(View view) {
								}
							});
					kdsDialog.setOnClickRightButtonListener(
							Res.getString(R.string.kds_hq_clear_my_footprint_ok),
							new KdsDialogNew.OnClickButtonListener() {

								@Override
								public void onClickButton(View view) {
									// After clearing the store, calling onResume again rebuilds
									// the bar and reloads, which switches the screen to the empty
									// panel.
									KdsMyfootprintSQLMgr.deleteAll(mActivity);
									onResume();
								}
							});
					break;
				case R.id.sb_search:
					hideNetReqDialog();
					// 自选股搜索添加
					((BaseSherlockFragmentActivity) mActivity).showAddUserStockDialog();
					break;
				}
			}
		});
		view_myfoot_top_dividr.setBackgroundColor(SkinManager.getColor("skinMyFootTopDividerColor"));
		view_myfoot_titleParent_bottom_dividr.setBackgroundColor(SkinManager.getColor("skinMyFootTitleParentBottomDividerColor"));
		// Restores the saved sort field and direction into the header after returning to the
		// screen.
		headerAdapter.updateSortState(dataType, pxField, mTitleCurrentClickIndexStatus);
		root.setBackgroundColor(SkinManager.getColor("skinMyFootContentBg"));
		// Restarts auto refresh with the current view, then loads at once instead of waiting for
		// the first tick.
		postAutoRefresh(getView());
		loadFootprints();
	}

	@Override
	public void onSkinChanged(String skin) {
		// The header may not exist yet if the skin changes before initViews runs.
		if (headerAdapter != null) {
			headerAdapter.refreshSkin();
		}
	}
	@Override
	public void hideNetReqProgress() {
		super.hideNetReqProgress();
		// Ends the pull-refresh animation whenever the network progress is hidden, whether or not
		// the request succeeded.
		if (mPullRefreshListView != null) {
			mPullRefreshListView.onRefreshComplete();
		}
	}

	@Override
	public void refresh() {
		super.refresh();
		// A manual refresh follows the same query-and-request path as every other reload.
		loadFootprints();
	}
	
}
