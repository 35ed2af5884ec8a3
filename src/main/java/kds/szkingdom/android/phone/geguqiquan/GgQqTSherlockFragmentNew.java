/*
 * Shows a table of individual stock option quotes in a pull-to-refresh list with pinned headers,
 * and opens a details screen for a tapped row. The header adapter and the row adapter are given
 * the same CHScrollManager, and that manager's scroll callback also toggles the right-arrow hint.
 * Every refresh path goes through req, which sends one HQReq request with an HqNetListener. On
 * success the listener rebuilds hqData, colors, ExpireDate and SurplusDays from the protocol and
 * pushes them into the row adapter through updateTable. A refetch is triggered by onResume,
 * pull-to-refresh, autoRefresh, and an idle scroll of more than 10 rows.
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

import com.app.ui.widget.scroll.CHScrollManager;
import common.mobile.base.log.LogUtil;
import common.mobile.base.util.StringUtil;

import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedHeaderListView;
import com.fennovik.activity.basephone.ActionBarTabSwitchMangger;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQGgqqProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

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

public class GgQqTSherlockFragmentNew extends BaseHangQingFragment implements AdapterView.OnItemClickListener{
	
	public PullToRefreshPinnedHeaderListView mPullRefreshListView;
	
	public CHScrollAdapter chScrollAdapter;
	public CHScrollManager mCHScrollManager;
	
	public HeaderTitleAdapter headerAdapter;
	public SVGView svg_right_arrows;
	
	/**
	 * Number of columns allocated for each row in onSuccess; HQViewControl.hqData fills these 20
	 * slots per option row.
	 */
	public int dataLen = 20;
	public int beginIndex = 0;
	public int pageCount = 99;
	public final int[] sectionSortTypeArr = { 5, 8, 21 };
	/**
	 * Starts on the last entry of sectionSortTypeArr, which is 21, matching currentSortTypeIndex
	 * 2.
	 */
	public int sectionSortType = sectionSortTypeArr[2];

	public int currentSortTypeIndex = 2;
	public final int[] sectionSortModeArr = { 1, 0, -1 };
	/**
	 * Like the sort type, this starts at index 2 of its array, which is -1, in step with
	 * currentSortModeIndex.
	 */
	public int sectionSortMode = sectionSortModeArr[2];
	public int currentSortModeIndex = 2;
	
	public boolean isFirstRequest = true;

	public boolean isCacheChanged = true ;
	/**
	 * First visible row at the time of the last scroll-triggered request; onScrollStateChanged
	 * measures the distance from it.
	 */
	public int oldFirstVisiblePosition = 0;
	

	// title
	public String titles[] = Res.getStringArray(R.array.hq_ggqqt_titles);
	
	// data
	public String hqData[][];
	/**
	 * Text colors parallel to hqData, with the same rows-by-dataLen shape, so colors[i][j] styles
	 * hqData[i][j].
	 */
	public int colors[][];
	// expiry dates of each row
	public String ExpireDate[][];
	// remaining days of each row
	public String SurplusDays[][];
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The super call runs for its side effects only; the view this fragment uses is the layout
		// inflated below.
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.kds_hq_geguqiquan_t_new_new_layout, container, false);
	}
	
	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		
		super.onViewCreated(view, savedInstanceState);
		view.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
		
		LogUtil.debug("tag","GgQqTSherlockFragmentNew 进来了");
		
		svg_right_arrows = (SVGView) view.findViewById(R.id.simg_right_arrows);
		svg_right_arrows.a(SVGManager.getSVGParserRenderer(mActivity, "kds_hq_svg_right_arrows"), null);
		svg_right_arrows.setVisibility(View.VISIBLE);

		// hide the right arrow once the table is scrolled horizontally
		mCHScrollManager = new CHScrollManager();
		mCHScrollManager.setOnScrollChangedListener(new CHScrollManager.ScrollChangedListener() {
			@Override
            public void onScrollChanged(int l, int t) {
				// The value l is the horizontal scroll offset. For example, l = 30 shows the arrow
				// and l = 120 hides it. The visibility checks skip redundant setVisibility calls
				// on every scroll tick.
				if(l < 50){
					if(svg_right_arrows.getVisibility() != View.VISIBLE){
						svg_right_arrows.setVisibility(View.VISIBLE);
					}
				}else{
					if(svg_right_arrows.getVisibility() != View.GONE){
						svg_right_arrows.setVisibility(View.GONE);
					}
				}
			}
		});
			
		// title
		FrameLayout fl_titleParent = (FrameLayout) view.findViewById(R.id.fl_titleParent);
		
		headerAdapter = new HeaderTitleAdapter(mActivity);
		headerAdapter.setScrollManagerAndTitles(mCHScrollManager, titles);
		int percent1 = 9;
		headerAdapter.setPercent(percent1);
		headerAdapter.setHangQingType(2);
		fl_titleParent.addView(headerAdapter.getHeaderView());
		
		// content
		chScrollAdapter = new CHScrollAdapter(mActivity);
		// hqData and colors stay null until HqNetListener.onSuccess fills them, so on first
		// creation the adapter receives nulls here and again at updateTable below.
		chScrollAdapter.setScrollManagerAndDatas(mCHScrollManager, hqData);
		chScrollAdapter.setColors(colors);
		chScrollAdapter.setColumnCount(titles.length);
		chScrollAdapter.setKdsOnLongClickListener(new CHScrollAdapter.ItemLongClickListener() {
			@Override
			public void onItemLongClick(int position) {
			}
		});
		mPullRefreshListView = (PullToRefreshPinnedHeaderListView) view.findViewById(R.id.pinned_pull_refresh_list);
        mPullRefreshListView.getRefreshableView().setDividerHeight(0);
        mPullRefreshListView.getRefreshableView().setDivider(null);
		mPullRefreshListView.getRefreshableView().setVerticalScrollBarEnabled(false);
		mPullRefreshListView.setAdapter(chScrollAdapter);
		mPullRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
					@Override
					public void onScrollStateChanged(AbsListView view, int scrollState) {
						if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
							// Example: the old position is 0 and the list settles at row 15, so
							// the gap is 15 and a request is sent with the old position set to 15.
							// If it then settles at row 22, the gap is 7 and no request is sent.
							beginIndex = mPullRefreshListView.getRefreshableView().getFirstVisiblePosition();
							int absListViewChange = Math.abs(oldFirstVisiblePosition-beginIndex);
							// request again once the list moved more than 10 rows
							if(absListViewChange > 10){
								oldFirstVisiblePosition = beginIndex; 
								req(true);
								
							}
						}
					}
					@Override
					public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					}
		});
		
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PinnedHeaderListView>() {
					@Override
					public void onRefresh(final PullToRefreshBase<PinnedHeaderListView> refreshView) {
						req(true);
					}
		});
		
		updateTable(hqData, colors, beginIndex);
	}
	
	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// Relies on position indexing the same row in hqData, ExpireDate and SurplusDays. Columns
		// 0 to 3 and 13 of the row are read, and column 13 must parse as an int or parseInt throws
		// NumberFormatException.
		if(ExpireDate != null && hqData != null){
			Bundle bundle = new Bundle();
			bundle.putString("STOCKCODE",hqData[position][1]);
			bundle.putString("STOCKNAME",hqData[position][0]);
			bundle.putString("STOCKPRICE",hqData[position][2]);
			bundle.putString("STOCKZDF",hqData[position][3]);
			bundle.putInt("marketID", Integer.parseInt(hqData[position][13]));
			
			bundle.putStringArray("ExpireDate",ExpireDate[position]);
			bundle.putStringArray("SurplusDays",SurplusDays[position]);
			// The number of expiry dates for the tapped option, passed alongside the arrays.
			bundle.putInt("index", ExpireDate[position].length);
			
			KActivityMgr.switchWindow((ISubTabView)mActivity, KdsGgqqDetailsActivity.class, bundle, -1, false);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume refetches, so the table is current when the fragment returns to the screen.
		refresh();
	};
	
	@Override
	public void onResumeInit() {
		
		super.onResumeInit();
		mActionBar.hideSearchButton();
		// This cast requires the hosting activity to be a BaseSherlockFragmentActivity. When a tab
		// manager exists, tab setup and the bottom bar update replace the title logic below,
		// because of the early return.
		ActionBarTabSwitchMangger tabMgr = ((BaseSherlockFragmentActivity) mActivity).getActionBarTabSwitchMangger("KDS_TXing");
		if(tabMgr != null){
			String curTab = null;
			// The intent extra, if it is non-empty, picks the tab. Otherwise the manager's current
			// tab index is kept.
			if((getIntent() != null) && !StringUtil.isEmpty(curTab = getIntent().getStringExtra("InputContentKey"))){
				tabMgr.initTab(curTab);
			}else{
				tabMgr.initTab(tabMgr.getCurrentActionBarTabConInfo().index);
			}
			KdsAgentMgr.onEvent(mActivity, "mode_hangqing_KDS_TXing");
			super.onUpdateActivityUi(ConfigsUtil.getMainBottomConfigIndex(tabMgr.getCurrentActionBarTabConInfo().groupFunKey));
			return ;
		}
		
		List<Map<String, String>> tabbarItems = JsonConfigsParser.getJsonConfigInfo(OtherPageConfigsManager.getInstance().getConfig(), "KDS_Common_Tabbar", 
				new String[]{"functionCode","simpleName","traditionalName","iconUrlNor","iconUrlSel"});
		// Each entry that is not "KDS_HangQing" sets the fallback title. A matching entry then
		// overrides it with its localized name and ends the loop. For example, entries [X,
		// KDS_HangQing] first set the fallback title and then replace it.
		if(tabbarItems != null && tabbarItems.size()>0) {
			for(Map<String, String> stringStringMap: tabbarItems) {
				String groupFunKey = stringStringMap.get("functionCode");
				if("KDS_HangQing".equals(groupFunKey)) {
					mActionBar.resetTitleToDefault();
					mActionBar.setTitle(LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? stringStringMap.get("traditionalName") : stringStringMap.get("simpleName"));
					break;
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

	@Override
    public void onDetach() {
	    super.onDetach();
    }
	
	@Override
	public void refresh() {
		super.refresh();
		req(false);
	}
	
	@Override
	public void autoRefresh() {
		super.autoRefresh();
		req(true);
	}
	
	/**
	 * Shows progress and sends the option quote request. The progress indicator and the
	 * pull-refresh spinner are cleared in HqNetListener.onShowStatus.
	 */
	public void req(boolean isPullRefresh) {
		showNetReqProgress();
		HQReq.reqGgQq("hq_Gqqq_T", new HqNetListener(mActivity));
	}
	
	/**
	 * @param hqData
	 * @param colors
	 * @param beginIndex
	 */
	public void updateTable(String[][] hqData,int[][] colors,int beginIndex) {
		
		// Expiry dates and remaining days are handed to the adapter only after a response has set
		// them. The rows and colors are then replaced, and notifyDataSetChanged redraws the list.
		if(ExpireDate != null){
			chScrollAdapter.setExpireDate(ExpireDate);
			chScrollAdapter.setSurplusDays(SurplusDays);
		}
		chScrollAdapter.setIsHangQingType(2);
		chScrollAdapter.setDatas(hqData);
		chScrollAdapter.setColors(colors);
		chScrollAdapter.notifyDataSetChanged();
	}
	
	public class HqNetListener extends UINetReceiveListener {
		
		public HqNetListener(Activity newactivity) {
			super(newactivity);
			this.activity = newactivity;
		}
		
		@Override
		public void onShowStatus(int state, NetMsg netMsg) {
			super.onShowStatus(state, netMsg);
			hideNetReqProgress();
			// Ends the pull-to-refresh animation whatever the status, so the list does not stay in
			// its refreshing state.
			mPullRefreshListView.onRefreshComplete();
		}
		
		@Override
		public void onSuccess(NetMsg netMsg, AProtocol aprotocol) {
			
			super.onSuccess(netMsg, aprotocol);
			
			HQGgqqProtocol protocol = (HQGgqqProtocol) aprotocol;
			int totalCount = protocol.resp_wCount;
			// An empty response returns early and leaves the previously shown table untouched.
			if(totalCount == 0){
				return ;
			}
							
			// Fresh arrays are sized resp_wCount by dataLen. For example, 35 options give 35 rows
			// of 20 cells each, which HQViewControl.hqData then fills.
			hqData = new String[protocol.resp_wCount][dataLen];
			colors = new int[protocol.resp_wCount][dataLen];
			
			// These arrays are assigned by reference from the protocol and are indexed by the same
			// row position as hqData in onItemClick.
			ExpireDate = protocol.resp_date;
			SurplusDays = protocol.resp_days;
			
			HQViewControl.hqData(protocol, hqData, colors, -1, -1);
			
			updateTable(hqData, colors, beginIndex);
			
		}
	}
}
