/*
 * Shows a horizontally scrolling row of index quote tiles, one third of the screen wide each, with
 * dividers between them and a "more" button that opens the market page. buildViews must run first:
 * it creates the tiles and dividers that onSkinChanged, updateDatas and the click handlers use.
 * Quote rows arrive through updateDatas, either live or from the cache that loadCache reads once.
 * A tap on a tile opens stock detail for that row. startScrollCheck polls the scroll offset until
 * it stops, then tells the listener whether the row rests at the start, the end or in between.
 */
package kds.szkingdom.android.phone.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.view.Theme;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.util.KFloat;
import com.fennovik.common.protocol.util.KFloatUtils;

import custom.szkingdom2014.android.phone.R;

import f.a.b.a.c.CacheStore;
import f.a.b.a.c.CacheEntry;

import java.util.Locale;
import java.util.Map;

import kds.szkingdom.android.phone.activity.hq.HqShiChangActivity;
import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.szkingdom.android.phone.util.DensityUtil;
import kds.fennovik.commons.android.config.JsonConfigsParser;
import kds.fennovik.commons.android.config.OtherPageConfigsManager;
import kds.szkingdom.commons.android.theme.SkinManager;

public class DaPanHorizontalScrollView extends HorizontalScrollView implements SkinManager.OnSkinChangeListener{
	public int intitPosition;
	public KdsGuZhiNewView[] kds_guzhi_views ;
	public Context mContext;
	public String[][] zxjt_dpDatas;
	public int[][] zxjt_dpColors;
	public ScrollStopListener onScrollstopListner;
	public View[] dividers;
	/**
	 * Delay in milliseconds between two scroll-offset reads while waiting for scrolling to stop.
	 */
	public int newCheck = 100;
	/**
	 * Summed width of the direct children, cached by computeChildWidth once it is above zero.
	 */
	public int childWidth =0;
	public int da_pan_item_length;
	public TextView tv_more_dapan;
	public boolean isShowThreeRowsZiXuanGuDaPan;
	
	/**
	 * Set before the cache is read, so the read happens at most once per instance, even when
	 * nothing is found.
	 */
	public boolean cacheHaveRead;

	public DaPanHorizontalScrollView(Context context){
		super(context);
		initView(context);
	}

	public DaPanHorizontalScrollView(Context context, AttributeSet attrs){
		super(context, attrs);
		initView(context);
	}

	@Override
	public void onSkinChanged(String skinName) {
		if(null != tv_more_dapan){
		tv_more_dapan.setTextColor(SkinManager.getColor("geguDetail_topDataText_defaultColor"));
		}
		
		// dividers and kds_guzhi_views are created in buildViews; before it has run there is
		// nothing to recolour.
		if (dividers == null) {
			return;
		}
		for (int i = 0; i < dividers.length; i++) {
			dividers[i].setBackgroundColor(SkinManager.getColor("hqMode_divider_color"));
		}
		
		for (int i = 0; i < kds_guzhi_views.length; i++) {
			kds_guzhi_views[i].setTitleColor(SkinManager.getColor("hqMode_stockNameCode_textcolor"));
		}
	}

	public interface ScrollStopListener{
		void onScrollToMiddle();

		void onScrolling();

		void onScrollToStart();

		void onScrollToEnd();

		void onScrollStopped();
	}

	public void setOnScrollStopListner(ScrollStopListener listener){
		this.onScrollstopListner = listener;
	}

	public Runnable scrollerTask;

	public void loadCache() {
		if (this.cacheHaveRead) {
			return;
		}
		this.cacheHaveRead = true;
		CacheEntry entry = CacheStore.read(this.mContext, "zixuan_dapan_key");
		if (entry != null) {
			// The stored objects are cast back to the arrays that updateDatas expects; updateDatas
			// drops them if their row count does not match the tiles.
			updateDatas((String[][]) entry.datas, (int[][]) entry.colors);
		}
	}

	public void saveCache(Object datas, Object colors) {
		CacheStore.save(this.mContext, "zixuan_dapan_key", datas, colors);
	}

	public void startScrollCheck(){
		// Example: the offset is 0 here and 240 after 100 ms, so the task records 240 and posts
		// again; if the next read is also 240, scrolling counts as stopped.
		intitPosition = getScrollX();
		postDelayed(scrollerTask, newCheck);
		// Measured here rather than at build time because widths are only known after layout; a
		// width of 0 leaves the cache empty, so it is measured again on the next call.
		computeChildWidth();
	}

	public final void initView(Context context){
		this.mContext = context;
		SkinManager.getInstance(mContext);
		SkinManager.setOnSkinChangeListener(this);
		scrollerTask = new Runnable(){
			@Override
			public void run(){
				int newPosition = getScrollX();
				// The same offset on two reads one interval apart means the scroll has settled;
				// any change reschedules the check.
				if(intitPosition - newPosition == 0){
					if(onScrollstopListner == null){
						return;
					}
					onScrollstopListner.onScrollStopped();
					Rect mRect = new Rect();
					getDrawingRect(mRect);
					if(getScrollX() == 0){
						onScrollstopListner.onScrollToStart();
					}else if(childWidth + getPaddingLeft() + getPaddingRight() == mRect.right){
						onScrollstopListner.onScrollToEnd();
					}else {
						onScrollstopListner.onScrollToMiddle();
					}
				}else{
					intitPosition = getScrollX();
					postDelayed(scrollerTask, newCheck);
					if(onScrollstopListner != null){
						onScrollstopListner.onScrolling();
					}
				}
			}
		};
	}

	@SuppressLint("NewApi")
	public void buildViews(){

		isShowThreeRowsZiXuanGuDaPan = Res.getBoolean(R.bool.hq_zixuan_is_show_dapan_three_rows);
		
		if(isShowThreeRowsZiXuanGuDaPan){
			// The flag picks which resource list sets the tile count; the default texts come from
			// arrays or arrays_three_rows by the same index, so the count must not exceed their
			// rows.
			da_pan_item_length = (Res.getStringArray(R.array.kds_hq_da_pan_codes_three_rows).length);
		}else{
			da_pan_item_length = (Res.getStringArray(R.array.kds_hq_da_pan_codes).length);
		}
		
		dividers = new View[da_pan_item_length];
		
		// mContext must be an Activity for this cast; the screen width sizes both the content row
		// and each tile.
		int mScreenWidth = ((Activity) mContext).getWindow().getWindowManager().getDefaultDisplay().getWidth();
		LinearLayout viewGroup = new LinearLayout(mContext);
		viewGroup.setOrientation(LinearLayout.HORIZONTAL);
		// The inner row is fixed at twice the screen width, which leaves room to scroll past the
		// first three tiles.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mScreenWidth * 2, LayoutParams.WRAP_CONTENT);
		viewGroup.setLayoutParams(params);
		addView(viewGroup);
		//创建
		int childView_width = mScreenWidth / 3;
		kds_guzhi_views = new KdsGuZhiNewView[da_pan_item_length];
		// One params object is shared by every divider, so all dividers get the same width and
		// margins.
		LinearLayout.LayoutParams div_params = new LinearLayout.LayoutParams(Res.getDimen(R.dimen.hq_guzhi_view_divider_size),LayoutParams.MATCH_PARENT);
		div_params.topMargin = DensityUtil.dip2px(mContext, 17);
		div_params.bottomMargin = DensityUtil.dip2px(mContext, 12);
		div_params.leftMargin = DensityUtil.dip2px(mContext, 2);
		
		int color = SkinManager.getColor("hqMode_divider_color");
		for (int i = 0; i < da_pan_item_length + 1; i++) {
			if (i == da_pan_item_length) {
				// addMoreButton always returns true, so at the extra index the loop ends and no
				// tile is built there.
				boolean needBreak = addMoreButton(viewGroup, childView_width);
				if (needBreak){
					break;
				}
			}

			kds_guzhi_views[i]= new KdsGuZhiNewView(mContext) ;
			if(isShowThreeRowsZiXuanGuDaPan){
				kds_guzhi_views[i] .setTexts(arrays_three_rows[i][0],arrays_three_rows[i][1],arrays_three_rows[i][2],arrays_three_rows[i][3]);
			}
			kds_guzhi_views[i] .setTexts(arrays[i][0],arrays[i][1],arrays[i][2],arrays[i][3]);
			kds_guzhi_views[i].setTextColors(SkinManager.getColor("hqMode_stockNameCode_textcolor"), this.color, this.color, this.color);
			LinearLayout.LayoutParams layoutParams = null;
			if( i < 3 ){
				if( i == 2 ){
					layoutParams = new LinearLayout.LayoutParams( childView_width * 1 , 
							LayoutParams.WRAP_CONTENT);	
				}else {
					layoutParams = new LinearLayout.LayoutParams( childView_width * 1 , 
							LayoutParams.WRAP_CONTENT);	
				}
			} else {
				layoutParams = new LinearLayout.LayoutParams( childView_width , 
						LayoutParams.WRAP_CONTENT);	
			}
		
			kds_guzhi_views[i].setLayoutParams(layoutParams);
			viewGroup.addView(kds_guzhi_views[i]);
			// i is below the tile count at this point, so each tile is followed by its own
			// divider.
			if( i!= da_pan_item_length){
				dividers[i] = new View(mContext);
				dividers[i].setLayoutParams(div_params);
				dividers[i] .setBackgroundColor(color);
				viewGroup.addView(dividers[i]);
			}
			// The stored position lets the shared click logic find the data row for the tapped
			// tile.
			kds_guzhi_views[i].setPosition(i);
			kds_guzhi_views[i].setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v){
					int index = ((KdsGuZhiNewView) v).getPosition();
					// Taps are ignored until updateDatas has supplied data, and indexes outside
					// the tile count are ignored too.
					if ((zxjt_dpDatas != null) && (zxjt_dpDatas.length > 0) && (da_pan_item_length > index)) {
						showStockDetail(index);
					}
				}
			});
		}
	}
	public final boolean addMoreButton(LinearLayout viewGroup, int width) {
		tv_more_dapan = new TextView(mContext);
		LinearLayout.LayoutParams moreParams = new LinearLayout.LayoutParams( width, LayoutParams.WRAP_CONTENT );
		moreParams.setMargins(0, DensityUtil.dip2px(mContext, 35), 0, 0);
		tv_more_dapan.setText(Res.getString(R.string.more_da_pan));
		tv_more_dapan.setTextSize(15);
		tv_more_dapan.setGravity(Gravity.CENTER_HORIZONTAL);
		tv_more_dapan.setLayoutParams(moreParams);
		tv_more_dapan.setTextColor(SkinManager.getColor("geguDetail_topDataText_defaultColor"));
		tv_more_dapan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Res.getBoolean(R.bool.hq_title_is_speed)){
					// A configuration flag decides whether the market page is opened by its
					// registered name or by its activity class; both casts need mContext to be an
					// ISubTabView.
					KActivityMgr.switchWindowForResult((ISubTabView)mContext,Res.getString(R.string.hq_shi_chang_activity),createShiChangBundle(""),-1, false);
				}else{
					KActivityMgr.switchWindow((ISubTabView)mContext, HqShiChangActivity.class,createShiChangBundle(""),-1, false);
				}
			}
		});
		viewGroup.addView(tv_more_dapan);
		// With three tiles or fewer, everything fits on screen, so the button is built but hidden.
		if (da_pan_item_length <= 3){
			tv_more_dapan.setVisibility(GONE);
		}
		return true;
	}
	
    @SuppressWarnings("unchecked")
	public Bundle createShiChangBundle(String code) {
		// Only the first entry of the configured function list is used; its fields fill the page
		// title and optional market filters.
		Map<String,Object> funtionCodelists = (Map) JsonConfigsParser.getJsonConfigInfo(
				OtherPageConfigsManager.getInstance().getConfig(),
				"KDS_HangQingOther_FunctionList1",
				new String[] { "functionCode",
						"simpleName" ,"traditionalName",
						"marketCode" ,
						"goodsCode" })
				.get(0);
		Bundle bundle = new Bundle();
		// Under traditional Chinese the title comes from traditionalName; under any other language
		// it comes from simpleName.
		bundle.putString("Title", LanguageUtils.getCurLanguage()==Locale.TRADITIONAL_CHINESE?(String) funtionCodelists.get("traditionalName"):(String) funtionCodelists.get("simpleName"));
		bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 0);
		// The market id and goods type are put into the bundle only when their config values are
		// present and non-empty.
		if(funtionCodelists.get("marketCode")!=null&&!funtionCodelists.get("marketCode").equals("")){
			bundle.putInt("HQ_SHICHANG_MARKETID",
					StringUtil.parseInt((String) funtionCodelists.get("marketCode")));
		}
		if(funtionCodelists.get("goodsCode")!=null&&!funtionCodelists.get("goodsCode").equals(""))
			bundle.putInt("HQ_SHICHANG_TYPE",
					StringUtil.parseInt((String) funtionCodelists.get("goodsCode")));
		return bundle;
	}
    
	public final void computeChildWidth(){
		// Once a positive total has been cached, it is not measured again.
		if( childWidth > 0){
			return;
		}
		for(int i = 0 ; i < getChildCount() ; i++){
			childWidth += getChildAt(i).getWidth();
		}
	}

	public final void showStockDetail(int index){
		// A data row holds the name in column 0, the code in column 1, the market id in column 15
		// and the stock type in column 16.
		String stockcode = zxjt_dpDatas[index][1];
		if (StringUtil.isEmpty(stockcode)) {
			return;
		}
		short hq_marketid = (short) MarketIdUtil.parseNumber(zxjt_dpDatas[index][15]);
		short hq_stocktype = (short) MarketIdUtil.parseNumber(zxjt_dpDatas[index][16]);
		// These values go into the shared static ViewParams.bundle, so they replace whatever the
		// previous detail request left there.
		ViewParams.bundle.putString( "HQ_STOCKNAME", zxjt_dpDatas[index][0] );
		ViewParams.bundle.putString( "HQ_STOCKCODE", stockcode );
		ViewParams.bundle.putShort( "HQ_MARKETID", hq_marketid );
		ViewParams.bundle.putShort( "HQ_STOCKTYPE", hq_stocktype );
		ViewParams.bundle.putInt( "HQ_FROM", 1 );
		ViewParams.bundle.putInt( "HQ_POSITION", index );
		if(ViewParams.bundle != null){
			// The whole list is cached with its name, code, market and type columns so the detail
			// page can move between rows; HQ_POSITION marks the starting row.
			StockCacheInfo.clearCacheList();
			StockCacheInfo.saveListToCache(zxjt_dpDatas,new int[] { 
					0,
					1,
					15,
					16
			});
			KActivityMgr.switchWindow((ISubTabView)mContext, Res.getString(R.string.hq_stock_data_info_fragment_activity), ViewParams.bundle, false );
		}
	}
	
	public void updateDatas( String[][] dpDatas , int [][] color ){
		//如果不显示大盘
		boolean hq_zixuan_is_show_dapan = Res.getBoolean(R.bool.hq_zixuan_is_show_dapan);
		// When the configuration turns the index row off, incoming data is ignored and nothing is
		// stored.
		if(!hq_zixuan_is_show_dapan){
			return;
		}
		if( dpDatas == null || dpDatas.length <= 0 ){
			return ;
		}
		// Data is applied only when its row count equals the number of tiles buildViews created.
		if(kds_guzhi_views.length != dpDatas.length){
			return;
		}
		for( int i = 0 ; i < dpDatas.length; i++ ){
			String zdf = dpDatas[i][3];

			if( StringUtil.isEmpty( zdf ) || zdf.contains("-") || zdf.equals("0.00") ){
				
			} 	
			this.zxjt_dpDatas = dpDatas;
			this.zxjt_dpColors = color;
			// Tile texts come from columns 0, 2, 4 and 3 of each row, and the matching colour-row
			// entries 2, 4 and 3 colour them; the name colour comes from the skin.
			kds_guzhi_views[i] .setTexts(dpDatas[i][0],dpDatas[i][2],dpDatas[i][4],dpDatas[i][3]);
			kds_guzhi_views[i].setTextColors(SkinManager.getColor("hqMode_stockName_textcolor"), color[i][2], color[i][4], color[i][3]);
		}
	}
	
	public String[][] arrays = {
			{"上证指数" ,"0.00","0.00" , "0.00%"},
			{"深证成指" ,"0.00","0.00" , "0.00%"},
			{"创业板指" ,"0.00","0.00" , "0.00%"},
			{"\ufeff中小板指" ,"0.00","0.00" , "0.00%"},
			{"沪深300" , "0.00" ,"0.00", "0.00%"}
	};
	
	public String[][] arrays_three_rows = {
			{"上证指数" ,"0.00","0.00" , "0.00%"},
			{"深证成指" ,"0.00","0.00" , "0.00%"},
			{"创业板指" ,"0.00","0.00" , "0.00%"}
	};
	
	/**
	 * Neutral colour for the default tiles: the Theme table entry at the result of comparing zero
	 * with zero, plus one.
	 */
	public int color = Theme.hqDPZColors[KFloatUtils.compare(new KFloat(0), new KFloat(0)) + 1];
}
