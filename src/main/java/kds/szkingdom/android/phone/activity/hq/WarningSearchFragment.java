/*
 * Search screen for choosing a stock to set a warning on. Cancel closes the host activity and puts
 * warningFlag -1 into the shared static ViewParams.bundle. Picking a result writes the stock's
 * type, code, market id and warningFlag 1 into that same bundle and opens GPYJActivity with it as
 * extras.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import common.mobile.base.util.MarketIdUtil;

import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.keyboardelf.KDS_SearchFragment;
import com.fennovik.stocksearch.bean.StockBean;

import custom.szkingdom2014.android.phone.R;

public class WarningSearchFragment extends KDS_SearchFragment {
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		TextView tv_search_cancel = (TextView)view.findViewById(R.id.tv_search_cancel);
		tv_search_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
				// This runs after finish(), which only schedules the close, so the flag is still
				// written to the shared bundle.
				ViewParams.bundle.putInt("warningFlag",-1);
			}
		});
		
	}
	
	
	/**
	 * 搜索列表中 item 被点击
	 */
	@Override
	public void onItemClick(View view, int position, StockBean[] listData) {
		goToStockInfo(listData, position);
	}
	
	@Override
	public void goToStockInfo(StockBean[] listData, int position) {
		// isModified is set to false here, whereas the warning list screen sets it to true when an
		// existing warning is opened. The market id string is converted with
		// MarketIdUtil.parseMarketId.
		ViewParams.bundle.putBoolean("isModified", false);
		ViewParams.bundle.putString("HQ_STOCKTYPE", listData[position].codeType);
		ViewParams.bundle.putString("HQ_STOCKCODE", listData[position].stockCode);
		ViewParams.bundle.putInt("HQ_MARKETID", MarketIdUtil.parseMarketId(listData[position].marketId));
		ViewParams.bundle.putInt("warningFlag",1);
		Intent intent = new Intent(getActivity(), GPYJActivity.class);
		// The static bundle keeps these keys after the activity starts, so later screens that use
		// it see them until they are overwritten.
		intent.putExtras(ViewParams.bundle);
		startActivity(intent);
	}
	
	
	
}
