/*
 * StockSearchDbDao.searchFromDb calls onShowDellBtn and isHideAddDelBtn once per result row to set
 * that StockBean's button flags. The other two methods receive a keyword or text together with a
 * result array.
 */
package com.fennovik.stocksearch;

import androidx.annotation.Keep;

import com.fennovik.stocksearch.bean.StockBean;

@Keep
public interface OnSearchListener {
    /*
       搜索结果回调
       返回：aStockBeans[]
     */
    StockBean[] onSearchFuzzyResult(String text, StockBean[] aStockBeans);

    /*
        搜索成功后返回搜索结果
     */
    void onSearchSuccess(String keyword, StockBean[] stockBeans);

    /*
        显示删除按钮，如果需要在搜索结果显示"删除"按钮时返回true，否则false
     */
    boolean onShowDellBtn(StockBean stockBean);

    /*
        是否隐藏结果列表中"添加"和"删除"按钮
        如果需要隐藏结果列表中"添加"和"删除"按钮返回true，否则false
     */
    boolean isHideAddDelBtn(StockBean stockBean);
}
