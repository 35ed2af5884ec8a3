/*
 * Builds the stock-index tab of the market quotes screen: three grids (domestic, foreign,
 * futures), each fed by its own IndexGridAdapter that starts with "---" placeholders and black
 * text. req sends two quote requests, one through reqDaPan and one through reqQuanQiuGuZhi, each
 * with a fresh IndexResponseListener tagged by a data-type string. On success the listener keeps
 * only six fixed index codes and swaps them into the domestic or foreign adapter, then asks it to
 * redraw. refresh and autoRefresh both go through req. Tapping a category header opens a list
 * screen for that category, and tapping a domestic or futures cell opens the stock detail screen.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.log.LogUtil;
import common.mobile.ui.view.BaseViewLoader;
import c.m.b.b.ToastUtils;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.szkingdom2014.android.phone.R;

import kds.fennovik.android.phone.util.HQViewControl;
import kds.szkingdom.android.phone.util.MyOnClick;
import kds.szkingdom.android.phone.view.BaseDataView;
import kds.szkingdom.android.phone.view.CategoryView;
import kds.szkingdom.android.phone.widget.KdsGridAdapter;
import kds.szkingdom.android.phone.widget.KdsGritLayout;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 描述：行情-股指 ViewLoader
 */
public class HQGuZhiViewLoader extends BaseViewLoader implements MyOnClick.OnClickCategoryListener {
	public View view;
	// 国内指数、国外指数、期货指数
	public KdsGritLayout mGuoneiGritLayout;
	public IndexGridAdapter mGuoNeiAdapter;
	public IndexGridAdapter mGuoWaiAdapter;
	public IndexGridAdapter mQiHuoAdapter;
	// 协议字段长度和数量
	public int dataLen = 17, showDataLen = 13, pageCount = 6;
	//分页显示数据
	public int beginIndex = 0;

	
	
	public HQGuZhiViewLoader(Activity _act) {
		super(_act);
		// All three adapters get these same placeholder arrays until a response hands one of them
		// new arrays through setData.
		String[][] _hqData = new String[pageCount][dataLen];
		int[][] _colors = new int[pageCount][showDataLen];
		for (int i = 0; i < _hqData.length; i++) {
			for (int j = 0; j < _hqData[i].length; j++) {
                _hqData[i][j] = "---";
            }
		}

		for (int i = 0; i < _colors.length; i++) {
			for (int j = 0; j < _colors[i].length; j++) {
                _colors[i][j] = Color.BLACK;
            }
		}

		// The last setData argument is the adapter type (0 domestic, 1 foreign, 2 futures); type 1
		// turns off tap navigation in onClick.
		mGuoNeiAdapter = new IndexGridAdapter(_act);
		mGuoNeiAdapter.setData(_hqData, _colors, 0);
		mGuoWaiAdapter = new IndexGridAdapter(_act);
		mGuoWaiAdapter.setData(_hqData, _colors, 1);
		mQiHuoAdapter = new IndexGridAdapter(_act);
		mQiHuoAdapter.setData(_hqData, _colors, 2);

	}
	@Override
	public void autoRefresh() {
		LogUtil.log("TAG", "ViewLoader:股指数据：autoRefresh()");
		req(true);
	}

	@Override
	public View getContentView() {
		// The layout is inflated on the first call only, and later calls return the same view.
		// Adapters exist from the constructor, so a response that arrives before this still
		// updates the adapter and shows once the grid is attached.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.kds_hangqing_guzhi_layout, null, false);
			// 国内指数
			CategoryView cateView_Guzhi = (CategoryView) view.findViewById(R.id.guzhi_title);
			cateView_Guzhi.setOnClickMoreListener(this);
			mGuoneiGritLayout = (KdsGritLayout) view.findViewById(R.id.guonei_GritLayout);// 国内指数
			mGuoneiGritLayout.setCellCount(2, 3);
			mGuoneiGritLayout.setAdapter(mGuoNeiAdapter);
			// 国外指数
			CategoryView cateView_GuoWai = (CategoryView) view.findViewById(R.id.guowai_title);
			cateView_GuoWai.setOnClickMoreListener(this);
			KdsGritLayout gridLyt = (KdsGritLayout) view.findViewById(R.id.guowai_GritLayout);
			gridLyt.setCellCount(2, 3);
			gridLyt.setAdapter(mGuoWaiAdapter);
			// 期货指数
			CategoryView cateView_QiHuo = (CategoryView) view.findViewById(R.id.qihuo_title);
			cateView_QiHuo.setOnClickMoreListener(this);
			KdsGritLayout gridlayout = (KdsGritLayout) view.findViewById(R.id.qihuo_GritLayout);
			gridlayout.setCellCount(2, 3);
			gridlayout.setAdapter(mQiHuoAdapter);

		}
		return view;
	}

	@Override
	public void onClickLeft(View _view) {

	}
	@Override
	public void onClickMore(View view) {
		// Title and StockZhishu tell the list screen what to show. The first two keys are the same
		// strings req uses as request tags. If the clicked id matches no header, the bundle stays
		// empty and the switch still happens.
		Bundle _bundle = new Bundle();
		if(view.getId()== R.id.guzhi_title){
			_bundle.putString("Title", "国内指数");
			_bundle.putString("StockZhishu", "hq_dapan");
			
		}else if(view.getId()== R.id.guowai_title){
			_bundle.putString("Title", "国外指数");
			_bundle.putString("StockZhishu", "hq_quanqiuguzhi");
			
		}else if(view.getId()==R.id.qihuo_title){
			_bundle.putString("Title", "股市期货");
			_bundle.putString("StockZhishu", "qihuo_stock_zhishu");
	
		}
		 // The hosting activity must implement ISubTabView, or this cast throws.
		 KActivityMgr.switchWindow((ISubTabView)activity, HQMoreStockZhiShuActivity.class, _bundle, -1, false);
		
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancels any pending toast so it does not linger after the tab is paused.
		ToastUtils.cancel();
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onRefreshSkin() {
		// Before getContentView has run, there is no view to recolor, so the skin change is
		// skipped.
		if (view != null){
			view.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
		}
	}
	@Override
	public void refresh() {
		LogUtil.log("TAG", "ViewLoader:股指数据：refresh()");
		req(false);
	}

	/**
	 * refresh calls this with false and autoRefresh with true. The two requests are independent:
	 * each response updates only its own grid, in whatever order they arrive.
	 */
	public void req(boolean _isFloatReq) {
		boolean _bMustReq = !_isFloatReq ? true : _isFloatReq;  //非浮动行情时，必请求。否则，浮动请求时取决于参数。
		
		// The tag string passed to each listener must match the branch names in
		// IndexResponseListener.onSuccess, or the response is dropped silently.
		HQReq.reqDaPan(16,
				0,
				0,
				beginIndex,
				99,
				new IndexResponseListener(activity,"hq_dapan"),
				"hq_dapan",
				_bMustReq);
		HQReq.reqQuanQiuGuZhi(0, -1,beginIndex, 99, new IndexResponseListener(activity,"hq_quanqiuguzhi"), "hq_quanqiuguzhi", _isFloatReq);

	}

	/**
	 * 行情数据的GridAdapter
	 * 
	 */
	public class IndexGridAdapter extends KdsGridAdapter implements View.OnClickListener {
		/**
		 * Set through setData; onClick reads it to skip navigation for foreign rows.
		 */
		public int type = 0;// 0:国内，1:国外，2:期货
		// 显示列表的行列信息
		public String[][] hqData;
		// 显示行列信息的字体颜色
		public int[][] colors;

		/**
		 * Clears the shared stock cache list on each adapter construction, so building this loader
		 * clears it three times.
		 */
		public IndexGridAdapter(Context _context) {
			super(_context);
			//清空自选缓存
			StockCacheInfo.clearCacheList();
		}

		public void setData(String[][] _hqData, int[][] _colors, int _type) {
			this.hqData = _hqData;
			this.colors = _colors;
			type = _type;

		}

		@Override
		public int getCount() {
			// One cell per row of hqData; before setData is called, the grid shows nothing.
			if (hqData == null) {
                return 0;
            } else {
                return hqData.length;
            }
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BaseDataView dataView = null;
			if (convertView == null) {
				// A recycled view is reused by casting it, which assumes the grid only passes back
				// views this method created.
				dataView = new BaseDataView(activity);
			} else {
				dataView = (BaseDataView) convertView;
			}
			// Shows the name (column 0), columns 2 and 4, the code (column 1), and column 3 with a
			// percent sign appended.
			dataView.setData(hqData[position][0], hqData[position][2], hqData[position][4], hqData[position][1], hqData[position][3] + "%");
			dataView.setColor(colors[position][0], colors[position][2], colors[position][4], colors[position][4], colors[position][3]);
			// The row index is stored as the tag so onClick can find the row again; the adapter
			// itself handles the clicks.
			dataView.setTag(Integer.valueOf(position));
			dataView.setOnClickListener(this);
			return dataView;
		}

		@Override
		public void onClick(View _view) {
			// Foreign-index rows (type 1) return here, so they never open the detail screen.
			int _position = (Integer) (_view.getTag());
			if (type == 1)
                return;
			String stockCode = hqData[_position][1];
			// Columns 13 and 14 both go through MarketIdUtil.toMarketId and are narrowed to short
			// for the bundle.
			short marketId = (short) MarketIdUtil.toMarketId(hqData[_position][13]);
			short stockType = (short) MarketIdUtil.toMarketId(hqData[_position][14]);
			// ViewParams.bundle is a shared static bundle, so these puts overwrite the values left
			// by any earlier navigation.
			ViewParams.bundle.putString("STOCKTYPE", "ZIXUAN"); // 从大盘，进入的个股，为自选股
			ViewParams.bundle.putString("HQ_STOCKNAME", hqData[_position][0]);
			ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
			ViewParams.bundle.putShort("HQ_MARKETID", marketId);
			ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
			ViewParams.bundle.putInt("HQ_FROM", 2);
			ViewParams.bundle.putInt("HQ_POSITION", _position);
			Log.d("tag", "HQ_STOCKNAME = " + hqData[_position][0] + "stockCode = " + stockCode + ",marketId=" + marketId + ",stockType=" + stockType);
			if (ViewParams.bundle != null) {
				//点击切换到个股，把列表更换为自选，保存至缓存
				StockCacheInfo.clearCacheList();
				// Replaces the cached stock list with every row of this grid, keeping columns 0,
				// 1, 13 and 14, the same columns that were put into the bundle above.
				StockCacheInfo.saveListToCache(hqData,new int[]{0,1,
						13,14});
				KActivityMgr.switchWindow((ISubTabView) activity, Res.getString(R.string.hq_stock_data_info_fragment_activity), ViewParams.bundle, false);
			}
		}

	}

	/**
	 * 网络回调
	 * 
	 */
	public class IndexResponseListener extends UINetReceiveListener {
		public String reqDataType;
		/**
		 * These empty fields are not filled by onSuccess, which builds its own local arrays under
		 * the same names.
		 */
		public String[][] hqData = new String[0][dataLen];
		public int[][] colors = new int[0][showDataLen];

		public IndexResponseListener(Activity _activity, final String _reqDataType) {
			super(_activity);
			this.activity = _activity;
			this.reqDataType = _reqDataType;
		}

		@Override
		public void onConnError(NetMsg _netMsg) {
			// Each error callback returns early while the activity is finishing, which skips the
			// base error handling for a screen that is closing.
			if (activity.isFinishing()) {
                return; // UI已销毁，return
            }
			super.onConnError(_netMsg);
		}

		@Override
		public void onNetError(NetMsg _netMsg) {
			if (activity.isFinishing()) {
                return; // UI已销毁，return
            }
			super.onNetError(_netMsg);
		}

		@Override
		public void onParseError(NetMsg _netMsg) {
			if (activity.isFinishing()) {
                return; // UI已销毁，return
            }
			
			super.onParseError(_netMsg);
		}

		@Override
		public void onSentTimeout(NetMsg _netMsg) {
			if (activity.isFinishing()) {
                return; // UI已销毁，return
            }
			super.onSentTimeout(_netMsg);
		}

		@Override
		public void onServerError(NetMsg _netMsg) {
			if (activity.isFinishing()) {
                return; // UI已销毁，return
            }
			
			super.onServerError(_netMsg);
		}

		@Override
		public void onSuccess(NetMsg _netMsg, AProtocol _aProtocol) {
			HQPXProtocol _protocolSpec = (HQPXProtocol) _aProtocol;

			// An empty response returns before any setData, so the grid keeps the data it already
			// shows.
			final int recCount = _protocolSpec.resp_wCount;
			if (recCount == 0)
                return; // 无数据，return

			String[][] hqData = new String[recCount][dataLen];
			int[][] colors = new int[_protocolSpec.resp_wCount][showDataLen];

			if (reqDataType.equals("hq_dapan")) {// 大盘数据返回
				// Fills the full-size arrays from the protocol; the trailing argument is passed
				// through to HQViewControl as given.
				HQViewControl.hqData(_protocolSpec, hqData, colors, 106);
				//国内取交集
				String[][] hqData_cache = new String[6][dataLen];
				int[][] colors_cache = new int[6][showDataLen];
				int index_show=0;
				for(int i =0;i<hqData.length;i++){
					if(hqData[i][1].equals("999999")||hqData[i][1].equals("399001")||hqData[i][1].equals("399006")||hqData[i][1].equals("399005")||hqData[i][1].equals("399106")||hqData[i][1].equals("399300")){   //国内目前是6个
						hqData_cache[index_show] = hqData[i];
						colors_cache[index_show] = colors[i];
						index_show++;
					}
				}
				
				// setData swaps in the new arrays, and notifyDataSetChanged makes the grid call
				// getView again.
				mGuoNeiAdapter.setData(hqData_cache, colors_cache, 0);
				mGuoNeiAdapter.notifyDataSetChanged();

			} else if (reqDataType.equals("hq_quanqiuguzhi")) {// 全球股指
				// Global indexes use their own parser, with no extra argument.
				HQViewControl.hqQuanQiuGuZhiData(_protocolSpec, hqData, colors);
				//国外取交集
				String[][] hqData_cache = new String[6][dataLen];
				int[][] colors_cache = new int[6][showDataLen];
				int index_show=0;
				for(int i =0;i<hqData.length;i++){
					if(hqData[i][1].equals("800024")||hqData[i][1].equals("800022")||hqData[i][1].equals("800021")||hqData[i][1].equals("800020")||hqData[i][1].equals("800019")||hqData[i][1].equals("800018")){   //国外目前是6个
						hqData_cache[index_show] = hqData[i];
						colors_cache[index_show] = colors[i];
						index_show++;
					}
				}
				
				// Keeps type 1, so foreign cells stay non-navigating after the update.
				mGuoWaiAdapter.setData(hqData_cache, colors_cache, 1);
				mGuoWaiAdapter.notifyDataSetChanged();

			}

		}
	}

}
