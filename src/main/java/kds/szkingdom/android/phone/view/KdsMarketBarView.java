/*
 * Shows two index tiles inflated from a layout, fills them from rows of quote strings and colours,
 * and opens a quote detail screen when a tile is tapped. setDpData replaces both arrays, passes
 * the quote rows to the shared click listener and repaints through refreshViews, which picks tiles
 * by row count and by the code in column 1. A tap copies column 0 (name), column 1 (code), column
 * 15 (market id) and column 16 (stock type) of the chosen row into the shared ViewParams.bundle.
 * It also caches those columns for every row, then switches window through the context, which must
 * be an ISubTabView.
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

import kds.szkingdom.android.phone.widget.KdsGuZhiLandscapeView;
import kds.szkingdom.commons.android.theme.SkinManager;

public class KdsMarketBarView extends LinearLayout{
	
	/**
	 * Two tiles, found by id after inflation; every refresh and click path assumes both exist.
	 */
	public KdsGuZhiLandscapeView shangZhengView, shenZhengView;
	public boolean cacheHaveRead;
	/**
	 * 大盘股指的点击监听器
	 */
	public DaPanClickListener mDaPanOnClickListener;
	public Context mContext;
	/**
	 * Column count of each quote row; the click path reads up to column 16.
	 */
	public int dpDataLen=19;
	/**
	 * Column count of each colour row; refreshViews reads columns 2, 3 and 4.
	 */
	public int dpShowDataLen=19;
	/**
	 * 大盘股指的数据结构
	 */
	public String dpDatas[][] = new String[2][dpDataLen];
	/**
	 * 大盘股指的颜色
	 */
	public int dpColors[][] = new int[2][dpShowDataLen];
	public KdsMarketBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initViews(context);
	}
	
	public KdsMarketBarView(Context context) {
		super(context);
		mContext = context;
		initViews(context);
	}

	public void initViews(Context context){
		// Inflating with this as root attaches the layout's children, so findViewById below finds
		// the tiles.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.kds_hq_guzhi_landscape_layout, this);

		shangZhengView = (KdsGuZhiLandscapeView)findViewById(R.id.guzhi_view1);
		shenZhengView = (KdsGuZhiLandscapeView)findViewById(R.id.guzhi_view2);

		// The listener is built from the placeholder 2×19 array of nulls, so it holds no quote
		// data until setDpData hands it the real rows.
		setDaPanOnClickListener(new DaPanClickListener(context, dpDatas));

		shangZhengView.setOnClickListener(mDaPanOnClickListener);
		shenZhengView.setOnClickListener(mDaPanOnClickListener);

		setDividerColors();
	}

	public void setDividerColors(){
		// Both divider lines use the same skin colour, read once at construction.
		findViewById(R.id.hq_leftline).setBackgroundColor(SkinManager.
				getColor("hqMode_divider_color"));
		findViewById(R.id.hq_bottomline).setBackgroundColor(SkinManager.
				getColor("hqMode_divider_color"));
	}
	
	
	/**
	 * <p>
	 * DaPanClick监听
	 * </p>
	 *
	 */
	public class DaPanClickListener implements OnClickListener{
		/**
		 * Holds its own reference to the quote rows, separate from the outer field, so setDpDatas
		 * must be called whenever the outer array is replaced.
		 */
		public String dpDatas[][];
		public Context mContext;
		public DaPanClickListener(Context context, String dpdatas[][]){
			mContext = context;
			dpDatas = dpdatas;
		}

		public void setDpDatas(String dpdatas[][]){
			dpDatas = dpdatas;
		}

		@Override
		public void onClick(View v) {
			// Stops on a null or zero-row array before any branch indexes into it.
			if(dpDatas == null || dpDatas.length <= 0) {
				LogUtil.log("tag","大盘股指数据异常, dpDatas不能为空");
				return;
			}
			
			int viewId = v.getId();
			if(viewId == R.id.guzhi_view1) {
				if(dpDatas == null) return;
				//大盘数据 index=0为 上证综指
				String code = dpDatas[0][1];
				// The left tile only opens when row 0 carries code 999999; any other code in row 0
				// does nothing.
				if(StringUtil.isEmpty(code) || !"999999".equals(code))return;
				// Columns 15 and 16 are parsed and narrowed to short, so values outside the short
				// range wrap.
				short marketId = (short)MarketIdUtil.parseInt(dpDatas[0][15]);		//大盘market
				short stockType = (short)MarketIdUtil.parseInt(dpDatas[0][16]);	//大盘stockType
				
				ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[0][0]);
				ViewParams.bundle.putString("HQ_STOCKCODE", code);
				ViewParams.bundle.putShort("HQ_MARKETID", marketId);
				ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
				ViewParams.bundle.putInt("HQ_FROM", 1);
				ViewParams.bundle.putInt("HQ_POSITION", 0);	//0为上证指数
			} else if(viewId == R.id.guzhi_view2) {
				if(dpDatas == null) return;
				// With one row, the right tile opens only when that row carries code 399001. With
				// two rows it takes row 1 and only checks that the code is not empty. With any
				// other row count nothing is put in the bundle, but the cache and window switch
				// below still run.
				if(dpDatas.length == 1) {
					//只有一条数据时 index=0为 深证成指
					String code = dpDatas[0][1];
					if(StringUtil.isEmpty(code) || !"399001".equals(code))return;
					short marketId = (short)MarketIdUtil.parseInt(dpDatas[0][15]);		//大盘market
					short stockType = (short)MarketIdUtil.parseInt(dpDatas[0][16]);		//大盘stockType
					
					ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[0][0]);
					ViewParams.bundle.putString("HQ_STOCKCODE", code);
					ViewParams.bundle.putShort("HQ_MARKETID", marketId);
					ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
					ViewParams.bundle.putInt("HQ_FROM", 1);
					ViewParams.bundle.putInt("HQ_POSITION", 0);	//只有一条数据，位置为0
				} else if(dpDatas.length == 2){
					String code = dpDatas[1][1];
					if(StringUtil.isEmpty(code))return;
					
					short marketId = (short)MarketIdUtil.parseInt(dpDatas[1][15]);	//大盘market
					short stockType = (short)MarketIdUtil.parseInt(dpDatas[1][16]);	//大盘stockType

					ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[1][0]);
					ViewParams.bundle.putString("HQ_STOCKCODE", code);
					ViewParams.bundle.putShort("HQ_MARKETID", marketId);
					ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
					ViewParams.bundle.putInt("HQ_FROM", 1);
					ViewParams.bundle.putInt("HQ_POSITION", 1);	//1为深证成指
				}
			} else if(viewId == R.id.guzhi_view3){
				// Reads row 2, so this branch needs at least three rows.
				String code = dpDatas[2][1];
				if(StringUtil.isEmpty(code))return;

				short marketId = (short)MarketIdUtil.parseInt(dpDatas[2][15]);	//大盘market
				short stockType = (short)MarketIdUtil.parseInt(dpDatas[2][16]);	//大盘stockType

				ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[2][0]);
				ViewParams.bundle.putString("HQ_STOCKCODE", code);
				ViewParams.bundle.putShort("HQ_MARKETID", marketId);
				ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
				ViewParams.bundle.putInt("HQ_FROM", 1);
				ViewParams.bundle.putInt("HQ_POSITION", 2);
			}

			// The window switch runs after any branch that fell through, carrying whatever the
			// bundle already holds.
			if(ViewParams.bundle != null) {
				StockCacheInfo.clearCacheList();
				// Columns name, code, market id and stock type are cached for every row, so the
				// detail screen can page across all indices.
				int position[] = {0,1,15,16};
				StockCacheInfo.saveListToCache(dpDatas, position);
				KActivityMgr.switchWindow((ISubTabView)mContext, Res.getString(R.string.hq_stock_data_info_fragment_activity), ViewParams.bundle, false);
			}
		}
		
	}
	
	/**设置大盘股指监听器**/
	public void setDaPanOnClickListener(DaPanClickListener listener){
		mDaPanOnClickListener = listener;
	}
	
	
	public void refreshViews() {
		// One row fills only the tile whose code matches. Two rows fill left then right. Zero or
		// more than two rows leave the texts unchanged. Each tile gets column 2, then formatted
		// column 4, then formatted column 3.
		if(dpDatas != null && dpDatas.length > 0) { 
			if(dpDatas.length == 1) {
				if("999999".equals(dpDatas[0][1])) {
					//只有上证综指
					shangZhengView.setTexts(dpDatas[0][0], dpDatas[0][2], MarketIdUtil.format(dpDatas[0][4]), MarketIdUtil.format(dpDatas[0][3]));				
				} else if("399001".equals(dpDatas[0][1])) {
					shenZhengView.setTexts(dpDatas[0][0], dpDatas[0][2], MarketIdUtil.format(dpDatas[0][4]), MarketIdUtil.format(dpDatas[0][3]));				
				}
			} else if(dpDatas.length == 2){
				//上证综指
				shangZhengView.setTexts(dpDatas[0][0], dpDatas[0][2], MarketIdUtil.format(dpDatas[0][4]), MarketIdUtil.format(dpDatas[0][3]));				
				//深证综指
				shenZhengView.setTexts(dpDatas[1][0], dpDatas[1][2], MarketIdUtil.format(dpDatas[1][4]), MarketIdUtil.format(dpDatas[1][3]));
			}
		}

		//橙色皮肤下顶部股指全都采用同样的颜色，并非使用具体的涨跌颜色
		if(SkinManager.getCurSkinType().equals("ORANGE_SKIN")){
			//顶部股指数
			shangZhengView.setTextColors(SkinManager.getColor("topPinnedDaPanTextColor"), 
					SkinManager.getColor("topPinnedDaPanTextColor"), 
					SkinManager.getColor("topPinnedDaPanTextColor"), 
					SkinManager.getColor("topPinnedDaPanTextColor"));
			//顶部股指数
			shenZhengView.setTextColors(SkinManager.getColor("topPinnedDaPanTextColor"), 
					SkinManager.getColor("topPinnedDaPanTextColor"), 
					SkinManager.getColor("topPinnedDaPanTextColor"), 
					SkinManager.getColor("topPinnedDaPanTextColor"));
		}else if(dpColors.length == 1){
			//只有一条数据时只设置对应的股指颜色
			if(dpDatas != null && dpDatas.length > 0 && "399001".equals(dpDatas[0][1])) {
				// Colour order matches the text order: skin colour for the name, then colour
				// columns 2, 4 and 3.
				shenZhengView.setTextColors(
						SkinManager.getColor("topPinnedDaPanTextColor"), 
						dpColors[0][2], dpColors[0][4], dpColors[0][3]);
			} else if(dpDatas != null && dpDatas.length > 0 && "999999".equals(dpDatas[0][1])) {
				shangZhengView.setTextColors(
						SkinManager.getColor("topPinnedDaPanTextColor"), 
						dpColors[0][2], dpColors[0][4], dpColors[0][3]);
			}
		}else{
			//顶部股指数
			shangZhengView.setTextColors(
					SkinManager.getColor("topPinnedDaPanTextColor"), 
					dpColors[0][2], dpColors[0][4], dpColors[0][3]);
			//顶部股指数
			shenZhengView.setTextColors(
					SkinManager.getColor("topPinnedDaPanTextColor"), 
					dpColors[1][2], dpColors[1][4], dpColors[1][3]);
		}
	}

	/**
	 * 设置顶部市场数据
	 * @param dpData
	 * @param dpColorData
	 */
	public void setDpData(String[][] dpData, int[][] dpColorData){
		// Both arrays are stored as passed, not copied. The colour rows are expected to line up
		// with the quote rows, because refreshViews indexes the colours by the quote row count.
		dpDatas = dpData;
		dpColors = dpColorData;
		// Without this the listener keeps the old array and a tap would open stale data. The
		// listener is never null here because initViews sets it during construction.
		mDaPanOnClickListener.setDpDatas(dpDatas);
		refreshViews();
	}
}
