/*
 * Drives a quotes screen built as a sectioned, pinned-header, pull-to-refresh list: section 0 is a
 * card of three index quotes, section 1 is either an industry grid or a stock list depending on
 * isShowHY, and the sections after it are sorted stock lists. refresh and autoRefresh start two
 * request chains: reqDaPan fills dpDatas and, once its status arrives, starts the industry request
 * when the grid is shown; req fills hqData for every section listed in autoRefreshArray. Each
 * listener writes into the shared arrays, sets row counts on HushenAdapter and saves the rows
 * under "market_hushen_hqbk_" plus the section index. Those cache entries are shown once before
 * the first request and again after a failed one. getContentView must run before the adapter is
 * bound, because it fills the per-section collapse flags that header binding reads.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.utils.StockMarkUtil;
import com.fennovik.android.phone.viewcontrol.UserStockViewControl;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQBKProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.util.ULongUtils;

import custom.szkingdom2014.android.phone.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kds.szkingdom.android.phone.adapter.HQGridAdapter;
import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.fennovik.android.phone.util.HQViewControl;
import kds.szkingdom.android.phone.util.KdsBanKuaiInfoUtils;
import kds.szkingdom.android.phone.util.MyOnClick;
import kds.szkingdom.android.phone.view.CategoryView;
import kds.szkingdom.android.phone.view.KdsGuZhiViewNew;
import kds.szkingdom.android.phone.widget.KdsGritLayout;
import kds.szkingdom.android.phone.widget.PullToRefreshPinnedHeaderListViewNew;
import kds.szkingdom.commons.android.theme.SkinManager;

import common.mobile.ui.view.BaseViewLoader;
import c.m.b.b.ToastUtils;
import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import f.a.b.a.c.CacheEntry;
import f.a.b.a.c.CacheStore;

/**
 * 沪深行情ViewLoader
 * */
public class HqHuShenViewLoader extends BaseViewLoader implements LanguageUtils.LanguageChangeListener {
	/**
	 * Created in getContentView; it stays null until then, so every use outside that method checks
	 * for null first.
	 */
	public PullToRefreshPinnedHeaderListViewNew mPullRefreshListView;
	/**
	 * Captured from the first inflated type-2 row and reapplied to each recycled list row, because
	 * some sections change the text size and background of that field.
	 */
	public float zdfDefaultTextSize;// 涨跌幅默认字体大小
	/**
	 * Section titles; their count sets the number of sections in both the data arrays and the
	 * adapter, and onLanguageChange reloads them.
	 */
	public String[] sections = Res.getStringArray(R.array.kds_hq_hushen_titles);
	/** 列表中的数据按什么字段排序的key */
	public int[] sectionSortType = new int[] { 0, 0, 8, 8, 10, 14, 9, 13 };
	/** 升降序类型 */
	public int[] sectionSortMode = new int[] { 1, 1, 1, 0, 1, 1, 1, 1 };
	/**
	 * The inflated content view, built once by getContentView and then reused.
	 */
	public View view = null;
	/**
	 * Columns per stock row; the code reads columns up to index 26, so every row must keep all 27.
	 */
	public int dataLen = 27;
	/**
	 * Columns per row of color values, kept parallel to the data columns.
	 */
	public int showDataLen = 27;
	public int pageCount = 10;// 一页的大小
	public int beginIndex = 0;// 第一个起始位置
	/**
	 * Rows for each section, starting with zero rows; a response replaces a section's whole 2-D
	 * array rather than filling the old one.
	 */
	public String[][][] hqData = new String[sections.length][0][dataLen];
	/**
	 * Text colors, indexed like hqData by section, row and column.
	 */
	public int[][][] colors = new int[sections.length][0][showDataLen];
	/**
	 * Three empty rows for the index card, so section 0 can be bound before any response arrives.
	 */
	public String[][] dpDatas = new String[3][dataLen];
	public int[][] dpColors = new int[3][dataLen];
	/**
	 * Industry grid rows; the constructor empties this when the grid is hidden.
	 */
	public String[][] hyDatas = new String[6][dataLen];
	public int[][] hyColors = new int[6][dataLen];
	/**
	 * Section indices sent to the list request; the constructor fills all six slots with 2 to 7,
	 * or with 1 to 6 when the grid is hidden.
	 */
	public int[] autoRefreshArray = new int[6];
	/**
	 * Number of cache slots; cacheHaveRead and isCacheChanged are sized from it, and
	 * onErrorRefreshByCache ignores any section at or beyond it.
	 */
	public int reqAllNum = 8;
	/**
	 * Compared with startIndex in HuShenNetListener.applyCache to decide whether to hide the
	 * progress; req(boolean) resets it to startIndex.
	 */
	public int reqIndex = 2;
	/** 根据缓存显示数据 */
	public boolean[] cacheHaveRead = new boolean[reqAllNum];// 先读取一次缓存---缓存中的数据
	public boolean[] isCacheChanged = new boolean[reqAllNum];// 缓存是否需要重新读取
	/**
	 * Resource switch for the industry grid; it shifts every list section index by one and changes
	 * what section 1 shows.
	 */
	public boolean isShowHY = Res.getBoolean(R.bool.hq_hushen_is_show_hangye);
	/**
	 * First section index that the list request fills: 2 with the grid shown, 1 without it.
	 */
	public int startIndex = 2;
	/** 是否首次显示列表 */
	public boolean isFirst = true;
	/**
	 * One collapse flag per section, added in getContentView; true means the section shows no
	 * rows.
	 */
	public List<Boolean> hideSectionFlag = new ArrayList<Boolean>();
	public LanguageUtils languageUtils;
	public Activity mActivity;
	public BaseSherlockFragment mBaseSherlockFragment;
	/**
	 * The adapter for the whole list; its row counts are only changed through setCountForSection.
	 */
	public HushenAdapter mHushenAdapter;
	/**
	 * 行业版块的Grid
	 * */
	public HQGridAdapter mHangYeGridAdapter;
	/**
	 * Sections the user expanded or collapsed by header click; notifyData uses it to reset row
	 * counts when expanding is enabled.
	 */
	public Map<Integer, Boolean> expandStatus;

	/**
	 * Registers for language changes, so onDestroy must run to unregister. The constructor then
	 * adjusts the section layout for isShowHY before it builds the adapters and calls initData.
	 */
	public HqHuShenViewLoader(Activity activity, BaseSherlockFragment baseSherlockFragment) {
		super(activity);
		languageUtils = LanguageUtils.getInstance();
		languageUtils.addLanguageChangeListener(this);
		mActivity = activity;
		mBaseSherlockFragment = baseSherlockFragment;
		autoRefreshArray[0] = 2;
		autoRefreshArray[1] = 3;
		autoRefreshArray[2] = 4;
		autoRefreshArray[3] = 5;
		autoRefreshArray[4] = 6;
		autoRefreshArray[5] = 7;

		// Section 1 gets one placeholder row, the single row that holds the whole industry grid.
		hqData[1] = new String[1][dataLen];
		// Without the grid, section 1 becomes a normal list, so the sort arrays drop their second
		// entry and every list index moves down by one. For example, the list sorted by key 10 is
		// section 4 with the grid and section 3 without it.
		if (!isShowHY) {
			sectionSortType = new int[] { 0, 8, 8, 10, 14, 9, 13 };
			/** 升降序类型 */
			sectionSortMode = new int[] { 1, 1, 0, 1, 1, 1, 1 };
			reqAllNum = 7;
			reqIndex = 1;
			cacheHaveRead = new boolean[reqAllNum];
			isCacheChanged = new boolean[reqAllNum];
			hyDatas = new String[0][dataLen];
			hyColors = new int[0][dataLen];
			// Every slot is rewritten, so the request list becomes 1,2,3,4,5,6.
			autoRefreshArray[0] = 1;
			autoRefreshArray[1] = 2;
			autoRefreshArray[2] = 3;
			autoRefreshArray[3] = 4;
			autoRefreshArray[4] = 5;
			autoRefreshArray[5] = 6;
			startIndex = 1;
			hqData[1] = new String[0][dataLen];
		}
		
		// The adapter sizes its count array from sections.length when it is constructed, so
		// sections must be loaded before this line.
		mHushenAdapter = new HushenAdapter(activity);
		mHangYeGridAdapter = new HQGridAdapter(activity);
		expandStatus = new HashMap<Integer, Boolean>();
		// initData needs both adapters, so it runs last.
		initData();
	}

	/**
	 * Clears both loading signals, the fragment's progress indicator and the pull-to-refresh
	 * header.
	 */
	private void hideNetReqProgress() {
		if (mBaseSherlockFragment != null) {
			mBaseSherlockFragment.hideNetReqProgress();
		}
		if (mPullRefreshListView != null) {
			mPullRefreshListView.onRefreshComplete();
		}
	}

	/**
	 * Called for periodic updates; it passes true so that both requests run as auto-update
	 * requests.
	 */
	@Override
	public void autoRefresh() {
		LogUtil.info("TAG","ViewLoader:沪深数据：autoRefresh()");
		reqDaPan(true);
		req(true);
	}

	/**
	 * Receives the sorted list responses for the sections in autoRefreshArray and falls back to
	 * the cache when a request fails.
	 */
	public class HuShenNetListener extends UINetReceiveListener {

		public HuShenNetListener(Activity context) {
			super(context);
			activity = context;
		}

		@Override
		public void onSuccess(NetMsg netMessage, AProtocol protocol) {
			HQPXProtocol hqpxProtocol = (HQPXProtocol) protocol;
			// One response can carry several lists; req_autoRefreshArray[i] gives the section that
			// the i-th list belongs to.
			for (int i = 0; i < hqpxProtocol.resp_requestCount_new; i++) {
				int sectionTemp = hqpxProtocol.req_autoRefreshArray[i];// 第几个列表
				// Slots holding 0 are skipped, because section 0 is the index card and is filled
				// by DaPanNetListener.
				if (sectionTemp > 0) {
					// The section's arrays are resized to the returned row count before
					// setFirstShow and notifyData read their lengths, so the row counts match even
					// though the rows are filled later.
					hqData[sectionTemp] = new String[hqpxProtocol.resp_wCount_new[i]][dataLen];
					colors[sectionTemp] = new int[hqpxProtocol.resp_wCount_new[i]][showDataLen];
					setFirstShow(sectionTemp);
					HQViewControl.hqDataForFirst(hqpxProtocol, hqData[sectionTemp], colors[sectionTemp], -1, 0, i);
					notifyData(sectionTemp); // an unfolded section shows the rows that came
					applyCache(sectionTemp, null);
					// The saved rows become this section's cache entry, and the save result marks
					// whether a later failure should reload it.
					saveCache(sectionTemp, hqData[sectionTemp], colors[sectionTemp]);
				}
			}
		}

		@Override
		public void onConnError(NetMsg netMessage) {
			if (activity.isFinishing()) {
				return;
			}
			KdsToast.showMessage(mActivity, Res.getString(R.string.kds_hq_hs_req_failure));

		}

		/**
		 * Runs after each request status. It hides the progress and, for every requested section,
		 * tries the cache; onErrorRefreshByCache returns at once when the status is 0.
		 */
		@Override
		public void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			if (activity.isFinishing()) {
				return;
			}
			HqHuShenViewLoader.this.hideNetReqProgress();

			// 加载缓存
			for (int i = 0; i < autoRefreshArray.length; i++) {
				if (autoRefreshArray[i] > 0) {
					onErrorRefreshByCache(status, this, activity, autoRefreshArray[i]);
				}
			}
		}

		/**
		 * 显示列表数据(传入缓存时先用缓存替换)
		 * */
		public boolean applyCache(int sectionTemp, CacheEntry cacheEntry) {

			// A cache entry replaces the arrays as a whole; passing null only refreshes the list
			// for arrays that were already filled.
			if (cacheEntry != null) {
				hqData[sectionTemp] = (String[][]) cacheEntry.datas;
				colors[sectionTemp] = (int[][]) cacheEntry.colors;
			}
			mHushenAdapter.notifyDataSetChanged();
			// Progress is hidden here only when reqIndex has passed startIndex; req(boolean) sets
			// reqIndex back to startIndex before each full request.
			if (reqIndex >= startIndex + 1) {// 成功显示数据
				HqHuShenViewLoader.this.hideNetReqProgress();
				if (mPullRefreshListView != null) {
					mPullRefreshListView.onRefreshComplete();
				}
			}
			return true;
		}

	}

	/**
	 * Gives section 0 one row so the index card is shown, and marks every cache slot as changed so
	 * that the first failed request can load the cache.
	 */
	private void initData() {
		hqData[0] = new String[1][dataLen];
		mHushenAdapter.setCountForSection(0, hqData[0].length);
		mHangYeGridAdapter.setData(hyDatas, hyColors);
		mHushenAdapter.notifyDataSetChanged();
		// Every slot starts true, so each section can be served from the cache once before any
		// save.
		for (int i = 0; i < reqAllNum; i++) {
			isCacheChanged[i] = true;
		}
	}

	/**
	 * Shows the cached index card once, then requests the three index codes in one request.
	 */
	private void reqDaPan(boolean isUpdate) {
		mBaseSherlockFragment.showNetReqProgress();

		// 先显示缓存
		showCacheForFirstRequest(0);

		UserStockReq.req("999999,399001,399006", 3, (byte) 0, -1, 0, "2,1,1", ULongUtils.getWholeBitMap(Res.getIngegerArray(R.array.hq_hsdp_protocol_bitmap)),
				new DaPanNetListener(activity));
	}

	/**
	 * 请求沪深列表数据
	 * @param isUpdate 是否自动更新行情数据
	 * */
	public void req(boolean isUpdate) {
		// A full request resets reqIndex, which HuShenNetListener.applyCache checks before it
		// hides the progress.
		reqIndex = startIndex;
		req(isUpdate, autoRefreshArray);
	}

	/**
	 * Requests the sorted lists for the given sections from the start index with one page of rows.
	 * The sort key and order for each section come from sectionSortType and sectionSortMode, and
	 * the responses go to a new HuShenNetListener.
	 */
	public void req(boolean isUpdate, int[] autoRefreshArray) {
		mBaseSherlockFragment.showNetReqProgress();
		HQReq.reqShiChangForFirst(3, 0, autoRefreshArray, sectionSortType, sectionSortMode, beginIndex, pageCount, new HuShenNetListener(activity),
				String.format("%s:%s", "hq_shichang", "all"), isUpdate);

	}

	/**
	 * 行业
	 * */
	private void reqBanKuai(boolean isUpdate) {
		// The cached grid is shown before the progress starts; showCacheForFirstRequest does this
		// only on the first call.
		showCacheForFirstRequest(1);
		mBaseSherlockFragment.showNetReqProgress();

		KdsBanKuaiInfoUtils.reqBanKuaiInfo("1", (byte) 8, (byte) 1, (short) 0, (short) 6, "ha_hushen_hangye", new HangYeNetListener(activity), null, EMsgLevel.normal,isUpdate);
	}

	/**
	 * Receives the industry data for section 1 and saves it under cache key 1.
	 */
	public class HangYeNetListener extends UINetReceiveListener {

		public HangYeNetListener(Activity context) {
			super(context);
		}

		/**
		 * 显示行业数据(传入缓存时先用缓存替换)
		 * */
		public boolean applyCache(CacheEntry cacheEntry) {

			// The grid adapter only sees new arrays when getItemView for section 1 calls setData
			// with them, so both adapters are notified here.
			if (cacheEntry != null) {
				hyDatas = (String[][]) cacheEntry.datas;
				hyColors = (int[][]) cacheEntry.colors;
			}
			// Without expanding enabled, section 1 is forced back to its single grid row.
			if (!Res.getBoolean(R.bool.is_show_expand)) {
				setFirstShowType();
			}
			mHangYeGridAdapter.notifyDataSetChanged();
			mHushenAdapter.notifyDataSetChanged();
			return true;
		}

		@Override
		public void onSuccess(NetMsg netMessage, AProtocol protocol) {
			HQBKProtocol hqBKProtocol = (HQBKProtocol) protocol;
			// An empty response leaves the current grid data as it is.
			if (hqBKProtocol.resp_wCount == 0) {
				return;
			}
			// New arrays are sized to the returned count before HQViewControl fills them.
			hyDatas = new String[hqBKProtocol.resp_wCount][dataLen];
			hyColors = new int[hqBKProtocol.resp_wCount][showDataLen];
			HQViewControl.hqBanKuaiData(hqBKProtocol, hyDatas, hyColors);

			applyCache(null);
			saveCache(1, hyDatas, hyColors);

		}

		/**
		 * Unlike the other listeners, this one does not check whether the activity is finishing
		 * before it tries the cache.
		 */
		@Override
		public void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			onErrorRefreshByCache(status, this, activity, 1);
		}

	}

	/**
	 * A sectioned adapter with three view types: the index card for section 0, the grid or a stock
	 * row for section 1, and stock rows for all other sections. Header clicks fold sections and
	 * can trigger requests.
	 */
	public class HushenAdapter extends SectionedBaseAdapter {
		/** 最近点过标题的分组，悬浮标题按它显示展开状态 */
		public int currentClickSection;
		public Context mContext;
		public LayoutInflater inflater;

		public HushenAdapter(Context context) {
			mContext = context;
			inflater = LayoutInflater.from(mContext);
		}

		/**
		 * Instance initializers run before the constructor body, so this array is sized from
		 * sections.length when the adapter is created.
		 */
		public int[] itemCount = new int[getSectionCount()];

		public void setCountForSection(int section, int count) {
			itemCount[section] = count;
		}

		/**
		 * Flags are appended in section order, so the n-th call sets the flag for section n.
		 */
		public void addSectionFlag(boolean isHided) {
			hideSectionFlag.add(isHided);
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
		public int getSectionCount() {
			return sections.length;
		}

		@Override
		public int getCountForSection(int section) {
			return itemCount[section];
		}

		@Override
		public int getItemViewTypeCount() {
			return 3;
		}

		/**
		 * Type 1 can mean either the grid or a stock row, depending on isShowHY; convertView reuse
		 * stays safe because isShowHY is fixed for the adapter's lifetime.
		 */
		@Override
		public int getItemViewType(int section, int row) {
			if (section == 0) {
				return 0;
			} else if (section == 1) {
				return 1;
			} else {
				return 2;
			}
		}

		/**
		 * Inflates or reuses a view through a holder that matches the view type, then binds the
		 * data for section 0, section 1 or the other list sections.
		 */
		@Override
		public View getItemView(final int section, int position, View convertView, ViewGroup parent) {

			View view = null;

			GuZhiHolder guzhiHolder = null;
			HangYeHolder hangyeHolder = null;
			StockHolder stockHolder = null;

			int viewType = getItemViewType(section, position);

			// A new view gets its holder here, and a recycled view keeps its holder in its tag;
			// the binding code below reads whichever holder matches the view type.
			if (convertView == null) {
				if (viewType == 0) {
					guzhiHolder = new GuZhiHolder();
					view = inflater.inflate(R.layout.kds_hq_guzhi_layout, null);
					guzhiHolder.kds_guzhi_view = (KdsGuZhiViewNew) view.findViewById(R.id.kds_guzhi_view);
					guzhiHolder.kds_guzhi_view.setBackgroundColors(SkinManager.getColor("skinHqTop"), SkinManager.getColor("skinHqBottom"), SkinManager.getColor("skincardBackgroundColor"), SkinManager.getColor("skinHqline"));
					/** 点击事件 */
					KdsGuZhiViewNew.ChildClickListener daPanClickListener = new DaPanClickListener();
					guzhiHolder.kds_guzhi_view.setChildClick(daPanClickListener);
					view.setTag(guzhiHolder);
				} else if (viewType == 1) {
					if (isShowHY) {
						hangyeHolder = new HangYeHolder();
						view = inflater.inflate(R.layout.kds_hq_hushen_hangye_layout, null);
						hangyeHolder.hangyeView = (KdsGritLayout) view.findViewById(R.id.remenhangye_GritLayout);
						hangyeHolder.hangyeView.setCellCount(2, 3);
						hangyeHolder.hangyeView.setAdapter(mHangYeGridAdapter);
						hangyeHolder.hangyeView.hideBottomLine();
						hangyeHolder.hangyeView.setGridLineColor(SkinManager.getColor("skinhqDividerColor"));
						view.setTag(hangyeHolder);
					} else {
						stockHolder = new StockHolder();
						view = inflater.inflate(R.layout.kds_hq_hushen_adp_layout, parent, false);
						stockHolder.stockLayout = (ViewGroup) view.findViewById(R.id.ll_hushenhq);
						stockHolder.stockNameView = (TextView) view.findViewById(R.id.stockNameView);
						stockHolder.stockCodeView = (TextView) view.findViewById(R.id.stockCodeView);
						stockHolder.stockCurValueView = (TextView) view.findViewById(R.id.stockCurValueView);
						stockHolder.stockZdfView = (TextView) view.findViewById(R.id.stockZdfView);
						stockHolder.stockType = (TextView) view.findViewById(R.id.tv_stock_type);
						stockHolder.divider = (View) view.findViewById(R.id.list_divider);
						view.setTag(stockHolder);
					}

				} else {
					stockHolder = new StockHolder();
					view = inflater.inflate(R.layout.kds_hq_hushen_adp_layout, null);
					stockHolder.stockLayout = (ViewGroup) view.findViewById(R.id.ll_hushenhq);
					
					stockHolder.stockNameView = (TextView) view.findViewById(R.id.stockNameView);
					stockHolder.stockCodeView = (TextView) view.findViewById(R.id.stockCodeView);
					stockHolder.stockCurValueView = (TextView) view.findViewById(R.id.stockCurValueView);
					stockHolder.stockZdfView = (TextView) view.findViewById(R.id.stockZdfView);
					stockHolder.stockType = (TextView) view.findViewById(R.id.tv_stock_type);
					stockHolder.divider = (View) view.findViewById(R.id.list_divider);
					// The recycled row gets its text size reset from this value later on, so it is
					// taken from a freshly inflated row before any size change.
					zdfDefaultTextSize = stockHolder.stockZdfView.getTextSize();
					view.setTag(stockHolder);
				}

			} else {
				if (viewType == 0) {
					guzhiHolder = (GuZhiHolder) convertView.getTag();
					view = convertView;
				} else if (viewType == 1) {
					if (isShowHY) {
						hangyeHolder = (HangYeHolder) convertView.getTag();
						view = convertView;
					} else {
						stockHolder = (StockHolder) convertView.getTag();
						view = convertView;
					}

				} else {
					stockHolder = (StockHolder) convertView.getTag();
					view = convertView;
				}
			}

			// The card is re-colored on every bind so that a skin change shows after
			// notifyDataSetChanged.
			if (section == 0) {// 大盘显示数据
				guzhiHolder.kds_guzhi_view.setBackgroundColors(SkinManager.getColor("skinHqTop"), SkinManager.getColor("skinHqBottom"), SkinManager.getColor("skincardBackgroundColor"),
						SkinManager.getColor("skinHqline"));
				// The card is only updated when there are at least three rows. A response with two
				// rows leaves the card showing what it had before.
				if (dpDatas != null && dpDatas.length >= 3) {
					String value1 = dpDatas[0][4]; // 指数---上证
					String value2 = dpDatas[1][4]; // 指数---深圳
					String value3 = dpDatas[2][4]; // 指数---创业板
					guzhiHolder.kds_guzhi_view.setShangzhenTexts(dpDatas[0][0], dpDatas[0][2], dpDatas[0][3], value1);
					guzhiHolder.kds_guzhi_view.setShenzhenTexts(dpDatas[1][0], dpDatas[1][2], dpDatas[1][3], value2);
					guzhiHolder.kds_guzhi_view.setChuangyeTexts(dpDatas[2][0], dpDatas[2][2], dpDatas[2][3], value3);

					guzhiHolder.kds_guzhi_view.setShangzhenColors(SkinManager.getColor("skinhypaintColor"), dpColors[0][2], dpColors[0][4], dpColors[0][3]);
					guzhiHolder.kds_guzhi_view.setShenzhenColors(SkinManager.getColor("skinhypaintColor"), dpColors[1][2], dpColors[1][4], dpColors[1][3]);
					guzhiHolder.kds_guzhi_view.setChuangyeColors(SkinManager.getColor("skinhypaintColor"), dpColors[2][2], dpColors[2][4], dpColors[2][3]);
				}
			} else if (section == 1) {
				if (isShowHY) {

					// Hands the current industry arrays to the grid on every bind, because the
					// listeners replace those arrays instead of filling them.
					mHangYeGridAdapter.setData(hyDatas, hyColors);
					mHangYeGridAdapter.notifyDataSetChanged();
					hangyeHolder.hangyeView.hideBottomLine();
					hangyeHolder.hangyeView.setGridLineColor(SkinManager.getColor("skinhqDividerColor"));
				} else {
					// Without the grid, section 1 is bound like a list row but keeps its own field
					// colors and list-layout styling.
					stockHolder.stockLayout.setBackgroundColor(SkinManager.getColor("skincardBackgroundColor"));
					stockHolder.stockNameView.setText(hqData[section][position][0]);// stockName
					stockHolder.stockNameView.setTextColor(SkinManager.getColor("skinhqMode_stockName_textcolor"));
					stockHolder.stockCodeView.setText(hqData[section][position][1]);

					stockHolder.stockCodeView.setTextColor(SkinManager.getColor("skinhqMode_stockNameCode_textcolor"));
					stockHolder.stockCurValueView.setText(hqData[section][position][2]);// stockCurValue

					stockHolder.stockCurValueView.setTextColor(colors[section][position][2]);
					
					stockHolder.divider.setBackgroundColor(SkinManager.getColor("skinhqDividerColor"));
					stockHolder.divider.setVisibility(Res.getBoolean(R.bool.hq_list_is_show_divider) ? View.VISIBLE : View.GONE);
					
					stockHolder.stockZdfView.setText(hqData[section][position][3]);// stockZdf
					stockHolder.stockZdfView.setTextColor(colors[section][position][3]);
					
					
					// With the list layout enabled, the change field gets a text color and a
					// background chosen from the sign of its first character.
					if (Res.getBoolean(R.bool.hq_ZDf_is_list_layout)) {
						// "--" 也以 "-" 开头，需先判断
						if (stockHolder.stockZdfView.getText().equals("--")) {
							
							stockHolder.stockZdfView.setTextColor(SkinManager.getColor("ZdfViewTextDColor"));
							stockHolder.stockZdfView.setBackgroundColor(SkinManager.getColor("ZdfViewBgTColor"));
							
						} else if (stockHolder.stockZdfView.getText().subSequence(0, 1).equals("+")) {
										
							stockHolder.stockZdfView.setTextColor(SkinManager.getColor("ZdfViewTextZColor"));
							stockHolder.stockZdfView.setBackgroundColor(SkinManager.getColor("ZdfViewBgZColor"));
							
						} else if(stockHolder.stockZdfView.getText().subSequence(0, 1).equals("-")){
							
							stockHolder.stockZdfView.setTextColor(SkinManager.getColor("ZdfViewTextDColor"));
							stockHolder.stockZdfView.setBackgroundColor(SkinManager.getColor("ZdfViewBgDColor"));
						}

					}
					
					
					// The type mark comes from columns 17, 18 and 26; when StockMarkUtil returns
					// null, the mark view is hidden.
					if (Res.getBoolean(R.bool.hq_hushen_is_show_stock_mark)) {// 是否显示股票类型标记

						String stockType = hqData[section][position][18];
						String marketId = hqData[section][position][17];
						String newStockMark = hqData[section][position][26];
						SpannableString span = StockMarkUtil.getMarkSpannableString(marketId, stockType, newStockMark);

						if (span != null) {
							stockHolder.stockType.setVisibility(View.VISIBLE);
							stockHolder.stockType.setText(span);

						} else {
							stockHolder.stockType.setVisibility(View.GONE);
						}
					}
				}

			} else {
				// The same recycled row can come from any list section, so every bound value and
				// style is set again here.
				stockHolder.stockLayout.setBackgroundColor(SkinManager.getColor("skincardBackgroundColor"));
				stockHolder.stockNameView.setText(hqData[section][position][0]);// stockName
				stockHolder.stockNameView.setTextColor(SkinManager.getColor("skinhqMode_stockName_textcolor"));
				stockHolder.stockCodeView.setText(hqData[section][position][1]);
				stockHolder.stockCodeView.setTextColor(SkinManager.getColor("skinhqMode_stockNameCode_textcolor"));
				// 分割线
				stockHolder.divider.setBackgroundColor(SkinManager.getColor("skinhqDividerColor"));
				stockHolder.divider.setVisibility(Res.getBoolean(R.bool.hq_list_is_show_divider) ? View.VISIBLE : View.GONE);
				
				stockHolder.stockCurValueView.setText(hqData[section][position][2]);// stockCurValue

				/** 最新价颜色：配置为false时使用统一颜色 */
				if(Res.getBoolean(R.bool.hq_stocklist_textColor_isChange)){
					stockHolder.stockCurValueView.setTextColor(colors[section][position][2]);
				}else{
					stockHolder.stockCurValueView.setTextColor(SkinManager.getColor("skinhqMode_stockListField_textcolor"));
				}
				
				if (Res.getBoolean(R.bool.hq_hushen_is_show_stock_mark)) {// 是否显示股票类型标记
					String stockType = hqData[section][position][18];
					String marketId = hqData[section][position][17];
					String newStockMark = hqData[section][position][26];
					SpannableString span = StockMarkUtil.getMarkSpannableString(marketId, stockType, newStockMark);
					if (span != null) {
						stockHolder.stockType.setVisibility(View.VISIBLE);
						stockHolder.stockType.setText(span);
					} else {
						stockHolder.stockType.setVisibility(View.GONE);
					}
				} 
				
								
				// Clears any background and size left over from a section that styled this field
				// differently.
				stockHolder.stockZdfView.setBackgroundDrawable(null);
				stockHolder.stockZdfView.setTextSize(TypedValue.COMPLEX_UNIT_PX, zdfDefaultTextSize);
				// The right-hand field depends on the section. With the grid shown, sections 4 to
				// 7 read columns 12 to 15. Without it, sections 3 to 6 read the same columns. All
				// other sections show column 3.
				if (isShowHY) {
					if (section == 4) {
						stockHolder.stockZdfView.setText(hqData[section][position][12]);
						if(Res.getBoolean(R.bool.hq_stocklist_textColor_isChange)){
							stockHolder.stockZdfView.setTextColor(SkinManager.getColor("skingeguDetail_topDataText_defaultColor"));
						}else{
							stockHolder.stockZdfView.setTextColor(SkinManager.getColor("skinhqMode_stockListField_textcolor"));
						}
					} else if (section == 5) {
						stockHolder.stockZdfView.setText(hqData[section][position][13]);
						if(Res.getBoolean(R.bool.hq_stocklist_textColor_isChange)){
							stockHolder.stockZdfView.setTextColor(colors[section][position][13]);
						}else{
							stockHolder.stockZdfView.setTextColor(SkinManager.getColor("skinhqMode_stockListField_textcolor"));
						}
					} else if (section == 6) {
						stockHolder.stockZdfView.setText(hqData[section][position][14]);
						if(Res.getBoolean(R.bool.hq_stocklist_textColor_isChange)){
							stockHolder.stockZdfView.setTextColor(SkinManager.getColor("skingeguDetail_topDataText_defaultColor"));
						}else{
							stockHolder.stockZdfView.setTextColor(SkinManager.getColor("skinhqMode_stockListField_textcolor"));
						}
					} else if (section == 7) {
						stockHolder.stockZdfView.setText(hqData[section][position][15]);
						if(Res.getBoolean(R.bool.hq_stocklist_textColor_isChange)){
							stockHolder.stockZdfView.setTextColor(colors[section][position][15]);
						}else{
							stockHolder.stockZdfView.setTextColor(SkinManager.getColor("skinhqMode_stockListField_textcolor"));
						}
					} else {
						stockHolder.stockZdfView.setText(hqData[section][position][3]);// stockZdf
						stockHolder.stockZdfView.setTextColor(colors[section][position][3]);
					}
				} else {
					// These indices are the isShowHY ones moved down by one, so each list keeps
					// its displayed column.
					if (section == 3) {
						stockHolder.stockZdfView.setText(hqData[section][position][12]);
						stockHolder.stockZdfView.setTextColor(SkinManager.getColor("skingeguDetail_topDataText_defaultColor"));
						stockHolder.stockZdfView.setBackgroundDrawable(null);
					} else if (section == 4) {
						stockHolder.stockZdfView.setText(hqData[section][position][13]);
						stockHolder.stockZdfView.setTextColor(colors[section][position][13]);
						stockHolder.stockZdfView.setBackgroundDrawable(null);
					} else if (section == 5) {
						stockHolder.stockZdfView.setText(hqData[section][position][14]);
						stockHolder.stockZdfView.setTextColor(SkinManager.getColor("skingeguDetail_topDataText_defaultColor"));
						stockHolder.stockZdfView.setBackgroundDrawable(null);
					} else if (section == 6) {
						stockHolder.stockZdfView.setText(hqData[section][position][15]);
						stockHolder.stockZdfView.setTextColor(colors[section][position][15]);
						stockHolder.stockZdfView.setBackgroundDrawable(null);
					} else {
						stockHolder.stockZdfView.setText(hqData[section][position][3]);// stockZdf
						stockHolder.stockZdfView.setTextColor(colors[section][position][3]);
						// Only the change column (3) gets list-layout styling in this branch; the
						// sections that read columns 12 to 15 keep a plain background.
						if (Res.getBoolean(R.bool.hq_ZDf_is_list_layout)) {
							// "--" 也以 "-" 开头，需先判断
							if (stockHolder.stockZdfView.getText().equals("--")) {
							
								stockHolder.stockZdfView.setTextColor(SkinManager.getColor("ZdfViewTextDColor"));
								stockHolder.stockZdfView.setBackgroundColor(SkinManager.getColor("ZdfViewBgTColor"));
								
							} else if (stockHolder.stockZdfView.getText().subSequence(0, 1).equals("+")) {
											
								stockHolder.stockZdfView.setTextColor(SkinManager.getColor("ZdfViewTextZColor"));
								stockHolder.stockZdfView.setBackgroundColor(SkinManager.getColor("ZdfViewBgZColor"));
								
							} else if(stockHolder.stockZdfView.getText().subSequence(0, 1).equals("-")){
								
								stockHolder.stockZdfView.setTextColor(SkinManager.getColor("ZdfViewTextDColor"));
								stockHolder.stockZdfView.setBackgroundColor(SkinManager.getColor("ZdfViewBgDColor"));
							}

						}
					}
				}
			}

			return view;
		}

		/**
		 * Handles header clicks for one section: the left area folds or unfolds the section, and
		 * "more" opens the full market list.
		 */
		public class CategoryClickListener implements MyOnClick.OnClickCategoryListener {

			public int section;

			public CategoryClickListener(int section) {
				this.section = section;
			}

			@Override
			public void onClickLeft(View leftView) {
				// currentClickSection marks the section whose header was last clicked, for the
				// floating header.
				currentClickSection = section;
				// Each click flips the flag, so a section opens and closes in turn.
				hideSectionFlag.set(section, !hideSectionFlag.get(section));
				if (hideSectionFlag.get(section)) {
					expandStatus.put(section, false);
					mHushenAdapter.setCountForSection(section, 0);
				} else {
					// An unfolded section with no rows marks itself expanded, so notifyData will
					// show the rows once they arrive.
					if (hqData[section].length <= 0) {
						expandStatus.put(section, true);
						// Sections below startIndex + 2 only get a toast. For example, with the
						// grid shown, sections 2 and 3 toast, while clicking section 5 writes 5
						// into autoRefreshArray[3] and starts a new request.
						if (currentClickSection < startIndex + 2) {
							ToastUtils.showToast(mActivity, "暂无数据");
						} else {
							autoRefreshArray[currentClickSection - startIndex] = currentClickSection;
							req(false, autoRefreshArray);
						}
					}
					// The count is taken straight away; for a section that was just requested it
					// stays 0 until the response calls notifyData.
					mHushenAdapter.setCountForSection(section, hqData[section].length);
				}
				mHushenAdapter.notifyDataSetChanged();
			}

			/**
			 * 点击右侧更多
			 */
			@Override
			public void onClickMore(View rightView) {
				// Opens the market list screen using this section's title and its sort key and
				// order. Market id 3 and type 0 are the same values that req sends.
				Bundle bundle = new Bundle();
				bundle.putString("Title", sections[section]);
				bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 0);
				bundle.putInt("HQ_SHICHANG_MARKETID", 3);
				bundle.putInt("HQ_SHICHANG_TYPE", 0);
				// These arrays are indexed by section, so their entries must stay lined up with
				// the section titles.
				bundle.putInt("sectionSortType", sectionSortType[section]);
				bundle.putInt("sectionSortMode", sectionSortMode[section]);
				KActivityMgr.switchWindowForResult((ISubTabView) activity, Res.getString(R.string.hq_shi_chang_activity), bundle, -1, false);
			}

		}

		/**
		 * Holds the header views, so one recycled header view can be bound to any section.
		 */
		public class SectionHeaderHolder {
			public ViewGroup mDividerLayout;
			public CategoryView categoryView;
		}

		/**
		 * Views of one stock row; the same holder is used for section 1 without the grid and for
		 * all later sections.
		 */
		public class StockHolder {
			public ViewGroup stockLayout;
			public TextView stockNameView;
			public TextView stockCodeView;
			public TextView stockCurValueView;
			public TextView stockZdfView;
			public TextView stockType;
			public View divider;
		}

		public class HangYeHolder {
			public KdsGritLayout hangyeView;
		}

		public class GuZhiHolder {
			public KdsGuZhiViewNew kds_guzhi_view;
		}

		/**
		 * Binds a section header. Section 0 shows no header, the arrow direction follows the
		 * collapse flag, and the "more" button shows only on unfolded sections other than the
		 * grid.
		 */
		@Override
		public View getSectionHeaderView(int section, View convertView, ViewGroup parent, Bundle extral) {
			SectionHeaderHolder holder;
			// hideSectionFlag must already have an entry for every section, which getContentView
			// ensures before it sets the adapter.
			if (convertView == null) {
				holder = new SectionHeaderHolder();
				convertView = inflater.inflate(R.layout.kds_category_view, parent, false);
				holder.mDividerLayout = (ViewGroup) convertView.findViewById(R.id.ll_line);
				holder.categoryView = (CategoryView) convertView.findViewById(R.id.category_view);
				convertView.setTag(holder);
			} else {
				holder = (SectionHeaderHolder) convertView.getTag();
			}

			/** 分割线 */
			holder.mDividerLayout.setVisibility(section == 0 ? View.GONE : View.VISIBLE);
			// The divider is hidden above the first visible header.
			holder.mDividerLayout.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));

			/** 指示器 */
			holder.categoryView.setVisibilityForLeftIndicator(View.VISIBLE);
			/** 默认隐藏底部线 */
			holder.categoryView.setVisibilityForBottomLine(false);
			/** 是否显示分割线 */
			holder.categoryView.setVisibilityForDivier(Res.getBoolean(R.bool.hq_stockList_categoryView_isShowDivider));
			/** 设置标题text */
			holder.categoryView.setText(sections[section]);
			holder.categoryView.setVisibility(section == 0 ? View.GONE : View.VISIBLE);
			// Folded sections point the arrow left and hide "more"; unfolded ones point it right
			// and show it.
			if (hideSectionFlag.get(section)) {
				holder.categoryView.setIndicatorDirectionLeft();
				holder.categoryView.setVisibilityForRightBtn(View.GONE);
			} else {
				holder.categoryView.setIndicatorDirectionRight();
				holder.categoryView.setVisibilityForRightBtn(View.VISIBLE);
			}

			/** 设置监听类new一个 */
			CategoryClickListener mCategoryClickListener = new CategoryClickListener(section);
			// A new listener is made on each bind because a recycled header can belong to a
			// different section.
			holder.categoryView.setOnClickMoreListener(mCategoryClickListener);

			// The grid section never shows "more", even when it is unfolded.
			if (section == 1 && isShowHY) {
				holder.categoryView.setVisibilityForRightBtn(View.GONE);

			}

			return convertView;
		}

		@Override
		public boolean isHideFloatView() {
			return false;
		}

		/**
		 * The floating header copies the fold state of the section whose header was clicked last,
		 * not of the section pinned at the top.
		 */
		@Override
		public void currentHeaderFloatView(View view) {// 悬浮视图对应当前点击的section
			if (view == null) {
				return;
			}
			CategoryView categoryView = (CategoryView) view.findViewById(R.id.category_view);
			if (hideSectionFlag.get(currentClickSection)) {
				categoryView.setIndicatorDirectionLeft();
			} else {
				categoryView.setIndicatorDirectionRight();
			}
		}

	}

	/**
	 * 大盘数据
	 * */
	public class DaPanNetListener extends UINetReceiveListener {

		/**
		 * Receives the index card quotes for section 0, handles errors, and chains the industry
		 * request once its status arrives.
		 */
		public DaPanNetListener(Activity context) {
			super(context);
			activity = context;
		}

		/**
		 * 显示大盘数据(传入缓存时先用缓存替换)
		 * */
		public void applyCache(CacheEntry cacheEntry) {
			// Cache entries replace the arrays whole; passing null just re-binds the card.
			if (cacheEntry != null) {
				dpDatas = (String[][]) cacheEntry.datas;
				dpColors = (int[][]) cacheEntry.colors;
			}
			mHushenAdapter.notifyDataSetChanged();
		}

		@Override
		public void onSuccess(NetMsg netMessage, AProtocol protocol) {
			HQZXProtocol hqzxProtocol = (HQZXProtocol) protocol;
			// An empty response keeps the current card data.
			if (hqzxProtocol.resp_wCount == 0) {
				return;
			}
			dpDatas = new String[hqzxProtocol.resp_wCount][dataLen];
			dpColors = new int[hqzxProtocol.resp_wCount][showDataLen];
			UserStockViewControl.userStockData(hqzxProtocol, dpDatas, dpColors);
			applyCache(null);
			saveCache(0, dpDatas, dpColors);

		}

		@Override
		public void onConnError(NetMsg netMessage) {
			if (activity.isFinishing()) {
				return;
			}
			KdsToast.showMessage(activity, Res.getString(R.string.kds_hq_hs_req_failure));
		}

		/**
		 * Server and parse errors also clear the progress before the base handling runs; both skip
		 * everything if the activity is finishing.
		 */
		@Override
		public void onServerError(NetMsg netMessage) {
			if (activity.isFinishing()) {
				return;
			}
			HqHuShenViewLoader.this.hideNetReqProgress();
			super.onServerError(netMessage);
		}

		@Override
		public void onParseError(NetMsg msg) {
			if (activity.isFinishing()) {
				return;
			}
			HqHuShenViewLoader.this.hideNetReqProgress();
			super.onParseError(msg);
		}

		/**
		 * Runs after each status for the index request, so the industry request only starts once
		 * the index request has finished.
		 */
		@Override
		public void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			HqHuShenViewLoader.this.hideNetReqProgress();
			if (isShowHY) {
				reqBanKuai(false);// 大盘请求结束后再请求行业
			}
			// Section 0 falls back to its cache when the status is not 0.
			onErrorRefreshByCache(status, this, activity, 0);
		}

	}

	/**
	 * Opens the detail screen for the index tapped on the card. It checks that the row expected at
	 * that card position holds the expected code, since dpDatas may hold fewer than three rows.
	 */
	public class DaPanClickListener implements KdsGuZhiViewNew.ChildClickListener {

		@Override
		public void onChildClick(int position) {
			// An empty card list gives no navigation.
			if (dpDatas == null || dpDatas.length == 0) {
				return;
			}
			// Each branch copies name, code and columns 15 and 16 of one row into the shared
			// ViewParams.bundle, and sets HQ_POSITION to that row's index in dpDatas.
			if (position == 1) {
				LogUtil.debug("tag","DaPanOnClickListener position:");
				String stockCode = dpDatas[0][1];
				// Only row 0 is accepted for position 1, and only when its code is 999999.
				if (StringUtil.isEmpty(stockCode) || !"999999".equals(stockCode)) {
					return;
				}
				short marketId = (short) MarketIdUtil.parseInt(dpDatas[0][15]);
				short stockType = (short) MarketIdUtil.parseInt(dpDatas[0][16]);
				ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[0][0]);
				ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
				ViewParams.bundle.putShort("HQ_MARKETID", marketId);
				ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
				ViewParams.bundle.putInt("HQ_FROM", 1);
				ViewParams.bundle.putInt("HQ_POSITION", 0);
			} else if (position == 2) {
				// With fewer than three rows, the second index is looked for in row 0; with three
				// rows, it is in row 1.
				if (dpDatas.length < 3) {
					String stockCode = dpDatas[0][1];
					if (StringUtil.isEmpty(stockCode) || !"399001".equals(stockCode)) {
						return;
					}
					short marketId = (short) MarketIdUtil.parseInt(dpDatas[0][15]);
					short stockType = (short) MarketIdUtil.parseInt(dpDatas[0][16]);
					ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[0][0]);
					ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID", marketId);
					ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
					ViewParams.bundle.putInt("HQ_FROM", 1);
					ViewParams.bundle.putInt("HQ_POSITION", 0);
				} else {
					// With three rows, row 1 must hold 399001, and HQ_POSITION becomes 1.
					String stockCode = dpDatas[1][1];
					if (StringUtil.isEmpty(stockCode) || !"399001".equals(stockCode)) {
						return;
					}
					short marketId = (short) MarketIdUtil.parseInt(dpDatas[1][15]);
					short stockType = (short) MarketIdUtil.parseInt(dpDatas[1][16]);
					ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[1][0]);
					ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID", marketId);
					ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
					ViewParams.bundle.putInt("HQ_FROM", 1);
					ViewParams.bundle.putInt("HQ_POSITION", 1);
				}
			} else if (position == 3) {
				// The third index sits at row 0, 1 or 2 depending on how many rows came back. For
				// example, with two rows, row 1 is read and HQ_POSITION becomes 1.
				if (dpDatas.length == 1) {
					String stockCode = dpDatas[0][1];
					if (StringUtil.isEmpty(stockCode) || !"399006".equals(stockCode)) {
						return;
					}
					short marketId = (short) MarketIdUtil.parseInt(dpDatas[0][15]);
					short stockType = (short) MarketIdUtil.parseInt(dpDatas[0][16]);
					ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[0][0]);
					ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID", marketId);
					ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
					ViewParams.bundle.putInt("HQ_FROM", 1);
					ViewParams.bundle.putInt("HQ_POSITION", 0);
				} else if (dpDatas.length == 2) {
					// This two-row case checks only that a code is present, not which code it is.
					String stockCode = dpDatas[1][1];
					if (StringUtil.isEmpty(stockCode)) {
						return;
					}
					short marketId = (short) MarketIdUtil.parseInt(dpDatas[1][15]);
					short stockType = (short) MarketIdUtil.parseInt(dpDatas[1][16]);
					ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[1][0]);
					ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID", marketId);
					ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
					ViewParams.bundle.putInt("HQ_FROM", 1);
					ViewParams.bundle.putInt("HQ_POSITION", 1);
				} else {
					// Three or more rows: row 2 is used, with no code check.
					String stockCode = dpDatas[2][1];
					if (StringUtil.isEmpty(stockCode)) {
						return;
					}
					short marketId = (short) MarketIdUtil.parseInt(dpDatas[2][15]);
					short stockType = (short) MarketIdUtil.parseInt(dpDatas[2][16]);
					ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[2][0]);
					ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID", marketId);
					ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
					ViewParams.bundle.putInt("HQ_FROM", 1);
					ViewParams.bundle.putInt("HQ_POSITION", 2);
				}
			}

			// The detail screen receives the whole card list, stored with columns 0, 1, 15 and 16,
			// so HQ_POSITION indexes into that list.
			if (ViewParams.bundle != null) {// 数据有效才跳转

				/** 股票缓存-当前股票列表 */
				StockCacheInfo.clearCacheList();
				StockCacheInfo.saveListToCache(dpDatas, new int[] { 0, 1, 15, 16 });
				KActivityMgr.switchWindow((ISubTabView) activity, HQStockDataInfoFragmentActivity.class, ViewParams.bundle, -1, false);
			}

		}
	}

	/**
	 * Builds the list view on the first call only; later calls return the same view.
	 */
	@Override
	public View getContentView() {
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.hq__pullrefresh_ptr_list_new, null, false);
			view.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
			mPullRefreshListView = (PullToRefreshPinnedHeaderListViewNew) view.findViewById(R.id.pinned_pull_refresh_list);
			mPullRefreshListView.setHeaderLayoutBg(SkinManager.getColor("skinHqBlue"));
			mPullRefreshListView.setHeaderTextColor(SkinManager.getColor("skinHeaderTextColor"));
			
			// The pinned header is drawn in this frame so it stays visible while the list scrolls.
			FrameLayout mFrameLayout = (FrameLayout) view.findViewById(R.id.TitleFloatRoot);
			mPullRefreshListView.getRefreshableView().setFloatView(mFrameLayout);

			// 设置下拉刷新监听
			PullToRefreshBase.OnRefreshListener<PinnedHeaderListView> mOnRefreshListener2 = new PullToRefreshBase.OnRefreshListener<PinnedHeaderListView>() {

				@Override
				public void onRefresh(PullToRefreshBase<PinnedHeaderListView> refreshView) {
					refresh();
				}

			};
			// A pull gesture calls refresh, which requests both the index card and the lists.
			mPullRefreshListView.setOnRefreshListener(mOnRefreshListener2);
			// Adds one collapse flag per section; this is done once, because the content view is
			// built only once. The sections after 3, to which setFirstShow gives no rows, start
			// folded.
			for (int i = 0; i < sections.length; i++) {
				mHushenAdapter.addSectionFlag(i > 3);
			}

			// Row taps open the stock detail screen. Taps on the index card section, and on the
			// grid section when it is shown, are ignored.
			mHushenAdapter.setOnItemListClickListener(new SectionedBaseAdapter.b_2() {
				@Override
				public void onClick(int section, int row, View view) {
					String stockCode = "";
					// 大盘区不响应列表点击
					if (section == 0) {
						return;
					}
					
					// 显示行业时，行业区不响应列表点击
					if (isShowHY) {
						if (section == 1) {
							return;
						}
					}
					// The list path reads market id and type from columns 16 and 17, while the
					// index card path uses 15 and 16.
					stockCode = hqData[section][row][1];
					short marketId = (short) MarketIdUtil.parseInt(hqData[section][row][16]);
					short stockType = (short) MarketIdUtil.parseInt(hqData[section][row][17]);
					ViewParams.bundle.putString("HQ_STOCKNAME", hqData[section][row][0]);
					ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID", marketId);
					ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
					ViewParams.bundle.putInt("HQ_FROM", 1);
					ViewParams.bundle.putInt("HQ_POSITION", row);
					ViewParams.bundle.putString("StockType", hqData[section][row][18]);
					ViewParams.bundle.putString("newStockMark", hqData[section][row][26]);// 创新标记

					if (ViewParams.bundle != null) {// 数据有效才跳转
						// Navigation happens only when the row has a non-blank code; the bundle is
						// filled either way.
						if (!StringUtil.isEmpty(stockCode.trim())) {// 代码不为空
							/** 股票缓存-当前股票列表 */
							StockCacheInfo.clearCacheList();
							// The detail screen gets this section's full list with columns 0, 1,
							// 16 and 17, and HQ_POSITION is the tapped row within it.
							StockCacheInfo.saveListToCache(hqData[section], new int[] { 0, 1, 16, 17 });
							KActivityMgr.switchWindow((ISubTabView) activity, Res.getString(R.string.hq_stock_data_info_fragment_activity), ViewParams.bundle, false);

						}
					}
				}
			});
			mPullRefreshListView.setAdapter(mHushenAdapter);

			// Set after the adapter is attached; this changes nothing but how the list is drawn.
			mPullRefreshListView.getRefreshableView().setVerticalScrollBarEnabled(false);

		}
		return view;
	}

	/**
	 * Manual refresh; it uses the same two request chains as autoRefresh but passes false.
	 */
	@Override
	public void refresh() {
		LogUtil.info("TAG","ViewLoader:沪深数据：refresh()");
		reqDaPan(false);
		req(false);

	}

	/**
	 * Unregisters the language listener that the constructor added.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (languageUtils != null) {
			languageUtils.removeLanguageChangeListener(this);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancels the "no data" toast raised from a header click, so it does not outlive the page.
		ToastUtils.cancelToast();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Re-applies skin colors to the views built in getContentView; notifyDataSetChanged re-binds
	 * rows, which read SkinManager on every bind.
	 */
	@Override
	public void onRefreshSkin() {
		if (view != null) {
			view.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
		}
		if (mPullRefreshListView != null) {
			mPullRefreshListView.setHeaderLayoutBg(SkinManager.getColor("skinHqBlue"));
			mPullRefreshListView.setHeaderTextColor(SkinManager.getColor("skinHeaderTextColor"));
		}
		if (mHushenAdapter != null) {
			mHushenAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 请求出错时用缓存刷新
	 */
	public void onErrorRefreshByCache(int status, UINetReceiveListener listener, Activity activity, int section) {
		// 显示缓存内容
		if (status == 0) {
			// Returns at once for status 0, so the cache is only read for other statuses.
			return;
		}
		// Skips sections without a cache slot and sections whose cache was already applied since
		// the last save.
		if (section >= reqAllNum || !isCacheChanged[section]) {
			return;
		}

		// The key is the same one saveCache writes, built from the section index.
		CacheEntry cacheEntry = CacheStore.load(activity, "market_hushen_hqbk_" + String.valueOf(section));
		if (cacheEntry != null) {

			// Picks the apply method that matches the listener that asked; the list listener also
			// needs the section index.
			if (listener instanceof DaPanNetListener) {
				((DaPanNetListener) listener).applyCache(cacheEntry);
			} else if (listener instanceof HangYeNetListener) {
				((HangYeNetListener) listener).applyCache(cacheEntry);
			} else if (listener instanceof HuShenNetListener) {
				((HuShenNetListener) listener).applyCache(section, cacheEntry);
			}
			// Cleared so repeated failures do not reload the same entry; the next successful
			// saveCache sets it again.
			isCacheChanged[section] = false;
			
		}
	}

	/**
	 * 首次请求前先显示缓存
	 */
	private void showCacheForFirstRequest(int type) {
		// Runs once per type; the flag is set before loading, so a missing entry is not looked up
		// again.
		if (type < reqAllNum && !cacheHaveRead[type]) {

			cacheHaveRead[type] = true;
			CacheEntry cacheEntry = CacheStore.load(activity, "market_hushen_hqbk_" + type);
			if (cacheEntry != null) {

				// Type 0 fills the index card, and type 1 fills the grid only when the grid is
				// shown; other types load the entry but apply nothing.
				if (type == 0) {
					new DaPanNetListener(activity).applyCache(cacheEntry);
				} else if (type == 1) {
					if (isShowHY) {
						if (isShowHY) {
							new HangYeNetListener(activity).applyCache(cacheEntry);
						} else {
							new HuShenNetListener(activity).applyCache(type, cacheEntry);
						}
					}
				}
			}
		}

	}
	
	/**
	 * Sets row counts after new data arrives. With expanding enabled, every section in
	 * expandStatus is updated (expanded ones get their row count, collapsed ones 0) whatever
	 * section is passed; otherwise only the given section is updated.
	 */
	public void notifyData(int section) {// 刷新数据列表数据
		if (Res.getBoolean(R.bool.is_show_expand)) {

			for (Map.Entry<Integer, Boolean> entry : expandStatus.entrySet()) {
				Boolean b = entry.getValue();
				Integer key = entry.getKey();
				if (b) {
					mHushenAdapter.setCountForSection(key, hqData[key].length);
				} else {
					mHushenAdapter.setCountForSection(key, 0);
				}

			}
		} else {
			// Without expanding, the given section always shows all its rows, whatever its
			// collapse flag says.
			mHushenAdapter.setCountForSection(section, hqData[section].length);
		}

	}

	/**
	 * Saves under the key that showCacheForFirstRequest and onErrorRefreshByCache load, and stores
	 * the save result in isCacheChanged.
	 */
	private void saveCache(int type, Object data, Object color) {
		// Every section saves its rows under its own cache key.
		final String cqcheKey = "market_hushen_hqbk_" + String.valueOf(type);
		// 缓存数据-改变显示状态
		isCacheChanged[type] = CacheStore.save(activity, cqcheKey, data, color);
	}

	@Override
	public void onLanguageChange() {
		// Titles are reloaded, but the adapter's count array keeps the size it had when it was
		// built.
		sections = Res.getStringArray(R.array.kds_hq_hushen_titles);
		if (mHushenAdapter != null) {
			mHushenAdapter.notifyDataSetChanged();
		}

		if (mHangYeGridAdapter != null) {
			mHangYeGridAdapter.notifyDataSetChanged();
		}
		
		// Rebuilds the pinned header so the new titles appear; this is skipped until
		// getContentView has run, because mPullRefreshListView is null before that.
		if (mPullRefreshListView != null) {
			mPullRefreshListView.getRefreshableView().a();

			mPullRefreshListView.updateTitle();
		}

	}

	/**
	 * Gives section 1 its single grid row, but only before the first list data has set isFirst to
	 * false.
	 */
	public void setChildCountForSection() {
		if (isFirst) {
			mHushenAdapter.setCountForSection(1, 1);
		}
	}

	/**
	 * Makes the section show every row it currently holds.
	 */
	public void setChildSection(int section) {
		mHushenAdapter.setCountForSection(section, hqData[section].length);
	}

	/**
	 * With expanding enabled, and until section 3 has rows, sets sections 1 to 3 to their current
	 * row counts. For example, once section 3 receives 10 rows its count becomes 10 and isFirst
	 * turns false, so later responses no longer reset these three sections.
	 */
	public void setFirstShow(int position) {
		if (Res.getBoolean(R.bool.is_show_expand)) {
			if (isFirst) {
				for (int i = 1; i < 4; i++) {
					mHushenAdapter.setCountForSection(i, hqData[i].length);
				}
			}
			// isFirst turns false only when section 3 shows rows, whichever section the call came
			// from.
			int temp = mHushenAdapter.getCountForSection(3);
			if (temp != 0) {
				isFirst = false;
			}
		}

	}

	/**
	 * Section 1 holds the industry grid as one row, so its count is set to 1.
	 */
	public void setFirstShowType() {
		mHushenAdapter.setCountForSection(1, 1);

	}
	
}
