/*
 * Shows a scrollable, sortable table of quote rows fetched page by page, and opens a detail screen
 * for a tapped row. Each request (req) sends the current sort field, sort order, start row and
 * page size, and PxResponseListener writes the returned window into hqData and colors, which are
 * sized to the server's total row count. Scrolling, sorting, resume and auto-refresh all change
 * beginIndex, pxField or pxType and then call req. matrixTableAdapter must exist before
 * updateTable runs, which onViewCreated ensures by creating it first.
 */
package kds.szkingdom.android.phone.geguqiquan;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import common.mobile.base.log.LogUtil;
import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;

import com.actionbarsherlock.view.Menu;
import com.inqbarna.tablefixheaders.TableFixHeaders;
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

import frame.widget.table.adapter.matrix.MatrixTableAdapter;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kds.szkingdom.android.phone.activity.hq.BaseHangQingFragment;
import kds.fennovik.android.phone.util.HQViewControl;
import kds.fennovik.commons.android.config.ConfigsUtil;
import kds.fennovik.commons.android.config.JsonConfigsParser;
import kds.fennovik.commons.android.config.OtherPageConfigsManager;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.theme.svg.SVGManager;

/**
 * 个股期权
 * 
 */
public class GgQqPTSherlockFragmentNew extends BaseHangQingFragment implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, View.OnClickListener, View.OnCreateContextMenuListener{

	public static final int ABOVE_PRELOAD = 6;// 要预下载上几屏的数据
	/**
	 * 矩阵表头*
	 * */
	public String[] titles = Res.getStringArray(R.array.hq_ggqq_titles);

	/**
	 * 表头点击序号*
	 * */
	public int[] titlesClickIdxs;

	/**
	 * Number of string columns per row; onItemClick reads columns 0, 1, 16 and 17, so it must stay
	 * above 17.
	 */
	public int dataLen = 20;
	public int showDataLen = 20;
	/**
	 * Starts with zero rows and is reallocated in onSuccess once the total row count is known.
	 */
	public String[][] hqData = new String[0][dataLen];
	public int[][] colors = new int[0][showDataLen];

	public boolean isSortable = true;
	/**
	 * beginIndex is the first row of the window to request and is overwritten with the server's
	 * resp_wFrom after each response.
	 */
	public int beginIndex = 0, totalCount = 0;
	public int lastPosition = 0;
	public int mFirstVisibleItem, mVisibleItemCount, mOldFirstVisibleItem;
	public int pageCount = 20;
	/**
	 * Defaults to column 8, the same column passed to setSortColumn in onViewCreated, so the first
	 * request matches the header's sort marker.
	 */
	public int pxField = 8;
	public int pxType = 1;

	public TableFixHeaders mTableFixHeaders;
	public SVGView svg_right_arrows;

	public void autoRefresh() {
		super.autoRefresh();
		req(true);
	}

	public void onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.kds_hq_geguqiquan_pt_new_layout, container, false);
	}

	public void onDetach() {
		super.onDetach();
	}

	/**
	 * position indexes hqData directly because hqData holds every row of the full list, not just
	 * the loaded page.
	 */
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		String stockCode = hqData[position][1];
		short marketId = (short) MarketIdUtil.parseInt(hqData[position][16]);
		short stockType = (short) MarketIdUtil.parseInt(hqData[position][17]);
		ViewParams.bundle.putString("HQ_STOCKNAME", hqData[position][0]);
		ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
		ViewParams.bundle.putShort("HQ_MARKETID", marketId);
		ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
		ViewParams.bundle.putInt("HQ_FROM", 1);
		// Stores the row's offset inside the loaded window; for example position 45 with
		// beginIndex 40 gives 5.
		ViewParams.bundle.putInt("HQ_POSITION", position - beginIndex);
		if (ViewParams.bundle != null) {
			StockCacheInfo.clearCacheList();
			// Unlike onSuccess, this cache call also saves the window start and page size
			// alongside name, code, market and type columns.
			StockCacheInfo.saveListToCache(hqData, new int[] { 0, 1, 16, 17 }, new int[] { beginIndex, pageCount });
			KActivityMgr.switchWindow((ISubTabView) mActivity, Res.getString(R.string.hq_stock_data_info_fragment_activity), ViewParams.bundle, false);
		}
	}

	public void onPause() {
		super.onPause();
	}

	public void onResume() {
		super.onResume();
		// Each return to the screen reloads the current window with req(false).
		refresh();
	}

	/**
	 * 在当前Activity尚未返回到主界面时，用于刷当前界面初始化用
	 */
	public void onResumeInit() {
		// If an action-bar tab group named KDS_PT exists, the tab is restored and the bottom bar
		// is synced; otherwise only the title is set from config.
		super.onResumeInit();
		mActionBar.hideSearchButton();
		/* 初始化TAB标签相关的代码 */
		String gName = "KDS_PT";
		ActionBarTabSwitchMangger tabMgr = ((BaseSherlockFragmentActivity) mActivity).getActionBarTabSwitchMangger(gName);
		if (tabMgr != null) {
			/* 初始化页面传递的需要的结构数据 */
			if (getIntent() != null) {
				String input = getIntent().getStringExtra("InputContentKey");
				// A non-empty InputContentKey extra selects the tab; otherwise the manager's
				// current tab index is reused.
				if (!StringUtil.isEmpty(input)) {
					tabMgr.initTab(input);
				} else {
					tabMgr.initTab(tabMgr.getCurrentActionBarTabConInfo().index);
				}
			} else {
				tabMgr.initTab(tabMgr.getCurrentActionBarTabConInfo().index);
			}
			KdsAgentMgr.onEvent(mActivity, "mode_hangqing_" + gName);
			/* main_Bottom 切换到相应的底部TAB标签 */
			String functionCode = tabMgr.getCurrentActionBarTabConInfo().groupFunKey;
			onUpdateActivityUi(ConfigsUtil.getMainBottomConfigIndex(functionCode));
		} else {
			/* title显示内容 */
			OtherPageConfigsManager configManager = OtherPageConfigsManager.getInstance();
			String jsonText = configManager.getConfig();
			List<Map<String, String>> configList = JsonConfigsParser.getJsonConfigInfo(jsonText, "KDS_Common_Tabbar", new String[] { "functionCode", // 功能编号
					"simpleName", // 简体简称
					"traditionalName", // 繁体简称
					"iconUrlNor", // 未选中效果图
					"iconUrlSel" });// 选中效果图
			if (configList != null && configList.size() > 0) {
				// Every non-matching entry visited before KDS_HangQing resets the title to the
				// default text; a match overwrites it and stops the loop.
				for (Map<String, String> map : configList) {
					if ("KDS_HangQing".equals(map.get("functionCode"))) {
						mActionBar.resetTitleToDefault();
						// The traditional name is chosen only when the current language is
						// Locale.TRADITIONAL_CHINESE.
						mActionBar.setTitle((String) ((LanguageUtils.getCurLanguage() == Locale.TRADITIONAL_CHINESE) ? map.get("traditionalName") : map.get("simpleName")));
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

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		mFirstVisibleItem = firstVisibleItem;
		mVisibleItemCount = visibleItemCount;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// 判断方向
			boolean isDown2Up, isUp2Down;

			// A reload is needed once the view has left the preloaded margin. With pageCount 20
			// and 10 visible rows, scrolling down by more than (20-10)-6 = 4 rows, or up by more
			// than 6, since the last reload triggers it.
			isUp2Down = mOldFirstVisibleItem - mFirstVisibleItem > ABOVE_PRELOAD;
			isDown2Up = mFirstVisibleItem - mOldFirstVisibleItem > (pageCount - mVisibleItemCount) - ABOVE_PRELOAD;

			if (isUp2Down | isDown2Up) {
				// The new window starts 6 rows above the first visible row, clamped at 0; first
				// visible row 30 gives beginIndex 24.
				beginIndex = mFirstVisibleItem > ABOVE_PRELOAD ? mFirstVisibleItem - ABOVE_PRELOAD : 0;
				refresh();
				// Recorded only when a reload happens, so later scroll distances are measured from
				// the last reload point.
				mOldFirstVisibleItem = mFirstVisibleItem;
			}
		}
	}

	/**
	 * 界面初始化
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		view.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));

		/* 向右滑动提示 */
		svg_right_arrows = (SVGView) view.findViewById(R.id.simg_right_arrows);
		svg_right_arrows.a(SVGManager.getSVGParserRenderer(mActivity, "kds_hq_svg_right_arrows"), null);
		svg_right_arrows.setVisibility(View.VISIBLE);

		mTableFixHeaders = (TableFixHeaders) view.findViewById(R.id.tfh_ggqq_pt_stock);
		mTableFixHeaders.setOnScrollChangedListener(new TableFixHeaders.c_2() {
			@Override
			public void a(int scrollX, int scrollY, int oldScrollX, int oldScrollY, int direction) {
				// The right-arrow hint shows only while direction is 0 and scrollY is under 100;
				// any other combination hides it.
				if (direction == 0 && scrollY < 100) {
					if (svg_right_arrows.getVisibility() != View.VISIBLE) {
						svg_right_arrows.setVisibility(View.VISIBLE);
					}
				} else {
					if (svg_right_arrows.getVisibility() != View.GONE) {
						svg_right_arrows.setVisibility(View.GONE);
					}
				}
			};

			@Override
			public void b(int action, int curX, int curY, int firstRow, int firstCol) {
				LogUtil.log("tag", " onScrollFinished onScrollFinished");
				// The table's first row becomes the next request start, but a request is sent only
				// when action equals 1.
				beginIndex = firstRow;
				if (action == 1) {
					req(true);
				}
			};
		});

		matrixTableAdapter = new MatrixTableAdapter<String>(mActivity, titles);
		mTableFixHeaders.setAdapter(matrixTableAdapter);
		matrixTableAdapter.setOnHeaderClickListener(new MatrixTableAdapter.HeaderClickListener() {
			@Override
			public void onHeaderClick() {}
		});

		matrixTableAdapter.setOnSortListener(new MatrixTableAdapter.SortListener() {
			@Override
			public void onSort(int column, int currentOrder) {
				// The column index and order from the adapter are sent as-is as the sort field and
				// type on the next request.
				pxField = column;
				pxType = currentOrder;
				// Rows loaded under the old order are reset to "--" so only the returned window shows data.
				for (int i = 0; i < hqData.length; i++) {
					Arrays.fill(hqData[i], "--");
					Arrays.fill(colors[i], 0);
				}
				req(true);
			}
		});
		matrixTableAdapter.setSortColumn(8);

		// Binds the empty initial arrays so the table has headers before any response arrives.
		updateTable(hqData, colors, beginIndex);
	}

	public MatrixTableAdapter<String> matrixTableAdapter;

	public void refresh() {
		super.refresh();
		req(false);
	}

	public void req(boolean bShow) {
		showNetReqProgress();
		// Always asks for pageCount rows starting at beginIndex in the current sort; bShow is
		// passed through as the last argument.
		HQReq.req(9, 0, pxField, pxType, beginIndex, pageCount, "", new PxResponseListener(mActivity), "PTBJ", 2,
				bShow);
	}

	public class PxResponseListener extends UINetReceiveListener {

		public PxResponseListener(Activity activity) {
			super(activity);
		}

		public void onShowStatus(int netState, NetMsg resp) {
			super.onShowStatus(netState, resp);
			// Hides the progress indicator that req showed.
			hideNetReqProgress();
		}

		@Override
		public void onSuccess(NetMsg resp, AProtocol protocol) { // 网络请求-收到网络协议
			HQPXProtocol hqPXProtocol = (HQPXProtocol) protocol;
			// 没有返回数据则不更新表格
			if (hqPXProtocol.resp_wCount == 0) {
				hideNetReqProgress();
				return;
			}

			// The server's start row can differ from the requested one, so later row placement
			// uses the returned value.
			beginIndex = hqPXProtocol.resp_wFrom;
			totalCount = hqPXProtocol.resp_wTotalCount;

			// Arrays are rebuilt only when the total row count changes; otherwise previously
			// loaded rows outside the new window are kept.
			if (hqData == null || hqData.length != hqPXProtocol.resp_wTotalCount) {
				hqData = new String[hqPXProtocol.resp_wTotalCount][dataLen];
				colors = new int[hqPXProtocol.resp_wTotalCount][showDataLen];
				// Fresh rows hold "--" and colour 0 until their window is loaded.
				for (int i = 0; i < hqPXProtocol.resp_wTotalCount; i++) {
					for (int j = 0; j < dataLen; j++) {
						hqData[i][j] = "--";
						colors[i][j] = 0;
					}
				}
			}

			String[][] currData = new String[hqPXProtocol.resp_wCount][dataLen];
			int[][] currColors = new int[hqPXProtocol.resp_wCount][showDataLen];

			// 通用函数，更新行情数据
			HQViewControl.hqData(hqPXProtocol, currData, currColors, -1, 8);
			lastPosition = hqPXProtocol.req_wFrom;

			// Copies the page into the full list at its absolute rows; with resp_wFrom 40 and 20
			// rows returned, rows 40 to 59 are replaced.
			for (int i = beginIndex; i < beginIndex + hqPXProtocol.resp_wCount; i++) {
				hqData[i] = currData[i - beginIndex];
				colors[i] = currColors[i - beginIndex];
			}
			updateTable(hqData, colors, beginIndex);
			StockCacheInfo.clearCacheList();
			StockCacheInfo.saveListToCache(hqData, new int[] { 0, 1, 16, 17 });
			// Auto-refresh is enabled only after a non-empty response has filled the table.
			setCanAutoRefresh(true);
		}
	}

	public void updateTable(String[][] hqData, int[][] colors, int begin) {
		// Resets the adapter's sort order to 1 on every update before handing it the full data and
		// colour arrays and notifying the table.
		matrixTableAdapter.setSortOrder(1);
		matrixTableAdapter.setData(hqData);
		matrixTableAdapter.setColorData(colors);
		matrixTableAdapter.notifyDataChanged();
	}

	@Override
	public void onClick(View v) {

	}
}
