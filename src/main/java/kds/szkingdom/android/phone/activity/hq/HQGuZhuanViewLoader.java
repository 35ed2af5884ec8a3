/*
 * Builds a pull-to-refresh stock list with pinned section headers. Section 0 is a card showing up
 * to three index rows, and each later section holds one ranked stock list. A refresh first
 * requests the index quotes; when that request reports its status, req walks the sections in
 * order, one ranking request per section. Each section's status callback moves the shared reqIndex
 * to the next section. Responses overwrite the outer datas, colors, dpDatas and dpColors arrays,
 * which GuZhuanAdapter reads directly while binding rows. The section collapse flags are created
 * only in getContentView, so header drawing depends on that call having run.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.util.ULongUtils;

import custom.szkingdom2014.android.phone.R;

import java.util.ArrayList;
import java.util.List;

import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import common.mobile.ui.view.BaseViewLoader;
import c.m.b.b.ToastUtils;
import f.a.b.a.c.CacheEntry;
import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.fennovik.android.phone.util.HQViewControl;
import kds.szkingdom.android.phone.util.MyOnClick;
import kds.fennovik.android.phone.util.ThemeHqMgr;
import kds.szkingdom.android.phone.view.CategoryView;
import kds.szkingdom.android.phone.view.KdsGuZhiViewNew;
import kds.szkingdom.android.phone.widget.PullToRefreshPinnedHeaderListViewNew;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * Registers itself with LanguageUtils in the constructor and unregisters in onDestroy, so each
 * instance stays in the listener list until onDestroy runs.
 */
public class HQGuZhuanViewLoader extends BaseViewLoader implements LanguageUtils.LanguageChangeListener{
	/**
	 * Inflated once in getContentView and null before that; onRefreshSkin and
	 * currentHeaderFloatView skip their view work while it is null.
	 */
	public View view = null;
	public PullToRefreshPinnedHeaderListViewNew mPullRefreshListView;
	public GuZhuanAdapter mAdapter;
	/**
	 * Section的标题内容
	 */
	public String[] titleName = Res.getStringArray(R.array.kds_hq_guzhuan_titles);
	/**PX排序请求类型*/
	public static final byte PX_SFZFGP = 30;
	/**
	 * 每个section的排序类型
	 */
	public final int[] sectionSortType = 
	{0x0000, PX_SFZFGP, PX_SFZFGP, PX_SFZFGP, PX_SFZFGP, PX_SFZFGP, PX_SFZFGP, PX_SFZFGP, 0x02, 0x02};
	
	
	/** 
	 * 每个section的排序方式
	 */
	public final int[] sectionSortMode = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};


	/**
	 * 每个section请求的股票类型，0 表示该section不请求
	 */
	public final int[] stockSortType = {0, 814, 527, 526, 515, 516, 800, 513, 807, 808};
	
	/**
	 * 每行数据的列数
	 */
	public int dataLen = 27;
	/**
	 * 显示数据个数
	 */
	public int showDataLen = 27;
	/**
	 * 请求每栏目个数
	 */
	public short pageCount = 10;
	/**
	 * 开始索引
	 */
	public short beginIndex = 0;
	/**
	 * 请求个数
	 */
	public int reqAllNum = stockSortType.length;
	/**
	 * 请求索引
	 */
	public int reqIndex=0;
	/** 起始请求索引 */
	public int startIndex = 0;

	/**
	 * Indexed [section][row][column], one block per title. A section's rows are replaced whole by
	 * SectionReqListener or a cache entry. Columns read here: 0 name, 1 code, 2 and 3 the two
	 * values shown per row, 4 the code slot cached for type 808, 16 market id, 17 stock type, and
	 * 18 and 26 for the stock mark.
	 */
	public String[][] datas[];
	/**
	 * Parallels datas by section and row with showDataLen columns; getItemView takes the text
	 * colors of columns 2 and 3 from it.
	 */
	public int[][] colors[];
	/**
	 * Index rows from the summary request. Columns 15 and 16 hold market id and stock type here,
	 * one lower than in datas. getItemView reads rows 0 to 2, binding only the rows that came
	 * back.
	 */
	public String[][] dpDatas;
	/**
	 * Parallels dpDatas row for row; the index card reads columns 2, 3 and 4 of rows 0 to 2.
	 */
	public int[][] dpColors;
	public Activity mActivity;
	public BaseSherlockFragment mBaseSherlockFragment;
	public LanguageUtils languageUtils;

	public HQGuZhuanViewLoader(Activity context, BaseSherlockFragment baseSherlockFragment) {
		super(context);
		mActivity = context;
		
		languageUtils = LanguageUtils.getInstance();
		languageUtils.addLanguageChangeListener(this);
		
		this.mBaseSherlockFragment = baseSherlockFragment;
		
		// Starts as three empty rows to match the three index tiles; DaPanReqListener replaces it
		// with an array sized to the response.
		this.dpDatas = new String[3][dataLen];
		this.dpColors = new int[3][dataLen];

		//	数据初始化
		initData(null);
		this.datas[0] = new String[0][dataLen];
		
		this.mAdapter = new GuZhuanAdapter(context);
		// Section 0 holds exactly one item, the index card, rather than data rows.
		this.mAdapter.setCountForSection(0, 1);
	}
	/**
	 * Ends both the fragment's progress indicator and the pull-to-refresh animation. Each part is
	 * null-checked, so this is callable before getContentView or without a fragment.
	 */
	private void hideNetReqProgress(){
		if(mBaseSherlockFragment != null){
			mBaseSherlockFragment.hideNetReqProgress();
		}
		if(mPullRefreshListView != null){
			mPullRefreshListView.onRefreshComplete();
		}
	}

	/**
	 * Gives every title an empty row array in both datas and colors, so getCountForSection reports
	 * zero rows for a section until its response arrives.
	 */
	private void initData(String[][] datas2){
		this.datas = new String[titleName.length][0][dataLen];
		this.colors = new int[titleName.length][0][showDataLen];

        // Writes the placeholder text into every cell of whatever rows the allocation above
        // created.
        for(int i = 0; i < datas.length; i++) {
        	for(int j = 0; j < datas[i].length; j++) {
        		for(int k = 0; k < datas[i][j].length; k++){
        			datas[i][j][k] = "---";
        		}//end k
        	}//end j
        }//end i
        
        // Same pass for colors, using the skin's default text color.
        for(int i = 0; i < colors.length; i++) {
        	for(int j = 0; j < colors[i].length; j++) {
        		for(int k = 0; k < colors[i][j].length; k++){
        			colors[i][j][k] = SkinManager.getColor("geguDetail_topDataText_defaultColor");
        		}//end k
        	}//end j
        }//end i
	}
	/**
	 * 请求大盘指数信息
	 */
	private void reqDaPan(boolean autoRefresh){
		// Progress is shown at the start of each refresh and is hidden by hideNetReqProgress, from
		// a section response or from any error callback.
		mBaseSherlockFragment.showNetReqProgress();
		
		UINetReceiveListener listener = new DaPanReqListener(activity);
		// Requests six index codes given as one comma-separated string, with a matching
		// comma-separated list of six values. The field bitmap is built from a resource array.
		// Whatever row count comes back, the card binds only rows 0 to 2.
		UserStockReq.req("899001,899002,899301,899307,899003,899302", 3, (byte)0, -1, 0, "4,4,4,4,4,4", 
				ULongUtils.getWholeBitMap(Res.getIngegerArray(R.array.hq_hsdp_protocol_bitmap)), listener);
	}

	@Override
	public void autoRefresh() {
		// A timed refresh runs the same index-then-sections chain as refresh.
		LogUtil.info("TAG", "ViewLoader:新三板数据：autoRefresh()");
		reqDaPan(true);
	}

	@Override
	public View getContentView() {
		// Built only on the first call; later calls return the same view, so the listeners and
		// hide flags below are set up once.
		if(view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.hq__pullrefresh_ptr_list, null, false);
			mPullRefreshListView = (PullToRefreshPinnedHeaderListViewNew)view.findViewById(R.id.pinned_pull_refresh_list);
			mPullRefreshListView.setHeaderLayoutBg(SkinManager.getColor("skinHqBlue"));
			mPullRefreshListView.setHeaderTextColor(SkinManager.getColor("skinHeaderTextColor"));
			FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.TitleFloatRoot);
			// The pinned list draws its floating section header inside this frame;
			// currentHeaderFloatView later updates the category_view found in it.
			mPullRefreshListView.getRefreshableView().setFloatView(frameLayout);

			mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PinnedHeaderListView>() {

				@Override
				public void onRefresh(PullToRefreshBase<PinnedHeaderListView> refreshView) {
					refresh();
				}
			});

			// Adds one flag per title in title order, so the list position equals the section
			// index. Sections 0 and 1 start expanded and the rest start collapsed; ten titles give
			// false, false and then eight true values.
			for(int i=0; i<this.titleName.length; i++){
				if(i==0 || i==1){
					mAdapter.addSectionHideFlag(false);
					continue;
				}
				mAdapter.addSectionHideFlag(true);
			}

			// Row tap: the code comes from column 1, and empty or invalid codes do nothing. Market
			// id and stock type come from columns 16 and 17, one higher than in dpDatas.
			mAdapter.setOnItemListClickListener(new SectionedBaseAdapter.b_2() {

				@Override
				public void onClick(int sectionIndex, int index, View view) {
					String stockCode = datas[sectionIndex][index][1];
					if(stockCode == null || stockCode.length() == 0){
						return;
					}
					if(!MarketIdUtil.isValid(stockCode)){
						return;
					}

					short marketID = (short) MarketIdUtil.toNumber(datas[sectionIndex][index][16]);
					short stockType = (short) MarketIdUtil.toNumber(datas[sectionIndex][index][17]);
					ViewParams.bundle.putString("HQ_STOCKNAME", datas[sectionIndex][index][0]);
					ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID", marketID);
					ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
					ViewParams.bundle.putInt("HQ_FROM", 1);
					ViewParams.bundle.putInt("HQ_POSITION", index);

					// The tapped section's whole row list goes into StockCacheInfo after the
					// previous cache is cleared, and HQ_POSITION records the tapped row within it.
					if(ViewParams.bundle != null){
						if (!StringUtil.isEmpty(stockCode.trim())) {
			                StockCacheInfo.clearCacheList();

							// Type 808 rows put column 4 in the second cached slot instead of
							// column 1; type 807 and every other type cache columns 0, 1, 16 and
							// 17.
							if(stockType == 807){
								StockCacheInfo.saveListToCache(datas[sectionIndex], new int[]{0, 1, 16, 17});
							}
							else if(stockType == 808){
								StockCacheInfo.saveListToCache(datas[sectionIndex], new int[]{0, 4, 16, 17});
							}
							else{
								StockCacheInfo.saveListToCache(datas[sectionIndex], new int[]{0, 1, 16, 17});
							}
			                // The detail screen is resolved from its name in string resources and
			                // receives the shared ViewParams.bundle.
			                KActivityMgr.switchWindow((ISubTabView)activity, Res.getString(R.string.hq_stock_data_info_fragment_activity), ViewParams.bundle, false);
						}
					}
				}
			});
            // The adapter is attached only after the hide flags exist, because
            // getSectionHeaderView reads them without a guard.
            mPullRefreshListView.setAdapter(mAdapter);
		}

		return view;
	}

	@Override
	public void onDestroy() {
		// Pairs with the addLanguageChangeListener call in the constructor.
		super.onDestroy();
		if(languageUtils != null){
			languageUtils.removeLanguageChangeListener(this);
		}
	}

	@Override
	public void onLanguageChange() {
		// getSectionHeaderView and onClickMore read titleName on every call, so reloading it and
		// then calling notifyDataSetChanged shows the new text.
		titleName = Res.getStringArray(R.array.kds_hq_guzhuan_titles);
		//更新适配器
		if(mPullRefreshListView != null){
			((PinnedHeaderListView) mPullRefreshListView.getRefreshableView()).a();
			mPullRefreshListView.updateTitle();
		}
		//更新数据
		if(mAdapter != null){
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Cancels any toast shown through ToastUtils, such as the empty-section message from
		// onClickLeft.
		ToastUtils.cancel();
	}

	@Override
	public void onRefreshSkin() {
		// Rows pick up the new skin on notifyDataSetChanged because getItemView reads SkinManager
		// colors on every bind.
		if(view != null){
			view.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
		}
		if(mPullRefreshListView != null){
			mPullRefreshListView.setHeaderLayoutBg(SkinManager.getColor("skinHqBlue"));
			mPullRefreshListView.setHeaderTextColor(SkinManager.getColor("skinHeaderTextColor"));
		}

		if(mAdapter != null){
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Every resume restarts the whole chain, beginning with the index request.
		refresh();
	}


	@Override
	public void refresh() {
		LogUtil.info("TAG", "ViewLoader:新三板数据：refresh()");
		reqDaPan(false);
	}

	/**
	 * Restarts the section chain at startIndex. With startIndex 0, section 0 has type 0 and is
	 * skipped, so the first request sent is for section 1.
	 */
	public void req(boolean clickRefreshFlag) {
		reqIndex = startIndex;
		req(clickRefreshFlag, reqIndex);
	}

	public void req(boolean clickRefreshFlag, int reqIndex) {
		// 跳过不需要请求的section
		if (reqIndex >= reqAllNum  || stockSortType[reqIndex] == 0) {
			if (reqIndex < reqAllNum) {
				req(clickRefreshFlag, ++this.reqIndex);
			} 

			return;
		}
		mBaseSherlockFragment.showNetReqProgress();
		// Each request gets its own listener bound to this section, so its response writes only
		// that section's arrays.
		UINetReceiveListener listener = new SectionReqListener(activity, reqIndex);
		// Sends market id 4, the section's stock type, sort type and sort mode, beginIndex 0 and
		// pageCount 10, so each section asks for its first 10 rows. The tag for section 3 is
		// "hq_Guzhuan:3".
		HQReq.reqGuZhuan(4, stockSortType[reqIndex],
				sectionSortType[reqIndex], sectionSortMode[reqIndex], beginIndex, pageCount, "", listener,
				String.format("%s:%s", "hq_Guzhuan", reqIndex), clickRefreshFlag);
	}

	// 请求段的网络监听
	public class SectionReqListener extends UINetReceiveListener {
		// 是不是点击刷新的请求
		public boolean clickRefreshFlag = false;
		/**
		 * Fixed when the request is sent; the response writes datas[section] wherever the shared
		 * reqIndex has moved since.
		 */
		public int section;

		public SectionReqListener(Activity activity, int section) {
			super(activity);
			this.activity = activity;
			this.section = section;
		}

		@Override
		public void onSuccess(NetMsg reqMsg, AProtocol response) {
			HQPXProtocol pxProtrol = (HQPXProtocol) response;
            // An empty response keeps the section's previous rows and count.
            if(pxProtrol.resp_wCount == 0){
                return;
            }

	    	// Rows are reallocated to the response size; a 10-row answer gives a 10×27 string
	    	// block and a 10×27 color block.
	    	datas[section] = new String[pxProtrol.resp_wCount][dataLen];
	    	colors[section] = new int[pxProtrol.resp_wCount][showDataLen];
            HQViewControl.hqData(pxProtrol, datas[section], colors[section], -1, 7);

			mAdapter.setCountForSection(section, datas[section].length);

			updateSectionData(section, null);
		}

		@Override
		public void onNetError(NetMsg reqMsg) {
			// Every error callback returns early while the activity is finishing, so no views are
			// touched; otherwise progress stops before the default handling.
			if(activity.isFinishing()) return;
			hideNetReqProgress();
			super.onNetError(reqMsg);
		}

		@Override
		public void onConnError(NetMsg reqMsg) {
			if(activity.isFinishing()) return;
			hideNetReqProgress();
			// Shows its own failure toast here instead of calling the default handler.
			KdsToast.showMessage(activity, Res.getString(R.string.kds_hq_gz_req_failure));
		}

		@Override
		public void onParseError(NetMsg reqMsg) {
			if(activity.isFinishing()) return;
			hideNetReqProgress();
			super.onParseError(reqMsg);
		}

		@Override
		public void onSentTimeout(NetMsg reqMsg) {
			if(activity.isFinishing()) return;
			hideNetReqProgress();
			super.onSentTimeout(reqMsg);
		}

		@Override
		public void onServerError(NetMsg reqMsg) {
			if(activity.isFinishing()) return;
			hideNetReqProgress();
			super.onServerError(reqMsg);
		}

		@Override
		public void onShowStatus(int statusCode, NetMsg requestNetMessage) {
			super.onShowStatus(statusCode, requestNetMessage);

			// Advances the outer reqIndex, not this listener's section. Requests after the first
			// go out with clickRefreshFlag true whatever flag started the chain. After section 9
			// this calls req(true, 10), which returns at once.
			if (reqIndex < reqAllNum) {
				req(true, ++reqIndex);
			} else {
				hideNetReqProgress();
			}

		}

		/**
		 * A non-null cache entry replaces the section's arrays before the count is set. Progress
		 * stops once reqIndex ≥ startIndex + 1. With startIndex 0 the threshold is 1, which every
		 * section response meets because the first request is section 1. Always returns true.
		 */
		public boolean updateSectionData(int sectionIndex, CacheEntry cacheEntry) {
			if(cacheEntry != null){
				datas[sectionIndex] = (String[][]) cacheEntry.datas;
                colors[sectionIndex] = (int[][]) cacheEntry.colors;
			}

			mAdapter.setCountForSection(sectionIndex, datas[sectionIndex].length);
			mAdapter.notifyDataSetChanged();

			if(reqIndex >= startIndex + 1){
				hideNetReqProgress();
				if(mPullRefreshListView != null){
					mPullRefreshListView.onRefreshComplete();
				}
			}

            return true;
		}

	}

	/**
	 * Maps index tiles 1 to 3 to rows of dpDatas. The row is chosen by how many rows came back,
	 * and for some cases by the exact code expected in that row. A tile whose expected row is
	 * missing or mismatched does nothing.
	 */
	public class DaPanClickListener implements KdsGuZhiViewNew.ChildClickListener{

		@Override
		public void onChildClick(int itemPosition) {
			if(dpDatas == null || dpDatas.length == 0){
				return;
			}
			// Tile 1 opens only if row 0 carries the code "899001".
			if(itemPosition == 1){
				LogUtil.debug("tag", "DaPanOnClickListener position:" );
				String stockCode = dpDatas[0][1];
				if(StringUtil.isEmpty(stockCode) || !"899001".equals(stockCode)){
					return;
				}
				short marketID = (short) MarketIdUtil.toNumber(dpDatas[0][15]);
				short stockType = (short) MarketIdUtil.toNumber(dpDatas[0][16]);
				ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[0][0]);
				ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
				ViewParams.bundle.putShort("HQ_MARKETID", marketID);
				ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
				ViewParams.bundle.putInt("HQ_FROM", 1);
				ViewParams.bundle.putInt("HQ_POSITION", 0);
			}else if(itemPosition == 2){
				// With fewer than three rows, tile 2 checks row 0 for "899002"; otherwise it
				// checks row 1 for that code.
				if(dpDatas.length < 3){
					String stockCode = dpDatas[0][1];
					if(StringUtil.isEmpty(stockCode) || !"899002".equals(stockCode)){
						return;
					}
					short marketID = (short) MarketIdUtil.toNumber(dpDatas[0][15]);
					short stockType = (short) MarketIdUtil.toNumber(dpDatas[0][16]);
					ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[0][0]);
					ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID", marketID);
					ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
					ViewParams.bundle.putInt("HQ_FROM", 1);
					ViewParams.bundle.putInt("HQ_POSITION", 0);
				}else {
					String stockCode = dpDatas[1][1];
					if(StringUtil.isEmpty(stockCode) || !"899002".equals(stockCode)){
						return;
					}
					short marketID = (short) MarketIdUtil.toNumber(dpDatas[1][15]);
					short stockType = (short) MarketIdUtil.toNumber(dpDatas[1][16]);
					ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[1][0]);
					ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID", marketID);
					ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
					ViewParams.bundle.putInt("HQ_FROM", 1);
					ViewParams.bundle.putInt("HQ_POSITION", 1);
				}
			}else if(itemPosition == 3){
				// Tile 3 with one row needs row 0 to be "899301"; with two rows it takes row 1
				// with any non-empty code; with three or more rows it takes row 2.
				if(dpDatas.length == 1){
					String stockCode = dpDatas[0][1];
					if(StringUtil.isEmpty(stockCode) || !"899301".equals(stockCode)){
						return;
					}
					short marketID = (short) MarketIdUtil.toNumber(dpDatas[0][15]);
					short stockType = (short) MarketIdUtil.toNumber(dpDatas[0][16]);
					ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[0][0]);
					ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID", marketID);
					ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
					ViewParams.bundle.putInt("HQ_FROM", 1);
					ViewParams.bundle.putInt("HQ_POSITION", 0);
				}else if(dpDatas.length == 2){
					String stockCode = dpDatas[1][1];
					if(StringUtil.isEmpty(stockCode)){
						return;
					}
					short marketID = (short) MarketIdUtil.toNumber(dpDatas[1][15]);
					short stockType = (short) MarketIdUtil.toNumber(dpDatas[1][16]);
					ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[1][0]);
					ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID", marketID);
					ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
					ViewParams.bundle.putInt("HQ_FROM", 1);
					ViewParams.bundle.putInt("HQ_POSITION", 1);
				}else{
					String stockCode = dpDatas[2][1];
					if(StringUtil.isEmpty(stockCode)){
						return;
					}
					short marketID = (short) MarketIdUtil.toNumber(dpDatas[2][15]);
					short stockType = (short) MarketIdUtil.toNumber(dpDatas[2][16]);
					ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[2][0]);
					ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
					ViewParams.bundle.putShort("HQ_MARKETID", marketID);
					ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
					ViewParams.bundle.putInt("HQ_FROM", 1);
					ViewParams.bundle.putInt("HQ_POSITION", 2);
				}
			}
			// Caches all index rows with columns 0, 1, 15, 16 and 18, then opens the detail screen
			// by class. A tile position other than 1 to 3 reaches here without the bundle being
			// filled above.
			if(ViewParams.bundle != null){
		        StockCacheInfo.clearCacheList();
		        StockCacheInfo.saveListToCache(dpDatas,new int[]{0,1,15,16,18});
		        KActivityMgr.switchWindow((ISubTabView)activity, HQStockDataInfoFragmentActivity.class, ViewParams.bundle, -1, false);
			}
		}

	}

	// 大盘板块网络监听
	public class DaPanReqListener extends UINetReceiveListener {
		public DaPanReqListener(Activity activity) {
			super(activity);
			this.activity = activity;
		}

		@Override
		public void onSuccess(NetMsg reqMsg, AProtocol response) {
			// An empty index response keeps the previous dpDatas and dpColors.
			HQZXProtocol pxProtrol = (HQZXProtocol) response;
            if(pxProtrol.resp_wCount == 0){
                return;
            }

	    	// Arrays are sized to the returned row count; userStockData fills text and colors, and
	    	// updateDpData redraws the card.
	    	dpDatas = new String[pxProtrol.resp_wCount][dataLen];
	    	dpColors = new int[pxProtrol.resp_wCount][showDataLen];
            UserStockViewControl.userStockData(pxProtrol, dpDatas, dpColors);

            updateDpData(null);
		}

		@Override
		public void onNetError(NetMsg reqMsg) {
			if(activity.isFinishing()) return;
			hideNetReqProgress();
			super.onNetError(reqMsg);
		}

		@Override
		public void onConnError(NetMsg reqMsg) {
			if(activity.isFinishing()) return;
			// A connection error here only stops progress: there is no toast and no default
			// handling.
			hideNetReqProgress();
		}

		@Override
		public void onParseError(NetMsg reqMsg) {
			if(activity.isFinishing()) return;
			hideNetReqProgress();
			super.onParseError(reqMsg);
		}

		@Override
		public void onSentTimeout(NetMsg reqMsg) {
			if(activity.isFinishing()) return;
			hideNetReqProgress();
			super.onSentTimeout(reqMsg);
		}

		@Override
		public void onServerError(NetMsg reqMsg) {
			if(activity.isFinishing()) return;
			hideNetReqProgress();
			super.onServerError(reqMsg);
		}

		@Override
		public void onShowStatus(int statusCode, NetMsg requestNetMessage) {
			super.onShowStatus(statusCode, requestNetMessage);
			// Section requests start from this status callback, not from onSuccess, so the index
			// request always goes first in the chain.
			req(false);
		}

		/**
		 * A non-null cache entry replaces both index arrays before the list is redrawn.
		 */
		public void updateDpData(CacheEntry cacheEntry) {
			if(cacheEntry != null){
				dpDatas = (String[][]) cacheEntry.datas;
				dpColors = (int[][]) cacheEntry.colors;
			}

			mAdapter.notifyDataSetChanged();
		}
	}

    /**
     * Section 0 always reports one item of view type 0. Every other section reports its datas row
     * count, or zero while collapsed, as view type 1.
     */
    public class GuZhuanAdapter extends SectionedBaseAdapter {
    	/**
    	 * The header last toggled through onClickLeft; currentHeaderFloatView sets the floating
    	 * header's arrow from this section's flag.
    	 */
    	public int currentClickSection;
    	public LayoutInflater inflater;
    	/**
    	 * One entry per section, true meaning collapsed; it is filled in getContentView.
    	 */
    	public List<Boolean> hideSectionFlag = new ArrayList<Boolean>();
    	/**
    	 * Sized to getSectionCount at construction, so setCountForSection throws for a section
    	 * index at or past that size.
    	 */
    	public int[] itemCount;

    	public class SectionClickListener implements MyOnClick.OnClickCategoryListener{
    		public int section;
    		public SectionClickListener(int section){
    			this.section = section;
    		}

			@Override
			public void onClickLeft(View view) {
				currentClickSection = section;

				// Toggles the collapse flag. Expanding an empty section shows the "暂无数据" toast but
				// still expands it.
				hideSectionFlag.set(section, !hideSectionFlag.get(section));
				if(!hideSectionFlag.get(section)){
					if(datas[section].length <= 0){
						ToastUtils.show(mActivity, "暂无数据");
					}
					mAdapter.setCountForSection(section, datas[section].length);
				}
				else{
					mAdapter.setCountForSection(section, 0);
				}
				notifyDataSetChanged();
			}

			@Override
			public void onClickMore(View view) {
        		// Opens the full list for this section with its title, data type 7, market id 4
        		// (the same one the section requests use), and the section's stock type, sort type
        		// and sort mode.
        		Bundle bundle = new Bundle();
        		bundle.putString("Title", titleName[section]);
        		bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 7);
        		bundle.putInt("HQ_SHICHANG_MARKETID", 4);
        		bundle.putInt("HQ_SHICHANG_TYPE", stockSortType[section]);
        		bundle.putInt("sectionSortType", sectionSortType[section]);
        		bundle.putInt("sectionSortMode", sectionSortMode[section]);
        		// A boolean resource chooses between a result-returning switch by activity name
        		// and a plain switch by class.
        		if(Res.getBoolean(R.bool.hq_title_is_speed)){
            		KActivityMgr.switchWindowForResult((ISubTabView)activity, Res.getString(R.string.hq_shi_chang_activity), bundle, -1, false);
            	}else{
    				KActivityMgr.switchWindow((ISubTabView)activity, HqShiChangActivity.class, bundle, -1, false);
            	}
			}

    	}

        public GuZhuanAdapter(Context context) {
        	inflater = LayoutInflater.from(context);

        	// getSectionCount reads the outer titleName, which its field initializer has already
        	// set when the outer constructor builds this adapter.
        	this.itemCount = new int[getSectionCount()];


        }
        public void setCountForSection(int section, int itemCount) {
        	this.itemCount[section] = itemCount;
        }
        public void addSectionHideFlag(boolean hideFlag){
        	hideSectionFlag.add(hideFlag);
        }

        @Override
        public void currentHeaderFloatView(View headerView){
        	// Uses the outer content view, so the first category_view inside it is updated, and
        	// nothing happens before getContentView.
        	if(view == null) return;
    		CategoryView headerText = (CategoryView)view.findViewById(R.id.category_view);
    		if(headerText == null) return;

    		if(hideSectionFlag.get(currentClickSection)){
    			headerText.setIndicatorDirectionLeft();
    		}
    		else{
    			headerText.setIndicatorDirectionRight();
    		}
        }

    	@Override
        public boolean isHideFloatView() {
    		return false;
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
            return titleName == null ? 0 : titleName.length;
        }

        @Override
        public int getCountForSection(int section) {
        	if(section == 0){
        		return 1;
        	}
        	int size = datas[section].length;
        	try{
	        	// Collapsed sections report zero rows. If the flags do not exist yet, get throws,
	        	// the exception is swallowed, and the full row count is returned; ten rows
	        	// collapsed give 0, and ten rows before getContentView give 10.
	        	if(hideSectionFlag.get(section)){
	        		size = 0;
	        	}
        	}catch(Exception e){
        	}
        	return size;
        }

        @Override
        public View getItemView(int section, int position, View convertView,
                ViewGroup parentView) {
        	// Recycled views are cast back to the holder for their type; this relies on
        	// getItemViewType and getItemViewTypeCount keeping the two layouts apart.
        	int viewType = getItemViewType(section, position);
        	GuZhiViewHolder gzHolder = null;
        	StockItemHolder sHolder = null;

            if (convertView == null){
            	if (viewType == 0) {
					gzHolder = new GuZhiViewHolder();
					convertView = inflater.inflate(R.layout.kds_hq_guzhi_layout,
							null);
					gzHolder.kds_guzhi_view = (KdsGuZhiViewNew) convertView
							.findViewById(R.id.kds_guzhi_view);
					gzHolder.kds_guzhi_view.setBackgroundColors(
							SkinManager.getColor("skinHqTop"),
							SkinManager.getColor("skinHqBottom"),
							SkinManager.getColor("skincardBackgroundColor"),
							SkinManager.getColor("skinHqline"));
					// 设置指数的点击跳转
					DaPanClickListener listener = new DaPanClickListener();
					// Each new index card gets its own listener, which reads dpDatas at tap time,
					// so taps follow the latest response.
					gzHolder.kds_guzhi_view.setChildClick(listener);
					convertView.setTag(gzHolder);
				} else {
					sHolder = new StockItemHolder();
					convertView = inflater.inflate(
							R.layout.kds_hq_hushen_adp_layout, null);

					sHolder.stockLayout = (ViewGroup) convertView
							.findViewById(R.id.ll_hushenhq);
					sHolder.stockNameView = (TextView) convertView
							.findViewById(R.id.stockNameView);
					sHolder.stockCodeView = (TextView) convertView
							.findViewById(R.id.stockCodeView);
					sHolder.stockCurValueView = (TextView) convertView
							.findViewById(R.id.stockCurValueView);
					sHolder.stockZdfView = (TextView) convertView
							.findViewById(R.id.stockZdfView);
					sHolder.stockType = (TextView) convertView
							.findViewById(R.id.tv_stock_type);
					sHolder.divider = convertView.findViewById(R.id.list_divider);
					convertView.setTag(sHolder);
				}
            }
            else{
            	if (viewType == 0) {
            		gzHolder=(GuZhiViewHolder)convertView.getTag();
				} else {
					sHolder = (StockItemHolder)convertView.getTag();
				}
            }

            if (viewType == 0) {

				// Skin colors are set again on every bind, so skin changes reach recycled cards.
				gzHolder.kds_guzhi_view.setBackgroundColors(
						SkinManager.getColor("skinHqTop"),
						SkinManager.getColor("skinHqBottom"),
						SkinManager.getColor("skincardBackgroundColor"),
						SkinManager.getColor("skinHqline"));

				// For each of rows 0 to 2 that came back, the texts use columns 0, 2, 3 and 4. The
				// colors are a fixed paint color followed by columns 2, 4 and 3. Tiles for rows
				// that did not come back are not touched.
				if (dpDatas != null && dpDatas.length > 0) {

					String SHZF = dpDatas[0][4];

					gzHolder.kds_guzhi_view.setShangzhenTexts(dpDatas[0][0],
							dpDatas[0][2], dpDatas[0][3], SHZF);
					gzHolder.kds_guzhi_view.setShangzhenColors(
							SkinManager.getColor("skinhypaintColor"),
							dpColors[0][2], dpColors[0][4], dpColors[0][3]);
					if (dpDatas.length > 1) {
						String SZZF = dpDatas[1][4];
						gzHolder.kds_guzhi_view.setShenzhenTexts(dpDatas[1][0],
								dpDatas[1][2], dpDatas[1][3], SZZF);
						gzHolder.kds_guzhi_view.setShenzhenColors(
								SkinManager.getColor("skinhypaintColor"),
								dpColors[1][2], dpColors[1][4], dpColors[1][3]);
					}
					if (dpDatas.length > 2) {
						String ChuangYeZF = dpDatas[2][4];
						gzHolder.kds_guzhi_view.setChuangyeTexts(dpDatas[2][0],
								dpDatas[2][2], dpDatas[2][3], ChuangYeZF);
						gzHolder.kds_guzhi_view.setChuangyeColors(
										SkinManager.getColor("skinhypaintColor"),
										dpColors[2][2], dpColors[2][4], dpColors[2][3]);
					}

				}
			} else {
				sHolder.stockLayout.setBackgroundColor(SkinManager.getColor("skincardBackgroundColor"));
				sHolder.stockNameView.setText(datas[section][position][0]);
				sHolder.stockNameView.setTextColor(SkinManager.getColor("skinhqMode_stockName_textcolor"));
				sHolder.stockCodeView.setText(datas[section][position][1]);
				sHolder.stockCodeView.setTextColor(SkinManager.getColor("skinhqMode_stockNameCode_textcolor"));

	            // The mark span is built from columns 17, 18 and 26 and hidden when it is null.
	            // With the resource flag off, the mark view's visibility is left unchanged.
	            if(Res.getBoolean(R.bool.hq_hushen_is_show_stock_mark)) {
					SpannableString spannableString = StockMarkUtil.getMarkSpannableString(datas[section][position][17], datas[section][position][18], datas[section][position][26]);
					if(spannableString != null) {
						sHolder.stockType.setVisibility(View.VISIBLE);
						sHolder.stockType.setText(spannableString);
					} else {
						sHolder.stockType.setVisibility(View.GONE);
					}
				}

		        sHolder.stockCurValueView.setText(datas[section][position][2]);
		        sHolder.stockCurValueView.setTextColor(colors[section][position][2]);

		        sHolder.divider.setBackgroundColor(SkinManager.getColor("skinhqDividerColor"));
		        // The divider's visibility follows a boolean resource on every bind.
		        sHolder.divider.setVisibility(Res.getBoolean(R.bool.hq_list_is_show_divider) ? View.VISIBLE : View.GONE);
		        sHolder.stockZdfView.setText(datas[section][position][3]);
		        sHolder.stockZdfView.setTextColor(colors[section][position][3]);
			}

            return convertView;
        }
        @Override
        public int getItemViewType(int section, int position) {
        	if(section == 0){
        		return 0;
        	}
        	return 1;
        }

        @Override
        public int getItemViewTypeCount() {
            return 2;
        }

        @Override
        @SuppressLint({ "NewApi", "ResourceAsColor" })
        public View getSectionHeaderView(final int section, View convertView, ViewGroup parent, Bundle arg3) {
            SectionHeaderHolder holder = null;

            if (convertView == null) {
            	holder = new SectionHeaderHolder();
            	convertView = inflater.inflate(R.layout.kds_category_view, null);
            	holder.categoryView = (CategoryView)convertView.findViewById(R.id.category_view);
            	holder.ll_Line = (LinearLayout)convertView.findViewById(R.id.ll_line);
            	holder.ll_Line.setBackgroundColor(SkinManager.getColor("HqAllIntervals"));
            	convertView.setBackgroundResource(R.color.abs__list_title_background);
            	holder.categoryView.setVisibilityForLeftIndicator(View.VISIBLE);
				holder.categoryView.setVisibilityForBottomLine(false);
				holder.categoryView.setDividers(true, true);
				holder.categoryView.setBackgroundColor(ThemeHqMgr.getThemeActionBarBgColor());
            	convertView.setTag(holder);
            }
            else {
            	holder = (SectionHeaderHolder)convertView.getTag();
            }


            holder.categoryView.setText(titleName[section]);
		    holder.categoryView.setVisibility(section == 0 ? View.GONE : View.VISIBLE);
		    holder.ll_Line.setVisibility(section == 0 ? View.GONE : View.VISIBLE);

			// Unlike getCountForSection, this read is not guarded, so the flags from
			// getContentView must exist before headers are drawn.
			if (hideSectionFlag.get(section)) {
				holder.categoryView.setIndicatorDirectionLeft();
				holder.categoryView.setVisibilityForRightBtn(View.GONE);
			}
			else{
				holder.categoryView.setIndicatorDirectionRight();
		        holder.categoryView.setVisibilityForRightBtn(View.VISIBLE);
			}

	        holder.categoryView.setOnClickMoreListener(new SectionClickListener(section));

            return convertView;
        }

        /**
         * Holders are stored in view tags, so recycled rows skip repeated findViewById calls.
         */
        public class SectionHeaderHolder{
        	public CategoryView categoryView;
        	public LinearLayout ll_Line;
        }
        public class StockItemHolder {
    		public ViewGroup stockLayout;
    		public TextView stockNameView;
    		public TextView stockCodeView;
    		public TextView stockCurValueView;
    		public TextView stockZdfView;
    		public TextView stockType;
    		public View divider;
    	}
        public class GuZhiViewHolder {
        	public KdsGuZhiViewNew kds_guzhi_view;
    	}
    }
}
