/*
 * Shows a sorted, paged list of stocks for one market and stock type, both read from preferences.
 * Each page is requested through HQListRequester, and listHandler receives the reply. onResume
 * reads the market and type again and reloads if either changed. It then starts or stops auto
 * refresh, shows the loading view and requests the current page. Tapping a row writes that stock's
 * name, code, market id and type into preferences, then navigates to page 111.
 * HQStockDataInfoActivity reads those keys back in its onResume.
 */
package com.fennovik.android.phone.activity;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.Globals;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.net.HQListRequester;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.util.NumberUtils;

import custom.android.toast.MessageToast;

/**
 * 行情->市场股票列表
 **/
public class HQShiChangActivity extends HQZSListActivity
{
	/**
	 * Market id and stock type of the list, taken from HQ_SHICHANG_MARKETID and HQ_SHICHANG_TYPE
	 * in initViews and again on every resume.
	 */
	private int marketId2;
	private int marketType;

	protected ShiChangRequestListener listHandler = new ShiChangRequestListener(this, this);
	Runnable refreshTask = new ShiChangRefreshRunnable(this);

	public HQShiChangActivity()
	{
		super();
		pageId = 107;
		colCount = 30;
		colCountAlt = 30;
	}

	HQPXProtocol stockPtl;

	@Override
	protected final void initViews()
	{
		super.initViews();
		marketId2 = Globals.preferenceHelper.getInt("HQ_SHICHANG_MARKETID");
		marketType = Globals.preferenceHelper.getInt("HQ_SHICHANG_TYPE");
	}

	int pageOffset;

	@Override
	protected final void loadData()
	{
		System.out.println(String.format("请求，偏移量-%s", offset));
		// The tag combines the market and type, so market 1 with type 2 gives "hq_shichang:1:2".
		// This separates requests for different lists, and the empty string means no filter
		// condition.
		HQListRequester.request(//
				marketId2,// marketId
				marketType,// stockType
				sortType,// sortByType,
				sortOrder,// sortOrder(descend/ascend)
				offset,// nOffset(pageIndex)
				pageSize,// pageSize
				"",// condition(value)
				listHandler, String.format("%s:%s:%s", "hq_shichang", marketId2, marketType), 1);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Row layout assumed here: column 0 is the name, 1 the code, 13 the market id and 14 the
		// stock type. A non-numeric id or type becomes 0, and the cast to short keeps only the low
		// 16 bits.
		String code = rowData[position][1];
		short marketId = (short) NumberUtils.toInt(rowData[position][13], 0);
		short stockType = (short) NumberUtils.toInt(rowData[position][14], 0);
		// The detail page reads this back as marketIndex, which selects the row of
		// KActivityMgr.marketTable it works from.
		KActivityMgr.setMarketIndex(position);
		Globals.preferenceHelper.putString("HQ_STOCKNAME", rowData[position][0]);
		Globals.preferenceHelper.putString("HQ_STOCKCODE", code);
		Globals.preferenceHelper.putShort("HQ_MARKETID", marketId);
		Globals.preferenceHelper.putShort("HQ_STOCKTYPE", stockType);
		// HQ_FROM 1 keeps the previous/next title buttons available on the detail page, which
		// hides them only for 0 or 63.
		Globals.preferenceHelper.putInt("HQ_FROM", 1);
		navigateTo(111, Globals.preferenceHelper, false);
	}

	@Override
	protected void onPause()
	{
		resumed = false;
		MessageToast.cancel();
		dismissLoading();
		System.out.println("===ShiChangOnPause===");
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		resumed = true;

		// The old values are kept so that a market or type changed elsewhere while this page was
		// paused triggers a full reload rather than a refresh of the stale list.
		int oldMarketId2 = marketId2;
		int oldMarketType = marketType;
		marketId2 = Globals.preferenceHelper.getInt("HQ_SHICHANG_MARKETID");
		marketType = Globals.preferenceHelper.getInt("HQ_SHICHANG_TYPE");

		MessageToast.cancel();
		super.onResume();

		if (oldMarketId2 != marketId2 || oldMarketType != marketType)
		{
			reloadData(); // 数据重新请求
		}

		// 重获焦点后恢复行情自动刷新
		if (AppConfig.isAutoRefresh())
		{
			// With auto refresh on, refreshTask is bound to listView through the lifecycle helper.
			// With it off, any running refresh is stopped, so the setting takes effect on each
			// resume.
			lifecycleHelper.attach(listView, refreshTask);
			lifecycleHelper.start();
		}
		else
		{
			lifecycleHelper.stop();
		}

		// A loading view goes up before each request, and onPause dismisses it if the reply has
		// not arrived.
		showLoading((Context) this);
		loadData();
	}

}
