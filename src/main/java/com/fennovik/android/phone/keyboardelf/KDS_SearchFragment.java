/*
 * Handles clicks on stock search results. In trade mode a click sends the code back to the current
 * trade fragment; otherwise it opens the stock detail screen with the whole result list. The
 * add/delete button toggles the stock in the local user stock table.
 */
package com.fennovik.android.phone.keyboardelf;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timer.JYTimer;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.android.base.Res;
import com.fennovik.stocksearch.bean.StockBean;
import com.fennovik.stocksearch.ui.StockSearchFragment;

/**
 * 键盘精灵搜索页（2.0键盘）：点选结果打开个股详情；交易里打开时把代码填回交易网页；
 * 加/删自选存在本地自选表
 */
public class KDS_SearchFragment extends StockSearchFragment {

	/**
	 * Chooses which click path onItemClick takes.
	 */
	public boolean isTradeSearch;

	public void setSearchTradeType(boolean isTradeSearch) {
		this.isTradeSearch = isTradeSearch;
	}

	@Override
	public void onItemClick(View v, int position, StockBean[] data) {
		// Every click is saved to history first, in both modes.
		mStockHistory.saveHistory(data[position]);
		if (isTradeSearch) {
			// With no current trade fragment the code is dropped, but the activity still finishes.
			if (JYTimer.currentJyFragment != null) {
				JYTimer.currentJyFragment.setInputContent(data[position].stockCode);
			}
			getActivity().finish();
		} else {
			goToStockInfo(data, position);
		}
	}

	/** 结果列表存入个股缓存，打开点中的那只 */
	public void goToStockInfo(StockBean[] listData, int position) {
		openStockInfo(getActivity(), listData, position);
	}

	static void openStockInfo(Object from, StockBean[] listData, int position) {
		// The cache is rebuilt from the whole list in order, so HQ_POSITION indexes the clicked
		// stock within it.
		StockCacheInfo.clearCacheList();
		for (StockBean bean : listData) {
			StockCacheInfo.saveToCacheList(bean.stockName, bean.stockCode, bean.marketId, bean.codeType);
		}
		Bundle pm = new Bundle();
		pm.putInt("HQ_POSITION", position);
		KActivityMgr.switchWindow(from, Res.getString(R.string.hq_stock_data_info_fragment_activity), pm, false);
	}

	@Override
	public void onClickAddDelBtn(View v, int position, StockBean[] data) {
		toggleUserStock(getActivity(), data[position]);
		notifyDataSetChanged(data);
	}

	/** 已在自选里就删掉，否则加入 */
	static void toggleUserStock(Context context, StockBean bean) {
		// Existence is keyed by stock code and market id together.
		if (UserStockSQLMgr.isExistStock(context, bean.stockCode, bean.marketId)) {
			UserStockSQLMgr.deleteByStockCode(context, bean.stockCode, bean.marketId);
			// isShowDelBtn records the new state so notifyDataSetChanged redraws the matching
			// button.
			bean.isShowDelBtn = false;
		} else {
			UserStockSQLMgr.insertData(context, bean.stockName, bean.stockCode, bean.marketId, bean.codeType, "", "0",
					bean.stockMark, bean.newStockMark);
			bean.isShowDelBtn = true;
		}
	}

	@Override
	public boolean onShowDellBtn(StockBean stockBean) {
		// Queries the table on every call, so the button follows the stored list.
		return UserStockSQLMgr.isExistStock(getActivity(), stockBean.stockCode, stockBean.marketId);
	}
}
