/*
 * Shows a sortable, paged list of quote rows for the category that the launching intent selects
 * with an int data type: market, sector, forex, Hong Kong, share transfer and others. onCreate
 * reads that type's extras (market id, type, sector code, sort field and direction), then builds
 * the adapter from HQViewControl column titles and sets the header sort icon. loadData sends the
 * HQReq request that matches the data type. ListReceiveListener.onSuccess writes each returned
 * page into full-length hqData/colors arrays at the page's start offset and hands them to the
 * adapter. onResume starts auto-refresh and loads, onPause stops it, and row clicks open the
 * detail screen with the clicked row and a cached copy of the list.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import c.m.b.b.ToastUtils;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocolOld;
import com.fennovik.common.protocol.service.NetMsg;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.adapter.HQStockSLVAdapter;
import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.fennovik.android.phone.util.HQViewControl;
import kds.szkingdom.android.phone.widget.LoadingLayout;
import kds.szkingdom.commons.android.theme.SkinManager;

public class HqShiChangActivity extends HqListBaseActivity {
	public Bundle mBundle;
	public int wMarketId;//市场
	public int wType;//板块 
	public int mPXField;//排序字段
	public String pszBKCode;
	public LoadingLayout mLoadingLayout;
	/**
	 * loadData handles 0 and 10 (market), 1 (sector), 2 (forex), 3, 4, 5 and 7; any other value
	 * gets the no-data toast.
	 */
	public int dataType = 0;//0:市场 1:板块
	/**
	 * Set to the request's start index on every successful page, and also through the static
	 * setLastPosition.
	 */
	public int lastPosition = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mLoadingLayout = (LoadingLayout) findViewById(R.id.ll_progress_loading);
		mLoadingLayout.showLoading();
		mLoadingLayout.setBackgroundResource(R.color.translate);
		mBundle = this.getIntent().getExtras();
		// Bundle.getInt returns 0 for a missing key, so an intent without this key is handled as a
		// market list.
		dataType = mBundle.getInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE);
		switch (dataType) {
		case 0:
		case 10: // 港股分类的“更多”：同为市场排序列表
		{ // 市场
			this.getSupportActionBar().setTitle(mBundle.getString("Title"));
			wMarketId = mBundle.getInt("HQ_SHICHANG_MARKETID"); // 市场
			wType = mBundle.getInt("HQ_SHICHANG_TYPE"); // 板块

			// 获取市场需要排序字段和排序方式
			if (wMarketId == 0 && wType == 16) {
				// The caller's sectionSortType/sectionSortMode win when present. Market 0 with
				// type 16 otherwise defaults to field 0 and mode -1, and every other market
				// defaults to field 8 and mode 1.
				mPXField = mBundle.getInt("sectionSortType", 0);
				mTitleCurrentClickIndexStatus = mBundle.getInt(
						"sectionSortMode", -1);
			} else {
				mPXField = mBundle.getInt("sectionSortType", 8);
				mTitleCurrentClickIndexStatus = mBundle.getInt(
						"sectionSortMode", 1);
			}
			// The cases that read a sort field copy it into pxField, which drives the column
			// titles and sort icon below; the other cases keep the inherited pxField.
			pxField = mPXField;
		}
			break;
		// A sector list reads only its market and code, so pxField and the sort mode keep the
		// values inherited from the base activity.
		case 1:
		{
			this.getSupportActionBar().setTitle(mBundle.getString("HQ_STOCKNAME"));
			wMarketId = mBundle.getInt("HQ_BK_MARKET"); // 市场
			pszBKCode = mBundle.getString("HQ_BK_CODE"); // 板块
			break;
		}
		case 5:
		case 3:
		{
			this.getSupportActionBar().setTitle(mBundle.getString("Title"));
			wType = mBundle.getInt("HQ_GANGGU_TYPE"); // 板块

			mPXField = mBundle.getInt("sectionSortType", 8);
			mTitleCurrentClickIndexStatus = mBundle.getInt("sectionSortMode", 1);
			pxField = mPXField;

			break;
		}
		// Forex and type 6 set only the title, so sorting starts from the inherited pxField.
		case 2:
		{// 外汇
			this.getSupportActionBar().setTitle(mBundle.getString("Title"));
			break;
		}
		case 6:
		{
			this.getSupportActionBar().setTitle(mBundle.getString("Title"));
			break;
		}
		case 7:
		{// 股转
			this.getSupportActionBar().setTitle(mBundle.getString("Title"));
			wMarketId = mBundle.getInt("HQ_SHICHANG_MARKETID"); // 市场
			wType = mBundle.getInt("HQ_SHICHANG_TYPE"); // 板块
			// 获取市场需要排序字段和排序方式

			mPXField = mBundle.getInt("sectionSortType", 8);
			mTitleCurrentClickIndexStatus = mBundle.getInt("sectionSortMode", 1);
			pxField = mPXField;
			break;
		}
		default:
			break;
		}
		// Column titles and the field-index array both depend on dataType and pxField, which is
		// why the switch must finish before the adapter is built.
		hqSLVAdapter = new HQStockSLVAdapter(this,
				HQViewControl.getHQTitles(dataType, pxField),
				HQViewControl.getHQTitlesIndex(dataType, pxField), hqData, colors, showDataLen,
				isSortable, this, this, this, this);
		hqSLVAdapter.setLoadingLayout(mLoadingLayout);
		slv_hq.setAdapter(hqSLVAdapter);
		pxFields = HQViewControl.getHQTitlesIndex(dataType, pxField);
		// Both header indexes start on the column of the current sort field, so the first header
		// click is compared against it.
		oldHeaderClickIndex  = currentHeaderClickIndex = findPxFieldIndex(pxField);
		updateSortIcon(null, findPxFieldIndex(pxField), mTitleCurrentClickIndexStatus);
	}

	@Override
	public void onPause() {
		super.onPause();
		 
		// Pairs with onResume, which passes the list view; here null is passed while the screen is
		// not visible.
		this.postAutoRefresh(null);
	}

	public final void loadData(boolean needRefresh) {
		// The progress indicator is shown first; the final else hides it again because no request
		// is sent there.
		this.showNetReqProgress();
		if(dataType == 0 || dataType == 10){//市场
			// The cache key joins the prefix, market and type, e.g. market 1, type 2 gives
			// "hq_shichang:1:2".
			HQReq.reqShiChang(wMarketId, wType, pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount,
					new ListReceiveListener(this), String.format("%s:%s:%s", "hq_shichang", wMarketId, wType), needRefresh);
		}else if(dataType == 1){//板块
			if(StringUtil.isEmpty(pszBKCode)) return;
			// Sector requests always send 65535 in place of the type, and this also overwrites the
			// wType field.
			wType = 65535; // 板块不需要此参数
			HQReq.reqBanKuai(wMarketId, wType, pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount, pszBKCode,
					new ListReceiveListener(this), String.format("%s:%s", "hq_bankuai", pszBKCode), needRefresh);
		}else if(dataType == 2){//外汇
			// Forex asks for a fixed 21 rows from beginIndex, and global indices ask for rows 0 to
			// 999, instead of using pageCount.
			HQReq.reqWaihui(pxField, mTitleCurrentClickIndexStatus, beginIndex, 21,
					new ListReceiveListener(this), "hq_waihui", needRefresh);
		}else if (dataType == 5) {
			// Types 5 and 3 use different requests but share the "hq_ganggutong" cache-key prefix.
			HQReq.reqHGT(wType, pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount,
					new ListReceiveListener(this), String.format("%s:%s","hq_ganggutong", wType), needRefresh);
		}else if (dataType == 3) {// 港股
			HQReq.reqGanggu(wType, pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount,
					new ListReceiveListener(this), String.format("%s:%s","hq_ganggutong", wType), needRefresh);
		}else if (dataType == 4) {//全球股指
			HQReq.reqQuanQiuGuZhi(pxField, mTitleCurrentClickIndexStatus, 0, 999,
					new ListReceiveListener(this), "hq_quanqiuguzhi", needRefresh);
		}
		else if(dataType == 7)//股转
		{
			HQReq.reqGuZhuan(wMarketId, wType, pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount,"",
					new ListReceiveListener(this), String.format("%s:%s:%s", "hq_Guzhuan", wMarketId, wType), needRefresh);
		}
		else{
			hideNetReqProgress();
			ToastUtils.show(this, Res.getString(R.string.kds_hq_list_without_data));
		}
		
	}
 
	@Override
	public void onResume() {
		super.onResume();
		this.postAutoRefresh(slv_hq);
		refresh();
	}

	@Override
	public void refresh() {
		super.refresh();
		// Manual refresh loads with false; autoRefresh passes true.
		loadData(false);
	}
	
	public class ListReceiveListener extends UINetReceiveListener{
		public Activity mActivity;
		public ListReceiveListener(Activity activity) {
			super(activity);
			mActivity = activity;
		}
	 
		@Override
		public void onSuccess(NetMsg msg, AProtocol protocol) {
			
			// Forex replies use the older protocol class and are parsed by whData; their start
			// offset comes from req_wFrom instead of resp_wFrom.
			if (dataType == 2) {

				HQPXProtocolOld pro = (HQPXProtocolOld) protocol;
				// On an empty page, beginIndex goes back to lastBeginIndex so the visible window
				// stays on the last page that had data.
				if (pro.resp_wCount == 0) {// 无数据
					mLoadingLayout.showEmpty();
					beginIndex=lastBeginIndex;
					hideNetReqProgress();
					return;
				}
				beginIndex = pro.req_wFrom;
				totalCount = pro.resp_wTotalCount;
				// The arrays are reallocated and filled with "--" only when the total changes;
				// otherwise rows from earlier pages stay and this page overwrites its own range.
				if(hqData == null || hqData.length != totalCount){
					hqData = new String[pro.resp_wTotalCount][dataLen];
					colors = new int[pro.resp_wTotalCount][showDataLen];

					for (int i = 0; i < pro.resp_wTotalCount; i++)
						for (int j = 0; j < dataLen; j++) {
							hqData[i][j] = "--";
							colors[i][j] = SkinManager.getColor("geguDetail_topDataText_defaultColor");
						}
				}

				String[][] mData = new String[pro.resp_wCount][dataLen];
				int[][] mColors = new int[pro.resp_wCount][showDataLen];
				HQViewControl.whData(pro, mData, mColors);

				lastPosition = pro.req_wFrom;
				// 服务器真实请求条数
				for (int i = beginIndex; i < beginIndex + pro.resp_wCount; i++) {
					hqData[i] = mData[i - beginIndex];
					colors[i] = mColors[i - beginIndex];
				}
				updateAdapterData(hqData, colors, beginIndex);
			} else {
				HQPXProtocol pro = (HQPXProtocol) protocol;

				if (pro.resp_wCount == 0) {// 无数据
					mLoadingLayout.showEmpty();
					beginIndex = lastBeginIndex;
					hideNetReqProgress();
					return;
				}

				beginIndex = pro.resp_wFrom;
				totalCount = pro.resp_wTotalCount;
				LogUtil.debug(HqShiChangActivity.class.getSimpleName(), "======>>>>>req beginIndex:" + beginIndex
						+ " resp_wCount:" + pro.resp_wCount);

				if(hqData == null || hqData.length != pro.resp_wTotalCount){
					hqData = new String[pro.resp_wTotalCount][dataLen];
					colors = new int[pro.resp_wTotalCount][showDataLen];

					for (int i = 0; i < pro.resp_wTotalCount; i++)
						for (int j = 0; j < dataLen; j++) {
							hqData[i][j] = "--";
							colors[i][j] = SkinManager.getColor("geguDetail_topDataText_defaultColor");
						}
				}
				
				String[][] mData = new String[pro.resp_wCount][dataLen];
				int[][] mColors = new int[pro.resp_wCount][showDataLen];
				// Formatting uses this activity's mPXField and dataType, read through the static
				// accessors.
				HQViewControl.hqData(pro, mData, mColors, getPXField(HqShiChangActivity.this), getDataType(HqShiChangActivity.this));

				lastPosition = pro.req_wFrom;

				// Same page copy as the forex branch, but offset by resp_wFrom.
				for (int i = beginIndex; i < beginIndex + pro.resp_wCount; i++) {
					hqData[i] = mData[i - beginIndex];
					colors[i] = mColors[i - beginIndex];
				}
				updateAdapterData(hqData, colors, beginIndex);
			}
			//每页数据存到缓存
			
			StockCacheInfo.clearCacheList();
			// The cache is cleared first, so it holds only this list; columns 0, 1, 16 and 17 are
			// the name, code, market id and type that onItemClick reads.
			StockCacheInfo.saveListToCache(hqData, new int[]{0, 1, 16, 17});
			hideNetReqProgress();
			// Auto-refresh stays on only while isrefresh is set, and autoRefresh checks the same
			// flag.
			if (isrefresh)
				setCanAutoRefresh(true);
			else
				setCanAutoRefresh(false);
			
			mLoadingLayout.hide();
		}

		@Override
		public void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			// Any nonzero status shows the error layout; the progress indicator is hidden whenever
			// the listener has an activity.
			if (status != 0)
				mLoadingLayout.showError();
			if(mActivity != null)
				hideNetReqProgress();
		}

	}
	/**
	 * Static accessors that take the activity as a parameter; the listener reaches this activity's
	 * state through them.
	 */
	public static int getPXField(HqShiChangActivity hqShiChangActivity) {
		return hqShiChangActivity.mPXField;
	}
	
	public static int getDataType(HqShiChangActivity hqShiChangActivity) {
		return hqShiChangActivity.dataType;
	}
	
	public static int setLastPosition(HqShiChangActivity hqShiChangActivity, int postion) {
		return hqShiChangActivity.lastPosition = postion;
	}
	

	public static LoadingLayout getLoadingLayout(
			HqShiChangActivity hqShiChangActivity) {
		return hqShiChangActivity.mLoadingLayout;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// 判断是否为外汇
		if (this.dataType == 2) {
			// Forex rows are not clickable.
			return;
		}

		String stockcode = hqData[position][1];
		// Columns 16 and 17 hold the market id and stock type as strings, narrowed to short for
		// the detail bundle.
		short marketid = (short) MarketIdUtil.toInt(hqData[position][16]);
		short stocktype = (short) MarketIdUtil.toInt(hqData[position][17]);
		ViewParams.bundle.putString("HQ_STOCKNAME", hqData[position][0]);
		ViewParams.bundle.putString("HQ_STOCKCODE", stockcode);
		ViewParams.bundle.putShort("HQ_MARKETID", marketid);
		ViewParams.bundle.putShort("HQ_STOCKTYPE", stocktype);
		ViewParams.bundle.putInt("HQ_FROM", 1);
		// Stores the position relative to the current page, e.g. position 25 with beginIndex 20
		// stores 5.
		ViewParams.bundle.putInt("HQ_POSITION", position - beginIndex);
		ViewParams.bundle.putString("StockType", hqData[position][18]);
		ViewParams.bundle.putString("newStockMark", hqData[position][19]);
		if (ViewParams.bundle != null) {
			StockCacheInfo.clearCacheList();
			// Unlike onSuccess, this cache also records the page start and page size.
			StockCacheInfo.saveListToCache(hqData, new int[]{0, 1, 16, 17},
					new int[]{beginIndex,pageCount});
			KActivityMgr.switchWindow(this,
					Res.getString(R.string.hq_stock_data_info_fragment_activity),
					ViewParams.bundle, false);
		}
	}

	@Override
	public void backKeyCallBack() {
		super.backKeyCallBack();

		// finish runs after the base back handling.
		finish();
	}

	@Override
	public void autoRefresh() {
		// When isrefresh is false, the timer tick sends no request.
		if(!isrefresh)
			return;
		super.autoRefresh();
		loadData(true);
	}

}
