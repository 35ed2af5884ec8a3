/*
 * Reads the news id, type, stock name, stock code, exchange code and a flag from the launching
 * intent's extras. It copies them into a NewStockNewsDetailFragment and shows that fragment with
 * switchFragmentForStack.
 */
package com.fennovik.stocknews.activity;

import android.content.Intent;
import android.os.Bundle;

import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;

/**
 * 新股新闻详情页
 */
public class NewStockNewsDetailActivity extends BaseSherlockFragmentActivity {
	public NewStockNewsDetailFragment newStockNewsDetailFragment;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (newStockNewsDetailFragment == null) {
			newStockNewsDetailFragment = new NewStockNewsDetailFragment();
		}
		
		Intent intent = this.getIntent();
		// These defaults (empty strings, false and type -1, which the fragment's type switch
		// ignores) are kept only when there is no intent.
		String stockName = "";
		String stockCode = "";
		String jysdm = "";
		boolean isKeShen = false;
		String id = "";
		int type = -1;
		if (intent != null) {
			// Bundle getters return null for a missing string key, 0 for a missing int and false
			// for a missing boolean.
			id = intent.getExtras().getString("id");
			type = intent.getExtras().getInt("type");
			stockName = intent.getExtras().getString("stockName");
			stockCode = intent.getExtras().getString("stockCode");
			jysdm = intent.getExtras().getString("jysdm");
			isKeShen = intent.getExtras().getBoolean("isKeShen");
		}
		// Every value must be set before the fragment is shown, because its view setup reads type
		// and isKeShen and its refresh reads the id.
		newStockNewsDetailFragment.setSId(id);
		newStockNewsDetailFragment.setType2(type);
		newStockNewsDetailFragment.setStockName(stockName);
		newStockNewsDetailFragment.setStockCode2(stockCode);
		newStockNewsDetailFragment.setJysdm(jysdm);
		newStockNewsDetailFragment.setKeShen(isKeShen);
		
		switchFragmentForStack(newStockNewsDetailFragment);
	}
}
