/*
 * Adapts the library's stock search list in two ways, chosen by the fragment arguments. In request
 * mode, tapping a row sends that stock's name, code and market id back to the calling activity as
 * RESULT_OK and finishes it. In search mode, tapping a row opens a detail page instead. The add
 * button stores the stock in the local favorites database and marks the row, and for non-guest
 * users it also sends an add request whose AddStockCallback undoes the local change on failure.
 * Numeric fuzzy results are reordered by prefix or suffix match and by market, and handler message
 * 0 resyncs each row's button state from the database.
 */
package com.evsanor.service.keyboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import common.mobile.base.log.LogUtil;
import core.platform.base.util.ConfigUtil;
import com.fennovik.common.util.NumberUtil;
import core.platform.base.util.PreferenceUtil;
import common.mobile.base.util.StringUtil;
import custom.android.widget.ToastUtil;
import core.platform.router.launch.PageRouter;
import core.platform.stock.db.FavoriteStockDb;
import core.platform.stock.protocol.listener.BaseNetListener;
import core.platform.stock.protocol.model.UserStockProtocol;
import core.platform.stock.request.UserStockRequest;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.stocksearch.bean.StockBean;
import com.fennovik.stocksearch.ui.StockSearchFragment;
import com.evsanor.service.netreq.R;

import java.util.ArrayList;
import java.util.List;

public class YtStockSearchFragment extends StockSearchFragment {
	
	/**
	 * Argument key read in onViewCreated to choose TYPE_SEARCH or TYPE_REQUEST; the three stock
	 * keys name the extras of the result intent built in onItemClick.
	 */
	public static final String KEY_TYPE = "key_request_stock";
	public static final String KEY_STOCK_NAME = "key_stock_name";
	public static final String KEY_STOCK_CODE = "key_stock_code";
	public static final String KEY_STOCK_MARKETID = "key_stock_marketid";
	public static final int TYPE_SEARCH = 0;
	public static final int TYPE_REQUEST = 1;
	
	/**
	 * Stays TYPE_SEARCH when arguments are null or lack KEY_TYPE.
	 */
	public int mType = TYPE_SEARCH;

	// 添加自选股的回调
	public class AddStockCallback extends BaseNetListener {
		/**
		 * The position and array passed to the constructor identify the row that rollBack reverts.
		 */
		public int position;
		public StockBean[] searchStockBeans;
		public StockBean[] stockBeens;

		public AddStockCallback(Activity activityToClose, int position,
				StockBean[] stockBeens) {
			super(activityToClose);
			this.position = position;
			this.stockBeens = stockBeens;
		}

		@Override
		public void onShowStatus(int status,
				NetMsg msg) {
			super.onShowStatus(status, msg);
			// A non-zero status is a communication failure. req_favors has the "marketId:code"
			// form built in onClickAddDelBtn, so "2:000001" splits into markid "2" and stockcode
			// "000001".
			if (status != 0) {
				// 添加接口通信失败，要把相应自选股的显示状态回滚
				String stockcode = ((UserStockProtocol) msg
						.getProtocol()).req_favors
						.split(":")[1];
				String markid = ((UserStockProtocol) msg
						.getProtocol()).req_favors
						.split(":")[0];
				// The toast is shown only while the fragment is attached, because getActivity
				// returns null after detach.
				if(YtStockSearchFragment.this.getActivity() != null)
				{
					ToastUtil.show(YtStockSearchFragment.this.getActivity().getApplicationContext(),
							"添加自选股" + stockcode + "失败");
				}
				rollBack(stockcode, markid, position, stockBeens);
			}
		}

		@Override
		public void onSuccess(NetMsg msg,
				AProtocol protocol) {
			UserStockProtocol favorres = (UserStockProtocol) protocol;
			// A reply that arrives with a non-zero serverErrCode is still a rejected add; the
			// server's message is shown when present, otherwise a generic one.
			if (favorres.serverErrCode != 0) {
				// 表示添加失败,要还原一些东西
				String stockcode = ((UserStockProtocol) favorres).req_favors
						.split(":")[1];
				String markid = ((UserStockProtocol) favorres).req_favors
						.split(":")[0];
				if (YtStockSearchFragment.this.getActivity() != null) {
					if (StringUtil.isEmpty(favorres.serverMsg)) {
						ToastUtil.show(YtStockSearchFragment.this.getActivity()
								.getApplicationContext(),
								"添加自选股" + stockcode + "失败");
					} else {
						ToastUtil.show(YtStockSearchFragment.this.getActivity()
								.getApplicationContext(),
								favorres.serverMsg);
					}
				}
				rollBack(stockcode, markid, position, stockBeens);
			}
			LogUtil.info("UserStockTBServer", "自选股[新增]："
					+ "成功");
		}

	}

	/**
	 * Undoes a failed add by deleting that one code and market from local favorites, clearing the
	 * row's flag and redrawing the list.
	 */
	public void rollBack(String stockcode, String markid, int position,
			StockBean[] stockBeens) {
		// 添加失败时回滚
		FavoriteStockDb.remove(getActivity(), stockcode, markid);
		stockBeens[position].isShowDelBtn = false;
		notifyDataSetChanged(stockBeens);
	}

	/**
	 * 添加自选
	 */
	public void addStockToFavorites(String stockCode, String stockName,
			String marketId, String coinType) {
		// Writes to the local database only; syncing with the server happens separately in
		// onClickAddDelBtn.
		FavoriteStockDb.add(getActivity(), stockName, stockCode, marketId, "", "",
				"0", coinType);
	}

	/**
	 * The local add and the row flag are applied first, before any server call, so the failure
	 * callbacks can revert them.
	 */
	@Override
	public void onClickAddDelBtn(View view, int position,
			StockBean[] stockBeens) {
		super.onClickAddDelBtn(view, position, stockBeens);
		// 加入自选
		addStockToFavorites(stockBeens[position].stockCode,
				stockBeens[position].stockName,
				stockBeens[position].marketId,
				stockBeens[position].stockMark);
		// 判断是否要区分上证指数
		if (ConfigUtil
				.getBoolean(R.bool.kconfigs_is_Difference_to_shangzheng)) {
			if ("2".equals(stockBeens[position].marketId)
					&& ("000001"
							.equals(stockBeens[position].stockCode) || "999999"
							.equals(stockBeens[position].stockCode))) {
				// 000001 与 999999 同时添加
				if ("000001"
						.equals(stockBeens[position].stockCode)) {
					addStockToFavorites("999999",
							stockBeens[position].stockName,
							stockBeens[position].marketId,
							stockBeens[position].stockMark);
				} else if ("999999"
						.equals(stockBeens[position].stockCode)) {
					addStockToFavorites("000001",
							stockBeens[position].stockName,
							stockBeens[position].marketId,
							stockBeens[position].stockMark);
				}
			}
		}
		// 点击任何一个item都是添加
		stockBeens[position].isShowDelBtn = true;
		notifyDataSetChanged(stockBeens);
		// 保存数据，游客不同步到服务器
		String stockcode = stockBeens[position].marketId + ":"
				+ stockBeens[position].stockCode;
		// Defaults to true, so the server call happens only when the preference is stored as
		// false.
		boolean isGuest = PreferenceUtil.getBoolean("DATA_USER", "isGuest",
				true);
		if (!isGuest) {
			UserStockRequest.addFavor(
					stockcode,
					"自选",
					new AddStockCallback(getActivity(), position,
							stockBeens), "zxgtbAdd_" + stockcode,
					false);
		}
	}
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle bundle = getArguments();
		if(bundle != null)
		{
			// A missing key falls back to search mode.
			mType = bundle.getInt(KEY_TYPE, TYPE_SEARCH);
		}
	}
	
	@Override
	public void onItemClick(View view, int position, StockBean[] stockBeens) {
		super.onItemClick(view, position, stockBeens);
		// In request mode a null array does nothing, leaving the activity open.
		if(mType == TYPE_REQUEST)
		{
			if(stockBeens != null)
			{
				Intent intent = new Intent();
				intent.putExtra(KEY_STOCK_NAME, stockBeens[position].stockName);
				intent.putExtra(KEY_STOCK_CODE, stockBeens[position].stockCode);
				intent.putExtra(KEY_STOCK_MARKETID, stockBeens[position].marketId);
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
			}
		}else {
			// Opens the detail page by class name; the tapped stock is not passed along.
			PageRouter.with(getActivity()).open("com.evsanor.hq.detail.ui.YtStockDetailFragmentActivity");
			
		}
	}
	
	/**
	 * Created with no looper argument, so it binds to the thread that builds the fragment. Message
	 * 0 sets each row's flag from the favorites database and redraws; searchStockBeans must be
	 * non-null by then, because the loop reads its length.
	 */
	public Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			switch (msg.what) {
			case 0: {
				for (int i = 0; i < searchStockBeans.length; i++) {
					// 已在自选中的就显示删除按钮
					if (FavoriteStockDb.isFavorite(getActivity(),
							searchStockBeans[i].stockCode,
							searchStockBeans[i].marketId)) {
						searchStockBeans[i].isShowDelBtn = true;
					} else {
						searchStockBeans[i].isShowDelBtn = false;
					}
				}
				notifyDataSetChanged(searchStockBeans);
			}
				break;
			default:
				break;
			}
		}
		
	};

	/**
	 * Holds the most recent keyword passed to onSearchFuzzyResult.
	 */
	public String inputStr;
	
	@Override
	public StockBean[] onSearchFuzzyResult(String keyword, StockBean[] stockBeans) {
		
		// Non-numeric keywords return the library's array unchanged.
		StockBean[] resultBeans = stockBeans;
		
		inputStr = keyword;
		List<StockBean> total = new ArrayList<StockBean>();// 排序后的数据
		List<StockBean> totalPre32Data = new ArrayList<StockBean>();// 前缀匹配，市场32
		List<StockBean> totalPre33Data = new ArrayList<StockBean>();// 前缀匹配，市场33
		List<StockBean> totalPreOther = new ArrayList<StockBean>();// 前缀匹配，其他市场
		List<StockBean> totalEnd32Data = new ArrayList<StockBean>();// 后缀匹配，市场32
		List<StockBean> totalEnd33Data = new ArrayList<StockBean>();// 后缀匹配，市场33
		List<StockBean> totalEndOther = new ArrayList<StockBean>();// 后缀匹配，其他市场
		List<StockBean> totalOther = new ArrayList<StockBean>();// 其他的匹配
		// 按代码前缀、后缀匹配和市场对数据源重新排序
		if (NumberUtil.isNumber(inputStr)) {
			for (int i = 0; i < stockBeans.length; i++) {
				if (stockBeans[i].stockCode.startsWith(inputStr)) {
					if (stockBeans[i].marketId.equals("32")) {
						totalPre32Data.add(stockBeans[i]);
					} else if (stockBeans[i].marketId.equals("33")) {
						totalPre33Data.add(stockBeans[i]);
					} else {
						totalPreOther.add(stockBeans[i]);
					}
				} else if (stockBeans[i].stockCode.endsWith(inputStr)) {
					if (stockBeans[i].marketId.equals("32")) {
						totalEnd32Data.add(stockBeans[i]);
					} else if (stockBeans[i].marketId.equals("33")) {
						totalEnd33Data.add(stockBeans[i]);
					} else {
						totalEndOther.add(stockBeans[i]);
					}
				} else {
					totalOther.add(stockBeans[i]);
				}
			}
			// 输入是否为五位
			boolean isfiveCode = false;
			// A five-digit keyword switches the market order used below.
			if (!StringUtil.isEmpty(inputStr) && inputStr.length() == 5) {
				isfiveCode = true;
			}
			// 对于查询的不同源数据进行排序
			int s1 = totalPre32Data.size();
			int s2 = totalPre33Data.size();
			int s3 = totalPreOther.size();
			int s4 = totalEnd32Data.size();
			int s5 = totalEnd33Data.size();
			int s6 = totalEndOther.size();
			int s7 = totalOther.size();
			// Each insert index equals the list's current size, so these act as appends in the
			// order prefix 32, 33, other, then suffix 32, 33, other, then the rest; with s1=2 and
			// s2=1, the 33 prefix bucket begins at index 2.
			if (isfiveCode) {
				total.addAll(0, totalPre32Data);
				total.addAll(s1, totalPre33Data);
				total.addAll(s1 + s2, totalPreOther);
				total.addAll(s1 + s2 + s3, totalEnd32Data);
				total.addAll(s1 + s2 + s3 + s4, totalEnd33Data);
				total.addAll(s1 + s2 + s3 + s4 + s5, totalEndOther);
				total.addAll(s1 + s2 + s3 + s4 + s5 + s6, totalOther);
			} else {
				// 如果不是五位的就把其他市场的结果放到前边
				total.addAll(0, totalPreOther);
				total.addAll(s3, totalPre32Data);
				total.addAll(s1 + s3, totalPre33Data);
				total.addAll(s1 + s2 + s3, totalEndOther);
				total.addAll(s1 + s2 + s3 + s6, totalEnd32Data);
				total.addAll(s1 + s2 + s3 + s4 + s6, totalEnd33Data);
				total.addAll(s1 + s2 + s3 + s4 + s5 + s6, totalOther);
			}
			StockBean[] temData = new StockBean[total.size()];
			total.toArray(temData);
			resultBeans = temData;
			
		}
		
		return resultBeans;
	}
	

	/**
	 * Read by the handler for message 0; it must hold the displayed rows before that message is
	 * sent.
	 */
	public StockBean[] searchStockBeans;
	
	@Override
	public void onSearchSuccess(String tag, StockBean[] stockBeans) {
		super.onSearchSuccess(tag, stockBeans);
	}
}
