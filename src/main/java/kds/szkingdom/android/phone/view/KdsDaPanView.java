/*
 * Shows two market index tiles, plus news and my-assets entries, in a row inflated from
 * hq_zx_dapan_layout and coloured by the current skin. Index rows arrive through setDaPanData,
 * either from a caller or restored by loadCachedDaPan from the cache key that saveToCache writes.
 * The same rows drive the tile texts, the tile colours and the stock screen opened on tap. Tapping
 * an index tile opens its stock detail directly, while the news and my-assets entries are passed
 * as positions 3 and 4 to the listener set through setmOnClicklistener. The constructor binds
 * views, listeners and skin in one pass.
 */
package kds.szkingdom.android.phone.view;

import android.support.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.mobile.base.util.MarketIdUtil;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;

import custom.szkingdom2014.android.phone.R;

import f.a.b.a.c.CacheEntry;
import f.a.b.a.c.CacheStore;

import kds.szkingdom.android.phone.activity.hq.HQStockDataInfoFragmentActivity;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 *
 * 自选大盘指数 View
 *
 */
public class KdsDaPanView extends LinearLayout {

	public KdsGuZhiNewView zx_dapan_guzhi1;// 大盘指数
	public KdsGuZhiNewView	zx_dapan_guzhi2;// 大盘指数
	public Context					mContext;
	public LinearLayout		root;
	public LinearLayout		ll_white;
	public LinearLayout		ll_blue;
	public ImageView				hq_zx_iv_my_zc;
	public ImageView				hq_zx_iv_news;
	public TextView				hq_zx_tv_news;
	public TextView				hq_zx_tv_my_zc;
	public View						hq_line;
	public View						hq_line2;
	/**
	 * Index rows, one per tile: column 0 is the name, 1 the code, 2 to 4 the tile texts, 15 the
	 * market id and 16 the stock type.
	 */
	public String[][]			dpDatas;
	/**
	 * Colour rows that match dpDatas row for row; refreshTitleColors reads columns 2, 4 and 3 of
	 * each row, in that order.
	 */
	public int[][]					dpColors;
	public ClickHandler		myOnClickListener;
	public PositionClickListener	mOnClicklistener;
	public LinearLayout	hq_zx_ll_news;
	public LinearLayout	hq_zx_ll_my_zc;

	public KdsDaPanView(Context context) {
		this(context, null);
	}

	public KdsDaPanView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		// With attachToRoot true, inflate returns this view itself, so setContentView searches
		// this view's own children.
		final View container = LayoutInflater.from(mContext).inflate(R.layout.hq_zx_dapan_layout, this, true);
		// Created before setContentView because that method attaches it to the clickable views; in
		// the reverse order a null listener would be attached.
		myOnClickListener = new ClickHandler();
		setContentView(container);

	}

	public class ClickHandler implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			// Index tiles map to dpDatas rows 0 and 1; news and my-assets use positions 3 and 4
			// and are ignored when no listener is set.
			switch (view.getId()) {
			case R.id.zx_dapan_guzhi1:
				openStockAt(0);
				break;
			case R.id.zx_dapan_guzhi2:
				openStockAt(1);
				break;
			case R.id.hq_zx_ll_news:
				if (mOnClicklistener != null) {
					mOnClicklistener.onPositionClick(3);
				}
				break;
			case R.id.hq_zx_ll_my_zc:
				if (mOnClicklistener != null) {
					mOnClicklistener.onPositionClick(4);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 更换皮肤反应颜色
	 */
	public void refreshTitleColors() {
		// Needs dpColors rows 0 and 1 with at least five columns each; the title colour always
		// comes from the skin, not from the data.
		if (dpColors != null) {
			if (zx_dapan_guzhi1 != null)
				zx_dapan_guzhi1.setTextColors(SkinManager.getColor("skinhqGgtTitleColor"), dpColors[0][2], dpColors[0][4], dpColors[0][3]);
			if (zx_dapan_guzhi2 != null)
				zx_dapan_guzhi2.setTextColors(SkinManager.getColor("skinhqGgtTitleColor"), dpColors[1][2], dpColors[1][4], dpColors[1][3]);
		}
	}

	public void loadCachedDaPan() {
		// Returns null until something has been saved under this key, and in that case the view
		// keeps what it already shows.
		final CacheEntry cacheEntry = CacheStore.read(mContext, "zixuan_dapan_key");
		if (cacheEntry != null) {
			// These casts assume the cache holds a String[][] and an int[][], the types
			// setDaPanData expects.
			dpDatas = (String[][]) cacheEntry.datas;
			dpColors = (int[][]) cacheEntry.colors;
			setDaPanData(dpDatas, dpColors);
		}
	}

	/**
	 * 初始化大盘，设置点击事件
	 *
	 * @param rootView
	 */
	public void setContentView(View rootView) {
		hq_line = findViewById(R.id.hq_line);
		hq_line2 = findViewById(R.id.hq_line2);
		zx_dapan_guzhi1 = (KdsGuZhiNewView) rootView.findViewById(R.id.zx_dapan_guzhi1);
		zx_dapan_guzhi2 = (KdsGuZhiNewView) rootView.findViewById(R.id.zx_dapan_guzhi2);
		hq_zx_ll_news = (LinearLayout) rootView.findViewById(R.id.hq_zx_ll_news);
		root = (LinearLayout) rootView.findViewById(R.id.root);
		ll_white = (LinearLayout) rootView.findViewById(R.id.ll_white);
		ll_blue = (LinearLayout) rootView.findViewById(R.id.ll_blue);
		hq_zx_ll_my_zc = (LinearLayout) rootView.findViewById(R.id.hq_zx_ll_my_zc);
		hq_zx_iv_my_zc = (ImageView) rootView.findViewById(R.id.hq_zx_iv_my_zc);
		hq_zx_iv_news = (ImageView) rootView.findViewById(R.id.hq_zx_iv_news);
		hq_zx_tv_news = (TextView) rootView.findViewById(R.id.hq_zx_tv_news);
		hq_zx_tv_my_zc = (TextView) rootView.findViewById(R.id.hq_zx_tv_my_zc);

		// All four views share one handler, which tells them apart by view id.
		zx_dapan_guzhi1.setOnClickListener(myOnClickListener);
		zx_dapan_guzhi2.setOnClickListener(myOnClickListener);
		hq_zx_ll_news.setOnClickListener(myOnClickListener);
		hq_zx_ll_my_zc.setOnClickListener(myOnClickListener);
		// Runs last because it touches every view bound above.
		applySkin();
	}

	public void setmOnClicklistener(PositionClickListener mOnClicklistener) {
		this.mOnClicklistener = mOnClicklistener;
	}

	public interface PositionClickListener {
		public void onPositionClick(int position);
	}

	/**
	 * 打开对应的位置的股票界面
	 *
	 * @param index 大盘位置
	 */
	public final void openStockAt(int index) {
		// Example: index 1 reads row 1, taking the code from column 1 and the market id and stock
		// type parsed from columns 15 and 16, narrowed to short.
		if (dpDatas != null && dpDatas[index] != null) {
			String stkCode = dpDatas[index][1];
			short cnType = (short) MarketIdUtil.parseValue(dpDatas[index][15]);
			short stktype = (short) MarketIdUtil.parseValue(dpDatas[index][16]);
			ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[index][0]);  //股票名称
			ViewParams.bundle.putString("HQ_STOCKCODE", stkCode);            //股票代码
			ViewParams.bundle.putShort("HQ_MARKETID", cnType);               //市场ID
			ViewParams.bundle.putShort("HQ_STOCKTYPE", stktype);             //股票类型
			ViewParams.bundle.putInt("HQ_FROM", 1);                          //来源
			ViewParams.bundle.putInt("HQ_POSITION", index);                  //位置
			if (ViewParams.bundle != null) {
				// Replaces the stock cache with all index rows before switching screens.
				StockCacheInfo.clearCacheList();
				// 名称、代码、市场ID、股票类型所在列
				StockCacheInfo.saveListToCache(dpDatas, new int[] { 0, 1, 15, 16 });
				// The hosting Context must implement ISubTabView, or this cast throws
				// ClassCastException.
				KActivityMgr.switchWindow((ISubTabView) mContext, HQStockDataInfoFragmentActivity.class, ViewParams.bundle, -1, false);
			}
		}
	}

	/**
	 * 设置大盘数据
	 *
	 * @param dpDatas
	 * @param dpColors
	 */
	public void setDaPanData(String[][] dpDatas, int[][] dpColors) {
		// A null or empty array leaves the previous data and texts untouched; otherwise at least
		// two rows with five or more columns are read.
		if (dpDatas != null && dpDatas.length > 0) {
			this.dpDatas = dpDatas;
			this.dpColors = dpColors;
			int i = 0;
			// Tile texts are the name followed by columns 2, 3 and 4 of the row.
			zx_dapan_guzhi1.setTexts(dpDatas[i][0], dpDatas[i][2], dpDatas[i][3], dpDatas[i][4]);
			i = 1;
			zx_dapan_guzhi2.setTexts(dpDatas[i][0], dpDatas[i][2], dpDatas[i][3], dpDatas[i][4]);
			refreshTitleColors();
		}
	}

	/**
	 * 保存大盘数据到缓存 key: zixuan_dapan_key;
	 *
	 * @param obj
	 * @param obj2
	 */
	public void saveToCache(Object obj, Object obj2) {
		// Uses the same key that loadCachedDaPan reads back and casts to String[][] and int[][].
		CacheStore.save(mContext, "zixuan_dapan_key", obj, obj2);
	}

	/**
	 * 应用皮肤
	 */
	public void applySkin() {

		// Only the black skin gets the dark background and icons; every other skin type uses the
		// light variants.
		if ("BLACK_SKIN".equals(SkinManager.getCurSkinType())) {
			root.setBackgroundDrawable(Res.getDrawable(R.drawable.kds_hq_20_bg_black));
		} else {
			root.setBackgroundDrawable(Res.getDrawable(R.drawable.kds_hq_20_bg));
		}
		// Colours are read again on each call, so calling this after a skin change repaints the
		// frame; the tile texts are recoloured separately by refreshTitleColors.
		ll_white.setBackgroundColor((SkinManager.getColor("skinHqWhite")));
		ll_blue.setBackgroundColor((SkinManager.getColor("skinHqBlue")));
		hq_line.setBackgroundColor((SkinManager.getColor("skinHqline")));
		hq_line2.setBackgroundColor((SkinManager.getColor("skinHqline")));
		hq_zx_tv_news.setTextColor((SkinManager.getColor("skinhqGgtTitleColor")));
		hq_zx_tv_my_zc.setTextColor((SkinManager.getColor("skinhqGgtTitleColor")));

		if ("BLACK_SKIN".equals(SkinManager.getCurSkinType())) {
			hq_zx_iv_my_zc.setBackgroundResource(R.drawable.zx_my_zc_black);
			hq_zx_iv_news.setBackgroundResource(R.drawable.zx_new_black);
		} else {
			hq_zx_iv_my_zc.setBackgroundResource(R.drawable.zx_my_zc_white);
			hq_zx_iv_news.setBackgroundResource(R.drawable.zx_new_white);
		}
	}

}
