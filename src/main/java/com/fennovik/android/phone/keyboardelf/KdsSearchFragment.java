/*
 * Runs the stock search page: each edit of the search box and each resume call search. An empty
 * box asks StockHistory for the history; otherwise StockSearch searches Hong Kong stocks only or
 * all markets. Both report back to this fragment as the OnSearchListener, and onSearchSuccess
 * hands the beans to the adapter. Row taps save the stock to history and open it, and add/delete
 * taps toggle the watchlist and redraw. onCreateView must run first, since it creates the
 * searchers, the adapter and editText.
 */
package com.fennovik.android.phone.keyboardelf;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.stocksearch.OnSearchListener;
import com.fennovik.stocksearch.R;
import com.fennovik.stocksearch.StockHistory;
import com.fennovik.stocksearch.StockSearch;
import com.fennovik.stocksearch.bean.StockBean;

import common.module.search.adapter.StockSearchAdapter;

/**
 * 键盘精灵搜索页（系统键盘）：按代码、简拼搜股票，空输入时列出搜索历史
 */
public class KdsSearchFragment extends BaseSherlockFragment implements OnSearchListener, StockSearchAdapter.ItemEventListener {

	public EditText editText;
	public NewSearchRecyclerViewAdapter adapter;
	public StockSearch mStockSearch;
	public StockHistory mStockHistory;
	/**
	 * Set only through KdsSearchFragmentNew.setSerachGg and read on every search, so a change
	 * takes effect at the next keystroke or resume.
	 */
	public boolean isSearchGG;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.kds_keyboard_v2_stocksearch_default_ui, container, false);
		mStockSearch = new StockSearch(mActivity);
		mStockHistory = new StockHistory(mActivity);
		adapter = new NewSearchRecyclerViewAdapter(mActivity);
		adapter.setItemEventListener(this);
		RecyclerView list = (RecyclerView) view.findViewById(R.id.rcv_search_result);
		list.setLayoutManager(new LinearLayoutManager(mActivity));
		list.setAdapter(adapter);
		view.findViewById(R.id.tv_search_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishActivity();
			}
		});
		editText = (EditText) view.findViewById(R.id.edt_search);
		editText.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				search(s.toString());
			}
		});
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The text watcher fires only on changes, so this rerun refreshes the list when the page
		// comes back, for example the history after a stock was opened with an empty box.
		search(editText.getText().toString());
	}

	public void search(String word) {
		if (TextUtils.isEmpty(word)) {
			mStockHistory.searchHistory(this);
		} else if (isSearchGG) {
			mStockSearch.searchForGanggu(word, this);
		} else {
			mStockSearch.search(word, this);
		}
	}

	@Override
	public StockBean[] onSearchFuzzyResult(String text, StockBean[] aStockBeans) {
		return aStockBeans;
	}

	@Override
	public void onSearchSuccess(String keyword, StockBean[] stockBeans) {
		// Only the keyword "history" puts the adapter in history mode; onItemClickClearHistory
		// relies on this to show an empty history with null beans.
		adapter.setHistory("history".equals(keyword));
		adapter.setStockBeans(stockBeans);
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onShowDellBtn(StockBean stockBean) {
		// Queries the watchlist database on every call, so the answer follows the latest toggle in
		// onClickAddDelBtn.
		return UserStockSQLMgr.isExistStock(mActivity, stockBean.stockCode, stockBean.marketId);
	}

	@Override
	public boolean isHideAddDelBtn(StockBean stockBean) {
		return false;
	}

	@Override
	public void onItemClick(View v, int position, StockBean[] data) {
		// Saved before the stock is opened, so it is already in the history when this page
		// resumes.
		mStockHistory.saveHistory(data[position]);
		KDS_SearchFragment.openStockInfo(mActivity, data, position);
	}

	@Override
	public void onClickAddDelBtn(View v, int position, StockBean[] data) {
		KDS_SearchFragment.toggleUserStock(mActivity, data[position]);
		// Redraws so that onShowDellBtn is asked again for each row and the button matches the
		// toggled watchlist.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClickLoadMore() {
	}

	@Override
	public void onItemClickClearHistory() {
		mStockHistory.clearHistory();
		onSearchSuccess("history", null);
	}
}
