/*
 * Shows a tabbed information panel for one stock: a switch-widget row of tabs, an indicator bar
 * and a content area. The content area holds either a short list fetched through ZXReq or one of
 * three reusable detail views. A tap from the widget arrives in onClickSwitchStock, which maps the
 * tab position to a content index, rebuilds the area through setViewFlipperContent and moves the
 * indicator. List replies come back through ZXListNetListener, which turns them into rows for
 * setZXList. setStockContext must run before any tab loads, because loading reads the stored
 * activity and stock.
 */
package kds.szkingdom.android.phone.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.ZXReq;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.utils.ZXDataUtils;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.zx.ZXListProtocol;
import com.fennovik.framework.view.IndicatorView;

import custom.szkingdom2014.android.phone.R;

import common.mobile.base.log.LogUtil;
import kds.szkingdom.android.phone.activity.hq.KdsZXListSherlockFragmentActivity;
import kds.szkingdom.android.phone.util.DensityUtil;
import kds.szkingdom.android.phone.widget.KdsItemSwitchWidget;
import kds.szkingdom.commons.android.theme.SkinManager;

public class KdsFKlineZixunLayoutNewNew extends FrameLayout implements KdsItemSwitchWidget.OnSwitchStockListener {

	/**
	 * Content indices for the six-tab layout; each equals its tab position, 0 to 5, in
	 * onClickSwitchStock.
	 */
	public static final int INDEX_NEWS = 0;
	public static final int INDEX_NOTICE = 1;
	public static final int INDEX_YANBAO = 2;
	public static final int INDEX_GAIKUANG = 3;
	public static final int INDEX_CAIWU = 4;
	public static final int INDEX_GUDONG = 5;
	/**
	 * Content indices for the type-7 layout, where position 2 is the first detail view.
	 * INDEX_GZ_GAIKUANG shares the value 2 with INDEX_YANBAO, so isGzType decides what an index
	 * means in setViewFlipperContent.
	 */
	public static final int INDEX_GZ_GAIKUANG = 2;
	public static final int INDEX_GZ_CAIWU = 3;
	public static final int INDEX_GZ_GUDONG = 4;
	public KdsItemSwitchWidget mKdsItemSwitchWidget;
	public BaseSherlockFragmentActivity mActivity;
	public LayoutInflater inflator;
	public LinearLayout ll_zixun;
	public IndicatorView indicatorView;
	/**
	 * List type handed to the full list screen by the more row. Only list tabs change it, so it
	 * holds the last list tab loaded.
	 */
	public String type = "KDS_STOCK_NEWS";
	public KdsF10GaiKuangView gkView;
	public KdsF10CaiWuView cwView;
	public KdsF10GuDongView gdView;
	/**
	 * Built as stock name, a dash and the tab's string resource; set together with type and read
	 * when the more row is tapped.
	 */
	public String webTitle;
	public StockCacheInfo mStockInfo;
	/**
	 * Kept across stock changes, so setStockContext can reselect the same tab for a new stock.
	 */
	public int mDisplayedChildType = INDEX_NEWS;
	public Context mContext;
	/**
	 * True only when the constructor's type argument is 7; it picks the layout, the tab count and
	 * the index mapping.
	 */
	public boolean isGzType = false;
	public View zxBottomline;
	/**
	 * Bumped on every content load. Each ZXListNetListener captures the value at creation and
	 * ignores its reply once the counter has moved on.
	 */
	private int mReqSeq;
	/**
	 * Only the lengths of these arrays are used here: six cursors for the regular layout, five for
	 * the type-7 layout.
	 */
	public int[] GgZXGroup  = {R.id.txt_news,//
								R.id.txt_notice,//
								R.id.txt_yanbao,//
								R.id.txt_gaikuang,//
								R.id.txt_caiwu,//
								R.id.txt_gudong//
	};
	public int[] GZGgZXGroup = {R.id.txt_news,//
								R.id.txt_notice,//
								R.id.txt_gaikuang,//
								R.id.txt_caiwu,//
								R.id.txt_gudong//
	};
	

	/**
	 * Delegates with null attributes, so no XML attributes are applied.
	 */
	public KdsFKlineZixunLayoutNewNew(Context context,int type) {
		this(context, type, null);
	}
	public KdsFKlineZixunLayoutNewNew(Context context, int type,AttributeSet attrs) {
		super(context, attrs);
		// 类型 7 为股转
		isGzType = 7 == type;
		this.mContext = context;
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Either layout is attached to this view, and the lookups below run unchanged for both, so
		// each layout must provide these IDs.
		if(isGzType){
			inflator.inflate(R.layout.kds_hq_fennkline_gz_zixun_layout_new, this, true);
		}else{
			inflator.inflate(R.layout.kds_hq_fennkline_zixun_layout_new, this, true);
		}
		mKdsItemSwitchWidget = (KdsItemSwitchWidget) findViewById(R.id.kksl_switch_zixun_title);
		mKdsItemSwitchWidget.setBackgroundColor(SkinManager.getColor("skinhqDividerColor"));
		mKdsItemSwitchWidget.setColors(
				SkinManager.getColor("skingegudetail_switchTab_selected_textColor"),
				SkinManager.getColor("skingegudetail_switchTab_unselected_textColor"),
				SkinManager.getColor("skingegudetail_switchTab_selected_bgColor"),
				SkinManager.getColor("skingegudetail_switchTab_unselected_bgColor"));
		mKdsItemSwitchWidget.setOnSwitchStockListener(this);
		
		zxBottomline = findViewById(R.id.kds__zx_bottomline);
		zxBottomline.setBackgroundColor(SkinManager.getColor("skinhqDividerColor"));
		
		indicatorView = (IndicatorView) findViewById(R.id.kds__zx_indicator_view);
		if(isGzType){
			indicatorView.setCursorCount(GZGgZXGroup.length);
		}else{
			indicatorView.setCursorCount(GgZXGroup.length);
		}
		indicatorView.setTagCursorIndex(INDEX_NEWS);
		indicatorView.setTabColor(SkinManager.getColor("skintopTabIndicatorColor"));
		// 42 dp is converted to pixels for the current screen density.
		indicatorView.setIndicatorWidth(DensityUtil.dip2px(mContext, 42));
		
		ll_zixun = (LinearLayout) findViewById(R.id.ll_zixun);
		ll_zixun.setBackgroundColor(SkinManager.getColor("skincardBackgroundColor"));
		// Created once and reused: each later load clears the content area and reattaches the same
		// instance.
		gkView = new KdsF10GaiKuangView(mContext);
		cwView = new KdsF10CaiWuView(mContext);
		gdView = new KdsF10GuDongView(mContext);
	}

	public void setIndicatorCursor(int index) {
		indicatorView.setTagCursorIndex(index);
	}

	/**
	 * Reloads the current tab, sending a fresh request or detail-view load; mStockInfo must
	 * already be set.
	 */
	public void refresh() {
		LogUtil.log("TAG", "-----------refresh");
		setViewFlipperContent(mDisplayedChildType);
	}

	/**
	 * Every later load and row click reads the activity and stock stored here. Reselecting the
	 * kept tab lets the widget show the same section for the new stock.
	 */
	public void setStockContext(BaseSherlockFragmentActivity activity, final StockCacheInfo stockinfo) {
		mActivity = activity;
		mStockInfo = stockinfo;
		mKdsItemSwitchWidget.setItemSelected(mDisplayedChildType);
	}

	/**
	 * The on click swith stock.
	 * 
	 * @param index
	 *            the index
	 * @param leftV
	 *            the left v
	 * @param rightV
	 *            the right v
	 * @param leftChanged
	 *            the left changed
	 * @param rightChanged
	 *            the right changed
	 */
	@Override
	public void onClickSwitchStock(int index, View leftV, View rightV, boolean leftChanged, boolean rightChanged) {
		// Guards against lookups that found nothing; in that case the tap changes nothing.
		if (ll_zixun == null || indicatorView == null) {
			return;
		}
		// Example: in the type-7 layout position 3 sets INDEX_GZ_CAIWU (3), which
		// setViewFlipperContent loads as the second detail view, while in the regular layout
		// position 3 sets INDEX_GAIKUANG.
		if(isGzType){
			switch (index) {
			case 0:
				mDisplayedChildType = INDEX_NEWS;
				break;
			case 1:
				mDisplayedChildType = INDEX_NOTICE;
				break;
			case 2:
				mDisplayedChildType = INDEX_GZ_GAIKUANG;
				break;
			case 3:
				mDisplayedChildType = INDEX_GZ_CAIWU;
				break;
			case 4:
				mDisplayedChildType = INDEX_GZ_GUDONG;
				break;
			default:
				break;
			}
		}else{
			switch (index) {
			case 0:
				mDisplayedChildType = INDEX_NEWS;
				break;
			case 1:
				mDisplayedChildType = INDEX_NOTICE;
				break;
			case 2:
				mDisplayedChildType = INDEX_YANBAO;
				break;
			case 3:
				mDisplayedChildType = INDEX_GAIKUANG;
				break;
			case 4:
				mDisplayedChildType = INDEX_CAIWU;
				break;
			case 5:
				mDisplayedChildType = INDEX_GUDONG;
				break;
			default:
				break;
			}
		}

		// An unknown position keeps the previous index, so that tab reloads while the indicator
		// still moves to the given position.
		setViewFlipperContent(mDisplayedChildType);
		setIndicatorCursor(index);
	}

	public void setCurrIndex(int index) {
		mKdsItemSwitchWidget.setItemSelected(index);
	}

	public int getDisplayedChildType() {
		return mDisplayedChildType;
	}

	/**
	 * Clears the area, then either sends a list request whose reply fills it later or loads a
	 * detail view and adds it at once. mActivity and mStockInfo must be set.
	 */
	private void setViewFlipperContent(int index) {
		ll_zixun.removeAllViews();
		// A list reply for an earlier tab is dropped.
		mReqSeq++;
		if(isGzType){
			switch (index) {
			case INDEX_NEWS:
				// For list tabs the area stays empty until the reply arrives; webTitle and type
				// are recorded here for the more row.
				webTitle = mStockInfo.stockName + "-" + Res.getString(R.string.kds_hq_f10_xinwen);
				type = "KDS_STOCK_NEWS";
				// A new listener per request is what lets the sequence check tell replies apart.
				ZXReq.reqGSXW(0, 4, mStockInfo.stockCode, new ZXListNetListener(mActivity));
				break;
			case INDEX_NOTICE:
				webTitle = mStockInfo.stockName + "-" + Res.getString(R.string.kds_hq_f10_gonggao);
				type = "KDS_STOCK_NOTICE";
				ZXReq.reqGSGG(0, 4, mStockInfo.stockCode, new ZXListNetListener(mActivity));
				break;
			// Detail views load their own data and are added straight away.
			case INDEX_GZ_GAIKUANG:
				gkView.load(mActivity, mStockInfo.stockCode);
				ll_zixun.addView(gkView);
				break;
			case INDEX_GZ_CAIWU:
				cwView.requestData(mActivity, mStockInfo.stockCode);
				ll_zixun.addView(cwView);
				break;
			case INDEX_GZ_GUDONG:
				gdView.loadStock(mActivity, mStockInfo.stockCode);
				ll_zixun.addView(gdView);
				break;
			default:
				break;
			}
		}else{
			switch (index) {
			case INDEX_NEWS:
				webTitle = mStockInfo.stockName + "-" + Res.getString(R.string.kds_hq_f10_xinwen);
				type = "KDS_STOCK_NEWS";
				ZXReq.reqGSXW(0, 4, mStockInfo.stockCode, new ZXListNetListener(mActivity));
				break;
			case INDEX_NOTICE:
				webTitle = mStockInfo.stockName + "-" + Res.getString(R.string.kds_hq_f10_gonggao);
				type = "KDS_STOCK_NOTICE";
				ZXReq.reqGSGG(0, 4, mStockInfo.stockCode, new ZXListNetListener(mActivity));
				break;
				// 研報
			case INDEX_YANBAO:
				webTitle = mStockInfo.stockName + "-" + Res.getString(R.string.kds_hq_f10_yanbao);
				type = "KDS_STOCK_YANBAO";
				ZXReq.reqGSYB(0, 4, mStockInfo.stockCode, new ZXListNetListener(mActivity));
				break;
				
			case INDEX_GAIKUANG:
				gkView.load(mActivity, mStockInfo.stockCode);
				ll_zixun.addView(gkView);
				break;

			case INDEX_CAIWU:
				cwView.requestData(mActivity, mStockInfo.stockCode);
				ll_zixun.addView(cwView);
				break;
				//股东
			case INDEX_GUDONG:
				gdView.loadStock(mActivity, mStockInfo.stockCode);
				ll_zixun.addView(gdView);
				break;
			default:
				break;
			}
		}
		

	}

	/**
	 * Turns a list reply into rows. The error callbacks are overridden with empty bodies, so after
	 * a failure the area stays as it was cleared.
	 */
	public class ZXListNetListener extends UINetReceiveListener {
		/**
		 * Initialised while the listener is constructed, right after setViewFlipperContent has
		 * bumped mReqSeq.
		 */
		private final int seq = mReqSeq;

		public ZXListNetListener(Activity mActivity) {
			super(mActivity);
		}

		@Override
		public void onParseError(NetMsg netMsg) {
		}

		@Override
		public void onConnError(NetMsg netMsg) {
		}

		@Override
		public void onServerError(NetMsg netMsg) {
		}

		@Override
		public void onNetError(NetMsg netMsg) {
		}

		@Override
		public void onSentTimeout(NetMsg netMsg) {
		}

		@Override
		public void onSuccess(NetMsg netMsg, AProtocol response) {
			// The base handler runs before the sequence check, so it also sees stale replies.
			super.onSuccess(netMsg, response);
			if (seq != mReqSeq) {
				return;
			}
			ZXListProtocol zx = (ZXListProtocol) response;
			int size = zx.resp_count;
			// An empty reply leaves the area blank, with no more row.
			if (size == 0) {
				return;
			}
			// Each row holds the formatted time in slot 0, the title in slot 1 and the title id in
			// slot 2; setZXList reads these slots. The time format type comes from an integer
			// config resource.
			String[][] zxList = new String[size][3];
			for (int i = 0; i < size; i++) {
				zxList[i][0] = ZXDataUtils.handleDateFormat(zx.resp_time[i], Res.getInteger(R.integer.config_zixun_time_format_type));
				zxList[i][1] = zx.resp_title[i];
				zxList[i][2] = zx.resp_titleId[i];
			}
			setZXList(zxList);
		}
	}

	/**
	 * Rebuilds the area with one inflated item per row, plus a more row when there are at least
	 * five rows.
	 */
	private void setZXList(final String[][] data) {
		ll_zixun.removeAllViews();

		int size = data.length;
		for (int i = 0; i < size; i++) {
			View holder = LayoutInflater.from(mActivity).inflate(R.layout.kds_zx_item_with_divider_layout, null);
			// Copied to a final local so each click handler opens its own row's title id.
			final int position = i;
			holder.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle args = new Bundle();
					LogUtil.log("KdsZXListBaseSherlockFragment", "KDS_ZX_TITLE_ID = " + data[position][2]);
					args.putString("KDS_ZX_TITLE_ID", data[position][2]);
					// Opens the detail screen by class name with the row's title id.
					KActivityMgr.switchWindow(mActivity, "kds.szkingdom.zx.android.phone.ZXDetailSherlockFragmentActivity", args, false);
				}
			});

			TextView txt_zx_title = (TextView) holder.findViewById(R.id.txt_zx_title);
			txt_zx_title.setTextColor(SkinManager.getColor("skingegudetail_zx_title_textColor"));
			TextView txt_zx_time = (TextView) holder.findViewById(R.id.txt_zx_time);
			txt_zx_time.setTextColor(SkinManager.getColor("skingegudetail_zx_time_textColor"));
			holder.findViewById(R.id.view_divider).setBackgroundColor(SkinManager.getColor("skinZXlineColor"));

			txt_zx_title.setText(data[i][1]);
			txt_zx_time.setText(data[i][0]);
			// A config flag overrides the layout's title style: text size 12, with line spacing of
			// 12 extra plus a 0.75 multiplier.
			if (Res.getBoolean(R.bool.kconfigs_ZXListItem_isNoAsXmlReference)) {
				txt_zx_title.setTextSize(12);
				txt_zx_title.setLineSpacing(12, 0.75f);
			}
			ll_zixun.addView(holder);
		}

		// Example: four rows give no more row, five rows give five items plus the more row. Its
		// handler reads webTitle and type at tap time, so it uses the values from the last
		// list-tab load.
		if (size >= 5) {
			TextView moreView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.kds_zx_show_more_layout, null);
			moreView.setTextColor(SkinManager.getColor("skingegudetail_more_textColor"));
			moreView.setBackgroundColor(SkinManager.getColor("skingegudetail_more_bgColor"));
			moreView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle args = new Bundle();
					args.putString("KDS_STOCK_ZX_TITLE", webTitle);
					args.putString("KDS_STOCK_ZX_TYPE", type);
					args.putString("HQ_STOCKCODE", mStockInfo.stockCode);
					KActivityMgr.switchWindow(mActivity, KdsZXListSherlockFragmentActivity.class, args, false);
				}
			});
			ll_zixun.addView(moreView);
		}
	}
}
