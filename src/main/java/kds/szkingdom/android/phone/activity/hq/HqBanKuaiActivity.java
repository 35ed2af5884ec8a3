/*
 * Shows a sector list whose rows are fetched a page at a time from the quote server and can be
 * sorted by either of two header columns. onCreate reads the title and sector type from the intent
 * and wires the adapter. onResume, pull-to-refresh, header clicks and scroll page-boundaries all
 * set beginIndex and sort fields, then call loadData. BanKuaiReceiveListener.onSuccess writes each
 * returned page into the shared bkData and colors arrays at its absolute row positions, and
 * BanKuaiAdapter renders those arrays. The isrefresh flag lets autoRefresh fire only when no fling
 * is in progress and the previous request has reported a status.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

import common.mobile.base.util.MarketIdUtil;
import c.m.b.b.ToastUtils;

import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedHeaderListView;
import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.utils.DrawableUtils;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQBKProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.fennovik.android.phone.util.HQViewControl;
import kds.szkingdom.android.phone.util.KdsBanKuaiInfoUtils;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.theme.svg.SVGManager;

/**
 * Also acts as its own list scroll listener, so that scrolling can request the page that is coming
 * into view.
 */
public class HqBanKuaiActivity extends BaseSherlockFragmentActivity implements AbsListView.OnScrollListener {

	/**
	 * PullToRefreshPinnedHeaderListView 控件
	 */
	public PullToRefreshPinnedHeaderListView mPullRefreshListView;
	public BanKuaiAdapter mStockZhiShuAdapter;
	public RelativeLayout root;
	public String bankuaiType;
	public String bankuaiName;

	/**
	 * Sort type codes sent to the server; index 0 is used when the first change column is clicked,
	 * index 1 when the second one is.
	 */
	public final int sectionSortTypeArr[] = new int[] { 0X08, 0X14 };
	public int currentSortTypeIndex = 0;
	/**
	 * Each header click advances the index and wraps to 0; mode 0 shows the "top" arrow and mode 1
	 * the "bottom" arrow.
	 */
	public final int sectionSortModeArr[] = new int[] { 1, 0 };
	public int currentSortModeIndex = 0;
	public final int lzgSectionSortModeArr[] = new int[] { 1, 0 };
	/**
	 * Starts at 1 so that the first click wraps to index 0 and sorts with mode 1.
	 */
	public int lzgCurrentSortModeIndex = 1;
	/**
	 * Evaluated once at construction (type 0x08, mode 1); after that only the header click
	 * handlers change these two fields.
	 */
	public int sectionSortType = sectionSortTypeArr[currentSortTypeIndex];
	public int sectionSortMode = sectionSortModeArr[currentSortModeIndex];
	/**
	 * Columns per row; getItemView and the item click read columns 0 to 6.
	 */
	public int dataLen = 10;
	public int showDataLen = 10;
	/**
	 * Rows per request, and also the page size that the scroll handlers use to find page
	 * boundaries.
	 */
	public int pageCount = 100;
	public int beginIndex = 0;

	/**
	 * Starts with zero rows, so the list is empty until the first response sizes the array to the
	 * server's total count.
	 */
	public String bkData[][] = new String[0][dataLen];
	public int colors[][] = new int[0][showDataLen];

	/**
	 * Turns server responses into rows in bkData and colors and ends the progress display on every
	 * outcome.
	 */
	public class BanKuaiReceiveListener extends UINetReceiveListener {

		public BanKuaiReceiveListener(Activity activity) {
			super(activity);
			this.activity = activity;
		}

		@Override
		public void onConnError(NetMsg netMsg) {
			// The progress display is hidden before the finishing check, so it stops even when the
			// activity is closing; only the base-class error handling is skipped then.
			hideNetReqProgress();
			if (activity.isFinishing()) {
				return;
			}
			super.onConnError(netMsg);
		}

		@Override
		public void onNetError(NetMsg netMsg) {
			hideNetReqProgress();
			if (activity.isFinishing()) {
				return;
			}
			super.onNetError(netMsg);
		}

		@Override
		public void onParseError(NetMsg netMsg) {
			hideNetReqProgress();
			if (activity.isFinishing()) {
				return;
			}
			super.onParseError(netMsg);
		}

		@Override
		public void onSentTimeout(NetMsg netMsg) {
			hideNetReqProgress();
			if (activity.isFinishing()) {
				return;
			}
			super.onSentTimeout(netMsg);
		}

		@Override
		public void onServerError(NetMsg netMsg) {
			hideNetReqProgress();
			if (activity.isFinishing()) {
				return;
			}
			super.onServerError(netMsg);
		}

		@Override
		public void onShowStatus(int currentStatus, NetMsg netMsg) {
			super.onShowStatus(currentStatus, netMsg);
			// Re-arms autoRefresh, which loadData disarmed when it sent the request.
			isrefresh = true;
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol resp_protocol) {
			final HQBKProtocol hqbkProtocol = (HQBKProtocol) resp_protocol;
			// An empty page only stops the progress display; rows already loaded stay as they are.
			if (hqbkProtocol.resp_wCount == 0) {
				hideNetReqProgress();
				return;
			}
			beginIndex = hqbkProtocol.resp_wFrom;
			// The arrays are reallocated only when the total row count changes, for example from 0
			// to 300. Each cell is filled with "---" and the default color, so pages not yet
			// fetched show placeholders.
			if (bkData == null || (bkData != null && bkData.length != hqbkProtocol.resp_wTotalCount)) {
				bkData = new String[hqbkProtocol.resp_wTotalCount][dataLen];
				colors = new int[hqbkProtocol.resp_wTotalCount][showDataLen];
				for (int i = 0; i < hqbkProtocol.resp_wTotalCount; i++) {
					for (int j = 0; j < dataLen; j++) {
						bkData[i][j] = "---";
						colors[i][j] = SkinManager.getColor("skingeguDetail_topDataText_defaultColor");
					}
				}
			}
			String bkDataTemp[][] = new String[hqbkProtocol.resp_wCount][dataLen];
			int colorsTemp[][] = new int[hqbkProtocol.resp_wCount][showDataLen];
			HQViewControl.hqBanKuaiData(hqbkProtocol, bkDataTemp, colorsTemp);
			// Maps absolute row i to row i % pageCount of the returned page. For example, with
			// resp_wFrom 200 and 100 rows returned, rows 200 to 299 take page rows 0 to 99. Rows
			// at or past the total count are skipped, as is every row when the start is negative.
			for (int i = beginIndex; i < beginIndex + hqbkProtocol.resp_wCount; i++) {
				if (beginIndex < 0) {
					continue;
				}
				if (i >= hqbkProtocol.resp_wTotalCount) {
					continue;
				}
				// Each row array is replaced, not copied into; the temporary arrays are new for
				// each response.
				bkData[i] = bkDataTemp[i % pageCount];
				colors[i] = colorsTemp[i % pageCount];
			}
			mStockZhiShuAdapter.notifyDataSetChanged();
			hideNetReqProgress();
		}

	}

	/**
	 * 类描述：内部类BanKuaiAdapter
	 */
	public class BanKuaiAdapter extends SectionedBaseAdapter {
		public LayoutInflater inflater;
		public Context mContext;

		public BanKuaiAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
			mContext = context;
		}

		/**
		 * A single section, so getItemView's position indexes bkData directly.
		 */
		@Override
		public int getSectionCount() {
			return 1;
		}

		@Override
		public int getCountForSection(int section) {
			// Row count follows bkData.length, which is the server's total count and not just the
			// rows loaded so far.
			return bkData.length;
		}

		@Override
		public Object getItem(int section, int position) {
			return null;
		}

		@Override
		public long getItemId(int section, int position) {
			return 0;
		}

		@SuppressLint({ "NewApi", "ResourceAsColor" })
		@Override
		public View getSectionHeaderView(int section, View convertView, ViewGroup parent, Bundle bundle) {
			final ViewHolder viewHolder;
			// The header view, including its two click listeners, is built only when no view is
			// recycled. A recycled header keeps its listeners and arrow state.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.kds_hq_bankuai_title_adp_layout, null);
				viewHolder.stockNameView = (TextView) convertView.findViewById(R.id.stockNameView);
				viewHolder.stockZdfView = (TextView) convertView.findViewById(R.id.stockZdfView);
				viewHolder.stockZdfIcon = (SVGView) convertView.findViewById(R.id.stockZdfIcon);
				// The first column shows the "bottom" arrow at creation, which matches the initial
				// sort mode 1.
				viewHolder.stockZdfIcon.a(SVGManager.getSVGParserRenderer(mContext, "kds_sort_type_bottom"), null);
				viewHolder.stockZdfIcon.setVisibility(View.VISIBLE);

				viewHolder.lzStockNameView = (TextView) convertView.findViewById(R.id.txt_lz_stockName);
				viewHolder.lzStockZdfView = (TextView) convertView.findViewById(R.id.txt_lz_stockZdf);
				viewHolder.lzStockZdfIcon = (SVGView) convertView.findViewById(R.id.img_lz_stockIcon);

				convertView.setBackgroundColor(SkinManager.getColor("skinleftrightSlideWidget_textColor"));

				viewHolder.stockNameView.setText(Res.getString(R.string.kds_hq_bankuai_name));
				viewHolder.stockNameView.setTextColor(SkinManager.getColor("skinShiChangTopTextColor"));
				viewHolder.stockZdfView.setText(Res.getString(R.string.kds_hq_zhangfu));
				viewHolder.stockZdfView.setTextColor(SkinManager.getColor("skinShiChangTopTextColor"));
				viewHolder.lzStockNameView.setText(Res.getString(R.string.kds_hq_bankuai_lzName));
				viewHolder.lzStockNameView.setTextColor(SkinManager.getColor("skinShiChangTopTextColor"));
				viewHolder.lzStockZdfView.setText(Res.getString(R.string.kds_hq_zhangfu));
				viewHolder.lzStockZdfView.setTextColor(SkinManager.getColor("skinShiChangTopTextColor"));

				((View) viewHolder.stockZdfView.getParent()).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Each click flips the first column between modes 1 and 0 and selects sort
						// type index 0. The other column's arrow is hidden, so only the active
						// sort shows an arrow.
						currentSortModeIndex++;
						if (currentSortModeIndex == sectionSortModeArr.length) {
							currentSortModeIndex = 0;
						}
						sectionSortMode = sectionSortModeArr[currentSortModeIndex];
						sectionSortType = sectionSortTypeArr[0];
						viewHolder.lzStockZdfIcon.setVisibility(View.GONE);
						viewHolder.stockZdfIcon.setVisibility(View.VISIBLE);
						if (sectionSortMode == 0) {
							viewHolder.stockZdfIcon.a(SVGManager.getSVGParserRenderer(mContext, "kds_sort_type_top"),
									null);
						} else if (sectionSortMode == 1) {
							viewHolder.stockZdfIcon.a(SVGManager
									.getSVGParserRenderer(mContext, "kds_sort_type_bottom"), null);
						}
						// Placeholders replace the rows so that rows sorted the old way are not
						// shown while the new order loads; beginIndex is not reset, so the current
						// page is the one fetched.
						clearLoadedRows();
						refresh();
					}
				});

				((View) viewHolder.lzStockZdfView.getParent()).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Same cycle as the first column, but with its own index and sort type
						// index 1, so each column keeps its own direction between clicks.
						lzgCurrentSortModeIndex++;
						if (lzgCurrentSortModeIndex == lzgSectionSortModeArr.length) {
							lzgCurrentSortModeIndex = 0;
						}
						sectionSortMode = lzgSectionSortModeArr[lzgCurrentSortModeIndex];
						sectionSortType = sectionSortTypeArr[1];
						viewHolder.lzStockZdfIcon.setVisibility(View.VISIBLE);
						viewHolder.stockZdfIcon.setVisibility(View.GONE);
						if (sectionSortMode == 0) {
							viewHolder.lzStockZdfIcon.a(SVGManager.getSVGParserRenderer(mContext, "kds_sort_type_top"),
									null);
						} else if (sectionSortMode == 1) {
							viewHolder.lzStockZdfIcon.a(SVGManager.getSVGParserRenderer(mContext,
									"kds_sort_type_bottom"), null);
						}
						clearLoadedRows();
						refresh();
					}
				});

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			return convertView;
		}

		@Override
		public View getItemView(final int section, final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Only skin-independent setup and the divider choice are done at inflation; the text
			// and colors below are set on every call because recycled views show other rows.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.kds_hq_bankuai_adp_layout, null);
				viewHolder.stockNameView = (TextView) convertView.findViewById(R.id.stockNameView);
				viewHolder.stockZdfView = (TextView) convertView.findViewById(R.id.stockZdfView);

				viewHolder.lzStockNameView = (TextView) convertView.findViewById(R.id.txt_lz_stockName);
				viewHolder.lzStockZdfView = (TextView) convertView.findViewById(R.id.txt_lz_stockZdf);

				final View buttomlineView = convertView.findViewById(R.id.hq_bottomlineView);
				buttomlineView.setBackgroundColor(SkinManager.getColor("skinhqMode_divider_color"));

				if (Res.getBoolean(R.bool.hq_bankuai_list_isShowDivider)) {
					buttomlineView.setVisibility(View.VISIBLE);
				} else {
					buttomlineView.setVisibility(View.GONE);
				}
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			convertView.setBackgroundColor(SkinManager.getColor("skinleftrightSlideWidget_textColor"));

			viewHolder.stockNameView.setText(bkData[position][0]);
			viewHolder.stockNameView.setTextColor(SkinManager.getColor("skintopTabBarTextColor"));
			// Column 1 and column 6 hold the two change values; the "%" is appended here, so
			// placeholder rows show "---%".
			viewHolder.stockZdfView.setText(bkData[position][1] + "%");
			viewHolder.stockZdfView.setTextColor(colors[position][1]);
			viewHolder.lzStockNameView.setText(bkData[position][5]);
			viewHolder.lzStockNameView.setTextColor(SkinManager.getColor("skinhqMode_bankuai_stockName_textcolor"));
			viewHolder.lzStockZdfView.setText(bkData[position][6] + "%");
			// When the resource flag is set, the second change value is drawn as white text on a
			// rounded shape in the row's color, instead of as colored text.
			if (Res.getBoolean(R.bool.hq_bankuai_list_isShowZdfBgColor)) {
				viewHolder.lzStockZdfView.setBackgroundDrawable(DrawableUtils.getShapeDrawable(
						colors[position][6], Res
								.getInteger(R.integer.userstock_zdf_bg_corner)));
				viewHolder.lzStockZdfView.setTextColor(Res.getColor(R.color.bg_white));
				viewHolder.lzStockZdfView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res
						.getDimen(R.dimen.hq_list_item_zdfview_textSize_min));
			} else {
				viewHolder.lzStockZdfView.setTextColor(colors[position][6]);
			}
			return convertView;
		}

		@Override
		public boolean isHideFloatView() {
			return false;
		}

		@Override
		public void currentHeaderFloatView(View titleFloat) {

		}

		/**
		 * HOLDER
		 * 
		 */
		public class ViewHolder {
			public TextView stockNameView;
			public TextView stockZdfView;
			public SVGView stockZdfIcon;
			public TextView lzStockNameView;
			public TextView lzStockZdfView;
			public SVGView lzStockZdfIcon;
		}
	}

	// 上下滑动产生的view
	public int oldFirstItemPos = 0;
	// 上下滑动是否修改数据
	public boolean stopScroll = false;
	// 抛物例滑动修改数据
	public boolean isFling = false;
	// 刷新
	public boolean isrefresh = true;
	// 第一个可见元素
	public int mFirstVisibleItem;
	public Bundle mBundle;

	/**
	 * Work that needs the intent and views is done in onCreate.
	 */
	public HqBanKuaiActivity() {
		super();
	}

	/*
	 * 开启自动刷新的入口，在这里写加载逻辑
	 */
	@Override
	public void autoRefresh() {
		// Skipped while a fling is in progress or while the last request has not yet reported a
		// status.
		if (!isrefresh) {
			return;
		}
		super.autoRefresh();
		loadData(true);
	}

	// 结束进度条
	@Override
	public void hideNetReqProgress() {
		super.hideNetReqProgress();
		// Also ends the pull-to-refresh animation. The null check lets this run before the list
		// view has been looked up.
		if (null != mPullRefreshListView) {
			mPullRefreshListView.onRefreshComplete();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hq__pullrefresh_ptr_list);
		// Requires intent extras; without them the lookups below would throw, because getExtras
		// returns null when there are none.
		mBundle = getIntent().getExtras();
		bankuaiName = mBundle.getString("Title");
		bankuaiType = mBundle.getString("BankuaiType");

		getSupportActionBar().setTitle(bankuaiName);

		root = (RelativeLayout) this.findViewById(R.id.root);
		mPullRefreshListView = (PullToRefreshPinnedHeaderListView) findViewById(R.id.pinned_pull_refresh_list);
		mPullRefreshListView.setOnScrollListener(this);

		final FrameLayout TitleFloatRoot = (FrameLayout) findViewById(R.id.TitleFloatRoot);
		// The float root holds the pinned copy of the section header when the list scrolls.
		mPullRefreshListView.getRefreshableView().setFloatView(TitleFloatRoot);// （在位于listview顶部时）
																				// 选中view并顶上去

		// 下拉刷新
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PinnedHeaderListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<PinnedHeaderListView> refreshView) {
				refresh();
			}
		});

		/**
		 * 此处为PinnedHeaderListView添加 适配器及设置相关
		 */
		mStockZhiShuAdapter = new BanKuaiAdapter(this);

		mStockZhiShuAdapter.setOnItemListClickListener(new SectionedBaseAdapter.b_2() {
			@Override
			public void onClick(int section, int position, View view) {
				// Passes the clicked row's name, code, market and type columns to the market
				// screen, which is opened by name or by class depending on a resource flag.
				Bundle bundle = new Bundle();
				bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 1);
				bundle.putString("HQ_STOCKNAME", bkData[position][0]);
				bundle.putString("HQ_BK_CODE", bkData[position][2]);
				bundle.putInt("HQ_BK_MARKET", MarketIdUtil.toInt(bkData[position][3]));
				bundle.putInt("HQ_BK_TYPE", MarketIdUtil.toInt(bkData[position][4]));
				if (Res.getBoolean(R.bool.hq_title_is_speed)) {
					KActivityMgr.switchWindowForResult(HqBanKuaiActivity.this, Res
							.getString(R.string.hq_shi_chang_activity),
							bundle, -1, false);
				} else {
					KActivityMgr.switchWindow(HqBanKuaiActivity.this, HqShiChangActivity.class, bundle, -1, false);
				}
			}
		});
		mPullRefreshListView.setAdapter(mStockZhiShuAdapter);
		// Turns on the periodic autoRefresh calls, which onResume starts by posting with the list
		// view.
		setCanAutoRefresh(true);
	}

	@Override
	public void onPause() {
		super.onPause();
		ToastUtils.cancel();
		hideNetReqProgress();
		// Posting null here pauses periodic refresh while the screen is hidden; onResume posts
		// again with the list view.
		postAutoRefresh(null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Skin colors are reapplied on every resume, so a theme change made elsewhere shows on
		// return.
		root.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
		getSupportActionBar().setBackgroundColor(SkinManager.getColor("skinactionBarBackgoundColor"));
		getSupportActionBar().setActionBarParentBackground(SkinManager.getColor("skinHQActionbarColor"));
		refresh();
		postAutoRefresh(mPullRefreshListView);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 第一个可见的元素
		mFirstVisibleItem = firstVisibleItem;
		// Works only after the first idle state, so layout-time scroll callbacks do not trigger
		// requests.
		if (stopScroll) {
			// 判断向上还是向下滑动
			if (firstVisibleItem < oldFirstItemPos) {
				// Scrolling up loads the previous page when the first visible row lands exactly on
				// a page start. For example, firstVisibleItem 200 gives remainder 0 and quotient
				// 2, so beginIndex becomes 100.
				int lastItemPos = firstVisibleItem % pageCount;
				int dived = firstVisibleItem / pageCount;
				if (lastItemPos == 0 && dived > 0) {
					beginIndex = (dived - 1) * pageCount;
					if (beginIndex >= 0) {
						refresh();
					}
				}
			} else if (firstVisibleItem > oldFirstItemPos) {
				// Scrolling down loads the next page when the row just past the visible ones lands
				// on a page start. For example, first 95 with 5 visible gives 100, so beginIndex
				// becomes 100.
				int lastItemPos = (firstVisibleItem + visibleItemCount) % pageCount;
				int dived = (firstVisibleItem + visibleItemCount) / pageCount;
				if (lastItemPos == 0) {
					beginIndex = dived * pageCount;
					if (beginIndex >= 0) {
						refresh();
					}
				}
			}
		}
		oldFirstItemPos = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 停止滑动的情况下才取数据
		if (scrollState == SCROLL_STATE_IDLE) {
			if (isFling) {
				// After a fling, the page containing the first visible row is loaded; for example,
				// row 257 gives beginIndex 200. Page 0 is not reloaded here.
				beginIndex = mFirstVisibleItem / pageCount * pageCount;
				if (beginIndex > 0) {
					refresh();
				}
				isFling = false;
			}
			isrefresh = true;
			stopScroll = true;
		} else if (scrollState == SCROLL_STATE_FLING) {
			isFling = true;
			// Pauses autoRefresh until scrolling stops.
			isrefresh = false;
		}
	}

	@Override
	public void refresh() {
		loadData(false);
	}

	/**
	 * Keeps the array sizes, so the list length does not change while a new sort order is loading.
	 */
	private void clearLoadedRows() {
		for (int i = 0; i < bkData.length; i++) {
			Arrays.fill(bkData[i], "---");
			Arrays.fill(colors[i], SkinManager.getColor("skingeguDetail_topDataText_defaultColor"));
		}
		mStockZhiShuAdapter.notifyDataSetChanged();
	}

	public void loadData(boolean isAutoRefresh) {
		showNetReqProgress();
		// Blocks autoRefresh until the listener reports a status for this request.
		isrefresh = false;
		// beginIndex and pageCount are narrowed to short and the sort fields to byte; a beginIndex
		// above 32767 would wrap.
		KdsBanKuaiInfoUtils.reqBanKuaiInfo(bankuaiType, (byte) sectionSortType, (byte) sectionSortMode, (short) beginIndex, (short) pageCount,
				"ha_bankuai_level2",
				new BanKuaiReceiveListener(this), null, EMsgLevel.normal, isAutoRefresh);
	}

}
