/*
 * Shows global market indices as a single-section, pinned-header list inside a pull-to-refresh
 * view, each row with a flag image, name, latest price and change percent. refresh and autoRefresh
 * both go through req. On its first call req fills the list from a local cache, then it sends the
 * quote request with the current sort code, sort direction and paging, and QuanQiuReceiver handles
 * the reply. On success the reply is unpacked into the shared hqData and colors arrays, the
 * adapter is notified and the arrays are saved to the cache; on a nonzero status the cache is
 * shown instead. Header clicks change the loader's sort fields and call refresh, so the sort state
 * lives in the loader, not in the adapter.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import common.mobile.ui.view.BaseViewLoader;
import core.graphics.svg.RawResourceLoader;
import f.a.b.a.c.CacheEntry;
import f.a.b.a.c.CacheStore;

import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedHeaderListView;
import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

import kds.fennovik.android.phone.util.HQViewControl;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.theme.svg.SVGManager;

public class HQQuanQiuViewLoader extends BaseViewLoader {

	public View					view;
	public PullToRefreshPinnedHeaderListView	mPullRefreshListView;

	public QuanQiuAdapter		mQuanQiuAdapter;

	/**
	 * Rows of text cells, one per quote; getItemView reads column 0 as the name, column 2 as the
	 * latest price and column 3 as the change percent. The whole array is replaced on success or
	 * from the cache, and it is null until one of these happens.
	 */
	public String[][]			hqData;
	/**
	 * Text colors that run parallel to hqData, with the same row and column indices;
	 * colors[position][2] and colors[position][3] color the price and change cells, so it needs at
	 * least as many rows as hqData.
	 */
	public int[][]				colors;
	/**
	 * Column count given to every row of both arrays when onSuccess allocates them.
	 */
	public int					dataLen		= 18;
	/**
	 * beginIndex and pageCount are passed unchanged as the start and count arguments of every
	 * request.
	 */
	public int					beginIndex	= 0;
	public int					pageCount	= 99;
	/**
	 * Sort codes sent with the request, picked by currentSortTypeIndex: index 0 from the price
	 * header, index 1 from the change header, and index 2 when the sort is cleared or the name
	 * header is clicked.
	 */
	public final int[]			sectionSortTypeArr = { 5, 8, 21 };
	public int					sectionSortType = sectionSortTypeArr[2];// 最新价 ; 涨幅 ; 默认排序
	public int currentSortTypeIndex = 2;
	/**
	 * Sort directions stepped through by currentSortModeIndex; the header icons show
	 * kds_sort_type_top for 0 and kds_sort_type_bottom for 1, and hide for -1, which also switches
	 * the sort code back to index 2.
	 */
	public final int[]			sectionSortModeArr = { 1, 0, -1 };
	public int					sectionSortMode = sectionSortModeArr[1];//排序规则
	/**
	 * Shared by the price and change headers, so clicking one header advances from wherever the
	 * other one left the index.
	 */
	public int currentSortModeIndex = 1;
	public BaseSherlockFragment	mBaseSherlockFragment;

	/**
	 * The adapter is built here rather than in getContentView, so it already exists when
	 * QuanQiuReceiver notifies it, even if no view has been built yet.
	 */
	public HQQuanQiuViewLoader(Activity mActivity, BaseSherlockFragment sherlockFragment) {
		super(mActivity);
		this.mBaseSherlockFragment = sherlockFragment;
		mQuanQiuAdapter = new QuanQiuAdapter(mActivity);

	}
	
	@Override
	public void refresh() {
		// Path for user actions, including pull-to-refresh and header clicks; it passes false as
		// the request's auto-refresh flag.
		LogUtil.log("TAG","ViewLoader:全球数据：refresh()");
		req(false);
	}
	
	@Override
	public void autoRefresh() {
		// Timed path; the same as refresh except that the flag is true.
		LogUtil.log("TAG","ViewLoader:全球数据：autoRefresh()");
		req(true);
	}
	/**
	 * Each call sends a new request with a new receiver. The cache is read before the request only
	 * on the first call, so the list has rows to show while the reply is pending. The sort code is
	 * looked up by index at call time, so whatever index the header handlers last set takes effect
	 * here.
	 */
	private void req(boolean isAutoRefresh) {
		if (isFirstRequest) {
			isFirstRequest = false;
			showByCache(new QuanQiuReceiver(activity));
		}
		// The progress indicator started here is stopped by hideNetReqProgress, which onSuccess
		// and onShowStatus call.
		mBaseSherlockFragment.showNetReqProgress();
		// 全球
		HQReq.reqQuanQiuGuZhi(sectionSortTypeArr[currentSortTypeIndex], sectionSortMode, beginIndex, pageCount, 
				new QuanQiuReceiver(activity), "hq_quanqiuguzhi", isAutoRefresh);
	}
	
	/**
	 * Cleared by the first req call, so later calls skip the cache read before the request.
	 */
	public boolean isFirstRequest = true;
	@Override
	public View getContentView() {
		// Built only once; later calls return the same view, and the listeners and adapter below
		// are attached only on that first call.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.hq__pullrefresh_ptr_list, null, false);
			view.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
			mPullRefreshListView = (PullToRefreshPinnedHeaderListView) view.findViewById(R.id.pinned_pull_refresh_list);
			FrameLayout floatView = (FrameLayout) view.findViewById(R.id.TitleFloatRoot);
			// The frame from the layout becomes the list's float view for its pinned header.
			mPullRefreshListView.getRefreshableView().setFloatView(floatView);
			// Pulling the list calls refresh; hideNetReqProgress later calls onRefreshComplete to
			// end the pull animation.
			mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PinnedHeaderListView>(){
	            @Override
	            public void onRefresh(PullToRefreshBase<PinnedHeaderListView> refreshView) {
	                    refresh();
	            }
			});
			
			// Row clicks are accepted but do nothing.
			mQuanQiuAdapter.setOnItemListClickListener(new SectionedBaseAdapter.b_2() {
				@Override
				public void onClick(int section, int position, View v) {
				}
			});
			mPullRefreshListView.setAdapter(mQuanQiuAdapter);
		}
		return view;
	}

	/**
	 * Reapplies skin colors: the root background directly, and rows and headers by re-binding
	 * through notifyDataSetChanged, because both bind methods read SkinManager colors on every
	 * bind.
	 */
	@Override
	public void onRefreshSkin() {
		if (view != null) {
			view.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
		}
		if(mPullRefreshListView!=null){
			((PinnedHeaderListView)mPullRefreshListView.getRefreshableView()).a();
		}
		if (mQuanQiuAdapter != null) {
			mQuanQiuAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Binds its one section to the loader's hqData and colors and keeps no data of its own, so any
	 * change to those arrays must be followed by notifyDataSetChanged.
	 */
	public class QuanQiuAdapter extends SectionedBaseAdapter {

		public LayoutInflater		inflater;
		public Context mContext;

		public QuanQiuAdapter(Context context) {
			inflater = LayoutInflater.from(context);
			this.mContext = context;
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
			return 1;
		}

		@Override
		public int getCountForSection(int section) {
			// Row count follows hqData and is zero before any data arrives, which keeps
			// getItemView from indexing a null array.
			return hqData == null ? 0 : hqData.length;
		}

		@Override
		public View getItemView(int section, int position, View convertView, ViewGroup parent) {
			ViewHolder mHolder = null;

			// Views are looked up only when a new row is inflated; the tag carries the holder to
			// recycled rows.
			if (convertView == null) {
				mHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.kds_hq_quanqiu_item_layout, null);
				mHolder.ll_quanqiu_item_root = (LinearLayout) convertView.findViewById(R.id.ll_quanqiu_item_root);
				mHolder.stockImgPng = (ImageView) convertView.findViewById(R.id.img_stock_png);
				mHolder.stockImg = (SVGView) convertView.findViewById(R.id.img_stock);
				mHolder.stockNameView = (TextView) convertView.findViewById(R.id.txt_stockName);
				mHolder.stockPriceView = (TextView) convertView.findViewById(R.id.txt_stock_price);
				mHolder.stockZDFView = (TextView) convertView.findViewById(R.id.txt_stock_zdf);
				mHolder.hq_bottomlineView = (View) convertView.findViewById(R.id.hq_bottomlineView);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ViewHolder) convertView.getTag();
			}

			// Divider and background colors are set on every bind, so a skin change also reaches
			// recycled rows.
			mHolder.hq_bottomlineView.setBackgroundColor(SkinManager.getColor("skinhqMode_divider_color"));
			// 1、根据股票名称加载对应的svg图片
			String stockName = hqData[position][0];
			// A null name becomes empty so the contains checks cannot throw; the empty name then
			// falls through to getImgIdByName, which returns the unknown image.
			if(stockName==null){
				stockName = "";
			}
			// Four names use PNG drawables in the ImageView and all others use an SVG from a raw
			// resource. Each branch sets the visibility of both views because a recycled row may
			// carry the other state.
			if (stockName.contains("西班牙")) {
				mHolder.stockImgPng.setImageResource(R.drawable.kds_hq_spain_png);
				mHolder.stockImgPng.setVisibility(View.VISIBLE);
				mHolder.stockImg.setVisibility(View.GONE);
			}else if(stockName.contains("秘鲁股市")){
				mHolder.stockImgPng.setImageResource(R.drawable.kds_hq_peru_png);
				mHolder.stockImgPng.setVisibility(View.VISIBLE);
				mHolder.stockImg.setVisibility(View.GONE);
			}else if(stockName.contains("墨西哥")){
				mHolder.stockImgPng.setImageResource(R.drawable.kds_hq_mexico_png);
				mHolder.stockImgPng.setVisibility(View.VISIBLE);
				mHolder.stockImg.setVisibility(View.GONE);
			}else if(stockName.contains("阿根廷")){
				mHolder.stockImgPng.setImageResource(R.drawable.kds_hq_argentina_png);
				mHolder.stockImgPng.setVisibility(View.VISIBLE);
				mHolder.stockImg.setVisibility(View.GONE);
			} else {
				int imgId = getImgIdByName(stockName);
				mHolder.stockImg.a(RawResourceLoader.load(mContext, imgId), null);
				mHolder.stockImgPng.setVisibility(View.GONE);
				mHolder.stockImg.setVisibility(View.VISIBLE);
			}

			// 2、显示股票名称

			mHolder.stockNameView.setText(hqData[position][0]);
			// The name color comes from the skin, while the price and change colors come per cell
			// from colors, as filled from the reply.
			mHolder.stockNameView.setTextColor(SkinManager.getColor("skinquanqiu_topDataText_defaultColor"));
			// 3、最新价
			mHolder.stockPriceView.setText(hqData[position][2]);
			mHolder.stockPriceView.setTextColor(colors[position][2]);
			// 4、文本背景色
			mHolder.ll_quanqiu_item_root.setBackgroundColor(SkinManager.getColor("skincardBackgroundColor"));

			// 5、显示涨跌百分比 若涨跌百分比为空或者"-"或者0.00的情况，不显示+号
			String zdf = hqData[position][3];
			// No plus sign is added for an empty value, a value containing a minus, or exactly
			// 0.00. For example, 1.25 shows as +1.25%, -0.50 as -0.50% and 0.00 as 0.00%, while
			// another zero spelling such as 0.0 still gets a plus.
			if (StringUtil.isEmpty(zdf) || zdf.contains("-") || (zdf.equals("0.00"))) {
				mHolder.stockZDFView.setText(zdf + "%");
			} else {
				zdf = "+" + zdf;
				mHolder.stockZDFView.setText(zdf + "%");
			}
			mHolder.stockZDFView.setTextColor(colors[position][3]);

			return convertView;
		}

		/**
		 * Builds the header row with name, latest-price and change columns. The click handlers are
		 * wired once, when the view is inflated, and capture that view's holder; labels and colors
		 * are reset on every bind.
		 */
		@Override
		public View getSectionHeaderView(int section, View convertView, ViewGroup parent, Bundle data) {
			ViewHolder mSectionHolder = null;
			if (convertView == null) {
				mSectionHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.kds_hq_quanqiu_title_layout, null);
				mSectionHolder.top_divider = (View) convertView.findViewById(R.id.top_divider);
				mSectionHolder.bottom_divider = (View) convertView.findViewById(R.id.bottom_divider);
				mSectionHolder.ll_title_root = (LinearLayout) convertView.findViewById(R.id.ll_title_root);
				mSectionHolder.stockNameView = (TextView) convertView.findViewById(R.id.txt_stockName);
				mSectionHolder.stockPriceView = (TextView) convertView.findViewById(R.id.txt_stock_price);
				mSectionHolder.stockZDFView = (TextView) convertView.findViewById(R.id.txt_stock_zdf);
				mSectionHolder.ll_stock_price_root = (LinearLayout) convertView.findViewById(R.id.ll_stock_price_root);
				mSectionHolder.ll_stock_zdf_root = (RelativeLayout) convertView.findViewById(R.id.ll_stock_zdf_root);
				mSectionHolder.priceImg = (SVGView) convertView.findViewById(R.id.img_price);
				mSectionHolder.zdfImg = (SVGView) convertView.findViewById(R.id.img_zdf);
				
				// The change icon is loaded with the bottom sort image but starts hidden, so no
				// icon shows until a header is clicked.
				mSectionHolder.zdfImg.a(SVGManager.getSVGParserRenderer(mContext, "kds_sort_type_bottom"), null);
				mSectionHolder.zdfImg.setVisibility(View.GONE);
				mSectionHolder.stockNameView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Clicking the name selects the default sort code with direction 0 and
						// sends a new request.
						currentSortTypeIndex = 2;
						sectionSortMode = sectionSortModeArr[1];
						refresh();
						
					}
				});
				final ViewHolder viewHolder = mSectionHolder;
				mSectionHolder.ll_stock_price_root.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Advances the shared direction index and wraps around: from the starting
						// index 1 (direction 0), successive clicks give -1, then 1, then 0, then
						// -1 again.
						currentSortModeIndex++;
						if(currentSortModeIndex==sectionSortModeArr.length){
							currentSortModeIndex = 0;
						}
						sectionSortMode = sectionSortModeArr[currentSortModeIndex];
						// Sorting by price selects code index 0; the change icon is hidden so that
						// only one column shows an indicator.
						currentSortTypeIndex=0;
						viewHolder.zdfImg.setVisibility(View.GONE);
						viewHolder.priceImg.setVisibility(View.VISIBLE);
						if(sectionSortMode== 0){
							viewHolder.priceImg.setVisibility(View.VISIBLE);
							viewHolder.priceImg.a(SVGManager.getSVGParserRenderer(mContext, "kds_sort_type_top"), null);
						}else if(sectionSortMode ==1){
							viewHolder.priceImg.setVisibility(View.VISIBLE);
							viewHolder.priceImg.a(SVGManager.getSVGParserRenderer(mContext, "kds_sort_type_bottom"), null);
						}else{
							// Direction -1 falls back to the default sort code and hides the price
							// icon.
							currentSortTypeIndex = 2;
							viewHolder.priceImg.setVisibility(View.GONE);
						}
						refresh();
					}
				});
				mSectionHolder.ll_stock_zdf_root.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Same cycle as the price header, on the same shared index, but it selects
						// code index 1 and drives the change icon.
						currentSortModeIndex++;
						if(currentSortModeIndex==sectionSortModeArr.length){
							currentSortModeIndex = 0;
						}
						sectionSortMode = sectionSortModeArr[currentSortModeIndex];
						currentSortTypeIndex=1;
						viewHolder.zdfImg.setVisibility(View.VISIBLE); 
						viewHolder.priceImg.setVisibility(View.GONE);
						if(sectionSortMode== 0){
							viewHolder.zdfImg.a(SVGManager.getSVGParserRenderer(mContext, "kds_sort_type_top"), null);
						}else if(sectionSortMode ==1){
							viewHolder.zdfImg.a(SVGManager.getSVGParserRenderer(mContext, "kds_sort_type_bottom"), null);
						}else{
							// As with price, direction -1 restores the default sort code and hides
							// the change icon.
							currentSortTypeIndex=2;
							viewHolder.zdfImg.setVisibility(View.GONE);
						}
						refresh();
					}
				});
				convertView.setTag(mSectionHolder);
			} else {
				mSectionHolder = (ViewHolder) convertView.getTag();
			}
			// 1、显示 名称/最新价/涨幅
			mSectionHolder.stockNameView.setText(Res.getString(R.string.kds_hq_stockName));
			mSectionHolder.stockNameView.setTextColor(SkinManager.getColor("skintopTabBarTextColor"));
			mSectionHolder.stockPriceView.setText(Res.getString(R.string.kds_hq_zuixinjia));
			mSectionHolder.stockPriceView.setTextColor(SkinManager.getColor("skintopTabBarTextColor"));
			mSectionHolder.stockZDFView.setText(Res.getString(R.string.kds_hq_zhangfu));
			mSectionHolder.stockZDFView.setTextColor(SkinManager.getColor("skintopTabBarTextColor"));
			mSectionHolder.top_divider.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
			mSectionHolder.bottom_divider.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
			// 2、Title 背景颜色
			mSectionHolder.ll_title_root.setBackgroundColor(SkinManager.getColor("skincardBackgroundColor"));

			return convertView;
		}

		@Override
		public void currentHeaderFloatView(View headerview) {
			
		}

		@Override
		public boolean isHideFloatView() {
			return false;
		}

		/**
		 * One holder type serves both row and header views; each fills only the fields its own
		 * layout has, so the header fields stay null in a row holder and the row fields stay null
		 * in a header holder.
		 */
		public class ViewHolder {
			public LinearLayout	ll_quanqiu_item_root;
			public ImageView	stockImgPng;
			public SVGView		stockImg;
			public TextView		stockNameView;
			public TextView		stockPriceView;
			public TextView		stockZDFView;
			public View			hq_bottomlineView;

			public View			top_divider;
			public View			bottom_divider;

			public LinearLayout	ll_title_root;

			public SVGView		priceImg;
			public SVGView		zdfImg;

			public RelativeLayout ll_stock_zdf_root;
			public LinearLayout ll_stock_price_root;
		}
	}

	/**
	 * Maps a market name to a raw SVG resource by substring tests run in order, so the first
	 * matching branch wins. For example, a name containing NASDAQ gives kds_hq_america, and an
	 * empty name returns kds_hq_global_unknown before any test runs.
	 */
	private int getImgIdByName(String stockName) {

		// Only the empty-name case returns this starting value unchanged; every later branch
		// assigns an id of its own.
		int imgId = R.raw.kds_hq_global_unknown;
		if(StringUtil.isEmpty(stockName)){
			return imgId;
		}

		// 已列出但没有对应图片的名称使用默认图片，未列出的名称使用中国图片
		if (stockName.contains("深圳B股") ||
				stockName.contains("深圳A股") ||
				stockName.contains("深圳成指")||
				stockName.contains("台湾加权")||
				
				stockName.contains("上海A股") ||
				stockName.contains("上海B股") ||
				stockName.contains("上海综合")||
				stockName.contains("沪深300")||
				stockName.contains("中小板指")||
				stockName.contains("创业板指")||
				
				stockName.contains("台湾加权")||
				stockName.contains("海峡中国") ||
				stockName.contains("台湾店头")) {
			imgId = R.raw.kds_hq_china;
		} else if (stockName.contains("巴西股市")) {
			imgId = R.raw.kds_hq_brazil;
		} else if (stockName.contains("俄罗斯")) {
			imgId = R.raw.kds_hq_russia;
		} else if (stockName.contains("香港恒生") ||
				stockName.contains("香港红筹") ||
				stockName.contains("香港国企")) {
			imgId = R.raw.kds_hq_hongkong;
		} else if (stockName.contains("德国股市")) {
			imgId = R.raw.kds_hq_germany;
		} else if (stockName.contains("NASDAQ")) {
			imgId = R.raw.kds_hq_america;
		} else if (stockName.contains("法国股市")) {
			imgId = R.raw.kds_hq_france;
		} else if (stockName.contains("新加坡")) {
			imgId = R.raw.kds_hq_singapore;
		} else if (stockName.contains("英国股市")) {
			imgId = R.raw.kds_hq_england;
		} else if (stockName.contains("S&P 500")) {
			imgId = R.raw.kds_hq_america;
		} else if (stockName.contains("道琼工业")) {
			imgId = R.raw.kds_hq_america;
		} else if (stockName.contains("加拿大")) {
			imgId = R.raw.kds_hq_canada;
		} else if (stockName.contains("瑞士股市")) {
			imgId = R.raw.kds_hq_switzerland;
		} else if (stockName.contains("韩国股市")) {
			imgId = R.raw.kds_hq_korea;
		} else if (stockName.contains("日经225")) {
			imgId = R.raw.kds_hq_japan;
		} else if (stockName.contains("800014")) {
			imgId = R.raw.kds_hq_india;
		} else if (stockName.contains("葡萄牙")) {
			imgId = R.raw.kds_hq_global_unknown;
		} else if (stockName.contains("意大利")) {
			imgId = R.raw.kds_hq_italy;
		} else if (stockName.contains("委內瑞拉")) {
			imgId = R.raw.kds_hq_venezuela;
		} else if (stockName.contains("西班牙") ||stockName.contains("南非股市")) {
			imgId = R.raw.kds_hq_global_unknown;
		} else if (stockName.contains("芬兰股市")) {
			imgId = R.raw.kds_hq_finland;
		} else if (stockName.contains("比利時")) {
			imgId = R.raw.kds_hq_belgium;
		} else if (stockName.contains("荷兰股市")) {
			imgId = R.raw.kds_hq_holland;
		} else if (stockName.contains("土耳其")) {
			imgId = R.raw.kds_hq_global_unknown;
		} else if (stockName.contains("丹麦股市")) {
			imgId = R.raw.kds_hq_denmark;
		} else if (stockName.contains("奧地利")) {
			imgId = R.raw.kds_hq_austria;
		} else if (stockName.contains("希腊股市")) {
			imgId = R.raw.kds_hq_greece;
		} else if (stockName.contains("卢森堡")) {
			imgId = R.raw.kds_hq_global_unknown;
		} else if (stockName.contains("爱尔兰")) {
			imgId = R.raw.kds_hq_ireland;
		} else if (stockName.contains("瑞典股市")) {
			imgId = R.raw.kds_hq_sweden;
		} else if (stockName.contains("匈牙利") ||stockName.contains("捷克股市")
				||stockName.contains("AMEX生技")) {
			imgId = R.raw.kds_hq_global_unknown;
		} else if (stockName.contains("挪威股市")) {
			imgId = R.raw.kds_hq_norway;
		} else if (stockName.contains("NBI生技") ||stockName.contains("费城油业")
				|| stockName.contains("以色列")) {
			imgId = R.raw.kds_hq_global_unknown;
		}else if (stockName.contains("智利股市")){
				imgId = R.raw.kds_hq_chile;
		}else if (stockName.contains("秘鲁股市") || stockName.contains("杜拜股市") || stockName.contains("冰岛股市") ||
				stockName.contains("埃及股市")) {
					imgId = R.raw.kds_hq_global_unknown;
		}else if (stockName.contains("AMEX石油")) {
					imgId = R.raw.kds_hq_oil;
		}else if (stockName.contains("NYSE能源")) {
					imgId = R.raw.kds_hq_global_unknown;
		}else if (stockName.contains("波兰股市")) {
					imgId = R.raw.kds_hq_poland;
		}else if (stockName.contains("AMEX能源")) {
					imgId = R.raw.kds_hq_global_unknown;
		}else if (stockName.contains("澳洲股市")) {
					imgId = R.raw.kds_hq_australia;
		}else if (stockName.contains("罗素2000")) {
					imgId = R.raw.kds_hq_global_unknown;
		}else if (stockName.contains("马来西亚")) {
					imgId = R.raw.kds_hq_malaysia;
		}else if (stockName.contains("阿布扎比")) {
					imgId = R.raw.kds_hq_global_unknown;
		}else if (stockName.contains("新西兰")) {
					imgId = R.raw.kds_hq_newzealand;
		}else if (stockName.contains("东证一部") ||stockName.contains("罗素3000成长")
				||stockName.contains("罗素3000") ||stockName.contains("道琼贵金属")
				||stockName.contains("罗素3000价值") ||stockName.contains("罗素1000")) {
					imgId = R.raw.kds_hq_global_unknown;
		}else if (stockName.contains("菲律宾")) {
					imgId = R.raw.kds_hq_philippines;
		}else if (stockName.contains("泰国股市")) {
					imgId = R.raw.kds_hq_thailand;
		}else if (stockName.contains("JASDAQ") ||stockName.contains("墨西哥")
				||stockName.contains("费城药物")) {
					imgId = R.raw.kds_hq_global_unknown;
		}else if (stockName.contains("CBOE黄金")) {
					imgId = R.raw.kds_hq_golden;
		}else if (stockName.contains("百慕达") ||stockName.contains("东证二部")) {
					imgId = R.raw.kds_hq_global_unknown;
		}else if (stockName.contains("越南股市")) {
					imgId = R.raw.kds_hq_vietnam;
		}else if (stockName.contains("牙买加")) {
					imgId = R.raw.kds_hq_global_unknown;
		}else if (stockName.contains("巴基斯坦")) {
					imgId = R.raw.kds_hq_pakistan;
		}else if (stockName.contains("印度股市")) {
					imgId = R.raw.kds_hq_india;
		}else if (stockName.contains("费城金银")||stockName.contains("AMEX金虫")) {
					imgId = R.raw.kds_hq_global_unknown;
		}else if (stockName.contains("印尼股市")) {
					imgId = R.raw.kds_hq_indonesia;
		}else if (stockName.contains("蒙古股市")||stockName.contains("约旦股市")
				||stockName.contains("费城半导体") ||stockName.contains("奈及利亚")
				|| stockName.contains("阿根廷")){
					imgId = R.raw.kds_hq_global_unknown;
		}else {
					imgId = R.raw.kds_hq_china;
		}

		return imgId;
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Stops both the fragment's progress indicator and the pull-to-refresh animation. Each is
	 * null-checked, so this can run before getContentView has built the list.
	 */
	private void hideNetReqProgress() {
		if (null != mBaseSherlockFragment) {
			mBaseSherlockFragment.hideNetReqProgress();
		}
		if (null != mPullRefreshListView) {
			mPullRefreshListView.onRefreshComplete();
		}
	}
	
	

	/**
	 * A new instance is made for each request, but every instance writes into the loader's shared
	 * hqData, colors and isCacheChanged.
	 */
	public class QuanQiuReceiver extends UINetReceiveListener {

		public QuanQiuReceiver(Activity activity) {
			super(activity);
		}

		@Override
		public void onConnError(NetMsg netMsg) {
			// Connection errors only show a toast and leave the data unchanged.
			KdsToast.showMessage(activity, Res.getString(R.string.kds_hq_qq_req_failure));
		}

		@Override
		public void onShowStatus(int iStatus, NetMsg netMsg) {
			super.onShowStatus(iStatus, netMsg);

			hideNetReqProgress();
			// Any nonzero status falls back to the cache, which showByCache reads only when it has
			// changed since it was last shown.
			if (iStatus != 0) {
				showByCache(this);
			}
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol protocol) {
			super.onSuccess(netMsg, protocol);

			hideNetReqProgress();

			HQPXProtocol httpProtocol = (HQPXProtocol) protocol;
			// An empty reply returns before the arrays are replaced, so the rows already shown and
			// the cached data both stay as they are.
			if (httpProtocol.resp_wCount == 0) {
				return;
			}

			// Fresh arrays of reply rows by dataLen; for 30 rows, both are 30 by 18. HQViewControl
			// fills them in place before the adapter is notified.
			hqData = new String[httpProtocol.resp_wCount][dataLen];
			colors = new int[httpProtocol.resp_wCount][dataLen];
			HQViewControl.hqQuanQiuGuZhiData(httpProtocol, hqData, colors);
			// Passing null skips the assignment from a cache entry and only notifies the adapter
			// of the new arrays. After this, the arrays are saved to the cache, and isCacheChanged
			// takes the result of that save.
			applyCacheData(null);

			// 缓存数据
			isCacheChanged = CacheStore.save(activity, "quanqiu_cache_key", hqData, colors);

		}

		/**
		 * 应用本地缓存数据
		 * 
		 * @param entry 缓存数据，为 null 时只刷新列表
		 * @return 总是 true
		 */
		public final boolean applyCacheData(CacheEntry entry) {
			// The casts expect the entry to hold the String[][] and int[][] pair that onSuccess
			// saved under the same key.
			if( entry != null ){
				hqData = (String[][]) entry.datas;
				colors = (int[][]) entry.colors;
			}			
			mQuanQiuAdapter.notifyDataSetChanged();
			return true;
		}

	}

	//--------------------------------数据缓存---------------------------------
	/**
	 * 本地缓存数据有变化
	 */
	public boolean isCacheChanged = true;

	/**
	 * 
	 * 通知列表数据改变
	 */
	private void showByCache(QuanQiuReceiver receiver) {
		// The read is skipped while isCacheChanged is false. The flag starts true, so the first
		// request reads the cache; a successful apply clears it, and the save in onSuccess sets it
		// again, so repeated failures do not re-read a cache that has not changed.
		if (!isCacheChanged) return ;
		CacheEntry cache = CacheStore.read(activity, "quanqiu_cache_key");
		// A missing cache entry leaves both the list and the flag unchanged.
		if (cache != null ) {
			boolean show = receiver.applyCacheData(cache);
			if (show) {
				isCacheChanged = false;
			}
		}
	}

}
