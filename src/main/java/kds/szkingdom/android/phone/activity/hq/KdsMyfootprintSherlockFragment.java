/*
 * Shows the user's browsing footprint as a sortable quote list. Stock codes stored in the local
 * footprint table are sent as one quote request, and the reply fills the shared hqData and colors
 * arrays that the adapter displays. onResume, refresh and the clear-confirm dialog all go through
 * loadFootprintData, so every reload re-reads the table. Header clicks change pxField and
 * mTitleCurrentClickIndexStatus, which that request carries as the sort field and direction, and
 * set forceScrollFirst so the next adapter refresh jumps back to the first row. The inner
 * StockHqListener receives the reply and writes the arrays before calling refreshAdapter.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.android.phone.sql.KdsMyfootprintSQLMgr;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.viewcontrol.UserStockViewControl;
import com.fennovik.android.phone.widget.DialogFactory;
import com.fennovik.android.phone.widget.KdsDialog;
import com.fennovik.android.phone.widget.ScrollListView;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.util.ULongUtils;
import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

import common.mobile.base.util.StringUtil;
import c.m.b.b.ToastUtils;

import kds.szkingdom.android.phone.adapter.HQStockSLVAdapter;
import kds.szkingdom.android.phone.util.StockListUtil;
import kds.szkingdom.commons.android.theme.svg.SVGManager;

public class KdsMyfootprintSherlockFragment extends BaseHangQingFragment implements
		AdapterView.OnItemClickListener, AbsListView.OnScrollListener, View.OnClickListener,
		View.OnCreateContextMenuListener {

	/**
	 * Number of columns allocated in each hqData row per reply. showDataLen is both the width of
	 * each colors row and the column count given to the adapter.
	 */
	public int dataLen = 20;
	public int showDataLen = 20;
	/**
	 * Start position passed to the adapter with each reply. updateSortHeader resets it, and
	 * lastBeginIndex, to 0.
	 */
	public int beginIndex = 0;
	/**
	 * Written only by StockHqListener.onSuccess, so it stays null until the first reply arrives.
	 */
	public String[][] hqData;
	public int[][] colors;
	public String[] titles = Res.getStringArray(R.array.hq_zx_titles);
	/**
	 * Indexed by header view id to get that column's sort field code, where 0 marks a column that
	 * cannot be sorted.
	 */
	public int[] titlesClickIdxs = UserStockViewControl.getPXTitleFields();
	public boolean isSortable = true;
	public int pxField = 0;// 排序报文类型
	public boolean forceScrollFirst = false;// 点击表头触发刷新时,第次数据至上而下排列
	public int lastBeginIndex = 0;

	/**
	 * Called after each adapter refresh. The flag is cleared whether or not it was set, so one
	 * header click causes at most one jump to the first row.
	 */
	public void scrollToFirstIfForced() {
		if (forceScrollFirst) {
			slv_my_footprint.setFirstSelection();
		}
		forceScrollFirst = false;
	}

	public ScrollListView slv_my_footprint;
	public int currentHeaderClickIndex;
	public int oldHeaderClickIndex;
	public HQStockSLVAdapter mHqStockSLVAdapter;
	// 排序标示：0、1：两种排序方向，-1：不排序
	public int mTitleCurrentClickIndexStatus = -1;
	/**
	 * Created in onViewCreated and reused by every footprint request.
	 */
	public StockHqListener mUserStockHQListener;

	public KdsMyfootprintSherlockFragment() {
		mActivity = (SherlockFragmentActivity) getActivity();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View layout = inflater
				.inflate(R.layout.kds_my_footprint_layout, null);
		return layout;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		slv_my_footprint = (ScrollListView) view
				.findViewById(R.id.slv_my_footprint);
		// The fragment itself is passed as the click, scroll and context-menu listener, and the
		// data arrays may still be null at this point.
		mHqStockSLVAdapter = new HQStockSLVAdapter(mActivity, titles,
				titlesClickIdxs, hqData, colors, showDataLen, isSortable, this,
				this, this, this, false);
		slv_my_footprint.setAdapter(mHqStockSLVAdapter);
		mUserStockHQListener = new StockHqListener(mActivity);
	}

	@Override
	public void onResumeInit() {
		super.onResumeInit();
		mActionBar.resetTitleToDefault();
		mActionBar.setTitle(Res.getString(R.string.kds_hq_my_footprint));
		mActionBar.hideBottomBar();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		bundle.putInt("HQ_POSITION", position);
		// HQ_POSITION is always put in the bundle, but the cache is rebuilt from hqData columns 0,
		// 1, 15 and 16 and the detail window opened only when ViewParams.bundle is non-null.
		if (ViewParams.bundle != null) {
			StockCacheInfo.clearCacheList();
			StockCacheInfo.saveListToCache(hqData, new int[] { 0, 1, 15, 16 });
			KActivityMgr.switchWindow((ISubTabView) mActivity,
					Res.getString(R.string.hq_stock_data_info_fragment_activity),
					bundle, false);
		}
	}

	@Override
	public void refresh() {
		loadFootprintData();
	}

	@Override
	public void onResume() {
		super.onResume();
		loadFootprintData();
	}

	@Override
	public void onClick(View v) {
		// The header view id doubles as the column index into the sort field table, so every
		// header id must be a valid index of getPXTitleFields().
		currentHeaderClickIndex = v.getId();
		int[] fields = UserStockViewControl.getPXTitleFields();
		int field = fields[currentHeaderClickIndex];
		if (field == 0)
			return;// 该列为无效排序列
		pxField = (byte) field;

		// 根据当前排序状态决定将要进行的排序
		if (currentHeaderClickIndex == oldHeaderClickIndex) {// 与上次是同一排序列
			// Clicking the same column cycles the direction -1 → 1 → 0 → -1; for example, three
			// clicks on an unsorted column give 1, then 0, then unsorted again.
			if (mTitleCurrentClickIndexStatus == 0) {
				mTitleCurrentClickIndexStatus = -1;
			} else if (mTitleCurrentClickIndexStatus == 1) {
				mTitleCurrentClickIndexStatus = 0;
			} else {
				mTitleCurrentClickIndexStatus = 1;
			}
			updateSortHeader(v, currentHeaderClickIndex,
					mTitleCurrentClickIndexStatus);
		} else {// 与上次不是同一排序列
			// A new column always starts at direction 1, and passing -1 hides the previous
			// column's sort icon.
			mTitleCurrentClickIndexStatus = 1;
			updateSortHeader(v, currentHeaderClickIndex,
					mTitleCurrentClickIndexStatus);
			pxField = UserStockViewControl.getPXTitleFields()[currentHeaderClickIndex];
			updateSortHeader(mActivity.findViewById(oldHeaderClickIndex),
					oldHeaderClickIndex, -1);
		}

		// The list is reloaded even when the cycle has returned to -1, and the request then
		// carries direction -1.
		if (pxField != 0) {
			refresh();
			forceScrollFirst = true;
		}
		// Remembered so the next click can tell a repeat from a column change. Because it starts
		// at 0, a first click on column 0 is treated as a repeat.
		oldHeaderClickIndex = currentHeaderClickIndex;
	}

	/**
	 * 更新排序列状态
	 */
	public void updateSortHeader(View v, int index, int reserved) {
		// reserved is the sort direction: 0 shows kds_sort_type_top, 1 shows kds_sort_type_bottom,
		// and any other value hides the icon. A null v is looked up in the activity by index.
		if (mHqStockSLVAdapter.getTitles() == null)
			return;
		if (v == null) {
			v = mActivity.findViewById(index);
		}
		if (v == null)
			return;
		SVGView img_sort_icon = (SVGView) v.findViewById(R.id.simg_sort_type);
		RelativeLayout rl_hq_list_head = (RelativeLayout) v
				.findViewById(R.id.rl_hq_list_head);
		// Any header change restarts paging at the first row and requests a scroll to the top.
		lastBeginIndex = 0;
		beginIndex = 0;
		forceScrollFirst = true;

		if (reserved == 0) {
			img_sort_icon.a(SVGManager.getSVGParserRenderer(mActivity,
					"kds_sort_type_top", R.raw.kds_sort_type_top), null);
			img_sort_icon.setVisibility(View.VISIBLE);
		} else if (reserved == 1) {
			img_sort_icon.a(SVGManager.getSVGParserRenderer(mActivity,
					"kds_sort_type_bottom", R.raw.kds_sort_type_bottom), null);
			img_sort_icon.setVisibility(View.VISIBLE);
		} else {
			img_sort_icon.setVisibility(View.GONE);
		}
	}

	/**
	 * Receives the outcome of the footprint quote request and writes the outer hqData and colors
	 * fields.
	 */
	public class StockHqListener extends UINetReceiveListener {
		public StockListUtil mStockListUtil;

		public StockHqListener(Activity context) {
			super(context);
		}

		@Override
		public void onShowStatus(int msgState, NetMsg netMsg) {
			super.onShowStatus(msgState, netMsg);
			// A non-zero state ends the progress indicator and stops auto refresh, which onSuccess
			// turns back on.
			if (msgState != 0) {
				hideNetReqProgress();
				setCanAutoRefresh(false);
			}
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol p) {
			// 协议类中的所有数据都是请求的数据，而非UI中当前显示的数据
			if (p instanceof HQZXProtocol) {
				HQZXProtocol hqZXProtocol = (HQZXProtocol) p;
				// 此对象存放所请求的数据
				hqData = new String[hqZXProtocol.resp_wCount][dataLen];
				// Both arrays are sized from resp_wCount. For example, 5 stocks with the defaults
				// give 5 rows of 20 strings and 5 rows of 20 colors.
				colors = new int[hqZXProtocol.resp_wCount][showDataLen];
				UserStockViewControl.userStockData(hqZXProtocol, hqData,
						colors);
				refreshAdapter(hqData, colors, beginIndex);
				hideNetReqProgress();
				setCanAutoRefresh(true);
			}
		}
	}

	/**
	 * 刷新列表数据
	 */
	public void refreshAdapter(String[][] hqData, int[][] colors,
			int startPos) {
		mHqStockSLVAdapter.setDatas(hqData, colors, startPos);// 设置该页所显示的数据
		mHqStockSLVAdapter.notifyDataSetChanged();// 刷新该页列表
		// Runs after the new data is set, so a forced scroll lands on the new first row.
		scrollToFirstIfForced();
	}

	public final void loadFootprintData() {
		// In each row, column 0 is used as the stock code and column 2 as the name.
		String[][] datas = KdsMyfootprintSQLMgr.queryAll(mActivity);
		// With no stored footprint, the list is cleared and no request is sent, so any earlier
		// quotes disappear.
		if (datas == null || datas.length == 0) {
			ToastUtils.showToast(mActivity, "没有足迹");
			mHqStockSLVAdapter.setDatas(null, null, 0);// 设置该页所显示的数据
			mHqStockSLVAdapter.notifyDataSetChanged();// 刷新该页列表
			return;
		}
		String stockcodes = "";
		String stocknames = "";
		// Builds comma-joined lists in table order; for example, rows with codes c1 and c2 give
		// "c1,c2", and names are joined the same way.
		for (int i = 0; i < datas.length; i++) {
			if (StringUtil.isEmpty(stockcodes)) {
				stockcodes = datas[i][0];
				stocknames = datas[i][2];
			} else {
				stockcodes += "," + datas[i][0];
				stocknames += "," + datas[i][2];
			}
		}
		showNetReqProgress();
		// Sends the joined codes and names with the row count, the current sort field and
		// direction, and a field bitmap built from hq_stocklist_protocol_bitmap. The reply goes to
		// mUserStockHQListener.
		UserStockReq.req(stockcodes, datas.length, (byte) pxField,
				mTitleCurrentClickIndexStatus, 0, stocknames, ULongUtils
						.getWholeBitMap(Res
								.getIngegerArray(R.array.hq_stocklist_protocol_bitmap)),
				mUserStockHQListener);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu) {
		mActivity.getSupportMenuInflater().inflate(R.menu.kds_myfootprint_menu,
				menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// Search closes any request dialog before opening the add-stock dialog.
		if (itemId == R.id.search) {
			this.hideNetReqDialog();
			((BaseSherlockFragmentActivity) mActivity).showAddUserStockDialog();
		} else if (itemId == R.id.delete) {
			// Clearing asks for confirmation first, and the cancel button's handler does nothing.
			final KdsDialog alertDialog = DialogFactory.getKdsDialog(mActivity,
					Res.getString(R.string.kds_tips_title),
					Res.getString(R.string.kds_hq_clear_my_footprint_confirm),
					null, null);
			alertDialog.show();
			alertDialog
					.setOnClickLeftButtonListener(
							Res.getString(R.string.kds_hq_clear_my_footpring_cancel),
							new KdsDialog.OnClickButtonListener() {
								@Override
								public void onClickButton(View v) {

								}
							});
			alertDialog.setOnClickRightButtonListener(Res
					.getString(R.string.kds_hq_clear_my_footprint_ok),
					new KdsDialog.OnClickButtonListener() {
						@Override
						public void onClickButton(View v) {
							// After every row is deleted, onResume reloads; it finds no rows, so
							// it shows the empty toast and clears the list.
							KdsMyfootprintSQLMgr.deleteAll(mActivity);
							onResume();
						}
					});
		}
		// Both menu branches still fall through to the superclass handler.
		return super.onOptionsItemSelected(item);
	};
}
