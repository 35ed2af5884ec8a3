/*
 * A bar that shows two index quotes in KdsGuZhiLandscapeView children (guzhi_view1 and
 * guzhi_view2), fed by a 2D string array of quote fields and a parallel int array of colors.
 * setData stores both arrays, hands the strings to the shared DaPanClickListener and calls
 * refreshQuotes. refreshQuotes fills the views according to row count and code, then applies
 * skin-dependent colors. A click copies the chosen row's fields into the shared ViewParams.bundle,
 * caches the rows in StockCacheInfo and switches to the detail screen. loadFromCache feeds setData
 * once per instance from the entry that saveToCache writes under the same key.
 */
package kds.szkingdom.android.phone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;

import custom.szkingdom2014.android.phone.R;

import f.a.b.a.c.CacheEntry;
import f.a.b.a.c.CacheStore;

import kds.szkingdom.android.phone.widget.KdsGuZhiLandscapeView;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 自选股指数信息业务操作代理类
 */
public class KdsMarketBarNewView extends LinearLayout {

	public Context mContext;
	public DaPanClickListener mDaPanOnClickListener;
	/**
	 * Each row has dpDataLen fields. The columns read here are: 0 (stored as HQ_STOCKNAME), 1 the
	 * code, 2 the central value, 3 and 4 the formatted change fields, 15 the market id and 16 the
	 * stock type.
	 */
	public int dpDataLen = 19;
	public int dpShowDataLen = dpDataLen;
	/**
	 * Until setData runs, these are 2x19 placeholders holding null strings and zero colors;
	 * setData replaces them with the caller's arrays by reference.
	 */
	public String dpDatas[][] = new String[2][dpDataLen];
	public int dpColors[][] = new int[2][dpShowDataLen];
	public KdsGuZhiLandscapeView shangZhengView;
	public KdsGuZhiLandscapeView shenZhengView;

	/**
	 * 大盘点击事件监听
	 */
	public class DaPanClickListener implements android.view.View.OnClickListener {

		/**
		 * This is a separate reference from the outer field, so setData must call setDatas or
		 * clicks keep reading the old rows.
		 */
		public String[][] dpDatas;

		public Context mContext;

		public DaPanClickListener(Context context, String[][] dpDatas) {
			mContext = context;
			this.dpDatas = dpDatas;
		}

		public void setDatas(String[][] dpDatas) {
			this.dpDatas = dpDatas;
		}

		@Override
		public void onClick(View v) {
			if (dpDatas == null || dpDatas.length <= 0) {
				LogUtil.log("tag", "大盘股指数据异常, dpDatas不能为空");
				return;
			}
			switch (v.getId()) {
			// Acts only when row 0's code is exactly "999999"; otherwise it returns before
			// touching the bundle or switching screens.
			case R.id.guzhi_view1:
				if (dpDatas == null)
					return;
				String dp1Code = dpDatas[0][1];
				if (StringUtil.isEmpty(dp1Code) || !"999999".equals(dp1Code))
					return;
				short dp1MarketId = (short) MarketIdUtil.parseInt(dpDatas[0][15]);
				short dp1StockType = (short) MarketIdUtil.parseInt(dpDatas[0][16]);

				ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[0][0]);
				ViewParams.bundle.putString("HQ_STOCKCODE", dp1Code);
				ViewParams.bundle.putShort("HQ_MARKETID", dp1MarketId);
				ViewParams.bundle.putShort("HQ_STOCKTYPE", dp1StockType);
				// HQ_POSITION is the row's index in dpDatas, the same order in which the rows are
				// cached below.
				ViewParams.bundle.putInt("HQ_FROM", 1);
				ViewParams.bundle.putInt("HQ_POSITION", 0);
				break;
			case R.id.guzhi_view2:
				if (dpDatas == null)
					return;
				// With one row, it acts only when that row's code is "399001" and reports position
				// 0. With two rows, it uses row 1 for any non-empty code and reports position 1.
				// For other lengths nothing is written, and control goes on to the step after the
				// switch.
				if (dpDatas.length == 1) {
					String dp3Code = dpDatas[0][1];
					if (StringUtil.isEmpty(dp3Code) || !"399001".equals(dp3Code))
						return;
					short dp3MarketId = (short) MarketIdUtil.parseInt(dpDatas[0][15]);
					short dp3StockType = (short) MarketIdUtil.parseInt(dpDatas[0][16]);

					ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[0][0]);
					ViewParams.bundle.putString("HQ_STOCKCODE", dp3Code);
					ViewParams.bundle.putShort("HQ_MARKETID", dp3MarketId);
					ViewParams.bundle.putShort("HQ_STOCKTYPE", dp3StockType);
					ViewParams.bundle.putInt("HQ_FROM", 1);
					ViewParams.bundle.putInt("HQ_POSITION", 0);
				} else if (dpDatas.length == 2) {
					String dp2Code = dpDatas[1][1];
					if (StringUtil.isEmpty(dp2Code))
						return;
					short dp2MarketId = (short) MarketIdUtil.parseInt(dpDatas[1][15]);
					short dp2StockType = (short) MarketIdUtil.parseInt(dpDatas[1][16]);

					ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[1][0]);
					ViewParams.bundle.putString("HQ_STOCKCODE", dp2Code);
					ViewParams.bundle.putShort("HQ_MARKETID", dp2MarketId);
					ViewParams.bundle.putShort("HQ_STOCKTYPE", dp2StockType);
					ViewParams.bundle.putInt("HQ_FROM", 1);
					ViewParams.bundle.putInt("HQ_POSITION", 1);
				}

				break;
			case R.id.guzhi_view3:
				// Reads row 2, so this case expects dpDatas to hold at least three rows.
				String dp3Code = dpDatas[2][1];
				if (StringUtil.isEmpty(dp3Code))
					return;
				short dp3MarketId = (short) MarketIdUtil.parseInt(dpDatas[2][15]);
				short dp3StockType = (short) MarketIdUtil.parseInt(dpDatas[2][16]);

				ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[2][0]);
				ViewParams.bundle.putString("HQ_STOCKCODE", dp3Code);
				ViewParams.bundle.putShort("HQ_MARKETID", dp3MarketId);
				ViewParams.bundle.putShort("HQ_STOCKTYPE", dp3StockType);

				ViewParams.bundle.putInt("HQ_FROM", 1);
				ViewParams.bundle.putInt("HQ_POSITION", 2);
				break;

			default:
				break;
			}

			// The cache is cleared and then refilled from every row, keeping columns 0, 1, 15 and
			// 16, before the switch. The cast requires mContext to implement ISubTabView. Clicks
			// on unmatched ids reach this step as well.
			if (ViewParams.bundle != null) {
				StockCacheInfo.clearCacheList();
				StockCacheInfo.saveListToCache(dpDatas, new int[] { 0, 1, 15, 16 });
				KActivityMgr.switchWindow((ISubTabView) mContext, Res.getString(R.string.hq_stock_data_info_fragment_activity), ViewParams.bundle, false);
			}
		}
	}

	public KdsMarketBarNewView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initView(context);
	}

	public KdsMarketBarNewView(Context context) {
		super(context);
		this.mContext = context;
		initView(context);
	}

	public void initView(Context context) {
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// inflate with a non-null root attaches the layout to this view, so the findViewById calls
		// below search it.
		mInflater.inflate(R.layout.kds_hq_guzhi_landscape_layout, this);

		shangZhengView = (KdsGuZhiLandscapeView) findViewById(R.id.guzhi_view1);
		shenZhengView = (KdsGuZhiLandscapeView) findViewById(R.id.guzhi_view2);

		// One listener instance, built around the placeholder array, is shared by both views, so a
		// single setDatas call updates both.
		setDaPanOnClickListener(new DaPanClickListener(context, dpDatas));
		shangZhengView.setOnClickListener(mDaPanOnClickListener);
		shenZhengView.setOnClickListener(mDaPanOnClickListener);

		setDividerColors();
	}

	/**
	 * Colors are read from the skin at call time, so this must be called again after a skin
	 * change.
	 */
	public void setDividerColors() {
		findViewById(R.id.hq_leftline).setBackgroundColor(SkinManager.getColor("hqMode_divider_color"));
		findViewById(R.id.hq_bottomline).setBackgroundColor(SkinManager.getColor("hqMode_divider_color"));
	}

	/**
	 * The listener is updated before refreshQuotes, so clicks and displayed text describe the same
	 * rows.
	 */
	public void setData(String[][] dpDatas, int[][] dpColors) {
		this.dpDatas = dpDatas;
		this.dpColors = dpColors;
		mDaPanOnClickListener.setDatas(this.dpDatas);
		refreshQuotes();
	}

	/**
	 * 刷新行情数据
	 */
	public void refreshQuotes() {
		// One row fills only the view whose code matches ("999999" goes to the first view,
		// "399001" to the second), and the other view keeps its previous text. Two rows map row 0
		// to the first view and row 1 to the second, with no code check. In both cases, column 4
		// goes to the third setTexts argument and column 3 to the fourth. Any other length leaves
		// the texts unchanged.
		if (dpDatas != null && dpDatas.length > 0) {
			if (dpDatas.length == 1) {
				if ("999999".equals(dpDatas[0][1])) {
					shangZhengView.setTexts(dpDatas[0][0], dpDatas[0][2], MarketIdUtil.formatValue(dpDatas[0][4]), MarketIdUtil.formatValue(dpDatas[0][3]));
				} else if ("399001".equals(dpDatas[0][1])) {
					shenZhengView.setTexts(dpDatas[0][0], dpDatas[0][2], MarketIdUtil.formatValue(dpDatas[0][4]), MarketIdUtil.formatValue(dpDatas[0][3]));
				}
			} else if (dpDatas.length == 2) {
				shangZhengView.setTexts(dpDatas[0][0], dpDatas[0][2], MarketIdUtil.formatValue(dpDatas[0][4]), MarketIdUtil.formatValue(dpDatas[0][3]));
				shenZhengView.setTexts(dpDatas[1][0], dpDatas[1][2], MarketIdUtil.formatValue(dpDatas[1][4]), MarketIdUtil.formatValue(dpDatas[1][3]));
			}
		}
		// getCurSkinType is dereferenced here, so it must not return null. Under "ORANGE_SKIN",
		// every field and the bar background take single skin colors and dpColors is not read.
		if (SkinManager.getCurSkinType().equals("ORANGE_SKIN")) {
			int color = SkinManager.getColor("topPinnedDaPanTextColor");
			setBackgroundColor(SkinManager.getColor("actionBarBackgoundColor"));
			shangZhengView.setTextColors(color, color, color, color);
			shenZhengView.setTextColors(color, color, color, color);
		} else {
			// The title uses the skin color, and the other fields use color columns 2, 4 and 3 to
			// match the text mapping. Rows 0 and 1 are both read, so dpColors needs two rows even
			// when dpDatas has one.
			shangZhengView.setTextColors(SkinManager.getColor("topPinnedDaPanTextColor"), dpColors[0][2], dpColors[0][4], dpColors[0][3]);
			shenZhengView.setTextColors(SkinManager.getColor("topPinnedDaPanTextColor"), dpColors[1][2], dpColors[1][4], dpColors[1][3]);
		}
	}

	public void setDaPanOnClickListener(DaPanClickListener mDaPanOnClickListener) {
		this.mDaPanOnClickListener = mDaPanOnClickListener;
	}

	/**
	 * Set before the load, so a missing entry, or a load that throws, is not retried for this
	 * instance.
	 */
	public boolean cacheHaveRead;

	/** 加载缓存数据 */
	public void loadFromCache() {
		if (cacheHaveRead)
			return;
		cacheHaveRead = true;

		// The casts require the stored datas to be a String[][] and the colors an int[][].
		// saveToCache accepts any Object, so its callers must pass those types for this cast to
		// hold.
		CacheEntry objs = CacheStore.load(mContext, "zixuan_dapan_key");
		if (objs != null) {
			setData((String[][]) objs.datas, (int[][]) objs.colors);
		}
	}

	public void saveToCache(Object objs, Object colors) {
		CacheStore.save(mContext, "zixuan_dapan_key", objs, colors);
	}
}
