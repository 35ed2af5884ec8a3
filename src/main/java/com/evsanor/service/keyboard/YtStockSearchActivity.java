/*
 * Shows a stock search screen with no title bar. It starts the stock search library's
 * initialization with an empty completion callback, then puts a YtStockSearchFragment over the
 * window content, passing the launching intent's extras as the fragment's arguments.
 */
package com.evsanor.service.keyboard;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.fennovik.stocksearch.OnInitCompleteListener;
import com.fennovik.stocksearch.StockSearchInit;

/**
 * 股票搜索Activity，用于弹出股票搜索Fragment
 */
public class YtStockSearchActivity extends FragmentActivity {

	public YtStockSearchFragment stocksearchFrgment;

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// 设置为没有title模式
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 初始化股票搜索
		StockSearchInit mInit = new StockSearchInit(this);
		// 调用完成后的回调，这里不做任何处理
		mInit.init(new OnInitCompleteListener() {

			@Override
			public void initComplete() {
			}
		});
		Intent intent = getIntent();
		Bundle extras = null;
		if(intent != null)
		{
			extras = intent.getExtras();
		}
		FragmentTransaction beginTransaction = getFragmentManager()
		.beginTransaction();
		stocksearchFrgment = new YtStockSearchFragment();
		// When there is no intent, extras stays null and the fragment keeps its default search
		// mode.
		stocksearchFrgment.setArguments(extras);
		beginTransaction.replace(android.R.id.content, stocksearchFrgment);
		beginTransaction.commit();
	}
}
