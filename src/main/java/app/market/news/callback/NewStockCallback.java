/*
 * Single-method callback that a page calls with a count; implementers decide how to show it.
 */
package app.market.news.callback;

/** 新股页告诉宿主今日可申购的新股数 */
public interface NewStockCallback {
	void onCountChanged(int count);
}
