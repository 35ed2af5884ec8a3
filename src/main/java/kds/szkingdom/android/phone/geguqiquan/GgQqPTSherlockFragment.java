/*
 * Shows a paged, scrollable quote list for individual stock options, with only a window of rows
 * loaded from the server at a time. Both refresh paths end in req, which asks HQReq for pageCount
 * rows starting at beginIndex. PtReqListener then writes the returned rows into hqData and colors
 * at their server offsets and hands both arrays to the adapter. Scroll callbacks record the
 * visible range, and when scrolling stops far enough from the last load point, beginIndex moves
 * and a new page is requested. Tapping a row copies its name, code, market and type into the
 * shared ViewParams bundle and opens the stock detail screen.
 */
package kds.szkingdom.android.phone.geguqiquan;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.actionbarsherlock.view.Menu;
import com.fennovik.activity.basephone.ActionBarTabSwitchMangger;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.KdsAgentMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.widget.ScrollListView;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.szkingdom2014.android.phone.R;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;
import kds.szkingdom.android.phone.activity.hq.BaseHangQingFragment;
import kds.szkingdom.android.phone.adapter.HQStockSLVAdapter;
import kds.fennovik.android.phone.util.HQViewControl;
import kds.fennovik.commons.android.config.ConfigsUtil;
import kds.fennovik.commons.android.config.JsonConfigsParser;
import kds.fennovik.commons.android.config.OtherPageConfigsManager;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * Description:个股期权 PT 行情列表页
 */
public class GgQqPTSherlockFragment extends BaseHangQingFragment implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, View.OnClickListener, View.OnCreateContextMenuListener {
	public ScrollListView mScrollListView;
	public int titlesClickIdxs[];
	/**
	 * Each hqData row holds dataLen columns; this class reads column 0 as the name, 1 as the code,
	 * 16 as the market id and 17 as the stock type.
	 */
	public int dataLen = 20;	//请求的数据长度
	public int showDataLen = 20;//显示的数据长度
	/**
	 * Starts with zero rows, so the adapter built in onViewCreated stays empty until the first
	 * non-empty response reallocates this array to the server's total count.
	 */
	public String hqData[][] = new String[0][dataLen];
	public int colors[][] = new int[0][showDataLen];
	public HQStockSLVAdapter mHQStockSLVAdapter;
	/**
	 * Number of rows kept loaded above the first visible row when a new page is chosen; it is also
	 * the slack used in both scroll thresholds.
	 */
	public static final int ABOVE_PRELOAD = 6;
	public boolean isSortable = true;
	public int beginIndex = 0;
	/**
	 * Total row count reported by the last non-empty response; hqData is resized to match it.
	 */
	public int totalCount = 0;
	
	public int lastPosition = 0 ;
	
	public int mFirstVisibleItem;
	public int mVisibleItemCount;
	/**
	 * First visible row at the last scroll-triggered reload, used as the reference point for the
	 * next threshold check.
	 */
	public int mOldFirstVisibleItem;
	public int pageCount = 20;

	public String[] titles = Res.getStringArray(R.array.hq_zx_titles);	//列表的标题
	/*
	 * (non-Javadoc)
	 * @see kds.szkingdom.android.phone.activity.hq.BaseHangQingFragment#autoRefresh()
	 */
	@Override
	public void autoRefresh() {
		// The automatic refresh passes true as the final reqShiChang argument, whereas refresh
		// passes false.
		super.autoRefresh();
		req(true);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.kds_hq_geguqiquan_pt_layout, container, false);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}
	/*
	 * (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position indexes hqData directly, and hqData holds every row up to the total count, so
		// rows outside the loaded window still read their "--" placeholders.
		String stockCode = hqData[position][1];
		short marketId = (short)MarketIdUtil.parseInt(hqData[position][16]);
		short stockType = (short)MarketIdUtil.parseInt(hqData[position][17]);
		
		ViewParams.bundle.putString("HQ_STOCKNAME", hqData[position][0]);
		ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
		ViewParams.bundle.putShort("HQ_MARKETID", marketId);
		ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
		
		ViewParams.bundle.putInt("HQ_FROM", 1);
		
		//当前点击的股票索引 
		ViewParams.bundle.putInt("HQ_POSITION", position - beginIndex);
		
		if (ViewParams.bundle != null) {
			StockCacheInfo.clearCacheList();
			// Caches the name, code, market and type columns together with the window start and
			// page size before switching to the detail screen.
			StockCacheInfo.saveListToCache(hqData, new int[]{0,1,16,17}, new int[]{beginIndex,pageCount});
			KActivityMgr.switchWindow((ISubTabView) mActivity,Res.getString(R.string.hq_stock_data_info_fragment_activity), ViewParams.bundle, false);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Requests data again each time the fragment resumes.
		refresh();
	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
		// The tab manager keyed "KDS_PT" decides how the screen is set up: when it exists, a tab
		// is selected; when it does not, the action bar title comes from configuration.
		final ActionBarTabSwitchMangger actionBarTabSwitchMangger = ((BaseSherlockFragmentActivity) mActivity).getActionBarTabSwitchMangger("KDS_PT");
		
		if (actionBarTabSwitchMangger != null) {
			//初始化tabs
			String pageIndex = null;
			// A non-empty "InputContentKey" extra selects the tab; otherwise the manager's current
			// tab index is used.
			if (getIntent() != null && !StringUtil.isEmpty((pageIndex = getIntent().getStringExtra("InputContentKey")))) {
				actionBarTabSwitchMangger.initTab(pageIndex);
			} else {
				actionBarTabSwitchMangger.initTab(actionBarTabSwitchMangger.getCurrentActionBarTabConInfo().index);
			}
			KdsAgentMgr.onEvent(mActivity, "mode_hangqing_KDS_PT");
			onUpdateActivityUi(ConfigsUtil.getMainBottomConfigIndex(actionBarTabSwitchMangger.getCurrentActionBarTabConInfo().groupFunKey));
		} else {
			//ActionBar的Title
			List<Map<String, String>> actionBarConInfo = JsonConfigsParser.getJsonConfigInfo(OtherPageConfigsManager.getInstance().getConfig(), "KDS_Common_Tabbar", new String[]{"functionCode", "simpleName", "traditionalName", "iconUrlNor", "iconUrlSel"});
			if (actionBarConInfo != null && actionBarConInfo.size() > 0) {
				// Entries before the "KDS_HangQing" one reset the title to the default. The final
				// title is therefore the matching entry's name, traditional or simplified by
				// current language, or the default if no entry matches.
				for (Map<String, String> actionBarItem : actionBarConInfo) {
					if ("KDS_HangQing".equals(actionBarItem.get("functionCode"))) {
						mActionBar.resetTitleToDefault();
						mActionBar.setTitle(LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE ? actionBarItem.get("traditionalName") : actionBarItem.get("simpleName"));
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
	}
	/*
	 * (non-Javadoc)
	 * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.AbsListView, int, int, int)
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only the latest visible range is recorded here; the decision to load is made once
		// scrolling stops.
		this.mFirstVisibleItem = firstVisibleItem;
		this.mVisibleItemCount = visibleItemCount;
	}
	/*
	 * (non-Javadoc)
	 * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android.widget.AbsListView, int)
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 当不滚动时
	    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
	    	// Upward move of more than ABOVE_PRELOAD rows from the last load point; for example,
	    	// going from 30 to 23 gives 7 > 6.
	    	int flag = (mOldFirstVisibleItem - mFirstVisibleItem) > ABOVE_PRELOAD ? 1 : 0;
	    	// Downward move past the page's spare rows: with pageCount 20 and 8 visible rows the
	    	// limit is 20 - 8 - 6 = 6, so scrolling from 0 to 7 triggers a load.
	    	int endFlag = (mFirstVisibleItem - mOldFirstVisibleItem) > (pageCount - mVisibleItemCount - ABOVE_PRELOAD) ? 1 : 0;
	    	
	    	if((flag | endFlag) != 0) {
	    		// Starts the new page ABOVE_PRELOAD rows above the first visible row, clamped at
	    		// 0; first visible 7 gives 1, and 23 gives 17.
	    		beginIndex = mFirstVisibleItem > ABOVE_PRELOAD ? mFirstVisibleItem - ABOVE_PRELOAD : 0;
	    		refresh();
	    		mOldFirstVisibleItem = mFirstVisibleItem;
	    	}
	    }
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		//设置主题
		view.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
		
		mScrollListView = (ScrollListView) view.findViewById(R.id.GgQq_slv_user_stock);
		// The fragment itself fills all four listener arguments, and the adapter starts with the
		// still-empty hqData and colors.
		mHQStockSLVAdapter = new HQStockSLVAdapter(mActivity, titles, titlesClickIdxs, hqData, colors, showDataLen, isSortable, this, this, this, this, true);//初始化adapter
		mScrollListView.setAdapter(mHQStockSLVAdapter);
		mScrollListView.setOnClickListener(this);
		mScrollListView.setDividerColor(SkinManager.getColor("hqMode_divider_color"));
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see kds.szkingdom.android.phone.activity.hq.BaseHangQingFragment#refresh()
	 */
	@Override
	public void refresh() {
		super.refresh();
		req(false);
	}
	

	public void req(boolean refreshBack){
		// Market request for pageCount rows from beginIndex; each call gets a new PtReqListener.
		HQReq.reqShiChang(9, 0, 0, 1, beginIndex, pageCount, new PtReqListener(mActivity), "PTBJ",refreshBack);
	}
	
	public class PtReqListener extends UINetReceiveListener {
		public PtReqListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onShowStatus(int type, NetMsg netMsg) {
			super.onShowStatus(type, netMsg);
		}

		@Override
		public void onSuccess(NetMsg msg, AProtocol prot) {
			HQPXProtocol hqPxProtocol = (HQPXProtocol) prot;
			int len = hqPxProtocol.resp_wCount;
			// An empty response leaves the current rows untouched and only hides the progress
			// indicator.
			if (len == 0) {
				hideNetReqProgress();
			} else {
				// The server's start offset replaces beginIndex, so the rows below are placed
				// where the server says they begin.
				beginIndex = hqPxProtocol.resp_wFrom;
				totalCount = hqPxProtocol.resp_wTotalCount;
				
				// The arrays are rebuilt only when the total count changes, with every cell set to
				// "--" and colour 0; otherwise rows from earlier pages stay in place.
				if(hqData == null || hqData.length != hqPxProtocol.resp_wTotalCount) {
					hqData = new String[hqPxProtocol.resp_wTotalCount][dataLen];
					colors = new int[hqPxProtocol.resp_wTotalCount][showDataLen];
					for (int i = 0; i < hqPxProtocol.resp_wTotalCount; i++) {
						for (int k = 0; k < dataLen; k++) {
							hqData[i][k] = "--";
							colors[i][k] = 0;
						}
					}
				}
				
				String dataBuffer[][] = new String[hqPxProtocol.resp_wCount][dataLen];
				int colorArray[][] = new int[hqPxProtocol.resp_wCount][showDataLen];
			    // Decodes the response into fresh per-page buffers, one row per returned record.
			    HQViewControl.hqData(hqPxProtocol, dataBuffer, colorArray, -1, 0);
			    
			    lastPosition = hqPxProtocol.req_wFrom;
			    
			    // Copies page rows into the full-length arrays at their absolute positions, so
			    // beginIndex plus resp_wCount must not exceed the total count; resp_wFrom 17 with
			    // 20 rows fills rows 17 to 36.
			    for (int j = beginIndex; j < beginIndex + hqPxProtocol.resp_wCount; j++) {
			    	hqData[j] = dataBuffer[j-beginIndex];
			    	colors[j] = colorArray[j-beginIndex];
			    }
			    
			    // The adapter receives the full arrays plus the window start.
			    mHQStockSLVAdapter.setDatas(hqData, colors, beginIndex);
				mHQStockSLVAdapter.notifyDataSetChanged();
			    
			    StockCacheInfo.clearCacheList();
			    // Unlike the cache written on a tap, this one is saved without the window range.
			    StockCacheInfo.saveListToCache(hqData, new int[]{0,1,16,17});
			    
				hideNetReqProgress();
				// Auto refresh is enabled only after a non-empty response.
				setCanAutoRefresh(true);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
	}
}
